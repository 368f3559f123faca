/*
 * Binds each of today's scheduled inquiries into an item_inquiry_list card and opens the inquiry
 * detail screen when the card is tapped. onBindViewHolder reads the row from the constructor's
 * list. It then checks records stored in IxnotorPreference under the inquiry id to decide on the
 * not-synchronized notice, and fills the text, status badge and attribute icons. The click
 * listener saves the row to IxnotorPreference before navigating, and offline it opens the detail
 * only when a stored detail exists for that inquiry id and work order number.
 */
package co.ixnotor.ixnotor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.ixnotor.viewholder.ItemMaintenanceViewHolder;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;
import co.ixnotor.cloud.response.inquiryscheduledtoday.DataInquiryScheduledTodayResponse;

import java.util.List;

public class InquiryScheduledTodayAdapter extends RecyclerView.Adapter<ItemMaintenanceViewHolder> {

    /**
     * Rows in display order; the reference is kept as given, so the caller's later changes show on
     * the next bind once the adapter is notified.
     */
    private final List<DataInquiryScheduledTodayResponse> dataInquiryScheduledTodayResponseList;
    private final LinearLayout linearStatusModeOnline;
    /**
     * Used for building IxnotorPreference, reading status colors, the offline toast, the
     * connectivity check and starting the detail activity.
     */
    private final Context contexts;

    public InquiryScheduledTodayAdapter(Context contexts, List<DataInquiryScheduledTodayResponse> dataInquiryScheduledTodayResponseList, LinearLayout linearStatusModeOnline) {
        this.dataInquiryScheduledTodayResponseList = dataInquiryScheduledTodayResponseList;
        this.contexts = contexts;
        this.linearStatusModeOnline = linearStatusModeOnline;
    }

