/*
 * Binds each DataVisitorListResponse to an item_visitor_history row. The row shows name and type,
 * destination and host, an unread marker, and the formatted check-out time. It also shows either
 * the visitor photo loaded by Glide or a placeholder view. The whole bind is wrapped, so an
 * exception is logged and the rest of that row is left as it was. A tap on the card hands that
 * row's response to OnItemClickListener.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.HistoryVisitorViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.visitor.DataVisitorListResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter for past visitors: name, type, unit and host, check-out time and photo. Row taps are
 * passed to OnItemClickListener together with that row's response.
 */
public class HistoryVisitorAdapter extends RecyclerView.Adapter<HistoryVisitorViewHolder> {
    /**
     * The context that Glide loads are tied to, held for the adapter's lifetime.
     */
    private final Context contexts;
    private final List<DataVisitorListResponse> dataVisitorListResponseList;
    private final OnItemClickListener onItemClickListener;

    public HistoryVisitorAdapter(Context contexts, List<DataVisitorListResponse> dataVisitorListResponseList, OnItemClickListener onItemClickListener) {
        this.contexts = contexts;
        this.dataVisitorListResponseList = dataVisitorListResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public HistoryVisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryVisitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryVisitorViewHolder holder, int position) {
        final DataVisitorListResponse response = dataVisitorListResponseList.get(position);
        try {
            holder.tvNameVisitor.setText(response.getName());
            holder.tvStatus.setText(response.getType());
            // "building_management" rows show "BM" in place of the unit caption, as in the
            // upcoming list.
            holder.tvUnitAndName.setText(("building_management".equals(response.getDestination()) ? "BM" : response.getUnitCaption()) + "|" + response.getHost());
            // Only a read value of exactly "1" hides the unread marker; null or any other value
            // shows it.
            holder.viewRead.setVisibility("1".equals(response.getRead()) ? View.GONE : View.VISIBLE);

            String checkOut = response.getCheckOut();
            // Null, empty and the zero timestamp all mean there is no check-out, and show "-".
            if (checkOut == null || checkOut.equals("") || checkOut.equals("0000-00-00 00:00:00")) {
                holder.tvCheckOut.setText("-");
            } else {
                // Other values are reformatted by the shared helper from the yyyy-MM-dd HH:mm:ss
                // input pattern.
                holder.tvCheckOut.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", checkOut));
            }

            // Holders are recycled, so both image views get their visibility on every bind.
            boolean hasImage = response.getVisitorImage() != null && !response.getVisitorImage().equals("");
            holder.ivUser.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            holder.ivUserNull.setVisibility(hasImage ? View.GONE : View.VISIBLE);
            if (hasImage) {
                // The image value is appended to the host from the ixnotor.api system property, or
                // a fixed default when that is unset. If the load fails, ivUser shows
                // ic_image_empty.
                Glide.with(contexts)
                        .load(System.getProperty("ixnotor.api", "https://app.example/") + response.getVisitorImage())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.ivUser);
            }

            // The lambda captures this row's response, so rebinding a recycled holder replaces the
            // listener with one for the new item.
            holder.cardViewItem.setOnClickListener(view -> onItemClickListener.onItemClick(response));
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // The list is read by reference; the caller changes it and notifies the adapter.
        return dataVisitorListResponseList.size();
    }

    /**
     * Receives the full response of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(DataVisitorListResponse response);
    }
}
