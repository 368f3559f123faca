package co.ixnotor.cloud.response.profile;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the account/me call; the signed-in profile sits under "data".
 */
public class ProfileResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private DataProfileResponse dataProfileResponse;

    public DataProfileResponse getDataProfileResponse() {
        return dataProfileResponse;
    }
}
