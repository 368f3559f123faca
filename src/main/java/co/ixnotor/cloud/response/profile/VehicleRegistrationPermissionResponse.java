package co.ixnotor.cloud.response.profile;

/**
 * Vehicle-registration rights nested under "vehicle_registration". The app reads none of them yet, so no key is mapped.
 */
public class VehicleRegistrationPermissionResponse {
}
