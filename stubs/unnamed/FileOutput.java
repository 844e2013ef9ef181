// Stand-in for the GL image-processing library's file output: writes the last frame it received as PNG.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileOutput extends ImageInput {
    public final Context context;

    /** The flags and the location are not needed here: writeToFile names the file. */
    public FileOutput(Context context, boolean flag, String location, boolean flag2) {
        this.context = context;
    }

    public void writeToFile(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
