/*
 * Fills and clears the three view fields of an AddressShippingAdapter. The constructor looks up
 * each id under the given source view and stores the result on the target, throwing if the view is
 * missing or of another type. unbind nulls the fields again and may be called only once.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class AddressShippingAdapter_ViewBinding implements Unbinder {
  private AddressShippingAdapter target;

  @UiThread
  public AddressShippingAdapter_ViewBinding(AddressShippingAdapter target, View source) {
    this.target = target;

    target.contact_textView = Utils.findRequiredViewAsType(source, R.id.contact_textView, "field 'contact_textView'", TextView.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
    target.kd_info_textView = Utils.findRequiredViewAsType(source, R.id.kd_info_textView, "field 'kd_info_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressShippingAdapter target = this.target;
    // A second unbind finds the target already cleared and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_textView = null;
    target.address_textView = null;
    target.kd_info_textView = null;
  }
}
