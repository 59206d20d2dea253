/*
 * Wires ReleaseActivity's views for ButterKnife. The constructor finds each required view by id
 * under the given root, stores it in the activity's field, and gives seven clickable views a
 * debouncing listener that calls onViewClicked. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once per binding.
 */
package com.belvalia.ptuser.activity.life;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners; the submit, category,
   * region, name and phone rows have no activity field.
   */
  private View viewSlImage;

  private View viewSubmit;

  private View viewGate;

  private View viewGateTwo;

  private View viewArea;

  private View viewName;

  private View viewTel;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the layout
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, naming the field, when an id is missing or the
    // view has a different type.
    target.gate_textView = Utils.findRequiredViewAsType(source, R.id.gate_textView, "field 'gate_textView'", TextView.class);
    target.gate_two_textView = Utils.findRequiredViewAsType(source, R.id.gate_two_textView, "field 'gate_two_textView'", TextView.class);
    target.title_editText = Utils.findRequiredViewAsType(source, R.id.title_editText, "field 'title_editText'", EditText.class);
    target.content_editText = Utils.findRequiredViewAsType(source, R.id.content_editText, "field 'content_editText'", EditText.class);
    target.area_textView = Utils.findRequiredViewAsType(source, R.id.area_textView, "field 'area_textView'", TextView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    // Found and then cast separately, because the same view needs both the field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.sl_imageView, "field 'sl_imageView' and method 'onViewClicked'");
    target.sl_imageView = Utils.castView(view, R.id.sl_imageView, "field 'sl_imageView'", ImageView.class);
    viewSlImage = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one picker or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound for the click only; no field receives this view.
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gate_layout, "method 'onViewClicked'");
    viewGate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gate_two_layout, "method 'onViewClicked'");
    viewGateTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_layout, "method 'onViewClicked'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views are not used after unbind.
    target.gate_textView = null;
    target.gate_two_textView = null;
    target.title_editText = null;
    target.content_editText = null;
    target.area_textView = null;
    target.name_textView = null;
    target.tel_textView = null;
    target.sl_imageView = null;
    target.recyclerView = null;

    // Removing each listener releases the anonymous listeners, which hold the activity as target.
    viewSlImage.setOnClickListener(null);
    viewSlImage = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewGate.setOnClickListener(null);
    viewGate = null;
    viewGateTwo.setOnClickListener(null);
    viewGateTwo = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
  }
}
