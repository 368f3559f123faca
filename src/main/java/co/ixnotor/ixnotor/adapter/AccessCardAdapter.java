/*
 * Binds each SecurityAccess in the list to an item_access_card row that shows its card number,
 * with edit and delete actions. On every bind, whether those actions show is worked out from the
 * connectivity flag given at construction and the status of the inquiry cached in preferences
 * under the inquiry id and WO number. Edit goes straight to the OnEdit callback. Delete posts an
 * AccessCardRequest holding one delete item to the inquiry and calls OnChanged only after success.
 * The list is held by reference and never changed here, so the caller must update it and notify
 * the adapter.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.request.accesscard.AccessCardRequest;
import co.ixnotor.cloud.response.inquirydetail.SecurityAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Access cards of one inquiry. Each row shows the card number; edit hands the card to OnEdit, and
 * delete sends a "delete" item for it and then reports it to OnChanged. Both are offered only
 * while connected and while the cached inquiry is received or in progress.
 */
public class AccessCardAdapter extends RecyclerView.Adapter<AccessCardAdapter.ViewHolder> {
    /**
     * Final, so a change in connectivity needs a new adapter before the actions reappear or
     * disappear.
     */
    private final boolean isConnected;
    private final Context context;
    private final String inquiryId;
    private final String woNumber;
    private final List<SecurityAccess> securityAccessList;
    private final OnChanged onChanged;
    private final OnEdit onEdit;
    /**
     * Supplies the bearer token and the cached inquiry detail whose status gates the actions.
     */
    private final IxnotorPreference ixnotorPreference;

    public AccessCardAdapter(boolean isConnected, Context context, String inquiryId, String woNumber,
                             List<SecurityAccess> securityAccessList, OnChanged onChanged, OnEdit onEdit) {
        this.isConnected = isConnected;
        this.context = context;
        this.inquiryId = inquiryId;
        this.woNumber = woNumber;
        this.securityAccessList = securityAccessList;
        this.onChanged = onChanged;
        this.onEdit = onEdit;
        this.ixnotorPreference = new IxnotorPreference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_access_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SecurityAccess securityAccess = securityAccessList.get(position);
        holder.tvCardNumber.setText(securityAccess.getCardNumber());
        // Starts hidden: if the cached detail or its status is missing, the lookup throws, the
        // exception is logged and both actions stay hidden.
        boolean editable = false;
        try {
            String status = ixnotorPreference.getInquiryDetailInquiryIdWoNumber(inquiryId, woNumber)
                    .getDataInquiryDetailResponse().getStatus();
            // Example: connected with status "in-progress" shows both actions, while any other
            // status or being offline hides them. The match is exact and case-sensitive.
            editable = isConnected && (status.equals("received") || status.equals("in-progress"));
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
        // Visibility is set in both directions on every bind because holders are recycled between
        // rows.
        holder.tvEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Listeners are attached again on each bind so a recycled row acts on the card it now
        // shows.
        holder.tvEdit.setOnClickListener(view -> onEdit.onEdit(securityAccess));
        holder.tvDelete.setOnClickListener(view -> deleteAccessCard(securityAccess));
    }

    /**
     * Sends one "delete" item for the card; on success OnChanged gets the card, so the caller can
     * reload.
     */
    private void deleteAccessCard(SecurityAccess securityAccess) {
        // The request carries a list of items, and a deletion sends a list of exactly one.
        HashMap<String, String> item = new HashMap<>();
        item.put("card_number", securityAccess.getCardNumber());
        item.put("input_type", "delete");
        item.put("security_access_request_id", securityAccess.getSecurityAccessRequestId());
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        items.add(item);

        // On success only the deleted card is passed on. The list itself is untouched, so the row
        // stays until the caller removes it.
        IxnotorFunction.send(context, IxnotorApp.getApiIxnotor().addEditDeleteAccessCard("Bearer " + ixnotorPreference.getToken(),
                "application/json", inquiryId, new AccessCardRequest(items)), R.string.title_error_delete_access_card,
                body -> onChanged.onChanged(securityAccess));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        return securityAccessList == null ? 0 : securityAccessList.size();
    }

    /**
     * Told after a card was deleted on the server.
     */
    public interface OnChanged {
        void onChanged(SecurityAccess securityAccess);
    }

    /**
     * Told when the edit action of a card is tapped.
     */
    public interface OnEdit {
        void onEdit(SecurityAccess securityAccess);
    }

    /**
     * Row of item_access_card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCardNumber, tvEdit, tvDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
