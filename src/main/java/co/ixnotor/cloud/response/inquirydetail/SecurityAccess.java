package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One access card of an access-card inquiry. The version is text, and "0" hides the card
 * block on the detail screen.
 */
public class SecurityAccess {

    @Expose
    @SerializedName("security_access_request_id")
    private String securityAccessRequestId;

    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    @Expose
    @SerializedName("version")
    private String version;

    public String getSecurityAccessRequestId() {
        return securityAccessRequestId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getVersion() {
        return version;
    }
}
