/*
 * Connectivity drives the screen: the listener callback asks the presenter for the detail when
 * online, or passes the cached detail to loadInquiryDetailSuccess when offline, and that callback
 * keeps the item list and binds it with plus and minus handlers. Those handlers write the changed
 * quantity and row total into the shared Prices objects, and the grand total is recomputed from
 * the whole list each time. Approving turns the same list into maps for the presenter, which
 * reports back through approveBillingSuccess and the loading-dialog callbacks.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChooseEditBillingAdapter;
import co.ixnotor.ixnotor.implement.InquiryBillingPresenterImp;
import co.ixnotor.ixnotor.presenter.InquiryBillingPresenter;
import co.ixnotor.ixnotor.view.InquiryBillingView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.inquirydetail.Prices;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows an inquiry's billing items, lets the user change their quantities and approves the
 * billing with the approver's name, a signature and a remark. Online it loads the detail from the
 * server, offline from the cache, where approving is disabled. It expects the extras "inquiryId",
 * "inquiryType" and "woNumber".
 */
public class BillingInquiryActivity extends IxnotorActivity implements InquiryBillingView, InternetConnectivityListener {

    private IxnotorPreference ixnotorPreference;
    private InquiryBillingPresenter inquiryBillingPresenter;
    private InternetAvailabilityChecker internetAvailabilityChecker;

    private View linearStatusMode;
    private ProgressBar progressBar;
    private RecyclerView rvBilling;
    private TextView tvTotalPrice;
    private EditText etApproveBy, etSignature, etRemark;
    private Button btnApprove;

    private String inquiryId = "";
    private String inquiryType = "";
    private String woNumber = "";
    /**
     * Starts empty, so the total is zero until a detail arrives; each load replaces it rather than
     * merging.
     */
    private List<Prices> pricesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_inquiry);

        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryType = getIntent().getStringExtra("inquiryType");
        woNumber = getIntent().getStringExtra("woNumber");

        ixnotorPreference = new IxnotorPreference(this);
        inquiryBillingPresenter = new InquiryBillingPresenterImp(this, this);

        linearStatusMode = findViewById(R.id.linear_status_mode);
        progressBar = findViewById(R.id.progress_bar);
        rvBilling = findViewById(R.id.rv_billing);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        etApproveBy = findViewById(R.id.et_approve_by);
        etSignature = findViewById(R.id.et_signature);
        etRemark = findViewById(R.id.et_remark);
        btnApprove = findViewById(R.id.btn_approve);
        rvBilling.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        btnApprove.setOnClickListener(v -> btnApproveClick());

        // The first load comes from the connectivity callback, which fires when the listener is
        // added. The listener is removed in onDestroy.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // The offline banner and the approve button follow every connectivity change, so the
        // button is enabled only while connected.
        linearStatusMode.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        btnApprove.setEnabled(isConnected);
        if (isConnected) {
            inquiryBillingPresenter.inquiryDetailApi("0", inquiryType, inquiryId, progressBar);
        } else if (ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber) != null) {
            loadInquiryDetailSuccess(ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber));
        }
    }

    @Override
    public void loadInquiryDetailSuccess(InquiryDetailResponse response) {
        // The adapter gets this same list, so edits made through the row callbacks are seen by
        // showTotalPrice and btnApproveClick.
        pricesList = response.getDataInquiryDetailResponse().getPricesList();
        rvBilling.setAdapter(new ChooseEditBillingAdapter(pricesList,
                (prices, tvQty, tvTotal) -> changeQty(prices, tvQty, tvTotal, 1),
                (prices, tvQty, tvTotal) -> changeQty(prices, tvQty, tvTotal, -1)));
        showTotalPrice();
    }

    /**
     * Adds delta to the item's quantity, never below 0, and recomputes the row total as unit price
     * times quantity, then the grand total. The item keeps the new values, so a rebind shows them
     * and approving sends them.
     */
    private void changeQty(Prices prices, TextView tvQty, TextView tvTotal, int delta) {
        int qty = parseQty(prices) + delta;
        // A minus at 0 would give -1, so the method returns with the item and its labels
        // untouched.
        if (qty < 0) {
            return;
        }
        prices.setQty(String.valueOf(qty));
        // Example: price "1500" and a new quantity of 3 store a row total of "4500".
        prices.setTotalPriceItem(String.valueOf(itemTotal(prices)));
        tvQty.setText(prices.getQty());
        tvTotal.setText("Rp " + IxnotorFunction.setCurrencyFormat(prices.getTotalPriceItem()));
        showTotalPrice();
    }

    private int parseQty(Prices prices) {
        // A missing quantity counts as 0; a non-numeric one throws NumberFormatException.
        return prices.getQty() == null ? 0 : Integer.parseInt(prices.getQty());
    }

    private long itemTotal(Prices prices) {
        // The price is parsed as a double and the product is rounded to the nearest whole number:
        // "2499.75" times 2 is 4999.5, which becomes 5000.
        return Math.round(Double.parseDouble(prices.getPrice()) * parseQty(prices));
    }

    private void showTotalPrice() {
        long total = 0;
        // Sums freshly computed item totals rather than the stored row-total strings; an empty
        // list gives a total of 0.
        for (Prices prices : pricesList) {
            total += itemTotal(prices);
        }
        tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(String.valueOf(total)));
    }

    /**
     * Sends every item with its id, quantity and total. The signature is the signer's name typed
     * as text: the plainest form that works, instead of a drawn signature pad.
     */
    private void btnApproveClick() {
        // Quantities and totals come from the same helpers the screen uses, so the sent values
        // match what is shown; items at quantity 0 are sent too.
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        for (Prices prices : pricesList) {
            HashMap<String, String> item = new HashMap<>();
            item.put("id", prices.getId());
            item.put("qty", String.valueOf(parseQty(prices)));
            item.put("total_price_item", String.valueOf(itemTotal(prices)));
            items.add(item);
        }
        // Uses the device's local time in a fixed pattern; Locale.US keeps ASCII digits whatever
        // the app language.
        String approveDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        // Name, signature and remark are sent as typed, empty or not.
        inquiryBillingPresenter.approveBilling(inquiryId, approveDate, etApproveBy.getText().toString(),
                etSignature.getText().toString(), etRemark.getText().toString(), items);
    }

    @Override
    public void approveBillingSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDialogLoading(ProgressDialog dialogLoading) {
        // The presenter owns the dialog and passes it in; the activity only shows and dismisses
        // it.
        dialogLoading.show();
    }

    @Override
    public void hideDialogLoading(ProgressDialog dialogLoading) {
        dialogLoading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops connectivity callbacks into this destroyed activity; a failure
            // here is only logged.
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }
}
