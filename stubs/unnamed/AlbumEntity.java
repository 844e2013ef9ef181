// Stand-in for the Matisse picker's album entry: one row of an album cursor (bucket id and name).
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

public class AlbumEntity {
    public String id, displayName;

    public static AlbumEntity valueOf(Cursor cursor) {
        AlbumEntity album = new AlbumEntity();
        album.id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
        album.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
        return album;
    }

    /** True for the album of all images, whose bucket id is -1. */
    public boolean isAll() {
        return "-1".equals(id);
    }
}
