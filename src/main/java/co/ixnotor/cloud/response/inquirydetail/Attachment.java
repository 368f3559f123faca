/*
 * Represents one inquiry attachment, either parsed by Gson from JSON or built directly through the
 * constructor. The constructor also sets two local fields, offline and inquiryId, that carry no
 * @Expose or @SerializedName. When Gson is configured to require @Expose, those two fields are
 * neither read nor written, so only the constructor sets them.
 */
package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {

    /**
     * Objects that Gson creates leave this false, because only the constructor assigns it. A
     * primitive boolean defaults to false even when field initializers do not run.
     */
    private boolean offline = false;
    private String inquiryId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("media_relation_id")
    private String mediaRelationId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("filename")
    private String filename;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * This key is camelCase, unlike the snake_case keys around it, so the JSON must spell it
     * exactly as attachmentLink.
     */
    @Expose
    @SerializedName("attachmentLink")
    private String attachmentLink;

    /**
     * The eight JSON-backed values come first, then offline and inquiryId. Swapping two adjacent
     * String arguments still compiles, so callers must keep the order id, mediaId,
     * mediaRelationId, name, filename, note, createdAt, attachmentLink.
     */
    public Attachment(String id,
                      String mediaId,
                      String mediaRelationId,
                      String name,
                      String filename,
                      String note,
                      String createdAt,
                      String attachmentLink,
                      boolean offline,
                      String inquiryId) {
        this.id = id;
        this.mediaId = mediaId;
        this.mediaRelationId = mediaRelationId;
        this.name = name;
        this.filename = filename;
        this.note = note;
        this.createdAt = createdAt;
        this.attachmentLink = attachmentLink;
        this.offline = offline;
        this.inquiryId = inquiryId;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaRelationId() {
        return mediaRelationId;
    }

    public String getName() {
        return name;
    }

    public String getFilename() {
        return filename;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }

    public boolean isOffline() {
        return offline;
    }

    public String getInquiryId() {
        return inquiryId;
    }
}
