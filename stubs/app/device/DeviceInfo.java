// Stand-in for the UMP consent SDK's device info (not served by any registry).
package app.device;

public final class DeviceInfo {
    public int platform;
    public int sdkVersion;
    public String model;
}
