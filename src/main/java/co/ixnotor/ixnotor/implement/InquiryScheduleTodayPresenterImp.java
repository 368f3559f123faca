/*
 * Handles the today's-schedule screen: starting and finishing work on an inquiry, and loading the
 * list of inquiries scheduled for today. Start and finish each show their own blocking progress
 * dialog and send an authenticated request. On success they return the inquiry id, WO number and
 * offline-mode values to the view, passed through untouched. The list load toggles a progress bar
 * supplied at construction and stores the fetched list in preferences. The view then gets the list
 * read back from storage, together with the online-status layout. Network failures are filtered by
 * their message text before anything is shown to the user.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.presenter.InquiryScheduleTodayPresenter;
import co.ixnotor.ixnotor.view.InquiryScheduleTodayView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquiryscheduledtoday.InquiryScheduledTodayResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryScheduleTodayPresenterImp implements InquiryScheduleTodayPresenter {

    private final InquiryScheduleTodayView inquiryScheduleTodayView;
    private final Context context;
    private final IxnotorPreference ixnotorPreference;
    private final IxnotorFunction ixnotorFunction;
    /**
     * Fixed at construction; only the list load shows and hides it.
     */
    private final ProgressBar progressBar;
    /**
     * Never changed here; it is handed to the view with each loaded list.
     */
    private final LinearLayout linearStatusModeOnline;

    public InquiryScheduleTodayPresenterImp(final InquiryScheduleTodayView inquiryScheduleTodayView,
                                            final Context context,
                                            final ProgressBar progressBar,
                                            final LinearLayout linearStatusModeOnline) {
        this.inquiryScheduleTodayView = inquiryScheduleTodayView;
        this.context = context;
        ixnotorPreference = new IxnotorPreference(context);
        ixnotorFunction = new IxnotorFunction(context);
        this.progressBar = progressBar;
        this.linearStatusModeOnline = linearStatusModeOnline;
    }

    @Override
    public void startWorkApi(String dateTime, final String inquiryId, final String woNumber, String time, final boolean modeOffline, final int sizeStartWorkOffline) {
        // The dialog is local to each call, so overlapping start and finish requests each dismiss
        // their own.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_start_work));
        progressDialog.show();

        // Only dateTime, inquiryId and time go to the server. woNumber, modeOffline and
        // sizeStartWorkOffline are captured for the success callback.
        IxnotorApp.getApiIxnotor().startWorkApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                dateTime,
                inquiryId,
                time).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            // The view gets back the values it passed in, so it can match this
                            // result to the inquiry it started.
                            inquiryScheduleTodayView.startWorkSuccess(inquiryId, woNumber, modeOffline, sizeStartWorkOffline);
                        }else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_start_work), response.body().getMessage());
                        }
                    }else {
                        // A non-2xx status goes to the shared error handler with its code; a 2xx
                        // reply with success false shows the server's message instead.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_start_work), response.code());
                    }
                }catch (Exception e){
                    // A null body makes getters throw; it is only logged, so the dialog is already
                    // gone but nothing is shown.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // A null message becomes "null" and passes this check, so the no-server dialog
                // appears; messages containing "failed" are only logged.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_start_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void addNotesApi(String inquiryId, String notes, String createdNote, String noteType, String noteStatus, boolean modeOffline, int sizeNotesOffline) {

    }

    /**
     * The work summary is sent together with the finish request. On success the view is told, as
     * for a start.
     */
    @Override
    public void finishWorkAndWorkSummaryApi(String inquiryId, final String woNumber, String dateTime, String time, String workSummary, final boolean modeOffline, final int sizeFinishWorkOffline) {
        // Each finish call gets its own dialog, dismissed by the matching callback.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.title_error_finish_work));
        progressDialog.show();

        // inquiryId, woNumber, time and workSummary are sent. modeOffline and
        // sizeFinishWorkOffline only travel back to the view on success.
        IxnotorApp.getApiIxnotor().finishWorkAndWorkSummaryApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryId,
                woNumber,
                time,
                workSummary).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        // Same outcomes as start, with the branches in reverse order. A success
                        // flag of false shows the server message; otherwise the view is told.
                        if (!response.body().isSuccess()){
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_finish_work), response.body().getMessage());
                        }else {
                            inquiryScheduleTodayView.finishWorkSuccess(inquiryId, woNumber, modeOffline, sizeFinishWorkOffline);
                        }
                    }else {
                        // A non-2xx status is reported by code through the shared error handler.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_finish_work), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_finish_work), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void scheduleTodayListApi() {
        // The bar is shown before the request and hidden first thing in both callbacks, so every
        // outcome clears it.
        progressBar.setVisibility(View.VISIBLE);

        IxnotorApp.getApiIxnotor().inquiryScheduledTodayApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json").enqueue(new Callback<InquiryScheduledTodayResponse>() {
            @Override
            public void onResponse(Call<InquiryScheduledTodayResponse> call, Response<InquiryScheduledTodayResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Any 2xx status is treated as success here; unlike start and finish, no
                    // success flag is checked.
                    if (response.isSuccessful()){
                        // Saving and then reading back means the view receives what preferences
                        // return after the save, not the response list itself.
                        ixnotorPreference.saveInquiryScheduledToday(response.body().getDataInquiryScheduledTodayResponseList());
                        inquiryScheduleTodayView.loadDataInquiryScheduleToday(ixnotorPreference.getInquiryScheduleToday(), linearStatusModeOnline);
                    }else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiries_scheduled_today), response.code());
                    }
                }catch (Exception e){
                    // Handling failures, such as a null body or list, are logged here.
                    IxnotorLog.printStackTrace(e);

                    if (response.code() == 500){
                        Toast.makeText(context, "OKE", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<InquiryScheduledTodayResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Connection failures and timeouts are not reported to the user
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")){
                    // This second check matches any message containing "out", such as "Read timed
                    // out". A message like "Unable to resolve host" passes both checks and is
                    // toasted only when checkInternet reports a connection.
                    if (!String.valueOf(t.getMessage()).toLowerCase().contains("out")){
                        // Without a connection, the failure is only logged.
                        if (ixnotorFunction.checkInternet()){
                            System.out.println("Message T : " + t.getMessage());
                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Logging comes after the filtering and outside it, so every failure is logged
                // whether or not it was shown.
                IxnotorLog.printStackTrace(t);
            }
        });
    }
}
