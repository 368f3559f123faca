/*
 * Shows one maintenance work order and lets the user act on it: start, finish, work summary,
 * approve, complete and cancel, each behind a confirmation dialog. onCreate binds the views with
 * ButterKnife and hands them to MaintenanceDetailPresenter, which does the rendering and the API
 * calls. Start, finish and work summary fall back to storage when offline: the previous entry is
 * cleared, a model is saved with the first staff id and the cached detail is shown again. Approve
 * and complete always go to the presenter, and cancel does nothing without internet. On reconnect,
 * photos marked offline are uploaded here and the detail is requested again.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.MaintenanceImageNewVersionAdapter;
import co.ixnotor.ixnotor.maintenance.activity.AttachmentMaintenanceActivity;
import co.ixnotor.ixnotor.maintenance.activity.BriefingDetailActivity;
import co.ixnotor.ixnotor.maintenance.activity.MaintenanceSparepartActivity;
import co.ixnotor.ixnotor.maintenance.activity.ProgressMaintenanceDetailActivity;
import co.ixnotor.ixnotor.maintenance.activity.SeeDetailMaintenanceScheduleSpvAndStaffActivity;
import co.ixnotor.ixnotor.maintenance.activity.TaskMaintenanceDetailActivity;
import co.ixnotor.ixnotor.maintenance.implement.MaintenanceDetailPresenterImp;
import co.ixnotor.ixnotor.maintenance.presenter.MaintenanceDetailPresenter;
import co.ixnotor.ixnotor.maintenance.view.MaintenanceDetailView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenanceattachment.DataMaintenanceDetailAttachmentResponse;
import co.ixnotor.local.dataOffline.MaintenanceFinishWorkModel;
import co.ixnotor.local.dataOffline.MaintenanceStartWorkModel;
import co.ixnotor.local.dataOffline.MaintenanceWorkSummaryModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Shows one maintenance work order. Connectivity decides whether actions go to the API or are
 * queued in IxnotorPreference and rendered from cached detail. A socket push reloads the screen when
 * the server changes this order.
 */
