package co.ixnotor.cloud.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Visitor rights nested under "visitor". The flag reads false when its key is absent.
 */
public class VisitorPermissionResponse {

    @SerializedName("add_new_visitor")
    @Expose
    private boolean addNewVisitor;

    public boolean isAddNewVisitor() {
        return addNewVisitor;
    }
}
