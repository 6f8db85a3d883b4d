/*
 * Wires a PageSkinListFragment's recyclerView field to the view with id recyclerView inside
 * source, failing at construction if that view is missing or is not a RecyclerView; unbind nulls
 * the field again.
 */
package com.drarerex.schoolskins.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerex.schoolskins.R;

public class PageSkinListFragment_ViewBinding implements Unbinder {
  private PageSkinListFragment target;

  @UiThread
  public PageSkinListFragment_ViewBinding(PageSkinListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSkinListFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
