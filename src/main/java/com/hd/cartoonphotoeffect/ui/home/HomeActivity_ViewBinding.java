/*
 * Binds HomeActivity's views and click handlers from an inflated layout, and later undoes that
 * binding. The constructor looks up each required view by id and stores five of them in the
 * activity's fields. It also gives four views debouncing click listeners that all forward to the
 * activity's onViewClick, and keeps those four views so unbind can detach the listeners. unbind
 * clears target before anything else, so a second call throws instead of running twice.
 */
package com.hd.cartoonphotoeffect.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  /**
   * Kept only so unbind can remove the listener; llCreate, llMyGallery and llShareApp get no
   * activity field and exist here only as click sources.
   */
  public View removeAdsView;
  public View createView;
  public View myGalleryView;
  public View shareAppView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // llRemoveAds is both a field and a click source, so it is looked up once untyped and then
    // cast to the field type.
    view = Utils.findRequiredView(source, R.id.llRemoveAds, "field 'llRemoveAds' and method 'onViewClick'");
    target.llRemoveAds = Utils.castView(view, R.id.llRemoveAds, "field 'llRemoveAds'", LinearLayout.class);
    removeAdsView = view;
    // Every click source calls the same target.onViewClick with the clicked view, so all four
    // buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ivRemoveAds = Utils.findRequiredViewAsType(source, R.id.ivRemoveAds, "field 'ivRemoveAds'", ImageView.class);
    target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layoutNativeAds, "field 'layoutNativeAds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCreate, "method 'onViewClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyGallery, "method 'onViewClick'");
    myGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareApp, "method 'onViewClick'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Reading target and then clearing it makes a repeated unbind fail fast rather than null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutBottom = null;
    target.llRemoveAds = null;
    target.ivRemoveAds = null;
    target.layoutNativeAds = null;

    // The anonymous listeners capture target, so they are removed here to let the views stop
    // referencing the activity.
    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
    createView.setOnClickListener(null);
    createView = null;
    myGalleryView.setOnClickListener(null);
    myGalleryView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
  }
}
