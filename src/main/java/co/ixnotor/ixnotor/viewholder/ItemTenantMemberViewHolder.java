/*
 * Shows one person per row as a name and a phone number joined by " - ", and passes the bound item
 * back when the text is tapped. The holder serves both tenant members and owners listed by tower.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.TenantMemberAdapter;
import co.ixnotor.ixnotor.packageManagement.adapter.TenantByTowerAdapter;
import co.ixnotor.cloud.response.tenantByTower.DataTenantByTowerResponse;
import co.ixnotor.cloud.response.tenantmember.DataTenantMemberResponse;

public class ItemTenantMemberViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTenantMember;

    public ItemTenantMemberViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTenantMember = itemView.findViewById(R.id.tv_tenant_member);
    }

    /**
     * For example, a full name "A" with phone "123" produces "A - 123". String concatenation
     * prints a null field as "null".
     */
    public void bind(DataTenantMemberResponse tenantMember, TenantMemberAdapter.OnItemClickListener listener) {
        tvTenantMember.setText(tenantMember.getFullName() + " - " + tenantMember.getPhone());
        tvTenantMember.setOnClickListener(view -> listener.onItemClick(tenantMember));
    }

    /**
     * Uses the same format, built from the owner name and the mobile phone of the tower entry.
     */
    public void bind(DataTenantByTowerResponse dataUnit, TenantByTowerAdapter.OnItemClickListener listener) {
        tvTenantMember.setText(dataUnit.getOwnerName() + " - " + dataUnit.getMobilePhone());
        tvTenantMember.setOnClickListener(view -> listener.onItemClick(dataUnit));
    }
}
