/*
 * Shows DataTenantByTowerResponse entries as item_tenant_member rows, using
 * ItemTenantMemberViewHolder instead of the unit holder the sibling adapters use. Each row is
 * bound by holder.bind, which also receives the listener passed to the constructor, so the adapter
 * only maps positions to items. Binding errors are logged and do not stop the list.
 */
package co.ixnotor.ixnotor.packageManagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemTenantMemberViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.tenantByTower.DataTenantByTowerResponse;

import java.util.List;

public class TenantByTowerAdapter  extends RecyclerView.Adapter<ItemTenantMemberViewHolder> {
    /**
     * One listener instance is forwarded to every row's bind, and the holder decides when it
     * fires.
     */
    private final OnItemClickListener onItemClickListener;
    /**
     * The list is kept by reference, so the caller's updates take effect only after a notify call.
     */
    private List<DataTenantByTowerResponse> dataTenantByTowerResponseList;
    public TenantByTowerAdapter(List<DataTenantByTowerResponse> dataTenantByTowerResponseList, OnItemClickListener onItemClickListener) {
        this.dataTenantByTowerResponseList = dataTenantByTowerResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemTenantMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This uses the tenant-member layout, and it must match the views that
        // ItemTenantMemberViewHolder looks up.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tenant_member, parent, false);
        return new ItemTenantMemberViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemTenantMemberViewHolder holder, final int position) {
        try {
            // An exception from bind or from an out-of-range position is logged, and the recycled
            // row shows its previous tenant.
            holder.bind(dataTenantByTowerResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list size, so an empty list shows no rows.
        return dataTenantByTowerResponseList.size();
    }
    /**
     * Delivers the tenant entry that was tapped back to the screen that owns the list.
     */
    public interface OnItemClickListener {
        void onItemClick(DataTenantByTowerResponse dataTenantByTowerResponse);
    }
}
