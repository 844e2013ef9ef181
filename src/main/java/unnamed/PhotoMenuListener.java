/*
 * Turns a pick in a photo row's spinner menu into an EventBus MessageEvent that carries the action
 * name and that row's item from its adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * A photo row's menu: the picked entry of R.array.menu_photo is posted with the row's file.
 */
public final class PhotoMenuListener implements AdapterView.OnItemSelectedListener {
    /**
     * Indexed by the spinner position, so position 1 posts RENAME_PHOTO and position 2 posts
     * DELETE_PHOTO.
     */
    public static final String[] ACTIONS = {"SHARE_PHOTO", "RENAME_PHOTO", "DELETE_PHOTO"};
    public final MyPhotoAdapter.ViewHolder holder;

    public PhotoMenuListener(MyPhotoAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter and the row position are read at selection time, so the item posted is the
        // one the holder is bound to now.
        MyPhotoAdapter adapter = (MyPhotoAdapter) holder.getBindingAdapter();
        EventBus.getDefault().post(new MessageEvent(ACTIONS[position], adapter.getItem(holder.getAdapterPosition())));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
