/*
 * Shows one selectable category name per row and reports a tap on that text to a listener. The
 * same holder serves two lists whose items come from different response types.
 */
package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.adapter.InquiryCategoryAdapter;
import co.ixnotor.ixnotor.maintenance.adapter.ChooseCategoryAdapter;
import co.ixnotor.cloud.response.categoryMaintenance.DataCategoryMaintenanceResponse;
import co.ixnotor.cloud.response.inquirycategory.DataInquiryCategoryResponse;

public class ItemInquiryCategoryViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvInquiryCategory;

    public ItemInquiryCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        tvInquiryCategory = itemView.findViewById(R.id.tv_inquiry_category);
    }

    /**
     * Shows the label title. The click lambda captures this item, so a tap always reports the item
     * bound last, and a rebind on recycle replaces the earlier listener.
     */
    public void bind(DataInquiryCategoryResponse deviceManagement, InquiryCategoryAdapter.OnItemClickListener listener) {
        tvInquiryCategory.setText(deviceManagement.getLabelTitle());
        tvInquiryCategory.setOnClickListener(view -> listener.onItemClick(deviceManagement));
    }

    /**
     * Works the same way for maintenance categories, but takes the category name instead of a
     * label title.
     */
    public void bind(DataCategoryMaintenanceResponse deviceManagement, ChooseCategoryAdapter.OnItemClickListener listener) {
        tvInquiryCategory.setText(deviceManagement.getCategoryName());
        tvInquiryCategory.setOnClickListener(view -> listener.onItemClick(deviceManagement));
    }
}
