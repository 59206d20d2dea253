/*
 * Resolves the content, time and money TextViews of a wallet row by id, stores them in
 * WalletAdapter's fields, and clears all three again on unbind.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class WalletAdapter_ViewBinding implements Unbinder {
  private WalletAdapter target;

  /**
   * A missing id or a view that is not a TextView throws during WalletAdapter.convert, where
   * ButterKnife.bind creates this object.
   */
  public WalletAdapter_ViewBinding(WalletAdapter target, View source) {
    this.target = target;

    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    WalletAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_textView = null;
    target.time_textView = null;
    target.money_textView = null;
  }
}
