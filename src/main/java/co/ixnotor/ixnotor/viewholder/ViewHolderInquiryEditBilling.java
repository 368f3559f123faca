/*
 * Binds one editable billing row with an item name, unit price, quantity, line total, and minus
 * and plus buttons. One bind takes an inquiry price item. The other takes a maintenance spare part
 * and hides both prices unless the stored profile's permissions allow editing prices. Both pass
 * the item, together with the quantity and total views, to the adapter's callbacks, so those
 * callbacks update this row's text directly.
 */
package co.ixnotor.ixnotor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.ChooseEditBillingAdapter;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseMaintenanceEditSparepartAdapter;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.cloud.response.inquirydetail.Prices;
import co.ixnotor.cloud.response.maintenancelistsparepart.DataMaintenanceSparepartResponse;

public class ViewHolderInquiryEditBilling extends RecyclerView.ViewHolder {

    private IxnotorPreference ixnotorPreference;
    private final ImageView ivMin, ivPlus;
    private final TextView tvQty, tvBillingName, tvPriceItem, tvTotalPrice;

    public ViewHolderInquiryEditBilling(View itemView) {
        super(itemView);

        tvQty = (TextView) itemView.findViewById(R.id.tv_qty);
        ivMin = (ImageView) itemView.findViewById(R.id.iv_min);
        ivPlus = (ImageView) itemView.findViewById(R.id.iv_plus);
        tvBillingName = (TextView) itemView.findViewById(R.id.tv_billing_name);
        tvPriceItem = (TextView) itemView.findViewById(R.id.tv_price_item);
        tvTotalPrice = (TextView) itemView.findViewById(R.id.tv_total_price);
    }

    public void bind(Prices response, ChooseEditBillingAdapter.OnItemClickListenerPlus onItemClickListenerPlus, ChooseEditBillingAdapter.OnItemClickListenerMin onItemClickListenerMin) {
        tvBillingName.setText(response.getName());
        // The price text is "Rp ", the formatted price, "/" and the price type; for example, a
        // price type of "unit" gives "Rp <formatted price>/unit".
        tvPriceItem.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.getPrice()) + "/" + response.getPriceType());
        if (tvQty.getText().toString().equals("0")) {
            tvTotalPrice.setText("Rp 0");
        }

        // A null quantity shows a zero quantity and a zero total.
        if (response.getQty() == null) {
            tvQty.setText("0");
            tvTotalPrice.setText("Rp 0");
        } else {
            // A non-null quantity is shown as given, and the total comes from the item's stored
            // total rather than being worked out here from quantity times price.
            tvQty.setText(response.getQty());
            tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.getTotalPriceItem()));
        }

        // The listeners are replaced on every bind, so a recycled row's buttons act on the item
        // bound last. The callbacks get this holder's live TextViews and write into the visible
        // row.
        ivMin.setOnClickListener(view -> {
            onItemClickListenerMin.onItemMinClick(response, tvQty, tvTotalPrice);
        });
        ivPlus.setOnClickListener(view -> {
            onItemClickListenerPlus.onItemPlusClick(response, tvQty, tvTotalPrice);
        });
    }

    public void bind(Context context, DataMaintenanceSparepartResponse response, ChooseMaintenanceEditSparepartAdapter.OnItemClickListenerPlus onItemClickListenerPlus,
                     ChooseMaintenanceEditSparepartAdapter.OnItemClickListenerMin onItemClickListenerMin) {
        // A new preference wrapper is made on each bind. Every step of the chain from
        // getDataProfile to isEditPrice must be non-null for this check to run.
        ixnotorPreference = new IxnotorPreference(context);
        if (ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isEditPrice()) {
            tvPriceItem.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.VISIBLE);
        } else {
            // With price editing off, both price views are GONE, but their text is still set
            // below, so only the layout changes, not the data.
            tvPriceItem.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);
        }
        tvBillingName.setText(response.getSparepartName());
        tvPriceItem.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.getPrice()) + "/" + response.getType());
        if (tvQty.getText().toString().equals("0")) {
            tvTotalPrice.setText("Rp 0");
        }

        if (response.getQty() == null) {
            tvQty.setText("0");
            tvTotalPrice.setText("Rp 0");
        } else {
            tvQty.setText(response.getQty());
            // Unlike the inquiry bind, the total here comes from the spare part's sub-total.
            tvTotalPrice.setText("Rp " + IxnotorFunction.setCurrencyFormat(response.getSubTotal()));
        }

        ivMin.setOnClickListener(view -> {
            onItemClickListenerMin.onItemMinClick(response, tvQty, tvTotalPrice);
        });
        ivPlus.setOnClickListener(view -> {
            onItemClickListenerPlus.onItemPlusClick(response, tvQty, tvTotalPrice);
        });
    }
}
