/*
 * Previews an album image named by the static AlbumActivity.str_share and shares it to Facebook,
 * WhatsApp or a system chooser. onCreate inflates the layout, and initView binds the back arrow
 * and three share buttons to one onClick handler and adds a banner when the device is online. Each
 * click rebuilds an image/png ACTION_SEND intent from the current str_share, so that field must be
 * set, as AlbumAdapter does on tap, before this screen starts. There is no download button and no
 * link text, and back also goes through the random ad roll.
 */
package com.calrolin.sketchme.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calrolin.sketchme.R;
import com.calrolin.sketchme.UtilityAds.UtilityAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ShareonlyActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Back arrow and preview; the preview stays blank when str_share is null.
     */
    ImageView txt_back, img_image_share;
    RelativeLayout relative_google_ads, relative_more, relative_whatsapp, relative_facebook;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.only_share);
        initView();
    }

    private void initView()
    {
        relative_google_ads = (RelativeLayout) findViewById(R.id.relative_google_ads);
        txt_back = (ImageView) findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        relative_more = (RelativeLayout) findViewById(R.id.relative_more);
        relative_whatsapp = (RelativeLayout) findViewById(R.id.relative_whatsapp);
        relative_facebook = (RelativeLayout) findViewById(R.id.relative_facebook);
        img_image_share = (ImageView) findViewById(R.id.img_image_share);

        // The string is parsed as a URI once, at creation, so a later change to str_share does not
        // update the preview.
        if (AlbumActivity.str_share != null)
            img_image_share.setImageURI(Uri.parse(AlbumActivity.str_share));

        relative_more.setOnClickListener(this);
        relative_facebook.setOnClickListener(this);
        relative_whatsapp.setOnClickListener(this);

        if (UtilityAds.isOnline(getApplicationContext()))
            bannerAds();
    }

    @Override
    public void onClick(View v)
    {
        Random r = new Random();
        // adRoll falls in 1 to 6, so interstitials show on a value of 1 or 4, about two clicks in six,
        // including back.
        int adRoll = r.nextInt(6) + 1;

        // A null str_share leaves the stream extra null, so the chosen app receives no image.
        Uri bmpUri = AlbumActivity.str_share == null ? null : Uri.parse(AlbumActivity.str_share);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        shareIntent.setType("image/png");
        switch (v.getId())
        {
            case R.id.txt_back:

                // Unlike the save screen, back here shows an ad only on a roll of 1 or 4, and only
                // when the device is online.
                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }

                finish();

                break;

            case R.id.relative_facebook:

                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }

                // If the Facebook app is absent, startActivity throws and the catch shows a toast
                // instead of crashing; the WhatsApp branch below works the same way.
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ShareonlyActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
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
                    Toast.makeText(ShareonlyActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.relative_more:

                if (adRoll == 1 || adRoll == 4 || adRoll == 7)
                {
                    if (UtilityAds.isOnline(getApplicationContext()))
                        UtilityAds.fullScreen(getApplicationContext());
                }

                // The chooser wraps the same intent, so any app that accepts an image/png send can
                // receive it.
                startActivity(Intent.createChooser(shareIntent, "Share via using"));
                break;

        }


    }

    /**
     * Creates a standard-size banner in code with the UtilityAds unit id and attaches it to the
     * ads container.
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
