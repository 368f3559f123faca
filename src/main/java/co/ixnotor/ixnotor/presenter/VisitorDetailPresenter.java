/*
 * Visitor detail operations: binding fetched detail data onto the screen's widgets, fetching it by
 * visitor id, and deleting blacklisted or upcoming visitors. It also covers check-in and check-out
 * and creating a visitor. Most action methods also receive the check-in, check-out and cancel
 * buttons and a progress bar along with their ids.
 */
package co.ixnotor.ixnotor.presenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.ixnotor.cloud.response.visitordetail.DataVisitorDetailResponse;

import de.hdodenhof.circleimageview.CircleImageView;

public interface VisitorDetailPresenter {
    /**
     * Binds one visitor's data onto every widget passed in, including the company, notes, vehicle,
     * tower, floor and unit layouts and the three action buttons.
     */
    void loadVisitorDetail(
            DataVisitorDetailResponse data,
            TextView textVisitorName,
            TextView textVisitorPhone,
            TextView textVisitorEmail,
            CircleImageView imageProfileVisitor,
            LinearLayout layoutCompany,
            ImageView imageQrRegVisitor,
            TextView textVisitorDate,
            TextView textVisitorTime,
            LinearLayout layoutNotes,
            TextView textVisitorStatus,
            TextView textVisitorPurpose,
            TextView textVisitorVehicle,
            TextView textVisitorTower,
            TextView textVisitorFloor,
            TextView textVisitorUnit,
            TextView textVisitorGender,
            TextView textVisitorAddress,
            TextView textHostName,
            TextView textHostPhone,
            ImageView imageKtpVisitor,
            LinearLayout layoutVehicle,
            LinearLayout layoutTower,
            LinearLayout layoutFloor,
            LinearLayout layoutUnit,
            Button btnCheckIn,
            Button btnCheckOut,
            Button btnCancel,
            TextView textReference, TextView textCategory);

    /**
     * The blacklist and upcoming deletions take the same buttons, progress bar and visitor id.
     */
    void deleteBlackListVisitorDetail(
            Button btnCheckIn,
            Button btnCheckOut,
            Button btnCancel,
            ProgressBar progressBar,
            String visitorId);

    void deleteUpComingVisitorDetail(
            Button btnCheckIn,
            Button btnCheckOut,
            Button btnCancel,
            ProgressBar progressBar,
            String visitorId);

    /**
     * Fetches by visitor id and gets only the loading indicator, not the widgets.
     */
    void getVisitorDetail(ProgressBar progressBarLoading, String visitorId);

    /**
     * Check-in and check-out share one method, told apart by the status and action strings for the
     * given booking.
     */
    void checkInAndCheckOutVisitorDetail(
            Button btnCheckIn,
            Button btnCheckOut,
            Button btnCancel,
            ProgressBar progressBar,
            String status,
            String bookingId,
            String action);

    /**
     * Carries the whole visitor form as strings: a single visitorDate plus separate start and end
     * dates and times, both visitorTower and tower, and action and idVisitor.
     */
    void createVisitor(Button btnCheckIn, Button btnCheckOut, Button btnCancel,
                       ProgressBar progressBar, String token, String visitorName, String visitorPhone,
                       String visitorEmail, String visitorNumberIC, String visitorCompany,
                       String visitorPurpose, String visitorVehicle, String visitorTower,
                       String visitorFloor, String visitorUnit, String visitorGender,
                       String visitorDate, String visitorAddress, String photo1,
                       String hostName, String hostPhone, String visitorDateStart,
                       String visitorDateEnd, String visitorTimeStart, String visitorTimeEnd,
                       String status, String action, String idVisitor, String tower,
                       String reference, String category, String notes);

}
