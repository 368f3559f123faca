// Part of the stand-in backend (see StandInServer): an inquiry's billing approval, photos and notes.
package co.ixnotor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Approves an inquiry's billing with the quantities the staff member set, stores uploaded photos
 * (served back under uploads/), deletes photos and appends progress notes in the caller's name.
 */
public final class InquiryMediaApi {

    private InquiryMediaApi() {
    }

    public static void register(StandInServer server) {
        Store store = server.store;
        // The app puts the request id in the {inquiry_type} slot and the body has none.
        server.route("POST", "api/v3/cms/inquiry/{request_id}/billing", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.get("request_id"));
            if (inquiry == null) {
                return Json.fail("Inquiry not found");
            }
            if (!Json.str(inquiry, "inquiry_is_bill").equals("0")) {
                return Json.fail("This inquiry has no billing awaiting approval");
            }
            if (req.bodyString("approve_by").trim().isEmpty() || req.bodyString("signature").trim().isEmpty()) {
                return Json.fail("Please fill in the approver and the signature");
            }
            for (JsonElement element : req.body.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject price = Json.find(inquiry.getAsJsonArray("prices"), "id", Json.str(item, "id"));
                if (price != null) {
                    int qty = Json.parse(Json.str(item, "qty"), 0);
                    price.addProperty("qty", String.valueOf(qty));
                    price.addProperty("total_price_item", String.valueOf(Math.round(Double.parseDouble(Json.str(price, "price")) * qty)));
                }
            }
            JsonObject billing = new JsonObject();
            for (String key : new String[]{"approve_date", "approve_by", "signature", "remark"}) {
                billing.addProperty(key, req.bodyString(key));
            }
            inquiry.add("billings", billing);
            inquiry.addProperty("inquiry_is_bill", "1");
            return Json.ok("Billing approved");
        });
        server.route("POST", "api/v1/cms/media/save_staff", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.get("inquiry_id"));
            Req.Upload file = req.files.get("attachment");
            if (inquiry == null || file == null || file.bytes.length == 0) {
                return Json.fail(inquiry == null ? "Inquiry not found" : "No photo was sent");
            }
            String path = store.saveFile("uploads", file.fileName.replaceFirst(".*\\.", ""), file.bytes);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("id", path.replaceAll("\\D", ""));
            attachment.addProperty("filename", file.fileName);
            attachment.addProperty("note", req.get("note"));
            attachment.addProperty("created_at", req.get("created_at"));
            attachment.addProperty("attachmentLink", path);
            inquiry.getAsJsonArray("attachments").add(attachment);
            return Json.ok("Photo saved");
        });
        server.route("POST", "api/v1/cms/media/save", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.bodyString("request_id"));
            if (inquiry == null) {
                return Json.fail("Inquiry not found");
            }
            for (JsonElement element : req.body.getAsJsonObject().getAsJsonArray("attachments")) {
                JsonObject attachment = Json.find(inquiry.getAsJsonArray("attachments"), "id",
                        Json.str(element.getAsJsonObject(), "deleted_attachments"));
                if (attachment == null) {
                    return Json.fail("Photo not found");
                }
                inquiry.getAsJsonArray("attachments").remove(attachment);
            }
            return Json.ok("Photo deleted");
        });
        server.route("POST", "api/v3/cms/inquiry/{inquiry_type}/progress", req -> {
            JsonObject inquiry = store.find("inquiries", "request_id", req.get("request_id"));
            if (inquiry == null) {
                return Json.fail("Inquiry not found");
            }
            if (req.get("note").trim().isEmpty()) {
                return Json.fail("Please type your note");
            }
            JsonObject note = new JsonObject();
            note.addProperty("id", String.valueOf(inquiry.getAsJsonArray("progress_note").size() + 1));
            note.addProperty("description", req.get("note"));
            note.addProperty("date_time", req.get("submit_datetime"));
            note.addProperty("status", req.get("status"));
            note.addProperty("by", InquiryRules.fullName(req.user));
            inquiry.getAsJsonArray("progress_note").add(note);
            ChatApi.emit("refresh_top_panel", "request_id", Json.str(inquiry, "request_id"));
            return Json.ok("Note added");
        });
    }
}
