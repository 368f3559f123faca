/*
 * Connects the delete sheet's close icon and delete button to its fields and to ivCloseClick and
 * btnDeleteClick, each through a debouncing click listener; both ids must exist in the layout or
 * the constructor fails. unbind undoes this once by nulling the fields and removing the listeners,
 * and a second call throws IllegalStateException.
 */
package co.ixnotor.ixnotor.bottomDialog.packageManagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class DeletePackageDialogFragment_ViewBinding implements Unbinder {
  private DeletePackageDialogFragment target;

  private View ivCloseView;

  private View btnDeleteView;

  /**
   * The View references kept in this class exist only so that unbind can detach these listeners.
   */
  public DeletePackageDialogFragment_ViewBinding(DeletePackageDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'ivCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeletePackageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnDelete = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
