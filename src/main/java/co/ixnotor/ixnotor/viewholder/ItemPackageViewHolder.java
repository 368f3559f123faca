/*
 * Holds the card and the text views of one package row: title, package number, schedule, unit and
 * tenant. They are found once when the row is inflated and refilled by the adapter for each item
 * as rows are recycled.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

public class ItemPackageViewHolder extends RecyclerView.ViewHolder {

    public CardView cardItem;
    public TextView tvTitle, tvPackageNo, tvSchedule, tvUnit, tvTenant;

    public ItemPackageViewHolder(@NonNull View itemView) {
        super(itemView);
        cardItem = itemView.findViewById(R.id.card_item);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPackageNo = itemView.findViewById(R.id.tv_package_no);
        tvSchedule = itemView.findViewById(R.id.tv_schedule);
        tvUnit = itemView.findViewById(R.id.tv_unit);
        tvTenant = itemView.findViewById(R.id.tv_tenant);
    }
}
