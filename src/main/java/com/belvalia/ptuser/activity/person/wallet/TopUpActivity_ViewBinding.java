/*
 * Connects TopUpActivity to its layout. The two check images and the amount field are looked up
 * and assigned to the activity. The alipay, wechat and submit views each get a debouncing listener
 * that forwards to the same onViewClicked, which tells them apart by view id. The three view
 * fields hold those click sources only so unbind can detach their listeners. unbind works once: it
 * drops the target, nulls the activity's view fields and removes each listener, and a second call
 * throws IllegalStateException.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View view7f08006c;

  private View view7f080358;

  private View view7f0802dd;

  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Searches from the window's decor view, so this form needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing from the layout or its view has another
    // type, so layout ids and field types must stay in step.
    target.wechat_imageView = Utils.findRequiredViewAsType(source, R.id.wechat_imageView, "field 'wechat_imageView'", ImageView.class);
    target.alipay_imageView = Utils.findRequiredViewAsType(source, R.id.alipay_imageView, "field 'alipay_imageView'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onViewClicked'");
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
    view7f0802dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    // Checking the target first makes a repeated unbind fail loudly instead of calling
    // setOnClickListener on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat_imageView = null;
    target.alipay_imageView = null;
    target.editText = null;

    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
  }
}
