package co.ixnotor.cloud.response.language;

import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.response.profile.LocalizationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The languages a user can choose, under "data". IxnotorPreference caches the whole reply.
 */
public class LanguageResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private List<LocalizationResponse> dataLanguageResponseList;

    public List<LocalizationResponse> getDataLanguageResponseList() {
        return dataLanguageResponseList;
    }
}
