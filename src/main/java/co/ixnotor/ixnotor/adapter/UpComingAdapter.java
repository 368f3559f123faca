/*
 * Binds visitor records into cards showing name, type, destination and host, check-in time, an
 * unread marker and a photo. Unlike the other adapters, a tap does not start an activity; it hands
 * the row's response to the OnItemClickListener supplied by the owner. Photos are loaded with
 * Glide from a base address plus the record's relative image path, and rows without a path are
 * reset to a fixed empty icon.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.UpComingViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.visitor.DataVisitorListResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UpComingAdapter extends RecyclerView.Adapter<UpComingViewHolder> {
    private final Context contexts;
    private final List<DataVisitorListResponse> dataVisitorListResponseList;
    /**
     * Called on every card tap with no null check, so the owner must supply a listener.
     */
    private final OnItemClickListener onItemClickListener;

    public UpComingAdapter(Context contexts, List<DataVisitorListResponse> dataVisitorListResponseList, OnItemClickListener onItemClickListener) {
        this.contexts = contexts;
        this.dataVisitorListResponseList = dataVisitorListResponseList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public UpComingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_visitor_up_coming, parent, false);
        return new UpComingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpComingViewHolder holder, int position) {
        // The lookup is outside the try, so an out-of-range position throws instead of being
        // logged.
        final DataVisitorListResponse response = dataVisitorListResponseList.get(position);
        try {
            holder.tvNameVisitor.setText(response.getName());
            holder.tvStatus.setText(response.getType());
            // The destination "building_management" shows as "BM|<host>"; any other destination
            // uses the unit caption, as in "<unit>|<host>".
            if (response.getDestination().equals("building_management")) {
                holder.tvUnitAndName.setText("BM" + "|" + response.getHost());
            } else {
                holder.tvUnitAndName.setText(response.getUnitCaption() + "|" + response.getHost());
            }

            // Only the exact string "1" hides the unread marker; every other value shows it, "0"
            // included.
            if (response.getRead().equals("1")) {
                holder.viewRead.setVisibility(View.GONE);
            } else {
                holder.viewRead.setVisibility(View.VISIBLE);
            }

            // Null, an empty string and the all-zero timestamp all mean there is no check-in yet,
            // and the cell shows "-".
            if (response.getCheckIn() == null || response.getCheckIn().equals("0000-00-00 00:00:00") || response.getCheckIn().equals("")) {
                holder.tvCheckIn.setText("-");
            } else {
                // The pattern yyyy-MM-dd HH:mm:ss is passed to the helper together with the raw
                // check-in value.
                holder.tvCheckIn.setText(IxnotorFunction.changeVisitorFormatDate("yyyy-MM-dd HH:mm:ss", response.getCheckIn()));
            }

            if (response.getVisitorImage() != null && !response.getVisitorImage().equals("")) {
                // A new spinning placeholder is built for each load, sized by the stroke width and
                // radius set here.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                // The URL is the ixnotor.api system property, or its fallback default, followed by
                // the relative image path. The memory cache is skipped while the disk cache stays
                // automatic, so each rebind reads from disk or the network. A failed load shows
                // the empty-image drawable.
                Glide.with(contexts)
                        .load(System.getProperty("ixnotor.api", "https://app.example/") + response.getVisitorImage())
                        .apply(new RequestOptions()
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true))
                        .into(holder.ivUser);
            } else {
                // Clearing cancels any load still aimed at this reused view, so an image from an
                // earlier row cannot arrive later and replace the empty icon.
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
     * Lets the owner decide what a tap on a visitor card does.
     */
    public interface OnItemClickListener {
        void onItemClick(DataVisitorListResponse response);
    }
}
