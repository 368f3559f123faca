/*
 * Inquiry attachment operations: loading the inquiry detail from offline data, uploading and
 * deleting attachments, and fetching the detail again from the server.
 */
package co.ixnotor.ixnotor.presenter;

public interface InquiryAttachmentPresenter {
    void loadDataInquiryDetailOffline();
    void addAttachmentApi(String token, String idInquiry, String filename, String size,
                          boolean isPublic, String attachment, String caption, int type);
    void deleteAttachmentApi(String token, String idInquiry, String idAttachment);
    void inquiryDetailApi(String token, String idInquiry, String idUser, String idProperty);
}
