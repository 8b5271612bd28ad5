/*
 * Receives the Play Store install-referrer broadcast, checks its action and extras, and stores the
 * first referral time and referrer string in default shared preferences, keeping only the first
 * values ever written. It then delivers a local "ACTION_UPDATE_DATA" broadcast by walking the
 * f0.b_2 manager's action table while holding its lock. Every receiver record whose filter matches
 * is collected and queued with the intent for the manager's handler. Splashscreen adds and removes
 * its own record in the same tables under the same lock.
 */
package com.calritia.video.maker.with.music.photo.animation.pcpe;

import A1.h;

import app.shared.BaseApplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import f0.a_2;
import f0.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public class PackageStatusReceiver extends BroadcastReceiver {
    /**
     * Intents without this action, or with no extras, are logged and ignored.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent == null) {
            Log.e("ReferrerReceiver", "Intent is null");
            return;
        } else if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            Log.e("ReferrerReceiver", "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + intent.getAction());
            return;
        }
        Bundle extras = intent.getExtras();
        if (intent.getExtras() == null) {
            Log.e("ReferrerReceiver", "No data in intent");
            return;
        } else {
            Date curDate = new Date();
            int[] values = BaseApplication.frameResIds;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            // The time is written only when absent, so later referrer broadcasts never overwrite
            // the first install time.
            if (!prefs.contains("REFERRER_DATE")) {
                prefs.edit().putLong("REFERRER_DATE", curDate.getTime()).apply();
            }
            // A referrer extra that is not a String makes this cast throw ClassCastException.
            String referrerString = (String) extras.get("referrer");
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            if (!preferences.contains("REFERRER_DATA")) {
                preferences.edit().putString("REFERRER_DATA", referrerString).apply();
            }
            b_2 mBCManager = b_2.a(context);
            Intent UpdateIntent = new Intent("ACTION_UPDATE_DATA");
            // Queue the update broadcast for every matching local receiver
            synchronized (mBCManager.b) {
                String action = UpdateIntent.getAction();
                String type = UpdateIntent.resolveTypeIfNeeded(mBCManager.a.getContentResolver());
                Uri data = UpdateIntent.getData();
                String scheme = UpdateIntent.getScheme();
                Set<String> categories = UpdateIntent.getCategories();
                boolean debug = (UpdateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                if (debug) {
                    Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + UpdateIntent);
                }
                // c maps each action to its registered receiver records; with no entry, no
                // receiver listens and nothing is queued.
                ArrayList entries = (ArrayList) mBCManager.c.get(UpdateIntent.getAction());
                if (entries != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + entries);
                    }
                    ArrayList receivers = null;
                    for (int i = 0; i < entries.size(); i++) {
                        a_2 record = (a_2) entries.get(i);
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Matching against filter " + record.a);
                        }
                        // Flag c on a record marks it as already collected for this intent, so the
                        // same record is not added twice.
                        if (record.c) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter's target already added");
                            }
                        } else {
                            // IntentFilter.match returns a non-negative value on a match and a
                            // negative code otherwise; the debug branch maps those codes to
                            // category, action, data or type.
                            int match = record.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                            if (match >= 0) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                                }
                                if (receivers == null) {
                                    receivers = new ArrayList<>();
                                }
                                receivers.add(record);
                                record.c = true;
                            } else if (debug) {
                                String reason;
                                switch (match) {
                                    case -4:
                                        reason = "category";
                                        break;
                                    case -3:
                                        reason = "action";
                                        break;
                                    case -2:
                                        reason = "data";
                                        break;
                                    case -1:
                                        reason = "type";
                                        break;
                                    default:
                                        reason = "unknown reason";
                                        break;
                                }
                                Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                            }
                        }
                    }
                    // The collected flags are reset before queuing, so the same records can match
                    // the next broadcast.
                    if (receivers != null) {
                        for (int i = 0; i < receivers.size(); i++) {
                            ((a_2) receivers.get(i)).c = false;
                        }
                        // The intent and its matched records are appended to the pending list d.
                        // Message 1 is sent to handler e only if one is not already waiting, so
                        // back-to-back broadcasts share one message.
                        mBCManager.d.add(new h(UpdateIntent, receivers));
                        if (!mBCManager.e.hasMessages(1)) {
                            mBCManager.e.sendEmptyMessage(1);
                        }
                    }
                }
            }
        }

    }
}
