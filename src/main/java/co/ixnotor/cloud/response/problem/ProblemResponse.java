package co.ixnotor.cloud.response.problem;

import co.ixnotor.cloud.response.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The problems of a sub-category for the internal work order form, under "data".
 */
public class ProblemResponse extends GeneralResponse {

    @Expose
    @SerializedName("data")
    private List<DataProblemResponse> dataProblemResponseList;

    public List<DataProblemResponse> getDataProblemResponseList() {
        return dataProblemResponseList;
    }
}
