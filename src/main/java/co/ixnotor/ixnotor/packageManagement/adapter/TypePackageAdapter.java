/*
 * Shows DataTypePackageResponse entries as item_unit rows through the shared ItemUnitViewHolder.
 * The adapter hands each item and the constructor's listener to holder.bind, leaving display and
 * tap handling to the holder. The row count mirrors the list size, and a failing bind is logged,
 * not thrown.
 */
package co.ixnotor.ixnotor.packageManagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemUnitViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.typePackage.DataTypePackageResponse;

import java.util.List;

public class TypePackageAdapter extends RecyclerView.Adapter<ItemUnitViewHolder> {
    /**
     * The same listener goes to every row, so all taps come back to one handler.
     */
    private final OnItemClickListener onItemClickListener;
    /**
     * The list is held by reference, so changes from the caller need a notify call before they
     * show.
     */
    private List<DataTypePackageResponse> dataTypePackageResponseList;
    public TypePackageAdapter(List<DataTypePackageResponse> dataTypePackageResponseList, OnItemClickListener onItemClickListener) {
        this.dataTypePackageResponseList = dataTypePackageResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_unit, parent, false);
        return new ItemUnitViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemUnitViewHolder holder, final int position) {
        try {
            // If bind throws, only a log entry is written, and the holder keeps the previous
            // item's views.
            holder.bind(dataTypePackageResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }


    @Override
    public int getItemCount() {
        // The size is read each time; an empty list gives zero rows.
        return dataTypePackageResponseList.size();
    }
    /**
     * Implemented by the caller to learn which package type was chosen.
     */
    public interface OnItemClickListener {
        void onItemClick(DataTypePackageResponse dataTypePackageResponse);
    }
}
