/*
 * Assigns the icon and name fields of a GateTwoAdapter from views under source and nulls them on
 * unbind. Each lookup throws if the id is absent or the view is of a different type.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class GateTwoAdapter_ViewBinding implements Unbinder {
  private GateTwoAdapter target;

  @UiThread
  public GateTwoAdapter_ViewBinding(GateTwoAdapter target, View source) {
    this.target = target;

    target.icon_imageView = Utils.findRequiredViewAsType(source, R.id.icon_imageView, "field 'icon_imageView'", ImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateTwoAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before clearing the fields makes any later unbind throw instead of
    // repeating the work.
    this.target = null;

    target.icon_imageView = null;
    target.name_textView = null;
  }
}
