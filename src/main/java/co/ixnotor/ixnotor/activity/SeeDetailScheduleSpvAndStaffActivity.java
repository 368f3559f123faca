/*
 * Shows the supervisor, schedule and staff assignment of one inquiry work order, and lets the user
 * reschedule it or open screens to pick or change supervisors and staff. onCreate reads inquiryId,
 * inquiryType and woNumber from the intent. loadDataInquiryDetail then fills every view from the
 * inquiry detail cached in IxnotorPreference under that inquiryId and woNumber pair. A successful
 * reschedule, a swipe refresh and an OK result from either child screen all call inquiryDetailApi,
 * which saves the fresh response back into that cache and calls loadDataInquiryDetail again. A
 * successful reschedule and a staff result first clear the cached start, finish, summary,
 * attachment and note data for the inquiry, and connectivity events restyle the action buttons and
 * show or hide a status bar.
 */
package co.ixnotor.ixnotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the connectivity checker in onCreate and unregisters in onDestroy; changes
 * arrive through onInternetConnectivityChanged.
 */
public class SeeDetailScheduleSpvAndStaffActivity extends IxnotorActivity implements InternetConnectivityListener{
    /**
     * Supplies the bearer token for both API calls and holds the per-inquiry caches; the detail
     * stored here is the only source loadDataInquiryDetail reads from.
     */
    public IxnotorPreference ixnotorPreference;
    /**
     * Used for the connection check before rescheduling and for the error dialogs shown from the
     * API callbacks.
     */
    private IxnotorFunction ixnotorFunction;

