/*
 * Connects PickUpActivity's annotated fields and its click handler to views. The constructor looks
 * up each required view by id, stores it in the activity's field, and gives six views a listener
 * that forwards to onViewClicked. ButterKnife.bind(activity) reaches the one-argument constructor,
 * which searches the window's decor view. The click views are kept in fields so unbind can detach
 * their listeners; unbind then clears every bound field and may be called only once.
 */
package com.belvalia.ptuser.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class PickUpActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the bindings. It is null after unbind, which is how a second unbind is
     * detected.
     */
    private PickUpActivity target;

    private View smallClickView;
    private View bigClickView;
    private View shouClickView;
    private View quClickView;
    private View moneyClickView;
    private View submitClickView;

    public PickUpActivity_ViewBinding(PickUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is missing from
        // the layout or the view has another type.
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
        target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
        target.xd_textView = Utils.findRequiredViewAsType(source, R.id.xd_textView, "field 'xd_textView'", TextView.class);
        target.kd_textView = Utils.findRequiredViewAsType(source, R.id.kd_textView, "field 'kd_textView'", TextView.class);
        target.company_textView = Utils.findRequiredViewAsType(source, R.id.company_textView, "field 'company_textView'", TextView.class);
        target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
        target.code_editText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'code_editText'", EditText.class);
        target.note_editText = Utils.findRequiredViewAsType(source, R.id.note_editText, "field 'note_editText'", EditText.class);
        View view;
        // small_textView and big_textView are each both a bound field and a click target, so each
        // is looked up once and then cast for the field.
        view = Utils.findRequiredView(source, R.id.small_textView, "field 'small_textView' and method 'onViewClicked'");
        target.small_textView = Utils.castView(view, R.id.small_textView, "field 'small_textView'", TextView.class);
        smallClickView = view;
        // DebouncingOnClickListener suppresses a tap that comes immediately after another, and
        // this applies across all these listeners, not per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.big_textView, "field 'big_textView' and method 'onViewClicked'");
        target.big_textView = Utils.castView(view, R.id.big_textView, "field 'big_textView'", TextView.class);
        bigClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // shou_layout, qu_layout, money_layout and submit_textView only get a click listener; the
        // activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.shou_layout, "method 'onViewClicked'");
        shouClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.qu_layout, "method 'onViewClicked'");
        quClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.money_layout, "method 'onViewClicked'");
        moneyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PickUpActivity target = this.target;
        // Throws if called again after the bindings have been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_layout = null;
        target.address_textView = null;
        target.xd_textView = null;
        target.kd_textView = null;
        target.company_textView = null;
        target.money_textView = null;
        target.code_editText = null;
        target.note_editText = null;
        target.small_textView = null;
        target.big_textView = null;

        // Removing the listeners drops their references to the activity.
        smallClickView.setOnClickListener(null);
        smallClickView = null;

        bigClickView.setOnClickListener(null);
        bigClickView = null;

        shouClickView.setOnClickListener(null);
        shouClickView = null;

        quClickView.setOnClickListener(null);
        quClickView = null;

        moneyClickView.setOnClickListener(null);
        moneyClickView = null;

        submitClickView.setOnClickListener(null);
        submitClickView = null;

    }
}
