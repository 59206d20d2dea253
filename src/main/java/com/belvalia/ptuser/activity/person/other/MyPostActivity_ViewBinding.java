/*
 * Links MyPostActivity's list views and its release click to views found under a root view, and
 * undoes that link in unbind. The one-argument constructor uses the window's decor view as the
 * root. A missing id makes the lookup throw, and the message names the field or method that needed
 * it.
 */
package com.belvalia.ptuser.activity.person.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptuser.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f08026b;

  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.release_layout, "method 'onViewClicked'");
    view7f08026b = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so a double tap opens the release screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    // unbind may run once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so bound views must not be
    // used after unbind.
    target.refreshLayout = null;
    target.recyclerView = null;

    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
  }
}
