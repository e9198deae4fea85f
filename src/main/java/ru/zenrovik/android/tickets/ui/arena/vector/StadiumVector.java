package ru.zenrovik.android.tickets.ui.arena.vector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

/**
 * Draws one fixed picture in a 1092 × 894 design space: filled blocks in several colours, white
 * markings on a central rounded rectangle, and short text labels. Every coordinate below is in
 * that space, and the transform set up at the start of the drawing method maps it onto the
 * caller's frame. The layout is mirror-symmetric about x ≈ 547.76 and y ≈ 447.33, the centre of
 * the rounded rectangle, so an edit to one block usually needs the matching edit to its mirror
 * partner.
 */
public class StadiumVector {

    /**
     * Selects how the design rectangle is placed in the target frame. The choice is passed on to
     * resizingBehaviorApply, and only the rectangle it produces is used for drawing.
     */
    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    private ArrayList<Sector> sectors = new ArrayList<>();

    /**
     * Convenience overload that draws at the design size, 1092 × 894, with its top-left at the
     * canvas origin, using AspectFill. It allocates a new RectF on every call.
     */
    public static void drawCanvas1(Canvas canvas, Context context) {
        // These two numbers must match the divisors in the scale step. If the resized frame comes
        // back this same size, both scale factors are exactly 1 and the drawing appears at its
        // design size.
        drawCanvas1(canvas, context, new RectF(0, 0, 1092, 894), ResizingBehavior.AspectFill);
    }

