package co.ixnotor.cloud.response.profile;

/**
 * Engineering rights nested under "engineering". The app reads none of them yet, so no key is mapped.
 */
public class EngineeringPermissionResponse {
}
