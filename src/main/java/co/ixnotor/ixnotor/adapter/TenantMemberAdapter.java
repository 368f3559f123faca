/*
 * Inflates an item_tenant_member row for each ItemTenantMemberViewHolder. On each bind it passes
 * the member at that position, together with the shared listener, to the holder's bind, which
 * decides what the row shows and how a tap reaches the listener. The adapter keeps the caller's
 * list by reference and never edits it.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemTenantMemberViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.tenantmember.DataTenantMemberResponse;

import java.util.List;

/**
 * Lists a unit's tenant members as item_tenant_member rows and reports the tapped member.
 */
public class TenantMemberAdapter extends RecyclerView.Adapter<ItemTenantMemberViewHolder> {
    /**
     * One listener is shared by all rows; the adapter only passes it through to each holder.
     */
    private final OnItemClickListener onItemClickListener;
    private final List<DataTenantMemberResponse> dataTenantMemberResponseList;

    public TenantMemberAdapter(List<DataTenantMemberResponse> dataTenantMemberResponseList, OnItemClickListener onItemClickListener) {
        this.dataTenantMemberResponseList = dataTenantMemberResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ItemTenantMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tenant_member, parent, false);
        return new ItemTenantMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTenantMemberViewHolder holder, int position) {
        // Exceptions from the lookup or from the holder's bind are logged and swallowed. One bad
        // entry then leaves its row showing what it showed before, instead of crashing the list.
        try {
            holder.bind(dataTenantMemberResponseList.get(position), onItemClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataTenantMemberResponseList.size();
    }

    /**
     * Receives the tenant member of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(DataTenantMemberResponse dataTenantMemberResponse);
    }
}
