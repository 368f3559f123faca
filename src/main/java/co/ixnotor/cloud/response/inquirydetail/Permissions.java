/*
 * Declares no fields or methods, so any JSON that Gson maps onto it is dropped.
 */
package co.ixnotor.cloud.response.inquirydetail;

public class Permissions {
}
