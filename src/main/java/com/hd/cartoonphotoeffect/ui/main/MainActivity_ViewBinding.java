/*
 * Binds MainActivity's image, processing view, custom image view and list to its fields, and sends
 * clicks on the back and done buttons through debounced listeners to the activity's onViewClicked.
 * The constructor does all lookups and wiring at once, and unbind undoes them: it clears the
 * target, sets the four view fields to null and removes both button listeners. The binding keeps
 * the two button views itself, because the activity has no fields for them and unbind still needs
 * them to detach the listeners.
 */
package com.hd.cartoonphotoeffect.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;

import project.android.imageprocessing.FastImageProcessingView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder
{
    public MainActivity target;
    public View btnBackView;
    public View btnDoneView;

    /**
     * Each Utils lookup fails when the id is missing or the view has another type, and the quoted
     * text names the field or method in that error.
     */
    public MainActivity_ViewBinding(final MainActivity activity, View source) {
        target = activity;

        activity.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        activity.fastImageProcessingView = Utils.findRequiredViewAsType(source, R.id.fastImageProcessingView, "field 'fastImageProcessingView'", FastImageProcessingView.class);
        activity.imageView = Utils.findRequiredViewAsType(source, R.id.view_image, "field 'imageView'", CustomImageView.class);
        activity.rclv = Utils.findRequiredViewAsType(source, R.id.rclv, "field 'rclv'", RecyclerView.class);
        // Both buttons call the same onViewClicked, so the activity must tell them apart by the
        // clicked view's id.
        View v = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        // Held only so unbind can remove the listener later.
        btnBackView=v;
        v.setOnClickListener(
                        new DebouncingOnClickListener()
                        {
                            @Override
                            public void doClick(View clickedView){
                                activity.onViewClicked(clickedView);
                            }
                        }
                );
        v = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
        btnDoneView=v;
        v.setOnClickListener(
                        new DebouncingOnClickListener()
                        {
                            @Override
                            public void doClick(View clickedView){
                                activity.onViewClicked(clickedView);
                            }
                        }
                );
    }
    @Override
    public void unbind(){
        MainActivity mainActivity=target;
        // A null target marks bindings as already cleared, so a second unbind throws instead of
        // dereferencing nulled views.
        if(mainActivity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            target=null;
            mainActivity.fastImageProcessingView=null;
            mainActivity.imageView=null;
            mainActivity.rclv=null;
            mainActivity.ivImage=null;
            // The anonymous listeners capture the activity, so removing them stops the buttons
            // from keeping it reachable.
            btnBackView.setOnClickListener(null);
            btnBackView=null;
            btnDoneView.setOnClickListener(null);
            btnDoneView=null;
        }
    }
}
