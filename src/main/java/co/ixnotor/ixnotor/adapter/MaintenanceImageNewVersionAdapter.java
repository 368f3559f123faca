/*
 * Shows up to four thumbnails of a maintenance work order's attachments in item_image_inquiry
 * tiles, the fourth also carrying a "+N" count of images from there on. onBindViewHolder picks the
 * image source from the attachment's offline flag and file name, loads it with Glide, and sets a
 * click that opens DisplayImageInquiryActivity with a path chosen by the same rule. Remote names
 * are prefixed with the base from the "ixnotor.api" system property, or its fallback default when
 * the property is unset.
 */
package co.ixnotor.ixnotor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.viewholder.ItemInquiryImageViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenanceattachment.DataMaintenanceDetailAttachmentResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MaintenanceImageNewVersionAdapter extends RecyclerView.Adapter<ItemInquiryImageViewHolder> {

    final private List<DataMaintenanceDetailAttachmentResponse> attachmentList;
    private final Context contexts;
    private final String idMaintenance;
    private final String woNumber;

    public MaintenanceImageNewVersionAdapter(Context contexts, List<DataMaintenanceDetailAttachmentResponse> attachmentList, String idMaintenance, String woNumber) {
        this.contexts = contexts;
        this.attachmentList = attachmentList;
        this.idMaintenance = idMaintenance;
        this.woNumber = woNumber;
    }

    @NonNull
    @Override
    public ItemInquiryImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_inquiry, parent, false);
        return new ItemInquiryImageViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemInquiryImageViewHolder holder, int position) {
        try {
            DataMaintenanceDetailAttachmentResponse dataMaintenanceDetailAttachmentResponse = attachmentList.get(position);
            // getItemCount caps positions at 0 to 3, so no further branch is reached. The count on
            // position 3 includes that tile itself: 7 attachments show "+4", exactly 4 show "+1".
            if (position < 3) {
                holder.tvSize.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.VISIBLE);
            } else if (position == 3) {
                int sizeExcess = attachmentList.size() - 3;
                holder.tvSize.setText("+" + sizeExcess);
                holder.tvSize.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.VISIBLE);
            }

            // Offline attachments show the offline mark; names containing "asset-wo" get the base
            // prefixed, all others are loaded as stored.
            if (dataMaintenanceDetailAttachmentResponse.isOffline()) {
                holder.tvOffline.setVisibility(View.VISIBLE);
                String fileName;
                if (dataMaintenanceDetailAttachmentResponse.getFileName().contains("asset-wo")) {
                    fileName = System.getProperty("ixnotor.api", "https://files.example/") + dataMaintenanceDetailAttachmentResponse.getFileName();
                } else {
                    fileName = dataMaintenanceDetailAttachmentResponse.getFileName();
                }

                // The memory cache is skipped and disk caching left to Glide's automatic choice,
                // so a rebind reads from the disk cache or the source again.
                Glide.with(contexts).load(fileName)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_image_empty)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                        )
                        .into(holder.ivImage);
            } else {
                holder.tvOffline.setVisibility(View.GONE);
                // Online images show a spinner while loading; start() is needed for it to animate,
                // and stroke 5 and radius 30 are in pixels.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(contexts).load(System.getProperty("ixnotor.api", "https://files.example/") + dataMaintenanceDetailAttachmentResponse.getFileName())
                        .apply(new RequestOptions()
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                        )
                        .into(holder.ivImage);
            }

            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(contexts, DisplayImageInquiryActivity.class);
                // Same choice as the load above: only an offline name without "asset-wo" is passed
                // unchanged, every other case gets the base prefixed.
                intent.putExtra("imagePath", dataMaintenanceDetailAttachmentResponse.isOffline() && !dataMaintenanceDetailAttachmentResponse.getFileName().contains("asset-wo")
                        ? dataMaintenanceDetailAttachmentResponse.getFileName()
                        : System.getProperty("ixnotor.api", "https://files.example/") + dataMaintenanceDetailAttachmentResponse.getFileName());
                intent.putExtra("newImage", "maintenance");
                contexts.startActivity(intent);
            });

        } catch (Exception e) {
            // A failure, such as a null file name, is logged and the tile keeps whatever the
            // recycled view already showed.
            IxnotorLog.printStackTrace(e);
        }
    }

    // At most four tiles; the fourth shows how many more images there are.
    @Override
    public int getItemCount() {
        // Example: 2 attachments give 2 tiles, 3 give 3, and 10 give 4.
        if (attachmentList.size() > 3) {
            return 4;
        } else {
            return attachmentList.size();
        }
    }
}
