/*
 * Connects the inquiry list row's views to the fields of InquiryListAdapter.ViewHolderInquiryList
 * and later releases them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name and calls the constructor, which looks up every view by id in the
 * inflated row and writes it into the holder. unbind clears those references, and it can run only
 * once per binding.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class name must stay the holder's binary name plus "_ViewBinding", because ButterKnife looks
 * the binding up by that name. Renaming either class without the other breaks the lookup.
 */
public class InquiryListAdapter$ViewHolderInquiryList_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, and that null is how a second unbind
     * is detected.
     */
    private InquiryListAdapter.ViewHolderInquiryList target;

    @UiThread
    public InquiryListAdapter$ViewHolderInquiryList_ViewBinding(InquiryListAdapter.ViewHolderInquiryList target, View source) {
        this.target = target;

        // Each lookup is required. If the row layout lacks the id, ButterKnife throws, and the
        // quoted field name identifies the failing binding. The class argument casts the found
        // view to the field's type.
        target.cardItem = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'cardItem'", CardView.class);
        target.tvThisInquiryIsNotSynchronizedYet = Utils.findRequiredViewAsType(source, R.id.tv_this_inquiry_is_not_synchronized_yet, "field 'tvThisInquiryIsNotSynchronizedYet'", TextView.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", CircleImageView.class);
        target.tvWoNumber = Utils.findRequiredViewAsType(source, R.id.tv_wo_number, "field 'tvWoNumber'", TextView.class);
        target.ivUrgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'ivUrgent'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
        // The id lists in this constructor and in unbind must match the holder's @BindView fields.
        // A field added to the holder but not here stays null, and bind would then throw on it.
        target.linearAttribute = Utils.findRequiredViewAsType(source, R.id.linear_attribute, "field 'linearAttribute'", LinearLayout.class);
        target.ivAtrNoSpv = Utils.findRequiredViewAsType(source, R.id.iv_atr_no_spv, "field 'ivAtrNoSpv'", ImageView.class);
        target.ivAtrNoStaff = Utils.findRequiredViewAsType(source, R.id.iv_atr_no_staff, "field 'ivAtrNoStaff'", ImageView.class);
        target.ivAtrBillingPending = Utils.findRequiredViewAsType(source, R.id.iv_atr_billing_pending, "field 'ivAtrBillingPending'", ImageView.class);
        target.ivAtrWorkDone = Utils.findRequiredViewAsType(source, R.id.iv_atr_work_done, "field 'ivAtrWorkDone'", ImageView.class);
        target.ivAtrWorkReject = Utils.findRequiredViewAsType(source, R.id.iv_atr_work_reject, "field 'ivAtrWorkReject'", ImageView.class);
        target.ivAtrApprovedTenant = Utils.findRequiredViewAsType(source, R.id.iv_atr_approved_tenant, "field 'ivAtrApprovedTenant'", ImageView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvTower = Utils.findRequiredViewAsType(source, R.id.tv_tower, "field 'tvTower'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        target.tvPrefTime = Utils.findRequiredViewAsType(source, R.id.tv_pref_time, "field 'tvPrefTime'", TextView.class);
        target.tvTenant = Utils.findRequiredViewAsType(source, R.id.tv_tenant, "field 'tvTenant'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call this one so the holder's references are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        InquiryListAdapter.ViewHolderInquiryList target = this.target;
        // A repeated unbind fails fast rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so the binding no longer holds the holder
        // even while its views are being released.
        this.target = null;

        // Nulling every view field lets the holder drop the row's views. Any bind call after this
        // throws a NullPointerException on the first view it touches.
        target.cardItem = null;
        target.tvThisInquiryIsNotSynchronizedYet = null;
        target.ivRead = null;
        target.tvWoNumber = null;
        target.ivUrgent = null;
        target.tvStatus = null;
        target.tvInquiryName = null;
        target.linearAttribute = null;
        target.ivAtrNoSpv = null;
        target.ivAtrNoStaff = null;
        target.ivAtrBillingPending = null;
        target.ivAtrWorkDone = null;
        target.ivAtrWorkReject = null;
        target.ivAtrApprovedTenant = null;
        target.tvUnit = null;
        target.tvTower = null;
        target.tvSchedule = null;
        target.tvPrefTime = null;
        target.tvTenant = null;
    }
}
