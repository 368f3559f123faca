/*
 * Holds the views of one image tile: the picture, the sync, caption and delete icons, an offline
 * label and the enclosing card. All lookups happen in the constructor, so the adapter only reads
 * these public fields when it binds each position.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

public class ItemImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivSync, ivImage, ivCaption, ivDelete;
    public CardView cardItem;
    public TextView tvOffline;

    public ItemImageViewHolder(@NonNull View itemView) {
        super(itemView);
        ivSync = itemView.findViewById(R.id.iv_sync);
        ivCaption = itemView.findViewById(R.id.iv_caption);
        cardItem = itemView.findViewById(R.id.card_item);
        cardItem = itemView.findViewById(R.id.card_item);
        ivImage = itemView.findViewById(R.id.iv_image);
        ivDelete = itemView.findViewById(R.id.iv_delete);
        tvOffline = itemView.findViewById(R.id.tv_offline);
    }
}
