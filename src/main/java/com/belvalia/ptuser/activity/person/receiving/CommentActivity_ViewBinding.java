/*
 * Connects CommentActivity's two text labels, rating bar, review box and photo grid to the layout
 * and sends submit clicks to onViewClicked; unbind detaches them all.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View view7f0802dd;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is missing or the view has a
        // different type, so the layout must contain all five views.
        target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
        target.orderNumber_textView = Utils.findRequiredViewAsType(source, R.id.orderNumber_textView, "field 'orderNumber_textView'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
        // The submit view is kept so unbind can remove its click listener.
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
        CommentActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the listener leaves neither the activity nor the binding holding
        // references to the other's views.
        target.name_textView = null;
        target.orderNumber_textView = null;
        target.ratingBar = null;
        target.editText = null;
        target.recyclerView = null;

        view7f0802dd.setOnClickListener(null);
        view7f0802dd = null;

    }
}
