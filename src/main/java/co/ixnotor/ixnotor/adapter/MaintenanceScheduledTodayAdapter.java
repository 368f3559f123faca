/*
 * Binds today's scheduled maintenance work orders into item_maintenance_list cards and opens
 * MaintenanceDetailActivity when a card is tapped. Each bind fills the text, status badge, three
 * attribute icons and the formatted schedule date, and sets the click listener last. The
 * maintenance type sent to the detail screen comes from each row's own work order type, while
 * formPage is "MAINTENANCE_LIST" as in MaintenanceListAdapter. When binding throws, the catch
 * clears the listener, so a failed row cannot open the work order of the row its view showed
 * before.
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
import co.ixnotor.cloud.response.maintenancescheduletoday.DataMaintenanceScheduledTodayResponse;

import java.util.List;

public class MaintenanceScheduledTodayAdapter extends RecyclerView.Adapter<ItemMaintenanceViewHolder> {

    /**
     * Rows in display order; the reference is kept as given, so the caller's later changes show on
     * the next bind once the adapter is notified.
     */
    private final List<DataMaintenanceScheduledTodayResponse> dataMaintenanceScheduledTodayResponseList;
    private final Context contexts;

    public MaintenanceScheduledTodayAdapter(Context contexts, List<DataMaintenanceScheduledTodayResponse> dataMaintenanceScheduledTodayResponseList) {
        this.dataMaintenanceScheduledTodayResponseList = dataMaintenanceScheduledTodayResponseList;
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
            DataMaintenanceScheduledTodayResponse dataMaintenanceScheduledTodayResponse = dataMaintenanceScheduledTodayResponseList.get(position);

            holder.tvWoNumber.setText(dataMaintenanceScheduledTodayResponse.getWoNumber());
            // The location goes into tvTower; tvUnit is not touched here, so it keeps its layout
            // or recycled state.
            holder.tvTower.setText(dataMaintenanceScheduledTodayResponse.getLocation());
            // Example: category "A" and asset "B" give "A - B"; a null name appears as "null"
            // through Java string concatenation.
            holder.tvInquiryName.setText(dataMaintenanceScheduledTodayResponse.getCategoryName() + " - " + dataMaintenanceScheduledTodayResponse.getAssetName());
            String status = dataMaintenanceScheduledTodayResponse.getStatus();
            // Statuses other than these five hide tvStatus, so a recycled view does not keep the
            // previous row's badge. A null status throws and ends binding through the catch.
            holder.tvStatus.setVisibility(View.VISIBLE);
            switch (status) {
                case "new":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_new);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusNew));
                    // The badge text is the raw status, the same string the case matched.
                    holder.tvStatus.setText(dataMaintenanceScheduledTodayResponse.getStatus());
                    break;
                case "received":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_receive);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusReceive));
                    holder.tvStatus.setText(dataMaintenanceScheduledTodayResponse.getStatus());
                    break;
                case "in-progress":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusInProgress));
                    holder.tvStatus.setText(dataMaintenanceScheduledTodayResponse.getStatus());
                    break;
                case "completed":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusComplete));
                    holder.tvStatus.setText(dataMaintenanceScheduledTodayResponse.getStatus());
                    break;
                case "cancelled":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusCancel));
                    holder.tvStatus.setText(dataMaintenanceScheduledTodayResponse.getStatus());
                    break;
                default:
                    holder.tvStatus.setVisibility(View.GONE);
                    break;
            }

            // "0" hides the icon and any other value shows it; for example "1" for assigned staff
            // shows ivAtrNoStaff. A null value throws on equals, which skips the later icons, the
            // date and the listener and lands in the catch.
            if (dataMaintenanceScheduledTodayResponse.getAttrIsAssignedStaff().equals("0")) {
                holder.ivAtrNoStaff.setVisibility(View.GONE);
            } else {
                holder.ivAtrNoStaff.setVisibility(View.VISIBLE);
            }

            // Same rule: finish-work "0" hides ivAtrWorkDone, and any other non-null value shows
            // it.
            if (dataMaintenanceScheduledTodayResponse.getAttrIsFinishWork().equals("0")) {
                holder.ivAtrWorkDone.setVisibility(View.GONE);
            } else {
                holder.ivAtrWorkDone.setVisibility(View.VISIBLE);
            }

            // Same rule for approve-work, which drives ivAtrApprovedTenant.
            if (dataMaintenanceScheduledTodayResponse.getAttrIsApproveWork().equals("0")) {
                holder.ivAtrApprovedTenant.setVisibility(View.GONE);
            }  else {
                holder.ivAtrApprovedTenant.setVisibility(View.VISIBLE);
            }

            // A formatting failure here lands in the catch, which clears the click listener even
            // though every other view was already set.
            holder.tvSchedule.setText(IxnotorFunction.changeFormatDateMaintenanceList(dataMaintenanceScheduledTodayResponse.getScheduleDate()));

            // Reached only when every field above bound without throwing; the intent carries the
            // row id and the row's work order type from getWoType.
            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(contexts, MaintenanceDetailActivity.class);
                intent.putExtra("maintenanceId", dataMaintenanceScheduledTodayResponse.getId());
                intent.putExtra("formPage", "MAINTENANCE_LIST");
                intent.putExtra("maintenanceType", dataMaintenanceScheduledTodayResponse.getWoType());
                contexts.startActivity(intent);
            });

        } catch (Exception e) {
            // Failures are logged and the card's click listener is cleared. Views set before the
            // exception keep their new values.
            holder.cardItem.setOnClickListener(null);
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Read from the same list onBindViewHolder indexes, so positions stay within its bounds.
        return dataMaintenanceScheduledTodayResponseList.size();
    }

}
