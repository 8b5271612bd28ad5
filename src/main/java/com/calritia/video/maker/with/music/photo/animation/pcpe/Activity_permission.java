/*
 * Gates media access before the home screen. checkAndRequestPermissions picks the permission set
 * for the running API level: READ_MEDIA images, video and audio from Android 13, and the two
 * external-storage permissions below it. It then requests only the missing ones under code 101.
 * onRequestPermissionsResult re-reads the grant state; when every permission in the set is held it
 * loads image buckets and opens ACt_SPlash, otherwise it shows the full-screen dialog from
 * showPermissionDialog. onCreate only sets up the full-screen layout and its continue button.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import app.gallery.MultiClickListener;

import app.adapter.OnClickAction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import com.velsavel.lib.album.MyApplication;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class Activity_permission extends Activity {

    /**
     * Both permission methods read these entries by index 0 to 2, so all three must stay.
     */
    public final String[] readMediaPermissions = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
    };

    /**
     * Read by index 0 and 1 in both permission methods; a further entry would not be checked.
     */
    public final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
    };

    /**
     * Static but bound to one activity, whose arrays it reads and on which it requests. It returns
     * true only when nothing is missing; otherwise it starts the request and returns false, and
     * the outcome arrives later in onRequestPermissionsResult. Example: on Android 13 with only
     * images granted, the list holds video and audio, both are requested, and false is returned.
     */
    public static boolean checkAndRequestPermissions(Activity_permission splashActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] readMediaPermissions = splashActivity.readMediaPermissions;
            int hasReadImagesPermission = ActivityCompat.checkSelfPermission(splashActivity, readMediaPermissions[0]);
            int hasReadVideoPermission = ActivityCompat.checkSelfPermission(splashActivity, readMediaPermissions[1]);
            int hasReadAudioPermission = ActivityCompat.checkSelfPermission(splashActivity, readMediaPermissions[2]);
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();
            if (hasReadImagesPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(readMediaPermissions[0]);
            }
            if (hasReadVideoPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(readMediaPermissions[1]);
            }
            if (hasReadAudioPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(readMediaPermissions[2]);
            }
            if (listPermissionsNeeded.isEmpty()) return true;
            // toArray with an empty array yields a String[] sized to the list, so only the missing
            // permissions are requested.
            ActivityCompat.requestPermissions(splashActivity, listPermissionsNeeded.toArray(new String[0]), 101);
            return false;
        } else {
            String[] storagePermissions = splashActivity.storagePermissions;
            int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(splashActivity, storagePermissions[0]);
            int hasReadStoragePermission = ActivityCompat.checkSelfPermission(splashActivity, storagePermissions[1]);
            ArrayList<String> listPermissionsNeeded = new ArrayList<>();
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(storagePermissions[0]);
            }
            if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(storagePermissions[1]);
            }
            if (listPermissionsNeeded.isEmpty()) return true;
            ActivityCompat.requestPermissions(splashActivity, listPermissionsNeeded.toArray(new String[0]), 101);
            return false;
        }
    }

    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.qwer_video_carbin_pul);
        // A ColorDrawable of 0 replaces the window's default background behind the inflated
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        final Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        final Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

        // Set click listeners for the buttons
        btnOk.setOnClickListener(new MultiClickListener(5, dialog));

        btnCancel.setOnClickListener(new OnClickAction(this,3,dialog));

        dialog.show();
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // requestCode, permissions and grantResults are not consulted; the grant state is read
        // again through checkSelfPermission, so the outcome depends only on what is held now.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] readMediaPermissions = this.readMediaPermissions;
            int hasReadImagesPermission = ActivityCompat.checkSelfPermission(this, readMediaPermissions[0]);
            int hasReadVideoPermission = ActivityCompat.checkSelfPermission(this, readMediaPermissions[1]);
            int hasReadAudioPermission = ActivityCompat.checkSelfPermission(this, readMediaPermissions[2]);
            // On Android 14+, anything short of all three grants opens the explanation dialog, as
            // on Android 13.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {  // Android 14+
                // With all three held, buckets are loaded and ACt_SPlash starts with NEW_TASK and
                // CLEAR_TOP before this activity finishes.
                if (hasReadImagesPermission == PackageManager.PERMISSION_GRANTED &&
                        hasReadVideoPermission == PackageManager.PERMISSION_GRANTED &&
                        hasReadAudioPermission == PackageManager.PERMISSION_GRANTED) {
                    MyApplication.instance.loadImageBuckets();
                    Intent intent = new Intent(this, ACt_SPlash.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();}
                else {
                    showPermissionDialog();
                }
            } else {
                // Android 13 uses the inverted test, so any one of the three missing shows the
                // dialog; both branches give the same outcome for the same grants.
                if (hasReadImagesPermission != PackageManager.PERMISSION_GRANTED ||
                        hasReadVideoPermission != PackageManager.PERMISSION_GRANTED ||
                        hasReadAudioPermission != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                }
                else{
                    MyApplication.instance.loadImageBuckets();
                    Intent intent = new Intent(this, ACt_SPlash.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();}
            }
        } else {
            // Below Android 13 both storage permissions must be held, and missing either one shows
            // the dialog.
            String[] storagePermissions = this.storagePermissions;
            int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(this, storagePermissions[0]);
            int hasReadStoragePermission = ActivityCompat.checkSelfPermission(this, storagePermissions[1]);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED ||
                    hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            }else{
                // As in the media branches, buckets start loading before ACt_SPlash is opened.
                MyApplication.instance.loadImageBuckets();
                Intent intent = new Intent(this, ACt_SPlash.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature has to come before setContentView, and the window flags are set with
        // value and mask equal, so only that bit changes.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.qwer_lining_tick_txt);
        // The continue text is the only control wired here; its MultiClickListener gets code 4 and
        // this activity.
        findViewById(R.id.txt_continue).setOnClickListener(new MultiClickListener(4,this));

    }
}
