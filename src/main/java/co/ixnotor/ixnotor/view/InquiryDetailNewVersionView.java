/*
 * Declares no methods, so holders of it can call nothing on it.
 */
package co.ixnotor.ixnotor.view;

public interface InquiryDetailNewVersionView {
}
