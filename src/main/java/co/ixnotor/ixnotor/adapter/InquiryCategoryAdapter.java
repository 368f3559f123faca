/*
 * Shows inquiry categories in a RecyclerView by inflating an item_category row per entry. The view
 * holder's bind fills each row and wires up the listener, which reports the chosen
 * DataInquiryCategoryResponse back to the caller.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemInquiryCategoryViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirycategory.DataInquiryCategoryResponse;

import java.util.List;

public class InquiryCategoryAdapter extends RecyclerView.Adapter<ItemInquiryCategoryViewHolder> {

    /**
     * Held by reference, so after changing this list the caller must notify the adapter for the
     * rows to update.
     */
    private final List<DataInquiryCategoryResponse> dataInquiryCategoryResponseList;
    private final OnItemClickListener onItemClickListener;

    public InquiryCategoryAdapter(List<DataInquiryCategoryResponse> dataInquiryCategoryResponses,
                                  OnItemClickListener onItemClickListener) {
        this.dataInquiryCategoryResponseList = dataInquiryCategoryResponses;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemInquiryCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ItemInquiryCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemInquiryCategoryViewHolder holder, int position) {
        try {
            // The item and the listener are both handed to the holder, which decides when to call
            // the listener. A failure is logged rather than thrown out of the bind.
            holder.bind(dataInquiryCategoryResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return dataInquiryCategoryResponseList.size();
    }

    public interface OnItemClickListener {
        /**
         * Called with the category behind a tapped row.
         */
        void onItemClick(DataInquiryCategoryResponse dataInquiryCategoryResponse);
    }
}
