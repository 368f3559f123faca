/*
 * Runs the home screen's server calls: uploading a compressed photo for a request, starting and
 * finishing work, and loading the profile, dashboard counts and today's inquiry and maintenance
 * schedules. Each public method first shows a busy indicator, which is a blocking ProgressDialog,
 * the shared progressBar or one of the two shimmer layouts, then fires one authenticated call and
 * hides that indicator again in its callbacks. Some results go straight to a HomeView callback;
 * others are first written into IxnotorPreference, and the view is then told to read them back.
 * profileApi and both count calls share progressBar, so whichever of them finishes first hides it
 * while another may still be running.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.presenter.HomePresenter;
import co.ixnotor.ixnotor.view.HomeView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.countdashboard.CountDashboardResponse;
import co.ixnotor.cloud.response.inquiryscheduledtoday.InquiryScheduledTodayResponse;
import co.ixnotor.cloud.response.maintenancescheduletoday.MaintenanceScheduledTodayResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Presenter for the home screen. Each method makes one network call, sending the stored token as a
 * Bearer header, and reports the outcome to homeView or through ixnotorFunction dialogs. Results are
 * handled on the main thread, through Retrofit enqueue callbacks on Android or
 * observeOn(mainThread) for the Rx upload, so views and dialogs are touched directly.
 */
public class HomePresenterImp implements HomePresenter {


    /**
     * Receives every success callback; the schedule and dashboard callbacks carry no payload of
     * their own, or only values read back from preferences.
     */
    private final HomeView homeView;
    /**
     * Source of the Bearer token for every call and store for the dashboard counts and today's
     * schedules.
     */
    private final IxnotorPreference ixnotorPreference;
    private final IxnotorFunction ixnotorFunction;
    private final Context context;
    /**
     * Shared indicator for profileApi, countDashboardApi and countDashboardBmApi.
     */
    private final ProgressBar progressBar;
    /**
     * Shown only while the inquiries-scheduled-today call is in flight.
     */
    private final ShimmerFrameLayout shimmerInquiryScheduleToday;
    /**
     * Shown only while the maintenance-scheduled-today call is in flight.
     */
    private final ShimmerFrameLayout shimmerMaintenanceScheduleToday;


    public HomePresenterImp(HomeView homeView, Context context,
                            IxnotorPreference ixnotorPreference,
                            IxnotorFunction ixnotorFunction,
                            ProgressBar progressBar,
                            ShimmerFrameLayout shimmerInquiryScheduleToday,
                            ShimmerFrameLayout shimmerMaintenanceScheduleToday) {
        this.homeView = homeView;
        this.context = context;
        // Token reads and cache writes in every method go through this instance, built from the
        // same context used for dialogs and strings.
        this.ixnotorPreference = new IxnotorPreference(context);
        this.ixnotorFunction = new IxnotorFunction(context);
        this.progressBar = progressBar;
        this.shimmerInquiryScheduleToday = shimmerInquiryScheduleToday;
        this.shimmerMaintenanceScheduleToday = shimmerMaintenanceScheduleToday;
    }


