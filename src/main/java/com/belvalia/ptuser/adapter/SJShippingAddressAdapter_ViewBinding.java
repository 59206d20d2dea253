/*
 * Assigns, and later clears, the two TextView fields that SJShippingAddressAdapter.convert writes
 * to, finding each in the row view by id.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class SJShippingAddressAdapter_ViewBinding implements Unbinder {
  private SJShippingAddressAdapter target;

  /**
   * Throws if either id is missing or is not a TextView, so the row layout must contain both.
   */
  public SJShippingAddressAdapter_ViewBinding(SJShippingAddressAdapter target, View source) {
    this.target = target;

    target.contact_textView = Utils.findRequiredViewAsType(source, R.id.contact_textView, "field 'contact_textView'", TextView.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
  }

  /**
   * A second unbind throws because the first has already nulled target.
   */
  @Override
  public void unbind() {
    SJShippingAddressAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_textView = null;
    target.address_textView = null;
  }
}
