/*
 * Looks up the views of one visitor history row once, when the row is inflated: name, status, unit
 * and name, check-out text, a circular photo, a second plain image view, the card and a read
 * marker. The adapter fills these fields. Because holders are recycled, the adapter must set every
 * field it changes again for each item.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryVisitorViewHolder extends RecyclerView.ViewHolder {

    public TextView tvNameVisitor, tvStatus, tvUnitAndName, tvCheckOut;
    public CircleImageView ivUser;
    public ImageView ivUserNull;
    public CardView cardViewItem;
    public View viewRead;

    public HistoryVisitorViewHolder(@NonNull View itemView) {
        super(itemView);
        tvNameVisitor = itemView.findViewById(R.id.tv_name_visitor);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvUnitAndName = itemView.findViewById(R.id.tv_unit_and_name);
        tvCheckOut = itemView.findViewById(R.id.tv_check_out);
        ivUser = itemView.findViewById(R.id.iv_user);
        ivUserNull = itemView.findViewById(R.id.iv_user_null);
        cardViewItem = itemView.findViewById(R.id.card_item);
        viewRead = itemView.findViewById(R.id.view_read);
    }
}
