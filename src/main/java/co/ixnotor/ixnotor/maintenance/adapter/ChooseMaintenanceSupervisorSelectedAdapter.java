/*
 * Shows the names of chosen supervisors in item_supervisior_selected rows, writing only the
 * holder's tvName. When fromPage is "add", all names are shown. Otherwise, entries whose selected
 * flag is "0" have the name view hidden and the others show the full name. The list is kept by
 * reference, and ids and view types are both the position.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderSupervisorSelected;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenancelistspv.DataMaintenanceSupervisiorResponse;

import java.util.List;

public class ChooseMaintenanceSupervisorSelectedAdapter extends RecyclerView.Adapter<ViewHolderSupervisorSelected> {

    private List<DataMaintenanceSupervisiorResponse> spvList;
    /**
     * Decides the filtering mode in onBindViewHolder. Only the exact text "add" turns filtering
     * off.
     */
    private String fromPage = "";


    public ChooseMaintenanceSupervisorSelectedAdapter(String fromPage, List<DataMaintenanceSupervisiorResponse> stfList) {
        this.fromPage = fromPage;
        this.spvList = stfList;
    }

    @Override
    public ViewHolderSupervisorSelected onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisior_selected, parent, false);
        return new ViewHolderSupervisorSelected(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderSupervisorSelected holder, int position) {
        try {
            DataMaintenanceSupervisiorResponse spc = spvList.get(position);

            if (fromPage.equals("add")){
                holder.tvName.setText(spc.getFullName());
            }
            else {
                // Example: with fromPage "detail" and flags "0", "1", row 0 is collapsed and row 1
                // shows its name.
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
        // One view type per position means a collapsed row's holder is never recycled into another
        // position.
        return position;
    }

}
