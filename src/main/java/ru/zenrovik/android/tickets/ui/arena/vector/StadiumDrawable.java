package ru.zenrovik.android.tickets.ui.arena.vector;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Vector scheme of seats built from fixed Path outlines, each wrapped in a Sector with two integer
 * arguments. All coordinates lie within 0..1092 by 0..894, the frame rectangle that drawCanvas1
 * passes on.
 */
public class StadiumDrawable extends Drawable {

    /**
     * Only AspectFill is passed inside this class.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * The inline initializer runs before the constructor body. Without it, the first sectors.add
     * in initPaths would throw NullPointerException.
     */
    private ArrayList<Sector> sectors = new ArrayList<>();

    /**
     * The paths are built once, at construction, so getSectors already returns the full list
     * before the first draw.
     */
    public StadiumDrawable(){
        initPaths();
    }

    /**
     * Delegates to drawCanvas1, which always uses the 1092x894 frame and AspectFill, whatever
     * bounds the drawable has.
     */
    @Override
    public void draw(Canvas canvas) {
        drawCanvas1(canvas);
    }

    /**
     * Returns the list object this instance holds, not a copy. Entries added or removed by a
     * caller are seen by this instance.
     */
    public ArrayList<Sector> getSectors() {
        return sectors;
    }

    /**
     * Stores the reference as given. A null argument is stored too, and a later initPaths call
     * would then throw on its first add.
     */
    public void setSectors(ArrayList<Sector> sectors) {
        this.sectors = sectors;
    }

