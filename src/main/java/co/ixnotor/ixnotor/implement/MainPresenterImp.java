/*
 * Turns each navigation choice into a new fragment instance and hands it to the MainView. Home
 * goes through cannotReplaceFragment and every other choice through replaceFragment. The inquiry,
 * maintenance and package lists get a Bundle that sets "formPage" to "navigationMenu", and the
 * other fragments are created without arguments.
 */
package co.ixnotor.ixnotor.implement;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import co.ixnotor.ixnotor.fragment.HomeFragment;
import co.ixnotor.ixnotor.fragment.HomeVisitorFragment;
import co.ixnotor.ixnotor.fragment.InquiryListFragment;
import co.ixnotor.ixnotor.fragment.MaintenanceListFragment;
import co.ixnotor.ixnotor.fragment.PackageManagementListFragment;
import co.ixnotor.ixnotor.fragment.SettingFragment;
import co.ixnotor.ixnotor.fragment.UpdateFragment;
import co.ixnotor.ixnotor.presenter.MainPresenter;
import co.ixnotor.ixnotor.view.MainView;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

public class MainPresenterImp implements MainPresenter {
    private Context context;
    private MainView mainView;
    private ProgressDialog progressDialog;
    private DataProfileResponse dataProfileResponse;

    /**
     * Stores the profile response it is given, but no method shown here reads it.
     */
    public MainPresenterImp(MainView mainView, Context context, DataProfileResponse dataProfileResponse) {
        this.mainView = mainView;
        this.context = context;
        this.dataProfileResponse = dataProfileResponse;
    }

    /**
     * Home is the only choice routed to cannotReplaceFragment; how that differs from
     * replaceFragment is up to the view.
     */
    @Override
    public void cannotReplaceFragmentHome() {
        mainView.cannotReplaceFragment(new HomeFragment());
    }

    @Override
    public void replaceFragmentInquiries() {
        InquiryListFragment fragmentResident = new InquiryListFragment();
        Bundle args = new Bundle();
        // Records the launch source under the key "formPage". The maintenance and package lists
        // set the same key and value, so a fragment reading it sees the same value from all three.
        args.putString("formPage", "navigationMenu");
        fragmentResident.setArguments(args);
        mainView.replaceFragment(fragmentResident);
    }

    @Override
    public void replaceFragmentMaintenance() {
        MaintenanceListFragment fragmentResident = new MaintenanceListFragment();
        Bundle args = new Bundle();
        args.putString("formPage", "navigationMenu");
        fragmentResident.setArguments(args);
        mainView.replaceFragment(fragmentResident);
    }

    @Override
    public void replaceFragmentPackage() {
        PackageManagementListFragment fragmentResident = new PackageManagementListFragment();
        Bundle args = new Bundle();
        args.putString("formPage", "navigationMenu");
        fragmentResident.setArguments(args);
        mainView.replaceFragment(fragmentResident);
    }

    @Override
    public void replaceFragmentVisitor() {
        // Visitor, update and settings fragments are created with no Bundle, so they get no
        // "formPage" value from here.
        mainView.replaceFragment(new HomeVisitorFragment());
    }

    @Override
    public void replaceFragmentUpdate() {
        mainView.replaceFragment(new UpdateFragment());
    }

    @Override
    public void replaceFragmentSetting() {
        mainView.replaceFragment(new SettingFragment());
    }
}
