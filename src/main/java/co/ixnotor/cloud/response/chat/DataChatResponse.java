/*
 * Maps one chat entry from the reply. Gson fills the fields by key, and the getters return them
 * unchanged.
 */
package co.ixnotor.cloud.response.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message. created_by is the author's user id, compared with the profile's user_id.
 */
public class DataChatResponse {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("created_by")
    @Expose
    private String createdBy;

    /**
     * Null when the entry has no user key, so check getUserScResponse() before reading the name.
     */
    @SerializedName("user")
    @Expose
    private UserScResponse userScResponse;

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public UserScResponse getUserScResponse() {
        return userScResponse;
    }
}
