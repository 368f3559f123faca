// Stand-in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0), not served here: the image view the app shows photos in.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView bound from a layout and used as a Glide target; this stand-in has no pinch zoom.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
