/*
 * Shows package records as cards in a RecyclerView, and tapping a card opens the detail screen for
 * that package. The constructor keeps the list it is given without copying it, and both
 * getItemCount and onBindViewHolder read that list directly. If the owner changes the list, it
 * must then call a notify method so the rows match.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.packageManagement.activity.PackageDetailActivity;
import co.ixnotor.ixnotor.viewholder.ItemPackageViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.listPackage.DataListPackageResponse;

import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<ItemPackageViewHolder> {
    private final List<DataListPackageResponse> dataListPackageResponseList;
    private final String packageType;
    /**
     * Context used by each card's click listener to launch the detail activity.
     */
    private final Context contexts;

    public PackageListAdapter(Context contexts, String packageType, List<DataListPackageResponse> dataListPackageResponseList) {
        this.dataListPackageResponseList = dataListPackageResponseList;
        this.packageType = packageType;
        this.contexts = contexts;
    }

    @Override
    public ItemPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_package_list, parent, false);
        return new ItemPackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPackageViewHolder holder, final int position) {
        // Any exception while reading the row or filling its views is logged, and the rest of this
        // bind is skipped, so views not yet set keep what a previous row put there.
        try {
            final DataListPackageResponse response = dataListPackageResponseList.get(position);
            holder.tvPackageNo.setText(response.getPackageNo());
            holder.tvTitle.setText(response.getPackageTypeName());
            holder.tvUnit.setText(response.getUnit());
            // A null owner and an empty owner both show "-", so the tenant cell is never blank;
            // any other value is shown as given.
            if (response.getPackageOwner() != null && !response.getPackageOwner().equals("")) {
                holder.tvTenant.setText(response.getPackageOwner());
            } else {
                holder.tvTenant.setText("-");
            }

            // The raw last-update value goes through the shared date helper before it is
            // displayed.
            holder.tvSchedule.setText(IxnotorFunction.changeFormatDateInquiryList(response.getLastUpdate()));
            // The lambda captures this row's response, and each bind sets a new listener, so a
            // recycled holder always opens the item it currently shows.
            holder.cardItem.setOnClickListener(view -> {
                Intent intent = new Intent(contexts, PackageDetailActivity.class);
                // packageId identifies the record to load, and formPage marks the origin as
                // PACKAGE_LIST for the detail screen.
                intent.putExtra("packageId", response.getId());
                intent.putExtra("formPage", "PACKAGE_LIST");
                contexts.startActivity(intent);
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataListPackageResponseList.size();
    }
}
