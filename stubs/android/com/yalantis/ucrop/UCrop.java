/*
 * Small stand-in for uCrop (com.yalantis.ucrop), which the Maven registry does not serve. Only the
 * crop Options that the app fills; they are recorded and nothing is cropped.
 */
package com.yalantis.ucrop;

public class UCrop {
    public static class Options {
        /**
         * uCrop's own Options put these colours into the Bundle that getOptionBundle returns; this
         * stub only keeps them in fields.
         */
        int toolbarColor;
        int statusBarColor;
        int activeWidgetColor;

        public void setToolbarColor(int color) {
            this.toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            this.statusBarColor = color;
        }

        public void setActiveWidgetColor(int color) {
            this.activeWidgetColor = color;
        }
    }
}
