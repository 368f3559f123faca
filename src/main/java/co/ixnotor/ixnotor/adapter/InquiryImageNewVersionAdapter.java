/*
 * Shows an inquiry's attachments as a preview strip of at most four image tiles. The fourth tile
 * carries a "+N" count of the attachments from that tile onward. Offline attachments load from a
 * local path or from a base-URL-prefixed server path; online ones always load from the server.
 * Tapping a plain tile opens that image in DisplayImageInquiryActivity. Tapping the counted tile
 * opens EditAttachmentActivity for the whole inquiry, identified by the id, type and work-order
 * values given to the constructor.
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
import co.ixnotor.ixnotor.activity.EditAttachmentActivity;
import co.ixnotor.ixnotor.viewholder.ItemInquiryImageViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.Attachment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InquiryImageNewVersionAdapter extends RecyclerView.Adapter<ItemInquiryImageViewHolder> {

    private final Context contexts;
    /**
     * Together with inquiryType and woNumber, passed only to EditAttachmentActivity when the
     * counted tile is tapped.
     */
    private final String inquiryId;
    private final String inquiryType;
    private final String woNumber;
    private final List<Attachment> attachmentList;

    public InquiryImageNewVersionAdapter(Context contexts, String inquiryId, String inquiryType, String woNumber, List<Attachment> attachmentList) {
        this.contexts = contexts;
        this.inquiryId = inquiryId;
        this.inquiryType = inquiryType;
        this.woNumber = woNumber;
        this.attachmentList = attachmentList;
    }

    @Override
    public ItemInquiryImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_inquiry, parent, false);
        return new ItemInquiryImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemInquiryImageViewHolder holder, int position) {
        try {
            Attachment attachment = this.attachmentList.get(position);

            // The fourth tile shows how many more images there are
            if (position<3){
                // Hiding the count on the first three tiles matters beyond looks: the click
                // handler uses its visibility to choose which screen to open, and a recycled
                // holder may still show it.
                holder.tvSize.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.VISIBLE);
            }else if (position == 3){
                // Example: 7 attachments give 4 tiles, and position 3 shows "+4", counting the
                // image drawn on that tile plus the three never bound. With exactly 4 attachments
                // the label is "+1".
                int countMore = attachmentList.size()-3;
                holder.tvSize.setText("+"+countMore);
                holder.tvSize.setVisibility(View.VISIBLE);
                holder.ivImage.setVisibility(View.VISIBLE);
            }

            // An offline attachment shows the offline label and resolves its location with the
            // same "uploads" prefix rule as ImageAdapter.
            if (attachment.isOffline()) {
                holder.tvOffline.setVisibility(View.VISIBLE);
                String location = attachment.getAttachmentLink();
                if (location.contains("uploads")) {
                    location = System.getProperty("ixnotor.api", "https://files.example/") + location;
                }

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
                // The label is hidden explicitly so a recycled offline tile doesn't keep it.
                holder.tvOffline.setVisibility(View.GONE);

                // The spinner is only needed here, as the placeholder while the server image
                // loads.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(contexts);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();

                RequestOptions requestOptions = new RequestOptions();
                Glide.with(contexts)
                        .load(System.getProperty("ixnotor.api", "https://files.example/") + attachment.getAttachmentLink())
                        .apply(requestOptions.placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_image_empty)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .skipMemoryCache(true)
                        .into(holder.ivImage);
            }

            holder.cardItem.setOnClickListener(v -> {
                // The location is resolved again at tap time with the same "uploads" rule; it is
                // used only when the plain viewer opens.
                String location = attachment.getAttachmentLink();
                if (location.contains("uploads")) {
                    location = System.getProperty("ixnotor.api", "https://files.example/") + location;
                }
                // The choice depends on the count label's visibility as set by this bind, so only
                // the position-3 tile opens the editor.
                if(holder.tvSize.getVisibility() == View.VISIBLE){
                    Intent intent = new Intent(contexts, EditAttachmentActivity.class);
                    intent.putExtra("inquiryId", inquiryId);
                    intent.putExtra("inquiryType", inquiryType);
                    intent.putExtra("woNumber", woNumber);
                    contexts.startActivity(intent);
                }else{
                    Intent intent = new Intent(contexts, DisplayImageInquiryActivity.class);
                    intent.putExtra("imagePath", location);
                    // The viewer gets "-" as its "newImage" extra here, while ImageAdapter sends
                    // "maintenance" under the same key.
                    intent.putExtra("newImage", "-");
                    contexts.startActivity(intent);
                }



            });

        } catch (Exception e) {
            // A failure anywhere in binding is logged and the tile is left as far as it got.
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at four tiles once there are more than three attachments: 2 give 2 tiles,
        // 4 give 4, and 10 give 4. Positions from 4 up are never bound.
        if(attachmentList.size()>3){
            return 4;
        }else{
            return attachmentList.size();
        }
    }
}
