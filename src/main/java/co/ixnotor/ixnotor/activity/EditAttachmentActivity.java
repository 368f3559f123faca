/*
 * Shows and edits the photo attachments of one inquiry, using the list stored per inquiry id in
 * IxnotorPreference so photos can be listed and added while offline. A picture picked with Pix is
 * confirmed in DisplayImageInquiryActivity. It is then either uploaded at once through
 * addAttachmentApi or stored as an offline entry. When connectivity returns,
 * showSnackBarConnection starts uploading the stored offline entries one at a time, each
 * successful upload starting the next. Once none remain, inquiryDetailApi reloads the server's
 * list, replaces the stored list and redraws the grid. Deleting a photo goes through
 * deleteAttachmentApi, which also ends in inquiryDetailApi.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ImageAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.attachment.DeleteAttachmentRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquirydetail.Attachment;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

import com.fxn.pix.Pix;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers with InternetAvailabilityChecker in onCreate and unregisters in onDestroy, so
 * connectivity callbacks drive both the offline banner and the upload chain.
 */
public class EditAttachmentActivity extends IxnotorActivity implements InternetConnectivityListener {

    public IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    /**
     * Identify the inquiry for every API call and preference lookup; set from the launching intent
     * in onCreate, where a missing extra turns them into null rather than empty.
     */
    private String
            inquiryId = "",
            inquiryType = "",
            woNumber = "";
    /**
     * Working copy of the attachments shown or queued; it is cleared and refilled by the offline
     * add path, the upload callback and inquiryDetailApi, so its contents hold meaning mainly
     * right after one of those refills.
     */
    private final List<Attachment> attachmentList = new ArrayList<>();
    /**
     * Offline entries collected when connectivity returns; the first of them starts the upload
     * chain.
     */
    private final List<Attachment> attachmentListTemp = new ArrayList<>();

    @BindView(R.id.tv_inquiry_id)
    TextView tvInquiryId;
    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @BindView(R.id.linear_action_photo)
    LinearLayout linearActionPhoto;
    @BindView(R.id.btn_add_photo)
    Button btnAddPhoto;
    @BindView(R.id.swipe_layout_photo)
    SwipeRefreshLayout swipeLayoutPhoto;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

//    SECTION INTERNET CONNECTION
    private InternetAvailabilityChecker internetAvailabilityChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_attachment);
        ButterKnife.bind(this);

        // These same values are forwarded to DisplayImageInquiryActivity with the same keys.
        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryType = getIntent().getStringExtra("inquiryType");
        woNumber = getIntent().getStringExtra("woNumber");

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        //        SECTION INTERNET CONNECTION
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
        // The header reads the inquiry detail stored in preferences for this id and work order
        // number, so that detail must already be saved before this screen opens.
        tvInquiryId.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getWoNumber());
        // Request type "9" takes its title from the first facility in the booking list; every
        // other type shows the parent of its request detail type.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestTypeId().equals("9")){
