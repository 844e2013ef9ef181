package unnamed;

import android.app.Application;

/** Stand-in for the ads SDK's application delegate: it only keeps the application. */
public class AppDelegate {
    public final Application application;

    public AppDelegate(Application application) {
        this.application = application;
    }
}
