/*
 * Displays an image whose path comes in the "imagePath" extra and, in the editing modes, lets the
 * user draw on it, crop it and return it to the caller. onCreate binds the views and picks a
 * layout from the "newImage" mode string. drawImageClick loads a compressed copy into the
 * PhotoEditor canvas, and saveImageClick writes that canvas back and returns to the viewer.
 * relativeCropClick hands the file to the cropping screen, whose result arrives in
 * onActivityResult. pathImage is the shared state: a successful save or crop replaces it, and
 * btnCaptionClick returns whatever it points to at that moment.
 */
package co.ixnotor.ixnotor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.base.contract.IxnotorContract;
import co.ixnotor.ixnotor.R;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.StartSnapHelper;

import com.bumptech.glide.Glide;
import com.fxn.pix.Pix;
import com.github.chrisbanes.photoview.PhotoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows one image. Depending on the "newImage" extra, it also offers drawing, cropping and
 * returning the image to the caller under result code ADD_IMAGE_RESULT.
 */
public class DisplayImageInquiryActivity
    extends IxnotorActivity {
  @BindView(R.id.iv_add_image)
  ImageView ivAddImage;

  @BindView(R.id.photo_view)
  PhotoView photoView;

  @BindView(R.id.tv_comment)
  TextView tvComment;

  @BindView(R.id.et_caption)
  EditText etCaption;

  @BindView(R.id.linear_comment)
  LinearLayout linearComment;

  @BindView(R.id.linear_editor)
  LinearLayout linearEditor;
  @BindView(R.id.relative_save)
  RelativeLayout relativeSave;
  @BindView(R.id.relative_redo)
  RelativeLayout relativeRedo;
  @BindView(R.id.relative_undo)
  RelativeLayout relativeUndo;

  @BindView(R.id.relative_draw)
  RelativeLayout relativeDraw;

  @BindView(R.id.relative_crop)
  RelativeLayout relativeCrop;

  @BindView(R.id.rv_add_image)
  RecyclerView rvAddImage;

  @BindView(R.id.frame_color_layout)
  FrameLayout frameColorLayout;


  @BindView(R.id.photo_editor_view)
  PhotoEditorView photoEditorView;


  @BindView(R.id.color_seek_bar)
  ColorSeekBar colorSeekBar;

  @BindView(R.id.crop_image_view)
  CropImageView cropImageView;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.btn_caption)
  ImageButton btnCaption;

  @BindView(R.id.ic_indicator)
  CircleImageView icIndicator;

  @BindView(R.id.relative_comment)
  RelativeLayout relativeComment;

  @BindView(R.id.linear_add_image)
  LinearLayout linearAddImage;

  /**
   * Built in onCreate over photoEditorView; brush settings, undo, redo and saving all go through
   * this one instance.
   */
  private PhotoEditor photoEditor;
  /**
   * Path of the image currently shown; it starts as the "imagePath" extra and is replaced after a
   * successful save or crop, so later steps work on the latest result.
   */
  private String pathImage;
  /**
   * Mode string from the "newImage" extra; onCreate and btnCaptionClick call equals on it, so the
   * caller must supply it.
   */
  private String newImage;
  /**
   * These three are read from the intent only in the "active" and "inquiry" modes and stay null
   * otherwise.
   */
  private String inquiryType;
  private String inquiryId;
  private String woNumber;
  private IxnotorPreference ixnotorPreference;
  /**
   * Compressed copy made when drawing starts; the editor canvas shows its bitmap, not the original
   * file.
   */
  File compressedImageFile;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_display_image_inquiry);
    // Binding must follow setContentView because the views are looked up in the layout just set.
    ButterKnife.bind(this);

    ixnotorPreference = new IxnotorPreference(this);
    Intent intent = getIntent();
    pathImage = intent.getStringExtra("imagePath");
    newImage = intent.getStringExtra("newImage");


    // Pinch scaling applies to text the editor adds, on top of brush drawing.
    photoEditor = new PhotoEditor.Builder(this, photoEditorView)
        .setPinchTextScalable(true)
        .build();

    LinearLayoutManager mLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    // The horizontal list gets start-edge snapping from StartSnapHelper.
    SnapHelper snapHelper = new StartSnapHelper();

    rvAddImage.setLayoutManager(mLayoutManager);
    rvAddImage.setHasFixedSize(true);
    snapHelper.findSnapView(mLayoutManager);
    // attachToRecyclerView throws if the RecyclerView already has a fling listener, so any
    // existing one is cleared first.
    rvAddImage.setOnFlingListener(null);
    snapHelper.attachToRecyclerView(rvAddImage);

    // "active", "addImageMaintenance" and "inquiry" all get the editor layout: the viewer, the
    // draw and crop row and the caption area are shown, while the drawing tools stay hidden until
    // draw is tapped. Only "active" and "inquiry" also read the inquiry and work-order extras.
    if (newImage.equals("active")) {
      inquiryId = intent.getStringExtra("inquiryId");
      inquiryType = intent.getStringExtra("inquiryType");
      woNumber = intent.getStringExtra("woNumber");
      frameColorLayout.setVisibility(View.GONE);
      tvTitle.setGravity(Gravity.CENTER);
      tvTitle.setText(getString(R.string.title_editor_photo));
      linearEditor.setVisibility(View.VISIBLE);
      photoView.setVisibility(View.VISIBLE);
      linearComment.setVisibility(View.VISIBLE);
      tvComment.setVisibility(View.GONE);
      photoEditorView.setVisibility(View.GONE);
      relativeUndo.setVisibility(View.GONE);
      relativeRedo.setVisibility(View.GONE);
      relativeSave.setVisibility(View.GONE);
      icIndicator.setVisibility(View.GONE);
      Glide.with(this).load(pathImage).into(photoView);
      ivAddImage.setVisibility(View.GONE);
      rvAddImage.setVisibility(View.GONE);
    } else if (newImage.equals("maintenance")) {
      ivAddImage.setVisibility(View.GONE);
      frameColorLayout.setVisibility(View.GONE);
      tvTitle.setGravity(Gravity.CENTER);
      tvTitle.setText(getString(R.string.title_display_image));
      icIndicator.setVisibility(View.GONE);
      linearEditor.setVisibility(View.GONE);
      photoView.setVisibility(View.VISIBLE);
      photoEditorView.setVisibility(View.GONE);
      Glide.with(this).load(pathImage).into(photoView);
      relativeComment.setVisibility(View.GONE);
    } else if (newImage.equals("addImageMaintenance")) {
      frameColorLayout.setVisibility(View.GONE);
      tvTitle.setGravity(Gravity.CENTER);
      tvTitle.setText(getString(R.string.title_editor_photo));
      linearEditor.setVisibility(View.VISIBLE);
      photoView.setVisibility(View.VISIBLE);
      linearComment.setVisibility(View.VISIBLE);
      tvComment.setVisibility(View.GONE);
      photoEditorView.setVisibility(View.GONE);
      relativeUndo.setVisibility(View.GONE);
      relativeRedo.setVisibility(View.GONE);
      relativeSave.setVisibility(View.GONE);
      icIndicator.setVisibility(View.GONE);
      Glide.with(this).load(pathImage).into(photoView);
      ivAddImage.setVisibility(View.GONE);
      rvAddImage.setVisibility(View.GONE);
    } else if (newImage.equals("inquiry")) {
      inquiryId = intent.getStringExtra("inquiryId");
      inquiryType = intent.getStringExtra("inquiryType");
      woNumber = intent.getStringExtra("woNumber");
      frameColorLayout.setVisibility(View.GONE);
      tvTitle.setGravity(Gravity.CENTER);
      tvTitle.setText(getString(R.string.title_editor_photo));
      linearEditor.setVisibility(View.VISIBLE);
      photoView.setVisibility(View.VISIBLE);
      linearComment.setVisibility(View.VISIBLE);
      tvComment.setVisibility(View.GONE);
      photoEditorView.setVisibility(View.GONE);
      relativeUndo.setVisibility(View.GONE);
      relativeRedo.setVisibility(View.GONE);
      relativeSave.setVisibility(View.GONE);
      icIndicator.setVisibility(View.GONE);
      Glide.with(this).load(pathImage).into(photoView);
      ivAddImage.setVisibility(View.GONE);
      rvAddImage.setVisibility(View.GONE);
    } else {
      ivAddImage.setVisibility(View.GONE);
      frameColorLayout.setVisibility(View.GONE);
      tvTitle.setGravity(Gravity.CENTER);
      tvTitle.setText(getString(R.string.title_display_image));
      icIndicator.setVisibility(View.GONE);
      linearEditor.setVisibility(View.GONE);
      photoView.setVisibility(View.VISIBLE);
      photoEditorView.setVisibility(View.GONE);
      Glide.with(this).load(pathImage).into(photoView);
      relativeComment.setVisibility(View.GONE);
    }
  }

  /**
   * Switches to drawing mode: the save, undo, redo, color bar and color indicator appear, while
   * the viewer, draw, crop and caption controls are hidden.
   */
  @OnClick(R.id.relative_draw)
  void drawImageClick() {
    relativeSave.setVisibility(View.VISIBLE);
    relativeRedo.setVisibility(View.VISIBLE);
    icIndicator.setVisibility(View.VISIBLE);
    relativeUndo.setVisibility(View.VISIBLE);
    photoEditorView.setVisibility(View.VISIBLE);
    frameColorLayout.setVisibility(View.VISIBLE);
    relativeDraw.setVisibility(View.GONE);
    photoView.setVisibility(View.GONE);
    linearComment.setVisibility(View.GONE);
    relativeCrop.setVisibility(View.GONE);

    // Drawing happens on the compressed copy, but saveImageClick later writes the edited canvas
    // over the file at pathImage, so the returned image is the compressed, drawn-on version.
    File file = new File(pathImage);
    try {
      compressedImageFile = new Compressor(this).compressToFile(file);
      BitmapFactory.Options options = new BitmapFactory.Options();
      String dataFromImage = compressedImageFile.getAbsolutePath();
      Bitmap bitmap = BitmapFactory.decodeFile(dataFromImage, options);
      photoEditorView.getSource().setImageBitmap(bitmap);
      System.out.println("Path Image : " + pathImage);
      photoEditor.setBrushDrawingMode(true);
      // Brush width starts at 10 and the color bar starts at position 10 of a maximum of 100, with
      // the alpha bar shown.
      photoEditor.setBrushSize(10f);
      colorSeekBar.setMaxPosition(100);
      colorSeekBar.setColorBarPosition(10);
      colorSeekBar.setAlphaBarPosition(10);
      colorSeekBar.setShowAlphaBar(true);
      colorSeekBar.setBarHeight(5);
      colorSeekBar.setThumbHeight(30);
      colorSeekBar.setBarMargin(10);
      colorSeekBar.setShowAlphaBar(true);
      // Keeps the brush color and the round indicator in step, so the indicator always shows the
      // color the next stroke will use.
      colorSeekBar.setOnColorChangeListener(
          (position, value, color) -> {
            photoEditor.setBrushColor(color);
            icIndicator.setCircleBackgroundColor(color);
          });
    } catch (IOException e) {
      IxnotorLog.printStackTrace(e);
      leaveDrawing();
    }
  }

  /**
   * Back from drawing mode: the drawing controls hide while the viewer, draw, crop and comment
   * controls show.
   */
  private void leaveDrawing() {
    relativeSave.setVisibility(View.GONE);
    relativeRedo.setVisibility(View.GONE);
    icIndicator.setVisibility(View.GONE);
    relativeUndo.setVisibility(View.GONE);
    frameColorLayout.setVisibility(View.GONE);
    photoEditorView.setVisibility(View.GONE);
    relativeDraw.setVisibility(View.VISIBLE);
    photoView.setVisibility(View.VISIBLE);
    relativeCrop.setVisibility(View.VISIBLE);
    linearComment.setVisibility(View.VISIBLE);
  }

  /**
   * Undo and redo act on the editor's stroke history; their buttons are visible only in drawing
   * mode.
   */
  @OnClick(R.id.relative_undo)
  void undoImageClick() {
    photoEditor.undo();
  }

  @OnClick(R.id.relative_redo)
  void redoImageClick() {
    photoEditor.redo();
  }

  /**
   * A cancel returns the same ADD_IMAGE_RESULT code as a real add, but with all three extras
   * empty, so the caller can tell it apart only by the empty path.
   */
  @OnClick(R.id.iv_back)
  void ivBackClick() {
    Intent intent = new Intent();
    intent.putExtra("FILE_IMAGE_PATH", "");
    intent.putExtra("FILE_NAME", "");
    intent.putExtra("CREATE_AT", "");
    setResult(IxnotorContract.ADD_IMAGE_RESULT, intent);
    finish();
  }

  /**
   * The system back key takes the same path as the back icon, so it also returns empty extras.
   */
  @Override
  public void onBackPressed() {
    ivBackClick();
  }

  @OnClick(R.id.relative_save)
  void saveImageClick() {
    // The dialog cannot be cancelled, which blocks input until the save callback dismisses it on
    // either outcome.
    ProgressDialog barDialog = new ProgressDialog(this);
    barDialog.setMessage(getString(R.string.message_dialog_please_wait));
    barDialog.setCancelable(false);
    barDialog.show();
    // Writes the canvas to pathImage itself; on success pathImage takes the path reported back,
    // the layout returns to the viewer, and the viewer is reloaded from that file.
    photoEditor.saveAsFile(
        pathImage,
        new PhotoEditor.OnSaveListener() {
          @Override
          public void onSuccess(String imagePath) {
            barDialog.dismiss();
            pathImage = imagePath;
            leaveDrawing();
            File file = new File(pathImage);
            BitmapFactory.Options options = new BitmapFactory.Options();
            String dataFromImage = file.getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(dataFromImage, options);
            photoView.setImageBitmap(bitmap);
          }

          @Override
          public void onFailure(Exception exception) {
            barDialog.dismiss();
            IxnotorLog.printStackTrace(exception);
          }
        });
  }

  @OnClick(R.id.relative_crop)
  void relativeCropClick() {
    // While the cropping screen is open, the viewer, editor row and comment area are hidden and
    // the crop view is shown; onActivityResult restores them.
    linearComment.setVisibility(View.GONE);
    photoEditorView.setVisibility(View.GONE);
    photoView.setVisibility(View.GONE);
    linearEditor.setVisibility(View.GONE);
    tvComment.setVisibility(View.GONE);
    cropImageView.setVisibility(View.VISIBLE);
    CropImage.activity(Uri.fromFile(new File(pathImage)))
        .start(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the crop request is handled here; other request codes, including CAMERA_REQUEST from
    // ivAddImageClick, are left to the superclass.
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImage.ActivityResult result =
          CropImage.getActivityResult(data);
      // The viewer layout is restored before the result code is checked, so a cancel also returns
      // to the normal editor screen.
      linearComment.setVisibility(View.VISIBLE);
      photoEditorView.setVisibility(View.GONE);
      photoView.setVisibility(View.VISIBLE);
      linearEditor.setVisibility(View.VISIBLE);
      tvComment.setVisibility(View.GONE);
      cropImageView.setVisibility(View.GONE);
      // On success pathImage becomes the cropped file's path, so a later draw, save or caption
      // uses the cropped image; on an error it is only logged and pathImage stays the same.
      if (resultCode == RESULT_OK) {
        Uri hasilCrop = result.getUri();
        pathImage = hasilCrop.getPath();
        Glide.with(this).load(pathImage).into(photoView);
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        Exception error = result.getError();
        IxnotorLog.printStackTrace(error);
      }
    }
  }

  @OnClick(R.id.iv_add_image)
  void ivAddImageClick() {
    // Opens the picker with CAMERA_REQUEST; every branch of onCreate hides this button.
    Pix.start(this, IxnotorContract.CAMERA_REQUEST);
  }

  @OnClick(R.id.btn_caption)
  void btnCaptionClick() {
    Calendar calendar = Calendar.getInstance();
    // Locale.US keeps the timestamp digits and pattern fixed whatever the device locale is.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    String strDate = sdf.format(calendar.getTime());
    // FILE_NAME is the last path segment: a pathImage of "/dir/photo.jpg" returns "photo.jpg",
    // with the full path in FILE_IMAGE_PATH.
    File file = new File(pathImage);
    // In "active" mode this button returns nothing and the screen stays open. In every other mode
    // the current file is returned with code ADD_IMAGE_RESULT.
    if (!newImage.equals("active")) {
      Intent intent = new Intent();
      intent.putExtra("FILE_IMAGE_PATH", pathImage);
      intent.putExtra("FILE_NAME", file.getName());
      intent.putExtra("CREATE_AT", strDate);
      setResult(IxnotorContract.ADD_IMAGE_RESULT, intent);
      finish();
    }
  }

   /*Jika popup keyboard muncul di luar EditText maka akan otomatis hilang keyboardnya*/

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Only a focused EditText on a touch up or move counts; web view classes are skipped by their
    // class name.
    View view = getCurrentFocus();
    if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
        && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
      int[] scrcoords = new int[2];
      view.getLocationOnScreen(scrcoords);
      // Turns the raw screen point into the EditText parent's coordinates. For example, a view
      // with left 20 drawn at screen x 100, touched at raw x 90, gives x = 90 + 20 - 100 = 10,
      // which is below left 20, so the touch is outside.
      float x = event.getRawX() + view.getLeft() - scrcoords[0];
      float y = event.getRawY() + view.getTop() - scrcoords[1];

      // A touch outside the focused field's bounds hides the soft keyboard through the window
      // token.
      if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
        ((InputMethodManager) Objects.requireNonNull(getSystemService(Context.INPUT_METHOD_SERVICE)))
            .hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
                0);
    }
    // The event is always passed on, so hiding the keyboard never takes the touch away from the
    // view beneath it.
    return super.dispatchTouchEvent(event);
  }

}
