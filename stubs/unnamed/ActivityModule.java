// Stand-in for the ads SDK's activity module.
package unnamed;

import android.view.View;

public class ActivityModule {
    LayoutSpec layoutSpec = new LayoutSpec();
    View view = new View(AdUtils.appDelegate.application);
    StateListener stateListener;
    Measurement measurement = new Measurement();

    ShareManager createShareManager(FrozenSet<?> listeners) {
        return new ShareManager(listeners);
    }
}
