package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Row of the inquiry progress notes (item_notes): author, time, message, the offline mark and the
 * card the adapter colours for the user's own notes.
 */
public class ItemInquiryNotesViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvUser, tvTime, tvMessage;
    public ImageView ivOffline;

    public ItemInquiryNotesViewHolder(@NonNull View itemView) {
        super(itemView);
        cardItem = itemView.findViewById(R.id.card_item);
        tvUser = itemView.findViewById(R.id.tv_user);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvMessage = itemView.findViewById(R.id.tv_message);
        ivOffline = itemView.findViewById(R.id.iv_offline);
    }
}
