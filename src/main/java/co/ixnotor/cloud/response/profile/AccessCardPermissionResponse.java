package co.ixnotor.cloud.response.profile;

/**
 * Access-card rights nested under "access_card". The app reads none of them yet, so no key is mapped.
 */
public class AccessCardPermissionResponse {
}
