/*
 * Connects MaintenanceListFragment's annotated fields and click methods to the views of its
 * inflated layout. The constructor runs when the fragment calls ButterKnife.bind with its root
 * view. It looks up each view by id, assigns it to the matching field, and attaches listeners that
 * forward clicks to relativeSortClick and relativeFilterClick. unbind clears those fields and
 * listeners and may be called only once.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.tabs.TabLayout;

public class MaintenanceListFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as already cleared.
   */
  private MaintenanceListFragment target;

  /**
   * view7f0a0282 and view7f0a0263 hold the sort and filter views so unbind can detach their click
   * listeners after clearing the fragment's fields.
   */
  private View view7f0a0282;

  private View view7f0a0263;

  public MaintenanceListFragment_ViewBinding(final MaintenanceListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing from the layout or
    // the view has another type. The layout and the fields must therefore stay in step.
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
    target.tabLayoutVisitor = Utils.findRequiredViewAsType(source, R.id.tab_layout_maintenance, "field 'tabLayoutVisitor'", TabLayout.class);
    target.rlPreventive = Utils.findRequiredViewAsType(source, R.id.rl_preventive, "field 'rlPreventive'", RelativeLayout.class);
    target.tvCountPreventive = Utils.findRequiredViewAsType(source, R.id.tv_count_preventive, "field 'tvCountPreventive'", TextView.class);
    target.rlCorrective = Utils.findRequiredViewAsType(source, R.id.rl_corrective, "field 'rlCorrective'", RelativeLayout.class);
    target.tvCountCorrective = Utils.findRequiredViewAsType(source, R.id.tv_count_corrective, "field 'tvCountCorrective'", TextView.class);
    target.pagerMaintenance = Utils.findRequiredViewAsType(source, R.id.pager_maintenance, "field 'pagerMaintenance'", ViewPager.class);
    // The sort view is looked up once and serves both the field and the click listener. The
    // description names both, so a lookup failure points at each.
    view = Utils.findRequiredView(source, R.id.relative_sort, "field 'relativeSort' and method 'relativeSortClick'");
    target.relativeSort = Utils.castView(view, R.id.relative_sort, "field 'relativeSort'", RelativeLayout.class);
    view7f0a0282 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the pending one is
    // handled, so a double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_filter, "field 'relativeFilter' and method 'relativeFilterClick'");
    target.relativeFilter = Utils.castView(view, R.id.relative_filter, "field 'relativeFilter'", RelativeLayout.class);
    view7f0a0263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceListFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearStatusMode = null;
    target.linearSearch = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.progressBarTop = null;
    target.tabLayoutVisitor = null;
    target.rlPreventive = null;
    target.tvCountPreventive = null;
    target.rlCorrective = null;
    target.tvCountCorrective = null;
    target.pagerMaintenance = null;
    target.relativeSort = null;
    target.relativeFilter = null;

    // Removing the listeners means the views no longer hold the fragment through the anonymous
    // listener objects.
    view7f0a0282.setOnClickListener(null);
    view7f0a0282 = null;
    view7f0a0263.setOnClickListener(null);
    view7f0a0263 = null;
  }
}
