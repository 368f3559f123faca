package co.ixnotor.cloud.response.profile;

/**
 * Internal-work-order rights nested under "internal_work_order". The app reads none of them yet, so no key is mapped.
 */
public class InternalWorkOrderPermissionResponse {
}
