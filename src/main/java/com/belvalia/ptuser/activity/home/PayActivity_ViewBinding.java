/*
 * Fills PayActivity's seven view fields from a root view and sends clicks on five views to its
 * onViewClicked, matching the ids in its @OnClick list. mem_layout is both a field and a click
 * target, so it is looked up once, cast to RelativeLayout and given a listener. Required lookups
 * throw IllegalStateException quoting the description when an id is missing or has the wrong type.
 * The five clickable views are kept here so unbind can detach their listeners; unbind clears the
 * activity's fields and throws if run a second time.
 */
package com.belvalia.ptuser.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PayActivity target;

  private View memLayoutView;
  private View submitTextViewView;
  private View alipayLayoutView;
  private View wechatLayoutView;
  private View yueLayoutView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.wechat_imageView = Utils.findRequiredViewAsType(source, R.id.wechat_imageView, "field 'wechat_imageView'", ImageView.class);
    target.alipay_imageView = Utils.findRequiredViewAsType(source, R.id.alipay_imageView, "field 'alipay_imageView'", ImageView.class);
    target.yue_imageView = Utils.findRequiredViewAsType(source, R.id.yue_imageView, "field 'yue_imageView'", ImageView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.yue_textView = Utils.findRequiredViewAsType(source, R.id.yue_textView, "field 'yue_textView'", TextView.class);
    View view;
    // One lookup serves both the mem_layout field and its click listener.
    view = Utils.findRequiredView(source, R.id.mem_layout, "field 'mem_layout' and method 'onViewClicked'");
    target.mem_layout = Utils.castView(view, R.id.mem_layout, "field 'mem_layout'", RelativeLayout.class);
    memLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so a
    // double tap on submit_textView sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit_textView and the three payment layouts are click targets only; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    submitTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue_layout, "method 'onViewClicked'");
    yueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the member can be nulled first.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat_imageView = null;
    target.alipay_imageView = null;
    target.yue_imageView = null;
    target.money_textView = null;
    target.orderNumber_textView = null;
    target.yue_textView = null;
    target.mem_layout = null;

    // Listeners capture the activity, so removing them before dropping each view lets the activity
    // be released.
    memLayoutView.setOnClickListener(null);
    memLayoutView = null;
    submitTextViewView.setOnClickListener(null);
    submitTextViewView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    yueLayoutView.setOnClickListener(null);
    yueLayoutView = null;
  }
}
