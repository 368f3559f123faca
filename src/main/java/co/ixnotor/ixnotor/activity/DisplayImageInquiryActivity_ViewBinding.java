/*
 * Connects DisplayImageInquiryActivity's views to its fields and click handlers when constructed,
 * and undoes that in unbind. Each view is looked up under the source view by id and cast to the
 * field's type. An id missing from the layout, or a view of another type, throws and names the
 * field or method in its message. Views that carry a click handler are also kept in private
 * fields, because unbind has to take their listeners off after the target's fields are cleared.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.theartofdev.edmodo.cropper.CropImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binds the image viewer and editor views, and routes back, draw, undo, redo, crop, save,
 * add-image and caption clicks to their handlers.
 */
public class DisplayImageInquiryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind tests it to refuse a second call.
     */
    private DisplayImageInquiryActivity target;

    /**
     * These keep the clickable views themselves, since unbind nulls the target's fields but still
     * has to reach each view to drop its listener.
     */
    private View ivAddImageView;
    private View relativeSaveView;
    private View relativeRedoView;
    private View relativeUndoView;
    private View relativeDrawView;
    private View relativeCropView;
    private View btnCaptionView;
    private View ivBackView;

    /**
     * Searches the window's decor view, so the activity must have set its content view before this
     * runs or the lookups fail.
     */
    public DisplayImageInquiryActivity_ViewBinding(DisplayImageInquiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can call into it.
     */
    public DisplayImageInquiryActivity_ViewBinding(final DisplayImageInquiryActivity target, View source) {
        this.target = target;

        View view;
        // The description text is only used in the exception message when iv_add_image is missing
        // or is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
        target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
        // Keeping the view here, not only in target.ivAddImage, lets unbind remove the listener
        // after the field has been set to null.
        ivAddImageView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap runs ivAddImageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivAddImageClick();
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept in a
        // private field, as unbind only has to null them.
        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.etCaption = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'etCaption'", EditText.class);
        target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
        target.linearEditor = Utils.findRequiredViewAsType(source, R.id.linear_editor, "field 'linearEditor'", LinearLayout.class);
        // Save, redo, undo, draw and crop follow the same pattern: field, kept view and debounced
        // listener calling the handler named in the description.
        view = Utils.findRequiredView(source, R.id.relative_save, "field 'relativeSave' and method 'saveImageClick'");
        target.relativeSave = Utils.castView(view, R.id.relative_save, "field 'relativeSave'", RelativeLayout.class);
        relativeSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_redo, "field 'relativeRedo' and method 'redoImageClick'");
        target.relativeRedo = Utils.castView(view, R.id.relative_redo, "field 'relativeRedo'", RelativeLayout.class);
        relativeRedoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redoImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_undo, "field 'relativeUndo' and method 'undoImageClick'");
        target.relativeUndo = Utils.castView(view, R.id.relative_undo, "field 'relativeUndo'", RelativeLayout.class);
        relativeUndoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.undoImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_draw, "field 'relativeDraw' and method 'drawImageClick'");
        target.relativeDraw = Utils.castView(view, R.id.relative_draw, "field 'relativeDraw'", RelativeLayout.class);
        relativeDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.drawImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_crop, "field 'relativeCrop' and method 'relativeCropClick'");
        target.relativeCrop = Utils.castView(view, R.id.relative_crop, "field 'relativeCrop'", RelativeLayout.class);
        relativeCropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relativeCropClick();
            }
        });
        // From here to the caption button the views are only assigned; rvAddImage, the colour
        // views, the editor view and the crop view get no listener in this class.
        target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
        target.frameColorLayout = Utils.findRequiredViewAsType(source, R.id.frame_color_layout, "field 'frameColorLayout'", FrameLayout.class);
        target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photo_editor_view, "field 'photoEditorView'", PhotoEditorView.class);
        target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.color_seek_bar, "field 'colorSeekBar'", ColorSeekBar.class);
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btn_caption is cast to ImageButton, so the layout must declare it as that type or the
        // cast check throws.
        view = Utils.findRequiredView(source, R.id.btn_caption, "field 'btnCaption' and method 'btnCaptionClick'");
        target.btnCaption = Utils.castView(view, R.id.btn_caption, "field 'btnCaption'", ImageButton.class);
        btnCaptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCaptionClick();
            }
        });
        target.icIndicator = Utils.findRequiredViewAsType(source, R.id.ic_indicator, "field 'icIndicator'", CircleImageView.class);
        target.relativeComment = Utils.findRequiredViewAsType(source, R.id.relative_comment, "field 'relativeComment'", RelativeLayout.class);
        target.linearAddImage = Utils.findRequiredViewAsType(source, R.id.linear_add_image, "field 'linearAddImage'", LinearLayout.class);
        // iv_back is bound for its click only; the activity has no field for it, so only the kept
        // view refers to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    /**
     * Clears target first, so a second unbind finds null and throws instead of working on a
     * half-cleared activity.
     */
    @Override
    public void unbind() {
        DisplayImageInquiryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views; the activity
        // must not use them after unbind.
        target.ivAddImage = null;
        target.photoView = null;
        target.tvComment = null;
        target.etCaption = null;
        target.linearComment = null;
        target.linearEditor = null;
        target.relativeSave = null;
        target.relativeRedo = null;
        target.relativeUndo = null;
        target.relativeDraw = null;
        target.relativeCrop = null;
        target.rvAddImage = null;
        target.frameColorLayout = null;
        target.photoEditorView = null;
        target.colorSeekBar = null;
        target.cropImageView = null;
        target.tvTitle = null;
        target.btnCaption = null;
        target.icIndicator = null;
        target.relativeComment = null;
        target.linearAddImage = null;

        // Each listener is removed before its kept view is dropped, so no click can reach the
        // target after unbinding.
        ivAddImageView.setOnClickListener(null);
        ivAddImageView = null;
        relativeSaveView.setOnClickListener(null);
        relativeSaveView = null;
        relativeRedoView.setOnClickListener(null);
        relativeRedoView = null;
        relativeUndoView.setOnClickListener(null);
        relativeUndoView = null;
        relativeDrawView.setOnClickListener(null);
        relativeDrawView = null;
        relativeCropView.setOnClickListener(null);
        relativeCropView = null;
        btnCaptionView.setOnClickListener(null);
        btnCaptionView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
