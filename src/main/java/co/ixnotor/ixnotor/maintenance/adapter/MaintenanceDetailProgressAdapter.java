/*
 * Renders a maintenance progress timeline in item_progress rows. Each row shows the entry's
 * creation time, the name of its user and its note. The row at position 0 gets the active circle
 * indicator and every later row gets the inactive one. The stored context supplies those
 * drawables, and the list is held by reference for binding and counting.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemInquiryProgressViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenancedetailprogress.DataMaintenanceDetailProgressResponse;

import java.util.List;

public class MaintenanceDetailProgressAdapter extends RecyclerView.Adapter<ItemInquiryProgressViewHolder> {

    private List<DataMaintenanceDetailProgressResponse> dataMaintenanceDetailProgressResponseList;
    /**
     * Used only to load the indicator drawables, so it must stay valid while rows are bound.
     */
    private Context contexts;


    public MaintenanceDetailProgressAdapter(Context contexts, List<DataMaintenanceDetailProgressResponse> dataMaintenanceDetailProgressResponseList) {
        this.dataMaintenanceDetailProgressResponseList = dataMaintenanceDetailProgressResponseList;
        this.contexts = contexts;
    }

    @Override
    public ItemInquiryProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
        return new ItemInquiryProgressViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(ItemInquiryProgressViewHolder holder, int position) {
        try {
            DataMaintenanceDetailProgressResponse dataMaintenanceDetailProgressResponse = dataMaintenanceDetailProgressResponseList.get(position);

            // Only the first row is marked active, whatever the entry holds. For three entries,
            // row 0 is active and rows 1 and 2 are inactive, so the newest step must be first in
            // the list.
            if (position == 0){
                holder.ivIndicator.setBackground(contexts.getResources().getDrawable(R.drawable.design_circle_active));
            }
            else {
                holder.ivIndicator.setBackground(contexts.getResources().getDrawable(R.drawable.design_circle_deactive));
            }

            // The fields are set in this order. If an entry has no user, the user name is left
            // empty and the time and note are still shown.
            holder.tvTime.setText(dataMaintenanceDetailProgressResponse.getCreatedAt());
            holder.tvUser.setText(dataMaintenanceDetailProgressResponse.getUserResponse() != null
                    ? dataMaintenanceDetailProgressResponse.getUserResponse().getFullName() : "");
            holder.tvMessage.setText(dataMaintenanceDetailProgressResponse.getNote());

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataMaintenanceDetailProgressResponseList.size();
    }
}
