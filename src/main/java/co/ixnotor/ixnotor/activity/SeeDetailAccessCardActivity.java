/*
 * Lets a user view, add and edit the access cards of one inquiry, with every screen element drawn
 * from the cached inquiry detail. Connectivity changes reach onInternetConnectivityChanged, which
 * calls loadDataInquiryDetail to rebuild the header, card list and action area, and turns editing
 * on or off by whether the device is online. An add or edit from the bottom dialog comes back
 * through callbackAccessCard and is posted as a one-item request. On success, getInquiryDetail
 * fetches the detail again, caches it and redraws. Pull to refresh and the adapter's reload
 * callback take the same fetch path.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.AccessCardAdapter;
import co.ixnotor.ixnotor.bottomDialog.accessCard.AddEditAccessCardFragment;
import co.ixnotor.ixnotor.bottomDialog.accessCard.CallbackAccessCard;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.request.accesscard.AccessCardRequest;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the access cards of one inquiry. Everything on screen is rebuilt from the inquiry detail
 * cached in IxnotorPreference under inquiryId and WONumber, never straight from a response, so the
 * cache must be written before the list is rebuilt.
 */
public class SeeDetailAccessCardActivity extends IxnotorActivity implements InternetConnectivityListener {

    @BindView(R.id.tv_inquiry_id)
    TextView tvInquiryId;
    @BindView(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @BindView(R.id.swipe_layout_access_card)
    SwipeRefreshLayout swipeLayoutAccessCard;
    @BindView(R.id.rv_access_card)
    RecyclerView rvAccessCard;
    @BindView(R.id.tv_add)
    TextView tvAddAccessCard;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.linear_status_mode)
    LinearLayout linearStatusMode;
    @BindView(R.id.card_item_submit)
    CardView cardItemSubmit;
    @BindView(R.id.btn_save)
    Button btnSave;

    public IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;

    private InternetAvailabilityChecker mInternetAvailabilityChecker;

