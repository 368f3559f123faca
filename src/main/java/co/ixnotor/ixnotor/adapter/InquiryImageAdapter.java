/*
 * Declares an empty public class with no fields or methods.
 */
package co.ixnotor.ixnotor.adapter;

public class InquiryImageAdapter {}
