/*
 * Opens a PDF passed in by intent. onCreate reads the "openPdfTitle" and "openPdfUrl" extras,
 * shows the title, and hands both to loadFile. loadFile downloads the file through FileLoader and
 * gives the resulting File to the PDFView. The progress bar is shown before the request and hidden
 * in both callbacks, so it goes away once the loader answers either way. On failure a message
 * dialog using the same title is shown and the error is logged.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

/**
 * Full-screen screen that downloads a PDF into the "IXNOTOR_PDF" directory and shows it in the PDF
 * viewer, with a progress bar while the download runs.
 */
public class OpenPdfFileActivity extends IxnotorActivity {
    @BindView(R.id.tv_title)  TextView tvTitle;
    @BindView(R.id.pdf_viewer)  PDFView pdfView;
    @BindView(R.id.progress_bar)  ProgressBar progressBar;

    /**
     * Created in onCreate and used only by the error callback to show the failure dialog.
     */
    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_open_pdf_file);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until then tvTitle, pdfView and progressBar are null.
        ButterKnife.bind(this);

        ixnotorFunction = new IxnotorFunction(this);
        String title = getIntent().getStringExtra("openPdfTitle");
        tvTitle.setText(title);
        // The title is passed along so the error dialog can reuse it as its heading.
        loadFile(title, getIntent().getStringExtra("openPdfUrl"));
    }

    @OnClick(R.id.iv_back) void ivBackClick() {
        finish();
    }

    private void loadFile(String title, String fileUrl){
        progressBar.setVisibility(View.VISIBLE);

        // 4: the loader's external public directory type
        FileLoader.with(this)
                .load(fileUrl)
                .fromDirectory("IXNOTOR_PDF", 4)
                .asFile(new FileRequestListener<File>() {
                    @Override
                    public void onLoad(FileLoadRequest requestDetail, FileResponse<File> response) {
                        progressBar.setVisibility(View.GONE);
                        // The response body is the downloaded file on disk; the viewer reads it
                        // from there with swiping between pages and double-tap gestures enabled.
                        File pdfFile = response.getBody();
                        pdfView.fromFile(pdfFile)
                                .enableSwipe(true)
                                .enableDoubletap(true)
                                .load();
                    }

                    @Override
                    public void onError(FileLoadRequest requestDetail, Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                        ixnotorFunction.showMessageResponse(OpenPdfFileActivity.this, OpenPdfFileActivity.this, title, getString(R.string.message_dialog_no_pdf_file));
                        // The stack trace is logged after the dialog is shown, and the activity
                        // stays open behind the dialog.
                        IxnotorLog.printStackTrace(throwable);
                    }
                });
    }
}
