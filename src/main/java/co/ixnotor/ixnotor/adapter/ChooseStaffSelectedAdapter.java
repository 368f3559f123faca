/*
 * Binds each staff entry, by position, to a one-name row; unselected entries are hidden by setting
 * the name GONE rather than being dropped, so the item count always equals the list size.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderSupervisorSelected;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.stafflist.StaffList;

import java.util.List;

/**
 * Read-only strip of the names of chosen staff. On the "add" page every name is shown; elsewhere
 * rows whose selected flag is "0" are hidden.
 */
public class ChooseStaffSelectedAdapter extends RecyclerView.Adapter<ViewHolderSupervisorSelected> {

    /**
     * The caller's list is kept by reference, so selected flags changed later show once the rows
     * are bound again.
     */
    private final List<StaffList> staffList;
    private final String fromPage;

    public ChooseStaffSelectedAdapter(String fromPage, List<StaffList> staffList) {
        this.fromPage = fromPage;
        this.staffList = staffList;
    }

    @Override
    public ViewHolderSupervisorSelected onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisior_selected, parent, false);
        return new ViewHolderSupervisorSelected(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderSupervisorSelected holder, int position) {
        try {
            StaffList staff = staffList.get(position);
            // A null fromPage or selected flag throws here; the catch only logs it, and the row
            // keeps whatever it showed before.
            if (!fromPage.equals("add") && staff.getSelected().equals("0")) {
                // For example, flags "1", "0", "1" outside "add" show the first and third names,
                // and the second row stays in the list but empty.
                holder.tvName.setVisibility(View.GONE);
            } else {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(staff.getFullName());
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for another position.
        return position;
    }
}
