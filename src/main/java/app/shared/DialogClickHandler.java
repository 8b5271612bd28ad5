/*
 * Dialog button listener whose type selects an action on target. Type 0 empties the temporary crop
 * folder and restarts at image selection, 1 finishes a PCPE_Act_3, 2 stores the clicked button in
 * an AtomicInteger, and 3 calls b() on a g_2. Any other type, including the 4 set by the second
 * constructor, calls G_2.r with the context and a fixed Uri. Each branch casts target, so its
 * class must match type.
 */
package app.shared;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageEditActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_3;

import app.storage.FileStorage;
import W2.j_2;
import a3.G_2;
import a3.g_2;
import a3.i;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    /**
     * The i argument is not kept; only the context is stored as target.
     */
    public DialogClickHandler(i handler, Context context) {
        type = 4;
        target = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                ImageEditActivity activity = (ImageEditActivity) target;

                // Clear the temporary cropped photos before going back to the selection screen.
                String tempPath = new File(FileStorage.getStorageDir(activity), ".tempCrop") + "/temp_Photo";

                File tempFolder = new File(tempPath);
                String[] fileNames;
                // list() returns null for a path that is not a directory, so this guard keeps the
                // loop from failing.
                if (tempFolder.exists() && tempFolder.isDirectory()) {
                    fileNames = tempFolder.list();

                    for (int j = 0; j < fileNames.length; j++) {
                        String name = fileNames[j];

                        // Only direct entries are deleted. A non-empty subfolder is not removed,
                        // and delete results are ignored.
                        new File(tempFolder, name).delete();
                    }
                }

                Intent intent = new Intent(activity, ImageSelectionActivity.class);
                // CLEAR_TASK with NEW_TASK drops the whole back stack, so pressing back from the
                // selection screen does not return to the edit screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1:
                PCPE_Act_3 audioActivity = (PCPE_Act_3) target;
                audioActivity.finish();
                break;
            case 2:
                ((AtomicInteger) target).set(i);
                break;
            case 3:
                ((g_2) target).b();
                break;
            default:
                G_2 comp = j_2.C.c;
                G_2.r((Context) target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }

}
