/*
 * Connects OpenPdfFileActivity's views to its fields. The constructor finds each required view in
 * the source view and assigns it to the activity's package-visible fields. It also attaches a
 * listener that forwards taps on the back icon to ivBackClick. unbind undoes all of this and may
 * be called only once per binding.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.barteksc.pdfviewer.PDFView;

public class OpenPdfFileActivity_ViewBinding implements Unbinder {
  private OpenPdfFileActivity target;

  private View view2131362129;

  public OpenPdfFileActivity_ViewBinding(OpenPdfFileActivity target) {
    // With no source given, the activity window's decor view is searched, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenPdfFileActivity_ViewBinding(final OpenPdfFileActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfView'", PDFView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362129 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenPdfFileActivity target = this.target;
    // A second unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pdfView = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
  }
}
