/*
 * Small stand-in for MaterialShowcaseView's RectangleShape (uk.co.deanwild.materialshowcaseview,
 * not served by the Maven registry): a width x height hole centred on the target.
 */
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RectangleShape {
    private final int width;
    private final int height;

    public RectangleShape(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void draw(Canvas canvas, Paint paint, int x, int y) {
        canvas.drawRect(x - width / 2f, y - height / 2f, x + width / 2f, y + height / 2f, paint);
    }
}
