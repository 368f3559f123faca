// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer:2.8.2), not served here (its served fork needs native pdfium): keeps the PDF it is given, renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A view that takes a PDF file through fromFile(...).load() and keeps it as its document when the
 * file starts with "%PDF"; the document's file name becomes the content description. Pages are
 * not rendered.
 */
public class PDFView extends View {
    private File document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Options for one file; load shows it.
     */
    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * Accepted for the API; the stand-in has no page gestures.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /**
         * Accepted for the API; the stand-in has no zoom.
         */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /**
         * A missing or non-PDF file leaves the view empty; nothing is thrown.
         */
        public void load() {
            byte[] head = new byte[4];
            document = null;
            try (InputStream in = new FileInputStream(file)) {
                if (in.read(head) == 4 && "%PDF".equals(new String(head, StandardCharsets.US_ASCII))) {
                    document = file;
                }
            } catch (IOException e) {
                // unreadable: no document
            }
            setContentDescription(document == null ? null : document.getName());
        }
    }
}
