/*
 * Starts MainActivity and checks that the three sketch rows have drawables, that Save starts
 * SaveAndShareActivity with a screen shot exactly the list's size, and that Album starts
 * AlbumActivity.
 */
package com.calrolin.sketchme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.calrolin.sketchme.Extra.Extra;
import com.calrolin.sketchme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsSketchesThenSaveAndAlbumOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_sketch);
        // getChildCount counts laid-out rows, so all three must fit on the test screen.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++)
            assertNotNull(((ImageView) list.getChildAt(i)).getDrawable());

        ShareTest.click(main, R.id.btn_save);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        // Compared with the list view because onClick sizes the bitmap from it.
        assertEquals(list.getWidth(), Extra.screenShotBitmap.getWidth());
        assertEquals(list.getHeight(), Extra.screenShotBitmap.getHeight());

        // getNextStartedActivity removes what it returns, so the Save intent is already gone and
        // this reads the Album one.
        ShareTest.click(main, R.id.btn_album);
        assertEquals(AlbumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
