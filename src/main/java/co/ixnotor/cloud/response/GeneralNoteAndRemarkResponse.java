package co.ixnotor.cloud.response;

/**
 * Reply of the add-note and remark calls: the plain envelope, whose status text is shown when a
 * note is rejected.
 */
public class GeneralNoteAndRemarkResponse extends GeneralResponse {
}
