/*
 * Shows and edits the photo attachments of one maintenance record, and queues photos locally while
 * the device is offline. onCreate reads the maintenance id and name from the launching intent and
 * registers for connectivity changes. It also hides the add-photo row when the saved detail's
 * status is "completed" or "cancelled". A connectivity change online starts an upload for each
 * queued photo and refetches the server list through getAttachmentMaintenanceDetail; a change
 * offline shows the list cached in IxnotorPreference. Adding a photo goes through the picker, then
 * a preview screen, then either an upload or a new local entry. Every path that redraws the grid
 * passes the shared list field to loadDataAttachmentDetail.
 */
package co.ixnotor.ixnotor.maintenance.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.maintenance.adapter.MaintenanceImageAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.maintenanceattachment.DataMaintenanceDetailAttachmentResponse;
import co.ixnotor.cloud.response.maintenanceattachment.MaintenanceDetailAttachmentResponse;

import com.fxn.pix.Pix;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements the connectivity listener so that each online or offline change reaches
 * showSnackBarConnection.
 */
public class AttachmentMaintenanceActivity extends IxnotorActivity implements InternetConnectivityListener {

    @BindView(R.id.tv_maintenance_name)
    TextView tvMaintenanceName;
    @BindView(R.id.linear_action_photo)
    LinearLayout linearActionPhoto;
    @BindView(R.id.btn_add_photo)
    Button btnAddPhoto;
    @BindView(R.id.swipe_layout_photo)
    SwipeRefreshLayout swipeLayoutPhoto;
    /**
     * Offline banner: shown while disconnected and hidden again on reconnect.
     */
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Overwritten in onCreate by the "maintenanceId" extra, then used as the key for every API
     * call and every preference read or write in this screen.
     */
    private String idMaintenance = "";

