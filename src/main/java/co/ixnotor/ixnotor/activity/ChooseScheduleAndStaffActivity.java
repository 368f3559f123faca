/*
 * Hosts the schedule or staff selection flow for one inquiry inside a single frame. onCreate
 * copies the intent's inquiry id, type, work-order number and origin into public fields. It then
 * shows the schedule chooser when the origin is "add" and the staff chooser otherwise. Every
 * fragment goes onto the back stack, so back pops fragments until only the first one remains and
 * then closes the activity.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.fragment.choosescheduleandstaff.ChooseScheduleFragment;
import co.ixnotor.ixnotor.fragment.choosescheduleandstaff.ChooseStaffFragment;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.IxnotorFragment;

public class ChooseScheduleAndStaffActivity extends IxnotorActivity implements IxnotorFragment.FragmentInteractionListener {
    @BindView(R.id.frame_layout_schedule_and_staff)
    FrameLayout frameLayoutScheduleAndStaff;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public String inquiryId = "";
    public String inquiryType = "";
    public String woNumber = "";
    public String fromPage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_schedule_and_staff);
        ButterKnife.bind(this);

        inquiryId = getIntent().getStringExtra("inquiryId");
        inquiryType = getIntent().getStringExtra("inquiryType");
        woNumber = getIntent().getStringExtra("woNumber");
        fromPage = getIntent().getStringExtra("formPage");

        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            if (fromPage.equals("add")) {
                replaceFragment(new ChooseScheduleFragment());
            } else {
                replaceFragment(new ChooseStaffFragment());
            }
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }

    /**
     * Every replacement, including the first, is pushed onto the back stack under this class's
     * name, which is why onBackPressed compares the count with 1 rather than 0.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_schedule_and_staff, fragment)
                .addToBackStack(ChooseScheduleAndStaffActivity.class.getName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Example: after schedule and then staff the count is 2, so back returns to the schedule
        // fragment; at a count of 1 the activity finishes instead of leaving an empty frame.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onFragmentInteraction(boolean flagonResume, boolean flagonCreate) {

    }
}
