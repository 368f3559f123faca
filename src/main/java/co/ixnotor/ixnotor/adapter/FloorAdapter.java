/*
 * Shows each DataFloorResponse in an item_unit row through ItemUnitViewHolder, whose bind receives
 * the floor and the listener and handles the tap. Floors reuse the unit row's layout and holder.
 * The list is read by reference, so the caller changes it and then notifies the adapter.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemUnitViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.floor.DataFloorResponse;

import java.util.List;

/**
 * Lists floors by name in item_unit rows and reports the tapped floor to the listener.
 */
public class FloorAdapter extends RecyclerView.Adapter<ItemUnitViewHolder> {
    private final OnItemClickListener onItemClickListener;
    private final List<DataFloorResponse> dataFloorResponseList;

    public FloorAdapter(List<DataFloorResponse> dataFloorResponseList, OnItemClickListener onItemClickListener) {
        this.dataFloorResponseList = dataFloorResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit, parent, false);
        return new ItemUnitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemUnitViewHolder holder, int position) {
        try {
            // An error while binding is logged instead of thrown, leaving that row unfilled.
            holder.bind(dataFloorResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so floors the caller adds show after a notify.
        return dataFloorResponseList.size();
    }

    /**
     * Receives the floor of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(DataFloorResponse dataFloorResponse);
    }
}
