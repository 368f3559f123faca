package co.ixnotor.cloud.response.maintenancedetail;

/**
 * The nested "category" object of an asset. Nothing reads it, so no keys are mapped; the flat
 * category_name of the asset carries the name.
 */
public class CategoryResponse {
}
