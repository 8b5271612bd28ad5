// Stand-in for Play services' AppSet ID store (not served by any registry).
package C3;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    // the Context
    public Object l;

    public static SharedPreferences S(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
