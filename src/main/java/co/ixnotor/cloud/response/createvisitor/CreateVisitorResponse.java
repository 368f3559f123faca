package co.ixnotor.cloud.response.createvisitor;

import co.ixnotor.cloud.response.GeneralResponse;

/**
 * Answer to storing a new upcoming or blacklisted visitor. It carries only the GeneralResponse
 * keys: success, status and message.
 */
public class CreateVisitorResponse extends GeneralResponse {
}
