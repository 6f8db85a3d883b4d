/*
 * Shows a list of Skin items in a RecyclerView, each row inflated from skin_list_item with the
 * skin's title as text and its preview image loaded through Picasso. Each view holder remembers
 * the skin it was last bound to, so a row tap reports that skin to the ClickListener given through
 * setOnClickListener. That listener should be set before rows can be tapped, since the click
 * handler calls it directly.
 */
package com.drarerex.schoolskins.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerex.schoolskins.Models.Skin;
import com.drarerex.schoolskins.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SkinListAdapter extends RecyclerView.Adapter<SkinListAdapter.SkinViewHolder> {
    /**
     * Kept by reference: getItemCount and onBindViewHolder read this list on every call.
     */
    private List<Skin> skins;

    private ClickListener mClickListener;
    public interface ClickListener {
        void onItemClick(Skin skin);
    }

    public SkinListAdapter(List<Skin> skins) {
        this.skins = skins;
    }

    @NonNull
    @Override
    public SkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the item layout's size params apply.
        View view = inflater.inflate(R.layout.skin_list_item, parent, false);
        return new SkinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkinViewHolder holder, int position) {
        holder.bindHolder(skins.get(position));
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    public class SkinViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView imageView;
        /**
         * Overwritten on every bind, so after a holder is recycled a tap reports the skin it now
         * shows, not the one it first showed.
         */
        private Skin skin;

        public SkinViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            imageView = itemView.findViewById(R.id.imageView);

            // Set once per holder at creation rather than per bind; the skin it reports comes from
            // the field above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(skin);
                }
            });


        }


        public void bindHolder(Skin skin) {
            this.skin = skin;
            tvTitle.setText(skin.getTitle());
            // Picasso loads the preview asynchronously and replaces any earlier request for the
            // same ImageView, so a recycled row shows the newly bound skin.
            Picasso.get().load(skin.getPreview()).into(imageView);
        }
    }

    public void setOnClickListener(ClickListener mClickListener){
        this.mClickListener = mClickListener;
    }


}
