/*
 * Lists spare-part responses for editing, one item_edit_billing row each. Each row is bound with
 * the context, its entry and two separate listeners, one for plus and one for minus. Both listener
 * callbacks receive the row's total-price and count TextViews, so the caller can update those
 * views directly without rebinding the row. Item ids and view types are both the row position,
 * which ties each holder to a single position.
 */
package co.ixnotor.ixnotor.maintenance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ViewHolderInquiryEditBilling;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.maintenancelistsparepart.DataMaintenanceSparepartResponse;

import java.util.List;

public class ChooseMaintenanceEditSparepartAdapter extends RecyclerView.Adapter<ViewHolderInquiryEditBilling> {

    private final List<DataMaintenanceSparepartResponse> pricesList;
    /**
     * Not used by the adapter itself; it is forwarded to every holder's bind, for example for
     * resources.
     */
    private Context context;
    private final OnItemClickListenerPlus onItemPlusClickListener;
    private final OnItemClickListenerMin onItemMinClickListener;


    public ChooseMaintenanceEditSparepartAdapter(Context context, List<DataMaintenanceSparepartResponse> dataInquirySparepartResponseList, OnItemClickListenerPlus onItemPlusClickListener, OnItemClickListenerMin onItemMinClickListener) {
        this.context = context;
        this.pricesList = dataInquirySparepartResponseList;
        this.onItemPlusClickListener = onItemPlusClickListener;
        this.onItemMinClickListener = onItemMinClickListener;
    }

    @Override
    public ViewHolderInquiryEditBilling onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_billing, parent, false);
        return new ViewHolderInquiryEditBilling(inflateView);
    }

    @Override
    public void onBindViewHolder(ViewHolderInquiryEditBilling holder, int position) {
        // A failure reading or binding an entry is only logged, so that row stays blank and the
        // rest of the list still renders.
        try {
            DataMaintenanceSparepartResponse dataInquirySparepartResponseList = pricesList.get(position);
            holder.bind(context, dataInquirySparepartResponseList, onItemPlusClickListener, onItemMinClickListener);
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return pricesList.size();
    }

    /**
     * The id is the position, so ids are only stable while the list is not reordered or filtered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * different position and each row gets a freshly inflated view. With 20 spare parts, up to 20
     * holders can exist.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Receives the row's views so the handler can write the new count and total straight into
     * them.
     */
    public interface OnItemClickListenerPlus {
        void onItemPlusClick(DataMaintenanceSparepartResponse dataInquirySparepartResponse, TextView tvTotalPrice, TextView tvCount);
    }

    public interface OnItemClickListenerMin {
        void onItemMinClick(DataMaintenanceSparepartResponse dataInquirySparepartResponse, TextView tvTotalPrice, TextView tvCount);
    }
}
