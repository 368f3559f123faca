/*
 * Displays category responses as rows in a RecyclerView. Each row is inflated from the
 * item_category layout, and its view holder's bind receives the list entry plus one shared click
 * listener. The adapter keeps the list reference it was given and does not copy it, so
 * getItemCount always reflects that list. Changes made to the list elsewhere appear only after the
 * owner calls a notify method.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemInquiryCategoryViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.categoryMaintenance.DataCategoryMaintenanceResponse;

import java.util.List;

public class ChooseCategoryAdapter extends RecyclerView.Adapter <ItemInquiryCategoryViewHolder>{

    /**
     * Held by reference, so it must not shrink while the RecyclerView still expects the old count,
     * or get(position) below will fail.
     */
    private final List<DataCategoryMaintenanceResponse> dataCategoryMaintenanceResponseList;
    private final OnItemClickListener onItemClickListener;

    public ChooseCategoryAdapter(List<DataCategoryMaintenanceResponse> dataCategoryMaintenanceResponseList, OnItemClickListener onItemClickListener) {
        this.dataCategoryMaintenanceResponseList = dataCategoryMaintenanceResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemInquiryCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ItemInquiryCategoryViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ItemInquiryCategoryViewHolder holder, int position) {
        // Any exception from get or bind is logged and swallowed, so one bad entry leaves its row
        // unfilled instead of crashing the whole list.
        try {
            DataCategoryMaintenanceResponse dataCategoryMaintenanceResponse = dataCategoryMaintenanceResponseList.get(position);
            holder.bind(dataCategoryMaintenanceResponse, onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataCategoryMaintenanceResponseList.size();
    }

    /**
     * Supplied by the caller and only passed through to each holder; when onItemClick fires is
     * decided inside the holder's bind.
     */
    public interface OnItemClickListener {
        void onItemClick(DataCategoryMaintenanceResponse pricelistResponse);
    }
}
