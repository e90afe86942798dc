/*
 * Keeps an image view square by using the width its parent allows for both sides, ignoring the
 * height spec.
 */
package com.dormedor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Passes the width as the new height so size-change handling sees a square.
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
