/*
 * Looks up the ten views ComplaintDetailActivity uses, by id under the given root, and assigns
 * them to its fields; unbind sets them all back to null. No click listeners are attached, so
 * unbind only has fields to clear.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.untils.MultiImageView;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  private ComplaintDetailActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type, and the error
    // message names the field.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", RelativeLayout.class);
    target.reply_time_textView = Utils.findRequiredViewAsType(source, R.id.reply_time_textView, "field 'reply_time_textView'", TextView.class);
    target.reply_content_textView = Utils.findRequiredViewAsType(source, R.id.reply_content_textView, "field 'reply_content_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.ts_time_textView = Utils.findRequiredViewAsType(source, R.id.ts_time_textView, "field 'ts_time_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.ts_content_textView = Utils.findRequiredViewAsType(source, R.id.ts_content_textView, "field 'ts_content_textView'", TextView.class);
    target.p_layout = Utils.findRequiredViewAsType(source, R.id.p_layout, "field 'p_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.multiImageView = null;
    target.reply_layout = null;
    target.reply_time_textView = null;
    target.reply_content_textView = null;
    target.orderNumber_textView = null;
    target.ts_time_textView = null;
    target.type_textView = null;
    target.ts_content_textView = null;
    target.p_layout = null;
  }
}
