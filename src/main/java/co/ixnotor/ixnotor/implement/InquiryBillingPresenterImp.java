/*
 * Drives the billing screen's two server calls: loading an inquiry's detail and approving its
 * billing. Each method builds a progress dialog and sends a request through the shared API client,
 * with the stored token as a Bearer header. The reply arrives asynchronously in a Retrofit
 * callback, which first clears the loading indicator and then either hands the result to the view
 * or shows an error dialog. Both methods write the same progressDialog field, and the callbacks
 * read that field when they run, so they act on whichever dialog the latest call created.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.presenter.InquiryBillingPresenter;
import co.ixnotor.ixnotor.view.InquiryBillingView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.approvebilling.ApproveBillingRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryBillingPresenterImp implements InquiryBillingPresenter {

    private Context context;
    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;
    private InquiryBillingView inquiryBillingView;

    /**
     * Every progress dialog is built from this context, so it must be one that can show dialogs.
     */
    public InquiryBillingPresenterImp(Context context, InquiryBillingView inquiryBillingView) {
        this.context = context;
        ixnotorPreference = new IxnotorPreference(context);
        ixnotorFunction = new IxnotorFunction(context);
        this.inquiryBillingView = inquiryBillingView;
    }

    @Override
    public void inquiryDetailApi(final String showLoading, String inquiryType, final String inquiryId, final ProgressBar progressBar) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait) + "\n" + context.getString(R.string.tv_inquiry_synchronization));

        // Only the exact string "1" shows the dialog through the view, and the inline bar is
        // hidden; any other value, such as "0", shows the bar instead. A null showLoading throws
        // here, before any request is sent.
        if (showLoading.equals("1")){
            inquiryBillingView.showDialogLoading(progressDialog);
            progressBar.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The call is enqueued, so this method returns at once and all results arrive in the
        // callback.
        IxnotorApp.getApiIxnotor().inquiryDetailApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryType,
                inquiryId
        ).enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                // Both branches leave the bar hidden; the "1" branch also hides the dialog through
                // the view, matching how it was shown.
                if (showLoading.equals("1")){
                    inquiryBillingView.hideDialogLoading(progressDialog);
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
                // A null body or null detail makes the chained getters throw; the catch only logs
                // it, so the user sees nothing in that case.
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            // The detail is stored under the inquiry id and its WO number before
                            // the view is told, so the stored copy already exists when the view
                            // reacts.
                            ixnotorPreference.saveInquiryDetailInquiryIdWoNumber(
                                    inquiryId,
                                    response.body().getDataInquiryDetailResponse().getWoNumber(),
                                    response.body());
                            inquiryBillingView.loadInquiryDetailSuccess(response.body());
                        }else {
                            // A 2xx reply whose success flag is false shows the server's own
                            // message.
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    }else {
                        // A non-2xx reply passes only the status code on for the error dialog.
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_inquiry_detail), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                if (showLoading.equals("1")){
                    progressBar.setVisibility(View.GONE);
                    inquiryBillingView.hideDialogLoading(progressDialog);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
                IxnotorLog.printStackTrace(t);
                // String.valueOf turns a null message into "null", which lacks "failed", so a
                // failure with no message still shows the no-server dialog. A message such as
                // "Failed to connect" lowercases to contain "failed" and is only logged.
                if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_inquiry_detail), context.getString(R.string.null_server));
                }
            }
        });
    }

    @Override
    public void approveBilling(String inquiryId, String approveDate, String approveBy, String signature, String remark, ArrayList<HashMap<String, String>> itemBilling) {
        // The request body carries everything except the inquiry id, which is sent as a separate
        // call argument.
        ApproveBillingRequest approveBillingRequest = new ApproveBillingRequest(approveDate, approveBy, signature, remark, itemBilling);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        // Unlike the detail load, this dialog is shown and dismissed directly, not through the
        // view, and always appears regardless of any loading flag.
        progressDialog.show();

        IxnotorApp.getApiIxnotor().approveBillingApi(
                "Bearer " + ixnotorPreference.getToken(),
                "application/json",
                inquiryId,
                approveBillingRequest
        ).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        if (response.body().isSuccess()){
                            // The caller's list is emptied only after the server confirms, so on
                            // any error path the items stay as they were.
                            itemBilling.clear();
                            inquiryBillingView.approveBillingSuccess();
                        }else {
                            ixnotorFunction.showMessage(context, context.getString(R.string.title_error_approve_billing), response.body().getMessage());
                        }
                    }else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_approve_billing), response.code());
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
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_approve_billing), context.getString(R.string.null_server));
                }
            }
        });
    }
}
