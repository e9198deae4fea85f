package ru.zenrovik.android.tickets.ui.arena.vector;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text layout for one label of the drawings, made again only when its width, alignment, text or
 * paint changed since the last draw.
 */
public class PaintCodeStaticLayout {
    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence source;
    private TextPaint paint;

    public StaticLayout get(int width, Layout.Alignment alignment, CharSequence source, TextPaint paint) {
        if (layout == null || this.width != width || this.alignment != alignment
                || !this.source.equals(source) || this.paint != paint) {
            layout = new StaticLayout(source, paint, Math.max(width, 0), alignment, 1, 0, false);
            this.width = width;
            this.alignment = alignment;
            this.source = source;
            this.paint = paint;
        }
        return layout;
    }
}
