/*
 * Binds ModifyPhoneActivity's views to its fields with Butter Knife helpers and routes every click
 * to onViewClicked. The constructor keeps each clicked view so that unbind() can detach its
 * listener. unbind() clears the target first and throws if it is called a second time.
 */
package com.belvalia.ptuser.activity.person.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

/**
 * Wires ModifyPhoneActivity's fields and its three click targets (both code buttons and submit).
 */
public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View viewCodeButton;

  private View viewCodeButton1;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's layout must be set
   * before this runs.
   */
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
    target.new_tel_editText = Utils.findRequiredViewAsType(source, R.id.new_tel_editText, "field 'new_tel_editText'", EditText.class);
    target.new_code_editText = Utils.findRequiredViewAsType(source, R.id.new_code_editText, "field 'new_code_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.codeButton, "field 'codeButton' and method 'onViewClicked'");
    target.codeButton = Utils.castView(view, R.id.codeButton, "field 'codeButton'", TextView.class);
    viewCodeButton = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still being
    // dispatched, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeButton1, "field 'codeButton1' and method 'onViewClicked'");
    target.codeButton1 = Utils.castView(view, R.id.codeButton1, "field 'codeButton1'", TextView.class);
    viewCodeButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel_textView = null;
    target.code_editText = null;
    target.new_tel_editText = null;
    target.new_code_editText = null;
    target.codeButton = null;
    target.codeButton1 = null;

    // Listeners are removed so the views no longer hold the activity through these anonymous
    // listeners.
    viewCodeButton.setOnClickListener(null);
    viewCodeButton = null;
    viewCodeButton1.setOnClickListener(null);
    viewCodeButton1 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
