// Stand-in for the Matisse picker's screen: a grid of the images under Pictures and DCIM; the tapped one's Uri is the result.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.PickerMimeType;
import unnamed.PickerSpec;

public class MatisseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PickerSpec spec = PickerSpec.Holder.INSTANCE;
        List<File> files = new ArrayList<>();
        // Finds images by walking the Pictures and DCIM folders, unlike Matisse, which queries the
        // MediaStore and lets the user switch albums.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), spec.mimeTypeSet, files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), spec.mimeTypeSet, files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int cell = getResources().getDisplayMetrics().widthPixels / spec.spanCount;
        GridView grid = new GridView(this);
        grid.setNumColumns(spec.spanCount);
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view != null ? (ImageView) view : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                spec.imageEngine.loadThumbnail(getContext(), (int) (cell * spec.thumbnailScale), image, Uri.fromFile(getItem(position)));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Returns the one tapped image as the intent's data, unlike Matisse, which returns its
            // selection as a list extra that Matisse.obtainResult reads.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files.get(position))));
            finish();
        });
        setContentView(grid);
    }

    /** Adds the files under dir (at any depth) whose decoded type is one of types. */
    static void collect(File dir, Set<PickerMimeType> types, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, types, out);
                continue;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                continue;
            }
            for (PickerMimeType type : types) if (type.mimeType.equals(options.outMimeType)) out.add(file);
        }
    }
}
