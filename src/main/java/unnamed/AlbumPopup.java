/*
 * Shows a modal list popup of albums and, when a row is tapped, closes it, reads the album at that
 * row from the adapter's cursor and shows its name in the title view. The "all" album gets a fixed
 * string resource instead of its display name. A hidden title fades in; a visible one only changes
 * its text. The caller's selectedListener is told after the title is updated. The adapter and
 * titleView fields must be set before any row is tapped.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.R;

public class AlbumPopup {
    public CursorAdapter adapter;
    public TextView titleView;
    public AdapterView.OnItemSelectedListener selectedListener;
    public androidx.appcompat.widget.ListPopupWindow popupWindow;

    public AlbumPopup(Context context) {
        this.popupWindow = new androidx.appcompat.widget.ListPopupWindow(context, null, R.attr.listPopupWindowStyle, 0);
        this.popupWindow.setModal(true);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by screen density. For example, at density 2.0 the
        // width is 432 px, the horizontal offset 32 px and the vertical offset -96 px, which lifts
        // the popup up over its anchor.
        this.popupWindow.setContentWidth((int) (216.0f * density));
        this.popupWindow.setHorizontalOffset((int) (16.0f * density));
        this.popupWindow.setVerticalOffset((int) ((-48.0f) * density));
        this.popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is updated before the outside listener runs, so that listener already
                // sees the new album name.
                AlbumPopup.this.selectAlbum(parent.getContext(), position);
                if (AlbumPopup.this.selectedListener != null) {
                    AlbumPopup.this.selectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }

    public final void selectAlbum(Context context, int position) {
        this.popupWindow.dismiss();
        Cursor cursor = this.adapter.getCursor();
        // The adapter's own cursor is moved rather than copied, so anything else reading this
        // cursor sees it at the selected row afterwards.
        cursor.moveToPosition(position);
        AlbumEntity album = AlbumEntity.valueOf(cursor);
        String string = album.isAll() ? context.getString(com.hd.cartoonphotoeffect.R.string.album_name_all) : album.displayName;
        // If the title is already showing, no animation runs and only the text is replaced.
        if (this.titleView.getVisibility() == View.VISIBLE) {
            this.titleView.setText(string);
            return;
        }
        // Setting alpha to 0 before making the view visible stops it flashing at full opacity. It
        // then fades to 1 over the system's long animation time.
        this.titleView.setAlpha(0.0f);
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(string);
        this.titleView.animate().alpha(1.0f).setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime)).start();
    }
}
