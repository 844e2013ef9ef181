package com.hd.cartoonphotoeffect.ui.customview.imagecropper;

/**
 * The crop window's ratio settings; CropImageView draws the window and re-centres it on a change.
 */
public class CropOverlayView {

    public final CropImageView owner;
    public boolean fixedAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropOverlayView(CropImageView owner) {
        this.owner = owner;
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
        owner.resetWindow();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        owner.resetWindow();
    }
}
