/*
 * Binds ShippingAddressActivity's refresh layout field and sends add-button clicks to its
 * onViewClicked. The binding must run after the layout is set, because every lookup is required.
 * unbind nulls the field, detaches the listener and may be called only once.
 */
package com.belvalia.ptuser.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptuser.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  private View addTextView;

  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    // This is a required lookup, so a layout without this id fails here rather than leaving the
    // field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    addTextView = Utils.findRequiredView(source, R.id.add_textView, "method 'onViewClicked'");
    addTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    addTextView.setOnClickListener(null);
    addTextView = null;
  }
}
