/*
 * Fetches one inquiry over Retrofit, caches the reply in the preference store, fills the views
 * handed to the constructor and decides which action buttons are shown and enabled. Each action
 * method (process, cancel, remark, notes, photo upload, start and finish work, work summary,
 * approvals) sends one request, and all but addNotesApi then call inquiryDetailApi again after
 * success to redraw from fresh data. Start, finish and work summary can instead be saved locally
 * with an offline flag, which loadDataInquiryDetailApi and setRoleUser read back. The pic field is
 * set on every load and read by finishWorkOnClick, so a load must come first.
 */
package co.ixnotor.ixnotor.implement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InquiryImageNewVersionAdapter;
import co.ixnotor.ixnotor.presenter.InquiryDetailNewVersionPresenter;
import co.ixnotor.ixnotor.view.InquiryDetailNewVersionView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralNoteAndRemarkResponse;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquirydetail.Area;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.PublicArea;
import co.ixnotor.cloud.response.inquirydetail.SecurityAccess;
import co.ixnotor.cloud.response.inquirydetail.assignspv.AssignSpvPic;
import co.ixnotor.cloud.response.inquirydetail.assignstaff.AssignStaffPic;
import co.ixnotor.cloud.response.inquiryscheduledtoday.Permissions;
import co.ixnotor.local.dataOffline.InquiryFinishWorkModel;
import co.ixnotor.local.dataOffline.InquiryStartWorkModel;
import co.ixnotor.local.dataOffline.InquiryWorkSummaryModel;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Keeps no model of the inquiry apart from four strings. Every change is written straight onto the
 * views given to the constructor, so one instance belongs to one inflated layout. Because Android
 * views may only be touched from the thread that created them, every method here must run on the
 * main thread. Retrofit's enqueue callbacks on Android and the RxJava chains that observe on
 * AndroidSchedulers.mainThread() both meet that rule.
 */
public class InquiryDetailPresenterImp implements InquiryDetailNewVersionPresenter {

    private InquiryDetailNewVersionView inquiryDetailNewVersionView;
    /**
     * The activity is used only for its layout inflater when the start, finish and work-summary
     * dialogs are built. The context supplies strings, colours and drawables, and it also owns
     * every ProgressDialog, AlertDialog and Toast created here.
     */
    private final Activity activity;
    private final Context context;
    /**
     * This inline indicator is used only by inquiryDetailApi when it is called with status false.
     * The other methods show a blocking ProgressDialog instead.
     */
    private final ProgressBar progressBarLoading;
    /**
     * This one store serves five jobs: it supplies the token for every "Bearer " header, and it
     * holds the cached detail, attachment and note lists. It also holds the start, finish and
     * work-summary models saved while offline, and the logged-in profile that setRoleUser compares
     * staff ids against.
     */
    private final IxnotorPreference ixnotorPreference;
    /**
     * Supplies the connectivity check that decides online against offline paths, plus the message
     * and HTTP-error dialogs used by every callback.
     */
    private final IxnotorFunction ixnotorFunction;

    private final ImageView ivChat, ivAddImage, ivUpdateBilling;
    /**
     * The None/Urgent priority chips, the None/Request/Complaint remark chips and the
     * None/Invoice/Cash payment chips are only restyled by setDataRemark. The plain tvPriority,
     * tvRemark and tvPaymentMethod labels show the chosen value, or are hidden when none is set.
     */
    private final TextView tvWoNumber, tvStatus, tvInquiryName, tvTower, tvUnit, tvCreateAt, tvPrefTime, tvTenant, tvArea, tvDescription, tvPriority, tvPaymentMethod, tvAccessCardValue, tvAccessCardNumber, tvAccessCardNumberEmpty, tvSchedule, tvSpvAndStaff, tvNonePriority, tvUrgentPriority, tvNoneRemark, tvRequestRemark, tvComplaintRemark, tvNonePaymentMethod, tvInvoicePaymentMethod, tvCashPaymentMethod, tvRemark;
    private final LinearLayout linearArea, linearDescription, linearEditRemark, linearPhoto, linearAccessCard, linearAccessCardSeeDetail, linearSeeDetail, linearAction;
    /**
     * setRoleUser sets the visibility and enabled state of these buttons on every load, from the
     * inquiry status, the permissions, the staff assignment and connectivity. Their click handlers
     * are wired by the view and are not set here.
     */
    private final Button btnEditRemark, btnProcess, btnCancel, btnStartWork, btnFinishWork, btnApproveWork, btnTenantReject, btnTenantApprove, btnWorkSummary;
    private final RecyclerView rvPhoto;
    private final ShimmerFrameLayout shimmerPhoto;

    /**
     * pic holds "1" or "0" and is rewritten on every load from isPic(). priority, remark and
     * paymentMethod are rewritten by setDataRemark only for the values it recognises
     * ("urgent"/"none", "request"/"complaint"/"none", "cash"/"invoice"/"none"). Any other
     * non-empty value leaves the last stored string in place.
     */
    private String pic, priority = "", remark = "", paymentMethod = "";

