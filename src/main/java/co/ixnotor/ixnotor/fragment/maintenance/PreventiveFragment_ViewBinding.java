/*
 * Binds and releases the view fields of PreventiveFragment for ButterKnife.bind. The constructor
 * finds each of the six views by id in the inflated layout and assigns it to the fragment. unbind
 * sets every one of them back to null.
 */
package co.ixnotor.ixnotor.fragment.maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PreventiveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run.
   */
  private PreventiveFragment target;

  @UiThread
  public PreventiveFragment_ViewBinding(PreventiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view is not of the given type.
    target.rvPreventive = Utils.findRequiredViewAsType(source, R.id.rv_preventive, "field 'rvPreventive'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedView'", NestedScrollView.class);
    target.progressCircularBottom = Utils.findRequiredViewAsType(source, R.id.progress_circular_bottom, "field 'progressCircularBottom'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreventiveFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields stay null until it is bound again.
    target.rvPreventive = null;
    target.progressBar = null;
    target.linearEmpty = null;
    target.swipeRefreshLayout = null;
    target.nestedView = null;
    target.progressCircularBottom = null;
  }
}
