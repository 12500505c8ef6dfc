/*
 * One static slot, so each new picture replaces the previous one.
 */
package com.calrolin.sketchme.Extra;

import android.graphics.Bitmap;

/**
 * Hands the picture to share from the screen that makes it to SaveAndShareActivity.
 */
public class Extra
{
    public static Bitmap screenShotBitmap;
}
