/*
 * Reads every entry of the Sketch_Me folder at the root of external storage as an absolute path
 * and shows the paths through AlbumAdapter in a vertical list, built once in onCreate.
 */
package com.calrolin.sketchme.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calrolin.sketchme.Adapter.AlbumAdapter;
import com.calrolin.sketchme.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the images that SaveAndShareActivity saved into Sketch_Me; tapping one shares it in
 * ShareonlyActivity, whose image is the path in str_share.
 */
public class AlbumActivity extends AppCompatActivity
{
    /**
     * Static, so it keeps the last path chosen after this screen closes, until the next tap
     * replaces it.
     */
    public static String str_share;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        ArrayList<String> imageList = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, as before the first save, which
        // leaves the list empty; the entries are not filtered by name or type.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Sketch_Me").listFiles();
        if (files != null)
            for (File file : files)
                imageList.add(file.getAbsolutePath());

        RecyclerView recycler_album = (RecyclerView) findViewById(R.id.recycler_album);
        recycler_album.setLayoutManager(new LinearLayoutManager(this));
        recycler_album.setAdapter(new AlbumAdapter(this, imageList));
    }
}
