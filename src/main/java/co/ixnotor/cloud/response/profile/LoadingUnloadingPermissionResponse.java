package co.ixnotor.cloud.response.profile;

/**
 * Loading/unloading rights nested under "loading_unloading". The app reads none of them yet, so no key is mapped.
 */
public class LoadingUnloadingPermissionResponse {
}
