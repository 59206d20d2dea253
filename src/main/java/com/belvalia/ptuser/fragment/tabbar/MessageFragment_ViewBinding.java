/*
 * Fills two TextView fields of a MessageFragment from views found in a layout, and sends clicks on
 * two layout views to the fragment's onViewClicked. unbind reverses all of this and may run only
 * once: it clears target first, so a second call throws IllegalStateException.
 */
package com.belvalia.ptuser.fragment.tabbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View view2131230819;
    private View view2131230896;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        target.red_st_textView = Utils.findRequiredViewAsType(source, R.id.red_st_textView, "field 'red_st_textView'", TextView.class);
        target.red_gg_textView = Utils.findRequiredViewAsType(source, R.id.red_gg_textView, "field 'red_gg_textView'", TextView.class);
        // findRequiredView fails with an exception naming this description when the id is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.st_layout, "method 'onViewClicked'");
        view2131230819 = view;
        // With a debouncing listener, a quick second tap arrives while the first is still pending
        // and is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gg_layout, "method 'onViewClicked'");
        view2131230896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail at the check above.
        this.target = null;

        target.red_st_textView = null;
        target.red_gg_textView = null;

        view2131230819.setOnClickListener(null);
        view2131230819 = null;
        view2131230896.setOnClickListener(null);
        view2131230896 = null;
    }
}
