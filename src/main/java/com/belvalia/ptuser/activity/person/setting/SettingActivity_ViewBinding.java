/*
 * Wires SettingActivity to its inflated layout. It assigns the recyclerView found in the layout to
 * the activity and routes clicks on dropOut_textView through a debouncing listener to
 * onViewClicked. unbind clears those references and the listener. It works only once, and a second
 * call throws IllegalStateException.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f080108;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches from the window's decor view, so it must run after
    // setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dropOut_textView, "method 'onViewClicked'");
    view7f080108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f080108.setOnClickListener(null);
    view7f080108 = null;
  }
}
