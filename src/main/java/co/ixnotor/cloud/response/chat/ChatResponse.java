package co.ixnotor.cloud.response.chat;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of an inquiry's chat messages, listed under "data" oldest first.
 */
public class ChatResponse extends GeneralResponse {

    @SerializedName("data")
    @Expose
    private List<DataChatResponse> dataChatResponseList;

    public List<DataChatResponse> getDataChatResponseList() {
        return dataChatResponseList;
    }
}
