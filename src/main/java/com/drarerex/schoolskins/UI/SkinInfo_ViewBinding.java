/*
 * Fills and clears the eight @BindView fields of SkinInfo. The constructor looks up each id under
 * the source view and casts it to the field's type, and unbind sets every field back to null. The
 * one-argument constructor uses the activity's window decor view as the search root, the form
 * ButterKnife.bind(activity) relies on.
 */
package com.drarerex.schoolskins.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerex.schoolskins.R;

public class SkinInfo_ViewBinding implements Unbinder {
  private SkinInfo target;

  @UiThread
  public SkinInfo_ViewBinding(SkinInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinInfo_ViewBinding(SkinInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.fabLike = Utils.findRequiredViewAsType(source, R.id.fabLike, "field 'fabLike'", FloatingActionButton.class);
    target.ivRecommend1 = Utils.findRequiredViewAsType(source, R.id.ivRecommend1, "field 'ivRecommend1'", ImageView.class);
    target.ivRecommend2 = Utils.findRequiredViewAsType(source, R.id.ivRecommend2, "field 'ivRecommend2'", ImageView.class);
    target.ivRecommend3 = Utils.findRequiredViewAsType(source, R.id.ivRecommend3, "field 'ivRecommend3'", ImageView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", Button.class);
    target.btnSet = Utils.findRequiredViewAsType(source, R.id.btnSet, "field 'btnSet'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinInfo target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMain = null;
    target.tvTitle = null;
    target.fabLike = null;
    target.ivRecommend1 = null;
    target.ivRecommend2 = null;
    target.ivRecommend3 = null;
    target.btnDownload = null;
    target.btnSet = null;
  }
}
