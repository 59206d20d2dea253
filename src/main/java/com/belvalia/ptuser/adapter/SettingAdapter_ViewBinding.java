/*
 * Looks up the name and status TextViews of a setting row by id, hands them to SettingAdapter, and
 * nulls both on unbind.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class SettingAdapter_ViewBinding implements Unbinder {
  private SettingAdapter target;

  public SettingAdapter_ViewBinding(SettingAdapter target, View source) {
    this.target = target;

    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
  }

  /**
   * Only one unbind per binding is allowed; target is cleared first, so a repeat call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_textView = null;
    target.state_textView = null;
  }
}
