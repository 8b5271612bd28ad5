// Stand-in for Material's MaterialCalendar (package-private in the library; shrinker-renamed members).
package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class j_2 extends Fragment {
    // selector: 1 day, 2 year
    public int p = 1;
    // the day frame
    public View w;

    // setSelector
    public void g(int selector) {
        p = selector;
    }
}
