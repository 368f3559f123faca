/*
 * Locates the upcoming-visitor list, the empty state, the add button, the progress bar, the
 * refresh layout and the scroll view in a root view. It writes each of them into the fragment's
 * fields and hooks the add button to the fragment's handler. unbind reverses this by nulling the
 * fields and removing the listener.
 */
package co.ixnotor.ixnotor.fragment.visitor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Wires the upcoming list views and sends add-visitor clicks to addVisitorClick. Call unbind once
 * per binding.
 */
public class UpComingFragment_ViewBinding implements Unbinder {
    private UpComingFragment target;

    /**
     * Held here so that unbind can remove the listener after the fragment's own field has been
     * cleared.
     */
    private View btnAddVisitorView;

    /**
     * Lookups run in order; if one throws for a missing or wrongly typed view, the fields assigned
     * before it stay set.
     */
    public UpComingFragment_ViewBinding(final UpComingFragment target, View source) {
        this.target = target;

        View view;
        target.rvUpComing = Utils.findRequiredViewAsType(source, R.id.rv_up_coming, "field 'rvUpComing'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_visitor, "field 'btnAddVisitor' and method 'addVisitorClick'");
        target.btnAddVisitor = Utils.castView(view, R.id.btn_add_visitor, "field 'btnAddVisitor'", Button.class);
        btnAddVisitorView = view;
        // The debouncing listener ignores repeat clicks until its posted re-enable runs, so a
        // quick double tap calls addVisitorClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addVisitorClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nestedView = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nestedView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        UpComingFragment target = this.target;
        // A null target marks an earlier unbind, and this check turns that case into
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvUpComing = null;
        target.tvNoData = null;
        target.linearEmpty = null;
        target.btnAddVisitor = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
        target.nestedView = null;

        // The listener holds the fragment, so it is detached together with the fields.
        btnAddVisitorView.setOnClickListener(null);
        btnAddVisitorView = null;
    }
}
