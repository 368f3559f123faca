/*
 * Shows maintenance staff in item_staff rows. Each row is bound with the context, its entry, a
 * two-callback listener and its position, one callback for the checkbox and one for choosing a
 * leader. setFilter swaps in a copied list and redraws everything, so a search can narrow the
 * visible staff. Positions passed to the listener index the list currently shown, which may be the
 * filtered one.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderChooseStaff;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenanceliststaff.DataMaintenanceStaffResponse;

import java.util.ArrayList;
import java.util.List;

public class ChooseMaintenanceStaffAdapter extends RecyclerView.Adapter <ViewHolderChooseStaff> {

    private Context context;
    /**
     * Not final because setFilter replaces it. Until the first setFilter call it is the caller's
     * own list.
     */
    private List<DataMaintenanceStaffResponse> staffList;
    private final OnItemClickListener onItemClickListener;

    public ChooseMaintenanceStaffAdapter(Context context, List<DataMaintenanceStaffResponse> dataCategoryMaintenanceResponseList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.staffList = dataCategoryMaintenanceResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolderChooseStaff onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff, parent, false);
        return new ViewHolderChooseStaff(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderChooseStaff holder, int position) {
        try {
            DataMaintenanceStaffResponse dataCategoryMaintenanceResponseList = staffList.get(position);
            // position is the index in the current list. After filtering, index 0 is the first
            // match, not the first entry of the full list.
            holder.bind(context, dataCategoryMaintenanceResponseList, onItemClickListener, position);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    /**
     * Copies newList into a new ArrayList, so later edits to newList do not reach the adapter.
     * Then all rows are redrawn, because notifyDataSetChanged gives no finer change information.
     */
    public void setFilter(List<DataMaintenanceStaffResponse> newList){
        staffList = new ArrayList<>();
        staffList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position keeps holders, including their checkbox state, from being
     * recycled into other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(boolean isChecked, DataMaintenanceStaffResponse dataMaintenanceStaffResponse, int pos);

        /**
         * Hands over the row's checkbox and leader views so the handler can change their state
         * directly.
         */
        void onItemLeaderClick(DataMaintenanceStaffResponse dataMaintenanceStaffResponse, CheckBox cbSelect, ImageView ivLeader, TextView tvLeader, int pos);
    }
}
