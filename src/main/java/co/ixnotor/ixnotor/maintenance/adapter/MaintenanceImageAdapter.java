/*
 * Shows the attachment images of one maintenance record in a RecyclerView, one card per entry of
 * the list passed to the constructor. Each bind chooses an image source: offline entries whose
 * file name lacks "asset-wo" load as a local path, and every other entry loads from the base URL
 * in the "ixnotor.api" system property plus the file name. The delete icon appears only for
 * entries that are not offline, when the device is online and the stored detail for idMaintenance
 * is neither "completed" nor "cancelled". Tapping a card opens DisplayImageInquiryActivity on the
 * same source. Tapping delete hands the entry to the OnItemClickListener.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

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
import co.ixnotor.ixnotor.viewholder.ItemImageViewHolder;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenanceattachment.DataMaintenanceDetailAttachmentResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MaintenanceImageAdapter extends RecyclerView.Adapter<ItemImageViewHolder> {

    private final Context contexts;
    private String idMaintenance;
    /**
     * Same list object the caller passed in, not a copy, so additions or removals made by the
     * caller show up here once the adapter is notified.
     */
    private final List<DataMaintenanceDetailAttachmentResponse> dataMaintenanceDetailAttachmentResponseList;
    private final OnItemClickListener onItemClickListener;

    private final IxnotorFunction ixnotorFunction;
    private final IxnotorPreference ixnotorPreference;

    public MaintenanceImageAdapter(
            Context contexts, String idMaintenance, List<DataMaintenanceDetailAttachmentResponse> dataMaintenanceDetailAttachmentResponseList,
            OnItemClickListener onItemClickListener) {
        this.contexts = contexts;
        this.idMaintenance = idMaintenance;
        this.dataMaintenanceDetailAttachmentResponseList = dataMaintenanceDetailAttachmentResponseList;
        this.onItemClickListener = onItemClickListener;

        // Built once per adapter, and every bind reuses them.
        this.ixnotorFunction = new IxnotorFunction(contexts);
        this.ixnotorPreference = new IxnotorPreference(contexts);
    }

    @NonNull
    @Override
    public ItemImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_image, parent, false);

        return new ItemImageViewHolder(view);
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ItemImageViewHolder holder, int position) {

        // Any exception from here on, such as a null file name or a missing stored detail, lands
        // in the outer catch, and the rest of this bind is skipped, including the click listeners.
        DataMaintenanceDetailAttachmentResponse dataMaintenanceDetailAttachmentResponse = dataMaintenanceDetailAttachmentResponseList.get(position);

        try {
            // Built on every bind, but only the online branch uses it as a placeholder. Offline
            // entries show ic_image_empty while loading.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // An empty note counts as no note, so the caption icon shows only for non-empty text.
            if (dataMaintenanceDetailAttachmentResponse.getNote() != null && !dataMaintenanceDetailAttachmentResponse.getNote().equals("")) {
                holder.ivCaption.setVisibility(View.VISIBLE);
            } else {
                holder.ivCaption.setVisibility(View.GONE);
            }

            if (dataMaintenanceDetailAttachmentResponse.isOffline()) {
                holder.ivDelete.setVisibility(View.GONE);
                holder.tvOffline.setVisibility(View.VISIBLE);

                String getImage;

                // Uploaded assets are served remotely; anything else is a local file path
                if (dataMaintenanceDetailAttachmentResponse.getFileName().contains("asset-wo")) {
                    getImage = System.getProperty("ixnotor.api", "https://media.example/") + dataMaintenanceDetailAttachmentResponse.getFileName();
                } else {
                    getImage = dataMaintenanceDetailAttachmentResponse.getFileName();
                }

                // skipMemoryCache(true) means each rebind fetches again from the disk cache or the
                // source, not from memory.
                Glide.with(contexts)
                        .load(getImage)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_image_empty)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true))
                        .into(holder.ivImage);

            } else {

                if (ixnotorFunction.checkInternet()) {
                    // The status is read from stored preferences, not from the entry. The
                    // comparison is case-sensitive, so only exactly "completed" or "cancelled"
                    // hides the delete icon.
                    if (!ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getStatus().equals("completed") &&
                            !ixnotorPreference.getMaintenanceDetail(idMaintenance).getDataMaintenanceDetailResponse().getStatus().equals("cancelled")) {
                        holder.ivDelete.setVisibility(View.VISIBLE);
                        holder.tvOffline.setVisibility(View.GONE);
                    } else {
                        holder.ivDelete.setVisibility(View.GONE);
                        holder.tvOffline.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.tvOffline.setVisibility(View.GONE);
                }

                // Online entries always get the base URL prefix, whatever their file name
                // contains.
                Glide.with(contexts)
                        .load(System.getProperty("ixnotor.api", "https://media.example/") + dataMaintenanceDetailAttachmentResponse.getFileName())
                        .apply(new RequestOptions()
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true))
                        .into(holder.ivImage);

            }

            // The viewer gets the same source the image was loaded from. "maintenance" tags
            // where the image came from.
            holder.cardItem.setOnClickListener(view -> {

                try {
                    Intent intent = new Intent(contexts, DisplayImageInquiryActivity.class);
                    // Same test as the bind branches. For example, an offline "/sdcard/a.jpg" is
                    // passed as is, and an online "a.jpg" becomes the base URL plus "a.jpg".
                    String imagePath = dataMaintenanceDetailAttachmentResponse.isOffline() && !dataMaintenanceDetailAttachmentResponse.getFileName().contains("asset-wo")
                            ? dataMaintenanceDetailAttachmentResponse.getFileName()
                            : System.getProperty("ixnotor.api", "https://media.example/") + dataMaintenanceDetailAttachmentResponse.getFileName();
                    intent.putExtra("imagePath", imagePath);
                    intent.putExtra("newImage", "maintenance");
                    contexts.startActivity(intent);
                } catch (Exception e) {
                    // On failure, every row is rebound so its views match the list again.
                    notifyDataSetChanged();
                    IxnotorLog.printStackTrace(e);
                }

            });

            holder.ivDelete.setOnClickListener(view -> {
                try {
                    // The adapter does not remove the entry itself. The listener gets the entry
                    // and must update the list and notify the adapter.
                    onItemClickListener.onItemClick(dataMaintenanceDetailAttachmentResponse);
                } catch (Exception e) {
                    notifyDataSetChanged();
                    IxnotorLog.printStackTrace(e);
                }
            });

        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(DataMaintenanceDetailAttachmentResponse dataMaintenanceDetailAttachmentResponse);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // The size is read before clear(), because afterwards it would be 0 and
        // notifyItemRangeRemoved would report nothing removed.
        final int size = dataMaintenanceDetailAttachmentResponseList.size();
        dataMaintenanceDetailAttachmentResponseList.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so the count tracks any change the caller makes to
        // it.
        return dataMaintenanceDetailAttachmentResponseList.size();
    }
}
