/*
 * Presents a picked image for cropping to the app's video frame size, switching between an
 * interactive crop view and a preview panel with a blurred backdrop. onCreate reads the image URI
 * from the launching intent, builds a CropSpec from the application's video width and height plus
 * a per-index file name, decodes the bitmap once, sizes the crop frame, and wires the buttons and
 * zoom bar to listeners that receive this activity. setCropMode swaps the visible panel and the
 * highlighted toggle, and needs cropSpec, imagePath, originalBitmap and imageUri already set.
 */
package com.elbelix.wedding.video.crop;

import uicompat.ViewHelper;

import ui.ActionClickListener;
import croptools.BlurLoader;
import croptools.CropSpec;
import croptools.SeekBarListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velsavel.lib.album.MyApplication;
import com.elbelix.wedding.video.Photos;
import com.elbelix.wedding.video.R;

public class ActCropPhoto extends Activity {
    public String imagePath;
    public FrameLayout cropFrame;
    public TextView cropButton;
    public ImageCropView cropView;
    public CropSpec cropSpec;
    public ImageView backButton;
    public ImageView imageView;
    public ImageView blurView;
    public RelativeLayout controlPanel;
    /**
     * Starts true, so the first setCropMode call in onCreate opens the crop view.
     */
    public boolean cropMode = true;
    public MyApplication app;
    public Uri imageUri;
    public TextView saveButton;
    public ImageView rotateButton;
    public SeekBar zoomSeekBar;
    public Bitmap originalBitmap;
    public Bitmap sourceBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_photo);

        this.cropButton = findViewById(R.id.btnCropPhoto);
        this.saveButton = findViewById(R.id.btnSavePhoto);
        this.backButton = findViewById(R.id.btnBack);
        this.cropView = findViewById(R.id.imgCropView);
        this.rotateButton = findViewById(R.id.btnRotate);
        this.imageView = findViewById(R.id.imgOriginal);
        this.blurView = findViewById(R.id.imgOriginalBlur);
        this.cropFrame = findViewById(R.id.cropFrame);
        this.controlPanel = findViewById(R.id.controlPanel);
        this.zoomSeekBar = findViewById(R.id.seekbar);

        app = MyApplication.instance;

        Intent i = getIntent();
        imageUri = i.getParcelableExtra("mUrl");

        int videoHeight = app.videoHeight;
        // The name comes from the global Photos.currentIndex, so cropping the same index again
        // produces the same name.
        String fileName = "image" + Photos.currentIndex + ".png";
        int videoWidth = app.videoWidth;

        CropSpec spec = new CropSpec();
        spec.height = videoHeight;
        spec.fileName = fileName;
        spec.width = videoWidth;
        cropSpec = spec;

        imagePath = imageUri.toString();

        BitmapFactory.Options options = new BitmapFactory.Options();

        // Decoded at full size with default options; this bitmap feeds the blur loader, while the
        // preview image view reloads from the URI.
        originalBitmap = BitmapFactory.decodeFile(imagePath, options);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) cropFrame.getLayoutParams();

        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Size the crop frame to the output aspect ratio, fitting the shorter screen side
        if (screenWidth < screenHeight) {
            layoutParams2.width = screenWidth;
            // Integer math multiplies before dividing: a 1080x1920 portrait screen with a 1280x720
            // spec gives a 1080x607 frame. A zero spec width here would throw ArithmeticException.
            layoutParams2.height = screenWidth * cropSpec.height / cropSpec.width;
        } else {
            // Landscape mirrors this: a 1920x1080 screen with the same spec gives 1080*1280/720 =
            // 1920 wide by 1080 high.
            layoutParams2.width = screenHeight * cropSpec.width / cropSpec.height;
            layoutParams2.height = screenHeight;
        }

        int aspectX = cropSpec.width;
        int aspectY = layoutParams2.width;

        cropFrame.setLayoutParams(layoutParams2);

        // Must come after the view lookups and cropSpec setup, since setCropMode reads the views,
        // imagePath and cropSpec.
        setCropMode(cropMode);

        // All four buttons share one listener class, told apart by the code: 0 back, 1 crop, 2
        // rotate, 3 save.
        cropButton.setOnClickListener(new ActionClickListener(this, 1));
        saveButton.setOnClickListener(new ActionClickListener(this, 3));

        rotateButton.setOnClickListener(new ActionClickListener(this, 2));
        backButton.setOnClickListener(new ActionClickListener(this, 0));

        if (Build.VERSION.SDK_INT >= 26) {
            ViewHelper.configureSeekBar(zoomSeekBar);
        }
        // The zoom bar spans 0 to 25 and starts at 10; setCropMode resets it to 10 whenever the
        // preview panel is shown.
        zoomSeekBar.setMax(25);
        zoomSeekBar.setProgress(10);

        zoomSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Only built and configured here; once shown, neither back nor an outside touch dismisses
        // it.
        progressDialog = new ProgressDialog(this,R.style.ProgressDialogTheme);

        progressDialog.setTitle("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    public ProgressDialog progressDialog;

    public final void setCropMode(boolean cropMode2) {
        // Both toggles are cleared first so only the one chosen by the branch below ends up
        // highlighted.
        saveButton.setBackgroundResource(R.drawable.toggle_button_background_unselect);
        cropButton.setBackgroundResource(R.drawable.toggle_button_background_unselect);
        if (cropMode2) {
            cropButton.setBackgroundResource(R.drawable.toggle_button_background_select);
            cropView.setVisibility(View.VISIBLE);
            controlPanel.setVisibility(View.GONE);
            cropView.setImageFilePath(imagePath);
            ImageCropView imageCropView = this.cropView;
            CropSpec cropSpec2 = this.cropSpec;
            int aspectWidth = cropSpec2.width;
            int aspectHeight = cropSpec2.height;
            // Lock the crop view to the output aspect ratio and reset its transform
            if (aspectWidth <= 0 || aspectHeight <= 0) {
                throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            // Stored as height over width, so a 1280x720 spec gives 0.5625.
            imageCropView.aspectRatio = (float) aspectHeight / aspectWidth;
            imageCropView.hasAspectRatio = true;
            imageCropView.transformMatrix = new Matrix();
            imageCropView.setImageMatrix(imageCropView.getImageViewMatrix());
            imageCropView.zoomTo(1.0f);
            imageCropView.postInvalidate();
            imageCropView.requestLayout();
            return;
        }
        saveButton.setBackgroundResource(R.drawable.toggle_button_background_select);
        cropView.setVisibility(View.GONE);
        controlPanel.setVisibility(View.VISIBLE);
        zoomSeekBar.setProgress(10);
        Context applicationContext = getApplicationContext();
        BlurLoader blurLoader = new BlurLoader();
        blurLoader.context = applicationContext;
        blurLoader.bitmap = originalBitmap;
        blurLoader.radius = 5.0f;
        blurLoader.downscale = true;
        // The blur source is the bitmap decoded in onCreate, at radius 5 with downscaling on.
        blurLoader.into(blurView);

        imageView.setImageURI(imageUri);
    }

    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
        }
        super.onBackPressed();

        Intent returnIntent = new Intent();
        // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancel with an empty
        // intent.
        setResult(0, returnIntent);
        finish();
    }
}
