// Stand-in for the UMP consent SDK's request model (not served by any registry).
package app.ump;

import app.consent.ValueHolder;
import app.consentdata.SdkOptions;
import app.device.DeviceInfo;
import com.google.android.gms.internal.ads.Vc;

import java.util.List;
import java.util.Map;

public final class ConsentRequest {
    public Map extras;
    public List debugFlags;
    public String appId;
    public Boolean tagForUnderAge;
    public String languageTag;
    public DeviceInfo deviceInfo;
    public Vc screenInfo;
    public ValueHolder appInfo;
    public SdkOptions options;

    public ConsentRequest(int type) {
    }
}
