/*
 * Fills PersonFragment's eleven view fields from a layout and sends clicks on its three @OnClick
 * views to onViewClicked. unbind nulls every field, detaches the three listeners and then refuses
 * a second call, because target is cleared first.
 */
package com.belvalia.ptuser.fragment.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class PersonFragment_ViewBinding implements Unbinder {
    private PersonFragment target;

    /**
     * These views are kept so that unbind can remove their click listeners.
     */
    private View view2131230898;
    private View view2131231147;
    private View view2131231444;

    public PersonFragment_ViewBinding(final PersonFragment target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so it is found once, cast to ImageView
        // with castView, and then given a listener.
        view = Utils.findRequiredView(source, R.id.head_imageView, "field 'head_imageView' and method 'onViewClicked'");
        target.head_imageView = Utils.castView(view, R.id.head_imageView, "field 'head_imageView'", ImageView.class);
        view2131230898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
        target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
        target.m_textView = Utils.findRequiredViewAsType(source, R.id.m_textView, "field 'm_textView'", TextView.class);
        target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
        target.tag_textView = Utils.findRequiredViewAsType(source, R.id.tag_textView, "field 'tag_textView'", TextView.class);
        target.no_member_textView = Utils.findRequiredViewAsType(source, R.id.no_member_textView, "field 'no_member_textView'", TextView.class);
        target.member_textView = Utils.findRequiredViewAsType(source, R.id.member_textView, "field 'member_textView'", TextView.class);
        target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
        // Same pattern as head_imageView: found once, cast to TextView, stored in the field, then
        // made clickable.
        view = Utils.findRequiredView(source, R.id.state_textView, "field 'state_textView' and method 'onViewClicked'");
        target.state_textView = Utils.castView(view, R.id.state_textView, "field 'state_textView'", TextView.class);
        view2131231444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // m_layout is a click source only; no field holds it.
        view = Utils.findRequiredView(source, R.id.m_layout, "method 'onViewClicked'");
        view2131231147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, any second unbind throws at the check above.
        this.target = null;

        target.head_imageView = null;
        target.name_textView = null;
        target.tel_textView = null;
        target.m_textView = null;
        target.money_textView = null;
        target.tag_textView = null;
        target.no_member_textView = null;
        target.member_textView = null;
        target.time_textView = null;
        target.state_textView = null;
        target.recyclerView = null;

        // The listeners are removed so the detached views no longer call back into the fragment.
        view2131230898.setOnClickListener(null);
        view2131230898 = null;
        view2131231444.setOnClickListener(null);
        view2131231444 = null;
        view2131231147.setOnClickListener(null);
        view2131231147 = null;
    }
}
