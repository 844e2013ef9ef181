package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Holds the app's toast; callers show it through the toast field.
 */
public class StyledToast {
    public Toast toast;

    private StyledToast(Toast toast) {
        this.toast = toast;
    }

    public static StyledToast makeText(Context context, CharSequence text, int duration) {
        return new StyledToast(Toast.makeText(context, text, duration));
    }
}
