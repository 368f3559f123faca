/*
 * Shows inquiry work orders in a RecyclerView, one card per DataListInquiryResponse, and opens the
 * inquiry detail screen when a card is tapped. onCreateViewHolder inflates item_maintenance_list,
 * and ButterKnife fills the holder's view fields. onBindViewHolder then passes the item at that
 * position to the holder's bind, which sets the texts, the status badge and the attribute icons
 * from string flags. The filter and sort overlays passed in are checked at tap time, so taps do
 * nothing while either is visible. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.listinquiry.DataListInquiryResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Holders are inner instances so their bind and click code can use this adapter's context,
 * overlays and helpers.
 */
public class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.ViewHolderInquiryList> {

    /**
     * This context is used to resolve colors, start the detail activity and show toasts. It must
     * be able to start an activity.
     */
    private final Context contexts;
    private final List<DataListInquiryResponse> dataListInquiryResponseList;
    private final IxnotorFunction ixnotorFunction;
    private final IxnotorPreference ixnotorPreference;
    /**
     * Only the visibility of these two views is read, and only when a card is tapped.
     */
    private final RelativeLayout relativeBackgroundFilter, relativeBackgroundSort;

    /**
     * The list is stored, not copied, so getItemCount and binding always see its current contents.
     */
    public InquiryListAdapter(Context context, RelativeLayout relativeBackgroundFilter, RelativeLayout relativeBackgroundSort, List<DataListInquiryResponse> dataListInquiryResponseList) {
        this.contexts = context;
        this.relativeBackgroundFilter = relativeBackgroundFilter;
        this.relativeBackgroundSort = relativeBackgroundSort;
        this.dataListInquiryResponseList = dataListInquiryResponseList;
        // The helpers are built once per adapter and shared by all holders. The function helper
        // answers the online check, and the preference object looks up stored inquiry details.
        this.ixnotorFunction = new IxnotorFunction(context);
        this.ixnotorPreference = new IxnotorPreference(context);
    }

