package co.ixnotor.cloud.response.maintenancedetail;

/**
 * The "leader" object of a work order detail. Nothing reads it, so no keys are mapped and Gson
 * skips its contents.
 */
public class LeaderResponse {
}
