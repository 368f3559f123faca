/*
 * Gson maps one object of the inquiry list onto these fields by their @SerializedName keys, and
 * the getters return them unchanged; there are no setters, so a row stays as parsed. Every field
 * except tenant is a String, so ids, counts and flags keep the server's exact text, and tests on
 * them must compare strings, such as "1", rather than numbers or booleans.
 */
package co.ixnotor.cloud.response.listinquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the inquiry list. Flags are text ("0"/"1"), and a missing key leaves its field null.
 */
public class DataListInquiryResponse {

    /**
     * Kept as text, so an id such as "042" keeps its leading zero, which parsing to an int would
     * drop.
     */
    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("wo_number")
    private String woNumber;

    @Expose
    @SerializedName("request_type_id")
    private String requestTypeId;

    @Expose
    @SerializedName("request_type_name")
    private String requestTypeName;

    /**
     * The caption is its own key, separate from request_type_name, so either can be absent on its
     * own; nothing here falls back from a null caption to the name.
     */
    @Expose
    @SerializedName("request_type_name_caption")
    private String requestTypeNameCaption;

    @Expose
    @SerializedName("type_name")
    private String typeName;

    @Expose
    @SerializedName("requester_name")
    private String requesterName;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * A flag as text: "1".equals(getUrgent()) gives false for a row without the key, while
     * getUrgent().equals("1") throws a NullPointerException there.
     */
    @Expose
    @SerializedName("urgent")
    private String urgent;

    @Expose
    @SerializedName("inquiry_is_read")
    private String inquiryIsRead;

    @Expose
    @SerializedName("inquiry_is_bill")
    private String inquiryIsBill;

    @Expose
    @SerializedName("inquiry_is_staff")
    private String inquiryIsStaff;

    @Expose
    @SerializedName("inquiry_is_spv")
    private String inquiryIsSpv;

    @Expose
    @SerializedName("inquiry_is_workreject")
    private String inquiryIsWorkReject;

    @Expose
    @SerializedName("inquiry_is_workdone")
    private String inquiryIsWorkDone;

    @Expose
    @SerializedName("show_tenant")
    private String showTenant;

    /**
     * The flat unit and the unit inside tenant are mapped independently, so they can differ or be
     * missing separately.
     */
    @Expose
    @SerializedName("unit")
    private String unit;

    /**
     * Null when the row has no "tenant" object, so getTenant().getUnit() needs a null check first.
     */
    @Expose
    @SerializedName("tenant")
    private Tenant tenant;

    @Expose
    @SerializedName("pref_time")
    private String prefTime;

    /**
     * Kept as text; code that computes with it must parse it, and Integer.parseInt throws on null
     * or on a fraction such as "1.5".
     */
    @Expose
    @SerializedName("diff_hour")
    private String diffHour;

    public String getRequestId() {
        return requestId;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getRequestTypeNameCaption() {
        return requestTypeNameCaption;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getStatus() {
        return status;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getInquiryIsRead() {
        return inquiryIsRead;
    }

    public String getInquiryIsBill() {
        return inquiryIsBill;
    }

    public String getInquiryIsStaff() {
        return inquiryIsStaff;
    }

    public String getInquiryIsSpv() {
        return inquiryIsSpv;
    }

    public String getInquiryIsWorkReject() {
        return inquiryIsWorkReject;
    }

    public String getInquiryIsWorkDone() {
        return inquiryIsWorkDone;
    }

    public String getShowTenant() {
        return showTenant;
    }

    public String getUnit() {
        return unit;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public String getPrefTime() {
        return prefTime;
    }

    public String getDiffHour() {
        return diffHour;
    }
}
