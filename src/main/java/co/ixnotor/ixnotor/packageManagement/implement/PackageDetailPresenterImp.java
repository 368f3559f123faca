/*
 * Fetches one package's detail from the server and routes the result to the detail screen. The
 * request carries the IxnotorPreference token as a Bearer header. A successful reply with data is
 * saved in preferences under the package id and handed to PackageDetailView. A reply with no data
 * closes the activity, and HTTP errors or exceptions go to IxnotorFunction.errorFailed. The shared
 * progressBarLoading is shown before the call is queued and hidden first in both callbacks, so it
 * does not stay visible once the request ends.
 */
package co.ixnotor.ixnotor.packageManagement.implement;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.packageManagement.presenter.PackageDetailPresenter;
import co.ixnotor.ixnotor.packageManagement.view.PackageDetailView;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.packageDetail.PackageDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageDetailPresenterImp implements PackageDetailPresenter {

    private final PackageDetailView packageDetailView;
    private final Context context;
    private final Activity activity;
    private final IxnotorPreference ixnotorPreference;
    private final IxnotorFunction ixnotorFunction;
    private final ProgressBar progressBarLoading;

    public PackageDetailPresenterImp(PackageDetailView packageDetailView,
                                     Context context,
                                     Activity activity,
                                     IxnotorPreference ixnotorPreference,
                                     IxnotorFunction ixnotorFunction,
                                     ProgressBar progressBarLoading) {
        this.packageDetailView = packageDetailView;
        this.context = context;
        this.activity = activity;
        this.ixnotorPreference = ixnotorPreference;
        this.ixnotorFunction = ixnotorFunction;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    public void getPackageDetailApi(ProgressBar progressBar, final String idPackage) {
        // Shown before enqueue because enqueue returns at once and the result arrives later
        // through the Callback.
        progressBarLoading.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().packageManagementDetailApi("Bearer " + ixnotorPreference.getToken(),
                "application/json", idPackage).enqueue(new Callback<PackageDetailResponse>() {
            @Override
            public void onResponse(Call<PackageDetailResponse> call, Response<PackageDetailResponse> response) {
                progressBarLoading.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        // A 2xx reply with no data block closes the screen instead of showing an
                        // empty detail; a null body throws here and is handled by the catch below.
                        if (response.body().getDataPackageDetailResponse() == null) {
                            activity.finish();
                        } else {
                            // The response is saved under idPackage before the view is filled.
                            ixnotorPreference.savePackageDetail(response.body(), idPackage);
                            packageDetailView.loadDataPackageDetail(response.body().getDataPackageDetailResponse());
                        }
                    } else {
                        ixnotorFunction.errorFailed(context.getString(R.string.title_error_package_detail), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.errorFailed(context.getString(R.string.title_error_package_detail), response.code());
                }
            }

            @Override
            public void onFailure(Call<PackageDetailResponse> call, Throwable e) {
                progressBarLoading.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(e);
                // Failures whose message contains "failed" in any letter case are only logged; any
                // other failure, or one with no message, shows the null_server message to the
                // user.
                if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("failed")) {
                    ixnotorFunction.showMessage(context, context.getString(R.string.title_error_package_detail),
                            context.getString(R.string.null_server));
                }
            }
        });
    }
}
