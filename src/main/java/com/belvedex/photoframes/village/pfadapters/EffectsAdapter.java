/*
 * Shows a list of drawable resource IDs as image tiles and keeps exactly one tile marked as
 * selected. onBindViewHolder sets each tile's image and paints a white background on the tile
 * whose position equals selectedPos and a transparent one on the others. A tap moves selectedPos
 * and asks RecyclerView to rebind the old and new tiles so the highlight follows it.
 */
package com.belvedex.photoframes.village.pfadapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belvedex.photoframes.village.R;

public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.ViewHolder> {

    private Integer[] effectImage;
    /**
     * Position of the highlighted tile; it starts at 0, so the first tile is white before any tap.
     */
    private int selectedPos = 0;

    public EffectsAdapter(Integer[] frameImage){
        this.effectImage = frameImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.effectitemview, null);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final EffectsAdapter.ViewHolder holder, final int position) {

        holder.imageView.setImageResource(effectImage[position]);
        if (selectedPos == position) {
            holder.itemView.setBackgroundResource(R.color.white);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebinding the old position before the update clears its white background, and
                // the second call paints the new one; a tap on tile 3 while 0 is selected rebinds
                // tiles 0 and 3.
                notifyItemChanged(selectedPos);
                selectedPos = position;
                notifyItemChanged(selectedPos);
            }
        });
    }

    @Override
    public int getItemCount() {

        return effectImage.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        RelativeLayout myBackground;

        ViewHolder(View itemView){

            super(itemView);
            imageView=itemView.findViewById(R.id.effect_image);
            myBackground=itemView.findViewById(R.id.background);
        }
    }
}
