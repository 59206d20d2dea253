/*
 * Fills PersonAdapter's badge, icon, name and status fields from a row view by id, and clears the
 * same four fields on unbind. Each lookup checks that the view exists and has the declared type
 * (three TextViews and one ImageView), and throws otherwise.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class PersonAdapter_ViewBinding implements Unbinder {
  private PersonAdapter target;

  @UiThread
  public PersonAdapter_ViewBinding(PersonAdapter target, View source) {
    this.target = target;

    target.number_textView = Utils.findRequiredViewAsType(source, R.id.number_textView, "field 'number_textView'", TextView.class);
    target.icon_imageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'icon_imageView'", ImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.number_textView = null;
    target.icon_imageView = null;
    target.name_textView = null;
    target.state_textView = null;
  }
}
