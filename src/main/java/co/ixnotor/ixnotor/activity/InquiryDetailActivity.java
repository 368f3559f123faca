/*
 * Shows one inquiry's detail screen and routes every read and write for it through a presenter
 * that is given the bound views directly. onCreate must bind the views with ButterKnife before it
 * builds the presenter, because the presenter constructor receives those view references. The
 * inquiry identity (id, work-order number, type) comes from intent extras and is shared by every
 * handler. A socket event, a pull-to-refresh and connectivity changes each trigger a reload. While
 * offline, the connectivity handler shows the cached detail instead, and when the connection
 * returns it re-sends attachments added offline. Action buttons open confirmation dialogs that
 * check their input before calling the matching presenter API.
 */
package co.ixnotor.ixnotor.activity;

import android.content.Context;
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
import co.ixnotor.ixnotor.implement.InquiryDetailPresenterImp;
import co.ixnotor.ixnotor.presenter.InquiryDetailNewVersionPresenter;
import co.ixnotor.ixnotor.view.InquiryDetailNewVersionView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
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

/**
 * Implements both the presenter's view interface and the connectivity callback, so this activity
 * is both the presenter's rendering target and the connectivity library's listener.
 */
public class InquiryDetailActivity extends IxnotorActivity implements
        InquiryDetailNewVersionView, InternetConnectivityListener {

    @BindView(R.id.progress_bar_loading)
    ProgressBar progressBarLoading;
    @BindView(R.id.swipe_layout_inquiry_detail)
    SwipeRefreshLayout swipeLayoutInquiryDetail;

    @BindView(R.id.tv_wo_number)
    TextView tvWoNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @BindView(R.id.tv_tower)
    TextView tvTower;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_create_at)
    TextView tvCreateAt;
    @BindView(R.id.tv_pref_time)
    TextView tvPrefTime;
    @BindView(R.id.tv_tenant)
    TextView tvTenant;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.linear_area)
    LinearLayout linearArea;
    @BindView(R.id.linear_description)
    LinearLayout linearDescription;
    @BindView(R.id.linear_photo)
    LinearLayout linearPhoto;
    @BindView(R.id.linear_edit_remark)
    LinearLayout linearEditRemark;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.linear_billing)
    LinearLayout linearBilling;
    @BindView(R.id.linear_access_card)
    LinearLayout linearAccessCard;
    @BindView(R.id.linear_access_card_see_detail)
    LinearLayout linearAccessCardSeeDetail;
    @BindView(R.id.linear_see_detail)
    LinearLayout linearSeeDetail;
    @BindView(R.id.linear_action)
    LinearLayout linearAction;
    @BindView(R.id.linear_spv_and_staff)
    LinearLayout linearSpvAndStaff;
    @BindView(R.id.linear_schedule)
    LinearLayout linearSchedule;
    @BindView(R.id.linear_progress)
    LinearLayout linearProgress;
    @BindView(R.id.linear_note)
    LinearLayout linearNote;
    @BindView(R.id.relative_remark)
    RelativeLayout relativeRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.btn_edit_remark)
    Button btnEditRemark;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.iv_update_billing)
    ImageView ivUpdateBilling;
    @BindView(R.id.tv_none_priority)
    TextView tvNonePriority;
    @BindView(R.id.tv_urgent_priority)
    TextView tvUrgentPriority;
    @BindView(R.id.iv_close_remark)
    ImageView ivCloseRemark;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.shimmer_photo)
    ShimmerFrameLayout shimmerPhoto;
    @BindView(R.id.tv_access_card_value)
    TextView tvAccessCardValue;
    @BindView(R.id.tv_access_card_number)
    TextView tvAccessCardNumber;
    @BindView(R.id.tv_access_card_number_empty)
    TextView tvAccessCardNumberEmpty;
    @BindView(R.id.tv_spv_and_staff)
    TextView tvSpvAndStaff;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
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
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;

    @BindView(R.id.btn_process)
    Button btnProcess;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_start_work)
    Button btnStartWork;
    @BindView(R.id.btn_finish_work)
    Button btnFinishWork;
    @BindView(R.id.btn_approve_work)
    Button btnApproveWork;
    @BindView(R.id.btn_tenant_reject)
    Button btnTenantReject;
    @BindView(R.id.btn_tenant_approve)
    Button btnTenantApprove;
    @BindView(R.id.btn_work_summary)
    Button btnWorkSummary;


    /**
     * Built once in onCreate and used by every handler afterwards, so no click or socket callback
     * may run before onCreate finishes.
     */
    private InquiryDetailNewVersionPresenter inquiryDetailPresenter;
    /**
     * Obtained in onResume, not onCreate, so it stays null until the first resume; onPause and
     * onDestroy remove the listener through this reference.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Local store holding the cached inquiry detail, offline attachments and the offline work
     * summary, all looked up by inquiryId (detail also by woNumber).
     */
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    /**
     * These start as "" but onCreate overwrites them with getStringExtra, which returns null for
     * any extra the launching intent did not set.
     */
    private String inquiryId = "";
    private String woNumber = "";
    private String inquiryType = "";
    private String openedByNotif = "";
    private String fromPage = "";

    /**
     * Hold the chip choices in the remark panel: "none", "urgent", "request", "complaint",
     * "invoice" or "cash", and "" for a group the user never tapped. btnSaveRemarkClick sends them
     * as they are.
     */
    private String priority = "";
    private String remark = "";
    private String paymentMethod = "";
    private String pic = "";

    /**
     * Assigned by the instance initializer below, which Java runs during construction, so the
     * socket object exists before onCreate registers its listener.
     */
    private Socket mSocket;

    {
        try {
            // The server address is read from the system property "ixnotor.socket" and falls back
            // to the built-in default; a malformed address raises URISyntaxException, which is
            // only logged.
            mSocket = IO.socket(System.getProperty("ixnotor.socket", "https://socket.example/"));

        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_detail);
        // Binding must happen here, after setContentView and before the presenter is built, since
        // all the @BindView fields are null until this call.
        ButterKnife.bind(this);

        // The same three values (inquiryId, woNumber, inquiryType) are forwarded as extras to
        // every screen opened from here and are passed to each presenter call.
        inquiryId = getIntent().getStringExtra("inquiryId");
        woNumber = getIntent().getStringExtra("woNumber");
        inquiryType = getIntent().getStringExtra("inquiryType");
        openedByNotif = getIntent().getStringExtra("openedByNotif");
        fromPage = getIntent().getStringExtra("formPage");

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // Java passes Strings by value, so the presenter gets pic, priority, remark and
        // paymentMethod as they are now (all ""). Later chip taps change only this activity's
        // fields, which is why remarkApi receives them again as arguments.
        inquiryDetailPresenter = new InquiryDetailPresenterImp(
                this, this, this, progressBarLoading, ixnotorPreference, ixnotorFunction, ivChat, ivAddImage, ivUpdateBilling,
                tvWoNumber, tvStatus, tvInquiryName, tvTower, tvUnit, tvCreateAt, tvPrefTime, tvTenant, tvArea, tvDescription,
                tvPriority, tvPaymentMethod, tvAccessCardValue, tvAccessCardNumber, tvAccessCardNumberEmpty, tvSchedule, tvSpvAndStaff,
                tvNonePriority, tvUrgentPriority, tvNoneRemark, tvRequestRemark, tvComplaintRemark, tvNonePaymentMethod,
                tvInvoicePaymentMethod, tvCashPaymentMethod, tvRemark, linearArea, linearDescription, linearEditRemark,
                linearPhoto, linearAccessCard, linearAccessCardSeeDetail, linearSeeDetail, linearAction, btnEditRemark, btnProcess, btnCancel,
                btnStartWork, btnFinishWork, btnApproveWork, btnTenantReject, btnTenantApprove, btnWorkSummary, rvPhoto, shimmerPhoto, pic, priority, remark, paymentMethod);

        // The listener is attached before connect so that no refresh_top_panel event can arrive
        // unhandled; onDestroy disconnects and detaches it.
        mSocket.on("refresh_top_panel", onNewMessage);
        mSocket.connect();

        // For inquiry type "19" the billing row is hidden here, and linearBillingClick also
        // refuses to open billing for that type.
        if (inquiryType.equals("19")) {
            linearBilling.setVisibility(View.GONE);
        }

        // The spinner is cleared at once rather than after the call, so any progress is shown by
        // the presenter's own loading UI, not by the swipe indicator.
        swipeLayoutInquiryDetail.setOnRefreshListener(
                () -> {
                    swipeLayoutInquiryDetail.setRefreshing(false);
                    // Uses the same flag pattern (true, …, false) as the reload that
                    // showSnackBarConnection makes on reconnect; the socket-triggered reload uses
                    // (false, …, true).
                    inquiryDetailPresenter.inquiryDetailApi(true, inquiryType,
                            inquiryId, false);
                }
        );


    }




    // Reloads the detail when the server announces a change to this inquiry.
    private final Emitter.Listener onNewMessage = args -> runOnUiThread(() -> {
        // The socket payload is expected as a JSON string in the first argument; it is printed to
        // both logcat and stdout before parsing.
        String data2 = (String) args[0];
        Log.v("refresh_top_panel", data2 + "");
        System.out.println("Soket Masuk : " + data2);
        try {
            // Malformed JSON or a missing "request_id" key throws JSONException, and the catch
            // below drops the message silently.
            JSONObject jsonObject = new JSONObject(data2);
            String id = jsonObject.getString("request_id");
            // Broadcasts are filtered by id, so an update for any other inquiry is ignored; for
            // example request_id "42" while viewing inquiry "7" returns here without a reload.
            if (!id.equals(inquiryId)) {
                return;
            }
        } catch (JSONException e) {
            return;
        }

        // Runs inside runOnUiThread because socket callbacks arrive on the socket client's thread,
        // while the presenter updates views.
        inquiryDetailPresenter.inquiryDetailApi(false, inquiryType,
                inquiryId, true);

    });


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three teardown steps share one try block, so if the first throws, the remaining
        // socket cleanup is skipped and only the stack trace is logged.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(InquiryDetailActivity.this);
            // The socket is disconnected first and then the listener detached; both are needed so
            // a later activity instance does not receive this one's callbacks.
            mSocket.disconnect();
            mSocket.off("refresh_top_panel", onNewMessage);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered on every resume and removed on every pause, so connectivity
        // callbacks (and the reloads they cause) only happen while the screen is in the
        // foreground.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        internetAvailabilityChecker.removeInternetConnectivityChangeListener(InquiryDetailActivity.this);
    }

    /**
     * Back behaves differently depending on how the screen was opened: any non-empty openedByNotif
     * value means it was launched from a notification, so MainActivity is started with a
     * "startMain" extra before this screen finishes. A null or "" value just finishes.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        if (openedByNotif != null) {
            if (!openedByNotif.equals("")) {
                Intent intent = new Intent(InquiryDetailActivity.this, MainActivity.class);
                intent.putExtra("startMain", "");
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }


    }

    /**
     * Routes the system back button through the same notification-aware logic as the toolbar
     * arrow.
     */
    @Override
    public void onBackPressed() {
        ivBackClick();
    }

    /**
     * Passes fromPage on under the "formPage" key, the same key onCreate reads it from, so the
     * chat screen can forward it in the same way.
     */
    @OnClick(R.id.iv_chat)
    void ivChatClick() {
        Intent intent = new Intent(InquiryDetailActivity.this, ChatActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("woNumber", woNumber);
        intent.putExtra("formPage", fromPage);
        startActivity(intent);
    }

    @OnClick(R.id.btn_edit_remark)
    void btnEditRemarkClick() {
        // Pull-to-refresh is disabled while the remark panel is open and turned back on when the
        // panel is closed or saved.
        swipeLayoutInquiryDetail.setEnabled(false);
        relativeRemark.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_close_remark)
    void ivCloseRemarkClick() {
        swipeLayoutInquiryDetail.setEnabled(true);
        relativeRemark.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_none_priority)
    void tvNonePriorityClick() {
        // The three chip handlers of each group act like a radio group: the tapped chip gets the
        // filled style and colorFont text, while the others get the dashed border and
        // colorTitleInquiry text. Only the field value leaves the activity.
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
        // Remark group: the chosen value is what btnApproveWorkClick later checks (through the
        // cached detail) for being non-empty and not "none".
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
        // Payment-method group works the same way; its value is sent only through remarkApi.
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

    /**
     * Saves priority, remark and payment method in one request; groups the user never tapped are
     * sent as "".
     */
    @OnClick(R.id.btn_save_remark)
    void btnSaveRemarkClick() {
        // When offline nothing happens here: the panel stays open and swipe stays disabled, so the
        // user's choices are kept until a later attempt.
        if (ixnotorFunction.checkInternet()) {
            swipeLayoutInquiryDetail.setEnabled(true);
            relativeRemark.setVisibility(View.GONE);
            inquiryDetailPresenter.remarkApi(inquiryType, inquiryId, priority, remark, paymentMethod);
        }
    }

    /**
     * Asks for confirmation before marking the inquiry as processed; the API is only called from
     * the dialog's confirm button.
     */
    @OnClick(R.id.btn_process)
    void btnProcessClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(InquiryDetailActivity.this);
            final View viewLayout = getLayoutInflater().inflate(R.layout.dialog_inquiry_process, null);
            builder.setView(viewLayout);
            final AlertDialog dialog = builder.create();
            // Non-cancelable, so a back press or an outside tap cannot close the dialog; only the
            // close icon or the confirm button does.
            dialog.setCancelable(false);

            ImageView ivClose = viewLayout.findViewById(R.id.iv_close);
            final Button btnProcessWork = viewLayout.findViewById(R.id.btn_process_work);

            dialog.show();

            ivClose.setOnClickListener(v -> dialog.dismiss());

            btnProcessWork.setOnClickListener(v -> {
                dialog.dismiss();
                btnProcessWork.setVisibility(View.GONE);
                // The third argument is always "0" from this screen.
                inquiryDetailPresenter.processWorkApi(inquiryType, inquiryId, "0");
            });
        }
    }

    /**
     * A cancellation needs a written reason: an empty note shows a toast and leaves the dialog
     * open so the user can type one.
     */
    @OnClick(R.id.btn_cancel)
    void btnCancelClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(InquiryDetailActivity.this);
            final View viewLayout = getLayoutInflater().inflate(R.layout.dialog_inquiry_cancel, null);
            builder.setView(viewLayout);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            ImageView ivClose = viewLayout.findViewById(R.id.iv_close);
            Button btnCancelWork = viewLayout.findViewById(R.id.btn_cancel_work);
            EditText editTextWorkSummary = viewLayout.findViewById(R.id.et_notes);
            dialog.show();

            ivClose.setOnClickListener(v -> dialog.dismiss());

            btnCancelWork.setOnClickListener(v -> {
                // The check is exact equality with "", so a note of only spaces counts as filled
                // and is sent.
                if (editTextWorkSummary.getText().toString().equals("")) {
                    Toast.makeText(InquiryDetailActivity.this, getString(R.string.toast_fill_note_reason_for_cancel), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    inquiryDetailPresenter.cancelWorkApi(inquiryType, inquiryId, editTextWorkSummary.getText().toString());
                }
            });

        }
    }

    @OnClick(R.id.btn_start_work)
    void btnStartWorkClick() {
        inquiryDetailPresenter.startWorkOnClick(fromPage, inquiryType, inquiryId, woNumber);
    }

    @OnClick(R.id.btn_finish_work)
    void btnFinishWorkClick() {
        inquiryDetailPresenter.finishWorkOnClick(fromPage, inquiryType, inquiryId, woNumber);
    }

    /**
     * Unlike the other dialogs this one stays cancelable, and it works offline: without a
     * connection the summary is stored locally instead of sent.
     */
    @OnClick(R.id.btn_work_summary)
    void btnWorkSummaryClick() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(InquiryDetailActivity.this);
        final View viewLayout = getLayoutInflater().inflate(R.layout.dialog_inquiry_work_summary, null);
        builder.setView(viewLayout);
        final AlertDialog dialog = builder.create();

        ImageView ivClose = viewLayout.findViewById(R.id.iv_close);
        Button btnWorkSummaryNote = viewLayout.findViewById(R.id.btn_work_summary);
        EditText editTextWorkSummary = viewLayout.findViewById(R.id.et_work_summary);

        // Prefills the text with whatever summary was last stored for this inquiry, so an unsent
        // offline summary reappears for editing.
        editTextWorkSummary.setText(ixnotorPreference.getInquiryWorkSummary(inquiryId).getWorkSummaryNote());

        dialog.show();
        btnWorkSummaryNote.setBackgroundResource(R.drawable.btn_design);
        btnWorkSummaryNote.setEnabled(true);
        btnWorkSummaryNote.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));

        ivClose.setOnClickListener(v -> dialog.dismiss());

        btnWorkSummaryNote.setOnClickListener(v -> {
            // The action time is taken when confirm is tapped, not when the dialog opens.
            // Calendar.getInstance uses the device's default time zone, and Locale.US keeps the
            // digits ASCII in the "yyyy-MM-dd HH:mm:ss" pattern.
            Calendar utc = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String actionTime = sdf.format(utc.getTime());
            // The dialog is dismissed before validation, so with empty text the user sees the
            // toast and the dialog is already gone.
            dialog.dismiss();

            if (editTextWorkSummary.getText().toString().equals("")) {
                Toast.makeText(InquiryDetailActivity.this, "Mohon Isi Work Summary", Toast.LENGTH_SHORT).show();
            } else {
                if (ixnotorFunction.checkInternet()) {
                    inquiryDetailPresenter.workSummaryApi(inquiryType, inquiryId, editTextWorkSummary.getText().toString(), actionTime);
                } else {
                    // Offline: keep the summary locally so it can be sent later
                    ixnotorPreference.clearDataInquiryWorkSummary(inquiryId);
                    // Clearing first means each inquiry keeps at most one pending summary; the
                    // model records id, type, the captured action time, the text and a true flag.
                    InquiryWorkSummaryModel inquiryWorkSummaryModel = new InquiryWorkSummaryModel(
                            inquiryId, inquiryType, actionTime, editTextWorkSummary.getText().toString(), true
                    );
                    ixnotorPreference.saveInquiryWorkSummary(inquiryWorkSummaryModel, inquiryId);
                }
            }


        });
    }

    /**
     * Approval is refused unless the cached detail for this inquiryId and woNumber already has a
     * remark other than "none" or "".
     */
    @OnClick(R.id.btn_approve_work)
    void btnApproveWorkClick() {
        if (ixnotorFunction.checkInternet()) {
            InquiryDetailResponse cachedDetail = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber);
            // The check reads the stored detail, not the remark field, so a remark chip tapped but
            // not yet saved and reloaded does not count. A missing cache (null) is refused as
            // well.
            if (cachedDetail == null
                    || cachedDetail.getDataInquiryDetailResponse().getRemark() == null
                    || cachedDetail.getDataInquiryDetailResponse().getRemark().equals("none")
                    || cachedDetail.getDataInquiryDetailResponse().getRemark().equals("")) {
                Toast.makeText(this, getString(R.string.toast_warning_remark_must_be_selected), Toast.LENGTH_SHORT).show();
            } else {

                // Only reached when a remark exists; the non-cancelable dialog then needs an
                // explicit confirm before approveWorkApi is called.
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(InquiryDetailActivity.this);
                final View viewLayout = getLayoutInflater().inflate(R.layout.dialog_inquiry_approve_work, null);
                builder.setView(viewLayout);
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);

                ImageView ivClose = viewLayout.findViewById(R.id.iv_close);
                Button btnApproveWork = viewLayout.findViewById(R.id.btn_approve_work);
                dialog.show();

                ivClose.setOnClickListener(v -> dialog.dismiss());

                btnApproveWork.setOnClickListener(v -> {
                    dialog.dismiss();
                    inquiryDetailPresenter.approveWorkApi(inquiryType, inquiryId);
                });
            }
        }
    }

    /**
     * Tenant approval needs a non-empty note (exact "" check) before tenantApproveApi is called;
     * an empty note shows a toast and keeps the dialog open.
     */
    @OnClick(R.id.btn_tenant_approve)
    void btnTenantApproveClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(InquiryDetailActivity.this);
            final View viewLayout = getLayoutInflater().inflate(R.layout.dialog_inquiry_tenant_approve, null);
            builder.setView(viewLayout);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            ImageView ivClose = viewLayout.findViewById(R.id.iv_close);
            Button btnTenantReject = viewLayout.findViewById(R.id.btn_tenant_approve);
            EditText editTextReason = viewLayout.findViewById(R.id.et_tenant_approve);
            dialog.show();

            ivClose.setOnClickListener(v -> dialog.dismiss());

            btnTenantReject.setOnClickListener(v -> {
                if (editTextReason.getText().toString().equals("")) {
                    Toast.makeText(InquiryDetailActivity.this, getString(R.string.toast_fill_note_reason_for_tenant_approve), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    inquiryDetailPresenter.tenantApproveApi(inquiryType, inquiryId, editTextReason.getText().toString());
                }
            });
        }
    }

    /**
     * Mirrors tenant approval with its own layout, reason field and toast text, and calls
     * tenantRejectApi.
     */
    @OnClick(R.id.btn_tenant_reject)
    void btnTenantRejectClick() {
        if (ixnotorFunction.checkInternet()) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(InquiryDetailActivity.this);
            final View viewLayout = getLayoutInflater().inflate(R.layout.dialog_inquiry_tenant_reject, null);
            builder.setView(viewLayout);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            ImageView ivClose = viewLayout.findViewById(R.id.iv_close);
            Button btnTenantReject = viewLayout.findViewById(R.id.btn_tenant_reject);
            EditText editTextReason = viewLayout.findViewById(R.id.et_tenant_reject);
            dialog.show();

            ivClose.setOnClickListener(v -> dialog.dismiss());

            btnTenantReject.setOnClickListener(v -> {
                if (editTextReason.getText().toString().equals("")) {
                    Toast.makeText(InquiryDetailActivity.this, getString(R.string.toast_fill_note_reason_for_tenant_reject), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    inquiryDetailPresenter.tenantRejectApi(inquiryType, inquiryId, editTextReason.getText().toString());
                }
            });
        }
    }

    /**
     * Opens the attachment editor with the same three identifiers; it needs no connectivity check
     * here.
     */
    @OnClick(R.id.iv_add_image)
    void ivAddImageClick() {
        Intent intent = new Intent(InquiryDetailActivity.this, EditAttachmentActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        startActivity(intent);
    }

    /**
     * The detail-page links share one rule: if a cached detail exists for this inquiryId and
     * woNumber, the page opens even offline. Without a cache it opens only when online, and
     * otherwise shows the offline toast.
     */
    @OnClick(R.id.linear_see_detail)
    void linearSeeDetailClick() {
        // Both branches start the same activity with the same extras; only the no-cache path is
        // gated on checkInternet.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                Intent intent = new Intent(InquiryDetailActivity.this, SeeDetailScheduleSpvAndStaffActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(InquiryDetailActivity.this, SeeDetailScheduleSpvAndStaffActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("woNumber", woNumber);
            startActivity(intent);
        }
    }


    /**
     * Same cache-or-online rule as the schedule/staff link, applied to the access-card detail
     * screen.
     */
    @OnClick(R.id.linear_access_card_see_detail)
    void linearAccessCardSeeDetailClick() {
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                Intent intent = new Intent(InquiryDetailActivity.this, SeeDetailAccessCardActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(InquiryDetailActivity.this, SeeDetailAccessCardActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("woNumber", woNumber);
            startActivity(intent);
        }

    }

    /**
     * Same cache-or-online rule, opening the progress history screen.
     */
    @OnClick(R.id.linear_progress)
    void linearProgressClick() {

        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                Intent intent = new Intent(InquiryDetailActivity.this, ProgressInquiryActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.snack_bar_error_network_offline), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(InquiryDetailActivity.this, ProgressInquiryActivity.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("inquiryType", inquiryType);
            intent.putExtra("woNumber", woNumber);
            startActivity(intent);
        }
    }

    /**
     * Opens notes with no connectivity or cache check.
     */
    @OnClick(R.id.linear_note)
    void linearNoteClick() {
        Intent intent = new Intent(InquiryDetailActivity.this, NoteInquiryActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        startActivity(intent);
        // This screen is finished, so leaving the notes screen does not return to this instance.
        finish();

    }


    /**
     * Combines the cache-or-online rule with the type rule: for inquiry type "19" a tap does
     * nothing in either branch, and offline without a cache shows the toast.
     */
    @OnClick(R.id.linear_billing)
    void linearBillingClick() {
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) == null) {
            if (ixnotorFunction.checkInternet()) {
                // Repeated in the cached branch below so type "19" is excluded whether or not a
                // cache exists.
                if (!inquiryType.equals("19")) {
                    Intent intent = new Intent(InquiryDetailActivity.this, BillingInquiryActivity.class);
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
                Intent intent = new Intent(InquiryDetailActivity.this, BillingInquiryActivity.class);
                intent.putExtra("inquiryId", inquiryId);
                intent.putExtra("inquiryType", inquiryType);
                intent.putExtra("woNumber", woNumber);
                startActivity(intent);
            }


        }

    }


    /**
     * Connectivity decides the data source: online means clear the offline banner and fetch fresh
     * data, offline means show the banner and render the cached copy.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            // Swipe is re-enabled only here and in the remark handlers; the offline branch
            // disables it so a pull cannot start a request without a connection.
            linearStatusMode.setVisibility(View.GONE);
            swipeLayoutInquiryDetail.setEnabled(true);
            // Upload attachments that were added while offline
            if (ixnotorPreference.getInquiryAttachmentDetail(inquiryId) != null) {
                // Only attachments flagged isOffline are re-sent; each one is passed with its
                // stored filename, creation time and link, plus an empty last argument.
                for (Attachment attachment : ixnotorPreference.getInquiryAttachmentDetail(inquiryId)) {
                    if (attachment.isOffline()) {
                        // The flag on each attachment is not changed here, so marking or removing
                        // sent attachments is left to the presenter.
                        inquiryDetailPresenter.addAttachmentApi(inquiryId, inquiryType, attachment.getFilename(), attachment.getCreatedAt(), attachment.getAttachmentLink(), "");
                    }
                    System.out.println("NAME : " + attachment.getFilename());
                }

            }
            System.out.println("HIT INQUIRY DETAIL FROM PAGE ");
            // The reload is issued after the attachment uploads are started, not after they
            // finish.
            inquiryDetailPresenter.inquiryDetailApi(true, inquiryType,
                    inquiryId, false);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            // Disabled so pull-to-refresh cannot be used while the offline banner is showing.
            swipeLayoutInquiryDetail.setEnabled(false);
            // The cached detail is rendered only when one exists under this inquiryId and woNumber.
            InquiryDetailResponse cachedDetail = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber);
            if (cachedDetail != null) {
                inquiryDetailPresenter.loadDataInquiryDetailApi(cachedDetail.
                        getDataInquiryDetailResponse(), false);
            }
        }
    }

    /**
     * Called by the connectivity library only while registered, between onResume and onPause.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }

    // Hides the soft keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        // Only ACTION_UP and ACTION_MOVE are checked, so the keyboard is hidden when a tap lifts
        // or a drag moves outside the field, not on ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            // EditText subclasses from the android.webkit package are excluded from keyboard
            // hiding.
            if (view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                int scrcoords[] = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Converts screen coordinates into the field's parent coordinates: rawX + left −
                // screenX. For a field at screen x 100 with left 20, a touch at rawX 350 gives 350
                // + 20 − 100 = 270.
                float x = event.getRawX() + view.getLeft() - scrcoords[0];
                float y = event.getRawY() + view.getTop() - scrcoords[1];
                // Continuing the example, if the field's right edge is 220, then 270 > 220 counts
                // as outside, so the keyboard is hidden for the window.
                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                    ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only forwards to the superclass; no request code is handled in this activity.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


    }
}
