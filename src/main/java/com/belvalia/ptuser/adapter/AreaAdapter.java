/*
 * Shows one level of a region hierarchy as a RecyclerView list of names and reports taps by
 * position. The caller swaps in a list with setDataArray. onBindViewHolder reads the shared
 * DataSource selType to decide which model class the list holds, so selType and the list contents
 * must match whenever rows are bound. Taps go to the single listener set with setListener.
 */
package com.belvalia.ptuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.ainfo.AreaModel;
import com.belvalia.ptuser.model.ainfo.CityModel;
import com.belvalia.ptuser.model.ainfo.ProvinceModel;
import com.belvalia.ptuser.model.ainfo.TownModel;
import com.belvalia.ptuser.model.ainfo.VillageModel;
import com.belvalia.ptuser.networking.DataSource;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void selItem(int position);
    }

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Raw list whose element type depends on DataSource selType; setDataArray replaces it with the
     * caller's list rather than copying it.
     */
    private List dataArray = new ArrayList();

    public AreaAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list directly and redraws every row, so later changes to that list show
     * on the next bind. A null list would make getItemCount throw.
     */
    public void setDataArray(List dataArray) {
        this.dataArray = dataArray;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_area, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // selType picks the cast: 0 province, 1 city, 2 area, 3 town, 4 village. For example,
        // selType 2 casts each element to AreaModel. An element of another class throws
        // ClassCastException, and any other selType value leaves the row's previous text in place.
        if (DataSource.getInstance().selType == 0) {
            ProvinceModel provinceModel = (ProvinceModel) dataArray.get(position);
            holder.name_textView.setText(provinceModel.getName());
        } else if (DataSource.getInstance().selType == 1) {
            CityModel cityModel = (CityModel)dataArray.get(position);
            holder.name_textView.setText(cityModel.getName());
        } else if (DataSource.getInstance().selType == 2) {
            AreaModel areaModel = (AreaModel)dataArray.get(position);
            holder.name_textView.setText(areaModel.getName());
        } else if (DataSource.getInstance().selType == 3) {
            TownModel townModel =  (TownModel)dataArray.get(position);
            holder.name_textView.setText(townModel.getName());
        } else if (DataSource.getInstance().selType == 4) {
            VillageModel villageModel = (VillageModel)dataArray.get(position);
            holder.name_textView.setText(villageModel.getName());
        }
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, not the model itself.
                    listener.selItem(position);
                }
            }
        });
    }

    /**
     * Holds the row root, used as the tap target, and its single name label.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View contentView;
        TextView name_textView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            name_textView = itemView.findViewById(R.id.name_textView);
        }

    }

}
