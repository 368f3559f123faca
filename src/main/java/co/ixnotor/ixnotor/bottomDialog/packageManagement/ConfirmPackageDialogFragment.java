/*
 * Shows a bottom sheet in which the user confirms a package by giving a recipient name, a date and
 * a time that start at the current moment, and an optional photo, all sent as one multipart
 * request. onCreateView binds the views and fills in the date and time. The date and time views
 * hand themselves to the shared pickers, and the photo view starts Pix, whose result comes back
 * through onActivityResult into imageFilePath. Submitting checks the name and then calls
 * confirmPackageApi, which reads the date tag, the time text and the stored path. The caller's
 * callback receives the package id with true after a successful confirmation, and with false when
 * the sheet is closed with the close icon.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.GeneralResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmPackageDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ConfirmPackageDialog";

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_recipient_name)
    EditText etRecipientName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_time_date)
    TextView tvTimeDate;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private IxnotorFunction ixnotorFunction;
    private IxnotorPreference ixnotorPreference;
    /**
     * Sent with the request and passed back to the callback; it is null when the sheet is rebuilt
     * through the no-argument constructor.
     */
    private String packageId = "";
    /**
     * Empty means no photo was picked, and confirmPackageApi then sends an empty image part
     * instead of compressing a file.
     */
    private String imageFilePath = "";
    /**
     * Used only for the date shown on screen; the date that is sent comes from dateFormatterSend
     * and is kept in the date view's tag.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
    private final SimpleDateFormat dateFormatterSend = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Its output is both shown and sent unchanged, so the sent time is in 24-hour HH:mm:ss form.
     */
    private final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private boolean confirmPackage;
    /**
     * Told the outcome: getConfirmPackage(packageId, true) after the server confirms, and
     * getConfirmPackage(packageId, false) when the user closes the sheet.
     */
    private final CallbackConfirmPackage callbackConfirmPackage;

    public ConfirmPackageDialogFragment(String packageId,
                                        boolean confirmPackage,
                                        CallbackConfirmPackage callbackConfirmPackage) {

        this.packageId = packageId;
        this.confirmPackage = confirmPackage;
        this.callbackConfirmPackage = callbackConfirmPackage;
    }

    /**
     * Used by the system when it recreates the shown sheet after a rotation or a restored
     * process. The callback is not kept across that, so onCreate closes the recreated sheet.
     */
    public ConfirmPackageDialogFragment() {
        this(null, false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Only builds the sheet; showing it is left to the caller.
     */
    public static ConfirmPackageDialogFragment showConfirmPackageDialog(String packageId,
                                                                        boolean confirmPackage,
                                                                        CallbackConfirmPackage callbackConfirmPackage) {

        return new ConfirmPackageDialogFragment(packageId, confirmPackage, callbackConfirmPackage);
    }

    /**
     * ButterKnife.bind must run before the date and time views are touched, because it is what
     * fills those fields. One Calendar reading feeds all three values, so the sent date tag and
     * the shown date and time describe the same moment; the tag holds yyyy-MM-dd while the text
     * shows dd-MM-yyyy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_package_dialog, container, false);
        ButterKnife.bind(this, view);

        ixnotorFunction = new IxnotorFunction(getActivity());
        ixnotorPreference = new IxnotorPreference(getActivity());
        final Calendar calendar = Calendar.getInstance();
        tvStartDate.setTag(dateFormatterSend.format(calendar.getTime()));
        tvStartDate.setText(dateFormatter.format(calendar.getTime()));
        tvTimeDate.setText(timeFormatter.format(calendar.getTime()));
        return view;
    }


    /**
     * Reports false before dismissing, so the caller learns that the sheet closed without a
     * confirmation.
     */
    @OnClick(R.id.iv_close)
    void ivCloseClick(){
        callbackConfirmPackage.getConfirmPackage(packageId,false);
        dismiss();
    }

    /**
     * The picker receives the view itself; confirmPackageApi later reads this view's tag, not its
     * text, for the date it sends.
     */
    @OnClick(R.id.tv_start_date)
    void tvStartDateClick(){
        ixnotorFunction.showDatePickedConfirmPackageNoLimit(tvStartDate);
    }

    @OnClick(R.id.tv_time_date)
    void tvTimeDateClick(){
        ixnotorFunction.showTimePickerConfirmPackage(tvTimeDate);
    }

    /**
     * Only an exactly empty name is rejected; a name made of spaces passes and is sent unchanged.
     */
    @OnClick(R.id.btn_submit)
    void btnSubmitClick(){
        if(etRecipientName.getText().toString().equals("")){
            Toast.makeText(getActivity(),"Please Input Recipient By",Toast.LENGTH_SHORT).show();
        }else{
            confirmPackageApi();
        }
    }

    /**
     * Builds the recipient, date-time and image parts, then enqueues the call. The progress dialog
     * cannot be cancelled and stays up until a callback or the IOException branch dismisses it.
     * The date-time part joins the tag and the time text with one space, which gives a value in
     * yyyy-MM-dd HH:mm:ss form.
     */
    public void confirmPackageApi() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        try{
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.tv_please_wait));
            progressDialog.show();
            RequestBody recipientNameRequest = RequestBody.create(MediaType.parse("text/plain"),
                    etRecipientName.getText().toString());
            RequestBody dateTime =  RequestBody.create(MediaType.parse("text/plain"),
                    tvStartDate.getTag().toString()+" "+tvTimeDate.getText().toString());
            // The pick_up_image part is always present; without a photo it carries an empty body
            // and an empty file name.
            MultipartBody.Part body;
            // image request body
            if(imageFilePath.equals("")){
                new File("");
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), "");
                body = MultipartBody.Part.createFormData("pick_up_image","", requestBody);
            }else{
                // The picked file is compressed before upload, and the compressed file's name
                // becomes the part's file name. An IOException here skips the request and goes to
                // the catch at the end.
                File actualImage = new File(imageFilePath);
                File compressedImage = new Compressor(getActivity())
                        .compressToFile(actualImage);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), compressedImage);
                body = MultipartBody.Part.createFormData("pick_up_image", compressedImage.getName(), requestBody);
            }

            // The stored token is prefixed with "Bearer " and sent together with the package id
            // and the three parts.
            IxnotorApp.getApiIxnotor().confirmPackageApi("Bearer "+ixnotorPreference.getToken(),
                    "application/json",
                    packageId,
                    recipientNameRequest,
                    dateTime,
                    body).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // Dismissed first, so it closes whichever branch follows. Only a successful
                    // HTTP status whose body reports success calls back with true and closes the
                    // sheet. A body that reports failure shows the server's message, and any other
                    // status goes to errorFailed with its code. An exception thrown in here is
                    // only logged, and the user sees no message.
                    progressDialog.dismiss();
                    try {
                        if(response.isSuccessful()){
                            if(response.body().isSuccess()){
                                callbackConfirmPackage.getConfirmPackage(packageId,true);
                                dismiss();
                            }else {
                                ixnotorFunction.showMessage(getActivity(),getString(R.string.title_error_confirm_package), response.body().getMessage());
                            }

                        }else{
                            ixnotorFunction.errorFailed(getString(R.string.title_error_confirm_package), response.code());
                        }
                    }catch (Exception e){
                        IxnotorLog.printStackTrace(e);
                    }
                }

                // String.valueOf turns a null message into "null", so a null message still shows
                // the generic server message; only messages that contain "failed" in any letter
                // case are left with just the log.
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(t);
                    if (! String.valueOf(t.getMessage()).toLowerCase().contains("failed"))
                        ixnotorFunction.showMessage(getActivity(),getString(R.string.title_error_confirm_package),getString(R.string.null_server));
                }
            });
        }catch (IOException ex){
            // Reached when compression fails; the request was never sent, so only the progress
            // dialog needs closing.
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(ex);
            Toast.makeText(getActivity(), getString(R.string.title_error_confirm_package), Toast.LENGTH_SHORT).show();
        }


    }



    /**
     * The picked path comes back through onActivityResult, not from this call.
     */
    @OnClick(R.id.iv_add_image)
    void ivAddImageClick(){
        // The request code must match the case handled in onActivityResult.
        Pix.start(this, IxnotorContract.CAMERA_REQUEST);
    }

    /**
     * Handles only the CAMERA_REQUEST code and does not check resultCode. The first returned path
     * replaces imageFilePath and is previewed in the image view. If data is null or the list is
     * empty, the exception is caught, the cancel toast appears and the earlier path stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (IxnotorContract.CAMERA_REQUEST): {
                try {
                    ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                    System.out.println("Path : " + returnValue.get(0));
                    imageFilePath = returnValue.get(0);
                    // The memory cache is skipped for this preview, while the disk cache still
                    // follows the AUTOMATIC strategy.
                    Glide.with(this)
                            .load(imageFilePath)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_image_empty)
                                    .error(R.drawable.ic_image_empty)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .skipMemoryCache(true))
                            .into(ivAddImage);
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                    Toast.makeText(getActivity(), getString(R.string.toast_cancel_add_image), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
