/*
 * Reacts to broadcasts by mode. Mode 0 ignores them. Mode 1 clears two static flags under the
 * b3.g_2.b lock and then calls E5.b_2.P with the context. Any other mode records the HDMI audio
 * plug state in Ds.m.
 */
package app.shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.Ds;

public final class AppEventReceiver extends BroadcastReceiver {
   public final int mode;

   public AppEventReceiver(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      switch(this.mode) {
      case 0:
         return;
      case 1:
         synchronized(b3.g_2.b) {
            b3.g_2.c = false;
            b3.g_2.d = false;
            b3.j_2.i("Ad debug logging enablement is out of date.");
         }
         E5.b_2.P(context);
         return;
      default:
         // track whether an HDMI audio sink is plugged in
         if ("android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())) {
            int plugState = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
            // Plug state 0 maps to 1 and state 1 maps to 2. Any other value, including -1 when the
            // extra is absent, leaves Ds.m unchanged.
            if (plugState == 0) {
               Ds.m = 1;
            } else if (plugState == 1) {
               Ds.m = 2;
            }
         }
         return;
      }
   }
}
