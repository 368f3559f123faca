/*
 * Value holder filled in two ways: Gson reads the five annotated String keys, and the six-argument
 * constructor builds an instance directly, including the unannotated offline flag.
 */
package co.ixnotor.cloud.response.maintenanceattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataMaintenanceDetailAttachmentResponse {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("asset_wo_id")
    private String assetWoId;

    @Expose
    @SerializedName("filename")
    private String fileName;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("note")
    private String note;

    private boolean offline = false;

    public DataMaintenanceDetailAttachmentResponse(String id, String assetWoId, String fileName, String createdAt, String note, boolean offline) {
        this.id = id;
        this.assetWoId = assetWoId;
        this.fileName = fileName;
        this.createdAt = createdAt;
        this.note = note;
        this.offline = offline;
    }

    public String getId() {
        return id;
    }

    public String getAssetWoId() {
        return assetWoId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getNote() {
        return note;
    }

    public boolean isOffline() {
        return offline;
    }
}
