package co.ixnotor.cloud.response.inquirydetail;

/**
 * Entry of the "vacation_leave" list. It has no fields, so Gson reads any object into it and
 * keeps nothing.
 */
public class VacationLeave {
}
