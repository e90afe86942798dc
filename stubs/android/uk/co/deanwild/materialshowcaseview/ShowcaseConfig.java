/*
 * Small stand-in for MaterialShowcaseView's ShowcaseConfig (uk.co.deanwild.materialshowcaseview,
 * not served by the Maven registry): the settings a MaterialShowcaseSequence gives each item.
 */
package uk.co.deanwild.materialshowcaseview;

import uk.co.deanwild.materialshowcaseview.shape.RectangleShape;

public class ShowcaseConfig {
    private long delay;
    /**
     * This starts at 0, which is fully transparent; the library's config starts with a dark
     * default mask colour.
     */
    int maskColor;
    boolean renderOverNavigationBar;
    RectangleShape shape;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setRenderOverNavigationBar(boolean renderOverNavigationBar) {
        this.renderOverNavigationBar = renderOverNavigationBar;
    }

    public void setShape(RectangleShape shape) {
        this.shape = shape;
    }
}
