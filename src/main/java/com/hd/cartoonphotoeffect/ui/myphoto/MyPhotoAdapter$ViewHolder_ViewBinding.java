/*
 * Fills one photo row holder's thumbnail, name, date and menu-spinner fields from the row's view,
 * and unbind sets them back to null. No listeners are attached here, so unbind only clears fields.
 * A null target marks the bindings as cleared and makes a second unbind throw.
 */
package com.hd.cartoonphotoeffect.ui.myphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.spinner.NoDefaultSpinner;

import butterknife.internal.Utils;

public class MyPhotoAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public MyPhotoAdapter.ViewHolder target;

    public MyPhotoAdapter$ViewHolder_ViewBinding(MyPhotoAdapter.ViewHolder holder, View view){
        this.target=holder;
        // Each lookup fails at once if the row view lacks that id or holds a view of another type.
        holder.ivPhoto=Utils.findRequiredViewAsType(view,R.id.ivPhoto,"field 'ivPhoto'", ImageView.class);
        holder.tvName=Utils.findRequiredViewAsType(view,R.id.tvName,"field 'tvName'", TextView.class);
        holder.tvDate=Utils.findRequiredViewAsType(view,R.id.tvDate,"field 'tvDate'", TextView.class);
        holder.spMenu=Utils.findRequiredViewAsType(view,R.id.spMenu,"field 'spMenu'", NoDefaultSpinner.class);
    }

    @Override
    public void unbind(){
        MyPhotoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes any later unbind on this binding throw.
        this.target = null;
        viewHolder.ivPhoto = null;
        viewHolder.tvName = null;
        viewHolder.tvDate = null;
        viewHolder.spMenu = null;
    }
}
