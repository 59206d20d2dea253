/*
 * Connects MoreAdapter's name and divider fields to views in a row by id and clears them on
 * unbind. The divider id must resolve to a TextView, because the lookup casts to that type and
 * throws otherwise.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class MoreAdapter_ViewBinding implements Unbinder {
  private MoreAdapter target;

  @UiThread
  public MoreAdapter_ViewBinding(MoreAdapter target, View source) {
    this.target = target;

    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreAdapter target = this.target;
    // Throws on a second unbind because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_textView = null;
    target.lineView = null;
  }
}