    /**
     * Appends 124 sectors in a fixed order: 31 with second argument 1, then 32 with 2, 32 with 3
     * and 29 with 4. The list is never cleared here, so a second call adds every outline again as
     * a duplicate. List order is the order of the add calls, not the numeric order of the first
     * argument.
     */
    public void initPaths(){

        // ring
        Path halo_1 = new Path();
        halo_1.reset();
        // The first lineTo moves only 0.07 to the point where the curve starts. The last lineTo
        // returns to this exact start point before close().
        halo_1.moveTo(280.34f, 182.95f);
        halo_1.lineTo(280.27f, 182.98f);
        // The cubic runs from 280.27,182.98 to 248.98,200.68 and forms the rounded edge. Its two
        // middle points are control points and do not lie on the outline.
        halo_1.cubicTo(269.11f, 187.49f, 258.59f, 193.44f, 248.98f, 200.68f);
        // Straight edge along y 252.15, from x 300.67 to 320.31, so 19.64 wide.
        halo_1.lineTo(300.67f, 252.15f);
        halo_1.lineTo(320.31f, 252.15f);
        halo_1.lineTo(280.34f, 182.95f);
        halo_1.close();
        // Every sector in this block and in the side block below gets second argument 1. Only the
        // block comments tell the two apart.
        sectors.add(new Sector(306581, 1, halo_1));

        Path halo_2 = new Path();
        halo_2.reset();
        halo_2.moveTo(323.23f, 173.45f);
        halo_2.lineTo(323.48f, 173.43f);
        halo_2.cubicTo(312.36f, 174.02f, 301.35f, 175.96f, 290.7f, 179.21f);
        halo_2.lineTo(342.92f, 272.01f);
        halo_2.lineTo(349.71f, 272.01f);
        halo_2.lineTo(323.23f, 173.45f);
        halo_2.close();
        sectors.add(new Sector(306858, 1, halo_2));

        Path halo_3 = new Path();
        halo_3.reset();
        halo_3.moveTo(378.61f, 173.04f);
        // The left edge slants. The top runs from x 333.11 to 378.61 (45.5 wide) and the bottom
        // from 359.64 to 378.61 (18.97 wide).
        halo_3.lineTo(333.11f, 173.04f);
        halo_3.lineTo(359.64f, 272.03f);
        halo_3.lineTo(378.61f, 272.03f);
        halo_3.lineTo(378.61f, 173.04f);
        halo_3.close();
        sectors.add(new Sector(307212, 1, halo_3));

        Path halo_4 = new Path();
        halo_4.reset();
        // The right edge goes from x 408.73 at the top to 408.57 at the bottom, 0.16 off vertical.
        // That is why it is drawn point by point and not from a RectF.
        halo_4.moveTo(408.73f, 173.04f);
        halo_4.lineTo(388.2f, 173.04f);
        halo_4.lineTo(388.2f, 272.03f);
        halo_4.lineTo(408.57f, 272.03f);
        halo_4.lineTo(408.73f, 173.04f);
        halo_4.close();
        sectors.add(new Sector(307813, 1, halo_4));

        RectF ring_207_rect = new RectF();
        // RectF.set takes left, top, right, bottom. This one is 468.93 - 418.38 = 50.55 wide and
        // 272.06 - 173.06 = 99.0 tall.
        ring_207_rect.set(418.38f, 173.06f, 468.93f, 272.06f);
        Path ring_207 = new Path();
        ring_207.reset();
        // The corners go top-left, top-right, bottom-right, bottom-left. With y growing downward
        // this is clockwise on screen.
        ring_207.moveTo(ring_207_rect.left, ring_207_rect.top);
        ring_207.lineTo(ring_207_rect.right, ring_207_rect.top);
        ring_207.lineTo(ring_207_rect.right, ring_207_rect.bottom);
        ring_207.lineTo(ring_207_rect.left, ring_207_rect.bottom);
        // close() adds the fourth edge from bottom-left back to top-left.
        ring_207.close();
        sectors.add(new Sector(308207, 1, ring_207));

        RectF ring_302_rect = new RectF();
        // Same height as ring_207 (99.0) but only 499.03 - 478.68 = 20.35 wide.
        ring_302_rect.set(478.68f, 173.06f, 499.03f, 272.06f);
        Path ring_302 = new Path();
        ring_302.reset();
        ring_302.moveTo(ring_302_rect.left, ring_302_rect.top);
        ring_302.lineTo(ring_302_rect.right, ring_302_rect.top);
        ring_302.lineTo(ring_302_rect.right, ring_302_rect.bottom);
        ring_302.lineTo(ring_302_rect.left, ring_302_rect.bottom);
        ring_302.close();
        sectors.add(new Sector(309051, 1, ring_302));

        Path halo_5 = new Path();
        halo_5.reset();
        // Eight corners, not four. The bottom edge has a notch cut into it, so a RectF cannot
        // describe this shape.
        halo_5.moveTo(589.39f, 173.04f);
        halo_5.lineTo(508.72f, 173.04f);
        halo_5.lineTo(508.72f, 272.03f);
        halo_5.lineTo(532.29f, 272.03f);
        // The notch spans x 532.29 to 565.83 (33.54 wide) and rises from y 272.03 to 249.13, 22.9
        // high. The outline leaves it at x 565.83 and goes on to 589.41.
        halo_5.lineTo(532.29f, 249.13f);
        halo_5.lineTo(565.83f, 249.13f);
        halo_5.lineTo(565.83f, 272.03f);
        halo_5.lineTo(589.41f, 272.03f);
        halo_5.lineTo(589.39f, 173.04f);
        halo_5.close();
        sectors.add(new Sector(309355, 1, halo_5));

        RectF ring_307_rect = new RectF();
        // 599.13 to 619.48 gives 20.35 wide, the same width as ring_302.
        ring_307_rect.set(599.13f, 173.06f, 619.48f, 272.06f);
        Path ring_307 = new Path();
        ring_307.reset();
        ring_307.moveTo(ring_307_rect.left, ring_307_rect.top);
        ring_307.lineTo(ring_307_rect.right, ring_307_rect.top);
        ring_307.lineTo(ring_307_rect.right, ring_307_rect.bottom);
        ring_307.lineTo(ring_307_rect.left, ring_307_rect.bottom);
        ring_307.close();
        sectors.add(new Sector(310232, 1, ring_307));

        Path halo_6 = new Path();
        halo_6.reset();
        halo_6.moveTo(679.72f, 173.04f);
        halo_6.lineTo(629.23f, 173.04f);
        halo_6.lineTo(629.23f, 272.03f);
        halo_6.lineTo(679.79f, 272.03f);
        halo_6.lineTo(679.72f, 173.04f);
        halo_6.close();
        sectors.add(new Sector(310536, 1, halo_6));

        RectF ring_308_rect = new RectF();
        // 709.82 - 689.48 = 20.34 wide, within 0.01 of the other narrow rectangles.
        ring_308_rect.set(689.48f, 173.06f, 709.82f, 272.06f);
        Path ring_308 = new Path();
        ring_308.reset();
        ring_308.moveTo(ring_308_rect.left, ring_308_rect.top);
        ring_308.lineTo(ring_308_rect.right, ring_308_rect.top);
        ring_308.lineTo(ring_308_rect.right, ring_308_rect.bottom);
        ring_308.lineTo(ring_308_rect.left, ring_308_rect.bottom);
        ring_308.close();
        sectors.add(new Sector(311380, 1, ring_308));

        Path halo_7 = new Path();
        halo_7.reset();
        // The top runs from x 719.49 to 762.84 but the bottom only to 740.17, so the right side
        // slants inward going down.
        halo_7.moveTo(762.84f, 173.04f);
        halo_7.lineTo(719.49f, 173.04f);
        halo_7.lineTo(719.49f, 272.03f);
        halo_7.lineTo(740.17f, 272.03f);
        halo_7.lineTo(762.84f, 173.04f);
        halo_7.close();
        sectors.add(new Sector(311774, 1, halo_7));

        Path halo_8 = new Path();
        halo_8.reset();
        halo_8.moveTo(772.65f, 173.46f);
        // The bottom edge is only 752.95 - 750.08 = 2.87 wide, so the shape narrows almost to a
        // point at y 272.03.
        halo_8.lineTo(750.08f, 272.03f);
        halo_8.lineTo(752.95f, 272.03f);
        halo_8.lineTo(798.52f, 177.55f);
        halo_8.lineTo(797.38f, 177.26f);
        // The curve ends at 771.52,173.4. The next lineTo steps 1.13 back to the start point.
        halo_8.cubicTo(788.9f, 175.15f, 780.24f, 173.86f, 771.52f, 173.4f);
        halo_8.lineTo(772.65f, 173.46f);
        halo_8.close();
        sectors.add(new Sector(312376, 1, halo_8));

        Path halo_9 = new Path();
        halo_9.reset();
        halo_9.moveTo(807.91f, 180.3f);
        halo_9.lineTo(773.25f, 252.17f);
        halo_9.lineTo(784.43f, 252.17f);
        halo_9.lineTo(832.81f, 191.57f);
        halo_9.lineTo(832.59f, 191.45f);
        // Rounded edge from 832.59,191.45 to 806.56,179.86. The closing lineTo then returns 1.35
        // to the start at 807.91,180.3.
        halo_9.cubicTo(824.34f, 186.68f, 815.61f, 182.8f, 806.56f, 179.86f);
        halo_9.lineTo(807.91f, 180.3f);
        halo_9.close();
        sectors.add(new Sector(312733, 1, halo_9));

        // side
        Path side_ring_1 = new Path();
        // Side block. Second argument stays 1, as in the ring block above.
        side_ring_1.reset();
        side_ring_1.moveTo(195.5f, 53.27f);
        side_ring_1.lineTo(195.38f, 53.34f);
        side_ring_1.cubicTo(184.88f, 58.93f, 174.73f, 65.15f, 164.98f, 71.97f);
        side_ring_1.lineTo(216.96f, 146.31f);
        side_ring_1.lineTo(217.81f, 145.66f);
        // This short cubic bends the inner edge between 217.81,145.66 and 236.72,132.91, so both
        // long sides of this sector are curved.
        side_ring_1.cubicTo(223.89f, 141.08f, 230.2f, 136.83f, 236.72f, 132.91f);
        side_ring_1.lineTo(195.5f, 53.27f);
        side_ring_1.close();
        sectors.add(new Sector(332277, 1, side_ring_1));

        Path side_ring_2 = new Path();
        side_ring_2.reset();
        side_ring_2.moveTo(238.24f, 34.87f);
        side_ring_2.lineTo(236.4f, 35.5f);
        side_ring_2.cubicTo(225.28f, 39.33f, 214.41f, 43.84f, 203.83f, 48.99f);
        side_ring_2.lineTo(244.17f, 128.65f);
        side_ring_2.cubicTo(250.55f, 125.17f, 257.12f, 121.99f, 263.87f, 119.11f);
        side_ring_2.lineTo(265.37f, 118.49f);
        side_ring_2.lineTo(238.24f, 34.87f);
        side_ring_2.close();
        sectors.add(new Sector(332859, 1, side_ring_2));

        Path side_ring_3 = new Path();
        side_ring_3.reset();
        side_ring_3.moveTo(283.36f, 23.55f);
        side_ring_3.lineTo(285.41f, 23.22f);
        side_ring_3.cubicTo(273.85f, 25.05f, 262.41f, 27.59f, 251.16f, 30.82f);
        side_ring_3.lineTo(273.96f, 115.21f);
        side_ring_3.lineTo(274.35f, 115.07f);
        side_ring_3.cubicTo(281.53f, 112.45f, 288.83f, 110.22f, 296.24f, 108.37f);
        side_ring_3.lineTo(283.36f, 23.55f);
        side_ring_3.close();
        sectors.add(new Sector(333516, 1, side_ring_3));

        Path side_ring_4 = new Path();
        side_ring_4.reset();
        side_ring_4.moveTo(329.65f, 19.51f);
        side_ring_4.lineTo(331.66f, 19.51f);
        // The curve runs right to left, from 331.66 down to 296.0 in x, while y rises from 19.51
        // to 21.69 across it.
        side_ring_4.cubicTo(319.74f, 19.51f, 307.83f, 20.24f, 296.0f, 21.69f);
        side_ring_4.lineTo(305.73f, 106.11f);
        side_ring_4.lineTo(306.83f, 105.9f);
        side_ring_4.cubicTo(314.21f, 104.46f, 321.66f, 103.41f, 329.14f, 102.76f);
        side_ring_4.lineTo(329.65f, 19.51f);
        side_ring_4.close();
        sectors.add(new Sector(334005, 1, side_ring_4));

        Path side_ring_5 = new Path();
        side_ring_5.reset();
        side_ring_5.moveTo(372.52f, 19.51f);
        side_ring_5.lineTo(338.85f, 19.51f);
        side_ring_5.lineTo(338.85f, 102.11f);
        // The bottom edge is not flat. It starts at y 102.11 at x 338.85 and eases to 101.87 by x
        // 348.93, then runs straight to 372.52.
        side_ring_5.cubicTo(342.24f, 101.96f, 345.6f, 101.88f, 348.93f, 101.87f);
        side_ring_5.lineTo(372.52f, 101.87f);
        side_ring_5.lineTo(372.52f, 19.51f);
        side_ring_5.close();
        sectors.add(new Sector(334561, 1, side_ring_5));

        RectF side_ring_209_rect = new RectF();
        // 415.38 - 381.72 = 33.66 wide and 101.87 - 19.52 = 82.35 tall. low_301 further down has
        // the same x range, and its y range mirrors this one: 19.52 + 875.12 = 894.64 = 101.87 +
        // 792.77. Changing one breaks that top/bottom mirror.
        side_ring_209_rect.set(381.72f, 19.52f, 415.38f, 101.87f);
        Path side_ring_209 = new Path();
        side_ring_209.reset();
        side_ring_209.moveTo(side_ring_209_rect.left, side_ring_209_rect.top);
        side_ring_209.lineTo(side_ring_209_rect.right, side_ring_209_rect.top);
        side_ring_209.lineTo(side_ring_209_rect.right, side_ring_209_rect.bottom);
        side_ring_209.lineTo(side_ring_209_rect.left, side_ring_209_rect.bottom);
        side_ring_209.close();
        sectors.add(new Sector(334929, 1, side_ring_209));


        RectF side_ring_213_rect = new RectF();
        // Starts 424.58 - 415.38 = 9.2 to the right of the previous rectangle. Column pitch is
        // 42.86, and low_302 mirrors it vertically.
        side_ring_213_rect.set(424.58f, 19.52f, 458.22f, 101.87f);
        Path side_ring_213 = new Path();
        side_ring_213.reset();
        side_ring_213.moveTo(side_ring_213_rect.left, side_ring_213_rect.top);
        side_ring_213.lineTo(side_ring_213_rect.right, side_ring_213_rect.top);
        side_ring_213.lineTo(side_ring_213_rect.right, side_ring_213_rect.bottom);
        side_ring_213.lineTo(side_ring_213_rect.left, side_ring_213_rect.bottom);
        side_ring_213.close();
        sectors.add(new Sector(335510, 1, side_ring_213));


        RectF side_ring_216_rect = new RectF();
        // 500.75 - 467.45 = 33.3 wide. The next three rectangles keep this width at a 43.0 pitch.
        side_ring_216_rect.set(467.45f, 19.52f, 500.75f, 101.87f);
        Path side_ring_216 = new Path();
        side_ring_216.reset();
        side_ring_216.moveTo(side_ring_216_rect.left, side_ring_216_rect.top);
        side_ring_216.lineTo(side_ring_216_rect.right, side_ring_216_rect.top);
        side_ring_216.lineTo(side_ring_216_rect.right, side_ring_216_rect.bottom);
        side_ring_216.lineTo(side_ring_216_rect.left, side_ring_216_rect.bottom);
        side_ring_216.close();
        // The first argument jumps from 335510 to 368629, and back down to 335969 after
        // side_ring_228. Nothing here sorts by it.
        sectors.add(new Sector(368629, 1, side_ring_216));


        RectF side_ring_221_rect = new RectF();
        side_ring_221_rect.set(510.45f, 19.52f, 543.75f, 101.87f);
        Path side_ring_221 = new Path();
        side_ring_221.reset();
        side_ring_221.moveTo(side_ring_221_rect.left, side_ring_221_rect.top);
        side_ring_221.lineTo(side_ring_221_rect.right, side_ring_221_rect.top);
        side_ring_221.lineTo(side_ring_221_rect.right, side_ring_221_rect.bottom);
        side_ring_221.lineTo(side_ring_221_rect.left, side_ring_221_rect.bottom);
        side_ring_221.close();
        sectors.add(new Sector(439576, 1, side_ring_221));


        RectF side_ring_225_rect = new RectF();
        side_ring_225_rect.set(553.45f, 19.52f, 586.75f, 101.87f);
        Path side_ring_225 = new Path();
        side_ring_225.reset();
        side_ring_225.moveTo(side_ring_225_rect.left, side_ring_225_rect.top);
        side_ring_225.lineTo(side_ring_225_rect.right, side_ring_225_rect.top);
        side_ring_225.lineTo(side_ring_225_rect.right, side_ring_225_rect.bottom);
        side_ring_225.lineTo(side_ring_225_rect.left, side_ring_225_rect.bottom);
        side_ring_225.close();
        sectors.add(new Sector(439930, 1, side_ring_225));


        RectF side_ring_228_rect = new RectF();
        side_ring_228_rect.set(595.45f, 19.52f, 628.75f, 101.87f);
        Path side_ring_228 = new Path();
        side_ring_228.reset();
        side_ring_228.moveTo(side_ring_228_rect.left, side_ring_228_rect.top);
        side_ring_228.lineTo(side_ring_228_rect.right, side_ring_228_rect.top);
        side_ring_228.lineTo(side_ring_228_rect.right, side_ring_228_rect.bottom);
        side_ring_228.lineTo(side_ring_228_rect.left, side_ring_228_rect.bottom);
        side_ring_228.close();
        sectors.add(new Sector(368837, 1, side_ring_228));

        Path side_ring_7 = new Path();
        side_ring_7.reset();
        side_ring_7.moveTo(672.63f, 19.51f);
        // Built from points although it is a plain rectangle. The right edge goes from 672.63 at
        // the top to 672.61 at the bottom.
        side_ring_7.lineTo(638.95f, 19.51f);
        side_ring_7.lineTo(638.95f, 101.87f);
        side_ring_7.lineTo(672.61f, 101.87f);
        side_ring_7.lineTo(672.63f, 19.51f);
        side_ring_7.close();
        sectors.add(new Sector(335969, 1, side_ring_7));

        Path side_ring_8 = new Path();
        side_ring_8.reset();
        side_ring_8.moveTo(715.49f, 19.51f);
        side_ring_8.lineTo(681.85f, 19.51f);
        side_ring_8.lineTo(681.85f, 101.87f);
        side_ring_8.lineTo(715.5f, 101.87f);
        side_ring_8.lineTo(715.49f, 19.51f);
        side_ring_8.close();
        sectors.add(new Sector(336428, 1, side_ring_8));

        Path side_ring_9 = new Path();
        side_ring_9.reset();
        side_ring_9.moveTo(758.36f, 19.51f);
        side_ring_9.lineTo(724.7f, 19.51f);
        side_ring_9.lineTo(724.7f, 101.87f);
        side_ring_9.lineTo(746.58f, 101.87f);
        // The bottom edge curves from 746.58,101.87 down to 758.38,102.19, ending 0.02 right of
        // the top-right corner's x.
        side_ring_9.cubicTo(750.53f, 101.87f, 754.46f, 101.98f, 758.38f, 102.19f);
        side_ring_9.lineTo(758.36f, 19.51f);
        side_ring_9.close();
        sectors.add(new Sector(337009, 1, side_ring_9));

        Path side_ring_10 = new Path();
        side_ring_10.reset();
        // The left edge stays at x 767.56 and extends below the 101.87 line of the rectangles, to
        // 102.87.
        side_ring_10.moveTo(767.56f, 19.6f);
        side_ring_10.lineTo(767.56f, 102.87f);
        side_ring_10.lineTo(766.04f, 102.73f);
        // This cubic runs from 766.04,102.73 to 788.25,105.85. It starts 1.52 left of the left
        // edge, so the outline briefly doubles back there.
        side_ring_10.cubicTo(773.49f, 103.38f, 780.91f, 104.43f, 788.25f, 105.85f);
        side_ring_10.lineTo(803.09f, 22.18f);
        side_ring_10.lineTo(804.81f, 22.42f);
        side_ring_10.cubicTo(793.06f, 20.76f, 781.21f, 19.83f, 769.34f, 19.62f);
        side_ring_10.lineTo(767.56f, 19.6f);
        side_ring_10.close();
        sectors.add(new Sector(337377, 1, side_ring_10));

        Path side_ring_11 = new Path();
        side_ring_11.reset();
        side_ring_11.moveTo(812.2f, 23.55f);
        side_ring_11.lineTo(798.83f, 108.18f);
        side_ring_11.lineTo(799.2f, 108.28f);
        side_ring_11.cubicTo(806.59f, 110.12f, 813.89f, 112.35f, 821.05f, 114.96f);
        side_ring_11.lineTo(848.58f, 31.99f);
        side_ring_11.lineTo(849.75f, 32.35f);
        side_ring_11.cubicTo(838.48f, 28.9f, 827.01f, 26.15f, 815.4f, 24.1f);
        side_ring_11.lineTo(812.2f, 23.55f);
        side_ring_11.close();
        sectors.add(new Sector(337934, 1, side_ring_11));

        Path side_ring_12 = new Path();
        side_ring_12.reset();
        side_ring_12.moveTo(857.32f, 34.89f);
        side_ring_12.lineTo(830.16f, 118.52f);
        side_ring_12.lineTo(831.6f, 119.11f);
        side_ring_12.lineTo(831.82f, 119.2f);
        side_ring_12.cubicTo(838.85f, 122.19f, 845.73f, 125.55f, 852.42f, 129.25f);
        side_ring_12.lineTo(891.84f, 49.08f);
        side_ring_12.lineTo(891.59f, 48.96f);
        side_ring_12.cubicTo(881.03f, 43.81f, 870.18f, 39.31f, 859.08f, 35.49f);
        side_ring_12.lineTo(857.32f, 34.89f);
        side_ring_12.close();
        sectors.add(new Sector(338423, 1, side_ring_12));

        Path side_ring_13 = new Path();
        side_ring_13.reset();
        side_ring_13.moveTo(900.04f, 53.29f);
        side_ring_13.lineTo(859.37f, 133.24f);
        side_ring_13.lineTo(858.83f, 132.91f);
        side_ring_13.cubicTo(865.35f, 136.83f, 871.66f, 141.08f, 877.73f, 145.66f);
        side_ring_13.lineTo(931.83f, 72.86f);
        side_ring_13.lineTo(930.63f, 72.02f);
        side_ring_13.cubicTo(920.91f, 65.21f, 910.78f, 59.0f, 900.29f, 53.43f);
        side_ring_13.lineTo(900.04f, 53.29f);
        side_ring_13.close();
        sectors.add(new Sector(339078, 1, side_ring_13));

        // West
        Path west_1 = new Path();
        // West block. Every sector from here to the low block comment gets second argument 2.
        west_1.reset();
        west_1.moveTo(841.11f, 196.65f);
        // The inner edge lies on x 798.27, from y 250.35 to 266.1. The following inner-column
        // sectors keep x near 798.2 to 798.33.
        west_1.lineTo(798.27f, 250.35f);
        west_1.lineTo(798.27f, 266.1f);
        west_1.lineTo(862.65f, 214.71f);
        west_1.lineTo(862.94f, 215.01f);
        west_1.cubicTo(856.24f, 208.08f, 848.84f, 201.86f, 840.84f, 196.47f);
        west_1.lineTo(841.11f, 196.65f);
        west_1.close();
        sectors.add(new Sector(313012, 2, west_1));

        Path west_2 = new Path();
        west_2.reset();
        west_2.moveTo(869.15f, 221.92f);
        west_2.lineTo(798.27f, 278.41f);
        west_2.lineTo(798.27f, 287.41f);
        west_2.lineTo(885.31f, 245.52f);
        west_2.lineTo(885.83f, 246.49f);
        west_2.cubicTo(881.3f, 237.98f, 875.9f, 229.96f, 869.7f, 222.58f);
        west_2.lineTo(869.15f, 221.92f);
        west_2.close();
        sectors.add(new Sector(313227, 2, west_2));

        Path west_3 = new Path();
        west_3.reset();
        west_3.moveTo(889.5f, 254.21f);
        west_3.lineTo(798.25f, 298.12f);
        west_3.lineTo(798.25f, 304.28f);
        west_3.lineTo(898.53f, 281.4f);
        west_3.lineTo(898.7f, 282.19f);
        west_3.cubicTo(896.72f, 272.87f, 893.77f, 263.78f, 889.89f, 255.08f);
        west_3.lineTo(889.5f, 254.21f);
        west_3.close();
        sectors.add(new Sector(313572, 2, west_3));

        Path west_4 = new Path();
        west_4.reset();
        west_4.moveTo(900.18f, 290.94f);
        west_4.lineTo(798.33f, 314.17f);
        west_4.lineTo(798.33f, 325.51f);
        west_4.lineTo(901.87f, 325.51f);
        west_4.lineTo(901.87f, 310.63f);
        west_4.lineTo(901.87f, 310.22f);
        west_4.cubicTo(901.75f, 303.78f, 901.19f, 297.35f, 900.18f, 290.99f);
        west_4.lineTo(900.18f, 290.94f);
        west_4.close();
        sectors.add(new Sector(313872, 2, west_4));

        RectF west_153_rect = new RectF();
        // 901.78 - 798.23 = 103.55 wide and 364.59 - 335.24 = 29.35 tall.
        west_153_rect.set(798.23f, 335.24f, 901.78f, 364.59f);
        Path west_153 = new Path();
        west_153.reset();
        west_153.moveTo(west_153_rect.left, west_153_rect.top);
        west_153.lineTo(west_153_rect.right, west_153_rect.top);
        west_153.lineTo(west_153_rect.right, west_153_rect.bottom);
        west_153.lineTo(west_153_rect.left, west_153_rect.bottom);
        west_153.close();
        sectors.add(new Sector(314199, 2, west_153));

        RectF west_154_rect = new RectF();
        // Starts 39.0 below west_153's top, leaving a 9.65 gap. The pitch then alternates between
        // 38.95 and 39.0 down to west_158.
        west_154_rect.set(798.23f, 374.24f, 901.78f, 403.59f);
        Path west_154 = new Path();
        west_154.reset();
        west_154.moveTo(west_154_rect.left, west_154_rect.top);
        west_154.lineTo(west_154_rect.right, west_154_rect.top);
        west_154.lineTo(west_154_rect.right, west_154_rect.bottom);
        west_154.lineTo(west_154_rect.left, west_154_rect.bottom);
        west_154.close();
        sectors.add(new Sector(314632, 2, west_154));

        RectF west_155_rect = new RectF();
        west_155_rect.set(798.23f, 413.19f, 901.78f, 442.54f);
        Path west_155 = new Path();
        west_155.reset();
        west_155.moveTo(west_155_rect.left, west_155_rect.top);
        west_155.lineTo(west_155_rect.right, west_155_rect.top);
        west_155.lineTo(west_155_rect.right, west_155_rect.bottom);
        west_155.lineTo(west_155_rect.left, west_155_rect.bottom);
        west_155.close();
        sectors.add(new Sector(315038, 2, west_155));

        RectF west_156_rect = new RectF();
        west_156_rect.set(798.23f, 452.19f, 901.78f, 481.54f);
        Path west_156 = new Path();
        west_156.reset();
        west_156.moveTo(west_156_rect.left, west_156_rect.top);
        west_156.lineTo(west_156_rect.right, west_156_rect.top);
        west_156.lineTo(west_156_rect.right, west_156_rect.bottom);
        west_156.lineTo(west_156_rect.left, west_156_rect.bottom);
        west_156.close();
        sectors.add(new Sector(315633, 2, west_156));

        RectF west_157_rect = new RectF();
        west_157_rect.set(798.23f, 491.14f, 901.78f, 520.49f);
        Path west_157 = new Path();
        west_157.reset();
        west_157.moveTo(west_157_rect.left, west_157_rect.top);
        west_157.lineTo(west_157_rect.right, west_157_rect.top);
        west_157.lineTo(west_157_rect.right, west_157_rect.bottom);
        west_157.lineTo(west_157_rect.left, west_157_rect.bottom);
        west_157.close();
        sectors.add(new Sector(316201, 2, west_157));

        RectF west_158_rect = new RectF();
        west_158_rect.set(798.23f, 530.14f, 901.78f, 559.49f);
        Path west_158 = new Path();
        west_158.reset();
        west_158.moveTo(west_158_rect.left, west_158_rect.top);
        west_158.lineTo(west_158_rect.right, west_158_rect.top);
        west_158.lineTo(west_158_rect.right, west_158_rect.bottom);
        west_158.lineTo(west_158_rect.left, west_158_rect.bottom);
        west_158.close();
        sectors.add(new Sector(316607, 2, west_158));

        Path west_16 = new Path();
        west_16.reset();
        west_16.moveTo(901.75f, 569.13f);
        // Its top at 569.13 sits 9.64 below west_158's bottom at 559.49. This keeps the gap used
        // between the rectangles.
        west_16.lineTo(798.22f, 569.13f);
        west_16.lineTo(798.22f, 580.5f);
        west_16.lineTo(900.06f, 603.76f);
        west_16.lineTo(899.94f, 604.5f);
        west_16.cubicTo(900.95f, 598.16f, 901.51f, 591.75f, 901.62f, 585.32f);
        west_16.lineTo(901.75f, 569.13f);
        west_16.close();
        sectors.add(new Sector(317040, 2, west_16));

        Path west_17 = new Path();
        west_17.reset();
        west_17.moveTo(798.27f, 590.42f);
        west_17.lineTo(798.27f, 596.61f);
        west_17.lineTo(889.5f, 640.52f);
        west_17.lineTo(889.96f, 639.51f);
        west_17.cubicTo(893.82f, 630.83f, 896.76f, 621.78f, 898.74f, 612.49f);
        west_17.lineTo(798.27f, 590.42f);
        west_17.close();
        sectors.add(new Sector(317367, 2, west_17));

        Path west_18 = new Path();
        west_18.reset();
        west_18.moveTo(798.27f, 607.29f);
        west_18.lineTo(798.27f, 616.28f);
        west_18.lineTo(869.15f, 672.75f);
        west_18.lineTo(869.71f, 672.09f);
        west_18.cubicTo(875.9f, 664.71f, 881.3f, 656.71f, 885.82f, 648.2f);
        west_18.lineTo(798.27f, 607.29f);
        west_18.close();
        sectors.add(new Sector(317666, 2, west_18));

        Path west_19 = new Path();
        west_19.reset();
        west_19.moveTo(798.27f, 628.62f);
        west_19.lineTo(798.27f, 644.36f);
        west_19.lineTo(841.11f, 698.03f);
        west_19.lineTo(840.6f, 698.37f);
        west_19.cubicTo(848.63f, 692.96f, 856.06f, 686.72f, 862.78f, 679.76f);
        west_19.lineTo(798.27f, 628.62f);
        west_19.close();
        sectors.add(new Sector(318013, 2, west_19));

        Path west_201 = new Path();
        west_201.reset();
        // From here the outlines lie in the outer column, x 885 to 1056. The inner ones above stay
        // between 798 and 902.
        west_201.moveTo(939.3f, 78.28f);
        west_201.lineTo(885.8f, 152.08f);
        west_201.cubicTo(891.03f, 156.41f, 896.07f, 161.0f, 900.92f, 165.86f);
        west_201.lineTo(902.72f, 167.68f);
        west_201.lineTo(967.56f, 102.68f);
        west_201.lineTo(965.87f, 101.03f);
        west_201.cubicTo(957.26f, 92.72f, 948.16f, 84.95f, 938.6f, 77.75f);
        west_201.lineTo(939.3f, 78.28f);
        west_201.close();
        sectors.add(new Sector(339660, 2, west_201));

        Path west_202 = new Path();
        west_202.reset();
        west_202.moveTo(974.03f, 109.22f);
        west_202.lineTo(909.0f, 174.4f);
        west_202.lineTo(909.06f, 174.47f);
        west_202.cubicTo(914.1f, 180.06f, 918.85f, 185.92f, 923.27f, 192.01f);
        west_202.lineTo(998.04f, 137.65f);
        west_202.lineTo(996.68f, 135.82f);
        west_202.cubicTo(989.48f, 126.28f, 981.71f, 117.17f, 973.41f, 108.57f);
        west_202.lineTo(974.03f, 109.22f);
        west_202.close();
        sectors.add(new Sector(340115, 2, west_202));

        Path west_203 = new Path();
        west_203.reset();
        west_203.moveTo(1003.46f, 145.12f);
        west_203.lineTo(928.62f, 199.67f);
        west_203.lineTo(927.6f, 198.14f);
        west_203.cubicTo(931.84f, 204.42f, 935.74f, 210.92f, 939.3f, 217.61f);
        west_203.lineTo(1022.66f, 177.03f);
        west_203.lineTo(1023.5f, 178.67f);
        west_203.cubicTo(1018.12f, 168.1f, 1012.09f, 157.88f, 1005.46f, 148.05f);
        west_203.lineTo(1003.46f, 145.12f);
        west_203.close();
        sectors.add(new Sector(340507, 2, west_203));

        Path west_204 = new Path();
        west_204.reset();
        west_204.moveTo(1026.83f, 185.24f);
        west_204.lineTo(944.24f, 227.51f);
        // Two cubics in a row make up the inner rounded edge, from 944.24,227.51 to 952.73,248.47.
        west_204.cubicTo(945.37f, 230.02f, 946.5f, 232.56f, 947.63f, 235.14f);
        west_204.cubicTo(949.48f, 239.54f, 951.21f, 243.99f, 952.73f, 248.47f);
        west_204.lineTo(1040.65f, 219.8f);
        west_204.lineTo(1040.81f, 220.31f);
        west_204.cubicTo(1037.17f, 209.09f, 1032.84f, 198.11f, 1027.86f, 187.43f);
        west_204.lineTo(1026.83f, 185.24f);
        west_204.close();
        sectors.add(new Sector(341089, 2, west_204));

        Path west_205 = new Path();
        west_205.reset();
        west_205.moveTo(1043.38f, 228.51f);
        west_205.lineTo(955.63f, 257.14f);
        west_205.lineTo(955.36f, 256.25f);
        west_205.cubicTo(957.57f, 263.48f, 959.4f, 270.82f, 960.84f, 278.23f);
        west_205.lineTo(1051.58f, 264.66f);
        west_205.lineTo(1051.66f, 265.17f);
        west_205.cubicTo(1049.82f, 253.53f, 1047.26f, 242.02f, 1044.02f, 230.69f);
        west_205.lineTo(1043.38f, 228.51f);
        west_205.close();
        sectors.add(new Sector(341671, 2, west_205));

        Path west_206 = new Path();
        west_206.reset();
        west_206.moveTo(1052.83f, 273.76f);
        west_206.lineTo(962.55f, 288.25f);
        west_206.lineTo(962.76f, 289.72f);
        west_206.cubicTo(963.82f, 297.25f, 964.49f, 304.83f, 964.75f, 312.43f);
        west_206.lineTo(1055.26f, 311.3f);
        west_206.lineTo(1055.26f, 310.66f);
        west_206.lineTo(1055.26f, 311.35f);
        west_206.cubicTo(1055.26f, 299.45f, 1054.54f, 287.55f, 1053.09f, 275.74f);
        west_206.lineTo(1052.83f, 273.76f);
        west_206.close();
        sectors.add(new Sector(342298, 2, west_206));

        RectF west_211_rect = new RectF();
        // 90.35 wide and 34.6 tall. west_low_27 has the same y range and x 40.28 to 130.63. Since
        // 1055.28 + 40.28 = 964.93 + 130.63 = 1095.56, the two are mirror images about x 547.78.
        west_211_rect.set(964.93f, 320.49f, 1055.28f, 355.09f);
        Path west_211 = new Path();
        west_211.reset();
        west_211.moveTo(west_211_rect.left, west_211_rect.top);
        west_211.lineTo(west_211_rect.right, west_211_rect.top);
        west_211.lineTo(west_211_rect.right, west_211_rect.bottom);
        west_211.lineTo(west_211_rect.left, west_211_rect.bottom);
        west_211.close();
        sectors.add(new Sector(342882, 2, west_211));

        RectF west_212_rect = new RectF();
        // Pitch from west_211 is 364.29 - 320.49 = 43.8, the same height of 34.6, and a gap of
        // 9.2.
        west_212_rect.set(964.93f, 364.29f, 1055.28f, 398.89f);
        Path west_212 = new Path();
        west_212.reset();
        west_212.moveTo(west_212_rect.left, west_212_rect.top);
        west_212.lineTo(west_212_rect.right, west_212_rect.top);
        west_212.lineTo(west_212_rect.right, west_212_rect.bottom);
        west_212.lineTo(west_212_rect.left, west_212_rect.bottom);
        west_212.close();
        sectors.add(new Sector(343369, 2, west_212));

        RectF west_213_rect = new RectF();
        west_213_rect.set(964.93f, 408.19f, 1055.28f, 442.79f);
        Path west_213 = new Path();
        west_213.reset();
        west_213.moveTo(west_213_rect.left, west_213_rect.top);
        west_213.lineTo(west_213_rect.right, west_213_rect.top);
        west_213.lineTo(west_213_rect.right, west_213_rect.bottom);
        west_213.lineTo(west_213_rect.left, west_213_rect.bottom);
        west_213.close();
        sectors.add(new Sector(343870, 2, west_213));

        RectF west_214_rect = new RectF();
        west_214_rect.set(964.93f, 451.94f, 1055.28f, 486.54f);
        Path west_214 = new Path();
        west_214.reset();
        west_214.moveTo(west_214_rect.left, west_214_rect.top);
        west_214.lineTo(west_214_rect.right, west_214_rect.top);
        west_214.lineTo(west_214_rect.right, west_214_rect.bottom);
        west_214.lineTo(west_214_rect.left, west_214_rect.bottom);
        west_214.close();
        sectors.add(new Sector(344549, 2, west_214));

        RectF west_215_rect = new RectF();
        west_215_rect.set(964.93f, 495.77f, 1055.28f, 530.47f);
        Path west_215 = new Path();
        west_215.reset();
        west_215.moveTo(west_215_rect.left, west_215_rect.top);
        west_215.lineTo(west_215_rect.right, west_215_rect.top);
        west_215.lineTo(west_215_rect.right, west_215_rect.bottom);
        west_215.lineTo(west_215_rect.left, west_215_rect.bottom);
        west_215.close();
        sectors.add(new Sector(345228, 2, west_215));

        RectF west_216_rect = new RectF();
        west_216_rect.set(964.93f, 539.54f, 1055.28f, 574.14f);
        Path west_216 = new Path();
        west_216.reset();
        west_216.moveTo(west_216_rect.left, west_216_rect.top);
        west_216.lineTo(west_216_rect.right, west_216_rect.top);
        west_216.lineTo(west_216_rect.right, west_216_rect.bottom);
        west_216.lineTo(west_216_rect.left, west_216_rect.bottom);
        west_216.close();
        sectors.add(new Sector(345729, 2, west_216));

        Path west_22 = new Path();
        west_22.reset();
        west_22.moveTo(1055.26f, 583.37f);
        west_22.lineTo(964.71f, 583.37f);
        west_22.lineTo(964.75f, 582.2f);
        west_22.cubicTo(964.49f, 589.83f, 963.82f, 597.44f, 962.76f, 605.0f);
        west_22.lineTo(1052.82f, 621.04f);
        west_22.lineTo(1053.09f, 618.91f);
        west_22.cubicTo(1054.54f, 607.11f, 1055.26f, 595.23f, 1055.26f, 583.33f);
        west_22.lineTo(1055.26f, 583.37f);
        west_22.close();
        sectors.add(new Sector(346216, 2, west_22));

        RectF west_22_rect = new RectF();
        west_22_rect.set(955.44f, 615.61f, 1051.71f, 666.2f);
        Path west_221 = new Path();
        west_221.reset();
        // Drawn from literal points. The outline spans x 955.44 to 1051.71 and y 615.61 to 666.2.
        west_221.moveTo(961.01f, 615.61f);
        west_221.lineTo(960.94f, 615.97f);
        west_221.cubicTo(959.49f, 623.41f, 957.66f, 630.77f, 955.44f, 638.01f);
        west_221.lineTo(1043.38f, 666.2f);
        west_221.lineTo(1044.07f, 663.84f);
        west_221.cubicTo(1047.31f, 652.52f, 1049.86f, 641.02f, 1051.71f, 629.39f);
        west_221.lineTo(961.01f, 615.61f);
        west_221.close();
        sectors.add(new Sector(346802, 2, west_221));

        Path west_24 = new Path();
        west_24.reset();
        west_24.moveTo(952.74f, 646.31f);
        // Two consecutive cubics form the inner rounded edge between 952.74,646.31 and
        // 944.26,667.26.
        west_24.cubicTo(951.18f, 650.76f, 949.48f, 655.16f, 947.65f, 659.53f);
        west_24.cubicTo(946.55f, 662.13f, 945.39f, 664.71f, 944.26f, 667.26f);
        west_24.lineTo(1026.85f, 709.52f);
        west_24.lineTo(1025.84f, 711.6f);
        west_24.cubicTo(1031.01f, 701.0f, 1035.53f, 690.09f, 1039.37f, 678.94f);
        west_24.lineTo(952.74f, 646.31f);
        west_24.close();
        sectors.add(new Sector(347429, 2, west_24));

        Path west_25 = new Path();
        west_25.reset();
        west_25.moveTo(940.1f, 675.52f);
        west_25.lineTo(939.36f, 676.92f);
        west_25.cubicTo(935.8f, 683.62f, 931.88f, 690.14f, 927.63f, 696.43f);
        west_25.lineTo(1003.39f, 749.59f);
        west_25.lineTo(1002.64f, 750.67f);
        west_25.cubicTo(1009.47f, 740.92f, 1015.7f, 730.76f, 1021.29f, 720.24f);
        west_25.lineTo(940.1f, 675.52f);
        west_25.close();
        sectors.add(new Sector(348011, 2, west_25));

        Path west_26 = new Path();
        west_26.reset();
        west_26.moveTo(923.31f, 702.63f);
        west_26.lineTo(923.35f, 702.58f);
        west_26.cubicTo(918.88f, 708.73f, 914.09f, 714.64f, 909.01f, 720.28f);
        west_26.lineTo(973.98f, 785.53f);
        west_26.lineTo(973.74f, 785.78f);
        west_26.cubicTo(982.04f, 777.18f, 989.81f, 768.08f, 997.0f, 758.54f);
        west_26.lineTo(923.31f, 702.63f);
        west_26.close();
        sectors.add(new Sector(348570, 2, west_26));

        Path west_27 = new Path();
        west_27.reset();
        west_27.moveTo(902.65f, 727.07f);
        west_27.lineTo(900.96f, 728.77f);
        west_27.cubicTo(896.1f, 733.63f, 891.04f, 738.24f, 885.78f, 742.58f);
        west_27.lineTo(939.27f, 816.38f);
        west_27.lineTo(938.83f, 816.71f);
        west_27.cubicTo(948.36f, 809.53f, 957.45f, 801.77f, 966.03f, 793.48f);
        west_27.lineTo(902.65f, 727.07f);
        west_27.close();
        sectors.add(new Sector(348961, 2, west_27));

        // low
        Path low_2 = new Path();
        // Low block. Every sector from here to the lower-case west comment gets second argument 3.
        low_2.reset();
        low_2.moveTo(787.08f, 649.01f);
        low_2.lineTo(829.79f, 702.51f);
        low_2.lineTo(829.62f, 702.6f);
        low_2.cubicTo(822.72f, 706.43f, 815.49f, 709.65f, 808.02f, 712.22f);
        low_2.lineTo(778.66f, 649.08f);
        low_2.lineTo(787.15f, 649.08f);
        sectors.add(new Sector(318228, 3, low_2));

        Path low_6 = new Path();
        low_6.reset();
        low_6.moveTo(752.93f, 622.65f);
        low_6.lineTo(750.08f, 622.65f);
        low_6.lineTo(772.65f, 721.2f);
        low_6.lineTo(771.51f, 721.26f);
        low_6.cubicTo(780.28f, 720.8f, 788.98f, 719.5f, 797.5f, 717.38f);
        low_6.lineTo(752.93f, 622.65f);
        low_6.close();
        sectors.add(new Sector(318507, 3, low_6));

        Path low_7 = new Path();
        low_7.reset();
        low_7.moveTo(740.17f, 622.65f);
        low_7.lineTo(728.62f, 622.65f);
        low_7.lineTo(728.62f, 721.64f);
        low_7.lineTo(762.83f, 721.64f);
        low_7.lineTo(740.17f, 622.65f);
        low_7.close();
        sectors.add(new Sector(318862, 3, low_7));

        RectF low_310_rect = new RectF();
        // 718.98 - 684.63 = 34.35 wide and 99.0 tall. Its y range mirrors the top row: 622.66 +
        // 272.06 = 894.72.
        low_310_rect.set(684.63f, 622.66f, 718.98f, 721.66f);
        Path low_310 = new Path();
        low_310.reset();
        low_310.moveTo(low_310_rect.left, low_310_rect.top);
        low_310.lineTo(low_310_rect.right, low_310_rect.top);
        low_310.lineTo(low_310_rect.right, low_310_rect.bottom);
        low_310.lineTo(low_310_rect.left, low_310_rect.bottom);
        low_310.close();
        sectors.add(new Sector(319257, 3, low_310));

        RectF low_309_rect = new RectF();
        // Pitch from low_310 is 684.63 - 640.63 = 44.0. The add calls in this row run right to
        // left, from x 684.63 down to 378.55.
        low_309_rect.set(640.63f, 622.66f, 674.98f, 721.66f);
        Path low_309 = new Path();
        low_309.reset();
        low_309.moveTo(low_309_rect.left, low_309_rect.top);
        low_309.lineTo(low_309_rect.right, low_309_rect.top);
        low_309.lineTo(low_309_rect.right, low_309_rect.bottom);
        low_309.lineTo(low_309_rect.left, low_309_rect.bottom);
        low_309.close();
        sectors.add(new Sector(319735, 3, low_309));

        RectF low_308_rect = new RectF();
        // 630.9 - 596.6 = 34.3 wide, 0.05 narrower than its neighbours.
        low_308_rect.set(596.6f, 622.66f, 630.9f, 721.66f);
        Path low_308 = new Path();
        low_308.reset();
        low_308.moveTo(low_308_rect.left, low_308_rect.top);
        low_308.lineTo(low_308_rect.right, low_308_rect.top);
        low_308.lineTo(low_308_rect.right, low_308_rect.bottom);
        low_308.lineTo(low_308_rect.left, low_308_rect.bottom);
        low_308.close();
        sectors.add(new Sector(320213, 3, low_308));

        RectF low_307_rect = new RectF();
        low_307_rect.set(552.55f, 622.66f, 586.95f, 721.66f);
        Path low_307 = new Path();
        low_307.reset();
        low_307.moveTo(low_307_rect.left, low_307_rect.top);
        low_307.lineTo(low_307_rect.right, low_307_rect.top);
        low_307.lineTo(low_307_rect.right, low_307_rect.bottom);
        low_307.lineTo(low_307_rect.left, low_307_rect.bottom);
        low_307.close();
        sectors.add(new Sector(320749, 3, low_307));

        RectF low_306_rect = new RectF();
        low_306_rect.set(508.53f, 622.66f, 542.88f, 721.66f);
        Path low_306 = new Path();
        low_306.reset();
        low_306.moveTo( low_306_rect.left,  low_306_rect.top);
        low_306.lineTo( low_306_rect.right,  low_306_rect.top);
        low_306.lineTo( low_306_rect.right,  low_306_rect.bottom);
        low_306.lineTo( low_306_rect.left,  low_306_rect.bottom);
        low_306.close();
        sectors.add(new Sector(321285, 3, low_306));

        RectF low_305_rect = new RectF();
        low_305_rect.set(464.59f, 622.65f, 498.94f, 721.64f);
        Path low_305 = new Path();
        low_305.reset();
        low_305.moveTo(498.89f, 622.65f);
        low_305.lineTo(464.59f, 622.65f);
        low_305.lineTo(464.59f, 721.64f);
        low_305.lineTo(498.94f, 721.64f);
        low_305.lineTo(498.89f, 622.65f);
        low_305.close();
        sectors.add(new Sector(321792, 3, low_305));

        RectF low_304_rect = new RectF();
        low_304_rect.set(420.53f, 622.66f, 454.88f, 721.66f);
        Path low_304 = new Path();
        low_304.reset();
        low_304.moveTo( low_304_rect.left,  low_304_rect.top);
        low_304.lineTo( low_304_rect.right,  low_304_rect.top);
        low_304.lineTo( low_304_rect.right,  low_304_rect.bottom);
        low_304.lineTo( low_304_rect.left,  low_304_rect.bottom);
        low_304.close();
        sectors.add(new Sector(322328, 3, low_304));

        RectF low_303_rect = new RectF();
        // Inset 2.02 at the top (624.68 vs 622.66) and 2.03 at the bottom (719.63 vs 721.66)
        // compared with the other rectangles in this row, and 30.3 wide.
        low_303_rect.set(378.55f, 624.68f, 408.85f, 719.63f);
        Path low_303 = new Path();
        low_303.reset();
        low_303.moveTo( low_303_rect.left,  low_303_rect.top);
        low_303.lineTo( low_303_rect.right,  low_303_rect.top);
        low_303.lineTo( low_303_rect.right,  low_303_rect.bottom);
        low_303.lineTo( low_303_rect.left,  low_303_rect.bottom);
        low_303.close();
        sectors.add(new Sector(322864, 3, low_303));

        Path low_11 = new Path();
        low_11.reset();
        low_11.moveTo(366.89f, 622.65f);
        low_11.lineTo(359.64f, 622.65f);
        // The left edge slants from 359.64 at the top out to 333.11 at the bottom. halo_3 in the
        // top row has the same two x values on its slanted edge.
        low_11.lineTo(333.11f, 721.64f);
        low_11.lineTo(366.87f, 721.64f);
        low_11.lineTo(366.89f, 622.65f);
        low_11.close();
        sectors.add(new Sector(323342, 3, low_11));

        Path low_12 = new Path();
        low_12.reset();
        low_12.moveTo(349.64f, 622.65f);
        low_12.lineTo(342.85f, 622.65f);
        low_12.lineTo(289.54f, 715.09f);
        low_12.lineTo(290.65f, 715.43f);
        low_12.cubicTo(301.33f, 718.7f, 312.38f, 720.65f, 323.54f, 721.23f);
        low_12.lineTo(349.64f, 622.65f);
        low_12.close();
        sectors.add(new Sector(323737, 3, low_12));

        Path low_13 = new Path();
        low_13.reset();
        // Straight top edge along y 642.88, from x 300.28 to 320.07.
        low_13.moveTo(320.07f, 642.88f);
        low_13.lineTo(300.28f, 642.88f);
        low_13.lineTo(249.11f, 694.06f);
        low_13.lineTo(249.04f, 694.01f);
        low_13.cubicTo(258.61f, 701.22f, 269.09f, 707.15f, 280.2f, 711.64f);
        low_13.lineTo(320.07f, 642.88f);
        low_13.close();
        sectors.add(new Sector(324091, 3, low_13));

        Path low_14 = new Path();
        low_14.reset();
        low_14.moveTo(878.53f, 748.37f);
        low_14.lineTo(877.66f, 749.03f);
        low_14.cubicTo(871.68f, 753.54f, 865.47f, 757.73f, 859.05f, 761.59f);
        low_14.lineTo(900.06f, 841.4f);
        low_14.lineTo(900.19f, 841.33f);
        low_14.cubicTo(910.69f, 835.75f, 920.83f, 829.53f, 930.57f, 822.71f);
        low_14.lineTo(878.53f, 748.37f);
        low_14.close();
        sectors.add(new Sector(349416, 3, low_14));

        Path low_15 = new Path();
        low_15.reset();
        low_15.moveTo(851.33f, 766.01f);
        low_15.lineTo(852.32f, 765.46f);
        low_15.cubicTo(845.65f, 769.16f, 838.79f, 772.5f, 831.77f, 775.48f);
        low_15.lineTo(830.14f, 776.16f);
        low_15.lineTo(857.3f, 859.79f);
        low_15.lineTo(858.97f, 859.22f);
        low_15.cubicTo(870.13f, 855.37f, 881.05f, 850.85f, 891.67f, 845.67f);
        low_15.lineTo(851.33f, 766.01f);
        low_15.close();
        sectors.add(new Sector(349998, 3, low_15));

        Path low_16 = new Path();
        low_16.reset();
        low_16.moveTo(821.55f, 779.52f);
        low_16.lineTo(821.01f, 779.72f);
        low_16.cubicTo(813.91f, 782.3f, 806.68f, 784.51f, 799.35f, 786.34f);
        low_16.lineTo(812.17f, 871.11f);
        low_16.lineTo(809.91f, 871.47f);
        low_16.cubicTo(821.57f, 869.63f, 833.1f, 867.07f, 844.44f, 863.82f);
        low_16.lineTo(821.55f, 779.52f);
        low_16.close();
        sectors.add(new Sector(350650, 3, low_16));

        Path low_17 = new Path();
        low_17.reset();
        low_17.moveTo(789.8f, 788.5f);
        low_17.lineTo(788.16f, 788.82f);
        low_17.cubicTo(780.74f, 790.26f, 773.24f, 791.32f, 765.71f, 791.98f);
        low_17.lineTo(767.56f, 875.08f);
        low_17.lineTo(769.08f, 875.06f);
        low_17.cubicTo(781.03f, 874.85f, 792.95f, 873.91f, 804.78f, 872.25f);
        low_17.lineTo(789.8f, 788.5f);
        low_17.close();
        sectors.add(new Sector(351139, 3, low_17));

        Path low_18 = new Path();
        low_18.reset();
        low_18.moveTo(758.36f, 792.49f);
        low_18.cubicTo(754.45f, 792.69f, 750.51f, 792.79f, 746.57f, 792.79f);
        low_18.lineTo(724.7f, 792.79f);
        low_18.lineTo(724.7f, 875.15f);
        low_18.lineTo(758.36f, 875.15f);
        low_18.lineTo(758.36f, 792.49f);
        low_18.close();
        sectors.add(new Sector(351697, 3, low_18));

        Path low_19 = new Path();
        low_19.reset();
        low_19.moveTo(715.49f, 792.79f);
        low_19.lineTo(681.85f, 792.79f);
        low_19.lineTo(681.85f, 875.15f);
        low_19.lineTo(715.5f, 875.15f);
        low_19.lineTo(715.49f, 792.79f);
        low_19.close();
        sectors.add(new Sector(352065, 3, low_19));

        Path low_20 = new Path();
        low_20.reset();
        low_20.moveTo(672.63f, 792.79f);
        low_20.lineTo(638.95f, 792.79f);
        low_20.lineTo(638.95f, 875.15f);
        low_20.lineTo(672.61f, 875.15f);
        low_20.lineTo(672.63f, 792.79f);
        low_20.close();
        sectors.add(new Sector(352615, 3, low_20));

        Path low_21 = new Path();
        low_21.reset();
        low_21.moveTo(629.75f, 792.79f);
        low_21.lineTo(596.08f, 792.79f);
        low_21.lineTo(596.08f, 875.15f);
        low_21.lineTo(629.74f, 875.15f);
        low_21.lineTo(629.75f, 792.79f);
        low_21.close();
        sectors.add(new Sector(353267, 3, low_21));

        RectF low_231_rect = new RectF();
        // The first argument 329587 is lower than every earlier one in this block. It is followed
        // by 330232, 330877 and then 353721.
        low_231_rect.set(553.2f, 792.77f, 586.8f, 875.12f);
        Path low_231 = new Path();
        low_231.reset();
        low_231.moveTo( low_231_rect.left,  low_231_rect.top);
        low_231.lineTo( low_231_rect.right,  low_231_rect.top);
        low_231.lineTo( low_231_rect.right,  low_231_rect.bottom);
        low_231.lineTo( low_231_rect.left,  low_231_rect.bottom);
        low_231.close();
        sectors.add(new Sector(329587, 3, low_231));

        Path low_24 = new Path();
        low_24.reset();
        low_24.moveTo(544.0f, 792.79f);
        low_24.lineTo(510.41f, 792.79f);
        low_24.lineTo(510.41f, 875.15f);
        low_24.lineTo(544.09f, 875.15f);
        low_24.lineTo(544.0f, 792.79f);
        low_24.close();
        sectors.add(new Sector(330232, 3, low_24));

        Path low_25 = new Path();
        low_25.reset();
        low_25.moveTo(501.13f, 792.79f);
        low_25.lineTo(467.47f, 792.79f);
        low_25.lineTo(467.47f, 875.15f);
        low_25.lineTo(501.15f, 875.15f);
        low_25.lineTo(501.13f, 792.79f);
        low_25.close();
        sectors.add(new Sector(330877, 3, low_25));

        RectF low_302_rect = new RectF();
        low_302_rect.set(424.58f, 792.77f, 458.22f, 875.12f);
        Path low_302 = new Path();
        low_302.reset();
        low_302.moveTo( low_302_rect.left,  low_302_rect.top);
        low_302.lineTo( low_302_rect.right,  low_302_rect.top);
        low_302.lineTo( low_302_rect.right,  low_302_rect.bottom);
        low_302.lineTo( low_302_rect.left,  low_302_rect.bottom);
        low_302.close();
        sectors.add(new Sector(353721, 3, low_302));

        RectF low_301_rect = new RectF();
        low_301_rect.set(381.72f, 792.77f, 415.38f, 875.12f);
        Path low_301 = new Path();
        low_301.reset();
        low_301.moveTo( low_301_rect.left,  low_301_rect.top);
        low_301.lineTo( low_301_rect.right,  low_301_rect.top);
        low_301.lineTo( low_301_rect.right,  low_301_rect.bottom);
        low_301.lineTo( low_301_rect.left,  low_301_rect.bottom);
        low_301.close();
        sectors.add(new Sector(354373, 3, low_301));

        Path low_29 = new Path();
        low_29.reset();
        // Mirrors side_ring_5: 19.51 + 875.15 = 102.11 + 792.55 = 894.66. The curve at the top
        // edge matches that shape's curved bottom edge.
        low_29.moveTo(338.85f, 792.55f);
        low_29.lineTo(338.85f, 875.15f);
        low_29.lineTo(372.52f, 875.15f);
        low_29.lineTo(372.52f, 792.79f);
        low_29.lineTo(348.93f, 792.79f);
        low_29.cubicTo(345.56f, 792.79f, 342.19f, 792.71f, 338.85f, 792.55f);
        low_29.close();
        sectors.add(new Sector(354923, 3, low_29));

        Path low_30 = new Path();
        low_30.reset();
        low_30.moveTo(305.75f, 788.51f);
        low_30.lineTo(292.47f, 872.48f);
        low_30.lineTo(290.95f, 872.27f);
        // This cubic carries the outer rounded edge from 290.95,872.27 to 326.57,875.08.
        low_30.cubicTo(302.76f, 873.93f, 314.65f, 874.87f, 326.57f, 875.08f);
        low_30.lineTo(329.66f, 791.94f);
        low_30.lineTo(329.52f, 791.93f);
        low_30.cubicTo(321.98f, 791.27f, 314.49f, 790.22f, 307.07f, 788.78f);
        low_30.lineTo(305.75f, 788.51f);
        low_30.close();
        sectors.add(new Sector(355291, 3, low_30));

        Path low_31 = new Path();
        low_31.reset();
        low_31.moveTo(273.97f, 779.52f);
        low_31.lineTo(247.02f, 862.69f);
        low_31.lineTo(246.2f, 862.44f);
        low_31.cubicTo(257.5f, 865.89f, 268.99f, 868.65f, 280.62f, 870.7f);
        low_31.lineTo(296.75f, 786.53f);
        low_31.lineTo(296.51f, 786.47f);
        low_31.cubicTo(289.21f, 784.65f, 282.02f, 782.45f, 274.95f, 779.88f);
        low_31.lineTo(273.97f, 779.52f);
        low_31.close();
        sectors.add(new Sector(355849, 3, low_31));

        Path low_32 = new Path();
        low_32.reset();
        low_32.moveTo(244.18f, 766.01f);
        low_32.lineTo(203.7f, 845.6f);
        low_32.lineTo(203.86f, 845.67f);
        low_32.cubicTo(214.42f, 850.83f, 225.3f, 855.33f, 236.42f, 859.16f);
        low_32.lineTo(265.42f, 776.16f);
        low_32.lineTo(263.92f, 775.53f);
        low_32.lineTo(263.48f, 775.34f);
        low_32.cubicTo(256.47f, 772.36f, 249.61f, 769.02f, 242.94f,765.32f);
        low_32.lineTo(244.18f, 766.01f);
        low_32.close();
        sectors.add(new Sector(356338, 3, low_32));

        Path low_33 = new Path();
        low_33.reset();
        low_33.moveTo(216.98f, 748.35f);
        low_33.lineTo(163.71f, 821.8f);
        low_33.lineTo(165.03f, 822.72f);
        low_33.cubicTo(174.74f, 829.52f, 184.86f, 835.73f, 195.33f, 841.29f);
        low_33.lineTo(236.24f, 761.41f);
        low_33.lineTo(236.33f, 761.46f);
        low_33.cubicTo(229.87f, 757.58f, 223.62f, 753.37f, 217.6f, 748.83f);
        low_33.lineTo(216.98f, 748.35f);
        low_33.close();
        sectors.add(new Sector(356991, 3, low_33));

        // west
        Path west_low_2 = new Path();
        // Every sector from here to the end gets second argument 4.
        west_low_2.reset();
        west_low_2.moveTo(297.26f, 614.08f);
        west_low_2.lineTo(217.01f, 660.42f);
        west_low_2.lineTo(217.05f, 660.47f);
        west_low_2.cubicTo(223.82f, 670.51f, 231.88f, 679.62f, 241.01f, 687.56f);
        west_low_2.lineTo(297.26f, 632.26f);
        west_low_2.lineTo(297.26f, 614.08f);
        west_low_2.close();
        sectors.add(new Sector(324368, 4, west_low_2));

        Path west_low_3 = new Path();
        west_low_3.reset();
        west_low_3.moveTo(297.26f, 591.11f);
        west_low_3.lineTo(198.1f, 617.68f);
        west_low_3.lineTo(198.04f, 617.42f);
        west_low_3.cubicTo(201.12f, 629.79f, 205.92f, 641.66f, 212.29f, 652.69f);
        west_low_3.lineTo(297.26f, 602.94f);
        west_low_3.lineTo(297.26f, 591.11f);
        west_low_3.close();
        sectors.add(new Sector(324770, 4, west_low_3));

        Path west_low_4 = new Path();
        west_low_4.reset();
        west_low_4.moveTo(297.24f, 571.54f);
        west_low_4.lineTo(193.71f, 571.54f);
        west_low_4.lineTo(193.71f, 584.02f);
        west_low_4.lineTo(193.7f, 583.42f);
        west_low_4.cubicTo(193.7f, 591.42f, 194.4f, 599.41f, 195.79f, 607.29f);
        west_low_4.lineTo(297.19f, 581.08f);
        // A cubic whose four points all share x 297.19 is a straight vertical step of 0.39.
        west_low_4.cubicTo(297.19f, 580.95f, 297.19f, 580.83f, 297.19f, 580.69f);
        west_low_4.lineTo(297.24f, 571.54f);
        west_low_4.close();
        sectors.add(new Sector(325227, 4, west_low_4));

        RectF west_low_406_rect = new RectF();
        // 297.22 - 193.67 = 103.55 wide, the same as the west_153 rows, but 38.1 tall instead of
        // 29.35.
        west_low_406_rect.set(193.67f, 523.81f, 297.22f, 561.91f);
        Path west_low_406 = new Path();
        west_low_406.reset();
        west_low_406.moveTo(west_low_406_rect.left, west_low_406_rect.top);
        west_low_406.lineTo(west_low_406_rect.right, west_low_406_rect.top);
        west_low_406.lineTo(west_low_406_rect.right, west_low_406_rect.bottom);
        west_low_406.lineTo(west_low_406_rect.left, west_low_406_rect.bottom);
        west_low_406.close();
        sectors.add(new Sector(325553, 4, west_low_406));

        RectF west_low_404_rect = new RectF();
        // The pitch is 523.81 - 476.11 = 47.7, with a gap of 9.6. These rows are added bottom to
        // top.
        west_low_404_rect.set(193.67f, 476.11f, 297.22f, 514.21f);
        Path west_low_404 = new Path();
        west_low_404.reset();
        west_low_404.moveTo(west_low_404_rect.left, west_low_404_rect.top);
        west_low_404.lineTo(west_low_404_rect.right, west_low_404_rect.top);
        west_low_404.lineTo(west_low_404_rect.right, west_low_404_rect.bottom);
        west_low_404.lineTo(west_low_404_rect.left, west_low_404_rect.bottom);
        west_low_404.close();
        sectors.add(new Sector(326238, 4, west_low_404));

        RectF west_low_402_rect = new RectF();
        west_low_402_rect.set(193.67f, 428.31f, 297.22f, 466.41f);
        Path west_low_402 = new Path();
        west_low_402.reset();
        west_low_402.moveTo(west_low_402_rect.left, west_low_402_rect.top);
        west_low_402.lineTo(west_low_402_rect.right, west_low_402_rect.top);
        west_low_402.lineTo(west_low_402_rect.right, west_low_402_rect.bottom);
        west_low_402.lineTo(west_low_402_rect.left, west_low_402_rect.bottom);
        west_low_402.close();
        sectors.add(new Sector(326707, 4, west_low_402));

        RectF west_low_415_rect = new RectF();
        west_low_415_rect.set(193.67f, 380.56f, 297.22f, 418.66f);
        Path west_low_415 = new Path();
        west_low_415.reset();
        west_low_415.moveTo(west_low_415_rect.left, west_low_415_rect.top);
        west_low_415.lineTo(west_low_415_rect.right, west_low_415_rect.top);
        west_low_415.lineTo(west_low_415_rect.right, west_low_415_rect.bottom);
        west_low_415.lineTo(west_low_415_rect.left, west_low_415_rect.bottom);
        west_low_415.close();
        sectors.add(new Sector(327248, 4, west_low_415));

        RectF west_low_413_rect = new RectF();
        west_low_413_rect.set(193.67f, 332.76f, 297.22f, 370.86f);
        Path west_low_413 = new Path();
        west_low_413.reset();
        west_low_413.moveTo(west_low_413_rect.left, west_low_413_rect.top);
        west_low_413.lineTo(west_low_413_rect.right, west_low_413_rect.top);
        west_low_413.lineTo(west_low_413_rect.right, west_low_413_rect.bottom);
        west_low_413.lineTo(west_low_413_rect.left, west_low_413_rect.bottom);
        west_low_413.close();
        sectors.add(new Sector(327717, 4, west_low_413));

        Path west_low_8 = new Path();
        west_low_8.reset();
        west_low_8.moveTo(196.03f, 286.44f);
        west_low_8.lineTo(195.87f, 287.36f);
        // The cubic forms the curved left edge, from 195.87,287.36 down to 193.77,311.29. A
        // straight edge then runs to 323.14.
        west_low_8.cubicTo(194.47f, 295.26f, 193.77f, 303.27f, 193.77f, 311.29f);
        west_low_8.lineTo(193.77f, 323.14f);
        west_low_8.lineTo(297.31f, 323.14f);
        west_low_8.lineTo(297.31f, 313.95f);
        // A cubic whose four points all share x 297.31 is a straight 0.37 step. It ends at
        // 297.31,313.58.
        west_low_8.cubicTo(297.31f, 313.83f, 297.31f, 313.7f, 297.31f, 313.58f);
        west_low_8.lineTo(196.03f, 286.44f);
        west_low_8.close();
        sectors.add(new Sector(328402, 4, west_low_8));

        Path west_low_9 = new Path();
        west_low_9.reset();
        west_low_9.moveTo(211.99f, 242.51f);
        west_low_9.lineTo(212.29f, 241.98f);
        west_low_9.cubicTo(205.92f, 253.02f, 201.12f, 264.89f, 198.04f, 277.26f);
        west_low_9.lineTo(297.24f, 303.56f);
        west_low_9.lineTo(297.24f, 291.68f);
        west_low_9.lineTo(211.99f, 242.51f);
        west_low_9.close();
        sectors.add(new Sector(328727, 4, west_low_9));

        Path west_west_low_10 = new Path();
        west_west_low_10.reset();
        // The name is used as it stands. The inner corner reaches x 298.48, past the 297.31 line
        // the neighbouring outlines use.
        west_west_low_10.moveTo(241.52f, 206.66f);
        west_west_low_10.lineTo(241.04f, 207.08f);
        west_west_low_10.cubicTo(231.88f, 215.04f, 223.81f, 224.16f, 217.02f, 234.22f);
        west_west_low_10.lineTo(298.48f, 281.31f);
        west_west_low_10.lineTo(297.38f, 262.64f);
        west_west_low_10.lineTo(241.52f, 206.66f);
        west_west_low_10.close();
        sectors.add(new Sector(329186, 4, west_west_low_10));

        Path west_low_30 = new Path();
        west_low_30.reset();
        // From here the outlines lie in the outer left column, x 40 to 210, mirroring the outer
        // West column.
        west_low_30.moveTo(192.84f, 727.04f);
        west_low_30.lineTo(127.98f, 792.04f);
        west_low_30.lineTo(129.46f, 793.48f);
        west_low_30.cubicTo(138.07f, 801.8f, 147.18f, 809.58f, 156.74f, 816.78f);
        west_low_30.lineTo(209.75f, 742.58f);
        west_low_30.cubicTo(204.51f, 738.24f, 199.45f, 733.63f, 194.59f, 728.77f);
        west_low_30.lineTo(192.84f, 727.04f);
        west_low_30.close();
        sectors.add(new Sector(357573, 4, west_low_30));

        Path west_low_32 = new Path();
        west_low_32.reset();
        west_low_32.moveTo(172.18f, 702.58f);
        west_low_32.lineTo(97.5f, 757.05f);
        west_low_32.lineTo(98.63f, 758.55f);
        west_low_32.cubicTo(105.83f, 768.1f, 113.6f, 777.21f, 121.91f, 785.81f);
        west_low_32.lineTo(186.63f, 720.31f);
        west_low_32.lineTo(186.16f, 719.8f);
        west_low_32.cubicTo(181.1f, 714.18f, 176.33f, 708.29f, 171.89f, 702.17f);
        west_low_32.lineTo(172.18f, 702.58f);
        west_low_32.close();
        sectors.add(new Sector(358028, 4, west_low_32));

        Path west_low_34 = new Path();
        west_low_34.reset();
        west_low_34.moveTo(155.38f, 675.45f);
        west_low_34.lineTo(72.87f, 717.68f);
        west_low_34.lineTo(71.87f, 715.74f);
        west_low_34.cubicTo(77.28f, 726.35f, 83.32f, 736.61f, 89.98f, 746.48f);
        west_low_34.lineTo(166.92f, 695.06f);
        west_low_34.lineTo(165.9f, 693.5f);
        west_low_34.cubicTo(161.77f, 687.15f, 157.98f, 680.58f, 154.54f, 673.83f);
        west_low_34.lineTo(155.38f, 675.45f);
        west_low_34.close();
        sectors.add(new Sector(358418, 4, west_low_34));

        Path west_low_36 = new Path();
        west_low_36.reset();
        west_low_36.moveTo(142.73f, 646.24f);
        west_low_36.lineTo(54.88f, 675.0f);
        west_low_36.lineTo(54.59f, 674.11f);
        west_low_36.cubicTo(58.24f, 685.35f, 62.58f, 696.36f, 67.58f, 707.08f);
        west_low_36.lineTo(151.31f, 667.22f);
        west_low_36.cubicTo(150.12f, 664.69f, 148.99f, 662.13f, 147.91f, 659.55f);
        west_low_36.cubicTo(146.02f, 655.15f, 144.3f, 650.71f, 142.73f, 646.24f);
        west_low_36.close();
        sectors.add(new Sector(359000, 4, west_low_36));

        Path west_low_38 = new Path();
        west_low_38.reset();
        west_low_38.moveTo(134.48f, 615.52f);
        west_low_38.lineTo(43.93f, 630.07f);
        west_low_38.lineTo(43.85f, 629.57f);
        west_low_38.cubicTo(45.69f, 641.18f, 48.24f, 652.66f, 51.48f, 663.96f);
        west_low_38.lineTo(139.88f, 637.5f);
        west_low_38.lineTo(140.06f, 638.1f);
        west_low_38.cubicTo(137.88f, 630.96f, 136.08f, 623.72f, 134.65f, 616.4f);
        west_low_38.lineTo(134.48f, 615.52f);
        west_low_38.close();
        sectors.add(new Sector(359582, 4, west_low_38));

        Path west_low_40 = new Path();
        west_low_40.reset();
        west_low_40.moveTo(130.8f, 583.37f);
        west_low_40.lineTo(40.25f, 583.37f);
        west_low_40.lineTo(40.25f, 584.02f);
        west_low_40.lineTo(40.25f, 583.33f);
        west_low_40.cubicTo(40.25f, 595.25f, 40.98f, 607.17f, 42.43f, 619.0f);
        west_low_40.lineTo(132.96f, 606.44f);
        west_low_40.lineTo(132.74f, 604.94f);
        west_low_40.cubicTo(131.69f, 597.44f, 131.03f, 589.89f, 130.76f, 582.32f);
        west_low_40.lineTo(130.8f, 583.37f);
        west_low_40.close();
        sectors.add(new Sector(360225, 4, west_low_40));

        RectF west_low_37_rect = new RectF();
        // Same y range as west_216 (539.54 to 574.14). 40.28 + 1055.28 = 130.63 + 964.93 =
        // 1095.56, the same mirror as the other outer rows.
        west_low_37_rect.set(40.28f, 539.54f, 130.63f, 574.14f);
        Path west_low_37 = new Path();
        west_low_37.reset();
        west_low_37.moveTo(west_low_37_rect.left, west_low_37_rect.top);
        west_low_37.lineTo(west_low_37_rect.right, west_low_37_rect.top);
        west_low_37.lineTo(west_low_37_rect.right, west_low_37_rect.bottom);
        west_low_37.lineTo(west_low_37_rect.left, west_low_37_rect.bottom);
        west_low_37.close();
        sectors.add(new Sector(360815, 4, west_low_37));

        RectF west_low_35_rect = new RectF();
        west_low_35_rect.set(40.28f, 495.77f, 130.63f, 530.47f);
        Path west_low_35 = new Path();
        west_low_35.reset();
        west_low_35.moveTo(west_low_35_rect.left, west_low_35_rect.top);
        west_low_35.lineTo(west_low_35_rect.right, west_low_35_rect.top);
        west_low_35.lineTo(west_low_35_rect.right, west_low_35_rect.bottom);
        west_low_35.lineTo(west_low_35_rect.left, west_low_35_rect.bottom);
        west_low_35.close();
        sectors.add(new Sector(361302, 4, west_low_35));

        RectF west_low_33_rect = new RectF();
        west_low_33_rect.set(40.28f, 451.94f, 130.63f, 486.54f);
        Path west_low_33 = new Path();
        west_low_33.reset();
        west_low_33.moveTo(west_low_33_rect.left, west_low_33_rect.top);
        west_low_33.lineTo(west_low_33_rect.right, west_low_33_rect.top);
        west_low_33.lineTo(west_low_33_rect.right, west_low_33_rect.bottom);
        west_low_33.lineTo(west_low_33_rect.left, west_low_33_rect.bottom);
        west_low_33.close();
        sectors.add(new Sector(361789, 4, west_low_33));

        RectF west_low_31_rect = new RectF();
        west_low_31_rect.set(40.28f, 408.19f, 130.63f, 442.79f);
        Path west_low_31 = new Path();
        west_low_31.reset();
        west_low_31.moveTo(west_low_31_rect.left, west_low_31_rect.top);
        west_low_31.lineTo(west_low_31_rect.right, west_low_31_rect.top);
        west_low_31.lineTo(west_low_31_rect.right, west_low_31_rect.bottom);
        west_low_31.lineTo(west_low_31_rect.left, west_low_31_rect.bottom);
        west_low_31.close();
        sectors.add(new Sector(362483, 4, west_low_31));

        RectF west_low_29_rect = new RectF();
        west_low_29_rect.set(40.28f, 364.29f, 130.63f, 398.89f);
        Path west_low_29 = new Path();
        west_low_29.reset();
        west_low_29.moveTo(west_low_29_rect.left, west_low_29_rect.top);
        west_low_29.lineTo(west_low_29_rect.right, west_low_29_rect.top);
        west_low_29.lineTo(west_low_29_rect.right, west_low_29_rect.bottom);
        west_low_29.lineTo(west_low_29_rect.left, west_low_29_rect.bottom);
        west_low_29.close();
        sectors.add(new Sector(363177, 4, west_low_29));

        RectF west_low_27_rect = new RectF();
        west_low_27_rect.set(40.28f, 320.49f, 130.63f, 355.09f);
        Path west_low_27 = new Path();
        west_low_27.reset();
        west_low_27.moveTo(west_low_27_rect.left, west_low_27_rect.top);
        west_low_27.lineTo(west_low_27_rect.right, west_low_27_rect.top);
        west_low_27.lineTo(west_low_27_rect.right, west_low_27_rect.bottom);
        west_low_27.lineTo(west_low_27_rect.left, west_low_27_rect.bottom);
        west_low_27.close();
        sectors.add(new Sector(363664, 4, west_low_27));

        Path west_low_25 = new Path();
        west_low_25.reset();
        west_low_25.moveTo(42.68f, 273.74f);
        west_low_25.lineTo(42.43f, 275.72f);
        // Curved outer edge from 42.43,275.72 to 40.25,311.34. The next lineTo steps 0.05 back up
        // to 311.29.
        west_low_25.cubicTo(40.97f, 287.54f, 40.25f, 299.43f, 40.25f, 311.34f);
        west_low_25.lineTo(40.25f, 311.29f);
        west_low_25.lineTo(130.8f, 311.29f);
        west_low_25.lineTo(130.77f, 312.18f);
        west_low_25.cubicTo(131.03f, 304.63f, 131.69f, 297.09f, 132.74f, 289.6f);
        west_low_25.lineTo(42.68f, 273.74f);
        west_low_25.close();
        sectors.add(new Sector(364151, 4, west_low_25));

        Path west_low_23 = new Path();
        west_low_23.reset();
        west_low_23.moveTo(52.13f, 228.49f);
        west_low_23.lineTo(51.43f, 230.88f);
        west_low_23.cubicTo(48.2f, 242.16f, 45.65f, 253.63f, 43.82f, 265.23f);
        west_low_23.lineTo(134.48f, 279.21f);
        west_low_23.lineTo(134.66f, 278.29f);
        west_low_23.cubicTo(136.09f, 270.94f, 137.9f, 263.67f, 140.09f, 256.51f);
        west_low_23.lineTo(52.13f, 228.49f);
        west_low_23.close();
        sectors.add(new Sector(364753, 4, west_low_23));

        Path west_low_21 = new Path();
        west_low_21.reset();
        west_low_21.moveTo(68.7f, 185.23f);
        west_low_21.lineTo(69.66f, 183.22f);
        west_low_21.cubicTo(64.52f, 193.76f, 60.03f, 204.6f, 56.22f, 215.68f);
        west_low_21.lineTo(142.73f, 248.45f);
        west_low_21.cubicTo(144.3f, 243.93f, 145.99f, 239.49f, 147.83f, 235.14f);
        west_low_21.cubicTo(148.96f, 232.56f, 150.09f, 230.01f, 151.22f, 227.49f);
        west_low_21.lineTo(68.7f, 185.23f);
        west_low_21.close();
        sectors.add(new Sector(365401, 4, west_low_21));

        Path west_low_19 = new Path();
        west_low_19.reset();
        west_low_19.moveTo(92.07f, 145.12f);
        west_low_19.lineTo(92.88f, 143.96f);
        west_low_19.cubicTo(86.09f, 153.64f, 79.91f, 163.73f, 74.36f, 174.17f);
        west_low_19.lineTo(155.38f, 219.22f);
        west_low_19.lineTo(156.18f, 217.71f);
        west_low_19.cubicTo(159.73f, 211.03f, 163.62f, 204.55f, 167.85f, 198.29f);
        west_low_19.lineTo(92.07f, 145.12f);
        west_low_19.close();

        // The add follows the blank line, after the path has been closed.
        sectors.add(new Sector(365983, 4, west_low_19));

        Path west_low_17 = new Path();
        west_low_17.reset();
        west_low_17.moveTo(121.52f, 109.18f);
        west_low_17.lineTo(121.83f, 108.86f);
        west_low_17.cubicTo(113.52f, 117.47f, 105.74f, 126.57f, 98.54f, 136.13f);
        west_low_17.lineTo(172.1f, 192.12f);
        west_low_17.lineTo(172.15f, 192.04f);
        west_low_17.cubicTo(176.6f, 185.92f, 181.37f, 180.03f, 186.43f, 174.41f);
        west_low_17.lineTo(121.52f, 109.18f);
        west_low_17.close();
        sectors.add(new Sector(366565, 4, west_low_17));

        Path west_low_15 = new Path();
        west_low_15.reset();
        west_low_15.moveTo(156.24f, 78.26f);
        west_low_15.lineTo(156.95f, 77.73f);
        west_low_15.cubicTo(147.44f, 84.9f, 138.37f, 92.64f, 129.81f, 100.91f);
        west_low_15.lineTo(192.84f, 167.69f);
        west_low_15.lineTo(194.54f, 165.91f);
        west_low_15.cubicTo(199.39f, 161.06f, 204.44f, 156.46f, 209.68f, 152.11f);
        west_low_15.lineTo(156.24f, 78.26f);
        west_low_15.close();
        sectors.add(new Sector(366955, 4, west_low_15));
    }

    // Draws the whole 1092x894 scheme, filling the canvas.
    public void drawCanvas1(Canvas canvas) {
        // A new frame RectF is allocated on every call. Its 1092 by 894 size covers the largest
        // coordinates used, x 1055.28 and y 875.15.
        drawCanvas1(canvas, new RectF(0.0f, 0.0f, 1092.0f, 894.0f), ResizingBehavior.AspectFill);
    }
}
