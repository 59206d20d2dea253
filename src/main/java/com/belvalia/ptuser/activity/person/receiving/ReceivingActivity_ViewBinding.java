/*
 * Binds ReceivingActivity's magic_indicator and view_pager views to its magicIndicator and
 * viewPager fields, and unbind clears both fields. findRequiredViewAsType throws while the binding
 * is being built if either view is missing or has another type.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReceivingActivity_ViewBinding implements Unbinder {
  private ReceivingActivity target;

  public ReceivingActivity_ViewBinding(ReceivingActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingActivity_ViewBinding(ReceivingActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReceivingActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
