/*
 * Finds the views of a MailActivity layout inside a root view and stores them in the activity. It
 * fills six display fields and two clickable text views, then sends clicks on seven views (the two
 * text views, four layouts and submit_textView) to the activity's single onViewClicked method.
 * Each lookup goes through ButterKnife's Utils, which throws IllegalStateException, naming the
 * described field or method, when an id is missing or has the wrong type. The clickable views are
 * also kept in this object so unbind can detach their listeners once; a second unbind throws.
 */
package com.belvalia.ptuser.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class MailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private MailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener and drop the reference.
   */
  private View smallTextViewView;
  private View bigTextViewView;
  private View moneyLayoutView;
  private View quLayoutView;
  private View youLayoutView;
  private View shouLayoutView;
  private View submitTextViewView;

  public MailActivity_ViewBinding(MailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the whole window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public MailActivity_ViewBinding(final MailActivity target, View source) {
    this.target = target;

    // A required lookup: if the id is absent or is not a TextView, construction stops with an
    // exception quoting the "field ..." text.
    target.qu_info_textView = Utils.findRequiredViewAsType(source, R.id.qu_info_textView, "field 'qu_info_textView'", TextView.class);
    target.you_info_textView = Utils.findRequiredViewAsType(source, R.id.you_info_textView, "field 'you_info_textView'", TextView.class);
    target.shou_info_textView = Utils.findRequiredViewAsType(source, R.id.shou_info_textView, "field 'shou_info_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.yufu_textView = Utils.findRequiredViewAsType(source, R.id.yufu_textView, "field 'yufu_textView'", TextView.class);
    target.note_editText = Utils.findRequiredViewAsType(source, R.id.note_editText, "field 'note_editText'", EditText.class);
    // Reused for each clickable view: it is looked up once, cast into an activity field when the
    // activity keeps one, saved in a member field, then given a listener.
    View view;
    // The description names both the field and the method, so a missing small_textView reports
    // both bindings that needed it.
    view = Utils.findRequiredView(source, R.id.small_textView, "field 'small_textView' and method 'onViewClicked'");
    target.small_textView = Utils.castView(view, R.id.small_textView, "field 'small_textView'", TextView.class);
    smallTextViewView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_textView, "field 'big_textView' and method 'onViewClicked'");
    target.big_textView = Utils.castView(view, R.id.big_textView, "field 'big_textView'", TextView.class);
    bigTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // money_layout and the views after it get click handling only; the activity has no field for
    // them, so there is no cast.
    view = Utils.findRequiredView(source, R.id.money_layout, "method 'onViewClicked'");
    moneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qu_layout, "method 'onViewClicked'");
    quLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.you_layout, "method 'onViewClicked'");
    youLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shou_layout, "method 'onViewClicked'");
    shouLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    submitTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the member can be cleared first while the activity's fields are still
    // reachable.
    MailActivity target = this.target;
    // Guards against a second unbind; the view members below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields lets the view tree be released after the activity is
    // done with it.
    target.qu_info_textView = null;
    target.you_info_textView = null;
    target.shou_info_textView = null;
    target.money_textView = null;
    target.yufu_textView = null;
    target.note_editText = null;
    target.small_textView = null;
    target.big_textView = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    smallTextViewView.setOnClickListener(null);
    smallTextViewView = null;
    bigTextViewView.setOnClickListener(null);
    bigTextViewView = null;
    moneyLayoutView.setOnClickListener(null);
    moneyLayoutView = null;
    quLayoutView.setOnClickListener(null);
    quLayoutView = null;
    youLayoutView.setOnClickListener(null);
    youLayoutView = null;
    shouLayoutView.setOnClickListener(null);
    shouLayoutView = null;
    submitTextViewView.setOnClickListener(null);
    submitTextViewView = null;
  }
}
