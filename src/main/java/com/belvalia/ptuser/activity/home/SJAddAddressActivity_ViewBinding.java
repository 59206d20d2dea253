/*
 * Wires the views of SJAddAddressActivity's layout into its fields and sends clicks on the area
 * row and the save button to its single onViewClicked method, which tells them apart by view id.
 * Each lookup is required, so the constructor must run after the layout is set or it fails on a
 * missing id. unbind reverses every step and may run only once.
 */
package com.belvalia.ptuser.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class SJAddAddressActivity_ViewBinding implements Unbinder {
  private SJAddAddressActivity target;

  /**
   * Held only so unbind can remove the area row's click listener later.
   */
  private View view1900;

  private View view19ae;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public SJAddAddressActivity_ViewBinding(SJAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SJAddAddressActivity_ViewBinding(final SJAddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.name_editText = Utils.findRequiredViewAsType(source, R.id.name_editText, "field 'name_editText'", EditText.class);
    target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
    target.qu_textView = Utils.findRequiredViewAsType(source, R.id.qu_textView, "field 'qu_textView'", TextView.class);
    target.detail_editText = Utils.findRequiredViewAsType(source, R.id.detail_editText, "field 'detail_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qu_layout, "method 'onViewClicked'");
    view1900 = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_textView, "method 'onViewClicked'");
    view19ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SJAddAddressActivity target = this.target;
    // The first call clears target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_editText = null;
    target.tel_editText = null;
    target.qu_textView = null;
    target.detail_editText = null;

    // Detaching the listeners drops their captured reference to the activity.
    view1900.setOnClickListener(null);
    view1900 = null;
    view19ae.setOnClickListener(null);
    view19ae = null;
  }
}
