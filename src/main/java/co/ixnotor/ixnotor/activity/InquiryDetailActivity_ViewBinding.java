/*
 * Wires InquiryDetailActivity to its layout when constructed: every bound id is looked up under
 * the source view, cast to its field's type and stored on the activity. Clickable views also get a
 * debounced listener that calls the handler named in the lookup's description, and are kept in
 * private fields. unbind reverses both steps, first the activity's fields and then each kept
 * view's listener, and may run only once. Lookups run in the order written, so the first id
 * missing from the layout throws and the later ones are never reached.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the inquiry detail fields, the remark panel and the action buttons, and routes each
 * back, chat, chip, action and see-detail click to its handler. Every id must be in the layout.
 */
public class InquiryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings are already
     * gone.
     */
    private InquiryDetailActivity target;

    /**
     * One kept view per click binding, 27 in all; unbind goes through exactly these to take the
     * listeners off.
     */
    private View linearBillingView;
    private View linearAccessCardSeeDetailView;
    private View linearSeeDetailView;
    private View linearProgressView;
    private View linearNoteView;
    private View btnEditRemarkView;
    private View ivChatView;
    private View ivAddImageView;
    private View tvNonePriorityView;
    private View tvUrgentPriorityView;
    private View ivCloseRemarkView;
    private View tvNoneRemarkView;
    private View tvRequestRemarkView;
    private View tvComplaintRemarkView;
    private View tvNonePaymentMethodView;
    private View tvInvoicePaymentMethodView;
    private View tvCashPaymentMethodView;
    private View btnProcessView;
    private View btnCancelView;
    private View btnStartWorkView;
    private View btnFinishWorkView;
    private View btnApproveWorkView;
    private View btnTenantRejectView;
    private View btnTenantApproveView;
    private View btnWorkSummaryView;
    private View ivBackView;
    private View btnSaveRemarkView;

    /**
     * Uses the window's decor view as the root, so setContentView must have run first or every
     * required lookup fails.
     */
    public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below calls its handler through it.
     */
    public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the looked-up view while it is cast, kept and
        // given its listener.
        View view;
        // Display-only views are looked up and cast in one call; they get no listener and are not
        // kept, since unbind only nulls their fields.
        target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'progressBarLoading'", ProgressBar.class);
        target.swipeLayoutInquiryDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_inquiry_detail, "field 'swipeLayoutInquiryDetail'", SwipeRefreshLayout.class);
        target.tvWoNumber = Utils.findRequiredViewAsType(source, R.id.tv_wo_number, "field 'tvWoNumber'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvInquiryName = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_name, "field 'tvInquiryName'", TextView.class);
        target.tvTower = Utils.findRequiredViewAsType(source, R.id.tv_tower, "field 'tvTower'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tvCreateAt'", TextView.class);
        target.tvPrefTime = Utils.findRequiredViewAsType(source, R.id.tv_pref_time, "field 'tvPrefTime'", TextView.class);
        target.tvTenant = Utils.findRequiredViewAsType(source, R.id.tv_tenant, "field 'tvTenant'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        // The area, description, photo and edit-remark containers are plain fields here; any click
        // behaviour on them would have to be set elsewhere.
        target.linearArea = Utils.findRequiredViewAsType(source, R.id.linear_area, "field 'linearArea'", LinearLayout.class);
        target.linearDescription = Utils.findRequiredViewAsType(source, R.id.linear_description, "field 'linearDescription'", LinearLayout.class);
        target.linearPhoto = Utils.findRequiredViewAsType(source, R.id.linear_photo, "field 'linearPhoto'", LinearLayout.class);
        target.linearEditRemark = Utils.findRequiredViewAsType(source, R.id.linear_edit_remark, "field 'linearEditRemark'", LinearLayout.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast into the
        // field, kept and given its listener.
        view = Utils.findRequiredView(source, R.id.linear_billing, "field 'linearBilling' and method 'linearBillingClick'");
        target.linearBilling = Utils.castView(view, R.id.linear_billing, "field 'linearBilling'", LinearLayout.class);
        linearBillingView = view;
        // A second tap before the first is handled on the main thread is dropped, so
        // linearBillingClick does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearBillingClick();
            }
        });
        // The access card container is display-only; its see-detail row below is the clickable
        // part.
        target.linearAccessCard = Utils.findRequiredViewAsType(source, R.id.linear_access_card, "field 'linearAccessCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_access_card_see_detail, "field 'linearAccessCardSeeDetail' and method 'linearAccessCardSeeDetailClick'");
        target.linearAccessCardSeeDetail = Utils.castView(view, R.id.linear_access_card_see_detail, "field 'linearAccessCardSeeDetail'", LinearLayout.class);
        linearAccessCardSeeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearAccessCardSeeDetailClick();
            }
        });
        // The see-detail, progress and note rows each route to their own handler and are kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.linear_see_detail, "field 'linearSeeDetail' and method 'linearSeeDetailClick'");
        target.linearSeeDetail = Utils.castView(view, R.id.linear_see_detail, "field 'linearSeeDetail'", LinearLayout.class);
        linearSeeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearSeeDetailClick();
            }
        });
        // The action, supervisor-and-staff and schedule containers are bound without listeners.
        target.linearAction = Utils.findRequiredViewAsType(source, R.id.linear_action, "field 'linearAction'", LinearLayout.class);
        target.linearSpvAndStaff = Utils.findRequiredViewAsType(source, R.id.linear_spv_and_staff, "field 'linearSpvAndStaff'", LinearLayout.class);
        target.linearSchedule = Utils.findRequiredViewAsType(source, R.id.linear_schedule, "field 'linearSchedule'", LinearLayout.class);
        // linear_progress is cast to LinearLayout, so the layout must use that class or the type
        // check throws.
        view = Utils.findRequiredView(source, R.id.linear_progress, "field 'linearProgress' and method 'linearProgressClick'");
        target.linearProgress = Utils.castView(view, R.id.linear_progress, "field 'linearProgress'", LinearLayout.class);
        linearProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearProgressClick();
            }
        });
        // If linear_note were absent, construction would stop here and none of the remark, chip or
        // button bindings after it would be set.
        view = Utils.findRequiredView(source, R.id.linear_note, "field 'linearNote' and method 'linearNoteClick'");
        target.linearNote = Utils.castView(view, R.id.linear_note, "field 'linearNote'", LinearLayout.class);
        linearNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearNoteClick();
            }
        });
        // relativeRemark and tvRemark are plain fields; the remark panel's clicks come from the
        // edit, close, chip and save bindings.
        target.relativeRemark = Utils.findRequiredViewAsType(source, R.id.relative_remark, "field 'relativeRemark'", RelativeLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The edit-remark button is a Button field as well as a click target, so the activity can
        // reach it both ways.
        view = Utils.findRequiredView(source, R.id.btn_edit_remark, "field 'btnEditRemark' and method 'btnEditRemarkClick'");
        target.btnEditRemark = Utils.castView(view, R.id.btn_edit_remark, "field 'btnEditRemark'", Button.class);
        btnEditRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnEditRemarkClick();
            }
        });
        // Chat and add-image are ImageViews with handlers; the billing update icon just after them
        // has none.
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'ivChatClick'");
        target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        ivChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
        target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
        ivAddImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivAddImageClick();
            }
        });
        // ivUpdateBilling is only assigned; a tap on it calls nothing through this class.
        target.ivUpdateBilling = Utils.findRequiredViewAsType(source, R.id.iv_update_billing, "field 'ivUpdateBilling'", ImageView.class);
        // The two priority chips, none and urgent, call separate handlers; which one is marked is
        // left to the activity.
        view = Utils.findRequiredView(source, R.id.tv_none_priority, "field 'tvNonePriority' and method 'tvNonePriorityClick'");
        target.tvNonePriority = Utils.castView(view, R.id.tv_none_priority, "field 'tvNonePriority'", TextView.class);
        tvNonePriorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvNonePriorityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_urgent_priority, "field 'tvUrgentPriority' and method 'tvUrgentPriorityClick'");
        target.tvUrgentPriority = Utils.castView(view, R.id.tv_urgent_priority, "field 'tvUrgentPriority'", TextView.class);
        tvUrgentPriorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvUrgentPriorityClick();
            }
        });
        // The close icon of the remark panel is bound like the chips, with its own debounced
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_close_remark, "field 'ivCloseRemark' and method 'ivCloseRemarkClick'");
        target.ivCloseRemark = Utils.castView(view, R.id.iv_close_remark, "field 'ivCloseRemark'", ImageView.class);
        ivCloseRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseRemarkClick();
            }
        });
        // The photo list, its shimmer placeholder, the access card texts and the staff and
        // schedule texts are display-only.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.shimmerPhoto = Utils.findRequiredViewAsType(source, R.id.shimmer_photo, "field 'shimmerPhoto'", ShimmerFrameLayout.class);
        target.tvAccessCardValue = Utils.findRequiredViewAsType(source, R.id.tv_access_card_value, "field 'tvAccessCardValue'", TextView.class);
        target.tvAccessCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_access_card_number, "field 'tvAccessCardNumber'", TextView.class);
        target.tvAccessCardNumberEmpty = Utils.findRequiredViewAsType(source, R.id.tv_access_card_number_empty, "field 'tvAccessCardNumberEmpty'", TextView.class);
        target.tvSpvAndStaff = Utils.findRequiredViewAsType(source, R.id.tv_spv_and_staff, "field 'tvSpvAndStaff'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        // The three remark chips, none, request and complaint, each call their own handler and are
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_none_remark, "field 'tvNoneRemark' and method 'tvNoneRemarkClick'");
        target.tvNoneRemark = Utils.castView(view, R.id.tv_none_remark, "field 'tvNoneRemark'", TextView.class);
        tvNoneRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvNoneRemarkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_request_remark, "field 'tvRequestRemark' and method 'tvRequestRemarkClick'");
        target.tvRequestRemark = Utils.castView(view, R.id.tv_request_remark, "field 'tvRequestRemark'", TextView.class);
        tvRequestRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvRequestRemarkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complaint_remark, "field 'tvComplaintRemark' and method 'tvComplaintRemarkClick'");
        target.tvComplaintRemark = Utils.castView(view, R.id.tv_complaint_remark, "field 'tvComplaintRemark'", TextView.class);
        tvComplaintRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvComplaintRemarkClick();
            }
        });
        // The payment method chips, none, invoice and cash, follow the same pattern;
        // tvPaymentMethod after them is display-only.
        view = Utils.findRequiredView(source, R.id.tv_none_payment_method, "field 'tvNonePaymentMethod' and method 'tvNonePaymentMethodClick'");
        target.tvNonePaymentMethod = Utils.castView(view, R.id.tv_none_payment_method, "field 'tvNonePaymentMethod'", TextView.class);
        tvNonePaymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvNonePaymentMethodClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice_payment_method, "field 'tvInvoicePaymentMethod' and method 'tvInvoicePaymentMethodClick'");
        target.tvInvoicePaymentMethod = Utils.castView(view, R.id.tv_invoice_payment_method, "field 'tvInvoicePaymentMethod'", TextView.class);
        tvInvoicePaymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvInvoicePaymentMethodClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_payment_method, "field 'tvCashPaymentMethod' and method 'tvCashPaymentMethodClick'");
        target.tvCashPaymentMethod = Utils.castView(view, R.id.tv_cash_payment_method, "field 'tvCashPaymentMethod'", TextView.class);
        tvCashPaymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCashPaymentMethodClick();
            }
        });
        // tvPaymentMethod and linearStatusMode have no listeners here.
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
        // Each action button from process to work summary is a Button field with its own handler,
        // so showing or hiding one does not affect the others' bindings.
        view = Utils.findRequiredView(source, R.id.btn_process, "field 'btnProcess' and method 'btnProcessClick'");
        target.btnProcess = Utils.castView(view, R.id.btn_process, "field 'btnProcess'", Button.class);
        btnProcessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnProcessClick();
            }
        });
        // Cancel is bound separately from process even though both sit among the action buttons.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btnCancelClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCancelClick();
            }
        });
        // Start, finish and approve work each get their own debounced listener.
        view = Utils.findRequiredView(source, R.id.btn_start_work, "field 'btnStartWork' and method 'btnStartWorkClick'");
        target.btnStartWork = Utils.castView(view, R.id.btn_start_work, "field 'btnStartWork'", Button.class);
        btnStartWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStartWorkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish_work, "field 'btnFinishWork' and method 'btnFinishWorkClick'");
        target.btnFinishWork = Utils.castView(view, R.id.btn_finish_work, "field 'btnFinishWork'", Button.class);
        btnFinishWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFinishWorkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_approve_work, "field 'btnApproveWork' and method 'btnApproveWorkClick'");
        target.btnApproveWork = Utils.castView(view, R.id.btn_approve_work, "field 'btnApproveWork'", Button.class);
        btnApproveWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnApproveWorkClick();
            }
        });
        // The tenant reject and approve buttons call separate handlers.
        view = Utils.findRequiredView(source, R.id.btn_tenant_reject, "field 'btnTenantReject' and method 'btnTenantRejectClick'");
        target.btnTenantReject = Utils.castView(view, R.id.btn_tenant_reject, "field 'btnTenantReject'", Button.class);
        btnTenantRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTenantRejectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tenant_approve, "field 'btnTenantApprove' and method 'btnTenantApproveClick'");
        target.btnTenantApprove = Utils.castView(view, R.id.btn_tenant_approve, "field 'btnTenantApprove'", Button.class);
        btnTenantApproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnTenantApproveClick();
            }
        });
        // btn_work_summary is the last action button bound before the two method-only views.
        view = Utils.findRequiredView(source, R.id.btn_work_summary, "field 'btnWorkSummary' and method 'btnWorkSummaryClick'");
        target.btnWorkSummary = Utils.castView(view, R.id.btn_work_summary, "field 'btnWorkSummary'", Button.class);
        btnWorkSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnWorkSummaryClick();
            }
        });
        // iv_back has a handler but no field on the activity; only the kept view refers to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
        // btn_save_remark is also bound for its click only, so the activity cannot reach this
        // button through a field.
        view = Utils.findRequiredView(source, R.id.btn_save_remark, "method 'btnSaveRemarkClick'");
        btnSaveRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSaveRemarkClick();
            }
        });
    }

    /**
     * Undoes the constructor: the activity's fields first, then every kept view's listener.
     */
    @Override
    public void unbind() {
        InquiryDetailActivity target = this.target;
        // A second call finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are, so a call during the clearing would also throw.
        this.target = null;

        // After this block the activity holds no references to the bound views and must not touch
        // them.
        target.progressBarLoading = null;
        target.swipeLayoutInquiryDetail = null;
        target.tvWoNumber = null;
        target.tvStatus = null;
        target.tvInquiryName = null;
        target.tvTower = null;
        target.tvUnit = null;
        target.tvCreateAt = null;
        target.tvPrefTime = null;
        target.tvTenant = null;
        target.tvArea = null;
        target.tvDescription = null;
        target.linearArea = null;
        target.linearDescription = null;
        target.linearPhoto = null;
        target.linearEditRemark = null;
        target.tvPriority = null;
        // The fields of clickable views are nulled here too; their listeners are removed below
        // through the kept views.
        target.linearBilling = null;
        target.linearAccessCard = null;
        target.linearAccessCardSeeDetail = null;
        target.linearSeeDetail = null;
        target.linearAction = null;
        target.linearSpvAndStaff = null;
        target.linearSchedule = null;
        target.linearProgress = null;
        target.linearNote = null;
        target.relativeRemark = null;
        target.tvRemark = null;
        target.btnEditRemark = null;
        target.ivChat = null;
        target.ivAddImage = null;
        target.ivUpdateBilling = null;
        target.tvNonePriority = null;
        target.tvUrgentPriority = null;
        target.ivCloseRemark = null;
        target.rvPhoto = null;
        target.shimmerPhoto = null;
        target.tvAccessCardValue = null;
        target.tvAccessCardNumber = null;
        target.tvAccessCardNumberEmpty = null;
        target.tvSpvAndStaff = null;
        target.tvSchedule = null;
        target.tvNoneRemark = null;
        target.tvRequestRemark = null;
        target.tvComplaintRemark = null;
        target.tvNonePaymentMethod = null;
        target.tvInvoicePaymentMethod = null;
        target.tvCashPaymentMethod = null;
        target.tvPaymentMethod = null;
        target.linearStatusMode = null;
        target.btnProcess = null;
        target.btnCancel = null;
        target.btnStartWork = null;
        target.btnFinishWork = null;
        target.btnApproveWork = null;
        target.btnTenantReject = null;
        target.btnTenantApprove = null;
        target.btnWorkSummary = null;

        // Each kept view has its listener set to null before it is dropped, so its views no longer
        // hold a listener that calls into the activity.
        linearBillingView.setOnClickListener(null);
        linearBillingView = null;
        linearAccessCardSeeDetailView.setOnClickListener(null);
        linearAccessCardSeeDetailView = null;
        linearSeeDetailView.setOnClickListener(null);
        linearSeeDetailView = null;
        linearProgressView.setOnClickListener(null);
        linearProgressView = null;
        linearNoteView.setOnClickListener(null);
        linearNoteView = null;
        btnEditRemarkView.setOnClickListener(null);
        btnEditRemarkView = null;
        ivChatView.setOnClickListener(null);
        ivChatView = null;
        ivAddImageView.setOnClickListener(null);
        ivAddImageView = null;
        tvNonePriorityView.setOnClickListener(null);
        tvNonePriorityView = null;
        tvUrgentPriorityView.setOnClickListener(null);
        tvUrgentPriorityView = null;
        ivCloseRemarkView.setOnClickListener(null);
        ivCloseRemarkView = null;
        tvNoneRemarkView.setOnClickListener(null);
        tvNoneRemarkView = null;
        tvRequestRemarkView.setOnClickListener(null);
        tvRequestRemarkView = null;
        tvComplaintRemarkView.setOnClickListener(null);
        tvComplaintRemarkView = null;
        tvNonePaymentMethodView.setOnClickListener(null);
        tvNonePaymentMethodView = null;
        tvInvoicePaymentMethodView.setOnClickListener(null);
        tvInvoicePaymentMethodView = null;
        tvCashPaymentMethodView.setOnClickListener(null);
        tvCashPaymentMethodView = null;
        btnProcessView.setOnClickListener(null);
        btnProcessView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnStartWorkView.setOnClickListener(null);
        btnStartWorkView = null;
        btnFinishWorkView.setOnClickListener(null);
        btnFinishWorkView = null;
        btnApproveWorkView.setOnClickListener(null);
        btnApproveWorkView = null;
        btnTenantRejectView.setOnClickListener(null);
        btnTenantRejectView = null;
        btnTenantApproveView.setOnClickListener(null);
        btnTenantApproveView = null;
        btnWorkSummaryView.setOnClickListener(null);
        btnWorkSummaryView = null;
        // iv_back and btn_save_remark never had fields, so they appear only in this
        // listener-removal part.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnSaveRemarkView.setOnClickListener(null);
        btnSaveRemarkView = null;
    }
}
