/*
 * Drives SaveAndShareActivity and ShareonlyActivity under Robolectric through their buttons.
 * Download must write a JPEG into Sketch_Me without overwriting files or inserting into any
 * content provider, and back must close the screen even with no picture. Facebook and WhatsApp
 * must toast when the app is absent and send an image/png share to that package once it is
 * present, More must open a chooser, and the banner must appear only when online. The @Before
 * method resets the two static fields each test, since they would otherwise carry over. click and
 * shareTo are also used by the other test classes.
 */
package com.calrolin.sketchme.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrolin.sketchme.Extra.Extra;
import com.calrolin.sketchme.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void picture() {
        Extra.screenShotBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Extra.screenShotBitmap.eraseColor(Color.RED);
        AlbumActivity.str_share = null;
    }

    @Test
    public void downloadSavesJpegIntoSketchMe() throws Exception {
        click(Robolectric.setupActivity(SaveAndShareActivity.class), R.id.relative_download);

        File[] files = new File(Environment.getExternalStorageDirectory(), "Sketch_Me").listFiles();
        assertEquals(1, files.length);
        // The name must be Image- plus one to four digits and .jpg, so Image-42.jpg passes and
        // Image-12345.jpg fails.
        assertTrue(files[0].getName().matches("Image-\\d{1,4}\\.jpg"));
        try (FileInputStream in = new FileInputStream(files[0])) {
            // 0xFF then 0xD8 is the JPEG start-of-image marker, so the bytes are JPEG and not just
            // named so.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The toast text must match exactly, the two trailing dots included.
        assertEquals("Successfully save image..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadKeepsEarlierImages() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Sketch_Me");
        dir.mkdirs();
        // Takes every name from Image-0 to Image-9999 with empty files, so the download must find
        // a free name elsewhere; the count of 10001 proves a new file appeared.
        for (int n = 0; n < 10000; n++)
            new File(dir, "Image-" + n + ".jpg").createNewFile();
        click(Robolectric.setupActivity(SaveAndShareActivity.class), R.id.relative_download);

        assertEquals(10001, dir.listFiles().length);
        // Every pre-made file still has length 0, so none was overwritten.
        for (int n = 0; n < 10000; n++)
            assertEquals(0, new File(dir, "Image-" + n + ".jpg").length());
    }

    @Test
    public void backAndDownloadAddNothingToTheGallery() {
        Activity activity = Robolectric.setupActivity(SaveAndShareActivity.class);
        click(activity, R.id.relative_download);
        click(activity, R.id.txt_back);
        // getInsertStatements records ContentResolver inserts, so an empty list means neither
        // click added a row anywhere.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void backClosesEvenWithNoPicture() {
        // Models opening the screen without any earlier Save.
        Extra.screenShotBitmap = null;
        Activity activity = Robolectric.setupActivity(SaveAndShareActivity.class);
        click(activity, R.id.txt_back);
        assertTrue(activity.isFinishing());

        // str_share is null here from the @Before method, so this screen also has no picture.
        activity = Robolectric.setupActivity(ShareonlyActivity.class);
        click(activity, R.id.txt_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookSharesTheImageOrToastsWhenMissing() throws Exception {
        Intent sent = shareTo(SaveAndShareActivity.class, R.id.relative_facebook, "com.facebook.katana", "Facebook doesn't installed");
        // The Facebook send must also carry text ending in this app's package as a details?id=
        // query.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.calrolin.sketchme"));
    }

    @Test
    public void whatsAppSharesTheImageOrToastsWhenMissing() throws Exception {
        shareTo(SaveAndShareActivity.class, R.id.relative_whatsapp, "com.whatsapp", "WhatsApp doesn't installed");
    }

    @Test
    public void moreOpensTheChooser() {
        Activity activity = Robolectric.setupActivity(SaveAndShareActivity.class);
        click(activity, R.id.relative_more);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }

    @Test
    public void bannerOnlyWhenOnline() {
        ViewGroup ads = Robolectric.setupActivity(SaveAndShareActivity.class).findViewById(R.id.relative_google_ads);
        // With Robolectric's default connected network the container gets exactly one AdView.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network UtilityAds.isOnline gives false, and the next screen's container
        // stays empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        ads = Robolectric.setupActivity(ShareonlyActivity.class).findViewById(R.id.relative_google_ads);
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void shareOnlySendsTheAlbumFile() throws Exception {
        // Written outside Sketch_Me, so the preview can only come from the path in str_share.
        File file = new File(Environment.getExternalStorageDirectory(), "Image-7.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Extra.screenShotBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AlbumActivity.str_share = file.getPath();
        ImageView preview = Robolectric.setupActivity(ShareonlyActivity.class).findViewById(R.id.img_image_share);
        // Width 40 shows the preview was decoded from that file.
        assertEquals(40, preview.getDrawable().getIntrinsicWidth());

        Intent sent = shareTo(ShareonlyActivity.class, R.id.relative_whatsapp, "com.whatsapp", "WhatsApp doesn't installed");
        // EXTRA_STREAM must equal Uri.parse of the bare path, and no text may be attached.
        assertEquals(Uri.parse(AlbumActivity.str_share), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Throws NullPointerException when the id is not in the activity's layout, since findViewById
     * then gives null.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Clicks the button with no app in pkg installed, then with one, and returns what it sent. */
    static Intent shareTo(Class<? extends Activity> screen, int button, String pkg, String missing) throws Exception {
        // Makes startActivity throw when nothing resolves the intent, so the first click finds no
        // app and must toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.setupActivity(screen);
        click(activity, button);
        assertEquals(missing, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A made-up activity inside pkg; only its package has to match.
        ComponentName share = new ComponentName(pkg, pkg + ".Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        // Implicit startActivity resolves only to activities whose filter has CATEGORY_DEFAULT, so
        // the filter needs SEND, image/png and that category.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/png");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
        // Now an app resolves, so this click must start the share.
        click(activity, button);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertEquals(pkg, sent.getPackage());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        return sent;
    }
}
