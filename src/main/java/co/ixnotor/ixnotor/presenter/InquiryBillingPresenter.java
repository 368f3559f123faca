package co.ixnotor.ixnotor.presenter;

import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Billing actions on one inquiry: reload its detail and approve its billing items. Outcomes are
 * reported through InquiryBillingView.
 */
public interface InquiryBillingPresenter {
    /**
     * showLoading "1" blocks with a dialog; any other value shows progressBar instead.
     */
    void inquiryDetailApi(String showLoading, String inquiryType, String inquiryId, ProgressBar progressBar);

    void approveBilling(String inquiryId, String approveDate, String approveBy, String signature, String remark,
                        ArrayList<HashMap<String, String>> itemBilling);
}
