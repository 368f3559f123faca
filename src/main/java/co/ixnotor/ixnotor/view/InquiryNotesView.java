/*
 * Notes screen callbacks: a loaded inquiry detail, and showing or hiding the caller's
 * ProgressDialog.
 */
package co.ixnotor.ixnotor.view;

import android.app.ProgressDialog;

import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;

public interface InquiryNotesView {
    void loadInquiryDetailSuccess(InquiryDetailResponse response);
    void showDialogLoading(ProgressDialog dialogLoading);
    void hideDialogLoading(ProgressDialog dialogLoading);
}
