package ru.zenrovik.android.tickets.ui.arena.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

/**
 * Draws an arena map in a 1092 by 894 unit design space. It first fills one path per entry in
 * sectors, then draws a fixed set of grey line shapes on top, then the text labels on top of
 * those. Every coordinate below is in that design space; the canvas transform maps it into the
 * caller's frame.
 */
public class StadiumDrawable extends Drawable {
    /**
     * Controls how the 1092 by 894 design space is fitted into the target frame. The value is
     * passed to resizingBehaviorApply unchanged; drawCanvas1 does not branch on it itself.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center;

    }
    /**
     * Sectors are painted in list order, so where two paths overlap the later one covers the
     * earlier. An empty list still draws all the fixed lines and labels. Each entry must be
     * non-null, because the draw loop calls methods on it without a check.
     */
    private ArrayList<Sector> sectors = new ArrayList();
    /**
     * Renders the whole map into frame. The order is fixed: sector fills first, then lines, then
     * labels, so lines and text always sit above the coloured areas. The canvas matrix and clip
     * are saved on entry and restored before returning, which leaves the caller's canvas as it was
     * as long as nothing throws in between.
     */
    public void drawCanvas1 (Canvas canvas, RectF frame, StadiumDrawable.ResizingBehavior resizing)
    {
        // One Paint is shared by every shape in this method and by every call, because it lives in
        // CacheForCanvas1 and not on the stack. Each use resets it first so that no colour or
        // alpha from the previous shape leaks into the next. Only one draw at a time should be
        // using it, since concurrent draws would write to the same object.
        Paint paint = CacheForCanvas1.paint;

        int color1 = Color.argb(255, 220, 226, 35);
        int color2 = Color.argb(255, 19, 214, 86);
        int color3 = Color.argb(255, 114, 186, 59);
        int color4 = Color.argb(255, 252, 18, 38);
        int color5 = Color.argb(255, 255, 255, 255);
        int color6 = Color.argb(255, 77, 132, 216);
        int color7 = Color.argb(255, 209, 209, 209);
        // Label text colour. It currently has the same value as color7, the line colour, but is
        // kept as a separate variable so text and lines can be recoloured independently.
        int color10 = Color.argb(255, 209, 209, 209);

        //// ————— Resizing Effect —————

        canvas.save();
        // A cached RectF reused on every call and passed as the output of resizingBehaviorApply.
        RectF resizedFrame = CacheForCanvas1.resizedFrame;
        // Uses originalFrame, frame and resizing to work out where the design space lands. Only
        // resizedFrame is read afterwards, as the output of this call.
        resizingBehaviorApply(resizing, CacheForCanvas1.originalFrame, frame, resizedFrame);
        // The translate comes before the scale so the offset is applied in output pixels. Putting
        // it after the scale would multiply the offset by the scale factor as well.
        canvas.translate (resizedFrame.left * 1, resizedFrame.top * 1);
        // Maps design units to pixels. The divisors 1092 and 894 are the size of the design space,
        // and every coordinate below stays within it. Example: a resized frame of 546 by 447 gives
        // a scale of 0.5 on both axes, so the point (547.76, 447.35) lands 273.88 by 223.68 pixels
        // from the frame's corner. X and Y are scaled separately, so the drawing stretches unless
        // resizedFrame keeps the 1092:894 ratio.
        canvas.scale(resizedFrame.width() / 1092f, resizedFrame.height() / 894f);

        //**************************************************
        // Пути

        Sector currentSector;
        // Sectors go first so that the fixed lines and labels drawn after this loop always appear
        // on top of the fills. The loop reads the live list by index on each pass.
        for(int i = 0; i < sectors.size(); i++) {
            currentSector = sectors.get(i);

            //Сбрасываем paint
            paint.reset();
            //Включаем сглаживание
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            //Методом рисования сделаем "заливку"
            paint.setStyle(Paint.Style.FILL);
            //Включаем цвет сектора

            // Сектор выбран
            if(currentSector.isClick()) {
                int myColor = currentSector.getSelected_color();
                // Only the RGB of the selected colour is kept, and alpha is forced to 100 out of
                // 255, about 39 percent, so what lies underneath shows through. Example: opaque
                // red 0xFFFF0000 is drawn as 0x64FF0000. Any alpha already in the selected colour
                // is discarded.
                paint.setColor(Color.argb(100, Color.red(myColor), Color.green(myColor), Color.blue(myColor)));
            }
            // Сектор доступен / не доступен ?
            else {
                // Base colour, read straight from the field. It is the final colour for any sector
                // that is neither clicked nor both selected and available.
                paint.setColor(currentSector.color);
                // Both flags must be true. A selected but unavailable sector keeps its base
                // colour. Unlike the clicked case, the selected colour is used here with its own
                // alpha.
                if(currentSector.isSelected() && currentSector.isAvailable()) {
                    paint.setColor(currentSector.getSelected_color());
                }
            }
            // Включаем "заливку" сектора
            canvas.drawPath(currentSector.getPath(), paint);
        }

        //// Path 6587 Drawing
        RectF path6587 = CacheForCanvas1.path6587Rect;
        path6587.set(508.99f, 408.58f, 586.49f, 486.08f);
        Path path6587Path = CacheForCanvas1.path6587Path;
        path6587Path.reset();
        // Outer circle of a ring centred near (547.74, 447.33) with radius 38.75. It is traced
        // from the bottom through left and top to right, which is clockwise on screen.
        path6587Path.moveTo(547.76f, 486.08f);
        path6587Path.lineTo(547.74f, 486.08f);
        path6587Path.cubicTo(526.34f, 486.08f, 508.99f, 468.73f, 508.99f, 447.33f);
        path6587Path.cubicTo(508.99f, 425.93f, 526.34f, 408.58f, 547.74f, 408.58f);
        path6587Path.cubicTo(569.14f, 408.58f, 586.49f, 425.93f, 586.49f, 447.33f);
        path6587Path.lineTo(586.49f, 447.3f);
        path6587Path.cubicTo(586.49f, 468.72f, 569.12f, 486.08f, 547.7f, 486.08f);
        path6587Path.lineTo(547.76f, 486.08f);
        path6587Path.close();
        // Inner circle, radius about 36.73, traced top, left, bottom, right. That is the opposite
        // direction to the outer circle. Under the path's default winding fill the two directions
        // cancel inside, which leaves a ring about 2 units thick. If both subpaths ran the same
        // way, the whole disc would be filled grey.
        path6587Path.moveTo(547.76f, 410.62f);
        path6587Path.lineTo(547.76f, 410.62f);
        path6587Path.cubicTo(527.47f, 410.62f, 511.02f, 427.06f, 511.02f, 447.35f);
        path6587Path.cubicTo(511.02f, 467.63f, 527.47f, 484.08f, 547.76f, 484.08f);
        path6587Path.cubicTo(568.04f, 484.08f, 584.49f, 467.63f, 584.49f, 447.35f);
        path6587Path.lineTo(584.49f, 447.36f);
        path6587Path.cubicTo(584.49f, 427.06f, 568.03f, 410.6f, 547.72f, 410.6f);
        path6587Path.lineTo(547.76f, 410.62f);
        path6587Path.close();
        // The paint is reset again because the sector loop left the last sector's colour and alpha
        // in it. The same reset, flags, style and colour block repeats before every fixed shape,
        // so each shape is unaffected if the shapes around it are moved or removed.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6587Path, paint);

        //// Path 6589 Drawing
        RectF path6589 = CacheForCanvas1.path6589Rect;
        path6589.set(677.94f, 415.61f, 695.6f, 479.07f);
        Path path6589Path = CacheForCanvas1.path6589Path;
        path6589Path.reset();
        // A thin crescent bulging to the left. The outer curve runs from (694.46, 479.07) up to
        // (694.46, 415.61), and the inner curve returns about 1.1 to 1.6 units further in. Its
        // open right side is covered by the bar drawn next.
        path6589Path.moveTo(694.39f, 479.02f);
        path6589Path.lineTo(694.46f, 479.07f);
        path6589Path.cubicTo(676.93f, 466.8f, 672.67f, 442.65f, 684.94f, 425.12f);
        path6589Path.cubicTo(687.54f, 421.42f, 690.76f, 418.2f, 694.46f, 415.61f);
        path6589Path.lineTo(695.56f, 417.36f);
        path6589Path.lineTo(695.6f, 417.32f);
        path6589Path.cubicTo(678.99f, 428.95f, 674.96f, 451.85f, 686.59f, 468.46f);
        path6589Path.cubicTo(689.04f, 471.96f, 692.1f, 475.02f, 695.6f, 477.47f);
        path6589Path.lineTo(694.39f, 479.02f);
        path6589Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6589Path, paint);

        //// Rectangle 6591 Drawing
        RectF rectangle6591 = CacheForCanvas1.rect6591Rect;
        // The bar's corners come straight from this RectF, so changing these four numbers moves
        // it. It is 2.02 wide and runs from y 416.47 to 478.19. The two L-shaped pieces drawn next
        // meet it exactly at those y values.
        rectangle6591.set(693.96f, 416.47f, 695.98f, 478.19f);
        Path rectangle6591Path = CacheForCanvas1.rect6591Path;
        rectangle6591Path.reset();
        // A single subpath traced from the rect's corners. With only one subpath, its direction
        // does not change what is filled.
        rectangle6591Path.moveTo(rectangle6591.left, rectangle6591.top);
        rectangle6591Path.lineTo(rectangle6591.right, rectangle6591.top);
        rectangle6591Path.lineTo(rectangle6591.right, rectangle6591.bottom);
        rectangle6591Path.lineTo(rectangle6591.left, rectangle6591.bottom);
        rectangle6591Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(rectangle6591Path, paint);

        //// Polygon 6593 Drawing
        RectF polygon6593 = CacheForCanvas1.polygon6593Rect;
        polygon6593.set(693.96f, 364.58f, 760.84f, 416.47f);
        Path polygon6593Path = CacheForCanvas1.polygon6593Path;
        polygon6593Path.reset();
        polygon6593Path.moveTo(695.97f, 416.47f);
        polygon6593Path.lineTo(693.96f, 416.47f);
        polygon6593Path.lineTo(693.96f, 364.58f);
        polygon6593Path.lineTo(760.84f, 364.58f);
        polygon6593Path.lineTo(760.84f, 366.59f);
        polygon6593Path.lineTo(695.97f, 366.59f);
        polygon6593Path.lineTo(695.97f, 416.47f);
        polygon6593Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(polygon6593Path, paint);

        //// Polygon 6595 Drawing
        RectF polygon6595 = CacheForCanvas1.polygon6595Rect;
        polygon6595.set(693.96f, 478.19f, 760.84f, 530.09f);
        Path polygon6595Path = CacheForCanvas1.polygon6595Path;
        polygon6595Path.reset();
        // Mirror of the piece above across y ≈ 447.33. It runs down from the bar's bottom at
        // 478.19 to 530.09, then right to 760.84. Check: 447.33 − 364.58 = 82.75 and 530.09 −
        // 447.33 = 82.76.
        polygon6595Path.moveTo(760.84f, 530.09f);
        polygon6595Path.lineTo(693.96f, 530.09f);
        polygon6595Path.lineTo(693.96f, 478.19f);
        polygon6595Path.lineTo(695.97f, 478.19f);
        polygon6595Path.lineTo(695.97f, 528.07f);
        polygon6595Path.lineTo(760.84f, 528.07f);
        polygon6595Path.lineTo(760.84f, 530.09f);
        polygon6595Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(polygon6595Path, paint);

        //// Path 6597 Drawing
        RectF rectangle6597 = CacheForCanvas1.path6597Rect;
        rectangle6597.set(399.93f, 415.52f, 417.59f, 479.02f);
        Path rectangle6597Path = CacheForCanvas1.path6597Path;
        rectangle6597Path.reset();
        // Mirror of the crescent at x 677.94 to 695.6 across the vertical line x ≈ 547.76. Check:
        // 547.76 − 401.12 = 146.64 and 694.39 − 547.76 = 146.63. Any change to one side needs the
        // matching change on the other to keep the drawing symmetric.
        rectangle6597Path.moveTo(401.12f, 479.02f);
        rectangle6597Path.lineTo(399.97f, 477.32f);
        rectangle6597Path.lineTo(399.93f, 477.35f);
        rectangle6597Path.cubicTo(416.53f, 465.72f, 420.57f, 442.84f, 408.94f, 426.24f);
        rectangle6597Path.cubicTo(406.49f, 422.73f, 403.44f, 419.68f, 399.93f, 417.23f);
        rectangle6597Path.lineTo(401.12f, 415.56f);
        rectangle6597Path.lineTo(401.07f, 415.52f);
        rectangle6597Path.cubicTo(418.59f, 427.79f, 422.85f, 451.93f, 410.58f, 469.44f);
        rectangle6597Path.cubicTo(407.99f, 473.14f, 404.77f, 476.36f, 401.07f, 478.95f);
        rectangle6597Path.lineTo(401.12f, 479.02f);
        rectangle6597Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(rectangle6597Path, paint);

        //// Rectangle 6599 Drawing
        RectF rectangle6599 = CacheForCanvas1.rect6599Rect;
        // Left counterpart of the bar on the right, at x 399.53 to 401.55. Check: 547.76 − 399.53
        // = 148.23 and 695.98 − 547.76 = 148.22.
        rectangle6599.set(399.53f, 416.47f, 401.55f, 478.19f);
        Path rectangle6599Path = CacheForCanvas1.rect6599Path;
        rectangle6599Path.reset();
        rectangle6599Path.moveTo(rectangle6599.left, rectangle6599.top);
        rectangle6599Path.lineTo(rectangle6599.right, rectangle6599.top);
        rectangle6599Path.lineTo(rectangle6599.right, rectangle6599.bottom);
        rectangle6599Path.lineTo(rectangle6599.left, rectangle6599.bottom);
        rectangle6599Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(rectangle6599Path, paint);

        //// Polygon 6601 Drawing
        RectF polygon6601 = CacheForCanvas1.polygon6601Rect;
        // Left counterparts of the two L-shaped pieces, mirrored from x 693.96 to 760.84 onto x
        // 334.67 to 401.55 with the same y ranges.
        polygon6601.set(334.67f, 478.19f, 401.55f, 530.09f);
        Path polygon6601Path = CacheForCanvas1.polygon6601Path;
        polygon6601Path.reset();
        polygon6601Path.moveTo(401.55f, 530.09f);
        polygon6601Path.lineTo(334.67f, 530.09f);
        polygon6601Path.lineTo(334.67f, 528.07f);
        polygon6601Path.lineTo(399.53f, 528.07f);
        polygon6601Path.lineTo(399.53f, 478.19f);
        polygon6601Path.lineTo(401.55f, 478.19f);
        polygon6601Path.lineTo(401.55f, 530.09f);
        polygon6601Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(polygon6601Path, paint);

        //// Polygon 6603 Drawing
        RectF polygon6603 = CacheForCanvas1.polygon6603Rect;
        polygon6603.set(334.67f, 364.58f, 401.55f, 416.47f);
        Path polygon6603Path = CacheForCanvas1.polygon6603Path;
        polygon6603Path.reset();
        polygon6603Path.moveTo(401.55f, 416.47f);
        polygon6603Path.lineTo(399.53f, 416.47f);
        polygon6603Path.lineTo(399.53f, 366.59f);
        polygon6603Path.lineTo(334.67f, 366.59f);
        polygon6603Path.lineTo(334.67f, 364.58f);
        polygon6603Path.lineTo(401.55f, 364.58f);
        polygon6603Path.lineTo(401.55f, 416.47f);
        polygon6603Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(polygon6603Path, paint);

