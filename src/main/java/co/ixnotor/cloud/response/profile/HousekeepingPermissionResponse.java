package co.ixnotor.cloud.response.profile;

/**
 * Housekeeping rights nested under "housekeeping". The app reads none of them yet, so no key is mapped.
 */
public class HousekeepingPermissionResponse {
}
