/*
 * Puts the layout's loading indicator into SplashActivity.avi and clears it on unbind, which may
 * run only once.
 */
package com.hd.cartoonphotoeffect.ui.splash;

import android.view.View;

import butterknife.Unbinder;

import com.hd.cartoonphotoeffect.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.target = splashActivity;
        // Throws if R.id.avi is missing or is not an AVLoadingIndicatorView.
        splashActivity.avi = Utils.findRequiredViewAsType(view, R.id.avi,
                "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        SplashActivity splashActivity = this.target;
        if (splashActivity != null) {
            this.target = null;
            splashActivity.avi = null;
            return;
        }
        // Reached only on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
