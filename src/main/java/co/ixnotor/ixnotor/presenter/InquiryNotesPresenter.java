package co.ixnotor.ixnotor.presenter;

/**
 * Notes screen actions: reload the inquiry detail (showLoading "1" shows the dialog) and post one
 * progress note. Outcomes are reported through InquiryNotesView.
 */
public interface InquiryNotesPresenter {
    void inquiryDetailApi(String showLoading, String inquiryType, String inquiryId);
    void addNotesApi(String inquiryId, String notes, String createdNote, String noteType, String noteStatus);
}
