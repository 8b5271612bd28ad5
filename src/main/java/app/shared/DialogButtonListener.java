/*
 * Dialog button listener whose mode picks the reaction: 0 cancels the dialog, 1 dismisses it, and
 * any other mode does nothing.
 */
package app.shared;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    private final void noOp(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                // Unlike dismiss, cancel also fires the dialog's OnCancelListener if one is set.
                dialogInterface.cancel();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            default:
                break;
        }
    }


}
