/*
 * Wires ComplaintActivity to its layout. The constructor looks up the four view fields by id and
 * gives the order row, type row and submit button click listeners that all call onViewClicked;
 * unbind clears those fields and detaches the listeners. Every lookup is required, so a missing id
 * fails at bind time rather than on first use.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind detect the repeat and throw.
   */
  private ComplaintActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View orderLayoutView;
  private View typeLayoutView;
  private View submitTextViewView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.type_textView, "field 'type_textView'", TextView.class);
    target.content_editText = Utils.findRequiredViewAsType(source, R.id.content_editText, "field 'content_editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'onViewClicked'");
    orderLayoutView = view;
    // A debouncing listener filters rapid repeat clicks, so a quick double tap does not open two
    // pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_layout, "method 'onViewClicked'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    submitTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later unbind call fails straight
    // away.
    this.target = null;

    target.orderNumber_textView = null;
    target.type_textView = null;
    target.content_editText = null;
    target.recyclerView = null;

    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    submitTextViewView.setOnClickListener(null);
    submitTextViewView = null;
  }
}
