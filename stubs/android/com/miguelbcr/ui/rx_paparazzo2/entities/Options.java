/*
 * Small stand-in for RxPaparazzo's crop Options (com.miguelbcr.ui.rx_paparazzo2.entities), which the
 * Maven registry does not serve. The aspect ratio is recorded; nothing is cropped.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities;

import com.yalantis.ucrop.UCrop;

public class Options extends UCrop.Options {
    float aspectRatioX;
    float aspectRatioY;

    public void setAspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
    }
}
