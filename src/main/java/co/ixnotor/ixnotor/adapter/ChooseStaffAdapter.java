/*
 * Inflates an item_staff row for each StaffList entry and leaves all binding and click wiring to
 * ViewHolderChooseStaff.bind, passing the context, the entry, the listener and the position. The
 * adapter keeps no selection state; the listener receives each change and owns what is chosen. A
 * bind failure is logged and leaves that row as inflated rather than stopping the list.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderChooseStaff;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.stafflist.StaffList;

import java.util.List;

/**
 * Staff picker of an inquiry. The listener gets checkbox changes and leader taps, each with the
 * row position.
 */
public class ChooseStaffAdapter extends RecyclerView.Adapter<ViewHolderChooseStaff> {

    private final Context context;
    private final List<StaffList> staffList;
    private final OnItemClickListener onItemClickListener;

    public ChooseStaffAdapter(Context context, List<StaffList> staffList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.staffList = staffList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolderChooseStaff onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff, parent, false);
        return new ViewHolderChooseStaff(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderChooseStaff holder, int position) {
        try {
            // The position is passed along so the listener can map a callback back to its entry in
            // the same list.
            holder.bind(context, staffList.get(position), onItemClickListener, position);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes the caller makes show once it notifies the
        // adapter.
        return staffList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the views handed to the leader callback stay
        // tied to one row.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * Sent when a row's checkbox changes, with the new checked state.
         */
        void onItemClick(boolean isChecked, StaffList staffList, int pos);

        /**
         * A leader tap also hands over that row's checkbox, leader icon and label, so the listener
         * can update the row directly.
         */
        void onItemLeaderClick(StaffList staffList, CheckBox cbSelect, ImageView ivLeader, TextView tvLeader, int pos);
    }
}
