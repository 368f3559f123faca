/*
 * One update notification entry parsed by Gson. It holds ids linking it to a request and a request
 * type, a message, an image reference, a read flag, an elapsed-hours text and a work order number.
 */
package co.ixnotor.cloud.response.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailUpdateResponse {
    @SerializedName("notification_id")
    @Expose
    private String notificationId;

    @SerializedName("request_id")
    @Expose
    private String requestId;

    @SerializedName("request_type_id")
    @Expose
    private String requestTypeId;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Primitive boolean, so a missing is_read key reads as false. Its getter is named isRead()
     * rather than getIsRead().
     */
    @SerializedName("is_read")
    @Expose
    private boolean isRead;

    @SerializedName("notif_image")
    @Expose
    private String notifImage;

    /**
     * Kept as a String, so no arithmetic is done on it here.
     */
    @SerializedName("diff_hour")
    @Expose
    private String diffHour;

    @SerializedName("wo_number")
    @Expose
    private String woNumber;

    public String getNotificationId() {
        return notificationId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getMessage() {
        return message;
    }

    public String getDiffHour() {
        return diffHour;
    }

    public String getNotifImage() {
        return notifImage;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getWoNumber() {
        return woNumber;
    }
}
