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

import com.hd.cartoonphotoeffect.R;
import com.hd.cartoonphotoeffect.ui.customview.spinner.NoDefaultSpinner;
import com.hd.cartoonphotoeffect.ui.share.ShareActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppSettings;
import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.InterstitialManager;
import unnamed.PhotoMenuListener;
import unnamed.PhotoUtils;

/**
 * Rows for saved photo files show a thumbnail, the name, the last-modified time and a menu
 * spinner. Tapping a row opens ShareActivity.
 */
public class MyPhotoAdapter extends BaseRecyclerAdapter<File>
{
    public Activity activity;
    /**
     * Times are shown as year-month-day and 24-hour hour:minute:second.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public AppSettings settings;
    public ArrayAdapter<String> menuAdapter;

    public MyPhotoAdapter(Activity activity,List list,AppSettings settings){
        super(activity,list);
        this.activity=activity;
        this.settings=settings;
        // One menu adapter built from R.array.menu_photo is shared by every row's spinner.
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,context.getResources().getStringArray(R.array.menu_photo));
        menuAdapter=arrayAdapter;
        menuAdapter.setDropDownViewResource(R.layout.spinner_item);
    }
    @Override
    public BaseRecyclerAdapter<File>.BaseViewHolder createHolder(View view){return new ViewHolder(view);}
    @Override
    public int getItemLayoutId(){return R.layout.item_photo;}
    public class ViewHolder extends BaseRecyclerAdapter<File>.BaseViewHolder{
        @BindView
        public ImageView ivPhoto;
        @BindView
        public NoDefaultSpinner spMenu;
        @BindView
        public TextView tvDate;
        @BindView
        public TextView tvName;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind((Object)this,view);
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Rapid repeated taps are ignored so the share screen is not opened twice.
                    if(PhotoUtils.isFastClick()){
                        return;
                    }
                    // Non-premium users see an interstitial before the share screen
                    if(!settings.isPremium()&&settings.getAdConfig().showInterstitial){
                        // The share screen opens from the callback handed to the interstitial.
                        InterstitialManager.getInstance().show(activity,()->openShareActivity(ViewHolder.this));
                    }else{
                        openShareActivity(ViewHolder.this);
                    }
                }
            });
        }
        @Override
        public void bindItem(Object item){
            File file=(File)item;
            ImageRequest objectRequest=ImageLoader.with(MyPhotoAdapter.this.context).asType(Drawable.class);
            // The model and its isModelSet flag are set together before into() starts the load.
            objectRequest.model=file;
            objectRequest.isModelSet=true;
            objectRequest.into(ivPhoto);
            tvName.setText(file.getName());
            // lastModified is milliseconds since the epoch; a missing file reports 0.
            tvDate.setText("" + dateFormat.format(file.lastModified()));
            spMenu.setAdapter(menuAdapter);
            // This listener fires even when the same menu entry is picked again, so an action can
            // repeat.
            spMenu.setOnItemSelectedEvenIfUnchangedListener(new PhotoMenuListener(this));
        }

        private MyPhotoAdapter getAdapter() {
            return MyPhotoAdapter.this;
        }

        public static void openShareActivity(MyPhotoAdapter.ViewHolder viewHolder) {
            Intent intent = new Intent(viewHolder.getAdapter().context, ShareActivity.class);
            // The row's File goes in the "file" extra.
            intent.putExtra("file", viewHolder.getAdapter().getItem(viewHolder.f()));
            viewHolder.getAdapter().context.startActivity(intent);
        }
    }
}
