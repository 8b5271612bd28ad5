// Stand-in for Play services' Scope (not served by any registry).
package com.google.android.gms.common.api;

public final class Scope {
    public Scope(String uri, int version) {
    }
}
