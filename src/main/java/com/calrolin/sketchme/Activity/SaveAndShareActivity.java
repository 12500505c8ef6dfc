/*
 * Shows the screenshot bitmap held in the static Extra.screenShotBitmap and lets the user save it
 * as a JPEG or share it. onCreate inflates the layout, and initView wires every button to the
 * single onClick handler, which builds one ACTION_SEND intent and then branches on the clicked
 * view's id. Saving and sharing both read that static bitmap, so it must be set before this screen
 * opens. Full-screen ads come from UtilityAds, on back whenever the device is online and on the
 * other buttons by a random roll.
 */
package com.calrolin.sketchme.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calrolin.sketchme.Extra.Extra;
import com.calrolin.sketchme.R;
import com.calrolin.sketchme.UtilityAds.UtilityAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class SaveAndShareActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Back arrow and preview image; the preview stays empty when no screenshot bitmap exists.
     */
    ImageView txt_back, img_image_share;
    /**
     * Banner container plus the four action buttons, each using this activity as its click
     * listener.
     */
    RelativeLayout relative_google_ads, relative_download, relative_more, relative_whatsapp, relative_facebook;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_and_share_layout);
        initView();
    }

    private void initView()
    {
        relative_google_ads = (RelativeLayout) findViewById(R.id.relative_google_ads);
        txt_back = (ImageView) findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        relative_download = (RelativeLayout) findViewById(R.id.relative_download);
        relative_more = (RelativeLayout) findViewById(R.id.relative_more);
        relative_whatsapp = (RelativeLayout) findViewById(R.id.relative_whatsapp);
        relative_facebook = (RelativeLayout) findViewById(R.id.relative_facebook);
        img_image_share = (ImageView) findViewById(R.id.img_image_share);

        if (Extra.screenShotBitmap != null)
            img_image_share.setImageBitmap(Extra.screenShotBitmap);

        relative_more.setOnClickListener(this);
        relative_facebook.setOnClickListener(this);
        relative_whatsapp.setOnClickListener(this);
        relative_download.setOnClickListener(this);

        // The banner is requested once, at creation, and only if the device is online at that
        // moment.
        if (UtilityAds.isOnline(getApplicationContext()))
            bannerAds();
    }

    /**
     * One handler serves every button; the share intent is built on each click, even for back and
     * download, but only the share branches send it.
     */
    @Override
    public void onClick(View v) {

        Random r = new Random();
        // A roll from 1 to 6; the ad branches below fire on 1 or 4, about one click in three.
        int adRoll = r.nextInt(6) + 1;

        // A share click first inserts the bitmap into the MediaStore image collection, and the
        // returned URI string, if any, becomes the shared stream.
        String pathofBmp = null;
        // Back and download skip the MediaStore insert, so they add no gallery entry.
        if (v.getId() != R.id.txt_back && v.getId() != R.id.relative_download)
            pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(), Extra.screenShotBitmap, "title", null);
        Uri bmpUri = pathofBmp == null ? null : Uri.parse(pathofBmp);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the insert returned no URI, the stream extra is null and the target app receives no
        // image.
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
        switch (v.getId()) {

            case R.id.txt_back:

                // Back shows a full-screen ad whenever the device is online, with no roll, then
                // closes the screen.
                if (UtilityAds.isOnline(getApplicationContext()))
                    UtilityAds.fullScreen(getApplicationContext());

                finish();

                break;

            case R.id.relative_facebook:

                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }

                // setPackage limits the intent to one app; if that app is absent, startActivity
                // throws ActivityNotFoundException and the catch shows a toast instead of
                // crashing.
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(SaveAndShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.relative_whatsapp:

                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }

                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(SaveAndShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.relative_more:

                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }

                startActivity(Intent.createChooser(shareIntent, "Share via using"));
                break;

            case R.id.relative_download:

                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }


                // Files go to a Sketch_Me folder at the external storage root; mkdirs creates it
                // when missing, and its result is not checked, so an existing folder is fine.
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Sketch_Me/");

                myDir.mkdirs();
                Random generator = new Random();
                int n = 10000;
                // The name is "Image-" plus 0 to 9999, e.g. "Image-4821.jpg"; on a collision the
                // next free number is taken, so no older file is replaced.
                n = generator.nextInt(n);
                String fname = "Image-" + n + ".jpg";
                File file = new File(myDir, fname);

                // Example: if Image-4821.jpg and Image-4822.jpg exist, the loop settles on
                // Image-4823.jpg, so n can pass 9999.
                while (file.exists())
                    file = new File(myDir, "Image-" + (++n) + ".jpg");

                try {
                    // Any failure here, including a null bitmap or a folder that cannot be
                    // written, drops into the catch and shows the failure toast.
                    FileOutputStream out = new FileOutputStream(file);

                    // Written as JPEG at quality 90 out of 100, matching the .jpg name.
                    Extra.screenShotBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();

                    Toast.makeText(SaveAndShareActivity.this,"Successfully save image..",Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SaveAndShareActivity.this,"Failed to save image..",Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }

    /**
     * Builds the banner in code with the standard banner size and the UtilityAds unit id, loads a
     * default request and adds the view to its container.
     */
    private void bannerAds() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(UtilityAds.str_banner_units);
        adView.setAdSize(AdSize.BANNER);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        relative_google_ads.addView(adView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
