// Stand-in for the UMP consent SDK's ConsentForm (not served by any registry).
package com.google.android.ump;

public class ConsentForm {
}
