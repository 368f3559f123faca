/*
 * Finds the selected-staff views, the staff list, the search box and the two step buttons in a
 * root view and stores them into the fragment's fields. It also attaches click listeners that call
 * into the fragment. unbind nulls every bound field and detaches both listeners, and it may run
 * only once.
 */
package co.ixnotor.ixnotor.fragment.choosescheduleandstaff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the staff lists, search box and step buttons, and sends btn_save to btnNextClick and
 * btn_previous to btnPreviousClick.
 */
public class ChooseStaffFragment_ViewBinding implements Unbinder {
    private ChooseStaffFragment target;

    /**
     * Kept apart from the fragment's fields so that unbind can still reach the buttons after those
     * fields are nulled.
     */
    private View btnPreviousView;
    private View btnSaveView;

    public ChooseStaffFragment_ViewBinding(final ChooseStaffFragment target, View source) {
        this.target = target;

        // Reused for each button, because each one needs an untyped view for its listener and a
        // typed cast for its field.
        View view;
        target.tvStaffSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_staff_selected_count, "field 'tvStaffSelectedCount'", TextView.class);
        target.rvStaffSelected = Utils.findRequiredViewAsType(source, R.id.rv_staff_selected, "field 'rvStaffSelected'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvStaffList = Utils.findRequiredViewAsType(source, R.id.rv_staff_list, "field 'rvStaffList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'btnPreviousClick'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
        btnPreviousView = view;
        // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
        // double tap calls btnPreviousClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPreviousClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'btnNextClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseStaffFragment target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStaffSelectedCount = null;
        target.rvStaffSelected = null;
        target.etSearch = null;
        target.rvStaffList = null;
        target.btnPrevious = null;
        target.btnSave = null;

        // Removing the listeners drops the fragment reference that the views hold through them.
        btnPreviousView.setOnClickListener(null);
        btnPreviousView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
