/*
 * Binds the history screen's views by id into the activity's fields and routes taps on the search
 * icon, add button and back icon to the activity's click methods. unbind undoes both and may run
 * only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class HistoryVisitorActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it to mark the bindings as cleared.
     */
    private HistoryVisitorActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View ivSearchView;
    private View btnAddVisitorView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * layout.
     */
    public HistoryVisitorActivity_ViewBinding(HistoryVisitorActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public HistoryVisitorActivity_ViewBinding(final HistoryVisitorActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // names the field or method in that error.
        target.linearSearch = Utils.findRequiredViewAsType(source,
                R.id.linear_search,
                "field 'linearSearch'",
                LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source,
                R.id.et_search,
                "field 'etSearch'",
                EditText.class);
        // Found as a plain view first, so the same view can be cast into its field and also given
        // the click listener.
        View viewIvSearch = Utils.findRequiredView(source,
                R.id.iv_search,
                "field 'ivSearch' and method 'ivSearchClick'");
        target.ivSearch = Utils.castView(viewIvSearch,
                R.id.iv_search,
                "field 'ivSearch'",
                ImageView.class);
        ivSearchView = viewIvSearch;
        // The debouncing listener drops a tap that comes right after another, so a fast double tap
        // starts only one search.
        viewIvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSearchClick();
            }
        });
        target.rvHistory = Utils.findRequiredViewAsType(source,
                R.id.rv_history,
                "field 'rvHistory'",
                RecyclerView.class);
        target.linearEmpty = Utils.findRequiredViewAsType(source,
                R.id.linear_empty,
                "field 'linearEmpty'",
                LinearLayout.class);
        View viewBtnAddVisitor = Utils.findRequiredView(source,
                R.id.btn_add_visitor,
                "field 'btnAddVisitor' and method 'addVisitorClick'");
        target.btnAddVisitor = Utils.castView(viewBtnAddVisitor,
                R.id.btn_add_visitor,
                "field 'btnAddVisitor'",
                Button.class);
        btnAddVisitorView = viewBtnAddVisitor;
        viewBtnAddVisitor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addVisitorClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.progress_bar,
                "field 'progressBar'",
                ProgressBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swipe_refresh_layout,
                "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source,
                R.id.nested_scroll,
                "field 'nestedScrollView'",
                NestedScrollView.class);

        // The back icon has no field on the activity, only its click method.
        View viewIvBack = Utils.findRequiredView(source,
                R.id.iv_back,
                "method 'ivBackClick'");
        ivBackView = viewIvBack;
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryVisitorActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields and listeners drops the references between the views and the
        // activity.
        target.linearSearch = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.rvHistory = null;
        target.linearEmpty = null;
        target.btnAddVisitor = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
        target.nestedScrollView = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        btnAddVisitorView.setOnClickListener(null);
        btnAddVisitorView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
