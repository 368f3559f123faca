/*
 * Runs the app's main screen: a side drawer whose entries each ask the presenter to open a
 * section, while the activity marks the chosen entry by colouring its indicator and clearing the
 * others. On create it reads the stored profile, shows the user's name, shows or hides the
 * visitor, maintenance and package entries from profile flags, asks for five runtime permissions,
 * then opens inquiries or home depending on the "startMain" extra. Fragments enter the main frame
 * through replaceFragment (toolbar shown, no back stack) or cannotReplaceFragment (toolbar hidden,
 * back stack). Permissions go from checkAndRequestPermissions to onRequestPermissionsResult,
 * onCameraPermissionResult, MultiPermissionActivity, onActivityResult and
 * onPermissionActivityResult. A connectivity listener is added in onCreate and removed in
 * onDestroy.
 */
package co.ixnotor.ixnotor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.implement.MainPresenterImp;
import co.ixnotor.ixnotor.presenter.MainPresenter;
import co.ixnotor.ixnotor.view.MainView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.permission.MultiPermissionActivity;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.Objects;

/**
 * Acts as the presenter's MainView, the host for fragments that report through
 * FragmentInteractionListener, and a receiver of connectivity changes.
 */
public class MainActivity extends IxnotorActivity implements IxnotorFragment.FragmentInteractionListener, MainView, InternetConnectivityListener {
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.toolbar_main)
    public Toolbar toolbarMain;

    @BindView(R.id.iv_menu)
    public ImageView ivMenu;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_add_inquiry)
    public ImageView ivAddInquiry;

    @BindView(R.id.iv_add_helpdesk)
    public ImageView ivAddHelpdesk;

    @BindView(R.id.linear_add_visitor)
    public LinearLayout linearAddVisitor;

    @BindView(R.id.linear_history_visitor)
    public LinearLayout linearHistoryVisitor;

    @BindView(R.id.relative_menu_visitor)
    public RelativeLayout relativeMenuVisitor;

    @BindView(R.id.relative_menu_maintenance)
    public RelativeLayout relativeMenuMaintenance;

    @BindView(R.id.relative_menu_package)
    public RelativeLayout relativeMenuPackage;

    @BindView(R.id.relative_visitor)
    public RelativeLayout relativeVisitor;

    @BindView(R.id.relative_inquiry)
    public RelativeLayout relativeInquiry;

    @BindView(R.id.relative_helpdesk)
    public RelativeLayout relativeHelpdesk;

    @BindView(R.id.relative_right_menu)
    public RelativeLayout relativeRightMenu;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.relative_menu_home)
    RelativeLayout relativeMenuHome;

    @BindView(R.id.iv_selected_home)
    ImageView ivSelectedHome;

    @BindView(R.id.relative_menu_inquiries)
    RelativeLayout relativeMenuInquiries;

    @BindView(R.id.iv_selected_inquiries)
    ImageView ivSelectedInquiries;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.iv_selected_setting)
    ImageView ivSelectedSetting;

    @BindView(R.id.iv_selected_maintenance)
    ImageView ivSelectedMaintenance;

    @BindView(R.id.iv_selected_package)
    ImageView ivSelectedPackage;

    @BindView(R.id.iv_selected_visitor)
    ImageView ivSelectedVisitor;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_full_name)
    TextView tvFullName;

    @BindView(R.id.relative_menu_update)
    RelativeLayout relativeMenuUpdate;

    @BindView(R.id.iv_selected_update)
    ImageView ivSelectedUpdate;

    /**
     * Created in onCreate after the views are bound, so no click handler may run before onCreate
     * has finished.
     */
    public MainPresenter presenter;
    private IxnotorFunction ixnotorFunction;

    /**
     * Set by the first back press and cleared 2000 ms later, so a second press inside that window
     * leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    private Snackbar snackbar;
    /**
     * Shared singleton; this activity registers itself in onCreate and must unregister in
     * onDestroy.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls run before setContentView, so the layout is inflated after they have been
        // applied.
        IxnotorFunction.setFullScreenMain(this);
        IxnotorFunction.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_main);

        // Must follow setContentView; before it every @BindView field is still null.
        ButterKnife.bind(this);

        IxnotorPreference ixnotorPreference = new IxnotorPreference(this);
        // One profile feeds the name label, the menu flags and the presenter.
        DataProfileResponse dataProfileResponse = ixnotorPreference.getDataProfile();
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        tvVersion.setText(getString(R.string.tv_version) + " 2.4.1 SAMPLE RESIDENCE");

        tvFullName.setText(dataProfileResponse.getUserResponse().getFullName());

        // The activity is passed both as context and as the MainView, so presenter calls come back
        // into replaceFragment, cannotReplaceFragment and the dialog methods below.
        presenter = new MainPresenterImp(this, this, dataProfileResponse);
        // An exception here is only logged, and any entries not yet reached keep the visibility
        // set in the layout.
        try {
            // Only the exact string "1" shows visitors; null, "0" or "2" all hide it, since
            // "1".equals(null) is false.
            if ("1".equals(dataProfileResponse.getVisitorManagement())) {
                relativeMenuVisitor.setVisibility(View.VISIBLE);
            } else {
                relativeMenuVisitor.setVisibility(View.GONE);
            }

            // Unlike the visitor check, any value other than null or "0" shows this entry, so "2"
            // shows maintenance while it would hide visitors.
            if (dataProfileResponse.getAssetMobileStaff()==null || dataProfileResponse.getAssetMobileStaff().equals("0")) {
                relativeMenuMaintenance.setVisibility(View.GONE);
            } else {
                relativeMenuMaintenance.setVisibility(View.VISIBLE);
            }

            // Same rule as maintenance: hidden on null or "0", shown on anything else.
            if (dataProfileResponse.getPackageManagement()==null || dataProfileResponse.getPackageManagement().equals("0")) {
                relativeMenuPackage.setVisibility(View.GONE);
            } else {
                relativeMenuPackage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
        // The result arrives in onRequestPermissionsResult under REQUEST_MULTI_PERMISSION.
        checkAndRequestPermissions();
        // "inquiryList" opens inquiries; every other value falls through to the home screen.
        String startMainPage = getIntent().getStringExtra("startMain");
        if (startMainPage.equals("inquiryList")) {
            relativeInquiriesClick();
        } else {
            // Repeats the steps of relativeHomeClick, so the two must be changed together.
            presenter.cannotReplaceFragmentHome();
            ivSelectedHome.setBackgroundResource(R.color.colorIconMenu);
            ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
            ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
            ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
            ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
            ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
            ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_menu)
    void ivMenuClick() {
        // Only opens the drawer; each menu handler closes it again through replaceFragment or
        // cannotReplaceFragment.
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Every menu handler follows the same pattern: ask the presenter for its section, colour its
     * own indicator and make the other six transparent. A new menu entry needs its indicator
     * cleared in every other handler, or two entries will look selected.
     */
    @OnClick(R.id.relative_menu_home)
    void relativeHomeClick() {
        // Home goes through the back-stack path, so the toolbar is hidden on the home screen.
        presenter.cannotReplaceFragmentHome();
        ivSelectedHome.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
        ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }

    /**
     * Both the drawer entry and the setting icon lead here.
     */
    @OnClick({R.id.relative_menu_setting, R.id.iv_setting})
    void relativeSettingClick() {
        presenter.replaceFragmentSetting();
        ivSelectedSetting.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
        ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick(R.id.relative_menu_inquiries)
    public void relativeInquiriesClick() {
        presenter.replaceFragmentInquiries();
        ivSelectedInquiries.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
        ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick(R.id.relative_menu_maintenance)
    public void relativeMaintenanceClick() {
        presenter.replaceFragmentMaintenance();
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick(R.id.relative_menu_package)
    public void relativePackageClick() {
        presenter.replaceFragmentPackage();
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
        ivSelectedPackage.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick(R.id.relative_menu_visitor)
    void relativeVisitorClick() {
        presenter.replaceFragmentVisitor();
        ivSelectedVisitor.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
        ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick(R.id.relative_menu_update)
    void relativeUpdateClick() {
        presenter.replaceFragmentUpdate();
        ivSelectedUpdate.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMaintenance.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedPackage.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
    }

    /**
     * super.onBackPressed is never called, so the back key neither pops the fragment back stack
     * nor finishes the activity. First press: the flag is set and home is shown. Second press
     * within 2000 ms: the launcher is brought up. After 2000 ms the cycle starts again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // ACTION_MAIN with CATEGORY_HOME resolves to the device launcher, which sends the app
            // to the background without finishing this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        relativeHomeClick();
        // The Handler is created on the UI thread, so the reset runs there too, 2000 ms later.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code used when starting MultiPermissionActivity in onCameraPermissionResult.
        if (requestCode == IxnotorContract.REQUEST_CODE_MULTI_PERMISSION_ACTIVITY) {
            onPermissionActivityResult(resultCode);
        }
    }

    @Override
    public void onCameraPermissionResult(int[] grantResults) {
        // Results follow the order of the array in checkAndRequestPermissions. Only exactly five
        // grants count; an empty array, as from an interrupted request, counts as refused and
        // opens MultiPermissionActivity.
        boolean granted = grantResults.length == 5 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED &&
                grantResults[3] == PackageManager.PERMISSION_GRANTED &&
                grantResults[4] == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            startActivityForResult(
                    new Intent(this, MultiPermissionActivity.class),
                    IxnotorContract.REQUEST_CODE_MULTI_PERMISSION_ACTIVITY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code passed to requestPermissions in checkAndRequestPermissions.
        if (requestCode == IxnotorContract.REQUEST_MULTI_PERMISSION) {
            // Requests under other codes are ignored here.
            onCameraPermissionResult(grantResults);
        }
    }

    @Override
    public void onFragmentInteraction(boolean isShow, boolean isClose) {
    }

    /**
     * The dialog is made and owned by the caller; this activity only shows and dismisses it.
     */
    @Override
    public void showDialogLoading(ProgressDialog progressDialog) {
        progressDialog.show();
    }

    @Override
    public void hideDialogLoading(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Sections opened this way keep the toolbar with its gradient background.
        toolbarMain.setVisibility(View.VISIBLE);
        toolbarMain.setBackgroundResource(R.drawable.toolbar_gradient);
        // No addToBackStack, so the outgoing fragment is dropped rather than kept for back
        // navigation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout_main_fragment, fragment)
                .commit();
        // Closing after the commit hides the drawer once the new section has been chosen.
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void cannotReplaceFragment(Fragment fragment) {
        // Hides the toolbar that replaceFragment shows, so the two paths switch it on and off.
        toolbarMain.setVisibility(View.GONE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout_main_fragment, fragment)
                .addToBackStack(null)
                .commit();
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void checkAndRequestPermissions() {
        // If any one of the five is missing, all five are requested again. If all are granted,
        // nothing is requested and onRequestPermissionsResult is not called.
        if ((ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(MainActivity.this
                    , new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }
                    , IxnotorContract.REQUEST_MULTI_PERMISSION);
        }
    }

    @Override
    public void onPermissionActivityResult(int resultCode) {
        // Only a cancel finishes the activity and passes RESULT_CANCELED on to whatever started
        // it; any other code leaves the screen running.
        if (resultCode == Activity.RESULT_CANCELED) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Only lifts and drags are checked; the press itself passes through untouched.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Edit fields inside a WebView are skipped by their class name prefix.
            if (view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
                int[] scrcoords = new int[2];
                view.getLocationOnScreen(scrcoords);
                // Screen coordinates are moved into the view's parent space so they can be
                // compared with getLeft and the other edges. Example: left 20, screen x 100, tap
                // at raw x 90 gives x = 90 + 20 - 100 = 10, which is under 20, so the keyboard is
                // hidden.
                float x = ev.getRawX() + view.getLeft() - scrcoords[0];
                float y = ev.getRawY() + view.getTop() - scrcoords[1];

                if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                    ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Activity.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure while unregistering is only logged, so destruction goes on.
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Called for each change in connectivity that the shared checker reports.
        showSnackBarConnection(isConnected);
    }

    private void showSnackBarConnection(boolean isConnected) {
    }
}
