/*
 * Nested request-type object inside an inquiry record, holding id, name and a department_head
 * value as strings filled by Gson. Each field stays null when its key is missing.
 */
package co.ixnotor.cloud.response.inquiryscheduledtoday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestType {

    @SerializedName("request_type_id")
    @Expose
    private String requestTypeId;
    @SerializedName("request_type_name")
    @Expose
    private String requestTypeName;
    @SerializedName("department_head")
    @Expose
    private String departmentHead;

    public String getRequestTypeId() {
        return requestTypeId;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getDepartmentHead() {
        return departmentHead;
    }
}
