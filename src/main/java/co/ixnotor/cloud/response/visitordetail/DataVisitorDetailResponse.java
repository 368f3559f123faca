/*
 * Gson maps the visitor detail object onto text fields by their @SerializedName keys, and the
 * getters return them untouched. There are no setters, so an edit form has to copy values out
 * rather than change this object. Any key the reply lacks leaves its field null, and since every
 * value is text, numbers such as the companion count must be parsed before use.
 */
package co.ixnotor.cloud.response.visitordetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All that the detail screen shows of one visitor, with the keys the store and edit requests send.
 * Every value is kept as the server's text, times as "yyyy-MM-dd HH:mm:ss".
 */
public class DataVisitorDetailResponse {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("destination")
    @Expose
    private String destination;

    @SerializedName("host")
    @Expose
    private String host;

    @SerializedName("unit_caption")
    @Expose
    private String unitCaption;

    @SerializedName("company")
    @Expose
    private String company;

    /**
     * Kept as text so a leading zero or a plus sign survives, which parsing to a number would
     * drop.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("plate_number")
    @Expose
    private String plateNumber;

    /**
     * Text rather than a number, so "007" stays "007" instead of becoming 7, and letters in the
     * number are kept.
     */
    @SerializedName("id_number")
    @Expose
    private String idNumber;

    @SerializedName("card_number")
    @Expose
    private String cardNumber;

    /**
     * Text, not int: Integer.parseInt("2") gives 2, but a null or empty value throws
     * NumberFormatException, so parse with a fallback.
     */
    @SerializedName("number_of_companion")
    @Expose
    private String numberOfCompanion;

    @SerializedName("purpose")
    @Expose
    private String purpose;

    /**
     * In the "yyyy-MM-dd HH:mm:ss" form the fixed-width parts run from year down to second, so
     * String.compareTo orders two present values by time without parsing; a null value must be
     * handled first.
     */
    @SerializedName("check_in")
    @Expose
    private String checkIn;

    @SerializedName("check_out")
    @Expose
    private String checkOut;

    @SerializedName("visitor_image")
    @Expose
    private String visitorImage;

    /**
     * Null for a visitor who is not blacklisted or whose reply lacks the key, so show it only
     * after a null check.
     */
    @SerializedName("blacklist_reason")
    @Expose
    private String blacklistReason;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDestination() {
        return destination;
    }

    public String getHost() {
        return host;
    }

    public String getUnitCaption() {
        return unitCaption;
    }

    public String getCompany() {
        return company;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getNumberOfCompanion() {
        return numberOfCompanion;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getVisitorImage() {
        return visitorImage;
    }

    public String getBlacklistReason() {
        return blacklistReason;
    }
}
