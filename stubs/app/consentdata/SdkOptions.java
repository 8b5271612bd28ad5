// Stand-in for the UMP consent SDK's SDK options (not served by any registry).
package app.consentdata;

public final class SdkOptions {
    public SdkOptions(int type) {
    }
}
