/*
 * Declares an empty presenter class with no fields or methods.
 */
package co.ixnotor.ixnotor.implement;

public class InquiryAttachmentPresenterImp {
}
