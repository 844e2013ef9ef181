package unnamed;

import com.hd.cartoonphotoeffect.ui.main.FilterChildAdapter;
import com.hd.cartoonphotoeffect.ui.main.MainActivity;

/**
 * Ties the filter strip to the effects screen, whose selected filter the strip's rows set.
 */
public final class MainFilterSelectListener implements FilterChildAdapter.OnFilterSelectListener {
    public final MainActivity activity;

    public MainFilterSelectListener(MainActivity activity) {
        this.activity = activity;
    }
}
