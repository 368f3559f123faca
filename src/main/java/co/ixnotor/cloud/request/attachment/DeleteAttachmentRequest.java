package co.ixnotor.cloud.request.attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Body that deletes photos of an inquiry. Each item holds one id under "deleted_attachments".
 */
public class DeleteAttachmentRequest {

    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("attachments")
    private ArrayList<HashMap<String, String>> attachments;

    public DeleteAttachmentRequest(String requestId,
                                   ArrayList<HashMap<String, String>> attachments) {
        this.requestId = requestId;
        this.attachments = attachments;
    }
}
