/*
 * Shows the signed-in user's profile on the settings screen and handles three taps: change
 * password, change language and log out. On creation it reads the stored profile from preferences,
 * initializes Realm and adjusts the host MainActivity's toolbar. Logout runs as a chain: first a
 * confirm dialog, then an authorized logout request. Only a successful reply triggers the local
 * cleanup of push tags, preferences and every Realm object, followed by a return to the login
 * screen. The preference and helper objects created in onCreateView are shared by the later
 * callbacks, so the view must exist before any tap.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangeLanguageActivity;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.response.logout.LogoutResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.onesignal.OneSignal;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends IxnotorFragment {
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_change_language)
    TextView tvChangeLanguage;

    /**
     * Set in onCreateView and used later for the logout token and for clearing stored data.
     */
    private IxnotorPreference ixnotorPreference;
    private DataProfileResponse dataProfileResponse;
    private IxnotorFunction ixnotorFunction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //get layout id and env binding
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before any use of the annotated TextViews below, which stay null until
        // then.
        ButterKnife.bind(this, view);

        //assign class
        ixnotorPreference = new IxnotorPreference(getActivity());
        ixnotorFunction = new IxnotorFunction(getActivity());

        //get data profile can json
        dataProfileResponse = ixnotorPreference.getDataProfile();

        //realm init
        Realm.init(getActivity());
        // Opens and immediately closes an instance with the default configuration. Realm.init
        // above must run first, and deleteAllDataRealm relies on that init when it asks for the
        // default instance.
        RealmConfiguration ixnotorConfig = new RealmConfiguration.Builder().build();
        Realm.getInstance(ixnotorConfig).close();

        //disable tv Inquiry and helpdesk
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).tvTitle.setVisibility(View.VISIBLE);
        // Like the call above, each cast assumes the fragment is hosted by MainActivity.
        // requireNonNull throws if the fragment is detached, and its return value is not used.
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).tvTitle.setText(getString(R.string.tv_menu_setting));
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).ivAddInquiry.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).relativeHelpdesk.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity());
        ((MainActivity) getActivity()).relativeVisitor.setVisibility(View.GONE);

        //set our profile to field
        tvStaffName.setText(dataProfileResponse.getUserResponse().getFullName());
        // These lines dereference the stored profile step by step. A missing profile, user or
        // localization entry throws here, and the view is not returned.
        tvPhone.setText(dataProfileResponse.getUserResponse().getPhone());
        tvMail.setText(dataProfileResponse.getUserResponse().getEmail());
        tvChangeLanguage.setText(dataProfileResponse.getUserResponse().getLocalizationUserResponse().getCaption());
        return view;
    }

    @OnClick(R.id.relative_change_password)
    void relativeChangePasswordClick() {
        Intent passwordActivity = new Intent(getActivity(), ChangePasswordActivity.class);
        startActivity(passwordActivity);
    }

    @OnClick(R.id.relative_change_language)
    void relativeChangeLanguageClick() {
        Intent languageActivity = new Intent(getActivity(), ChangeLanguageActivity.class);
        startActivity(languageActivity);
    }

    @OnClick(R.id.relative_logout)
    void relativeLogoutClick() {
        //set alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Both buttons get null listeners here. The real listeners are attached after show(),
        // because getButton returns null until the dialog has been shown.
        builder.setTitle(getString(R.string.tv_log_out));
        builder.setMessage(getString(R.string.message_dialog_logout));
        builder.setPositiveButton(getString(R.string.btn_yes), null);
        builder.setNegativeButton(getString(R.string.btn_no), null);
        AlertDialog dialog = builder.create();
        dialog.show();

        //assign button
        Button positiveClick = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeClick = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        //set our color
        positiveClick.setTextColor(getResources().getColor(R.color.colorAccent));
        negativeClick.setTextColor(getResources().getColor(R.color.colorAccent));

        //button positive clicked
        positiveClick.setOnClickListener(view -> {
            // Replacing the button's listener stops the dialog's automatic dismissal, so each
            // handler dismisses it itself.
            dialog.dismiss();
            logout();
        });

        //button negative clicked
        negativeClick.setOnClickListener(view -> dialog.dismiss());
    }

    //execute api logout
    private void logout() {
        //setup our progress dialog
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // Non-cancelable, so the user waits until one of the two callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.tv_please_wait));
        progressDialog.show();

        //execute api logout
        Call<LogoutResponse> logoutCall = IxnotorApp.getApiIxnotor().logoutApi("Bearer " + ixnotorPreference.getToken(), "application/json");
        // The token from preferences is sent as a Bearer authorization header, and the reply
        // arrives in the callback below.
        logoutCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressDialog.dismiss();
                try {
                    // Local data is cleared only when the body exists and reports success. An HTTP
                    // error or a success flag of false leaves the user signed in and reports the
                    // status code.
                    if (response.body() != null && response.body().isSuccess()) {
                        //delete tag one signal
                        List<String> deleteTagOneSignal = new ArrayList<>();
                        deleteTagOneSignal.add("RoleId");
                        deleteTagOneSignal.add("UserId");
                        deleteTagOneSignal.add("IsAdmin");
                        deleteTagOneSignal.add("TenantId");
                        deleteTagOneSignal.add("clientId");
                        // Removes the listed tag keys from this device's OneSignal record.
                        OneSignal.deleteTags(deleteTagOneSignal);

                        //clear shared preference and data information
                        ixnotorPreference.clearDataInformation();
                        // Stored information, preferences and Realm data are all cleared before
                        // the login screen is opened.
                        ixnotorPreference.clearSharePreference();
                        deleteAllDataRealm();

                        //back to LoginActivity
                        Intent logout = new Intent(getActivity(), LoginActivity.class);
                        // Opens the login screen, then finishes the host activity so it is removed
                        // from the back stack.
                        logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(logout);
                        getActivity().finish();
                    } else {
                        ixnotorFunction.errorFailed(getString(R.string.title_error_logout), response.code());
                    }
                } catch (Exception e) {
                    // Any exception thrown during cleanup or navigation is only logged. The
                    // progress dialog was already dismissed above.
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                // A network-level failure shows a generic server message under the logout error
                // title, and local data is left untouched.
                ixnotorFunction.showMessage(
                        getActivity(),
                        getString(R.string.title_error_logout),
                        getString(R.string.null_server));
            }
        });
    }

    private void deleteAllDataRealm() {
        // try-with-resources closes the Realm even if the transaction throws. deleteAll inside one
        // transaction removes every object of every model in the default Realm.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                realm1.deleteAll();
            });
        }
    }
}
