/*
 * Lists the user's saved photo files in a vertical RecyclerView, shows an empty-state layout when
 * there are none, and handles delete, rename and share requests that arrive as MessageEvents.
 * initView gets the PremiumManager from the application component, attaches an adapter with an
 * empty list and starts a LoadPhotosTask on a new thread; onPhotosLoaded puts a non-empty result
 * into the adapter and, when ads apply, loads a native ad. renamePhoto renames a file and reloads
 * the list the same way. onDestroy releases the native ad and dismisses a rename dialog that is
 * still open.
 */
package com.hd.cartoonphotoeffect.ui.myphoto;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hd.cartoonphotoeffect.MyApplication;
import com.hd.cartoonphotoeffect.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdUtils;
import unnamed.AppComponentImpl;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.LoadPhotosTask;
import unnamed.MessageEvent;
import unnamed.NativeAdHandle;
import unnamed.PremiumManager;
import unnamed.RenameCancelListener;
import unnamed.RenameConfirmListener;
import unnamed.RenameTextWatcher;
import unnamed.StyledToast;

public class MyPhotoActivity extends BaseActivity
{
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    /**
     * Assigned in initView; it decides premium status and supplies the ad config for this screen
     * and the adapter.
     */
    public PremiumManager settings;
    @BindView(R.id.rvMyGallery)
    public RecyclerView rvMyGallery;
    /**
     * Null until the first ad load; each later load replaces it after destroying the old handle.
     */
    public NativeAdHandle nativeAd;
    /**
     * Holds the most recent rename dialog so onDestroy can dismiss it.
     */
    public AlertDialog renameDialog;
    public MyPhotoAdapter adapter;

