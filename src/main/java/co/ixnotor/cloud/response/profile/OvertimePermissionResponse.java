package co.ixnotor.cloud.response.profile;

/**
 * Overtime rights nested under "overtime". The app reads none of them yet, so no key is mapped.
 */
public class OvertimePermissionResponse {
}
