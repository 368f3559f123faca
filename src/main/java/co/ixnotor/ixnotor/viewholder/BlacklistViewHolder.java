/*
 * Caches the child views of one blacklist row so an adapter can fill them without repeated
 * lookups. The constructor runs once per inflated row, and the same holder is then reused for
 * other items as the list scrolls.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlacklistViewHolder extends RecyclerView.ViewHolder {

    public TextView tvNameVisitor, tvReason;
    public CircleImageView ivUser;
    public CardView cardViewItem;
    public View viewRead;

    public BlacklistViewHolder(@NonNull View itemView) {
        super(itemView);
        tvNameVisitor = itemView.findViewById(R.id.tv_name_visitor);
        tvReason = itemView.findViewById(R.id.tv_reason);
        ivUser = itemView.findViewById(R.id.iv_user);
        cardViewItem = itemView.findViewById(R.id.card_item);
        viewRead = itemView.findViewById(R.id.view_read);
    }
}
