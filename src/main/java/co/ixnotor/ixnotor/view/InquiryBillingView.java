/*
 * Lets the billing presenter show and hide its own loading dialog, deliver a loaded inquiry detail
 * and report a finished approval.
 */
package co.ixnotor.ixnotor.view;

import android.app.ProgressDialog;

import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

/**
 * Callbacks of InquiryBillingPresenter to the billing screen.
 */
public interface InquiryBillingView {
    void showDialogLoading(ProgressDialog dialogLoading);
    void hideDialogLoading(ProgressDialog dialogLoading);
    void loadInquiryDetailSuccess(InquiryDetailResponse response);
    void approveBillingSuccess();
}
