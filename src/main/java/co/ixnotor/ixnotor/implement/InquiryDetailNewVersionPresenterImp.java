/*
 * Drives the inquiry detail screen. It fetches one inquiry from the API and caches the response,
 * its attachments, notes and work summary in IxnotorPreference. It then writes the result into the
 * widgets handed to the constructor and picks which action buttons appear from status,
 * permissions, the signed-in staff member's assignment, the billing flag and connectivity. Each
 * action method shows a non-cancelable progress dialog, calls one endpoint with the saved bearer
 * token and, on success, calls inquiryDetailApi again so the screen re-renders from fresh data.
 * Offline, start and finish are saved locally and the screen is redrawn from the cached detail; a
 * later accepted start sends any saved finish.
 */
package co.ixnotor.ixnotor.implement;

import android.annotation.SuppressLint;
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
 * Holds references to the screen widgets it updates plus four pieces of mutable state (pic,
 * priority, remark, paymentMethod). All rendering funnels through loadDataInquiryDetailApi, which
 * both the network path and the offline start and finish paths call.
 */
public class InquiryDetailNewVersionPresenterImp implements InquiryDetailNewVersionPresenter {

    /**
     * Used for strings, colors, toasts and every ProgressDialog and AlertDialog built here, so it
     * has to be a context that can host dialogs; the separate activity reference is used only to
     * reach its layout inflater when the start, finish and summary dialogs are inflated.
     */
    private final Context context;
    /**
     * Inline indicator used by inquiryDetailApi when it is called with onLoadingDialog false,
     * which is the quieter reload after an attachment or a note is added; every other reload uses
     * a blocking dialog and keeps this bar hidden.
     */
    private final ProgressBar progressBarLoading;
    private final Activity activity;
    /**
     * Supplies the connectivity check, read on each render and on each start or finish
     * confirmation, the error dialog chosen by HTTP status code, and plain title-and-message
     * dialogs.
     */
    private final IxnotorFunction ixnotorFunction;
    /**
     * Holds the token and the offline store: the full cached detail keyed by request id and work
     * order number, and attachments, notes, start, finish and work summary records keyed by
     * request id. Several methods read back what others wrote, so the keys they use must agree.
     */
    private final IxnotorPreference ixnotorPreference;
    private final ImageView ivChat;
    private final ImageView ivAddImage;
    private final ImageView ivUpdateBilling;
    private final TextView tvWoNumber;
    private final TextView tvStatus;
    private final TextView tvInquiryName;
    private final TextView tvTower;
    private final TextView tvUnit;
    private final TextView tvCreateAt;
    private final TextView tvPrefTime;
    private final TextView tvTenant;
    private final TextView tvArea;
    private final TextView tvDescription;
    private final TextView tvPriority, tvPaymentMethod;
    private final TextView tvAccessCardValue, tvAccessCardNumber, tvAccessCardNumberEmpty;
    private final TextView tvSchedule;
    private final TextView tvSpvAndStaff;
    /**
     * Chip TextViews that setDataRemark draws as a selector: the chosen one gets a filled
     * background and font color, the rest a dashed border; the tvPriority, tvRemark and
     * tvPaymentMethod labels mirror the choice as text.
     */
    private final TextView tvNonePriority, tvUrgentPriority;
    private final TextView tvNoneRemark, tvRequestRemark, tvComplaintRemark;
    private final TextView tvNonePaymentMethod, tvInvoicePaymentMethod, tvCashPaymentMethod;
    private final TextView tvRemark;
    private final LinearLayout linearArea;
    private final LinearLayout linearDescription;
    private final LinearLayout linearEditRemark;
    private final LinearLayout linearPhoto;
    private final LinearLayout linearAccessCard;
    private final LinearLayout linearAccessCardSeeDetail;
    private final LinearLayout linearSeeDetail;
    private final LinearLayout linearAction;
    /**
     * Buttons whose visibility, style and enabled state setRoleUser rewrites on every render; the
     * offline start and finish paths also toggle btnFinishWork directly before redrawing.
     */
    private final Button btnEditRemark;
    private final Button btnProcess;
    private final Button btnCancel;
    private final Button btnStartWork;
    private final Button btnFinishWork;
    private final Button btnApproveWork;
    private final Button btnTenantReject;
    private final Button btnTenantApprove;
    private final Button btnWorkSummary;
    /**
     * Horizontal photo strip; it receives a new layout manager and adapter on every render.
     */
    private final RecyclerView rvPhoto;
    private final ShimmerFrameLayout shimmerPhoto;
    /**
     * Kept as the string "1" or "0" rather than a boolean because setRoleUser and
     * finishWorkOnClick compare it with equals("1"); replaced on every loadDataInquiryDetailApi
     * call from the detail's isPic flag.
     */
    private String pic;
    /**
     * Overwritten by setDataRemark only when the server value is none-like or one of the
     * recognised words; any other value leaves the previous content in place.
     */
    private String priority = "", remark = "", paymentMethod = "";

    private InquiryDetailNewVersionView inquiryDetailNewVersionView;

    /**
     * Only stores references; nothing is drawn and no request is sent until inquiryDetailApi or
     * loadDataInquiryDetailApi runs, so every widget passed here must belong to the screen this
     * presenter drives.
     */
    public InquiryDetailNewVersionPresenterImp(InquiryDetailNewVersionView inquiryDetailNewVersionView,
                                               Activity activity,
                                               Context context,
                                               ProgressBar progressBarLoading,
                                               IxnotorPreference ixnotorPreference,
                                               IxnotorFunction ixnotorFunction,
                                               ImageView ivChat,
                                               ImageView ivAddImage,
                                               ImageView ivUpdateBilling,
                                               TextView tvWoNumber,
                                               TextView tvStatus,
                                               TextView tvInquiryName,
                                               TextView tvTower,
                                               TextView tvUnit,
                                               TextView tvCreateAt,
                                               TextView tvPrefTime,
                                               TextView tvTenant,
                                               TextView tvArea,
                                               TextView tvDescription,
                                               TextView tvPriority,
                                               TextView tvPaymentMethod,
                                               TextView tvAccessCardValue,
                                               TextView tvAccessCardNumber,
                                               TextView tvAccessCardNumberEmpty,
                                               TextView tvSchedule,
                                               TextView tvSpvAndStaff,
                                               TextView tvNonePriority,
                                               TextView tvUrgentPriority,
                                               TextView tvNoneRemark,
                                               TextView tvRequestRemark,
                                               TextView tvComplaintRemark,
                                               TextView tvNonePaymentMethod,
                                               TextView tvInvoicePaymentMethod,
                                               TextView tvCashPaymentMethod,
                                               TextView tvRemark,
                                               LinearLayout linearArea,
                                               LinearLayout linearDescription,
                                               LinearLayout linearEditRemark,
                                               LinearLayout linearPhoto,
                                               LinearLayout linearAccessCard,
                                               LinearLayout linearAccessCardSeeDetail,
                                               LinearLayout linearSeeDetail,
                                               LinearLayout linearAction,
                                               Button btnEditRemark,
                                               Button btnProcess,
                                               Button btnCancel,
                                               Button btnStartWork,
                                               Button btnFinishWork,
                                               Button btnApproveWork,
                                               Button btnTenantReject,
                                               Button btnTenantApprove,
                                               Button btnWorkSummary,
                                               RecyclerView rvPhoto,
                                               ShimmerFrameLayout shimmerPhoto,
                                               String pic,
                                               String priority,
                                               String remark,
                                               String paymentMethod) {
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
        // Until the first render, finishWorkOnClick decides whether to ask for a work summary from
        // this caller-supplied value.
        this.pic = pic;
        this.priority = priority;
        this.remark = remark;
        this.paymentMethod = paymentMethod;
    }


