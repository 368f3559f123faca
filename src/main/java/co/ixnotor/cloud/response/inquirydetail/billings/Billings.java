package co.ixnotor.cloud.response.inquirydetail.billings;

/**
 * The inquiry's "billings" object. It has no fields, so Gson reads any object into it and keeps
 * nothing.
 */
public class Billings {
}
