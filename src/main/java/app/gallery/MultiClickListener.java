/*
 * Acts as the click handler for many unrelated views. mode picks the action, and target holds the
 * object that action works on. The cases open a listed app link, save edited text fields, open the
 * text editor, continue past a permission check, dismiss dialogs, leave screens, switch a picker
 * between two values, dispatch alert button messages, close an action mode and collapse a toolbar.
 * Each case casts target to the type it expects, so a mode paired with the wrong target fails with
 * a ClassCastException on click, which only some cases catch.
 */
package app.gallery;

import app.click.MultiTask;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.action.ActionModeCloser;
import app.alert.AlertHelper;
import app.bounds.ExitApps;
import app.launch.ActivityLauncher;
import app.prompt.ActivityPrompt;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.datepicker.j_2;
import com.velsavel.lib.album.MyApplication;
import com.elbelix.wedding.video.ActText;
import com.elbelix.wedding.video.Photos;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ACt_SPlash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Act_SLash;
import com.calritia.video.maker.with.music.photo.animation.pcpe.Activity_permission;
import com.calritia.video.maker.with.music.photo.animation.pcpe.ImageSelectionActivity;
import com.calritia.video.maker.with.music.photo.animation.pcpe.PCPE_Act_2;
import com.calritia.video.maker.with.music.photo.animation.pcpe.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 select a case, and any other value collapses a Toolbar.
     */
    public final int mode;
    /**
     * Its type depends on mode: for example, AppGridAdapter for 0, ActText for 2, Dialog for 5 and
     * AlertHelper for 10.
     */
    public final Object target;

    public MultiClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        Message message = null;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Context context = ((AppGridAdapter) obj).context;
                try {
                    // The tag is the position set in AppGridAdapter.getView. It indexes
                    // ExitApps.links, which is built in step with the icons the grid shows.
                    int position = ((Integer) view.getTag()).intValue();
                    ExitApps.selectedLink = ((String) ExitApps.links.get(position)).toString();
                    // Opens the link with ACTION_VIEW. When no installed app can handle it, a long
                    // toast is shown instead.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ExitApps.selectedLink));
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(context, "You don't have Google Play installed OR Internet connection", 1).show();
                        return;
                    }
                } catch (Exception unused2) {
                    return;
                }
            case 1:
                // TrackSelectionView's own track clicks: that view handles them itself.
                return;
            case 2:
                try {
                    String valueOf = String.valueOf(((ActText) obj).first_et.getText());
                    String valueOf2 = String.valueOf(((ActText) obj).second_et.getText());
                    String valueOf3 = String.valueOf(((ActText) obj).third_et.getText());
                    String valueOf4 = String.valueOf(((ActText) obj).fourth_et.getText());
                    // Spaces are replaced with dots before saving, so "Happy Birthday" is stored
                    // as "Happy.Birthday".
                    String replace = valueOf.replace(" ", ".");
                    String replace2 = valueOf2.replace(" ", ".");
                    String replace3 = valueOf3.replace(" ", ".");
                    String replace4 = valueOf4.replace(" ", ".");
                    Log.e("click", "Click 132 " + ((ActText) obj).textItems.length());
                    // The number of required fields equals textItems.length(). For example, with 2
                    // items the first two fields must be non-empty and are saved as replace_key_1
                    // and replace_key_2, while the third and fourth fields are ignored.
                    if (((ActText) obj).textItems.length() == 1) {
                        if (replace == null || replace.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else {
                            SharedPreferences.Editor edit = ((ActText) obj).prefs.edit();
                            edit.putString("replace_key_1", replace);
                            // commit writes synchronously, so the values are stored before the
                            // activity finishes below.
                            edit.commit();
                        }
                    }
                    if (((ActText) obj).textItems.length() == 2) {
                        if (replace == null || replace.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else if (replace2 == null || replace2.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else {
                            SharedPreferences.Editor edit2 = ((ActText) obj).prefs.edit();
                            edit2.putString("replace_key_1", replace);
                            edit2.putString("replace_key_2", replace2);
                            edit2.commit();
                        }
                    }
                    if (((ActText) obj).textItems.length() == 3) {
                        if (replace == null || replace.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else if (replace2 == null || replace2.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else if (replace3 == null || replace3.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else {
                            SharedPreferences.Editor edit3 = ((ActText) obj).prefs.edit();
                            edit3.putString("replace_key_1", replace);
                            edit3.putString("replace_key_2", replace2);
                            edit3.putString("replace_key_3", replace3);
                            edit3.commit();
                        }
                    }
                    if (((ActText) obj).textItems.length() == 4) {
                        if (replace == null || replace.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else if (replace2 == null || replace2.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else if (replace3 == null || replace3.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else if (replace4 == null || replace4.length() <= 0) {
                            Toast.makeText((ActText) obj, "Please enter all fields!", 1).show();
                            return;
                        } else {
                            SharedPreferences.Editor edit4 = ((ActText) obj).prefs.edit();
                            edit4.putString("replace_key_1", replace);
                            edit4.putString("replace_key_2", replace2);
                            edit4.putString("replace_key_3", replace3);
                            edit4.putString("replace_key_4", replace4);
                            edit4.commit();
                        }
                    }
                    // Also reached when textItems.length() is outside 1 to 4, in which case
                    // nothing is saved but the success toast still shows.
                    Toast.makeText((ActText) obj, "Text Fields update successful.", 1).show();
                    ((ActText) obj).textItems = null;
                    ((ActText) obj).textItems = new JSONArray();
                    ((ActText) obj).finish();
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 3:
                // The Photos activity sits inside the MultiTask target. Its lastArray is passed as
                // a string extra named "TextJSON", and 67108864 is Intent's CLEAR_TOP flag.
                Intent intent2 = new Intent((Photos) ((MultiTask) obj).target, ActText.class);
                intent2.addFlags(67108864);
                intent2.putExtra("TextJSON", ((Photos) ((MultiTask) obj).target).lastArray.toString());
                ((Photos) ((MultiTask) obj).target).startActivity(intent2);
                return;
            case 4:
                try {
                    // Continues only when checkAndRequestPermissions returns true. Otherwise the
                    // click does nothing more and the screen stays open.
                    if (Activity_permission.checkAndRequestPermissions((Activity_permission) obj)) {
                        // Image buckets start loading before the splash is launched in a new task
                        // (268435456 is NEW_TASK).
                        MyApplication.instance.loadImageBuckets();
                        Intent intent3 = new Intent((Activity_permission) obj, ACt_SPlash.class);
                        intent3.setFlags(268435456);
                        intent3.addFlags(67108864);
                        ((Activity_permission) obj).startActivity(intent3);
                        ((Activity_permission) obj).finish();
                        return;
                    }
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 5:
                ((Dialog) obj).dismiss();
                return;
            case 6:
                ProgressDialog dialog = ImageSelectionActivity.progressDialog;
                ((ImageSelectionActivity) obj).onDoneClicked();
                return;
            case 7:
                // The busy flag is cleared and the application's listener detached before this
                // screen is left.
                MyApplication.busy = false;
                MyApplication.instance.setListener(null);
                Intent intent4 = new Intent((PCPE_Act_2) obj, Act_SLash.class);
                try {
                    // A failed launch only shows a short toast, and the activity is finished
                    // either way.
                    ActivityLauncher.start(view, intent4);
                } catch (ActivityNotFoundException unused5) {
                    Toast.makeText(view.getContext(), R.string.intent_selector_title, 0).show();
                }
                ((PCPE_Act_2) obj).finish();
                return;
            case 8:
                ActivityPrompt prompt = (ActivityPrompt) obj;
                // state is set to 2 before the prompt's activity is finished.
                prompt.state = 2;
                prompt.activity.finish();
                return;
            case 9:
                j_2 picker = (j_2) obj;
                int selector = picker.p;
                // When p is 2 the call passes 1, and when p is 1 it passes 2. Any other value
                // makes no call.
                if (selector == 2) {
                    picker.g(1);
                } else if (selector == 1) {
                    picker.g(2);
                }
                return;
            case 10:
                AlertHelper alert = (AlertHelper) obj;
                // A message copy is made only for the button that was clicked, and only if that
                // button has a message set.
                if (view == alert.positiveButton && alert.positiveMessage != null) {
                    message = Message.obtain(alert.positiveMessage);
                } else if (view == alert.negativeButton && alert.negativeMessage != null) {
                    message = Message.obtain(alert.negativeMessage);
                } else if (view == alert.neutralButton && alert.neutralMessage != null) {
                    message = Message.obtain(alert.neutralMessage);
                }
                // The copy goes to its own target. The dismiss request below is sent whether or
                // not a copy was sent.
                if (message != null) {
                    message.sendToTarget();
                }
                // Ask the dialog's handler to dismiss it
                alert.handler.obtainMessage(1, alert.dialog).sendToTarget();
                return;
            case 11:
                ((ActionModeCloser) obj).close();
                return;
            default:
                // Collapses the expanded action view; with none the click does nothing.
                ((Toolbar) obj).collapseActionView();
                return;
        }
    }

    /**
     * Shortcut for mode 8 with an ActivityPrompt as target.
     */
    public MultiClickListener(ActivityPrompt prompt) {
        this.mode = 8;
        this.target = prompt;
    }
}
