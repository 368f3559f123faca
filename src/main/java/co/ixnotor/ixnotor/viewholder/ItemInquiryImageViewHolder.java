/*
 * Keeps the views of one inquiry image tile: the picture, a size label, an offline label and its
 * card. They are found once when the row is inflated, then filled by the adapter for each bound
 * position.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

public class ItemInquiryImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivImage;
    public CardView cardItem;
    public TextView tvOffline, tvSize;

    public ItemInquiryImageViewHolder(@NonNull View itemView) {
        super(itemView);
        cardItem = itemView.findViewById(R.id.card_item);
        ivImage = itemView.findViewById(R.id.iv_image);
        tvSize = itemView.findViewById(R.id.tv_size);
        tvOffline = itemView.findViewById(R.id.tv_offline);
    }
}