    private Snackbar snackbar;
    /**
     * Shared instance from getInstance; this activity adds and removes itself as one listener on
     * it.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @BindView(R.id.swipe_layout_inquiry_schedule)
    SwipeRefreshLayout swipeLayoutInquirSchedule;

    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;

    @BindView(R.id.tv_inquiry_id)
    TextView tvInquiryId;

    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;

    @BindView(R.id.linear_choose_supervisor)
    LinearLayout linearChooseSupervisor;

    @BindView(R.id.linear_content_supervisor)
    LinearLayout linearContentSupervisor;

    @BindView(R.id.btn_choose_schedule_and_staff)
    Button btnChooseScheduleAndStaff;

    @BindView(R.id.linear_choose_schedule_and_staff)
    LinearLayout linearChooseScheduleStaff;

    @BindView(R.id.linear_content_schedule_and_staff)
    LinearLayout linearContentScheduleAndStaff;

    @BindView(R.id.btn_reschedule)
    Button btnReschedule;

    @BindView(R.id.btn_choose_supervisor)
    Button btnChooseSupervisor;

    @BindView(R.id.btn_edit_supervisor)
    Button btnEditSupervisor;

    @BindView(R.id.btn_edit_staff)
    Button btnEditStaff;

    @BindView(R.id.tv_supervisor_list)
    TextView tvSupervisorList;

    @BindView(R.id.tv_time_schedule)
    TextView tvTimeSchedule;

    @BindView(R.id.tv_estimation_duration)
    TextView tvEstimationDuration;

    @BindView(R.id.tv_staff)
    TextView tvStaff;

    /**
     * Overwritten in onCreate by the intent extras; getStringExtra returns null when an extra is
     * absent, so these can end up null despite the empty default.
     */
    private String inquiryId = "";
    private String inquiryType = "";
    private String woNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_detail_schedule_spv_and_staff);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        Realm.init(this);
        // Opens a Realm with the default builder configuration and closes it at once; this
        // activity keeps no Realm instance.
        Realm.getInstance(new RealmConfiguration.Builder().build()).close();

        // The three extras are passed on unchanged to both child screens, and inquiryId with
        // woNumber forms the cache key for the detail.
        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryType = getIntent().getStringExtra("inquiryType");
        woNumber = getIntent().getStringExtra("woNumber");

        ixnotorPreference = new IxnotorPreference(SeeDetailScheduleSpvAndStaffActivity.this);
        ixnotorFunction = new IxnotorFunction(SeeDetailScheduleSpvAndStaffActivity.this);
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // Views are bound before the listener is added, so a connectivity callback can restyle
        // them from the first event.
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Runs before any network call, so the preference must already hold a detail for this
        // inquiryId and woNumber; the chained getters have no null checks.
        loadDataInquiryDetail();

        // Pull to refresh always uses the blocking progress dialog (loading "1"), and the swipe
        // spinner is cleared as soon as the request is queued rather than when it completes.
        swipeLayoutInquirSchedule.setOnRefreshListener(() -> {
            inquiryDetailApi("1", inquiryType, inquiryId);
            swipeLayoutInquirSchedule.setRefreshing(false);
        });
    }

    /**
     * Fetches the cached detail again in every getter chain, so it reflects whatever response was
     * saved last. It only sets visibility and text, and runs once from onCreate and again after
     * each successful detail fetch.
     */
    private void loadDataInquiryDetail(){
        // Edit staff is hidden whenever the work-done flag is "0". Otherwise it shows only with
        // the assign leader/staff/schedule permission and showTenant not "1"; for example, flag
        // "1", permission true and showTenant "0" give VISIBLE.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getInquiryIsWorkDone().equals("0")){
            btnEditStaff.setVisibility(View.GONE);
        }else {
            if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getPermissions().isAssignLeaderStaffSchedule()){
                if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getShowTenant().equals("1")){
                    btnEditStaff.setVisibility(View.GONE);
                }else {
                    btnEditStaff.setVisibility(View.VISIBLE);
                }
            }else {
                btnEditStaff.setVisibility(View.GONE);
            }
        }

        // Reschedule and edit supervisor follow one pattern: their permission true and showTenant
        // not "1" shows the button, and any other combination hides it.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getPermissions().isRescheduleReassignStaff()){
            if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getShowTenant().equals("1")){
                btnReschedule.setVisibility(View.GONE);
            }else {
                btnReschedule.setVisibility(View.VISIBLE);
            }
        }else {
            btnReschedule.setVisibility(View.GONE);
        }

        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getPermissions().isAddSupervisor()){
            if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getShowTenant().equals("1")){
                btnEditSupervisor.setVisibility(View.GONE);
            }else {
                btnEditSupervisor.setVisibility(View.VISIBLE);
            }

        }else {
            btnEditSupervisor.setVisibility(View.GONE);
        }

        // The header shows the work order number from the cached response, not the inquiryId
        // extra.
        tvInquiryId.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getWoNumber());

        // For request type "9" the name comes from the first facility booking, so that list needs
        // at least one entry; any other type uses the parent of the request detail type.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestTypeId().equals("9")){
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getFacilityBookingList().get(0).getFacilityName());
        }else {
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestDetailType().getParent());
        }

        // A null or empty supervisor list shows the choose-supervisor block and hides the schedule
        // and staff button, so staff can only be chosen once a supervisor is assigned.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignSpvPicList() != null && !ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignSpvPicList().isEmpty()){
            btnChooseScheduleAndStaff.setVisibility(View.VISIBLE);
            linearChooseSupervisor.setVisibility(View.GONE);
            linearContentSupervisor.setVisibility(View.VISIBLE);

            StringBuilder stringBuilderAssignSupervisor = new StringBuilder();
            // Puts ", " only between names; supervisors X and Y give "X, Y", and a single one
            // gives just "X".
            for (int i = 0; i<ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignSpvPicList().size(); i++){
                stringBuilderAssignSupervisor.append(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignSpvPicList().get(i).getAssignStaffPicDetail().getUser().getFullName());
                if(i<ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignSpvPicList().size()-1){
                    stringBuilderAssignSupervisor.append(", ");
                }
            }

            tvSupervisorList.setText(stringBuilderAssignSupervisor.toString());
        }else {
            linearChooseSupervisor.setVisibility(View.VISIBLE);
            linearContentSupervisor.setVisibility(View.GONE);
            btnChooseScheduleAndStaff.setVisibility(View.GONE);
        }

        // Whether any staff is assigned decides between the choose block and the content block;
        // the schedule time comes from the response and the estimate only from the first staff
        // entry.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList() != null && !ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().isEmpty()){
            linearChooseScheduleStaff.setVisibility(View.GONE);
            linearContentScheduleAndStaff.setVisibility(View.VISIBLE);

            tvTimeSchedule.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getScheduleTime());

            // Days are shown only when the value is non-null, not "0" and not empty. Day "2", hour
            // "3", minute "15" gives "2 day, 3 hour, 15 minute" with the localized unit strings,
            // while day "0" gives "3 hour, 15 minute". Hour and minute are concatenated as
            // returned, so a null prints as "null".
            if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeDay() != null &&
                            !ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeDay().equals("0") &&
                            !ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeDay().equals("")){
                tvEstimationDuration.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeDay() + " " +
                        getString(R.string.tv_day) + ", " + ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeHour() + " " +
                        getString(R.string.tv_hour) + ", " + ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeMinute() + " " +
                        getString(R.string.tv_minute));
            }else {
                tvEstimationDuration.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeHour() + " " +
                        getString(R.string.tv_hour) + ", " + ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(0).getEstimatedTimeMinute() + " " +
                        getString(R.string.tv_minute));
            }

            // The entry whose pic is "1" gets " (Leader) " after its name and every other entry
            // gets ", " after it, in list order; leader A followed by B and C gives "A (Leader) B,
            // C, ".
            StringBuilder stringBuilderAssignStaff = new StringBuilder();
            for (int i = 0; i<ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().size(); i++){
                if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(i).getPic().equals("1")){
                    stringBuilderAssignStaff.append(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(i).getAssignStaffPicDetail().getUser().getFullName());
                    stringBuilderAssignStaff.append(" (Leader) ");
                }else {
                    stringBuilderAssignStaff.append(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getAssignStaffPicList().get(i).getAssignStaffPicDetail().getUser().getFullName());
                    stringBuilderAssignStaff.append(", ");
                }
            }

            tvStaff.setText(stringBuilderAssignStaff.toString());
        }else {
            linearChooseScheduleStaff.setVisibility(View.VISIBLE);
            linearContentScheduleAndStaff.setVisibility(View.GONE);
        }
    }

    /**
     * The back arrow in the layout takes the same path as the system back button, and the override
     * below only delegates to the superclass.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_reschedule)
    void btnRescheduleClick(){
        // When checkInternet returns false this method does nothing more; the dialog is built only
        // while a connection is reported.
        if (ixnotorFunction.checkInternet()){
            AlertDialog.Builder builderDialog = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_inquiry_reschedule, null);
            builderDialog.setView(view);

            AlertDialog dialogImage = builderDialog.create();
            // Not cancelable, so outside taps and back do not close it; only the close icon or the
            // submit button dismiss it.
            dialogImage.setCancelable(false);

            ImageView ivClose = view.findViewById(R.id.iv_close);
            // This local is the button inside the dialog layout and hides the bound field of the
            // same name within this method.
            Button btnReschedule = view.findViewById(R.id.btn_reschedule);
            EditText etNotes = view.findViewById(R.id.et_notes);

            dialogImage.show();

            ivClose.setOnClickListener(v -> dialogImage.dismiss());

            btnReschedule.setOnClickListener(v -> {
                // The dialog closes before validation, so after the empty-note toast the user must
                // open the dialog again.
                dialogImage.dismiss();

                // Only an exactly empty string is rejected; a note of only spaces is sent as the
                // reason.
                if(etNotes.getText().toString().equals("")){
                    Toast.makeText(this, getString(R.string.toast_fill_note_reason_for_reschedule), Toast.LENGTH_SHORT).show();
                }else {
                    rescheduleApi(etNotes.getText().toString());
                }
            });
        }
    }

    @OnClick(R.id.btn_choose_supervisor)
    void btnChooseSupervisorClick(){
        // Both supervisor buttons start the same screen with the same extras and request code;
        // they differ only in formPage.
        Intent intent = new Intent(this, ChooseSupervisorActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        intent.putExtra("formPage","add");
        // The supervisor request code is matched in onActivityResult. The "add" and "edit" values
        // of formPage tell the next screen which mode to open in.
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_SUPERVISOR);
    }

    @OnClick(R.id.btn_edit_supervisor)
    void btnEditSupervisorClick(){
        Intent intent = new Intent(this, ChooseSupervisorActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        intent.putExtra("formPage","edit");
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_SUPERVISOR);
    }

    @OnClick(R.id.btn_choose_schedule_and_staff)
    void btnChooseScheduleAndStaffClick(){
        // The add and edit staff buttons differ only in the formPage extra, like the supervisor
        // pair.
        Intent intent = new Intent(this, ChooseScheduleAndStaffActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        intent.putExtra("formPage","add");
        // The staff request code is matched in onActivityResult.
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_STAFF);
    }

    @OnClick(R.id.btn_edit_staff)
    void btnEditStaffClick(){
        Intent intent = new Intent(this, ChooseScheduleAndStaffActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("woNumber", woNumber);
        intent.putExtra("formPage","edit");
        startActivityForResult(intent, IxnotorContract.REQUEST_SELECT_STAFF);
    }

    /**
     * Sends the reason with inquiryType and inquiryId. The progress dialog is dismissed first
     * thing in both callbacks, so it closes whether the call succeeds, is rejected or fails.
     */
    private void rescheduleApi(String reason){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        Call<GeneralResponse> call = getApiIxnotor().rescheduleApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                inquiryType, inquiryId, reason);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();

                try {
                    if (response.isSuccessful()){
                        if(response.body().isSuccess()){
                            // These five caches are cleared before the refetch, so no work data
                            // saved before the reschedule remains cached for this inquiry.
                            ixnotorPreference.clearDataInquiryStartWork(inquiryId);
                            ixnotorPreference.clearDataInquiryFinishWork(inquiryId);
                            ixnotorPreference.clearDataInquiryWorkSummary(inquiryId);
                            ixnotorPreference.clearDataInquiryAttachmentDetail(inquiryId);
                            ixnotorPreference.clearDataInquiryNoteDetail(inquiryId);

                            inquiryDetailApi("1", inquiryType, inquiryId);
                        }else{
                            // A false success flag shows the server's own message, while a non-2xx
                            // status goes to errorFailed with the HTTP code.
                            ixnotorFunction.showMessage(SeeDetailScheduleSpvAndStaffActivity.this, getString(R.string.title_error_reschedule), response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_reschedule), response.code());
                    }
                }catch (Exception e){
                    // Any exception inside the handler, such as one from a null body, is logged
                    // and otherwise ignored.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();

                IxnotorLog.printStackTrace(t);
                // Failures whose message contains "failed" in any letter case show no dialog.
                // String.valueOf turns a null message into "null", which does not match, so those
                // failures do show the server error.
                if(!String.valueOf(t.getMessage()).toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(SeeDetailScheduleSpvAndStaffActivity.this, getString(R.string.title_error_reschedule)
                            , getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * A loading value of "1" shows a blocking dialog for the request, and any other value runs it
     * silently; every call in this class passes "1".
     */
    private void inquiryDetailApi(String loading, String requestType, String requestId){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait) + "\n" + getString(R.string.tv_inquiry_synchronization));
        if(loading.equals("1")){
            progressDialog.show();
        }

        Call<InquiryDetailResponse> call = IxnotorApp.getApiIxnotor().inquiryDetailApi("Bearer " + ixnotorPreference.getToken(), "application/json",
                requestType, requestId);
        call.enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                if(loading.equals("1")){
                    progressDialog.dismiss();
                }

                try {
                    if (response.isSuccessful()){
                        if(response.body().isSuccess()){
                            // Saved under requestId and the woNumber from the response body,
                            // whereas loadDataInquiryDetail reads with the woNumber field taken
                            // from the intent.
                            ixnotorPreference.saveInquiryDetailInquiryIdWoNumber(requestId, response.body().getDataInquiryDetailResponse().getWoNumber(), response.body());

                            // Rebuilds all views from the cache just written; on any failure path
                            // the views keep their previous state.
                            loadDataInquiryDetail();
                        }else{
                            ixnotorFunction.showMessage(SeeDetailScheduleSpvAndStaffActivity.this, getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                if(loading.equals("1")){
                    progressDialog.dismiss();
                }

                IxnotorLog.printStackTrace(t);
                // Applies the same failure-message filter as the reschedule call.
                if(!String.valueOf(t.getMessage()).toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(SeeDetailScheduleSpvAndStaffActivity.this, getString(R.string.title_error_inquiry_detail)
                            , getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The supervisor request code comes back from the supervisor screen and only refetches the
        // detail. The staff request code comes back from the schedule and staff screen, and it
        // first drops the cached work data for this inquiry.
        if(requestCode == IxnotorContract.REQUEST_SELECT_SUPERVISOR){
            if(resultCode == Activity.RESULT_OK){
                inquiryDetailApi("1", inquiryType, inquiryId);
            }
        }else if(requestCode == IxnotorContract.REQUEST_SELECT_STAFF){
            if(resultCode == Activity.RESULT_OK){
                // Clears the same five caches as a successful reschedule, before the detail is
                // fetched again.
                ixnotorPreference.clearDataInquiryStartWork(inquiryId);
                ixnotorPreference.clearDataInquiryFinishWork(inquiryId);
                ixnotorPreference.clearDataInquiryWorkSummary(inquiryId);
                ixnotorPreference.clearDataInquiryAttachmentDetail(inquiryId);
                ixnotorPreference.clearDataInquiryNoteDetail(inquiryId);

                // Two detail requests are queued one after the other; each shows its own progress
                // dialog and, on success, saves the response and rebuilds the views.
                inquiryDetailApi("1", inquiryType, inquiryId);
                inquiryDetailApi("1", inquiryType, inquiryId);
            }
        }
    }

    //Updates the status bar and button styles when connectivity changes
    private void showSnackBarConnection(boolean isConnected) {
        // Online restores the normal drawable and white text, and offline switches to the disabled
        // drawable and font colour. Both branches leave every button enabled, so only their look
        // changes; the reschedule button still checks the connection itself.
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);

            btnChooseSupervisor.setBackgroundResource(R.drawable.btn_design);
            btnChooseSupervisor.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnChooseSupervisor.setEnabled(true);

            btnChooseScheduleAndStaff.setBackgroundResource(R.drawable.btn_design);
            btnChooseScheduleAndStaff.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnChooseScheduleAndStaff.setEnabled(true);

            btnEditSupervisor.setBackgroundResource(R.drawable.btn_design);
            btnEditSupervisor.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnEditSupervisor.setEnabled(true);

            btnEditStaff.setBackgroundResource(R.drawable.btn_design);
            btnEditStaff.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnEditStaff.setEnabled(true);

            btnReschedule.setBackgroundResource(R.drawable.btn_design);
            btnReschedule.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            btnReschedule.setEnabled(true);

            swipeLayoutInquirSchedule.setEnabled(true);
        } else {
            // The status layout is visible only while offline.
            linearStatusMode.setVisibility(View.VISIBLE);

            btnChooseSupervisor.setBackgroundResource(R.drawable.btn_design_disable);
            btnChooseSupervisor.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnChooseSupervisor.setEnabled(true);

            btnChooseScheduleAndStaff.setBackgroundResource(R.drawable.btn_design_disable);
            btnChooseScheduleAndStaff.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnChooseScheduleAndStaff.setEnabled(true);

            btnEditSupervisor.setBackgroundResource(R.drawable.btn_design_disable);
            btnEditSupervisor.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnEditSupervisor.setEnabled(true);

            btnEditStaff.setBackgroundResource(R.drawable.btn_design_disable);
            btnEditStaff.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnEditStaff.setEnabled(true);

            btnReschedule.setBackgroundResource(R.drawable.btn_design_disable);
            btnReschedule.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
            btnReschedule.setEnabled(true);

            // Offline turns off pull to refresh, so the gesture cannot start a detail request.
            swipeLayoutInquirSchedule.setEnabled(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //Remove the connectivity listener
        try {
            // Wrapped so a failure while removing the listener is only logged and does not
            // interrupt destruction; super.onDestroy has already run.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Forwards each connectivity change unchanged to showSnackBarConnection, which only
        // changes view state.
        showSnackBarConnection(isConnected);
    }
}