    //// Drawing Method
    public static void drawCanvas1(Canvas canvas, Context context, RectF frame, ResizingBehavior resizing) {
        //// General
        Paint paint = CacheForCanvas1.paint;

        // All colours are fully opaque (alpha 255), so where shapes overlap, draw order alone
        // decides what shows: later shapes cover earlier ones. color3 fills the right-hand blocks,
        // color6 the bottom ones, color2 the left ones and color7 the top ones. color4 is the
        // central rounded rectangle, white its markings, and black every label.
        int color2 = Color.argb(255, 220, 226, 35);
        int color3 = Color.argb(255, 19, 214, 86);
        int color4 = Color.argb(255, 114, 186, 59);
        int color6 = Color.argb(255, 252, 18, 38);
        int color5 = Color.argb(255, 255, 255, 255);
        int color7 = Color.argb(255, 77, 132, 216);
        int white = Color.argb(255, 255, 255, 255);
        int black = Color.argb(255, 0, 0, 0);

        //// Canvas
        {
            // Pairs with the restore at the very end of the method. Without it, the translate and
            // scale below would stay on the caller's canvas after this method returns. Any early
            // return added between here and the end would also have to restore.
            canvas.save();

            //// Resize to Target Frame
            {
                // Both rectangles are shared cached objects. resizedFrame is rewritten on every
                // call, so whatever it held before does not matter.
                RectF resizedFrame = CacheForCanvas1.resizedFrame;
                RectF originalFrame = CacheForCanvas1.originalFrame;
                // The translate and scale just below read resizedFrame, so this call must run
                // first and must leave resizedFrame filled in. The drawing code never reads the
                // resizing value itself; it uses only the rectangle this call produces.
                resizingBehaviorApply(resizing, originalFrame, frame, resizedFrame);
                // Translate comes before scale, so the offset is in target-frame units and is not
                // itself scaled. If the two calls were swapped, the offset would be multiplied by
                // the scale factor.
                canvas.translate(resizedFrame.left, resizedFrame.top);
                // The x and y factors are worked out separately. A resized frame whose proportions
                // differ from 1092:894 therefore stretches everything, text included. Example: a
                // resized frame 546 wide and 447 high gives 0.5 on both axes, so the design point
                // (1092, 894) lands 546 right of and 447 below the frame's top-left corner. A
                // frame 2184 wide and 894 high gives 2 and 1, and the labels come out twice as
                // wide as they are tall. The divisors are literals and are not read from
                // originalFrame, so a change of design size must update these two numbers and the
                // default frame of the short overload together.
                canvas.scale(resizedFrame.width() / 1092f, resizedFrame.height() / 894f);
            }

            //// Path 6483
            {
                // Every shape block follows the same steps: fill the cached bounds rect, rebuild
                // the cached Path from empty, reset the shared paint, set the fill colour, draw.
                // This wedge's bounds are 798.27–885.82 × 607.29–672.75, and it mirrors Path 6495
                // across y ≈ 447.33 (447.33 − 287.41 ≈ 607.29 − 447.33 ≈ 160).
                RectF pathRect = CacheForCanvas1.path6483Rect;
                pathRect.set(798.27f, 607.29f, 885.82f, 672.75f);
                Path bezierPath = CacheForCanvas1.path6483Path;
                // Required because the same Path object is reused on every call. Without reset()
                // the new outline would be appended to the one from the previous draw and both
                // would be filled.
                bezierPath.reset();
                bezierPath.moveTo(798.27f, 607.29f);
                bezierPath.lineTo(798.27f, 616.28f);
                bezierPath.lineTo(869.15f, 672.75f);
                bezierPath.lineTo(869.71f, 672.09f);
                // The wedge's only curved edge is its outer side. The straight edges meet the
                // inner edge at x = 798.27, the inner edge shared by every block in this group.
                bezierPath.cubicTo(875.9f, 664.71f, 881.3f, 656.71f, 885.82f, 648.2f);
                bezierPath.lineTo(798.27f, 607.29f);
                bezierPath.close();
                // This paint is shared by every shape in the method. Resetting it first means no
                // colour, style or flag from the previous shape carries over. setFlags then
                // replaces the whole flag set with anti-aliasing alone.
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6485
            {
                // Bounds 798.27–862.94 × 196.47–266.1. Mirrors Path 6493 across y ≈ 447.33 (447.33
                // − 266.1 ≈ 628.62 − 447.33 ≈ 181.3).
                RectF pathRect = CacheForCanvas1.path6485Rect;
                pathRect.set(798.27f, 196.47f, 862.94f, 266.1f);
                Path bezierPath = CacheForCanvas1.path6485Path;
                bezierPath.reset();
                bezierPath.moveTo(841.11f, 196.65f);
                bezierPath.lineTo(798.27f, 250.35f);
                bezierPath.lineTo(798.27f, 266.1f);
                bezierPath.lineTo(862.65f, 214.71f);
                bezierPath.lineTo(862.94f, 215.01f);
                // This cubic is the outer edge. The lineTo calls around it close the outline back
                // to the starting corner.
                bezierPath.cubicTo(856.24f, 208.08f, 848.84f, 201.86f, 840.84f, 196.47f);
                bezierPath.lineTo(841.11f, 196.65f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6487
            {
                // Bounds 798.25–898.7 × 254.21–304.28. Its mirror partner below the centre line is
                // Path 6489.
                RectF pathRect = CacheForCanvas1.path6487Rect;
                pathRect.set(798.25f, 254.21f, 898.7f, 304.28f);
                Path bezierPath = CacheForCanvas1.path6487Path;
                bezierPath.reset();
                bezierPath.moveTo(889.5f, 254.21f);
                bezierPath.lineTo(798.25f, 298.12f);
                bezierPath.lineTo(798.25f, 304.28f);
                bezierPath.lineTo(898.53f, 281.4f);
                bezierPath.lineTo(898.7f, 282.19f);
                bezierPath.cubicTo(896.72f, 272.87f, 893.77f, 263.78f, 889.89f, 255.08f);
                bezierPath.lineTo(889.5f, 254.21f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6489
            {
                // Bounds 798.27–898.74 × 590.42–640.52. The offset 590.42 − 447.33 ≈ 447.33 −
                // 304.28 ≈ 143.1 keeps it level with Path 6487 on the other side of the centre
                // line.
                RectF pathRect = CacheForCanvas1.path6489Rect;
                pathRect.set(798.27f, 590.42f, 898.74f, 640.52f);
                Path bezierPath = CacheForCanvas1.path6489Path;
                bezierPath.reset();
                bezierPath.moveTo(798.27f, 590.42f);
                bezierPath.lineTo(798.27f, 596.61f);
                bezierPath.lineTo(889.5f, 640.52f);
                bezierPath.lineTo(889.96f, 639.51f);
                bezierPath.cubicTo(893.82f, 630.83f, 896.76f, 621.78f, 898.74f, 612.49f);
                bezierPath.lineTo(798.27f, 590.42f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6491
            {
                // Flat top at y 569.13 and a lower edge that slopes down to the curved outer side.
                // Its mirror is Path 6501, whose flat edge is at the bottom (325.51) instead.
                RectF pathRect = CacheForCanvas1.path6491Rect;
                pathRect.set(798.22f, 569.13f, 901.75f, 604.5f);
                Path bezierPath = CacheForCanvas1.path6491Path;
                bezierPath.reset();
                bezierPath.moveTo(901.75f, 569.13f);
                bezierPath.lineTo(798.22f, 569.13f);
                bezierPath.lineTo(798.22f, 580.5f);
                bezierPath.lineTo(900.06f, 603.76f);
                bezierPath.lineTo(899.94f, 604.5f);
                // Short curve from y 604.5 up to 585.32 along the outer side. The closing line
                // then runs straight up to the top-right corner.
                bezierPath.cubicTo(900.95f, 598.16f, 901.51f, 591.75f, 901.62f, 585.32f);
                bezierPath.lineTo(901.75f, 569.13f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6493
            {
                // Bounds 798.27–862.78 × 628.62–698.37. This is the lowest wedge of the right
                // inner group.
                RectF pathRect = CacheForCanvas1.path6493Rect;
                pathRect.set(798.27f, 628.62f, 862.78f, 698.37f);
                Path bezierPath = CacheForCanvas1.path6493Path;
                bezierPath.reset();
                bezierPath.moveTo(798.27f, 628.62f);
                bezierPath.lineTo(798.27f, 644.36f);
                bezierPath.lineTo(841.11f, 698.03f);
                bezierPath.lineTo(840.6f, 698.37f);
                bezierPath.cubicTo(848.63f, 692.96f, 856.06f, 686.72f, 862.78f, 679.76f);
                bezierPath.lineTo(798.27f, 628.62f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6495
            {
                // Bounds 798.27–885.83 × 221.92–287.41. Mirror of Path 6483.
                RectF pathRect = CacheForCanvas1.path6495Rect;
                pathRect.set(798.27f, 221.92f, 885.83f, 287.41f);
                Path bezierPath = CacheForCanvas1.path6495Path;
                bezierPath.reset();
                bezierPath.moveTo(869.15f, 221.92f);
                bezierPath.lineTo(798.27f, 278.41f);
                bezierPath.lineTo(798.27f, 287.41f);
                bezierPath.lineTo(885.31f, 245.52f);
                bezierPath.lineTo(885.83f, 246.49f);
                bezierPath.cubicTo(881.3f, 237.98f, 875.9f, 229.96f, 869.7f, 222.58f);
                bezierPath.lineTo(869.15f, 221.92f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Rectangle 6497
            {
                // First of six plain bars in this group. All are 798.23–901.78 (103.55 wide) and
                // 29.35 tall. Their tops run 335.24, 374.24, 413.19, 452.19, 491.14, 530.14: a
                // pitch of about 39, leaving gaps of about 9.6. Keep that spacing when a bar is
                // added or moved. This is the lowest bar.
                RectF rectangleRect = CacheForCanvas1.path6497Rect;
                rectangleRect.set(798.23f, 530.14f, 901.78f, 559.49f);
                Path rectanglePath = CacheForCanvas1.path6497Path;
                rectanglePath.reset();
                // The corners are read back from the rect just set, so changing the set() values
                // alone moves or resizes the bar.
                rectanglePath.moveTo(rectangleRect.left, rectangleRect.top);
                rectanglePath.lineTo(rectangleRect.right, rectangleRect.top);
                rectanglePath.lineTo(rectangleRect.right, rectangleRect.bottom);
                rectanglePath.lineTo(rectangleRect.left, rectangleRect.bottom);
                rectanglePath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectanglePath, paint);
            }


            //// Rectangle 6499
            {
                // The topmost bar, 335.24–364.59. Mirror of Rectangle 6497 (447.33 − 364.59 ≈
                // 530.14 − 447.33 ≈ 82.8).
                RectF rectangle2Rect = CacheForCanvas1.path6499Rect;
                rectangle2Rect.set(798.23f, 335.24f, 901.78f, 364.59f);
                Path rectangle2Path = CacheForCanvas1.path6499Path;
                rectangle2Path.reset();
                rectangle2Path.moveTo(rectangle2Rect.left, rectangle2Rect.top);
                rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.top);
                rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.bottom);
                rectangle2Path.lineTo(rectangle2Rect.left, rectangle2Rect.bottom);
                rectangle2Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle2Path, paint);
            }


            //// Path 6501
            {
                // Flat bottom at y 325.51 and a flat outer side at x 901.87, so it lines up with
                // the bars' right edge. The short curve from 310.22 up to 290.99 forms the outer
                // corner.
                RectF pathRect = CacheForCanvas1.path6501Rect;
                pathRect.set(798.33f, 290.94f, 901.87f, 325.51f);
                Path bezierPath = CacheForCanvas1.path6501Path;
                bezierPath.reset();
                bezierPath.moveTo(900.18f, 290.94f);
                bezierPath.lineTo(798.33f, 314.17f);
                bezierPath.lineTo(798.33f, 325.51f);
                bezierPath.lineTo(901.87f, 325.51f);
                bezierPath.lineTo(901.87f, 310.63f);
                bezierPath.lineTo(901.87f, 310.22f);
                bezierPath.cubicTo(901.75f, 303.78f, 901.19f, 297.35f, 900.18f, 290.99f);
                bezierPath.lineTo(900.18f, 290.94f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Rectangle 6503
            {
                // Bar 491.14–520.49. Mirror of Rectangle 6505.
                RectF rectangle3Rect = CacheForCanvas1.path6503Rect;
                rectangle3Rect.set(798.23f, 491.14f, 901.78f, 520.49f);
                Path rectangle3Path = CacheForCanvas1.path6503Path;
                rectangle3Path.reset();
                rectangle3Path.moveTo(rectangle3Rect.left, rectangle3Rect.top);
                rectangle3Path.lineTo(rectangle3Rect.right, rectangle3Rect.top);
                rectangle3Path.lineTo(rectangle3Rect.right, rectangle3Rect.bottom);
                rectangle3Path.lineTo(rectangle3Rect.left, rectangle3Rect.bottom);
                rectangle3Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle3Path, paint);
            }


            //// Rectangle 6505
            {
                // Bar 374.24–403.59.
                RectF rectangle4Rect = CacheForCanvas1.path6505Rect;
                rectangle4Rect.set(798.23f, 374.24f, 901.78f, 403.59f);
                Path rectangle4Path = CacheForCanvas1.path6505Path;
                rectangle4Path.reset();
                rectangle4Path.moveTo(rectangle4Rect.left, rectangle4Rect.top);
                rectangle4Path.lineTo(rectangle4Rect.right, rectangle4Rect.top);
                rectangle4Path.lineTo(rectangle4Rect.right, rectangle4Rect.bottom);
                rectangle4Path.lineTo(rectangle4Rect.left, rectangle4Rect.bottom);
                rectangle4Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle4Path, paint);
            }


            //// Rectangle 6507
            {
                // Bar 452.19–481.54. Together with Rectangle 6509 (413.19–442.54) it straddles the
                // centre line y ≈ 447.33, about 4.8 units on each side. With an even number of
                // bars, a gap sits on the centre line.
                RectF rectangle5Rect = CacheForCanvas1.path6507Rect;
                rectangle5Rect.set(798.23f, 452.19f, 901.78f, 481.54f);
                Path rectangle5Path = CacheForCanvas1.path6507Path;
                rectangle5Path.reset();
                rectangle5Path.moveTo(rectangle5Rect.left, rectangle5Rect.top);
                rectangle5Path.lineTo(rectangle5Rect.right, rectangle5Rect.top);
                rectangle5Path.lineTo(rectangle5Rect.right, rectangle5Rect.bottom);
                rectangle5Path.lineTo(rectangle5Rect.left, rectangle5Rect.bottom);
                rectangle5Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle5Path, paint);
            }


            //// Rectangle 6509
            {
                // Bar 413.19–442.54.
                RectF rectangle6Rect = CacheForCanvas1.path6509Rect;
                rectangle6Rect.set(798.23f, 413.19f, 901.78f, 442.54f);
                Path rectangle6Path = CacheForCanvas1.path6509Path;
                rectangle6Path.reset();
                rectangle6Path.moveTo(rectangle6Rect.left, rectangle6Rect.top);
                rectangle6Path.lineTo(rectangle6Rect.right, rectangle6Rect.top);
                rectangle6Path.lineTo(rectangle6Rect.right, rectangle6Rect.bottom);
                rectangle6Path.lineTo(rectangle6Rect.left, rectangle6Rect.bottom);
                rectangle6Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle6Path, paint);
            }


            //// Path 6657
            {
                RectF pathRect = CacheForCanvas1.path6657Rect;
                // The right outer ring of blocks starts here, all color3. Bounds 927.6–1023.5 ×
                // 145.12–217.61. The short curve near x 928–939 is the inner side and the longer
                // curve near x 1005–1023 is the outer side. Its mirror partner across x ≈ 547.76
                // is Path 6729 on the left (927.6 − 547.76 ≈ 547.76 − 167.85 ≈ 379.9).
                pathRect.set(927.6f, 145.12f, 1023.5f, 217.61f);
                Path bezierPath = CacheForCanvas1.path6657Path;
                bezierPath.reset();
                bezierPath.moveTo(1003.46f, 145.12f);
                bezierPath.lineTo(928.62f, 199.67f);
                bezierPath.lineTo(927.6f, 198.14f);
                bezierPath.cubicTo(931.84f, 204.42f, 935.74f, 210.92f, 939.3f, 217.61f);
                bezierPath.lineTo(1022.66f, 177.03f);
                bezierPath.lineTo(1023.5f, 178.67f);
                bezierPath.cubicTo(1018.12f, 168.1f, 1012.09f, 157.88f, 1005.46f, 148.05f);
                bezierPath.lineTo(1003.46f, 145.12f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6659
            {
                RectF pathRect = CacheForCanvas1.path6659Rect;
                // Bounds 909–998.04 × 108.57–192.01. Mirrors Path 6663 below the centre line
                // (447.33 − 192.01 ≈ 702.58 − 447.33 ≈ 255.3) and Path 6745 on the left.
                pathRect.set(909, 108.57f, 998.04f, 192.01f);
                Path bezierPath = CacheForCanvas1.path6659Path;
                bezierPath.reset();
                bezierPath.moveTo(974.03f, 109.22f);
                bezierPath.lineTo(909, 174.4f);
                bezierPath.lineTo(909.06f, 174.47f);
                bezierPath.cubicTo(914.1f, 180.06f, 918.85f, 185.92f, 923.27f, 192.01f);
                bezierPath.lineTo(998.04f, 137.65f);
                bezierPath.lineTo(996.68f, 135.82f);
                bezierPath.cubicTo(989.48f, 126.28f, 981.71f, 117.17f, 973.41f, 108.57f);
                bezierPath.lineTo(974.03f, 109.22f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6661
            {
                RectF pathRect = CacheForCanvas1.path6661Rect;
                // Bounds 927.63–1021.29 × 675.52–750.67. Mirror of Path 6657 across y, and of Path
                // 6749 across x.
                pathRect.set(927.63f, 675.52f, 1021.29f, 750.67f);
                Path bezierPath = CacheForCanvas1.path6661Path;
                bezierPath.reset();
                bezierPath.moveTo(940.1f, 675.52f);
                bezierPath.lineTo(939.36f, 676.92f);
                bezierPath.cubicTo(935.8f, 683.62f, 931.88f, 690.14f, 927.63f, 696.43f);
                bezierPath.lineTo(1003.39f, 749.59f);
                bezierPath.lineTo(1002.64f, 750.67f);
                bezierPath.cubicTo(1009.47f, 740.92f, 1015.7f, 730.76f, 1021.29f, 720.24f);
                bezierPath.lineTo(940.1f, 675.52f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6663
            {
                RectF pathRect = CacheForCanvas1.path6663Rect;
                // Bounds 909.01–997 × 702.58–785.78. Mirror of Path 6659.
                pathRect.set(909.01f, 702.58f, 997, 785.78f);
                Path bezierPath = CacheForCanvas1.path6663Path;
                bezierPath.reset();
                bezierPath.moveTo(923.31f, 702.63f);
                bezierPath.lineTo(923.35f, 702.58f);
                bezierPath.cubicTo(918.88f, 708.73f, 914.09f, 714.64f, 909.01f, 720.28f);
                bezierPath.lineTo(973.98f, 785.53f);
                bezierPath.lineTo(973.74f, 785.78f);
                bezierPath.cubicTo(982.04f, 777.18f, 989.81f, 768.08f, 997, 758.54f);
                bezierPath.lineTo(923.31f, 702.63f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6665
            {
                RectF pathRect = CacheForCanvas1.path6665Rect;
                // Bounds 885.8–967.56 × 77.75–167.68. This is the highest wedge of the right outer
                // ring. Mirror of Path 6667 below and Path 6755 on the left.
                pathRect.set(885.8f, 77.75f, 967.56f, 167.68f);
                Path bezierPath = CacheForCanvas1.path6665Path;
                bezierPath.reset();
                bezierPath.moveTo(939.3f, 78.28f);
                bezierPath.lineTo(885.8f, 152.08f);
                bezierPath.cubicTo(891.03f, 156.41f, 896.07f, 161, 900.92f, 165.86f);
                bezierPath.lineTo(902.72f, 167.68f);
                bezierPath.lineTo(967.56f, 102.68f);
                bezierPath.lineTo(965.87f, 101.03f);
                bezierPath.cubicTo(957.26f, 92.72f, 948.16f, 84.95f, 938.6f, 77.75f);
                bezierPath.lineTo(939.3f, 78.28f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6667
            {
                RectF pathRect = CacheForCanvas1.path6667Rect;
                // Bounds 885.78–966.03 × 727.07–816.71. This is the lowest wedge of the right
                // outer ring.
                pathRect.set(885.78f, 727.07f, 966.03f, 816.71f);
                Path bezierPath = CacheForCanvas1.path6667Path;
                bezierPath.reset();
                bezierPath.moveTo(902.65f, 727.07f);
                bezierPath.lineTo(900.96f, 728.77f);
                bezierPath.cubicTo(896.1f, 733.63f, 891.04f, 738.24f, 885.78f, 742.58f);
                bezierPath.lineTo(939.27f, 816.38f);
                bezierPath.lineTo(938.83f, 816.71f);
                bezierPath.cubicTo(948.36f, 809.53f, 957.45f, 801.77f, 966.03f, 793.48f);
                bezierPath.lineTo(902.65f, 727.07f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6669
            {
                RectF pathRect = CacheForCanvas1.path6669Rect;
                // Bounds 955.36–1051.66 × 228.51–278.23. Mirror of Path 6689 below and Path 6737
                // on the left.
                pathRect.set(955.36f, 228.51f, 1051.66f, 278.23f);
                Path bezierPath = CacheForCanvas1.path6669Path;
                bezierPath.reset();
                bezierPath.moveTo(1043.38f, 228.51f);
                bezierPath.lineTo(955.63f, 257.14f);
                bezierPath.lineTo(955.36f, 256.25f);
                bezierPath.cubicTo(957.57f, 263.48f, 959.4f, 270.82f, 960.84f, 278.23f);
                bezierPath.lineTo(1051.58f, 264.66f);
                bezierPath.lineTo(1051.66f, 265.17f);
                bezierPath.cubicTo(1049.82f, 253.53f, 1047.26f, 242.02f, 1044.02f, 230.69f);
                bezierPath.lineTo(1043.38f, 228.51f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6671
            {
                RectF pathRect = CacheForCanvas1.path6671Rect;
                // Bounds 962.76–1055.26 × 582.2–621.04. Mirror of Path 6675 (447.33 − 312.43 ≈
                // 582.2 − 447.33 ≈ 134.9).
                pathRect.set(962.76f, 582.2f, 1055.26f, 621.04f);
                Path bezierPath = CacheForCanvas1.path6671Path;
                bezierPath.reset();
                bezierPath.moveTo(1055.26f, 583.37f);
                bezierPath.lineTo(964.71f, 583.37f);
                bezierPath.lineTo(964.75f, 582.2f);
                bezierPath.cubicTo(964.49f, 589.83f, 963.82f, 597.44f, 962.76f, 605);
                bezierPath.lineTo(1052.82f, 621.04f);
                bezierPath.lineTo(1053.09f, 618.91f);
                // The outer curve ends at x 1055.26, the same right edge as the bars in this
                // column, so the column reads as one straight side.
                bezierPath.cubicTo(1054.54f, 607.11f, 1055.26f, 595.23f, 1055.26f, 583.33f);
                bezierPath.lineTo(1055.26f, 583.37f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6673
            {
                RectF pathRect = CacheForCanvas1.path6673Rect;
                // Bounds 944.24–1040.81 × 185.24–248.47. The outer edge is a single curve, but the
                // inner side is two cubics that meet at (947.63, 235.14). Keep that join point
                // shared by both cubics, or a kink appears.
                pathRect.set(944.24f, 185.24f, 1040.81f, 248.47f);
                Path bezierPath = CacheForCanvas1.path6673Path;
                bezierPath.reset();
                bezierPath.moveTo(1026.83f, 185.24f);
                bezierPath.lineTo(944.24f, 227.51f);
                bezierPath.cubicTo(945.37f, 230.02f, 946.5f, 232.56f, 947.63f, 235.14f);
                bezierPath.cubicTo(949.48f, 239.54f, 951.21f, 243.99f, 952.73f, 248.47f);
                bezierPath.lineTo(1040.65f, 219.8f);
                bezierPath.lineTo(1040.81f, 220.31f);
                bezierPath.cubicTo(1037.17f, 209.09f, 1032.84f, 198.11f, 1027.86f, 187.43f);
                bezierPath.lineTo(1026.83f, 185.24f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6675
            {
                RectF pathRect = CacheForCanvas1.path6675Rect;
                // Bounds 962.55–1055.26 × 273.76–312.43. Its outer side is flat at x 1055.26,
                // matching the bars below it.
                pathRect.set(962.55f, 273.76f, 1055.26f, 312.43f);
                Path bezierPath = CacheForCanvas1.path6675Path;
                bezierPath.reset();
                bezierPath.moveTo(1052.83f, 273.76f);
                bezierPath.lineTo(962.55f, 288.25f);
                bezierPath.lineTo(962.76f, 289.72f);
                bezierPath.cubicTo(963.82f, 297.25f, 964.49f, 304.83f, 964.75f, 312.43f);
                bezierPath.lineTo(1055.26f, 311.3f);
                bezierPath.lineTo(1055.26f, 310.66f);
                bezierPath.lineTo(1055.26f, 311.35f);
                bezierPath.cubicTo(1055.26f, 299.45f, 1054.54f, 287.55f, 1053.09f, 275.74f);
                bezierPath.lineTo(1052.83f, 273.76f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6677
            {
                RectF pathRect = CacheForCanvas1.path6677Rect;
                // Bounds 944.26–1039.37 × 646.31–711.6. Mirror of Path 6673; its inner side is
                // likewise two cubics, meeting at (947.65, 659.53).
                pathRect.set(944.26f, 646.31f, 1039.37f, 711.6f);
                Path bezierPath = CacheForCanvas1.path6677Path;
                bezierPath.reset();
                bezierPath.moveTo(952.74f, 646.31f);
                bezierPath.cubicTo(951.18f, 650.76f, 949.48f, 655.16f, 947.65f, 659.53f);
                bezierPath.cubicTo(946.55f, 662.13f, 945.39f, 664.71f, 944.26f, 667.26f);
                bezierPath.lineTo(1026.85f, 709.52f);
                bezierPath.lineTo(1025.84f, 711.6f);
                bezierPath.cubicTo(1031.01f, 701f, 1035.53f, 690.09f, 1039.37f, 678.94f);
                bezierPath.lineTo(952.74f, 646.31f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Rectangle 6679
            {
                RectF rectangle7Rect = CacheForCanvas1.path6679Rect;
                // Outer bars are all 964.93–1055.28 (90.35 wide) and 34.6 tall, except Rectangle
                // 6687, which is 34.7. Tops run 320.49, 364.29, 408.19, 451.94, 495.77, 539.54, a
                // pitch of about 43.8. The left outer column uses the same tops and width,
                // mirrored across x ≈ 547.76, so change both columns together. This bar is
                // 451.94–486.54.
                rectangle7Rect.set(964.93f, 451.94f, 1055.28f, 486.54f);
                Path rectangle7Path = CacheForCanvas1.path6679Path;
                rectangle7Path.reset();
                rectangle7Path.moveTo(rectangle7Rect.left, rectangle7Rect.top);
                rectangle7Path.lineTo(rectangle7Rect.right, rectangle7Rect.top);
                rectangle7Path.lineTo(rectangle7Rect.right, rectangle7Rect.bottom);
                rectangle7Path.lineTo(rectangle7Rect.left, rectangle7Rect.bottom);
                rectangle7Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle7Path, paint);
            }


            //// Rectangle 6681
            {
                RectF rectangle8Rect = CacheForCanvas1.path6681Rect;
                // Bar 364.29–398.89. Mirror of Rectangle 6731 on the left.
                rectangle8Rect.set(964.93f, 364.29f, 1055.28f, 398.89f);
                Path rectangle8Path = CacheForCanvas1.path6681Path;
                rectangle8Path.reset();
                rectangle8Path.moveTo(rectangle8Rect.left, rectangle8Rect.top);
                rectangle8Path.lineTo(rectangle8Rect.right, rectangle8Rect.top);
                rectangle8Path.lineTo(rectangle8Rect.right, rectangle8Rect.bottom);
                rectangle8Path.lineTo(rectangle8Rect.left, rectangle8Rect.bottom);
                rectangle8Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle8Path, paint);
            }


            //// Rectangle 6683
            {
                RectF rectangle9Rect = CacheForCanvas1.path6683Rect;
                // The top outer bar, 320.49–355.09.
                rectangle9Rect.set(964.93f, 320.49f, 1055.28f, 355.09f);
                Path rectangle9Path = CacheForCanvas1.path6683Path;
                rectangle9Path.reset();
                rectangle9Path.moveTo(rectangle9Rect.left, rectangle9Rect.top);
                rectangle9Path.lineTo(rectangle9Rect.right, rectangle9Rect.top);
                rectangle9Path.lineTo(rectangle9Rect.right, rectangle9Rect.bottom);
                rectangle9Path.lineTo(rectangle9Rect.left, rectangle9Rect.bottom);
                rectangle9Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle9Path, paint);
            }


            //// Rectangle 6685
            {
                RectF rectangle10Rect = CacheForCanvas1.path6685Rect;
                // Bar 408.19–442.79. This bar and Rectangle 6679 straddle the centre line.
                rectangle10Rect.set(964.93f, 408.19f, 1055.28f, 442.79f);
                Path rectangle10Path = CacheForCanvas1.path6685Path;
                rectangle10Path.reset();
                rectangle10Path.moveTo(rectangle10Rect.left, rectangle10Rect.top);
                rectangle10Path.lineTo(rectangle10Rect.right, rectangle10Rect.top);
                rectangle10Path.lineTo(rectangle10Rect.right, rectangle10Rect.bottom);
                rectangle10Path.lineTo(rectangle10Rect.left, rectangle10Rect.bottom);
                rectangle10Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle10Path, paint);
            }


            //// Rectangle 6687
            {
                RectF rectangle11Rect = CacheForCanvas1.path6687Rect;
                // Bar 495.77–530.47. At 34.7 tall it is 0.1 taller than its neighbours, and its
                // left-hand mirror Rectangle 6759 matches that.
                rectangle11Rect.set(964.93f, 495.77f, 1055.28f, 530.47f);
                Path rectangle11Path = CacheForCanvas1.path6687Path;
                rectangle11Path.reset();
                rectangle11Path.moveTo(rectangle11Rect.left, rectangle11Rect.top);
                rectangle11Path.lineTo(rectangle11Rect.right, rectangle11Rect.top);
                rectangle11Path.lineTo(rectangle11Rect.right, rectangle11Rect.bottom);
                rectangle11Path.lineTo(rectangle11Rect.left, rectangle11Rect.bottom);
                rectangle11Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle11Path, paint);
            }


            //// Path 6689
            {
                RectF pathRect = CacheForCanvas1.path6689Rect;
                // Bounds 955.44–1051.71 × 615.61–666.2. Mirror of Path 6669.
                pathRect.set(955.44f, 615.61f, 1051.71f, 666.2f);
                Path bezierPath = CacheForCanvas1.path6689Path;
                bezierPath.reset();
                bezierPath.moveTo(961.01f, 615.61f);
                bezierPath.lineTo(960.94f, 615.97f);
                bezierPath.cubicTo(959.49f, 623.41f, 957.66f, 630.77f, 955.44f, 638.01f);
                bezierPath.lineTo(1043.38f, 666.2f);
                bezierPath.lineTo(1044.07f, 663.84f);
                bezierPath.cubicTo(1047.31f, 652.52f, 1049.86f, 641.02f, 1051.71f, 629.39f);
                bezierPath.lineTo(961.01f, 615.61f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(bezierPath, paint);
            }


            //// Rectangle 6691
            {
                RectF rectangle12Rect = CacheForCanvas1.path6691Rect;
                // The bottom outer bar, 539.54–574.14.
                rectangle12Rect.set(964.93f, 539.54f, 1055.28f, 574.14f);
                Path rectangle12Path = CacheForCanvas1.path6691Path;
                rectangle12Path.reset();
                rectangle12Path.moveTo(rectangle12Rect.left, rectangle12Rect.top);
                rectangle12Path.lineTo(rectangle12Rect.right, rectangle12Rect.top);
                rectangle12Path.lineTo(rectangle12Rect.right, rectangle12Rect.bottom);
                rectangle12Path.lineTo(rectangle12Rect.left, rectangle12Rect.bottom);
                rectangle12Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color3);
                canvas.drawPath(rectangle12Path, paint);
            }


            //// 1097
            {
                //// 1101
                {
                    //// 1105
                    {
                        // The nested braces of these groups only scope local names. They neither
                        // save nor restore canvas state, so every shape inside still draws under
                        // the single transform set at the top. This is the bottom inner row, all
                        // color6, every block reaching from about 622.65 down to about 721.64, so
                        // 99 tall. It mirrors the top inner row across y ≈ 447.33 (447.33 − 272.03
                        // ≈ 622.65 − 447.33 ≈ 175.3). The straight bars here start at 420.53,
                        // 464.59, 508.53, 552.55, 596.6, 640.63 and 684.63, a pitch of about 44.
                        // This one is 420.53–454.88, 34.35 wide.
                        RectF rectangle13Rect = CacheForCanvas1.path6537Rect;
                        rectangle13Rect.set(420.53f, 622.66f, 454.88f, 721.66f);
                        Path rectangle13Path = CacheForCanvas1.path6537Path;
                        rectangle13Path.reset();
                        rectangle13Path.moveTo(rectangle13Rect.left, rectangle13Rect.top);
                        rectangle13Path.lineTo(rectangle13Rect.right, rectangle13Rect.top);
                        rectangle13Path.lineTo(rectangle13Rect.right, rectangle13Rect.bottom);
                        rectangle13Path.lineTo(rectangle13Rect.left, rectangle13Rect.bottom);
                        rectangle13Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle13Path, paint);
                    }


                    //// 1106
                    {
                        // 378.55–408.85: only 30.3 wide, and slightly shorter (624.68–719.63) than
                        // the bars to its right.
                        RectF rectangle14Rect = CacheForCanvas1.path6539Rect;
                        rectangle14Rect.set(378.55f, 624.68f, 408.85f, 719.63f);
                        Path rectangle14Path = CacheForCanvas1.path6539Path;
                        rectangle14Path.reset();
                        rectangle14Path.moveTo(rectangle14Rect.left, rectangle14Rect.top);
                        rectangle14Path.lineTo(rectangle14Rect.right, rectangle14Rect.top);
                        rectangle14Path.lineTo(rectangle14Rect.right, rectangle14Rect.bottom);
                        rectangle14Path.lineTo(rectangle14Rect.left, rectangle14Rect.bottom);
                        rectangle14Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle14Path, paint);
                    }


                    //// 1107
                    {
                        RectF rectangle15Rect = CacheForCanvas1.path6541Rect;
                        // Drawn from explicit points rather than from the rect. Its right edge
                        // runs from 498.89 at the top to 498.94 at the bottom, so editing the rect
                        // alone does not move this shape.
                        rectangle15Rect.set(464.59f, 622.65f, 498.94f, 721.64f);
                        Path rectangle15Path = CacheForCanvas1.path6541Path;
                        rectangle15Path.reset();
                        rectangle15Path.moveTo(498.89f, 622.65f);
                        rectangle15Path.lineTo(464.59f, 622.65f);
                        rectangle15Path.lineTo(464.59f, 721.64f);
                        rectangle15Path.lineTo(498.94f, 721.64f);
                        rectangle15Path.lineTo(498.89f, 622.65f);
                        rectangle15Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle15Path, paint);
                    }


                    //// 1108
                    {
                        RectF rectangle16Rect = CacheForCanvas1.path6543Rect;
                        // The name says rectangle, but the outline is a slanted wedge. A straight
                        // edge runs from (342.85, 622.65) down to (289.54, 715.09), and a cubic
                        // bottom edge runs across to (323.54, 721.23).
                        rectangle16Rect.set(289.54f, 622.65f, 349.64f, 721.23f);
                        Path rectangle16Path = CacheForCanvas1.path6543Path;
                        rectangle16Path.reset();
                        rectangle16Path.moveTo(349.64f, 622.65f);
                        rectangle16Path.lineTo(342.85f, 622.65f);
                        rectangle16Path.lineTo(289.54f, 715.09f);
                        rectangle16Path.lineTo(290.65f, 715.43f);
                        rectangle16Path.cubicTo(301.33f, 718.7f, 312.38f, 720.65f, 323.54f, 721.23f);
                        rectangle16Path.lineTo(349.64f, 622.65f);
                        rectangle16Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle16Path, paint);
                    }


                    //// 1109
                    {
                        RectF rectangle17Rect = CacheForCanvas1.path6545Rect;
                        // Starts 20 units lower (642.88) than its neighbours and narrows towards
                        // the cubic outer edge on the left. Bounds 249.04–320.07.
                        rectangle17Rect.set(249.04f, 642.88f, 320.07f, 711.64f);
                        Path rectangle17Path = CacheForCanvas1.path6545Path;
                        rectangle17Path.reset();
                        rectangle17Path.moveTo(320.07f, 642.88f);
                        rectangle17Path.lineTo(300.28f, 642.88f);
                        rectangle17Path.lineTo(249.11f, 694.06f);
                        rectangle17Path.lineTo(249.04f, 694.01f);
                        rectangle17Path.cubicTo(258.61f, 701.22f, 269.09f, 707.15f, 280.2f, 711.64f);
                        rectangle17Path.lineTo(320.07f, 642.88f);
                        rectangle17Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle17Path, paint);
                    }


                    //// 1110
                    {
                        //// 1111
                        {
                            RectF rectangle18Rect = CacheForCanvas1.path6547Rect;
                            // A trapezoid with a vertical right side at x 366.89 and a left side
                            // that slants from 359.64 at the top to 333.11 at the bottom. It fills
                            // the space between the wedge just before it and the 378.55 bar.
                            rectangle18Rect.set(333.11f, 622.65f, 366.89f, 721.64f);
                            Path rectangle18Path = CacheForCanvas1.path6547Path;
                            rectangle18Path.reset();
                            rectangle18Path.moveTo(366.89f, 622.65f);
                            rectangle18Path.lineTo(359.64f, 622.65f);
                            rectangle18Path.lineTo(333.11f, 721.64f);
                            rectangle18Path.lineTo(366.87f, 721.64f);
                            rectangle18Path.lineTo(366.89f, 622.65f);
                            rectangle18Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle18Path, paint);
                        }


                        //// 1112
                        {
                            RectF rectangle19Rect = CacheForCanvas1.path6549Rect;
                            // 508.53–542.88, from the rect.
                            rectangle19Rect.set(508.53f, 622.66f, 542.88f, 721.66f);
                            Path rectangle19Path = CacheForCanvas1.path6549Path;
                            rectangle19Path.reset();
                            rectangle19Path.moveTo(rectangle19Rect.left, rectangle19Rect.top);
                            rectangle19Path.lineTo(rectangle19Rect.right, rectangle19Rect.top);
                            rectangle19Path.lineTo(rectangle19Rect.right, rectangle19Rect.bottom);
                            rectangle19Path.lineTo(rectangle19Rect.left, rectangle19Rect.bottom);
                            rectangle19Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle19Path, paint);
                        }


                        //// 1113
                        {
                            RectF rectangle20Rect = CacheForCanvas1.path6551Rect;
                            // 552.55–586.95, 34.4 wide.
                            rectangle20Rect.set(552.55f, 622.66f, 586.95f, 721.66f);
                            Path rectangle20Path = CacheForCanvas1.path6551Path;
                            rectangle20Path.reset();
                            rectangle20Path.moveTo(rectangle20Rect.left, rectangle20Rect.top);
                            rectangle20Path.lineTo(rectangle20Rect.right, rectangle20Rect.top);
                            rectangle20Path.lineTo(rectangle20Rect.right, rectangle20Rect.bottom);
                            rectangle20Path.lineTo(rectangle20Rect.left, rectangle20Rect.bottom);
                            rectangle20Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle20Path, paint);
                        }


                        //// 1114
                        {
                            RectF rectangle21Rect = CacheForCanvas1.path6553Rect;
                            // 596.6–630.9, 34.3 wide.
                            rectangle21Rect.set(596.6f, 622.66f, 630.9f, 721.66f);
                            Path rectangle21Path = CacheForCanvas1.path6553Path;
                            rectangle21Path.reset();
                            rectangle21Path.moveTo(rectangle21Rect.left, rectangle21Rect.top);
                            rectangle21Path.lineTo(rectangle21Rect.right, rectangle21Rect.top);
                            rectangle21Path.lineTo(rectangle21Rect.right, rectangle21Rect.bottom);
                            rectangle21Path.lineTo(rectangle21Rect.left, rectangle21Rect.bottom);
                            rectangle21Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle21Path, paint);
                        }


                        //// 1115
                        {
                            RectF rectangle22Rect = CacheForCanvas1.path6555Rect;
                            // Bounds 778.66–829.79 × 649.01–712.22. Like the left-hand wedge at
                            // 249.04, it starts well below the row top; it has one straight edge
                            // and one cubic outer edge. Drawn from explicit points, not from the
                            // rect.
                            rectangle22Rect.set(778.66f, 649.01f, 829.79f, 712.22f);
                            Path rectangle22Path = CacheForCanvas1.path6555Path;
                            rectangle22Path.reset();
                            rectangle22Path.moveTo(787.08f, 649.01f);
                            rectangle22Path.lineTo(829.79f, 702.51f);
                            rectangle22Path.lineTo(829.62f, 702.6f);
                            rectangle22Path.cubicTo(822.72f, 706.43f, 815.49f, 709.65f, 808.02f, 712.22f);
                            rectangle22Path.lineTo(778.66f, 649.08f);
                            rectangle22Path.lineTo(787.15f, 649.08f);
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle22Path, paint);
                        }


                        //// 1116
                        {
                            RectF rectangle23Rect = CacheForCanvas1.path6557Rect;
                            // Vertical left side at 728.62; the right side slants from 740.17 at
                            // the top to 762.83 at the bottom. This slant is the counterpart of
                            // the trapezoid at 333.11 on the left, turned the other way.
                            rectangle23Rect.set(728.62f, 622.65f, 762.83f, 721.64f);
                            Path rectangle23Path = CacheForCanvas1.path6557Path;
                            rectangle23Path.reset();
                            rectangle23Path.moveTo(740.17f, 622.65f);
                            rectangle23Path.lineTo(728.62f, 622.65f);
                            rectangle23Path.lineTo(728.62f, 721.64f);
                            rectangle23Path.lineTo(762.83f, 721.64f);
                            rectangle23Path.lineTo(740.17f, 622.65f);
                            rectangle23Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle23Path, paint);
                        }


                        //// 1117
                        {
                            RectF rectangle24Rect = CacheForCanvas1.path6559Rect;
                            // A wedge whose slanted left edge (750.08 → 772.65) runs parallel to
                            // the previous block's right edge, about 10 units away. Its cubic
                            // bottom edge reaches out to x 797.5.
                            rectangle24Rect.set(750.08f, 622.65f, 797.5f, 721.26f);
                            Path rectangle24Path = CacheForCanvas1.path6559Path;
                            rectangle24Path.reset();
                            rectangle24Path.moveTo(752.93f, 622.65f);
                            rectangle24Path.lineTo(750.08f, 622.65f);
                            rectangle24Path.lineTo(772.65f, 721.2f);
                            rectangle24Path.lineTo(771.51f, 721.26f);
                            rectangle24Path.cubicTo(780.28f, 720.8f, 788.98f, 719.5f, 797.5f, 717.38f);
                            rectangle24Path.lineTo(752.93f, 622.65f);
                            rectangle24Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle24Path, paint);
                        }


                        //// 1118
                        {
                            RectF rectangle25Rect = CacheForCanvas1.path6561Rect;
                            // 640.63–674.98, from the rect.
                            rectangle25Rect.set(640.63f, 622.66f, 674.98f, 721.66f);
                            Path rectangle25Path = CacheForCanvas1.path6561Path;
                            rectangle25Path.reset();
                            rectangle25Path.moveTo(rectangle25Rect.left, rectangle25Rect.top);
                            rectangle25Path.lineTo(rectangle25Rect.right, rectangle25Rect.top);
                            rectangle25Path.lineTo(rectangle25Rect.right, rectangle25Rect.bottom);
                            rectangle25Path.lineTo(rectangle25Rect.left, rectangle25Rect.bottom);
                            rectangle25Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle25Path, paint);
                        }


                        //// 1119
                        {
                            RectF rectangle26Rect = CacheForCanvas1.path6563Rect;
                            // 684.63–718.98, from the rect. This is the last straight bar of the
                            // 44-unit run.
                            rectangle26Rect.set(684.63f, 622.66f, 718.98f, 721.66f);
                            Path rectangle26Path = CacheForCanvas1.path6563Path;
                            rectangle26Path.reset();
                            rectangle26Path.moveTo(rectangle26Rect.left, rectangle26Rect.top);
                            rectangle26Path.lineTo(rectangle26Rect.right, rectangle26Rect.top);
                            rectangle26Path.lineTo(rectangle26Rect.right, rectangle26Rect.bottom);
                            rectangle26Path.lineTo(rectangle26Rect.left, rectangle26Rect.bottom);
                            rectangle26Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle26Path, paint);
                        }
                    }
                }
            }


            //// 1127
            {
                //// 1131
                {
                    //// 1135
                    {
                        RectF pathRect = CacheForCanvas1.path6709Rect;
                        // Bounds 859.05–930.57 × 748.37–841.4. Mirrors Path 6627 at the top
                        // (447.33 − 145.66 ≈ 748.37 − 447.33 ≈ 301) and the block at 163.71 on the
                        // left. It sits among the right-hand wedges in x but is filled with
                        // color6.
                        pathRect.set(859.05f, 748.37f, 930.57f, 841.4f);
                        Path bezierPath = CacheForCanvas1.path6709Path;
                        bezierPath.reset();
                        bezierPath.moveTo(878.53f, 748.37f);
                        bezierPath.lineTo(877.66f, 749.03f);
                        bezierPath.cubicTo(871.68f, 753.54f, 865.47f, 757.73f, 859.05f, 761.59f);
                        bezierPath.lineTo(900.06f, 841.4f);
                        bezierPath.lineTo(900.19f, 841.33f);
                        bezierPath.cubicTo(910.69f, 835.75f, 920.83f, 829.53f, 930.57f, 822.71f);
                        bezierPath.lineTo(878.53f, 748.37f);
                        bezierPath.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(bezierPath, paint);
                    }


                    //// 1136
                    {
                        RectF rectangle28Rect = CacheForCanvas1.path6693Rect;
                        // Bottom outer bars are about 33.67 wide and 82.36 tall (792.79–875.15).
                        // Their lefts are 338.85, 381.72, 424.58, 467.47, 510.41, 553.2, 596.08,
                        // 638.95, 681.85 and 724.7, a pitch of about 42.87. The top outer row uses
                        // the same lefts mirrored across y ≈ 447.33 (447.33 − 101.87 = 792.79 −
                        // 447.33 = 345.46). This bar is 467.47–501.15, drawn from explicit points.
                        rectangle28Rect.set(467.47f, 792.79f, 501.15f, 875.15f);
                        Path rectangle28Path = CacheForCanvas1.path6693Path;
                        rectangle28Path.reset();
                        rectangle28Path.moveTo(501.13f, 792.79f);
                        rectangle28Path.lineTo(467.47f, 792.79f);
                        rectangle28Path.lineTo(467.47f, 875.15f);
                        rectangle28Path.lineTo(501.15f, 875.15f);
                        rectangle28Path.lineTo(501.13f, 792.79f);
                        rectangle28Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle28Path, paint);
                    }


                    //// 1137
                    {
                        RectF pathRect = CacheForCanvas1.path6695Rect;
                        // The curve at the top-left rounds the corner from (348.93, 792.79) down
                        // to (338.85, 792.55). It mirrors the same corner of Path 6629 at the top.
                        pathRect.set(338.85f, 792.55f, 372.52f, 875.15f);
                        Path bezierPath = CacheForCanvas1.path6695Path;
                        bezierPath.reset();
                        bezierPath.moveTo(338.85f, 792.55f);
                        bezierPath.lineTo(338.85f, 875.15f);
                        bezierPath.lineTo(372.52f, 875.15f);
                        bezierPath.lineTo(372.52f, 792.79f);
                        bezierPath.lineTo(348.93f, 792.79f);
                        bezierPath.cubicTo(345.56f, 792.79f, 342.19f, 792.71f, 338.85f, 792.55f);
                        bezierPath.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(bezierPath, paint);
                    }


                    //// 1138
                    {
                        RectF rectangle31Rect = CacheForCanvas1.path6697Rect;
                        // 424.58–458.22, from the rect.
                        rectangle31Rect.set(424.58f, 792.77f, 458.22f, 875.12f);
                        Path rectangle31Path = CacheForCanvas1.path6697Path;
                        rectangle31Path.reset();
                        rectangle31Path.moveTo(rectangle31Rect.left, rectangle31Rect.top);
                        rectangle31Path.lineTo(rectangle31Rect.right, rectangle31Rect.top);
                        rectangle31Path.lineTo(rectangle31Rect.right, rectangle31Rect.bottom);
                        rectangle31Path.lineTo(rectangle31Rect.left, rectangle31Rect.bottom);
                        rectangle31Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle31Path, paint);
                    }


                    //// 1139
                    {
                        RectF rectangle32Rect = CacheForCanvas1.path6699Rect;
                        // 381.72–415.38, from the rect.
                        rectangle32Rect.set(381.72f, 792.77f, 415.38f, 875.12f);
                        Path rectangle32Path = CacheForCanvas1.path6699Path;
                        rectangle32Path.reset();
                        rectangle32Path.moveTo(rectangle32Rect.left, rectangle32Rect.top);
                        rectangle32Path.lineTo(rectangle32Rect.right, rectangle32Rect.top);
                        rectangle32Path.lineTo(rectangle32Rect.right, rectangle32Rect.bottom);
                        rectangle32Path.lineTo(rectangle32Rect.left, rectangle32Rect.bottom);
                        rectangle32Path.close();
                        paint.reset();
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color6);
                        canvas.drawPath(rectangle32Path, paint);
                    }


                    //// 1140
                    {
                        //// 1141
                        {
                            RectF pathRect = CacheForCanvas1.path6701Rect;
                            // The right end of the straight bars. Its top-right corner curves from
                            // 792.79 up to 792.49, mirroring Path 6653.
                            pathRect.set(724.7f, 792.49f, 758.36f, 875.15f);
                            Path bezierPath = CacheForCanvas1.path6701Path;
                            bezierPath.reset();
                            bezierPath.moveTo(758.36f, 792.49f);
                            bezierPath.cubicTo(754.45f, 792.69f, 750.51f, 792.79f, 746.57f, 792.79f);
                            bezierPath.lineTo(724.7f, 792.79f);
                            bezierPath.lineTo(724.7f, 875.15f);
                            bezierPath.lineTo(758.36f, 875.15f);
                            bezierPath.lineTo(758.36f, 792.49f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1142
                        {
                            RectF pathRect = CacheForCanvas1.path6703Rect;
                            // Bounds 765.71–804.78 × 788.5–875.08. The first of the angled blocks
                            // that carry the row round the right-hand corner. Mirror of the block
                            // at 290.95 on the left.
                            pathRect.set(765.71f, 788.5f, 804.78f, 875.08f);
                            Path bezierPath = CacheForCanvas1.path6703Path;
                            bezierPath.reset();
                            bezierPath.moveTo(789.8f, 788.5f);
                            bezierPath.lineTo(788.16f, 788.82f);
                            bezierPath.cubicTo(780.74f, 790.26f, 773.24f, 791.32f, 765.71f, 791.98f);
                            bezierPath.lineTo(767.56f, 875.08f);
                            bezierPath.lineTo(769.08f, 875.06f);
                            bezierPath.cubicTo(781.03f, 874.85f, 792.95f, 873.91f, 804.78f, 872.25f);
                            bezierPath.lineTo(789.8f, 788.5f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1143
                        {
                            RectF pathRect = CacheForCanvas1.path6705Rect;
                            // Bounds 799.35–844.44 × 779.52–871.47. Mirror of Path 6637 at the
                            // top.
                            pathRect.set(799.35f, 779.52f, 844.44f, 871.47f);
                            Path bezierPath = CacheForCanvas1.path6705Path;
                            bezierPath.reset();
                            bezierPath.moveTo(821.55f, 779.52f);
                            bezierPath.lineTo(821.01f, 779.72f);
                            bezierPath.cubicTo(813.91f, 782.3f, 806.68f, 784.51f, 799.35f, 786.34f);
                            bezierPath.lineTo(812.17f, 871.11f);
                            bezierPath.lineTo(809.91f, 871.47f);
                            bezierPath.cubicTo(821.57f, 869.63f, 833.1f, 867.07f, 844.44f, 863.82f);
                            bezierPath.lineTo(821.55f, 779.52f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1144
                        {
                            RectF pathRect = CacheForCanvas1.path6707Rect;
                            // Bounds 830.14–891.67 × 765.46–859.79. Mirror of Path 6639 at the top
                            // and of the block at 203.7 on the left (547.76 − 265.42 ≈ 830.14 −
                            // 547.76 ≈ 282.4).
                            pathRect.set(830.14f, 765.46f, 891.67f, 859.79f);
                            Path bezierPath = CacheForCanvas1.path6707Path;
                            bezierPath.reset();
                            bezierPath.moveTo(851.33f, 766.01f);
                            bezierPath.lineTo(852.32f, 765.46f);
                            bezierPath.cubicTo(845.65f, 769.16f, 838.79f, 772.5f, 831.77f, 775.48f);
                            bezierPath.lineTo(830.14f, 776.16f);
                            bezierPath.lineTo(857.3f, 859.79f);
                            bezierPath.lineTo(858.97f, 859.22f);
                            bezierPath.cubicTo(870.13f, 855.37f, 881.05f, 850.85f, 891.67f, 845.67f);
                            bezierPath.lineTo(851.33f, 766.01f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1145
                        {
                            RectF pathRect = CacheForCanvas1.path6711Rect;
                            // Bounds 203.7–265.42 × 765.32–859.16. Left-hand counterpart of the
                            // block at 830.14.
                            pathRect.set(203.7f, 765.32f, 265.42f, 859.16f);
                            Path bezierPath = CacheForCanvas1.path6711Path;
                            bezierPath.reset();
                            bezierPath.moveTo(244.18f, 766.01f);
                            bezierPath.lineTo(203.7f, 845.6f);
                            bezierPath.lineTo(203.86f, 845.67f);
                            bezierPath.cubicTo(214.42f, 850.83f, 225.3f, 855.33f, 236.42f, 859.16f);
                            bezierPath.lineTo(265.42f, 776.16f);
                            bezierPath.lineTo(263.92f, 775.53f);
                            bezierPath.lineTo(263.48f, 775.34f);
                            bezierPath.cubicTo(256.47f, 772.36f, 249.61f, 769.02f, 242.94f, 765.32f);
                            bezierPath.lineTo(244.18f, 766.01f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1146
                        {
                            RectF rectangle29Rect = CacheForCanvas1.path6713Rect;
                            // 510.41–544.09, drawn from explicit points.
                            rectangle29Rect.set(510.41f, 792.79f, 544.09f, 875.15f);
                            Path rectangle29Path = CacheForCanvas1.path6713Path;
                            rectangle29Path.reset();
                            rectangle29Path.moveTo(544, 792.79f);
                            rectangle29Path.lineTo(510.41f, 792.79f);
                            rectangle29Path.lineTo(510.41f, 875.15f);
                            rectangle29Path.lineTo(544.09f, 875.15f);
                            rectangle29Path.lineTo(544, 792.79f);
                            rectangle29Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle29Path, paint);
                        }


                        //// 1147
                        {
                            RectF rectangle30Rect = CacheForCanvas1.path6715Rect;
                            // 681.85–715.5, drawn from explicit points.
                            rectangle30Rect.set(681.85f, 792.79f, 715.5f, 875.15f);
                            Path rectangle30Path = CacheForCanvas1.path6715Path;
                            rectangle30Path.reset();
                            rectangle30Path.moveTo(715.49f, 792.79f);
                            rectangle30Path.lineTo(681.85f, 792.79f);
                            rectangle30Path.lineTo(681.85f, 875.15f);
                            rectangle30Path.lineTo(715.5f, 875.15f);
                            rectangle30Path.lineTo(715.49f, 792.79f);
                            rectangle30Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color6);
                            canvas.drawPath(rectangle30Path, paint);
                        }


                        //// 1148
                        {
                            //// 1149
                            {
                                RectF pathRect = CacheForCanvas1.path6717Rect;
                                // Bounds 290.95–329.66 × 788.51–875.08. Mirror of the block at
                                // 765.71 (547.76 − 329.66 ≈ 765.71 − 547.76 ≈ 218).
                                pathRect.set(290.95f, 788.51f, 329.66f, 875.08f);
                                Path bezierPath = CacheForCanvas1.path6717Path;
                                bezierPath.reset();
                                bezierPath.moveTo(305.75f, 788.51f);
                                bezierPath.lineTo(292.47f, 872.48f);
                                bezierPath.lineTo(290.95f, 872.27f);
                                bezierPath.cubicTo(302.76f, 873.93f, 314.65f, 874.87f, 326.57f, 875.08f);
                                bezierPath.lineTo(329.66f, 791.94f);
                                bezierPath.lineTo(329.52f, 791.93f);
                                bezierPath.cubicTo(321.98f, 791.27f, 314.49f, 790.22f, 307.07f, 788.78f);
                                bezierPath.lineTo(305.75f, 788.51f);
                                bezierPath.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(color6);
                                canvas.drawPath(bezierPath, paint);
                            }


                            //// 1150
                            {
                                RectF pathRect = CacheForCanvas1.path6719Rect;
                                // Bounds 246.2–296.75 × 779.52–870.7. Mirror of the block at
                                // 799.35.
                                pathRect.set(246.2f, 779.52f, 296.75f, 870.7f);
                                Path bezierPath = CacheForCanvas1.path6719Path;
                                bezierPath.reset();
                                bezierPath.moveTo(273.97f, 779.52f);
                                bezierPath.lineTo(247.02f, 862.69f);
                                bezierPath.lineTo(246.2f, 862.44f);
                                bezierPath.cubicTo(257.5f, 865.89f, 268.99f, 868.65f, 280.62f, 870.7f);
                                bezierPath.lineTo(296.75f, 786.53f);
                                bezierPath.lineTo(296.51f, 786.47f);
                                bezierPath.cubicTo(289.21f, 784.65f, 282.02f, 782.45f, 274.95f, 779.88f);
                                bezierPath.lineTo(273.97f, 779.52f);
                                bezierPath.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(color6);
                                canvas.drawPath(bezierPath, paint);
                            }


                            //// 1151
                            {
                                RectF pathRect = CacheForCanvas1.path6721Rect;
                                // Bounds 163.71–236.33 × 748.35–841.29. Mirror of the block at
                                // 859.05 across x ≈ 547.76 (547.76 − 236.33 ≈ 859.05 − 547.76 ≈
                                // 311.4).
                                pathRect.set(163.71f, 748.35f, 236.33f, 841.29f);
                                Path bezierPath = CacheForCanvas1.path6721Path;
                                bezierPath.reset();
                                bezierPath.moveTo(216.98f, 748.35f);
                                bezierPath.lineTo(163.71f, 821.8f);
                                bezierPath.lineTo(165.03f, 822.72f);
                                bezierPath.cubicTo(174.74f, 829.52f, 184.86f, 835.73f, 195.33f, 841.29f);
                                bezierPath.lineTo(236.24f, 761.41f);
                                bezierPath.lineTo(236.33f, 761.46f);
                                bezierPath.cubicTo(229.87f, 757.58f, 223.62f, 753.37f, 217.6f, 748.83f);
                                bezierPath.lineTo(216.98f, 748.35f);
                                bezierPath.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(color6);
                                canvas.drawPath(bezierPath, paint);
                            }


                            //// 1152
                            {
                                RectF rectangle27Rect = CacheForCanvas1.path6723Rect;
                                // 638.95–672.63, drawn from explicit points.
                                rectangle27Rect.set(638.95f, 792.79f, 672.63f, 875.15f);
                                Path rectangle27Path = CacheForCanvas1.path6723Path;
                                rectangle27Path.reset();
                                rectangle27Path.moveTo(672.63f, 792.79f);
                                rectangle27Path.lineTo(638.95f, 792.79f);
                                rectangle27Path.lineTo(638.95f, 875.15f);
                                rectangle27Path.lineTo(672.61f, 875.15f);
                                rectangle27Path.lineTo(672.63f, 792.79f);
                                rectangle27Path.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(color6);
                                canvas.drawPath(rectangle27Path, paint);
                            }


                            //// 1153
                            {
                                RectF rectangle33Rect = CacheForCanvas1.path6725Rect;
                                // 553.2–586.8, drawn from the rect; 33.6 wide.
                                rectangle33Rect.set(553.2f, 792.77f, 586.8f, 875.12f);
                                Path rectangle33Path = CacheForCanvas1.path6725Path;
                                rectangle33Path.reset();
                                rectangle33Path.moveTo(rectangle33Rect.left, rectangle33Rect.top);
                                rectangle33Path.lineTo(rectangle33Rect.right, rectangle33Rect.top);
                                rectangle33Path.lineTo(rectangle33Rect.right, rectangle33Rect.bottom);
                                rectangle33Path.lineTo(rectangle33Rect.left, rectangle33Rect.bottom);
                                rectangle33Path.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(color6);
                                canvas.drawPath(rectangle33Path, paint);
                            }


                            //// 1154
                            {
                                RectF rectangle34Rect = CacheForCanvas1.path6727Rect;
                                // 596.08–629.75, drawn from explicit points.
                                rectangle34Rect.set(596.08f, 792.79f, 629.75f, 875.15f);
                                Path rectangle34Path = CacheForCanvas1.path6727Path;
                                rectangle34Path.reset();
                                rectangle34Path.moveTo(629.75f, 792.79f);
                                rectangle34Path.lineTo(596.08f, 792.79f);
                                rectangle34Path.lineTo(596.08f, 875.15f);
                                rectangle34Path.lineTo(629.74f, 875.15f);
                                rectangle34Path.lineTo(629.75f, 792.79f);
                                rectangle34Path.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(color6);
                                canvas.drawPath(rectangle34Path, paint);
                            }
                        }
                    }
                }
            }


            //// 1114
            {
                //// Path 6565
                {
                    RectF pathRect = CacheForCanvas1.path6565Rect;
                    // The left inner group, all color2. Its inner edge at x ≈ 297.2–297.3 mirrors
                    // the right inner group's 798.2 across 547.76 (547.76 − 297.24 ≈ 798.27 −
                    // 547.76 ≈ 250.5). Bounds 193.77–297.31 × 286.44–323.14, with a flat bottom at
                    // 323.14.
                    pathRect.set(193.77f, 286.44f, 297.31f, 323.14f);
                    Path bezierPath = CacheForCanvas1.path6565Path;
                    bezierPath.reset();
                    bezierPath.moveTo(196.03f, 286.44f);
                    bezierPath.lineTo(195.87f, 287.36f);
                    bezierPath.cubicTo(194.47f, 295.26f, 193.77f, 303.27f, 193.77f, 311.29f);
                    bezierPath.lineTo(193.77f, 323.14f);
                    bezierPath.lineTo(297.31f, 323.14f);
                    bezierPath.lineTo(297.31f, 313.95f);
                    // This cubic spans only 0.37 units (313.95 → 313.58) and draws as a straight
                    // step.
                    bezierPath.cubicTo(297.31f, 313.83f, 297.31f, 313.7f, 297.31f, 313.58f);
                    bezierPath.lineTo(196.03f, 286.44f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6567
                {
                    RectF rectangle35Rect = CacheForCanvas1.path6567Rect;
                    // Left inner bars are 193.67–297.22, the same 103.55 width as the right inner
                    // bars, but 38.1 tall rather than 29.35. Tops run 332.76, 380.56, 428.31,
                    // 476.11, 523.81, a pitch of about 47.8 with gaps of about 9.7. There are five
                    // bars here against six on the right. This is the top one.
                    rectangle35Rect.set(193.67f, 332.76f, 297.22f, 370.86f);
                    Path rectangle35Path = CacheForCanvas1.path6567Path;
                    rectangle35Path.reset();
                    rectangle35Path.moveTo(rectangle35Rect.left, rectangle35Rect.top);
                    rectangle35Path.lineTo(rectangle35Rect.right, rectangle35Rect.top);
                    rectangle35Path.lineTo(rectangle35Rect.right, rectangle35Rect.bottom);
                    rectangle35Path.lineTo(rectangle35Rect.left, rectangle35Rect.bottom);
                    rectangle35Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(rectangle35Path, paint);
                }


                //// Path 6569
                {
                    RectF pathRect = CacheForCanvas1.path6569Rect;
                    // Bounds 198.04–297.24 × 241.98–303.56. Mirror of Path 6581 (447.33 − 303.56 ≈
                    // 591.11 − 447.33 ≈ 143.8).
                    pathRect.set(198.04f, 241.98f, 297.24f, 303.56f);
                    Path bezierPath = CacheForCanvas1.path6569Path;
                    bezierPath.reset();
                    bezierPath.moveTo(211.99f, 242.51f);
                    bezierPath.lineTo(212.29f, 241.98f);
                    bezierPath.cubicTo(205.92f, 253.02f, 201.12f, 264.89f, 198.04f, 277.26f);
                    bezierPath.lineTo(297.24f, 303.56f);
                    bezierPath.lineTo(297.24f, 291.68f);
                    bezierPath.lineTo(211.99f, 242.51f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6571
                {
                    RectF pathRect = CacheForCanvas1.path6571Rect;
                    // Bounds 217.02–298.48 × 206.66–281.31. Its inner corner at x 298.48 reaches
                    // about 1.2 units past the 297.2 edge shared by the others.
                    pathRect.set(217.02f, 206.66f, 298.48f, 281.31f);
                    Path bezierPath = CacheForCanvas1.path6571Path;
                    bezierPath.reset();
                    bezierPath.moveTo(241.52f, 206.66f);
                    bezierPath.lineTo(241.04f, 207.08f);
                    bezierPath.cubicTo(231.88f, 215.04f, 223.81f, 224.16f, 217.02f, 234.22f);
                    bezierPath.lineTo(298.48f, 281.31f);
                    bezierPath.lineTo(297.38f, 262.64f);
                    bezierPath.lineTo(241.52f, 206.66f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6573
                {
                    RectF pathRect = CacheForCanvas1.path6573Rect;
                    // Bounds 217.01–297.26 × 614.08–687.56. Mirror of Path 6571; its inner side is
                    // a vertical edge at 297.26 from 614.08 to 632.26.
                    pathRect.set(217.01f, 614.08f, 297.26f, 687.56f);
                    Path bezierPath = CacheForCanvas1.path6573Path;
                    bezierPath.reset();
                    bezierPath.moveTo(297.26f, 614.08f);
                    bezierPath.lineTo(217.01f, 660.42f);
                    bezierPath.lineTo(217.05f, 660.47f);
                    bezierPath.cubicTo(223.82f, 670.51f, 231.88f, 679.62f, 241.01f, 687.56f);
                    bezierPath.lineTo(297.26f, 632.26f);
                    bezierPath.lineTo(297.26f, 614.08f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6575
                {
                    RectF pathRect = CacheForCanvas1.path6575Rect;
                    // Bounds 193.7–297.24 × 571.54–607.29. Mirror of Path 6565, with a flat top at
                    // 571.54.
                    pathRect.set(193.7f, 571.54f, 297.24f, 607.29f);
                    Path bezierPath = CacheForCanvas1.path6575Path;
                    bezierPath.reset();
                    bezierPath.moveTo(297.24f, 571.54f);
                    bezierPath.lineTo(193.71f, 571.54f);
                    bezierPath.lineTo(193.71f, 584.02f);
                    bezierPath.lineTo(193.7f, 583.42f);
                    bezierPath.cubicTo(193.7f, 591.42f, 194.4f, 599.41f, 195.79f, 607.29f);
                    bezierPath.lineTo(297.19f, 581.08f);
                    // Like its mirror, this cubic moves only about 0.4 units and draws as a
                    // straight step.
                    bezierPath.cubicTo(297.19f, 580.95f, 297.19f, 580.83f, 297.19f, 580.69f);
                    bezierPath.lineTo(297.24f, 571.54f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6577
                {
                    RectF rectangle36Rect = CacheForCanvas1.path6577Rect;
                    // The bottom bar, 523.81–561.91.
                    rectangle36Rect.set(193.67f, 523.81f, 297.22f, 561.91f);
                    Path rectangle36Path = CacheForCanvas1.path6577Path;
                    rectangle36Path.reset();
                    rectangle36Path.moveTo(rectangle36Rect.left, rectangle36Rect.top);
                    rectangle36Path.lineTo(rectangle36Rect.right, rectangle36Rect.top);
                    rectangle36Path.lineTo(rectangle36Rect.right, rectangle36Rect.bottom);
                    rectangle36Path.lineTo(rectangle36Rect.left, rectangle36Rect.bottom);
                    rectangle36Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(rectangle36Path, paint);
                }


                //// Rectangle 6579
                {
                    RectF rectangle37Rect = CacheForCanvas1.path6579Rect;
                    // Bar 380.56–418.66.
                    rectangle37Rect.set(193.67f, 380.56f, 297.22f, 418.66f);
                    Path rectangle37Path = CacheForCanvas1.path6579Path;
                    rectangle37Path.reset();
                    rectangle37Path.moveTo(rectangle37Rect.left, rectangle37Rect.top);
                    rectangle37Path.lineTo(rectangle37Rect.right, rectangle37Rect.top);
                    rectangle37Path.lineTo(rectangle37Rect.right, rectangle37Rect.bottom);
                    rectangle37Path.lineTo(rectangle37Rect.left, rectangle37Rect.bottom);
                    rectangle37Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(rectangle37Path, paint);
                }


                //// Path 6581
                {
                    RectF pathRect = CacheForCanvas1.path6581Rect;
                    // Bounds 198.04–297.26 × 591.11–652.69.
                    pathRect.set(198.04f, 591.11f, 297.26f, 652.69f);
                    Path bezierPath = CacheForCanvas1.path6581Path;
                    bezierPath.reset();
                    bezierPath.moveTo(297.26f, 591.11f);
                    bezierPath.lineTo(198.1f, 617.68f);
                    bezierPath.lineTo(198.04f, 617.42f);
                    bezierPath.cubicTo(201.12f, 629.79f, 205.92f, 641.66f, 212.29f, 652.69f);
                    bezierPath.lineTo(297.26f, 602.94f);
                    bezierPath.lineTo(297.26f, 591.11f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6583
                {
                    RectF rectangle38Rect = CacheForCanvas1.path6583Rect;
                    // Bar 476.11–514.21.
                    rectangle38Rect.set(193.67f, 476.11f, 297.22f, 514.21f);
                    Path rectangle38Path = CacheForCanvas1.path6583Path;
                    rectangle38Path.reset();
                    rectangle38Path.moveTo(rectangle38Rect.left, rectangle38Rect.top);
                    rectangle38Path.lineTo(rectangle38Rect.right, rectangle38Rect.top);
                    rectangle38Path.lineTo(rectangle38Rect.right, rectangle38Rect.bottom);
                    rectangle38Path.lineTo(rectangle38Rect.left, rectangle38Rect.bottom);
                    rectangle38Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(rectangle38Path, paint);
                }


                //// Rectangle 6585
                {
                    RectF rectangle39Rect = CacheForCanvas1.path6585Rect;
                    // The middle bar, 428.31–466.41, centred at y ≈ 447.36. Because the bar count
                    // is odd, a bar rather than a gap sits on the centre line here.
                    rectangle39Rect.set(193.67f, 428.31f, 297.22f, 466.41f);
                    Path rectangle39Path = CacheForCanvas1.path6585Path;
                    rectangle39Path.reset();
                    rectangle39Path.moveTo(rectangle39Rect.left, rectangle39Rect.top);
                    rectangle39Path.lineTo(rectangle39Rect.right, rectangle39Rect.top);
                    rectangle39Path.lineTo(rectangle39Rect.right, rectangle39Rect.bottom);
                    rectangle39Path.lineTo(rectangle39Rect.left, rectangle39Rect.bottom);
                    rectangle39Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color2);
                    canvas.drawPath(rectangle39Path, paint);
                }
            }


            //// 1155
            {
                //// 1156
                {
                    //// 1157
                    {
                        //// 1159
                        {
                            RectF pathRect = CacheForCanvas1.path6729Rect;
                            // The left outer ring, all color2, is the mirror of the right outer
                            // ring across x ≈ 547.76. Bounds 74.36–167.85 × 143.96–219.22; mirror
                            // of Path 6657.
                            pathRect.set(74.36f, 143.96f, 167.85f, 219.22f);
                            Path bezierPath = CacheForCanvas1.path6729Path;
                            bezierPath.reset();
                            bezierPath.moveTo(92.07f, 145.12f);
                            bezierPath.lineTo(92.88f, 143.96f);
                            bezierPath.cubicTo(86.09f, 153.64f, 79.91f, 163.73f, 74.36f, 174.17f);
                            bezierPath.lineTo(155.38f, 219.22f);
                            bezierPath.lineTo(156.18f, 217.71f);
                            bezierPath.cubicTo(159.73f, 211.03f, 163.62f, 204.55f, 167.85f, 198.29f);
                            bezierPath.lineTo(92.07f, 145.12f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1160
                        {
                            RectF rectangle40Rect = CacheForCanvas1.path6731Rect;
                            // Left outer bars are 40.28–130.63 and use the same tops and heights
                            // as the right outer bars (320.49, 364.29, 408.19, 451.94, 495.77,
                            // 539.54). This bar is 364.29–398.89, mirroring Rectangle 6681.
                            rectangle40Rect.set(40.28f, 364.29f, 130.63f, 398.89f);
                            Path rectangle40Path = CacheForCanvas1.path6731Path;
                            rectangle40Path.reset();
                            rectangle40Path.moveTo(rectangle40Rect.left, rectangle40Rect.top);
                            rectangle40Path.lineTo(rectangle40Rect.right, rectangle40Rect.top);
                            rectangle40Path.lineTo(rectangle40Rect.right, rectangle40Rect.bottom);
                            rectangle40Path.lineTo(rectangle40Rect.left, rectangle40Rect.bottom);
                            rectangle40Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(rectangle40Path, paint);
                        }


                        //// 1161
                        {
                            RectF pathRect = CacheForCanvas1.path6733Rect;
                            // Bounds 56.22–151.22 × 183.22–248.45. Mirror of Path 6673; its inner
                            // side is two cubics meeting at (147.83, 235.14).
                            pathRect.set(56.22f, 183.22f, 151.22f, 248.45f);
                            Path bezierPath = CacheForCanvas1.path6733Path;
                            bezierPath.reset();
                            bezierPath.moveTo(68.7f, 185.23f);
                            bezierPath.lineTo(69.66f, 183.22f);
                            bezierPath.cubicTo(64.52f, 193.76f, 60.03f, 204.6f, 56.22f, 215.68f);
                            bezierPath.lineTo(142.73f, 248.45f);
                            bezierPath.cubicTo(144.3f, 243.93f, 145.99f, 239.49f, 147.83f, 235.14f);
                            bezierPath.cubicTo(148.96f, 232.56f, 150.09f, 230.01f, 151.22f, 227.49f);
                            bezierPath.lineTo(68.7f, 185.23f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1162
                        {
                            RectF rectangle41Rect = CacheForCanvas1.path6735Rect;
                            // The top outer bar on the left, 320.49–355.09.
                            rectangle41Rect.set(40.28f, 320.49f, 130.63f, 355.09f);
                            Path rectangle41Path = CacheForCanvas1.path6735Path;
                            rectangle41Path.reset();
                            rectangle41Path.moveTo(rectangle41Rect.left, rectangle41Rect.top);
                            rectangle41Path.lineTo(rectangle41Rect.right, rectangle41Rect.top);
                            rectangle41Path.lineTo(rectangle41Rect.right, rectangle41Rect.bottom);
                            rectangle41Path.lineTo(rectangle41Rect.left, rectangle41Rect.bottom);
                            rectangle41Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(rectangle41Path, paint);
                        }


                        //// 1163
                        {
                            RectF pathRect = CacheForCanvas1.path6737Rect;
                            // Bounds 43.82–140.09 × 228.49–279.21. Mirror of Path 6669.
                            pathRect.set(43.82f, 228.49f, 140.09f, 279.21f);
                            Path bezierPath = CacheForCanvas1.path6737Path;
                            bezierPath.reset();
                            bezierPath.moveTo(52.13f, 228.49f);
                            bezierPath.lineTo(51.43f, 230.88f);
                            bezierPath.cubicTo(48.2f, 242.16f, 45.65f, 253.63f, 43.82f, 265.23f);
                            bezierPath.lineTo(134.48f, 279.21f);
                            bezierPath.lineTo(134.66f, 278.29f);
                            bezierPath.cubicTo(136.09f, 270.94f, 137.9f, 263.67f, 140.09f, 256.51f);
                            bezierPath.lineTo(52.13f, 228.49f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1164
                        {
                            RectF pathRect = CacheForCanvas1.path6739Rect;
                            // Bounds 127.98–209.75 × 727.04–816.78. Mirror of Path 6667. The cubic
                            // a few calls below is written over two source lines but is a single
                            // call.
                            pathRect.set(127.98f, 727.04f, 209.75f, 816.78f);
                            Path bezierPath = CacheForCanvas1.path6739Path;
                            bezierPath.reset();
                            bezierPath.moveTo(192.84f, 727.04f);
                            bezierPath.lineTo(127.98f, 792.04f);
                            bezierPath.lineTo(129.46f, 793.48f);
                            bezierPath.cubicTo(138.07f, 801.8f, 147.18f, 809.58f, 156.74f, 816.78f);
                            bezierPath.lineTo(209.75f, 742.58f);
                            bezierPath.cubicTo(204.51f, 738.24f, 199.45f, 733.63f,
                                    194.59f, 728.77f);
                            bezierPath.lineTo(192.84f, 727.04f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1165
                        {
                            RectF pathRect = CacheForCanvas1.path6741Rect;
                            // Bounds 40.25–132.96 × 582.32–619. Mirror of Path 6671. The integer
                            // literal 619 is widened to float like the other coordinates.
                            pathRect.set(40.25f, 582.32f, 132.96f, 619);
                            Path bezierPath = CacheForCanvas1.path6741Path;
                            bezierPath.reset();
                            bezierPath.moveTo(130.8f, 583.37f);
                            bezierPath.lineTo(40.25f, 583.37f);
                            bezierPath.lineTo(40.25f, 584.02f);
                            bezierPath.lineTo(40.25f, 583.33f);
                            bezierPath.cubicTo(40.25f, 595.25f, 40.98f, 607.17f, 42.43f, 619);
                            bezierPath.lineTo(132.96f, 606.44f);
                            bezierPath.lineTo(132.74f, 604.94f);
                            bezierPath.cubicTo(131.69f, 597.44f, 131.03f, 589.89f, 130.76f, 582.32f);
                            bezierPath.lineTo(130.8f, 583.37f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1166
                        {
                            RectF pathRect = CacheForCanvas1.path6743Rect;
                            // Bounds 40.25–132.74 × 273.74–312.18. Mirror of Path 6675.
                            pathRect.set(40.25f, 273.74f, 132.74f, 312.18f);
                            Path bezierPath = CacheForCanvas1.path6743Path;
                            bezierPath.reset();
                            bezierPath.moveTo(42.68f, 273.74f);
                            bezierPath.lineTo(42.43f, 275.72f);
                            bezierPath.cubicTo(40.97f, 287.54f, 40.25f, 299.43f, 40.25f, 311.34f);
                            bezierPath.lineTo(40.25f, 311.29f);
                            bezierPath.lineTo(130.8f, 311.29f);
                            bezierPath.lineTo(130.77f, 312.18f);
                            bezierPath.cubicTo(131.03f, 304.63f, 131.69f, 297.09f, 132.74f, 289.6f);
                            bezierPath.lineTo(42.68f, 273.74f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1167
                        {
                            RectF pathRect = CacheForCanvas1.path6745Rect;
                            // Bounds 98.54–186.43 × 108.86–192.12. Mirror of Path 6659.
                            pathRect.set(98.54f, 108.86f, 186.43f, 192.12f);
                            Path bezierPath = CacheForCanvas1.path6745Path;
                            bezierPath.reset();
                            bezierPath.moveTo(121.52f, 109.18f);
                            bezierPath.lineTo(121.83f, 108.86f);
                            bezierPath.cubicTo(113.52f, 117.47f, 105.74f, 126.57f, 98.54f, 136.13f);
                            bezierPath.lineTo(172.1f, 192.12f);
                            bezierPath.lineTo(172.15f, 192.04f);
                            bezierPath.cubicTo(176.6f, 185.92f, 181.37f, 180.03f, 186.43f, 174.41f);
                            bezierPath.lineTo(121.52f, 109.18f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1168
                        {
                            RectF rectangle42Rect = CacheForCanvas1.path6747Rect;
                            // Bar 451.94–486.54. Mirror of Rectangle 6679.
                            rectangle42Rect.set(40.28f, 451.94f, 130.63f, 486.54f);
                            Path rectangle42Path = CacheForCanvas1.path6747Path;
                            rectangle42Path.reset();
                            rectangle42Path.moveTo(rectangle42Rect.left, rectangle42Rect.top);
                            rectangle42Path.lineTo(rectangle42Rect.right, rectangle42Rect.top);
                            rectangle42Path.lineTo(rectangle42Rect.right, rectangle42Rect.bottom);
                            rectangle42Path.lineTo(rectangle42Rect.left, rectangle42Rect.bottom);
                            rectangle42Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(rectangle42Path, paint);
                        }


                        //// 1169
                        {
                            RectF pathRect = CacheForCanvas1.path6749Rect;
                            // Bounds 71.87–166.92 × 673.83–746.48. Mirror of Path 6661.
                            pathRect.set(71.87f, 673.83f, 166.92f, 746.48f);
                            Path bezierPath = CacheForCanvas1.path6749Path;
                            bezierPath.reset();
                            bezierPath.moveTo(155.38f, 675.45f);
                            bezierPath.lineTo(72.87f, 717.68f);
                            bezierPath.lineTo(71.87f, 715.74f);
                            bezierPath.cubicTo(77.28f, 726.35f, 83.32f, 736.61f, 89.98f, 746.48f);
                            bezierPath.lineTo(166.92f, 695.06f);
                            bezierPath.lineTo(165.9f, 693.5f);
                            bezierPath.cubicTo(161.77f, 687.15f, 157.98f, 680.58f, 154.54f, 673.83f);
                            bezierPath.lineTo(155.38f, 675.45f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1170
                        {
                            RectF pathRect = CacheForCanvas1.path6751Rect;
                            // Bounds 97.5–186.63 × 702.17–785.81. Mirror of Path 6663.
                            pathRect.set(97.5f, 702.17f, 186.63f, 785.81f);
                            Path bezierPath = CacheForCanvas1.path6751Path;
                            bezierPath.reset();
                            bezierPath.moveTo(172.18f, 702.58f);
                            bezierPath.lineTo(97.5f, 757.05f);
                            bezierPath.lineTo(98.63f, 758.55f);
                            bezierPath.cubicTo(105.83f, 768.1f, 113.6f, 777.21f, 121.91f, 785.81f);
                            bezierPath.lineTo(186.63f, 720.31f);
                            bezierPath.lineTo(186.16f, 719.8f);
                            bezierPath.cubicTo(181.1f, 714.18f, 176.33f, 708.29f, 171.89f, 702.17f);
                            bezierPath.lineTo(172.18f, 702.58f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1171
                        {
                            RectF pathRect = CacheForCanvas1.path6753Rect;
                            // Bounds 54.59–151.31 × 646.24–707.08. Mirror of Path 6677; the two
                            // cubics of its inner side meet at (147.91, 659.55).
                            pathRect.set(54.59f, 646.24f, 151.31f, 707.08f);
                            Path bezierPath = CacheForCanvas1.path6753Path;
                            bezierPath.reset();
                            bezierPath.moveTo(142.73f, 646.24f);
                            bezierPath.lineTo(54.88f, 675);
                            bezierPath.lineTo(54.59f, 674.11f);
                            bezierPath.cubicTo(58.24f, 685.35f, 62.58f, 696.36f, 67.58f, 707.08f);
                            bezierPath.lineTo(151.31f, 667.22f);
                            bezierPath.cubicTo(150.12f, 664.69f, 148.99f, 662.13f, 147.91f, 659.55f);
                            // This cubic ends exactly on the start point, so close() adds no extra
                            // edge.
                            bezierPath.cubicTo(146.02f, 655.15f, 144.3f, 650.71f, 142.73f, 646.24f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1172
                        {
                            RectF pathRect = CacheForCanvas1.path6755Rect;
                            // Bounds 129.81–209.68 × 77.73–167.69. Mirror of Path 6665.
                            pathRect.set(129.81f, 77.73f, 209.68f, 167.69f);
                            Path bezierPath = CacheForCanvas1.path6755Path;
                            bezierPath.reset();
                            bezierPath.moveTo(156.24f, 78.26f);
                            bezierPath.lineTo(156.95f, 77.73f);
                            bezierPath.cubicTo(147.44f, 84.9f, 138.37f, 92.64f, 129.81f, 100.91f);
                            bezierPath.lineTo(192.84f, 167.69f);
                            bezierPath.lineTo(194.54f, 165.91f);
                            bezierPath.cubicTo(199.39f, 161.06f, 204.44f, 156.46f, 209.68f, 152.11f);
                            bezierPath.lineTo(156.24f, 78.26f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1173
                        {
                            RectF pathRect = CacheForCanvas1.path6757Rect;
                            // Bounds 43.85–140.06 × 615.52–663.96. Mirror of Path 6689.
                            pathRect.set(43.85f, 615.52f, 140.06f, 663.96f);
                            Path bezierPath = CacheForCanvas1.path6757Path;
                            bezierPath.reset();
                            bezierPath.moveTo(134.48f, 615.52f);
                            bezierPath.lineTo(43.93f, 630.07f);
                            bezierPath.lineTo(43.85f, 629.57f);
                            bezierPath.cubicTo(45.69f, 641.18f, 48.24f, 652.66f, 51.48f, 663.96f);
                            bezierPath.lineTo(139.88f, 637.5f);
                            bezierPath.lineTo(140.06f, 638.1f);
                            bezierPath.cubicTo(137.88f, 630.96f, 136.08f, 623.72f, 134.65f, 616.4f);
                            bezierPath.lineTo(134.48f, 615.52f);
                            bezierPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(bezierPath, paint);
                        }


                        //// 1174
                        {
                            RectF rectangle43Rect = CacheForCanvas1.path6759Rect;
                            // Bar 495.77–530.47, 34.7 tall like its right-hand mirror.
                            rectangle43Rect.set(40.28f, 495.77f, 130.63f, 530.47f);
                            Path rectangle43Path = CacheForCanvas1.path6759Path;
                            rectangle43Path.reset();
                            rectangle43Path.moveTo(rectangle43Rect.left, rectangle43Rect.top);
                            rectangle43Path.lineTo(rectangle43Rect.right, rectangle43Rect.top);
                            rectangle43Path.lineTo(rectangle43Rect.right, rectangle43Rect.bottom);
                            rectangle43Path.lineTo(rectangle43Rect.left, rectangle43Rect.bottom);
                            rectangle43Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(rectangle43Path, paint);
                        }


                        //// 1175
                        {
                            RectF rectangle44Rect = CacheForCanvas1.path6761Rect;
                            // Bar 408.19–442.79.
                            rectangle44Rect.set(40.28f, 408.19f, 130.63f, 442.79f);
                            Path rectangle44Path = CacheForCanvas1.path6761Path;
                            rectangle44Path.reset();
                            rectangle44Path.moveTo(rectangle44Rect.left, rectangle44Rect.top);
                            rectangle44Path.lineTo(rectangle44Rect.right, rectangle44Rect.top);
                            rectangle44Path.lineTo(rectangle44Rect.right, rectangle44Rect.bottom);
                            rectangle44Path.lineTo(rectangle44Rect.left, rectangle44Rect.bottom);
                            rectangle44Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(rectangle44Path, paint);
                        }


                        //// 1176
                        {
                            RectF rectangle45Rect = CacheForCanvas1.path6763Rect;
                            // The bottom outer bar on the left, 539.54–574.14.
                            rectangle45Rect.set(40.28f, 539.54f, 130.63f, 574.14f);
                            Path rectangle45Path = CacheForCanvas1.path6763Path;
                            rectangle45Path.reset();
                            rectangle45Path.moveTo(rectangle45Rect.left, rectangle45Rect.top);
                            rectangle45Path.lineTo(rectangle45Rect.right, rectangle45Rect.top);
                            rectangle45Path.lineTo(rectangle45Rect.right, rectangle45Rect.bottom);
                            rectangle45Path.lineTo(rectangle45Rect.left, rectangle45Rect.bottom);
                            rectangle45Path.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(color2);
                            canvas.drawPath(rectangle45Path, paint);
                        }
                    }
                }
            }


            //// Rectangle 7202
            {
                RectF rectangle46Rect = CacheForCanvas1.rect7202Rect;
                // The central rounded rectangle, 464.27 × 301.68, centred at (547.76, 447.33), the
                // point every mirror pair in this drawing is measured from. It is drawn after all
                // the coloured blocks and before the white markings, so the markings appear on top
                // of it; drawing it later would hide them.
                rectangle46Rect.set(315.62f, 296.49f, 779.89f, 598.17f);
                Path rectangle46Path = CacheForCanvas1.rect7202Path;
                rectangle46Path.reset();
                // 8.03 is the corner radius on both axes. addRoundRect builds the outline from the
                // rect, so resizing only needs the set() call.
                rectangle46Path.addRoundRect(rectangle46Rect, 8.03f, 8.03f, Path.Direction.CW);
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color4);
                canvas.drawPath(rectangle46Path, paint);
            }


            //// 1183
            {
                //// Path 6587
                {
                    // A ring built from two contours in one path. The outer circle has a radius of
                    // about 38.75 around (547.75, 447.33) and the inner one about 36.73. The outer
                    // contour runs bottom → left → top → right and the inner one top → left →
                    // bottom → right, so they turn in opposite directions. That makes the inner
                    // disc a hole under both the winding and the even-odd fill rule, leaving only
                    // a band about 2 units wide filled.
                    RectF pathRect = CacheForCanvas1.path6587Rect;
                    pathRect.set(508.99f, 408.58f, 586.49f, 486.08f);
                    Path bezierPath = CacheForCanvas1.path6587Path;
                    bezierPath.reset();
                    bezierPath.moveTo(547.76f, 486.08f);
                    bezierPath.lineTo(547.74f, 486.08f);
                    bezierPath.cubicTo(526.34f, 486.08f, 508.99f, 468.73f, 508.99f, 447.33f);
                    bezierPath.cubicTo(508.99f, 425.93f, 526.34f, 408.58f, 547.74f, 408.58f);
                    bezierPath.cubicTo(569.14f, 408.58f, 586.49f, 425.93f,
                            586.49f, 447.33f);
                    bezierPath.lineTo(586.49f, 447.3f);
                    bezierPath.cubicTo(586.49f, 468.72f, 569.12f, 486.08f, 547.7f, 486.08f);
                    bezierPath.lineTo(547.76f, 486.08f);
                    bezierPath.close();
                    // This starts a second subpath. The close() just above ends the outer circle,
                    // so the two circles are not joined by a connecting line.
                    bezierPath.moveTo(547.76f, 410.62f);
                    bezierPath.lineTo(547.76f, 410.62f);
                    bezierPath.cubicTo(527.47f, 410.62f, 511.02f, 427.06f, 511.02f, 447.35f);
                    bezierPath.cubicTo(511.02f, 467.63f, 527.47f, 484.08f, 547.76f, 484.08f);
                    bezierPath.cubicTo(568.04f, 484.08f, 584.49f, 467.63f, 584.49f, 447.35f);
                    bezierPath.lineTo(584.49f, 447.36f);
                    bezierPath.cubicTo(584.49f, 427.06f, 568.03f, 410.6f, 547.72f, 410.6f);
                    bezierPath.lineTo(547.76f, 410.62f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6589
                {
                    RectF pathRect = CacheForCanvas1.path6589Rect;
                    // A curved band about 2 units thick, made of an outer and an inner cubic pair,
                    // running from y 415.61 to 479.07 and bulging towards the centre. It covers
                    // the joins at 416.47 and 478.19 where the bar and the two L shapes meet.
                    pathRect.set(677.94f, 415.61f, 695.6f, 479.07f);
                    Path bezierPath = CacheForCanvas1.path6589Path;
                    bezierPath.reset();
                    bezierPath.moveTo(694.39f, 479.02f);
                    bezierPath.lineTo(694.46f, 479.07f);
                    bezierPath.cubicTo(676.93f, 466.8f, 672.67f, 442.65f, 684.94f, 425.12f);
                    bezierPath.cubicTo(687.54f, 421.42f, 690.76f, 418.2f, 694.46f, 415.61f);
                    bezierPath.lineTo(695.56f, 417.36f);
                    bezierPath.lineTo(695.6f, 417.32f);
                    bezierPath.cubicTo(678.99f, 428.95f, 674.96f, 451.85f, 686.59f, 468.46f);
                    bezierPath.cubicTo(689.04f, 471.96f, 692.1f, 475.02f, 695.6f,
                            477.47f);
                    bezierPath.lineTo(694.39f, 479.02f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6591
                {
                    RectF rectangle47Rect = CacheForCanvas1.rect6591Rect;
                    // A bar 2.02 wide from y 416.47 to 478.19. Polygon 6593 ends at 416.47 and
                    // Polygon 6595 starts at 478.19, so these three pieces form one unbroken line
                    // only while those y values match exactly.
                    rectangle47Rect.set(693.96f, 416.47f, 695.98f, 478.19f);
                    Path rectangle47Path = CacheForCanvas1.rect6591Path;
                    rectangle47Path.reset();
                    rectangle47Path.moveTo(rectangle47Rect.left, rectangle47Rect.top);
                    rectangle47Path.lineTo(rectangle47Rect.right, rectangle47Rect.top);
                    rectangle47Path.lineTo(rectangle47Rect.right, rectangle47Rect.bottom);
                    rectangle47Path.lineTo(rectangle47Rect.left, rectangle47Rect.bottom);
                    rectangle47Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(rectangle47Path, paint);
                }


                //// Polygon 6593
                {
                    RectF polygonRect = CacheForCanvas1.polygon6593Rect;
                    // An L-shaped strip 2 units thick: vertical from 416.47 up to 364.58, then
                    // horizontal out to x 760.84. Its six points trace both the outer and the
                    // inner edge of the L in one contour.
                    polygonRect.set(693.96f, 364.58f, 760.84f, 416.47f);
                    Path polygonPath = CacheForCanvas1.polygon6593Path;
                    polygonPath.reset();
                    polygonPath.moveTo(695.97f, 416.47f);
                    polygonPath.lineTo(693.96f, 416.47f);
                    polygonPath.lineTo(693.96f, 364.58f);
                    polygonPath.lineTo(760.84f, 364.58f);
                    polygonPath.lineTo(760.84f, 366.59f);
                    polygonPath.lineTo(695.97f, 366.59f);
                    polygonPath.lineTo(695.97f, 416.47f);
                    polygonPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(polygonPath, paint);
                }


                //// Polygon 6595
                {
                    RectF polygon2Rect = CacheForCanvas1.polygon6595Rect;
                    // The lower L: vertical from 478.19 down to 530.09, then horizontal out to x
                    // 760.84.
                    polygon2Rect.set(693.96f, 478.19f, 760.84f, 530.09f);
                    Path polygon2Path = CacheForCanvas1.polygon6595Path;
                    polygon2Path.reset();
                    polygon2Path.moveTo(760.84f, 530.09f);
                    polygon2Path.lineTo(693.96f, 530.09f);
                    polygon2Path.lineTo(693.96f, 478.19f);
                    polygon2Path.lineTo(695.97f, 478.19f);
                    polygon2Path.lineTo(695.97f, 528.07f);
                    polygon2Path.lineTo(760.84f, 528.07f);
                    polygon2Path.lineTo(760.84f, 530.09f);
                    polygon2Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(polygon2Path, paint);
                }


                //// Path 6597
                {
                    RectF pathRect = CacheForCanvas1.path6597Rect;
                    // Left-hand counterpart of Path 6589, mirrored across x ≈ 547.76 (547.76 −
                    // 401.12 ≈ 694.39 − 547.76 ≈ 146.6). Its curve also bulges towards the centre.
                    pathRect.set(399.93f, 415.52f, 417.59f, 479.02f);
                    Path bezierPath = CacheForCanvas1.path6597Path;
                    bezierPath.reset();
                    bezierPath.moveTo(401.12f, 479.02f);
                    bezierPath.lineTo(399.97f, 477.32f);
                    bezierPath.lineTo(399.93f, 477.35f);
                    bezierPath.cubicTo(416.53f, 465.72f, 420.57f, 442.84f, 408.94f, 426.24f);
                    bezierPath.cubicTo(406.49f, 422.73f, 403.44f, 419.68f, 399.93f, 417.23f);
                    bezierPath.lineTo(401.12f, 415.56f);
                    bezierPath.lineTo(401.07f, 415.52f);
                    bezierPath.cubicTo(418.59f, 427.79f, 422.85f, 451.93f, 410.58f, 469.44f);
                    bezierPath.cubicTo(407.99f, 473.14f, 404.77f, 476.36f, 401.07f, 478.95f);
                    bezierPath.lineTo(401.12f, 479.02f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6599
                {
                    RectF rectangle48Rect = CacheForCanvas1.rect6599Rect;
                    // Does the same job as Rectangle 6591 on the left side, at 399.53–401.55. It
                    // joins Polygon 6603 above (ending at 416.47) and Polygon 6601 below (starting
                    // at 478.19).
                    rectangle48Rect.set(399.53f, 416.47f, 401.55f, 478.19f);
                    Path rectangle48Path = CacheForCanvas1.rect6599Path;
                    rectangle48Path.reset();
                    rectangle48Path.moveTo(rectangle48Rect.left, rectangle48Rect.top);
                    rectangle48Path.lineTo(rectangle48Rect.right, rectangle48Rect.top);
                    rectangle48Path.lineTo(rectangle48Rect.right, rectangle48Rect.bottom);
                    rectangle48Path.lineTo(rectangle48Rect.left, rectangle48Rect.bottom);
                    rectangle48Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(rectangle48Path, paint);
                }


                //// Polygon 6601
                {
                    RectF polygon3Rect = CacheForCanvas1.polygon6601Rect;
                    // The lower-left L, mirror of Polygon 6595.
                    polygon3Rect.set(334.67f, 478.19f, 401.55f, 530.09f);
                    Path polygon3Path = CacheForCanvas1.polygon6601Path;
                    polygon3Path.reset();
                    polygon3Path.moveTo(401.55f, 530.09f);
                    polygon3Path.lineTo(334.67f, 530.09f);
                    polygon3Path.lineTo(334.67f, 528.07f);
                    polygon3Path.lineTo(399.53f, 528.07f);
                    polygon3Path.lineTo(399.53f, 478.19f);
                    polygon3Path.lineTo(401.55f, 478.19f);
                    polygon3Path.lineTo(401.55f, 530.09f);
                    polygon3Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(polygon3Path, paint);
                }


                //// Polygon 6603
                {
                    RectF polygon4Rect = CacheForCanvas1.polygon6603Rect;
                    // The upper-left L, mirror of Polygon 6593.
                    polygon4Rect.set(334.67f, 364.58f, 401.55f, 416.47f);
                    Path polygon4Path = CacheForCanvas1.polygon6603Path;
                    polygon4Path.reset();
                    polygon4Path.moveTo(401.55f, 416.47f);
                    polygon4Path.lineTo(399.53f, 416.47f);
                    polygon4Path.lineTo(399.53f, 366.59f);
                    polygon4Path.lineTo(334.67f, 366.59f);
                    polygon4Path.lineTo(334.67f, 364.58f);
                    polygon4Path.lineTo(401.55f, 364.58f);
                    polygon4Path.lineTo(401.55f, 416.47f);
                    polygon4Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(polygon4Path, paint);
                }


                //// Polygon 6605
                {
                    RectF polygon5Rect = CacheForCanvas1.polygon6605Rect;
                    // A U-shaped strip open to the left: 2-unit lines along y 408.6 and 484.06,
                    // joined by a vertical at x 354.43–356.45. Its open ends stop at x 334.67, the
                    // middle of the frame line of Rectangle 6625, so the strip meets the frame.
                    polygon5Rect.set(334.67f, 408.6f, 356.45f, 486.08f);
                    Path polygon5Path = CacheForCanvas1.polygon6605Path;
                    polygon5Path.reset();
                    polygon5Path.moveTo(334.67f, 484.06f);
                    polygon5Path.lineTo(354.43f, 484.06f);
                    polygon5Path.lineTo(354.43f, 410.6f);
                    polygon5Path.lineTo(334.67f, 410.6f);
                    polygon5Path.lineTo(334.67f, 408.6f);
                    polygon5Path.lineTo(356.45f, 408.6f);
                    polygon5Path.lineTo(356.45f, 486.08f);
                    polygon5Path.lineTo(334.67f, 486.08f);
                    polygon5Path.lineTo(334.67f, 484.06f);
                    polygon5Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(polygon5Path, paint);
                }


                //// Polygon 6607
                {
                    RectF polygon6Rect = CacheForCanvas1.polygon6607Rect;
                    // Mirror of Polygon 6605, open to the right. Its ends stop at x 760.65, close
                    // to the frame line's middle at 760.84.
                    polygon6Rect.set(738.88f, 408.6f, 760.65f, 486.08f);
                    Path polygon6Path = CacheForCanvas1.polygon6607Path;
                    polygon6Path.reset();
                    polygon6Path.moveTo(738.88f, 408.6f);
                    polygon6Path.lineTo(760.65f, 408.6f);
                    polygon6Path.lineTo(760.65f, 410.6f);
                    polygon6Path.lineTo(740.9f, 410.6f);
                    polygon6Path.lineTo(740.9f, 484.06f);
                    polygon6Path.lineTo(760.65f, 484.06f);
                    polygon6Path.lineTo(760.65f, 486.08f);
                    polygon6Path.lineTo(738.88f, 486.08f);
                    polygon6Path.lineTo(738.88f, 408.6f);
                    polygon6Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(polygon6Path, paint);
                }


                //// Rectangle 6609
                {
                    RectF rectangle49Rect = CacheForCanvas1.rect6609Rect;
                    // A vertical bar 2.02 wide centred on x 547.76, the same x as the ring centre.
                    // It runs from 309.45 to 585.22, reaching about one unit into the frame line
                    // at each end.
                    rectangle49Rect.set(546.75f, 309.45f, 548.77f, 585.22f);
                    Path rectangle49Path = CacheForCanvas1.rect6609Path;
                    rectangle49Path.reset();
                    rectangle49Path.moveTo(rectangle49Rect.left, rectangle49Rect.top);
                    rectangle49Path.lineTo(rectangle49Rect.right, rectangle49Rect.top);
                    rectangle49Path.lineTo(rectangle49Rect.right, rectangle49Rect.bottom);
                    rectangle49Path.lineTo(rectangle49Rect.left, rectangle49Rect.bottom);
                    rectangle49Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(rectangle49Path, paint);
                }


                //// Path 6611
                {
                    RectF pathRect = CacheForCanvas1.path6611Rect;
                    // A small dot at the ring centre, built with the same two-contour method as
                    // the large ring so its middle stays open. Outer radius is about 3.04, inner
                    // about 1.03.
                    pathRect.set(544.73f, 444.31f, 550.81f, 450.39f);
                    Path bezierPath = CacheForCanvas1.path6611Path;
                    bezierPath.reset();
                    bezierPath.moveTo(547.76f, 450.39f);
                    bezierPath.lineTo(547.77f, 450.39f);
                    bezierPath.cubicTo(546.09f, 450.39f, 544.73f, 449.03f, 544.73f, 447.35f);
                    bezierPath.cubicTo(544.73f, 445.67f, 546.09f, 444.31f, 547.77f, 444.31f);
                    bezierPath.cubicTo(549.43f, 444.31f, 550.78f, 445.64f, 550.81f, 447.29f);
                    bezierPath.lineTo(550.81f, 447.33f);
                    bezierPath.cubicTo(550.81f, 449.02f, 549.44f, 450.39f, 547.76f, 450.39f);
                    bezierPath.close();
                    bezierPath.moveTo(547.76f, 446.31f);
                    bezierPath.lineTo(547.76f, 446.31f);
                    bezierPath.cubicTo(547.18f, 446.31f, 546.72f, 446.78f, 546.72f, 447.35f);
                    bezierPath.cubicTo(546.72f, 447.92f, 547.18f, 448.38f, 547.76f, 448.38f);
                    bezierPath.cubicTo(548.33f, 448.38f, 548.79f, 447.92f, 548.79f, 447.35f);
                    bezierPath.lineTo(548.79f, 447.35f);
                    bezierPath.cubicTo(548.8f, 446.78f, 548.35f, 446.3f, 547.77f, 446.29f);
                    bezierPath.cubicTo(547.77f, 446.29f, 547.76f, 446.29f, 547.76f, 446.29f);
                    bezierPath.lineTo(547.76f, 446.31f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6613
                {
                    RectF pathRect = CacheForCanvas1.path6613Rect;
                    // The same dot at (378.8, 447.35), 168.96 left of centre. Path 6615 sits at
                    // 716.71, 168.95 to the right; move both together to keep the pair symmetric.
                    pathRect.set(375.78f, 444.31f, 381.86f, 450.39f);
                    Path bezierPath = CacheForCanvas1.path6613Path;
                    bezierPath.reset();
                    bezierPath.moveTo(378.8f, 450.39f);
                    bezierPath.lineTo(378.82f, 450.39f);
                    bezierPath.cubicTo(377.14f, 450.39f, 375.78f, 449.03f, 375.78f, 447.35f);
                    bezierPath.cubicTo(375.78f, 445.67f, 377.14f, 444.31f, 378.82f, 444.31f);
                    bezierPath.cubicTo(380.48f, 444.31f, 381.83f, 445.64f, 381.86f, 447.29f);
                    bezierPath.lineTo(381.86f, 447.33f);
                    bezierPath.cubicTo(381.86f, 449.02f, 380.49f, 450.39f, 378.8f, 450.39f);
                    bezierPath.close();
                    bezierPath.moveTo(378.8f, 446.31f);
                    bezierPath.lineTo(378.8f, 446.31f);
                    bezierPath.cubicTo(378.23f, 446.31f, 377.77f, 446.78f, 377.77f, 447.35f);
                    bezierPath.cubicTo(377.77f, 447.92f, 378.23f, 448.38f, 378.8f, 448.38f);
                    bezierPath.cubicTo(379.37f, 448.38f, 379.84f, 447.92f, 379.84f, 447.35f);
                    bezierPath.lineTo(379.84f, 447.35f);
                    bezierPath.cubicTo(379.85f, 446.78f, 379.39f, 446.3f, 378.82f, 446.29f);
                    bezierPath.cubicTo(378.81f, 446.29f, 378.81f, 446.29f, 378.8f, 446.29f);
                    bezierPath.lineTo(378.8f, 446.31f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6615
                {
                    RectF pathRect = CacheForCanvas1.path6615Rect;
                    // Right-hand dot at (716.71, 447.35).
                    pathRect.set(713.67f, 444.31f, 719.75f, 450.39f);
                    Path bezierPath = CacheForCanvas1.path6615Path;
                    bezierPath.reset();
                    bezierPath.moveTo(716.71f, 450.39f);
                    bezierPath.lineTo(716.71f, 450.39f);
                    bezierPath.cubicTo(715.03f, 450.39f, 713.67f, 449.03f, 713.67f, 447.35f);
                    bezierPath.cubicTo(713.67f, 445.67f, 715.03f, 444.31f, 716.71f, 444.31f);
                    bezierPath.cubicTo(718.39f, 444.31f, 719.75f, 445.67f, 719.75f, 447.35f);
                    bezierPath.lineTo(719.75f, 447.33f);
                    bezierPath.cubicTo(719.75f, 449.02f, 718.38f, 450.39f, 716.69f, 450.39f);
                    bezierPath.lineTo(716.71f, 450.39f);
                    bezierPath.close();
                    bezierPath.moveTo(716.71f, 446.31f);
                    bezierPath.lineTo(716.71f, 446.31f);
                    bezierPath.cubicTo(716.14f, 446.31f, 715.67f, 446.78f, 715.67f, 447.35f);
                    bezierPath.cubicTo(715.67f, 447.92f, 716.14f, 448.38f, 716.71f, 448.38f);
                    bezierPath.cubicTo(717.28f, 448.38f, 717.74f, 447.92f, 717.74f, 447.35f);
                    bezierPath.lineTo(717.74f, 447.35f);
                    bezierPath.cubicTo(717.75f, 446.78f, 717.3f, 446.3f, 716.73f, 446.29f);
                    bezierPath.cubicTo(716.72f, 446.29f, 716.72f, 446.29f, 716.71f, 446.29f);
                    bezierPath.lineTo(716.71f, 446.31f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6617
                {
                    RectF pathRect = CacheForCanvas1.path6617Rect;
                    // A quarter-circle strip at the top-left corner of the frame, centred at
                    // (334.67, 309.42), with an outer radius of about 5.26 and an inner one of
                    // 3.24. The other three corners use the same shape mirrored.
                    pathRect.set(334.67f, 309.42f, 339.93f, 314.68f);
                    Path bezierPath = CacheForCanvas1.path6617Path;
                    bezierPath.reset();
                    bezierPath.moveTo(334.67f, 314.68f);
                    bezierPath.lineTo(334.67f, 312.66f);
                    bezierPath.lineTo(334.67f, 312.66f);
                    bezierPath.cubicTo(336.46f, 312.66f, 337.91f, 311.21f, 337.91f, 309.42f);
                    bezierPath.lineTo(339.93f, 309.44f);
                    bezierPath.lineTo(339.93f, 309.44f);
                    bezierPath.cubicTo(339.93f, 312.33f, 337.58f, 314.68f, 334.69f, 314.68f);
                    bezierPath.lineTo(334.67f, 314.68f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6619
                {
                    RectF pathRect = CacheForCanvas1.path6619Rect;
                    // Top-right corner strip, centred at (760.84, 309.42).
                    pathRect.set(755.6f, 309.42f, 760.86f, 314.68f);
                    Path bezierPath = CacheForCanvas1.path6619Path;
                    bezierPath.reset();
                    bezierPath.moveTo(760.84f, 314.68f);
                    bezierPath.lineTo(760.84f, 314.68f);
                    bezierPath.cubicTo(757.94f, 314.68f, 755.6f, 312.33f, 755.6f, 309.44f);
                    bezierPath.lineTo(757.62f, 309.44f);
                    bezierPath.lineTo(757.62f, 309.42f);
                    bezierPath.cubicTo(757.62f, 311.21f, 759.07f, 312.66f, 760.86f, 312.66f);
                    bezierPath.lineTo(760.84f, 314.68f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6621
                {
                    RectF pathRect = CacheForCanvas1.path6621Rect;
                    // Bottom-right corner strip, centred at (760.84, 585.22).
                    pathRect.set(755.58f, 579.98f, 760.84f, 585.24f);
                    Path bezierPath = CacheForCanvas1.path6621Path;
                    bezierPath.reset();
                    bezierPath.moveTo(757.6f, 585.22f);
                    bezierPath.lineTo(755.58f, 585.22f);
                    bezierPath.lineTo(755.58f, 585.24f);
                    bezierPath.cubicTo(755.58f, 582.33f, 757.93f, 579.98f,
                            760.84f, 579.98f);
                    bezierPath.lineTo(760.82f, 582);
                    bezierPath.lineTo(760.84f, 582);
                    bezierPath.cubicTo(759.07f, 582, 757.63f, 583.41f, 757.6f, 585.18f);
                    bezierPath.lineTo(757.6f, 585.22f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6623
                {
                    RectF pathRect = CacheForCanvas1.path6623Rect;
                    // Bottom-left corner strip, centred at (334.65, 585.22).
                    pathRect.set(334.65f, 579.98f, 339.91f, 585.24f);
                    Path bezierPath = CacheForCanvas1.path6623Path;
                    bezierPath.reset();
                    bezierPath.moveTo(339.91f, 585.22f);
                    bezierPath.lineTo(337.89f, 585.22f);
                    bezierPath.lineTo(337.89f, 585.22f);
                    bezierPath.cubicTo(337.89f, 583.43f, 336.44f, 581.98f, 334.65f, 581.98f);
                    bezierPath.lineTo(334.65f, 579.98f);
                    bezierPath.lineTo(334.65f, 579.98f);
                    bezierPath.cubicTo(337.56f, 579.98f, 339.91f, 582.33f, 339.91f, 585.24f);
                    bezierPath.lineTo(339.91f, 585.22f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6625
                {
                    RectF rectangle50Rect = CacheForCanvas1.path6625Rect;
                    // A frame outline about 2 units wide. The outer box is 333.67–761.84 ×
                    // 308.44–586.22 and the inner box is 335.67–759.84 × 310.46–584.22. The outer
                    // contour runs clockwise on screen and the inner one counter-clockwise, so the
                    // inside stays unfilled and the rounded rectangle underneath shows through.
                    rectangle50Rect.set(333.67f, 308.44f, 761.84f, 586.22f);
                    Path rectangle50Path = CacheForCanvas1.path6625Path;
                    rectangle50Path.reset();
                    rectangle50Path.moveTo(761.84f, 586.22f);
                    rectangle50Path.lineTo(333.67f, 586.22f);
                    rectangle50Path.lineTo(333.67f, 308.44f);
                    rectangle50Path.lineTo(761.84f, 308.44f);
                    rectangle50Path.lineTo(761.84f, 586.22f);
                    rectangle50Path.close();
                    rectangle50Path.moveTo(335.67f, 584.22f);
                    rectangle50Path.lineTo(759.84f, 584.22f);
                    rectangle50Path.lineTo(759.84f, 310.46f);
                    rectangle50Path.lineTo(335.67f, 310.46f);
                    rectangle50Path.lineTo(335.67f, 584.22f);
                    rectangle50Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(white);
                    canvas.drawPath(rectangle50Path, paint);
                }


                //// Label Drawing
                {
                    // Label boxes are about 34.25 wide and 18 tall in design units, and these
                    // literals are their only placement. Nothing links a label to the block it
                    // names, so moving a block means moving its label by hand. A113 sits just
                    // above Path 6519.
                    RectF labelRect = CacheForCanvas1.labelRect;
                    labelRect.set(807.45f, 163.9f, 841.7f, 181.9f);
                    // The TextPaint is a cached object as well. reset() wipes the previous label's
                    // size and colour, which is why every label sets them again.
                    TextPaint labelTextPaint = CacheForCanvas1.labelTextPaint;
                    labelTextPaint.reset();
                    labelTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    labelTextPaint.setColor(black);
                    // The size is in design units and the canvas scale applies to it: at a scale
                    // of 0.5 the text is about 7.3 target units tall.
                    labelTextPaint.setTextSize(14.67f);
                    {
                        String str = "A113";
                        // The box width is truncated to an int: 841.7 − 807.45 = 34.25 becomes 34.
                        // Text wider than that wraps onto further lines, and the 18-unit clip
                        // below hides whatever falls outside the box.
                        StaticLayout stl = CacheForCanvas1.labelStaticLayout.get((int) labelRect.width(), Layout.Alignment.ALIGN_NORMAL, str, labelTextPaint);
                        // save and restore keep the clip and the extra translate local to this one
                        // label. Without them, every later label and shape would be clipped to
                        // this box and shifted by its offset.
                        canvas.save();
                        // The clip is set before the translate, so it is given in the same design
                        // coordinates as the rect.
                        canvas.clipRect(labelRect);
                        // StaticLayout draws with its top-left at (0, 0), so the canvas is moved
                        // to the box's top-left corner first.
                        canvas.translate(labelRect.left, labelRect.top);
                        stl.draw(canvas);
                        // Undoes the clip and the translate. The transform from the top of the
                        // method stays in effect for what follows.
                        canvas.restore();
                    }
                }


                //// Label 2 Drawing
                {
                    RectF label2Rect = CacheForCanvas1.label2Rect;
                    // B101, 852.49–886.74 × 187.37–205.37, beside the top wedge of the right inner
                    // group (Path 6485).
                    label2Rect.set(852.49f, 187.37f, 886.74f, 205.37f);
                    TextPaint label2TextPaint = CacheForCanvas1.label2TextPaint;
                    label2TextPaint.reset();
                    label2TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label2TextPaint.setColor(black);
                    label2TextPaint.setTextSize(14.67f);
                    {
                        String str = "B101";
                        StaticLayout stl = CacheForCanvas1.label2StaticLayout.get((int) label2Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label2TextPaint);
                        canvas.save();
                        canvas.clipRect(label2Rect);
                        canvas.translate(label2Rect.left, label2Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Rectangle 6511
                {
                    RectF rectangle51Rect = CacheForCanvas1.path6511Rect;
                    // Start of the top inner row, all color7. Every block reaches from about
                    // 173.04 down to 272.03 (99 tall), mirroring the bottom inner row. This bar
                    // and Rectangle 6517 are each 20.35 wide, at 599.13 and 689.48.
                    rectangle51Rect.set(599.13f, 173.06f, 619.48f, 272.06f);
                    Path rectangle51Path = CacheForCanvas1.path6511Path;
                    rectangle51Path.reset();
                    rectangle51Path.moveTo(rectangle51Rect.left, rectangle51Rect.top);
                    rectangle51Path.lineTo(rectangle51Rect.right, rectangle51Rect.top);
                    rectangle51Path.lineTo(rectangle51Rect.right, rectangle51Rect.bottom);
                    rectangle51Path.lineTo(rectangle51Rect.left, rectangle51Rect.bottom);
                    rectangle51Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(rectangle51Path, paint);
                }


                //// Rectangle 6513
                {
                    RectF rectangle52Rect = CacheForCanvas1.path6513Rect;
                    // 629.23–679.79, 50.56 wide, drawn from explicit points. The right edge runs
                    // from 679.72 to 679.79.
                    rectangle52Rect.set(629.23f, 173.04f, 679.79f, 272.03f);
                    Path rectangle52Path = CacheForCanvas1.path6513Path;
                    rectangle52Path.reset();
                    rectangle52Path.moveTo(679.72f, 173.04f);
                    rectangle52Path.lineTo(629.23f, 173.04f);
                    rectangle52Path.lineTo(629.23f, 272.03f);
                    rectangle52Path.lineTo(679.79f, 272.03f);
                    rectangle52Path.lineTo(679.72f, 173.04f);
                    rectangle52Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(rectangle52Path, paint);
                }


                //// Rectangle 6515
                {
                    RectF rectangle53Rect = CacheForCanvas1.path6515Rect;
                    // Vertical left side at 719.49. The right side slants from 762.84 at the top
                    // to 740.17 at the bottom, mirroring the bottom-row block whose right edge
                    // runs from 740.17 to 762.83.
                    rectangle53Rect.set(719.49f, 173.04f, 762.84f, 272.03f);
                    Path rectangle53Path = CacheForCanvas1.path6515Path;
                    rectangle53Path.reset();
                    rectangle53Path.moveTo(762.84f, 173.04f);
                    rectangle53Path.lineTo(719.49f, 173.04f);
                    rectangle53Path.lineTo(719.49f, 272.03f);
                    rectangle53Path.lineTo(740.17f, 272.03f);
                    rectangle53Path.lineTo(762.84f, 173.04f);
                    rectangle53Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(rectangle53Path, paint);
                }


                //// Rectangle 6517
                {
                    RectF rectangle54Rect = CacheForCanvas1.path6517Rect;
                    // 689.48–709.82, from the rect.
                    rectangle54Rect.set(689.48f, 173.06f, 709.82f, 272.06f);
                    Path rectangle54Path = CacheForCanvas1.path6517Path;
                    rectangle54Path.reset();
                    rectangle54Path.moveTo(rectangle54Rect.left, rectangle54Rect.top);
                    rectangle54Path.lineTo(rectangle54Rect.right, rectangle54Rect.top);
                    rectangle54Path.lineTo(rectangle54Rect.right, rectangle54Rect.bottom);
                    rectangle54Path.lineTo(rectangle54Rect.left, rectangle54Rect.bottom);
                    rectangle54Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(rectangle54Path, paint);
                }


                //// Path 6519
                {
                    RectF pathRect = CacheForCanvas1.path6519Rect;
                    // Bounds 773.25–832.81 × 179.86–252.17. A wedge whose straight lower edge runs
                    // from (773.25, 252.17) to (784.43, 252.17).
                    pathRect.set(773.25f, 179.86f, 832.81f, 252.17f);
                    Path bezierPath = CacheForCanvas1.path6519Path;
                    bezierPath.reset();
                    bezierPath.moveTo(807.91f, 180.3f);
                    bezierPath.lineTo(773.25f, 252.17f);
                    bezierPath.lineTo(784.43f, 252.17f);
                    bezierPath.lineTo(832.81f, 191.57f);
                    bezierPath.lineTo(832.59f, 191.45f);
                    bezierPath.cubicTo(824.34f, 186.68f, 815.61f, 182.8f, 806.56f, 179.86f);
                    bezierPath.lineTo(807.91f, 180.3f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6521
                {
                    RectF pathRect = CacheForCanvas1.path6521Rect;
                    // Bounds 290.7–349.71 × 173.43–272.01. Mirror of the bottom wedge at 289.54
                    // (447.33 − 272.01 ≈ 622.65 − 447.33 ≈ 175.3).
                    pathRect.set(290.7f, 173.43f, 349.71f, 272.01f);
                    Path bezierPath = CacheForCanvas1.path6521Path;
                    bezierPath.reset();
                    bezierPath.moveTo(323.23f, 173.45f);
                    bezierPath.lineTo(323.48f, 173.43f);
                    bezierPath.cubicTo(312.36f, 174.02f, 301.35f, 175.96f, 290.7f, 179.21f);
                    bezierPath.lineTo(342.92f, 272.01f);
                    bezierPath.lineTo(349.71f, 272.01f);
                    bezierPath.lineTo(323.23f, 173.45f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6523
                {
                    RectF pathRect = CacheForCanvas1.path6523Rect;
                    // Bounds 248.98–320.31 × 182.95–252.15. Mirror of the bottom wedge at 249.04.
                    pathRect.set(248.98f, 182.95f, 320.31f, 252.15f);
                    Path bezierPath = CacheForCanvas1.path6523Path;
                    bezierPath.reset();
                    bezierPath.moveTo(280.34f, 182.95f);
                    bezierPath.lineTo(280.27f, 182.98f);
                    bezierPath.cubicTo(269.11f, 187.49f, 258.59f, 193.44f, 248.98f, 200.68f);
                    bezierPath.lineTo(300.67f, 252.15f);
                    bezierPath.lineTo(320.31f, 252.15f);
                    bezierPath.lineTo(280.34f, 182.95f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6525
                {
                    RectF pathRect = CacheForCanvas1.path6525Rect;
                    // A trapezoid 333.11–378.61. Its slanted left edge, from 333.11 at the top to
                    // 359.64 at the bottom, mirrors the bottom-row trapezoid's; its right side at
                    // 378.61 is vertical.
                    pathRect.set(333.11f, 173.04f, 378.61f, 272.03f);
                    Path bezierPath = CacheForCanvas1.path6525Path;
                    bezierPath.reset();
                    bezierPath.moveTo(378.61f, 173.04f);
                    bezierPath.lineTo(333.11f, 173.04f);
                    bezierPath.lineTo(359.64f, 272.03f);
                    bezierPath.lineTo(378.61f, 272.03f);
                    bezierPath.lineTo(378.61f, 173.04f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6527
                {
                    RectF pathRect = CacheForCanvas1.path6527Rect;
                    // Bounds 750.08–798.52 × 173.4–272.03. Mirror of the bottom wedge at 750.08.
                    pathRect.set(750.08f, 173.4f, 798.52f, 272.03f);
                    Path bezierPath = CacheForCanvas1.path6527Path;
                    bezierPath.reset();
                    bezierPath.moveTo(772.65f, 173.46f);
                    bezierPath.lineTo(750.08f, 272.03f);
                    bezierPath.lineTo(752.95f, 272.03f);
                    bezierPath.lineTo(798.52f, 177.55f);
                    bezierPath.lineTo(797.38f, 177.26f);
                    bezierPath.cubicTo(788.9f, 175.15f, 780.24f, 173.86f, 771.52f, 173.4f);
                    bezierPath.lineTo(772.65f, 173.46f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Path 6529
                {
                    RectF pathRect = CacheForCanvas1.path6529Rect;
                    // 388.2–408.73, drawn from explicit points. The right edge runs from 408.73 at
                    // the top to 408.57 at the bottom.
                    pathRect.set(388.2f, 173.04f, 408.73f, 272.03f);
                    Path bezierPath = CacheForCanvas1.path6529Path;
                    bezierPath.reset();
                    bezierPath.moveTo(408.73f, 173.04f);
                    bezierPath.lineTo(388.2f, 173.04f);
                    bezierPath.lineTo(388.2f, 272.03f);
                    bezierPath.lineTo(408.57f, 272.03f);
                    bezierPath.lineTo(408.73f, 173.04f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6531
                {
                    RectF rectangle55Rect = CacheForCanvas1.path6531Rect;
                    // 418.38–468.93, 50.55 wide, from the rect.
                    rectangle55Rect.set(418.38f, 173.06f, 468.93f, 272.06f);
                    Path rectangle55Path = CacheForCanvas1.path6531Path;
                    rectangle55Path.reset();
                    rectangle55Path.moveTo(rectangle55Rect.left, rectangle55Rect.top);
                    rectangle55Path.lineTo(rectangle55Rect.right, rectangle55Rect.top);
                    rectangle55Path.lineTo(rectangle55Rect.right, rectangle55Rect.bottom);
                    rectangle55Path.lineTo(rectangle55Rect.left, rectangle55Rect.bottom);
                    rectangle55Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(rectangle55Path, paint);
                }


                //// Path 6533
                {
                    RectF pathRect = CacheForCanvas1.path6533Rect;
                    // 508.72–589.41 wide, with a notch 33.54 wide and 22.9 deep cut up into its
                    // bottom edge between x 532.29 and 565.83.
                    pathRect.set(508.72f, 173.04f, 589.41f, 272.03f);
                    Path bezierPath = CacheForCanvas1.path6533Path;
                    bezierPath.reset();
                    bezierPath.moveTo(589.39f, 173.04f);
                    bezierPath.lineTo(508.72f, 173.04f);
                    bezierPath.lineTo(508.72f, 272.03f);
                    bezierPath.lineTo(532.29f, 272.03f);
                    bezierPath.lineTo(532.29f, 249.13f);
                    bezierPath.lineTo(565.83f, 249.13f);
                    bezierPath.lineTo(565.83f, 272.03f);
                    bezierPath.lineTo(589.41f, 272.03f);
                    bezierPath.lineTo(589.39f, 173.04f);
                    bezierPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(bezierPath, paint);
                }


                //// Rectangle 6535
                {
                    RectF rectangle56Rect = CacheForCanvas1.path6535Rect;
                    // 478.68–499.03, from the rect.
                    rectangle56Rect.set(478.68f, 173.06f, 499.03f, 272.06f);
                    Path rectangle56Path = CacheForCanvas1.path6535Path;
                    rectangle56Path.reset();
                    rectangle56Path.moveTo(rectangle56Rect.left, rectangle56Rect.top);
                    rectangle56Path.lineTo(rectangle56Rect.right, rectangle56Rect.top);
                    rectangle56Path.lineTo(rectangle56Rect.right, rectangle56Rect.bottom);
                    rectangle56Path.lineTo(rectangle56Rect.left, rectangle56Rect.bottom);
                    rectangle56Path.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color7);
                    canvas.drawPath(rectangle56Path, paint);
                }


                //// Label 4 Drawing
                {
                    RectF label4Rect = CacheForCanvas1.label4Rect;
                    // A109, above the bar at 629.23–679.79.
                    label4Rect.set(638.8f, 154.7f, 673.04f, 172.7f);
                    TextPaint label4TextPaint = CacheForCanvas1.label4TextPaint;
                    label4TextPaint.reset();
                    label4TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label4TextPaint.setColor(black);
                    label4TextPaint.setTextSize(14.67f);
                    {
                        String str = "A109";
                        StaticLayout stl = CacheForCanvas1.label4StaticLayout.get((int) label4Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label4TextPaint);
                        canvas.save();
                        canvas.clipRect(label4Rect);
                        canvas.translate(label4Rect.left, label4Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 5 Drawing
                {
                    RectF label5Rect = CacheForCanvas1.label5Rect;
                    // A108, above the bar at 599.13–619.48.
                    label5Rect.set(593.06f, 154.58f, 627.3f, 172.58f);
                    TextPaint label5TextPaint = CacheForCanvas1.label5TextPaint;
                    label5TextPaint.reset();
                    label5TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label5TextPaint.setColor(black);
                    label5TextPaint.setTextSize(14.67f);
                    {
                        String str = "A108";
                        StaticLayout stl = CacheForCanvas1.label5StaticLayout.get((int) label5Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label5TextPaint);
                        canvas.save();
                        canvas.clipRect(label5Rect);
                        canvas.translate(label5Rect.left, label5Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 6 Drawing
                {
                    RectF label6Rect = CacheForCanvas1.label6Rect;
                    // A110, above the bar at 689.48–709.82.
                    label6Rect.set(682.22f, 154.58f, 716.47f, 172.58f);
                    TextPaint label6TextPaint = CacheForCanvas1.label6TextPaint;
                    label6TextPaint.reset();
                    label6TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label6TextPaint.setColor(black);
                    label6TextPaint.setTextSize(14.67f);
                    {
                        String str = "A110";
                        StaticLayout stl = CacheForCanvas1.label6StaticLayout.get((int) label6Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label6TextPaint);
                        canvas.save();
                        canvas.clipRect(label6Rect);
                        canvas.translate(label6Rect.left, label6Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 7 Drawing
                {
                    RectF label7Rect = CacheForCanvas1.label7Rect;
                    // A111, above the slanted block at 719.49–762.84.
                    label7Rect.set(724.82f, 154.58f, 759.07f, 172.58f);
                    TextPaint label7TextPaint = CacheForCanvas1.label7TextPaint;
                    label7TextPaint.reset();
                    label7TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label7TextPaint.setColor(black);
                    label7TextPaint.setTextSize(14.67f);
                    {
                        String str = "A111";
                        StaticLayout stl = CacheForCanvas1.label7StaticLayout.get((int) label7Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label7TextPaint);
                        canvas.save();
                        canvas.clipRect(label7Rect);
                        canvas.translate(label7Rect.left, label7Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 8 Drawing
                {
                    RectF label8Rect = CacheForCanvas1.label8Rect;
                    // A112, above the wedge at 750.08–798.52.
                    label8Rect.set(770.37f, 156.43f, 804.62f, 174.43f);
                    TextPaint label8TextPaint = CacheForCanvas1.label8TextPaint;
                    label8TextPaint.reset();
                    label8TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label8TextPaint.setColor(black);
                    label8TextPaint.setTextSize(14.67f);
                    {
                        String str = "A112";
                        StaticLayout stl = CacheForCanvas1.label8StaticLayout.get((int) label8Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label8TextPaint);
                        canvas.save();
                        canvas.clipRect(label8Rect);
                        canvas.translate(label8Rect.left, label8Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 9 Drawing
                {
                    RectF label9Rect = CacheForCanvas1.label9Rect;
                    // A107, above the notched block at 508.72–589.41.
                    label9Rect.set(531.35f, 154.58f, 565.6f, 172.58f);
                    TextPaint label9TextPaint = CacheForCanvas1.label9TextPaint;
                    label9TextPaint.reset();
                    label9TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label9TextPaint.setColor(black);
                    label9TextPaint.setTextSize(14.67f);
                    {
                        String str = "A107";
                        StaticLayout stl = CacheForCanvas1.label9StaticLayout.get((int) label9Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label9TextPaint);
                        canvas.save();
                        canvas.clipRect(label9Rect);
                        canvas.translate(label9Rect.left, label9Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 10 Drawing
                {
                    RectF label10Rect = CacheForCanvas1.label10Rect;
                    // A106, above the bar at 478.68–499.03.
                    label10Rect.set(472.55f, 154.58f, 506.8f, 172.58f);
                    TextPaint label10TextPaint = CacheForCanvas1.label10TextPaint;
                    label10TextPaint.reset();
                    label10TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label10TextPaint.setColor(black);
                    label10TextPaint.setTextSize(14.67f);
                    {
                        String str = "A106";
                        StaticLayout stl = CacheForCanvas1.label10StaticLayout.get((int) label10Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label10TextPaint);
                        canvas.save();
                        canvas.clipRect(label10Rect);
                        canvas.translate(label10Rect.left, label10Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 11 Drawing
                {
                    RectF label11Rect = CacheForCanvas1.label11Rect;
                    // A105, above the bar at 418.38–468.93.
                    label11Rect.set(426.51f, 154.58f, 460.75f, 172.58f);
                    TextPaint label11TextPaint = CacheForCanvas1.label11TextPaint;
                    label11TextPaint.reset();
                    label11TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label11TextPaint.setColor(black);
                    label11TextPaint.setTextSize(14.67f);
                    {
                        String str = "A105";
                        StaticLayout stl = CacheForCanvas1.label11StaticLayout.get((int) label11Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label11TextPaint);
                        canvas.save();
                        canvas.clipRect(label11Rect);
                        canvas.translate(label11Rect.left, label11Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 12 Drawing
                {
                    RectF label12Rect = CacheForCanvas1.label12Rect;
                    // A104, above the bar at 388.2–408.73.
                    label12Rect.set(381.17f, 154.58f, 415.41f, 172.58f);
                    TextPaint label12TextPaint = CacheForCanvas1.label12TextPaint;
                    label12TextPaint.reset();
                    label12TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label12TextPaint.setColor(black);
                    label12TextPaint.setTextSize(14.67f);
                    {
                        String str = "A104";
                        StaticLayout stl = CacheForCanvas1.label12StaticLayout.get((int) label12Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label12TextPaint);
                        canvas.save();
                        canvas.clipRect(label12Rect);
                        canvas.translate(label12Rect.left, label12Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 13 Drawing
                {
                    RectF label13Rect = CacheForCanvas1.label13Rect;
                    // A103, above the trapezoid at 333.11–378.61.
                    label13Rect.set(338.58f, 154.58f, 372.83f, 172.58f);
                    TextPaint label13TextPaint = CacheForCanvas1.label13TextPaint;
                    label13TextPaint.reset();
                    label13TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label13TextPaint.setColor(black);
                    label13TextPaint.setTextSize(14.67f);
                    {
                        String str = "A103";
                        StaticLayout stl = CacheForCanvas1.label13StaticLayout.get((int) label13Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label13TextPaint);
                        canvas.save();
                        canvas.clipRect(label13Rect);
                        canvas.translate(label13Rect.left, label13Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 14 Drawing
                {
                    RectF label14Rect = CacheForCanvas1.label14Rect;
                    // A102, above the wedge at 290.7–349.71.
                    label14Rect.set(287.89f, 156.28f, 322.14f, 174.28f);
                    TextPaint label14TextPaint = CacheForCanvas1.label14TextPaint;
                    label14TextPaint.reset();
                    label14TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label14TextPaint.setColor(black);
                    label14TextPaint.setTextSize(14.67f);
                    {
                        String str = "A102";
                        StaticLayout stl = CacheForCanvas1.label14StaticLayout.get((int) label14Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label14TextPaint);
                        canvas.save();
                        canvas.clipRect(label14Rect);
                        canvas.translate(label14Rect.left, label14Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }


                //// Label 15 Drawing
                {
                    RectF label15Rect = CacheForCanvas1.label15Rect;
                    // A101, above the wedge at 248.98–320.31.
                    label15Rect.set(240.87f, 167.41f, 275.12f, 185.41f);
                    TextPaint label15TextPaint = CacheForCanvas1.label15TextPaint;
                    label15TextPaint.reset();
                    label15TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    label15TextPaint.setColor(black);
                    label15TextPaint.setTextSize(14.67f);
                    {
                        String str = "A101";
                        StaticLayout stl = CacheForCanvas1.label15StaticLayout.get((int) label15Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label15TextPaint);
                        canvas.save();
                        canvas.clipRect(label15Rect);
                        canvas.translate(label15Rect.left, label15Rect.top);
                        stl.draw(canvas);
                        canvas.restore();
                    }
                }
            }


            //// Path 6627
            {
                RectF pathRect = CacheForCanvas1.path6627Rect;
                // The top outer ring is drawn here, after the group containing the central
                // markings. Bounds 858.83–931.83 × 53.29–145.66; mirror of the color6 block at
                // 859.05 below.
                pathRect.set(858.83f, 53.29f, 931.83f, 145.66f);
                Path bezierPath = CacheForCanvas1.path6627Path;
                bezierPath.reset();
                bezierPath.moveTo(900.04f, 53.29f);
                bezierPath.lineTo(859.37f, 133.24f);
                bezierPath.lineTo(858.83f, 132.91f);
                bezierPath.cubicTo(865.35f, 136.83f, 871.66f, 141.08f, 877.73f, 145.66f);
                bezierPath.lineTo(931.83f, 72.86f);
                bezierPath.lineTo(930.63f, 72.02f);
                bezierPath.cubicTo(920.91f, 65.21f, 910.78f, 59, 900.29f, 53.43f);
                bezierPath.lineTo(900.04f, 53.29f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6629
            {
                RectF pathRect = CacheForCanvas1.path6629Rect;
                // The corner curve from (338.85, 102.11) to (348.93, 101.87) mirrors the rounded
                // corner of the bottom outer bar at 338.85.
                pathRect.set(338.85f, 19.51f, 372.52f, 102.11f);
                Path bezierPath = CacheForCanvas1.path6629Path;
                bezierPath.reset();
                bezierPath.moveTo(372.52f, 19.51f);
                bezierPath.lineTo(338.85f, 19.51f);
                bezierPath.lineTo(338.85f, 102.11f);
                bezierPath.cubicTo(342.24f, 101.96f, 345.6f, 101.88f, 348.93f, 101.87f);
                bezierPath.lineTo(372.52f, 101.87f);
                bezierPath.lineTo(372.52f, 19.51f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6631
            {
                RectF pathRect = CacheForCanvas1.path6631Rect;
                // 638.95–672.63, drawn from explicit points. Mirror of the bottom bar at the same
                // x.
                pathRect.set(638.95f, 19.51f, 672.63f, 101.87f);
                Path bezierPath = CacheForCanvas1.path6631Path;
                bezierPath.reset();
                bezierPath.moveTo(672.63f, 19.51f);
                bezierPath.lineTo(638.95f, 19.51f);
                bezierPath.lineTo(638.95f, 101.87f);
                bezierPath.lineTo(672.61f, 101.87f);
                bezierPath.lineTo(672.63f, 19.51f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6633
            {
                RectF pathRect = CacheForCanvas1.path6633Rect;
                // Bounds 766.04–804.81 × 19.6–105.85. Mirror of the bottom block at 765.71.
                pathRect.set(766.04f, 19.6f, 804.81f, 105.85f);
                Path bezierPath = CacheForCanvas1.path6633Path;
                bezierPath.reset();
                bezierPath.moveTo(767.56f, 19.6f);
                bezierPath.lineTo(767.56f, 102.87f);
                bezierPath.lineTo(766.04f, 102.73f);
                bezierPath.cubicTo(773.49f, 103.38f, 780.91f, 104.43f, 788.25f, 105.85f);
                bezierPath.lineTo(803.09f, 22.18f);
                bezierPath.lineTo(804.81f, 22.42f);
                bezierPath.cubicTo(793.06f, 20.76f, 781.21f, 19.83f, 769.34f, 19.62f);
                bezierPath.lineTo(767.56f, 19.6f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Rectangle 6635
            {
                RectF rectangle57Rect = CacheForCanvas1.path6635Rect;
                // One rect 162.3 wide, 467.45–629.75, covering the span where the bottom outer row
                // has four separate bars (467.47, 510.41, 553.2, 596.08). No label is drawn over
                // it.
                rectangle57Rect.set(467.45f, 19.52f, 629.75f, 101.87f);
                Path rectangle57Path = CacheForCanvas1.path6635Path;
                rectangle57Path.reset();
                rectangle57Path.moveTo(rectangle57Rect.left, rectangle57Rect.top);
                rectangle57Path.lineTo(rectangle57Rect.right, rectangle57Rect.top);
                rectangle57Path.lineTo(rectangle57Rect.right, rectangle57Rect.bottom);
                rectangle57Path.lineTo(rectangle57Rect.left, rectangle57Rect.bottom);
                rectangle57Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(rectangle57Path, paint);
            }


            //// Path 6637
            {
                RectF pathRect = CacheForCanvas1.path6637Rect;
                // Bounds 798.83–849.75 × 23.55–114.96. Mirror of the bottom block at 799.35.
                pathRect.set(798.83f, 23.55f, 849.75f, 114.96f);
                Path bezierPath = CacheForCanvas1.path6637Path;
                bezierPath.reset();
                bezierPath.moveTo(812.2f, 23.55f);
                bezierPath.lineTo(798.83f, 108.18f);
                bezierPath.lineTo(799.2f, 108.28f);
                bezierPath.cubicTo(806.59f, 110.12f, 813.89f, 112.35f, 821.05f, 114.96f);
                bezierPath.lineTo(848.58f, 31.99f);
                bezierPath.lineTo(849.75f, 32.35f);
                bezierPath.cubicTo(838.48f, 28.9f, 827.01f, 26.15f, 815.4f, 24.1f);
                bezierPath.lineTo(812.2f, 23.55f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6639
            {
                RectF pathRect = CacheForCanvas1.path6639Rect;
                // Bounds 830.16–891.84 × 34.89–129.25. Mirror of the bottom block at 830.14.
                pathRect.set(830.16f, 34.89f, 891.84f, 129.25f);
                Path bezierPath = CacheForCanvas1.path6639Path;
                bezierPath.reset();
                bezierPath.moveTo(857.32f, 34.89f);
                bezierPath.lineTo(830.16f, 118.52f);
                bezierPath.lineTo(831.6f, 119.11f);
                bezierPath.lineTo(831.82f, 119.2f);
                bezierPath.cubicTo(838.85f, 122.19f, 845.73f, 125.55f, 852.42f, 129.25f);
                bezierPath.lineTo(891.84f, 49.08f);
                bezierPath.lineTo(891.59f, 48.96f);
                bezierPath.cubicTo(881.03f, 43.81f, 870.18f, 39.31f, 859.08f, 35.49f);
                bezierPath.lineTo(857.32f, 34.89f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6641
            {
                RectF pathRect = CacheForCanvas1.path6641Rect;
                // 681.85–715.5, drawn from explicit points.
                pathRect.set(681.85f, 19.51f, 715.5f, 101.87f);
                Path bezierPath = CacheForCanvas1.path6641Path;
                bezierPath.reset();
                bezierPath.moveTo(715.49f, 19.51f);
                bezierPath.lineTo(681.85f, 19.51f);
                bezierPath.lineTo(681.85f, 101.87f);
                bezierPath.lineTo(715.5f, 101.87f);
                bezierPath.lineTo(715.49f, 19.51f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6643
            {
                RectF pathRect = CacheForCanvas1.path6643Rect;
                // Bounds 251.16–296.24 × 23.22–115.21. Mirror of the bottom block at 246.2.
                pathRect.set(251.16f, 23.22f, 296.24f, 115.21f);
                Path bezierPath = CacheForCanvas1.path6643Path;
                bezierPath.reset();
                bezierPath.moveTo(283.36f, 23.55f);
                bezierPath.lineTo(285.41f, 23.22f);
                bezierPath.cubicTo(273.85f, 25.05f, 262.41f, 27.59f, 251.16f, 30.82f);
                bezierPath.lineTo(273.96f, 115.21f);
                bezierPath.lineTo(274.35f, 115.07f);
                bezierPath.cubicTo(281.53f, 112.45f, 288.83f, 110.22f, 296.24f, 108.37f);
                bezierPath.lineTo(283.36f, 23.55f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6645
            {
                RectF pathRect = CacheForCanvas1.path6645Rect;
                // Bounds 164.98–236.72 × 53.27–146.31. Mirror of the bottom block at 163.71.
                pathRect.set(164.98f, 53.27f, 236.72f, 146.31f);
                Path bezierPath = CacheForCanvas1.path6645Path;
                bezierPath.reset();
                bezierPath.moveTo(195.5f, 53.27f);
                bezierPath.lineTo(195.38f, 53.34f);
                bezierPath.cubicTo(184.88f, 58.93f, 174.73f, 65.15f, 164.98f, 71.97f);
                bezierPath.lineTo(216.96f, 146.31f);
                bezierPath.lineTo(217.81f, 145.66f);
                bezierPath.cubicTo(223.89f, 141.08f, 230.2f, 136.83f, 236.72f, 132.91f);
                bezierPath.lineTo(195.5f, 53.27f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6647
            {
                RectF pathRect = CacheForCanvas1.path6647Rect;
                // Bounds 296–331.66 × 19.51–106.11. Mirror of the bottom block at 290.95. The
                // outline starts at (329.65, 19.51) with a short step to 331.66 before the top
                // curve.
                pathRect.set(296, 19.51f, 331.66f, 106.11f);
                Path bezierPath = CacheForCanvas1.path6647Path;
                bezierPath.reset();
                bezierPath.moveTo(329.65f, 19.51f);
                bezierPath.lineTo(331.66f, 19.51f);
                bezierPath.cubicTo(319.74f, 19.51f, 307.83f, 20.24f, 296, 21.69f);
                bezierPath.lineTo(305.73f, 106.11f);
                bezierPath.lineTo(306.83f, 105.9f);
                bezierPath.cubicTo(314.21f, 104.46f, 321.66f, 103.41f, 329.14f, 102.76f);
                bezierPath.lineTo(329.65f, 19.51f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Rectangle 6649
            {
                RectF rectangle58Rect = CacheForCanvas1.path6649Rect;
                // 424.58–458.22, from the rect.
                rectangle58Rect.set(424.58f, 19.52f, 458.22f, 101.87f);
                Path rectangle58Path = CacheForCanvas1.path6649Path;
                rectangle58Path.reset();
                rectangle58Path.moveTo(rectangle58Rect.left, rectangle58Rect.top);
                rectangle58Path.lineTo(rectangle58Rect.right, rectangle58Rect.top);
                rectangle58Path.lineTo(rectangle58Rect.right, rectangle58Rect.bottom);
                rectangle58Path.lineTo(rectangle58Rect.left, rectangle58Rect.bottom);
                rectangle58Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(rectangle58Path, paint);
            }


            //// Rectangle 6651
            {
                RectF rectangle59Rect = CacheForCanvas1.path6651Rect;
                // 381.72–415.38, from the rect.
                rectangle59Rect.set(381.72f, 19.52f, 415.38f, 101.87f);
                Path rectangle59Path = CacheForCanvas1.path6651Path;
                rectangle59Path.reset();
                rectangle59Path.moveTo(rectangle59Rect.left, rectangle59Rect.top);
                rectangle59Path.lineTo(rectangle59Rect.right, rectangle59Rect.top);
                rectangle59Path.lineTo(rectangle59Rect.right, rectangle59Rect.bottom);
                rectangle59Path.lineTo(rectangle59Rect.left, rectangle59Rect.bottom);
                rectangle59Path.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(rectangle59Path, paint);
            }


            //// Path 6653
            {
                RectF pathRect = CacheForCanvas1.path6653Rect;
                // Its curve lifts the bottom-right corner from 101.87 to 102.19, mirroring the
                // bottom bar at 724.7.
                pathRect.set(724.7f, 19.51f, 758.38f, 102.19f);
                Path bezierPath = CacheForCanvas1.path6653Path;
                bezierPath.reset();
                bezierPath.moveTo(758.36f, 19.51f);
                bezierPath.lineTo(724.7f, 19.51f);
                bezierPath.lineTo(724.7f, 101.87f);
                bezierPath.lineTo(746.58f, 101.87f);
                bezierPath.cubicTo(750.53f, 101.87f, 754.46f, 101.98f, 758.38f, 102.19f);
                bezierPath.lineTo(758.36f, 19.51f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Path 6655
            {
                RectF pathRect = CacheForCanvas1.path6655Rect;
                // Bounds 203.83–265.37 × 34.87–128.65. Mirror of the bottom block at 203.7.
                pathRect.set(203.83f, 34.87f, 265.37f, 128.65f);
                Path bezierPath = CacheForCanvas1.path6655Path;
                bezierPath.reset();
                bezierPath.moveTo(238.24f, 34.87f);
                bezierPath.lineTo(236.4f, 35.5f);
                bezierPath.cubicTo(225.28f, 39.33f, 214.41f, 43.84f, 203.83f, 48.99f);
                bezierPath.lineTo(244.17f, 128.65f);
                bezierPath.cubicTo(250.55f, 125.17f, 257.12f, 121.99f, 263.87f, 119.11f);
                bezierPath.lineTo(265.37f, 118.49f);
                bezierPath.lineTo(238.24f, 34.87f);
                bezierPath.close();
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color7);
                canvas.drawPath(bezierPath, paint);
            }


            //// Label 16 Drawing
            {
                RectF label16Rect = CacheForCanvas1.label16Rect;
                // Top outer labels sit in the 0.5–18.5 strip above the top outer row, which starts
                // at 19.51, so a taller box would run into the blocks. A212 is above the bar at
                // 638.95–672.63.
                label16Rect.set(638.46f, 0.5f, 672.7f, 18.5f);
                TextPaint label16TextPaint = CacheForCanvas1.label16TextPaint;
                label16TextPaint.reset();
                label16TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label16TextPaint.setColor(black);
                label16TextPaint.setTextSize(14.67f);
                {
                    String str = "A212";
                    StaticLayout stl = CacheForCanvas1.label16StaticLayout.get((int) label16Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label16TextPaint);
                    canvas.save();
                    canvas.clipRect(label16Rect);
                    canvas.translate(label16Rect.left, label16Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 17 Drawing
            {
                RectF label17Rect = CacheForCanvas1.label17Rect;
                // A213, above the bar at 681.85–715.5.
                label17Rect.set(681.91f, 0.5f, 716.15f, 18.5f);
                TextPaint label17TextPaint = CacheForCanvas1.label17TextPaint;
                label17TextPaint.reset();
                label17TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label17TextPaint.setColor(black);
                label17TextPaint.setTextSize(14.67f);
                {
                    String str = "A213";
                    StaticLayout stl = CacheForCanvas1.label17StaticLayout.get((int) label17Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label17TextPaint);
                    canvas.save();
                    canvas.clipRect(label17Rect);
                    canvas.translate(label17Rect.left, label17Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 18 Drawing
            {
                RectF label18Rect = CacheForCanvas1.label18Rect;
                // A214, above the bar at 724.7–758.36.
                label18Rect.set(724.26f, 0.5f, 758.5f, 18.5f);
                TextPaint label18TextPaint = CacheForCanvas1.label18TextPaint;
                label18TextPaint.reset();
                label18TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label18TextPaint.setColor(black);
                label18TextPaint.setTextSize(14.67f);
                {
                    String str = "A214";
                    StaticLayout stl = CacheForCanvas1.label18StaticLayout.get((int) label18Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label18TextPaint);
                    canvas.save();
                    canvas.clipRect(label18Rect);
                    canvas.translate(label18Rect.left, label18Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 19 Drawing
            {
                RectF label19Rect = CacheForCanvas1.label19Rect;
                // A215, above the block at 766.04–804.81.
                label19Rect.set(767.53f, 0.5f, 801.78f, 18.5f);
                TextPaint label19TextPaint = CacheForCanvas1.label19TextPaint;
                label19TextPaint.reset();
                label19TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label19TextPaint.setColor(black);
                label19TextPaint.setTextSize(14.67f);
                {
                    String str = "A215";
                    StaticLayout stl = CacheForCanvas1.label19StaticLayout.get((int) label19Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label19TextPaint);
                    canvas.save();
                    canvas.clipRect(label19Rect);
                    canvas.translate(label19Rect.left, label19Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 20 Drawing
            {
                RectF label20Rect = CacheForCanvas1.label20Rect;
                // A216, set 5.7 units lower because the block under it (798.83–849.75) curves away
                // from the top edge.
                label20Rect.set(814.41f, 6.21f, 848.65f, 24.21f);
                TextPaint label20TextPaint = CacheForCanvas1.label20TextPaint;
                label20TextPaint.reset();
                label20TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label20TextPaint.setColor(black);
                label20TextPaint.setTextSize(14.67f);
                {
                    String str = "A216";
                    StaticLayout stl = CacheForCanvas1.label20StaticLayout.get((int) label20Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label20TextPaint);
                    canvas.save();
                    canvas.clipRect(label20Rect);
                    canvas.translate(label20Rect.left, label20Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 21 Drawing
            {
                RectF label21Rect = CacheForCanvas1.label21Rect;
                // A217, above the block at 830.16–891.84.
                label21Rect.set(859.41f, 17.79f, 893.65f, 35.79f);
                TextPaint label21TextPaint = CacheForCanvas1.label21TextPaint;
                label21TextPaint.reset();
                label21TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label21TextPaint.setColor(black);
                label21TextPaint.setTextSize(14.67f);
                {
                    String str = "A217";
                    StaticLayout stl = CacheForCanvas1.label21StaticLayout.get((int) label21Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label21TextPaint);
                    canvas.save();
                    canvas.clipRect(label21Rect);
                    canvas.translate(label21Rect.left, label21Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 22 Drawing
            {
                RectF label22Rect = CacheForCanvas1.label22Rect;
                // A218, above the block at 858.83–931.83. The integer literal 938 is widened to
                // float.
                label22Rect.set(903.75f, 37.79f, 938, 55.79f);
                TextPaint label22TextPaint = CacheForCanvas1.label22TextPaint;
                label22TextPaint.reset();
                label22TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label22TextPaint.setColor(black);
                label22TextPaint.setTextSize(14.67f);
                {
                    String str = "A218";
                    StaticLayout stl = CacheForCanvas1.label22StaticLayout.get((int) label22Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label22TextPaint);
                    canvas.save();
                    canvas.clipRect(label22Rect);
                    canvas.translate(label22Rect.left, label22Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 23 Drawing
            {
                RectF label23Rect = CacheForCanvas1.label23Rect;
                // A207, above the bar at 424.58–458.22.
                label23Rect.set(425.29f, 0.5f, 459.54f, 18.5f);
                TextPaint label23TextPaint = CacheForCanvas1.label23TextPaint;
                label23TextPaint.reset();
                label23TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label23TextPaint.setColor(black);
                label23TextPaint.setTextSize(14.67f);
                {
                    String str = "A207";
                    StaticLayout stl = CacheForCanvas1.label23StaticLayout.get((int) label23Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label23TextPaint);
                    canvas.save();
                    canvas.clipRect(label23Rect);
                    canvas.translate(label23Rect.left, label23Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 24 Drawing
            {
                RectF label24Rect = CacheForCanvas1.label24Rect;
                // A206, above the bar at 381.72–415.38.
                label24Rect.set(381.3f, 0.5f, 415.55f, 18.5f);
                TextPaint label24TextPaint = CacheForCanvas1.label24TextPaint;
                label24TextPaint.reset();
                label24TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label24TextPaint.setColor(black);
                label24TextPaint.setTextSize(14.67f);
                {
                    String str = "A206";
                    StaticLayout stl = CacheForCanvas1.label24StaticLayout.get((int) label24Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label24TextPaint);
                    canvas.save();
                    canvas.clipRect(label24Rect);
                    canvas.translate(label24Rect.left, label24Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 25 Drawing
            {
                RectF label25Rect = CacheForCanvas1.label25Rect;
                // A205, above the bar at 338.85–372.52.
                label25Rect.set(338.3f, 0.5f, 372.55f, 18.5f);
                TextPaint label25TextPaint = CacheForCanvas1.label25TextPaint;
                label25TextPaint.reset();
                label25TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label25TextPaint.setColor(black);
                label25TextPaint.setTextSize(14.67f);
                {
                    String str = "A205";
                    StaticLayout stl = CacheForCanvas1.label25StaticLayout.get((int) label25Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label25TextPaint);
                    canvas.save();
                    canvas.clipRect(label25Rect);
                    canvas.translate(label25Rect.left, label25Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 26 Drawing
            {
                RectF label26Rect = CacheForCanvas1.label26Rect;
                // A204, above the block at 296–331.66.
                label26Rect.set(293.3f, 0.5f, 327.55f, 18.5f);
                TextPaint label26TextPaint = CacheForCanvas1.label26TextPaint;
                label26TextPaint.reset();
                label26TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label26TextPaint.setColor(black);
                label26TextPaint.setTextSize(14.67f);
                {
                    String str = "A204";
                    StaticLayout stl = CacheForCanvas1.label26StaticLayout.get((int) label26Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label26TextPaint);
                    canvas.save();
                    canvas.clipRect(label26Rect);
                    canvas.translate(label26Rect.left, label26Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 27 Drawing
            {
                RectF label27Rect = CacheForCanvas1.label27Rect;
                // A203, above the block at 251.16–296.24.
                label27Rect.set(248.87f, 4.51f, 283.12f, 22.51f);
                TextPaint label27TextPaint = CacheForCanvas1.label27TextPaint;
                label27TextPaint.reset();
                label27TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label27TextPaint.setColor(black);
                label27TextPaint.setTextSize(14.67f);
                {
                    String str = "A203";
                    StaticLayout stl = CacheForCanvas1.label27StaticLayout.get((int) label27Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label27TextPaint);
                    canvas.save();
                    canvas.clipRect(label27Rect);
                    canvas.translate(label27Rect.left, label27Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 28 Drawing
            {
                RectF label28Rect = CacheForCanvas1.label28Rect;
                // A202, above the block at 203.83–265.37.
                label28Rect.set(200.3f, 12.37f, 234.55f, 30.37f);
                TextPaint label28TextPaint = CacheForCanvas1.label28TextPaint;
                label28TextPaint.reset();
                label28TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label28TextPaint.setColor(black);
                label28TextPaint.setTextSize(14.67f);
                {
                    String str = "A202";
                    StaticLayout stl = CacheForCanvas1.label28StaticLayout.get((int) label28Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label28TextPaint);
                    canvas.save();
                    canvas.clipRect(label28Rect);
                    canvas.translate(label28Rect.left, label28Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 29 Drawing
            {
                RectF label29Rect = CacheForCanvas1.label29Rect;
                // A201, beside the block at 164.98–236.72.
                label29Rect.set(157.04f, 36.57f, 191.28f, 54.57f);
                TextPaint label29TextPaint = CacheForCanvas1.label29TextPaint;
                label29TextPaint.reset();
                label29TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label29TextPaint.setColor(black);
                label29TextPaint.setTextSize(14.67f);
                {
                    String str = "A201";
                    StaticLayout stl = CacheForCanvas1.label29StaticLayout.get((int) label29Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label29TextPaint);
                    canvas.save();
                    canvas.clipRect(label29Rect);
                    canvas.translate(label29Rect.left, label29Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 30 Drawing
            {
                RectF label30Rect = CacheForCanvas1.label30Rect;
                // Left outer labels are 35.05 wide, which truncates to 35 rather than the 34 of
                // the A and B labels. D215 sits beside Path 6733.
                label30Rect.set(22.62f, 188.33f, 57.67f, 206.33f);
                TextPaint label30TextPaint = CacheForCanvas1.label30TextPaint;
                label30TextPaint.reset();
                label30TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label30TextPaint.setColor(black);
                label30TextPaint.setTextSize(14.67f);
                {
                    String str = "D215";
                    StaticLayout stl = CacheForCanvas1.label30StaticLayout.get((int) label30Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label30TextPaint);
                    canvas.save();
                    canvas.clipRect(label30Rect);
                    canvas.translate(label30Rect.left, label30Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 31 Drawing
            {
                RectF label31Rect = CacheForCanvas1.label31Rect;
                // D218, beside Path 6755.
                label31Rect.set(116.36f, 64.29f, 151.41f, 82.29f);
                TextPaint label31TextPaint = CacheForCanvas1.label31TextPaint;
                label31TextPaint.reset();
                label31TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label31TextPaint.setColor(black);
                label31TextPaint.setTextSize(14.67f);
                {
                    String str = "D218";
                    StaticLayout stl = CacheForCanvas1.label31StaticLayout.get((int) label31Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label31TextPaint);
                    canvas.save();
                    canvas.clipRect(label31Rect);
                    canvas.translate(label31Rect.left, label31Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 32 Drawing
            {
                RectF label32Rect = CacheForCanvas1.label32Rect;
                // D217, beside Path 6745.
                label32Rect.set(75.68f, 103.21f, 110.73f, 121.21f);
                TextPaint label32TextPaint = CacheForCanvas1.label32TextPaint;
                label32TextPaint.reset();
                label32TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label32TextPaint.setColor(black);
                label32TextPaint.setTextSize(14.67f);
                {
                    String str = "D217";
                    StaticLayout stl = CacheForCanvas1.label32StaticLayout.get((int) label32Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label32TextPaint);
                    canvas.save();
                    canvas.clipRect(label32Rect);
                    canvas.translate(label32Rect.left, label32Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 33 Drawing
            {
                RectF label33Rect = CacheForCanvas1.label33Rect;
                // D216, beside Path 6729.
                label33Rect.set(44.58f, 143.59f, 79.64f, 161.59f);
                TextPaint label33TextPaint = CacheForCanvas1.label33TextPaint;
                label33TextPaint.reset();
                label33TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label33TextPaint.setColor(black);
                label33TextPaint.setTextSize(14.67f);
                {
                    String str = "D216";
                    StaticLayout stl = CacheForCanvas1.label33StaticLayout.get((int) label33Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label33TextPaint);
                    canvas.save();
                    canvas.clipRect(label33Rect);
                    canvas.translate(label33Rect.left, label33Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 34 Drawing
            {
                RectF label34Rect = CacheForCanvas1.label34Rect;
                // Right outer labels sit beyond x 956 to the right of their blocks, within the
                // 1092 design width. B201 is beside Path 6665.
                label34Rect.set(956.97f, 73.86f, 991.21f, 91.86f);
                TextPaint label34TextPaint = CacheForCanvas1.label34TextPaint;
                label34TextPaint.reset();
                label34TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label34TextPaint.setColor(black);
                label34TextPaint.setTextSize(14.67f);
                {
                    String str = "B201";
                    StaticLayout stl = CacheForCanvas1.label34StaticLayout.get((int) label34Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label34TextPaint);
                    canvas.save();
                    canvas.clipRect(label34Rect);
                    canvas.translate(label34Rect.left, label34Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 35 Drawing
            {
                RectF label35Rect = CacheForCanvas1.label35Rect;
                // B202, beside Path 6659.
                label35Rect.set(990.9f, 108.5f, 1025.14f, 126.5f);
                TextPaint label35TextPaint = CacheForCanvas1.label35TextPaint;
                label35TextPaint.reset();
                label35TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label35TextPaint.setColor(black);
                label35TextPaint.setTextSize(14.67f);
                {
                    String str = "B202";
                    StaticLayout stl = CacheForCanvas1.label35StaticLayout.get((int) label35Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label35TextPaint);
                    canvas.save();
                    canvas.clipRect(label35Rect);
                    canvas.translate(label35Rect.left, label35Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 36 Drawing
            {
                RectF label36Rect = CacheForCanvas1.label36Rect;
                // B203, beside Path 6657.
                label36Rect.set(1018.04f, 147.43f, 1052.29f, 165.43f);
                TextPaint label36TextPaint = CacheForCanvas1.label36TextPaint;
                label36TextPaint.reset();
                label36TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label36TextPaint.setColor(black);
                label36TextPaint.setTextSize(14.67f);
                {
                    String str = "B203";
                    StaticLayout stl = CacheForCanvas1.label36StaticLayout.get((int) label36Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label36TextPaint);
                    canvas.save();
                    canvas.clipRect(label36Rect);
                    canvas.translate(label36Rect.left, label36Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 37 Drawing
            {
                RectF label37Rect = CacheForCanvas1.label37Rect;
                // B204, beside Path 6673.
                label37Rect.set(1038.4f, 189.57f, 1072.64f, 207.57f);
                TextPaint label37TextPaint = CacheForCanvas1.label37TextPaint;
                label37TextPaint.reset();
                label37TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label37TextPaint.setColor(black);
                label37TextPaint.setTextSize(14.67f);
                {
                    String str = "B204";
                    StaticLayout stl = CacheForCanvas1.label37StaticLayout.get((int) label37Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label37TextPaint);
                    canvas.save();
                    canvas.clipRect(label37Rect);
                    canvas.translate(label37Rect.left, label37Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 38 Drawing
            {
                RectF label38Rect = CacheForCanvas1.label38Rect;
                // B205, beside Path 6669. The integer literals 236 and 254 are widened to float.
                label38Rect.set(1051.61f, 236, 1085.86f, 254);
                TextPaint label38TextPaint = CacheForCanvas1.label38TextPaint;
                label38TextPaint.reset();
                label38TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label38TextPaint.setColor(black);
                label38TextPaint.setTextSize(14.67f);
                {
                    String str = "B205";
                    StaticLayout stl = CacheForCanvas1.label38StaticLayout.get((int) label38Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label38TextPaint);
                    canvas.save();
                    canvas.clipRect(label38Rect);
                    canvas.translate(label38Rect.left, label38Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 39 Drawing
            {
                RectF label39Rect = CacheForCanvas1.label39Rect;
                // B206, beside Path 6675. Its right edge at 1091.91 is 0.09 inside the 1092 design
                // width.
                label39Rect.set(1057.66f, 283.86f, 1091.91f, 301.86f);
                TextPaint label39TextPaint = CacheForCanvas1.label39TextPaint;
                label39TextPaint.reset();
                label39TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label39TextPaint.setColor(black);
                label39TextPaint.setTextSize(14.67f);
                {
                    String str = "B206";
                    StaticLayout stl = CacheForCanvas1.label39StaticLayout.get((int) label39Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label39TextPaint);
                    canvas.save();
                    canvas.clipRect(label39Rect);
                    canvas.translate(label39Rect.left, label39Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 40 Drawing
            {
                RectF label40Rect = CacheForCanvas1.label40Rect;
                // B207, beside the bar at 320.49–355.09.
                label40Rect.set(1057.66f, 329.57f, 1091.91f, 347.57f);
                TextPaint label40TextPaint = CacheForCanvas1.label40TextPaint;
                label40TextPaint.reset();
                label40TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label40TextPaint.setColor(black);
                label40TextPaint.setTextSize(14.67f);
                {
                    String str = "B207";
                    StaticLayout stl = CacheForCanvas1.label40StaticLayout.get((int) label40Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label40TextPaint);
                    canvas.save();
                    canvas.clipRect(label40Rect);
                    canvas.translate(label40Rect.left, label40Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 41 Drawing
            {
                RectF label41Rect = CacheForCanvas1.label41Rect;
                // B208, beside the bar at 364.29–398.89.
                label41Rect.set(1057.66f, 372.79f, 1091.91f, 390.79f);
                TextPaint label41TextPaint = CacheForCanvas1.label41TextPaint;
                label41TextPaint.reset();
                label41TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label41TextPaint.setColor(black);
                label41TextPaint.setTextSize(14.67f);
                {
                    String str = "B208";
                    StaticLayout stl = CacheForCanvas1.label41StaticLayout.get((int) label41Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label41TextPaint);
                    canvas.save();
                    canvas.clipRect(label41Rect);
                    canvas.translate(label41Rect.left, label41Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 42 Drawing
            {
                RectF label42Rect = CacheForCanvas1.label42Rect;
                // B209, beside the bar at 408.19–442.79.
                label42Rect.set(1057.66f, 414.57f, 1091.91f, 432.57f);
                TextPaint label42TextPaint = CacheForCanvas1.label42TextPaint;
                label42TextPaint.reset();
                label42TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label42TextPaint.setColor(black);
                label42TextPaint.setTextSize(14.67f);
                {
                    String str = "B209";
                    StaticLayout stl = CacheForCanvas1.label42StaticLayout.get((int) label42Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label42TextPaint);
                    canvas.save();
                    canvas.clipRect(label42Rect);
                    canvas.translate(label42Rect.left, label42Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 43 Drawing
            {
                RectF label43Rect = CacheForCanvas1.label43Rect;
                // B210, beside the bar at 451.94–486.54.
                label43Rect.set(1057.66f, 459.93f, 1091.91f, 477.93f);
                TextPaint label43TextPaint = CacheForCanvas1.label43TextPaint;
                label43TextPaint.reset();
                label43TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label43TextPaint.setColor(black);
                label43TextPaint.setTextSize(14.67f);
                {
                    String str = "B210";
                    StaticLayout stl = CacheForCanvas1.label43StaticLayout.get((int) label43Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label43TextPaint);
                    canvas.save();
                    canvas.clipRect(label43Rect);
                    canvas.translate(label43Rect.left, label43Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 44 Drawing
            {
                RectF label44Rect = CacheForCanvas1.label44Rect;
                // B211, beside the bar at 495.77–530.47.
                label44Rect.set(1057.66f, 503.5f, 1091.91f, 521.5f);
                TextPaint label44TextPaint = CacheForCanvas1.label44TextPaint;
                label44TextPaint.reset();
                label44TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label44TextPaint.setColor(black);
                label44TextPaint.setTextSize(14.67f);
                {
                    String str = "B211";
                    StaticLayout stl = CacheForCanvas1.label44StaticLayout.get((int) label44Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label44TextPaint);
                    canvas.save();
                    canvas.clipRect(label44Rect);
                    canvas.translate(label44Rect.left, label44Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 45 Drawing
            {
                RectF label45Rect = CacheForCanvas1.label45Rect;
                // B212, beside the bar at 539.54–574.14.
                label45Rect.set(1057.66f, 547.07f, 1091.91f, 565.07f);
                TextPaint label45TextPaint = CacheForCanvas1.label45TextPaint;
                label45TextPaint.reset();
                label45TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label45TextPaint.setColor(black);
                label45TextPaint.setTextSize(14.67f);
                {
                    String str = "B212";
                    StaticLayout stl = CacheForCanvas1.label45StaticLayout.get((int) label45Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label45TextPaint);
                    canvas.save();
                    canvas.clipRect(label45Rect);
                    canvas.translate(label45Rect.left, label45Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 46 Drawing
            {
                RectF label46Rect = CacheForCanvas1.label46Rect;
                // B213, beside Path 6671.
                label46Rect.set(1057.66f, 593.5f, 1091.91f, 611.5f);
                TextPaint label46TextPaint = CacheForCanvas1.label46TextPaint;
                label46TextPaint.reset();
                label46TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label46TextPaint.setColor(black);
                label46TextPaint.setTextSize(14.67f);
                {
                    String str = "B213";
                    StaticLayout stl = CacheForCanvas1.label46StaticLayout.get((int) label46Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label46TextPaint);
                    canvas.save();
                    canvas.clipRect(label46Rect);
                    canvas.translate(label46Rect.left, label46Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 47 Drawing
            {
                RectF label47Rect = CacheForCanvas1.label47Rect;
                // B214, beside Path 6689.
                label47Rect.set(1051.61f, 641.36f, 1085.86f, 659.36f);
                TextPaint label47TextPaint = CacheForCanvas1.label47TextPaint;
                label47TextPaint.reset();
                label47TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label47TextPaint.setColor(black);
                label47TextPaint.setTextSize(14.67f);
                {
                    String str = "B214";
                    StaticLayout stl = CacheForCanvas1.label47StaticLayout.get((int) label47Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label47TextPaint);
                    canvas.save();
                    canvas.clipRect(label47Rect);
                    canvas.translate(label47Rect.left, label47Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 48 Drawing
            {
                RectF label48Rect = CacheForCanvas1.label48Rect;
                // B215, beside Path 6677.
                label48Rect.set(1035.9f, 686.36f, 1070.14f, 704.36f);
                TextPaint label48TextPaint = CacheForCanvas1.label48TextPaint;
                label48TextPaint.reset();
                label48TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label48TextPaint.setColor(black);
                label48TextPaint.setTextSize(14.67f);
                {
                    String str = "B215";
                    StaticLayout stl = CacheForCanvas1.label48StaticLayout.get((int) label48Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label48TextPaint);
                    canvas.save();
                    canvas.clipRect(label48Rect);
                    canvas.translate(label48Rect.left, label48Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 49 Drawing
            {
                RectF label49Rect = CacheForCanvas1.label49Rect;
                // B216, beside Path 6661.
                label49Rect.set(1013.75f, 727.79f, 1048, 745.79f);
                TextPaint label49TextPaint = CacheForCanvas1.label49TextPaint;
                label49TextPaint.reset();
                label49TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label49TextPaint.setColor(black);
                label49TextPaint.setTextSize(14.67f);
                {
                    String str = "B216";
                    StaticLayout stl = CacheForCanvas1.label49StaticLayout.get((int) label49Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label49TextPaint);
                    canvas.save();
                    canvas.clipRect(label49Rect);
                    canvas.translate(label49Rect.left, label49Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 50 Drawing
            {
                RectF label50Rect = CacheForCanvas1.label50Rect;
                // B217, beside Path 6663.
                label50Rect.set(986.97f, 768.5f, 1021.21f, 786.5f);
                TextPaint label50TextPaint = CacheForCanvas1.label50TextPaint;
                label50TextPaint.reset();
                label50TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label50TextPaint.setColor(black);
                label50TextPaint.setTextSize(14.67f);
                {
                    String str = "B217";
                    StaticLayout stl = CacheForCanvas1.label50StaticLayout.get((int) label50Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label50TextPaint);
                    canvas.save();
                    canvas.clipRect(label50Rect);
                    canvas.translate(label50Rect.left, label50Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 51 Drawing
            {
                RectF label51Rect = CacheForCanvas1.label51Rect;
                // B218, beside Path 6667.
                label51Rect.set(953.4f, 801.72f, 987.64f, 819.72f);
                TextPaint label51TextPaint = CacheForCanvas1.label51TextPaint;
                label51TextPaint.reset();
                label51TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label51TextPaint.setColor(black);
                label51TextPaint.setTextSize(14.67f);
                {
                    String str = "B218";
                    StaticLayout stl = CacheForCanvas1.label51StaticLayout.get((int) label51Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label51TextPaint);
                    canvas.save();
                    canvas.clipRect(label51Rect);
                    canvas.translate(label51Rect.left, label51Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 52 Drawing
            {
                RectF label52Rect = CacheForCanvas1.label52Rect;
                // C201, beside the color6 block at 859.05–930.57.
                label52Rect.set(906.61f, 833.5f, 941.66f, 851.5f);
                TextPaint label52TextPaint = CacheForCanvas1.label52TextPaint;
                label52TextPaint.reset();
                label52TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label52TextPaint.setColor(black);
                label52TextPaint.setTextSize(14.67f);
                {
                    String str = "C201";
                    StaticLayout stl = CacheForCanvas1.label52StaticLayout.get((int) label52Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label52TextPaint);
                    canvas.save();
                    canvas.clipRect(label52Rect);
                    canvas.translate(label52Rect.left, label52Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 53 Drawing
            {
                RectF label53Rect = CacheForCanvas1.label53Rect;
                // C202, below the block at 830.14–891.67.
                label53Rect.set(861.61f, 856.36f, 896.66f, 874.36f);
                TextPaint label53TextPaint = CacheForCanvas1.label53TextPaint;
                label53TextPaint.reset();
                label53TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label53TextPaint.setColor(black);
                label53TextPaint.setTextSize(14.67f);
                {
                    String str = "C202";
                    StaticLayout stl = CacheForCanvas1.label53StaticLayout.get((int) label53Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label53TextPaint);
                    canvas.save();
                    canvas.clipRect(label53Rect);
                    canvas.translate(label53Rect.left, label53Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 54 Drawing
            {
                RectF label54Rect = CacheForCanvas1.label54Rect;
                // C203, below the block at 799.35–844.44.
                label54Rect.set(813.75f, 870.29f, 848.81f, 888.29f);
                TextPaint label54TextPaint = CacheForCanvas1.label54TextPaint;
                label54TextPaint.reset();
                label54TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label54TextPaint.setColor(black);
                label54TextPaint.setTextSize(14.67f);
                {
                    String str = "C203";
                    StaticLayout stl = CacheForCanvas1.label54StaticLayout.get((int) label54Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label54TextPaint);
                    canvas.save();
                    canvas.clipRect(label54Rect);
                    canvas.translate(label54Rect.left, label54Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 55 Drawing
            {
                RectF label55Rect = CacheForCanvas1.label55Rect;
                // Bottom outer labels sit at 875.92–893.92, just under bars that end at 875.15 and
                // 0.08 inside the 894 design height. C204 is under the block at 765.71–804.78.
                label55Rect.set(768.58f, 875.92f, 803.63f, 893.92f);
                TextPaint label55TextPaint = CacheForCanvas1.label55TextPaint;
                label55TextPaint.reset();
                label55TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label55TextPaint.setColor(black);
                label55TextPaint.setTextSize(14.67f);
                {
                    String str = "C204";
                    StaticLayout stl = CacheForCanvas1.label55StaticLayout.get((int) label55Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label55TextPaint);
                    canvas.save();
                    canvas.clipRect(label55Rect);
                    canvas.translate(label55Rect.left, label55Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 56 Drawing
            {
                RectF label56Rect = CacheForCanvas1.label56Rect;
                // C205, under the bar at 724.7–758.36.
                label56Rect.set(725.24f, 875.92f, 760.29f, 893.92f);
                TextPaint label56TextPaint = CacheForCanvas1.label56TextPaint;
                label56TextPaint.reset();
                label56TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label56TextPaint.setColor(black);
                label56TextPaint.setTextSize(14.67f);
                {
                    String str = "C205";
                    StaticLayout stl = CacheForCanvas1.label56StaticLayout.get((int) label56Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label56TextPaint);
                    canvas.save();
                    canvas.clipRect(label56Rect);
                    canvas.translate(label56Rect.left, label56Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 57 Drawing
            {
                RectF label57Rect = CacheForCanvas1.label57Rect;
                // C206, under the bar at 681.85–715.5.
                label57Rect.set(681.89f, 875.92f, 716.94f, 893.92f);
                TextPaint label57TextPaint = CacheForCanvas1.label57TextPaint;
                label57TextPaint.reset();
                label57TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label57TextPaint.setColor(black);
                label57TextPaint.setTextSize(14.67f);
                {
                    String str = "C206";
                    StaticLayout stl = CacheForCanvas1.label57StaticLayout.get((int) label57Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label57TextPaint);
                    canvas.save();
                    canvas.clipRect(label57Rect);
                    canvas.translate(label57Rect.left, label57Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 58 Drawing
            {
                RectF label58Rect = CacheForCanvas1.label58Rect;
                // C207, under the bar at 638.95–672.63.
                label58Rect.set(640.06f, 875.92f, 675.12f, 893.92f);
                TextPaint label58TextPaint = CacheForCanvas1.label58TextPaint;
                label58TextPaint.reset();
                label58TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label58TextPaint.setColor(black);
                label58TextPaint.setTextSize(14.67f);
                {
                    String str = "C207";
                    StaticLayout stl = CacheForCanvas1.label58StaticLayout.get((int) label58Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label58TextPaint);
                    canvas.save();
                    canvas.clipRect(label58Rect);
                    canvas.translate(label58Rect.left, label58Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 59 Drawing
            {
                RectF label59Rect = CacheForCanvas1.label59Rect;
                // C208, under the bar at 596.08–629.75.
                label59Rect.set(596.72f, 875.92f, 631.77f, 893.92f);
                TextPaint label59TextPaint = CacheForCanvas1.label59TextPaint;
                label59TextPaint.reset();
                label59TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label59TextPaint.setColor(black);
                label59TextPaint.setTextSize(14.67f);
                {
                    String str = "C208";
                    StaticLayout stl = CacheForCanvas1.label59StaticLayout.get((int) label59Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label59TextPaint);
                    canvas.save();
                    canvas.clipRect(label59Rect);
                    canvas.translate(label59Rect.left, label59Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 60 Drawing
            {
                RectF label60Rect = CacheForCanvas1.label60Rect;
                // C209, under the bar at 553.2–586.8.
                label60Rect.set(554.89f, 875.92f, 589.94f, 893.92f);
                TextPaint label60TextPaint = CacheForCanvas1.label60TextPaint;
                label60TextPaint.reset();
                label60TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label60TextPaint.setColor(black);
                label60TextPaint.setTextSize(14.67f);
                {
                    String str = "C209";
                    StaticLayout stl = CacheForCanvas1.label60StaticLayout.get((int) label60Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label60TextPaint);
                    canvas.save();
                    canvas.clipRect(label60Rect);
                    canvas.translate(label60Rect.left, label60Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 61 Drawing
            {
                RectF label61Rect = CacheForCanvas1.label61Rect;
                // C210, under the bar at 510.41–544.09.
                label61Rect.set(510.54f, 875.92f, 545.59f, 893.92f);
                TextPaint label61TextPaint = CacheForCanvas1.label61TextPaint;
                label61TextPaint.reset();
                label61TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label61TextPaint.setColor(black);
                label61TextPaint.setTextSize(14.67f);
                {
                    String str = "C210";
                    StaticLayout stl = CacheForCanvas1.label61StaticLayout.get((int) label61Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label61TextPaint);
                    canvas.save();
                    canvas.clipRect(label61Rect);
                    canvas.translate(label61Rect.left, label61Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 62 Drawing
            {
                RectF label62Rect = CacheForCanvas1.label62Rect;
                // C211, under the bar at 467.47–501.15.
                label62Rect.set(468.2f, 875.92f, 503.25f, 893.92f);
                TextPaint label62TextPaint = CacheForCanvas1.label62TextPaint;
                label62TextPaint.reset();
                label62TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label62TextPaint.setColor(black);
                label62TextPaint.setTextSize(14.67f);
                {
                    String str = "C211";
                    StaticLayout stl = CacheForCanvas1.label62StaticLayout.get((int) label62Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label62TextPaint);
                    canvas.save();
                    canvas.clipRect(label62Rect);
                    canvas.translate(label62Rect.left, label62Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 63 Drawing
            {
                RectF label63Rect = CacheForCanvas1.label63Rect;
                // C212, under the bar at 424.58–458.22.
                label63Rect.set(424.86f, 875.92f, 459.91f, 893.92f);
                TextPaint label63TextPaint = CacheForCanvas1.label63TextPaint;
                label63TextPaint.reset();
                label63TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label63TextPaint.setColor(black);
                label63TextPaint.setTextSize(14.67f);
                {
                    String str = "C212";
                    StaticLayout stl = CacheForCanvas1.label63StaticLayout.get((int) label63Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label63TextPaint);
                    canvas.save();
                    canvas.clipRect(label63Rect);
                    canvas.translate(label63Rect.left, label63Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 64 Drawing
            {
                RectF label64Rect = CacheForCanvas1.label64Rect;
                // C213, under the bar at 381.72–415.38.
                label64Rect.set(381.51f, 875.92f, 416.57f, 893.92f);
                TextPaint label64TextPaint = CacheForCanvas1.label64TextPaint;
                label64TextPaint.reset();
                label64TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label64TextPaint.setColor(black);
                label64TextPaint.setTextSize(14.67f);
                {
                    String str = "C213";
                    StaticLayout stl = CacheForCanvas1.label64StaticLayout.get((int) label64Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label64TextPaint);
                    canvas.save();
                    canvas.clipRect(label64Rect);
                    canvas.translate(label64Rect.left, label64Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 65 Drawing
            {
                RectF label65Rect = CacheForCanvas1.label65Rect;
                // C214, under the bar at 338.85–372.52.
                label65Rect.set(338.17f, 875.92f, 373.22f, 893.92f);
                TextPaint label65TextPaint = CacheForCanvas1.label65TextPaint;
                label65TextPaint.reset();
                label65TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label65TextPaint.setColor(black);
                label65TextPaint.setTextSize(14.67f);
                {
                    String str = "C214";
                    StaticLayout stl = CacheForCanvas1.label65StaticLayout.get((int) label65Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label65TextPaint);
                    canvas.save();
                    canvas.clipRect(label65Rect);
                    canvas.translate(label65Rect.left, label65Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 66 Drawing
            {
                RectF label66Rect = CacheForCanvas1.label66Rect;
                // C215, under the block at 290.95–329.66.
                label66Rect.set(293.31f, 875.92f, 328.36f, 893.92f);
                TextPaint label66TextPaint = CacheForCanvas1.label66TextPaint;
                label66TextPaint.reset();
                label66TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label66TextPaint.setColor(black);
                label66TextPaint.setTextSize(14.67f);
                {
                    String str = "C215";
                    StaticLayout stl = CacheForCanvas1.label66StaticLayout.get((int) label66Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label66TextPaint);
                    canvas.save();
                    canvas.clipRect(label66Rect);
                    canvas.translate(label66Rect.left, label66Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 67 Drawing
            {
                RectF label67Rect = CacheForCanvas1.label67Rect;
                // C216, under the block at 246.2–296.75.
                label67Rect.set(247.68f, 870.29f, 282.73f, 888.29f);
                TextPaint label67TextPaint = CacheForCanvas1.label67TextPaint;
                label67TextPaint.reset();
                label67TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label67TextPaint.setColor(black);
                label67TextPaint.setTextSize(14.67f);
                {
                    String str = "C216";
                    StaticLayout stl = CacheForCanvas1.label67StaticLayout.get((int) label67Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label67TextPaint);
                    canvas.save();
                    canvas.clipRect(label67Rect);
                    canvas.translate(label67Rect.left, label67Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 68 Drawing
            {
                RectF label68Rect = CacheForCanvas1.label68Rect;
                // C217, under the block at 203.7–265.42.
                label68Rect.set(201.91f, 858.46f, 236.96f, 876.46f);
                TextPaint label68TextPaint = CacheForCanvas1.label68TextPaint;
                label68TextPaint.reset();
                label68TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label68TextPaint.setColor(black);
                label68TextPaint.setTextSize(14.67f);
                {
                    String str = "C217";
                    StaticLayout stl = CacheForCanvas1.label68StaticLayout.get((int) label68Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label68TextPaint);
                    canvas.save();
                    canvas.clipRect(label68Rect);
                    canvas.translate(label68Rect.left, label68Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 69 Drawing
            {
                RectF label69Rect = CacheForCanvas1.label69Rect;
                // C218, under the block at 163.71–236.33.
                label69Rect.set(158.75f, 837.99f, 193.81f, 855.99f);
                TextPaint label69TextPaint = CacheForCanvas1.label69TextPaint;
                label69TextPaint.reset();
                label69TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label69TextPaint.setColor(black);
                label69TextPaint.setTextSize(14.67f);
                {
                    String str = "C218";
                    StaticLayout stl = CacheForCanvas1.label69StaticLayout.get((int) label69Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label69TextPaint);
                    canvas.save();
                    canvas.clipRect(label69Rect);
                    canvas.translate(label69Rect.left, label69Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 70 Drawing
            {
                RectF label70Rect = CacheForCanvas1.label70Rect;
                // D201, beside Path 6739.
                label70Rect.set(107.73f, 806.29f, 142.79f, 824.29f);
                TextPaint label70TextPaint = CacheForCanvas1.label70TextPaint;
                label70TextPaint.reset();
                label70TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label70TextPaint.setColor(black);
                label70TextPaint.setTextSize(14.67f);
                {
                    String str = "D201";
                    StaticLayout stl = CacheForCanvas1.label70StaticLayout.get((int) label70Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label70TextPaint);
                    canvas.save();
                    canvas.clipRect(label70Rect);
                    canvas.translate(label70Rect.left, label70Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 71 Drawing
            {
                RectF label71Rect = CacheForCanvas1.label71Rect;
                // D202, beside Path 6751.
                label71Rect.set(72.62f, 768.82f, 107.67f, 786.82f);
                TextPaint label71TextPaint = CacheForCanvas1.label71TextPaint;
                label71TextPaint.reset();
                label71TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label71TextPaint.setColor(black);
                label71TextPaint.setTextSize(14.67f);
                {
                    String str = "D202";
                    StaticLayout stl = CacheForCanvas1.label71StaticLayout.get((int) label71Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label71TextPaint);
                    canvas.save();
                    canvas.clipRect(label71Rect);
                    canvas.translate(label71Rect.left, label71Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 72 Drawing
            {
                RectF label72Rect = CacheForCanvas1.label72Rect;
                // D203, beside Path 6749.
                label72Rect.set(45.18f, 730.65f, 80.23f, 748.65f);
                TextPaint label72TextPaint = CacheForCanvas1.label72TextPaint;
                label72TextPaint.reset();
                label72TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label72TextPaint.setColor(black);
                label72TextPaint.setTextSize(14.67f);
                {
                    String str = "D203";
                    StaticLayout stl = CacheForCanvas1.label72StaticLayout.get((int) label72Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label72TextPaint);
                    canvas.save();
                    canvas.clipRect(label72Rect);
                    canvas.translate(label72Rect.left, label72Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 73 Drawing
            {
                RectF label73Rect = CacheForCanvas1.label73Rect;
                // D204, beside Path 6753.
                label73Rect.set(24.69f, 686.23f, 59.74f, 704.23f);
                TextPaint label73TextPaint = CacheForCanvas1.label73TextPaint;
                label73TextPaint.reset();
                label73TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label73TextPaint.setColor(black);
                label73TextPaint.setTextSize(14.67f);
                {
                    String str = "D204";
                    StaticLayout stl = CacheForCanvas1.label73StaticLayout.get((int) label73Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label73TextPaint);
                    canvas.save();
                    canvas.clipRect(label73Rect);
                    canvas.translate(label73Rect.left, label73Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 74 Drawing
            {
                RectF label74Rect = CacheForCanvas1.label74Rect;
                // D206, beside Path 6741. It appears in the code before D205 but sits higher, so
                // the variable numbers do not follow the visual order.
                label74Rect.set(4.15f, 594.36f, 39.21f, 612.36f);
                TextPaint label74TextPaint = CacheForCanvas1.label74TextPaint;
                label74TextPaint.reset();
                label74TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label74TextPaint.setColor(black);
                label74TextPaint.setTextSize(14.67f);
                {
                    String str = "D206";
                    StaticLayout stl = CacheForCanvas1.label74StaticLayout.get((int) label74Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label74TextPaint);
                    canvas.save();
                    canvas.clipRect(label74Rect);
                    canvas.translate(label74Rect.left, label74Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 75 Drawing
            {
                RectF label75Rect = CacheForCanvas1.label75Rect;
                // D205, beside Path 6757.
                label75Rect.set(9.52f, 644.22f, 44.57f, 662.22f);
                TextPaint label75TextPaint = CacheForCanvas1.label75TextPaint;
                label75TextPaint.reset();
                label75TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label75TextPaint.setColor(black);
                label75TextPaint.setTextSize(14.67f);
                {
                    String str = "D205";
                    StaticLayout stl = CacheForCanvas1.label75StaticLayout.get((int) label75Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label75TextPaint);
                    canvas.save();
                    canvas.clipRect(label75Rect);
                    canvas.translate(label75Rect.left, label75Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 76 Drawing
            {
                RectF label76Rect = CacheForCanvas1.label76Rect;
                // D207, beside the bar at 539.54–574.14.
                label76Rect.set(2.73f, 545.67f, 37.78f, 563.67f);
                TextPaint label76TextPaint = CacheForCanvas1.label76TextPaint;
                label76TextPaint.reset();
                label76TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label76TextPaint.setColor(black);
                label76TextPaint.setTextSize(14.67f);
                {
                    String str = "D207";
                    StaticLayout stl = CacheForCanvas1.label76StaticLayout.get((int) label76Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label76TextPaint);
                    canvas.save();
                    canvas.clipRect(label76Rect);
                    canvas.translate(label76Rect.left, label76Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 77 Drawing
            {
                RectF label77Rect = CacheForCanvas1.label77Rect;
                // D208 starts 0.13 units left of the design origin. Nothing clips to the resized
                // frame, so that sliver can draw just outside it. Beside the bar at 495.77–530.47.
                label77Rect.set(-0.13f, 502.97f, 34.92f, 520.97f);
                TextPaint label77TextPaint = CacheForCanvas1.label77TextPaint;
                label77TextPaint.reset();
                label77TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label77TextPaint.setColor(black);
                label77TextPaint.setTextSize(14.67f);
                {
                    String str = "D208";
                    StaticLayout stl = CacheForCanvas1.label77StaticLayout.get((int) label77Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label77TextPaint);
                    canvas.save();
                    canvas.clipRect(label77Rect);
                    canvas.translate(label77Rect.left, label77Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 78 Drawing
            {
                RectF label78Rect = CacheForCanvas1.label78Rect;
                // D209, beside the bar at 451.94–486.54.
                label78Rect.set(0.58f, 458.28f, 35.64f, 476.28f);
                TextPaint label78TextPaint = CacheForCanvas1.label78TextPaint;
                label78TextPaint.reset();
                label78TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label78TextPaint.setColor(black);
                label78TextPaint.setTextSize(14.67f);
                {
                    String str = "D209";
                    StaticLayout stl = CacheForCanvas1.label78StaticLayout.get((int) label78Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label78TextPaint);
                    canvas.save();
                    canvas.clipRect(label78Rect);
                    canvas.translate(label78Rect.left, label78Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 79 Drawing
            {
                RectF label79Rect = CacheForCanvas1.label79Rect;
                // D210, beside the bar at 408.19–442.79.
                label79Rect.set(2.73f, 417.59f, 37.78f, 435.59f);
                TextPaint label79TextPaint = CacheForCanvas1.label79TextPaint;
                label79TextPaint.reset();
                label79TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label79TextPaint.setColor(black);
                label79TextPaint.setTextSize(14.67f);
                {
                    String str = "D210";
                    StaticLayout stl = CacheForCanvas1.label79StaticLayout.get((int) label79Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label79TextPaint);
                    canvas.save();
                    canvas.clipRect(label79Rect);
                    canvas.translate(label79Rect.left, label79Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 80 Drawing
            {
                RectF label80Rect = CacheForCanvas1.label80Rect;
                // D211, beside the bar at 364.29–398.89.
                label80Rect.set(2.01f, 371.88f, 37.06f, 389.88f);
                TextPaint label80TextPaint = CacheForCanvas1.label80TextPaint;
                label80TextPaint.reset();
                label80TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label80TextPaint.setColor(black);
                label80TextPaint.setTextSize(14.67f);
                {
                    String str = "D211";
                    StaticLayout stl = CacheForCanvas1.label80StaticLayout.get((int) label80Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label80TextPaint);
                    canvas.save();
                    canvas.clipRect(label80Rect);
                    canvas.translate(label80Rect.left, label80Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 81 Drawing
            {
                RectF label81Rect = CacheForCanvas1.label81Rect;
                // D212, beside the bar at 320.49–355.09.
                label81Rect.set(2.73f, 328.2f, 37.78f, 346.2f);
                TextPaint label81TextPaint = CacheForCanvas1.label81TextPaint;
                label81TextPaint.reset();
                label81TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label81TextPaint.setColor(black);
                label81TextPaint.setTextSize(14.67f);
                {
                    String str = "D212";
                    StaticLayout stl = CacheForCanvas1.label81StaticLayout.get((int) label81Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label81TextPaint);
                    canvas.save();
                    canvas.clipRect(label81Rect);
                    canvas.translate(label81Rect.left, label81Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 82 Drawing
            {
                RectF label82Rect = CacheForCanvas1.label82Rect;
                // D213, beside Path 6743.
                label82Rect.set(4.87f, 282.49f, 39.92f, 300.49f);
                TextPaint label82TextPaint = CacheForCanvas1.label82TextPaint;
                label82TextPaint.reset();
                label82TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label82TextPaint.setColor(black);
                label82TextPaint.setTextSize(14.67f);
                {
                    String str = "D213";
                    StaticLayout stl = CacheForCanvas1.label82StaticLayout.get((int) label82Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label82TextPaint);
                    canvas.save();
                    canvas.clipRect(label82Rect);
                    canvas.translate(label82Rect.left, label82Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 83 Drawing
            {
                RectF label83Rect = CacheForCanvas1.label83Rect;
                // D214, beside Path 6737.
                label83Rect.set(7.98f, 233.8f, 43.04f, 251.8f);
                TextPaint label83TextPaint = CacheForCanvas1.label83TextPaint;
                label83TextPaint.reset();
                label83TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label83TextPaint.setColor(black);
                label83TextPaint.setTextSize(14.67f);
                {
                    String str = "D214";
                    StaticLayout stl = CacheForCanvas1.label83StaticLayout.get((int) label83Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label83TextPaint);
                    canvas.save();
                    canvas.clipRect(label83Rect);
                    canvas.translate(label83Rect.left, label83Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 84 Drawing
            {
                RectF label84Rect = CacheForCanvas1.label84Rect;
                // D110, beside Path 6569 in the left inner group.
                label84Rect.set(166.62f, 245.9f, 201.67f, 263.9f);
                TextPaint label84TextPaint = CacheForCanvas1.label84TextPaint;
                label84TextPaint.reset();
                label84TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label84TextPaint.setColor(black);
                label84TextPaint.setTextSize(14.67f);
                {
                    String str = "D110";
                    StaticLayout stl = CacheForCanvas1.label84StaticLayout.get((int) label84Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label84TextPaint);
                    canvas.save();
                    canvas.clipRect(label84Rect);
                    canvas.translate(label84Rect.left, label84Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 85 Drawing
            {
                RectF label85Rect = CacheForCanvas1.label85Rect;
                // D111, beside Path 6571.
                label85Rect.set(191.61f, 202.53f, 226.66f, 220.53f);
                TextPaint label85TextPaint = CacheForCanvas1.label85TextPaint;
                label85TextPaint.reset();
                label85TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label85TextPaint.setColor(black);
                label85TextPaint.setTextSize(14.67f);
                {
                    String str = "D111";
                    StaticLayout stl = CacheForCanvas1.label85StaticLayout.get((int) label85Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label85TextPaint);
                    canvas.save();
                    canvas.clipRect(label85Rect);
                    canvas.translate(label85Rect.left, label85Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 86 Drawing
            {
                RectF label86Rect = CacheForCanvas1.label86Rect;
                // D109, beside Path 6565.
                label86Rect.set(156.82f, 294.52f, 191.87f, 312.52f);
                TextPaint label86TextPaint = CacheForCanvas1.label86TextPaint;
                label86TextPaint.reset();
                label86TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label86TextPaint.setColor(black);
                label86TextPaint.setTextSize(14.67f);
                {
                    String str = "D109";
                    StaticLayout stl = CacheForCanvas1.label86StaticLayout.get((int) label86Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label86TextPaint);
                    canvas.save();
                    canvas.clipRect(label86Rect);
                    canvas.translate(label86Rect.left, label86Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 87 Drawing
            {
                RectF label87Rect = CacheForCanvas1.label87Rect;
                // D108, beside the bar at 332.76–370.86.
                label87Rect.set(155.98f, 342.92f, 191.04f, 360.92f);
                TextPaint label87TextPaint = CacheForCanvas1.label87TextPaint;
                label87TextPaint.reset();
                label87TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label87TextPaint.setColor(black);
                label87TextPaint.setTextSize(14.67f);
                {
                    String str = "D108";
                    StaticLayout stl = CacheForCanvas1.label87StaticLayout.get((int) label87Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label87TextPaint);
                    canvas.save();
                    canvas.clipRect(label87Rect);
                    canvas.translate(label87Rect.left, label87Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 88 Drawing
            {
                RectF label88Rect = CacheForCanvas1.label88Rect;
                // D107, beside the bar at 380.56–418.66.
                label88Rect.set(155.48f, 390.66f, 190.53f, 408.66f);
                TextPaint label88TextPaint = CacheForCanvas1.label88TextPaint;
                label88TextPaint.reset();
                label88TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label88TextPaint.setColor(black);
                label88TextPaint.setTextSize(14.67f);
                {
                    String str = "D107";
                    StaticLayout stl = CacheForCanvas1.label88StaticLayout.get((int) label88Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label88TextPaint);
                    canvas.save();
                    canvas.clipRect(label88Rect);
                    canvas.translate(label88Rect.left, label88Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 89 Drawing
            {
                RectF label89Rect = CacheForCanvas1.label89Rect;
                // D106, beside the middle bar at 428.31–466.41.
                label89Rect.set(156.28f, 437.54f, 191.33f, 455.54f);
                TextPaint label89TextPaint = CacheForCanvas1.label89TextPaint;
                label89TextPaint.reset();
                label89TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label89TextPaint.setColor(black);
                label89TextPaint.setTextSize(14.67f);
                {
                    String str = "D106";
                    StaticLayout stl = CacheForCanvas1.label89StaticLayout.get((int) label89Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label89TextPaint);
                    canvas.save();
                    canvas.clipRect(label89Rect);
                    canvas.translate(label89Rect.left, label89Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 90 Drawing
            {
                RectF label90Rect = CacheForCanvas1.label90Rect;
                // D105, beside the bar at 476.11–514.21.
                label90Rect.set(154.97f, 485.81f, 190.03f, 503.81f);
                TextPaint label90TextPaint = CacheForCanvas1.label90TextPaint;
                label90TextPaint.reset();
                label90TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label90TextPaint.setColor(black);
                label90TextPaint.setTextSize(14.67f);
                {
                    String str = "D105";
                    StaticLayout stl = CacheForCanvas1.label90StaticLayout.get((int) label90Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label90TextPaint);
                    canvas.save();
                    canvas.clipRect(label90Rect);
                    canvas.translate(label90Rect.left, label90Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 91 Drawing
            {
                RectF label91Rect = CacheForCanvas1.label91Rect;
                // D104, beside the bar at 523.81–561.91.
                label91Rect.set(155.69f, 532.9f, 190.74f, 550.9f);
                TextPaint label91TextPaint = CacheForCanvas1.label91TextPaint;
                label91TextPaint.reset();
                label91TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label91TextPaint.setColor(black);
                label91TextPaint.setTextSize(14.67f);
                {
                    String str = "D104";
                    StaticLayout stl = CacheForCanvas1.label91StaticLayout.get((int) label91Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label91TextPaint);
                    canvas.save();
                    canvas.clipRect(label91Rect);
                    canvas.translate(label91Rect.left, label91Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 92 Drawing
            {
                RectF label92Rect = CacheForCanvas1.label92Rect;
                // D103, beside Path 6575.
                label92Rect.set(156.91f, 580.73f, 191.96f, 598.73f);
                TextPaint label92TextPaint = CacheForCanvas1.label92TextPaint;
                label92TextPaint.reset();
                label92TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label92TextPaint.setColor(black);
                label92TextPaint.setTextSize(14.67f);
                {
                    String str = "D103";
                    StaticLayout stl = CacheForCanvas1.label92StaticLayout.get((int) label92Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label92TextPaint);
                    canvas.save();
                    canvas.clipRect(label92Rect);
                    canvas.translate(label92Rect.left, label92Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 93 Drawing
            {
                RectF label93Rect = CacheForCanvas1.label93Rect;
                // D102, beside Path 6581.
                label93Rect.set(166.49f, 630.47f, 201.54f, 648.47f);
                TextPaint label93TextPaint = CacheForCanvas1.label93TextPaint;
                label93TextPaint.reset();
                label93TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label93TextPaint.setColor(black);
                label93TextPaint.setTextSize(14.67f);
                {
                    String str = "D102";
                    StaticLayout stl = CacheForCanvas1.label93StaticLayout.get((int) label93Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label93TextPaint);
                    canvas.save();
                    canvas.clipRect(label93Rect);
                    canvas.translate(label93Rect.left, label93Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 94 Drawing
            {
                RectF label94Rect = CacheForCanvas1.label94Rect;
                // D101, beside Path 6573.
                label94Rect.set(189.89f, 670.89f, 224.94f, 688.89f);
                TextPaint label94TextPaint = CacheForCanvas1.label94TextPaint;
                label94TextPaint.reset();
                label94TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label94TextPaint.setColor(black);
                label94TextPaint.setTextSize(14.67f);
                {
                    String str = "D101";
                    StaticLayout stl = CacheForCanvas1.label94StaticLayout.get((int) label94Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label94TextPaint);
                    canvas.save();
                    canvas.clipRect(label94Rect);
                    canvas.translate(label94Rect.left, label94Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 95 Drawing
            {
                RectF label95Rect = CacheForCanvas1.label95Rect;
                // C114, beside the bottom inner wedge at 249.04–320.07.
                label95Rect.set(235.98f, 704.46f, 271.04f, 722.46f);
                TextPaint label95TextPaint = CacheForCanvas1.label95TextPaint;
                label95TextPaint.reset();
                label95TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label95TextPaint.setColor(black);
                label95TextPaint.setTextSize(14.67f);
                {
                    String str = "C114";
                    StaticLayout stl = CacheForCanvas1.label95StaticLayout.get((int) label95Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label95TextPaint);
                    canvas.save();
                    canvas.clipRect(label95Rect);
                    canvas.translate(label95Rect.left, label95Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 96 Drawing
            {
                RectF label96Rect = CacheForCanvas1.label96Rect;
                // C113, under the wedge at 289.54–349.64.
                label96Rect.set(284.9f, 719.23f, 319.95f, 737.23f);
                TextPaint label96TextPaint = CacheForCanvas1.label96TextPaint;
                label96TextPaint.reset();
                label96TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label96TextPaint.setColor(black);
                label96TextPaint.setTextSize(14.67f);
                {
                    String str = "C113";
                    StaticLayout stl = CacheForCanvas1.label96StaticLayout.get((int) label96Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label96TextPaint);
                    canvas.save();
                    canvas.clipRect(label96Rect);
                    canvas.translate(label96Rect.left, label96Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 97 Drawing
            {
                RectF label97Rect = CacheForCanvas1.label97Rect;
                // Bottom inner labels start at 721.23, within half a unit of the blocks' bottom
                // edge at about 721.66. Because labels are drawn after the shapes, the text stays
                // on top. C112 is under the trapezoid at 333.11–366.89.
                label97Rect.set(330.9f, 721.23f, 365.95f, 739.23f);
                TextPaint label97TextPaint = CacheForCanvas1.label97TextPaint;
                label97TextPaint.reset();
                label97TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label97TextPaint.setColor(black);
                label97TextPaint.setTextSize(14.67f);
                {
                    String str = "C112";
                    StaticLayout stl = CacheForCanvas1.label97StaticLayout.get((int) label97Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label97TextPaint);
                    canvas.save();
                    canvas.clipRect(label97Rect);
                    canvas.translate(label97Rect.left, label97Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 98 Drawing
            {
                RectF label98Rect = CacheForCanvas1.label98Rect;
                // C111, under the bar at 378.55–408.85.
                label98Rect.set(375.06f, 721.23f, 410.11f, 739.23f);
                TextPaint label98TextPaint = CacheForCanvas1.label98TextPaint;
                label98TextPaint.reset();
                label98TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label98TextPaint.setColor(black);
                label98TextPaint.setTextSize(14.67f);
                {
                    String str = "C111";
                    StaticLayout stl = CacheForCanvas1.label98StaticLayout.get((int) label98Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label98TextPaint);
                    canvas.save();
                    canvas.clipRect(label98Rect);
                    canvas.translate(label98Rect.left, label98Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 99 Drawing
            {
                RectF label99Rect = CacheForCanvas1.label99Rect;
                // C110, under the bar at 420.53–454.88.
                label99Rect.set(420.73f, 721.23f, 455.78f, 739.23f);
                TextPaint label99TextPaint = CacheForCanvas1.label99TextPaint;
                label99TextPaint.reset();
                label99TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label99TextPaint.setColor(black);
                label99TextPaint.setTextSize(14.67f);
                {
                    String str = "C110";
                    StaticLayout stl = CacheForCanvas1.label99StaticLayout.get((int) label99Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label99TextPaint);
                    canvas.save();
                    canvas.clipRect(label99Rect);
                    canvas.translate(label99Rect.left, label99Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 100 Drawing
            {
                RectF label100Rect = CacheForCanvas1.label100Rect;
                // C109, under the block at 464.59–498.94.
                label100Rect.set(464.55f, 721.23f, 499.61f, 739.23f);
                TextPaint label100TextPaint = CacheForCanvas1.label100TextPaint;
                label100TextPaint.reset();
                label100TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label100TextPaint.setColor(black);
                label100TextPaint.setTextSize(14.67f);
                {
                    String str = "C109";
                    StaticLayout stl = CacheForCanvas1.label100StaticLayout.get((int) label100Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label100TextPaint);
                    canvas.save();
                    canvas.clipRect(label100Rect);
                    canvas.translate(label100Rect.left, label100Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 101 Drawing
            {
                RectF label101Rect = CacheForCanvas1.label101Rect;
                // C108, under the bar at 508.53–542.88.
                label101Rect.set(508.58f, 721.23f, 543.63f, 739.23f);
                TextPaint label101TextPaint = CacheForCanvas1.label101TextPaint;
                label101TextPaint.reset();
                label101TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label101TextPaint.setColor(black);
                label101TextPaint.setTextSize(14.67f);
                {
                    String str = "C108";
                    StaticLayout stl = CacheForCanvas1.label101StaticLayout.get((int) label101Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label101TextPaint);
                    canvas.save();
                    canvas.clipRect(label101Rect);
                    canvas.translate(label101Rect.left, label101Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 102 Drawing
            {
                RectF label102Rect = CacheForCanvas1.label102Rect;
                // C107, under the bar at 552.55–586.95.
                label102Rect.set(552.57f, 721.23f, 587.62f, 739.23f);
                TextPaint label102TextPaint = CacheForCanvas1.label102TextPaint;
                label102TextPaint.reset();
                label102TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label102TextPaint.setColor(black);
                label102TextPaint.setTextSize(14.67f);
                {
                    String str = "C107";
                    StaticLayout stl = CacheForCanvas1.label102StaticLayout.get((int) label102Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label102TextPaint);
                    canvas.save();
                    canvas.clipRect(label102Rect);
                    canvas.translate(label102Rect.left, label102Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 103 Drawing
            {
                RectF label103Rect = CacheForCanvas1.label103Rect;
                // C106, under the bar at 596.6–630.9.
                label103Rect.set(597.02f, 721.23f, 632.07f, 739.23f);
                TextPaint label103TextPaint = CacheForCanvas1.label103TextPaint;
                label103TextPaint.reset();
                label103TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label103TextPaint.setColor(black);
                label103TextPaint.setTextSize(14.67f);
                {
                    String str = "C106";
                    StaticLayout stl = CacheForCanvas1.label103StaticLayout.get((int) label103Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label103TextPaint);
                    canvas.save();
                    canvas.clipRect(label103Rect);
                    canvas.translate(label103Rect.left, label103Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 104 Drawing
            {
                RectF label104Rect = CacheForCanvas1.label104Rect;
                // C105, under the bar at 640.63–674.98.
                label104Rect.set(640.81f, 721.23f, 675.86f, 739.23f);
                TextPaint label104TextPaint = CacheForCanvas1.label104TextPaint;
                label104TextPaint.reset();
                label104TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label104TextPaint.setColor(black);
                label104TextPaint.setTextSize(14.67f);
                {
                    String str = "C105";
                    StaticLayout stl = CacheForCanvas1.label104StaticLayout.get((int) label104Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label104TextPaint);
                    canvas.save();
                    canvas.clipRect(label104Rect);
                    canvas.translate(label104Rect.left, label104Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 105 Drawing
            {
                RectF label105Rect = CacheForCanvas1.label105Rect;
                // C104, under the bar at 684.63–718.98.
                label105Rect.set(685.01f, 721.23f, 720.06f, 739.23f);
                TextPaint label105TextPaint = CacheForCanvas1.label105TextPaint;
                label105TextPaint.reset();
                label105TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label105TextPaint.setColor(black);
                label105TextPaint.setTextSize(14.67f);
                {
                    String str = "C104";
                    StaticLayout stl = CacheForCanvas1.label105StaticLayout.get((int) label105Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label105TextPaint);
                    canvas.save();
                    canvas.clipRect(label105Rect);
                    canvas.translate(label105Rect.left, label105Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 106 Drawing
            {
                RectF label106Rect = CacheForCanvas1.label106Rect;
                // C103, under the slanted block at 728.62–762.83.
                label106Rect.set(728.62f, 721.23f, 763.67f, 739.23f);
                TextPaint label106TextPaint = CacheForCanvas1.label106TextPaint;
                label106TextPaint.reset();
                label106TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label106TextPaint.setColor(black);
                label106TextPaint.setTextSize(14.67f);
                {
                    String str = "C103";
                    StaticLayout stl = CacheForCanvas1.label106StaticLayout.get((int) label106Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label106TextPaint);
                    canvas.save();
                    canvas.clipRect(label106Rect);
                    canvas.translate(label106Rect.left, label106Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 107 Drawing
            {
                RectF label107Rect = CacheForCanvas1.label107Rect;
                // C102, under the wedge at 750.08–797.5.
                label107Rect.set(771.47f, 719.23f, 806.52f, 737.23f);
                TextPaint label107TextPaint = CacheForCanvas1.label107TextPaint;
                label107TextPaint.reset();
                label107TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label107TextPaint.setColor(black);
                label107TextPaint.setTextSize(14.67f);
                {
                    String str = "C102";
                    StaticLayout stl = CacheForCanvas1.label107StaticLayout.get((int) label107Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label107TextPaint);
                    canvas.save();
                    canvas.clipRect(label107Rect);
                    canvas.translate(label107Rect.left, label107Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 108 Drawing
            {
                RectF label108Rect = CacheForCanvas1.label108Rect;
                // C101, beside the wedge at 778.66–829.79.
                label108Rect.set(811.05f, 708.55f, 846.1f, 726.55f);
                TextPaint label108TextPaint = CacheForCanvas1.label108TextPaint;
                label108TextPaint.reset();
                label108TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label108TextPaint.setColor(black);
                label108TextPaint.setTextSize(14.67f);
                {
                    String str = "C101";
                    StaticLayout stl = CacheForCanvas1.label108StaticLayout.get((int) label108Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label108TextPaint);
                    canvas.save();
                    canvas.clipRect(label108Rect);
                    canvas.translate(label108Rect.left, label108Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 109 Drawing
            {
                RectF label109Rect = CacheForCanvas1.label109Rect;
                // B114, beside Path 6493. The integer literals 687 and 705 are widened to float.
                label109Rect.set(847.86f, 687, 882.11f, 705);
                TextPaint label109TextPaint = CacheForCanvas1.label109TextPaint;
                label109TextPaint.reset();
                label109TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label109TextPaint.setColor(black);
                label109TextPaint.setTextSize(14.67f);
                {
                    String str = "B114";
                    StaticLayout stl = CacheForCanvas1.label109StaticLayout.get((int) label109Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label109TextPaint);
                    canvas.save();
                    canvas.clipRect(label109Rect);
                    canvas.translate(label109Rect.left, label109Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 110 Drawing
            {
                RectF label110Rect = CacheForCanvas1.label110Rect;
                // B113, beside Path 6483.
                label110Rect.set(879.17f, 654.44f, 913.42f, 672.44f);
                TextPaint label110TextPaint = CacheForCanvas1.label110TextPaint;
                label110TextPaint.reset();
                label110TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label110TextPaint.setColor(black);
                label110TextPaint.setTextSize(14.67f);
                {
                    String str = "B113";
                    StaticLayout stl = CacheForCanvas1.label110StaticLayout.get((int) label110Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label110TextPaint);
                    canvas.save();
                    canvas.clipRect(label110Rect);
                    canvas.translate(label110Rect.left, label110Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 111 Drawing
            {
                RectF label111Rect = CacheForCanvas1.label111Rect;
                // B112, beside Path 6489.
                label111Rect.set(897.1f, 619.27f, 931.35f, 637.27f);
                TextPaint label111TextPaint = CacheForCanvas1.label111TextPaint;
                label111TextPaint.reset();
                label111TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label111TextPaint.setColor(black);
                label111TextPaint.setTextSize(14.67f);
                {
                    String str = "B112";
                    StaticLayout stl = CacheForCanvas1.label111StaticLayout.get((int) label111Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label111TextPaint);
                    canvas.save();
                    canvas.clipRect(label111Rect);
                    canvas.translate(label111Rect.left, label111Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 112 Drawing
            {
                RectF label112Rect = CacheForCanvas1.label112Rect;
                // Right inner labels sit at x 904.32, just past the bars' right edge at 901.78.
                // B111 is beside Path 6491.
                label112Rect.set(904.32f, 575.79f, 938.57f, 593.79f);
                TextPaint label112TextPaint = CacheForCanvas1.label112TextPaint;
                label112TextPaint.reset();
                label112TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label112TextPaint.setColor(black);
                label112TextPaint.setTextSize(14.67f);
                {
                    String str = "B111";
                    StaticLayout stl = CacheForCanvas1.label112StaticLayout.get((int) label112Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label112TextPaint);
                    canvas.save();
                    canvas.clipRect(label112Rect);
                    canvas.translate(label112Rect.left, label112Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 113 Drawing
            {
                RectF label113Rect = CacheForCanvas1.label113Rect;
                // B110, beside the bar at 530.14–559.49.
                label113Rect.set(904.32f, 536.5f, 938.57f, 554.5f);
                TextPaint label113TextPaint = CacheForCanvas1.label113TextPaint;
                label113TextPaint.reset();
                label113TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label113TextPaint.setColor(black);
                label113TextPaint.setTextSize(14.67f);
                {
                    String str = "B110";
                    StaticLayout stl = CacheForCanvas1.label113StaticLayout.get((int) label113Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label113TextPaint);
                    canvas.save();
                    canvas.clipRect(label113Rect);
                    canvas.translate(label113Rect.left, label113Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 114 Drawing
            {
                RectF label114Rect = CacheForCanvas1.label114Rect;
                // B109, beside the bar at 491.14–520.49.
                label114Rect.set(904.32f, 495.79f, 938.57f, 513.79f);
                TextPaint label114TextPaint = CacheForCanvas1.label114TextPaint;
                label114TextPaint.reset();
                label114TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label114TextPaint.setColor(black);
                label114TextPaint.setTextSize(14.67f);
                {
                    String str = "B109";
                    StaticLayout stl = CacheForCanvas1.label114StaticLayout.get((int) label114Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label114TextPaint);
                    canvas.save();
                    canvas.clipRect(label114Rect);
                    canvas.translate(label114Rect.left, label114Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 115 Drawing
            {
                RectF label115Rect = CacheForCanvas1.label115Rect;
                // B108, beside the bar at 452.19–481.54.
                label115Rect.set(904.32f, 458.65f, 938.57f, 476.65f);
                TextPaint label115TextPaint = CacheForCanvas1.label115TextPaint;
                label115TextPaint.reset();
                label115TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label115TextPaint.setColor(black);
                label115TextPaint.setTextSize(14.67f);
                {
                    String str = "B108";
                    StaticLayout stl = CacheForCanvas1.label115StaticLayout.get((int) label115Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label115TextPaint);
                    canvas.save();
                    canvas.clipRect(label115Rect);
                    canvas.translate(label115Rect.left, label115Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 116 Drawing
            {
                RectF label116Rect = CacheForCanvas1.label116Rect;
                // B107, beside the bar at 413.19–442.54.
                label116Rect.set(904.32f, 418.65f, 938.57f, 436.65f);
                TextPaint label116TextPaint = CacheForCanvas1.label116TextPaint;
                label116TextPaint.reset();
                label116TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label116TextPaint.setColor(black);
                label116TextPaint.setTextSize(14.67f);
                {
                    String str = "B107";
                    StaticLayout stl = CacheForCanvas1.label116StaticLayout.get((int) label116Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label116TextPaint);
                    canvas.save();
                    canvas.clipRect(label116Rect);
                    canvas.translate(label116Rect.left, label116Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 117 Drawing
            {
                RectF label117Rect = CacheForCanvas1.label117Rect;
                // B106, beside the bar at 374.24–403.59.
                label117Rect.set(904.32f, 378.65f, 938.57f, 396.65f);
                TextPaint label117TextPaint = CacheForCanvas1.label117TextPaint;
                label117TextPaint.reset();
                label117TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label117TextPaint.setColor(black);
                label117TextPaint.setTextSize(14.67f);
                {
                    String str = "B106";
                    StaticLayout stl = CacheForCanvas1.label117StaticLayout.get((int) label117Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label117TextPaint);
                    canvas.save();
                    canvas.clipRect(label117Rect);
                    canvas.translate(label117Rect.left, label117Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 118 Drawing
            {
                RectF label118Rect = CacheForCanvas1.label118Rect;
                // B105, beside the bar at 335.24–364.59.
                label118Rect.set(904.32f, 341.34f, 938.57f, 359.34f);
                TextPaint label118TextPaint = CacheForCanvas1.label118TextPaint;
                label118TextPaint.reset();
                label118TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label118TextPaint.setColor(black);
                label118TextPaint.setTextSize(14.67f);
                {
                    String str = "B105";
                    StaticLayout stl = CacheForCanvas1.label118StaticLayout.get((int) label118Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label118TextPaint);
                    canvas.save();
                    canvas.clipRect(label118Rect);
                    canvas.translate(label118Rect.left, label118Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 119 Drawing
            {
                RectF label119Rect = CacheForCanvas1.label119Rect;
                // B104, beside Path 6501.
                label119Rect.set(904.32f, 299.4f, 938.57f, 317.4f);
                TextPaint label119TextPaint = CacheForCanvas1.label119TextPaint;
                label119TextPaint.reset();
                label119TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label119TextPaint.setColor(black);
                label119TextPaint.setTextSize(14.67f);
                {
                    String str = "B104";
                    StaticLayout stl = CacheForCanvas1.label119StaticLayout.get((int) label119Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label119TextPaint);
                    canvas.save();
                    canvas.clipRect(label119Rect);
                    canvas.translate(label119Rect.left, label119Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 120 Drawing
            {
                RectF label120Rect = CacheForCanvas1.label120Rect;
                // B103, beside Path 6487.
                label120Rect.set(897.4f, 256.71f, 931.65f, 274.71f);
                TextPaint label120TextPaint = CacheForCanvas1.label120TextPaint;
                label120TextPaint.reset();
                label120TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label120TextPaint.setColor(black);
                label120TextPaint.setTextSize(14.67f);
                {
                    String str = "B103";
                    StaticLayout stl = CacheForCanvas1.label120StaticLayout.get((int) label120Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label120TextPaint);
                    canvas.save();
                    canvas.clipRect(label120Rect);
                    canvas.translate(label120Rect.left, label120Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }


            //// Label 121 Drawing
            {
                RectF label121Rect = CacheForCanvas1.label121Rect;
                // B102, beside Path 6495.
                label121Rect.set(879.04f, 219.36f, 913.29f, 237.36f);
                TextPaint label121TextPaint = CacheForCanvas1.label121TextPaint;
                label121TextPaint.reset();
                label121TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                label121TextPaint.setColor(black);
                label121TextPaint.setTextSize(14.67f);
                {
                    String str = "B102";
                    StaticLayout stl = CacheForCanvas1.label121StaticLayout.get((int) label121Rect.width(), Layout.Alignment.ALIGN_NORMAL, str, label121TextPaint);
                    canvas.save();
                    canvas.clipRect(label121Rect);
                    canvas.translate(label121Rect.left, label121Rect.top);
                    stl.draw(canvas);
                    canvas.restore();
                }
            }
            // Pops the save made at the top of the method, returning the caller's canvas to its
            // own matrix and clip. Every inner save has its own restore, so this one pairs with
            // the first save.
            canvas.restore();
        }
    }

    /**
     * Maps the content bounds rect into target according to behavior and writes the placed bounds
     * into result. The aspect modes always centre the result on target, and the result may spill
     * outside target. rect must not be null because rect.equals is called first. A null behavior
     * reaches the switch below only when rect differs from target and target is not null, and the
     * switch then throws NullPointerException.
     */
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // rect.equals(null) returns false, so a null target falls through to the second test.
        // Either way result becomes a copy of rect with no scaling. A target equal to rect would
        // give scale 1 in every mode anyway.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch ignores rect's shape entirely, so it is the only mode that can change the aspect
        // ratio. Example: 1092 × 894 into 546 × 600 gives exactly 546 × 600.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        float resizedWidth = 0.0f;
        float resizedHeight = 0.0f;

        // Example: rect 0,0,1092,894 and target 0,0,546,600 give widthRatio 546/1092 = 0.5 and
        // heightRatio 600/894 ≈ 0.671. Math.abs keeps the ratios positive when either rect is
        // inverted (right < left or bottom < top). A rect with zero width or height makes a ratio
        // infinite, or NaN when target is also zero there. The result then turns infinite or NaN,
        // so the aspect modes need rect to have a non-zero size.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());
        float scale = 0.0f;

        // Only the three aspect modes reach this switch, because Stretch returned above. With no
        // default branch, scale would stay 0 for any constant added later and collapse the result
        // to the centre point of target.
        switch (behavior) {
            case AspectFit:
                // The smaller ratio keeps both sides inside target. With the example numbers,
                // scale 0.5 gives 546 × 447, placed at 0, 76.5, 546, 523.5 so it fills the width
                // and leaves equal bands above and below.
                scale = Math.min(widthRatio, heightRatio);
                break;
            case AspectFill:
                // The larger ratio covers target completely and crops the other axis. With the
                // example numbers, scale ≈ 0.671 gives ≈ 732.9 × 600, placed at ≈ -93.4, 0, 639.4,
                // 600, so it overhangs left and right equally.
                scale = Math.max(widthRatio, heightRatio);
                break;
            case Center:
                // Keeps the original size. With the example numbers, 1092 × 894 centred on 273,
                // 300 gives -273, -147, 819, 747, which is larger than target on both axes.
                scale = 1f;
                break;
        }

        // Math.abs makes an inverted rect still produce positive sizes. Together with the
        // half-size offsets below, this means result always has left ≤ right and top ≤ bottom,
        // whatever the orientation of rect.
        resizedWidth = Math.abs(rect.width() * scale);
        resizedHeight = Math.abs(rect.height() * scale);

        // All four coordinates are computed from target before set runs, so result may be the same
        // object as target or rect without corrupting the input mid-call.
        result.set(target.centerX() - (resizedWidth / 2), target.centerY() - (resizedHeight / 2),
                target.centerX() + (resizedWidth / 2), target.centerY() + (resizedHeight / 2));
    }

    public void initDrawable() {
    }

    /**
     * Holds every drawing object as a static field so a draw can reset and refill them instead of
     * allocating new ones each frame. Because the fields are static, one set of objects is shared
     * by every caller. Two draws running at once on different threads would write into the same
     * Paint, Paths, Rects and layouts. Java initializes this nested class on its first use, not
     * when StadiumVector loads, so all these objects are created at that moment.
     */
    static private class CacheForCanvas1 {
        /**
         * A single Paint serves every shape. Any property set for one shape (colour, style, stroke
         * width) stays in effect for the shapes drawn after it until it is set again.
         */
        private static Paint paint = new Paint();

        /**
         * The full design area is 1092 × 894, an aspect ratio of about 1.22. With AspectFit into a
         * 546 × 600 area this gives the 0.5 scale worked out in resizingBehaviorApply.
         */
        private static RectF originalFrame = new RectF(0, 0, 1092, 894); // original rect
        private static RectF resizedFrame = new RectF();

        /**
         * Each shape owns one RectF and one Path, paired by name. Reusing a pair for a different
         * shape would overwrite the other shape's data between draws. The numeric suffixes are not
         * in ascending order here. Declaration order only decides the order in which these objects
         * are allocated during class initialization.
         */
        private static RectF path6483Rect = new RectF();
        private static Path path6483Path = new Path();
        private static RectF path6485Rect = new RectF();
        private static Path path6485Path = new Path();
        private static RectF path6487Rect = new RectF();
        private static Path path6487Path = new Path();
        private static RectF path6489Rect = new RectF();
        private static Path path6489Path = new Path();
        private static RectF path6491Rect = new RectF();
        private static Path path6491Path = new Path();
        private static RectF path6493Rect = new RectF();
        private static Path path6493Path = new Path();
        private static RectF path6495Rect = new RectF();
        private static Path path6495Path = new Path();
        private static RectF path6497Rect = new RectF();
        private static Path path6497Path = new Path();
        private static RectF path6499Rect = new RectF();
        private static Path path6499Path = new Path();
        private static RectF path6501Rect = new RectF();
        private static Path path6501Path = new Path();
        private static RectF path6503Rect = new RectF();
        private static Path path6503Path = new Path();
        private static RectF path6505Rect = new RectF();
        private static Path path6505Path = new Path();
        private static RectF path6507Rect = new RectF();
        private static Path path6507Path = new Path();
        private static RectF path6509Rect = new RectF();
        private static Path path6509Path = new Path();
        private static RectF path6657Rect = new RectF();
        private static Path path6657Path = new Path();
        private static RectF path6659Rect = new RectF();
        private static Path path6659Path = new Path();
        private static RectF path6661Rect = new RectF();
        private static Path path6661Path = new Path();
        private static RectF path6663Rect = new RectF();
        private static Path path6663Path = new Path();
        private static RectF path6665Rect = new RectF();
        private static Path path6665Path = new Path();
        private static RectF path6667Rect = new RectF();
        private static Path path6667Path = new Path();
        private static RectF path6669Rect = new RectF();
        private static Path path6669Path = new Path();
        private static RectF path6671Rect = new RectF();
        private static Path path6671Path = new Path();
        private static RectF path6673Rect = new RectF();
        private static Path path6673Path = new Path();
        private static RectF path6675Rect = new RectF();
        private static Path path6675Path = new Path();
        private static RectF path6677Rect = new RectF();
        private static Path path6677Path = new Path();
        private static RectF path6679Rect = new RectF();
        private static Path path6679Path = new Path();
        private static RectF path6681Rect = new RectF();
        private static Path path6681Path = new Path();
        private static RectF path6683Rect = new RectF();
        private static Path path6683Path = new Path();
        private static RectF path6685Rect = new RectF();
        private static Path path6685Path = new Path();
        private static RectF path6687Rect = new RectF();
        private static Path path6687Path = new Path();
        private static RectF path6689Rect = new RectF();
        private static Path path6689Path = new Path();
        private static RectF path6691Rect = new RectF();
        private static Path path6691Path = new Path();
        private static RectF path6537Rect = new RectF();
        private static Path path6537Path = new Path();
        private static RectF path6539Rect = new RectF();
        private static Path path6539Path = new Path();
        private static RectF path6541Rect = new RectF();
        private static Path path6541Path = new Path();
        private static RectF path6543Rect = new RectF();
        private static Path path6543Path = new Path();
        private static RectF path6545Rect = new RectF();
        private static Path path6545Path = new Path();
        private static RectF path6547Rect = new RectF();
        private static Path path6547Path = new Path();
        private static RectF path6549Rect = new RectF();
        private static Path path6549Path = new Path();
        private static RectF path6551Rect = new RectF();
        private static Path path6551Path = new Path();
        private static RectF path6553Rect = new RectF();
        private static Path path6553Path = new Path();
        private static RectF path6555Rect = new RectF();
        private static Path path6555Path = new Path();
        private static RectF path6557Rect = new RectF();
        private static Path path6557Path = new Path();
        private static RectF path6559Rect = new RectF();
        private static Path path6559Path = new Path();
        private static RectF path6561Rect = new RectF();
        private static Path path6561Path = new Path();
        private static RectF path6563Rect = new RectF();
        private static Path path6563Path = new Path();
        private static RectF path6709Rect = new RectF();
        private static Path path6709Path = new Path();
        private static RectF path6693Rect = new RectF();
        private static Path path6693Path = new Path();
        private static RectF path6695Rect = new RectF();
        private static Path path6695Path = new Path();
        private static RectF path6697Rect = new RectF();
        private static Path path6697Path = new Path();
        private static RectF path6699Rect = new RectF();
        private static Path path6699Path = new Path();
        private static RectF path6701Rect = new RectF();
        private static Path path6701Path = new Path();
        private static RectF path6703Rect = new RectF();
        private static Path path6703Path = new Path();
        private static RectF path6705Rect = new RectF();
        private static Path path6705Path = new Path();
        private static RectF path6707Rect = new RectF();
        private static Path path6707Path = new Path();
        private static RectF path6711Rect = new RectF();
        private static Path path6711Path = new Path();
        private static RectF path6713Rect = new RectF();
        private static Path path6713Path = new Path();
        private static RectF path6715Rect = new RectF();
        private static Path path6715Path = new Path();
        private static RectF path6717Rect = new RectF();
        private static Path path6717Path = new Path();
        private static RectF path6719Rect = new RectF();
        private static Path path6719Path = new Path();
        private static RectF path6721Rect = new RectF();
        private static Path path6721Path = new Path();
        private static RectF path6723Rect = new RectF();
        private static Path path6723Path = new Path();
        private static RectF path6725Rect = new RectF();
        private static Path path6725Path = new Path();
        private static RectF path6727Rect = new RectF();
        private static Path path6727Path = new Path();
        private static RectF path6565Rect = new RectF();
        private static Path path6565Path = new Path();
        private static RectF path6567Rect = new RectF();
        private static Path path6567Path = new Path();
        private static RectF path6569Rect = new RectF();
        private static Path path6569Path = new Path();
        private static RectF path6571Rect = new RectF();
        private static Path path6571Path = new Path();
        private static RectF path6573Rect = new RectF();
        private static Path path6573Path = new Path();
        private static RectF path6575Rect = new RectF();
        private static Path path6575Path = new Path();
        private static RectF path6577Rect = new RectF();
        private static Path path6577Path = new Path();
        private static RectF path6579Rect = new RectF();
        private static Path path6579Path = new Path();
        private static RectF path6581Rect = new RectF();
        private static Path path6581Path = new Path();
        private static RectF path6583Rect = new RectF();
        private static Path path6583Path = new Path();
        private static RectF path6585Rect = new RectF();
        private static Path path6585Path = new Path();
        private static RectF path6729Rect = new RectF();
        private static Path path6729Path = new Path();
        private static RectF path6731Rect = new RectF();
        private static Path path6731Path = new Path();
        private static RectF path6733Rect = new RectF();
        private static Path path6733Path = new Path();
        private static RectF path6735Rect = new RectF();
        private static Path path6735Path = new Path();
        private static RectF path6737Rect = new RectF();
        private static Path path6737Path = new Path();
        private static RectF path6739Rect = new RectF();
        private static Path path6739Path = new Path();
        private static RectF path6741Rect = new RectF();
        private static Path path6741Path = new Path();
        private static RectF path6743Rect = new RectF();
        private static Path path6743Path = new Path();
        private static RectF path6745Rect = new RectF();
        private static Path path6745Path = new Path();
        private static RectF path6747Rect = new RectF();
        private static Path path6747Path = new Path();
        private static RectF path6749Rect = new RectF();
        private static Path path6749Path = new Path();
        private static RectF path6751Rect = new RectF();
        private static Path path6751Path = new Path();
        private static RectF path6753Rect = new RectF();
        private static Path path6753Path = new Path();
        private static RectF path6755Rect = new RectF();
        private static Path path6755Path = new Path();
        private static RectF path6757Rect = new RectF();
        private static Path path6757Path = new Path();
        private static RectF path6759Rect = new RectF();
        private static Path path6759Path = new Path();
        private static RectF path6761Rect = new RectF();
        private static Path path6761Path = new Path();
        private static RectF path6763Rect = new RectF();
        private static Path path6763Path = new Path();
        private static RectF rect7202Rect = new RectF();
        private static Path rect7202Path = new Path();
        private static RectF path6587Rect = new RectF();
        private static Path path6587Path = new Path();
        private static RectF path6589Rect = new RectF();
        private static Path path6589Path = new Path();
        private static RectF rect6591Rect = new RectF();
        private static Path rect6591Path = new Path();
        private static RectF polygon6593Rect = new RectF();
        private static Path polygon6593Path = new Path();
        private static RectF polygon6595Rect = new RectF();
        private static Path polygon6595Path = new Path();
        private static RectF path6597Rect = new RectF();
        private static Path path6597Path = new Path();
        private static RectF rect6599Rect = new RectF();
        private static Path rect6599Path = new Path();
        private static RectF polygon6601Rect = new RectF();
        private static Path polygon6601Path = new Path();
        private static RectF polygon6603Rect = new RectF();
        private static Path polygon6603Path = new Path();
        private static RectF polygon6605Rect = new RectF();
        private static Path polygon6605Path = new Path();
        private static RectF polygon6607Rect = new RectF();
        private static Path polygon6607Path = new Path();
        private static RectF rect6609Rect = new RectF();
        private static Path rect6609Path = new Path();
        private static RectF path6611Rect = new RectF();
        private static Path path6611Path = new Path();
        private static RectF path6613Rect = new RectF();
        private static Path path6613Path = new Path();
        private static RectF path6615Rect = new RectF();
        private static Path path6615Path = new Path();
        private static RectF path6617Rect = new RectF();
        private static Path path6617Path = new Path();
        private static RectF path6619Rect = new RectF();
        private static Path path6619Path = new Path();
        private static RectF path6621Rect = new RectF();
        private static Path path6621Path = new Path();
        private static RectF path6623Rect = new RectF();
        private static Path path6623Path = new Path();
        private static RectF path6625Rect = new RectF();
        private static Path path6625Path = new Path();
        /**
         * Each label owns its own RectF, TextPaint and PaintCodeStaticLayout, so text settings
         * applied for one label never carry over to another the way they do with the shared Paint.
         */
        static private RectF labelRect = new RectF();
        static private TextPaint labelTextPaint = new TextPaint();
        static private PaintCodeStaticLayout labelStaticLayout = new PaintCodeStaticLayout();
        static private RectF label2Rect = new RectF();
        static private TextPaint label2TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label2StaticLayout = new PaintCodeStaticLayout();
        static private RectF label3Rect = new RectF();
        static private TextPaint label3TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label3StaticLayout = new PaintCodeStaticLayout();
        private static RectF path6511Rect = new RectF();
        private static Path path6511Path = new Path();
        private static RectF path6513Rect = new RectF();
        private static Path path6513Path = new Path();
        private static RectF path6515Rect = new RectF();
        private static Path path6515Path = new Path();
        private static RectF path6517Rect = new RectF();
        private static Path path6517Path = new Path();
        private static RectF path6519Rect = new RectF();
        private static Path path6519Path = new Path();
        private static RectF path6521Rect = new RectF();
        private static Path path6521Path = new Path();
        private static RectF path6523Rect = new RectF();
        private static Path path6523Path = new Path();
        private static RectF path6525Rect = new RectF();
        private static Path path6525Path = new Path();
        private static RectF path6527Rect = new RectF();
        private static Path path6527Path = new Path();
        private static RectF path6529Rect = new RectF();
        private static Path path6529Path = new Path();
        private static RectF path6531Rect = new RectF();
        private static Path path6531Path = new Path();
        private static RectF path6533Rect = new RectF();
        private static Path path6533Path = new Path();
        private static RectF path6535Rect = new RectF();
        private static Path path6535Path = new Path();
        static private RectF label4Rect = new RectF();
        static private TextPaint label4TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label4StaticLayout = new PaintCodeStaticLayout();
        static private RectF label5Rect = new RectF();
        static private TextPaint label5TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label5StaticLayout = new PaintCodeStaticLayout();
        static private RectF label6Rect = new RectF();
        static private TextPaint label6TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label6StaticLayout = new PaintCodeStaticLayout();
        static private RectF label7Rect = new RectF();
        static private TextPaint label7TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label7StaticLayout = new PaintCodeStaticLayout();
        static private RectF label8Rect = new RectF();
        static private TextPaint label8TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label8StaticLayout = new PaintCodeStaticLayout();
        static private RectF label9Rect = new RectF();
        static private TextPaint label9TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label9StaticLayout = new PaintCodeStaticLayout();
        static private RectF label10Rect = new RectF();
        static private TextPaint label10TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label10StaticLayout = new PaintCodeStaticLayout();
        static private RectF label11Rect = new RectF();
        static private TextPaint label11TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label11StaticLayout = new PaintCodeStaticLayout();
        static private RectF label12Rect = new RectF();
        static private TextPaint label12TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label12StaticLayout = new PaintCodeStaticLayout();
        static private RectF label13Rect = new RectF();
        static private TextPaint label13TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label13StaticLayout = new PaintCodeStaticLayout();
        static private RectF label14Rect = new RectF();
        static private TextPaint label14TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label14StaticLayout = new PaintCodeStaticLayout();
        static private RectF label15Rect = new RectF();
        static private TextPaint label15TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label15StaticLayout = new PaintCodeStaticLayout();
        private static RectF path6627Rect = new RectF();
        private static Path path6627Path = new Path();
        private static RectF path6629Rect = new RectF();
        private static Path path6629Path = new Path();
        private static RectF path6631Rect = new RectF();
        private static Path path6631Path = new Path();
        private static RectF path6633Rect = new RectF();
        private static Path path6633Path = new Path();
        private static RectF path6635Rect = new RectF();
        private static Path path6635Path = new Path();
        private static RectF path6637Rect = new RectF();
        private static Path path6637Path = new Path();
        private static RectF path6639Rect = new RectF();
        private static Path path6639Path = new Path();
        private static RectF path6641Rect = new RectF();
        private static Path path6641Path = new Path();
        private static RectF path6643Rect = new RectF();
        private static Path path6643Path = new Path();
        private static RectF path6645Rect = new RectF();
        private static Path path6645Path = new Path();
        private static RectF path6647Rect = new RectF();
        private static Path path6647Path = new Path();
        private static RectF path6649Rect = new RectF();
        private static Path path6649Path = new Path();
        private static RectF path6651Rect = new RectF();
        private static Path path6651Path = new Path();
        private static RectF path6653Rect = new RectF();
        private static Path path6653Path = new Path();
        private static RectF path6655Rect = new RectF();
        private static Path path6655Path = new Path();
        static private RectF label16Rect = new RectF();
        static private TextPaint label16TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label16StaticLayout = new PaintCodeStaticLayout();
        static private RectF label17Rect = new RectF();
        static private TextPaint label17TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label17StaticLayout = new PaintCodeStaticLayout();
        static private RectF label18Rect = new RectF();
        static private TextPaint label18TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label18StaticLayout = new PaintCodeStaticLayout();
        static private RectF label19Rect = new RectF();
        static private TextPaint label19TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label19StaticLayout = new PaintCodeStaticLayout();
        static private RectF label20Rect = new RectF();
        static private TextPaint label20TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label20StaticLayout = new PaintCodeStaticLayout();
        static private RectF label21Rect = new RectF();
        static private TextPaint label21TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label21StaticLayout = new PaintCodeStaticLayout();
        static private RectF label22Rect = new RectF();
        static private TextPaint label22TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label22StaticLayout = new PaintCodeStaticLayout();
        static private RectF label23Rect = new RectF();
        static private TextPaint label23TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label23StaticLayout = new PaintCodeStaticLayout();
        static private RectF label24Rect = new RectF();
        static private TextPaint label24TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label24StaticLayout = new PaintCodeStaticLayout();
        static private RectF label25Rect = new RectF();
        static private TextPaint label25TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label25StaticLayout = new PaintCodeStaticLayout();
        static private RectF label26Rect = new RectF();
        static private TextPaint label26TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label26StaticLayout = new PaintCodeStaticLayout();
        static private RectF label27Rect = new RectF();
        static private TextPaint label27TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label27StaticLayout = new PaintCodeStaticLayout();
        static private RectF label28Rect = new RectF();
        static private TextPaint label28TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label28StaticLayout = new PaintCodeStaticLayout();
        static private RectF label29Rect = new RectF();
        static private TextPaint label29TextPaint = new TextPaint();
        static private PaintCodeStaticLayout label29StaticLayout = new PaintCodeStaticLayout();

    //Canvas 1

        //Label 30 subviews

        private static RectF label30Rect = new RectF();

        /**
         * Each label gets its own paint, so size, colour or alignment set for one label never
         * carries over to another. It starts with default flags; whatever a label needs must be
         * set on it before use.
         */
        private static TextPaint label30TextPaint = new TextPaint();

        /**
         * One layout holder per label, kept next to its rect and paint, so a label's layout is
         * never shared with or overwritten by another label's.
         */
        private static PaintCodeStaticLayout label30StaticLayout = new PaintCodeStaticLayout();

        //Label 31 subviews

        private static RectF label31Rect = new RectF();

        private static TextPaint label31TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label31StaticLayout = new PaintCodeStaticLayout();

        //Label 32 subviews

        private static RectF label32Rect = new RectF();

        private static TextPaint label32TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label32StaticLayout = new PaintCodeStaticLayout();

        //Label 33 subviews

        private static RectF label33Rect = new RectF();

        private static TextPaint label33TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label33StaticLayout = new PaintCodeStaticLayout();

        //Label 34 subviews

        private static RectF label34Rect = new RectF();

        private static TextPaint label34TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label34StaticLayout = new PaintCodeStaticLayout();

        //Label 35 subviews

        private static RectF label35Rect = new RectF();

        private static TextPaint label35TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label35StaticLayout = new PaintCodeStaticLayout();

        //Label 36 subviews

        private static RectF label36Rect = new RectF();

        private static TextPaint label36TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label36StaticLayout = new PaintCodeStaticLayout();

        //Label 37 subviews

        private static RectF label37Rect = new RectF();

        private static TextPaint label37TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label37StaticLayout = new PaintCodeStaticLayout();

        //Label 38 subviews

        private static RectF label38Rect = new RectF();

        private static TextPaint label38TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label38StaticLayout = new PaintCodeStaticLayout();

        //Label 39 subviews

        private static RectF label39Rect = new RectF();

        private static TextPaint label39TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label39StaticLayout = new PaintCodeStaticLayout();

        //Label 40 subviews

        private static RectF label40Rect = new RectF();

        private static TextPaint label40TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label40StaticLayout = new PaintCodeStaticLayout();

        //Label 41 subviews

        private static RectF label41Rect = new RectF();

        private static TextPaint label41TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label41StaticLayout = new PaintCodeStaticLayout();

        //Label 42 subviews

        private static RectF label42Rect = new RectF();

        private static TextPaint label42TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label42StaticLayout = new PaintCodeStaticLayout();

        //Label 43 subviews

        private static RectF label43Rect = new RectF();

        private static TextPaint label43TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label43StaticLayout = new PaintCodeStaticLayout();

        //Label 44 subviews

        private static RectF label44Rect = new RectF();

        private static TextPaint label44TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label44StaticLayout = new PaintCodeStaticLayout();

        //Label 45 subviews

        private static RectF label45Rect = new RectF();

        private static TextPaint label45TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label45StaticLayout = new PaintCodeStaticLayout();

        //Label 46 subviews

        private static RectF label46Rect = new RectF();

        private static TextPaint label46TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label46StaticLayout = new PaintCodeStaticLayout();

        //Label 47 subviews

        private static RectF label47Rect = new RectF();

        private static TextPaint label47TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label47StaticLayout = new PaintCodeStaticLayout();

        //Label 48 subviews

        private static RectF label48Rect = new RectF();

        private static TextPaint label48TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label48StaticLayout = new PaintCodeStaticLayout();

        //Label 49 subviews

        private static RectF label49Rect = new RectF();

        private static TextPaint label49TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label49StaticLayout = new PaintCodeStaticLayout();

        //Label 50 subviews

        private static RectF label50Rect = new RectF();

        private static TextPaint label50TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label50StaticLayout = new PaintCodeStaticLayout();

        //Label 51 subviews

        private static RectF label51Rect = new RectF();

        private static TextPaint label51TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label51StaticLayout = new PaintCodeStaticLayout();

        //Label 52 subviews

        private static RectF label52Rect = new RectF();

        private static TextPaint label52TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label52StaticLayout = new PaintCodeStaticLayout();

        //Label 53 subviews

        private static RectF label53Rect = new RectF();

        private static TextPaint label53TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label53StaticLayout = new PaintCodeStaticLayout();

        //Label 54 subviews

        private static RectF label54Rect = new RectF();

        private static TextPaint label54TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label54StaticLayout = new PaintCodeStaticLayout();

        //Label 55 subviews

        private static RectF label55Rect = new RectF();

        private static TextPaint label55TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label55StaticLayout = new PaintCodeStaticLayout();

        //Label 56 subviews

        private static RectF label56Rect = new RectF();

        private static TextPaint label56TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label56StaticLayout = new PaintCodeStaticLayout();

        //Label 57 subviews

        private static RectF label57Rect = new RectF();

        private static TextPaint label57TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label57StaticLayout = new PaintCodeStaticLayout();

        //Label 58 subviews

        private static RectF label58Rect = new RectF();

        private static TextPaint label58TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label58StaticLayout = new PaintCodeStaticLayout();

        //Label 59 subviews

        private static RectF label59Rect = new RectF();

        private static TextPaint label59TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label59StaticLayout = new PaintCodeStaticLayout();

        //Label 60 subviews

        private static RectF label60Rect = new RectF();

        private static TextPaint label60TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label60StaticLayout = new PaintCodeStaticLayout();

        //Label 61 subviews

        private static RectF label61Rect = new RectF();

        private static TextPaint label61TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label61StaticLayout = new PaintCodeStaticLayout();

        //Label 62 subviews

        private static RectF label62Rect = new RectF();

        private static TextPaint label62TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label62StaticLayout = new PaintCodeStaticLayout();

        //Label 63 subviews

        private static RectF label63Rect = new RectF();

        private static TextPaint label63TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label63StaticLayout = new PaintCodeStaticLayout();

        //Label 64 subviews

        private static RectF label64Rect = new RectF();

        private static TextPaint label64TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label64StaticLayout = new PaintCodeStaticLayout();

        //Label 65 subviews

        private static RectF label65Rect = new RectF();

        private static TextPaint label65TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label65StaticLayout = new PaintCodeStaticLayout();

        //Label 66 subviews

        private static RectF label66Rect = new RectF();

        private static TextPaint label66TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label66StaticLayout = new PaintCodeStaticLayout();

        //Label 67 subviews

        private static RectF label67Rect = new RectF();

        private static TextPaint label67TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label67StaticLayout = new PaintCodeStaticLayout();

        //Label 68 subviews

        private static RectF label68Rect = new RectF();

        private static TextPaint label68TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label68StaticLayout = new PaintCodeStaticLayout();

        //Label 69 subviews

        private static RectF label69Rect = new RectF();

        private static TextPaint label69TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label69StaticLayout = new PaintCodeStaticLayout();

        //Label 70 subviews

        private static RectF label70Rect = new RectF();

        private static TextPaint label70TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label70StaticLayout = new PaintCodeStaticLayout();

        //Label 71 subviews

        private static RectF label71Rect = new RectF();

        private static TextPaint label71TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label71StaticLayout = new PaintCodeStaticLayout();

        //Label 72 subviews

        private static RectF label72Rect = new RectF();

        private static TextPaint label72TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label72StaticLayout = new PaintCodeStaticLayout();

        //Label 73 subviews

        private static RectF label73Rect = new RectF();

        private static TextPaint label73TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label73StaticLayout = new PaintCodeStaticLayout();

        //Label 74 subviews

        private static RectF label74Rect = new RectF();

        private static TextPaint label74TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label74StaticLayout = new PaintCodeStaticLayout();

        //Label 75 subviews

        private static RectF label75Rect = new RectF();

        private static TextPaint label75TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label75StaticLayout = new PaintCodeStaticLayout();

        //Label 76 subviews

        private static RectF label76Rect = new RectF();

        private static TextPaint label76TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label76StaticLayout = new PaintCodeStaticLayout();

        //Label 77 subviews

        private static RectF label77Rect = new RectF();

        private static TextPaint label77TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label77StaticLayout = new PaintCodeStaticLayout();

        //Label 78 subviews

        private static RectF label78Rect = new RectF();

        private static TextPaint label78TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label78StaticLayout = new PaintCodeStaticLayout();

        //Label 79 subviews

        private static RectF label79Rect = new RectF();

        private static TextPaint label79TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label79StaticLayout = new PaintCodeStaticLayout();

        //Label 80 subviews

        private static RectF label80Rect = new RectF();

        private static TextPaint label80TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label80StaticLayout = new PaintCodeStaticLayout();

        //Label 81 subviews

        private static RectF label81Rect = new RectF();

        private static TextPaint label81TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label81StaticLayout = new PaintCodeStaticLayout();

        //Label 82 subviews

        private static RectF label82Rect = new RectF();

        private static TextPaint label82TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label82StaticLayout = new PaintCodeStaticLayout();

        //Label 83 subviews

        private static RectF label83Rect = new RectF();

        private static TextPaint label83TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label83StaticLayout = new PaintCodeStaticLayout();

        //Label 84 subviews

        private static RectF label84Rect = new RectF();

        private static TextPaint label84TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label84StaticLayout = new PaintCodeStaticLayout();

        //Label 85 subviews

        private static RectF label85Rect = new RectF();

        private static TextPaint label85TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label85StaticLayout = new PaintCodeStaticLayout();

        //Label 86 subviews

        private static RectF label86Rect = new RectF();

        private static TextPaint label86TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label86StaticLayout = new PaintCodeStaticLayout();

        //Label 87 subviews

        private static RectF label87Rect = new RectF();

        private static TextPaint label87TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label87StaticLayout = new PaintCodeStaticLayout();

        //Label 88 subviews

        private static RectF label88Rect = new RectF();

        private static TextPaint label88TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label88StaticLayout = new PaintCodeStaticLayout();

        //Label 89 subviews

        private static RectF label89Rect = new RectF();

        private static TextPaint label89TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label89StaticLayout = new PaintCodeStaticLayout();

        //Label 90 subviews

        private static RectF label90Rect = new RectF();

        private static TextPaint label90TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label90StaticLayout = new PaintCodeStaticLayout();

        //Label 91 subviews

        private static RectF label91Rect = new RectF();

        private static TextPaint label91TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label91StaticLayout = new PaintCodeStaticLayout();

        //Label 92 subviews

        private static RectF label92Rect = new RectF();

        private static TextPaint label92TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label92StaticLayout = new PaintCodeStaticLayout();

        //Label 93 subviews

        private static RectF label93Rect = new RectF();

        private static TextPaint label93TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label93StaticLayout = new PaintCodeStaticLayout();

        //Label 94 subviews

        private static RectF label94Rect = new RectF();

        private static TextPaint label94TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label94StaticLayout = new PaintCodeStaticLayout();

        //Label 95 subviews

        private static RectF label95Rect = new RectF();

        private static TextPaint label95TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label95StaticLayout = new PaintCodeStaticLayout();

        //Label 96 subviews

        private static RectF label96Rect = new RectF();

        private static TextPaint label96TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label96StaticLayout = new PaintCodeStaticLayout();

        //Label 97 subviews

        private static RectF label97Rect = new RectF();

        private static TextPaint label97TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label97StaticLayout = new PaintCodeStaticLayout();

        //Label 98 subviews

        private static RectF label98Rect = new RectF();

        private static TextPaint label98TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label98StaticLayout = new PaintCodeStaticLayout();

        //Label 99 subviews

        private static RectF label99Rect = new RectF();

        private static TextPaint label99TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label99StaticLayout = new PaintCodeStaticLayout();

        //Label 100 subviews

        private static RectF label100Rect = new RectF();

        private static TextPaint label100TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label100StaticLayout = new PaintCodeStaticLayout();

        //Label 101 subviews

        private static RectF label101Rect = new RectF();

        private static TextPaint label101TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label101StaticLayout = new PaintCodeStaticLayout();

        //Label 102 subviews

        private static RectF label102Rect = new RectF();

        private static TextPaint label102TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label102StaticLayout = new PaintCodeStaticLayout();

        //Label 103 subviews

        private static RectF label103Rect = new RectF();

        private static TextPaint label103TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label103StaticLayout = new PaintCodeStaticLayout();

        //Label 104 subviews

        private static RectF label104Rect = new RectF();

        private static TextPaint label104TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label104StaticLayout = new PaintCodeStaticLayout();

        //Label 105 subviews

        private static RectF label105Rect = new RectF();

        private static TextPaint label105TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label105StaticLayout = new PaintCodeStaticLayout();

        //Label 106 subviews

        private static RectF label106Rect = new RectF();

        private static TextPaint label106TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label106StaticLayout = new PaintCodeStaticLayout();

        //Label 107 subviews

        private static RectF label107Rect = new RectF();

        private static TextPaint label107TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label107StaticLayout = new PaintCodeStaticLayout();

        //Label 108 subviews

        private static RectF label108Rect = new RectF();

        private static TextPaint label108TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label108StaticLayout = new PaintCodeStaticLayout();

        //Label 109 subviews

        private static RectF label109Rect = new RectF();

        private static TextPaint label109TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label109StaticLayout = new PaintCodeStaticLayout();

        //Label 110 subviews

        private static RectF label110Rect = new RectF();

        private static TextPaint label110TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label110StaticLayout = new PaintCodeStaticLayout();

        //Label 111 subviews

        private static RectF label111Rect = new RectF();

        private static TextPaint label111TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label111StaticLayout = new PaintCodeStaticLayout();

        //Label 112 subviews

        private static RectF label112Rect = new RectF();

        private static TextPaint label112TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label112StaticLayout = new PaintCodeStaticLayout();

        //Label 113 subviews

        private static RectF label113Rect = new RectF();

        private static TextPaint label113TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label113StaticLayout = new PaintCodeStaticLayout();

        //Label 114 subviews

        private static RectF label114Rect = new RectF();

        private static TextPaint label114TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label114StaticLayout = new PaintCodeStaticLayout();

        //Label 115 subviews

        private static RectF label115Rect = new RectF();

        private static TextPaint label115TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label115StaticLayout = new PaintCodeStaticLayout();

        //Label 116 subviews

        private static RectF label116Rect = new RectF();

        private static TextPaint label116TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label116StaticLayout = new PaintCodeStaticLayout();

        //Label 117 subviews

        private static RectF label117Rect = new RectF();

        private static TextPaint label117TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label117StaticLayout = new PaintCodeStaticLayout();

        //Label 118 subviews

        private static RectF label118Rect = new RectF();

        private static TextPaint label118TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label118StaticLayout = new PaintCodeStaticLayout();

        //Label 119 subviews

        private static RectF label119Rect = new RectF();

        private static TextPaint label119TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label119StaticLayout = new PaintCodeStaticLayout();

        //Label 120 subviews

        private static RectF label120Rect = new RectF();

        private static TextPaint label120TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label120StaticLayout = new PaintCodeStaticLayout();

        //Label 121 subviews

        private static RectF label121Rect = new RectF();

        private static TextPaint label121TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label121StaticLayout = new PaintCodeStaticLayout();
    }

    /**
     * This is an inner class, not a static nested one, so it can only be created through a
     * StadiumVector instance, as in stadiumVector.new Sector(...). Each Sector keeps a reference
     * to that instance for as long as the Sector lives.
     */
    public class Sector {

        /**
         * Stored as given: nothing here checks that ids are unique, positive or in any range.
         */
        private int id;
        private String name;

        /**
         * This can be null, and then hitTest always returns false. Once set, it is the only area
         * hitTest checks; the path plays no part in hit testing.
         */
        private RectF rect;
        private Path path;

        /**
         * Only the four-argument constructor that takes a colour sets this. The other constructors
         * leave it at 0.
         */
        private int color;

        /**
         * The rect stays null here, so this sector never reports a hit until setRect gives it one.
         * The name stays null and the colour stays 0.
         */
        public Sector(int id, Path path) {
            this.id = id;
            this.path = path;
        }

        /**
         * The rect is kept by reference, not copied. If the caller changes that RectF later, the
         * hit area of this sector changes with it.
         */
        public Sector(int id, Path path, RectF rect) {
            this.id = id;
            this.path = path;
            this.rect = rect;
        }

        /**
         * The same reference rule as the constructor above applies to rect. The name is stored as
         * given and may be null.
         */
        public Sector(int id, Path path, RectF rect, String name) {
            this.id = id;
            this.path = path;
            this.rect = rect;
            this.name = name;
        }

        /**
         * This is the only constructor that works out the hit area by itself, from the path's
         * bounds. The path must not be null here, or computeBounds throws a NullPointerException.
         * The other constructors only store the path.
         */
        public Sector(int id, Path path, int color, String name) {
            this.id = id;
            this.path = path;
            // The assignment inside the argument stores a new RectF in the field first, and
            // computeBounds then fills that same object. The sector therefore owns its rect and
            // does not share it with the caller. The bounds are a snapshot: later edits to the
            // path do not move them.
            path.computeBounds(rect = new RectF(), true);
            this.name = name;
            this.color = color;
        }

        public RectF getRect() {
            return rect;
        }

        /**
         * Passing null turns hit testing off for this sector. The object is kept by reference, so
         * later changes the caller makes to it take effect right away.
         */
        public void setRect(RectF rect) {
            this.rect = rect;
        }

        public Path getPath() {
            return path;
        }

        /**
         * Only the path is replaced. The rect keeps its old bounds, so hitTest goes on using the
         * previous area until setRect is called with new bounds.
         */
        public void setPath(Path path) {
            this.path = path;
        }

        /**
         * Tests a point against the bounding rectangle only, not against the path's shape. A point
         * in an empty corner of the rectangle, outside the drawn outline, still counts as a hit.
         * The point must be in the same coordinate space as the rect, because no scaling or
         * translation is applied here.
         */
        public boolean hitTest(float xxpos, float yxpos) {
            if (rect == null) {
                return false;
            }
            // RectF.contains includes the left and top edges but excludes the right and bottom
            // ones, and it returns false for an empty or inverted rect. Example: for rect (0, 0,
            // 10, 10), the point (0, 5) is a hit, but (10, 5) and (5, 10) are not.
            return rect.contains(xxpos, yxpos);
        }
    }
}