    public IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    /**
     * Backing list of the grid. It is cleared and refilled on each server fetch or offline view,
     * and grown by one entry when a photo is added offline. It is always passed to
     * loadDataAttachmentDetail, so its contents at that moment are what the grid shows.
     */
    private final List<DataMaintenanceDetailAttachmentResponse> dataMaintenanceDetailAttachmentResponseList = new ArrayList<>();
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Holds the upload subscriptions so onDestroy can dispose them all at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_maintenance);
        // Binding must happen right after setContentView, before any view field below is touched.
        ButterKnife.bind(this);

        //initialize
        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        // The id is read before any preference lookup or fetch, because both are keyed by it.
        idMaintenance = getIntent().getStringExtra("maintenanceId");
        tvMaintenanceName.setText(getIntent().getStringExtra("maintenanceName"));

        // onCreate starts no fetch itself, so the grid is first filled by the connectivity
        // callback or by a pull-to-refresh.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // The saved detail is read twice and its status must be non-null, since equals is called
        // on it; any status other than the two listed leaves photos editable.
        if(ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getStatus().equals("completed") || ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getStatus().equals("cancelled")) {
            linearActionPhoto.setVisibility(View.GONE);
        } else {
            linearActionPhoto.setVisibility(View.VISIBLE);
        }

        // The swipe spinner is turned off at once, and the progress bar shown by the fetch stands
        // in for it.
        swipeLayoutPhoto.setOnRefreshListener(() -> {
            swipeLayoutPhoto.setRefreshing(false);
            getAttachmentMaintenanceDetail(idMaintenance);
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    /**
     * System back goes through the same handler as the on-screen arrow, so both simply finish the
     * screen.
     */
    @Override
    public void onBackPressed() {
        ivBackClick();
    }

    //with internet
    private void getAttachmentMaintenanceDetail(String idMaintenance) {
        // The progress bar stays visible until one of the two callbacks below hides it; each of
        // them hides it first.
        progressBar.setVisibility(View.VISIBLE);

        // The token from preferences is sent as a Bearer header. enqueue runs the request off the
        // main thread, and Retrofit on Android delivers the callbacks on the main thread, so views
        // can be touched there.
        Call<MaintenanceDetailAttachmentResponse> maintenanceAttachmentDetailCall = getApiIxnotor().assetMaintenanceDetailAttachmentApi("Bearer " + ixnotorPreference.getToken(),
                "application/json", idMaintenance);

        maintenanceAttachmentDetailCall.enqueue(new Callback<MaintenanceDetailAttachmentResponse>() {
            @Override
            public void onResponse(@NotNull Call<MaintenanceDetailAttachmentResponse> call, @NotNull Response<MaintenanceDetailAttachmentResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // A body that reports failure is shown with the HTTP code, which is a 2xx
                        // code here because the response was successful.
                        if (response.body().isSuccess()) {
                            // Both copies take the server list plus the saved photos still
                            // waiting for their upload.
                            dataMaintenanceDetailAttachmentResponseList.clear();
                            dataMaintenanceDetailAttachmentResponseList.addAll(ixnotorPreference.saveMaintenanceAttachmentDetailKeepingOffline(
                                    response.body().getDataMaintenanceDetailAttachmentResponseList(), idMaintenance));
                            loadDataAttachmentDetail(dataMaintenanceDetailAttachmentResponseList);
                        } else {
                            ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_attachment), response.code());
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_attachment), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(getString(R.string.title_error_maintenance_attachment), response.code());
                }
            }

            @Override
            public void onFailure(@NotNull Call<MaintenanceDetailAttachmentResponse> call, @NotNull Throwable t) {
                // Reached when no HTTP response arrives, such as on a network error, so only the
                // generic server message can be shown.
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
                ixnotorFunction.showMessage(AttachmentMaintenanceActivity.this, getString(R.string.title_error_maintenance_attachment), getString(R.string.null_server));
            }
        });
    }

    private void loadDataAttachmentDetail(List<DataMaintenanceDetailAttachmentResponse> dataMaintenanceDetailAttachmentResponseList) {
        // A new 3-column layout manager and a new adapter are made on every call, so each redraw
        // rebuilds the whole grid from the given list.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        MaintenanceImageAdapter maintenanceImageAdapter = new MaintenanceImageAdapter(AttachmentMaintenanceActivity.this, idMaintenance,
                dataMaintenanceDetailAttachmentResponseList, response -> {
            //removeImage
            if (ixnotorFunction.checkInternet()) {
                // Removal works only while checkInternet reports a connection; offline, the remove
                // action does nothing here, and the grid refreshes only after the delete call
                // succeeds.
                deleteAttachmentApi(response.getId());
            }
        });
        rvPhoto.setAdapter(maintenanceImageAdapter);
        maintenanceImageAdapter.notifyDataSetChanged();
    }

    /**
     * Uploads one image file and refetches the list once the upload completes. The text part held
     * in maintenanceId carries createdAt, while the maintenance id goes as its own argument.
     * imagePath also serves as the key for dropping the offline entry once the upload succeeds.
     */
    public void addAttachmentApi(String idMaintenance, String createdAt, String realImageName, String imagePath) {
        ProgressDialog progressDialog = new ProgressDialog(AttachmentMaintenanceActivity.this);
        // The dialog cannot be cancelled by the user, so it stays until a callback or the
        // compression catch closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait_upload_photo) + "\n" + realImageName);
        progressDialog.show();

        try {
            RequestBody maintenanceId = RequestBody.create(MediaType.parse("text/plain"), createdAt);

            File file = new File(imagePath);
            File compressedImageFile;
            // Compression writes a new file, and that file is what gets uploaded; an IOException
            // here skips the request entirely.
            compressedImageFile = new Compressor(this).compressToFile(file);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            // The server receives the image under the form field name "image", with the compressed
            // file's name.
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestBody);

            // The request runs on the io scheduler and reports on the main thread. Adding it to
            // compositeDisposable lets onDestroy stop it.
            compositeDisposable.add(IxnotorApp.getApiIxnotor().addAttachmentRxMaintenanceApi("Bearer " + ixnotorPreference.getToken(),
                    "application/json", idMaintenance, maintenanceId, image)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<GeneralResponse>() {
                        @Override
                        public void onNext(@NotNull GeneralResponse response) {
                            progressDialog.dismiss();
                            try {
                                // On success the matching offline entry is removed, so a later
                                // reconnect will not upload this file again. On a false flag the
                                // entry stays queued.
                                if (!response.isSuccess()) {
                                    ixnotorFunction.showMessage(AttachmentMaintenanceActivity.this, getString(R.string.title_error_add_attachment),
                                            (response.getStatus() + "-" + response.getMessage()));
                                } else {
                                    ixnotorPreference.removeMaintenanceAttachmentOffline(idMaintenance, imagePath);
                                }
                            } catch (Exception e) {
                                IxnotorLog.printStackTrace(e);
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable t) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(t);

                            // HTTP errors show their code; any other error shows the server message.
                            if (t instanceof HttpException) {
                                // For example, a 413 response arrives here as an HttpException,
                                // and 413 is passed to errorFailed.
                                int code = ((HttpException) t).code();
                                ixnotorFunction.errorFailed(getString(R.string.title_error_add_attachment), code);
                            } else {
                                ixnotorFunction.showMessage(AttachmentMaintenanceActivity.this, getString(R.string.title_error_add_attachment),
                                        getString(R.string.null_server));
                            }
                        }

                        @Override
                        public void onComplete() {
                            // dismiss has already run in onNext; calling it on a dialog that is
                            // already closed has no effect.
                            progressDialog.dismiss();
                            // Qualified with the activity because the method's parameter shadows
                            // the field of the same name.
                            getAttachmentMaintenanceDetail(AttachmentMaintenanceActivity.this.idMaintenance);
                        }
                    }));
        } catch (IOException e) {
            // If compression fails, the dialog closes and nothing is uploaded, and a toast is
            // shown.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
            Toast.makeText(AttachmentMaintenanceActivity.this, getString(R.string.toast_cancel_add_image)
                    , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes one attachment by its server id and refetches the list on success. The
     * non-cancelable dialog blocks further taps until a callback closes it.
     */
    public void deleteAttachmentApi(String attachmentId) {
        ProgressDialog progressDialog = new ProgressDialog(AttachmentMaintenanceActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        Call<GeneralResponse> generalResponseCall = IxnotorApp.getApiIxnotor().deleteAttachmentMaintenanceApi("Bearer " + ixnotorPreference.getToken(),
                "application/json", attachmentId);

        generalResponseCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Only a reported success triggers the refetch; on a false flag the
                        // server's message is shown and the grid is left as it was.
                        if (response.body().isSuccess()) {
                            getAttachmentMaintenanceDetail(idMaintenance);
                        } else {
                            ixnotorFunction.showMessage(AttachmentMaintenanceActivity.this, getString(R.string.title_error_delete_attachment),
                                    (response.body().getMessage()));
                        }
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_delete_attachment), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);

                // A failure is shown unless its message contains "failed" in any case. For
                // example, "Failed to connect" lowercases to "failed to connect", matches, and
                // shows nothing. A null message or "timeout" shows the generic server message.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(AttachmentMaintenanceActivity.this, getString(R.string.title_error_delete_attachment),
                            getString(R.string.null_server));
                }
            }
        });
    }

    @OnClick(R.id.btn_add_photo)
    void btnAddPhotoClick() {
        // The camera request code routes the picker result to the first branch of onActivityResult.
        Pix.start(this, IxnotorContract.CAMERA_REQUEST);
    }

    /**
     * resultCode is not checked. A cancelled pick leaves data or its extras null, which throws
     * inside the try, so the user sees the cancel toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera request code is the picker result: only the first path is sent on to
        // DisplayImageInquiryActivity under ADD_IMAGE_RESULT, which returns the path, name and
        // creation time to upload.
        if (requestCode == IxnotorContract.CAMERA_REQUEST) {
            try {
                // Only the first picked path is used; an empty list makes get(0) throw, which ends
                // in the cancel toast.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                System.out.println("Path : " + returnValue.get(0));
                String filePath = returnValue.get(0);
                Intent intent = new Intent(this, DisplayImageInquiryActivity.class);
                intent.putExtra("imagePath", filePath);
                intent.putExtra("newImage", "addImageMaintenance");
                startActivityForResult(intent, IxnotorContract.ADD_IMAGE_RESULT);
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(AttachmentMaintenanceActivity.this, getString(R.string.toast_cancel_add_image)
                        , Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == IxnotorContract.ADD_IMAGE_RESULT) {
            try {
                // These three extras come back from the preview screen that was started with
                // ADD_IMAGE_RESULT.
                String photoPath = data.getStringExtra("FILE_IMAGE_PATH");
                String imageName = data.getStringExtra("FILE_NAME");
                String createAt = data.getStringExtra("CREATE_AT");

                // An empty path means the preview returned no image; a null path throws and
                // reaches the same toast through the catch.
                if (photoPath.equals("")) {
                    Toast.makeText(AttachmentMaintenanceActivity.this, getString(R.string.toast_cancel_add_image)
                            , Toast.LENGTH_SHORT).show();
                } else {
                    // Online, the photo is uploaded at once. Offline, a local entry flagged true
                    // is appended to the shown list, and the whole list is saved under this
                    // maintenance id. The reconnect handler later finds that entry and uploads it.
                    if (ixnotorFunction.checkInternet()) {
                        addAttachmentApi(idMaintenance, createAt, imageName, photoPath);
                    } else {
                        DataMaintenanceDetailAttachmentResponse dataMaintenanceDetailAttachment = new DataMaintenanceDetailAttachmentResponse("",
                                idMaintenance, photoPath, createAt, "", true);
                        dataMaintenanceDetailAttachmentResponseList.add(dataMaintenanceDetailAttachment);
                        ixnotorPreference.saveMaintenanceAttachmentDetail(dataMaintenanceDetailAttachmentResponseList, idMaintenance);
                        loadDataAttachmentDetail(dataMaintenanceDetailAttachmentResponseList);
                    }
                }
            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                Toast.makeText(AttachmentMaintenanceActivity.this, getString(R.string.toast_cancel_add_image)
                        , Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending uploads, so their callbacks no longer touch dialogs or views of
        // the destroyed activity.
        compositeDisposable.dispose();
        try {
            // Unregistering stops the shared checker from calling back into this activity; a
            // failure here is only logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * On reconnect, it starts an upload for each saved entry flagged offline, then refetches; the
     * refetch saves the server's list with the entries still flagged offline. Offline,
     * pull-to-refresh is disabled and the saved list is shown.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected) {
            linearStatusMode.setVisibility(View.GONE);
            // Pull-to-refresh is re-enabled because fetching is possible again.
            swipeLayoutPhoto.setEnabled(true);

            List<DataMaintenanceDetailAttachmentResponse> dataLocal = ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance);
            // Uploads start without waiting for each other, and each one ends with its own
            // refetch. Nothing is cached when the detail's attachment fetch failed.
            for (DataMaintenanceDetailAttachmentResponse listOfflineAttachment : dataLocal != null ? dataLocal : new ArrayList<DataMaintenanceDetailAttachmentResponse>()) {
                if (listOfflineAttachment.isOffline())
                    addAttachmentApi(idMaintenance, listOfflineAttachment.getCreatedAt(), listOfflineAttachment.getFileName(), listOfflineAttachment.getFileName());
                System.out.println("NAME : " + listOfflineAttachment.getFileName());
            }

            getAttachmentMaintenanceDetail(idMaintenance);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            // Disabling the swipe stops refreshes from starting a fetch that cannot reach the
            // server.
            swipeLayoutPhoto.setEnabled(false);

            List<DataMaintenanceDetailAttachmentResponse> dataCached = ixnotorPreference.getMaintenanceAttachmentDetail(idMaintenance);
            dataMaintenanceDetailAttachmentResponseList.clear();
            // When nothing is cached, the list stays empty and the grid shows no photos.
            if (dataCached != null) dataMaintenanceDetailAttachmentResponseList.addAll(dataCached);
            loadDataAttachmentDetail(dataMaintenanceDetailAttachmentResponseList);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
