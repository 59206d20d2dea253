package com.belvalia.ptuser.fragment.tabbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.belvalia.ptuser.R;

/**
 * Binds three fields and routes five click targets to onViewClicked. DebouncingOnClickListener
 * drops a tap that follows another too quickly, even when the two taps are on different views.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View townTextViewClick;
  private View shareLayoutClick;
  private View qjLayoutClick;
  private View jjLayoutClick;
  private View refreshImageViewClick;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // town_textView is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.town_textView, "field 'town_textView' and method 'onViewClicked'");
    target.town_textView = Utils.castView(view, R.id.town_textView, "field 'town_textView'", TextView.class);
    townTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TextBannerView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    shareLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qj_layout, "method 'onViewClicked'");
    qjLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jj_layout, "method 'onViewClicked'");
    jjLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_imageView, "method 'onViewClicked'");
    refreshImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run only once. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.town_textView = null;
    target.banner = null;

    // Removing the listeners drops the views' references to the fragment once the bindings are
    // cleared.
    townTextViewClick.setOnClickListener(null);
    townTextViewClick = null;
    shareLayoutClick.setOnClickListener(null);
    shareLayoutClick = null;
    qjLayoutClick.setOnClickListener(null);
    qjLayoutClick = null;
    jjLayoutClick.setOnClickListener(null);
    jjLayoutClick = null;
    refreshImageViewClick.setOnClickListener(null);
    refreshImageViewClick = null;
  }
}
