// Stand-in for the CC demo module's DWApplication (demo source, not in the repo): the live module's hold on the
// application. The live SDK stand-in needs no set-up, so init has nothing to do.
package com.bokecc.dwlivedemo;

import android.app.Application;

public class DWApplication {
    private static final DWApplication INSTANCE = new DWApplication();

    public static DWApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
