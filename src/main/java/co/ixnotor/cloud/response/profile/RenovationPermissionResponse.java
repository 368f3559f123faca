package co.ixnotor.cloud.response.profile;

/**
 * Renovation rights nested under "renovation". The app reads none of them yet, so no key is mapped.
 */
public class RenovationPermissionResponse {
}
