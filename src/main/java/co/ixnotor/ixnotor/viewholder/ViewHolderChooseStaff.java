/*
 * Renders one staff row with a selection checkbox and a leader toggle, for two lists with
 * different staff item types. Each bind copies the name and department and sets the checkbox and
 * leader look from the item. It then connects the leader area and the checkbox to the adapter's
 * listener, passing the row position. isAvailableLeader reads the static selection list held by
 * ChooseStaffFragment, not this row's item.
 */
package co.ixnotor.ixnotor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChooseStaffAdapter;
import co.ixnotor.ixnotor.fragment.choosescheduleandstaff.ChooseStaffFragment;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceStaffAdapter;
import co.ixnotor.cloud.response.inquirydetail.stafflist.StaffList;
import co.ixnotor.cloud.response.maintenanceliststaff.DataMaintenanceStaffResponse;

public class ViewHolderChooseStaff extends RecyclerView.ViewHolder {

    public CheckBox cbSelected;
    public TextView tvAvailable, tvName, tvWorkPosition, tvLeader;
    public ImageView ivLeader;
    public LinearLayout linearLeader;

    public ViewHolderChooseStaff(View v) {
        super(v);
        cbSelected = v.findViewById(R.id.cb_selected);
        tvAvailable = v.findViewById(R.id.tv_available);
        tvName = v.findViewById(R.id.tv_name);
        tvWorkPosition = v.findViewById(R.id.tv_work_position);
        ivLeader = v.findViewById(R.id.iv_leader);
        tvLeader = v.findViewById(R.id.tv_leader);
        linearLeader = v.findViewById(R.id.linear_leader);
    }

    public void bind(Context context, StaffList staffList, ChooseStaffAdapter.OnItemClickListener listener, int position) {
        tvName.setText(staffList.getFullName());
        tvWorkPosition.setText(staffList.getDepartment());
        // The listener is cleared first so that setChecked below cannot fire the previous item's
        // callback when this holder is recycled. That callback would report a check change for the
        // wrong staff member and position.
        cbSelected.setOnCheckedChangeListener(null);
        // Any selected value other than "0" counts as selected. An unselected row always shows the
        // leader mark off, whatever its leader value says.
        if (staffList.getSelected().equals("0")) {
            cbSelected.setChecked(false);
            ivLeader.setImageResource(R.drawable.ic_staff_unselected);
            tvLeader.setTextColor(context.getResources().getColor(R.color.colorFont));
        } else {
            cbSelected.setChecked(true);
            // The leader mark is on only when the row is selected and the leader value is not "0".
            // For example, selected "1" with leader "1" shows the selected icon and the button
            // color.
            if (staffList.getSelectedLeader().equals("0")) {
                ivLeader.setImageResource(R.drawable.ic_staff_unselected);
                tvLeader.setTextColor(context.getResources().getColor(R.color.colorFont));
            } else {
                ivLeader.setImageResource(R.drawable.ic_staff_selected);
                tvLeader.setTextColor(context.getResources().getColor(R.color.colorButton));
            }
        }

        linearLeader.setOnClickListener(view -> listener.onItemLeaderClick(staffList, cbSelected, ivLeader, tvLeader, position));
        // This listener is attached only after the checked state has been applied, so binding
        // itself never triggers onItemClick.
        cbSelected.setOnCheckedChangeListener((compoundButton, checked) -> listener.onItemClick(checked, staffList, position));
    }

    public void bind(Context context, DataMaintenanceStaffResponse staffList, ChooseMaintenanceStaffAdapter.OnItemClickListener listener, int position) {
        tvName.setText(staffList.getFullName());
        tvWorkPosition.setText(staffList.getDepartment());
        cbSelected.setOnCheckedChangeListener(null);
        if (staffList.getSelected().equals("0")) {
            cbSelected.setChecked(false);
            ivLeader.setImageResource(R.drawable.ic_staff_unselected);
            tvLeader.setTextColor(context.getResources().getColor(R.color.colorFont));
        } else {
            cbSelected.setChecked(true);
            // For maintenance staff the leader look comes from the boolean isPic instead of a
            // "0"/"1" string. The selected value is still compared to "0".
            if (!staffList.isPic()) {
                ivLeader.setImageResource(R.drawable.ic_staff_unselected);
                tvLeader.setTextColor(context.getResources().getColor(R.color.colorFont));
            } else {
                ivLeader.setImageResource(R.drawable.ic_staff_selected);
                tvLeader.setTextColor(context.getResources().getColor(R.color.colorButton));
            }
        }

        linearLeader.setOnClickListener(view -> listener.onItemLeaderClick(staffList, cbSelected, ivLeader, tvLeader, position));
        cbSelected.setOnCheckedChangeListener((compoundButton, checked) -> listener.onItemClick(checked, staffList, position));
    }

    /**
     * Returns true when any entry in the shared selected list has the leader value "1", and false
     * when the list is empty. The loop keeps scanning after a match, but the result cannot change
     * back to false.
     */
    public boolean isAvailableLeader() {
        boolean hasLeader = false;
        for (int j = 0; j < ChooseStaffFragment.dataStaffSelected.size(); j++) {
            hasLeader = hasLeader || ChooseStaffFragment.dataStaffSelected.get(j).getSelectedLeader().equals("1");
        }
        return hasLeader;
    }
}