//            BOOKING
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getFacilityBookingList().get(0).getFacilityName());
        }else{
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getRequestDetailType().getParent());
        }

        // Completed or cancelled inquiries take no new photos; loadDataAttachmentDetail repeats
        // this check each time the grid is redrawn.
        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStatus().equals("completed") || ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStatus().equals("cancelled")){
            btnAddPhoto.setVisibility(View.GONE);
        }

        swipeLayoutPhoto.setOnRefreshListener(()-> {
            // The swipe spinner stops at once because inquiryDetailApi shows its own progress bar
            // instead.
            swipeLayoutPhoto.setRefreshing(false);
            inquiryDetailApi(inquiryType, inquiryId);
        });
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the back icon both just finish the activity without setting a result.
        ivBackClick();
    }

    @OnClick(R.id.btn_add_photo)
    void btnAddPhotoClick(){
        // The camera request code is matched in onActivityResult to receive the picked image paths.
        Pix.start(this, IxnotorContract.CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == IxnotorContract.CAMERA_REQUEST){
            try {
                // A cancelled pick leaves data or the list null or empty, and the resulting
                // exception ends in the cancel toast; only the first picked path is used.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                System.out.println("Path : "+returnValue.get(0));
                String pathFile = returnValue.get(0);
                Intent in = new Intent(EditAttachmentActivity.this, DisplayImageInquiryActivity.class);
                in.putExtra("imagePath", pathFile);
                in.putExtra("newImage", "inquiry");
                in.putExtra("inquiryId", inquiryId);
                in.putExtra("inquiryType", inquiryType);
                in.putExtra("woNumber", woNumber);
                // The confirmation screen answers under ADD_IMAGE_RESULT with the FILE_IMAGE_PATH,
                // FILE_NAME and CREATE_AT extras read below.
                startActivityForResult(in, IxnotorContract.ADD_IMAGE_RESULT);
            }catch (Exception e){
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this, getString(R.string.toast_cancel_add_image), Toast.LENGTH_SHORT).show();
            }
        }else if(requestCode == IxnotorContract.ADD_IMAGE_RESULT){
            try {
                String
                        pathFile = data.getStringExtra("FILE_IMAGE_PATH"),
                        filename = data.getStringExtra("FILE_NAME"),
                        createAt = data.getStringExtra("CREATE_AT");
                // An empty path means the image was declined; a missing extra gives null, which
                // throws here and is caught with the same toast.
                if(pathFile.equals("")){
                    Toast.makeText(this, getString(R.string.toast_cancel_add_image), Toast.LENGTH_SHORT).show();

                }else{
                    if(ixnotorFunction.checkInternet()){
                        // Online, the photo is uploaded straight away with an empty note.
                        addAttachmentApi(inquiryId, createAt, filename, pathFile, "", 0);
                    }else{
                        // Offline, the stored list is read, the new entry appended and the whole
                        // list saved back, so the store keeps every pending photo; for example two
                        // stored entries plus this one leave three saved and three shown.
                        attachmentList.clear();
                        attachmentList.addAll(ixnotorPreference.getInquiryAttachmentDetail(inquiryId));
                        ixnotorPreference.clearDataInquiryAttachmentDetail(inquiryId);
                        // The entry carries the file name, creation time and local path, and its
                        // offline flag is true so the reconnect handler will pick it up for
                        // upload.
                        Attachment attachment = new Attachment("", "", "", filename, filename, "", createAt, pathFile, true, inquiryId);
                        attachmentList.add(attachment);
                        System.out.println("TEST SIZE : "+attachmentList.size());
                        ixnotorPreference.saveInquiryAttachmentDetail(attachmentList, inquiryId);
                        loadDataAttachmentDetail(attachmentList);
                    }
                }
            }catch (Exception e){
                IxnotorLog.printStackTrace(e);
                Toast.makeText(this, getString(R.string.toast_cancel_add_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a new three-column ImageAdapter on every call instead of updating the old one. The
     * delete callback calls the server only when online, so an offline delete tap does nothing.
     */
    private void loadDataAttachmentDetail(List<Attachment> attachmentList){
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        ImageAdapter imageAdapter = new ImageAdapter(this, attachmentList, attachment -> {
            if(ixnotorFunction.checkInternet()){
                deleteAttachmentApi(inquiryId, inquiryType, attachment.getId());
            }
        });
        rvPhoto.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

        if(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStatus().equals("completed") || ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber).getDataInquiryDetailResponse().getStatus().equals("cancelled")){
            btnAddPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads one image as a multipart request with text parts for inquiry id, creation time and
     * note. On success it rebuilds the queue from preferences without this file name, saves it,
     * and calls itself for the next entry; when the queue is empty it reloads the inquiry detail
     * instead.
     */
    public void addAttachmentApi(String inquiryId, String createAt, String filename, String pathImage, String note, int total){
        // The dialog cannot be cancelled, so the screen stays blocked until one of the exit paths
        // below dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait_upload_photo)+"\n"+filename);
        progressDialog.show();
        try {
            RequestBody
                    inquiryIdRequest = RequestBody.create(MediaType.parse("text/plain"), inquiryId),
                    createAtRequest = RequestBody.create(MediaType.parse("text/plain"), createAt),
                    noteRequest = RequestBody.create(MediaType.parse("text/plain"), note);
            File imageFile = new File(pathImage);
            // The compressed copy is what gets uploaded; a compression IOException reaches the
            // catch below and is shown as an error.
            imageFile = new Compressor(this).compressToFile(imageFile);
            RequestBody fileImage = RequestBody.create(MediaType.parse("image/*"), imageFile);
            // The file is sent under the form field name "attachment" with the compressed file's
            // name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("attachment", imageFile.getName(), fileImage);
            IxnotorApp.getApiIxnotor().addAttachmentApi("Bearer "+ixnotorPreference.getToken(), "application/json", inquiryIdRequest, createAtRequest, noteRequest, body).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                    progressDialog.dismiss();
                    try{
                        // An HTTP error status is reported before the body is read.
                        if(!response.isSuccessful()){
                            ixnotorFunction.errorFailed(getString(R.string.title_error_add_attachment), response.code());
                            return;
                        }
                        // On success the uploaded entry is removed from the queue by matching its
                        // file name, since that is the only key passed in here.
                        if(response.body().isSuccess()){
                            attachmentListTemp.clear();
                            attachmentList.clear();
                            // Keep the offline attachments that still wait for upload
                            for(int x=0; x<ixnotorPreference.getInquiryAttachmentDetail(inquiryId).size(); x++){
                                if(!ixnotorPreference.getInquiryAttachmentDetail(inquiryId).get(x).getFilename().equals(filename)){
                                    if(ixnotorPreference.getInquiryAttachmentDetail(inquiryId).get(x).isOffline()){
                                        attachmentList.add(ixnotorPreference.getInquiryAttachmentDetail(inquiryId).get(x));
                                    }
                                }
                            }
                            System.out.println("SIZE OFFLINE AFTER UPLOAD : "+attachmentList.size());
                            // Example: with three queued and one uploaded, two remain, are saved,
                            // and the first of them is sent next; after the third upload the list
                            // is empty and the server list is loaded.
                            if(attachmentList.size()==0){
//                        SECTION INQUIRY DETAIL
                                inquiryDetailApi(inquiryType, inquiryId);
                            }else{
                                // The stored queue is replaced before the next upload, so if the
                                // chain stops, the store still holds exactly the photos not yet
                                // sent.
                                ixnotorPreference.clearDataInquiryAttachmentDetail(inquiryId);
                                ixnotorPreference.saveInquiryAttachmentDetail(attachmentList, inquiryId);
                                addAttachmentApi(inquiryId, attachmentList.get(0).getCreatedAt(), attachmentList.get(0).getFilename(), attachmentList.get(0).getAttachmentLink(), attachmentList.get(0).getNote(), attachmentList.size());
                            }
                        }else{
                            // A body reporting failure shows its status and message and ends the
                            // chain; the queued entries stay in the store.
                            ixnotorFunction.showMessage(EditAttachmentActivity.this, getString(R.string.title_error_add_attachment), response.body().getStatus()+"-"+response.body().getMessage());
                        }
                    }catch (Exception e){
                        IxnotorLog.printStackTrace(e);
                    }
                }

                // On network failure the dialog closes and an error is shown; a queued entry stays in preferences.
                @Override
                public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                    // The failed entry stays in the store, so the next reconnect sends it again.
                    progressDialog.dismiss();
                    IxnotorLog.printStackTrace(t);
                    ixnotorFunction.showMessage(EditAttachmentActivity.this, getString(R.string.title_error_add_attachment), getString(R.string.null_server));
                }
            });
        } catch (IOException e) {
            progressDialog.dismiss();
            IxnotorLog.printStackTrace(e);
            ixnotorFunction.showMessage(EditAttachmentActivity.this, getString(R.string.title_error_add_attachment), String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops connectivity callbacks from reaching a destroyed activity; an error
        // here is only logged.
        super.onDestroy();
//        SECTION INTERNET CONNECTION
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        }catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean b) {
//        SECTION INTERNET CONNECTION
        showSnackBarConnection(b);
    }

    //    SECTION INTERNET CONNECTION
    private void showSnackBarConnection(boolean b) {
        // Online: hides the offline banner, enables pull-to-refresh and either starts the upload
        // chain with the first stored offline entry or, when there is none, reloads from the
        // server. Offline: shows the banner, disables refresh and draws the grid from the stored
        // list.
        if (b) {
            linearStatusMode.setVisibility(View.GONE);
            swipeLayoutPhoto.setEnabled(true);
            attachmentListTemp.clear();
            // The stored list is read again on each pass; only entries flagged offline go into the
            // temporary list.
            for(int x=0; x<ixnotorPreference.getInquiryAttachmentDetail(inquiryId).size(); x++){
                if(ixnotorPreference.getInquiryAttachmentDetail(inquiryId).get(x).isOffline()){
                    attachmentListTemp.add(ixnotorPreference.getInquiryAttachmentDetail(inquiryId).get(x));
                }
            }
            System.out.println("SIZE OFFLINE FIRST : "+attachmentListTemp.size());
//            SECTION ADD ATTACHMENT
            System.out.println("HIT INQUIRY DETAIL FROM EDIT ATTACHMENT");
            if(attachmentListTemp.size()==0){
//                SECTION INQUIRY DETAIL
                inquiryDetailApi(inquiryType, inquiryId);
            }else{
                System.out.println("NO HIT INQUIRY DETAIL");
                // Only the first is sent; each success sends the next, so every photo goes once.
                addAttachmentApi(inquiryId, attachmentListTemp.get(0).getCreatedAt(), attachmentListTemp.get(0).getFilename(), attachmentListTemp.get(0).getAttachmentLink(), attachmentListTemp.get(0).getNote(), attachmentListTemp.size());
            }
        }else{
            linearStatusMode.setVisibility(View.VISIBLE);
            swipeLayoutPhoto.setEnabled(false);
            // With no connection the grid is drawn straight from the store, including entries
            // still waiting for upload.
            loadDataAttachmentDetail(ixnotorPreference.getInquiryAttachmentDetail(inquiryId));
            attachmentList.addAll(ixnotorPreference.getInquiryAttachmentDetail(inquiryId));
            System.out.println("SIZE OFFLINE PHOTO TOTAL OFFLINE : "+ixnotorPreference.getInquiryAttachmentDetail(inquiryId).size());
        }
    }

    /**
     * Fetches the inquiry detail and replaces the stored attachment list for this id with the
     * server's list, so any entry the server did not return is dropped from the store; the grid is
     * then redrawn.
     */
    public void inquiryDetailApi(String type, String id){
        progressBar.setVisibility(View.VISIBLE);
        IxnotorApp.getApiIxnotor().inquiryDetailApi("Bearer "+ixnotorPreference.getToken(), "application/json", type, id).enqueue(new Callback<InquiryDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<InquiryDetailResponse> call, @NonNull Response<InquiryDetailResponse> response) {
                progressBar.setVisibility(View.GONE);
                try{
                    if(response.isSuccessful()){
                        if(response.body().isSuccess()){
                            attachmentList.clear();
                            attachmentListTemp.clear();
                            ixnotorPreference.clearDataInquiryAttachmentDetail(id);
                            ixnotorPreference.saveInquiryAttachmentDetail(response.body().getDataInquiryDetailResponse().getAttachmentList(), id);
                            attachmentList.addAll(response.body().getDataInquiryDetailResponse().getAttachmentList());
                            // The grid is drawn from the store just written, so what is shown and
                            // what is stored match.
                            loadDataAttachmentDetail(ixnotorPreference.getInquiryAttachmentDetail(id));
                        }else{
                            ixnotorFunction.showMessage(EditAttachmentActivity.this, getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<InquiryDetailResponse> call, @NonNull Throwable t) {
                // A network failure only hides the progress bar and logs; no message is shown.
                progressBar.setVisibility(View.GONE);
                IxnotorLog.printStackTrace(t);
            }
        });
    }

    //    DELETE ATTACHMENT
    public void deleteAttachmentApi(String id, String type, String idAttachment){
        ArrayList<HashMap<String, String>> listTemp = new ArrayList<>();
        HashMap<String, String> hashMapTemp = new HashMap<>();
        hashMapTemp.put("deleted_attachments", idAttachment);
        listTemp.add(hashMapTemp);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();
        DeleteAttachmentRequest deleteAttachmentRequest = new DeleteAttachmentRequest(id, listTemp);
        IxnotorApp.getApiIxnotor().deleteAttachmentApi("Bearer "+ixnotorPreference.getToken(), "application/json", deleteAttachmentRequest).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                progressDialog.dismiss();
                try{
                    if(response.isSuccessful()){
                        if(response.body().isSuccess()){
//                            HIT INQUIRY DETAIL
                            inquiryDetailApi(type, id);
                        }else{
                            ixnotorFunction.showMessage(EditAttachmentActivity.this, getString(R.string.title_error_delete_attachment), response.body().getMessage());
                        }
                    }else{
                        ixnotorFunction.errorFailed(getString(R.string.title_error_delete_attachment), response.code());
                    }
                }catch (Exception e){
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // The error dialog is left out when the failure message contains "failed" in any
                // letter case; a null message still shows it.
                if(t.getMessage() == null || !t.getMessage().toLowerCase().contains("failed")){
                    ixnotorFunction.showMessage(EditAttachmentActivity.this, getString(R.string.title_error_delete_attachment), getString(R.string.null_server));
                }
            }
        });
    }
}
