/*
 * Links OpenMemberActivity's view fields and its four click targets to views found under a root,
 * and releases them in unbind. The month, year and submit views are both fields and click targets,
 * so each is looked up once and then cast. Fields that are not clicked use a typed lookup
 * directly, and title_back is a click target without a field. All four listeners call the single
 * onViewClicked, which tells them apart by view id.
 */
package com.belvalia.ptuser.activity.person.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.ptuser.R;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  private OpenMemberActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can clear its listener.
   */
  private View view7f0801c1;

  private View view7f080365;

  private View view7f0802dd;

  private View view7f080305;

  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    // The decor view is the root for an activity, so every id in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public OpenMemberActivity_ViewBinding(final OpenMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.month_layout, "field 'month_layout' and method 'onViewClicked'");
    // Casting throws if the view under this id is not a RoundRelativeLayout, and the message names
    // the field.
    target.month_layout = Utils.castView(view, R.id.month_layout, "field 'month_layout'", RoundRelativeLayout.class);
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_layout, "field 'year_layout' and method 'onViewClicked'");
    target.year_layout = Utils.castView(view, R.id.year_layout, "field 'year_layout'", RoundRelativeLayout.class);
    view7f080365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining display fields need no listener, so one typed lookup each is enough; any
    // missing id throws at bind time.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", ImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.zk_textView = Utils.findRequiredViewAsType(source, R.id.zk_textView, "field 'zk_textView'", TextView.class);
    target.zk_textView1 = Utils.findRequiredViewAsType(source, R.id.zk_textView1, "field 'zk_textView1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.month_textView = Utils.findRequiredViewAsType(source, R.id.month_textView, "field 'month_textView'", TextView.class);
    target.month_money_textView = Utils.findRequiredViewAsType(source, R.id.month_money_textView, "field 'month_money_textView'", TextView.class);
    target.month_old_money_textView = Utils.findRequiredViewAsType(source, R.id.month_old_money_textView, "field 'month_old_money_textView'", TextView.class);
    target.year_textView = Utils.findRequiredViewAsType(source, R.id.year_textView, "field 'year_textView'", TextView.class);
    target.year_money_textView = Utils.findRequiredViewAsType(source, R.id.year_money_textView, "field 'year_money_textView'", TextView.class);
    target.old_money_textView = Utils.findRequiredViewAsType(source, R.id.old_money_textView, "field 'old_money_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_textView, "field 'submit_textView' and method 'onViewClicked'");
    target.submit_textView = Utils.castView(view, R.id.submit_textView, "field 'submit_textView'", TextView.class);
    view7f0802dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    // The back button is found only to attach a click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenMemberActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to the activity needs a
    // matching line in both places.
    target.month_layout = null;
    target.year_layout = null;
    target.content_layout = null;
    target.head_imageView = null;
    target.name_textView = null;
    target.time_textView = null;
    target.zk_textView = null;
    target.zk_textView1 = null;
    target.line1 = null;
    target.line2 = null;
    target.month_textView = null;
    target.month_money_textView = null;
    target.month_old_money_textView = null;
    target.year_textView = null;
    target.year_money_textView = null;
    target.old_money_textView = null;
    target.submit_textView = null;
    target.content_textView = null;

    // Removing each listener stops a click on a view that is still attached from calling into the
    // released activity.
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f080365.setOnClickListener(null);
    view7f080365 = null;
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
  }
}
