package co.ixnotor.cloud.response.emergencycontact;

/**
 * The property's emergency contacts, cached whole by IxnotorPreference. No screen reads them yet,
 * so no key is mapped.
 */
public class DataEmergencyContactResponse {
}