public class MaintenanceDetailActivity extends IxnotorActivity implements MaintenanceDetailView, InternetConnectivityListener {
    /**
     * ButterKnife fills these fields during the bind call in onCreate. Before that they are null,
     * which is why the presenter is only built after bind.
     */
    @BindView(R.id.tv_wo_number) TextView tvWoNumber;
    @BindView(R.id.tv_pref_time) TextView tvPrefTime;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_maintenance_name) TextView tvMaintenanceName;
    @BindView(R.id.tv_tower) TextView tvTower;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.tv_create_at) TextView tvCreateAt;
    @BindView(R.id.tv_briefing) TextView tvBriefing;
    @BindView(R.id.tv_task) TextView tvTask;
    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.tv_spv_and_staff) TextView tvSpvAndStaff;
    @BindView(R.id.tv_schedule) TextView tvSchedule;
    @BindView(R.id.iv_add_image) ImageView ivAddImage;
    @BindView(R.id.rv_photo) RecyclerView rvPhoto;
    @BindView(R.id.card_title) CardView cardTitle;
    @BindView(R.id.card_briefing) CardView cardBriefing;
    @BindView(R.id.card_task) CardView cardTask;
    @BindView(R.id.card_photo) CardView cardPhoto;
    @BindView(R.id.card_schedule) CardView cardSchedule;
    @BindView(R.id.card_action_bottom) CardView cardActionBottom;
    @BindView(R.id.seek_bar_task) SeekBar seekBarTask;
    @BindView(R.id.btn_approve_work) Button btnApproveWork;
    @BindView(R.id.btn_cancel) Button btnCancel;
    @BindView(R.id.btn_work_summary) Button btnWorkSummary;
    @BindView(R.id.btn_complete) Button btnComplete;
    @BindView(R.id.btn_start_work) Button btnStartWork;
    @BindView(R.id.btn_finish_work) Button btnFinishWork;
    @BindView(R.id.linear_tool) LinearLayout linearTool;
    @BindView(R.id.btn_process) Button btnProcess;
    @BindView(R.id.shimmer_photo) ShimmerFrameLayout shimmerPhoto;
    @BindView(R.id.progress_bar_loading) ProgressBar progressBarLoading;
    @BindView(R.id.linear_status_mode) LinearLayout linearStatusMode;
    @BindView(R.id.linear_location) LinearLayout linearLocation;
    @BindView(R.id.swipe_layout_maintenance_detail) SwipeRefreshLayout swipeLayoutMaintenanceDetail;

    /**
     * Created in onCreate and used for the internet check that chooses between the API path and
     * the offline path of each action.
     */
    private IxnotorFunction ixnotorFunction;
    /**
     * Holds the profile, token, cached detail, cached attachments and the queued offline actions,
     * all keyed by idMaintenance.
     */
    private IxnotorPreference ixnotorPreference;
    private MaintenanceDetailPresenter maintenanceDetailPresenter;
    /**
     * Replaced in onCreate by the "maintenanceId" extra. It keys every preference lookup, API
     * call, child screen extra and socket match.
     */
    private String idMaintenance = "";
    private String maintenanceName = "";
    private String assetName = "";
    private String openedByNotif = "";
    /**
     * Read from the "formPage" extra. Only the value "NOTIFICATION_ONE_SIGNAL" is tested, in
     * onCreate for the layout and in ivBackClick for navigation.
     */
    private String fromPage = "";
    /**
     * True from the launch of the attachment screen until its result arrives. While it is set, a
     * reconnect does not upload offline photos from this screen.
     */
    private boolean attachmentScreenOpen = false;
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Built in the instance initializer below, so it exists before onCreate registers its listener
     * and connects.
     */
    private Socket mSocket;
    /**
     * Collects the upload subscriptions so that onDestroy can dispose of them, after which no
     * upload callback reaches this activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    {
        // Runs when the activity is constructed, before onCreate. IO.socket only builds the
        // client; no connection is opened here.
        try {
            // The address comes from the system property "ixnotor.socket", with a built-in
            // fallback when the property is not set. A malformed URI is only logged.
            mSocket = IO.socket(System.getProperty("ixnotor.socket", "https://socket.example/"));
        } catch (URISyntaxException e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    // Reloads the detail when the server pushes an update for this work order
    private final Emitter.Listener onNewMessage = args -> runOnUiThread(() -> {
        // The socket library delivers events off the main thread, which is why the whole body is
        // posted with runOnUiThread before it touches the presenter. The first argument is
        // expected to be JSON text.
        String dataReceived = (String) args [0];

        System.out.println("Soket Masuk : " +dataReceived);

        try {
            JSONObject jsonObject = new JSONObject(dataReceived);
            // getString throws a JSONException when the key is absent. The catch below then drops
            // the event without reloading.
            String asset_wo_id = jsonObject.getString("asset_wo_id");

            // Every subscriber gets this event name, so the payload's asset_wo_id decides: only an
            // event for this work order triggers a reload.
            if (asset_wo_id.equals(idMaintenance)){
                maintenanceDetailPresenter.getMaintenanceDetailApi(progressBarLoading, idMaintenance);
            }
        } catch (JSONException e) {
            return;
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: setContentView, then bind, then the presenter, because the presenter
        // receives the bound widgets directly.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail);
        ButterKnife.bind(this);

        // The intent extras replace the empty defaults. The type extra is only read when the
        // screen was not opened from a notification.
        idMaintenance = getIntent().getStringExtra("maintenanceId");
        fromPage = getIntent().getStringExtra("formPage");
        String maintenanceType = getIntent().getStringExtra("maintenanceType");

        // This activity is passed three times along with the widgets the presenter writes into.
        // Later code calls its loading methods with progressBarLoading or shimmerPhoto as the
        // indicator.
        maintenanceDetailPresenter = new MaintenanceDetailPresenterImp(this, this,
                MaintenanceDetailActivity.this, progressBarLoading,
                tvWoNumber, tvPrefTime, tvStatus, tvMaintenanceName, tvTower, tvLocation,
                tvCreateAt, tvBriefing, tvTask, tvDone, tvSpvAndStaff, tvSchedule, cardActionBottom,
                cardBriefing, seekBarTask, btnCancel, btnApproveWork, btnWorkSummary, btnComplete,
                btnStartWork, btnFinishWork, shimmerPhoto);

        // When opened from a notification, the tool link and task card keep the visibility set in
        // the layout.
        if (!fromPage.equals("NOTIFICATION_ONE_SIGNAL")){
            // A "preventive" order shows the task card and hides the spare part tool link. Any
            // other type shows the link and hides the card.
            if (maintenanceType.equals("preventive")){
                linearTool.setVisibility(View.GONE);
                cardTask.setVisibility(View.VISIBLE);
            }

            else {
                linearTool.setVisibility(View.VISIBLE);
                cardTask.setVisibility(View.GONE);
            }
        }

        // ixnotorPreference must exist before the connectivity listener is registered, because
        // showSnackBarConnection reads it.
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // The add-photo icon depends on the isAddPhotos permission in the cached profile, so a
        // stored profile must exist when this screen opens.
        if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isAddPhotos()){
            ivAddImage.setVisibility(View.VISIBLE);
        }

        else {
            ivAddImage.setVisibility(View.GONE);
        }

        // The listener is attached before connect, so events that arrive right after the
        // connection opens are handled.
        mSocket.on("Mobile_AssetWODetail_RefreshTopPanel", onNewMessage);
        mSocket.connect();
        // The swipe spinner is stopped at once; progressBarLoading shows the reload instead. While
        // offline, showSnackBarConnection disables this gesture.
        swipeLayoutMaintenanceDetail.setOnRefreshListener(() -> {
            swipeLayoutMaintenanceDetail.setRefreshing(false);
            maintenanceDetailPresenter.getMaintenanceDetailApi(progressBarLoading, idMaintenance);
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        // When opened from a notification, back starts MainActivity with an empty "startMain"
        // extra and then finishes. Closing this screen therefore leads to the main screen. Any
        // other caller just finishes.
        if (fromPage.equals("NOTIFICATION_ONE_SIGNAL")){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("startMain", "");
            startActivity(intent);
            finish();
        }

        else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same notification check as the on-screen back icon.
        ivBackClick();
    }

    @OnClick(R.id.linear_progress)
    void linearProgressClick(){
        // Each child screen receives the id and the name as it reads in tvMaintenanceName at click
        // time. Before the presenter fills that view, the name is whatever text the layout holds.
        Intent intent = new Intent(this, ProgressMaintenanceDetailActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("maintenanceName", tvMaintenanceName.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.iv_add_image)
    void ivAddImageClick(){
        Intent intent = new Intent(this, AttachmentMaintenanceActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("maintenanceName", tvMaintenanceName.getText().toString());
        // The request code is matched in onActivityResult to reload the photo list.
        attachmentScreenOpen = true;
        startActivityForResult(intent, IxnotorContract.REQUEST_IMAGE_MAINTENANCE_ACTIVITY);
    }

    @OnClick(R.id.linear_tool)
    void linearToolClick(){
        // Opens the spare part screen for this order. Its link is only visible for non-preventive
        // orders when the screen was not opened from a notification.
        Intent intent = new Intent(this, MaintenanceSparepartActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("maintenanceName", tvMaintenanceName.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.linear_see_detail_task)
    void linearSeeDetailTaskClick(){
        Intent intent = new Intent(this, TaskMaintenanceDetailActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("maintenanceName", tvMaintenanceName.getText().toString());
        startActivity(intent);
    }
    @OnClick(R.id.linear_see_detail_briefing)
    void linearSeeDetailBriefingClick(){
        Intent intent = new Intent(this, BriefingDetailActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("maintenanceName", tvMaintenanceName.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.linear_see_detail_schedule)
    void linearSeeDetailScheduleClick(){
        Intent intent = new Intent(this, SeeDetailMaintenanceScheduleSpvAndStaffActivity.class);
        intent.putExtra("maintenanceId", idMaintenance);
        intent.putExtra("maintenanceName", tvMaintenanceName.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.btn_start_work)
    void btnStartWorkClick(){
        // The confirmation dialog cannot be cancelled, so only the close icon or the confirm
        // button dismisses it. The same pattern is used by every action dialog below.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_start_work, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnStartWork = dialogView.findViewById(R.id.btn_start_work);

        dialog.show();

        ivClose.setOnClickListener(view -> dialog.dismiss());

        btnStartWork.setOnClickListener(view -> {
            // The timestamp is local device time in "yyyy-MM-dd HH:mm:ss". Locale.US keeps the
            // digits and separators fixed whatever the device language is.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String startWorkDate = df.format(c.getTime());

            dialog.dismiss();

            if (ixnotorFunction.checkInternet()){
                // The online path leaves the request and the refresh of the screen to the
                // presenter.
                maintenanceDetailPresenter.getStartWorkApi(progressBarLoading, false, idMaintenance, startWorkDate);
            }

            else {
                // Clearing first leaves at most one queued start per work order, so tapping start
                // twice offline keeps only the later timestamp.
                ixnotorPreference.clearDataMaintenanceStartWork(idMaintenance);
                // The staff id is taken from the first entry of the profile's staff list. The
                // trailing true is stored with the model along with the order id and the
                // timestamp.
                MaintenanceStartWorkModel maintenanceStartWorkModel = new MaintenanceStartWorkModel(idMaintenance,
                        ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0)
                                .getStaffId(), startWorkDate, true);
                ixnotorPreference.saveMaintenanceStartWork(maintenanceStartWorkModel, idMaintenance);
                // The screen is redrawn from the cached detail instead of the network, because
                // there is no connection.
                maintenanceDetailPresenter.loadDataMaintenanceDetail(ixnotorPreference.getMaintenanceDetail(idMaintenance)
                        .getDataMaintenanceDetailResponse());
            }
        });
    }

    @OnClick(R.id.btn_finish_work)
    void btnFinishWorkClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_finish_work, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnFinishWork = dialogView.findViewById(R.id.btn_finish_work);

        dialog.show();

        ivClose.setOnClickListener(view -> dialog.dismiss());

        btnFinishWork.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String finishWorkDate = df.format(c.getTime());

            dialog.dismiss();

            if (ixnotorFunction.checkInternet()){
                // Same flow as start work. The finish request passes an empty string as its last
                // argument.
                maintenanceDetailPresenter.getFinishWorkApi(progressBarLoading, false, idMaintenance, finishWorkDate, "");
            }

            else {
                // Replaces any queued finish for this order with the new timestamp, which is why
                // clear comes before save.
                ixnotorPreference.clearDataMaintenanceFinishWork(idMaintenance);
                MaintenanceFinishWorkModel maintenanceFinishWorkModel = new MaintenanceFinishWorkModel(idMaintenance,
                        ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0)
                                .getStaffId(), finishWorkDate, true);
                ixnotorPreference.saveMaintenanceFinishWork(maintenanceFinishWorkModel, idMaintenance);
                maintenanceDetailPresenter.loadDataMaintenanceDetail(ixnotorPreference.getMaintenanceDetail(idMaintenance)
                        .getDataMaintenanceDetailResponse());
            }
        });
    }

    @OnClick(R.id.btn_work_summary)
    void btnWorkSummaryClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_work_summary, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnWorkSummary = dialogView.findViewById(R.id.btn_work_summary);
        EditText etWorkSummary = dialogView.findViewById(R.id.et_work_summary);

        dialog.show();

        ivClose.setOnClickListener(view -> dialog.dismiss());

        btnWorkSummary.setOnClickListener(view -> {
            // The dialog closes before the text is checked. An empty summary therefore shows the
            // toast and loses the dialog, and the user has to open it again.
            dialog.dismiss();

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The timestamp is taken at confirmation, before validation, and is discarded when the
            // text is empty.
            String workSummaryDate = df.format(c.getTime());

            if (etWorkSummary.getText().toString().equals("")){
                Toast.makeText(this, getString(R.string.tv_error_please_input_work_summary),
                        Toast.LENGTH_SHORT).show();
            }

            else {
                if (ixnotorFunction.checkInternet()){
                    maintenanceDetailPresenter.getWorkSummaryApi(progressBarLoading, false,
                            idMaintenance, workSummaryDate, etWorkSummary.getText().toString());
                }

                else {
                    // Offline, the summary text and its timestamp replace any earlier queued
                    // summary for this order. The screen is then redrawn from cache.
                    ixnotorPreference.clearDataMaintenanceWorkSummary(idMaintenance);
                    MaintenanceWorkSummaryModel workSummaryModel = new MaintenanceWorkSummaryModel(idMaintenance,
                            ixnotorPreference.getDataProfile().getUserResponse().getStaffResponseList().get(0)
                            .getStaffId(), workSummaryDate, etWorkSummary.getText().toString(), true);
                    ixnotorPreference.saveMaintenanceWorkSummary(workSummaryModel, idMaintenance);
                    maintenanceDetailPresenter.loadDataMaintenanceDetail(ixnotorPreference.getMaintenanceDetail(idMaintenance)
                            .getDataMaintenanceDetailResponse());
                }
            }
        });
    }

    @OnClick(R.id.btn_approve_work)
    void btnApproveWorkClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_approve_work, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnApprove = dialogView.findViewById(R.id.btn_approve_work);

        dialog.show();

        ivClose.setOnClickListener(view -> dialog.dismiss());

        // Approval has no offline branch. Every confirmation goes to the presenter with only the
        // order id.
        btnApprove.setOnClickListener(view -> {
            dialog.dismiss();
            maintenanceDetailPresenter.getApproveWorkApi(progressBarLoading, idMaintenance);
        });
    }

    @OnClick(R.id.btn_complete)
    void btnCompleteClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_complete, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        Button btnComplete = dialogView.findViewById(R.id.btn_complete);
        EditText etNoteCompleteWork = dialogView.findViewById(R.id.et_note_complete);

        dialog.show();

        ivClose.setOnClickListener(view -> dialog.dismiss());

        btnComplete.setOnClickListener(view -> {
            // Unlike the work summary dialog, this one stays open on an empty note, so the user
            // can type it without reopening.
            if (etNoteCompleteWork.getText().toString().equals("")){
                Toast.makeText(this, getString(R.string.toast_fill_note_reason_for_complete), Toast.LENGTH_SHORT).show();
            }

            else {
                dialog.dismiss();
                maintenanceDetailPresenter.getCompleteWorkApi(progressBarLoading, idMaintenance, etNoteCompleteWork.getText().toString());
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void btnCancelClick(){
        // Without internet the click does nothing: no dialog and no message. Cancel is never
        // queued offline.
        if (ixnotorFunction.checkInternet()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_inquiry_cancel, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            Button btnCancelWork = dialogView.findViewById(R.id.btn_cancel_work);
            EditText etNotes = dialogView.findViewById(R.id.et_notes);

            dialog.show();

            ivClose.setOnClickListener(view -> dialog.dismiss());

            btnCancelWork.setOnClickListener(view -> {
                // A reason is required. The dialog stays open and shows a toast until the notes
                // field is not empty.
                if (etNotes.getText().toString().equals("")){
                    Toast.makeText(this, getString(R.string.toast_fill_note_reason_for_cancel), Toast.LENGTH_SHORT).show();
                }

                else {
                    dialog.dismiss();
                    maintenanceDetailPresenter.getCancelApi(progressBarLoading, idMaintenance, etNotes.getText().toString());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code from the attachment screen reloads the photo list. The flag is cleared
        // first, so a later reconnect uploads offline photos from here again.
        if (requestCode == IxnotorContract.REQUEST_IMAGE_MAINTENANCE_ACTIVITY){
            attachmentScreenOpen = false;
            if (ixnotorFunction.checkInternet()){
                maintenanceDetailPresenter.getMaintenanceDetailAttachmentApi(shimmerPhoto, idMaintenance);
            }

            else {
                // Offline, the photo strip is built from the cached attachment list and the work
                // order number in the cached detail.
                loadDataAttachment(ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance),
                        ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse()
                                .getWoNumber());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending upload callbacks from dismissing dialogs or calling the
        // presenter after the activity is gone.
        compositeDisposable.dispose();
        // If any call in this block throws, the exception is logged and the remaining calls in the
        // block are skipped.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
            // The socket is disconnected before its listener is removed, so no refresh event can
            // arrive once the screen is torn down.
            mSocket.disconnect();
            mSocket.off("Mobile_AssetWODetail_RefreshTopPanel", onNewMessage);
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Each change in connectivity either starts the upload and reload path or switches the
        // screen to cached data.
        showSnackBarConnection(isConnected);
    }

    /**
     * Connected: swipe refresh is enabled, the offline banner is hidden, pending photos are
     * uploaded and the detail is requested. Disconnected: the cached detail and photos are shown
     * when present, and swipe is disabled behind the banner.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected){
            swipeLayoutMaintenanceDetail.setEnabled(true);
            linearStatusMode.setVisibility(View.GONE);

            // On reconnect each attachment marked offline is uploaded, each with its own progress
            // dialog, unless the attachment screen is open, which uploads them itself.
            if (!attachmentScreenOpen && ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance)!=null){
                for (DataMaintenanceDetailAttachmentResponse maintenanceDetailAttachmentResponse
                        : ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance)){

                    if (maintenanceDetailAttachmentResponse.isOffline()){
                        // getCreatedAt is sent as the photo id, and getFileName is used both as
                        // the label and as the local path to upload. For offline entries the file
                        // name therefore holds a file path.
                        addAttachmentApi(idMaintenance, maintenanceDetailAttachmentResponse.getCreatedAt(),
                                maintenanceDetailAttachmentResponse.getFileName(),
                                maintenanceDetailAttachmentResponse.getFileName());
                    }

                    System.out.println("NAME : "+maintenanceDetailAttachmentResponse.getFileName());
                }
            }

            // Uploads run asynchronously, so this request can finish before they do. Each upload
            // that completes asks again: with two offline photos, three detail requests follow,
            // this one plus one per completed upload.
            maintenanceDetailPresenter.getMaintenanceDetailApi(progressBarLoading, idMaintenance);
        }

        else {
            // With no cached detail, nothing is rendered offline and only the banner is shown.
            if (ixnotorPreference.getMaintenanceDetail(idMaintenance)!=null){
                maintenanceDetailPresenter.loadDataMaintenanceDetail(ixnotorPreference.getMaintenanceDetail(idMaintenance)
                        .getDataMaintenanceDetailResponse());

                // The cached detail supplies the work order number that the photo adapter needs.
                if (ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance)!=null){
                    loadDataAttachment(ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance),
                            ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse()
                                    .getWoNumber());
                }
            }

            swipeLayoutMaintenanceDetail.setEnabled(false);
            linearStatusMode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * idPhoto is sent as the photo id part and pathFile is the local image to upload. On success,
     * pathFile also selects the offline entry to remove, so it must match the stored file name.
     */
    public void addAttachmentApi(String maintenanceId, String idPhoto, String name, String pathFile){
        // The dialog cannot be cancelled and names the file. It is dismissed in every outcome:
        // success, error, completion and compression failure.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(this.getString(R.string.tv_please_wait_upload_photo)+"\n"+name);
        progressDialog.show();

        try {
            // The photo id is sent as a plain text multipart part next to the image.
            RequestBody mNumAtt = RequestBody.create(MediaType.parse("text/plain"), idPhoto);
            File file = new File(pathFile);
            // Compression runs on the calling thread before any request is built. If it throws an
            // IOException, the catch below closes the dialog and nothing is uploaded, so the entry
            // stays offline for the next reconnect.
            File compressedImageFile = new Compressor(this)
                    .compressToFile(file);
            RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            // The server receives the compressed copy under the form field "image", named after
            // the compressed file.
            MultipartBody.Part fileImage = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestBodyImage);

            // The bearer token comes from preferences. The request runs on the IO scheduler and
            // its callbacks run on the main thread, so they may touch dialogs and the presenter.
            compositeDisposable.add(IxnotorApp.getApiIxnotor().addAttachmentRxMaintenanceApi("Bearer "+ixnotorPreference.getToken(),
                    "application/json", maintenanceId, mNumAtt, fileImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<GeneralResponse>() {
                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            progressDialog.dismiss();

                            try {
                                // A response with success false shows its status and message and
                                // leaves the photo queued. Only a successful response removes the
                                // offline entry, by path.
                                if (!generalResponse.isSuccess()){
                                    ixnotorFunction.showMessage(MaintenanceDetailActivity.this,
                                            MaintenanceDetailActivity.this.getString(R.string.title_error_add_attachment),
                                            generalResponse.getStatus()+"-"+generalResponse.getMessage());
                                } else {
                                    ixnotorPreference.removeMaintenanceAttachmentOffline(maintenanceId, pathFile);
                                }
                            }catch (Exception e){
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(e);

                            // Only HTTP errors show a message with their status code; other
                            // failures are just logged. In both cases the photo stays queued, and
                            // no completion reload follows an error.
                            if (e instanceof HttpException) {
                                int statusCode = ((HttpException) e).code();
                                ixnotorFunction.errorFailed(
                                        MaintenanceDetailActivity.this.getString(R.string.title_error_add_attachment),
                                        statusCode);
                            }
                        }

                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                            maintenanceDetailPresenter.getMaintenanceDetailApi(progressBarLoading, idMaintenance);
                        }
                    }));
        } catch (IOException e) {
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void loadDataAttachment(List<DataMaintenanceDetailAttachmentResponse> dataAttachment, String WONumber) {
        // Each call builds a new horizontal layout manager and a new adapter, replacing the
        // previous list instead of updating it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvPhoto.setLayoutManager(layoutManager);
        MaintenanceImageNewVersionAdapter maintenanceImageNewVersionAdapter =
                new MaintenanceImageNewVersionAdapter(this, dataAttachment, idMaintenance, WONumber);
        rvPhoto.setAdapter(maintenanceImageNewVersionAdapter);
        maintenanceImageNewVersionAdapter.notifyDataSetChanged();
    }
}
