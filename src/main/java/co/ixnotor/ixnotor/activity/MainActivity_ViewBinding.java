/*
 * Connects MainActivity's drawer, navigation menu rows, toolbar and action panels to the
 * activity's view fields and click handlers, and later undoes that connection. The constructor
 * looks up each id in a source view and stores the result on the activity. For clickable ids it
 * also attaches a debouncing listener that forwards to a MainActivity method, and it keeps that
 * view in a field here. unbind() reverses this: it clears the activity's fields, then detaches the
 * listeners through the saved views. It can run only once per binding.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and a second unbind() call detects that
   * and throws.
   */
  private MainActivity target;

  /**
   * Each view that received a click listener is kept here so unbind() can remove the listener
   * later. This matters most for relativeMenuSettingClickView, whose view has no activity field of
   * its own.
   */
  private View relativeMenuHomeClickView;

  private View ivSettingClickView;

  private View relativeMenuInquiriesClickView;

  private View relativeMenuMaintenanceClickView;

  private View relativeMenuPackageClickView;

  private View relativeMenuVisitorClickView;

  private View relativeMenuUpdateClickView;

  private View ivMenuClickView;

  private View relativeMenuSettingClickView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set. Any id
   * missing from the inflated hierarchy makes a lookup throw rather than leave a field null.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent or the view has
   * another type, and the message names the field or method involved. Removing or retyping one of
   * these ids in the layout therefore fails here, at bind time.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // The view is found once and reused for both the typed field and the listener, so the layout
    // is not searched twice for the same id.
    view = Utils.findRequiredView(source, R.id.relative_menu_home, "field 'relativeMenuHome' and method 'relativeHomeClick'");
    target.relativeMenuHome = Utils.castView(view, R.id.relative_menu_home, "field 'relativeMenuHome'", RelativeLayout.class);
    relativeMenuHomeClickView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind() clears the listener. The debouncing base class drops a repeat click
    // that arrives before clicks are re-enabled, so a quick double tap on the home row calls
    // relativeHomeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeHomeClick();
      }
    });
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    // This icon and the relative_menu_setting row bound at the end both call relativeSettingClick,
    // so the two entry points share one handler.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'relativeSettingClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_inquiries, "field 'relativeMenuInquiries' and method 'relativeInquiriesClick'");
    target.relativeMenuInquiries = Utils.castView(view, R.id.relative_menu_inquiries, "field 'relativeMenuInquiries'", RelativeLayout.class);
    relativeMenuInquiriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeInquiriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_maintenance, "field 'relativeMenuMaintenance' and method 'relativeMaintenanceClick'");
    target.relativeMenuMaintenance = Utils.castView(view, R.id.relative_menu_maintenance, "field 'relativeMenuMaintenance'", RelativeLayout.class);
    relativeMenuMaintenanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeMaintenanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_package, "field 'relativeMenuPackage' and method 'relativePackageClick'");
    target.relativeMenuPackage = Utils.castView(view, R.id.relative_menu_package, "field 'relativeMenuPackage'", RelativeLayout.class);
    relativeMenuPackageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativePackageClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_menu_visitor, "field 'relativeMenuVisitor' and method 'relativeVisitorClick'");
    target.relativeMenuVisitor = Utils.castView(view, R.id.relative_menu_visitor, "field 'relativeMenuVisitor'", RelativeLayout.class);
    relativeMenuVisitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeVisitorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_update, "field 'relativeMenuUpdate' and method 'relativeUpdateClick'");
    target.relativeMenuUpdate = Utils.castView(view, R.id.relative_menu_update, "field 'relativeMenuUpdate'", RelativeLayout.class);
    relativeMenuUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeUpdateClick();
      }
    });
    // These indicator images, like the toolbar and the add or history panels below, get fields
    // only and no listener. For that reason they appear only in unbind()'s field clearing, not in
    // its listener cleanup.
    target.ivSelectedHome = Utils.findRequiredViewAsType(source, R.id.iv_selected_home, "field 'ivSelectedHome'", ImageView.class);
    target.ivSelectedInquiries = Utils.findRequiredViewAsType(source, R.id.iv_selected_inquiries, "field 'ivSelectedInquiries'", ImageView.class);
    target.ivSelectedMaintenance = Utils.findRequiredViewAsType(source, R.id.iv_selected_maintenance, "field 'ivSelectedMaintenance'", ImageView.class);
    target.ivSelectedPackage = Utils.findRequiredViewAsType(source, R.id.iv_selected_package, "field 'ivSelectedPackage'", ImageView.class);
    target.ivSelectedVisitor = Utils.findRequiredViewAsType(source, R.id.iv_selected_visitor, "field 'ivSelectedVisitor'", ImageView.class);
    target.ivSelectedUpdate = Utils.findRequiredViewAsType(source, R.id.iv_selected_update, "field 'ivSelectedUpdate'", ImageView.class);
    target.ivSelectedSetting = Utils.findRequiredViewAsType(source, R.id.iv_selected_setting, "field 'ivSelectedSetting'", ImageView.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The menu icon is the only toolbar view here wired to a handler, ivMenuClick.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'ivMenuClick'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMenuClick();
      }
    });
    target.relativeRightMenu = Utils.findRequiredViewAsType(source, R.id.relative_right_menu, "field 'relativeRightMenu'", RelativeLayout.class);
    target.ivAddInquiry = Utils.findRequiredViewAsType(source, R.id.iv_add_inquiry, "field 'ivAddInquiry'", ImageView.class);
    target.ivAddHelpdesk = Utils.findRequiredViewAsType(source, R.id.iv_add_helpdesk, "field 'ivAddHelpdesk'", ImageView.class);
    target.linearAddVisitor = Utils.findRequiredViewAsType(source, R.id.linear_add_visitor, "field 'linearAddVisitor'", LinearLayout.class);
    target.linearHistoryVisitor = Utils.findRequiredViewAsType(source, R.id.linear_history_visitor, "field 'linearHistoryVisitor'", LinearLayout.class);
    target.relativeVisitor = Utils.findRequiredViewAsType(source, R.id.relative_visitor, "field 'relativeVisitor'", RelativeLayout.class);
    target.relativeInquiry = Utils.findRequiredViewAsType(source, R.id.relative_inquiry, "field 'relativeInquiry'", RelativeLayout.class);
    target.relativeHelpdesk = Utils.findRequiredViewAsType(source, R.id.relative_helpdesk, "field 'relativeHelpdesk'", RelativeLayout.class);
    // This row is bound for its click only and has no activity field. relativeMenuSettingClickView
    // is therefore the only reference unbind() has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.relative_menu_setting, "method 'relativeSettingClick'");
    relativeMenuSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeSettingClick();
      }
    });
  }

  /**
   * Clears every binding made by the constructor. The guard makes a second call throw
   * IllegalStateException instead of calling setOnClickListener on saved views that were already
   * set to null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before anything else, so the guard trips on any later
    // call. The local copy is used for the rest of the cleanup.
    this.target = null;

    // After this, any activity code that reads one of these view fields gets null, so it must not
    // touch them once unbind() has run.
    target.drawerLayout = null;
    target.navigationView = null;
    target.relativeMenuHome = null;
    target.tvFullName = null;
    target.ivSetting = null;
    target.relativeMenuInquiries = null;
    target.relativeMenuMaintenance = null;
    target.relativeMenuPackage = null;
    target.tvVersion = null;
    target.relativeMenuVisitor = null;
    target.relativeMenuUpdate = null;
    target.ivSelectedHome = null;
    target.ivSelectedInquiries = null;
    target.ivSelectedMaintenance = null;
    target.ivSelectedPackage = null;
    target.ivSelectedVisitor = null;
    target.ivSelectedUpdate = null;
    target.ivSelectedSetting = null;
    target.toolbarMain = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.relativeRightMenu = null;
    target.ivAddInquiry = null;
    target.ivAddHelpdesk = null;
    target.linearAddVisitor = null;
    target.linearHistoryVisitor = null;
    target.relativeVisitor = null;
    target.relativeInquiry = null;
    target.relativeHelpdesk = null;

    // Setting each listener to null removes the link from the view to the activity held by the
    // anonymous listener. The saved view field is dropped right after.
    relativeMenuHomeClickView.setOnClickListener(null);
    relativeMenuHomeClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    relativeMenuInquiriesClickView.setOnClickListener(null);
    relativeMenuInquiriesClickView = null;
    relativeMenuMaintenanceClickView.setOnClickListener(null);
    relativeMenuMaintenanceClickView = null;
    relativeMenuPackageClickView.setOnClickListener(null);
    relativeMenuPackageClickView = null;
    relativeMenuVisitorClickView.setOnClickListener(null);
    relativeMenuVisitorClickView = null;
    relativeMenuUpdateClickView.setOnClickListener(null);
    relativeMenuUpdateClickView = null;
    ivMenuClickView.setOnClickListener(null);
    ivMenuClickView = null;
    relativeMenuSettingClickView.setOnClickListener(null);
    relativeMenuSettingClickView = null;
  }
}
