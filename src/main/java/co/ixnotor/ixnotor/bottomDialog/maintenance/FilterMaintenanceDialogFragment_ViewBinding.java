/*
 * Connects a FilterMaintenanceDialogFragment to its inflated layout. The constructor looks up each
 * required view by ID, casts it into the matching fragment field, and routes clicks to the
 * fragment's handler methods. The clickable views are also kept here so that unbind can detach
 * their listeners later. unbind works once, after which the fragment holds no views and the views
 * no longer call into the fragment.
 */
package co.ixnotor.ixnotor.bottomDialog.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class FilterMaintenanceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private FilterMaintenanceDialogFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View ivCloseView;
    private View tvAllCategoryView;
    private View tvStatusView;
    private View tvStartDateView;
    private View tvEndDateView;
    private View btnSetResultFilterView;

    public FilterMaintenanceDialogFragment_ViewBinding(final FilterMaintenanceDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and method, so a missing or wrongly typed view fails at
        // bind time with a readable message rather than at first use.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops repeat taps that arrive before the main thread has
        // finished handling the first, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        // This layout is bound as a field only and gets no click handler.
        target.linearSchedule = Utils.findRequiredViewAsType(source, R.id.linear_filter, "field 'linearSchedule'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_category, "field 'tvAllCategory' and method 'tvAllCategoryClick'");
        target.tvAllCategory = Utils.castView(view, R.id.tv_all_category, "field 'tvAllCategory'", TextView.class);
        tvAllCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAllCategoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'tvStatusClick'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        tvStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvStatusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'tvStartDateClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvStartDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'tvEndDateClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvEndDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_result_filter, "field 'btnSetResultFilter' and method 'btnSetResultFilterClick'");
        target.btnSetResultFilter = Utils.castView(view, R.id.btn_set_result_filter, "field 'btnSetResultFilter'", Button.class);
        btnSetResultFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSetResultFilterClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second call throw
        // instead of working on half-released state.
        FilterMaintenanceDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields keeps the fragment from holding a torn-down view hierarchy in
        // memory.
        target.ivClose = null;
        target.linearSchedule = null;
        target.tvAllCategory = null;
        target.tvStatus = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnSetResultFilter = null;

        // Removing the listeners breaks each view's link back to the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvAllCategoryView.setOnClickListener(null);
        tvAllCategoryView = null;
        tvStatusView.setOnClickListener(null);
        tvStatusView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        btnSetResultFilterView.setOnClickListener(null);
        btnSetResultFilterView = null;
    }
}
