package co.ixnotor.cloud.response.profile;

/**
 * Daily-needs rights nested under "daily_needs". The app reads none of them yet, so no key is mapped.
 */
public class DailyNeedsPermissionResponse {
}
