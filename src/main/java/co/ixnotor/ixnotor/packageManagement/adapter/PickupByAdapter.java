/*
 * Shows DataRecipientByResponse options as item_unit rows, reusing the shared ItemUnitViewHolder.
 * Each row is bound through holder.bind with the listener given at construction, so click handling
 * lives in the holder. The list is read directly for both count and binding, and bind errors are
 * only logged.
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
import co.ixnotor.cloud.response.recipientBy.DataRecipientByResponse;

import java.util.List;

public class PickupByAdapter extends RecyclerView.Adapter<ItemUnitViewHolder> {
    /**
     * This listener is shared by all rows and is forwarded to each bind unchanged.
     */
    private final OnItemClickListener onItemClickListener;
    /**
     * The list is kept by reference, so the caller's later edits need a notify call to appear.
     */
    private List<DataRecipientByResponse> dataRecipientByResponseList;
    public PickupByAdapter(List<DataRecipientByResponse> dataRecipientByResponseList, OnItemClickListener onItemClickListener) {
        this.dataRecipientByResponseList = dataRecipientByResponseList;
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
            // If position is outside the list or bind fails, the exception is caught and logged,
            // and the holder keeps its old contents.
            holder.bind(dataRecipientByResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }


    @Override
    public int getItemCount() {
        // A zero-size list shows an empty list.
        return dataRecipientByResponseList.size();
    }
    /**
     * The caller receives the recipient entry the user chose through this callback.
     */
    public interface OnItemClickListener {
        void onItemClick(DataRecipientByResponse dataRecipientByResponse);
    }
}
