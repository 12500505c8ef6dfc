/*
 * Runs the album end to end under Robolectric. The list is empty before any save and has one row
 * after a real download through SaveAndShareActivity. That row's image loads, and tapping it puts
 * the file's path in AlbumActivity.str_share and starts ShareonlyActivity.
 */
package com.calrolin.sketchme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.calrolin.sketchme.Extra.Extra;
import com.calrolin.sketchme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Test
    public void listsSavedImagesAndTapSharesOne() throws Exception {
        RecyclerView list = Robolectric.setupActivity(AlbumActivity.class).findViewById(R.id.recycler_album);
        // Checked before any save in this test, so the list has no rows.
        assertEquals(0, list.getAdapter().getItemCount());

        Extra.screenShotBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ShareTest.click(Robolectric.setupActivity(SaveAndShareActivity.class), R.id.relative_download);
        // Index 0 is the download's file only because it is the sole entry.
        File saved = new File(Environment.getExternalStorageDirectory(), "Sketch_Me").listFiles()[0];

        AlbumActivity album = Robolectric.setupActivity(AlbumActivity.class);
        list = album.findViewById(R.id.recycler_album);
        assertEquals(1, list.getAdapter().getItemCount());
        ImageView row = (ImageView) list.getChildAt(0);
        // The row's image arrives asynchronously, so this polls at most 100 times, sleeping 20 ms
        // and draining the main looper each round, about 2 seconds in all.
        for (int i = 0; i < 100 && row.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(row.getDrawable());

        row.performClick();
        assertEquals(saved.getPath(), AlbumActivity.str_share);
        assertEquals(ShareonlyActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }
}
