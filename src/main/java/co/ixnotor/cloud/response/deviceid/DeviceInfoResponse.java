package co.ixnotor.cloud.response.deviceid;

import co.ixnotor.cloud.response.GeneralResponse;

/**
 * Reply to the device registration: only the status envelope is read.
 */
public class DeviceInfoResponse extends GeneralResponse {
}
