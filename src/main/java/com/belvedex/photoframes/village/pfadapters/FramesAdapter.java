/*
 * Lists frame drawable resource IDs as tiles with a single selected tile highlighted in white.
 * Each image is loaded through Glide, tied to the given activity's lifecycle, and scaled down to
 * 130 by 100 pixels. A tap stores the tapped position in selectedPos and rebinds the previously
 * and newly selected tiles, so only one tile is white at a time.
 */
package com.belvedex.photoframes.village.pfadapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvedex.photoframes.village.R;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.AdapterViewHolder>{

    private Integer[] frameImage;
    private Activity activity;
    /**
     * Starts at 0, so the first frame is highlighted before the user taps anything.
     */
    private int selectedPos = 0;

    public FramesAdapter(Activity activity,Integer[] frameImage,boolean show) {
        this.activity = activity;
        this.frameImage = frameImage;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frameitemview, null);
        return new AdapterViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder( final AdapterViewHolder holder,final int position) {
        // The override makes Glide decode each frame at 130 by 100 pixels instead of the full
        // resource size, which keeps every thumbnail small in memory.
        Glide.with(activity).load(frameImage[position]).apply(new com.bumptech.glide.request.RequestOptions().override(130, 100)).into(holder.imageView);

        if (selectedPos == position) {
            holder.itemView.setBackgroundResource(R.color.white);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifying the old position before changing selectedPos lets that tile's rebind
                // see a mismatch and turn transparent; the call after the update paints the tapped
                // tile white.
                notifyItemChanged(selectedPos);
                selectedPos = position;
                notifyItemChanged(selectedPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frameImage.length;
    }

    static class AdapterViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        RelativeLayout myBackground;

        AdapterViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.frameitemvieweffect_image);
            myBackground=itemView.findViewById(R.id.frameitemviewmyBackground);
        }
    }
}
