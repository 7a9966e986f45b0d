/* Stand-in for DotProgressBar (com.github.silvestrpredko.dotprogressbar): a row of dots, one highlighted in turn. */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
    /**
     * Dot count and colours are fixed here; the real view reads them from its XML attributes.
     */
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public DotProgressBar(Context context) {
        this(context, null);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 2f, getWidth() / (DOTS * 4f));
        float cx = getWidth() / 2f - (DOTS - 1) * radius * 1.5f;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == step ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(cx + i * radius * 3, getHeight() / 2f, radius, paint);
        }
        step = (step + 1) % DOTS;
        postInvalidateDelayed(300);
    }
}
