package com.belvalia.ptuser.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

/**
 * Binds only the add button. The RecyclerView is looked up in the activity.
 */
public class SJShippingAddressActivity_ViewBinding implements Unbinder {
  private SJShippingAddressActivity target;

  private View view1900;

  public SJShippingAddressActivity_ViewBinding(SJShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SJShippingAddressActivity_ViewBinding(final SJShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_textView, "method 'onViewClicked'");
    view1900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SJShippingAddressActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the listener's reference to the activity.
    view1900.setOnClickListener(null);
    view1900 = null;
  }
}
