package com.hd.cartoonphotoeffect.ui.share;

import unnamed.OnZoomListener;

/**
 * The share screen's zoom listener: ZoomLayout reaches the screen through this$0 to mark a pinch
 * and to toggle the path label.
 */
public final class ShareActivity$ZoomCallback implements OnZoomListener {
    public final ShareActivity this$0;

    public ShareActivity$ZoomCallback(ShareActivity activity) {
        this.this$0 = activity;
    }
}
