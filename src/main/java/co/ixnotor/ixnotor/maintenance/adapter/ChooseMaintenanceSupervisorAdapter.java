/*
 * Lists supervisor responses in item_supervisior rows. Each holder's bind receives its entry, a
 * shared listener and its position. setFilter replaces the shown list with a copy of a new one and
 * redraws every row, which lets a search narrow the supervisors. The listener's single callback
 * reports a checked state together with the entry and its position in the list currently shown.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderChooseSupervisor;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenancelistspv.DataMaintenanceSupervisiorResponse;

import java.util.ArrayList;
import java.util.List;

public class ChooseMaintenanceSupervisorAdapter extends RecyclerView.Adapter<ViewHolderChooseSupervisor> {

    /**
     * Reassigned by setFilter. Before that it is the caller's list, shared by reference.
     */
    private List<DataMaintenanceSupervisiorResponse> spvList;
    private final OnItemClickListener onItemClickListener;

    public ChooseMaintenanceSupervisorAdapter(List<DataMaintenanceSupervisiorResponse> dataMaintenanceSupervisiorResponseList, OnItemClickListener onItemClickListener) {
        this.spvList = dataMaintenanceSupervisiorResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolderChooseSupervisor onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisior, parent, false);
        return new ViewHolderChooseSupervisor(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderChooseSupervisor holder, int position) {
        try {
            DataMaintenanceSupervisiorResponse spc = spvList.get(position);
            // The position passed here indexes spvList as it is now, so after a filter it refers
            // to the filtered list, not the full one.
            holder.bind(spc, onItemClickListener, position);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return spvList.size();
    }

    /**
     * The copy isolates the adapter from later changes to newList. An empty newList yields zero
     * rows.
     */
    public void setFilter(List<DataMaintenanceSupervisiorResponse> newList) {
        spvList = new ArrayList<>();
        spvList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as view type stops holders, and any check state they show, from moving
     * between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(boolean isChecked, DataMaintenanceSupervisiorResponse dataMaintenanceSupervisiorResponse, int pos);
    }
}