    /**
     * Loads one inquiry and re-renders the whole screen. The loading indicator is chosen by
     * onLoadingDialog, the request runs asynchronously, and a successful reply is cached before it
     * is rendered. Every action method below ends by calling this again, so it is the single path
     * by which server changes reach the screen. isFromReceiveNotif is only handed on to
     * loadDataInquiryDetailApi.
     */
    @Override
    public void inquiryDetailApi(boolean onLoadingDialog, String requestTypeId, String requestId, boolean isFromReceiveNotif) {

        // A fresh dialog is built on every call and cannot be dismissed by the user, so only the
        // callbacks below close it; two overlapping calls each own a separate dialog.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.tv_inquiry_synchronization));
        // true means the blocking dialog with the inline bar hidden; false means the inline bar
        // only, and the dismiss there acts on a dialog that was never shown. Both callbacks test
        // the same flag to undo whichever indicator was chosen.
        if (onLoadingDialog) {
            progressBarLoading.setVisibility(View.GONE);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            progressBarLoading.setVisibility(View.VISIBLE);
        }

        // The saved token goes in as "Bearer " followed by the token. enqueue returns at once, and
        // Retrofit on Android delivers the callbacks on the main thread, which is why they can
        // change views directly.
        IxnotorApp.getApiIxnotor().inquiryDetailApi("Bearer " +
                        ixnotorPreference.getToken(),
                "application/json",
                requestTypeId,
                requestId).enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                // The indicator is cleared before the body is examined, so it disappears on
                // success, on a server-reported failure and when an exception is thrown further
                // down alike.
                if (onLoadingDialog) {
                    progressDialog.dismiss();
                } else {
                    progressBarLoading.setVisibility(View.GONE);
                }
                try {
                    // Three outcomes: an HTTP success with the success flag set is cached and
                    // rendered; an HTTP success with the flag unset shows the server's message;
                    // any other status, such as 401 or 500, goes to errorFailed with that code.
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {

                            // The id and work order number read from the body become the key of
                            // the cached full response. startWorkOnClick and finishWorkOnClick
                            // read it back with the same pair when they redraw offline, so without
                            // this save an offline confirmation would have no detail to draw.
                            String inquiryId = response.body().getDataInquiryDetailResponse().getRequestId();
                            String wo_number = response.body().getDataInquiryDetailResponse().getWoNumber();

                            ixnotorPreference.saveInquiryDetailInquiryIdWoNumber(inquiryId,
                                    wo_number, response.body());
                            // Attachments are stored under the requestId argument, while
                            // loadDataInquiryDetailApi reads them back with the request id taken
                            // from the body; the photo strip shows what is saved here when those
                            // two agree.
                            ixnotorPreference.saveInquiryAttachmentDetail(response.body().
                                            getDataInquiryDetailResponse().getAttachmentList(),
                                    requestId);
                            // Notes written offline stay until their own send succeeds.
                            ixnotorPreference.saveInquiryNoteDetailKeepingOffline(response.body().
                                            getDataInquiryDetailResponse().getProgressNoteList(),
                                    requestId);


                            // Rendering follows the saves because the photo adapter is filled from
                            // the attachment cache rather than from this response, so the cache
                            // must already hold the new list.
                            loadDataInquiryDetailApi(response.body().getDataInquiryDetailResponse(), isFromReceiveNotif);

                        } else {
                            // A failure reported inside a 2xx reply is shown with the server's own
                            // message under the detail error title.
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiry_detail), response.code());
                    }
                } catch (Exception e) {
                    // Any exception while caching or rendering, for example an absent body or a
                    // null nested field, is only logged; widgets set before the throw keep their
                    // new values and the rest keep the previous render's values.
                    IxnotorLog.printStackTrace(e);
                }
            }

            // Transport failures are logged only; unlike the action calls, no message is shown
            // here, so a failed load leaves the previous screen in place.
            @Override
            public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                if (onLoadingDialog) {
                    progressDialog.dismiss();
                } else {
                    progressBarLoading.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
            }
        });

    }

    /**
     * Writes the descriptive fields of the inquiry. Every string except description and
     * scheduleTime arrives non-null from loadDataInquiryDetailApi, though a null source field
     * arrives as the text "null". The branches key on the raw request type ids "19", "9" and "5";
     * any other id takes the default path of each branch.
     */
    private void setDataInquiryToUi(String requestId, String woNumber, String requestTypeId, String requestTypeName,
                                    String facilityName, List<SecurityAccess> securityAccessList, List<Area> areaList, PublicArea public_area,
                                    String unitNumber, String requestDetailTypeName,
                                    List<Attachment> attachmentList, String diffHour, String tenant, String description,
                                    String scheduleTime, List<AssignSpvPic> assignSpvPicList, List<AssignStaffPic> assignStaffPicList) {

        tvWoNumber.setText(woNumber);
        // Type "19" labels the two tenant buttons with the plain reject and approve texts; every
        // other type uses the tenant-specific texts. Whether those buttons are visible is decided
        // later in setRoleUser.
        if (requestTypeId.equals("19")) {
            btnTenantReject.setText(context.getString(R.string.btn_reject));
            btnTenantApprove.setText(context.getString(R.string.btn_approve));
        } else {
            btnTenantReject.setText(context.getString(R.string.btn_tenant_reject));
            btnTenantApprove.setText(context.getString(R.string.btn_tenant_approve));
        }
        // The heading joins the type name with " - " to a second part: the facility name for type
        // "9", the detail type name for every other type.
        if (requestTypeId.equals("9")) {
            tvInquiryName.setText(requestTypeName + " - " + facilityName);
        } else {
            tvInquiryName.setText(requestTypeName + " - " + requestDetailTypeName);
        }
        // Tower and unit share one slot and exactly one of them is made visible. Only type "19"
        // with a public area shows the tower and floor line; type "19" without one, and every
        // other type, shows the unit number.
        if (requestTypeId.equals("19")) {
            if (public_area != null) {
                tvTower.setVisibility(View.VISIBLE);
                tvUnit.setVisibility(View.GONE);
                tvTower.setText(context.getString(R.string.tv_tower) + " " + public_area.getTowerName() + ", " + context.getString(R.string.tv_floor) + " " + public_area.getFloorName());
            } else {
                tvTower.setVisibility(View.GONE);
                tvUnit.setVisibility(View.VISIBLE);
                tvUnit.setText(unitNumber);
            }
        } else {
            tvTower.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);
            tvUnit.setText(unitNumber);
        }
        tvPrefTime.setText(diffHour);

        // Joins area names with ", " after every name but the last: ["Lobby", "Roof"] becomes
        // "Lobby, Roof", a single area gives just its name, and an empty list gives an empty
        // string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < areaList.size(); i++) {
            stringBuilder.append(areaList.get(i).getName());
            if (i < areaList.size() - 1) {
                stringBuilder.append(", ");
            }
        }
        // An empty list hides the whole row instead of showing an empty label.
        if (areaList.isEmpty()) {
            linearArea.setVisibility(View.GONE);
        } else {
            linearArea.setVisibility(View.VISIBLE);
            tvArea.setText(stringBuilder.toString());
        }
        // The access card section replaces the photo section only when all of these hold: type
        // "5", a detail type name containing "apply" in any letter case, a non-empty security
        // access list, and a first entry whose version is not "0". Every other combination shows
        // photos and hides the cards.
        if (requestTypeId.equals("5")) {
            if (requestDetailTypeName.toLowerCase().contains("apply")) {
                if (securityAccessList.isEmpty()) {
                    linearPhoto.setVisibility(View.VISIBLE);
                    linearAccessCard.setVisibility(View.GONE);
                } else {
                    System.out.println("VERSION ss : " + securityAccessList.get(0).getVersion());
                    // Only the first entry's version is read, so a list whose entries carry
                    // different versions is decided by its head.
                    if (securityAccessList.get(0).getVersion().equals("0")) {
                        linearPhoto.setVisibility(View.VISIBLE);
                        linearAccessCard.setVisibility(View.GONE);
                    } else {
                        linearPhoto.setVisibility(View.GONE);
                        linearAccessCard.setVisibility(View.VISIBLE);
                        tvAccessCardNumber.setVisibility(View.VISIBLE);
                        tvAccessCardNumberEmpty.setVisibility(View.GONE);
                        // The count is the list size and the numbers are joined like the areas:
                        // cards "A1", "B2", "C3" show the label followed by " 3" and the line "A1,
                        // B2, C3".
                        tvAccessCardValue.setText(context.getString(R.string.tv_access_card_value) + " " + securityAccessList.size());
                        StringBuilder stringBuilderAccessCard = new StringBuilder();
                        for (int i = 0; i < securityAccessList.size(); i++) {
                            stringBuilderAccessCard.append(securityAccessList.get(i).getCardNumber());
                            if (i < securityAccessList.size() - 1) {
                                stringBuilderAccessCard.append(", ");
                            }
                        }
                        tvAccessCardNumber.setText(stringBuilderAccessCard.toString());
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
        // Type "19" hides the tenant name; other types only set its text.
        if (requestTypeId.equals("19")) {
            tvTenant.setVisibility(View.GONE);
        } else {
            tvTenant.setText(tenant);
        }
        // Null and empty both count as no description and hide the block; a value of only spaces
        // still counts as text and is shown.
        if (description != null && !description.equals("")) {
            linearDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(description);
        } else {
            linearDescription.setVisibility(View.GONE);
        }
        // An absent schedule is shown as "-" so the field is not left blank.
        if (scheduleTime != null && !scheduleTime.equals("")) {
            tvSchedule.setText(scheduleTime);
        } else {
            tvSchedule.setText("-");
        }


        // The supervisor part is written first because the staff part below appends to the text
        // this leaves in the view. Only the first supervisor's name is used, followed by " (S)"; a
        // null or empty list writes "-".
        StringBuilder stringBuilderSpv = new StringBuilder();
        if (assignSpvPicList != null) {
            if (!assignSpvPicList.isEmpty()) {
                stringBuilderSpv.append(assignSpvPicList.get(0).getAssignStaffPicDetail().getUser().getFullName()).append(" (S)");
                tvSpvAndStaff.setText(stringBuilderSpv.toString());
            } else {
                tvSpvAndStaff.setText("-");
            }
        } else {
            tvSpvAndStaff.setText("-");
        }

        // Collects the names of staff entries whose pic is "1", each followed by " (L) " including
        // its trailing space. The suffix chosen next depends on the total list size, which counts
        // non-PIC entries too.
        StringBuilder stringBuilderStaff = new StringBuilder();
        if (assignStaffPicList != null) {
            if (!assignStaffPicList.isEmpty()) {
                for (int i = 0; i < assignStaffPicList.size(); i++) {
                    if (assignStaffPicList.get(i).getPic().equals("1")) {
                        stringBuilderStaff.append(assignStaffPicList.get(i).getAssignStaffPicDetail().getUser().getFullName());
                        stringBuilderStaff.append(" (L) ");
                    }
                }
                // Size above 2 appends ", +" and the size minus one; size 1 appends nothing; size
                // 2 appends ", +1". Worked: supervisor X with four staff of whom Y is PIC gives "X
                // (S), Y (L) , +3"; with Y as the only staff it gives "X (S), Y (L) ".
                if (assignStaffPicList.size() > 2) {
                    int size = assignStaffPicList.size() - 1;
                    tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + stringBuilderStaff.toString() + ", +" + size);
                } else if (assignStaffPicList.size() == 1) {
                    tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + stringBuilderStaff.toString());
                } else {
                    tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + stringBuilderStaff.toString() + ", +1");
                }

            } else {
                // An empty or null staff list appends ", -"; with no supervisor either, the line
                // reads "-, -".
                tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + "-");
            }
        } else {
            tvSpvAndStaff.setText(tvSpvAndStaff.getText().toString() + ", " + "-");
        }
    }

    /**
     * Renders a detail object, either fresh from inquiryDetailApi or the cached copy when a start
     * or finish is recorded offline. Each call rebuilds the photo strip, all text, the role-based
     * buttons and the remark chips, refreshes the cached work summary, and sets the pic field that
     * finishWorkOnClick reads later.
     */
    @Override
    public void loadDataInquiryDetailApi(DataInquiryDetailResponse dataInquiryDetailResponse, boolean isFromReceiveNotif) {
        // Set before anything else so that setRoleUser, called below with this value, and any
        // later finish confirmation see the same PIC state.
        if (dataInquiryDetailResponse.isPic()) {
            pic = "1";
        } else {
            pic = "0";
        }

        // Only type "9" reads a facility name, taken from the first facility booking; every other
        // type passes an empty string.
        String facilityName = "";
        if (dataInquiryDetailResponse.getRequestTypeId().equals("9")) {
            facilityName = dataInquiryDetailResponse.getFacilityBookingList().get(0).getFacilityName();
        }

        // A new horizontal layout manager and adapter are created on every render, so the strip
        // always starts from the cached attachment list for this request id rather than from the
        // response's own list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvPhoto.setLayoutManager(linearLayoutManager);
        InquiryImageNewVersionAdapter adapter = new InquiryImageNewVersionAdapter(context,
                dataInquiryDetailResponse.getRequestId(),
                dataInquiryDetailResponse.getRequestTypeId(),
                dataInquiryDetailResponse.getWoNumber(),
                ixnotorPreference.getInquiryAttachmentDetail(dataInquiryDetailResponse.getRequestId()));
        rvPhoto.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The detail type's own name wins; when it is null or empty the parent name is used
        // instead, so an unnamed detail type is labelled by its parent.
        String requestDetailTypeName = "";
        if (dataInquiryDetailResponse.getRequestDetailType().getName() == null || dataInquiryDetailResponse.getRequestDetailType().getName().equals("")) {
            requestDetailTypeName = dataInquiryDetailResponse.getRequestDetailType().getParent();
        } else {
            requestDetailTypeName = dataInquiryDetailResponse.getRequestDetailType().getName();
        }

        // Appending "" makes each argument except the description and schedule a non-null String.
        // A null field there arrives as the text "null", not as null.
        setDataInquiryToUi(dataInquiryDetailResponse.getRequestId() + "",
                dataInquiryDetailResponse.getWoNumber() + "",
                dataInquiryDetailResponse.getRequestTypeId() + "",
                dataInquiryDetailResponse.getRequestType().getName() + "",
                facilityName + "",
                dataInquiryDetailResponse.getSecurityAccessList(),
                dataInquiryDetailResponse.getAreaList(),
                dataInquiryDetailResponse.getPublicArea(),
                dataInquiryDetailResponse.getRequester().getUnitNumber() + "",
                requestDetailTypeName + "",
                dataInquiryDetailResponse.getAttachmentList(),
                dataInquiryDetailResponse.getDiffHour() + "",
                dataInquiryDetailResponse.getRequester().getTenant() + "",
                dataInquiryDetailResponse.getDescription(),
                dataInquiryDetailResponse.getScheduleTime(),
                dataInquiryDetailResponse.getAssignSpvPicList(),
                dataInquiryDetailResponse.getAssignStaffPicList());

        // Connectivity is read at render time, so each render greys out and disables the network
        // buttons while offline and enables them again on the next render once online.
        setRoleUser(ixnotorFunction.checkInternet(),
                dataInquiryDetailResponse.getRequestId(),
                dataInquiryDetailResponse.getRequestTypeId(),
                dataInquiryDetailResponse.getWoNumber(),
                dataInquiryDetailResponse.getStatus(),
                dataInquiryDetailResponse.getPermissions(),
                dataInquiryDetailResponse.getAssignStaffPicList(),
                dataInquiryDetailResponse.getInquiryIsBill(),
                dataInquiryDetailResponse.getInquiryIsWorkDone(),
                dataInquiryDetailResponse.getShowTenant(),
                pic);

        // Sets the priority, remark and payment chips along with the fields and labels that mirror
        // them.
        setDataRemark(dataInquiryDetailResponse.getUrgent(),
                dataInquiryDetailResponse.getRemark(),
                dataInquiryDetailResponse.getPayment());

        // The created-at line is the requester's date in the inquiry-detail format from
        // IxnotorFunction, then ", " and the time exactly as sent.
        tvCreateAt.setText(IxnotorFunction.changeDefaultFormatDateInquiryDetail(dataInquiryDetailResponse.getRequester().getDate()) + ", " + dataInquiryDetailResponse.getRequester().getTime());

        // Keeps the cached work summary in step with the server: with nothing stored, or with a
        // stored copy not marked offline, the server's summary is saved with the offline flag
        // false; a copy marked offline is left untouched.
        if (ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()) == null) {
            ixnotorPreference.clearDataInquiryWorkSummary(dataInquiryDetailResponse.getRequestId());
            InquiryWorkSummaryModel inquiryWorkSummaryModel = new InquiryWorkSummaryModel(dataInquiryDetailResponse.getRequestId(),
                    dataInquiryDetailResponse.getRequestTypeId(),
                    "",
                    dataInquiryDetailResponse.getWorkSummary(),
                    false);
            ixnotorPreference.saveInquiryWorkSummary(inquiryWorkSummaryModel, dataInquiryDetailResponse.getRequestId());
        } else {
            // an offline work summary is kept until it has been sent
            if (!ixnotorPreference.getInquiryWorkSummary(dataInquiryDetailResponse.getRequestId()).isOffline()) {
                ixnotorPreference.clearDataInquiryWorkSummary(dataInquiryDetailResponse.getRequestId());
                InquiryWorkSummaryModel inquiryWorkSummaryModel = new InquiryWorkSummaryModel(dataInquiryDetailResponse.getRequestId(),
                        dataInquiryDetailResponse.getRequestTypeId(),
                        "",
                        dataInquiryDetailResponse.getWorkSummary(),
                        false);
                ixnotorPreference.saveInquiryWorkSummary(inquiryWorkSummaryModel, dataInquiryDetailResponse.getRequestId());
            }
        }

    }


    /**
     * Compresses the chosen image and uploads it as a multipart form with the request id, work
     * order number and file type id, then reloads with the inline indicator. The dialog names the
     * file being sent.
     */
    @Override
    public void addAttachmentApi(String requestId, String requestTypeId, String fileName, String woNumber, String filePath, String fileTypeId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait_upload_photo) + "\n" + fileName);
        progressDialog.show();
        try {
            // Each text value goes as its own text/plain part beside the file part.
            RequestBody requestBodyRequestId = RequestBody.create(MediaType.parse("text/plain"), requestId);
            RequestBody requestBodyNumberWO = RequestBody.create(MediaType.parse("text/plain"), woNumber);
            RequestBody requestBodyFileTypeId = RequestBody.create(MediaType.parse("text/plain"), fileTypeId);
            File file = new File(filePath);
            // Compressor writes a smaller copy and that copy, not the original path, is uploaded.
            // An IOException from compression jumps to the final catch, which closes the dialog
            // and sends nothing.
            File compressedImageFile = new Compressor(context).compressToFile(file);
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            // The file part is named "attachment" and carries the compressed copy's file name.
            MultipartBody.Part multipartBodyFile = MultipartBody.Part.createFormData("attachment", compressedImageFile.getName(), requestBodyFile);

            // subscribeOn runs the network call on the io scheduler and observeOn brings results
            // back to the main thread, so the callbacks can update dialogs and views.
            IxnotorApp.getApiIxnotor().addAttachmentRxApi("Bearer " +
                            ixnotorPreference.getToken(),
                    "application/json",
                    requestBodyRequestId,
                    requestBodyNumberWO,
                    requestBodyFileTypeId,
                    multipartBodyFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<GeneralResponse>() {
                        // The dialog closes on the reply. A reply whose success flag is unset
                        // shows its status and message joined by "-"; a successful one shows
                        // nothing here and onComplete reloads.
                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            progressDialog.dismiss();
                            try {
                                if (!generalResponse.isSuccess()) {
                                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_add_attachment), generalResponse.getStatus() + "-" + generalResponse.getMessage());
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        // In RxJava onError ends the stream without onComplete, so a failed upload
                        // does not reload. HTTP errors show the code-specific message; other
                        // errors, such as no connection, are only logged.
                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(e);
                            if (e instanceof HttpException) {
                                int statusCode = ((HttpException) e).code();
                                ixnotorFunction.errorFailed(context.getString(R.string.title_error_add_attachment), statusCode);
                            }
                        }

                        // Runs after onNext, including when the server flag was unset, and reloads
                        // with the inline bar instead of a second blocking dialog.
                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            inquiryDetailApi(false, requestTypeId, requestId, false);
                        }
                    });
        } catch (IOException e) {
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Decides what the user may do on this inquiry. Order matters: the billing check hides the
     * work buttons before the status switch, and inside "received" and "in-progress" the loop over
     * assignments gives the final say to the entry matching the signed-in staff member. isOnline
     * chooses the date source and whether visible buttons are greyed and disabled; it never hides
     * a button by itself.
     */
    private void setRoleUser(boolean isOnline,
                             String requestId,
                             String requestTypeId,
                             String woNumber,
                             String status,
                             Permissions permissions,
                             List<AssignStaffPic> assignStaffPicList,
                             String isBill,
                             String isWorkDone,
                             String showTenant,
                             String pic) {
        // The chat icon follows the signed-in profile's tenant chat flag, whatever the status.
        if (ixnotorPreference.getDataProfile().getTenantChat().equals("1")) {
            ivChat.setVisibility(View.VISIBLE);
        } else {
            ivChat.setVisibility(View.GONE);
        }

        // isBill "0" shows the billing icon and hides start, finish and approve up front. The
        // assignment loops below skip their work logic while isBill is "0", so these stay hidden
        // for every status.
        if (isBill.equals("0")) {
            ivUpdateBilling.setVisibility(View.VISIBLE);
            btnStartWork.setVisibility(View.GONE);
            btnFinishWork.setVisibility(View.GONE);
            btnApproveWork.setVisibility(View.GONE);
        } else {
            ivUpdateBilling.setVisibility(View.GONE);
        }

        // Status strings are matched exactly and case-sensitively; a status outside these five
        // leaves every status-driven widget as the previous render set it.
        switch (status) {
            // A new inquiry shows process and cancel only to users holding those permissions;
            // add-photo, remark editing and the detail link stay hidden until it moves on.
            case "new":
                linearAction.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.design_status_new);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusNew));
                tvStatus.setText(status);
                ivAddImage.setVisibility(View.GONE);
                btnEditRemark.setVisibility(View.GONE);
                linearSeeDetail.setVisibility(View.GONE);
                if (permissions.isProcessInquiry()) {
                    btnProcess.setVisibility(View.VISIBLE);
                    // Offline the button stays visible but takes the disabled style and rejects
                    // taps, so the action is still seen.
                    if (isOnline) {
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
                    if (isOnline) {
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
            // Completed and cancelled hide the whole action bar, remark editing and the detail
            // link; apart from that only the status badge changes.
            case "completed":
                linearAction.setVisibility(View.GONE);
                btnEditRemark.setVisibility(View.GONE);
                tvStatus.setBackgroundResource(R.drawable.design_status_complete);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusComplete));
                tvStatus.setText(status);
                linearSeeDetail.setVisibility(View.GONE);
                break;
            // Received and in-progress share the same setup of add-photo, remark and cancel by
            // permission and the same stage logic up to a finished job; they differ in what
            // follows a finish.
            case "received":
                linearAction.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.design_status_receive);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusReceive));
                tvStatus.setText(status);
                linearSeeDetail.setVisibility(View.VISIBLE);
                btnProcess.setVisibility(View.GONE);
                if (permissions.isAddPhotos()) {
                    ivAddImage.setVisibility(View.VISIBLE);
                } else {
                    ivAddImage.setVisibility(View.GONE);
                }
                if (permissions.isRemark()) {
                    btnEditRemark.setVisibility(View.VISIBLE);
                    if (isOnline) {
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
                    if (isOnline) {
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
                // Any exception in the assignment logic, such as a null list or a profile with no
                // staff entry, ends in the catch, which hides all six work buttons.
                try {
                    if (assignStaffPicList.isEmpty()) {
                        btnStartWork.setVisibility(View.GONE);
                        btnFinishWork.setVisibility(View.GONE);
                        btnApproveWork.setVisibility(View.GONE);
                        btnWorkSummary.setVisibility(View.GONE);
                        btnTenantApprove.setVisibility(View.GONE);
                    } else {
                        // Entries are visited in order. An entry with an empty staff id hides the
                        // work buttons; an entry for another staff member hides all six; the first
                        // entry for the signed-in staff member sets the buttons and stops the
                        // loop. Example: [other, me, third] ends on "me"; if the user has no
                        // entry, the last entry's hiding stands.
                        for (int i = 0; i < assignStaffPicList.size(); i++) {
                            if (assignStaffPicList.get(i).getStaffId().equals("")) {
                                btnStartWork.setVisibility(View.GONE);
                                btnFinishWork.setVisibility(View.GONE);
                                btnApproveWork.setVisibility(View.GONE);
                                btnTenantApprove.setVisibility(View.GONE);
                                btnWorkSummary.setVisibility(View.GONE);
                            } else {
                                if (isBill.equals("0")) {
                                    // billing pending: the work buttons were already hidden above
                                } else {
                                    if (assignStaffPicList.isEmpty()) {
                                        btnStartWork.setVisibility(View.GONE);
                                        btnFinishWork.setVisibility(View.GONE);
                                        btnApproveWork.setVisibility(View.GONE);
                                        btnTenantApprove.setVisibility(View.GONE);
                                        btnTenantReject.setVisibility(View.GONE);
                                        btnWorkSummary.setVisibility(View.GONE);
                                    } else {
                                        // The signed-in user is identified by the first staff
                                        // entry of the saved profile only.
                                        if (assignStaffPicList.get(i).getStaffId().equals(ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0).getStaffId())) {
                                            String start_date;
                                            String finish_date;
                                            // Online the server's dates are used as given. Offline
                                            // an absent server date, and for finish also the
                                            // all-zero timestamp, is replaced by the locally saved
                                            // start or finish time, so the buttons advance after
                                            // an offline start or finish; with nothing saved the
                                            // date is empty.
                                            if (isOnline) {
                                                start_date = assignStaffPicList.get(i).getStartDate();
                                                finish_date = assignStaffPicList.get(i).getFinishDate();
                                            } else {
                                                if (assignStaffPicList.get(i).getStartDate() == null || assignStaffPicList.get(i).getStartDate().equals("")) {
                                                    if (ixnotorPreference.getInquiryStartWork(requestId) == null) {
                                                        start_date = "";
                                                    } else {
                                                        start_date = ixnotorPreference.getInquiryStartWork(requestId).getStartDateTime();
                                                    }
                                                } else {
                                                    start_date = assignStaffPicList.get(i).getStartDate();
                                                }
                                                if (assignStaffPicList.get(i).getFinishDate() == null || assignStaffPicList.get(i).getFinishDate().equals("")||assignStaffPicList.get(i).getFinishDate().equals("0000-00-00 00:00:00")) {
                                                    if (ixnotorPreference.getInquiryFinishWork(requestId) == null) {
                                                        finish_date = "";
                                                    } else {
                                                        finish_date = ixnotorPreference.getInquiryFinishWork(requestId).getFinishDateTime();
                                                    }
                                                } else {
                                                    finish_date = assignStaffPicList.get(i).getFinishDate();
                                                }
                                            }

                                            // Without the process-work permission nothing in this
                                            // block runs, so the buttons keep whatever visibility
                                            // was set earlier in this call or by the previous
                                            // render.
                                            if (permissions.isProcessWorkAndSummary()) {
                                                // The buttons follow the work stage: no start date
                                                // shows Start, a start without a finish shows
                                                // Finish, and both dates lead to the summary step.
                                                if (start_date == null || start_date.equals("")) {
                                                    if (isBill.equals("0")) {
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
                                                    // Null, empty and "0000-00-00 00:00:00" are all
                                                    // treated as not finished.
                                                    if (finish_date == null || finish_date.equals("") || finish_date.equals("0000-00-00 00:00:00")) {
                                                        if (isBill.equals("0")) {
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
                                                    }else{
                                                        // In "received", finished work offers the work
                                                        // summary only to the PIC; anyone else gets no work
                                                        // button.
                                                        if (pic.equals("1")){
                                                            btnWorkSummary.setVisibility(View.VISIBLE);
                                                            btnTenantApprove.setVisibility(View.GONE);
                                                            btnTenantReject.setVisibility(View.GONE);
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            btnApproveWork.setVisibility(View.GONE);
                                                        }else{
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
                                            // the current user's own assignment decides the buttons
                                            break;

                                        }else {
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
                    IxnotorLog.printStackTrace(e);
                    btnStartWork.setVisibility(View.GONE);
                    btnFinishWork.setVisibility(View.GONE);
                    btnApproveWork.setVisibility(View.GONE);
                    btnTenantApprove.setVisibility(View.GONE);
                    btnTenantReject.setVisibility(View.GONE);
                    btnWorkSummary.setVisibility(View.GONE);
                }
                break;
            // In-progress repeats the received setup and stage logic, then adds the approval step
            // once work is finished.
            case "in-progress":
                linearAction.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.design_status_in_progress);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusInProgress));
                tvStatus.setText(status);
                linearSeeDetail.setVisibility(View.VISIBLE);
                btnProcess.setVisibility(View.GONE);
                if (permissions.isAddPhotos()) {
                    ivAddImage.setVisibility(View.VISIBLE);
                } else {
                    ivAddImage.setVisibility(View.GONE);
                }
                if (permissions.isRemark()) {
                    btnEditRemark.setVisibility(View.VISIBLE);
                    if (isOnline) {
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
                    if (isOnline) {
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
                        for (int i = 0; i < assignStaffPicList.size(); i++) {
                            if (assignStaffPicList.get(i).getStaffId().equals("")) {
                                btnStartWork.setVisibility(View.GONE);
                                btnFinishWork.setVisibility(View.GONE);
                                btnApproveWork.setVisibility(View.GONE);
                                btnTenantApprove.setVisibility(View.GONE);
                                btnWorkSummary.setVisibility(View.GONE);
                            } else {
                                if (isBill.equals("0")) {
                                    // billing pending: the work buttons were already hidden above
                                } else {
                                    if (assignStaffPicList.isEmpty()) {
                                        btnStartWork.setVisibility(View.GONE);
                                        btnFinishWork.setVisibility(View.GONE);
                                        btnApproveWork.setVisibility(View.GONE);
                                        btnTenantApprove.setVisibility(View.GONE);
                                        btnTenantReject.setVisibility(View.GONE);
                                        btnWorkSummary.setVisibility(View.GONE);
                                    } else {
                                        if (assignStaffPicList.get(i).getStaffId().equals(ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0).getStaffId())) {
                                            String start_date;
                                            String finish_date;
                                            if (isOnline) {
                                                start_date = assignStaffPicList.get(i).getStartDate();
                                                finish_date = assignStaffPicList.get(i).getFinishDate();
                                            } else {
                                                if (assignStaffPicList.get(i).getStartDate() == null || assignStaffPicList.get(i).getStartDate().equals("")) {
                                                    if (ixnotorPreference.getInquiryStartWork(requestId) == null) {
                                                        start_date = "";
                                                    } else {
                                                        start_date = ixnotorPreference.getInquiryStartWork(requestId).getStartDateTime();
                                                    }
                                                } else {
                                                    start_date = assignStaffPicList.get(i).getStartDate();
                                                }
                                                if (assignStaffPicList.get(i).getFinishDate() == null || assignStaffPicList.get(i).getFinishDate().equals("")||assignStaffPicList.get(i).getFinishDate().equals("0000-00-00 00:00:00")) {
                                                    if (ixnotorPreference.getInquiryFinishWork(requestId) == null) {
                                                        finish_date = "";
                                                    } else {
                                                        finish_date = ixnotorPreference.getInquiryFinishWork(requestId).getFinishDateTime();
                                                    }
                                                } else {
                                                    finish_date = assignStaffPicList.get(i).getFinishDate();
                                                }
                                            }

                                            System.out.println("SIZE START WORK Response : " + start_date);
                                            System.out.println("SIZE FINISH WORK Response : " + finish_date);

                                            if (permissions.isProcessWorkAndSummary()) {
                                                if (start_date == null || start_date.equals("")) {
                                                    if (isBill.equals("0")) {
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
                                                    if (finish_date == null || finish_date.equals("") || finish_date.equals("0000-00-00 00:00:00")) {
                                                        if (isBill.equals("0")) {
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
                                                        // For the PIC after a finish, isWorkDone picks the
                                                        // step: "0" shows the work summary, plus approve
                                                        // work when building management approval is allowed
                                                        // and showTenant is "0"; any other value hides both
                                                        // and offers tenant approve and reject when the
                                                        // tenant approval permission is held and showTenant
                                                        // is "1".
                                                        if (pic.equals("1")) {
                                                            btnStartWork.setVisibility(View.GONE);
                                                            btnFinishWork.setVisibility(View.GONE);
                                                            if (isWorkDone.equals("0")) {
                                                                btnWorkSummary.setVisibility(View.VISIBLE);
                                                                btnTenantApprove.setVisibility(View.GONE);
                                                                btnTenantReject.setVisibility(View.GONE);
                                                                if (permissions.isWorkApprovalByBuildingManagement()) {
                                                                    if (showTenant.equals("0")) {
                                                                        btnApproveWork.setVisibility(View.VISIBLE);
                                                                        if (isOnline) {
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
                                                                        btnTenantReject.setVisibility(View.VISIBLE);
                                                                        btnTenantApprove.setVisibility(View.VISIBLE);
                                                                        if (isOnline) {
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
                                                                        // Cancel is hidden for as long as the tenant buttons
                                                                        // are offered, whether online or not.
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
                                            // the current user's own assignment decides the buttons
                                            break;

                                        } else {
                                            // In "in-progress" an entry for another staff member
                                            // does not hide everything: it hides start and finish
                                            // and applies the same isWorkDone and showTenant rules
                                            // as the PIC case, without checking dates or the
                                            // process-work permission. The loop goes on, so a
                                            // later entry for the signed-in user still overrides
                                            // this. Example: isWorkDone "1", showTenant "1" and
                                            // the tenant approval permission show tenant approve
                                            // and reject.
                                            btnStartWork.setVisibility(View.GONE);
                                            btnFinishWork.setVisibility(View.GONE);

                                            if (isWorkDone.equals("0")) {
                                                btnWorkSummary.setVisibility(View.VISIBLE);
                                                btnTenantApprove.setVisibility(View.GONE);
                                                btnTenantReject.setVisibility(View.GONE);
                                                if (permissions.isWorkApprovalByBuildingManagement()) {
                                                    if (showTenant.equals("0")) {
                                                        btnApproveWork.setVisibility(View.VISIBLE);
                                                        if (isOnline) {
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
                                                        btnTenantReject.setVisibility(View.VISIBLE);
                                                        btnTenantApprove.setVisibility(View.VISIBLE);
                                                        if (isOnline) {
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
                                                    btnTenantApprove.setVisibility(View.GONE);
                                                    btnTenantReject.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }




                } catch (Exception e) {
                    // Same fallback as in "received": log, then hide all six work buttons.
                    IxnotorLog.printStackTrace(e);
                    btnStartWork.setVisibility(View.GONE);
                    btnFinishWork.setVisibility(View.GONE);
                    btnApproveWork.setVisibility(View.GONE);
                    btnTenantApprove.setVisibility(View.GONE);
                    btnTenantReject.setVisibility(View.GONE);
                    btnWorkSummary.setVisibility(View.GONE);
                }
                break;
            // Cancelled gets its own badge style and otherwise the same hiding as completed.
            case "cancelled":
                linearAction.setVisibility(View.GONE);
                linearSeeDetail.setVisibility(View.GONE);
                btnEditRemark.setVisibility(View.GONE);
                tvStatus.setBackgroundResource(R.drawable.design_status_cancel);
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusCancel));
                tvStatus.setText(status);
                break;
        }

    }


    /**
     * Highlights one chip in each of three groups from the server values and mirrors the choice
     * into the priority, remark and paymentMethod fields and the summary labels. Null, empty and
     * "none" all mean none: that chip is filled, the others dashed, and the label hidden. A
     * recognised value fills its chip. Any other value makes the label visible but changes no
     * chip, text or field, so a payment of "transfer" shows whatever the label held before.
     */
    private void setDataRemark(String urgent, String typeRemark, String paymentMethodName) {
        if (urgent == null || urgent.equals("") || urgent.equals("none")) {
            tvNonePriority.setBackgroundResource(R.drawable.design_priority_remark);
            tvNonePriority.setTextColor(context.getResources().getColor(R.color.colorFont));
            tvUrgentPriority.setBackgroundResource(R.drawable.design_dash_border_round);
            tvUrgentPriority.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            priority = "none";
            tvPriority.setVisibility(View.GONE);
            tvPriority.setText("none");
        } else {
            tvPriority.setVisibility(View.VISIBLE);
            // Besides none, only "urgent" is recognised; the field stores the same string the
            // comparison used.
            if (urgent.equals("urgent")) {
                tvNonePriority.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNonePriority.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvUrgentPriority.setBackgroundResource(R.drawable.design_priority_remark);
                tvUrgentPriority.setTextColor(context.getResources().getColor(R.color.colorFont));
                priority = "urgent";
                tvPriority.setText(context.getString(R.string.tv_urgent));
            }
        }
        // Remark recognises "request" and "complaint"; the label text comes from string resources
        // while the field keeps the raw value.
        if (typeRemark == null || typeRemark.equals("") || typeRemark.equals("none")) {
            tvNoneRemark.setBackgroundResource(R.drawable.design_remark);
            tvNoneRemark.setTextColor(context.getResources().getColor(R.color.colorFont));
            tvRequestRemark.setBackgroundResource(R.drawable.design_dash_border_round);
            tvRequestRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvComplaintRemark.setBackgroundResource(R.drawable.design_dash_border_round);
            tvComplaintRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            remark = "none";
            tvRemark.setVisibility(View.GONE);
            tvRemark.setText("none");
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            if (typeRemark.equals("request")) {
                tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNoneRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvRequestRemark.setBackgroundResource(R.drawable.design_remark);
                tvRequestRemark.setTextColor(context.getResources().getColor(R.color.colorFont));
                tvComplaintRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvComplaintRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                remark = "request";
                tvRemark.setText(context.getString(R.string.tv_request));
            } else if (typeRemark.equals("complaint")) {
                tvNoneRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNoneRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvRequestRemark.setBackgroundResource(R.drawable.design_dash_border_round);
                tvRequestRemark.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvComplaintRemark.setBackgroundResource(R.drawable.design_remark);
                tvComplaintRemark.setTextColor(context.getResources().getColor(R.color.colorFont));
                remark = "complaint";
                tvRemark.setText(context.getString(R.string.tv_complaint));
            }
        }
        // Payment recognises "cash" and "invoice" in the same way.
        if (paymentMethodName == null || paymentMethodName.equals("") || paymentMethodName.equals("none")) {
            tvNonePaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
            tvNonePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorFont));
            tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
            tvInvoicePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            tvCashPaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
            tvCashPaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
            paymentMethod = "none";
            tvPaymentMethod.setVisibility(View.GONE);
            tvPaymentMethod.setText("none");
        } else {
            tvPaymentMethod.setVisibility(View.VISIBLE);
            if (paymentMethodName.equals("cash")) {
                tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNonePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvInvoicePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvCashPaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
                tvCashPaymentMethod.setTextColor(context.getResources().getColor(R.color.colorFont));
                paymentMethod = "cash";
                tvPaymentMethod.setText(context.getString(R.string.tv_cash));
            } else if (paymentMethodName.equals("invoice")) {
                tvNonePaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvNonePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                tvInvoicePaymentMethod.setBackgroundResource(R.drawable.design_payment_method_remark);
                tvInvoicePaymentMethod.setTextColor(context.getResources().getColor(R.color.colorFont));
                tvCashPaymentMethod.setBackgroundResource(R.drawable.design_dash_border_round);
                tvCashPaymentMethod.setTextColor(context.getResources().getColor(R.color.colorTitleInquiry));
                paymentMethod = "invoice";
                tvPaymentMethod.setText(context.getString(R.string.tv_invoice));
            }
        }
    }

    /**
     * Moves a new inquiry into processing: blocking dialog, process call with type id, request id
     * and work order number, then a full reload with the blocking dialog on success.
     */
    @Override
    public void processWorkApi(String requestTypeId, String requestId, String woNumber) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_inquiry_process));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().inquiryProcessApi("Bearer " +
                        ixnotorPreference.getToken(), "application/json",
                requestTypeId, requestId,
                woNumber).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The reload opens its own dialog right after this one closes, so the
                            // wait looks continuous.
                            inquiryDetailApi(true, requestTypeId, requestId, false);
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
                // On transport failure a generic server message appears unless the throwable's
                // message, lower-cased, contains "failed": "Failed to connect to host" stays
                // silent, while "timeout" or a null message shows the dialog. Every Retrofit
                // action below filters failures the same way.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_process), context.getString(R.string.null_server));
                }
            }
        });

    }

    /**
     * Cancels the inquiry with the same pattern as processWorkApi: success reloads with the
     * blocking dialog, and failures are reported and filtered the same way.
     */
    @Override
    public void cancelWorkApi(String requestTypeId, String requestId, String woNumber) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_cancel_inquiry));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().inquiryCancelApi("Bearer " +
                        ixnotorPreference.getToken(), "application/json",
                requestTypeId, requestId,
                woNumber).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, requestId, false);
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
     * Sends the three chip values for the request; requestTypeId is not sent and serves only the
     * reload. The parameters shadow the fields of the same names, so this sends what the caller
     * passes, not what setDataRemark stored.
     */
    @Override
    public void remarkApi(String requestTypeId, String requestId, String priority, String remark, String paymentMethod) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_remark));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().remarkApi("Bearer " +
                        ixnotorPreference.getToken(), "application/json",
                requestId,
                priority,
                remark,
                paymentMethod).enqueue(new Callback<GeneralNoteAndRemarkResponse>() {
            @Override
            public void onResponse(Call<GeneralNoteAndRemarkResponse> call, Response<GeneralNoteAndRemarkResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, requestId, false);
                        } else {
                            // A failure reported in a 2xx reply shows the response's status rather
                            // than a message field.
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
     * Posts a note with its date and time. When the server accepts it, the matching offline copy,
     * found by request id, text and time, is removed, so only confirmed notes leave the offline
     * store; a rejected or failed note stays. Completion reloads with the inline bar.
     */
    @Override
    public void addNotesApi(String requestId, String requestTypeId, String notes, String noteDate, String noteTime) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_add_note));
        progressDialog.show();
        IxnotorApp.getApiIxnotor().addNotesRxApi("Bearer " +
                        ixnotorPreference.getToken(),
                "application/json",
                requestTypeId,
                requestId,
                notes,
                noteDate,
                noteTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GeneralNoteAndRemarkResponse>() {
                    @Override
                    public void onNext(GeneralNoteAndRemarkResponse generalResponse) {
                        progressDialog.dismiss();
                        try {
                            if (!generalResponse.isSuccess()) {
                                ixnotorFunction.showMessage(context, context.getString(R.string.title_error_add_note), generalResponse.getStatus());
                            } else {
                                // Removal happens in onNext, before onComplete starts the reload
                                // that saves the server's notes again.
                                ixnotorPreference.removeInquiryNoteOffline(requestId, notes, noteTime);
                            }
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(e);
                        if (e instanceof HttpException) {
                            int statusCode = ((HttpException) e).code();
                            ixnotorFunction.errorFailed(context.getString(R.string.title_error_add_note), statusCode);
                        }
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        inquiryDetailApi(false, requestTypeId, requestId, false);
                    }
                });
    }

    /**
     * Records the start time on the server. The time comes from startWorkOnClick; on success the
     * saved offline start is cleared and any saved finish is sent next.
     */
    @Override
    public void startWorkApi(String requestTypeId, String requestId, String woNumber, String startWorkDate) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_start_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().startWorkApi("Bearer " +
                        ixnotorPreference.getToken(),
                "application/json",
                requestTypeId, requestId,
                startWorkDate).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The saved offline start record is cleared once the server accepts
                            // the start. From then on the server's date drives the buttons. A
                            // finish saved offline behind it goes only now, so it never precedes
                            // the start.
                            ixnotorPreference.clearDataInquiryStartWork(requestId);
                            // With a saved finish, its own summary and time are sent and that
                            // call's success reloads; without one the screen reloads now. Either
                            // way at most one reload follows.
                            InquiryFinishWorkModel finish = ixnotorPreference.getInquiryFinishWork(requestId);
                            if (finish == null) {
                                inquiryDetailApi(true, requestTypeId, requestId, false);
                            } else {
                                finishWorkAndWorkSummaryApi(requestTypeId, requestId, woNumber, finish.getWorkSummary(), finish.getFinishDateTime());
                            }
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
     * Confirms a start with a dialog. The time is taken at the tap and formatted as "yyyy-MM-dd
     * HH:mm:ss" with Locale.US, so digits stay ASCII on any device locale. Online it is sent at
     * once; offline it is saved with the offline flag set and the screen is redrawn from the
     * cached detail.
     */
    @Override
    public void startWorkOnClick(String requestTypeName, String requestTypeId, String requestId, String woNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated without a parent because the AlertDialog supplies the container; the lint
        // warning for that is suppressed.
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry_start_work, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only by the close icon or the confirm button.
        dialog.setCancelable(false);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        Button btnOK = view.findViewById(R.id.btn_start_work);

        dialog.show();

        ivClose.setOnClickListener(v -> dialog.dismiss());
        btnOK.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormatStartDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String startDate = simpleDateFormatStartDate.format(calendar.getTime());
            dialog.dismiss();
            if (ixnotorFunction.checkInternet()) {
                startWorkApi(requestTypeId, requestId, woNumber, startDate);
            } else {
                InquiryStartWorkModel inquiryStartWorkModel = new InquiryStartWorkModel(requestId,
                        requestTypeId,
                        woNumber,
                        startDate,
                        true);
                ixnotorPreference.saveInquiryStartWork(inquiryStartWorkModel, requestId);
                btnOK.setVisibility(View.GONE);
                btnFinishWork.setVisibility(View.VISIBLE);
                // Needs the detail cached by inquiryDetailApi under this request id and work order
                // number; the redraw reads connectivity again and, still offline, takes the saved
                // start, so Finish appears.
                loadDataInquiryDetailApi(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(requestId, woNumber).getDataInquiryDetailResponse(), false);
            }
        });
    }

    /**
     * Confirms a finish. The finish time is taken when the first dialog is confirmed, not when a
     * summary is entered. A PIC must then enter a work summary in a second dialog; others finish
     * with an empty summary. Online finish and summary go in one call; offline they are saved
     * together with the offline flag and the screen is redrawn from the cached detail.
     */
    @Override
    public void finishWorkOnClick(String requestTypeName, String requestTypeId, String requestId, String woNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry_finish_work, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        Button btnOK = view.findViewById(R.id.btn_finish_work);

        dialog.show();

        ivClose.setOnClickListener(v -> dialog.dismiss());
        btnOK.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String finishDate = simpleDateFormat.format(calendar.getTime());
            dialog.dismiss();
            System.out.println("PIC : " + pic);
            // pic holds the value from the latest render, so whether a summary is asked for
            // follows the last loaded detail.
            if (pic.equals("1")) {
                AlertDialog.Builder builderWorkSummary = new AlertDialog.Builder(context);
                @SuppressLint("InflateParams") View viewWorkSummary = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry_work_summary, null);
                builderWorkSummary.setView(viewWorkSummary);
                AlertDialog dialogWorkSummary = builderWorkSummary.create();
                dialogWorkSummary.setCancelable(false);

                ImageView ivCloseWorkSummary = viewWorkSummary.findViewById(R.id.iv_close);
                Button btnOkWorkSummary = viewWorkSummary.findViewById(R.id.btn_work_summary);
                EditText etNotes = viewWorkSummary.findViewById(R.id.et_work_summary);

                dialogWorkSummary.show();

                ivCloseWorkSummary.setOnClickListener(v1 -> dialogWorkSummary.dismiss());
                btnOkWorkSummary.setOnClickListener(v1 -> {
                    dialogWorkSummary.dismiss();
                    // An empty summary shows a toast and sends nothing; both dialogs are already
                    // closed, so the user starts again from the finish button. Text of only spaces
                    // is accepted.
                    if (etNotes.getText().toString().equals("")) {
                        Toast.makeText(context, context.getString(R.string.tv_error_please_input_work_summary), Toast.LENGTH_SHORT).show();
                    } else {
                        if (ixnotorFunction.checkInternet()) {
                            finishWorkAndWorkSummaryApi(requestTypeId, requestId, woNumber, etNotes.getText().toString(), finishDate);
                        } else {
                            // The saved record carries the summary, and startWorkApi forwards it
                            // once a start is accepted.
                            InquiryFinishWorkModel inquiryFinishWorkModel = new InquiryFinishWorkModel(requestId, requestTypeId, woNumber, finishDate, etNotes.getText().toString(), true);
                            ixnotorPreference.saveInquiryFinishWork(inquiryFinishWorkModel, requestId);
                            btnFinishWork.setVisibility(View.GONE);
                            loadDataInquiryDetailApi(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(requestId, woNumber).getDataInquiryDetailResponse(), false);
                        }
                    }
                });
            } else {
                if (ixnotorFunction.checkInternet()) {
                    finishWorkAndWorkSummaryApi(requestTypeId, requestId, woNumber, "", finishDate);
                } else {
                    // A non-PIC offline finish stores an empty summary, matching what the online
                    // call sends.
                    InquiryFinishWorkModel inquiryFinishWorkModel = new InquiryFinishWorkModel(requestId, requestTypeId, woNumber, finishDate, "", true);
                    ixnotorPreference.saveInquiryFinishWork(inquiryFinishWorkModel, requestId);
                    btnFinishWork.setVisibility(View.GONE);
                    loadDataInquiryDetailApi(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(requestId, woNumber).getDataInquiryDetailResponse(), false);
                }
            }
        });
    }

    /**
     * Sends the finish time and summary together; it is called from finishWorkOnClick when online
     * and from startWorkApi when a saved finish is waiting. Success clears the saved finish and
     * reloads with the blocking dialog.
     */
    @Override
    public void finishWorkAndWorkSummaryApi(String requestTypeId, String requestId, String woNumber, String summaryWork, String finishWorkDate) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_finish_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().finishWorkAndWorkSummaryApi("Bearer " +
                        ixnotorPreference.getToken(),
                "application/json",
                requestTypeId,
                requestId,
                summaryWork,
                finishWorkDate)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // Cleared only after the server accepts, so a rejected or
                                    // failed call leaves any saved finish in place.
                                    ixnotorPreference.clearDataInquiryFinishWork(requestId);
                                    inquiryDetailApi(true, requestTypeId, requestId, false);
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
     * Sends a work summary on its own, along with the work order number. Success clears the cached
     * work summary, and the reload that follows finds none and stores the server's copy with the
     * offline flag false.
     */
    @Override
    public void workSummaryApi(String requestTypeId, String requestId, String woNumber, String summaryWork) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_work_summary));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().workSummaryApi("Bearer " +
                        ixnotorPreference.getToken(),
                "application/json",
                requestTypeId,
                requestId,
                woNumber,
                summaryWork).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            ixnotorPreference.clearDataInquiryWorkSummary(requestId);
                            inquiryDetailApi(true, requestTypeId, requestId, false);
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
     * Approves the finished work; only the type id and request id are sent, then the screen
     * reloads with the blocking dialog.
     */
    @Override
    public void approveWorkApi(String requestTypeId, String requestId) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_approve_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().approveWorkApi("Bearer " +
                        ixnotorPreference.getToken(), "application/json",
                requestTypeId, requestId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, requestId, false);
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
     * Sends the tenant approval with its remark; like tenantRejectApi it sends only the request id
     * and text, keeping requestTypeId for the reload. The two println calls write the id and
     * remark to standard output.
     */
    @Override
    public void tenantApproveApi(String requestTypeId, String requestId, String approveRemark) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_tenant_approve));
        progressDialog.show();
        System.out.println("Inquiry ID : " + requestId);
        System.out.println("REASON     : " + approveRemark);
        IxnotorApp.getApiIxnotor().tenantApproveApi("Bearer " +
                        ixnotorPreference.getToken(), "application/json",
                requestId,
                approveRemark).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, requestId, false);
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
     * Sends the tenant rejection with its reason, with the same reload on success and the same
     * failure reporting as tenantApproveApi.
     */
    @Override
    public void tenantRejectApi(String requestTypeId, String requestId, String reason) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" +
                context.getString(R.string.title_error_tenant_reject));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().tenantRejectApi("Bearer " +
                        ixnotorPreference.getToken(), "application/json",
                requestId,
                reason).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            inquiryDetailApi(true, requestTypeId, requestId, false);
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
