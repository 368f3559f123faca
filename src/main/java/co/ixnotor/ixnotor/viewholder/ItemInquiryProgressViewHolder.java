/*
 * Looks up the four views of one timeline row once, when the row view is created, so that binding
 * a recycled row reuses them instead of searching the layout again.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Timeline row of a progress list: indicator circle, time, user and message.
 */
public class ItemInquiryProgressViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivIndicator;
    public TextView tvTime, tvUser, tvMessage;

    public ItemInquiryProgressViewHolder(View itemView) {
        super(itemView);
        // An id missing from the inflated layout gives null here, not an error.
        ivIndicator = itemView.findViewById(R.id.iv_indicator);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvUser = itemView.findViewById(R.id.tv_user);
        tvMessage = itemView.findViewById(R.id.tv_message);
    }
}
