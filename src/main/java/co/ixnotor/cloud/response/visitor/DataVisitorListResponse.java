/*
 * Gson maps one visitor row onto text fields by their keys; the getters return them unchanged and
 * there are no setters, so a row stays as parsed. A missing key leaves its field null, and checks
 * against the check_in sentinel compare strings, so "0000-00-00 00:00:00".equals(getCheckIn()) is
 * false, not a crash, for a null check_in.
 */
package co.ixnotor.cloud.response.visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One visitor row of the upcoming, blacklist or history list. check_in is "0000-00-00 00:00:00"
 * until the visitor checks in; read is "1" once the row has been read.
 */
public class DataVisitorListResponse {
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

    /**
     * Flag as text: comparing with "1".equals(getRead()) makes a row without the key count as
     * unread instead of throwing.
     */
    @SerializedName("read")
    @Expose
    private String read;

    @SerializedName("check_in")
    @Expose
    private String checkIn;

    @SerializedName("check_out")
    @Expose
    private String checkOut;

    /**
     * Kept as the server's text and null when absent, so image loading has to handle a missing
     * value.
     */
    @SerializedName("visitor_image")
    @Expose
    private String visitorImage;

    /**
     * The same row type serves the upcoming and history lists, where this key may be absent and
     * the field then stays null.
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

    public String getRead() {
        return read;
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
