/*
 * Connects the package list fragment to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the fragment's fields, and attaches click listeners that forward to
 * the fragment's handler methods. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners later. The constructor runs once after the layout
 * exists, and unbind may be called only once; after it, the fragment's view fields are null.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.tabs.TabLayout;

public class PackageManagementListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PackageManagementListFragment target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners. Each is assigned in
   * the constructor together with its listener.
   */
  private View view7f0a0182;

  private View view7f0a0282;

  private View view7f0a0263;

  private View view7f0a0056;

  public PackageManagementListFragment_ViewBinding(final PackageManagementListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type. Layout changes must keep these ids and classes.
    target.linearStatusMode = Utils.findRequiredViewAsType(source, R.id.linear_status_mode, "field 'linearStatusMode'", LinearLayout.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'ivSearchClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0a0182 = view;
    // The debounced listener forwards the tap to the fragment, so a quick burst of taps does not
    // call the handler several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearchClick();
      }
    });
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
    target.tabLayoutPackage = Utils.findRequiredViewAsType(source, R.id.tab_layout_package, "field 'tabLayoutPackage'", TabLayout.class);
    target.pagerPackage = Utils.findRequiredViewAsType(source, R.id.pager_package, "field 'pagerPackage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.relative_sort, "field 'relativeSort' and method 'relativeSortClick'");
    target.relativeSort = Utils.castView(view, R.id.relative_sort, "field 'relativeSort'", RelativeLayout.class);
    view7f0a0282 = view;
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
    // This button gets a handler but no fragment field, so view7f0a0056 is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_add_package, "method 'btnAddPackageClick'");
    view7f0a0056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPackageClick();
      }
    });
  }

  @Override
  public void unbind() {
    PackageManagementListFragment target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearStatusMode = null;
    target.linearSearch = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.progressBarTop = null;
    target.tabLayoutPackage = null;
    target.pagerPackage = null;
    target.relativeSort = null;
    target.relativeFilter = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, since each one
    // captured target.
    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
    view7f0a0282.setOnClickListener(null);
    view7f0a0282 = null;
    view7f0a0263.setOnClickListener(null);
    view7f0a0263 = null;
    view7f0a0056.setOnClickListener(null);
    view7f0a0056 = null;
  }
}
