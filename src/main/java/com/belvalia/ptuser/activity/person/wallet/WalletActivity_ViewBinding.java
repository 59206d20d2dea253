/*
 * Connects a WalletActivity to its layout. The constructor looks up the money text and the list
 * and stores them in the activity's fields. It also finds three clickable views and routes each
 * click through a debouncing listener to the activity's single onViewClicked method, which tells
 * the views apart by id. The clicked views are kept in fields so that unbind can detach their
 * listeners. unbind also clears the activity's fields and works only once.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f080367;

  private View view7f080397;

  private View view7f0803a1;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails at bind time if the layout has no view with this id, so removing one of these views
    // from the layout means dropping its lookup here too.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f080367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_textView, "method 'onViewClicked'");
    view7f0803a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topUp_textView, "method 'onViewClicked'");
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call reaches the exception
    // above instead of touching nulled fields.
    this.target = null;

    target.money_textView = null;
    target.recyclerView = null;

    // The listeners are detached because they hold the activity through the captured target.
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
    view7f0803a1.setOnClickListener(null);
    view7f0803a1 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
