package co.ixnotor.cloud.response.logout;

import co.ixnotor.cloud.response.GeneralResponse;

/**
 * Reply of the logout call; only its success flag is read before the session is cleared.
 */
public class LogoutResponse extends GeneralResponse {
}
