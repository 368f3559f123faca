package co.ixnotor.cloud.response.profile;

/**
 * Facility-booking rights nested under "facility_booking". The app reads none of them yet, so no key is mapped.
 */
public class FacilityBookingPermissionResponse {
}
