/*
 * Sets and clears the eight view fields of a FeedbackListAdapter. The constructor resolves each id
 * under source and stores the view on the target. It fails with an exception naming the field if
 * the view is missing or of another type. unbind reverses this by nulling the same eight fields.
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

public class FeedbackListAdapter_ViewBinding implements Unbinder {
  private FeedbackListAdapter target;

  @UiThread
  public FeedbackListAdapter_ViewBinding(FeedbackListAdapter target, View source) {
    this.target = target;

    target.des_textView = Utils.findRequiredViewAsType(source, R.id.des_textView, "field 'des_textView'", TextView.class);
    target.r_textView = Utils.findRequiredViewAsType(source, R.id.r_textView, "field 'r_textView'", TextView.class);
    target.state_imageView = Utils.findRequiredViewAsType(source, R.id.state_imageView, "field 'state_imageView'", ImageView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.reply_textView = Utils.findRequiredViewAsType(source, R.id.reply_textView, "field 'reply_textView'", TextView.class);
    // reply_layout is resolved as a RelativeLayout, so the row layout must declare that id on a
    // RelativeLayout or a subclass of it.
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListAdapter target = this.target;
    // Only the first unbind succeeds; a repeat throws IllegalStateException because target was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.des_textView = null;
    target.r_textView = null;
    target.state_imageView = null;
    target.time_textView = null;
    target.title_textView = null;
    target.content_textView = null;
    target.reply_textView = null;
    target.reply_layout = null;
  }
}
