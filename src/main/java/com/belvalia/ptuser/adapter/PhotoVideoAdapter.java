/*
 * Backs a media picker grid that works in one of two modes, chosen by selType. In mode 1 it always
 * shows a single tile: an add tile while the list is empty, and otherwise the first entry's video
 * cover with play and delete buttons. In any other mode it shows up to nine photos, plus an add
 * tile at the end while fewer than nine are present. Each photo loads from its local Uri if set,
 * and otherwise from its image URL. Taps are reported through onListener, and a new list is passed
 * in through setDataArray.
 */
package com.belvalia.ptuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.PhotoModel;
import com.belvalia.ptuser.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoVideoAdapter extends RecyclerView.Adapter<PhotoVideoAdapter.ViewHolder> {
    private List<PhotoModel> dataArray = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private onListener listener;
    /**
     * 1 means single-video mode; any other value means photo mode. setSelType redraws the rows
     * because both the item count and the tile content depend on this value.
     */
    int selType = 0;

    public void setSelType(int selType) {
        this.selType = selType;
        notifyDataSetChanged();
    }

    public void setDataArray(List<PhotoModel> dataArray) {
        this.dataArray = dataArray;
        notifyDataSetChanged();
    }

    public PhotoVideoAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // In video mode the count stays at 1 whatever the list size, so only dataArray.get(0) is
        // ever shown.
        if (selType == 1) {
            return 1;
        } else {
            // For example, 4 photos give 5 items with index 4 as the add tile, and 9 photos give 9
            // items with no add tile.
            if (dataArray.size() < 9) {
                return dataArray.size() + 1;
            } else {
                return dataArray.size();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo_video_item, parent, false);
        PhotoVideoAdapter.ViewHolder holder = new PhotoVideoAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (selType == 1) {
            if (dataArray.size() == 0) {
                holder.delete_imageView.setVisibility(View.GONE);
                holder.play_imageView.setVisibility(View.GONE);
                // Clearing cancels any Glide load still pending for this recycled view. Without
                // it, that load could finish later and replace the add drawable.
                Glide.with(mContext).clear(holder.add_imageView);
                holder.add_imageView.setImageDrawable(mContext.getDrawable(R.drawable.addbtn));
            } else {
                holder.delete_imageView.setVisibility(View.VISIBLE);
                holder.play_imageView.setVisibility(View.VISIBLE);
                // In this mode the entry must carry a non-null videoModel.
                VideoModel videoModel = dataArray.get(position).videoModel;
                // A non-empty cover URL is used first, with a placeholder while it loads;
                // otherwise video_thumbnail is loaded.
                if (!TextUtils.isEmpty(videoModel.video_image_url)) {
                    Glide.with(mContext).load(videoModel.video_image_url).placeholder(R.drawable.placeholder).into(holder.add_imageView);
                } else {
                    Glide.with(mContext).load(videoModel.video_thumbnail).into(holder.add_imageView);
                }
            }
        } else {
            holder.play_imageView.setVisibility(View.GONE);
            if (dataArray.size() < 9 && position == dataArray.size()) {
                holder.delete_imageView.setVisibility(View.GONE);
            } else {
                holder.delete_imageView.setVisibility(View.VISIBLE);
            }
            if (dataArray.size() > 0 && position != dataArray.size()) {
                PhotoModel photoModel = dataArray.get(position);
                // A local Uri takes precedence over imageUrl, and only the remote load shows the
                // placeholder.
                if (photoModel.uri != null) {
                    Glide.with(mContext).load(photoModel.uri).into(holder.add_imageView);
                } else {
                    Glide.with(mContext).load(photoModel.imageUrl).placeholder(R.drawable.placeholder).into(holder.add_imageView);
                }
            } else {
                Glide.with(mContext).clear(holder.add_imageView);
                holder.add_imageView.setImageDrawable(mContext.getDrawable(R.drawable.addbtn));
            }
        }

        holder.delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value at bind time. The full redraw in setDataArray keeps it
                    // in step with the list.
                    listener.deleteItem(position);
                }
            }
        });
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the delete button, a tap on the body of any tile calls onListener. It
                // passes no index, so every tile reports the same event.
                if (listener != null) {
                    listener.onListener();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView add_imageView;
        ImageView delete_imageView;
        ImageView play_imageView;
        View contentView;

        public ViewHolder(View view) {
            super(view);
            contentView = view;
            add_imageView = view.findViewById(R.id.add_imageView);
            delete_imageView = view.findViewById(R.id.delete_imageView);
            play_imageView = view.findViewById(R.id.play_imageView);
        }
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        public void onListener();

        public void deleteItem(int index);
    }
}
