package co.ixnotor.base.function;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.profile.PermissionResponse;

/**
 * Shows or hides menu entries by the rights in the signed-in profile.
 */
public class IxnotorPermission {

    private final DataProfileResponse dataProfileResponse;

    public IxnotorPermission(Context context, DataProfileResponse dataProfileResponse) {
        this.dataProfileResponse = dataProfileResponse;
    }

    /**
     * The create-internal-work-order button shows only when the profile grants
     * add_inquiry_iwo_button; a profile without permissions hides it.
     */
    public void getCreateInternalWorkOrderMenu(Button button) {
        PermissionResponse permissionResponse = dataProfileResponse.getPermissionResponse();
        button.setVisibility(permissionResponse != null && permissionResponse.isAddInquiryIwoButton()
                ? View.VISIBLE : View.GONE);
    }
}
