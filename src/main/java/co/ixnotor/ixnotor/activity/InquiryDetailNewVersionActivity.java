/*
 * Displays one inquiry's detail and routes the user's actions to a presenter that is handed most
 * of the bound views when it is created. The inquiry id, work-order number and type come from
 * intent extras and are passed to the presenter and to the screens opened from here. A socket
 * subscription reloads the detail when a pushed message names this inquiry. A connectivity
 * listener switches between two modes: offline, it renders the cached detail; online, it first
 * resends actions stored while offline. Actions such as cancel, process or tenant approval open a
 * dialog and call the presenter only after confirmation, and some of them require a note.
 */
package co.ixnotor.ixnotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.implement.InquiryDetailNewVersionPresenterImp;
import co.ixnotor.ixnotor.presenter.InquiryDetailNewVersionPresenter;
import co.ixnotor.ixnotor.view.InquiryDetailNewVersionView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.ProgressNote;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.local.dataOffline.InquiryWorkSummaryModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class InquiryDetailNewVersionActivity extends IxnotorActivity implements InquiryDetailNewVersionView, InternetConnectivityListener {

    /**
     * Each of these is overwritten in onCreate with getStringExtra, so a missing extra leaves null
     * rather than the empty default. inquiryId is matched against socket payloads and keys every
     * cache lookup. For openedByNotif, only whether it is non-empty matters.
     */
    private String inquiryId = "", woNumber = "", inquiryType = "", openedByNotif = "";
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    /**
     * Built once in onCreate after ButterKnife binding, because the views it receives must already
     * be bound. Every action handler below passes its request to it.
     */
    private InquiryDetailNewVersionPresenter inquiryDetailNewVersionPresenter;

    /**
     * Bound by ButterKnife.bind in onCreate and null until then, so nothing may read these fields
     * earlier, including the instance initializer.
     */
    @BindView(R.id.tv_wo_number)
    TextView tvWoNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @BindView(R.id.tv_tenant)
    TextView tvTenant;
    @BindView(R.id.tv_tower)
    TextView tvTower;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_create_at)
    TextView tvCreateAt;
    @BindView(R.id.tv_pref_time)
    TextView tvPrefTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_access_card_value)
    TextView tvAccessCardValue;
    @BindView(R.id.tv_access_card_number_empty)
    TextView tvAccessCardNumberEmpty;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_spv_and_staff)
    TextView tvSpvAndStaff;
    @BindView(R.id.tv_none_priority)
    TextView tvNonePriority;
    @BindView(R.id.tv_urgent_priority)
    TextView tvUrgentPriority;
    @BindView(R.id.tv_none_remark)
    TextView tvNoneRemark;
    @BindView(R.id.tv_request_remark)
    TextView tvRequestRemark;
    @BindView(R.id.tv_complaint_remark)
    TextView tvComplaintRemark;
    @BindView(R.id.tv_none_payment_method)
    TextView tvNonePaymentMethod;
    @BindView(R.id.tv_invoice_payment_method)
    TextView tvInvoicePaymentMethod;
    @BindView(R.id.tv_cash_payment_method)
    TextView tvCashPaymentMethod;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_access_card_number)
    TextView tvAccessCardNumber;

    @BindView(R.id.btn_start_work)
    Button btnStartWork;
    @BindView(R.id.btn_finish_work)
    Button btnFinishWork;
    @BindView(R.id.btn_work_summary)
    Button btnWorkSummary;

    @BindView(R.id.linear_billing)
    LinearLayout linearBilling;
    @BindView(R.id.linear_area)
    LinearLayout linearArea;
    @BindView(R.id.linear_description)
    LinearLayout linearDescription;
    @BindView(R.id.linear_edit_remark)
    LinearLayout linearEditRemark;
    @BindView(R.id.linear_photo)
    LinearLayout linearPhoto;
    @BindView(R.id.linear_access_card)
    LinearLayout linearAccessCard;
    @BindView(R.id.linear_access_card_see_detail)
    LinearLayout linearAccessCardSeeDetail;
    @BindView(R.id.linear_see_detail)
    LinearLayout linearSeeDetail;

    /**
     * Overlay panel that holds the priority, remark and payment selectors. Pull-to-refresh is
     * disabled while it is visible.
     */
    @BindView(R.id.relative_remark)
    RelativeLayout relativeRemark;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.linear_progress)
    LinearLayout linearProgress;
    @BindView(R.id.linear_schedule)
    LinearLayout linearSchedule;
    @BindView(R.id.linear_spv_and_staff)
    LinearLayout linearSpvAndStaff;
    @BindView(R.id.linear_note)
    LinearLayout linearNote;
    /**
     * Banner that is visible only while showSnackBarConnection is in its offline branch.
     */
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;

    @BindView(R.id.btn_edit_remark)
    Button btnEditRemark;
    @BindView(R.id.btn_process)
    Button btnProcess;
    @BindView(R.id.btn_approve_work)
    Button btnApproveWork;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_tenant_reject)
    Button btnTenantReject;
    @BindView(R.id.btn_tenant_approve)
    Button btnTenantApprove;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.iv_close_remark)
    ImageView ivCloseRemark;
    @BindView(R.id.iv_update_billing)
    ImageView ivUpdateBilling;

    @BindView(R.id.progress_bar_loading)
    ProgressBar progressBarLoading;

    @BindView(R.id.shimmer_photo)
    ShimmerFrameLayout shimmerPhoto;

    @BindView(R.id.swipe_layout_inquiry_detail)
    SwipeRefreshLayout swipeLayoutInquiryDetail;


    /**
     * Choices made in the remark panel. They start as "none" and are rewritten by the selector
     * click handlers. The presenter constructor gets only their starting values; the current
     * choices reach the server only through remarkApi on save. pic is never reassigned in this
     * class.
     */
    private String pic = "";
    private String priority = "none";
    private String remark = "none";
    private String paymentMethod = "none";

    /**
     * Fetched in onResume, not onCreate. onPause and onDestroy both call it, so they assume
     * onResume has already run.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;

    /**
     * Created in the instance initializer, so it exists before onCreate. Its listener and
     * connection are set up in onCreate and undone in onDestroy.
     */
    private Socket mSocket;

    /**
     * Read from the extra named "formPage" and passed unchanged to chat, start work and finish
     * work.
     */
    private String fromPage = "";

    {
        // The address comes from the "ixnotor.socket" system property, with a built-in default
        // when the property is unset. A malformed address is only logged, which leaves mSocket
        // null.
        try {
            mSocket = IO.socket(System.getProperty("ixnotor.socket", "https://realtime.example/"));
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_inquiry_detail);
        // Binding must come right after setContentView and before the presenter is built, since
        // every view reference handed to the presenter is read at that moment.
        ButterKnife.bind(this);

        // getStringExtra returns null for an absent extra. inquiryType is dereferenced a few lines
        // below, so the launching intent must supply it.
        inquiryId = getIntent().getStringExtra("inquiryId");
        woNumber = getIntent().getStringExtra("woNumber");
        inquiryType = getIntent().getStringExtra("inquiryType");
        openedByNotif = getIntent().getStringExtra("openedByNotif");
        fromPage = getIntent().getStringExtra("formPage");

        // Both helpers are shared with the presenter and are also used directly by the click
        // handlers here for connectivity checks and cached data.
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // This activity is passed in three positions. The four selection strings are passed by
        // value, so reassigning those fields later does not change what the presenter holds.
        inquiryDetailNewVersionPresenter = new InquiryDetailNewVersionPresenterImp(this, this, this, progressBarLoading,
                ixnotorPreference, ixnotorFunction, ivChat, ivAddImage, ivUpdateBilling, tvWoNumber, tvStatus, tvInquiryName, tvTower, tvUnit,
                tvCreateAt, tvPrefTime, tvTenant, tvArea, tvDescription, tvPriority, tvPaymentMethod, tvAccessCardValue,
                tvAccessCardNumber, tvAccessCardNumberEmpty, tvSchedule, tvSpvAndStaff, tvNonePriority, tvUrgentPriority,
                tvNoneRemark, tvRequestRemark, tvComplaintRemark, tvNonePaymentMethod, tvInvoicePaymentMethod, tvCashPaymentMethod,
                tvRemark, linearArea, linearDescription, linearEditRemark, linearPhoto, linearAccessCard, linearAccessCardSeeDetail,
                linearSeeDetail, linearAction, btnEditRemark, btnProcess, btnCancel, btnStartWork, btnFinishWork, btnApproveWork, btnTenantReject,
                btnTenantApprove, btnWorkSummary, rvPhoto, shimmerPhoto,
                pic, priority, remark, paymentMethod);

        // The listener is registered before connect, so a "refresh_top_panel" event arriving right
        // after the connection opens is not missed.
        mSocket.on("refresh_top_panel", onNewMessage);
        mSocket.connect();

        // Inquiry type "19" hides the billing row. linearBillingClick also refuses to open billing
        // for that type, so the two checks must change together.
        if (inquiryType.equals("19")) {
            linearBilling.setVisibility(View.GONE);
        }

        // The swipe spinner is cleared at once, leaving whatever indicator the presenter shows.
        // This reload passes true first and false last, the reverse of the socket-triggered
        // reload.
        swipeLayoutInquiryDetail.setOnRefreshListener(() -> {
            swipeLayoutInquiryDetail.setRefreshing(false);
            inquiryDetailNewVersionPresenter.inquiryDetailApi(true, inquiryType, inquiryId, false);
        });

    }

    // Reloads the detail when the socket reports a change to this inquiry
    private final Emitter.Listener onNewMessage = new Emitter.Listener() {
        // Socket.IO callbacks run off the main thread, so all the work is posted with
        // runOnUiThread, including the presenter call that updates views.
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                // The first argument is expected to be a JSON string with a "request_id" field. If
                // request_id equals this inquiryId, a reload starts; any other id is ignored. A
                // payload that is not JSON, or that lacks the key, ends in the empty catch block.
                String data = (String) args[0];
                Log.v("refresh_top_panel", "" + data);
                System.out.println("Soket Masuk : " + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    String dataId = obj.getString("request_id");
                    if (dataId.equals(inquiryId)) {
                        inquiryDetailNewVersionPresenter.inquiryDetailApi(false, inquiryType, inquiryId, true);
                    }
                } catch (JSONException e) {
                    // malformed payloads are ignored
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listener removal, disconnect and unsubscribe share one try block. If an earlier step
        // throws, the exception is logged and the later steps are skipped.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
            mSocket.disconnect();
            mSocket.off("refresh_top_panel", onNewMessage);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The singleton is fetched on every resume and this activity registers as its listener.
        // Pairing this with onPause keeps connectivity events away from a paused screen; each
        // event is routed to showSnackBarConnection.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        // When the screen was opened from a notification (openedByNotif non-empty), MainActivity
        // is started with a "startMain" extra before finishing, so back leads to the main screen.
        // Otherwise the screen simply closes.
        if (openedByNotif != null && !openedByNotif.equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same route as the toolbar back icon, including the
        // notification case.
        ivBackClick();
    }

    @OnClick(R.id.iv_chat)
    void ivChatClick() {
        // Chat receives the ids plus fromPage, under the same "formPage" key this activity reads.
        Intent intent = new Intent(InquiryDetailNewVersionActivity.this, ChatActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("woNumber", woNumber);
        intent.putExtra("formPage", fromPage);
        startActivity(intent);
    }

    @OnClick({R.id.btn_edit_remark, R.id.linear_edit_remark})
    void btnEditRemarkClick() {
        // While the panel is open, pull-to-refresh is disabled so a drag inside it cannot reload
        // the detail underneath. Both ways of closing the panel, the close handler and save, turn
        // refresh back on.
        swipeLayoutInquiryDetail.setEnabled(false);
        relativeRemark.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_close_remark, R.id.relative_remark})
    void ivCloseRemarkClick() {
        swipeLayoutInquiryDetail.setEnabled(true);
        relativeRemark.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_none_priority)
    void tvNonePriorityClick() {
        // Priority selector. The tapped option gets the filled drawable and colorFont, and the
        // other gets the dashed border and colorTitleInquiry, so after any click exactly one
        // option looks selected. The field holds the value that btnSaveRemarkClick sends.
        priority = "none";

        tvNonePriority.setBackgroundResource(R.drawable.design_priority_remark);
        tvNonePriority.setTextColor(getResources().getColor(R.color.colorFont));

        tvUrgentPriority.setBackgroundResource(R.drawable.design_dash_border_round);
        tvUrgentPriority.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_urgent_priority)
    void tvUrgentPriorityClick() {
        priority = "urgent";

        tvUrgentPriority.setBackgroundResource(R.drawable.design_priority_remark);
        tvUrgentPriority.setTextColor(getResources().getColor(R.color.colorFont));

        tvNonePriority.setBackgroundResource(R.drawable.design_dash_border_round);
        tvNonePriority.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_none_remark)
    void tvNoneRemarkClick() {
        // Remark selector, working like priority but with three options: none, request and
        // complaint. Each handler must restyle both of the others, so adding a fourth option means
        // editing every handler in this group.
        remark = "none";

        tvNoneRemark.setBackgroundResource(R.drawable.design_remark);
        tvNoneRemark.setTextColor(getResources().getColor(R.color.colorFont));

        tvRequestRemark.setBackgroundResource(R.drawable.design_dash_border_round);
        tvRequestRemark.setTextColor(getResources().getColor(R.color.colorTitleInquiry));

        tvComplaintRemark.setBackgroundResource(R.drawable.design_dash_border_round);
        tvComplaintRemark.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_request_remark)
    void tvRequestRemarkClick() {
        remark = "request";

        tvRequestRemark.setBackgroundResource(R.drawable.design_remark);
        tvRequestRemark.setTextColor(getResources().getColor(R.color.colorFont));

        tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
        tvNoneRemark.setTextColor(getResources().getColor(R.color.colorTitleInquiry));

        tvComplaintRemark.setBackgroundResource(R.drawable.design_dash_border_round);
        tvComplaintRemark.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_complaint_remark)
    void tvComplaintRemarkClick() {
        remark = "complaint";

        tvComplaintRemark.setBackgroundResource(R.drawable.design_remark);
        tvComplaintRemark.setTextColor(getResources().getColor(R.color.colorFont));

        tvRequestRemark.setBackgroundResource(R.drawable.design_dash_border_round);
        tvRequestRemark.setTextColor(getResources().getColor(R.color.colorTitleInquiry));

        tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
        tvNoneRemark.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_none_payment_method)
    void tvNonePaymentMethodClick() {
        // Payment method selector with none, invoice and cash. It uses the same three-way
        // restyling, with design_payment_method_remark as the selected drawable.
        paymentMethod = "none";

        tvNonePaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
        tvNonePaymentMethod.setTextColor(getResources().getColor(R.color.colorFont));

        tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
        tvInvoicePaymentMethod.setTextColor(getResources().getColor(R.color.colorTitleInquiry));

        tvCashPaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
        tvCashPaymentMethod.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_invoice_payment_method)
    void tvInvoicePaymentMethodClick() {
        paymentMethod = "invoice";

        tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
        tvInvoicePaymentMethod.setTextColor(getResources().getColor(R.color.colorFont));

        tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
        tvNonePaymentMethod.setTextColor(getResources().getColor(R.color.colorTitleInquiry));

        tvCashPaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
        tvCashPaymentMethod.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.tv_cash_payment_method)
    void tvCashPaymentMethodClick() {
        paymentMethod = "cash";

        tvCashPaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
        tvCashPaymentMethod.setTextColor(getResources().getColor(R.color.colorFont));

        tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
        tvNonePaymentMethod.setTextColor(getResources().getColor(R.color.colorTitleInquiry));

        tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
        tvInvoicePaymentMethod.setTextColor(getResources().getColor(R.color.colorTitleInquiry));
    }

    @OnClick(R.id.btn_save_remark)
    void btnSaveRemarkClick() {
        // Acts only when online. Offline, the tap does nothing, and the panel stays open with the
        // selections kept. When online, the panel is closed and refresh re-enabled before the
        // request is made.
        if (ixnotorFunction.checkInternet()) {
            swipeLayoutInquiryDetail.setEnabled(true);
            relativeRemark.setVisibility(View.GONE);
            inquiryDetailNewVersionPresenter.remarkApi(inquiryType, inquiryId, priority, remark, paymentMethod);
        }
    }

    @OnClick(R.id.btn_process)
    void btnProcessClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_process, null);
            builderAlert.setView(dialogView);
            AlertDialog dialogProcess = builderAlert.create();
            // setCancelable(false) means back or an outside tap will not close this dialog; only
            // the close icon or the confirm button does. The same holds for the cancel, approve
            // and tenant dialogs below.
            dialogProcess.setCancelable(false);

            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            Button btnProcessWork = dialogView.findViewById(R.id.btn_process_work);

            dialogProcess.show();
            ivClose.setOnClickListener(view -> dialogProcess.dismiss());
            btnProcessWork.setOnClickListener(view -> {
                dialogProcess.dismiss();
                btnProcessWork.setVisibility(View.GONE);
                // The presenter receives a fixed third argument of "0" here.
                inquiryDetailNewVersionPresenter.processWorkApi(inquiryType, inquiryId, "0");
            });
        }
    }

    @OnClick(R.id.btn_cancel)
    void btnCancelClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_cancel, null);
            builderAlert.setView(dialogView);
            AlertDialog dialogCancel = builderAlert.create();
            dialogCancel.setCancelable(false);

            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            Button btnCancelWork = dialogView.findViewById(R.id.btn_cancel_work);
            EditText etNotes = dialogView.findViewById(R.id.et_notes);

            dialogCancel.show();
            ivClose.setOnClickListener(view -> dialogCancel.dismiss());
            btnCancelWork.setOnClickListener(view -> {
                // An empty note shows a toast and keeps the dialog open for another try. The check
                // is for exactly empty text, so a note of only spaces is accepted and sent as
                // typed.
                if (etNotes.getText().toString().equals("")) {
                    Toast.makeText(this, getString(R.string.toast_fill_note_reason_for_cancel), Toast.LENGTH_SHORT).show();
                } else {
                    dialogCancel.dismiss();
                    inquiryDetailNewVersionPresenter.cancelWorkApi(inquiryType, inquiryId, etNotes.getText().toString());
                }
            });
        }
    }

    @OnClick(R.id.btn_start_work)
    void btnStartWorkClick() {
        // Unlike most actions, start and finish do no connectivity check here. They pass fromPage
        // and the work-order number straight to the presenter.
        inquiryDetailNewVersionPresenter.startWorkOnClick(fromPage, inquiryType, inquiryId, woNumber);
    }

    @OnClick(R.id.btn_finish_work)
    void btnFinishWorkClick() {
        inquiryDetailNewVersionPresenter.finishWorkOnClick(fromPage, inquiryType, inquiryId, woNumber);
    }

    @OnClick(R.id.btn_work_summary)
    void btnWorkSummaryClick() {
        AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_work_summary, null);
        builderAlert.setView(dialogView);
        // This dialog stays cancelable, unlike the others, so back or an outside tap closes it and
        // discards any typed text.
        AlertDialog dialogWorkSummary = builderAlert.create();

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        // These locals shadow the screen's btnWorkSummary field, so the styling below changes the
        // dialog's button, not the one on the screen.
        Button btnWorkSummary = dialogView.findViewById(R.id.btn_work_summary);
        EditText etWorkSummary = dialogView.findViewById(R.id.et_work_summary);

        // The text box is prefilled from the summary stored for this inquiry, including one saved
        // by the offline branch below, so reopening the dialog shows that text.
        InquiryWorkSummaryModel storedSummary = ixnotorPreference.getInquiryWorkSummary(inquiryId);
        if (storedSummary != null) {
            etWorkSummary.setText(storedSummary.getWorkSummaryNote());
        }

        dialogWorkSummary.show();

        btnWorkSummary.setBackgroundResource(R.drawable.btn_design);
        btnWorkSummary.setEnabled(true);
        btnWorkSummary.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));

        ivClose.setOnClickListener(view -> dialogWorkSummary.dismiss());

        btnWorkSummary.setOnClickListener(view -> {
            // The timestamp is taken when the button is tapped, not when the dialog opened, and is
            // formatted as year-month-day then 24-hour time. Locale.US keeps the digits Western.
            // The same value goes either to the server or into the offline record, so a resent
            // summary keeps this original time.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat formatWorkSummary = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String workSummaryFormat = formatWorkSummary.format(c.getTime());

            // The dialog is dismissed before validation, so an empty entry closes it and only
            // shows a toast; the user must reopen it to try again.
            dialogWorkSummary.dismiss();

            if (etWorkSummary.getText().toString().equals("")) {
                Toast.makeText(this, "Mohon Isi Work Summary", Toast.LENGTH_SHORT).show();
            } else {
                if (ixnotorFunction.checkInternet()) {
                    inquiryDetailNewVersionPresenter.workSummaryApi(inquiryType, inquiryId, etWorkSummary.getText().toString(), workSummaryFormat);
                } else {
                    // offline: keep the summary locally so it can be sent once the connection returns
                    ixnotorPreference.clearDataInquiryWorkSummary(inquiryId);
                    // The older entry is cleared just above, so only one summary per inquiry is
                    // kept. The trailing true is the offline flag that showSnackBarConnection
                    // checks before resending.
                    InquiryWorkSummaryModel inquiryWorkSummaryModel = new InquiryWorkSummaryModel(inquiryId, inquiryType, workSummaryFormat, etWorkSummary.getText().toString(), true);
                    ixnotorPreference.saveInquiryWorkSummary(inquiryWorkSummaryModel, inquiryId);
                }
            }
        });
    }

    @OnClick(R.id.btn_approve_work)
    void btnApproveWorkClick() {
        if (ixnotorFunction.checkInternet()) {
            // Approval is blocked unless the cached detail for this inquiry and work order has a
            // remark other than null, "none" or empty. The check reads that cached detail, not the
            // remark field, so a choice in the panel counts only once it is in the cache. The
            // cached detail itself must exist.
            if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRemark() == null ||
                    ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRemark().equals("none") ||
                    ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRemark().equals("")) {
                Toast.makeText(this, getString(R.string.toast_warning_remark_must_be_selected), Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_approve_work, null);
                builderAlert.setView(dialogView);
                AlertDialog dialogApproveWork = builderAlert.create();
                dialogApproveWork.setCancelable(false);

                ImageView ivClose = dialogView.findViewById(R.id.iv_close);
                Button btnApproveWork = dialogView.findViewById(R.id.btn_approve_work);

                dialogApproveWork.show();
                ivClose.setOnClickListener(view -> dialogApproveWork.dismiss());
                btnApproveWork.setOnClickListener(view -> {
                    dialogApproveWork.dismiss();
                    inquiryDetailNewVersionPresenter.approveWorkApi(inquiryType, inquiryId);
                });
            }
        }
    }

    @OnClick(R.id.btn_tenant_approve)
    void btnTenantApproveClick() {
        // Tenant approval and rejection follow the cancel pattern: online only, a non-cancelable
        // dialog, and a required non-empty note that becomes the third presenter argument.
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_tenant_approve, null);
            builderAlert.setView(dialogView);
            AlertDialog dialogTenantApprove = builderAlert.create();
            dialogTenantApprove.setCancelable(false);

            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            Button btnTenantApprove = dialogView.findViewById(R.id.btn_tenant_approve);
            EditText etTenantApprove = dialogView.findViewById(R.id.et_tenant_approve);

            dialogTenantApprove.show();
            ivClose.setOnClickListener(view -> dialogTenantApprove.dismiss());
            btnTenantApprove.setOnClickListener(view -> {
                if (etTenantApprove.getText().toString().equals("")) {
                    Toast.makeText(this, getString(R.string.toast_fill_note_reason_for_tenant_approve), Toast.LENGTH_SHORT).show();
                } else {
                    dialogTenantApprove.dismiss();
                    inquiryDetailNewVersionPresenter.tenantApproveApi(inquiryType, inquiryId, etTenantApprove.getText().toString());
                }
            });
        }
    }

    @OnClick(R.id.btn_tenant_reject)
    void btnTenantRejectClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_tenant_reject, null);
            builderAlert.setView(dialogView);
            AlertDialog dialogTenantReject = builderAlert.create();
            dialogTenantReject.setCancelable(false);

            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            Button btnTenantReject = dialogView.findViewById(R.id.btn_tenant_reject);
            EditText etTenantReject = dialogView.findViewById(R.id.et_tenant_reject);

            dialogTenantReject.show();
            ivClose.setOnClickListener(view -> dialogTenantReject.dismiss());
            btnTenantReject.setOnClickListener(view -> {
                if (etTenantReject.getText().toString().equals("")) {
                    Toast.makeText(this, getString(R.string.toast_fill_note_reason_for_tenant_reject), Toast.LENGTH_SHORT).show();
                } else {
                    dialogTenantReject.dismiss();
                    inquiryDetailNewVersionPresenter.tenantRejectApi(inquiryType, inquiryId, etTenantReject.getText().toString());
                }
            });
        }
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        // Attachment editing opens with no connectivity or cache check.
        Intent intent = new Intent(this, EditAttachmentActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        startActivity(intent);
    }

    @OnClick(R.id.linear_see_detail)
    void linearSeeDetailClick() {
        // The screen opens at once when a detail is cached for this inquiry and work order;
        // without one, it needs a connection. For example, offline with a cached detail the screen
        // opens, while offline without one the network-offline toast appears.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                Intent intent = new Intent(this, SeeDetailScheduleSpvAndStaffActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this, SeeDetailScheduleSpvAndStaffActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("woNumber", woNumber);
            startActivity(intent);
        }
    }

    @OnClick(R.id.linear_access_card_see_detail)
    void linearAccessCardSeeDetailClick() {
        // The same cache-or-online rule as the schedule detail, applied to the access card screen.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                Intent intent = new Intent(this, SeeDetailAccessCardActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this, SeeDetailAccessCardActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("woNumber", woNumber);
            startActivity(intent);
        }
    }

    @OnClick(R.id.linear_progress)
    void linearProgressClick() {
        // The same cache-or-online rule, applied to the progress screen.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                Intent intent = new Intent(this, ProgressInquiryActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(this, ProgressInquiryActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("woNumber", woNumber);
            startActivity(intent);
        }
    }

    @OnClick(R.id.linear_note)
    void linearNoteClick() {
        // The notes screen opens unconditionally, online or not.
        Intent intent = new Intent(this, NoteInquiryActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        startActivity(intent);
    }

    @OnClick(R.id.linear_billing)
    void linearBillingClick() {
        // The same cache-or-online rule, except that type "19" never opens billing. For that type
        // the tap does nothing, online or with a cached detail, and shows no toast.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                if (!inquiryType.equals("19")) {
                    Intent intent = new Intent(this, BillingInquiryActivity.class);
                    intent.putExtra("inquiryId", inquiryId);
                    intent.putExtra("inquiryType", inquiryType);
                    intent.putExtra("woNumber", woNumber);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!inquiryType.equals("19")) {
                Intent intent = new Intent(this, BillingInquiryActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            }
        }
    }

    // Online: sends data saved while offline and reloads the detail; offline: shows the cached detail
    private void showSnackBarConnection(boolean isConnected) {
        // The online branch first hides the offline banner and re-enables pull-to-refresh. It then
        // resends cached attachments flagged offline through addAttachmentApi, with an empty last
        // argument. Entries without the flag are skipped but still printed.
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            swipeLayoutInquiryDetail.setEnabled(true);
            if (ixnotorPreference.getInquiryAttachmentDetail(inquiryId) != null) {
                for (Attachment data : ixnotorPreference.getInquiryAttachmentDetail(inquiryId)) {
                    if (data.isOffline()) {
                        inquiryDetailNewVersionPresenter.addAttachmentApi(inquiryId, inquiryType, data.getFilename(), data.getCreatedAt(), data.getAttachmentLink(), "");
                    }
                    System.out.println("NAME : " + data.getFilename());
                }
            }
            System.out.println("HIT INQUIRY DETAIL FROM PAGE ");
            // A stored summary is resent only when it is flagged offline and checkInternet also
            // reports a connection. A summary stored without the flag is left alone.
            if (ixnotorPreference.getInquiryWorkSummary(inquiryId) != null && ixnotorPreference.getInquiryWorkSummary(inquiryId).isOffline()) {
                if (ixnotorFunction.checkInternet()) {
                    inquiryDetailNewVersionPresenter.workSummaryApi(ixnotorPreference.getInquiryWorkSummary(inquiryId).getInquiryType(),
                            ixnotorPreference.getInquiryWorkSummary(inquiryId).getIdInquiry(), ixnotorPreference.getInquiryWorkSummary(inquiryId).getWorkSummaryNote(),
                            ixnotorPreference.getInquiryWorkSummary(inquiryId).getWorkSummaryDate());
                }
            }
            // This reload with true first runs in every case, and the start and finish checks
            // below add more calls. With nothing stored, it is followed by two reloads with false.
            // With only a start stored: startWorkApi plus one reload. With only a finish stored:
            // one reload plus finishWorkAndWorkSummaryApi. With both stored: startWorkApi alone.
            inquiryDetailNewVersionPresenter.inquiryDetailApi(true, inquiryType, inquiryId, false);
            // A start time saved offline is sent instead of the plain reload. The same applies to
            // the finish time and its summary below; a finish queued behind a start is sent by
            // startWorkApi once the server has the start.
            if (ixnotorPreference.getInquiryStartWork(inquiryId) == null) {
                inquiryDetailNewVersionPresenter.inquiryDetailApi(false, inquiryType, inquiryId, false);
            } else {
                inquiryDetailNewVersionPresenter.startWorkApi(inquiryType, inquiryId, woNumber, ixnotorPreference.getInquiryStartWork(inquiryId).getStartDateTime());
            }

            if (ixnotorPreference.getInquiryFinishWork(inquiryId) == null) {
                inquiryDetailNewVersionPresenter.inquiryDetailApi(false, inquiryType, inquiryId, false);
            } else if (ixnotorPreference.getInquiryStartWork(inquiryId) == null) {
                inquiryDetailNewVersionPresenter.finishWorkAndWorkSummaryApi(inquiryType, inquiryId, woNumber, ixnotorPreference.getInquiryFinishWork(inquiryId).getWorkSummary(), ixnotorPreference.getInquiryFinishWork(inquiryId).getFinishDateTime());
            }
            if (ixnotorPreference.getInquiryNoteDetail(inquiryId) != null) {
                // Cached notes flagged offline are resent with their stored description, status
                // and time, in cache order, after the start and finish calls have been made.
                for (ProgressNote data : ixnotorPreference.getInquiryNoteDetail(inquiryId)) {
                    if (data.isOffline()) {
                        inquiryDetailNewVersionPresenter.addNotesApi(inquiryId, inquiryType, data.getDescription(), data.getStatus(), data.getDateTime());
                    }
                    System.out.println("NAME : " + data.getDescription());
                }
            }
        } else {
            // In offline mode, pull-to-refresh is disabled and the screen is filled from the
            // cached detail when one is stored for this inquiry and work order.
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeLayoutInquiryDetail.setEnabled(false);
            // The cached detail's inner data is rendered with false as the second argument. If no
            // entry is cached, the screen keeps whatever it already shows.
            InquiryDetailResponse cachedDetail = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber);
            if (cachedDetail != null) {
                inquiryDetailNewVersionPresenter.loadDataInquiryDetailApi(cachedDetail.getDataInquiryDetailResponse(), false);
            }
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Each callback goes straight to showSnackBarConnection, so every online callback repeats
        // the whole resend sequence.
        showSnackBarConnection(isConnected);
    }

    // Hides the keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // The check applies only to ACTION_UP or ACTION_MOVE while an EditText has focus. Classes
        // whose name starts with android.webkit are excluded.
        if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            v.getLocationOnScreen(scrcoords);
            // The raw screen point is shifted into the view's parent coordinates by adding getLeft
            // and subtracting the view's screen position. Example: a field with left 16 and right
            // 216, drawn at screen x 16, touched at raw x 300, gives 300 + 16 - 16 = 300. That is
            // beyond 216, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager inputMethodService = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodService).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);

            }
        }
        // The event always continues to super, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
