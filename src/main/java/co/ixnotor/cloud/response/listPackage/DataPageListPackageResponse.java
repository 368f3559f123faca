/*
 * Gson target for a pagination envelope: page counters plus the item list under "data", reached
 * through the "data" key of ListPackageResponse.
 */
package co.ixnotor.cloud.response.listPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPageListPackageResponse {

    @Expose
    @SerializedName("current_page")
    private int currentPage;

    @Expose
    @SerializedName("data")
    private List<DataListPackageResponse> dataListPackageResponseList;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    /**
     * per_page is a String while the other counters are int. A JSON 15 here becomes "15", whereas
     * an int counter given a JSON null keeps 0.
     */
    @Expose
    @SerializedName("per_page")
    private String perPage;

    @Expose
    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public String getPerPage() {
        return perPage;
    }

    public List<DataListPackageResponse> getDataListPackageResponseList() {
        return dataListPackageResponseList;
    }
}
