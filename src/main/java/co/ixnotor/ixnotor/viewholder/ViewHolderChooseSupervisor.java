/*
 * Binds one row of a person picker, showing a name, a department and a checkbox that reflects the
 * item's selected flag. Three bind overloads apply the same steps to supervisor-list,
 * maintenance-supervisor and maintenance-staff items, each wired to its own adapter's listener.
 * Each one reports a checkbox toggle back with the item and the position it was bound at.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChooseSupervisorAdapter;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceStaffAdapter;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceSupervisorAdapter;
import co.ixnotor.cloud.response.inquirydetail.spvlist.SpvList;
import co.ixnotor.cloud.response.maintenancelistspv.DataMaintenanceSupervisiorResponse;
import co.ixnotor.cloud.response.maintenanceliststaff.DataMaintenanceStaffResponse;

public class ViewHolderChooseSupervisor extends RecyclerView.ViewHolder {

    private CheckBox cbSelected;
    private TextView tvAvailable, tvName, tvWorkPosition;

    public ViewHolderChooseSupervisor(View itemView) {
        super(itemView);

        cbSelected = (CheckBox) itemView.findViewById(R.id.cb_selected);

        tvAvailable = (TextView) itemView.findViewById(R.id.tv_available);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvWorkPosition = (TextView) itemView.findViewById(R.id.tv_work_position);
    }

    public void bind(SpvList response, ChooseSupervisorAdapter.OnItemClickListener onItemClickListener, int position) {
        tvName.setText(response.getFullName());
        tvWorkPosition.setText(response.getDepartment());
        // The old listener is cleared before setChecked because a recycled holder still carries
        // the previous row's listener; without this, restoring the checkbox state would fire a
        // change for the wrong item.
        cbSelected.setOnCheckedChangeListener(null);

        // Only the exact text "0" unchecks the box; any other value, such as "1", checks it.
        // getSelected must not return null, since equals is called on its result.
        if (response.getSelected().equals("0")) {
            cbSelected.setChecked(false);
        } else {
            cbSelected.setChecked(true);
        }

        // The position is captured at bind time, so the callback reports the row's index as of
        // this bind, even if the list shifts later.
        cbSelected.setOnCheckedChangeListener((compoundButton, b) -> onItemClickListener.onItemClick(b, response, position));
    }

    public void bind(DataMaintenanceSupervisiorResponse response, ChooseMaintenanceSupervisorAdapter.OnItemClickListener onItemClickListener, int position) {
        tvName.setText(response.getFullName());
        tvWorkPosition.setText(response.getDepartment());
        cbSelected.setOnCheckedChangeListener(null);

        if (response.getSelected().equals("0")) {
            cbSelected.setChecked(false);
        } else {
            cbSelected.setChecked(true);
        }

        cbSelected.setOnCheckedChangeListener((compoundButton, b) -> onItemClickListener.onItemClick(b, response, position));
    }

    public void bind(DataMaintenanceStaffResponse response, ChooseMaintenanceStaffAdapter.OnItemClickListener onItemClickListener, int position) {
        tvName.setText(response.getFullName());
        tvWorkPosition.setText(response.getDepartment());
        cbSelected.setOnCheckedChangeListener(null);

        if (response.getSelected().equals("0")) {
            cbSelected.setChecked(false);
        } else {
            cbSelected.setChecked(true);
        }

        cbSelected.setOnCheckedChangeListener((compoundButton, b) -> onItemClickListener.onItemClick(b, response, position));
    }
}
