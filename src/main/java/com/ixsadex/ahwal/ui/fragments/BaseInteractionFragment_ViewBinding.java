/*
 * Binds the swipe-to-refresh layout into the fragment by id. unbind clears the stored target
 * before nulling the field, so a second unbind hits the IllegalStateException check instead of
 * running again.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsadex.ahwal.R;

public class BaseInteractionFragment_ViewBinding implements Unbinder {
  private BaseInteractionFragment target;

  public BaseInteractionFragment_ViewBinding(BaseInteractionFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseInteractionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
  }
}