    /**
     * Only stores references, and nothing is drawn until inquiryDetailApi or
     * loadDataInquiryDetailApi runs. The four trailing strings are the starting values of the
     * shared fields. pic is always replaced on the first load, while the other three are replaced
     * only when setDataRemark meets a value it recognises.
     */
    public InquiryDetailPresenterImp(InquiryDetailNewVersionView inquiryDetailNewVersionView, Activity activity, Context context, ProgressBar progressBarLoading, IxnotorPreference ixnotorPreference, IxnotorFunction ixnotorFunction, ImageView ivChat, ImageView ivAddImage, ImageView ivUpdateBilling, TextView tvWoNumber, TextView tvStatus, TextView tvInquiryName, TextView tvTower, TextView tvUnit, TextView tvCreateAt, TextView tvPrefTime, TextView tvTenant, TextView tvArea, TextView tvDescription, TextView tvPriority, TextView tvPaymentMethod, TextView tvAccessCardValue, TextView tvAccessCardNumber, TextView tvAccessCardNumberEmpty, TextView tvSchedule, TextView tvSpvAndStaff, TextView tvNonePriority, TextView tvUrgentPriority, TextView tvNoneRemark, TextView tvRequestRemark, TextView tvComplaintRemark, TextView tvNonePaymentMethod, TextView tvInvoicePaymentMethod, TextView tvCashPaymentMethod, TextView tvRemark, LinearLayout linearArea, LinearLayout linearDescription, LinearLayout linearEditRemark, LinearLayout linearPhoto, LinearLayout linearAccessCard, LinearLayout linearAccessCardSeeDetail, LinearLayout linearSeeDetail, LinearLayout linearAction, Button btnEditRemark, Button btnProcess, Button btnCancel, Button btnStartWork, Button btnFinishWork, Button btnApproveWork, Button btnTenantReject, Button btnTenantApprove, Button btnWorkSummary, RecyclerView rvPhoto, ShimmerFrameLayout shimmerPhoto, String pic, String priority, String remark, String paymentMethod) {
        this.inquiryDetailNewVersionView = inquiryDetailNewVersionView;
        this.activity = activity;
        this.context = context;
        this.progressBarLoading = progressBarLoading;
        this.ixnotorPreference = ixnotorPreference;
        this.ixnotorFunction = ixnotorFunction;
        this.ivChat = ivChat;
        this.ivAddImage = ivAddImage;
        this.ivUpdateBilling = ivUpdateBilling;
        this.tvWoNumber = tvWoNumber;
        this.tvStatus = tvStatus;
        this.tvInquiryName = tvInquiryName;
        this.tvTower = tvTower;
        this.tvUnit = tvUnit;
        this.tvCreateAt = tvCreateAt;
        this.tvPrefTime = tvPrefTime;
        this.tvTenant = tvTenant;
        this.tvArea = tvArea;
        this.tvDescription = tvDescription;
        this.tvPriority = tvPriority;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvAccessCardValue = tvAccessCardValue;
        this.tvAccessCardNumber = tvAccessCardNumber;
        this.tvAccessCardNumberEmpty = tvAccessCardNumberEmpty;
        this.tvSchedule = tvSchedule;
        this.tvSpvAndStaff = tvSpvAndStaff;
        this.tvNonePriority = tvNonePriority;
        this.tvUrgentPriority = tvUrgentPriority;
        this.tvNoneRemark = tvNoneRemark;
        this.tvRequestRemark = tvRequestRemark;
        this.tvComplaintRemark = tvComplaintRemark;
        this.tvNonePaymentMethod = tvNonePaymentMethod;
        this.tvInvoicePaymentMethod = tvInvoicePaymentMethod;
        this.tvCashPaymentMethod = tvCashPaymentMethod;
        this.tvRemark = tvRemark;
        this.linearArea = linearArea;
        this.linearDescription = linearDescription;
        this.linearEditRemark = linearEditRemark;
        this.linearPhoto = linearPhoto;
        this.linearAccessCard = linearAccessCard;
        this.linearAccessCardSeeDetail = linearAccessCardSeeDetail;
        this.linearSeeDetail = linearSeeDetail;
        this.linearAction = linearAction;
        this.btnEditRemark = btnEditRemark;
        this.btnProcess = btnProcess;
        this.btnCancel = btnCancel;
        this.btnStartWork = btnStartWork;
        this.btnFinishWork = btnFinishWork;
        this.btnApproveWork = btnApproveWork;
        this.btnTenantReject = btnTenantReject;
        this.btnTenantApprove = btnTenantApprove;
        this.btnWorkSummary = btnWorkSummary;
        this.rvPhoto = rvPhoto;
        this.shimmerPhoto = shimmerPhoto;

        this.pic = pic;
        this.priority = priority;
        this.remark = remark;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Loads one inquiry and redraws the whole screen from it. status true shows a blocking,
     * non-cancelable dialog; false uses the inline progress bar, which action methods use when
     * they refresh silently. On a successful body the reply is cached first and then drawn, so
     * offline redraws later find the same data. Network failures are only logged, and no dialog is
     * shown.
     */
    @Override
    public void inquiryDetailApi(boolean status, String requestTypeId, String inquiryId, boolean offline) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        // The message has two lines: the generic "please wait" text over the synchronisation text.
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.tv_inquiry_synchronization));
        // Exactly one indicator is made visible here. Each callback below hides the same one,
        // checking the same status flag, so the indicator cannot be left on screen whichever way
        // the call ends.
        if (status) {
            progressBarLoading.setVisibility(View.GONE);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            progressBarLoading.setVisibility(View.VISIBLE);
        }
        // The token is read at call time, so a token refreshed in the preference store is used on
        // the next call without rebuilding this presenter. requestTypeId and inquiryId are passed
        // in that order and the reply arrives asynchronously.
        IxnotorApp.getApiIxnotor().inquiryDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId, inquiryId).enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                if (status) {
                    progressDialog.dismiss();
                } else {
                    progressBarLoading.setVisibility(View.GONE);
                }
                // Catches, for example, a NullPointerException from a missing body or missing
                // nested data. The error is only logged and the screen keeps whatever it showed
                // before.
                try {
                    // There are two levels of failure. A non-2xx HTTP code goes to errorFailed
                    // with that code, while a 2xx reply whose body reports isSuccess() false shows
                    // the body's own message.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            String inquiryIdGet = response.body().getDataInquiryDetailResponse().getRequestId();
                            String woNumberGet = response.body().getDataInquiryDetailResponse().getWoNumber();
                            // The whole body is stored under the request id and WO number taken
                            // from the reply. startWorkOnClick and finishWorkOnClick read this
                            // entry back to redraw without a connection.
                            ixnotorPreference.saveInquiryDetailInquiryIdWoNumber(inquiryIdGet, woNumberGet, response.body());
                            // Attachments and notes are keyed by the inquiryId argument.
                            // loadDataInquiryDetailApi reads attachments back under
                            // getRequestId(), so the photo list shows them only when both ids are
                            // the same string.
                            ixnotorPreference.saveInquiryAttachmentDetail(response.body().getDataInquiryDetailResponse().getAttachmentList(), inquiryId);
                            ixnotorPreference.saveInquiryNoteDetail(response.body().getDataInquiryDetailResponse().getProgressNoteList(), inquiryId);

                            DataInquiryDetailResponse dataInquiryDetailResponse = response.body().getDataInquiryDetailResponse();
                            // Drawing happens only after the three cache writes above, because the
                            // photo adapter reads its list from the cache rather than from this
                            // response.
                            loadDataInquiryDetailApi(dataInquiryDetailResponse, offline);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiry_detail), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                if (status) {
                    progressDialog.dismiss();
                } else {
                    progressBarLoading.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
            }
        });
    }

    /**
     * Writes the descriptive part of the detail onto the views and makes no decisions about
     * actions. areaInquiry must not be null, because its size is read without a check. The
     * access-card list is null-checked only on the request-type "5" path, and both assignment
     * lists are null-checked. inquiryId and attachmentList are accepted along with the rest.
     */
    private void setDataInquiryToUi(String inquiryId, String woNumber, String requestTypeId, String requestType, String facilityBookingName, List<SecurityAccess> accessCardDetail, List<Area> areaInquiry, PublicArea publicArea, String tenantUnit, String requestDetailTypeName, List<Attachment> attachmentList, String hourDiff, String tenant, String description, String schedule, List<AssignSpvPic> assignSpvPicList, List<AssignStaffPic> assignStaffPicList) {
        tvWoNumber.setText(woNumber);

        // Request type "19" uses the plain approve and reject labels on the two tenant buttons;
        // every other type uses the tenant-prefixed labels.
        if (requestTypeId.equals("19")) {
            btnTenantReject.setText(context.getString(R.string.btn_reject));
            btnTenantApprove.setText(context.getString(R.string.btn_approve));
        } else {
            btnTenantReject.setText(context.getString(R.string.btn_tenant_reject));
            btnTenantApprove.setText(context.getString(R.string.btn_tenant_approve));
        }

        // For type "9" the title joins the request type with the facility name, otherwise with the
        // detail type name. For example, "A" and "B" give "A - B".
        if (requestTypeId.equals("9")) {
            tvInquiryName.setText(requestType + " - " + facilityBookingName);
        } else {
            tvInquiryName.setText(requestType + " - " + requestDetailTypeName);
        }

        // Only type "19" with a public area shows the tower/floor line instead of the unit. For
        // tower "T1" and floor "3" the text is the tower label, " T1, ", the floor label and " 3".
        // Without a public area, type "19" falls back to the unit like every other type.
        if (requestTypeId.equals("19")) {
            if (publicArea != null) {
                tvTower.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.GONE);
                tvTower.setText(context.getString(R.string.tv_tower) + " " + publicArea.getTowerName() + ", " + context.getString(R.string.tv_floor) + " " + publicArea.getFloorName());
            } else {
                tvTower.setVisibility(View.GONE);
                tvUnit.setVisibility(View.VISIBLE);
                tvUnit.setText(tenantUnit);
            }
        } else {
            tvTower.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);
            tvUnit.setText(tenantUnit);
        }

        tvPrefTime.setText(hourDiff);

        // Joins the area names with ", " and adds no separator after the last one: ["A", "B", "C"]
        // gives "A, B, C". An empty list gives "", which is never shown because the row is hidden
        // below.
        StringBuilder area = new StringBuilder();
        for (int a = 0; a < areaInquiry.size(); a++) {
            area.append(areaInquiry.get(a).getName());
            if (a < areaInquiry.size() - 1) {
                area.append(", ");
            }
        }

        if (areaInquiry.isEmpty()) {
            linearArea.setVisibility(View.GONE);
        } else {
            linearArea.setVisibility(View.VISIBLE);
            tvArea.setText(area.toString());
        }

        // The access-card block replaces the photo block only for type "5", when the detail name
        // contains "apply" in any letter case and the first card entry has a version other than
        // "0". Every other combination shows the photo block and hides the card block.
        if (requestTypeId.equals("5")) {
            if (requestDetailTypeName.toLowerCase().contains("apply")) {
                if (accessCardDetail == null || accessCardDetail.isEmpty()) {
                    linearPhoto.setVisibility(View.VISIBLE);
                    linearAccessCard.setVisibility(View.GONE);
                } else {
                    System.out.println("VERSION ss : " + accessCardDetail.get(0).getVersion());
                    // Only the first entry's version is checked, even when the list holds several
                    // cards.
                    if (accessCardDetail.get(0).getVersion().equals("0")) {
                        linearPhoto.setVisibility(View.VISIBLE);
                        linearAccessCard.setVisibility(View.GONE);
                    } else {
                        linearPhoto.setVisibility(View.GONE);
                        linearAccessCard.setVisibility(View.VISIBLE);
                        tvAccessCardNumber.setVisibility(View.VISIBLE);
                        tvAccessCardNumberEmpty.setVisibility(View.GONE);
                        // The value line is the access-card label followed by the number of
                        // entries; three cards give the label and " 3".
                        tvAccessCardValue.setText(context.getString(R.string.tv_access_card_value) + " " + accessCardDetail.size());
                        // Card numbers are joined the same way as the area names, for example
                        // "111, 222, 333".
                        StringBuilder number = new StringBuilder();
                        for (int b = 0; b < accessCardDetail.size(); b++) {
                            number.append(accessCardDetail.get(b).getCardNumber());
                            if (b < accessCardDetail.size() - 1) {
                                number.append(", ");
                            }
                        }
                        tvAccessCardNumber.setText(number.toString());
                    }
                }
            } else {
                linearPhoto.setVisibility(View.VISIBLE);
                linearAccessCard.setVisibility(View.GONE);
            }
        } else {
            linearPhoto.setVisibility(View.VISIBLE);
            linearAccessCard.setVisibility(View.GONE);
        }

        // Type "19" hides the tenant line. Other types only set its text, so the visibility stays
        // as the layout or an earlier call left it.
        if (requestTypeId.equals("19")) {
            tvTenant.setVisibility(View.GONE);
        } else {
            tvTenant.setText(tenant);
        }

        // Null and "" both hide the description row; any other text, including whitespace, is
        // shown.
        if (description != null && !description.equals("")) {
            linearDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(description);
        } else {
            linearDescription.setVisibility(View.GONE);
        }

        // A missing schedule shows "-" instead of leaving the previous text in place.
        if (schedule != null && !schedule.equals("")) {
            tvSchedule.setText(schedule);
        } else {
            tvSchedule.setText("-");
        }

        // Only the first supervisor is shown, with " (S)" appended. The text written here is the
        // base that the staff part below appends to.
        StringBuilder assignSpv = new StringBuilder();
        if (assignSpvPicList != null && !assignSpvPicList.isEmpty()) {
            assignSpv.append(assignSpvPicList.get(0).getAssignStaffPicDetail().getUser().getFullName()).append(" (S)");
            tvSpvAndStaff.setText(assignSpv.toString());
        } else {
            tvSpvAndStaff.setText("-");
        }

        // Every staff entry whose pic is "1" adds its name and " (L) ", trailing space included,
        // so two leads give "X (L) Y (L) ". Entries with any other pic add nothing.
        StringBuilder assignStaff = new StringBuilder();
        if (assignStaffPicList != null && !assignStaffPicList.isEmpty()) {
            for (int g = 0; g < assignStaffPicList.size(); g++) {
                if (assignStaffPicList.get(g).getPic().equals("1")) {
                    assignStaff.append(assignStaffPicList.get(g).getAssignStaffPicDetail().getUser().getFullName());
                    assignStaff.append(" (L) ");
                }
            }

            // The suffix counts entries beyond one. Three entries give ", +2" (3 − 1), exactly two
            // give ", +1", and one gives no suffix. With a supervisor "S1" and one lead "X" among
            // three staff the line reads "S1 (S), X (L) , +2".
            if (assignStaffPicList.size() > 2) {
                int etc = (assignStaffPicList.size() - 1);
                tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + assignStaff.toString() + ", +" + etc);
            } else if (assignStaffPicList.size() == 1) {
                tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + assignStaff.toString());
            } else {
                tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + assignStaff.toString() + ", +1");
            }
        } else {
            // No staff list gives ", -". With no supervisor either, the line becomes "-, -".
            tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", -");
        }
    }

    /**
     * Turns one detail object into the whole screen: the pic flag, the photo list, the descriptive
     * views, the action buttons, the remark chips, the creation date and the stored work summary.
     * It is called after a fresh fetch and also by the offline start and finish paths with the
     * cached detail. Exceptions are not caught here, so on the fetch path they end in
     * inquiryDetailApi's catch.
     */
    @Override
    public void loadDataInquiryDetailApi(DataInquiryDetailResponse dataInquiryDetailResponse, boolean offline) {
        // pic must be set before setRoleUser below, which receives it as an argument, and before
        // finishWorkOnClick, which reads the field to decide whether to ask for a work summary.
        if (dataInquiryDetailResponse.isPic()) {
            pic = "1";
        } else {
            pic = "0";
        }

        String facilityBookingName = "";
        // For type "9" the first facility booking must exist; an empty list throws
        // IndexOutOfBoundsException and stops the redraw here.
        if (dataInquiryDetailResponse.getRequestTypeId().equals("9")) {
            facilityBookingName = dataInquiryDetailResponse.getFacilityBookingList().get(0).getFacilityName();
        }

        // A new horizontal layout manager and a new adapter are installed on every load, so no
        // state of the previous list carries over.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvPhoto.setLayoutManager(linearLayoutManager);
        // The adapter's list comes from the preference cache under getRequestId(), not from the
        // object passed in. An offline redraw therefore shows the same photos as the last
        // successful fetch.
        InquiryImageNewVersionAdapter inquiryImageAdapter = new InquiryImageNewVersionAdapter(context, dataInquiryDetailResponse.getRequestId(), dataInquiryDetailResponse.getRequestTypeId(), dataInquiryDetailResponse.getWoNumber(), ixnotorPreference.getInquiryAttachmentDetail(dataInquiryDetailResponse.getRequestId()));
        rvPhoto.setAdapter(inquiryImageAdapter);
        inquiryImageAdapter.notifyDataSetChanged();

        String requestDetailTypeName;
        // When the detail type has no name, its parent is used, so both the title and the "apply"
        // check in setDataInquiryToUi work on the parent text.
        if (dataInquiryDetailResponse.getRequestDetailType().getName()!= null && !dataInquiryDetailResponse.getRequestDetailType().getName().equals("")) {
            requestDetailTypeName = dataInquiryDetailResponse.getRequestDetailType().getName();
        } else {
            requestDetailTypeName = dataInquiryDetailResponse.getRequestDetailType().getParent();
        }
        // The `+ ""` concatenations turn each value into a String; by Java's rules a null value
        // becomes the four-letter text "null" rather than staying null.
        setDataInquiryToUi(dataInquiryDetailResponse.getRequestId() + "", dataInquiryDetailResponse.getWoNumber() + "", dataInquiryDetailResponse.getRequestTypeId() + "", dataInquiryDetailResponse.getRequestType().getName() + "", facilityBookingName + "", dataInquiryDetailResponse.getSecurityAccessList(), dataInquiryDetailResponse.getAreaList(), dataInquiryDetailResponse.getPublicArea(), dataInquiryDetailResponse.getRequester().getUnitNumber() + "", requestDetailTypeName + "", dataInquiryDetailResponse.getAttachmentList(), dataInquiryDetailResponse.getDiffHour() + "", dataInquiryDetailResponse.getRequester().getTenant() + "", dataInquiryDetailResponse.getDescription(), dataInquiryDetailResponse.getScheduleTime(), dataInquiryDetailResponse.getAssignSpvPicList(), dataInquiryDetailResponse.getAssignStaffPicList());

        // The first argument is the connectivity at drawing time, not the status flag given to
        // inquiryDetailApi. Buttons therefore come out disabled whenever the device is offline,
        // even when the data itself was just fetched.
        setRoleUser(ixnotorFunction.checkInternet(), dataInquiryDetailResponse.getRequestId(), dataInquiryDetailResponse.getRequestTypeId(), dataInquiryDetailResponse.getWoNumber(), dataInquiryDetailResponse.getStatus(), dataInquiryDetailResponse.getPermissions(), dataInquiryDetailResponse.getAssignStaffPicList(), dataInquiryDetailResponse.getInquiryIsBill(), dataInquiryDetailResponse.getInquiryIsWorkDone(), dataInquiryDetailResponse.getShowTenant(), pic);
        // Runs after setRoleUser and touches only the chips and labels, so the order between the
        // two does not change the result.
        setDataRemark(dataInquiryDetailResponse.getUrgent(), dataInquiryDetailResponse.getRemark(), dataInquiryDetailResponse.getPayment());

        //SET DATA TANGGAL
        tvCreateAt.setText(IxnotorFunction.changeDefaultFormatDateInquiryDetail(dataInquiryDetailResponse.getRequester().getDate()) + ", " + dataInquiryDetailResponse.getRequester().getTime());

        //WORK SUMMARY
        if (ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()) == null) {
            // With nothing stored yet, the server's work summary is stored with the offline flag
            // false, so it is never sent back to the server.
            ixnotorPreference.clearDataInquiryWorkSummary(dataInquiryDetailResponse.getRequestId());
            InquiryWorkSummaryModel inquiryWorkSummaryModel = new InquiryWorkSummaryModel(dataInquiryDetailResponse.getRequestId(), dataInquiryDetailResponse.getRequestTypeId(), "", dataInquiryDetailResponse.getWorkSummary(), false);
            ixnotorPreference.saveInquiryWorkSummary(inquiryWorkSummaryModel, dataInquiryDetailResponse.getRequestId());
        } else {
            // A summary saved while offline is sent now. On success workSummaryApi clears it and
            // refetches, and that refetch lands in the branch above. On failure it stays flagged
            // and is sent again on the next load.
            if (ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()).isOffline()) {
                workSummaryApi(ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()).getInquiryType(), ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()).getIdInquiry(), ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()).getWorkSummaryNote(), ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()).getWorkSummaryDate());
            } else {
                // A stored summary that is not flagged offline is replaced by the server's current
                // one, so the local copy follows the server after each load.
                ixnotorPreference.clearDataInquiryWorkSummary(dataInquiryDetailResponse.getRequestId());
                InquiryWorkSummaryModel inquiryWorkSummaryModel = new InquiryWorkSummaryModel(dataInquiryDetailResponse.getRequestId(), dataInquiryDetailResponse.getRequestTypeId(), "", dataInquiryDetailResponse.getWorkSummary(), false);
                ixnotorPreference.saveInquiryWorkSummary(inquiryWorkSummaryModel, dataInquiryDetailResponse.getRequestId());
            }
        }
    }

    /**
     * Uploads one photo as a multipart request. title appears in the progress message, photo is
     * sent as the attachment type and note as its text. The image is compressed before upload, and
     * after the stream completes the detail is refetched with the inline bar so the new photo
     * appears.
     */
    @Override
    public void addAttachmentApi(String inquiryId, String inquiryType, String title, String photo, String imagePath, String note) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait_upload_photo) + "\n" + title);
        progressDialog.show();
        try {
            // Each text field becomes its own "text/plain" part, which the multipart endpoint
            // expects alongside the file part.
            RequestBody idInquiry = RequestBody.create(MediaType.parse("text/plain"), inquiryId);
            RequestBody attachmentType = RequestBody.create(MediaType.parse("text/plain"), photo);
            RequestBody attachmentNote = RequestBody.create(MediaType.parse("text/plain"), note);
            File actualImage = new File(imagePath);
            // The compressed copy, not the original file, is uploaded and its file name is used as
            // the upload name. A compression failure throws IOException, which the catch at the
            // bottom handles before any request is made.
            File compressedImage = new Compressor(context).compressToFile(actualImage);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImage);
            // The server reads the file from the form field named "attachment".
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachment", compressedImage.getName(), requestBody);

            // The request runs on the io scheduler and the observer runs on the main thread, so
            // the dialog and views may be touched in every callback below.
            IxnotorApp.getApiIxnotor().addAttachmentRxApi("Bearer " + ixnotorPreference.getToken(), "application/json", idInquiry, attachmentType, attachmentNote, filePart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<GeneralResponse>() {
                @Override
                public void onNext(GeneralResponse response) {
                    progressDialog.dismiss();
                    try {
                        // A reply flagged as failed shows its status and message joined by "-",
                        // for example status "error" and message "too large" give "error-too
                        // large". The refetch in onComplete still follows.
                        if (!response.isSuccess()) {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_add_attachment), response.getStatus() + "-" + response.getMessage());
                        }
                    } catch (Exception e) {
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(e);
                    // Only HTTP errors produce a dialog with their code; other errors, such as a
                    // lost connection, are just logged. By the RxJava contract onComplete does not
                    // follow onError, so no refetch happens after an error.
                    if (e instanceof HttpException) {
                        int HttpResponseError = ((HttpException) e).code();
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_add_attachment), HttpResponseError);
                    }
                }

                @Override
                public void onComplete() {
                    // The dialog may already be gone after onNext, and calling dismiss again is
                    // harmless. Passing false refreshes with the inline bar rather than a second
                    // dialog.
                    progressDialog.dismiss();
                    inquiryDetailApi(false, inquiryType, inquiryId, false);
                }
            });

        } catch (IOException e) {
            // Compression failed, so nothing was sent; the dialog is closed and the error logged
            // without a message to the user.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Chooses which actions the user sees. status is the current connectivity. It governs whether
     * buttons are enabled, and for received and in-progress inquiries offline it makes the saved
     * start and finish times stand in for missing server values. The switch has no default branch,
     * so an unknown status leaves every button as the previous load left it.
     */
    private void setRoleUser(boolean status, String idInquiry, String inquiryType, String woNumber, String statusType, Permissions permissions, List<AssignStaffPic> assignStaffPicList, String inquiryIsBill, String inquiryIsWorkDone, String showTenant, String pic) {

        // The chat icon follows the profile's tenant-chat flag, so a missing profile throws here
        // before any other button is set.
        if (ixnotorPreference.getDataProfile().getTenantChat().equals("1")) {
            ivChat.setVisibility(View.VISIBLE);
        } else {
            ivChat.setVisibility(View.GONE);
        }

        // Inquiry bill "0" shows the billing icon and hides start, finish and approve before the
        // switch. The staff loops below skip every entry in that case, so these three stay hidden.
        if (inquiryIsBill.equals("0")) {
            ivUpdateBilling.setVisibility(View.VISIBLE);
            btnStartWork.setVisibility(View.GONE);
            btnFinishWork.setVisibility(View.GONE);
            btnApproveWork.setVisibility(View.GONE);

        } else {
            ivUpdateBilling.setVisibility(View.GONE);
        }

        switch (statusType) {
            // A new inquiry offers only process and cancel. Photos, remark editing and the detail
            // link are hidden, and the staff buttons are not touched in this branch.
            case "new":
                linearAction.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.design_status_new);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusNew));
                tvStatus.setText(statusType);
                ivAddImage.setVisibility(View.GONE);
                btnEditRemark.setVisibility(View.GONE);

                linearSeeDetail.setVisibility(View.GONE);
                // Each button is visible only with its permission. While offline it stays visible
                // but gets the disabled style, grey text and setEnabled(false), so the user sees
                // the action exists but cannot send it.
                if (permissions.isProcessInquiry()) {
                    btnProcess.setVisibility(View.VISIBLE);
                    if (status) {
                        btnProcess.setBackgroundResource(R.drawable.btn_design_process);
                        btnProcess.setTextColor(context.getResources().getColor(R.color.colorPrimaryWhite));
                        btnProcess.setEnabled(true);
                    } else {
                        btnProcess.setBackgroundResource(R.drawable.btn_design_disable);
                        btnProcess.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                        btnProcess.setEnabled(false);
                    }
                } else {
                    btnProcess.setVisibility(View.GONE);
                }
                if (permissions.isCancelInquiry()) {
                    btnCancel.setVisibility(View.VISIBLE);
                    if (status) {
                        btnCancel.setBackgroundResource(R.drawable.btn_design_cancel);
                        btnCancel.setTextColor(context.getResources().getColor(R.color.colorButtonCancel));
                        btnCancel.setEnabled(true);
                    } else {
                        btnCancel.setBackgroundResource(R.drawable.btn_design_disable);
                        btnCancel.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                        btnCancel.setEnabled(false);
                    }
                } else {
                    btnCancel.setVisibility(View.GONE);
                }
                break;
            // Received and in-progress share the same header, photo, remark and cancel handling.
            // The two branches differ only in what a finished assignment shows and in how entries
            // of other staff are treated.
            case "received":
                linearAction.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusInProgress));
                tvStatus.setText(statusType);

                linearSeeDetail.setVisibility(View.VISIBLE); btnProcess.setVisibility(View.GONE);
                // The add-photo icon has no offline state; it follows the permission alone.
                if (permissions.isAddPhotos()) {
                    ivAddImage.setVisibility(View.VISIBLE);
                } else {
                    ivAddImage.setVisibility(View.GONE);
                }
                if (permissions.isRemark()) {
                    btnEditRemark.setVisibility(View.VISIBLE);
                    if (status) {
                        btnEditRemark.setBackgroundResource(R.drawable.btn_design);
                        btnEditRemark.setTextColor(context.getResources().getColor(R.color.colorPrimaryWhite));
                        btnEditRemark.setEnabled(true);
                    } else {
                        btnEditRemark.setBackgroundResource(R.drawable.btn_design_disable);
                        btnEditRemark.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                        btnEditRemark.setEnabled(false);
                    }
                } else {
                    btnEditRemark.setVisibility(View.GONE);
                }

                if (permissions.isCancelInquiry()) {
                    btnCancel.setVisibility(View.VISIBLE);
                    if (status) {
                        btnCancel.setBackgroundResource(R.drawable.btn_design_cancel);
                        btnCancel.setTextColor(context.getResources().getColor(R.color.colorButtonCancel));
                        btnCancel.setEnabled(true);
                    } else {
                        btnCancel.setBackgroundResource(R.drawable.btn_design_disable);
                        btnCancel.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                        btnCancel.setEnabled(false);
                    }
                } else {
                    btnCancel.setVisibility(View.GONE);
                }

                // Any exception in the staff logic, for example a null staff id or a profile with
                // no staff entries, lands in the catch below, which hides every work button.
                try {
                    // With nobody assigned there is no work to start, finish or summarise, so all
                    // these buttons are hidden.
                    if (assignStaffPicList.isEmpty()) {
                        btnStartWork.setVisibility(View.GONE);
                        btnFinishWork.setVisibility(View.GONE);
                        btnApproveWork.setVisibility(View.GONE);
                        btnWorkSummary.setVisibility(View.GONE);
                        btnTenantApprove.setVisibility(View.GONE);
                    } else {
                        // The entry of the logged-in staff decides the work buttons and ends the loop
                        for (int a = 0; a < assignStaffPicList.size(); a++) {
                            // An entry without a staff id hides the work buttons, and the loop
                            // then goes on to the next entry.
                            if (assignStaffPicList.get(a).getStaffId().equals("")) {
                                btnStartWork.setVisibility(View.GONE);
                                btnFinishWork.setVisibility(View.GONE);
                                btnApproveWork.setVisibility(View.GONE);
                                btnTenantApprove.setVisibility(View.GONE);
                                btnWorkSummary.setVisibility(View.GONE);
                            } else {
                                // Bill "0" skips every entry, so the work buttons keep the hidden
                                // state set before the switch.
                                if (inquiryIsBill.equals("0")) {
                                    continue;
                                } else {
                                    if (assignStaffPicList.isEmpty()) {
                                        btnStartWork.setVisibility(View.GONE);
                                        btnFinishWork.setVisibility(View.GONE);
                                        btnApproveWork.setVisibility(View.GONE);
                                        btnTenantApprove.setVisibility(View.GONE);
                                        btnTenantReject.setVisibility(View.GONE);
                                        btnWorkSummary.setVisibility(View.GONE);
                                    } else {
                                        // Only the first staff record of the logged-in profile is
                                        // compared, so a profile with several staff records
                                        // matches through its first one alone.
                                        if (assignStaffPicList.get(a).getStaffId().equals(ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0).getStaffId())) {

                                            String startWorkResponse, finishWorkResponse;

                                            // When online, the dates are used as the server sent
                                            // them. When offline, null, empty and the all-zero
                                            // finish date are all replaced by the start or finish
                                            // saved on this device, or by "" when none is saved.
                                            if (status) {
                                                // Online values are used unchanged, including null,
                                                // and the checks below treat null like "".
                                                startWorkResponse = assignStaffPicList.get(a).getStartDate();
                                                finishWorkResponse = assignStaffPicList.get(a).getFinishDate();
                                            } else {
                                                if (assignStaffPicList.get(a).getStartDate() != null && !assignStaffPicList.get(a).getStartDate().equals("")) {
                                                    startWorkResponse = assignStaffPicList.get(a).getStartDate();
                                                } else {
                                                    InquiryStartWorkModel savedStart = ixnotorPreference.getInquiryStartWork(idInquiry);
                                                    startWorkResponse = savedStart == null ? "" : savedStart.getStartDateTime();
                                                }

                                                if (assignStaffPicList.get(a).getFinishDate() != null && !assignStaffPicList.get(a).getFinishDate().equals("") && !assignStaffPicList.get(a).getFinishDate().equals("0000-00-00 00:00:00")) {
                                                    finishWorkResponse = assignStaffPicList.get(a).getFinishDate();
                                                } else {
                                                    InquiryFinishWorkModel savedFinish = ixnotorPreference.getInquiryFinishWork(idInquiry);
                                                    finishWorkResponse = savedFinish == null ? "" : savedFinish.getFinishDateTime();
                                                }
                                            }

                                            // Without this permission the matching entry changes
                                            // nothing, and the buttons keep whatever the earlier
                                            // entries or the previous load set.
                                            if (permissions.isProcessWorkAndSummary()) {
                                                // The three cases run in order. With no start, only
                                                // Start is shown. With a start but no finish, or
                                                // with the all-zero finish text, only Finish is
                                                // shown. With both, what is shown depends on whether
                                                // this user is the person in charge.
                                                if (startWorkResponse == null || startWorkResponse.equals("")) {
                                                    if (inquiryIsBill.equals("0")) {
                                                        btnStartWork.setVisibility(View.GONE);
                                                        btnFinishWork.setVisibility(View.GONE);
                                                        btnApproveWork.setVisibility(View.GONE);
                                                        btnTenantApprove.setVisibility(View.GONE);
                                                        btnWorkSummary.setVisibility(View.GONE);
                                                    } else {
                                                        btnStartWork.setVisibility(View.VISIBLE);
                                                        btnFinishWork.setVisibility(View.GONE);
                                                        btnApproveWork.setVisibility(View.GONE);
                                                        btnTenantApprove.setVisibility(View.GONE);
                                                        btnWorkSummary.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    btnStartWork.setVisibility(View.GONE);
                                                    if (finishWorkResponse == null || finishWorkResponse.equals("") || finishWorkResponse.equals("0000-00-00 00:00:00")) {
                                                        if (inquiryIsBill.equals("0")) {
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnWorkSummary.setVisibility(View.GONE);
                                                        } else {
                                                            btnFinishWork.setVisibility(View.VISIBLE);
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnWorkSummary.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        // Once work is finished, the person in charge (pic
                                                        // "1") gets only the work-summary button; anyone
                                                        // else sees no work buttons at all.
                                                        if (pic.equals("1")) {
                                                            btnWorkSummary.setVisibility(View.VISIBLE);

                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnTenantReject.setVisibility(View.GONE);

                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                        } else {
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                            btnWorkSummary.setVisibility(View.GONE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnTenantReject.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                            // The logged-in staff's own entry has been decided, so
                                            // the loop stops and later entries cannot override the
                                            // result.
                                            break;
                                        } else {
                                            // An entry belonging to someone else hides all work
                                            // buttons. If the user's own entry comes later in the
                                            // list, it overrides this; if it never appears, this
                                            // hidden state is what remains.
                                            btnStartWork.setVisibility(View.GONE);
                                            btnFinishWork.setVisibility(View.GONE);
                                            btnApproveWork.setVisibility(View.GONE);
                                            btnTenantApprove.setVisibility(View.GONE);
                                            btnTenantReject.setVisibility(View.GONE);
                                            btnWorkSummary.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // On any exception every work button is hidden, so a half-applied state never
                    // stays on screen.
                    IxnotorLog.printStackTrace(e);
                    btnStartWork.setVisibility(View.GONE);
                    btnFinishWork.setVisibility(View.GONE);
                    btnApproveWork.setVisibility(View.GONE);
                    btnTenantApprove.setVisibility(View.GONE);
                    btnTenantReject.setVisibility(View.GONE);
                    btnWorkSummary.setVisibility(View.GONE);
                }
                break;
            // Completed and cancelled inquiries show no action row, no remark edit and no detail
            // link; only the status chip is restyled.
            case "completed":
                linearAction.setVisibility(View.GONE);
                btnEditRemark.setVisibility(View.GONE);
                tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusComplete));
                tvStatus.setText(statusType);
                linearSeeDetail.setVisibility(View.GONE);
                break;
            case "cancelled":
                linearAction.setVisibility(View.GONE);
                linearSeeDetail.setVisibility(View.GONE);
                btnEditRemark.setVisibility(View.GONE);
                tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusCancel));
                tvStatus.setText(statusType);
                break;
            // Same structure as received, but once work is finished the person in charge moves on
            // to summary, approval and tenant decisions, and other staff's entries can show those
            // buttons too.
            case "in-progress":
                linearAction.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusInProgress));
                tvStatus.setText(statusType);
                linearSeeDetail.setVisibility(View.VISIBLE);
                btnProcess.setVisibility(View.GONE);
                if (permissions.isAddPhotos()) {
                    ivAddImage.setVisibility(View.VISIBLE);
                } else {
                    ivAddImage.setVisibility(View.GONE);
                }
                if (permissions.isRemark()) {
                    btnEditRemark.setVisibility(View.VISIBLE);
                    if (status) {
                        btnEditRemark.setBackgroundResource(R.drawable.btn_design);
                        btnEditRemark.setTextColor(context.getResources().getColor(R.color.colorPrimaryWhite));
                        btnEditRemark.setEnabled(true);
                    } else {
                        btnEditRemark.setBackgroundResource(R.drawable.btn_design_disable);
                        btnEditRemark.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                        btnEditRemark.setEnabled(false);
                    }
                } else {
                    btnEditRemark.setVisibility(View.GONE);
                }
                if (permissions.isCancelInquiry()) {
                    btnCancel.setVisibility(View.VISIBLE);
                    if (status) {
                        btnCancel.setBackgroundResource(R.drawable.btn_design_cancel);
                        btnCancel.setTextColor(context.getResources().getColor(R.color.colorButtonCancel));
                        btnCancel.setEnabled(true);
                    } else {
                        btnCancel.setBackgroundResource(R.drawable.btn_design_disable);
                        btnCancel.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                        btnCancel.setEnabled(false);
                    }
                } else {
                    btnCancel.setVisibility(View.GONE);
                }

                try {
                    if (assignStaffPicList.isEmpty()) {
                        btnStartWork.setVisibility(View.GONE);
                        btnFinishWork.setVisibility(View.GONE);
                        btnApproveWork.setVisibility(View.GONE);
                        btnWorkSummary.setVisibility(View.GONE);
                        btnTenantApprove.setVisibility(View.GONE);
                    } else {
                        // The entry of the logged-in staff decides the work buttons and ends the loop
                        for (int a = 0; a < assignStaffPicList.size(); a++) {
                            if (assignStaffPicList.get(a).getStaffId().equals("")) {
                                btnStartWork.setVisibility(View.GONE);
                                btnFinishWork.setVisibility(View.GONE);
                                btnApproveWork.setVisibility(View.GONE);
                                btnTenantApprove.setVisibility(View.GONE);
                                btnWorkSummary.setVisibility(View.GONE);
                            } else {
                                if (inquiryIsBill.equals("0")) {
                                    continue;
                                } else {
                                    if (assignStaffPicList.isEmpty()) {
                                        btnStartWork.setVisibility(View.GONE);
                                        btnFinishWork.setVisibility(View.GONE);
                                        btnApproveWork.setVisibility(View.GONE);
                                        btnTenantApprove.setVisibility(View.GONE);
                                        btnTenantReject.setVisibility(View.GONE);
                                        btnWorkSummary.setVisibility(View.GONE);
                                    } else {
                                        if (assignStaffPicList.get(a).getStaffId().equals(ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0).getStaffId())) {

                                            String startWorkResponse, finishWorkResponse;

                                            if (status) {
                                                startWorkResponse = assignStaffPicList.get(a).getStartDate();
                                                finishWorkResponse = assignStaffPicList.get(a).getFinishDate();
                                            } else {
                                                if (assignStaffPicList.get(a).getStartDate() != null && !assignStaffPicList.get(a).getStartDate().equals("")) {
                                                    startWorkResponse = assignStaffPicList.get(a).getStartDate();
                                                } else {
                                                    InquiryStartWorkModel savedStart = ixnotorPreference.getInquiryStartWork(idInquiry);
                                                    startWorkResponse = savedStart == null ? "" : savedStart.getStartDateTime();
                                                }

                                                if (assignStaffPicList.get(a).getFinishDate() != null && !assignStaffPicList.get(a).getFinishDate().equals("") && !assignStaffPicList.get(a).getFinishDate().equals("0000-00-00 00:00:00")) {
                                                    finishWorkResponse = assignStaffPicList.get(a).getFinishDate();
                                                } else {
                                                    InquiryFinishWorkModel savedFinish = ixnotorPreference.getInquiryFinishWork(idInquiry);
                                                    finishWorkResponse = savedFinish == null ? "" : savedFinish.getFinishDateTime();
                                                }
                                            }

                                            System.out.println("SIZE START WORK Response : " + startWorkResponse);
                                            System.out.println("SIZE FINISH WORK Response : " + finishWorkResponse);

                                            // Identical to the received branch until both the
                                            // start and the finish are present.
                                            if (permissions.isProcessWorkAndSummary()) {
                                                if (startWorkResponse == null || startWorkResponse.equals("")) {
                                                    if (inquiryIsBill.equals("0")) {
                                                        btnStartWork.setVisibility(View.GONE);
                                                        btnFinishWork.setVisibility(View.GONE);
                                                        btnApproveWork.setVisibility(View.GONE);
                                                        btnTenantApprove.setVisibility(View.GONE);
                                                        btnWorkSummary.setVisibility(View.GONE);
                                                    } else {
                                                        btnStartWork.setVisibility(View.VISIBLE);
                                                        btnFinishWork.setVisibility(View.GONE);
                                                        btnApproveWork.setVisibility(View.GONE);
                                                        btnTenantApprove.setVisibility(View.GONE);
                                                        btnWorkSummary.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    btnStartWork.setVisibility(View.GONE);
                                                    if (finishWorkResponse == null || finishWorkResponse.equals("") || finishWorkResponse.equals("0000-00-00 00:00:00")) {
                                                        if (inquiryIsBill.equals("0")) {
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnWorkSummary.setVisibility(View.GONE);
                                                        } else {
                                                            btnFinishWork.setVisibility(View.VISIBLE);
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnWorkSummary.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        if (pic.equals("1")) {
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            // inquiryIsWorkDone "0" means the summary and
                                                            // building-management approval stage; any other
                                                            // value moves on to the tenant approve and reject
                                                            // stage.
                                                            if (inquiryIsWorkDone.equals("0")) {
                                                                btnWorkSummary.setVisibility(View.VISIBLE);
                                                                btnTenantApprove.setVisibility(View.GONE);
                                                                btnTenantReject.setVisibility(View.GONE);

                                                                // Building-management approval needs both its
                                                                // permission and showTenant "0". Offline, the button
                                                                // is shown in the disabled style just like process
                                                                // and cancel.
                                                                if (permissions.isWorkApprovalByBuildingManagement()) {
                                                                    if (showTenant.equals("0")) {
                                                                        btnApproveWork.setVisibility(View.VISIBLE);
                                                                        if (status) {
                                                                            btnApproveWork.setBackgroundResource(R.drawable.btn_design_approve_work);
                                                                            btnApproveWork.setTextColor(context.getResources().getColor(R.color.colorPrimaryWhite));
                                                                            btnApproveWork.setEnabled(true);
                                                                        } else {
                                                                            btnApproveWork.setBackgroundResource(R.drawable.btn_design_disable);
                                                                            btnApproveWork.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                                                                            btnApproveWork.setEnabled(false);
                                                                        }
                                                                    } else {
                                                                        btnApproveWork.setVisibility(View.GONE);
                                                                    }
                                                                } else {
                                                                    btnApproveWork.setVisibility(View.GONE);
                                                                }

                                                            } else {
                                                                // At the tenant stage the summary and building
                                                                // approval are hidden. The approve and reject pair
                                                                // appears only with the tenant-approval permission
                                                                // and showTenant "1".
                                                                btnApproveWork.setVisibility(View.GONE);
                                                                btnWorkSummary.setVisibility(View.GONE);

                                                                if (permissions.isWorkApprovalAsTenant()) {
                                                                    if (showTenant.equals("1")) {
                                                                        btnTenantReject.setVisibility(View.VISIBLE);
                                                                        btnTenantApprove.setVisibility(View.VISIBLE);

                                                                        if (status) {
                                                                            btnTenantReject.setTextColor(context.getResources().getColor(R.color.colorButtonTenantReject));
                                                                            btnTenantReject.setBackgroundResource(R.drawable.btn_design_tenant_reject);
                                                                            btnTenantReject.setEnabled(true);

                                                                            btnTenantApprove.setTextColor(context.getResources().getColor(R.color.colorButtonTenantApprove));
                                                                            btnTenantApprove.setBackgroundResource(R.drawable.btn_design_tenant_approve);
                                                                            btnTenantApprove.setEnabled(true);
                                                                        } else {
                                                                            btnTenantReject.setBackgroundResource(R.drawable.btn_design_disable);
                                                                            btnTenantReject.setEnabled(false);
                                                                            btnTenantReject.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                                                                            btnTenantApprove.setBackgroundResource(R.drawable.btn_design_disable);
                                                                            btnTenantApprove.setEnabled(false);
                                                                            btnTenantApprove.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                                                                        }

                                                                        // While the tenant decision is pending, cancel is
                                                                        // hidden even when the permission earlier made it
                                                                        // visible.
                                                                        btnCancel.setVisibility(View.GONE);
                                                                    } else {
                                                                        btnTenantApprove.setVisibility(View.GONE);
                                                                        btnTenantReject.setVisibility(View.GONE);
                                                                    }
                                                                } else {
                                                                    btnTenantReject.setVisibility(View.GONE);
                                                                    btnTenantApprove.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        } else {
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                            btnWorkSummary.setVisibility(View.GONE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnTenantReject.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        } else {
                                            // In-progress treats another staff member's entry
                                            // differently from received: start and finish are
                                            // hidden, but the summary, approval and tenant buttons
                                            // follow the same work-done rules as the person in
                                            // charge, without checking pic or
                                            // isProcessWorkAndSummary. The loop goes on, so a
                                            // later entry can still change them.
                                            btnStartWork.setVisibility(View.GONE);
                                            btnFinishWork.setVisibility(View.GONE);
                                            if (inquiryIsWorkDone.equals("0")) {

                                                btnWorkSummary.setVisibility(View.VISIBLE);
                                                btnTenantApprove.setVisibility(View.GONE);
                                                btnTenantReject.setVisibility(View.GONE);

                                                if (permissions.isWorkApprovalByBuildingManagement()) {
                                                    if (showTenant.equals("0")) {
                                                        btnApproveWork.setVisibility(View.VISIBLE);
                                                        if (status) {
                                                            btnApproveWork.setBackgroundResource(R.drawable.btn_design_approve_work);
                                                            btnApproveWork.setTextColor(context.getResources().getColor(R.color.colorPrimaryWhite));
                                                            btnApproveWork.setEnabled(true);
                                                        } else {
                                                            btnApproveWork.setBackgroundResource(R.drawable.btn_design_disable);
                                                            btnApproveWork.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                                                            btnApproveWork.setEnabled(false);
                                                        }
                                                    } else {
                                                        btnApproveWork.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    btnApproveWork.setVisibility(View.GONE);
                                                }

                                            } else {
                                                btnApproveWork.setVisibility(View.GONE);
                                                btnWorkSummary.setVisibility(View.GONE);

                                                if (permissions.isWorkApprovalAsTenant()) {
                                                    if (showTenant.equals("1")) {
                                                        btnTenantApprove.setVisibility(View.VISIBLE);
                                                        btnTenantReject.setVisibility(View.VISIBLE);

                                                        if (status) {
                                                            btnTenantReject.setTextColor(context.getResources().getColor(R.color.colorButtonTenantReject));
                                                            btnTenantReject.setBackgroundResource(R.drawable.btn_design_tenant_reject);
                                                            btnTenantReject.setEnabled(true);

                                                            btnTenantApprove.setTextColor(context.getResources().getColor(R.color.colorButtonTenantApprove));
                                                            btnTenantApprove.setBackgroundResource(R.drawable.btn_design_tenant_approve);
                                                            btnTenantApprove.setEnabled(true);
                                                        } else {
                                                            btnTenantReject.setBackgroundResource(R.drawable.btn_design_disable);
                                                            btnTenantReject.setEnabled(false);
                                                            btnTenantReject.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                                                            btnTenantApprove.setBackgroundResource(R.drawable.btn_design_disable);
                                                            btnTenantApprove.setEnabled(false);
                                                            btnTenantApprove.setTextColor(context.getResources().getColor(R.color.colorFontButtonDisable));
                                                        }

                                                        btnCancel.setVisibility(View.GONE);
                                                    } else {
                                                        btnTenantApprove.setVisibility(View.GONE);
                                                        btnTenantReject.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    btnTenantReject.setVisibility(View.GONE);
                                                    btnTenantApprove.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // As in the received branch, an exception hides every work button instead of
                    // leaving a partial state.
                    IxnotorLog.printStackTrace(e);
                    btnStartWork.setVisibility(View.GONE);
                    btnFinishWork.setVisibility(View.GONE);
                    btnApproveWork.setVisibility(View.GONE);
                    btnTenantApprove.setVisibility(View.GONE);
                    btnTenantReject.setVisibility(View.GONE);
                    btnWorkSummary.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Restyles three chip groups from the server's values and records the chosen values in the
     * shared fields. Null, "" and "none" each reset a group to all-dashed, store "none" and hide
     * its label. A recognised value highlights one chip and sets the label text. Any other value
     * shows the label but changes neither the chips nor the label text nor the field.
     */
    private void setDataRemark(String urgent, String remark, String payment) {
        // "urgent" is the only priority value that is styled. A value such as "high" makes
        // tvPriority visible with whatever text it already had.
        if (urgent != null && !urgent.equals("") && !urgent.equals("none")) {
            tvPriority.setVisibility(View.VISIBLE);
            if (urgent.equals("urgent")) {
                tvNonePriority.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNonePriority.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvUrgentPriority.setBackgroundResource(R.drawable.design_priority_remark);
                tvUrgentPriority.setTextColor(context.getResources().getColor(R.color.colorFont));
                priority = "urgent";
                tvPriority.setText(context.getString(R.string.tv_urgent));
            }
        } else {
            // The none chip also keeps the dashed style, so in the reset state no chip in the
            // group is highlighted.
            tvNonePriority.setBackgroundResource(R.drawable.design_dash_border_round);
            tvNonePriority.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvUrgentPriority.setBackgroundResource(R.drawable.design_dash_border_round);
            tvUrgentPriority.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            priority = "none";
            tvPriority.setVisibility(View.GONE);
        }

        // The remark group works the same way with two recognised values, "request" and
        // "complaint".
        if (remark != null && !remark.equals("") && !remark.equals("none")) {
            tvRemark.setVisibility(View.VISIBLE);
            if (remark.equals("request")) {
                tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNoneRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvRequestRemark.setBackgroundResource(R.drawable.design_remark);
                tvRequestRemark.setTextColor(context.getResources().getColor(R.color.colorFont));
                tvComplaintRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvComplaintRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                // The parameter shares the field's name, so this.remark is needed to store the
                // value; a bare remark would change only the parameter.
                this.remark = "request";
                tvRemark.setText(context.getString(R.string.tv_request));
            } else if (remark.equals("complaint")) {
                tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNoneRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvRequestRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvRequestRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvComplaintRemark.setBackgroundResource(R.drawable.design_remark);
                tvComplaintRemark.setTextColor(context.getResources().getColor(R.color.colorFont));
                this.remark = "complaint";
                tvRemark.setText(context.getString(R.string.tv_complaint));
            }
        } else {
            tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
            tvNoneRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvRequestRemark.setBackgroundResource(R.drawable.design_dash_border_round);
            tvRequestRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvComplaintRemark.setBackgroundResource(R.drawable.design_dash_border_round);
            tvComplaintRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            this.remark = "none";
            tvRemark.setVisibility(View.GONE);
        }

        // The payment group recognises "cash" and "invoice"; each highlights its own chip and
        // dashes the other two.
        if (payment != null && !payment.equals("") && !payment.equals("none")) {
            tvPaymentMethod.setVisibility(View.VISIBLE);
            if (payment.equals("cash")) {
                tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNonePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvInvoicePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));

                tvCashPaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
                tvCashPaymentMethod.setTextColor(context.getResources().getColor(R.color.colorFont));
                paymentMethod = "cash";
                tvPaymentMethod.setText(context.getString(R.string.tv_cash));
            } else if (payment.equals("invoice")) {
                tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNonePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));

                tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
                tvInvoicePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorFont));
                tvCashPaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvCashPaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                paymentMethod = "invoice";
                tvPaymentMethod.setText(context.getString(R.string.tv_invoice));
            }
        } else {
            // As in the other two groups, the reset leaves every payment chip dashed and hides the
            // payment label.
            tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
            tvNonePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
            tvInvoicePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvCashPaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
            tvCashPaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            paymentMethod = "none";
            tvPaymentMethod.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the process action with the given note. On a successful body it refetches the detail
     * with a blocking dialog, passing requestTypeId and inquiryType as inquiryDetailApi's type and
     * id arguments.
     */
    @Override
    public void processWorkApi(String requestTypeId, String inquiryType, String note) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_inquiry_process));
        progressDialog.show();

        // The blocking dialog was shown before enqueue, and every path through both callbacks
        // dismisses it first.
        IxnotorApp.getApiIxnotor().inquiryProcessApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId, inquiryType, note).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, inquiryType, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_process), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiry_process), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // The "server unavailable" message is skipped when the throwable's message
                // contains "failed" in any letter case. A message "Connection failed" shows
                // nothing beyond the log, while "timeout" or a null message shows the dialog.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_process), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Works exactly like processWorkApi but sends a cancel reason to the cancel endpoint. After
     * success it refetches the detail, so setRoleUser redraws the buttons for the new status.
     */
    @Override
    public void cancelWorkApi(String requestTypeId, String inquiryType, String reason) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_cancel_inquiry));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().inquiryCancelApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId, inquiryType, reason).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, inquiryType, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_cancel_inquiry), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_cancel_inquiry), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_cancel_inquiry), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Sends the remark title, description and schedule for inquiryId, then refetches the detail on
     * success so the chips, description and schedule are redrawn from the server.
     */
    @Override
    public void remarkApi(String requestTypeId, String inquiryId, String title, String description, String schedule) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_remark));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().remarkApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId, title, description, schedule).enqueue(new Callback<GeneralNoteAndRemarkResponse>() {
            @Override
            public void onResponse(Call<GeneralNoteAndRemarkResponse> call, Response<GeneralNoteAndRemarkResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, inquiryId, false);
                        } else {
                            // This reply type carries its error text in getStatus(), so that value
                            // is what the message dialog shows.
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_remark), response.body().getStatus());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_remark), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralNoteAndRemarkResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_remark), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Posts a progress note through RxJava. Unlike the other actions it does not refetch
     * afterwards, so the screen does not reload here and the note list in the cache changes only
     * on the next detail fetch.
     */
    @Override
    public void addNotesApi(String requestTypeId, String inquiryId, String note, String title, String date) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_add_note));
        progressDialog.show();

        // The endpoint receives inquiryId first and requestTypeId second, then the note, title and
        // date.
        IxnotorApp.getApiIxnotor().addNotesRxApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId, requestTypeId, note, title, date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<GeneralNoteAndRemarkResponse>() {
            @Override
            public void onNext(GeneralNoteAndRemarkResponse response) {
                progressDialog.dismiss();
                try {
                    if (!response.isSuccess()) {
                        // As in remarkApi, the error text comes from getStatus().
                        ixnotorFunction.showMessage(context, context.getString(R.string.title_error_add_note), response.getStatus());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                // Only HTTP errors are reported by code; other failures are just logged.
                if (e instanceof HttpException) {
                    int HttpResponseError = ((HttpException) e).code();
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_add_note), HttpResponseError);
                }
            }

            // onComplete only closes the dialog; nothing is redrawn.
            @Override
            public void onComplete() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the start time with requestTypeId and inquiryType. The inquiryId parameter is not part
     * of the request. On success it refetches with requestTypeId and inquiryType as type and id.
     */
    @Override
    public void startWorkApi(String requestTypeId, String inquiryType, String inquiryId, String startDate) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_start_work));
        progressDialog.show();

        // startDate must be in the "yyyy-MM-dd HH:mm:ss" form that startWorkOnClick produces.
        IxnotorApp.getApiIxnotor().startWorkApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId, inquiryType, startDate).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, inquiryType, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_start_work), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_start_work), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_start_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Shows a non-cancelable confirmation dialog. Confirming records the current time as the
     * start, then either sends it straight away or, without a connection, saves it locally for
     * later. Closing with the X icon does nothing else.
     */
    @Override
    public void startWorkOnClick(String requestTypeId, String inquiryType, String inquiryId, String woNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry_start_work, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnStartWork = (Button) view.findViewById(R.id.btn_start_work);

        dialog.show();

        ivClose.setOnClickListener(v -> dialog.dismiss());

        btnStartWork.setOnClickListener(v -> {
            // The time is taken when the user confirms, not when the dialog opens. Locale.US keeps
            // the digits in ASCII whatever the device language, so the text always matches the
            // pattern.
            Calendar calendar = Calendar.getInstance();
            String startDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(calendar.getTime());
            dialog.dismiss();

            if (ixnotorFunction.checkInternet()) {
                // The arguments fill startWorkApi's requestTypeId, inquiryType, inquiryId and
                // startDate slots in that order.
                startWorkApi(inquiryType, inquiryId, woNumber, startDate);
            } else {
                // Without a connection the start is saved with its offline flag, to be sent
                // later, and the screen is redrawn from the detail cached by inquiryDetailApi.
                // setRoleUser then receives checkInternet() as false and reads the saved start.
                ixnotorPreference.saveInquiryStartWork(new InquiryStartWorkModel(inquiryId, inquiryType, woNumber, startDate, true), inquiryId);
                btnStartWork.setVisibility(View.GONE);
                btnFinishWork.setVisibility(View.VISIBLE);
                loadDataInquiryDetailApi(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse(), false);
            }
        });
    }

    /**
     * Confirms the finish and records its time. The person in charge (pic "1") is then asked for a
     * work summary in a second dialog, while anyone else finishes with an empty summary. Each case
     * either sends at once or, offline, saves locally and redraws from the cached detail.
     */
    @Override
    public void finishWorkOnClick(String requestTypeId, String inquiryType, String inquiryId, String woNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry_finish_work, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btnDialogFinishWork = (Button) view.findViewById(R.id.btn_finish_work);

        dialog.show();

        ivClose.setOnClickListener(v -> dialog.dismiss());
        btnDialogFinishWork.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The finish time is fixed when the first dialog is confirmed, before any summary is
            // typed, so time spent writing the summary is not counted.
            String finishDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(calendar.getTime());
            dialog.dismiss();

            System.out.println("PIC : " + pic);
            // pic comes from the last load; with no load since construction it still holds the
            // constructor's value.
            if (pic.equals("1")) {
                AlertDialog.Builder builderSummary = new AlertDialog.Builder(context);
                View viewSummary = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry_work_summary, null);
                builderSummary.setView(viewSummary);
                AlertDialog dialogSummary = builderSummary.create();
                dialogSummary.setCancelable(false);
                ImageView ivCloseSummary = (ImageView) viewSummary.findViewById(R.id.iv_close);
                Button btnSubmitWorkSummary = (Button) viewSummary.findViewById(R.id.btn_work_summary);
                EditText workSummary = (EditText) viewSummary.findViewById(R.id.et_work_summary);

                dialogSummary.show();

                ivCloseSummary.setOnClickListener(v1 -> dialogSummary.dismiss());

                btnSubmitWorkSummary.setOnClickListener(v1 -> {
                    // The dialog closes before the text is checked, so an empty summary only shows
                    // a Toast, and the user has to press Finish again to retry.
                    dialogSummary.dismiss();
                    if (workSummary.getText().toString().equals("")) {
                        Toast.makeText(context, context.getString(R.string.tv_error_please_input_work_summary), Toast.LENGTH_SHORT).show();
                    } else {
                        // Online, the summary and finish time go out in one request together.
                        if (ixnotorFunction.checkInternet()) {
                            finishWorkAndWorkSummaryApi(inquiryType, inquiryId, woNumber, workSummary.getText().toString(), finishDate);
                        } else {
                            // Offline, the finish time and summary are saved with the offline flag
                            // true. setRoleUser then reads the saved finish for this inquiry when
                            // it redraws below.
                            ixnotorPreference.saveInquiryFinishWork(new InquiryFinishWorkModel(inquiryId, inquiryType, woNumber, finishDate, workSummary.getText().toString(), true), inquiryId);
                            btnFinishWork.setVisibility(View.GONE);
                            loadDataInquiryDetailApi(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse(), false);
                        }
                    }
                });
            } else {
                // Without pic "1" the summary is sent or saved as "".
                if (ixnotorFunction.checkInternet()) {
                    finishWorkAndWorkSummaryApi(inquiryType, inquiryId, woNumber, "", finishDate);
                } else {
                    ixnotorPreference.saveInquiryFinishWork(new InquiryFinishWorkModel(inquiryId, inquiryType, woNumber, finishDate, "", true), inquiryId);
                    btnFinishWork.setVisibility(View.GONE);
                    loadDataInquiryDetailApi(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse(), false);
                }
            }
        });
    }

    /**
     * Sends the finish time and work summary together. woNumber is passed in but not sent. On
     * success the detail is refetched with inquiryType and inquiryId as type and id.
     */
    @Override
    public void finishWorkAndWorkSummaryApi(String inquiryType, String inquiryId, String woNumber, String workSummary, String finishDate) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_finish_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().finishWorkAndWorkSummaryApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryType, inquiryId, workSummary, finishDate).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, inquiryType, inquiryId, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_finish_work), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_finish_work), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_finish_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Sends a work summary note with its time, and is also the path by which
     * loadDataInquiryDetailApi re-sends a summary saved offline. On success the stored summary is
     * cleared before the refetch, so the reload stores the server's copy with the offline flag
     * false.
     */
    @Override
    public void workSummaryApi(String requestTypeId, String inquiryType, String note, String dateTime) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_work_summary));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().workSummaryApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId, inquiryType, note, dateTime).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The stored summary is cleared under the inquiryType argument, the
                            // slot that loadDataInquiryDetailApi fills with the stored
                            // getIdInquiry().
                            ixnotorPreference.clearDataInquiryWorkSummary(inquiryType);
                            inquiryDetailApi(true, requestTypeId, inquiryType, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_work_summary), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_work_summary), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_work_summary), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Sends building-management approval, and after success refetches, so the approve button is
     * replaced by the tenant stage or the final status.
     */
    @Override
    public void approveWorkApi(String requestTypeId, String inquiryType) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_approve_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().approveWorkApi("Bearer " + ixnotorPreference.getToken(), "application/json", requestTypeId, inquiryType).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, inquiryType, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_approve_work), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_approve_work), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_approve_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Sends the tenant approval with its note for inquiryId; after success it refetches with
     * inquiryType and inquiryId as type and id.
     */
    @Override
    public void tenantApproveApi(String inquiryType, String inquiryId, String note) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_tenant_approve));
        progressDialog.show();

        // Writes the id and note to standard output before the request is sent.
        System.out.println("Inquiry ID : " + inquiryId);
        System.out.println("REASON     : " + note);
        IxnotorApp.getApiIxnotor().tenantApproveApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId, note).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, inquiryType, inquiryId, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_approve), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tenant_approve), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_approve), context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Mirrors tenantApproveApi against the reject endpoint; the note is sent as given and the
     * detail is refetched after success.
     */
    @Override
    public void tenantRejectApi(String inquiryType, String inquiryId, String note) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_tenant_reject));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().tenantRejectApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryId, note).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, inquiryType, inquiryId, false);
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_reject), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_tenant_reject), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_tenant_reject), context.getString(R.string.null_server));
                }
            }
        });
    }
}
