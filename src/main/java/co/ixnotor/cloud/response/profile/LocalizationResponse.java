/*
 * Gson fills one language entry from lang_id, iso_code and caption; there are no setters, so it
 * stays as parsed, and a missing key leaves its field null.
 */
package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One language: its id, ISO code and display caption.
 */
public class LocalizationResponse {

    @SerializedName("lang_id")
    @Expose
    private String langId;

    @SerializedName("iso_code")
    @Expose
    private String isoCode;

    @SerializedName("caption")
    @Expose
    private String caption;

    public String getLangId() {
        return langId;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getCaption() {
        return caption;
    }
}
