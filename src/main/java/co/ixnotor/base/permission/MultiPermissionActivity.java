/*
 * MultiPermissionActivity builds its whole screen in code, with no layout file: a message, an
 * Allow button and a Cancel button. It reports cancelled from the start, and only
 * onRequestPermissionsResult can change that. The permission request is answered by the system
 * dialog, and the result comes back through onRequestPermissionsResult, so that method is where
 * the screen decides whether to finish.
 */
package co.ixnotor.base.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;

/**
 * Explains why the app needs its runtime permissions after one was denied. "Allow" asks again and
 * returns RESULT_OK once all are granted; "Cancel" or back returns RESULT_CANCELED.
 */
public class MultiPermissionActivity extends AppCompatActivity {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_permission_required);
        setResult(RESULT_CANCELED);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, so the margin looks the same on any screen; at density 2.0
        // this gives 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView tvMessage = new TextView(this);
        tvMessage.setText(R.string.message_permission_required);
        layout.addView(tvMessage);

        Button btnAllow = new Button(this);
        btnAllow.setText(R.string.btn_allow);
        btnAllow.setOnClickListener(v -> ActivityCompat.requestPermissions(this, PERMISSIONS, IxnotorContract.REQUEST_MULTI_PERMISSION));
        layout.addView(btnAllow);

        Button btnCancel = new Button(this);
        btnCancel.setText(R.string.btn_cancel);
        btnCancel.setOnClickListener(v -> finish());
        layout.addView(btnCancel);

        setContentView(layout);
    }

    /**
     * Finishes with RESULT_OK only when every permission is granted; otherwise the screen stays so
     * the user can try again or cancel.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results that belong to another request code, and results whose count differs
        // from the permissions asked for, such as an empty array from an interrupted request.
        if (requestCode != IxnotorContract.REQUEST_MULTI_PERMISSION || grantResults.length != PERMISSIONS.length) {
            return;
        }
        // A single denied permission leaves the screen open with its result still RESULT_CANCELED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
