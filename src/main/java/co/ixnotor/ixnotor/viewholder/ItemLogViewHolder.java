/*
 * Holds a date heading and a nested RecyclerView for one log group. The binding code must give
 * rvLog its own adapter and layout manager, or its rows will not appear.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

public class ItemLogViewHolder extends RecyclerView.ViewHolder {

    public TextView tvDate;
    public RecyclerView rvLog;

    public ItemLogViewHolder(@NonNull View itemView) {
        super(itemView);
        tvDate = itemView.findViewById(R.id.tv_date);
        rvLog = itemView.findViewById(R.id.rv_log);
    }
}
