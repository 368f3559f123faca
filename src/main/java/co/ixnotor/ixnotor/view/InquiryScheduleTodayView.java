/*
 * Callbacks for today's scheduled inquiries: the loaded list and the success of notes, uploads,
 * starting and finishing work.
 */
package co.ixnotor.ixnotor.view;

import android.widget.LinearLayout;

import co.ixnotor.cloud.response.inquiryscheduledtoday.DataInquiryScheduledTodayResponse;

import java.util.List;

public interface InquiryScheduleTodayView {
    /**
     * The error layout is handed over together with the list.
     */
    void loadDataInquiryScheduleToday(List<DataInquiryScheduledTodayResponse> dataModelList, LinearLayout layoutError);
    void addNotesSuccess(String idInquiry, String idWork);
    void addUploadAttachmentSuccess(String idInquiry, String idWork, String photoUrl);
    void startWorkSuccess(String idInquiry, String idWork, boolean isUpdatePos, int position);
    void finishWorkSuccess(String idInquiry, String idWork, boolean isUpdatePos, int position);
}
