/*
 * Attaches the nine view fields of a DeliveryAdapter to views found under a row's root and
 * detaches them on unbind. Lookups run in field order. The first id that is missing or has the
 * wrong type throws before the remaining fields are set. unbind may run once; it forgets the
 * target and then nulls every field.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class DeliveryAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to refuse a second call.
   */
  private DeliveryAdapter target;

  @UiThread
  public DeliveryAdapter_ViewBinding(DeliveryAdapter target, View source) {
    this.target = target;

    target.one_textView = Utils.findRequiredViewAsType(source, R.id.one_textView, "field 'one_textView'", TextView.class);
    target.two_textView = Utils.findRequiredViewAsType(source, R.id.two_textView, "field 'two_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.zd_textView = Utils.findRequiredViewAsType(source, R.id.zd_textView, "field 'zd_textView'", TextView.class);
    target.info_textView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'info_textView'", TextView.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAdapter target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.one_textView = null;
    target.two_textView = null;
    target.orderNumber_textView = null;
    target.state_textView = null;
    target.zd_textView = null;
    target.info_textView = null;
    target.address_textView = null;
    target.time_textView = null;
    target.money_textView = null;
  }
}
