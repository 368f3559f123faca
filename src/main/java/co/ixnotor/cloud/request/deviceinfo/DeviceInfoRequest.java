/*
 * Bundles eleven strings about the signed-in user, the app build and the device into one JSON
 * object for Gson to serialize. The constructor takes them in declared order, and with no getters,
 * Gson's field access is their only reader.
 */
package co.ixnotor.cloud.request.deviceinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the device-info call: who is signed in on which app build and device, and the token
 * pushes are sent to.
 */
public class DeviceInfoRequest {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("app_name")
    private String appName;

    @Expose
    @SerializedName("app_version")
    private String appVersion;

    @Expose
    @SerializedName("os")
    private String os;

    @Expose
    @SerializedName("imei")
    private String imei;

    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("device_name")
    private String deviceName;

    @Expose
    @SerializedName("timezone")
    private String timezone;

    @Expose
    @SerializedName("locale")
    private String locale;

    /**
     * Under default settings Gson drops a null field from the JSON, so a null token sends no
     * push_token key at all rather than an empty one.
     */
    @Expose
    @SerializedName("push_token")
    private String pushToken;

    /**
     * All eleven parameters are strings, so swapping two at a call site still compiles and only
     * shows up as wrong values in the sent JSON. Keep the order in step with the field list.
     */
    public DeviceInfoRequest(String userId, String appName, String appVersion, String os, String imei,
                             String manufacturer, String model, String deviceName, String timezone,
                             String locale, String pushToken) {
        this.userId = userId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.os = os;
        this.imei = imei;
        this.manufacturer = manufacturer;
        this.model = model;
        this.deviceName = deviceName;
        this.timezone = timezone;
        this.locale = locale;
        this.pushToken = pushToken;
    }
}
