/*
 * Callbacks for an internal work order form: towers, floors, areas, categories, subcategories and
 * problems as each loads, then the create result.
 */
package co.ixnotor.ixnotor.view;

import co.ixnotor.cloud.response.area.AreaResponse;
import co.ixnotor.cloud.response.category.CategoryResponse;
import co.ixnotor.cloud.response.createinquiryiwo.GeneralInternalResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.problem.ProblemResponse;
import co.ixnotor.cloud.response.subcategory.SubCategoryResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;

public interface InternalWorkOrderView {
    void loadTowerSuccess(TowerResponse towerResponse);
    void loadFloorSuccess(FloorResponse floorResponse);
    void loadAreaSuccess(AreaResponse areaResponse);
    void loadCategorySuccess(CategoryResponse categoryResponse);
    void loadSubCategorySuccess(SubCategoryResponse subCategoryResponse);
    void loadProblemSuccess(ProblemResponse problemResponse);
    /**
     * Receives the result once an internal work order is created.
     */
    void loadCreateInternalSuccess(GeneralInternalResponse generalInternalResponse);
}
