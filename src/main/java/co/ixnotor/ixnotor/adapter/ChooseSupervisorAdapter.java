/*
 * Inflates an item_supervisior row for each SpvList entry and lets ViewHolderChooseSupervisor.bind
 * fill it and wire the click, given the listener and the position. Selection is kept by the
 * listener; the adapter only reads the list given at construction.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderChooseSupervisor;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.spvlist.SpvList;

import java.util.List;

/**
 * Supervisor picker of an inquiry. Clicks report the checked state, the supervisor and its
 * position in the list.
 */
public class ChooseSupervisorAdapter extends RecyclerView.Adapter<ViewHolderChooseSupervisor> {

    private final List<SpvList> spvList;
    private final OnItemClickListener onItemClickListener;

    public ChooseSupervisorAdapter(List<SpvList> spvList, OnItemClickListener onItemClickListener) {
        this.spvList = spvList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolderChooseSupervisor onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisior, parent, false);
        return new ViewHolderChooseSupervisor(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderChooseSupervisor holder, int position) {
        try {
            // An exception from bind is logged and the row stays as inflated, so one bad entry
            // does not stop the list.
            holder.bind(spvList.get(position), onItemClickListener, position);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The size is read straight from the list, so the list passed in must not be null.
        return spvList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are not recycled across rows.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * isChecked is the row's new state, and pos indexes the list given to the constructor.
         */
        void onItemClick(boolean isChecked, SpvList spvList, int pos);
    }
}
