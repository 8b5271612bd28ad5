/*
 * Full-screen editor that places a user-picked image under a frame drawable. onCreate shows the
 * frameResIds entry chosen by the "frameNumber" extra, attaches touch listeners to the frame and
 * the image, and maps three option layouts to ActionClickListener codes 5, 6 and 7. A result with
 * request code 100 is resolved to a file path, decoded at a size based on the screen, and shown,
 * which moves imageSelectedState from 1 to 2. Once the window has focus, the canvas container is
 * sized to the frame image.
 */
package com.velsavel.wedding.frames;

import com.calritia.video.maker.with.music.photo.animation.pcpe.R;
import ui.ActionClickListener;
import ui.BitmapLoader;
import ui.TouchListener;
import ui.ZoomTouchListener;

import app.shared.BaseApplication;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.ImageColumns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Vc;

import touch.TouchHandler;

public class PCPE_ACT_F_1 extends Activity {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public Vc adHolder;

    public int frameNumber;
    /**
     * Set to 2 in onActivityResult only after a picked bitmap is on screen; a failed pick leaves
     * it unchanged.
     */
    public int imageSelectedState = 1; //1 for default state of image

    public FrameLayout canvasContainer; // Whole canvas layout which both frame and image are adjusted

    public ImageButton toolButtonOne;
    public ImageButton toolButtonTwo;
    public ImageButton toolButtonThree;
    public ImageButton toolButtonFour;
    public ImageButton toolButtonFive;
    public ImageButton toolButtonSix;
    public ImageButton toolButtonSeven;
    public ImageButton toolButtonEight;
    public ImageButton toolButtonNine;
    public ImageButton toolButtonTen;

    public ImageView frameImage; //For frame ImageView main canvas
    public ImageView selectedImageView = null; //For image ImageView main canvas

    public Bitmap currentBitmap;

    public HorizontalScrollView thumbnailScroller;

    // Menu item View
    public RelativeLayout firstOptionLayout,secondOptionLayout,thirdOptionLayout;

    /**
     * One handler object is shared by every TouchListener put on selectedImageView, including the
     * new one attached after each pick, so the same handler keeps serving touches.
     */
    public final TouchHandler touchHandler = new TouchHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame_editor);

        int[] frameIds = BaseApplication.frameResIds;

        // Used directly as an index into frameResIds, so it must lie between 0 and the array
        // length minus 1; the default 0 picks the first frame.
        frameNumber = getIntent().getIntExtra("frameNumber", 0);

        canvasContainer = findViewById(R.id.canvas_container);
        frameImage = findViewById(R.id.frame_image);
        frameImage.setOnTouchListener(new ZoomTouchListener(0,this));

        selectedImageView = findViewById(R.id.selected_image); //Whole image ImageView of main canvas

        //Here is set frame to image view.
        frameImage.setImageResource(BaseApplication.frameResIds[frameNumber]);

        selectedImageView.setOnTouchListener(new TouchListener(touchHandler));

        //bottom menu item onClicks
        firstOptionLayout=findViewById(R.id.option_one);
        secondOptionLayout=findViewById(R.id.option_two);
        thirdOptionLayout=findViewById(R.id.option_three);

        thumbnailScroller=findViewById(R.id.thumbnail_scroller);
        thumbnailScroller.setVisibility(View.GONE);

        firstOptionLayout.setOnClickListener(new ActionClickListener(this, 5));
        secondOptionLayout.setOnClickListener(new ActionClickListener(this, 6));
        thirdOptionLayout.setOnClickListener(new ActionClickListener(this, 7));

    }

    @Override
    public final void onBackPressed() {

        int[] frameIdFromApp = BaseApplication.frameResIds;

        // Back always returns to the frame list and finishes this screen, without passing any
        // extra.
        Intent drawDoneToDefault = new Intent(PCPE_ACT_F_1.this, ABCC.class);

        startActivity(drawDoneToDefault);
        finish();
    }

    // onActivityResult start..........................................................................
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is RESULT_OK, so a cancelled or failed return is ignored.
        if (resultCode != -1) {
            return;
        }

        if (requestCode == 100) {

            if (data == null) {
                return;
            }

            try {

                Uri selectedImageUri = data.getData();

                String selectedImagePath;

                // With a cursor, the DATA column of its first row gives the file path; if the
                // cursor is empty or lacks that column, getString throws and the catch below shows
                // the toast. Without a cursor, the URI's own path is used.
                Cursor cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
                if (cursor == null) {
                    selectedImagePath = selectedImageUri.getPath();
                } else {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(ImageColumns.DATA);
                    selectedImagePath = cursor.getString(idx);
                    cursor.close();
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels, so
                // the size can be checked before the real load.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(selectedImagePath, options);

                // Now we will load our image according to these parameters
                int screenWidth = BaseApplication.screenWidth;
                int screenHeight = BaseApplication.screenHeight;

                // Large images get half the screen size as their target: a 1200x800 photo on a
                // 1080x1920 screen gets 540x960, while an 800x600 one keeps 1080x1920. If the file
                // could not be read, the bounds stay at -1 and the full size is used.
                if (options.outWidth > 1000 || options.outHeight > 1000) {
                    screenWidth = BaseApplication.screenWidth / 2;
                    screenHeight = BaseApplication.screenHeight / 2;
                }



                currentBitmap = BitmapLoader.loadScaled(this,screenWidth, screenHeight, selectedImagePath);

                if (currentBitmap == null) {
                    Toast.makeText(getApplicationContext(),"Please select image again", Toast.LENGTH_SHORT).show();
                    return;
                }

                thumbnailScroller.setVisibility(View.GONE);
                selectedImageView.setImageBitmap(currentBitmap);
                selectedImageView.setOnTouchListener(new TouchListener(touchHandler));
                imageSelectedState=2;
            } catch (Exception e) {
                // Any failure here skips the rest of the load, and the user is asked to pick again.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),"Please select image again", Toast.LENGTH_SHORT).show();
            }
        }
    }
    // onActivityResult end..........................................................................

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Read here rather than in onCreate because the frame image has been laid out by the time
        // focus arrives; before layout both sizes are 0. This runs on every focus change, whether
        // focus is gained or lost.
        int w = frameImage.getWidth();
        int h = frameImage.getHeight();

        // Changing the params fields does not request a layout by itself, so the container takes
        // its new size on its next layout pass.
        canvasContainer.getLayoutParams().height = h;
        canvasContainer.getLayoutParams().width = w;

    }

}
