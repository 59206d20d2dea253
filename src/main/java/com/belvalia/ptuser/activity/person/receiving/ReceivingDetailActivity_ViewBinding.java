/*
 * Connects ReceivingDetailActivity's @BindView fields to the views under a root view and sends
 * clicks on rider_tel_textView, tel_imageView and cancle_textView to its onViewClicked. Building
 * the binding looks up every id under source and throws if a view is missing or has the wrong
 * type, so the layout must contain all of them. unbind reverses this: it nulls every field,
 * removes the three click listeners and works only once per binding.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.untils.MultiImageView;

public class ReceivingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ReceivingDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled; cancleView has no matching activity field.
   */
  private View riderTelView;
  private View telImageView;
  private View cancleView;

  public ReceivingDetailActivity_ViewBinding(ReceivingDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can call onViewClicked on it.
   */
  public ReceivingDetailActivity_ViewBinding(final ReceivingDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched, cast for its field where it has one, and then
    // given a listener.
    View view;
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.layout101 = Utils.findRequiredViewAsType(source, R.id.layout101, "field 'layout101'", RelativeLayout.class);
    target.layout102 = Utils.findRequiredViewAsType(source, R.id.layout102, "field 'layout102'", RelativeLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", RelativeLayout.class);
    target.layout21 = Utils.findRequiredViewAsType(source, R.id.layout21, "field 'layout21'", RelativeLayout.class);
    target.layout22 = Utils.findRequiredViewAsType(source, R.id.layout22, "field 'layout22'", RelativeLayout.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    target.reason_time_textView = Utils.findRequiredViewAsType(source, R.id.reason_time_textView, "field 'reason_time_textView'", TextView.class);
    target.tk_textView = Utils.findRequiredViewAsType(source, R.id.tk_textView, "field 'tk_textView'", TextView.class);
    target.qxTime_textView = Utils.findRequiredViewAsType(source, R.id.qxTime_textView, "field 'qxTime_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.rider_name_textView = Utils.findRequiredViewAsType(source, R.id.rider_name_textView, "field 'rider_name_textView'", TextView.class);
    // findRequiredView comes first, then castView, because the same View both fills the field and
    // receives the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rider_tel_textView, "field 'rider_tel_textView' and method 'onViewClicked'");
    target.rider_tel_textView = Utils.castView(view, R.id.rider_tel_textView, "field 'rider_tel_textView'", TextView.class);
    riderTelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rider_time_textView = Utils.findRequiredViewAsType(source, R.id.rider_time_textView, "field 'rider_time_textView'", TextView.class);
    target.code_textView = Utils.findRequiredViewAsType(source, R.id.code_textView, "field 'code_textView'", TextView.class);
    // Same pattern as rider_tel_textView: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tel_imageView, "field 'tel_imageView' and method 'onViewClicked'");
    target.tel_imageView = Utils.castView(view, R.id.tel_imageView, "field 'tel_imageView'", ImageView.class);
    telImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shou_address_textView = Utils.findRequiredViewAsType(source, R.id.shou_address_textView, "field 'shou_address_textView'", TextView.class);
    target.xd_textView = Utils.findRequiredViewAsType(source, R.id.xd_textView, "field 'xd_textView'", TextView.class);
    target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
    target.qu_address_textView = Utils.findRequiredViewAsType(source, R.id.qu_address_textView, "field 'qu_address_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.xd_time_textView = Utils.findRequiredViewAsType(source, R.id.xd_time_textView, "field 'xd_time_textView'", TextView.class);
    target.jd_time_textView = Utils.findRequiredViewAsType(source, R.id.jd_time_textView, "field 'jd_time_textView'", TextView.class);
    target.qj_time_textView = Utils.findRequiredViewAsType(source, R.id.qj_time_textView, "field 'qj_time_textView'", TextView.class);
    target.sd_time_textView = Utils.findRequiredViewAsType(source, R.id.sd_time_textView, "field 'sd_time_textView'", TextView.class);
    target.sh_time_textView = Utils.findRequiredViewAsType(source, R.id.sh_time_textView, "field 'sh_time_textView'", TextView.class);
    target.orderMoney_textView = Utils.findRequiredViewAsType(source, R.id.orderMoney_textView, "field 'orderMoney_textView'", TextView.class);
    target.gxMoney_textView = Utils.findRequiredViewAsType(source, R.id.gxMoney_textView, "field 'gxMoney_textView'", TextView.class);
    target.sfMoney_textView = Utils.findRequiredViewAsType(source, R.id.sfMoney_textView, "field 'sfMoney_textView'", TextView.class);
    target.payType_textView = Utils.findRequiredViewAsType(source, R.id.payType_textView, "field 'payType_textView'", TextView.class);
    target.note_textView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'note_textView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.comment_time_textView = Utils.findRequiredViewAsType(source, R.id.comment_time_textView, "field 'comment_time_textView'", TextView.class);
    target.comment_textView = Utils.findRequiredViewAsType(source, R.id.comment_textView, "field 'comment_textView'", TextView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    target.layout48 = Utils.findRequiredViewAsType(source, R.id.layout48, "field 'layout48'", RelativeLayout.class);
    target.qCode_textView = Utils.findRequiredViewAsType(source, R.id.qCode_textView, "field 'qCode_textView'", TextView.class);
    // cancle_textView only triggers onViewClicked and is not stored in an activity field, so only
    // the View is kept here.
    view = Utils.findRequiredView(source, R.id.cancle_textView, "method 'onViewClicked'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated unbind throws before it touches any field.
    this.target = null;

    // After these assignments the activity must not use its bound view fields.
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout101 = null;
    target.layout102 = null;
    target.bottom_layout = null;
    target.content_layout = null;
    target.comment_layout = null;
    target.layout21 = null;
    target.layout22 = null;
    target.reason_textView = null;
    target.reason_time_textView = null;
    target.tk_textView = null;
    target.qxTime_textView = null;
    target.state_textView = null;
    target.rider_name_textView = null;
    target.rider_tel_textView = null;
    target.rider_time_textView = null;
    target.code_textView = null;
    target.tel_imageView = null;
    target.shou_address_textView = null;
    target.xd_textView = null;
    target.kd_textView = null;
    target.qu_address_textView = null;
    target.orderNumber_textView = null;
    target.type_textView = null;
    target.xd_time_textView = null;
    target.jd_time_textView = null;
    target.qj_time_textView = null;
    target.sd_time_textView = null;
    target.sh_time_textView = null;
    target.orderMoney_textView = null;
    target.gxMoney_textView = null;
    target.sfMoney_textView = null;
    target.payType_textView = null;
    target.note_textView = null;
    target.ratingBar = null;
    target.comment_time_textView = null;
    target.comment_textView = null;
    target.multiImageView = null;
    target.layout48 = null;
    target.qCode_textView = null;

    // Listeners are removed through the stored views, because the activity fields are already
    // null; removing them also drops the anonymous listeners' reference to target.
    riderTelView.setOnClickListener(null);
    riderTelView = null;
    telImageView.setOnClickListener(null);
    telImageView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