        //// Polygon 6605 Drawing
        RectF polygon6605 = CacheForCanvas1.polygon6605Rect;
        polygon6605.set(334.67f, 408.6f, 356.45f, 486.08f);
        Path polygon6605Path = CacheForCanvas1.polygon6605Path;
        polygon6605Path.reset();
        // A box open on its left side, built as one closed outline. The outer edge runs from x
        // 334.67 to 356.45 and the inner edge sits at 354.43, between y 410.6 and 484.06, which
        // gives walls about 2 units thick. Its open side lies on the frame drawn further down.
        polygon6605Path.moveTo(334.67f, 484.06f);
        polygon6605Path.lineTo(354.43f, 484.06f);
        polygon6605Path.lineTo(354.43f, 410.6f);
        polygon6605Path.lineTo(334.67f, 410.6f);
        polygon6605Path.lineTo(334.67f, 408.6f);
        polygon6605Path.lineTo(356.45f, 408.6f);
        polygon6605Path.lineTo(356.45f, 486.08f);
        polygon6605Path.lineTo(334.67f, 486.08f);
        polygon6605Path.lineTo(334.67f, 484.06f);
        polygon6605Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(polygon6605Path, paint);

        //// Polygon 6607 Drawing
        RectF polygon6607 = CacheForCanvas1.polygon6607Rect;
        polygon6607.set(738.88f, 408.6f, 760.65f, 486.08f);
        Path polygon6607Path = CacheForCanvas1.polygon6607Path;
        polygon6607Path.reset();
        // Right-hand counterpart of the open box: x 738.88 to 760.65, inner edge at 740.9, same y
        // range of 408.6 to 486.08.
        polygon6607Path.moveTo(738.88f, 408.6f);
        polygon6607Path.lineTo(760.65f, 408.6f);
        polygon6607Path.lineTo(760.65f, 410.6f);
        polygon6607Path.lineTo(740.9f, 410.6f);
        polygon6607Path.lineTo(740.9f, 484.06f);
        polygon6607Path.lineTo(760.65f, 484.06f);
        polygon6607Path.lineTo(760.65f, 486.08f);
        polygon6607Path.lineTo(738.88f, 486.08f);
        polygon6607Path.lineTo(738.88f, 408.6f);
        polygon6607Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(polygon6607Path, paint);

        //// Rectangle 6609 Drawing
        RectF rectangle6609 = CacheForCanvas1.rect6609Rect;
        // Vertical bar 2.02 wide centred on x 547.76, the same x as the centre of the big ring and
        // the middle small ring. It spans y 309.45 to 585.22, which reaches into the top and
        // bottom edges of the frame drawn later.
        rectangle6609.set(546.75f, 309.45f, 548.77f, 585.22f);
        Path rectangle6609Path = CacheForCanvas1.rect6609Path;
        rectangle6609Path.reset();
        rectangle6609Path.moveTo(rectangle6609.left, rectangle6609.top);
        rectangle6609Path.lineTo(rectangle6609.right, rectangle6609.top);
        rectangle6609Path.lineTo(rectangle6609.right, rectangle6609.bottom);
        rectangle6609Path.lineTo(rectangle6609.left, rectangle6609.bottom);
        rectangle6609Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(rectangle6609Path, paint);

