/*
 * Caches the views of one upcoming visitor row: name, status, unit and name, check-in text, photo,
 * card and read marker. They are found once per inflated row. Since holders are reused across
 * items, the adapter must reset every field it changes on each bind.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpComingViewHolder extends RecyclerView.ViewHolder {

    public TextView tvNameVisitor, tvStatus, tvUnitAndName, tvCheckIn;
    public CircleImageView ivUser;
    public CardView cardViewItem;
    public View viewRead;

    public UpComingViewHolder(@NonNull View itemView) {
        super(itemView);
        tvNameVisitor = itemView.findViewById(R.id.tv_name_visitor);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvUnitAndName = itemView.findViewById(R.id.tv_unit_and_name);
        tvCheckIn = itemView.findViewById(R.id.tv_check_in);
        ivUser = itemView.findViewById(R.id.iv_user);
        cardViewItem = itemView.findViewById(R.id.card_item);
        viewRead = itemView.findViewById(R.id.view_read);
    }
}
