/*
 * Binds each string of nameList to a CheckedTextView row and forwards taps to the listener as
 * positions. Neither list is changed here. The check state is read from checkedNameList on each
 * bind, so a changed selection only shows once the caller notifies the adapter and the rows
 * rebind.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

import java.util.List;

/**
 * Lists names to choose from on the internal work order form and reports the tapped position.
 * With a list of checked names the rows show check marks (multi choice); with null they don't.
 */
public class InternalWorkOrderChooseAdapter extends RecyclerView.Adapter<InternalWorkOrderChooseAdapter.ViewHolder> {

    private final List<String> nameList;
    /**
     * Matched by string equality through contains, so duplicate names share one state. With names
     * [A, B, A] and checked [A], rows 0 and 2 show checked.
     */
    private final List<String> checkedNameList;
    private final OnItemClickListener onItemClickListener;

    public InternalWorkOrderChooseAdapter(List<String> nameList, List<String> checkedNameList, OnItemClickListener onItemClickListener) {
        this.nameList = nameList;
        this.checkedNameList = checkedNameList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internal_work_order_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(nameList.get(position));
        // Removing the check-mark drawable turns the row into a plain label, and setChecked is
        // skipped for it.
        if (checkedNameList == null) {
            holder.tvName.setCheckMarkDrawable(null);
        } else {
            holder.tvName.setChecked(checkedNameList.contains(nameList.get(position)));
        }
        // The position is read at tap time through getAdapterPosition instead of the bind
        // argument, so it stays right after rows move without a rebind.
        holder.tvName.setOnClickListener(view -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the row's CheckedTextView so each bind avoids a fresh findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView tvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
