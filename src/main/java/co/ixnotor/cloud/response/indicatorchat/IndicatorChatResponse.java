package co.ixnotor.cloud.response.indicatorchat;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the chat read/unread calls. Its text comes in "messages", shown when success is false.
 */
public class IndicatorChatResponse extends GeneralResponse {

    @SerializedName("messages")
    @Expose
    private String messages;

    public String getMessages() {
        return messages;
    }
}
