package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.BlacklistViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.visitor.DataVisitorListResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter for blacklisted visitors: name, reason, photo and unread marker. Row taps are passed to
 * OnItemClickListener together with that row's response.
 */
public class BlackListAdapter extends RecyclerView.Adapter<BlacklistViewHolder> {
    private final Context contexts;
    private final List<DataVisitorListResponse> dataVisitorListResponseList;
    private final OnItemClickListener onItemClickListener;

    public BlackListAdapter(Context contexts, List<DataVisitorListResponse> dataVisitorListResponseList, OnItemClickListener onItemClickListener) {
        this.contexts = contexts;
        this.dataVisitorListResponseList = dataVisitorListResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BlacklistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlacklistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_blacklist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlacklistViewHolder holder, int position) {
        final DataVisitorListResponse response = dataVisitorListResponseList.get(position);
        try {
            holder.tvNameVisitor.setText(response.getName());
            holder.tvReason.setText(response.getBlacklistReason() == null || response.getBlacklistReason().equals("") ? "-" : response.getBlacklistReason());
            // As in the upcoming list, only a read value of exactly "1" hides the unread marker.
            holder.viewRead.setVisibility("1".equals(response.getRead()) ? View.GONE : View.VISIBLE);

            // The image value is a path under the visitor image host, as in UpComingAdapter.
            if (response.getVisitorImage() != null && !response.getVisitorImage().equals("")) {
                Glide.with(contexts)
                        .load(System.getProperty("ixnotor.api", "https://app.example/") + response.getVisitorImage())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.ivUser);
            } else {
                Glide.with(contexts).clear(holder.ivUser);
                holder.ivUser.setImageResource(R.drawable.ic_image_empty);
            }

            holder.cardViewItem.setOnClickListener(view -> onItemClickListener.onItemClick(response));
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataVisitorListResponseList.size();
    }

    /**
     * Receives the full response of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(DataVisitorListResponse response);
    }
}
