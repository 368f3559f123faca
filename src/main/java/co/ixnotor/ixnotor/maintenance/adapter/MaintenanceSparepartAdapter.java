/*
 * Lists spare parts as billing rows, showing quantity and name, plus unit price and subtotal
 * formatted by IxnotorFunction.setCurrencyFormat. The two price views are visible only when the
 * stored profile's maintenance permission reports isEditPrice. Every row has its own view type,
 * and its item id is its position.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderInquiryBilling;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenancedetail.SparePartResponse;

import java.util.List;

public class MaintenanceSparepartAdapter extends RecyclerView.Adapter<ViewHolderInquiryBilling> {

    private Context context;
    /**
     * Held by reference, so the caller's later changes appear after the adapter is notified.
     */
    private final List<SparePartResponse> sparePartResponseList;
    private IxnotorPreference ixnotorPreference;

    public MaintenanceSparepartAdapter(Context context, List<SparePartResponse> sparePartResponseList) {
        this.context = context;
        this.sparePartResponseList = sparePartResponseList;
        this.ixnotorPreference = new IxnotorPreference(context);
    }

    @NonNull
    @Override
    public ViewHolderInquiryBilling onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.item_billing_inquiry, parent, false);

        return new ViewHolderInquiryBilling(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderInquiryBilling billing, int position) {

        try {

            SparePartResponse sparePartResponse = sparePartResponseList.get(position);

            // A quantity of 3 shows as "3 x".
            billing.tvQty.setText(sparePartResponse.getQty() + " x");
            billing.tvBillingName.setText(sparePartResponse.getSparepartsName());

            // A missing profile or permission throws here and goes to the catch, leaving the price
            // texts of this holder unset for this bind.
            if(ixnotorPreference.getDataProfile().getPermissionResponse().getWoMaintenanceResponse().isEditPrice()) {
                billing.tvPriceItem.setVisibility(View.VISIBLE);
                billing.tvTotalPrice.setVisibility(View.VISIBLE);
            } else {
                billing.tvPriceItem.setVisibility(View.GONE);
                billing.tvTotalPrice.setVisibility(View.GONE);
            }

            // Prices are set even when their views are hidden, so toggling visibility later shows
            // current values. For example, a price of 5000 shows with an "@" in front of the
            // formatted amount.
            billing.tvPriceItem.setText("@"+ IxnotorFunction.setCurrencyFormat(sparePartResponse.getPrice()));
            billing.tvTotalPrice.setText(IxnotorFunction.setCurrencyFormat(sparePartResponse.getSubtotal()));
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }

    }

    @Override
    public int getItemCount() {
        return this.sparePartResponseList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list is reordered or an
        // earlier item is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so a holder is only ever
        // reused for the same position.
        return position;
    }
}
