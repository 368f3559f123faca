// Stand-in for Pix image picker (com.fxn769:pix:1.5.6), not served here: starts a picker of the image files the device holds.
package com.fxn.pix;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Opens PixActivity for a result; a picked image comes back as a one-path ArrayList under
 * IMAGE_RESULTS with RESULT_OK.
 */
public class Pix {
    public static final String IMAGE_RESULTS = "image_results";

    public static void start(FragmentActivity context, int requestCode) {
        context.startActivityForResult(new Intent(context, PixActivity.class), requestCode);
    }

    public static void start(Fragment context, int requestCode) {
        context.startActivityForResult(new Intent(context.requireContext(), PixActivity.class), requestCode);
    }
}
