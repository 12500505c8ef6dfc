/*
 * Shows three fixed drawable sketches through SketchAdapter and routes both buttons to onClick.
 * Save draws the list into a bitmap the size of the list view, stores it in Extra.screenShotBitmap
 * and only then starts SaveAndShareActivity, which reads it from there; Album just starts
 * AlbumActivity.
 */
package com.calrolin.sketchme.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrolin.sketchme.Adapter.SketchAdapter;
import com.calrolin.sketchme.Extra.Extra;
import com.calrolin.sketchme.Model.SketchImage;
import com.calrolin.sketchme.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: shows the sketch list; Save hands a screen shot of it to SaveAndShareActivity,
 * Album opens AlbumActivity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Kept as a field so onClick can size and draw it.
     */
    RecyclerView recycler_sketch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<SketchImage> sketchImages = new ArrayList<>();
        sketchImages.add(new SketchImage(R.drawable.sketch_1));
        sketchImages.add(new SketchImage(R.drawable.sketch_2));
        sketchImages.add(new SketchImage(R.drawable.sketch_3));

        recycler_sketch = (RecyclerView) findViewById(R.id.recycler_sketch);
        recycler_sketch.setLayoutManager(new LinearLayoutManager(this));
        recycler_sketch.setAdapter(new SketchAdapter(getApplicationContext(), sketchImages));

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Uses the view's laid-out size; before layout both are 0, and createBitmap throws
                // IllegalArgumentException for a zero dimension.
                Bitmap bitmap = Bitmap.createBitmap(recycler_sketch.getWidth(), recycler_sketch.getHeight(), Bitmap.Config.ARGB_8888);
                // Captures only the rows currently laid out, not rows scrolled out of view.
                recycler_sketch.draw(new Canvas(bitmap));
                Extra.screenShotBitmap = bitmap;
                startActivity(new Intent(this, SaveAndShareActivity.class));
                break;

            case R.id.btn_album:
                startActivity(new Intent(this, AlbumActivity.class));
                break;
        }
    }
}
