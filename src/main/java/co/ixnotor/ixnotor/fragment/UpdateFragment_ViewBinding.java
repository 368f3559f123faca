/*
 * Looks up five views of the update screen by id in a root view, casts each to its expected type
 * and stores it into the fragment's fields. unbind later sets those same five fields back to null
 * and detaches the binding from the fragment.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the update list, its refresh layout, scroll view, loading bar and offline banner.
 * Nothing here is clickable.
 */
public class UpdateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means the binding has already been released.
     */
    private UpdateFragment target;

    /**
     * Each lookup throws IllegalStateException if its id is missing or the view has another type;
     * any fields assigned before that point stay set.
     */
    public UpdateFragment_ViewBinding(final UpdateFragment target, View source) {
        this.target = target;

        target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
        target.swipeRefreshUpdate = Utils.findRequiredViewAsType(source, R.id.swipe_layout_update, "field 'swipeRefreshUpdate'", SwipeRefreshLayout.class);
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_update, "field 'rvUpdate'", RecyclerView.class);
        target.loadingLoadUpdate = Utils.findRequiredViewAsType(source, R.id.loading_load_update, "field 'loadingLoadUpdate'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UpdateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.linearStatusMode = null;
        target.swipeRefreshUpdate = null;
        target.nestedScroll = null;
        target.rvUpdate = null;
        target.loadingLoadUpdate = null;
    }
}
