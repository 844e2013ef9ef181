/*
 * Adapts a list of photo Files for a RecyclerView: each row shows a Glide-loaded thumbnail, the
 * file name, its last-modified time and a spinner menu filled from R.array.menu_photo. Tapping a
 * row opens ShareActivity with that row's File as the "file" extra. For non-premium users it goes
 * through an interstitial first when the ad config enables one, and ClickGuard drops taps that
 * come too fast. Menu picks go to a PhotoMenuListener made for each bound holder, and the activity
 * replaces the item list after each load.
 */
package com.hd.cartoonphotoeffect.ui.myphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.spinner.NoDefaultSpinner;
import com.hd.cartoonphotoeffect.ui.share.ShareActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ClickGuard;
import unnamed.InterstitialAdManager;
import unnamed.PhotoMenuListener;
import unnamed.PremiumManager;

public class MyPhotoAdapter extends BaseRecyclerAdapter<File>
{
    public Activity activity;
    /**
     * Turns the millisecond lastModified value into year-month-day and a 24-hour time to the
     * second.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public PremiumManager settings;
    /**
     * Built once in the constructor and shared by every row's spinner, so rebinding does not
     * rebuild the menu strings.
     */
    public ArrayAdapter<String> menuAdapter;

    public MyPhotoAdapter(Activity activity,List list,PremiumManager settings){
        super(activity,list);
        this.activity=activity;
        this.settings=settings;
        // Uses the context field set by the base constructor, which is why this line follows
        // super.
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,context.getResources().getStringArray(R.array.menu_photo));
        menuAdapter=arrayAdapter;
        // The closed spinner uses the platform item layout, while open dropdown rows use the app's
        // spinner_item.
        menuAdapter.setDropDownViewResource(R.layout.spinner_item);
    }
    @Override
    public BaseRecyclerAdapter<File>.BaseViewHolder createViewHolder(View view){return new ViewHolder(view);}
    @Override
    public int getItemLayoutId(){return R.layout.item_photo;}
    public class ViewHolder extends BaseRecyclerAdapter<File>.BaseViewHolder{
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.spMenu)
        public NoDefaultSpinner spMenu;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvName)
        public TextView tvName;

        public ViewHolder(View view){
            super(view);
            // Runs after super so the view fields are filled before any bindData call uses them.
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // A tap that ClickGuard counts as too fast is dropped, so a double tap cannot
                    // open two share screens.
                    if(ClickGuard.isFastClick()){
                        return;
                    }
                    // Non-premium users see an interstitial before the share screen
                    if(!settings.isPremium()&&settings.getAdConfig().showInterstitial){
                        // Opening the share screen is handed to the interstitial manager as a
                        // callback rather than called here.
                        InterstitialAdManager.getInstance().show(activity,()->openShareActivity(ViewHolder.this));
                    }else{
                        openShareActivity(ViewHolder.this);
                    }
                }
            });
        }
        @Override
        public void bindData(Object item){
            File file=(File)item;
            RequestBuilder objectRequest=Glide.with(MyPhotoAdapter.this.context).as(Drawable.class);
            // The model is set before into() starts the load.
            objectRequest.load(file);
            objectRequest.into(ivPhoto);
            tvName.setText(file.getName());
            // The empty-string concatenation only turns the formatted date into the CharSequence
            // that setText takes.
            tvDate.setText("" + dateFormat.format(file.lastModified()));
            spMenu.setAdapter(menuAdapter);
            // A new PhotoMenuListener per bind ties menu picks to this holder, so a recycled row
            // acts on its current item.
            spMenu.setOnItemSelectedEvenIfUnchangedListener(new PhotoMenuListener(this));
        }

        private MyPhotoAdapter getAdapter() {
            return MyPhotoAdapter.this;
        }

        /**
         * The position is read at tap time, so the extra holds whatever File the row shows when it
         * is tapped, even if rows moved after binding.
         */
        public static void openShareActivity(MyPhotoAdapter.ViewHolder viewHolder) {
            Intent intent = new Intent(viewHolder.getAdapter().context, ShareActivity.class);
            intent.putExtra("file", viewHolder.getAdapter().getItem(viewHolder.getAdapterPosition()));
            viewHolder.getAdapter().context.startActivity(intent);
        }
    }
}
