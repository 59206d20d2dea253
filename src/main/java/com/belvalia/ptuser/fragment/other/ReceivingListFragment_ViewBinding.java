/*
 * Connects ReceivingListFragment's refreshLayout and recyclerView fields to the views with those
 * IDs inside a root view, and clears them again in unbind(). The lookup happens in the
 * constructor, so the layout must contain both IDs with matching view types.
 */
package com.belvalia.ptuser.fragment.other;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptuser.R;

public class ReceivingListFragment_ViewBinding implements Unbinder {
  private ReceivingListFragment target;

  @UiThread
  public ReceivingListFragment_ViewBinding(ReceivingListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivingListFragment target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
