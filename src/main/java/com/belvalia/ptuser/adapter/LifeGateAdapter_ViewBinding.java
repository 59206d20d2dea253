/*
 * Wires the two view fields of a LifeGateAdapter and clears them again. The constructor looks up
 * each view by id in source, and unbind sets them back to null.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class LifeGateAdapter_ViewBinding implements Unbinder {
  private LifeGateAdapter target;

  @UiThread
  public LifeGateAdapter_ViewBinding(LifeGateAdapter target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing from source or the view is
    // not an ImageView.
    target.icon_imageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'icon_imageView'", ImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeGateAdapter target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_imageView = null;
    target.name_textView = null;
  }
}