    /**
     * Overwritten in onCreate from the intent extras, so each is null if its extra is absent;
     * inquiryId and WONumber key the cached detail, and inquiryType is only sent with the detail
     * request.
     */
    private String inquiryId = "",inquiryType="",WONumber="";
    private AccessCardAdapter accessCardAdapter;
    /**
     * Reused request buffer, cleared at the start of every AddEditItemAccessCard call so each
     * request carries exactly one card entry.
     */
    private final ArrayList<HashMap<String,String>> accessCardItemHashMap = new ArrayList<>();
    /**
     * Assigned in onResume, so it is null until the first onResume; each dialog receives whatever
     * value the field holds when it is opened.
     */
    private CallbackAccessCard callbackAccessCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_detail_access_card);
        ButterKnife.bind(this);

        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryType = getIntent().getStringExtra("inquiryType");
        WONumber = getIntent().getStringExtra("woNumber");

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);

        mInternetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        // This activity stays registered until onDestroy removes it, and from then on each
        // connectivity change rebuilds the screen.
        mInternetAvailabilityChecker.addInternetConnectivityListener(this);

        // The spinner is hidden straight away because getInquiryDetail shows its own blocking
        // progress dialog while the request runs.
        swipeLayoutAccessCard.setOnRefreshListener(() -> {
            getInquiryDetail(false); //RELOAD DATA
            swipeLayoutAccessCard.setRefreshing(false); //HIDE REFRESH ANIMATION
        });

    }//END ON CREATE

    /**
     * Fetches the inquiry detail and stores it in the cache. If isInquiryDetail is true, the
     * screen then closes; if false, the list is rebuilt from the new cache. Every call inside this
     * activity passes false.
     */
    public void getInquiryDetail(boolean isInquiryDetail) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait)+"\n"+getString(R.string.tv_inquiry_synchronization));
        progressDialog.show();

        IxnotorApp.getApiIxnotor()
                .inquiryDetailApi("Bearer " + ixnotorPreference.getToken(),
                        "application/json",inquiryType,inquiryId)
                .enqueue(new Callback<InquiryDetailResponse>() {
                    @Override
                    public void onResponse(Call<InquiryDetailResponse> call, Response<InquiryDetailResponse> response) {
                        progressDialog.dismiss();

                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {

                                    // The cache entry is keyed by the WO number from the response
                                    // body, while loadDataInquiryDetail reads it back with the
                                    // WONumber from the intent.
                                    ixnotorPreference.saveInquiryDetailInquiryIdWoNumber(inquiryId,response.body()
                                            .getDataInquiryDetailResponse().getWoNumber(),response.body());

                                    if(isInquiryDetail){
                                        onBackPressed();
                                    }else {
                                        // Passes true because a successful response means the
                                        // device was online, which enables the add and save
                                        // controls for open statuses.
                                        loadDataInquiryDetail(true);// ACCESS CARD
                                    }

                                } else {
                                    ixnotorFunction.showMessage(SeeDetailAccessCardActivity.this, getString(R.string.title_error_inquiry_detail), response.body().getMessage());
                                }//END IF ELSE
                            } else {
                                ixnotorFunction.errorFailed(getString(R.string.title_error_inquiry_detail), response.code());
                            }//END IF ELSE

                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<InquiryDetailResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        // Messages containing "failed" or "out" in any case are only logged; any
                        // other message shows the server error dialog. A null message becomes
                        // "null" through String.valueOf, contains neither word, and so also shows
                        // the dialog.
                        if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed") && !String.valueOf(t.getMessage()).toLowerCase().contains("out")) {
                            ixnotorFunction.showMessage(SeeDetailAccessCardActivity.this, getString(R.string.title_error_inquiry_detail), getString(R.string.null_server));
                        }
                    }
                });
    }//END GET INQUIRY DETAIL

    /**
     * Rebuilds the header, the list and the action controls from the cached detail. isConnected
     * decides whether the adapter and the add and save controls allow changes. The cache must
     * already hold an entry for inquiryId and WONumber, otherwise the first lookup fails.
     */
    public void loadDataInquiryDetail(boolean isConnected){

        // A new layout manager and a new adapter are created on every call, so the list is
        // replaced rather than updated in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SeeDetailAccessCardActivity.this);
        rvAccessCard.setLayoutManager(linearLayoutManager);
        rvAccessCard.setHasFixedSize(true);

        tvInquiryId.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId,WONumber)
                .getDataInquiryDetailResponse().getWoNumber());

        // When the request type id equals "9", the name comes from the first facility booking, so
        // an empty booking list throws here; any other id uses the parent of the request detail
        // type.
        if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId,WONumber)
                .getDataInquiryDetailResponse().getRequestTypeId().equals("9")) {
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId,WONumber)
                    .getDataInquiryDetailResponse().getFacilityBookingList().get(0).getFacilityName());
        } else {
            tvInquiryName.setText(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId,WONumber)
                    .getDataInquiryDetailResponse().getRequestDetailType().getParent());
        }


        // The adapter receives the card list and two callbacks. The first reloads the detail from
        // the server; the second opens the edit dialog with the card's number and request id, and
        // its result comes back through callbackAccessCard.
        accessCardAdapter = new AccessCardAdapter(isConnected,this,inquiryId,WONumber,
                ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId,WONumber)
                        .getDataInquiryDetailResponse().getSecurityAccessList(),
                securityAccess -> {
                    getInquiryDetail(false); //RELOAD DATA
                },
                securityAccess -> { //OPEN EDIT DIALOG
                    AddEditAccessCardFragment.showAddEditDialog("edit",securityAccess.getCardNumber(),
                            securityAccess.getSecurityAccessRequestId(),callbackAccessCard)
                            .show(getSupportFragmentManager(),
                                    "ActionBottomDialogTermAndCondition");

                });

        rvAccessCard.setAdapter(accessCardAdapter);
        accessCardAdapter.notifyDataSetChanged();


        // Only the cached status decides the controls. With "received" or "in-progress",
        // connectivity decides whether cards can be added and whether save is enabled.
        switch (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId,WONumber)
                .getDataInquiryDetailResponse().getStatus()) {
            case "received":
            case "in-progress":

                //IF CONNECTED
                if (isConnected) {
                    linearAdd.setVisibility(View.VISIBLE);
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.btn_design);
                    btnSave.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));

                //IF NOT CONNECTED
                } else {
                    linearAdd.setVisibility(View.GONE);
                    btnSave.setEnabled(false);
                    btnSave.setTextColor(getResources().getColor(R.color.colorFontButtonDisable));
                    btnSave.setBackgroundResource(R.drawable.btn_design_disable);
                }
                break;
            // These statuses hide both the add row and the submit card, whatever the connectivity.
            case "new":
            case "completed":
            case "cancelled":
                linearAdd.setVisibility(View.GONE);
                cardItemSubmit.setVisibility(View.GONE);
                break;

            // Any other status leaves the controls as the layout or an earlier call left them.
            default:
                break;
        }
    }

    @OnClick(R.id.tv_add)
    void tvAddClick(){
        // Add mode passes an empty card number and request id, and the dialog's result returns
        // through callbackAccessCard.
        AddEditAccessCardFragment.showAddEditDialog("add","","",callbackAccessCard)
                .show(getSupportFragmentManager(),
                        "ActionBottomDialogTermAndCondition");
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        onBackPressed();
    }

    /**
     * Save only closes the screen, because each add or edit was already sent when its dialog
     * returned.
     */
    @OnClick(R.id.btn_save)
    void btnSaveClick(){
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Created again on every resume; each dialog result triggers one server request for this
        // activity's inquiryId.
        callbackAccessCard = (inputType, cardNumber, securityAccessRequestId) -> {

            System.out.println("INPUT TYPE : "+inputType);
            System.out.println("ACCESS CARD NUMBER : "+cardNumber);
            System.out.println("SECURITY ACCESS REQUEST ID : "+securityAccessRequestId);

            AddEditItemAccessCard(inquiryId,inputType,cardNumber,securityAccessRequestId);

        };
    }

    /**
     * Sends one add or edit to the server. For example, an edit of card "123" with request id "45"
     * sends a list holding one map: card_number "123", input_type "edit",
     * security_access_request_id "45". An add sends empty strings for the request id.
     */
    private void AddEditItemAccessCard(String inquiryId,String inputType,
                                       String cardNumber,String securityAccessRequestId) {

        accessCardItemHashMap.clear();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        HashMap<String, String> newItemObj = new HashMap<>();
        newItemObj.put("card_number", cardNumber);
        newItemObj.put("input_type", inputType);
        newItemObj.put("security_access_request_id", securityAccessRequestId);

        accessCardItemHashMap.add(newItemObj);

        AccessCardRequest addEdityVisitorRequest = new AccessCardRequest(accessCardItemHashMap);

        getApiIxnotor()
                .addEditDeleteAccessCard("Bearer " + ixnotorPreference.getToken(), "application/json",inquiryId,addEdityVisitorRequest)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    // On success, the detail is fetched again so the list shows
                                    // the server's current cards rather than the local input.
                                    getInquiryDetail(false);
                                } else {

                                    // An inputType other than "add" or "edit" shows no message
                                    // here, nor in the two error branches below.
                                    if(inputType.equals("add")){
                                        ixnotorFunction.showMessage(SeeDetailAccessCardActivity.this, getString(R.string.title_error_add_access_card), response.body().getMessage());
                                    }else if(inputType.equals("edit")){
                                        ixnotorFunction.showMessage(SeeDetailAccessCardActivity.this, getString(R.string.title_error_edit_access_card), response.body().getMessage());
                                    }

                                }//END IF ELSE
                            } else {
                                if(inputType.equals("add")){
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_add_access_card), response.code());
                                }else if(inputType.equals("edit")){
                                    ixnotorFunction.errorFailed(getString(R.string.title_error_edit_access_card), response.code());
                                }

                            }//END IF ELSE
                        } catch (Exception e) {
                            IxnotorLog.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        IxnotorLog.printStackTrace(t);
                        if (!String.valueOf(t.getMessage()).toLowerCase().contains("failed") && !String.valueOf(t.getMessage()).toLowerCase().contains("out")) {

                            if(inputType.equals("add")){
                                ixnotorFunction.showMessage(SeeDetailAccessCardActivity.this, getString(R.string.title_error_add_access_card), getString(R.string.null_server));
                            }else if(inputType.equals("edit")){
                                ixnotorFunction.showMessage(SeeDetailAccessCardActivity.this, getString(R.string.title_error_edit_access_card), getString(R.string.null_server));
                            }

                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both branches rebuild the screen; only the offline status bar differs. When offline, the
     * cached detail is shown with editing turned off.
     */
    private void showSnackBarConnection(boolean isConnectedFirst) {
        if (isConnectedFirst) {
            linearStatusMode.setVisibility(View.GONE);
            loadDataInquiryDetail(isConnectedFirst);
        } else {
            linearStatusMode.setVisibility(View.VISIBLE);
            loadDataInquiryDetail(isConnectedFirst);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A failure to unregister is logged instead of thrown, so it cannot break activity
            // teardown.
            mInternetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }


    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }


}//END MAIN
