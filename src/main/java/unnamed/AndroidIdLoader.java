/*
 * Builds an xk3 whose second argument is the device's ANDROID_ID secure setting, read through the
 * owner's context; the input object is ignored.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

import com.google.common.base.Function;

public final class AndroidIdLoader implements Function<Object, Object> {
    public final wk3 owner;

    public AndroidIdLoader(wk3 owner) {
        this.owner = owner;
    }

    // the failure is ignored; the result carries the Android ID instead
    @Override
    public final Object apply(Object obj) {
        ContentResolver contentResolver = owner.context.getContentResolver();
        // If the content resolver is null, no settings lookup is made and null is passed as the
        // ID.
        return new xk3(null, contentResolver == null ? null : Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID));
    }
}