    @NonNull
    @Override
    public ViewHolderInquiryList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, as RecyclerView
        // requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintenance_list, parent, false);
        return new ViewHolderInquiryList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderInquiryList holder, int position) {
        // bind catches its own errors, so this catch mainly covers get failing when the list
        // shrank without a notify call. In that case the holder keeps its old content.
        try {
            DataListInquiryResponse dataListInquiryResponse = dataListInquiryResponseList.get(position);
            holder.bind(dataListInquiryResponse);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list; a null list throws here.
        return dataListInquiryResponseList.size();
    }

    public class ViewHolderInquiryList extends RecyclerView.ViewHolder {
        @BindView(R.id.card_item)
        CardView cardItem;
        @BindView(R.id.tv_this_inquiry_is_not_synchronized_yet)
        TextView tvThisInquiryIsNotSynchronizedYet;
        @BindView(R.id.iv_read)
        CircleImageView ivRead;
        @BindView(R.id.tv_wo_number)
        TextView tvWoNumber;
        @BindView(R.id.iv_urgent)
        ImageView ivUrgent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_inquiry_name)
        TextView tvInquiryName;
        @BindView(R.id.linear_attribute)
        LinearLayout linearAttribute;
        @BindView(R.id.iv_atr_no_spv)
        ImageView ivAtrNoSpv;
        @BindView(R.id.iv_atr_no_staff)
        ImageView ivAtrNoStaff;
        @BindView(R.id.iv_atr_billing_pending)
        ImageView ivAtrBillingPending;
        @BindView(R.id.iv_atr_work_done)
        ImageView ivAtrWorkDone;
        @BindView(R.id.iv_atr_work_reject)
        ImageView ivAtrWorkReject;
        @BindView(R.id.iv_atr_approved_tenant)
        ImageView ivAtrApprovedTenant;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_tower)
        TextView tvTower;
        @BindView(R.id.tv_schedule)
        TextView tvSchedule;
        @BindView(R.id.tv_pref_time)
        TextView tvPrefTime;
        @BindView(R.id.tv_tenant)
        TextView tvTenant;

        ViewHolderInquiryList(@NonNull View itemView) {
            super(itemView);
            // This fills every @BindView field below through the matching _ViewBinding class
            // before bind can run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each step overwrites what a recycled holder showed for an earlier item. If a getter
         * returns null where equals or switch is called on it, the rest is skipped and the catch
         * runs. Fields not yet reached, including the click listener, then keep the earlier item's
         * values.
         */
        public void bind(DataListInquiryResponse response) {
            try {
                // tvPrefTime is hidden on every bind and nothing below shows it again, so its text
                // never appears. tvTenant is always visible.
                tvPrefTime.setVisibility(View.GONE);
                tvTenant.setVisibility(View.VISIBLE);

                tvWoNumber.setText(response.getWoNumber());
                tvTenant.setText(response.getRequesterName());
                // A request type id of "19" shows only the caption. Any other id joins two names:
                // request type "A" and type "B" give "A - B". A null id throws.
                if (response.getRequestTypeId().equals("19")) {
                    tvInquiryName.setText(response.getRequestTypeNameCaption());
                } else {
                    tvInquiryName.setText(response.getRequestTypeName() + " - " + response.getTypeName());
                }

                // An unread flag of "0" shows the dot. Any other non-null value hides it.
                if (response.getInquiryIsRead().equals("0")) {
                    ivRead.setVisibility(View.VISIBLE);
                } else {
                    ivRead.setVisibility(View.GONE);
                }

                // A null status throws. A status outside these five cases hides tvStatus, so the
                // badge of the previously bound item does not stay.
                tvStatus.setVisibility(View.VISIBLE);
                switch (response.getStatus()) {
                    case "new":
                        tvStatus.setBackgroundResource(R.drawable.design_status_new);
                        tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusNew));
                        tvStatus.setText(response.getStatus());
                        break;
                    case "received":
                        tvStatus.setBackgroundResource(R.drawable.design_status_receive);
                        tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusReceive));
                        tvStatus.setText(response.getStatus());
                        break;
                    case "in-progress":
                        tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                        tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusInProgress));
                        tvStatus.setText(response.getStatus());
                        break;
                    case "completed":
                        tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                        tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusComplete));
                        tvStatus.setText(response.getStatus());
                        break;
                    case "cancelled":
                        tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                        tvStatus.setTextColor(contexts.getResources().getColor(R.color.colorStatusCancel));
                        tvStatus.setText(response.getStatus());
                        break;
                    default:
                        tvStatus.setVisibility(View.GONE);
                        break;
                }

                // Only the exact lowercase string "urgent" shows the urgent icon.
                if (response.getUrgent().equals("urgent")) {
                    ivUrgent.setVisibility(View.VISIBLE);
                } else {
                    ivUrgent.setVisibility(View.GONE);
                }

                // These five attribute icons share one rule: "0" shows the icon and any other
                // value hides it. For example, an inquiry flag of "0" for staff shows
                // ivAtrNoStaff.
                if (response.getInquiryIsBill().equals("0")) {
                    ivAtrBillingPending.setVisibility(View.VISIBLE);
                } else {
                    ivAtrBillingPending.setVisibility(View.GONE);
                }

                if (response.getInquiryIsStaff().equals("0")) {
                    ivAtrNoStaff.setVisibility(View.VISIBLE);
                } else {
                    ivAtrNoStaff.setVisibility(View.GONE);
                }

                if (response.getInquiryIsSpv().equals("0")) {
                    ivAtrNoSpv.setVisibility(View.VISIBLE);
                } else {
                    ivAtrNoSpv.setVisibility(View.GONE);
                }

                if (response.getInquiryIsWorkReject().equals("0")) {
                    ivAtrWorkReject.setVisibility(View.VISIBLE);
                } else {
                    ivAtrWorkReject.setVisibility(View.GONE);
                }

                if (response.getInquiryIsWorkDone().equals("0")) {
                    ivAtrWorkDone.setVisibility(View.VISIBLE);
                } else {
                    ivAtrWorkDone.setVisibility(View.GONE);
                }

                // This flag works the other way from the five above: only "1" shows the
                // approved-tenant icon.
                if (response.getShowTenant().equals("1")) {
                    ivAtrApprovedTenant.setVisibility(View.VISIBLE);
                } else {
                    ivAtrApprovedTenant.setVisibility(View.GONE);
                }

                // Exactly one of tvTower and tvUnit is visible. Without a tenant object, the
                // inquiry's own unit goes in tvTower; with one, the tenant's unit goes in tvUnit.
                if (response.getTenant() == null) {
                    tvTower.setVisibility(View.VISIBLE);
                    tvUnit.setVisibility(View.GONE);
                    tvTower.setText(response.getUnit());
                } else {
                    tvUnit.setVisibility(View.VISIBLE);
                    tvTower.setVisibility(View.GONE);
                    tvUnit.setText(response.getTenant().getUnit());
                }

                // A missing preferred time shows "-". Otherwise the time is reformatted by
                // changeFormatDateInquiryList. The tvPrefTime text set in both branches is
                // replaced by the next block.
                if (response.getPrefTime() == null) {
                    tvSchedule.setText("-");
                    tvPrefTime.setText(response.getDiffHour());
                } else {
                    tvSchedule.setText(IxnotorFunction.changeFormatDateInquiryList(response.getPrefTime()));
                    tvPrefTime.setText(response.getDiffHour());
                }

                // This block sets tvPrefTime's final text: the hour difference, or an empty string
                // when it is null.
                if (response.getDiffHour() == null) {
                    tvPrefTime.setText("");
                } else {
                    tvPrefTime.setText(response.getDiffHour());
                }

                // The lambda captures this item's response, and the listener is replaced on every
                // successful bind. A recycled card therefore opens the item it now shows.
                cardItem.setOnClickListener(view -> {
                    // A tap is ignored while the filter or sort background is visible, so a tap
                    // meant to close an overlay does not also open a detail.
                    if (relativeBackgroundFilter.getVisibility() != View.VISIBLE && relativeBackgroundSort.getVisibility() != View.VISIBLE) {
                        // Online, the detail always opens. Offline, it opens only when the
                        // preference holds a detail stored under this request id and work order
                        // number.
                        if (ixnotorFunction.checkInternet()) {
                            Intent intent = new Intent(contexts, InquiryDetailNewVersionActivity.class);
                            intent.putExtra("inquiryId", response.getRequestId());
                            intent.putExtra("woNumber", response.getWoNumber());
                            intent.putExtra("inquiryType", response.getRequestTypeId());
                            // The offline branch below sends the same four extras, so the two must
                            // be kept in step.
                            intent.putExtra("formPage", "INQUIRY_LIST");
                            contexts.startActivity(intent);
                        } else {
                            // Offline: open only if the detail was stored locally
                            if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(response.getRequestId(), response.getWoNumber()) == null) {
                                // A toast is shown when nothing is stored offline for this
                                // inquiry.
                                Toast.makeText(contexts, contexts.getString(R.string.toast_data_inquiry_detail_empty), Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(contexts, InquiryDetailNewVersionActivity.class);
                                intent.putExtra("inquiryId", response.getRequestId());
                                intent.putExtra("woNumber", response.getWoNumber());
                                intent.putExtra("inquiryType", response.getRequestTypeId());
                                intent.putExtra("formPage", "INQUIRY_LIST");
                                contexts.startActivity(intent);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // After a failed bind, the schedule always reads "-", whatever step threw.
                tvSchedule.setText("-");

                IxnotorLog.printStackTrace(e);
            }
        }
    }
}
