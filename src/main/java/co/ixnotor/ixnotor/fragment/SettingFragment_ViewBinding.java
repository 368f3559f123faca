/*
 * Wires the settings fragment to its layout. The constructor fills its four TextView fields by
 * resource id and attaches debounced click listeners to three rows, which call the fragment's
 * password, language and logout handlers. Only the clickable rows are kept in this object, so
 * unbind can detach their listeners after nulling the fragment's fields.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view7f0a0256;

  private View view7f0a0255;

  private View view7f0a026a;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails with the quoted description, so the layout
    // must keep these ids and types.
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.tv_change_language, "field 'tvChangeLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_change_password, "method 'relativeChangePasswordClick'");
    view7f0a0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_change_language, "method 'relativeChangeLanguageClick'");
    view7f0a0255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeChangeLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_logout, "method 'relativeLogoutClick'");
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeLogoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStaffName = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvChangeLanguage = null;

    // Clearing the listeners releases the anonymous listeners that hold the fragment.
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
    view7f0a0255.setOnClickListener(null);
    view7f0a0255 = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
  }
}
