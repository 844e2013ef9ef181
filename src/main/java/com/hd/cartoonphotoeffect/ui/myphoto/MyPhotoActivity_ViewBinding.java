/*
 * Binds the gallery RecyclerView and empty-state layout into MyPhotoActivity, and routes debounced
 * clicks on the back image to its onViewClick. unbind sets those fields back to null and removes
 * the listener. It throws if the bindings were already cleared.
 */
package com.hd.cartoonphotoeffect.ui.myphoto;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyPhotoActivity_ViewBinding implements Unbinder
{
    public MyPhotoActivity target;
    public View backButtonView;

    public MyPhotoActivity_ViewBinding(final MyPhotoActivity activity, View view){
        target=activity;
        // Either lookup fails at construction if the view is missing or has another type.
        activity.rvMyGallery=Utils.findRequiredViewAsType(view,R.id.rvMyGallery,"field 'rvMyGallery'", RecyclerView.class);
        activity.llNoData=Utils.findRequiredViewAsType(view,R.id.llNoData,"field 'llNoData'", LinearLayout.class);
        View backView=Utils.findRequiredView(view,R.id.ivBackMyGallery,
                        "method 'onViewClick'");
        // Stored here because the activity has no field for the back image, yet unbind must detach
        // its listener.
        backButtonView=backView;
        backView.setOnClickListener(
                new DebouncingOnClickListener(){
                    @Override
                    public void doClick(View clickedView){
                        activity.onViewClick(clickedView);
                    }
                }
        );
    }
    @Override
    public void unbind(){
        MyPhotoActivity myPhotoActivity = this.target;
        // A null target means unbind already ran, so a repeat call fails fast.
        if (myPhotoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myPhotoActivity.rvMyGallery = null;
        myPhotoActivity.llNoData = null;
        // Removing the listener drops its captured reference to the activity.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }

}
