package co.ixnotor.cloud.response.maintenancedetail;

/**
 * The nested "type_model" object of an asset. Nothing reads it, so no keys are mapped; the flat
 * type of the asset carries the name.
 */
public class TypeModelResponse {
}
