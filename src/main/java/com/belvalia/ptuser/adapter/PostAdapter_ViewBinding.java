/*
 * Looks up the lineView TextView of a PostAdapter in a row view and assigns it to the adapter's
 * field, then clears it on unbind.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.ptuser.R;

public class PostAdapter_ViewBinding implements Unbinder {
  private PostAdapter target;

  public PostAdapter_ViewBinding(PostAdapter target, View source) {
    this.target = target;

    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TextView.class);
  }

  /**
   * Can run only once per binding; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PostAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
  }
}
