/*
 * Shows each DataTowerResponse in an item_unit row through ItemUnitViewHolder, the same holder
 * UnitAdapter uses. It calls the holder's bind overload that takes a tower and this class's
 * listener. The list is kept by reference, so counts and binds follow the caller's list as it is
 * whenever RecyclerView asks.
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
import co.ixnotor.cloud.response.tower.DataTowerResponse;

import java.util.List;

/**
 * Lists towers by name in item_unit rows and reports the tapped tower to the listener.
 */
public class TowerAdapter extends RecyclerView.Adapter<ItemUnitViewHolder> {
    /**
     * Passed unchanged to each holder; the adapter never calls it itself.
     */
    private final OnItemClickListener onItemClickListener;
    private final List<DataTowerResponse> dataTowerResponseList;

    public TowerAdapter(List<DataTowerResponse> dataTowerResponseList, OnItemClickListener onItemClickListener) {
        this.dataTowerResponseList = dataTowerResponseList;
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
        // A failure in the lookup or in bind is logged and dropped, and the row keeps what it
        // showed before.
        try {
            holder.bind(dataTowerResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataTowerResponseList.size();
    }

    /**
     * Receives the tower of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(DataTowerResponse dataTowerResponse);
    }
}
