/*
 * Shows each ContentResponse as an item_progress row with its time, full name and note, plus a
 * circular indicator drawable. The indicator is active for row 0 only when the adapter was built
 * with position set to true; in every other case each row gets the inactive drawable. Notes
 * containing a '<' are rendered as HTML, and other notes as plain text. Any exception while
 * binding a row is logged and swallowed, so a bad entry never crashes the list.
 */
package co.ixnotor.ixnotor.packageManagement.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ItemInquiryProgressViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.packageDetail.ContentResponse;

import java.util.List;

public class ChildLogPackageManagementAdapter  extends RecyclerView.Adapter<ItemInquiryProgressViewHolder> {
    /**
     * The list is held by reference and never copied, so changes the caller makes to it show up
     * after the next notify call.
     */
    private final List<ContentResponse> contentResponseList;
    /**
     * When true, row 0 is highlighted as the current entry; the constructor's position argument
     * sets it.
     */
    private boolean topPosition = false;
    private final Context contexts;
    /**
     * The context is kept only to look up the indicator drawables during binding.
     */
    public ChildLogPackageManagementAdapter(Context context, boolean position, List<ContentResponse> contentResponseList) {
        this.contentResponseList = contentResponseList;
        this.topPosition = position;
        this.contexts = context;
    }

    @NonNull
    @Override
    public ItemInquiryProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_progress, parent, false);
        return new ItemInquiryProgressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemInquiryProgressViewHolder holder, final int position) {
        // A failure partway through, such as a null note, leaves the views set earlier with new
        // values and the later views with whatever the recycled holder showed before.
        try {
            ContentResponse contentResponse = contentResponseList.get(position);
            // Example with three rows: if topPosition is true, row 0 is active and rows 1 and 2
            // are inactive; if it is false, all three are inactive.
            if (topPosition) {
                if (position == 0) {
                    holder.ivIndicator.setBackground(contexts.getResources().getDrawable(R.drawable.design_circle_active));
                } else {
                    holder.ivIndicator.setBackground(contexts.getResources().getDrawable(R.drawable.design_circle_deactive));
                }
            } else {
                holder.ivIndicator.setBackground(contexts.getResources().getDrawable(R.drawable.design_circle_deactive));
            }

            holder.tvTime.setText(contentResponse.getTime());
            holder.tvUser.setText(contentResponse.getFullName());
            // A plain note like "Received" is set as is, while "<b>Received</b>" is parsed so the
            // tags render as formatting instead of literal text.
            if (contentResponse.getNote().contains("<")) {
                holder.tvMessage.setText(Html.fromHtml(contentResponse.getNote()));
            } else {
                holder.tvMessage.setText(contentResponse.getNote());
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, and nothing is bound.
        return contentResponseList.size();
    }


}
