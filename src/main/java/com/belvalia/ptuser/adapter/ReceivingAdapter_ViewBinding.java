/*
 * Connects each of the sixteen view fields of a ReceivingAdapter to the matching view inside a row
 * and detaches them all on unbind. ButterKnife.bind in ReceivingAdapter.convert creates one of
 * these per call, so after each convert the fields refer to that row's views.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class ReceivingAdapter_ViewBinding implements Unbinder {
  private ReceivingAdapter target;

  /**
   * Each lookup throws if the row lacks the id or the view has another type, and the quoted text
   * names the field in that error; a layout that drops any of these ids therefore fails on the
   * first bind.
   */
  public ReceivingAdapter_ViewBinding(ReceivingAdapter target, View source) {
    this.target = target;

    target.cancle_textView = Utils.findRequiredViewAsType(source, R.id.cancle_textView, "field 'cancle_textView'", TextView.class);
    target.sure_textView = Utils.findRequiredViewAsType(source, R.id.sure_textView, "field 'sure_textView'", TextView.class);
    target.bcj_sure_textView = Utils.findRequiredViewAsType(source, R.id.bcj_sure_textView, "field 'bcj_sure_textView'", TextView.class);
    target.bcj_textView = Utils.findRequiredViewAsType(source, R.id.bcj_textView, "field 'bcj_textView'", TextView.class);
    target.comment_textView = Utils.findRequiredViewAsType(source, R.id.comment_textView, "field 'comment_textView'", TextView.class);
    target.des_textView1 = Utils.findRequiredViewAsType(source, R.id.des_textView1, "field 'des_textView1'", TextView.class);
    // qs_layout is the one RelativeLayout here and every other field is a TextView; a mismatch
    // with the layout's element type throws.
    target.qs_layout = Utils.findRequiredViewAsType(source, R.id.qs_layout, "field 'qs_layout'", RelativeLayout.class);
    target.enmpty_T = Utils.findRequiredViewAsType(source, R.id.enmpty_T, "field 'enmpty_T'", TextView.class);
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.zd_textView = Utils.findRequiredViewAsType(source, R.id.zd_textView, "field 'zd_textView'", TextView.class);
    target.info_textView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'info_textView'", TextView.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.qs_time_textView = Utils.findRequiredViewAsType(source, R.id.qs_time_textView, "field 'qs_time_textView'", TextView.class);
  }

  /**
   * Clears target first so a second unbind throws instead of running again, then drops every view
   * reference so the views are no longer reachable through the adapter.
   */
  @Override
  public void unbind() {
    ReceivingAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle_textView = null;
    target.sure_textView = null;
    target.bcj_sure_textView = null;
    target.bcj_textView = null;
    target.comment_textView = null;
    target.des_textView1 = null;
    target.qs_layout = null;
    target.enmpty_T = null;
    target.orderNumber_textView = null;
    target.state_textView = null;
    target.zd_textView = null;
    target.info_textView = null;
    target.address_textView = null;
    target.time_textView = null;
    target.name_textView = null;
    target.qs_time_textView = null;
  }
}