    /**
     * Sends one multipart upload made of requestId, attDate and attTime as text/plain parts plus
     * the compressed image under the form field name attachment. inquiryId, attName, modeOffline
     * and sizeImageOffline are not sent; they are handed back to addUploadAttachmentSuccess so the
     * view can tell which item finished.
     */
    @Override
    public void addAttachmentApi(final String requestId,
                                 final String inquiryId,
                                 String attBy,
                                 final String attName,
                                 String attDate,
                                 String filePath,
                                 String attTime,
                                 final boolean modeOffline,
                                 final int sizeImageOffline) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        // Not cancellable, so the user cannot close it with back; it closes only from the
        // callbacks or the IOException handler below.
        progressDialog.setCancelable(false);
        // The attachment name goes on a second line under the please-wait text.
        progressDialog.setMessage(context.getString(R.string.tv_please_wait_upload_photo)+"\n"+attName);
        progressDialog.show();
        try {
            RequestBody bodyRequestId = RequestBody.create(MediaType.parse("text/plain"), requestId);
            RequestBody bodyAttDate = RequestBody.create(MediaType.parse("text/plain"), attDate);
            RequestBody bodyAttTime = RequestBody.create(MediaType.parse("text/plain"), attTime);

            File file = new File(filePath);
            // Compressor writes a smaller copy of the image, and that copy's file name becomes the
            // upload filename; if compression throws IOException, control jumps to the handler
            // below and no request is sent.
            File compressedImageFile = new Compressor(context).compressToFile(file);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
            MultipartBody.Part attachment = MultipartBody.Part.createFormData("attachment", compressedImageFile.getName(), requestFile);

            // The request runs on the io scheduler and its results come back on the main thread,
            // which is why the dialog and the view can be touched inside the observer.
            IxnotorApp.getApiIxnotor().addAttachmentRxApi("Bearer " + ixnotorPreference.getToken(),
                    "application/json",
                    bodyRequestId,
                    bodyAttDate,
                    bodyAttTime,
                    attachment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<GeneralResponse>() {
                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            // The dialog is dismissed before branching, so it closes even when the
                            // view callback or the message dialog throws.
                            progressDialog.dismiss();
                            try {
                                if (generalResponse.isSuccess()) {
                                    homeView.addUploadAttachmentSuccess(requestId,inquiryId, attName, modeOffline, sizeImageOffline);
                                } else {
                                    // The status and message are joined with a hyphen; for status
                                    // 400 and message Invalid the text reads 400-Invalid.
                                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_add_attachment), generalResponse.getStatus() + "-" + generalResponse.getMessage());
                                }
                            } catch (Exception ex) {
                                IxnotorLog.printStackTrace(ex);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            IxnotorLog.printStackTrace(e);
                            // Only HTTP errors, meaning non-2xx replies, produce a dialog with the
                            // status code; timeouts, connection errors and other throwables are
                            // only logged, so the user just sees the progress dialog close.
                            if (e instanceof HttpException) {
                                int st = ((HttpException) e).code();
                                ixnotorFunction.errorFailed(context.getString(R.string.title_error_add_attachment), st);
                            }
                        }
                        @Override
                        public void onComplete() {
                            // onComplete follows onNext, so this second dismiss acts on a dialog
                            // that is already closed and has no visible effect.
                            progressDialog.dismiss();
                        }
                    });
        } catch (IOException e) {
            // A compression failure closes the dialog, sends nothing and shows no message.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
        }
    }


    /**
     * Asks the server to start work for requestId and inquiryId, sending param3 as well; woNumber
     * is not sent and is only passed back to startWorkSuccess with the offline flag and count.
     */
    @Override
    public void startWorkApi(final String requestId, String inquiryId, String woNumber, String param3,
                             final boolean modeOffline, final int sizeStartWorkOffline) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        // The start-work title string also serves as the action label under the please-wait line.
        progressDialog.setMessage(context.getString(R.string.tv_please_wait)+"\n"+context.getString(R.string.title_error_start_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().startWorkApi("Bearer " + ixnotorPreference.getToken(),
                "application/json", requestId, inquiryId, param3).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    // There are three outcomes: a non-2xx reply shows errorFailed with its code, a
                    // 2xx reply whose success flag is false shows the server's message, and only a
                    // successful flag reaches the view.
                    if (response.isSuccessful()) {
                        // Retrofit may return a null body even on a 2xx reply; the
                        // NullPointerException that follows lands in the catch and is only logged.
                        if (response.body().isSuccess()) {
                            homeView.startWorkSuccess(inquiryId, woNumber, modeOffline, sizeStartWorkOffline);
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
            public void onFailure(Call<GeneralResponse> call, Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                // A failure whose message contains "failed" or "out", ignoring case, shows no
                // dialog; "Failed to connect" and "timeout" both match. Any other failure shows
                // the generic null_server message. A null message counts as neither.
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_start_work), context.getString(R.string.null_server));
                }
            }
        });
    }


    /**
     * Follows the same flow as startWorkApi but sends param3 and param4 together, so a single
     * request both finishes the work and records its summary; woNumber is only returned to
     * finishWorkSuccess.
     */
    @Override
    public void finishWorkAndWorkSummaryApi(String requestId, String inquiryId, String woNumber, String param3,
                            String param4, final boolean modeOffline, final int sizeStartWorkOffline) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait)+"\n"+context.getString(R.string.title_error_finish_work));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().finishWorkAndWorkSummaryApi("Bearer " + ixnotorPreference.getToken(),
                "application/json" ,requestId,inquiryId, param3, param4).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            homeView.finishWorkSuccess(inquiryId, woNumber, modeOffline, sizeStartWorkOffline);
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
            public void onFailure(Call<GeneralResponse> call, Throwable e) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(e);
                // Uses the same message filter as startWorkApi, so connection and timeout failures
                // close the dialog silently.
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_finish_work), context.getString(R.string.null_server));
                }
            }
        });
    }


    /**
     * Uses the inline progressBar instead of a blocking dialog, so the screen stays usable while
     * the profile loads.
     */
    @Override
    public void profileApi() {
        progressBar.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().profileApi("Bearer " + ixnotorPreference.getToken(), "application/json").enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // isSuccessful is not checked first; on a non-2xx reply Retrofit's body() is
                    // null, so this line throws and the catch below picks the message.
                    if (response.body().isSuccess()) {
                        if (response.body().getDataProfileResponse()!=null) {
                            homeView.loadDataProfileSuccess(response.body().getDataProfileResponse());
                        } else {
                            // A success flag with no profile data is treated as an error and shows
                            // the server's message.
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_profile), response.body().getMessage());
                        }
                    } else {
                        // This branch is reached on a 2xx reply whose success flag is false, so
                        // the code passed here is a 2xx status.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_profile), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    // A 401 reply leads to the session-expired dialog with a re-login prompt; any
                    // other non-2xx code gets the generic errorFailed. A 2xx reply that throws,
                    // for example inside the view callback, is only logged.
                    if (response.code()==401) {
                        ixnotorFunction.showMessageReLogin(context.getString(R.string.title_error_profile), context.getString(R.string.message_dialog_your_session_has_expired));
                    } else if (!response.isSuccessful()) {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_profile), response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable e) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                // Also prints the failure message to standard output, alongside the log entry.
                System.out.println("T MESSAGE : "+e.getMessage());
                // Uses the same message filter as startWorkApi.
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_profile), context.getString(R.string.null_server));
                }
            }
        });
    }


    /**
     * Has exactly the same flow as countDashboardApi and differs only in calling the
     * countDashboardBmApi endpoint with productsId.
     */
    @Override
    public void countDashboardBmApi(String productsId) {
        progressBar.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().countDashboardBmApi("Bearer " + ixnotorPreference.getToken(), "application/json",productsId).enqueue(new Callback<CountDashboardResponse>() {
            @Override
            public void onResponse(Call<CountDashboardResponse> call, Response<CountDashboardResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (response.body().getDataCountDashboardResponse()!=null) {
                                // The whole response is stored first, and the view then receives
                                // the profile and counts read back from preferences rather than
                                // from the response object.
                                ixnotorPreference.saveCountDashboard(response.body());
                                homeView.loadCountDashboardSuccess(ixnotorPreference.getDataProfile(), ixnotorPreference.getDataCountDashboard());
                            } else {
                                // When the data part is null nothing is saved, and the view gets
                                // whatever counts were stored earlier, together with the stored
                                // profile.
                                homeView.loadCountDashboardSuccess(ixnotorPreference.getDataProfile(), ixnotorPreference.getDataCountDashboard());
                            }
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_count_dashboard), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_count_dashboard), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<CountDashboardResponse> call, Throwable e) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {
                    // The raw exception message is put in front of the null_server text; a failure
                    // with the message Canceled matches neither filter word and shows Canceled -
                    // followed by that text, and a null message shows as null.
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_count_dashboard), e.getMessage() + " - " + context.getString(R.string.null_server));
                }
            }
        });
    }

    /**
     * Requests the dashboard counts for productsId; the counts are cached in preferences before
     * the view is told.
     */
    @Override
    public void countDashboardApi(String productsId) {
        progressBar.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().countDashboardApi("Bearer " + ixnotorPreference.getToken(), "application/json",productsId).enqueue(new Callback<CountDashboardResponse>() {
            @Override
            public void onResponse(Call<CountDashboardResponse> call, Response<CountDashboardResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (response.body().getDataCountDashboardResponse()!=null) {
                                ixnotorPreference.saveCountDashboard(response.body());
                                homeView.loadCountDashboardSuccess(ixnotorPreference.getDataProfile(), ixnotorPreference.getDataCountDashboard());
                            } else {
                                homeView.loadCountDashboardSuccess(ixnotorPreference.getDataProfile(), ixnotorPreference.getDataCountDashboard());
                            }
                        } else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_count_dashboard), response.body().getMessage());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_count_dashboard), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<CountDashboardResponse> call, Throwable e) {
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {

                    // Uses the same message format as the Bm variant, with the exception message
                    // first, then a hyphen, then the null_server text.
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_count_dashboard), e.getMessage() + " - " + context.getString(R.string.null_server));
                }
            }
        });
    }


    /**
     * Only the inquiry shimmer is shown, so this call can run alongside the maintenance and count
     * calls without hiding their indicators.
     */
    @Override
    public void getInquiryScheduledTodayApi() {
        shimmerInquiryScheduleToday.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().inquiryScheduledTodayApi("Bearer " + ixnotorPreference.getToken(), "application/json").enqueue(new Callback<InquiryScheduledTodayResponse>() {
            @Override
            public void onResponse(Call<InquiryScheduledTodayResponse> call, Response<InquiryScheduledTodayResponse> response) {
                shimmerInquiryScheduleToday.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // Only the HTTP status is checked here, and the body's own success flag is
                        // not consulted. The total and the list are each cleared before being
                        // saved; the total is stored as text, so 3 becomes "3". If the body is
                        // null, the clear has already run, the exception is only logged and the
                        // view is not notified.
                        ixnotorPreference.clearInquiryTotalScheduleToday();
                        ixnotorPreference.saveInquiryTotalScheduleToday(String.valueOf(response.body().getTotal()));
                        ixnotorPreference.clearDataScheduleToday();
                        ixnotorPreference.saveInquiryScheduledToday(response.body().getDataInquiryScheduledTodayResponseList());
                        // The callback carries no arguments; the view reads the freshly saved
                        // total and list from preferences.
                        homeView.loadTotalAndDataInquiryScheduleTodaySuccess();
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiries_scheduled_today), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<InquiryScheduledTodayResponse> call, Throwable e) {
                shimmerInquiryScheduleToday.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {
                    // Shows the null_server_time_out text rather than null_server.
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiries_scheduled_today), context.getString(R.string.null_server_time_out));
                }
            }
        });
    }


    @Override
    public void getMaintenanceScheduledTodayApi() {
        shimmerMaintenanceScheduleToday.setVisibility(View.VISIBLE);
        // The third argument is always the literal 1.
        IxnotorApp.getApiIxnotor().maintenanceScheduledTodayApi("Bearer " + ixnotorPreference.getToken(), "application/json",1).enqueue(new Callback<MaintenanceScheduledTodayResponse>() {
            @Override
            public void onResponse(Call<MaintenanceScheduledTodayResponse> call, Response<MaintenanceScheduledTodayResponse> response) {
                shimmerMaintenanceScheduleToday.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        ixnotorPreference.clearMaintenanceTotalScheduleToday();
                        // The total and the list come nested inside a page object. The total is
                        // cleared before that page is read, so if the page is missing the total is
                        // already cleared, the exception is only logged and the view is not told.
                        ixnotorPreference.saveMaintenanceTotalScheduleToday(String.valueOf(response.body().getDataPageMaintenanceScheduledTodayResponse().getTotal()));
                        ixnotorPreference.clearMaintenanceDataScheduleToday();
                        ixnotorPreference.saveMaintenanceScheduledTodayList(response.body().getDataPageMaintenanceScheduledTodayResponse().getDataMaintenanceScheduledTodayResponseList());
                        // As with inquiries, the view reads the saved maintenance total and list
                        // back from preferences.
                        homeView.loadTotalAndDataMaintenanceScheduleTodaySuccess();
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_maintenance_scheduled_today), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<MaintenanceScheduledTodayResponse> call, Throwable e) {
                shimmerMaintenanceScheduleToday.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                if (!String.valueOf(e.getMessage()).toLowerCase().contains("failed") && !String.valueOf(e.getMessage()).toLowerCase().contains("out")) {
                    // Shows the same null_server_time_out text as the inquiry schedule call.
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_maintenance_scheduled_today), context.getString(R.string.null_server_time_out));
                }
            }
        });
    }


}