    // Shows the loaded photos, or the empty state when there are none
    public static void onPhotosLoaded(final MyPhotoActivity myPhotoActivity, final List list) {
        // These guards keep a late result from touching a destroyed or finishing activity, or a
        // view field that unbind has set to null.
        if (!myPhotoActivity.isDestroyed()) {
            if (!myPhotoActivity.isFinishing()) {
                if (myPhotoActivity.llNoData != null) {
                    // An empty result only reveals the empty state and leaves the adapter's old
                    // items as they are.
                    if (list.size() > 0) {
                        myPhotoActivity.llNoData.setVisibility(View.GONE);
                        final MyPhotoAdapter adapter = myPhotoActivity.adapter;
                        // The adapter takes the caller's list object itself, and the unchecked
                        // cast assumes every element is a File.
                        adapter.items  = (List<File>)list;
                        adapter.notifyDataSetChanged();
                        // A native ad loads only when all three hold: the user is not premium,
                        // AdUtils allows ads, and the config enables native ads.
                        if (!myPhotoActivity.settings.isPremium() && AdUtils.canShowAds() && myPhotoActivity.settings.getAdConfig().showNative) {
                            // A reload after a rename releases the ad it replaces.
                            AdUtils.destroyNativeAd(myPhotoActivity.nativeAd);
                            myPhotoActivity.nativeAd = AdUtils.loadNativeAd(myPhotoActivity, (ViewGroup)myPhotoActivity.findViewById(R.id.layoutNativeAds));
                        }
                    }
                    else {
                        myPhotoActivity.llNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public static void renamePhoto(MyPhotoActivity activity, File file, String newName) {
        // ".png" is always appended, so a new name of "cat" gives "cat.png" whatever the old
        // extension was.
        if (FileUtils.rename(file, newName + ".png")) {
            StyledToast.makeText(activity, activity.getResources().getString(R.string.rename_file_succes), Toast.LENGTH_SHORT).toast.show();
            // On success the whole list is reloaded on a new thread, so rows pick up the new name
            // and their order.
            AppUtils.onFileChanged(activity);
            (new Thread(new LoadPhotosTask(activity))).start();
        } else {
            StyledToast.makeText(activity, activity.getResources().getString(R.string.rename_file_fail), Toast.LENGTH_SHORT).toast.show();
        }

    }
    @Override
    public void initView(Bundle bundle){
        // Must run before the adapter is built, since the adapter receives this same
        // PremiumManager.
        settings=((AppComponentImpl) MyApplication.instance.appComponent).premiumManagerProvider.get();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // The adapter starts empty, so the list shows nothing until the background load delivers
        // files.
        adapter=new MyPhotoAdapter(this,new ArrayList(),settings);
        rvMyGallery.setLayoutManager(linearLayoutManager);
        rvMyGallery.setAdapter(adapter);
        // The file scan runs off the UI thread and the screen stays responsive while it works.
        new Thread(new LoadPhotosTask(this)).start();
    }
    @Override
    public void onMessageEvent(MessageEvent event) {
        if(event.action.equals("DELETE_PHOTO")){
            File file=(File)event.data;
            MyPhotoAdapter myPhotoAdapter=adapter;
            // The position is read before the delete and removal, because notifyItemRemoved needs
            // the row's old index.
            int index=myPhotoAdapter.items.indexOf(file);
            boolean deleted=FileUtils.delete(file);
            // The row goes only with its file, so a failed delete leaves the list as it was.
            if(deleted){
                myPhotoAdapter.items.remove(file);
                myPhotoAdapter.notifyItemRemoved(index);
                StyledToast.makeText(this,getResources().getString(R.string.delete_file_succes),Toast.LENGTH_SHORT).toast.show();
                AppUtils.onFileChanged(this);
                LinearLayout linearLayout;
                // After a removal the empty state shows again only when no rows remain.
                if(adapter.getItemCount()>0){
                    linearLayout=llNoData;
                    linearLayout.setVisibility(View.GONE);
                }else{
                    linearLayout=llNoData;
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }else{
                StyledToast.makeText(this,getResources().getString(R.string.delete_file_fail),Toast.LENGTH_SHORT).toast.show();
            }
        }else if(event.action.equals("RENAME_PHOTO")){
            File file=(File)event.data;
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            View inflate=LayoutInflater.from(this).inflate(R.layout.dialog_rename,null);
            TextInputEditText textInputEditText=(TextInputEditText)inflate.findViewById(R.id.edtName);
            // The field starts with the name minus its extension, and the cursor sits at the end
            // of that text.
            String fileName=FileUtils.getFileNameNoExtension(file);
            textInputEditText.setText(fileName);
            textInputEditText.setSelection(fileName.length());
            textInputEditText.addTextChangedListener(new RenameTextWatcher(this,textInputEditText));
            builder.setPositiveButton(getResources().getString(R.string.rename),new RenameConfirmListener(this,textInputEditText,fileName,file));
            builder.setNegativeButton(getResources().getString(R.string.no),new RenameCancelListener(this));
            renameDialog=builder.create();
            // Attach the custom layout as the dialog's content view
            renameDialog.setView(inflate);
            // A dialog shown by a finishing activity could outlive its window, so it is only
            // created and stored in that case.
            if(!isFinishing()){
                renameDialog.show();
                // An unshown dialog has no buttons yet.
                renameDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE);
                renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE);
            }
        }else if(event.action.equals("SHARE_PHOTO")){
            // Sharing needs no list update, because the file stays unchanged.
            AppUtils.shareFile(this,(File) event.data);
        }
    }
    @Override
    public int getLayoutId(){return R.layout.activity_my_photo;}
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Runs on every destroy, including when no ad was ever loaded and the field is still null.
        AdUtils.destroyNativeAd(nativeAd);
        AlertDialog dialog=renameDialog;
        // An open dialog is dismissed so its window does not outlive the activity.
        if(dialog!=null&&dialog.isShowing()){
            renameDialog.dismiss();
        }
    }
    @OnClick(R.id.ivBackMyGallery)
    public void onViewClick(View view){
        // The back image is the only view bound to this handler, so a matching id just closes the
        // screen.
        if(view.getId()==R.id.ivBackMyGallery){
            finish();
        }
    }

}
