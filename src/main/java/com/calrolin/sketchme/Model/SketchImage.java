/*
 * The id is set once in the constructor and only read afterwards.
 */
package com.calrolin.sketchme.Model;

/**
 * One row of the sketch list: a drawable resource id.
 */
public class SketchImage
{
    private int image;

    public SketchImage(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
