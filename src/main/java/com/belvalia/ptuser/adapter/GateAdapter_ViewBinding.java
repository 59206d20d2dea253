/*
 * Assigns the three view fields of a GateAdapter from views under source and clears them on
 * unbind. Each lookup throws if its id is missing or the view's type does not match. A second
 * unbind throws IllegalStateException.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class GateAdapter_ViewBinding implements Unbinder {
  private GateAdapter target;

  @UiThread
  public GateAdapter_ViewBinding(GateAdapter target, View source) {
    this.target = target;

    // bj_layout must be a RelativeLayout in the inflated row, or this lookup throws.
    target.bj_layout = Utils.findRequiredViewAsType(source, R.id.bj_layout, "field 'bj_layout'", RelativeLayout.class);
    target.gate_name_textView = Utils.findRequiredViewAsType(source, R.id.gate_name_textView, "field 'gate_name_textView'", TextView.class);
    target.tag_textView = Utils.findRequiredViewAsType(source, R.id.tag_textView, "field 'tag_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bj_layout = null;
    target.gate_name_textView = null;
    target.tag_textView = null;
  }
}
