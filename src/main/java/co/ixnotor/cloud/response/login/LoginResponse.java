/*
 * Gson fills the login reply from the token, user_id, role_id, is_admin and tenant_id keys, on top
 * of whatever GeneralResponse maps; every value stays text and is null when its key is missing.
 */
package co.ixnotor.cloud.response.login;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login call: the bearer token, plus the ids the app sends as OneSignal tags.
 */
public class LoginResponse extends GeneralResponse {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("role_id")
    @Expose
    private String roleId;

    /**
     * A String, not a boolean, so a check on it must compare text rather than test it as a flag.
     */
    @SerializedName("is_admin")
    @Expose
    private String isAdmin;

    @SerializedName("tenant_id")
    @Expose
    private String tenantId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getTenantId() {
        return tenantId;
    }
}
