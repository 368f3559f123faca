/*
 * Loads an inquiry's detail and adds notes to it for the notes screen, reporting results through
 * the notes view. The detail load uses a Retrofit callback with an optional dialog that the view
 * shows and hides. Adding a note uses an RxJava stream instead: the request runs on the IO
 * scheduler and results are delivered on the Android main thread. Both calls send the stored token
 * as a Bearer header. Server-side failures appear as message dialogs through the shared helper.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.presenter.InquiryNotesPresenter;
import co.ixnotor.ixnotor.view.InquiryNotesView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralNoteAndRemarkResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class InquiryNotesPresenterImp implements InquiryNotesPresenter {

    private Context context;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    private InquiryNotesView inquiryNotesView;

    /**
     * Dialogs are created from this context, so it must be able to show them.
     */
    public InquiryNotesPresenterImp(Context context, InquiryNotesView inquiryNotesView) {
        this.context = context;
        ixnotorPreference = new IxnotorPreference(context);
        ixnotorFunction = new IxnotorFunction(context);
        this.inquiryNotesView = inquiryNotesView;
    }

    @Override
    public void inquiryDetailApi(final String showLoading, String inquiryType, String inquiryId) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.tv_inquiry_synchronization));
        // Only the exact string "1" shows the dialog; any other value runs the load with no
        // indicator from this class. A null showLoading throws here.
        if (showLoading.equals("1")){
            inquiryNotesView.showDialogLoading(progressDialog);
        }

        IxnotorApp.getApiIxnotor().inquiryDetailApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryType,
                inquiryId
        ).enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                // Hidden under the same condition it was shown, so a run started without the
                // dialog makes no hide call.
                if (showLoading.equals("1")){
                    inquiryNotesView.hideDialogLoading(progressDialog);
                }
                // A null body makes the getters throw; the exception is only logged and nothing is
                // shown.
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            // The detail is not stored here; it goes straight to the view.
                            inquiryNotesView.loadInquiryDetailSuccess(response.body());
                        }else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiry_detail), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                if (showLoading.equals("1")){
                    inquiryNotesView.hideDialogLoading(progressDialog);
                }
                IxnotorLog.printStackTrace(t);
                // A null message counts as reportable, as does any text without "failed"; both
                // show the no-server dialog. For example "Failed to connect" lowercases to contain
                // "failed" and is only logged.
                if (t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_detail), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void addNotesApi(String inquiryId, String notes, String createdNote, String noteType, String noteStatus) {
        // The Rx endpoint returns a stream rather than a Call. subscribeOn moves the network work
        // to the IO pool, and observeOn brings the callbacks back to the main thread, where the
        // dialogs below must run.
        IxnotorApp.getApiIxnotor().addNotesRxApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryId,
                notes,
                createdNote,
                noteType,
                noteStatus
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<GeneralNoteAndRemarkResponse>() {
                @Override
                public void onNext(GeneralNoteAndRemarkResponse notesAndRemarkResponse) {
                    try {
                        if (!notesAndRemarkResponse.isSuccess()){
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_add_note), notesAndRemarkResponse.getStatus());
                        }
                    }catch (Exception e){
                        IxnotorLog.printStackTrace(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    IxnotorLog.printStackTrace(e);

                    // Only HTTP error codes reach the user; other errors, such as a lost
                    // connection, are logged and nothing is shown.
                    if (e instanceof HttpException){
                        int status = ((HttpException) e).code();
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_add_note), status);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }
}
