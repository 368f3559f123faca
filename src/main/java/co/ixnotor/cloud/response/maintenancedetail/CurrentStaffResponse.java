/*
 * Gson target that also offers a setter for each field, so code can change an instance after
 * deserialization. Its implicit no-argument constructor lets Gson run the field initializers.
 */
package co.ixnotor.cloud.response.maintenancedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentStaffResponse {

    @Expose
    @SerializedName("staff_id")
    private String staffId;
    /**
     * These Boolean flags accept JSON true/false and also a quoted "true" or "false", but a number
     * such as 1 makes Gson throw. A missing key leaves null, so compare with
     * Boolean.TRUE.equals(...) rather than unboxing.
     */
    @Expose
    @SerializedName("pic")
    private Boolean pic;
    /**
     * start_work and finish_work begin as null and stay null unless the JSON or a setter supplies
     * a value. The setters do not update has_start_work or has_finish_work, so keeping them
     * consistent is up to the caller.
     */
    @Expose
    @SerializedName("start_work")
    private String startWork = null;
    @Expose
    @SerializedName("finish_work")
    private String finishWork = null;
    @Expose
    @SerializedName("has_start_work")
    private Boolean hasStartWork;
    @Expose
    @SerializedName("has_finish_work")
    private Boolean hasFinishWork;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public Boolean getPic() {
        return pic;
    }

    public void setPic(Boolean pic) {
        this.pic = pic;
    }

    public String getStartWork() {
        return startWork;
    }

    public void setStartWork(String startWork) {
        this.startWork = startWork;
    }

    public String getFinishWork() {
        return finishWork;
    }

    public void setFinishWork(String finishWork) {
        this.finishWork = finishWork;
    }

    public Boolean getHasStartWork() {
        return hasStartWork;
    }

    public void setHasStartWork(Boolean hasStartWork) {
        this.hasStartWork = hasStartWork;
    }

    public Boolean getHasFinishWork() {
        return hasFinishWork;
    }

    public void setHasFinishWork(Boolean hasFinishWork) {
        this.hasFinishWork = hasFinishWork;
    }
}
