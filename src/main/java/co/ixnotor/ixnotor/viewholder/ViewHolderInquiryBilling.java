package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Read-only billing row: quantity, item name, unit price and subtotal. The adapter fills it.
 */
public class ViewHolderInquiryBilling extends RecyclerView.ViewHolder {

    public TextView tvQty, tvBillingName, tvPriceItem, tvTotalPrice;

    public ViewHolderInquiryBilling(View itemView) {
        super(itemView);
        tvQty = itemView.findViewById(R.id.tv_qty);
        tvBillingName = itemView.findViewById(R.id.tv_billing_name);
        tvPriceItem = itemView.findViewById(R.id.tv_price_item);
        tvTotalPrice = itemView.findViewById(R.id.tv_total_price);
    }
}
