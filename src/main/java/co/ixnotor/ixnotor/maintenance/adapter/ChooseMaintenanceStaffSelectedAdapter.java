/*
 * Shows the names of chosen staff in item_supervisior_selected rows, using only the holder's
 * tvName. fromPage controls filtering. When it is "add", every entry's name is shown. For any
 * other value, an entry whose selected flag is "0" has its name view hidden, and any other flag
 * shows the name.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderSupervisorSelected;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenanceliststaff.DataMaintenanceStaffResponse;

import java.util.List;

public class ChooseMaintenanceStaffSelectedAdapter extends RecyclerView.Adapter<ViewHolderSupervisorSelected> {

    private List<DataMaintenanceStaffResponse> spvList;
    /**
     * Set by the constructor. A null value would make the equals check in onBindViewHolder throw,
     * which is then logged.
     */
    private String fromPage = "";


    public ChooseMaintenanceStaffSelectedAdapter(String fromPage, List<DataMaintenanceStaffResponse> spvList) {
        this.fromPage = fromPage;
        this.spvList = spvList;
    }

    @Override
    public ViewHolderSupervisorSelected onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisior_selected, parent, false);
        return new ViewHolderSupervisorSelected(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderSupervisorSelected holder, int position) {
        try {
            DataMaintenanceStaffResponse spc = spvList.get(position);

            // Example: with fromPage "edit" and entries flagged "1", "0", "1", rows 0 and 2 show
            // names and row 1 is collapsed.
            if (fromPage.equals("add")){
                holder.tvName.setText(spc.getFullName());
            }
            else {
                if (spc.getSelected().equals("0")) {
                    holder.tvName.setVisibility(View.GONE);
                } else {
                    holder.tvName.setText(spc.getFullName());
                }
            }

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return spvList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder collapsed for one entry is not reused
        // for another position.
        return position;
    }

}
