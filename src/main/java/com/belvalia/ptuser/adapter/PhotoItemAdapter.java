/*
 * Shows up to six picked images as Uri tiles, plus an add tile at the end while fewer than six are
 * present, and reports taps through the onListener callback. getItemCount and onBindViewHolder
 * follow the same rule: while the list holds fewer than six entries, the position equal to its
 * size is the add tile. Adding and deleting are left to the listener, and a new list is passed in
 * through setDataArray.
 */
package com.belvalia.ptuser.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvalia.ptuser.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemAdapter extends RecyclerView.Adapter<PhotoItemAdapter.ViewHolder> {
    private List<Uri> dataArray = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private onListener listener;

    /**
     * Keeps the caller's list reference and redraws every row. The redraw also refreshes the
     * positions captured by the click handlers.
     */
    public void setDataArray(List<Uri> dataArray) {
        this.dataArray = dataArray;
        notifyDataSetChanged();
    }

    public PhotoItemAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // For example, 3 images give 4 items with index 3 as the add tile, 6 images give 6 items
        // and no add tile, and an empty list gives only the add tile.
        if (dataArray.size() < 6) {
            return dataArray.size() + 1;
        } else {
            return dataArray.size();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_item, parent, false);
        PhotoItemAdapter.ViewHolder holder = new PhotoItemAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add tile has no delete button; every image tile has one.
        if (dataArray.size() < 6 && position == dataArray.size()) {
            holder.delete_imageView.setVisibility(View.GONE);
        } else {
            holder.delete_imageView.setVisibility(View.VISIBLE);
        }

        // When the list is full at six, no position equals the size, so every tile loads its
        // image.
        if (dataArray.size() > 0 && position != dataArray.size()) {
            Glide.with(mContext).load(dataArray.get(position)).into(holder.add_imageView);
        } else {
            holder.add_imageView.setImageDrawable(mContext.getDrawable(R.drawable.addbtn));
        }

        holder.delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is captured at bind time. It matches the list only while rows are
                    // rebound after each change.
                    listener.deleteItem(position);
                }
            }
        });
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the add tile reacts to a tap on the tile body; image tiles ignore it.
                if (dataArray.size() < 6 && position == dataArray.size()) {
                    if (dataArray.size() < 6) {
                        if (listener != null) {
                            listener.onListener();
                        }
                    }

                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView add_imageView;
        ImageView delete_imageView;
        View contentView;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            add_imageView = view.findViewById(R.id.add_imageView);
            delete_imageView = view.findViewById(R.id.delete_imageView);
        }
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * onListener is called when the add tile is tapped, and deleteItem is called with the index of
     * the tile whose delete button was tapped.
     */
    public interface onListener {
        public void onListener();

        public void deleteItem(int index);
    }
}
