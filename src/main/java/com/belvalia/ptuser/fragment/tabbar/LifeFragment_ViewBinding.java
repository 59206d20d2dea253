package com.belvalia.ptuser.fragment.tabbar;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

/**
 * Binds six view fields and three click targets. Unlike on the home tab, town_textView here is a
 * click target only, not a field. Clicks are debounced across all three targets.
 */
public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  private View townTextViewClick;
  private View releaseLayoutClick;
  private View searchTextViewClick;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.item_recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyclerView, "field 'item_recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.top_recyclerView = Utils.findRequiredViewAsType(source, R.id.top_recyclerView, "field 'top_recyclerView'", RecyclerView.class);
    target.hot_recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerView, "field 'hot_recyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.town_textView, "method 'onViewClicked'");
    townTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_layout, "method 'onViewClicked'");
    releaseLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_textView, "method 'onViewClicked'");
    searchTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.item_recyclerView = null;
    target.seekBar = null;
    target.top_recyclerView = null;
    target.hot_recyclerView = null;
    target.recyclerView = null;

    // Detaching the listeners releases the views' references to the fragment after its fields are
    // nulled above.
    townTextViewClick.setOnClickListener(null);
    townTextViewClick = null;
    releaseLayoutClick.setOnClickListener(null);
    releaseLayoutClick = null;
    searchTextViewClick.setOnClickListener(null);
    searchTextViewClick = null;
  }
}
