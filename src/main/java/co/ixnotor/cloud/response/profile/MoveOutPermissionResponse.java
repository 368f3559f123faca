package co.ixnotor.cloud.response.profile;

/**
 * Move-out rights nested under "move_out". The app reads none of them yet, so no key is mapped.
 */
public class MoveOutPermissionResponse {
}
