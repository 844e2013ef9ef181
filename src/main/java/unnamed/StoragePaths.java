package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where saved photos go: the app's folder in the shared Pictures folder.
 */
public final class StoragePaths {
    /**
     * Made when this class is first used, if missing.
     */
    public static final String saveDirectory = createSaveDirectory();

    private StoragePaths() {
    }

    private static String createSaveDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SketchPhoto");
        directory.mkdirs();
        return directory.getAbsolutePath();
    }
}
