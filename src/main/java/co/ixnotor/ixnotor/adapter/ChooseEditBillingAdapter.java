package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderInquiryEditBilling;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.inquirydetail.Prices;

import java.util.List;

/**
 * Billing item rows of an inquiry with plus and minus buttons. The listeners receive that row's
 * quantity and total TextViews so they can update the row directly.
 */
public class ChooseEditBillingAdapter extends RecyclerView.Adapter<ViewHolderInquiryEditBilling> {

    private final List<Prices> pricesList;
    private final OnItemClickListenerPlus onItemClickListenerPlus;
    private final OnItemClickListenerMin onItemClickListenerMin;

    public ChooseEditBillingAdapter(List<Prices> pricesList, OnItemClickListenerPlus onItemClickListenerPlus, OnItemClickListenerMin onItemClickListenerMin) {
        this.pricesList = pricesList;
        this.onItemClickListenerPlus = onItemClickListenerPlus;
        this.onItemClickListenerMin = onItemClickListenerMin;
    }

    @Override
    public ViewHolderInquiryEditBilling onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_billing, parent, false);
        return new ViewHolderInquiryEditBilling(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderInquiryEditBilling holder, int position) {
        try {
            holder.bind(pricesList.get(position), onItemClickListenerPlus, onItemClickListenerMin);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return pricesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps the TextViews handed to the listeners tied to one item.
        return position;
    }

    public interface OnItemClickListenerPlus {
        void onItemPlusClick(Prices prices, TextView tvQty, TextView tvTotalPrice);
    }

    public interface OnItemClickListenerMin {
        void onItemMinClick(Prices prices, TextView tvQty, TextView tvTotalPrice);
    }
}
