/*
 * Connects the nine view fields of a ComplaintListAdapter to the views inside a row and later
 * disconnects them. The constructor resolves each id under source and assigns it to the target,
 * throwing if a view is absent or not of the declared type. unbind drops the target reference
 * first and then nulls every field.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class ComplaintListAdapter_ViewBinding implements Unbinder {
  private ComplaintListAdapter target;

  @UiThread
  public ComplaintListAdapter_ViewBinding(ComplaintListAdapter target, View source) {
    // Kept so that unbind can reach the fields again; it is cleared on unbind to mark this binding
    // as finished.
    this.target = target;

    target.des_textView = Utils.findRequiredViewAsType(source, R.id.des_textView, "field 'des_textView'", TextView.class);
    target.r_textView = Utils.findRequiredViewAsType(source, R.id.r_textView, "field 'r_textView'", TextView.class);
    target.reply_view = Utils.findRequiredViewAsType(source, R.id.reply_view, "field 'reply_view'", RelativeLayout.class);
    target.state_imageView = Utils.findRequiredViewAsType(source, R.id.state_imageView, "field 'state_imageView'", ImageView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.ts_textView = Utils.findRequiredViewAsType(source, R.id.ts_textView, "field 'ts_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.reply_textView = Utils.findRequiredViewAsType(source, R.id.reply_textView, "field 'reply_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintListAdapter target = this.target;
    // Guards against a double unbind: the second call sees a null target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind fails, even though the adapter
    // itself still exists.
    this.target = null;

    target.des_textView = null;
    target.r_textView = null;
    target.reply_view = null;
    target.state_imageView = null;
    target.orderNumber_textView = null;
    target.ts_textView = null;
    target.type_textView = null;
    target.time_textView = null;
    target.reply_textView = null;
  }
}
