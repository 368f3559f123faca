/*
 * Shows DataLocationPackageResponse items as item_unit rows. All per-row display and click wiring
 * is handed to ItemUnitViewHolder.bind, together with the listener given at construction. The
 * adapter does no formatting of its own: the row count is the list size, and binding failures are
 * logged instead of thrown.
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
import co.ixnotor.cloud.response.locationPackage.DataLocationPackageResponse;

import java.util.List;

public class LocationPackageAdapter extends RecyclerView.Adapter<ItemUnitViewHolder> {
    /**
     * The same listener is passed to every row's bind, and the holder decides when onItemClick
     * fires.
     */
    private final OnItemClickListener onItemClickListener;
    /**
     * The list is held by reference, so the caller must call a notify method after changing it.
     */
    private List<DataLocationPackageResponse> dataLocationPackageResponseList;
    public LocationPackageAdapter(List<DataLocationPackageResponse> dataLocationPackageResponseList, OnItemClickListener onItemClickListener) {
        this.dataLocationPackageResponseList = dataLocationPackageResponseList;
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
            // If bind throws, the error is only logged, and the recycled holder keeps the views of
            // whatever item it showed before.
            holder.bind(dataLocationPackageResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }


    @Override
    public int getItemCount() {
        // The size is read on every call, so it tracks the caller's list; an empty list shows no
        // rows.
        return dataLocationPackageResponseList.size();
    }
    /**
     * Implemented by the screen that owns this list to receive the location item the user picked.
     */
    public interface OnItemClickListener {
        void onItemClick(DataLocationPackageResponse dataLocationPackageResponse);
    }
}
