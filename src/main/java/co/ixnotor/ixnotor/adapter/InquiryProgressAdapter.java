/*
 * Turns a list of ProgressHistory entries into RecyclerView rows. onCreateViewHolder inflates an
 * item_progress row for each holder, and onBindViewHolder fills that holder from the entry at the
 * same index, choosing the indicator by position alone. The list is kept by reference from the
 * constructor, so getItemCount and each bind read whatever the caller's list holds at that moment.
 * The list's order decides which entry counts as first.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemInquiryProgressViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.ProgressHistory;

import java.util.List;

/**
 * Timeline of an inquiry's progress history, one row per entry, with an indicator circle, time,
 * user name and description. The first entry gets the active circle.
 */
public class InquiryProgressAdapter extends RecyclerView.Adapter<ItemInquiryProgressViewHolder> {

    /**
     * Needed only to load the indicator drawables from resources during binding.
     */
    private final Context context;
    private final List<ProgressHistory> progressHistoryList;

    public InquiryProgressAdapter(Context context, List<ProgressHistory> progressHistoryList) {
        this.context = context;
        this.progressHistoryList = progressHistoryList;
    }

    @Override
    public ItemInquiryProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
        return new ItemInquiryProgressViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(ItemInquiryProgressViewHolder holder, int position) {
        // Any exception while binding is logged and swallowed, so the row keeps what it showed
        // before, which can be a recycled row's old values.
        try {
            ProgressHistory progressHistory = progressHistoryList.get(position);
            // Only index 0 gets the active circle: with three entries, row 0 is active and rows 1
            // and 2 use the inactive circle.
            holder.ivIndicator.setBackground(context.getResources().getDrawable(
                    position == 0 ? R.drawable.design_circle_active : R.drawable.design_circle_deactive));
            holder.tvTime.setText(progressHistory.getDateTime());
            holder.tvUser.setText(progressHistory.getBy());
            holder.tvMessage.setText(progressHistory.getDescription());
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return progressHistoryList.size();
    }
}
