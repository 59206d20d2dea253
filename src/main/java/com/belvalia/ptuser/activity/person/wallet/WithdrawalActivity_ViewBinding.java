/*
 * Connects a WithdrawalActivity to its layout. The constructor stores the three bound views in the
 * activity's fields. It also gives the all-amount and submit views debouncing click listeners that
 * both call onViewClicked, which tells them apart by id. unbind clears the fields and detaches the
 * listeners, and a second call throws.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view7f080063;

  private View view7f0803bf;

  /**
   * Uses the window's decor view as the search root for every id below.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.sx_textView = Utils.findRequiredViewAsType(source, R.id.sx_textView, "field 'sx_textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.m_textView = Utils.findRequiredViewAsType(source, R.id.m_textView, "field 'm_textView'", TextView.class);
    // Required lookup, so the bind fails if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.all_textView, "method 'onViewClicked'");
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view7f0803bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.sx_textView = null;
    target.editText = null;
    target.m_textView = null;

    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f0803bf.setOnClickListener(null);
    view7f0803bf = null;
  }
}
