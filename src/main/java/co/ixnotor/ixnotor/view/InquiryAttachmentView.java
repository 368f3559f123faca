/*
 * Callbacks for adding, uploading and deleting inquiry attachments.
 */
package co.ixnotor.ixnotor.view;

import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;

public interface InquiryAttachmentView {
    void addAttachmentSuccess();
    void addAttachmentFinish();
    /**
     * Receives the uploaded photo link, whether it was an offline reupload, and its position.
     */
    void addUploadAttachmentSuccess(String linkPhoto, boolean isOfflineReupload, int position);
    void deleteAttachmentSuccess(DataInquiryDetailResponse data);
}
