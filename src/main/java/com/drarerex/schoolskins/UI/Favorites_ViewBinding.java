/*
 * ButterKnife binding for Favorites: the constructor looks up recyclerView and tvNoSkins in the
 * given root view, by default the window's decor view, and assigns them to the activity's fields,
 * throwing if either is missing or of the wrong type. unbind nulls those fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.drarerex.schoolskins.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerex.schoolskins.R;

public class Favorites_ViewBinding implements Unbinder {
  private Favorites target;

  @UiThread
  public Favorites_ViewBinding(Favorites target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Favorites_ViewBinding(Favorites target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoSkins = Utils.findRequiredViewAsType(source, R.id.tvNoSkins, "field 'tvNoSkins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favorites target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoSkins = null;
  }
}
