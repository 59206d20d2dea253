/*
 * Wires RegActivity's layout to its fields and click handler. The constructor looks up each
 * required view in the source view and assigns it to the activity. For the six clickable views it
 * installs a debouncing listener that forwards to onViewClicked. The clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it can be called only once.
 */
package com.belvalia.ptuser.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as already cleared.
   */
  private RegActivity target;

  /**
   * Each of these six fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view2131230919;

  private View view2131230891;

  private View view2131230834;

  private View view2131231586;

  private View view2131231338;

  private View view2131231603;

  public RegActivity_ViewBinding(RegActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the view is missing or of
    // another type, rather than leaving the field null.
    target.area_textView = Utils.findRequiredViewAsType(source, R.id.area_textView, "field 'area_textView'", TextView.class);
    target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
    target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    // code_textView and reg_textView are both fields and click targets, so each is looked up once,
    // cast, and reused for its listener.
    view = Utils.findRequiredView(source, R.id.code_textView, "field 'code_textView' and method 'onViewClicked'");
    target.code_textView = Utils.castView(view, R.id.code_textView, "field 'code_textView'", TextView.class);
    view2131230919 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession. Every listener
    // passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check_imageView = Utils.findRequiredViewAsType(source, R.id.check_imageView, "field 'check_imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reg_textView, "field 'reg_textView' and method 'onViewClicked'");
    target.reg_textView = Utils.castView(view, R.id.reg_textView, "field 'reg_textView'", TextView.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // area_layout, check_layout, zc_textView and xy_textView only take clicks, so no activity
    // field is assigned for them.
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_layout, "method 'onViewClicked'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_textView, "method 'onViewClicked'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xy_textView, "method 'onViewClicked'");
    view2131231586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the views.
    target.area_textView = null;
    target.tel_editText = null;
    target.code_editText = null;
    target.password_editText = null;
    target.code_textView = null;
    target.check_imageView = null;
    target.reg_textView = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
  }
}
