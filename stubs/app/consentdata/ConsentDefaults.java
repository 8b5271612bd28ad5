// Stand-in for Play services' GoogleApiAvailabilityLight (not served by any registry).
package app.consentdata;

public final class ConsentDefaults {
    public static final ConsentDefaults INSTANCE = new ConsentDefaults();
}
