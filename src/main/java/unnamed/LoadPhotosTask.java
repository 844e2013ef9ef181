package unnamed;

import com.hd.cartoonphotoeffect.ui.myphoto.MyPhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists the saved PNG photos, newest first, off the main thread and hands them to the gallery
 * screen on the main thread.
 */
public final class LoadPhotosTask implements Runnable {
    public final MyPhotoActivity activity;

    public LoadPhotosTask(MyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File[] files = new File(StoragePaths.saveDirectory).listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));
        List<File> photos = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        activity.runOnUiThread(() -> MyPhotoActivity.onPhotosLoaded(activity, photos));
    }
}
