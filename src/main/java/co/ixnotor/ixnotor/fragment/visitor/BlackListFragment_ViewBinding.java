/*
 * Connects BlackListFragment's annotated view fields to the views of an inflated layout and sends
 * the add button's clicks to addVisitorClick. The constructor looks up each id in the source view,
 * and ButterKnife throws if a required view is missing or has the wrong type. unbind nulls the
 * same fields and removes the click listener. It may run only once per binding, because a second
 * call finds the target cleared and throws.
 */
package co.ixnotor.ixnotor.fragment.visitor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class BlackListFragment_ViewBinding implements Unbinder {
  private BlackListFragment target;

  /**
   * Kept so unbind can remove the click listener from this exact view after the fragment's field
   * has been nulled.
   */
  private View btnAddVisitorView;

  @UiThread
  public BlackListFragment_ViewBinding(final BlackListFragment target, View source) {
    this.target = target;

    target.rvBlackList = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlackList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    View view;
    // The button is looked up as a plain View first because it backs both a field and a click
    // handler, and the description names both in any error.
    view = Utils.findRequiredView(source, R.id.btn_add_visitor, "field 'btnAddVisitor' and method 'addVisitorClick'");
    target.btnAddVisitor = Utils.castView(view, R.id.btn_add_visitor, "field 'btnAddVisitor'", Button.class);
    btnAddVisitorView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap does not start the
    // add screen twice.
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
  @CallSuper
  public void unbind() {
    BlackListFragment target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlackList = null;
    target.tvNoData = null;
    target.linearEmpty = null;
    target.btnAddVisitor = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.nestedView = null;

    // The listener is removed after the target is cleared so the button no longer holds the
    // fragment.
    btnAddVisitorView.setOnClickListener(null);
    btnAddVisitorView = null;
  }
}
