/*
 * Runs two small pieces on Robolectric's Android framework: the WorkTag insertion adapter writing
 * into an in-memory SQLite table, and the loader that reads the device's ANDROID_ID from secure
 * settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsAndroidTest {

    @Test
    public void workTagIsInsertedOnce() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The composite primary key on (tag, work_spec_id) is what makes a second insert of the
        // same pair fail.
        db.execSQL("CREATE TABLE WorkTag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
        WorkTagDaoImpl dao = new WorkTagDaoImpl(new RoomDatabase(db));
        assertEquals(1, dao.__insertionAdapterOfWorkTag.insert(new WorkTag("upload", "spec-1")));
        // The duplicate is reported as -1 and no second row is written, as the row count confirms.
        assertEquals(-1, dao.__insertionAdapterOfWorkTag.insert(new WorkTag("upload", "spec-1")));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "WorkTag"));
    }

    @Test
    public void androidIdLoaderReturnsTheDeviceId() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "4f3c2b1a");
        xk3 result = (xk3) new AndroidIdLoader(new wk3(context)).apply(new IllegalStateException());
        assertEquals("4f3c2b1a", result.androidId);
    }
}
