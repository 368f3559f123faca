/*
 * Takes a date and time chosen through pickers plus typed hours and minutes, and refuses to go on
 * until date and time are set. It then swaps the host activity's content to the staff step, with
 * all four values packed as string arguments. The host must be ChooseScheduleAndStaffActivity,
 * because both the title update and the fragment swap cast to it.
 */
package co.ixnotor.ixnotor.fragment.choosescheduleandstaff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChooseScheduleAndStaffActivity;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorFragment;

/**
 * First step of assigning staff: the schedule date (yyyy-MM-dd), time (HH:mm:ss) and estimated
 * hours and minutes. Next hands them to ChooseStaffFragment as the arguments "date", "time",
 * "hour" and "minute".
 */
public class ChooseScheduleFragment extends IxnotorFragment {

    /**
     * Hold the picked values as displayed text; btnNextClick reads them back from these views, so
     * the pickers are handed the views themselves.
     */
    private TextView tvDate, tvTime;
    private EditText etHour, etMinute;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_schedule, container, false);
        ((ChooseScheduleAndStaffActivity) getActivity()).tvTitle.setText(getString(R.string.title_choose_schedule));
        IxnotorFunction ixnotorFunction = new IxnotorFunction(getActivity());

        tvDate = view.findViewById(R.id.tv_date);
        tvTime = view.findViewById(R.id.tv_time);
        etHour = view.findViewById(R.id.et_hour);
        etMinute = view.findViewById(R.id.et_minute);

        tvDate.setOnClickListener(v -> ixnotorFunction.showDatePickerNoLimit(tvDate));
        tvTime.setOnClickListener(v -> ixnotorFunction.showTimePickerConfirmPackage(tvTime));
        view.findViewById(R.id.btn_next).setOnClickListener(v -> btnNextClick());
        return view;
    }

    /**
     * Date and time are required. An empty hour or minute field counts as "0".
     */
    private void btnNextClick() {
        String date = tvDate.getText().toString();
        String time = tvTime.getText().toString();
        // Only emptiness is checked here, not the format of the text.
        if (date.isEmpty() || time.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.toast_please_choose_schedule), Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle arguments = new Bundle();
        arguments.putString("date", date);
        arguments.putString("time", time);
        // The value is not checked for being numeric: " 3 " becomes "3", an empty field becomes
        // "0", and non-digit text passes through unchanged.
        arguments.putString("hour", textOrZero(etHour));
        arguments.putString("minute", textOrZero(etMinute));
        ChooseStaffFragment chooseStaffFragment = new ChooseStaffFragment();
        chooseStaffFragment.setArguments(arguments);
        ((ChooseScheduleAndStaffActivity) getActivity()).replaceFragment(chooseStaffFragment);
    }

    /**
     * Trims before testing, so a field holding only spaces also yields "0".
     */
    private String textOrZero(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? "0" : text;
    }
}
