/*
 * Connects a SortMaintenanceDialogFragment to its inflated layout. The constructor finds each
 * required view by ID and stores it in the matching fragment field. It also sends clicks on the
 * close icon, both sort rows and the apply button to the fragment's handlers. The four clickable
 * views are also held here so unbind can take their listeners off again, and unbind works once and
 * throws on a second call.
 */
package co.ixnotor.ixnotor.bottomDialog.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SortMaintenanceDialogFragment_ViewBinding implements Unbinder {
    private SortMaintenanceDialogFragment target;

    private View ivCloseView;
    private View linearScheduleView;
    private View linearUpdateView;
    private View btnSetResultSortView;

    public SortMaintenanceDialogFragment_ViewBinding(final SortMaintenanceDialogFragment target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws at bind time with the description
        // naming the field and method it was meant for.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Debouncing drops repeat taps that arrive before the first is handled, so a quick double
        // tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_schedule, "field 'linearSchedule' and method 'linearScheduleClick'");
        target.linearSchedule = Utils.castView(view, R.id.linear_schedule, "field 'linearSchedule'", LinearLayout.class);
        linearScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearScheduleClick();
            }
        });
        // The check icons are bound without listeners; the fragment only toggles their visibility.
        target.ivScheduleCheck = Utils.findRequiredViewAsType(source, R.id.iv_schedule_check, "field 'ivScheduleCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_update, "field 'linearUpdate' and method 'linearUpdateClick'");
        target.linearUpdate = Utils.castView(view, R.id.linear_update, "field 'linearUpdate'", LinearLayout.class);
        linearUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.linearUpdateClick();
            }
        });
        target.ivLastUpdateCheck = Utils.findRequiredViewAsType(source, R.id.iv_last_update_check, "field 'ivLastUpdateCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_set_result_sort, "field 'btnSetResultSort' and method 'btnSetResultSortClick'");
        target.btnSetResultSort = Utils.castView(view, R.id.btn_set_result_sort, "field 'btnSetResultSort'", Button.class);
        btnSetResultSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSetResultSortClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking target locally and nulling the field first lets a repeated call fail fast with an
        // IllegalStateException.
        SortMaintenanceDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment stops referencing views that belong to a torn-down layout.
        target.ivClose = null;
        target.linearSchedule = null;
        target.ivScheduleCheck = null;
        target.linearUpdate = null;
        target.ivLastUpdateCheck = null;
        target.btnSetResultSort = null;

        // Detaching the listeners keeps the views from calling or retaining the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        linearScheduleView.setOnClickListener(null);
        linearScheduleView = null;
        linearUpdateView.setOnClickListener(null);
        linearUpdateView = null;
        btnSetResultSortView.setOnClickListener(null);
        btnSetResultSortView = null;
    }
}
