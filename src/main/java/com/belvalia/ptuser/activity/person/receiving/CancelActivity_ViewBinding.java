/*
 * Binds CancelActivity's reason box and submit button to the layout and routes submit clicks to
 * onViewClicked; unbind reverses both steps.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class CancelActivity_ViewBinding implements Unbinder {
    private CancelActivity target;

    private View view7f0802dd;

    @UiThread
    public CancelActivity_ViewBinding(CancelActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelActivity_ViewBinding(final CancelActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout has no view with this id or that view is not
        // an EditText.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
        view7f0802dd = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;

        view7f0802dd.setOnClickListener(null);
        view7f0802dd = null;

    }
}
