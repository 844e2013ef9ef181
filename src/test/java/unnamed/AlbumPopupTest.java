/*
 * Checks that AlbumPopup.selectAlbum puts the chosen album's name into the title view and makes it
 * visible. It uses a two-row in-memory cursor with the bucket columns that AlbumEntity reads, and
 * it sets the popup's adapter and title view directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.MatrixCursor;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumPopupTest {
    @Test
    public void selectAlbumShowsTheChosenAlbumsNameAndAllForTheAllAlbum() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
        MatrixCursor albums = new MatrixCursor(new String[]{"_id", "bucket_id", "bucket_display_name"});
        // Bucket id -1 marks the all-images album, so the name "Everything" is expected to appear
        // as "All".
        albums.addRow(new Object[]{0, "-1", "Everything"});
        albums.addRow(new Object[]{1, "7", "Camera"});
        AlbumPopup popup = new AlbumPopup(context);
        popup.adapter = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, albums, new String[]{"bucket_display_name"}, new int[]{android.R.id.text1}, 0);
        popup.titleView = new TextView(context);
        // The title starts hidden so that the test can see selectAlbum show it.
        popup.titleView.setVisibility(View.GONE);

        popup.selectAlbum(context, 1);
        assertEquals("Camera", popup.titleView.getText().toString());
        assertEquals(View.VISIBLE, popup.titleView.getVisibility());
        popup.selectAlbum(context, 0);
        assertEquals("All", popup.titleView.getText().toString());
    }
}
