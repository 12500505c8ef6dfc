/*
 * Binds a list of SketchImage models to rows, each row showing the drawable resource id that
 * getImage returns. The view holder looks up the image view once per inflated row, so binding only
 * sets the resource.
 */
package com.calrolin.sketchme.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrolin.sketchme.Model.SketchImage;
import com.calrolin.sketchme.R;

import java.util.List;

public class SketchAdapter extends RecyclerView.Adapter<SketchAdapter.MyViewHolder> {

    private List<SketchImage> sketchImages;

    /**
     * The context argument is not stored; only the list is kept, by reference.
     */
    public SketchAdapter(Context applicationContext, List<SketchImage> sketchImages) {
        this.sketchImages = sketchImages;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sketch_row, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The value from getImage is passed to setImageResource as a drawable resource id.
        holder.img_sketch_image.setImageResource(sketchImages.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return sketchImages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_sketch_image;

        public MyViewHolder(View view) {
            super(view);
            img_sketch_image = (ImageView) view.findViewById(R.id.img_sketch_image);
        }
    }
}
