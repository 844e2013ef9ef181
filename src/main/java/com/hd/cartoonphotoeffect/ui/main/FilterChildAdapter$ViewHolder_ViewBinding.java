/*
 * Binds the three views of FilterChildAdapter.ViewHolder by id; each lookup throws if the view is
 * missing or is not of the expected type. unbind nulls those fields and may run only once, because
 * target is cleared first and a second call throws.
 */
package com.hd.cartoonphotoeffect.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;

import butterknife.internal.Utils;

public class FilterChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterChildAdapter.ViewHolder target;

  /**
   * Called from ButterKnife.bind in the holder's constructor, so the fields are set before any
   * bindData.
   */
  public FilterChildAdapter$ViewHolder_ViewBinding(FilterChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'tvFilterName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.layoutSelect = null;
    target.tvFilterName = null;
  }
}
