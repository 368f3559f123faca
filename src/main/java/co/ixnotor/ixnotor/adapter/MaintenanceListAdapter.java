/*
 * Binds a list of maintenance work orders into item_maintenance_list cards and opens
 * MaintenanceDetailActivity when a card is tapped. onBindViewHolder sets the click listener first,
 * then the work order number, location, category and asset names, a status badge, three attribute
 * icons and the formatted schedule date. Every row sends the maintenanceType given to the
 * constructor in its intent, along with the row's own id. Any exception is logged and ends the
 * bind, leaving the views after it as the recycled view had them.
 */
package co.ixnotor.ixnotor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MaintenanceDetailActivity;
import co.ixnotor.ixnotor.viewholder.ItemMaintenanceViewHolder;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.listmaintenance.DataListMaintenanceResponse;

import java.util.List;

public class MaintenanceListAdapter extends RecyclerView.Adapter<ItemMaintenanceViewHolder> {

    private final List<DataListMaintenanceResponse> dataListMaintenanceResponseList;
    private final Context contexts;
    /**
     * Passed unchanged as the "maintenanceType" extra for every row this adapter binds.
     */
    private final String maintenanceType;

    public MaintenanceListAdapter(Context contexts, String maintenanceType, List<DataListMaintenanceResponse> dataListMaintenanceResponseList) {
        this.dataListMaintenanceResponseList = dataListMaintenanceResponseList;
        this.maintenanceType = maintenanceType;
        this.contexts = contexts;
    }

    @NonNull
    @Override
    public ItemMaintenanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintenance_list, parent, false);
        return new ItemMaintenanceViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemMaintenanceViewHolder holder, int position) {
        try {
            new IxnotorPreference(contexts);
            DataListMaintenanceResponse dataListMaintenanceResponse = dataListMaintenanceResponseList.get(position);

            // Each row sends its own id, but every row sends the same maintenanceType from the
            // constructor. It is set first, so a field below that throws cannot leave a recycled
            // row opening the previous row's work order.
            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(contexts, MaintenanceDetailActivity.class);
                // The id is read when the card is tapped, from the row captured at bind time.
                intent.putExtra("maintenanceId", dataListMaintenanceResponse.getId());
                intent.putExtra("formPage", "MAINTENANCE_LIST");
                intent.putExtra("maintenanceType", maintenanceType);
                contexts.startActivity(intent);
            });

            holder.tvWoNumber.setText(dataListMaintenanceResponse.getWoNumber());
            // The location goes into tvTower; tvUnit is not touched here, so it keeps its layout
            // or recycled state.
            holder.tvTower.setText(dataListMaintenanceResponse.getLocation());
            // Example: category "A" and asset "B" give "A - B"; a null name appears as "null"
            // through Java string concatenation.
            holder.tvInquiryName.setText(dataListMaintenanceResponse.getCategoryName() + " - " + dataListMaintenanceResponse.getAssetName());
            String status = dataListMaintenanceResponse.getStatus();
            // Statuses other than these five hide tvStatus, so a recycled view does not keep the
            // previous row's badge. A null status throws and ends binding through the catch.
            holder.tvStatus.setVisibility(View.VISIBLE);
            switch (status) {
                case "new":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_new);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusNew));
                    // The badge text is the raw status, the same string the case matched.
                    holder.tvStatus.setText(dataListMaintenanceResponse.getStatus());
                    break;
                case "received":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_receive);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusReceive));
                    holder.tvStatus.setText(dataListMaintenanceResponse.getStatus());
                    break;
                case "in-progress":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusInProgress));
                    holder.tvStatus.setText(dataListMaintenanceResponse.getStatus());
                    break;
                case "completed":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusComplete));
                    holder.tvStatus.setText(dataListMaintenanceResponse.getStatus());
                    break;
                case "cancelled":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusCancel));
                    holder.tvStatus.setText(dataListMaintenanceResponse.getStatus());
                    break;
                default:
                    holder.tvStatus.setVisibility(View.GONE);
                    break;
            }

            // Here "0" hides the icon and any other value shows it, the opposite sense of the
            // inquiry adapters; for example "1" for assigned staff shows ivAtrNoStaff. A null
            // value throws on equals, so the catch skips the remaining icons and the date.
            if (dataListMaintenanceResponse.getAttrIsAssignedStaff().equals("0")) {
                holder.ivAtrNoStaff.setVisibility(View.GONE);
            } else {
                holder.ivAtrNoStaff.setVisibility(View.VISIBLE);
            }

            // Same rule: finish-work "0" hides ivAtrWorkDone, and any other non-null value shows
            // it.
            if (dataListMaintenanceResponse.getAttrIsFinishWork().equals("0")) {
                holder.ivAtrWorkDone.setVisibility(View.GONE);
            } else {
                holder.ivAtrWorkDone.setVisibility(View.VISIBLE);
            }

            // Same rule for approve-work, which drives ivAtrApprovedTenant.
            if (dataListMaintenanceResponse.getAttrIsApproveWork().equals("0")) {
                holder.ivAtrApprovedTenant.setVisibility(View.GONE);
            }  else {
                holder.ivAtrApprovedTenant.setVisibility(View.VISIBLE);
            }

            // The date is formatted without a null check. If this throws, the schedule keeps its
            // old text.
            holder.tvSchedule.setText(IxnotorFunction.changeFormatDateMaintenanceList(dataListMaintenanceResponse.getScheduleDate()));

        } catch (Exception e) {
            // Logged only; the click listener set earlier stays in place for this row.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Read from the same list onBindViewHolder indexes, so positions stay within its bounds.
        return dataListMaintenanceResponseList.size();
    }

}
