// Stand-in for the CC demo module's DWApplication (demo source, not in the repo): the live module's hold on the
// application. The live SDK stand-in needs no set-up, so init only keeps the application.
package com.bokecc.dwlivedemo;

import android.app.Application;

public class DWApplication {
    private static final DWApplication INSTANCE = new DWApplication();
    private Application application;

    public static DWApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
