/*
 * Binds MyPostAdapter's single content TextView from a row view and clears it on unbind. The
 * lookup throws if the id is missing or the view is not a TextView.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class MyPostAdapter_ViewBinding implements Unbinder {
  private MyPostAdapter target;

  @UiThread
  public MyPostAdapter_ViewBinding(MyPostAdapter target, View source) {
    this.target = target;

    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPostAdapter target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_textView = null;
  }
}
