// Stand-in for the Matisse picker's album entry: one row of an album cursor (bucket id and name).
package unnamed;

import android.database.Cursor;

public class AlbumEntity {
    public String id, e;

    public static AlbumEntity b(Cursor cursor) {
        AlbumEntity album = new AlbumEntity();
        album.id = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
        album.e = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
        return album;
    }

    /** True for the album of all images, whose bucket id is -1. */
    public boolean a() {
        return "-1".equals(id);
    }
}
