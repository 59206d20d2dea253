/*
 * Binds a DeliveryDetailActivity to the views in its layout and sends taps on six of them to the
 * activity's single onViewClicked handler. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. The six clickable views also get a debouncing
 * listener, and this object keeps its own reference to each of them. unbind reverses both steps:
 * it clears every activity field and detaches those six listeners. It may run only once per
 * binding, and binding must happen after the activity's layout is set, because every lookup
 * searches the existing view tree.
 */
package com.belvalia.ptuser.activity.person.delivery;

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

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; a null value marks the binding as already cleared.
   */
  private DeliveryDetailActivity target;

  /**
   * The six View fields hold the views that received click listeners, so unbind can still reach
   * them after the activity's own fields have been nulled.
   */
  private View view7f0802ef;

  private View view7f0800bb;

  private View view7f080171;

  private View view7f080376;

  private View view7f08021c;

  private View view7f0800a3;

  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    // Binds against the window's decor view so the whole activity content is searched; called
    // before setContentView, the required lookups below would find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field when the id is
   * absent from source or the view has the wrong type. A layout missing any of these views
   * therefore fails here at bind time rather than later through a null field.
   */
  public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found untyped first so the same
    // instance can be cast into the field and also kept for its listener.
    View view;
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step; each
    // lookup is independent, but all must succeed for the constructor to return.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", RelativeLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    // The description names both the field and the method because this view serves both, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tel_imageView, "field 'tel_imageView' and method 'onViewClicked'");
    target.tel_imageView = Utils.castView(view, R.id.tel_imageView, "field 'tel_imageView'", ImageView.class);
    view7f0802ef = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. All six listeners forward to that
    // same method, which must therefore tell the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.score_textView = Utils.findRequiredViewAsType(source, R.id.score_textView, "field 'score_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.shou_address_textView = Utils.findRequiredViewAsType(source, R.id.shou_address_textView, "field 'shou_address_textView'", TextView.class);
    target.shou_info_textView = Utils.findRequiredViewAsType(source, R.id.shou_info_textView, "field 'shou_info_textView'", TextView.class);
    target.qu_address_textView = Utils.findRequiredViewAsType(source, R.id.qu_address_textView, "field 'qu_address_textView'", TextView.class);
    target.qu_info_textView = Utils.findRequiredViewAsType(source, R.id.qu_info_textView, "field 'qu_info_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
    target.xd_time_textView = Utils.findRequiredViewAsType(source, R.id.xd_time_textView, "field 'xd_time_textView'", TextView.class);
    target.jd_time_textView = Utils.findRequiredViewAsType(source, R.id.jd_time_textView, "field 'jd_time_textView'", TextView.class);
    target.qj_time_textView = Utils.findRequiredViewAsType(source, R.id.qj_time_textView, "field 'qj_time_textView'", TextView.class);
    target.sd_time_textView = Utils.findRequiredViewAsType(source, R.id.sd_time_textView, "field 'sd_time_textView'", TextView.class);
    target.sh_time_textView = Utils.findRequiredViewAsType(source, R.id.sh_time_textView, "field 'sh_time_textView'", TextView.class);
    target.orderMoney_textView = Utils.findRequiredViewAsType(source, R.id.orderMoney_textView, "field 'orderMoney_textView'", TextView.class);
    target.yf_textView = Utils.findRequiredViewAsType(source, R.id.yf_textView, "field 'yf_textView'", TextView.class);
    target.gxMoney_textView = Utils.findRequiredViewAsType(source, R.id.gxMoney_textView, "field 'gxMoney_textView'", TextView.class);
    target.sfMoney_textView = Utils.findRequiredViewAsType(source, R.id.sfMoney_textView, "field 'sfMoney_textView'", TextView.class);
    target.kdMoney_textView = Utils.findRequiredViewAsType(source, R.id.kdMoney_textView, "field 'kdMoney_textView'", TextView.class);
    target.payType_textView = Utils.findRequiredViewAsType(source, R.id.payType_textView, "field 'payType_textView'", TextView.class);
    target.note_textView = Utils.findRequiredViewAsType(source, R.id.note_textView, "field 'note_textView'", TextView.class);
    target.cj_layout = Utils.findRequiredViewAsType(source, R.id.cj_layout, "field 'cj_layout'", RelativeLayout.class);
    target.cj_pic_layout = Utils.findRequiredViewAsType(source, R.id.cj_pic_layout, "field 'cj_pic_layout'", RelativeLayout.class);
    target.cjMoney_textView = Utils.findRequiredViewAsType(source, R.id.cjMoney_textView, "field 'cjMoney_textView'", TextView.class);
    // The cjPic, kdd and zfpz image views follow the same pattern; each keeps its own stored
    // reference so its listener can be removed separately.
    view = Utils.findRequiredView(source, R.id.cjPic_imageView, "field 'cjPic_imageView' and method 'onViewClicked'");
    target.cjPic_imageView = Utils.castView(view, R.id.cjPic_imageView, "field 'cjPic_imageView'", ImageView.class);
    view7f0800bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kdd_layout = Utils.findRequiredViewAsType(source, R.id.kdd_layout, "field 'kdd_layout'", RelativeLayout.class);
    target.zfpz_layout = Utils.findRequiredViewAsType(source, R.id.zfpz_layout, "field 'zfpz_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.kdd_imageView, "field 'kdd_imageView' and method 'onViewClicked'");
    target.kdd_imageView = Utils.castView(view, R.id.kdd_imageView, "field 'kdd_imageView'", ImageView.class);
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfpz_imageView, "field 'zfpz_imageView' and method 'onViewClicked'");
    target.zfpz_imageView = Utils.castView(view, R.id.zfpz_imageView, "field 'zfpz_imageView'", ImageView.class);
    view7f080376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pay_textView and cancle_textView are TextViews used as click targets; castView requires the
    // found view to be a TextView.
    view = Utils.findRequiredView(source, R.id.pay_textView, "field 'pay_textView' and method 'onViewClicked'");
    target.pay_textView = Utils.castView(view, R.id.pay_textView, "field 'pay_textView'", TextView.class);
    view7f08021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_textView, "field 'cancle_textView' and method 'onViewClicked'");
    target.cancle_textView = Utils.castView(view, R.id.cancle_textView, "field 'cancle_textView'", TextView.class);
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener, so unbind only nulls them.
    target.cj_textView = Utils.findRequiredViewAsType(source, R.id.cj_textView, "field 'cj_textView'", TextView.class);
    target.cjDes_textView = Utils.findRequiredViewAsType(source, R.id.cjDes_textView, "field 'cjDes_textView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.comment_time_textView = Utils.findRequiredViewAsType(source, R.id.comment_time_textView, "field 'comment_time_textView'", TextView.class);
    target.comment_textView = Utils.findRequiredViewAsType(source, R.id.comment_textView, "field 'comment_textView'", TextView.class);
    // MultiImageView is a project view class; the lookup only checks that the view found is an
    // instance of it.
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity's view fields.
    DeliveryDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any later use of
    // these fields in the activity gets a NullPointerException.
    target.content_layout = null;
    target.comment_layout = null;
    target.bottom_layout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.state_textView = null;
    target.reason_textView = null;
    target.tel_imageView = null;
    target.name_textView = null;
    target.score_textView = null;
    target.tel_textView = null;
    target.shou_address_textView = null;
    target.shou_info_textView = null;
    target.qu_address_textView = null;
    target.qu_info_textView = null;
    target.orderNumber_textView = null;
    target.type_textView = null;
    target.kd_textView = null;
    target.xd_time_textView = null;
    target.jd_time_textView = null;
    target.qj_time_textView = null;
    target.sd_time_textView = null;
    target.sh_time_textView = null;
    target.orderMoney_textView = null;
    target.yf_textView = null;
    target.gxMoney_textView = null;
    target.sfMoney_textView = null;
    target.kdMoney_textView = null;
    target.payType_textView = null;
    target.note_textView = null;
    target.cj_layout = null;
    target.cj_pic_layout = null;
    target.cjMoney_textView = null;
    target.cjPic_imageView = null;
    target.kdd_layout = null;
    target.zfpz_layout = null;
    target.kdd_imageView = null;
    target.zfpz_imageView = null;
    target.pay_textView = null;
    target.cancle_textView = null;
    target.cj_textView = null;
    target.cjDes_textView = null;
    target.ratingBar = null;
    target.comment_time_textView = null;
    target.comment_textView = null;
    target.multiImageView = null;

    // Each anonymous listener captured the activity, so it is removed from its view so the view no
    // longer refers to the activity; the stored view reference is then cleared as well.
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0800bb.setOnClickListener(null);
    view7f0800bb = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080376.setOnClickListener(null);
    view7f080376 = null;
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}
