// Stand-in for the Matisse picker's Glide image engine: loads the grid's thumbnails.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PickerImageEngine {
    public void loadThumbnail(Context context, int size, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).apply(new RequestOptions().override(size, size).centerCrop()).into(imageView);
    }
}
