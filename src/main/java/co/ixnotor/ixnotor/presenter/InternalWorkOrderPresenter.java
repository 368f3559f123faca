package co.ixnotor.ixnotor.presenter;

import android.widget.ProgressBar;

/**
 * Internal work order form actions: the six lookups behind its choosers and the multipart create
 * call. Results go to InternalWorkOrderView. areaApi takes the
 * tower's name, not its id (the path segment is tower_name).
 */
public interface InternalWorkOrderPresenter {
    void towerApi(ProgressBar progressCircle);
    void floorApi(ProgressBar progressCircle, String towerId);
    void areaApi(ProgressBar progressCircle, String towerId, String floorId);
    void categoryApi(ProgressBar progressCircle);
    void subCategoryApi(ProgressBar progressCircle, String categoryId);
    void problemApi(ProgressBar progressCircle, String subCategoryId);
    void createInternalWorkOrder(String area_id, String area_description, String category_id,
                                 String sub_category_id, String problem_id, String description,
                                 String photo_id, String tower, String floor);
}
