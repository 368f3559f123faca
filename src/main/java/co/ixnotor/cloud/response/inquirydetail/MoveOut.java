package co.ixnotor.cloud.response.inquirydetail;

/**
 * Entry of the "move_out" list. It has no fields, so Gson reads any object into it and keeps
 * nothing.
 */
public class MoveOut {
}
