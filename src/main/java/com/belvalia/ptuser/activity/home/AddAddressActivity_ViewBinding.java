/*
 * Connects AddAddressActivity's annotated fields and click handler to its layout views, and undoes
 * that on request. The constructor looks up each required view by id and assigns it to the
 * matching field. It then wires qu_layout and save_textView to onViewClicked through debouncing
 * listeners and keeps both views so unbind can detach them. unbind clears the fields and listeners
 * and can run only once.
 */
package com.belvalia.ptuser.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View quLayoutView;

  private View saveTextView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The single-argument form searches the activity's whole window decor view, so every id must
    // already be in the content view when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is not found or the
    // view has the wrong type.
    target.name_editText = Utils.findRequiredViewAsType(source, R.id.name_editText, "field 'name_editText'", EditText.class);
    target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
    target.kd_name_editText = Utils.findRequiredViewAsType(source, R.id.kd_name_editText, "field 'kd_name_editText'", EditText.class);
    target.kd_tel_editText = Utils.findRequiredViewAsType(source, R.id.kd_tel_editText, "field 'kd_tel_editText'", EditText.class);
    target.qu_textView = Utils.findRequiredViewAsType(source, R.id.qu_textView, "field 'qu_textView'", TextView.class);
    target.detail_editText = Utils.findRequiredViewAsType(source, R.id.detail_editText, "field 'detail_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qu_layout, "method 'onViewClicked'");
    quLayoutView = view;
    // Both views go to the same handler, which tells them apart by view id; the debouncing
    // listener drops a repeat click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_textView, "method 'onViewClicked'");
    saveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_editText = null;
    target.tel_editText = null;
    target.kd_name_editText = null;
    target.kd_tel_editText = null;
    target.qu_textView = null;
    target.detail_editText = null;

    quLayoutView.setOnClickListener(null);
    quLayoutView = null;
    saveTextView.setOnClickListener(null);
    saveTextView = null;
  }
}
