/*
 * Lists attachment images in a RecyclerView. Each tile loads its image through Glide, either from
 * a local path or from a server path prefixed with the base URL held in the "ixnotor.api" system
 * property, which falls back to a default. An offline badge and a delete button are shown or
 * hidden according to the attachment's offline flag and the current connectivity. Tapping a tile
 * opens DisplayImageInquiryActivity on that image. Tapping delete only reports the attachment to
 * the OnItemClickListener supplied by the caller.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.DisplayImageInquiryActivity;
import co.ixnotor.ixnotor.viewholder.ItemImageViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.Attachment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ItemImageViewHolder> {

    /**
     * Used for the Glide loads, the loading spinner, the connectivity helper and for starting the
     * image viewer.
     */
    private final Context contexts;
    private final List<Attachment> attachmentList;
    private final OnItemClickListener onItemClickListener;
    /**
     * Built once from the context in the constructor; its checkInternet result decides on each
     * bind whether the delete button appears.
     */
    private final IxnotorFunction ixnotorFunction;

    public ImageAdapter(Context contexts, List<Attachment> attachmentList,
                        OnItemClickListener onItemClickListener) {
        this.contexts = contexts;
        this.attachmentList = attachmentList;
        this.onItemClickListener = onItemClickListener;
        this.ixnotorFunction = new IxnotorFunction(contexts);
    }

    @Override
    public ItemImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        return new ItemImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemImageViewHolder holder, int position) {
        Attachment attachment = this.attachmentList.get(position);
        try {

            // Built on every bind, but only the online branch uses it as a placeholder.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // The caption icon appears only for a non-null, non-empty note. Both branches set the
            // visibility because a recycled holder would otherwise keep the previous item's state.
            if(attachment.getNote()!=null && !attachment.getNote().equals("")){
                holder.ivCaption.setVisibility(View.VISIBLE);
            }else{
                holder.ivCaption.setVisibility(View.GONE);
            }

            // An offline attachment can't be deleted from here, so the delete icon is hidden and
            // the offline label shown.
            if (attachment.isOffline()) {
                holder.ivDelete.setVisibility(View.GONE);
                holder.tvOffline.setVisibility(View.VISIBLE);
                // Uploaded files are server-relative, others are local paths
                String location = attachment.getAttachmentLink();
                // Example: a link containing "uploads" is loaded from the base URL followed by
                // that link, while a link without "uploads" is loaded exactly as stored.
                if(location.contains("uploads")){
                    location = System.getProperty("ixnotor.api", "https://files.example/")+location;
                }

                // A static empty-image drawable serves as both placeholder and error image.
                // Skipping the memory cache makes every bind read from the disk cache or the
                // source again.
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(contexts)
                        .load(location)
                        .apply(requestOptions.placeholder(R.drawable.ic_image_empty)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .skipMemoryCache(true)
                        .into(holder.ivImage);
            } else {
                // The delete button is shown only when connectivity is reported. The offline label
                // is hidden in both cases because the attachment itself is not offline.
                if (ixnotorFunction.checkInternet()) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    holder.tvOffline.setVisibility(View.GONE);
                } else {
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.tvOffline.setVisibility(View.GONE);
                }
                RequestOptions requestOptions = new RequestOptions();
                // Unlike the offline branch, an online attachment's link always gets the base URL
                // prefix, with no "uploads" check.
                Glide.with(contexts)
                        .load(System.getProperty("ixnotor.api", "https://files.example/")+attachment.getAttachmentLink())
                        .apply(requestOptions.placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .skipMemoryCache(true)
                        .into(holder.ivImage);

            }

            // The location is worked out again at tap time with the same "uploads" rule as the
            // offline branch. It is passed as "imagePath", together with "maintenance" as the
            // "newImage" extra.
            holder.cardItem.setOnClickListener(v -> {

                String location = attachment.getAttachmentLink();
                if(location.contains("uploads")){
                    location = System.getProperty("ixnotor.api", "https://files.example/")+location;
                }
                try {

                    Intent intent = new Intent(contexts, DisplayImageInquiryActivity.class);
                    intent.putExtra("imagePath", location);
                    intent.putExtra("newImage", "maintenance");
                    contexts.startActivity(intent);

                }catch (Exception e){
                    // If starting the viewer throws, the list is redrawn and the error logged.
                    notifyDataSetChanged();
                    IxnotorLog.printStackTrace(e);
                }


            });

            holder.ivDelete.setOnClickListener(v -> {
                try{
                    // The adapter never edits its own list on delete, so the listener's owner must
                    // remove the item and notify the adapter.
                    onItemClickListener.onItemClick(attachment);
                }catch (Exception e){
                    notifyDataSetChanged();
                    IxnotorLog.printStackTrace(e);
                }

            });
        } catch (Exception e) {
            // Any failure while binding is logged, leaving the holder bound only as far as it got.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, since the constructor stores that reference rather
        // than a copy.
        return attachmentList.size();
    }

    /**
     * Callback for delete taps; it receives the Attachment of the tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClick(Attachment attachment);
    }
}
