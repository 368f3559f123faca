/*
 * Caches the views of one maintenance work order card: the number, status, inquiry name, an
 * unsynced notice, an urgency icon and a row of attribute icons, plus unit, tower, schedule,
 * preferred time and tenant text. The lookups run once in the constructor. The adapter then shows,
 * hides and fills these public fields for each item it binds.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemMaintenanceViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public CircleImageView ivRead;
    public TextView tvWoNumber, tvStatus, tvInquiryName, tvThisInquiryIsNotSynchronizedYet;
    public LinearLayout linearAttribute;
    public ImageView ivAtrNoSpv, ivAtrNoStaff, ivAtrBillingPending, ivAtrWorkDone, ivAtrWorkReject, ivAtrApprovedTenant, ivUrgent;
    public TextView tvUnit, tvTower, tvSchedule, tvPrefTime, tvTenant;

    public ItemMaintenanceViewHolder(@NonNull View itemView) {
        super(itemView);
        cardItem = itemView.findViewById(R.id.card_item);
        tvThisInquiryIsNotSynchronizedYet = itemView.findViewById(R.id.tv_this_inquiry_is_not_synchronized_yet);
        ivRead = itemView.findViewById(R.id.iv_read);
        tvWoNumber = itemView.findViewById(R.id.tv_wo_number);
        ivUrgent = itemView.findViewById(R.id.iv_urgent);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvInquiryName = itemView.findViewById(R.id.tv_inquiry_name);
        linearAttribute = itemView.findViewById(R.id.linear_attribute);
        ivAtrNoSpv = itemView.findViewById(R.id.iv_atr_no_spv);
        ivAtrNoStaff = itemView.findViewById(R.id.iv_atr_no_staff);
        ivAtrBillingPending = itemView.findViewById(R.id.iv_atr_billing_pending);
        ivAtrWorkDone = itemView.findViewById(R.id.iv_atr_work_done);
        ivAtrWorkReject = itemView.findViewById(R.id.iv_atr_work_reject);
        ivAtrApprovedTenant = itemView.findViewById(R.id.iv_atr_approved_tenant);
        tvUnit = itemView.findViewById(R.id.tv_unit);
        tvTower = itemView.findViewById(R.id.tv_tower);
        tvSchedule = itemView.findViewById(R.id.tv_schedule);
        tvPrefTime = itemView.findViewById(R.id.tv_pref_time);
        tvTenant = itemView.findViewById(R.id.tv_tenant);
        // Preferred time and tenant start hidden only when the holder is created. A holder is
        // reused for later rows, so any bind that shows these views must hide them again for items
        // that lack them. Otherwise the last shown state carries over to the next item.
        tvPrefTime.setVisibility(View.GONE);
        tvTenant.setVisibility(View.GONE);
    }
}
