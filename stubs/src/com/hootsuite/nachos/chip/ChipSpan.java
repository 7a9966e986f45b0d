/* Stand-in for Nachos' ChipSpan (com.hootsuite.nachos.chip): draws its text on a rounded background. */
package com.hootsuite.nachos.chip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class ChipSpan extends ReplacementSpan implements Chip {
    private final CharSequence text;
    private final int backgroundColor;

    public ChipSpan(CharSequence text, int backgroundColor) {
        this.text = text;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public int getSize(Paint paint, CharSequence ignored, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text.toString()) + paint.getTextSize() * 1.5f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence ignored, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float pad = paint.getTextSize() / 2;
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(text.toString()) + 2 * pad, bottom), pad, pad, paint);
        // Text colour here is black or white depending on the background's luminance, where Nachos
        // uses a chip text colour that can be set.
        paint.setColor(Color.luminance(backgroundColor) < 0.5f ? Color.WHITE : Color.BLACK);
        canvas.drawText(text.toString(), x + pad, y, paint);
        paint.setColor(color);
    }
}
