/*
 * Binds update notifications into rows showing a message, a relative time, a read indicator and an
 * image. A tap opens the inquiry detail screen for the notification's request. Unlike the visitor
 * adapter, every row requests its image and there is no try block, so an exception during binding
 * propagates.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailNewVersionActivity;
import co.ixnotor.ixnotor.viewholder.UpdateViewHolder;
import co.ixnotor.cloud.response.update.DetailUpdateResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UpdateNotificationAdapter extends RecyclerView.Adapter<UpdateViewHolder> {
    private final List<DetailUpdateResponse> detailUpdateResponseList;
    private final Context contexts;

    public UpdateNotificationAdapter(Context contexts, List<DetailUpdateResponse> detailUpdateResponseList) {
        this.detailUpdateResponseList = detailUpdateResponseList;
        this.contexts = contexts;
    }

    @Override
    public UpdateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_update_notification, parent, false);
        return new UpdateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpdateViewHolder holder, int position) {
        // No guard surrounds this bind, so an out-of-range position or an exception from a view
        // call reaches RecyclerView.
        final DetailUpdateResponse response = detailUpdateResponseList.get(position);
        holder.tvTitle.setText(response.getMessage());
        holder.tvDate.setText(response.getDiffHour());
        // ivRead is shown when the notification is read and hidden when it is not.
        if (response.isRead()) {
            holder.ivRead.setVisibility(View.VISIBLE);
        } else {
            holder.ivRead.setVisibility(View.GONE);
        }

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // The image is requested for every row without checking the path, and the empty-image
        // drawable covers a failed load. The disk cache is off here but the memory cache is used,
        // which is the opposite of the visitor list's settings.
        Glide.with(contexts)
                .load(System.getProperty("ixnotor.api", "https://app.example/") + response.getNotifImage())
                .apply(new RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_image_empty)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .into(holder.ivImage);

        // The request id, work-order number and request type travel as extras, and formPage UPDATE
        // marks where the screen was opened from.
        holder.relativeUpdate.setOnClickListener(view -> {
            Intent intent = new Intent(contexts, InquiryDetailNewVersionActivity.class);
            intent.putExtra("inquiryId", response.getRequestId());
            intent.putExtra("woNumber", response.getWoNumber());
            intent.putExtra("inquiryType", response.getRequestTypeId());
            intent.putExtra("formPage", "UPDATE");
            contexts.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return detailUpdateResponseList.size();
    }
}
