/*
 * Builds a two-level list. Each StatusHistoryResponse becomes an item_log row that holds a
 * formatted date and a nested RecyclerView of its ContentResponse entries, shown through
 * ChildLogPackageManagementAdapter. Only outer row 0 passes true to its child adapter, so only the
 * first entry of the first group gets the active indicator. The child layout manager and adapter
 * are created anew on every bind, so a recycled row never keeps the previous group's entries.
 */
package co.ixnotor.ixnotor.packageManagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemLogViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.packageDetail.StatusHistoryResponse;

import java.util.List;

public class LogPackageManagementAdapter extends RecyclerView.Adapter<ItemLogViewHolder> {
    private final List<StatusHistoryResponse> statusHistoryResponseList;
    /**
     * The context is used to build the nested layout managers and child adapters.
     */
    private final Context contexts;
    public LogPackageManagementAdapter(Context context, List<StatusHistoryResponse> statusHistoryResponseList) {
        this.statusHistoryResponseList = statusHistoryResponseList;
        this.contexts = context;
    }

    @NonNull
    @Override
    public ItemLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_log, parent, false);
        return new ItemLogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemLogViewHolder holder, final int position) {
        try {
            StatusHistoryResponse statusHistoryResponse = statusHistoryResponseList.get(position);

            // The date string and both patterns are handed to IxnotorFunction.convertDate, and
            // that method decides which pattern parses and which formats.
            holder.tvDate.setText(IxnotorFunction.convertDate(statusHistoryResponse.getDate(),
                    "dd MMM yyyy", "yyyy-MM-dd"));
            // A recycled holder gets a fresh vertical manager here, because LinearLayoutManager
            // defaults to vertical.
            LinearLayoutManager layoutManager = new LinearLayoutManager(contexts);
            holder.rvLog.setLayoutManager(layoutManager);

            // Example with three date groups: group 0 gets true, and groups 1 and 2 get false, so
            // their entries all show the inactive indicator.
            boolean visibility = (position == 0);

            ChildLogPackageManagementAdapter childLogPackageManagementAdapter =
                    new ChildLogPackageManagementAdapter(contexts, visibility, statusHistoryResponse.getContentResponseList());
            holder.rvLog.setAdapter(childLogPackageManagementAdapter);
            childLogPackageManagementAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // A failure in one group, such as a date that cannot be converted, is logged so the
            // other groups still bind.
            IxnotorLog.printStackTrace(e);
        }
    }


    @Override
    public int getItemCount() {
        return statusHistoryResponseList.size();
    }
}
