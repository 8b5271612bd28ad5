// Stand-in for the UMP consent SDK's component root (not served by any registry).
package F3;

import com.google.android.ump.ConsentInformation;

import android.content.Context;

public final class b_2 {
    public static b_2 instance;
    // n: the background executor; p: the form holder; r: the consent information. The others
    // belong to form loading, which never happens here.
    public Object m, n, o, p, q, r, s;

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            b_2 root = new b_2();
            k_2 forms = new k_2();
            forms.a = O_2.b(new c_2(root));
            ConsentStore store = new ConsentStore(context.getApplicationContext().getSharedPreferences("consent_store", 0));
            root.n = new A_2();
            root.p = O_2.b(forms);
            root.r = O_2.b(new ConsentInformation(root, forms, store));
            instance = root;
        }
        return instance;
    }
}
