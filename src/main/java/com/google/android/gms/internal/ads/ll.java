/*
 * Forwards interstitial ad lifecycle callbacks from X2.x_2 to the M4_2 sink. Each callback becomes
 * a c6 event tagged "interstitial" that carries the parent ml's id a and an event name. Load,
 * open, close and failure events go through sink.h. A click is serialized with c6.b and written
 * straight into a Parcel on the sink's m proxy as transaction 1. The callbacks d, f and l report
 * nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import java.util.Objects;

public final class ll extends X2.x_2 {

    public final M4_2 l;
    public final ml m;

    public ll(ml parent, M4_2 sink) {
        l = sink;
        // Requiring the parent here makes a missing one fail at construction rather than on the
        // first callback.
        Objects.requireNonNull(parent);
        this.m = parent;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
        // m.a is read at each callback rather than copied at construction, so the id sent is the
        // parent's current value.
        long id = this.m.a;
        M4_2 sink = l;
        c6 event = new c6("interstitial");
        event.l = id;
        event.n = "onAdLoaded";
        sink.h(event);
    }

    @Override
    public final void f() {
    }

    @Override
    public final void i() {
        long id = this.m.a;
        M4_2 sink = l;
        c6 event = new c6("interstitial");
        event.l = id;
        event.n = "onAdOpened";
        sink.h(event);
    }

    @Override
    public final void j() {
        long id = this.m.a;
        M4_2 sink = l;
        c6 event = new c6("interstitial");
        event.l = id;
        event.n = "onAdClosed";
        sink.h(event);
    }

    @Override
    public final void l() {
    }

    @Override
    public final void p() {
        long id = this.m.a;
        M4_2 sink = l;
        c6 event = new c6("interstitial");
        event.l = id;
        event.n = "onAdClicked";
        // Unlike the other events, a click bypasses sink.h, and the serialized string is the only
        // value written to the parcel.
        final String payload = c6.b(event);
        D3.a_2 proxy = (A9) sink.m;
        Parcel parcel = proxy.R();
        parcel.writeString(payload);
        proxy.o1(parcel, 1);
    }

    @Override
    public final void r(X2.x0 error) {
        long id = this.m.a;
        int code = error.l;
        M4_2 sink = l;
        c6 event = new c6("interstitial");
        event.l = id;
        event.n = "onAdFailedToLoad";
        event.o = code;
        sink.h(event);
    }

    /**
     * Sends the raw code i, while r takes its code from error.l, and both report it under the same
     * onAdFailedToLoad name.
     */
    @Override // X2.x_2
    public final void y(int i) {
        long id = this.m.a;
        M4_2 sink = l;
        c6 event = new c6("interstitial");
        event.l = id;
        event.n = "onAdFailedToLoad";
        event.o = i;
        sink.h(event);
    }
}
