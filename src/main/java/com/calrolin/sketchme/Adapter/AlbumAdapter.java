/*
 * Shows album images from a list of path strings and opens the share screen for the tapped one.
 * Glide loads each path into the row's image view with a center crop. A tap stores that path in
 * the static AlbumActivity.str_share before starting ShareonlyActivity, which reads it.
 */
package com.calrolin.sketchme.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calrolin.sketchme.Activity.AlbumActivity;
import com.calrolin.sketchme.Activity.ShareonlyActivity;
import com.calrolin.sketchme.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder>
{
    public Context mContext;
    /**
     * The list is kept by reference, not copied, so outside changes to it need a notify call
     * before they show.
     */
    private ArrayList<String> imagePaths;
    WindowManager windowManager;

    public AlbumAdapter(Context context, ArrayList<String> imagePaths)
    {
        this.imagePaths = imagePaths;
        this.mContext = context;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView img_crearion;
        public MyViewHolder(View view) {
            super(view);

            img_crearion = (ImageView) view.findViewById(R.id.img_crearion);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_album_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The center crop fills the row's image view while keeping the picture's aspect ratio.
        Glide.with(mContext).load(imagePaths.get(position )).centerCrop().into(holder.img_crearion);
        // A tap shares the image, by its path, in ShareonlyActivity.
        holder.img_crearion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the path, and the static field is set
                // before the start because ShareonlyActivity reads it in onCreate.
                AlbumActivity.str_share = imagePaths.get(position);
                mContext.startActivity(new Intent(mContext, ShareonlyActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }


}