        //// Path 6611 Drawing
        RectF path6611 = CacheForCanvas1.path6611Rect;
        path6611.set(544.73f, 444.31f, 550.81f, 450.39f);
        Path path6611Path = CacheForCanvas1.path6611Path;
        path6611Path.reset();
        // Small ring around (547.76, 447.35), at the centre of the big ring. The outer circle has
        // a radius of about 3.04 and is traced clockwise.
        path6611Path.moveTo(547.76f, 450.39f);
        path6611Path.lineTo(547.77f, 450.39f);
        path6611Path.cubicTo(546.09f, 450.39f, 544.73f, 449.03f, 544.73f, 447.35f);
        path6611Path.cubicTo(544.73f, 445.67f, 546.09f, 444.31f, 547.77f, 444.31f);
        path6611Path.cubicTo(549.43f, 444.31f, 550.78f, 445.64f, 550.81f, 447.29f);
        path6611Path.lineTo(550.81f, 447.33f);
        path6611Path.cubicTo(550.81f, 449.02f, 549.44f, 450.39f, 547.76f, 450.39f);
        path6611Path.close();
        // Inner circle of radius about 1.03, traced the other way from the outer one so the
        // winding fill leaves a hole. Tracing it in the same direction would give a solid dot
        // instead of a ring.
        path6611Path.moveTo(547.76f, 446.31f);
        path6611Path.lineTo(547.76f, 446.31f);
        path6611Path.cubicTo(547.18f, 446.31f, 546.72f, 446.78f, 546.72f, 447.35f);
        path6611Path.cubicTo(546.72f, 447.92f, 547.18f, 448.38f, 547.76f, 448.38f);
        path6611Path.cubicTo(548.33f, 448.38f, 548.79f, 447.92f, 548.79f, 447.35f);
        path6611Path.lineTo(548.79f, 447.35f);
        path6611Path.cubicTo(548.8f, 446.78f, 548.35f, 446.3f, 547.77f, 446.29f);
        path6611Path.cubicTo(547.77f, 446.29f, 547.76f, 446.29f, 547.76f, 446.29f);
        path6611Path.lineTo(547.76f, 446.31f);
        path6611Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6611Path, paint);

        //// Path 6613 Drawing
        RectF path6613 = CacheForCanvas1.path6613Rect;
        path6613.set(375.78f, 444.31f, 381.86f, 450.39f);
        Path path6613Path = CacheForCanvas1.path6613Path;
        path6613Path.reset();
        // The same small ring shifted left to x 378.8. Check: 547.76 − 378.8 = 168.96, matching
        // the 168.95 offset of the ring at 716.71 on the right.
        path6613Path.moveTo(378.8f, 450.39f);
        path6613Path.lineTo(378.82f, 450.39f);
        path6613Path.cubicTo(377.14f, 450.39f, 375.78f, 449.03f, 375.78f, 447.35f);
        path6613Path.cubicTo(375.78f, 445.67f, 377.14f, 444.31f, 378.82f, 444.31f);
        path6613Path.cubicTo(380.48f, 444.31f, 381.83f, 445.64f, 381.86f, 447.29f);
        path6613Path.lineTo(381.86f, 447.33f);
        path6613Path.cubicTo(381.86f, 449.02f, 380.49f, 450.39f, 378.8f, 450.39f);
        path6613Path.close();
        path6613Path.moveTo(378.8f, 446.31f);
        path6613Path.lineTo(378.8f, 446.31f);
        path6613Path.cubicTo(378.23f, 446.31f, 377.77f, 446.78f, 377.77f, 447.35f);
        path6613Path.cubicTo(377.77f, 447.92f, 378.23f, 448.38f, 378.8f, 448.38f);
        path6613Path.cubicTo(379.37f, 448.38f, 379.84f, 447.92f, 379.84f, 447.35f);
        path6613Path.lineTo(379.84f, 447.35f);
        path6613Path.cubicTo(379.85f, 446.78f, 379.39f, 446.3f, 378.82f, 446.29f);
        path6613Path.cubicTo(378.81f, 446.29f, 378.81f, 446.29f, 378.8f, 446.29f);
        path6613Path.lineTo(378.8f, 446.31f);
        path6613Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6613Path, paint);

        //// Path 6615 Drawing
        RectF path6615 = CacheForCanvas1.path6615Rect;
        path6615.set(713.67f, 444.31f, 719.75f, 450.39f);
        Path path6615Path = CacheForCanvas1.path6615Path;
        path6615Path.reset();
        // Right-hand small ring at x 716.71, placed to mirror the one at 378.8 across x 547.76.
        path6615Path.moveTo(716.71f, 450.39f);
        path6615Path.lineTo(716.71f, 450.39f);
        path6615Path.cubicTo(715.03f, 450.39f, 713.67f, 449.03f, 713.67f, 447.35f);
        path6615Path.cubicTo(713.67f, 445.67f, 715.03f, 444.31f, 716.71f, 444.31f);
        path6615Path.cubicTo(718.39f, 444.31f, 719.75f, 445.67f, 719.75f, 447.35f);
        path6615Path.lineTo(719.75f, 447.33f);
        path6615Path.cubicTo(719.75f, 449.02f, 718.38f, 450.39f, 716.69f, 450.39f);
        path6615Path.lineTo(716.71f, 450.39f);
        path6615Path.close();
        path6615Path.moveTo(716.71f, 446.31f);
        path6615Path.lineTo(716.71f, 446.31f);
        path6615Path.cubicTo(716.14f, 446.31f, 715.67f, 446.78f, 715.67f, 447.35f);
        path6615Path.cubicTo(715.67f, 447.92f, 716.14f, 448.38f, 716.71f, 448.38f);
        path6615Path.cubicTo(717.28f, 448.38f, 717.74f, 447.92f, 717.74f, 447.35f);
        path6615Path.lineTo(717.74f, 447.35f);
        path6615Path.cubicTo(717.75f, 446.78f, 717.3f, 446.3f, 716.73f, 446.29f);
        path6615Path.cubicTo(716.72f, 446.29f, 716.72f, 446.29f, 716.71f, 446.29f);
        path6615Path.lineTo(716.71f, 446.31f);
        path6615Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6615Path, paint);

        //// Path 6617 Drawing
        RectF path6617 = CacheForCanvas1.path6617Rect;
        path6617.set(334.67f, 309.42f, 339.93f, 314.68f);
        Path path6617Path = CacheForCanvas1.path6617Path;
        path6617Path.reset();
        // Quarter ring in the top-left corner, centred on (334.67, 309.42). Its outer radius is
        // 5.26 and its inner radius 3.24, so the band is about 2 units wide, like the straight
        // lines. The next three shapes put the same arc in the other three corners.
        path6617Path.moveTo(334.67f, 314.68f);
        path6617Path.lineTo(334.67f, 312.66f);
        path6617Path.lineTo(334.67f, 312.66f);
        path6617Path.cubicTo(336.46f, 312.66f, 337.91f, 311.21f, 337.91f, 309.42f);
        path6617Path.lineTo(339.93f, 309.44f);
        path6617Path.lineTo(339.93f, 309.44f);
        path6617Path.cubicTo(339.93f, 312.33f, 337.58f, 314.68f, 334.69f, 314.68f);
        path6617Path.lineTo(334.67f, 314.68f);
        path6617Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6617Path, paint);

        //// Path 6619 Drawing
        RectF path6619 = CacheForCanvas1.path6619Rect;
        path6619.set(755.6f, 309.42f, 760.86f, 314.68f);
        Path path6619Path = CacheForCanvas1.path6619Path;
        path6619Path.reset();
        path6619Path.moveTo(760.84f, 314.68f);
        path6619Path.lineTo(760.84f, 314.68f);
        path6619Path.cubicTo(757.94f, 314.68f, 755.6f, 312.33f, 755.6f, 309.44f);
        path6619Path.lineTo(757.62f, 309.44f);
        path6619Path.lineTo(757.62f, 309.42f);
        path6619Path.cubicTo(757.62f, 311.21f, 759.07f, 312.66f, 760.86f, 312.66f);
        path6619Path.lineTo(760.84f, 314.68f);
        path6619Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6619Path, paint);

        //// Path 6621 Drawing
        RectF path6621 = CacheForCanvas1.path6621Rect;
        path6621.set(755.58f, 579.98f, 760.84f, 585.24f);
        Path path6621Path = CacheForCanvas1.path6621Path;
        path6621Path.reset();
        path6621Path.moveTo(757.6f, 585.22f);
        path6621Path.lineTo(755.58f, 585.22f);
        path6621Path.lineTo(755.58f, 585.24f);
        path6621Path.cubicTo(755.58f, 582.33f, 757.93f, 579.98f, 760.84f, 579.98f);
        path6621Path.lineTo(760.82f, 582.0f);
        path6621Path.lineTo(760.84f, 582.0f);
        path6621Path.cubicTo(759.07f, 582.0f, 757.63f, 583.41f, 757.6f, 585.18f);
        path6621Path.lineTo(757.6f, 585.22f);
        path6621Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6621Path, paint);

        //// Path 6623 Drawing
        RectF path6623 = CacheForCanvas1.path6623Rect;
        path6623.set(334.65f, 579.98f, 339.91f, 585.24f);
        Path path6623Path = CacheForCanvas1.path6623Path;
        path6623Path.reset();
        path6623Path.moveTo(339.91f, 585.22f);
        path6623Path.lineTo(337.89f, 585.22f);
        path6623Path.lineTo(337.89f, 585.22f);
        path6623Path.cubicTo(337.89f, 583.43f, 336.44f, 581.98f, 334.65f, 581.98f);
        path6623Path.lineTo(334.65f, 579.98f);
        path6623Path.lineTo(334.65f, 579.98f);
        path6623Path.cubicTo(337.56f, 579.98f, 339.91f, 582.33f, 339.91f, 585.24f);
        path6623Path.lineTo(339.91f, 585.22f);
        path6623Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6623Path, paint);

        //// Path 6625 Drawing
        RectF path6625 = CacheForCanvas1.path6625Rect;
        // Frame outline. The outer rectangle, 333.67 to 761.84 by 308.44 to 586.22, is traced
        // clockwise on screen.
        path6625.set(333.67f, 308.44f, 761.84f, 586.22f);
        Path path6625Path = CacheForCanvas1.path6625Path;
        path6625Path.reset();
        path6625Path.moveTo(761.84f, 586.22f);
        path6625Path.lineTo(333.67f, 586.22f);
        path6625Path.lineTo(333.67f, 308.44f);
        path6625Path.lineTo(761.84f, 308.44f);
        path6625Path.lineTo(761.84f, 586.22f);
        path6625Path.close();
        // The inner rectangle, 335.67 to 759.84 by 310.46 to 584.22, runs the opposite way to the
        // outer one. Under the default winding fill only the border of about 2 units is painted.
        // Reversing this subpath would fill the whole rectangle grey and cover every sector fill
        // inside it.
        path6625Path.moveTo(335.67f, 584.22f);
        path6625Path.lineTo(759.84f, 584.22f);
        path6625Path.lineTo(759.84f, 310.46f);
        path6625Path.lineTo(335.67f, 310.46f);
        path6625Path.lineTo(335.67f, 584.22f);
        path6625Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color7);

        canvas.drawPath(path6625Path, paint);

        //// Text Drawing
        RectF textRect = CacheForCanvas1.labelRect;
        // Label box 34.25 wide and 18 high in design units. The right and bottom edges are written
        // as left plus width and top plus height, so moving a label only means changing its left
        // and top.
        textRect.set(807.45f, 163.9f, 807.45f + 34.25f, 163.9f + 18.0f);
        TextPaint textPaint = CacheForCanvas1.labelTextPaint;
        // reset clears the colour and text size, so both must be set again after it. setFlags then
        // replaces the whole flag set with anti-aliasing alone.
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color10);
        // The text size is in design units and scales with the canvas. At a canvas scale of 0.5
        // the text is about 7.3 pixels high on screen.
        textPaint.setTextSize(14.67f);
        // The layout width is the box width truncated to an int, so 34.25 becomes 34. Text wider
        // than that wraps onto a second line, which starts below the 18-unit box and is hidden by
        // the clip. A label that no longer fits therefore loses its trailing characters instead of
        // spilling onto the map.
        StaticLayout textTextContent = CacheForCanvas1.labelStaticLayout.get ( (int) textRect.width(), Layout.Alignment.ALIGN_NORMAL, "A113", textPaint);
        // A separate save for each label means one label's clip and translate never affect the
        // next.
        canvas.save();
        // The clip to the label box keeps anything the layout draws outside it, such as a wrapped
        // second line, off the map.
        canvas.clipRect(textRect);
        // StaticLayout draws from the canvas origin. Moving the origin to the box's top-left
        // corner places the first line of text there.
        canvas.translate(textRect.left, textRect.top);
        textTextContent.draw(canvas);
        // Undoes only this label's clip and translate; the outer translate and scale from the
        // start of the method remain.
        canvas.restore();

        // The remaining labels repeat the same pattern, each with its own cached rect, paint and
        // layout slot. Only the position and the text change.
        RectF textRect2 = CacheForCanvas1.label2Rect;
        textRect2.set(852.49f, 187.37f, 852.49f + 34.25f, 187.37f + 18.0f);
        TextPaint textPaint2 = CacheForCanvas1.label2TextPaint;
        textPaint2.reset();
        textPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint2.setColor(color10);
        textPaint2.setTextSize(14.67f);
        StaticLayout textTextContent2 = CacheForCanvas1.label2StaticLayout.get ( (int) textRect2.width(), Layout.Alignment.ALIGN_NORMAL, "B101", textPaint2);
        canvas.save();
        canvas.clipRect(textRect2);
        canvas.translate(textRect2.left, textRect2.top);
        textTextContent2.draw(canvas);
        canvas.restore();

        RectF textRect4 = CacheForCanvas1.label4Rect;
        // The right edge is given directly here: 673.04 − 638.8 = 34.24, which still truncates to
        // a layout width of 34.
        textRect4.set(638.8f, 154.7f, 673.04f, 154.7f + 18.0f);
        TextPaint textPaint4 = CacheForCanvas1.label4TextPaint;
        textPaint4.reset();
        textPaint4.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint4.setColor(color10);
        textPaint4.setTextSize(14.67f);
        StaticLayout textTextContent4 = CacheForCanvas1.label4StaticLayout.get ( (int) textRect4.width(), Layout.Alignment.ALIGN_NORMAL, "A109", textPaint4);
        canvas.save();
        canvas.clipRect(textRect4);
        canvas.translate(textRect4.left, textRect4.top);
        textTextContent4.draw(canvas);
        canvas.restore();

        RectF textRect5 = CacheForCanvas1.label5Rect;
        textRect5.set(593.06f, 154.58f, 627.3f, 154.58f + 18.0f);
        TextPaint textPaint5 = CacheForCanvas1.label5TextPaint;
        textPaint5.reset();
        textPaint5.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint5.setColor(color10);
        textPaint5.setTextSize(14.67f);
        StaticLayout textTextContent5 = CacheForCanvas1.label5StaticLayout.get ( (int) textRect5.width(), Layout.Alignment.ALIGN_NORMAL, "A108", textPaint5);
        canvas.save();
        canvas.clipRect(textRect5);
        canvas.translate(textRect5.left, textRect5.top);
        textTextContent5.draw(canvas);
        canvas.restore();

        RectF textRect6 = CacheForCanvas1.label6Rect;
        textRect6.set(682.22f, 154.58f, 682.22f + 34.25f, 154.58f + 18.0f);
        TextPaint textPaint6 = CacheForCanvas1.label6TextPaint;
        textPaint6.reset();
        textPaint6.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint6.setColor(color10);
        textPaint6.setTextSize(14.67f);
        StaticLayout textTextContent6 = CacheForCanvas1.label6StaticLayout.get ( (int) textRect6.width(), Layout.Alignment.ALIGN_NORMAL, "A110", textPaint6);
        canvas.save();
        canvas.clipRect(textRect6);
        canvas.translate(textRect6.left, textRect6.top);
        textTextContent6.draw(canvas);
        canvas.restore();

        RectF textRect7 = CacheForCanvas1.label7Rect;
        textRect7.set(724.82f, 154.58f, 724.82f + 34.25f, 154.58f + 18.0f);
        TextPaint textPaint7 = CacheForCanvas1.label7TextPaint;
        textPaint7.reset();
        textPaint7.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint7.setColor(color10);
        textPaint7.setTextSize(14.67f);
        StaticLayout textTextContent7 = CacheForCanvas1.label7StaticLayout.get ( (int) textRect7.width(), Layout.Alignment.ALIGN_NORMAL, "A111", textPaint7);
        canvas.save();
        canvas.clipRect(textRect7);
        canvas.translate(textRect7.left, textRect7.top);
        textTextContent7.draw(canvas);
        canvas.restore();

        RectF textRect8 = CacheForCanvas1.label8Rect;
        textRect8.set(770.37f, 156.43f, 770.37f + 34.25f, 156.43f + 18.0f);
        TextPaint textPaint8 = CacheForCanvas1.label8TextPaint;
        textPaint8.reset();
        textPaint8.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint8.setColor(color10);
        textPaint8.setTextSize(14.67f);
        StaticLayout textTextContent8 = CacheForCanvas1.label8StaticLayout.get ( (int) textRect8.width(), Layout.Alignment.ALIGN_NORMAL, "A112", textPaint8);
        canvas.save();
        canvas.clipRect(textRect8);
        canvas.translate(textRect8.left, textRect8.top);
        textTextContent8.draw(canvas);
        canvas.restore();

        RectF textRect9 = CacheForCanvas1.label9Rect;
        textRect9.set(531.35f, 154.58f, 531.35f + 34.25f, 154.58f + 18.0f);
        TextPaint textPaint9 = CacheForCanvas1.label9TextPaint;
        textPaint9.reset();
        textPaint9.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint9.setColor(color10);
        textPaint9.setTextSize(14.67f);
        StaticLayout textTextContent9 = CacheForCanvas1.label9StaticLayout.get ( (int) textRect9.width(), Layout.Alignment.ALIGN_NORMAL, "A107", textPaint9);
        canvas.save();
        canvas.clipRect(textRect9);
        canvas.translate(textRect9.left, textRect9.top);
        textTextContent9.draw(canvas);
        canvas.restore();

        RectF textRect10 = CacheForCanvas1.label10Rect;
        textRect10.set(472.55f, 154.58f, 472.55f + 34.25f, 154.58f + 18.0f);
        TextPaint textPaint10 = CacheForCanvas1.label10TextPaint;
        textPaint10.reset();
        textPaint10.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint10.setColor(color10);
        textPaint10.setTextSize(14.67f);
        StaticLayout textTextContent10 = CacheForCanvas1.label10StaticLayout.get ( (int) textRect10.width(), Layout.Alignment.ALIGN_NORMAL, "A106", textPaint10);
        canvas.save();
        canvas.clipRect(textRect10);
        canvas.translate(textRect10.left, textRect10.top);
        textTextContent10.draw(canvas);
        canvas.restore();

        RectF textRect11 = CacheForCanvas1.label11Rect;
        textRect11.set(426.51f, 154.58f, 460.75f, 154.58f + 18.0f);
        TextPaint textPaint11 = CacheForCanvas1.label11TextPaint;
        textPaint11.reset();
        textPaint11.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint11.setColor(color10);
        textPaint11.setTextSize(14.67f);
        StaticLayout textTextContent11 = CacheForCanvas1.label11StaticLayout.get ( (int) textRect11.width(), Layout.Alignment.ALIGN_NORMAL, "A105", textPaint11);
        canvas.save();
        canvas.clipRect(textRect11);
        canvas.translate(textRect11.left, textRect11.top);
        textTextContent11.draw(canvas);
        canvas.restore();

        RectF textRect12 = CacheForCanvas1.label12Rect;
        textRect12.set(381.17f, 154.58f, 415.41f, 154.58f + 18.0f);
        TextPaint textPaint12 = CacheForCanvas1.label12TextPaint;
        textPaint12.reset();
        textPaint12.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint12.setColor(color10);
        textPaint12.setTextSize(14.67f);
        StaticLayout textTextContent12 = CacheForCanvas1.label12StaticLayout.get ( (int) textRect12.width(), Layout.Alignment.ALIGN_NORMAL, "A104", textPaint12);
        canvas.save();
        canvas.clipRect(textRect12);
        canvas.translate(textRect12.left, textRect12.top);
        textTextContent12.draw(canvas);
        canvas.restore();

        RectF textRect13 = CacheForCanvas1.label13Rect;
        textRect13.set(338.58f, 154.58f, 338.58f + 34.25f, 154.58f + 18.0f);
        TextPaint textPaint13 = CacheForCanvas1.label13TextPaint;
        textPaint13.reset();
        textPaint13.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint13.setColor(color10);
        textPaint13.setTextSize(14.67f);
        StaticLayout textTextContent13 = CacheForCanvas1.label13StaticLayout.get ( (int) textRect13.width(), Layout.Alignment.ALIGN_NORMAL, "A103", textPaint13);
        canvas.save();
        canvas.clipRect(textRect13);
        canvas.translate(textRect13.left, textRect13.top);
        textTextContent13.draw(canvas);
        canvas.restore();

        RectF textRect14 = CacheForCanvas1.label14Rect;
        textRect14.set(287.89f, 156.28f, 287.89f + 34.25f, 156.28f + 18.0f);
        TextPaint textPaint14 = CacheForCanvas1.label14TextPaint;
        textPaint14.reset();
        textPaint14.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint14.setColor(color10);
        textPaint14.setTextSize(14.67f);
        StaticLayout textTextContent14 = CacheForCanvas1.label14StaticLayout.get ( (int) textRect14.width(), Layout.Alignment.ALIGN_NORMAL, "A102", textPaint14);
        canvas.save();
        canvas.clipRect(textRect14);
        canvas.translate(textRect14.left, textRect14.top);
        textTextContent14.draw(canvas);
        canvas.restore();

        RectF textRect15 = CacheForCanvas1.label15Rect;
        textRect15.set(240.87f, 167.41f, 240.87f + 34.25f, 167.41f + 18.0f);
        TextPaint textPaint15 = CacheForCanvas1.label15TextPaint;
        textPaint15.reset();
        textPaint15.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint15.setColor(color10);
        textPaint15.setTextSize(14.67f);
        StaticLayout textTextContent15 = CacheForCanvas1.label15StaticLayout.get ( (int) textRect15.width(), Layout.Alignment.ALIGN_NORMAL, "A101", textPaint15);
        canvas.save();
        canvas.clipRect(textRect15);
        canvas.translate(textRect15.left, textRect15.top);
        textTextContent15.draw(canvas);
        canvas.restore();

        RectF textRect16 = CacheForCanvas1.label16Rect;
        // 628.7 − 595.46 = 33.24, so this layout is 33 wide, one unit narrower than most.
        textRect16.set(595.46f, 0.5f, 628.7f, 0.5f + 18.0f);
        TextPaint textPaint16 = CacheForCanvas1.label16TextPaint;
        textPaint16.reset();
        textPaint16.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint16.setColor(color10);
        textPaint16.setTextSize(14.67f);
        StaticLayout textTextContent16 = CacheForCanvas1.label16StaticLayout.get ( (int) textRect16.width(), Layout.Alignment.ALIGN_NORMAL, "A211", textPaint16);
        canvas.save();
        canvas.clipRect(textRect16);
        canvas.translate(textRect16.left, textRect16.top);
        textTextContent16.draw(canvas);
        canvas.restore();

        // This reuses label16Rect, label16TextPaint and label16StaticLayout, the same objects as
        // the A211 label. That label is already on the canvas, so overwriting the rect and
        // resetting the paint here leaves it unchanged.
        RectF textRect16b = CacheForCanvas1.label16Rect;
        textRect16b.set(638.46f, 0.5f, 672.7f, 0.5f + 18.0f);
        TextPaint textPaint16b = CacheForCanvas1.label16TextPaint;
        textPaint16b.reset();
        textPaint16b.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint16b.setColor(color10);
        textPaint16b.setTextSize(14.67f);
        StaticLayout textTextContent16b = CacheForCanvas1.label16StaticLayout.get ( (int) textRect16b.width(), Layout.Alignment.ALIGN_NORMAL, "A212", textPaint16b);
        canvas.save();
        canvas.clipRect(textRect16b);
        // textRect16 and textRect16b refer to the same RectF, so textRect16.top here is the value
        // just set, 0.5.
        canvas.translate(textRect16b.left, textRect16.top);
        textTextContent16b.draw(canvas);
        canvas.restore();

        RectF textRect17 = CacheForCanvas1.label17Rect;
        textRect17.set(681.91f, 0.5f, 716.15f, 0.5f + 18.0f);
        TextPaint textPaint17 = CacheForCanvas1.label17TextPaint;
        textPaint17.reset();
        textPaint17.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint17.setColor(color10);
        textPaint17.setTextSize(14.67f);
        StaticLayout textTextContent17= CacheForCanvas1.label17StaticLayout.get ( (int) textRect17.width(), Layout.Alignment.ALIGN_NORMAL, "A213", textPaint17);
        canvas.save();
        canvas.clipRect(textRect17);
        canvas.translate(textRect17.left, textRect17.top);
        textTextContent17.draw(canvas);
        canvas.restore();

        RectF textRect18 = CacheForCanvas1.label18Rect;
        textRect18.set(724.26f, 0.5f, 758.5f, 0.5f + 18.0f);
        TextPaint textPaint18 = CacheForCanvas1.label18TextPaint;
        textPaint18.reset();
        textPaint18.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint18.setColor(color10);
        textPaint18.setTextSize(14.67f);
        StaticLayout textTextContent18= CacheForCanvas1.label18StaticLayout.get ( (int) textRect18.width(), Layout.Alignment.ALIGN_NORMAL, "A214", textPaint18);
        canvas.save();
        canvas.clipRect(textRect18);
        canvas.translate(textRect18.left, textRect18.top);
        textTextContent18.draw(canvas);
        canvas.restore();

        RectF textRect19 = CacheForCanvas1.label19Rect;
        textRect19.set(767.53f, 0.5f, 767.53f + 34.25f, 0.5f + 18.0f);
        TextPaint textPaint19 = CacheForCanvas1.label19TextPaint;
        textPaint19.reset();
        textPaint19.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint19.setColor(color10);
        textPaint19.setTextSize(14.67f);
        StaticLayout textTextContent19 = CacheForCanvas1.label19StaticLayout.get ( (int) textRect19.width(), Layout.Alignment.ALIGN_NORMAL, "A215", textPaint19);
        canvas.save();
        canvas.clipRect(textRect19);
        canvas.translate(textRect19.left, textRect19.top);
        textTextContent19.draw(canvas);
        canvas.restore();

        RectF textRect20 = CacheForCanvas1.label20Rect;
        textRect20.set(814.41f, 6.21f, 848.65f, 6.21f + 18.0f);
        TextPaint textPaint20 = CacheForCanvas1.label20TextPaint;
        textPaint20.reset();
        textPaint20.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint20.setColor(color10);
        textPaint20.setTextSize(14.67f);
        StaticLayout textTextContent20 = CacheForCanvas1.label20StaticLayout.get ( (int) textRect20.width(), Layout.Alignment.ALIGN_NORMAL, "A216", textPaint20);
        canvas.save();
        canvas.clipRect(textRect20);
        canvas.translate(textRect20.left, textRect20.top);
        textTextContent20.draw(canvas);
        canvas.restore();

        RectF textRect21 = CacheForCanvas1.label21Rect;
        textRect21.set(859.41f, 17.79f, 893.65f, 17.79f + 18.0f);
        TextPaint textPaint21 = CacheForCanvas1.label21TextPaint;
        textPaint21.reset();
        textPaint21.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint21.setColor(color10);
        textPaint21.setTextSize(14.67f);
        StaticLayout textTextContent21 = CacheForCanvas1.label21StaticLayout.get ( (int) textRect21.width(), Layout.Alignment.ALIGN_NORMAL, "A217", textPaint21);
        canvas.save();
        canvas.clipRect(textRect21);
        canvas.translate(textRect21.left, textRect21.top);
        textTextContent21.draw(canvas);
        canvas.restore();

        RectF textRect22 = CacheForCanvas1.label22Rect;
        textRect22.set(903.75f, 37.79f, 903.75f + 34.25f, 37.79f + 18.0f);
        TextPaint textPaint22 = CacheForCanvas1.label22TextPaint;
        textPaint22.reset();
        textPaint22.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint22.setColor(color10);
        textPaint22.setTextSize(14.67f);
        StaticLayout textTextContent22 = CacheForCanvas1.label22StaticLayout.get ( (int) textRect22.width(), Layout.Alignment.ALIGN_NORMAL, "A218", textPaint22);
        canvas.save();
        canvas.clipRect(textRect22);
        canvas.translate(textRect22.left, textRect22.top);
        textTextContent22.draw(canvas);
        canvas.restore();

        RectF textRect23 = CacheForCanvas1.label23Rect;
        textRect23.set(425.29f, 0.5f, 425.29f + 34.25f, 0.5f + 18.0f);
        TextPaint textPaint23 = CacheForCanvas1.label23TextPaint;
        textPaint23.reset();
        textPaint23.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint23.setColor(color10);
        textPaint23.setTextSize(14.67f);
        StaticLayout textTextContent23 = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23.width(), Layout.Alignment.ALIGN_NORMAL, "A207", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23);
        canvas.translate(textRect23.left, textRect23.top);
        textTextContent23.draw(canvas);
        canvas.restore();

        RectF textRect23b = CacheForCanvas1.label23Rect;
        // This reuses the RectF, TextPaint and layout slot of the A207 label. That label is
        // already drawn, so moving the rect to x 467.29 does not affect it.
        textRect23b.set(467.29f, 0.5f, 500.54f, 0.5f + 18.0f);
        TextPaint textPaint23b = CacheForCanvas1.label23TextPaint;
        textPaint23b.reset();
        textPaint23b.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint23b.setColor(color10);
        // textPaint23 and textPaint23b are the same object, so this size goes to the paint that
        // was just reset and coloured above.
        textPaint23.setTextSize(14.67f);
        // textRect23 is the same object as textRect23b, so the width read here is the one just
        // set: 500.54 − 467.29 = 33.25, truncated to 33.
        StaticLayout textTextContent23b = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23.width(), Layout.Alignment.ALIGN_NORMAL, "A208", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23b);
        canvas.translate(textRect23b.left, textRect23b.top);
        textTextContent23b.draw(canvas);
        canvas.restore();

        RectF textRect23c = CacheForCanvas1.label23Rect;
        // This is still the same shared label23Rect, now moved to x 509.29 to 545.0. Its width of
        // 35.71 truncates to 35.
        textRect23c.set(509.29f, 0.5f, 545.0f, 0.5f + 18.0f);
        // No paint reset happens before this label. It draws with the shared label23TextPaint
        // exactly as the A208 block left it: colour color10, size 14.67, anti-aliasing only. Any
        // change made to that paint between the two blocks would also show up in this label and
        // the next one.
        StaticLayout textTextContent23c = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23c.width(), Layout.Alignment.ALIGN_NORMAL, "A209", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23c);
        canvas.translate(textRect23c.left, textRect23c.top);
        textTextContent23c.draw(canvas);
        canvas.restore();

        RectF textRect23d = CacheForCanvas1.label23Rect;
        // textRect23d and textRect23b both refer to label23Rect. Setting textRect23b here
        // therefore moves the rect that the next lines read as textRect23d. The A210 label goes to
        // x 552.29 to 588.0, and its width of 35.71 truncates to a layout width of 35.
        textRect23b.set(552.29f, 0.5f, 588.0f, 0.5f + 18.0f);
        StaticLayout textTextContent23d = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23d.width(), Layout.Alignment.ALIGN_NORMAL, "A210", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23d);
        canvas.translate(textRect23d.left, textRect23d.top);
        textTextContent23d.draw(canvas);
        canvas.restore();

        RectF textRect24 = CacheForCanvas1.label24Rect;
        textRect24.set(381.3f, 0.5f, 381.3f + 34.25f, 0.5f + 18.0f);
        TextPaint textPaint24 = CacheForCanvas1.label24TextPaint;
        textPaint24.reset();
        textPaint24.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint24.setColor(color10);
        textPaint24.setTextSize(14.67f);
        StaticLayout textTextContent24= CacheForCanvas1.label24StaticLayout.get ( (int) textRect24.width(), Layout.Alignment.ALIGN_NORMAL, "A206", textPaint24);
        canvas.save();
        canvas.clipRect(textRect24);
        canvas.translate(textRect24.left, textRect24.top);
        textTextContent24.draw(canvas);
        canvas.restore();

        RectF textRect25 = CacheForCanvas1.label25Rect;
        textRect25.set(338.3f, 0.5f, 338.3f + 34.25f, 0.5f + 18.0f);
        TextPaint textPaint25 = CacheForCanvas1.label25TextPaint;
        textPaint25.reset();
        textPaint25.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint25.setColor(color10);
        textPaint25.setTextSize(14.67f);
        StaticLayout textTextContent25= CacheForCanvas1.label25StaticLayout.get ( (int) textRect25.width(), Layout.Alignment.ALIGN_NORMAL, "A205", textPaint25);
        canvas.save();
        canvas.clipRect(textRect25);
        canvas.translate(textRect25.left, textRect25.top);
        textTextContent25.draw(canvas);
        canvas.restore();

        RectF textRect26 = CacheForCanvas1.label26Rect;
        textRect26.set(293.3f, 0.5f, 293.3f + 34.25f, 0.5f + 18.0f);
        TextPaint textPaint26 = CacheForCanvas1.label26TextPaint;
        textPaint26.reset();
        textPaint26.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint26.setColor(color10);
        textPaint26.setTextSize(14.67f);
        StaticLayout textTextContent26= CacheForCanvas1.label26StaticLayout.get ( (int) textRect26.width(), Layout.Alignment.ALIGN_NORMAL, "A204", textPaint26);
        canvas.save();
        canvas.clipRect(textRect26);
        canvas.translate(textRect26.left, textRect26.top);
        textTextContent26.draw(canvas);
        canvas.restore();

        RectF textRect27 = CacheForCanvas1.label27Rect;
        textRect27.set(248.87f, 4.51f, 248.87f + 34.25f, 4.51f + 18.0f);
        TextPaint textPaint27 = CacheForCanvas1.label27TextPaint;
        textPaint27.reset();
        textPaint27.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint27.setColor(color10);
        textPaint27.setTextSize(14.67f);
        StaticLayout textTextContent27= CacheForCanvas1.label27StaticLayout.get ( (int) textRect27.width(), Layout.Alignment.ALIGN_NORMAL, "A203", textPaint27);
        canvas.save();
        canvas.clipRect(textRect27);
        canvas.translate(textRect27.left, textRect27.top);
        textTextContent27.draw(canvas);
        canvas.restore();

        RectF textRect28 = CacheForCanvas1.label28Rect;
        textRect28.set(200.3f, 12.37f, 200.3f + 34.25f, 12.37f + 18.0f);
        TextPaint textPaint28 = CacheForCanvas1.label28TextPaint;
        textPaint28.reset();
        textPaint28.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint28.setColor(color10);
        textPaint28.setTextSize(14.67f);
        StaticLayout textTextContent28= CacheForCanvas1.label28StaticLayout.get ( (int) textRect28.width(), Layout.Alignment.ALIGN_NORMAL, "A202", textPaint28);
        canvas.save();
        canvas.clipRect(textRect28);
        canvas.translate(textRect28.left, textRect28.top);
        textTextContent28.draw(canvas);
        canvas.restore();

        RectF textRect29 = CacheForCanvas1.label29Rect;
        textRect29.set(157.04f, 36.57f, 191.28f, 36.57f + 18.0f);
        TextPaint textPaint29 = CacheForCanvas1.label29TextPaint;
        textPaint29.reset();
        textPaint29.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint29.setColor(color10);
        textPaint29.setTextSize(14.67f);
        StaticLayout textTextContent29= CacheForCanvas1.label29StaticLayout.get ( (int) textRect29.width(), Layout.Alignment.ALIGN_NORMAL, "A201", textPaint29);
        canvas.save();
        canvas.clipRect(textRect29);
        canvas.translate(textRect29.left, textRect29.top);
        textTextContent29.draw(canvas);
        canvas.restore();

        RectF textRect30 = CacheForCanvas1.label30Rect;
        // From here on most boxes are 35.05 wide, which truncates to a layout width of 35 instead
        // of 34.
        textRect30.set(22.62f, 188.33f, 22.62f + 35.05f, 188.33f + 18.0f);
        TextPaint textPaint30 = CacheForCanvas1.label30TextPaint;
        textPaint30.reset();
        textPaint30.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint30.setColor(color10);
        textPaint30.setTextSize(14.67f);
        StaticLayout textTextContent30= CacheForCanvas1.label30StaticLayout.get ( (int) textRect30.width(), Layout.Alignment.ALIGN_NORMAL, "D215", textPaint30);
        canvas.save();
        canvas.clipRect(textRect30);
        canvas.translate(textRect30.left, textRect30.top);
        textTextContent30.draw(canvas);
        canvas.restore();

        RectF textRect31 = CacheForCanvas1.label31Rect;
        textRect31.set(116.36f, 64.29f, 116.36f + 35.05f, 64.29f + 18.0f);
        TextPaint textPaint31 = CacheForCanvas1.label31TextPaint;
        textPaint31.reset();
        textPaint31.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint31.setColor(color10);
        textPaint31.setTextSize(14.67f);
        StaticLayout textTextContent31= CacheForCanvas1.label31StaticLayout.get ( (int) textRect31.width(), Layout.Alignment.ALIGN_NORMAL, "D218", textPaint31);
        canvas.save();
        canvas.clipRect(textRect31);
        canvas.translate(textRect31.left, textRect31.top);
        textTextContent31.draw(canvas);
        canvas.restore();

        RectF textRect32 = CacheForCanvas1.label32Rect;
        textRect32.set(75.68f, 103.21f, 75.68f + 35.05f, 103.21f + 18.0f);
        TextPaint textPaint32 = CacheForCanvas1.label32TextPaint;
        textPaint32.reset();
        textPaint32.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint32.setColor(color10);
        textPaint32.setTextSize(14.67f);
        StaticLayout textTextContent32= CacheForCanvas1.label32StaticLayout.get ( (int) textRect32.width(), Layout.Alignment.ALIGN_NORMAL, "D217", textPaint32);
        canvas.save();
        canvas.clipRect(textRect32);
        canvas.translate(textRect32.left, textRect32.top);
        textTextContent32.draw(canvas);
        canvas.restore();

        RectF textRect33 = CacheForCanvas1.label33Rect;
        textRect33.set(44.58f, 143.59f, 79.64f, 143.59f + 18.0f);
        TextPaint textPaint33 = CacheForCanvas1.label33TextPaint;
        textPaint33.reset();
        textPaint33.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint33.setColor(color10);
        textPaint33.setTextSize(14.67f);
        StaticLayout textTextContent33= CacheForCanvas1.label33StaticLayout.get ( (int) textRect33.width(), Layout.Alignment.ALIGN_NORMAL, "D216", textPaint33);
        canvas.save();
        canvas.clipRect(textRect33);
        canvas.translate(textRect33.left, textRect33.top);
        textTextContent33.draw(canvas);
        canvas.restore();

        RectF textRect34 = CacheForCanvas1.label34Rect;
        // 991.21 − 956.97 = 34.24, which truncates to 34 like the boxes written as left plus
        // 34.25.
        textRect34.set(956.97f, 73.86f, 991.21f, 73.86f + 18.0f);
        TextPaint textPaint34 = CacheForCanvas1.label34TextPaint;
        textPaint34.reset();
        textPaint34.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint34.setColor(color10);
        textPaint34.setTextSize(14.67f);
        StaticLayout textTextContent34= CacheForCanvas1.label34StaticLayout.get ( (int) textRect34.width(), Layout.Alignment.ALIGN_NORMAL, "B201", textPaint34);
        canvas.save();
        canvas.clipRect(textRect34);
        canvas.translate(textRect34.left, textRect34.top);
        textTextContent34.draw(canvas);
        canvas.restore();

        RectF textRect35 = CacheForCanvas1.label35Rect;
        textRect35.set(990.9f, 108.5f, 1025.14f, 108.5f + 18.0f);
        TextPaint textPaint35 = CacheForCanvas1.label35TextPaint;
        textPaint35.reset();
        textPaint35.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint35.setColor(color10);
        textPaint35.setTextSize(14.67f);
        StaticLayout textTextContent35= CacheForCanvas1.label35StaticLayout.get ( (int) textRect35.width(), Layout.Alignment.ALIGN_NORMAL, "B202", textPaint35);
        canvas.save();
        canvas.clipRect(textRect35);
        canvas.translate(textRect35.left, textRect35.top);
        textTextContent35.draw(canvas);
        canvas.restore();

        RectF textRect36 = CacheForCanvas1.label36Rect;
        textRect36.set(1018.04f, 147.43f, 1018.04f + 34.25f, 147.43f + 18.0f);
        TextPaint textPaint36 = CacheForCanvas1.label36TextPaint;
        textPaint36.reset();
        textPaint36.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint36.setColor(color10);
        textPaint36.setTextSize(14.67f);
        StaticLayout textTextContent36= CacheForCanvas1.label36StaticLayout.get ( (int) textRect36.width(), Layout.Alignment.ALIGN_NORMAL, "B203", textPaint36);
        canvas.save();
        canvas.clipRect(textRect36);
        canvas.translate(textRect36.left, textRect36.top);
        textTextContent36.draw(canvas);
        canvas.restore();

        RectF textRect37 = CacheForCanvas1.label37Rect;
        textRect37.set(1038.4f, 189.57f, 1072.64f, 189.57f + 18.0f);
        TextPaint textPaint37 = CacheForCanvas1.label37TextPaint;
        textPaint37.reset();
        textPaint37.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint37.setColor(color10);
        textPaint37.setTextSize(14.67f);
        StaticLayout textTextContent37= CacheForCanvas1.label37StaticLayout.get ( (int) textRect37.width(), Layout.Alignment.ALIGN_NORMAL, "B204", textPaint37);
        canvas.save();
        canvas.clipRect(textRect37);
        canvas.translate(textRect37.left, textRect37.top);
        textTextContent37.draw(canvas);
        canvas.restore();

        RectF textRect38 = CacheForCanvas1.label38Rect;
        textRect38.set(1051.61f, 236.0f, 1051.61f + 34.25f, 236.0f + 18.0f);
        TextPaint textPaint38 = CacheForCanvas1.label38TextPaint;
        textPaint38.reset();
        textPaint38.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint38.setColor(color10);
        textPaint38.setTextSize(14.67f);
        StaticLayout textTextContent38= CacheForCanvas1.label38StaticLayout.get ( (int) textRect38.width(), Layout.Alignment.ALIGN_NORMAL, "B205", textPaint38);
        canvas.save();
        canvas.clipRect(textRect38);
        canvas.translate(textRect38.left, textRect38.top);
        textTextContent38.draw(canvas);
        canvas.restore();

        RectF textRect39 = CacheForCanvas1.label39Rect;
        // The right edge is 1057.66 + 34.25 = 1091.91, just inside the 1092-unit width used for
        // the scale.
        textRect39.set(1057.66f, 283.86f, 1057.66f + 34.25f, 283.86f + 18.0f);
        TextPaint textPaint39 = CacheForCanvas1.label39TextPaint;
        textPaint39.reset();
        textPaint39.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint39.setColor(color10);
        textPaint39.setTextSize(14.67f);
        StaticLayout textTextContent39= CacheForCanvas1.label39StaticLayout.get ( (int) textRect39.width(), Layout.Alignment.ALIGN_NORMAL, "B206", textPaint39);
        canvas.save();
        canvas.clipRect(textRect39);
        canvas.translate(textRect39.left, textRect39.top);
        textTextContent39.draw(canvas);
        canvas.restore();

        RectF textRect40 = CacheForCanvas1.label40Rect;
        textRect40.set(1057.66f, 329.57f, 1057.66f + 34.25f, 329.57f + 18.0f);
        TextPaint textPaint40 = CacheForCanvas1.label40TextPaint;
        textPaint40.reset();
        textPaint40.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint40.setColor(color10);
        textPaint40.setTextSize(14.67f);
        StaticLayout textTextContent40= CacheForCanvas1.label40StaticLayout.get ( (int) textRect40.width(), Layout.Alignment.ALIGN_NORMAL, "B207", textPaint40);
        canvas.save();
        canvas.clipRect(textRect40);
        canvas.translate(textRect40.left, textRect40.top);
        textTextContent40.draw(canvas);
        canvas.restore();

        RectF textRect41 = CacheForCanvas1.label41Rect;
        textRect41.set(1057.66f, 372.79f, 1057.66f + 34.25f, 372.79f + 18.0f);
        TextPaint textPaint41 = CacheForCanvas1.label41TextPaint;
        textPaint41.reset();
        textPaint41.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint41.setColor(color10);
        textPaint41.setTextSize(14.67f);
        StaticLayout textTextContent41= CacheForCanvas1.label41StaticLayout.get ( (int) textRect41.width(), Layout.Alignment.ALIGN_NORMAL, "B208", textPaint41);
        canvas.save();
        canvas.clipRect(textRect41);
        canvas.translate(textRect41.left, textRect41.top);
        textTextContent41.draw(canvas);
        canvas.restore();

        RectF textRect42 = CacheForCanvas1.label42Rect;
        textRect42.set(1057.66f, 414.57f, 1057.66f + 34.25f, 414.57f + 18.0f);
        TextPaint textPaint42 = CacheForCanvas1.label42TextPaint;
        textPaint42.reset();
        textPaint42.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint42.setColor(color10);
        textPaint42.setTextSize(14.67f);
        StaticLayout textTextContent42= CacheForCanvas1.label42StaticLayout.get ( (int) textRect42.width(), Layout.Alignment.ALIGN_NORMAL, "B209", textPaint42);
        canvas.save();
        canvas.clipRect(textRect42);
        canvas.translate(textRect42.left, textRect42.top);
        textTextContent42.draw(canvas);
        canvas.restore();

        RectF textRect43 = CacheForCanvas1.label43Rect;
        textRect43.set(1057.66f, 459.93f, 1057.66f + 34.25f, 459.93f + 18.0f);
        TextPaint textPaint43 = CacheForCanvas1.label43TextPaint;
        textPaint43.reset();
        textPaint43.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint43.setColor(color10);
        textPaint43.setTextSize(14.67f);
        StaticLayout textTextContent43= CacheForCanvas1.label43StaticLayout.get ( (int) textRect43.width(), Layout.Alignment.ALIGN_NORMAL, "B210", textPaint43);
        canvas.save();
        canvas.clipRect(textRect43);
        canvas.translate(textRect43.left, textRect43.top);
        textTextContent43.draw(canvas);
        canvas.restore();

        RectF textRect44 = CacheForCanvas1.label44Rect;
        textRect44.set(1057.66f, 503.5f, 1057.66f + 34.25f, 503.5f + 18.0f);
        TextPaint textPaint44 = CacheForCanvas1.label44TextPaint;
        textPaint44.reset();
        textPaint44.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint44.setColor(color10);
        textPaint44.setTextSize(14.67f);
        StaticLayout textTextContent44= CacheForCanvas1.label44StaticLayout.get ( (int) textRect44.width(), Layout.Alignment.ALIGN_NORMAL, "B211", textPaint44);
        canvas.save();
        canvas.clipRect(textRect44);
        canvas.translate(textRect44.left, textRect44.top);
        textTextContent44.draw(canvas);
        canvas.restore();

        RectF textRect45 = CacheForCanvas1.label45Rect;
        textRect45.set(1057.66f, 547.07f, 1057.66f + 34.25f, 547.07f + 18.0f);
        TextPaint textPaint45 = CacheForCanvas1.label45TextPaint;
        textPaint45.reset();
        textPaint45.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint45.setColor(color10);
        textPaint45.setTextSize(14.67f);
        StaticLayout textTextContent45= CacheForCanvas1.label45StaticLayout.get ( (int) textRect45.width(), Layout.Alignment.ALIGN_NORMAL, "B212", textPaint45);
        canvas.save();
        canvas.clipRect(textRect45);
        canvas.translate(textRect45.left, textRect45.top);
        textTextContent45.draw(canvas);
        canvas.restore();

        RectF textRect46 = CacheForCanvas1.label46Rect;
        textRect46.set(1057.66f, 593.5f, 1057.66f + 34.25f, 593.5f + 18.0f);
        TextPaint textPaint46 = CacheForCanvas1.label46TextPaint;
        textPaint46.reset();
        textPaint46.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint46.setColor(color10);
        textPaint46.setTextSize(14.67f);
        StaticLayout textTextContent46= CacheForCanvas1.label46StaticLayout.get ( (int) textRect46.width(), Layout.Alignment.ALIGN_NORMAL, "B213", textPaint46);
        canvas.save();
        canvas.clipRect(textRect46);
        canvas.translate(textRect46.left, textRect46.top);
        textTextContent46.draw(canvas);
        canvas.restore();

        RectF textRect47 = CacheForCanvas1.label47Rect;
        textRect47.set(1051.61f, 641.36f, 1051.61f + 34.25f, 641.36f + 18.0f);
        TextPaint textPaint47 = CacheForCanvas1.label47TextPaint;
        textPaint47.reset();
        textPaint47.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint47.setColor(color10);
        textPaint47.setTextSize(14.67f);
        StaticLayout textTextContent47= CacheForCanvas1.label47StaticLayout.get ( (int) textRect47.width(), Layout.Alignment.ALIGN_NORMAL, "B214", textPaint47);
        canvas.save();
        canvas.clipRect(textRect47);
        canvas.translate(textRect47.left, textRect47.top);
        textTextContent47.draw(canvas);
        canvas.restore();

        RectF textRect48 = CacheForCanvas1.label48Rect;
        textRect48.set(1035.9f, 686.36f, 1070.14f, 686.36f + 18.0f);
        TextPaint textPaint48 = CacheForCanvas1.label48TextPaint;
        textPaint48.reset();
        textPaint48.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint48.setColor(color10);
        textPaint48.setTextSize(14.67f);
        StaticLayout textTextContent48= CacheForCanvas1.label48StaticLayout.get ( (int) textRect48.width(), Layout.Alignment.ALIGN_NORMAL, "B215", textPaint48);
        canvas.save();
        canvas.clipRect(textRect48);
        canvas.translate(textRect48.left, textRect48.top);
        textTextContent48.draw(canvas);
        canvas.restore();

        RectF textRect49 = CacheForCanvas1.label49Rect;
        textRect49.set(1013.75f, 727.79f, 1013.75f + 34.25f, 727.79f + 18.0f);
        TextPaint textPaint49 = CacheForCanvas1.label49TextPaint;
        textPaint49.reset();
        textPaint49.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint49.setColor(color10);
        textPaint49.setTextSize(14.67f);
        StaticLayout textTextContent49= CacheForCanvas1.label49StaticLayout.get ( (int) textRect49.width(), Layout.Alignment.ALIGN_NORMAL, "B216", textPaint49);
        canvas.save();
        canvas.clipRect(textRect49);
        canvas.translate(textRect49.left, textRect49.top);
        textTextContent49.draw(canvas);
        canvas.restore();

        RectF textRect50 = CacheForCanvas1.label50Rect;
        textRect50.set(986.97f, 768.5f, 1021.21f, 768.5f + 18.0f);
        TextPaint textPaint50 = CacheForCanvas1.label50TextPaint;
        textPaint50.reset();
        textPaint50.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint50.setColor(color10);
        textPaint50.setTextSize(14.67f);
        StaticLayout textTextContent50= CacheForCanvas1.label50StaticLayout.get ( (int) textRect50.width(), Layout.Alignment.ALIGN_NORMAL, "B217", textPaint50);
        canvas.save();
        canvas.clipRect(textRect50);
        canvas.translate(textRect50.left, textRect50.top);
        textTextContent50.draw(canvas);
        canvas.restore();

        RectF textRect51 = CacheForCanvas1.label51Rect;
        textRect51.set(953.4f, 801.72f, 987.64f, 801.72f + 18.0f);
        TextPaint textPaint51 = CacheForCanvas1.label51TextPaint;
        textPaint51.reset();
        textPaint51.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint51.setColor(color10);
        textPaint51.setTextSize(14.67f);
        StaticLayout textTextContent51= CacheForCanvas1.label51StaticLayout.get ( (int) textRect51.width(), Layout.Alignment.ALIGN_NORMAL, "B218", textPaint51);
        canvas.save();
        canvas.clipRect(textRect51);
        canvas.translate(textRect51.left, textRect51.top);
        textTextContent51.draw(canvas);
        canvas.restore();

        RectF textRect52 = CacheForCanvas1.label52Rect;
        textRect52.set(906.61f, 833.5f, 906.61f + 35.05f, 833.5f + 18.0f);
        TextPaint textPaint52 = CacheForCanvas1.label52TextPaint;
        textPaint52.reset();
        textPaint52.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint52.setColor(color10);
        textPaint52.setTextSize(14.67f);
        StaticLayout textTextContent52= CacheForCanvas1.label52StaticLayout.get ( (int) textRect52.width(), Layout.Alignment.ALIGN_NORMAL, "C201", textPaint52);
        canvas.save();
        canvas.clipRect(textRect52);
        canvas.translate(textRect52.left, textRect52.top);
        textTextContent52.draw(canvas);
        canvas.restore();

        RectF textRect53 = CacheForCanvas1.label53Rect;
        textRect53.set(861.61f, 856.36f, 861.61f + 35.05f, 856.36f + 18.0f);
        TextPaint textPaint53 = CacheForCanvas1.label53TextPaint;
        textPaint53.reset();
        textPaint53.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint53.setColor(color10);
        textPaint53.setTextSize(14.67f);
        StaticLayout textTextContent53= CacheForCanvas1.label53StaticLayout.get ( (int) textRect53.width(), Layout.Alignment.ALIGN_NORMAL, "C202", textPaint53);
        canvas.save();
        canvas.clipRect(textRect53);
        canvas.translate(textRect53.left, textRect53.top);
        textTextContent53.draw(canvas);
        canvas.restore();

        RectF textRect54 = CacheForCanvas1.label54Rect;
        textRect54.set(813.75f, 870.29f, 848.81f, 870.29f + 18.0f);
        TextPaint textPaint54 = CacheForCanvas1.label54TextPaint;
        textPaint54.reset();
        textPaint54.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint54.setColor(color10);
        textPaint54.setTextSize(14.67f);
        StaticLayout textTextContent54= CacheForCanvas1.label54StaticLayout.get ( (int) textRect54.width(), Layout.Alignment.ALIGN_NORMAL, "C203", textPaint54);
        canvas.save();
        canvas.clipRect(textRect54);
        canvas.translate(textRect54.left, textRect54.top);
        textTextContent54.draw(canvas);
        canvas.restore();

        RectF textRect55 = CacheForCanvas1.label55Rect;
        // The bottom edge is 875.92 + 18 = 893.92, just inside the 894-unit height used for the
        // scale. The other labels at this y share it.
        textRect55.set(768.58f, 875.92f, 768.58f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint55 = CacheForCanvas1.label55TextPaint;
        textPaint55.reset();
        textPaint55.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint55.setColor(color10);
        textPaint55.setTextSize(14.67f);
        StaticLayout textTextContent55= CacheForCanvas1.label55StaticLayout.get ( (int) textRect55.width(), Layout.Alignment.ALIGN_NORMAL, "C204", textPaint55);
        canvas.save();
        canvas.clipRect(textRect55);
        canvas.translate(textRect55.left, textRect55.top);
        textTextContent55.draw(canvas);
        canvas.restore();

        RectF textRect56 = CacheForCanvas1.label56Rect;
        textRect56.set(725.24f, 875.92f, 725.24f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint56 = CacheForCanvas1.label56TextPaint;
        textPaint56.reset();
        textPaint56.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint56.setColor(color10);
        textPaint56.setTextSize(14.67f);
        StaticLayout textTextContent56= CacheForCanvas1.label56StaticLayout.get ( (int) textRect56.width(), Layout.Alignment.ALIGN_NORMAL, "C205", textPaint56);
        canvas.save();
        canvas.clipRect(textRect56);
        canvas.translate(textRect56.left, textRect56.top);
        textTextContent56.draw(canvas);
        canvas.restore();

        RectF textRect57 = CacheForCanvas1.label57Rect;
        textRect57.set(681.89f, 875.92f, 681.89f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint57 = CacheForCanvas1.label57TextPaint;
        textPaint57.reset();
        textPaint57.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint57.setColor(color10);
        textPaint57.setTextSize(14.67f);
        StaticLayout textTextContent57= CacheForCanvas1.label57StaticLayout.get ( (int) textRect57.width(), Layout.Alignment.ALIGN_NORMAL, "C206", textPaint57);
        canvas.save();
        canvas.clipRect(textRect57);
        canvas.translate(textRect57.left, textRect57.top);
        textTextContent57.draw(canvas);
        canvas.restore();

        RectF textRect58 = CacheForCanvas1.label58Rect;
        textRect58.set(640.06f, 875.92f, 675.12f, 875.92f + 18.0f);
        TextPaint textPaint58 = CacheForCanvas1.label58TextPaint;
        textPaint58.reset();
        textPaint58.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint58.setColor(color10);
        textPaint58.setTextSize(14.67f);
        StaticLayout textTextContent58= CacheForCanvas1.label58StaticLayout.get ( (int) textRect58.width(), Layout.Alignment.ALIGN_NORMAL, "C207", textPaint58);
        canvas.save();
        canvas.clipRect(textRect58);
        canvas.translate(textRect58.left, textRect58.top);
        textTextContent58.draw(canvas);
        canvas.restore();

        RectF textRect59 = CacheForCanvas1.label59Rect;
        textRect59.set(596.72f, 875.92f, 596.72f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint59 = CacheForCanvas1.label59TextPaint;
        textPaint59.reset();
        textPaint59.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint59.setColor(color10);
        textPaint59.setTextSize(14.67f);
        StaticLayout textTextContent59= CacheForCanvas1.label59StaticLayout.get ( (int) textRect59.width(), Layout.Alignment.ALIGN_NORMAL, "C208", textPaint59);
        canvas.save();
        canvas.clipRect(textRect59);
        canvas.translate(textRect59.left, textRect59.top);
        textTextContent59.draw(canvas);
        canvas.restore();

        RectF textRect60 = CacheForCanvas1.label60Rect;
        textRect60.set(554.89f, 875.92f, 554.89f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint60 = CacheForCanvas1.label60TextPaint;
        textPaint60.reset();
        textPaint60.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint60.setColor(color10);
        textPaint60.setTextSize(14.67f);
        StaticLayout textTextContent60= CacheForCanvas1.label60StaticLayout.get ( (int) textRect60.width(), Layout.Alignment.ALIGN_NORMAL, "C209", textPaint60);
        canvas.save();
        canvas.clipRect(textRect60);
        canvas.translate(textRect60.left, textRect60.top);
        textTextContent60.draw(canvas);
        canvas.restore();

        RectF textRect61 = CacheForCanvas1.label61Rect;
        textRect61.set(510.54f, 875.92f, 510.54f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint61 = CacheForCanvas1.label61TextPaint;
        textPaint61.reset();
        textPaint61.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint61.setColor(color10);
        textPaint61.setTextSize(14.67f);
        StaticLayout textTextContent61= CacheForCanvas1.label61StaticLayout.get ( (int) textRect61.width(), Layout.Alignment.ALIGN_NORMAL, "C210", textPaint61);
        canvas.save();
        canvas.clipRect(textRect61);
        canvas.translate(textRect61.left, textRect61.top);
        textTextContent61.draw(canvas);
        canvas.restore();

        RectF textRect62 = CacheForCanvas1.label62Rect;
        textRect62.set(468.2f, 875.92f, 468.2f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint62 = CacheForCanvas1.label62TextPaint;
        textPaint62.reset();
        textPaint62.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint62.setColor(color10);
        textPaint62.setTextSize(14.67f);
        StaticLayout textTextContent62= CacheForCanvas1.label62StaticLayout.get ( (int) textRect62.width(), Layout.Alignment.ALIGN_NORMAL, "C211", textPaint62);
        canvas.save();
        canvas.clipRect(textRect62);
        canvas.translate(textRect62.left, textRect62.top);
        textTextContent62.draw(canvas);
        canvas.restore();

        RectF textRect63 = CacheForCanvas1.label63Rect;
        textRect63.set(424.86f, 875.92f, 424.86f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint63 = CacheForCanvas1.label63TextPaint;
        textPaint63.reset();
        textPaint63.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint63.setColor(color10);
        textPaint63.setTextSize(14.67f);
        StaticLayout textTextContent63= CacheForCanvas1.label63StaticLayout.get ( (int) textRect63.width(), Layout.Alignment.ALIGN_NORMAL, "C212", textPaint63);
        canvas.save();
        canvas.clipRect(textRect63);
        canvas.translate(textRect63.left, textRect63.top);
        textTextContent63.draw(canvas);
        canvas.restore();

        RectF textRect64 = CacheForCanvas1.label64Rect;
        textRect64.set(381.51f, 875.92f, 416.57f, 875.92f + 18.0f);
        TextPaint textPaint64 = CacheForCanvas1.label64TextPaint;
        textPaint64.reset();
        textPaint64.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint64.setColor(color10);
        textPaint64.setTextSize(14.67f);
        StaticLayout textTextContent64= CacheForCanvas1.label64StaticLayout.get ( (int) textRect64.width(), Layout.Alignment.ALIGN_NORMAL, "C213", textPaint64);
        canvas.save();
        canvas.clipRect(textRect64);
        canvas.translate(textRect64.left, textRect64.top);
        textTextContent64.draw(canvas);
        canvas.restore();

        RectF textRect65 = CacheForCanvas1.label65Rect;
        textRect65.set(338.17f, 875.92f, 338.17f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint65 = CacheForCanvas1.label65TextPaint;
        textPaint65.reset();
        textPaint65.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint65.setColor(color10);
        textPaint65.setTextSize(14.67f);
        StaticLayout textTextContent65= CacheForCanvas1.label65StaticLayout.get ( (int) textRect65.width(), Layout.Alignment.ALIGN_NORMAL, "C214", textPaint65);
        canvas.save();
        canvas.clipRect(textRect65);
        canvas.translate(textRect65.left, textRect65.top);
        textTextContent65.draw(canvas);
        canvas.restore();

        RectF textRect66 = CacheForCanvas1.label66Rect;
        textRect66.set(293.31f, 875.92f, 293.31f + 35.05f, 875.92f + 18.0f);
        TextPaint textPaint66 = CacheForCanvas1.label66TextPaint;
        textPaint66.reset();
        textPaint66.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint66.setColor(color10);
        textPaint66.setTextSize(14.67f);
        StaticLayout textTextContent66= CacheForCanvas1.label66StaticLayout.get ( (int) textRect66.width(), Layout.Alignment.ALIGN_NORMAL, "C215", textPaint66);
        canvas.save();
        canvas.clipRect(textRect66);
        canvas.translate(textRect66.left, textRect66.top);
        textTextContent66.draw(canvas);
        canvas.restore();

        RectF textRect67 = CacheForCanvas1.label67Rect;
        textRect67.set(247.68f, 870.29f, 247.68f + 35.05f, 870.29f + 18.0f);
        TextPaint textPaint67 = CacheForCanvas1.label67TextPaint;
        textPaint67.reset();
        textPaint67.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint67.setColor(color10);
        textPaint67.setTextSize(14.67f);
        StaticLayout textTextContent67= CacheForCanvas1.label67StaticLayout.get ( (int) textRect67.width(), Layout.Alignment.ALIGN_NORMAL, "C216", textPaint67);
        canvas.save();
        canvas.clipRect(textRect67);
        canvas.translate(textRect67.left, textRect67.top);
        textTextContent67.draw(canvas);
        canvas.restore();

        RectF textRect68 = CacheForCanvas1.label68Rect;
        textRect68.set(201.91f, 858.46f, 201.91f + 35.05f, 858.46f + 18.0f);
        TextPaint textPaint68 = CacheForCanvas1.label68TextPaint;
        textPaint68.reset();
        textPaint68.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint68.setColor(color10);
        textPaint68.setTextSize(14.67f);
        StaticLayout textTextContent68= CacheForCanvas1.label68StaticLayout.get ( (int) textRect68.width(), Layout.Alignment.ALIGN_NORMAL, "C217", textPaint68);
        canvas.save();
        canvas.clipRect(textRect68);
        canvas.translate(textRect68.left, textRect68.top);
        textTextContent68.draw(canvas);
        canvas.restore();

        RectF textRect69 = CacheForCanvas1.label69Rect;
        textRect69.set(158.75f, 837.99f, 193.81f, 837.99f + 18.0f);
        TextPaint textPaint69 = CacheForCanvas1.label69TextPaint;
        textPaint69.reset();
        textPaint69.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint69.setColor(color10);
        textPaint69.setTextSize(14.67f);
        StaticLayout textTextContent69= CacheForCanvas1.label69StaticLayout.get ( (int) textRect69.width(), Layout.Alignment.ALIGN_NORMAL, "C218", textPaint69);
        canvas.save();
        canvas.clipRect(textRect69);
        canvas.translate(textRect69.left, textRect69.top);
        textTextContent69.draw(canvas);
        canvas.restore();

        RectF textRect70 = CacheForCanvas1.label70Rect;
        textRect70.set(107.73f, 806.29f, 142.79f, 806.29f + 18.0f);
        TextPaint textPaint70 = CacheForCanvas1.label70TextPaint;
        textPaint70.reset();
        textPaint70.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint70.setColor(color10);
        textPaint70.setTextSize(14.67f);
        StaticLayout textTextContent70= CacheForCanvas1.label70StaticLayout.get ( (int) textRect70.width(), Layout.Alignment.ALIGN_NORMAL, "D201", textPaint70);
        canvas.save();
        canvas.clipRect(textRect70);
        canvas.translate(textRect70.left, textRect70.top);
        textTextContent70.draw(canvas);
        canvas.restore();

        RectF textRect71 = CacheForCanvas1.label71Rect;
        textRect71.set(72.62f, 768.82f, 72.62f + 35.05f, 768.82f + 18.0f);
        TextPaint textPaint71 = CacheForCanvas1.label71TextPaint;
        textPaint71.reset();
        textPaint71.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint71.setColor(color10);
        textPaint71.setTextSize(14.67f);
        StaticLayout textTextContent71= CacheForCanvas1.label71StaticLayout.get ( (int) textRect71.width(), Layout.Alignment.ALIGN_NORMAL, "D202", textPaint71);
        canvas.save();
        canvas.clipRect(textRect71);
        canvas.translate(textRect71.left, textRect71.top);
        textTextContent71.draw(canvas);
        canvas.restore();

        RectF textRect72 = CacheForCanvas1.label72Rect;
        textRect72.set(45.18f, 730.65f, 45.18f + 35.05f, 730.65f + 18.0f);
        TextPaint textPaint72 = CacheForCanvas1.label72TextPaint;
        textPaint72.reset();
        textPaint72.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint72.setColor(color10);
        textPaint72.setTextSize(14.67f);
        StaticLayout textTextContent72= CacheForCanvas1.label72StaticLayout.get ( (int) textRect72.width(), Layout.Alignment.ALIGN_NORMAL, "D203", textPaint72);
        canvas.save();
        canvas.clipRect(textRect72);
        canvas.translate(textRect72.left, textRect72.top);
        textTextContent72.draw(canvas);
        canvas.restore();

        RectF textRect73 = CacheForCanvas1.label73Rect;
        textRect73.set(24.69f, 686.23f, 24.69f + 35.05f, 686.23f + 18.0f);
        TextPaint textPaint73 = CacheForCanvas1.label73TextPaint;
        textPaint73.reset();
        textPaint73.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint73.setColor(color10);
        textPaint73.setTextSize(14.67f);
        StaticLayout textTextContent73= CacheForCanvas1.label73StaticLayout.get ( (int) textRect73.width(), Layout.Alignment.ALIGN_NORMAL, "D204", textPaint73);
        canvas.save();
        canvas.clipRect(textRect73);
        canvas.translate(textRect73.left, textRect73.top);
        textTextContent73.draw(canvas);
        canvas.restore();

        RectF textRect74 = CacheForCanvas1.label74Rect;
        textRect74.set(4.15f, 594.36f, 39.21f, 594.36f + 18.0f);
        TextPaint textPaint74 = CacheForCanvas1.label74TextPaint;
        textPaint74.reset();
        textPaint74.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint74.setColor(color10);
        textPaint74.setTextSize(14.67f);
        StaticLayout textTextContent74= CacheForCanvas1.label74StaticLayout.get ( (int) textRect74.width(), Layout.Alignment.ALIGN_NORMAL, "D206", textPaint74);
        canvas.save();
        canvas.clipRect(textRect74);
        canvas.translate(textRect74.left, textRect74.top);
        textTextContent74.draw(canvas);
        canvas.restore();

        RectF textRect75 = CacheForCanvas1.label75Rect;
        textRect75.set(9.52f, 644.22f, 9.52f + 35.05f, 644.22f + 18.0f);
        TextPaint textPaint75 = CacheForCanvas1.label75TextPaint;
        textPaint75.reset();
        textPaint75.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint75.setColor(color10);
        textPaint75.setTextSize(14.67f);
        StaticLayout textTextContent75= CacheForCanvas1.label75StaticLayout.get ( (int) textRect75.width(), Layout.Alignment.ALIGN_NORMAL, "D205", textPaint75);
        canvas.save();
        canvas.clipRect(textRect75);
        canvas.translate(textRect75.left, textRect75.top);
        textTextContent75.draw(canvas);
        canvas.restore();

        RectF textRect76 = CacheForCanvas1.label76Rect;
        textRect76.set(2.73f, 545.67f, 2.73f + 35.05f, 545.67f + 18.0f);
        TextPaint textPaint76 = CacheForCanvas1.label76TextPaint;
        textPaint76.reset();
        textPaint76.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint76.setColor(color10);
        textPaint76.setTextSize(14.67f);
        StaticLayout textTextContent76= CacheForCanvas1.label76StaticLayout.get ( (int) textRect76.width(), Layout.Alignment.ALIGN_NORMAL, "D207", textPaint76);
        canvas.save();
        canvas.clipRect(textRect76);
        canvas.translate(textRect76.left, textRect76.top);
        textTextContent76.draw(canvas);
        canvas.restore();

        RectF textRect77 = CacheForCanvas1.label77Rect;
        // The left edge is 0.13 units left of the design-space origin. After the translate, this
        // label's clip can therefore start slightly left of resizedFrame.
        textRect77.set(-0.13f, 502.97f, -0.13f + 35.05f, 502.97f + 18.0f);
        TextPaint textPaint77 = CacheForCanvas1.label77TextPaint;
        textPaint77.reset();
        textPaint77.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint77.setColor(color10);
        textPaint77.setTextSize(14.67f);
        StaticLayout textTextContent77= CacheForCanvas1.label77StaticLayout.get ( (int) textRect77.width(), Layout.Alignment.ALIGN_NORMAL, "D208", textPaint77);
        canvas.save();
        canvas.clipRect(textRect77);
        canvas.translate(textRect77.left, textRect77.top);
        textTextContent77.draw(canvas);
        canvas.restore();

        RectF textRect78 = CacheForCanvas1.label78Rect;
        textRect78.set(0.58f, 458.28f, 35.64f, 458.28f + 18.0f);
        TextPaint textPaint78 = CacheForCanvas1.label78TextPaint;
        textPaint78.reset();
        textPaint78.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint78.setColor(color10);
        textPaint78.setTextSize(14.67f);
        StaticLayout textTextContent78= CacheForCanvas1.label78StaticLayout.get ( (int) textRect78.width(), Layout.Alignment.ALIGN_NORMAL, "D209", textPaint78);
        canvas.save();
        canvas.clipRect(textRect78);
        canvas.translate(textRect78.left, textRect78.top);
        textTextContent78.draw(canvas);
        canvas.restore();

        RectF textRect79 = CacheForCanvas1.label79Rect;
        textRect79.set(2.73f, 417.59f, 2.73f + 35.05f, 417.59f + 18.0f);
        TextPaint textPaint79 = CacheForCanvas1.label79TextPaint;
        textPaint79.reset();
        textPaint79.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint79.setColor(color10);
        textPaint79.setTextSize(14.67f);
        StaticLayout textTextContent79= CacheForCanvas1.label79StaticLayout.get ( (int) textRect79.width(), Layout.Alignment.ALIGN_NORMAL, "D210", textPaint79);
        canvas.save();
        canvas.clipRect(textRect79);
        canvas.translate(textRect79.left, textRect79.top);
        textTextContent79.draw(canvas);
        canvas.restore();

        RectF textRect80 = CacheForCanvas1.label80Rect;
        textRect80.set(2.01f, 371.88f, 2.01f + 35.05f, 371.88f + 18.0f);
        TextPaint textPaint80 = CacheForCanvas1.label80TextPaint;
        textPaint80.reset();
        textPaint80.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint80.setColor(color10);
        textPaint80.setTextSize(14.67f);
        StaticLayout textTextContent80= CacheForCanvas1.label80StaticLayout.get ( (int) textRect80.width(), Layout.Alignment.ALIGN_NORMAL, "D211", textPaint80);
        canvas.save();
        canvas.clipRect(textRect80);
        canvas.translate(textRect80.left, textRect80.top);
        textTextContent80.draw(canvas);
        canvas.restore();

        RectF textRect81 = CacheForCanvas1.label81Rect;
        textRect81.set(2.73f, 328.2f, 2.73f + 35.05f, 328.2f + 18.0f);
        TextPaint textPaint81 = CacheForCanvas1.label81TextPaint;
        textPaint81.reset();
        textPaint81.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint81.setColor(color10);
        textPaint81.setTextSize(14.67f);
        StaticLayout textTextContent81= CacheForCanvas1.label81StaticLayout.get ( (int) textRect81.width(), Layout.Alignment.ALIGN_NORMAL, "D212", textPaint81);
        canvas.save();
        canvas.clipRect(textRect81);
        canvas.translate(textRect81.left, textRect81.top);
        textTextContent81.draw(canvas);
        canvas.restore();

        RectF textRect82 = CacheForCanvas1.label82Rect;
        textRect82.set(4.87f, 282.49f, 4.87f + 35.05f, 282.49f + 18.0f);
        TextPaint textPaint82 = CacheForCanvas1.label82TextPaint;
        textPaint82.reset();
        textPaint82.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint82.setColor(color10);
        textPaint82.setTextSize(14.67f);
        StaticLayout textTextContent82= CacheForCanvas1.label82StaticLayout.get ( (int) textRect82.width(), Layout.Alignment.ALIGN_NORMAL, "D213", textPaint82);
        canvas.save();
        canvas.clipRect(textRect82);
        canvas.translate(textRect82.left, textRect82.top);
        textTextContent82.draw(canvas);
        canvas.restore();

        RectF textRect83 = CacheForCanvas1.label83Rect;
        textRect83.set(7.98f, 233.8f, 43.04f, 233.8f + 18.0f);
        TextPaint textPaint83 = CacheForCanvas1.label83TextPaint;
        textPaint83.reset();
        textPaint83.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint83.setColor(color10);
        textPaint83.setTextSize(14.67f);
        StaticLayout textTextContent83= CacheForCanvas1.label83StaticLayout.get ( (int) textRect83.width(), Layout.Alignment.ALIGN_NORMAL, "D214", textPaint83);
        canvas.save();
        canvas.clipRect(textRect83);
        canvas.translate(textRect83.left, textRect83.top);
        textTextContent83.draw(canvas);
        canvas.restore();

        // The labels from here to the C1xx group sit inside the ring of outer labels, between
        // roughly x 155 and 227. They are drawn in position order, not in text order.
        RectF textRect84 = CacheForCanvas1.label84Rect;
        textRect84.set(166.62f, 245.9f, 166.62f + 35.05f, 245.9f + 18.0f);
        TextPaint textPaint84 = CacheForCanvas1.label84TextPaint;
        textPaint84.reset();
        textPaint84.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint84.setColor(color10);
        textPaint84.setTextSize(14.67f);
        StaticLayout textTextContent84= CacheForCanvas1.label84StaticLayout.get ( (int) textRect84.width(), Layout.Alignment.ALIGN_NORMAL, "D110", textPaint84);
        canvas.save();
        canvas.clipRect(textRect84);
        canvas.translate(textRect84.left, textRect84.top);
        textTextContent84.draw(canvas);
        canvas.restore();

        RectF textRect85 = CacheForCanvas1.label85Rect;
        textRect85.set(191.61f, 202.53f, 191.61f + 35.05f, 202.53f + 18.0f);
        TextPaint textPaint85 = CacheForCanvas1.label85TextPaint;
        textPaint85.reset();
        textPaint85.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint85.setColor(color10);
        textPaint85.setTextSize(14.67f);
        StaticLayout textTextContent85= CacheForCanvas1.label85StaticLayout.get ( (int) textRect85.width(), Layout.Alignment.ALIGN_NORMAL, "D111", textPaint85);
        canvas.save();
        canvas.clipRect(textRect85);
        canvas.translate(textRect85.left, textRect85.top);
        textTextContent85.draw(canvas);
        canvas.restore();

        RectF textRect86 = CacheForCanvas1.label86Rect;
        textRect86.set(156.82f, 294.52f, 156.82f + 35.05f, 294.52f + 18.0f);
        TextPaint textPaint86 = CacheForCanvas1.label86TextPaint;
        textPaint86.reset();
        textPaint86.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint86.setColor(color10);
        textPaint86.setTextSize(14.67f);
        StaticLayout textTextContent86= CacheForCanvas1.label86StaticLayout.get ( (int) textRect86.width(), Layout.Alignment.ALIGN_NORMAL, "D109", textPaint86);
        canvas.save();
        canvas.clipRect(textRect86);
        canvas.translate(textRect86.left, textRect86.top);
        textTextContent86.draw(canvas);
        canvas.restore();

        RectF textRect87 = CacheForCanvas1.label87Rect;
        textRect87.set(155.98f, 342.92f, 191.04f, 342.92f + 18.0f);
        TextPaint textPaint87 = CacheForCanvas1.label87TextPaint;
        textPaint87.reset();
        textPaint87.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint87.setColor(color10);
        textPaint87.setTextSize(14.67f);
        StaticLayout textTextContent87= CacheForCanvas1.label87StaticLayout.get ( (int) textRect87.width(), Layout.Alignment.ALIGN_NORMAL, "D108", textPaint87);
        canvas.save();
        canvas.clipRect(textRect87);
        canvas.translate(textRect87.left, textRect87.top);
        textTextContent87.draw(canvas);
        canvas.restore();

        RectF textRect88 = CacheForCanvas1.label88Rect;
        textRect88.set(155.48f, 390.66f, 155.48f + 35.05f, 390.66f + 18.0f);
        TextPaint textPaint88 = CacheForCanvas1.label88TextPaint;
        textPaint88.reset();
        textPaint88.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint88.setColor(color10);
        textPaint88.setTextSize(14.67f);
        StaticLayout textTextContent88= CacheForCanvas1.label88StaticLayout.get ( (int) textRect88.width(), Layout.Alignment.ALIGN_NORMAL, "D107", textPaint88);
        canvas.save();
        canvas.clipRect(textRect88);
        canvas.translate(textRect88.left, textRect88.top);
        textTextContent88.draw(canvas);
        canvas.restore();

        RectF textRect89 = CacheForCanvas1.label89Rect;
        textRect89.set(156.28f, 437.54f, 156.28f + 35.05f, 437.54f + 18.0f);
        TextPaint textPaint89 = CacheForCanvas1.label89TextPaint;
        textPaint89.reset();
        textPaint89.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint89.setColor(color10);
        textPaint89.setTextSize(14.67f);
        StaticLayout textTextContent89= CacheForCanvas1.label89StaticLayout.get ( (int) textRect89.width(), Layout.Alignment.ALIGN_NORMAL, "D106", textPaint89);
        canvas.save();
        canvas.clipRect(textRect89);
        canvas.translate(textRect89.left, textRect89.top);
        textTextContent89.draw(canvas);
        canvas.restore();

        RectF textRect90 = CacheForCanvas1.label90Rect;
        textRect90.set(154.97f, 485.81f, 190.03f, 485.81f + 18.0f);
        TextPaint textPaint90 = CacheForCanvas1.label90TextPaint;
        textPaint90.reset();
        textPaint90.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint90.setColor(color10);
        textPaint90.setTextSize(14.67f);
        StaticLayout textTextContent90= CacheForCanvas1.label90StaticLayout.get ( (int) textRect90.width(), Layout.Alignment.ALIGN_NORMAL, "D105", textPaint90);
        canvas.save();
        canvas.clipRect(textRect90);
        canvas.translate(textRect90.left, textRect90.top);
        textTextContent90.draw(canvas);
        canvas.restore();

        RectF textRect91 = CacheForCanvas1.label91Rect;
        textRect91.set(155.69f, 532.9f, 155.69f + 35.05f, 532.9f + 18.0f);
        TextPaint textPaint91 = CacheForCanvas1.label91TextPaint;
        textPaint91.reset();
        textPaint91.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint91.setColor(color10);
        textPaint91.setTextSize(14.67f);
        StaticLayout textTextContent91= CacheForCanvas1.label91StaticLayout.get ( (int) textRect91.width(), Layout.Alignment.ALIGN_NORMAL, "D104", textPaint91);
        canvas.save();
        canvas.clipRect(textRect91);
        canvas.translate(textRect91.left, textRect91.top);
        textTextContent91.draw(canvas);
        canvas.restore();

        RectF textRect92 = CacheForCanvas1.label92Rect;
        textRect92.set(156.91f, 580.73f, 156.91f + 35.05f, 580.73f + 18.0f);
        TextPaint textPaint92 = CacheForCanvas1.label92TextPaint;
        textPaint92.reset();
        textPaint92.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint92.setColor(color10);
        textPaint92.setTextSize(14.67f);
        StaticLayout textTextContent92= CacheForCanvas1.label92StaticLayout.get ( (int) textRect92.width(), Layout.Alignment.ALIGN_NORMAL, "D103", textPaint92);
        canvas.save();
        canvas.clipRect(textRect92);
        canvas.translate(textRect92.left, textRect92.top);
        textTextContent92.draw(canvas);
        canvas.restore();

        RectF textRect93 = CacheForCanvas1.label93Rect;
        textRect93.set(166.49f, 630.47f, 166.49f + 35.05f, 630.47f + 18.0f);
        TextPaint textPaint93 = CacheForCanvas1.label93TextPaint;
        textPaint93.reset();
        textPaint93.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint93.setColor(color10);
        textPaint93.setTextSize(14.67f);
        StaticLayout textTextContent93= CacheForCanvas1.label93StaticLayout.get ( (int) textRect93.width(), Layout.Alignment.ALIGN_NORMAL, "D102", textPaint93);
        canvas.save();
        canvas.clipRect(textRect93);
        canvas.translate(textRect93.left, textRect93.top);
        textTextContent93.draw(canvas);
        canvas.restore();

        RectF textRect94 = CacheForCanvas1.label94Rect;
        textRect94.set(189.89f, 670.89f, 189.89f + 35.05f, 670.89f + 18.0f);
        TextPaint textPaint94 = CacheForCanvas1.label94TextPaint;
        textPaint94.reset();
        textPaint94.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint94.setColor(color10);
        textPaint94.setTextSize(14.67f);
        StaticLayout textTextContent94= CacheForCanvas1.label94StaticLayout.get ( (int) textRect94.width(), Layout.Alignment.ALIGN_NORMAL, "D101", textPaint94);
        canvas.save();
        canvas.clipRect(textRect94);
        canvas.translate(textRect94.left, textRect94.top);
        textTextContent94.draw(canvas);
        canvas.restore();

        RectF textRect95 = CacheForCanvas1.label95Rect;
        textRect95.set(235.98f, 704.46f, 271.04f, 704.46f + 18.0f);
        TextPaint textPaint95 = CacheForCanvas1.label95TextPaint;
        textPaint95.reset();
        textPaint95.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint95.setColor(color10);
        textPaint95.setTextSize(14.67f);
        StaticLayout textTextContent95= CacheForCanvas1.label95StaticLayout.get ( (int) textRect95.width(), Layout.Alignment.ALIGN_NORMAL, "C114", textPaint95);
        canvas.save();
        canvas.clipRect(textRect95);
        canvas.translate(textRect95.left, textRect95.top);
        textTextContent95.draw(canvas);
        canvas.restore();

        RectF textRect96 = CacheForCanvas1.label96Rect;
        textRect96.set(284.9f, 719.23f, 284.9f + 35.05f, 719.23f + 18.0f);
        TextPaint textPaint96 = CacheForCanvas1.label96TextPaint;
        textPaint96.reset();
        textPaint96.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint96.setColor(color10);
        textPaint96.setTextSize(14.67f);
        StaticLayout textTextContent96= CacheForCanvas1.label96StaticLayout.get ( (int) textRect96.width(), Layout.Alignment.ALIGN_NORMAL, "C113", textPaint96);
        canvas.save();
        canvas.clipRect(textRect96);
        canvas.translate(textRect96.left, textRect96.top);
        textTextContent96.draw(canvas);
        canvas.restore();

        RectF textRect97 = CacheForCanvas1.label97Rect;
        textRect97.set(330.9f, 721.23f, 330.9f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint97 = CacheForCanvas1.label97TextPaint;
        textPaint97.reset();
        textPaint97.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint97.setColor(color10);
        textPaint97.setTextSize(14.67f);
        StaticLayout textTextContent97= CacheForCanvas1.label97StaticLayout.get ( (int) textRect97.width(), Layout.Alignment.ALIGN_NORMAL, "C112", textPaint97);
        canvas.save();
        canvas.clipRect(textRect97);
        canvas.translate(textRect97.left, textRect97.top);
        textTextContent97.draw(canvas);
        canvas.restore();

        RectF textRect98 = CacheForCanvas1.label98Rect;
        textRect98.set(375.06f, 721.23f, 375.06f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint98 = CacheForCanvas1.label98TextPaint;
        textPaint98.reset();
        textPaint98.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint98.setColor(color10);
        textPaint98.setTextSize(14.67f);
        StaticLayout textTextContent98= CacheForCanvas1.label98StaticLayout.get ( (int) textRect98.width(), Layout.Alignment.ALIGN_NORMAL, "C111", textPaint98);
        canvas.save();
        canvas.clipRect(textRect98);
        canvas.translate(textRect98.left, textRect98.top);
        textTextContent98.draw(canvas);
        canvas.restore();

        RectF textRect99 = CacheForCanvas1.label99Rect;
        textRect99.set(420.73f, 721.23f, 420.73f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint99 = CacheForCanvas1.label99TextPaint;
        textPaint99.reset();
        textPaint99.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint99.setColor(color10);
        textPaint99.setTextSize(14.67f);
        StaticLayout textTextContent99= CacheForCanvas1.label99StaticLayout.get ( (int) textRect99.width(), Layout.Alignment.ALIGN_NORMAL, "C110", textPaint99);
        canvas.save();
        canvas.clipRect(textRect99);
        canvas.translate(textRect99.left, textRect99.top);
        textTextContent99.draw(canvas);
        canvas.restore();

        RectF textRect100 = CacheForCanvas1.label100Rect;
        textRect100.set(464.55f, 721.23f, 499.61f, 721.23f + 18.0f);
        TextPaint textPaint100 = CacheForCanvas1.label100TextPaint;
        textPaint100.reset();
        textPaint100.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint100.setColor(color10);
        textPaint100.setTextSize(14.67f);
        StaticLayout textTextContent100= CacheForCanvas1.label100StaticLayout.get ( (int) textRect100.width(), Layout.Alignment.ALIGN_NORMAL, "C109", textPaint100);
        canvas.save();
        canvas.clipRect(textRect100);
        canvas.translate(textRect100.left, textRect100.top);
        textTextContent100.draw(canvas);
        canvas.restore();

        RectF textRect101 = CacheForCanvas1.label101Rect;
        textRect101.set(508.58f, 721.23f, 508.58f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint101 = CacheForCanvas1.label101TextPaint;
        textPaint101.reset();
        textPaint101.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint101.setColor(color10);
        textPaint101.setTextSize(14.67f);
        StaticLayout textTextContent101= CacheForCanvas1.label101StaticLayout.get ( (int) textRect101.width(), Layout.Alignment.ALIGN_NORMAL, "C108", textPaint101);
        canvas.save();
        canvas.clipRect(textRect101);
        canvas.translate(textRect101.left, textRect101.top);
        textTextContent101.draw(canvas);
        canvas.restore();

        RectF textRect102 = CacheForCanvas1.label102Rect;
        textRect102.set(552.57f, 721.23f, 552.57f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint102 = CacheForCanvas1.label102TextPaint;
        textPaint102.reset();
        textPaint102.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint102.setColor(color10);
        textPaint102.setTextSize(14.67f);
        StaticLayout textTextContent102= CacheForCanvas1.label102StaticLayout.get ( (int) textRect102.width(), Layout.Alignment.ALIGN_NORMAL, "C107", textPaint102);
        canvas.save();
        canvas.clipRect(textRect102);
        canvas.translate(textRect102.left, textRect102.top);
        textTextContent102.draw(canvas);
        canvas.restore();

        RectF textRect103 = CacheForCanvas1.label103Rect;
        textRect103.set(597.02f, 721.23f, 597.02f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint103 = CacheForCanvas1.label103TextPaint;
        textPaint103.reset();
        textPaint103.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint103.setColor(color10);
        textPaint103.setTextSize(14.67f);
        StaticLayout textTextContent103= CacheForCanvas1.label103StaticLayout.get ( (int) textRect103.width(), Layout.Alignment.ALIGN_NORMAL, "C106", textPaint103);
        canvas.save();
        canvas.clipRect(textRect103);
        canvas.translate(textRect103.left, textRect103.top);
        textTextContent103.draw(canvas);
        canvas.restore();

        RectF textRect104 = CacheForCanvas1.label104Rect;
        textRect104.set(640.81f, 721.23f, 640.81f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint104 = CacheForCanvas1.label104TextPaint;
        textPaint104.reset();
        textPaint104.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint104.setColor(color10);
        textPaint104.setTextSize(14.67f);
        StaticLayout textTextContent104= CacheForCanvas1.label104StaticLayout.get ( (int) textRect104.width(), Layout.Alignment.ALIGN_NORMAL, "C105", textPaint104);
        canvas.save();
        canvas.clipRect(textRect104);
        canvas.translate(textRect104.left, textRect104.top);
        textTextContent104.draw(canvas);
        canvas.restore();

        RectF textRect105 = CacheForCanvas1.label105Rect;
        textRect105.set(685.01f, 721.23f, 685.01f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint105 = CacheForCanvas1.label105TextPaint;
        textPaint105.reset();
        textPaint105.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint105.setColor(color10);
        textPaint105.setTextSize(14.67f);
        StaticLayout textTextContent105= CacheForCanvas1.label105StaticLayout.get ( (int) textRect105.width(), Layout.Alignment.ALIGN_NORMAL, "C104", textPaint105);
        canvas.save();
        canvas.clipRect(textRect105);
        canvas.translate(textRect105.left, textRect105.top);
        textTextContent105.draw(canvas);
        canvas.restore();

        RectF textRect106 = CacheForCanvas1.label106Rect;
        textRect106.set(728.62f, 721.23f, 728.62f + 35.05f, 721.23f + 18.0f);
        TextPaint textPaint106 = CacheForCanvas1.label106TextPaint;
        textPaint106.reset();
        textPaint106.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint106.setColor(color10);
        textPaint106.setTextSize(14.67f);
        StaticLayout textTextContent106= CacheForCanvas1.label106StaticLayout.get ( (int) textRect106.width(), Layout.Alignment.ALIGN_NORMAL, "C103", textPaint106);
        canvas.save();
        canvas.clipRect(textRect106);
        canvas.translate(textRect106.left, textRect106.top);
        textTextContent106.draw(canvas);
        canvas.restore();

        RectF textRect107 = CacheForCanvas1.label107Rect;
        textRect107.set(771.47f, 719.23f, 771.47f + 35.05f, 719.23f + 18.0f);
        TextPaint textPaint107 = CacheForCanvas1.label107TextPaint;
        textPaint107.reset();
        textPaint107.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint107.setColor(color10);
        textPaint107.setTextSize(14.67f);
        StaticLayout textTextContent107= CacheForCanvas1.label107StaticLayout.get ( (int) textRect107.width(), Layout.Alignment.ALIGN_NORMAL, "C102", textPaint107);
        canvas.save();
        canvas.clipRect(textRect107);
        canvas.translate(textRect107.left, textRect107.top);
        textTextContent107.draw(canvas);
        canvas.restore();

        RectF textRect108 = CacheForCanvas1.label108Rect;
        textRect108.set(811.05f, 708.55f, 811.05f + 35.05f, 708.55f + 18.0f);
        TextPaint textPaint108 = CacheForCanvas1.label108TextPaint;
        textPaint108.reset();
        textPaint108.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint108.setColor(color10);
        textPaint108.setTextSize(14.67f);
        StaticLayout textTextContent108= CacheForCanvas1.label108StaticLayout.get ( (int) textRect108.width(), Layout.Alignment.ALIGN_NORMAL, "C101", textPaint108);
        canvas.save();
        canvas.clipRect(textRect108);
        canvas.translate(textRect108.left, textRect108.top);
        textTextContent108.draw(canvas);
        canvas.restore();

        // These labels return to 34.25-wide boxes. Those from B104 to B111 share x 904.32 and
        // differ only in their top.
        RectF textRect109 = CacheForCanvas1.label109Rect;
        textRect109.set(847.86f, 687.0f, 847.86f + 34.25f, 687.0f + 18.0f);
        TextPaint textPaint109 = CacheForCanvas1.label109TextPaint;
        textPaint109.reset();
        textPaint109.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint109.setColor(color10);
        textPaint109.setTextSize(14.67f);
        StaticLayout textTextContent109= CacheForCanvas1.label109StaticLayout.get ( (int) textRect109.width(), Layout.Alignment.ALIGN_NORMAL, "B114", textPaint109);
        canvas.save();
        canvas.clipRect(textRect109);
        canvas.translate(textRect109.left, textRect109.top);
        textTextContent109.draw(canvas);
        canvas.restore();

        RectF textRect110 = CacheForCanvas1.label110Rect;
        textRect110.set(879.17f, 654.44f, 879.17f + 34.25f, 654.44f + 18.0f);
        TextPaint textPaint110 = CacheForCanvas1.label110TextPaint;
        textPaint110.reset();
        textPaint110.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint110.setColor(color10);
        textPaint110.setTextSize(14.67f);
        StaticLayout textTextContent110= CacheForCanvas1.label110StaticLayout.get ( (int) textRect110.width(), Layout.Alignment.ALIGN_NORMAL, "B113", textPaint110);
        canvas.save();
        canvas.clipRect(textRect110);
        canvas.translate(textRect110.left, textRect110.top);
        textTextContent110.draw(canvas);
        canvas.restore();

        RectF textRect111 = CacheForCanvas1.label111Rect;
        textRect111.set(897.1f, 619.27f, 897.1f + 34.25f, 619.27f + 18.0f);
        TextPaint textPaint111 = CacheForCanvas1.label111TextPaint;
        textPaint111.reset();
        textPaint111.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint111.setColor(color10);
        textPaint111.setTextSize(14.67f);
        StaticLayout textTextContent111= CacheForCanvas1.label111StaticLayout.get ( (int) textRect111.width(), Layout.Alignment.ALIGN_NORMAL, "B112", textPaint111);
        canvas.save();
        canvas.clipRect(textRect111);
        canvas.translate(textRect111.left, textRect111.top);
        textTextContent111.draw(canvas);
        canvas.restore();

        RectF textRect112 = CacheForCanvas1.label112Rect;
        textRect112.set(904.32f, 575.79f, 904.32f + 34.25f, 575.79f + 18.0f);
        TextPaint textPaint112 = CacheForCanvas1.label112TextPaint;
        textPaint112.reset();
        textPaint112.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint112.setColor(color10);
        textPaint112.setTextSize(14.67f);
        StaticLayout textTextContent112= CacheForCanvas1.label112StaticLayout.get ( (int) textRect112.width(), Layout.Alignment.ALIGN_NORMAL, "B111", textPaint112);
        canvas.save();
        canvas.clipRect(textRect112);
        canvas.translate(textRect112.left, textRect112.top);
        textTextContent112.draw(canvas);
        canvas.restore();

        RectF textRect113 = CacheForCanvas1.label113Rect;
        textRect113.set(904.32f, 536.5f, 904.32f + 34.25f, 536.5f + 18.0f);
        TextPaint textPaint113 = CacheForCanvas1.label113TextPaint;
        textPaint113.reset();
        textPaint113.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint113.setColor(color10);
        textPaint113.setTextSize(14.67f);
        StaticLayout textTextContent113= CacheForCanvas1.label113StaticLayout.get ( (int) textRect113.width(), Layout.Alignment.ALIGN_NORMAL, "B110", textPaint113);
        canvas.save();
        canvas.clipRect(textRect113);
        canvas.translate(textRect113.left, textRect113.top);
        textTextContent113.draw(canvas);
        canvas.restore();

        RectF textRect114 = CacheForCanvas1.label114Rect;
        textRect114.set(904.32f, 495.79f, 904.32f + 34.25f, 495.79f + 18.0f);
        TextPaint textPaint114 = CacheForCanvas1.label114TextPaint;
        textPaint114.reset();
        textPaint114.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint114.setColor(color10);
        textPaint114.setTextSize(14.67f);
        StaticLayout textTextContent114= CacheForCanvas1.label114StaticLayout.get ( (int) textRect114.width(), Layout.Alignment.ALIGN_NORMAL, "B109", textPaint114);
        canvas.save();
        canvas.clipRect(textRect114);
        canvas.translate(textRect114.left, textRect114.top);
        textTextContent114.draw(canvas);
        canvas.restore();

        RectF textRect115 = CacheForCanvas1.label115Rect;
        textRect115.set(904.32f, 458.65f, 904.32f + 34.25f, 458.65f + 18.0f);
        TextPaint textPaint115 = CacheForCanvas1.label115TextPaint;
        textPaint115.reset();
        textPaint115.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint115.setColor(color10);
        textPaint115.setTextSize(14.67f);
        StaticLayout textTextContent115= CacheForCanvas1.label115StaticLayout.get ( (int) textRect115.width(), Layout.Alignment.ALIGN_NORMAL, "B108", textPaint115);
        canvas.save();
        canvas.clipRect(textRect115);
        canvas.translate(textRect115.left, textRect115.top);
        textTextContent115.draw(canvas);
        canvas.restore();

        RectF textRect116 = CacheForCanvas1.label116Rect;
        textRect116.set(904.32f, 418.65f, 904.32f + 34.25f, 418.65f + 18.0f);
        TextPaint textPaint116 = CacheForCanvas1.label116TextPaint;
        textPaint116.reset();
        textPaint116.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint116.setColor(color10);
        textPaint116.setTextSize(14.67f);
        StaticLayout textTextContent116= CacheForCanvas1.label116StaticLayout.get ( (int) textRect116.width(), Layout.Alignment.ALIGN_NORMAL, "B107", textPaint116);
        canvas.save();
        canvas.clipRect(textRect116);
        canvas.translate(textRect116.left, textRect116.top);
        textTextContent116.draw(canvas);
        canvas.restore();

        RectF textRect117 = CacheForCanvas1.label117Rect;
        textRect117.set(904.32f, 378.65f, 904.32f + 34.25f, 378.65f + 18.0f);
        TextPaint textPaint117 = CacheForCanvas1.label117TextPaint;
        textPaint117.reset();
        textPaint117.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint117.setColor(color10);
        textPaint117.setTextSize(14.67f);
        StaticLayout textTextContent117= CacheForCanvas1.label117StaticLayout.get ( (int) textRect117.width(), Layout.Alignment.ALIGN_NORMAL, "B106", textPaint117);
        canvas.save();
        canvas.clipRect(textRect117);
        canvas.translate(textRect117.left, textRect117.top);
        textTextContent117.draw(canvas);
        canvas.restore();

        RectF textRect118 = CacheForCanvas1.label118Rect;
        textRect118.set(904.32f, 341.34f, 904.32f + 34.25f, 341.34f + 18.0f);
        TextPaint textPaint118 = CacheForCanvas1.label118TextPaint;
        textPaint118.reset();
        textPaint118.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint118.setColor(color10);
        textPaint118.setTextSize(14.67f);
        StaticLayout textTextContent118= CacheForCanvas1.label118StaticLayout.get ( (int) textRect118.width(), Layout.Alignment.ALIGN_NORMAL, "B105", textPaint118);
        canvas.save();
        canvas.clipRect(textRect118);
        canvas.translate(textRect118.left, textRect118.top);
        textTextContent118.draw(canvas);
        canvas.restore();

        RectF textRect119 = CacheForCanvas1.label119Rect;
        textRect119.set(904.32f, 299.4f, 904.32f + 34.25f, 299.4f + 18.0f);
        TextPaint textPaint119 = CacheForCanvas1.label119TextPaint;
        textPaint119.reset();
        textPaint119.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint119.setColor(color10);
        textPaint119.setTextSize(14.67f);
        StaticLayout textTextContent119= CacheForCanvas1.label119StaticLayout.get ( (int) textRect119.width(), Layout.Alignment.ALIGN_NORMAL, "B104", textPaint119);
        canvas.save();
        canvas.clipRect(textRect119);
        canvas.translate(textRect119.left, textRect119.top);
        textTextContent119.draw(canvas);
        canvas.restore();

        RectF textRect120 = CacheForCanvas1.label120Rect;
        textRect120.set(897.4f, 256.71f, 897.4f + 34.25f, 256.71f + 18.0f);
        TextPaint textPaint120 = CacheForCanvas1.label120TextPaint;
        textPaint120.reset();
        textPaint120.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint120.setColor(color10);
        textPaint120.setTextSize(14.67f);
        StaticLayout textTextContent120= CacheForCanvas1.label120StaticLayout.get ( (int) textRect120.width(), Layout.Alignment.ALIGN_NORMAL, "B103", textPaint120);
        canvas.save();
        canvas.clipRect(textRect120);
        canvas.translate(textRect120.left, textRect120.top);
        textTextContent120.draw(canvas);
        canvas.restore();

        RectF textRect121 = CacheForCanvas1.label121Rect;
        textRect121.set(879.04f, 219.36f, 879.04f + 34.25f, 219.36f + 18.0f);
        TextPaint textPaint121 = CacheForCanvas1.label121TextPaint;
        textPaint121.reset();
        textPaint121.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint121.setColor(color10);
        textPaint121.setTextSize(14.67f);
        StaticLayout textTextContent121= CacheForCanvas1.label121StaticLayout.get ( (int) textRect121.width(), Layout.Alignment.ALIGN_NORMAL, "B102", textPaint121);
        canvas.save();
        canvas.clipRect(textRect121);
        canvas.translate(textRect121.left, textRect121.top);
        textTextContent121.draw(canvas);
        canvas.restore();


        // This matches the save made before the resize transform and returns the caller's matrix
        // and clip. Every label's own save has already been restored, so this pops exactly the
        // state pushed at the start.
        canvas.restore();
    }
}
