/*
 * Connects DeliveryActivity's two @BindView fields to views found under a root view, and sets them
 * back to null on unbind.
 */
package com.belvalia.ptuser.activity.person.delivery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeliveryActivity_ViewBinding implements Unbinder {
    private DeliveryActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public DeliveryActivity_ViewBinding(DeliveryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has the wrong type; the description string names
        // the field in that error.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DeliveryActivity target = this.target;
        // unbind may succeed only once; a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
