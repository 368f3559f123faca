package co.ixnotor.cloud.request.resendotp;

/**
 * Body of the resend-OTP call. No screen sends it, so it carries no field.
 */
public class ResendOtpRequest {
}