    @NonNull
    @Override
    public ItemMaintenanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_list, parent, false);
        return new ItemMaintenanceViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemMaintenanceViewHolder holder, int position) {
        try {
            // A new IxnotorPreference is built on every bind, and the click listener below
            // captures this same instance.
            IxnotorPreference ixnotorPreference = new IxnotorPreference(contexts);
            DataInquiryScheduledTodayResponse dataInquiryScheduledTodayResponse;
            String status;
            dataInquiryScheduledTodayResponse = dataInquiryScheduledTodayResponseList.get(position);
            // Hidden first so a recycled view starts clean; every check below can only turn it
            // visible, so one pending item is enough. Example: two synced attachments plus one
            // offline progress note leave it visible.
            holder.tvThisInquiryIsNotSynchronizedYet.setVisibility(View.GONE);
            // Each getter runs twice, once for the null check and once for use; null means nothing
            // is stored for this inquiry id, so the marker stays as it is.
            if (ixnotorPreference.getInquiryAttachmentDetail(dataInquiryScheduledTodayResponse.getInquiryId()) != null) {
                for (Attachment data : ixnotorPreference.getInquiryAttachmentDetail(dataInquiryScheduledTodayResponse.getInquiryId())) {
                    if (data.isOffline()) {
                        holder.tvThisInquiryIsNotSynchronizedYet.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (ixnotorPreference.getInquiryWorkSummary(dataInquiryScheduledTodayResponse.getInquiryId()) != null) {
                if (ixnotorPreference.getInquiryWorkSummary(dataInquiryScheduledTodayResponse.getInquiryId()).isOffline()) {
                    holder.tvThisInquiryIsNotSynchronizedYet.setVisibility(View.VISIBLE);
                }
            }
            // A stored start-work or finish-work record counts as pending on its presence alone,
            // without the offline flag that attachments, the work summary and notes are checked
            // for.
            if (ixnotorPreference.getInquiryStartWork(dataInquiryScheduledTodayResponse.getInquiryId()) != null) {
                holder.tvThisInquiryIsNotSynchronizedYet.setVisibility(View.VISIBLE);
            }
            if (ixnotorPreference.getInquiryFinishWork(dataInquiryScheduledTodayResponse.getInquiryId()) != null) {
                holder.tvThisInquiryIsNotSynchronizedYet.setVisibility(View.VISIBLE);
            }
            if (ixnotorPreference.getInquiryNoteDetail(dataInquiryScheduledTodayResponse.getInquiryId()) != null) {
                for (ProgressNote data : ixnotorPreference.getInquiryNoteDetail(dataInquiryScheduledTodayResponse.getInquiryId())) {
                    if (data.isOffline()) {
                        holder.tvThisInquiryIsNotSynchronizedYet.setVisibility(View.VISIBLE);
                    }
                }
            }
            holder.tvWoNumber.setText(dataInquiryScheduledTodayResponse.getWoNumber());
            holder.tvTenant.setText(dataInquiryScheduledTodayResponse.getRequesterName());
            // Request type id "19" puts the unit in tvTower and formats the name as "type
            // (subtype)"; any other id, null included, puts it in tvUnit and uses "type -
            // subtype". Example: request type name "A" and type name "B" give "A (B)" for "19" and
            // "A - B" otherwise.
            if ("19".equals(dataInquiryScheduledTodayResponse.getRequestTypeId())) {
                holder.tvTower.setVisibility(View.VISIBLE);
                holder.tvUnit.setVisibility(View.GONE);
                holder.tvTower.setText(dataInquiryScheduledTodayResponse.getUnit());
                holder.tvInquiryName.setText(dataInquiryScheduledTodayResponse.getRequestTypeName() + " (" + dataInquiryScheduledTodayResponse.getTypeName() + ")");
            } else {
                holder.tvTower.setVisibility(View.GONE);
                holder.tvUnit.setVisibility(View.VISIBLE);
                holder.tvUnit.setText(dataInquiryScheduledTodayResponse.getUnit());
                holder.tvInquiryName.setText(dataInquiryScheduledTodayResponse.getRequestTypeName() + " - " + dataInquiryScheduledTodayResponse.getTypeName());
            }
            // The read marker is hidden for every row in this list.
            holder.ivRead.setVisibility(View.GONE);

            status = dataInquiryScheduledTodayResponse.getStatus();
            // A status other than these five, or a null status, hides tvStatus so a recycled view
            // does not keep the previous row's badge.
            holder.tvStatus.setVisibility(View.VISIBLE);
            switch (status == null ? "" : status) {
                case "new":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_new);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusNew));
                    // The badge text is the raw status string, the same lower-case value the case
                    // matched.
                    holder.tvStatus.setText(dataInquiryScheduledTodayResponse.getStatus());
                    break;
                case "received":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_receive);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusReceive));
                    holder.tvStatus.setText(dataInquiryScheduledTodayResponse.getStatus());
                    break;
                case "in-progress":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusInProgress));
                    holder.tvStatus.setText(dataInquiryScheduledTodayResponse.getStatus());
                    break;
                case "completed":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusComplete));
                    holder.tvStatus.setText(dataInquiryScheduledTodayResponse.getStatus());
                    break;
                case "cancelled":
                    holder.tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                    holder.tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusCancel));
                    holder.tvStatus.setText(dataInquiryScheduledTodayResponse.getStatus());
                    break;
                default:
                    holder.tvStatus.setVisibility(View.GONE);
                    break;
            }

            // A null from any of these getters hides its icon.
            if ("urgent".equals(dataInquiryScheduledTodayResponse.getUrgent())) {
                holder.ivUrgent.setVisibility(View.VISIBLE);
            } else {
                holder.ivUrgent.setVisibility(View.GONE);
            }

            // These four flags show their icon only for the string "0", while showTenant below
            // needs "1"; any other value hides the icon.
            if ("0".equals(dataInquiryScheduledTodayResponse.getInquiryIsBill())) {
                holder.ivAtrBillingPending.setVisibility(View.VISIBLE);
            } else {
                holder.ivAtrBillingPending.setVisibility(View.GONE);
            }

            if ("0".equals(dataInquiryScheduledTodayResponse.getInquiryIsStaff())) {
                holder.ivAtrNoStaff.setVisibility(View.VISIBLE);
            }  else {
                holder.ivAtrNoStaff.setVisibility(View.GONE);
            }

            if ("0".equals(dataInquiryScheduledTodayResponse.getInquiryIsSpv())) {
                holder.ivAtrNoSpv.setVisibility(View.VISIBLE);
            }  else {
                holder.ivAtrNoSpv.setVisibility(View.GONE);
            }

            if ("0".equals(dataInquiryScheduledTodayResponse.getInquiryIsWorkReject())) {
                holder.ivAtrWorkReject.setVisibility(View.VISIBLE);
            }  else {
                holder.ivAtrWorkReject.setVisibility(View.GONE);
            }

            if ("0".equals(dataInquiryScheduledTodayResponse.getInquiryIsWorkDone())) {
                holder.ivAtrWorkDone.setVisibility(View.VISIBLE);
            }  else {
                holder.ivAtrWorkDone.setVisibility(View.GONE);
            }

            if ("1".equals(dataInquiryScheduledTodayResponse.getShowTenant())) {
                holder.ivAtrApprovedTenant.setVisibility(View.VISIBLE);
            }  else {
                holder.ivAtrApprovedTenant.setVisibility(View.GONE);
            }

            // A null preferred time shows "-"; otherwise
            // IxnotorFunction.changeFormatDateInquiryList formats it, and if that throws, the
            // catch below also writes "-".
            if (dataInquiryScheduledTodayResponse.getPrefTime() == null) {
                holder.tvSchedule.setText("-");
            } else {
                holder.tvSchedule.setText(IxnotorFunction.changeFormatDateInquiryList(dataInquiryScheduledTodayResponse.getPrefTime()));
            }

            holder.cardItem.setOnClickListener(view -> {
                // Saved before the connectivity check, so the row is stored even when the toast
                // stops the navigation.
                ixnotorPreference.saveDataInquiryScheduleTodayInquiryIdWoNumber(dataInquiryScheduledTodayResponse, dataInquiryScheduledTodayResponse.getInquiryId(), dataInquiryScheduledTodayResponse.getWoNumber());
                // Offline the detail opens only from a stored detail, as in InquiryListAdapter.
                if (!new IxnotorFunction(contexts).checkInternet() && ixnotorPreference.getInquiryDetailInquiryIdWoNumber(dataInquiryScheduledTodayResponse.getInquiryId(), dataInquiryScheduledTodayResponse.getWoNumber()) == null) {
                    Toast.makeText(contexts, contexts.getString(R.string.toast_data_inquiry_detail_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The detail screen receives the inquiry id, the work order number and the request
                // type id, with formPage "SCHEDULE_TODAY" naming this list as the source.
                Intent intent = new Intent(contexts, InquiryDetailNewVersionActivity.class);
                intent.putExtra("inquiryId", dataInquiryScheduledTodayResponse.getInquiryId());
                intent.putExtra("woNumber", dataInquiryScheduledTodayResponse.getWoNumber());
                intent.putExtra("inquiryType", dataInquiryScheduledTodayResponse.getRequestTypeId());
                intent.putExtra("formPage", "SCHEDULE_TODAY");
                contexts.startActivity(intent);
            });

        } catch (Exception e) {
            // Any exception in binding is logged and the schedule shows "-"; views set before the
            // exception keep their new values and those after it keep what the recycled view held.
            IxnotorLog.printStackTrace(e);
            holder.tvSchedule.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // Read from the same list onBindViewHolder indexes, so positions stay within its bounds.
        return dataInquiryScheduledTodayResponseList.size();
    }

}
