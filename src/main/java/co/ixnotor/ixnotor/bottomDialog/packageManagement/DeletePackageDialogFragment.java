/*
 * Shows a bottom sheet that asks the user to confirm deleting one package, then sends that delete
 * request with the stored token and the package id. The delete button calls deletePackageApi,
 * which shows a progress dialog that cannot be cancelled, enqueues the call and closes that dialog
 * in either callback. The caller's callback gets the package id with true once the server reports
 * success, and with false if the user closes the sheet instead.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeletePackageDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "OptionDialog";


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * Passed in as idPackage and used both in the request and in each callback report; it is null
     * when the sheet is rebuilt through the no-argument constructor.
     */
    private String packageId = "";
    /**
     * getDelete(packageId, true) follows a confirmed delete, and getDelete(packageId, false)
     * follows a close.
     */
    private final CallbackDelete callbackDelete ;
    private boolean deletePackage;

    public DeletePackageDialogFragment(String idPackage,
                                       boolean deletePackage,
                                       CallbackDelete callbackDelete) {

        packageId = idPackage;
        this.deletePackage = deletePackage;
        this.callbackDelete = callbackDelete;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public DeletePackageDialogFragment() {
        this(null, false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }
    public static DeletePackageDialogFragment showDeletePackageDialog(String idPackage,
                                                                      boolean deletePackage,
                                                                      CallbackDelete callbackDelete) {

        return new DeletePackageDialogFragment(idPackage,deletePackage,callbackDelete);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_package_dialog, container, false);
        ButterKnife.bind(this, view);
        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());
        return view;
    }

    /**
     * Reports false before closing, so the caller knows nothing was deleted.
     */
    @OnClick(R.id.iv_close)
    void ivCloseClick(){
        callbackDelete.getDelete(packageId,false);
        dismiss();
    }

    /**
     * Sends the request straight away; this button is itself the confirmation step.
     */
    @OnClick(R.id.btn_delete)
    void btnDeleteClick(){
        deletePackageApi();
    }


    /**
     * Reads the token from preferences at call time, so the request uses whatever token is stored
     * when the button is pressed.
     */
    private void deletePackageApi() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        IxnotorApp.getApiIxnotor().deletePackageApi("Bearer "+ixnotorPreference.getToken(),
                "application/json", packageId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only a successful status whose body reports success calls back with true and
                // closes the sheet. A body that reports failure shows its message, and other
                // statuses go to errorFailed with the code. Unlike the confirm sheet, an exception
                // here also shows the generic server message.
                progressDialog.dismiss();
                try {
                    if(response.isSuccessful()){
                        if(response.body().isSuccess()){
                            callbackDelete.getDelete(packageId,true);
                            dismiss();
                        }else {
                            ixnotorFunction.showMessage(getActivity(),getString(R.string.title_error_delete_package), response.body().getMessage());
                        }

                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_delete_package), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                    ixnotorFunction.showMessage(getActivity(),getString(R.string.title_error_delete_package),getString(R.string.null_server));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // A null message shows the generic server message, while a message that contains
                // "failed" in any letter case gets nothing beyond the log.
                if (t.getMessage() == null || ! t.getMessage().toLowerCase().contains("failed"))
                    ixnotorFunction.showMessage(getActivity(),getString(R.string.title_error_delete_package),getString(R.string.null_server));
            }
        });

    }

}
