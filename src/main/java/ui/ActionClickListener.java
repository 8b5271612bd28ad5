/*
 * Handles the buttons of two screens in one class, picked by the type fixed at construction. The
 * target is cast to ActCropPhoto or PCPE_ACT_F_1 by type, so a type paired with the other screen
 * throws ClassCastException. Saving on the frame screen draws the composed canvas to a PNG, puts
 * its path in BaseApplication.appLabel and opens PCPE_ACT_F_2.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.click.MultiTask;
import app.shared.BaseApplication;
import app.storage.FileStorage;

import com.elbelix.wedding.video.crop.ActCropPhoto;
import com.velsavel.wedding.frames.PCPE_ACT_F_1;
import com.velsavel.wedding.frames.PCPE_ACT_F_2;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Buttons of the crop screen (0 back, 1 crop or fit, 2 rotate, 3 save; target ActCropPhoto) and of
 * the frame screen's bottom menu (5 pick a photo, 6 save, 7 frame strip; target PCPE_ACT_F_1).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity target;
    public final int type;

    public ActionClickListener(Activity target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                target.onBackPressed();
                break;
            case 1: {
                ActCropPhoto crop = (ActCropPhoto) target;
                // The flag is flipped first and then passed to setCropMode, so the field and the
                // screen stay in agreement.
                crop.cropMode = !crop.cropMode;
                crop.setCropMode(crop.cropMode);
                break;
            }
            case 2: {
                // Only the fit-mode photo turns; the blurred copy behind it stays as the fill.
                View image = ((ActCropPhoto) target).imageView;
                // The rotation steps through 0, 90, 180 and 270, and the modulo wraps it back to
                // 0.
                image.setRotation((image.getRotation() + 90f) % 360f);
                break;
            }
            case 3:
                new MultiTask(target, 1).execute();
                break;
            case 5:
                // The picked photo comes back in onActivityResult with request 100.
                target.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
                break;
            case 6: {
                PCPE_ACT_F_1 frames = (PCPE_ACT_F_1) target;
                // State 1 gets a prompt instead of a save, as the toast asks for a photo first.
                if (frames.imageSelectedState == 1) {
                    Toast.makeText(frames, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The canvas holds the photo and the frame above it, so one draw takes both.
                View canvasView = frames.canvasContainer;
                // A width or height of zero, before the canvas is laid out, would make
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
                canvasView.draw(new Canvas(bitmap));
                File dir = new File(FileStorage.getOutputDir(frames), "Frames");
                // The mkdirs result is not checked; if the folder can't be made, opening the
                // stream fails and the catch returns without leaving the screen.
                dir.mkdirs();
                // The millisecond timestamp gives each save its own file name.
                File file = new File(dir, "frame_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // PCPE_ACT_F_2 shows the file named here.
                BaseApplication.appLabel = file.getAbsolutePath();
                frames.startActivity(new Intent(frames, PCPE_ACT_F_2.class));
                break;
            }
            default: {
                View strip = ((PCPE_ACT_F_1) target).thumbnailScroller;
                // Every type not listed above, 7 included, toggles the strip between shown and
                // gone.
                strip.setVisibility(strip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
