/*
 * Attaches the five TextViews that MoneyAadpter fills (name, time, money, reason and state) by
 * looking them up in a row view, and detaches them on unbind. Each lookup requires the view to
 * exist and to be a TextView. If one fails, the constructor throws before the later fields are
 * set.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class MoneyAadpter_ViewBinding implements Unbinder {
  private MoneyAadpter target;

  @UiThread
  public MoneyAadpter_ViewBinding(MoneyAadpter target, View source) {
    this.target = target;

    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyAadpter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the check above and
    // throws instead of quietly succeeding.
    this.target = null;

    target.name_textView = null;
    target.time_textView = null;
    target.money_textView = null;
    target.reason_textView = null;
    target.state_textView = null;
  }
}
