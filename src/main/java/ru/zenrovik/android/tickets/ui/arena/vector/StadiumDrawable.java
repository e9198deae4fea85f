/*
 * Renders a fixed map of clickable sectors as an Android Drawable and keeps each clickable piece
 * as a Sector object. The constructor runs initPaths, which builds every sector outline in a 1092
 * by 894 design space. It tags each outline with an id and a group number 1 to 4 and precomputes a
 * Region for hit testing. On each draw, drawCanvas1 fills the sectors in list order, with a colour
 * picked from their click, selected and available flags. It then paints fixed gray outline shapes
 * and text labels over them. Paint, rectangles, paths and text paints live in a static cache
 * shared by every instance and are reset before each use.
 */
package ru.zenrovik.android.tickets.ui.arena.vector;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Region;

/**
 * No coordinate here depends on getBounds. Every value below is an absolute position in the 1092
 * by 894 design space that getIntrinsicWidth and getIntrinsicHeight report. A host that wants the
 * map at another size has to scale the canvas itself or call drawCanvas1 with its own frame.
 */
public class StadiumDrawable extends Drawable {

    /**
     * Ways of fitting the 1092 by 894 design frame into a target frame; only resizingBehaviorApply
     * reads them. AspectFit and AspectFill keep the 1092:894 proportion, using the smaller or
     * larger axis ratio. Stretch takes the target as is, and Center keeps scale 1 and only
     * recentres.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center;
    }

    /**
     * List order is draw order, so a sector added later paints over an earlier one where they
     * overlap. The constructor fills the list once, and getSectors hands it out live, so flag
     * changes made through it show on the next draw.
     */
    private ArrayList<Sector> sectors = new ArrayList<>();

    /**
     * Builds all sector shapes at once, so a new instance can be drawn and hit-tested without
     * further setup.
     */
    public StadiumDrawable(){
        initPaths();
    }

    @Override
    public void draw(Canvas canvas) {
        // Passes the fixed full-size frame. That frame equals CacheForCanvas1.originalFrame, so
        // resizingBehaviorApply copies it unchanged, and the drawing is made at scale 1 from the
        // canvas origin whatever size the canvas has.
        drawCanvas1(canvas);
    }

    /**
     * Returns the internal list itself, not a copy. Changing a Sector's flags or colours through
     * it alters what the next draw paints, and adding or removing entries changes which shapes are
     * drawn.
     */
    public ArrayList<Sector> getSectors() {
        return sectors;
    }

    /**
     * Replaces the list wholesale, including the one the constructor built; the next draw iterates
     * whatever is passed here. A null list makes drawCanvas1 throw NullPointerException when it
     * reads sectors.size().
     */
    public void setSectors(ArrayList<Sector> sectors) {
        this.sectors = sectors;
    }

    /**
     * Appends every hard-coded sector to the current list without clearing it, so a second call
     * after construction adds a second copy of each shape, drawn twice and hit-tested twice. The
     * second Sector argument groups the blocks. Group 1 holds the shapes above the centre (y from
     * about 19 to 272) and group 2 those on the right (x from about 798). Group 3 holds those
     * below (y from about 622) and group 4 those on the left (x up to about 298).
     */
    public void initPaths(){

        // ring
        Path halo_1 = new Path();
        halo_1.reset();
        // halo_1 is a wedge. It has a short straight lead-in, then a cubic outer edge curving from
        // (280.27, 182.98) down-left to (248.98, 200.68). Straight edges then go to the bottom
        // line y = 252.15 between x 300.67 and 320.31 and back to the start.
        halo_1.moveTo(280.34f, 182.95f);
        halo_1.lineTo(280.27f, 182.98f);
        halo_1.cubicTo(269.11f, 187.49f, 258.59f, 193.44f, 248.98f, 200.68f);
        halo_1.lineTo(300.67f, 252.15f);
        halo_1.lineTo(320.31f, 252.15f);
        halo_1.lineTo(280.34f, 182.95f);
        halo_1.close();
        // This constructor stores 306581 as original_id and 1 as area, gives the default gray fill
        // and computes the hit-test Region from halo_1 at once. The path must therefore be
        // complete before this call; later edits to halo_1 would change the drawing but not the
        // Region.
        sectors.add(new Sector(306581, 1, halo_1));

        Path halo_2 = new Path();
        halo_2.reset();
        // halo_2 has a curved top edge from (323.48, 173.43) to (290.7, 179.21). It narrows to a
        // bottom edge 6.79 units wide on y = 272.01, between x 342.92 and 349.71.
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
        // halo_3 is a trapezoid, 45.5 units wide along the top line y = 173.04 (x 333.11 to
        // 378.61). It is only 18.97 wide along the bottom line y = 272.03, because its left edge
        // slants from x 333.11 to 359.64.
        halo_3.moveTo(378.61f, 173.04f);
        halo_3.lineTo(333.11f, 173.04f);
        halo_3.lineTo(359.64f, 272.03f);
        halo_3.lineTo(378.61f, 272.03f);
        halo_3.lineTo(378.61f, 173.04f);
        halo_3.close();
        sectors.add(new Sector(307212, 1, halo_3));

        Path halo_4 = new Path();
        halo_4.reset();
        // halo_4 is almost a rectangle, x 388.2 to 408.73 by y 173.04 to 272.03; its right edge
        // leans in by 0.16 to x 408.57 at the bottom. Its centre x of about 398.46 and ring_308's
        // of about 699.65 are symmetric about x ≈ 549.06.
        halo_4.moveTo(408.73f, 173.04f);
        halo_4.lineTo(388.2f, 173.04f);
        halo_4.lineTo(388.2f, 272.03f);
        halo_4.lineTo(408.57f, 272.03f);
        halo_4.lineTo(408.73f, 173.04f);
        halo_4.close();
        sectors.add(new Sector(307813, 1, halo_4));

        RectF ring_207_rect = new RectF();
        // RectF.set takes left, top, right, bottom, so ring_207 spans 50.55 by 99 units. The edges
        // below walk top-left, top-right, bottom-right, bottom-left, and close() adds the left
        // edge.
        ring_207_rect.set(418.38f, 173.06f, 468.93f, 272.06f);
        Path ring_207 = new Path();
        ring_207.reset();
        ring_207.moveTo(ring_207_rect.left, ring_207_rect.top);
        ring_207.lineTo(ring_207_rect.right, ring_207_rect.top);
        ring_207.lineTo(ring_207_rect.right, ring_207_rect.bottom);
        ring_207.lineTo(ring_207_rect.left, ring_207_rect.bottom);
        ring_207.close();
        sectors.add(new Sector(308207, 1, ring_207));

        RectF ring_302_rect = new RectF();
        // ring_302 is 20.35 wide, x 478.68 to 499.03. Its centre x (≈488.86) and ring_307's
        // (≈609.31) average to ≈549.08, the same axis as halo_5's notch.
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
        // halo_5 is a block x 508.72 to 589.41 by y 173.04 to 272.03 with a notch cut out of its
        // bottom edge. The outline climbs to y 249.13 between x 532.29 and 565.83, leaving a gap
        // 33.54 wide and 22.9 deep centred on x ≈ 549.06. Points inside that notch lie within the
        // block's bounds, but its Region does not cover them, so hitTest returns false there.
        halo_5.moveTo(589.39f, 173.04f);
        halo_5.lineTo(508.72f, 173.04f);
        halo_5.lineTo(508.72f, 272.03f);
        halo_5.lineTo(532.29f, 272.03f);
        halo_5.lineTo(532.29f, 249.13f);
        halo_5.lineTo(565.83f, 249.13f);
        halo_5.lineTo(565.83f, 272.03f);
        halo_5.lineTo(589.41f, 272.03f);
        halo_5.lineTo(589.39f, 173.04f);
        halo_5.close();
        sectors.add(new Sector(309355, 1, halo_5));

        RectF ring_307_rect = new RectF();
        // ring_307 has ring_302's 20.35 width and the same vertical span 173.06 to 272.06, placed
        // on the opposite side of halo_5.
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
        // halo_6 spans x 629.23 to about 679.79, close to ring_207's 50.55 width. Their centres,
        // ≈654.5 and ≈443.66, are symmetric about x ≈ 549.08, and the right edge leans from 679.72
        // at the top to 679.79 at the bottom.
        halo_6.moveTo(679.72f, 173.04f);
        halo_6.lineTo(629.23f, 173.04f);
        halo_6.lineTo(629.23f, 272.03f);
        halo_6.lineTo(679.79f, 272.03f);
        halo_6.lineTo(679.72f, 173.04f);
        halo_6.close();
        sectors.add(new Sector(310536, 1, halo_6));

        RectF ring_308_rect = new RectF();
        // ring_308 is 20.34 wide, x 689.48 to 709.82, and matches halo_4 on the opposite side of
        // the row.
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
        // halo_7 has its slant on the right, from (762.84, 173.04) down to (740.17, 272.03). That
        // makes it 43.35 wide along y = 173.04 and 20.68 wide along y = 272.03.
        halo_7.moveTo(762.84f, 173.04f);
        halo_7.lineTo(719.49f, 173.04f);
        halo_7.lineTo(719.49f, 272.03f);
        halo_7.lineTo(740.17f, 272.03f);
        halo_7.lineTo(762.84f, 173.04f);
        halo_7.close();
        sectors.add(new Sector(311774, 1, halo_7));

        Path halo_8 = new Path();
        halo_8.reset();
        // halo_8 mirrors halo_2. It has a slanted left edge from (772.65, 173.46) to (750.08,
        // 272.03), a 2.87-unit bottom edge, a straight right edge up to (798.52, 177.55) and a
        // cubic top edge back toward the start.
        halo_8.moveTo(772.65f, 173.46f);
        halo_8.lineTo(750.08f, 272.03f);
        halo_8.lineTo(752.95f, 272.03f);
        halo_8.lineTo(798.52f, 177.55f);
        halo_8.lineTo(797.38f, 177.26f);
        halo_8.cubicTo(788.9f, 175.15f, 780.24f, 173.86f, 771.52f, 173.4f);
        halo_8.lineTo(772.65f, 173.46f);
        halo_8.close();
        sectors.add(new Sector(312376, 1, halo_8));

        Path halo_9 = new Path();
        halo_9.reset();
        // halo_9 mirrors halo_1, ending on y = 252.17 between x 773.25 and 784.43 with its curved
        // edge at the top right. halo_1's bottom is at 252.15, so the pair agree to 0.02 units.
        halo_9.moveTo(807.91f, 180.3f);
        halo_9.lineTo(773.25f, 252.17f);
        halo_9.lineTo(784.43f, 252.17f);
        halo_9.lineTo(832.81f, 191.57f);
        halo_9.lineTo(832.59f, 191.45f);
        halo_9.cubicTo(824.34f, 186.68f, 815.61f, 182.8f, 806.56f, 179.86f);
        halo_9.lineTo(807.91f, 180.3f);
        halo_9.close();
        sectors.add(new Sector(312733, 1, halo_9));

        // side
        Path side_ring_1 = new Path();
        side_ring_1.reset();
        // side_ring_1 opens the upper outer row. Its outer arc runs from (195.38, 53.34) to
        // (164.98, 71.97) and its inner arc from (217.81, 145.66) to (236.72, 132.91), with
        // straight radial edges joining them. Its start x, 195.5, and side_ring_13's, 900.04,
        // average to ≈547.77.
        side_ring_1.moveTo(195.5f, 53.27f);
        side_ring_1.lineTo(195.38f, 53.34f);
        side_ring_1.cubicTo(184.88f, 58.93f, 174.73f, 65.15f, 164.98f, 71.97f);
        side_ring_1.lineTo(216.96f, 146.31f);
        side_ring_1.lineTo(217.81f, 145.66f);
        side_ring_1.cubicTo(223.89f, 141.08f, 230.2f, 136.83f, 236.72f, 132.91f);
        side_ring_1.lineTo(195.5f, 53.27f);
        side_ring_1.close();
        sectors.add(new Sector(332277, 1, side_ring_1));

        Path side_ring_2 = new Path();
        side_ring_2.reset();
        // side_ring_2 takes the next step of the same fan. Its outer arc runs from (236.4, 35.5)
        // to (203.83, 48.99), a radial edge drops to (244.17, 128.65), and its inner arc runs to
        // (263.87, 119.11) before the path returns to (238.24, 34.87).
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
        // side_ring_3 continues the fan, with its outer arc ending at (251.16, 30.82) and its
        // inner arc from (274.35, 115.07) to (296.24, 108.37). Its left radial edge runs from y
        // 30.82 to 115.21, about 85 units deep.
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
        // side_ring_4 is the last curved wedge on this side. Its outer arc runs to (296.0, 21.69),
        // and its inner arc ends at (329.14, 102.76), close to the y ≈ 102 bottom line of the
        // straight blocks that follow.
        side_ring_4.moveTo(329.65f, 19.51f);
        side_ring_4.lineTo(331.66f, 19.51f);
        side_ring_4.cubicTo(319.74f, 19.51f, 307.83f, 20.24f, 296.0f, 21.69f);
        side_ring_4.lineTo(305.73f, 106.11f);
        side_ring_4.lineTo(306.83f, 105.9f);
        side_ring_4.cubicTo(314.21f, 104.46f, 321.66f, 103.41f, 329.14f, 102.76f);
        side_ring_4.lineTo(329.65f, 19.51f);
        side_ring_4.close();
        sectors.add(new Sector(334005, 1, side_ring_4));

        Path side_ring_5 = new Path();
        side_ring_5.reset();
        // side_ring_5 is nearly a rectangle, x 338.85 to 372.52 by y 19.51 to 101.87. A shallow
        // cubic at its bottom-left corner drops the edge from y 101.87 to 102.11 at x 338.85.
        side_ring_5.moveTo(372.52f, 19.51f);
        side_ring_5.lineTo(338.85f, 19.51f);
        side_ring_5.lineTo(338.85f, 102.11f);
        side_ring_5.cubicTo(342.24f, 101.96f, 345.6f, 101.88f, 348.93f, 101.87f);
        side_ring_5.lineTo(372.52f, 101.87f);
        side_ring_5.lineTo(372.52f, 19.51f);
        side_ring_5.close();
        sectors.add(new Sector(334561, 1, side_ring_5));

        RectF side_ring_209_rect = new RectF();
        // side_ring_209 is a rectangle 33.66 by 82.35 units. low_301 repeats its x range, 381.72
        // to 415.38, with a top at y 792.77, and the inner edges 101.87 and 792.77 average to y ≈
        // 447.32.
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
        // side_ring_213 is 33.64 wide (424.58 to 458.22) and shares the 19.52 to 101.87 span with
        // its neighbours. low_302 repeats the same x range in the lower row.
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
        // From here the rectangles are 33.3 wide and step about 43 units: 467.45, 510.45, 553.45,
        // then 595.45 for side_ring_228. That leaves gaps of 9.7 between neighbours, for example
        // 500.75 to 510.45.
        side_ring_216_rect.set(467.45f, 19.52f, 500.75f, 101.87f);
        Path side_ring_216 = new Path();
        side_ring_216.reset();
        side_ring_216.moveTo(side_ring_216_rect.left, side_ring_216_rect.top);
        side_ring_216.lineTo(side_ring_216_rect.right, side_ring_216_rect.top);
        side_ring_216.lineTo(side_ring_216_rect.right, side_ring_216_rect.bottom);
        side_ring_216.lineTo(side_ring_216_rect.left, side_ring_216_rect.bottom);
        side_ring_216.close();
        // original_id values are not monotonic along the row: 368629 here, then 439576 and 439930
        // for the next two. List order, not id order, therefore decides paint order.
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
        // side_ring_228 starts 42 units after side_ring_225 (595.45 against 553.45), so the gap
        // before it is 8.7 units instead of 9.7.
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
        // side_ring_7 is built from explicit points rather than a RectF, x 638.95 to 672.63 by y
        // 19.51 to 101.87. Its right edge drifts by 0.02, from 672.63 at the top to 672.61 at the
        // bottom.
        side_ring_7.moveTo(672.63f, 19.51f);
        side_ring_7.lineTo(638.95f, 19.51f);
        side_ring_7.lineTo(638.95f, 101.87f);
        side_ring_7.lineTo(672.61f, 101.87f);
        side_ring_7.lineTo(672.63f, 19.51f);
        side_ring_7.close();
        sectors.add(new Sector(335969, 1, side_ring_7));

        Path side_ring_8 = new Path();
        side_ring_8.reset();
        // side_ring_8, x 681.85 to 715.5, repeats the 33.6-unit width. low_19 in the lower row
        // uses the same corner x values.
        side_ring_8.moveTo(715.49f, 19.51f);
        side_ring_8.lineTo(681.85f, 19.51f);
        side_ring_8.lineTo(681.85f, 101.87f);
        side_ring_8.lineTo(715.5f, 101.87f);
        side_ring_8.lineTo(715.49f, 19.51f);
        side_ring_8.close();
        sectors.add(new Sector(336428, 1, side_ring_8));

        Path side_ring_9 = new Path();
        side_ring_9.reset();
        // side_ring_9 is straight on three sides. Its bottom edge runs straight to x 746.58 and
        // then curves down to (758.38, 102.19), matching the corner curve side_ring_5 has on the
        // opposite side.
        side_ring_9.moveTo(758.36f, 19.51f);
        side_ring_9.lineTo(724.7f, 19.51f);
        side_ring_9.lineTo(724.7f, 101.87f);
        side_ring_9.lineTo(746.58f, 101.87f);
        side_ring_9.cubicTo(750.53f, 101.87f, 754.46f, 101.98f, 758.38f, 102.19f);
        side_ring_9.lineTo(758.36f, 19.51f);
        side_ring_9.close();
        sectors.add(new Sector(337009, 1, side_ring_9));

        Path side_ring_10 = new Path();
        side_ring_10.reset();
        // side_ring_10 starts the right-hand fan. It goes from (767.56, 102.87) along an inner arc
        // to (788.25, 105.85), out radially to (803.09, 22.18) and back along the outer arc to
        // (769.34, 19.62).
        side_ring_10.moveTo(767.56f, 19.6f);
        side_ring_10.lineTo(767.56f, 102.87f);
        side_ring_10.lineTo(766.04f, 102.73f);
        side_ring_10.cubicTo(773.49f, 103.38f, 780.91f, 104.43f, 788.25f, 105.85f);
        side_ring_10.lineTo(803.09f, 22.18f);
        side_ring_10.lineTo(804.81f, 22.42f);
        side_ring_10.cubicTo(793.06f, 20.76f, 781.21f, 19.83f, 769.34f, 19.62f);
        side_ring_10.lineTo(767.56f, 19.6f);
        side_ring_10.close();
        sectors.add(new Sector(337377, 1, side_ring_10));

        Path side_ring_11 = new Path();
        side_ring_11.reset();
        // side_ring_11 has a radial edge from (812.2, 23.55) down to (798.83, 108.18) and an inner
        // arc out to (821.05, 114.96). A second radial edge rises to (848.58, 31.99), and the
        // outer arc returns to the start.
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
        // side_ring_12 follows the same four-edge pattern between the radial lines through
        // (830.16, 118.52) and (852.42, 129.25). Its outer arc reaches (891.84, 49.08).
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
        // side_ring_13 closes the fan at the top right. Its inner arc reaches (877.73, 145.66),
        // which mirrors side_ring_1's (217.81, 145.66): (217.81 + 877.73) / 2 = 547.77.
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
        west_1.reset();
        // west_1 opens group 2. west_1 to west_4 each have a straight left side on x ≈ 798.27 and
        // widen to the right into a curved outer edge, here from (862.94, 215.01) back to (840.84,
        // 196.47).
        west_1.moveTo(841.11f, 196.65f);
        west_1.lineTo(798.27f, 250.35f);
        west_1.lineTo(798.27f, 266.1f);
        west_1.lineTo(862.65f, 214.71f);
        west_1.lineTo(862.94f, 215.01f);
        west_1.cubicTo(856.24f, 208.08f, 848.84f, 201.86f, 840.84f, 196.47f);
        west_1.lineTo(841.11f, 196.65f);
        west_1.close();
        // area 2 marks every sector from here to west_27 as the right-hand group.
        sectors.add(new Sector(313012, 2, west_1));

        Path west_2 = new Path();
        west_2.reset();
        // west_2 is 9 units tall on its left side (y 278.41 to 287.41). It fans out to the curve
        // between (885.83, 246.49) and (869.7, 222.58).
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
        // west_3 narrows to 6.16 units on x = 798.25 (y 298.12 to 304.28) and widens to its curve
        // between (889.89, 255.08) and (898.7, 282.19).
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
        // west_4 is the last wedge above the straight blocks. Its bottom edge y = 325.51 and
        // west_16's top edge y = 569.13 are symmetric about y ≈ 447.32, the centre height of the
        // ring drawn in drawCanvas1.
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
        // west_153 is 103.55 by 29.35 units. It and the five rectangles after it share x 798.23 to
        // 901.78 and step about 39 units down (335.24, 374.24, 413.19, 452.19, 491.14, 530.14),
        // leaving gaps of about 9.6.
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
        // west_155's top, 413.19, lies 38.95 below west_154's, not 39, so the gap above it is 9.6
        // instead of 9.65.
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
        // west_158 ends at y 559.49; the next shape, west_16, starts 9.64 lower at y 569.13.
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
        // west_16 mirrors west_4 across y ≈ 447.3. It has a straight top on y = 569.13 from x
        // 798.22 to 901.75, a right-hand curve down to (899.94, 604.5) and a slanted lower edge
        // back to (798.22, 580.5).
        west_16.moveTo(901.75f, 569.13f);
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
        // west_17 mirrors west_3 and is 6.19 units tall on x = 798.27 (y 590.42 to 596.61).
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
        // west_18 mirrors west_2; it is 8.99 tall on its left side and reaches (885.82, 648.2) on
        // its curve.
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
        // west_19 mirrors west_1. It is 15.74 tall on its left side (628.62 to 644.36), with its
        // tip at (841.11, 698.03).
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
        // west_201 starts the outer right-hand fan, further out than west_1 to west_19. A radial
        // edge runs from (939.3, 78.28) to (885.8, 152.08), then an inner arc to (900.92, 165.86),
        // a radial edge out to (967.56, 102.68) and the outer arc back.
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
        // west_202 lies between the radial edges through (909.0, 174.4) and (998.04, 137.65), with
        // its inner arc ending at (923.27, 192.01).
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
        // west_203 has an inner arc from (927.6, 198.14) to (939.3, 217.61) and an outer arc from
        // (1023.5, 178.67) back to (1005.46, 148.05).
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
        // west_204 uses two cubics on its inner edge, (944.24, 227.51) to (947.63, 235.14) to
        // (952.73, 248.47), and one on its outer edge.
        west_204.moveTo(1026.83f, 185.24f);
        west_204.lineTo(944.24f, 227.51f);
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
        // west_205 has an inner arc to (960.84, 278.23) and an outer arc from (1051.66, 265.17) to
        // (1044.02, 230.69).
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
        // west_206 reaches x = 1055.26 on its outer side, the right edge line of the rectangles
        // west_211 to west_216 (1055.28). The three consecutive lineTo calls on x = 1055.26 move
        // only in y and do not change the filled area.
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
        // west_211 is 90.35 by 34.6. It and the next five rectangles share x 964.93 to 1055.28 and
        // step about 43.8 down, leaving gaps of about 9.2. west_low_27 to west_low_37 on the left
        // use the same size and the same tops.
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
        // west_216 ends at y 574.14, 9.23 above west_22's top edge at 583.37.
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
        // west_22 mirrors west_206. It has a straight top on y = 583.37 from 964.71 to 1055.26, an
        // inner curve down to (962.76, 605.0) and an outer curve from (1053.09, 618.91) back up
        // the right edge.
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
        // west_221 mirrors west_205, with an inner curve from (960.94, 615.97) to (955.44, 638.01)
        // and an outer curve from (1044.07, 663.84) to (1051.71, 629.39).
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
        // west_24 mirrors west_204, with two cubics on its inner edge between (952.74, 646.31) and
        // (944.26, 667.26).
        west_24.moveTo(952.74f, 646.31f);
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
        // west_25 mirrors west_203 and lies between the radial edges ending at (927.63, 696.43)
        // and (1021.29, 720.24).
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
        // west_26 mirrors west_202, with an inner arc down to (909.01, 720.28) and an outer arc
        // from (973.74, 785.78) to (997.0, 758.54).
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
        // west_27 closes group 2 and mirrors west_201. Its radial edge ends at (939.27, 816.38),
        // and (78.28 + 816.38) / 2 ≈ 447.33 puts the pair symmetric about the same centre height.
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
        low_2.reset();
        // low_2 opens group 3. It is a wedge from (787.08, 649.01) out to (829.79, 702.51), with a
        // curved outer edge to (808.02, 712.22) and an edge back to the top line y ≈ 649.08.
        low_2.moveTo(787.08f, 649.01f);
        low_2.lineTo(829.79f, 702.51f);
        low_2.lineTo(829.62f, 702.6f);
        low_2.cubicTo(822.72f, 706.43f, 815.49f, 709.65f, 808.02f, 712.22f);
        low_2.lineTo(778.66f, 649.08f);
        low_2.lineTo(787.15f, 649.08f);
        sectors.add(new Sector(318228, 3, low_2));

        Path low_6 = new Path();
        low_6.reset();
        // low_6 mirrors halo_8 across y ≈ 447.3. A slanted edge runs from (750.08, 622.65) down to
        // (772.65, 721.2), a curved bottom goes to (797.5, 717.38), and a straight edge returns to
        // (752.93, 622.65).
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
        // low_7 has its slant on the right, from (740.17, 622.65) to (762.83, 721.64). It is
        // therefore 11.55 wide along y = 622.65 and 34.21 wide along y = 721.64, widening
        // downwards.
        low_7.moveTo(740.17f, 622.65f);
        low_7.lineTo(728.62f, 622.65f);
        low_7.lineTo(728.62f, 721.64f);
        low_7.lineTo(762.83f, 721.64f);
        low_7.lineTo(740.17f, 622.65f);
        low_7.close();
        sectors.add(new Sector(318862, 3, low_7));

        RectF low_310_rect = new RectF();
        // low_310 to low_304 are rectangles about 34.35 wide and 99 tall on y 622.66 to 721.66.
        // They step 44 units to the left: 684.63, 640.63, 596.6, 552.55, 508.53, then low_305 at
        // 464.59 and low_304 at 420.53.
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
        // low_305 is built from explicit points, x 464.59 to about 498.9 by y 622.65 to 721.64.
        // Its right edge leans by 0.05, from 498.89 at the top to 498.94 at the bottom.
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
        // low_303 is smaller than its neighbours, 30.3 wide and 94.95 tall (624.68 to 719.63). It
        // stops about 2 units inside the 622.66 to 721.66 band that the other rectangles fill.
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
        // low_11 is a trapezoid with its slant on the left: 7.25 wide along y = 622.65 and 33.76
        // wide along y = 721.64.
        low_11.moveTo(366.89f, 622.65f);
        low_11.lineTo(359.64f, 622.65f);
        low_11.lineTo(333.11f, 721.64f);
        low_11.lineTo(366.87f, 721.64f);
        low_11.lineTo(366.89f, 622.65f);
        low_11.close();
        sectors.add(new Sector(323342, 3, low_11));

        Path low_12 = new Path();
        low_12.reset();
        // low_12 mirrors halo_2. It has a top edge 6.79 wide on y = 622.65 (342.85 to 349.64), a
        // long edge down to (289.54, 715.09) and a curved bottom to (323.54, 721.23).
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
        // low_13 mirrors halo_1. Its top edge lies on y = 642.88 between x 300.28 and 320.07, and
        // the wedge curves out to (280.2, 711.64).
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
        // low_14 starts the lower outer row on the right and mirrors side_ring_13. Its inner arc
        // runs from (877.66, 749.03) to (859.05, 761.59) and its outer arc from (900.19, 841.33)
        // to (930.57, 822.71).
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
        // low_15 mirrors side_ring_12, with its outer arc from (858.97, 859.22) to (891.67,
        // 845.67).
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
        // low_16 mirrors side_ring_11, with an inner arc to (799.35, 786.34) and an outer arc from
        // (809.91, 871.47) to (844.44, 863.82).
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
        // low_17 mirrors side_ring_10 and ends the curved part of this fan at (767.56, 875.08).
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
        // low_18 mirrors side_ring_9. It spans x 724.7 to 758.36 by y about 792.5 to 875.15, and
        // its cubic top edge rises from 792.79 to 792.49 at the right corner.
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
        // low_19 to low_21, low_24 and low_25 are near-rectangles on y 792.79 to 875.15 (82.36
        // tall), built from explicit points. low_231, low_302 and low_301 fill the same band from
        // RectFs.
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
        // low_231 is 33.6 wide, x 553.2 to 586.8. Its y range, 792.77 to 875.12, differs from the
        // neighbouring polygons by 0.02 to 0.03.
        low_231_rect.set(553.2f, 792.77f, 586.8f, 875.12f);
        Path low_231 = new Path();
        low_231.reset();
        low_231.moveTo( low_231_rect.left,  low_231_rect.top);
        low_231.lineTo( low_231_rect.right,  low_231_rect.top);
        low_231.lineTo( low_231_rect.right,  low_231_rect.bottom);
        low_231.lineTo( low_231_rect.left,  low_231_rect.bottom);
        low_231.close();
        // This block is added between low_21 and low_24 although its original_id (329587) is lower
        // than theirs. The list keeps insertion order regardless of id.
        sectors.add(new Sector(329587, 3, low_231));

        Path low_24 = new Path();
        low_24.reset();
        // low_24's right edge leans from 544.0 at the top to 544.09 at the bottom.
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
        // low_302 repeats side_ring_213's x range, 424.58 to 458.22. The pair's inner edges,
        // 101.87 and 792.77, average to y ≈ 447.32.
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
        // low_301 repeats side_ring_209's x range, 381.72 to 415.38, on the same 792.77 to 875.12
        // span as low_302.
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
        // low_29 mirrors side_ring_5: a rectangle x 338.85 to 372.52 by y 792.79 to 875.15. A
        // cubic at the top-left corner runs from (348.93, 792.79) to (338.85, 792.55).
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
        // low_30 mirrors side_ring_4. Its radial edges pass through (305.75, 788.51) and (329.66,
        // 791.94), and its outer arc runs from (290.95, 872.27) to (326.57, 875.08).
        low_30.moveTo(305.75f, 788.51f);
        low_30.lineTo(292.47f, 872.48f);
        low_30.lineTo(290.95f, 872.27f);
        low_30.cubicTo(302.76f, 873.93f, 314.65f, 874.87f, 326.57f, 875.08f);
        low_30.lineTo(329.66f, 791.94f);
        low_30.lineTo(329.52f, 791.93f);
        low_30.cubicTo(321.98f, 791.27f, 314.49f, 790.22f, 307.07f, 788.78f);
        low_30.lineTo(305.75f, 788.51f);
        low_30.close();
        sectors.add(new Sector(355291, 3, low_30));

        Path low_31 = new Path();
        low_31.reset();
        // low_31 mirrors side_ring_3, lying between (273.97, 779.52) and (296.75, 786.53) on its
        // inner side.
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
        // low_32 mirrors side_ring_2, with an outer arc from (203.86, 845.67) to (236.42, 859.16)
        // and an inner arc from (263.48, 775.34) to (242.94, 765.32).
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
        // low_33 closes group 3 and mirrors side_ring_1. It reaches from (163.71, 821.8) on the
        // outer arc to (236.33, 761.46) on the inner one.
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
        west_low_2.reset();
        // west_low_2 opens group 4 and mirrors west_19 across x ≈ 547.7. It has a straight right
        // side on x = 297.26, 18.18 units long (y 614.08 to 632.26), and a curved outer edge from
        // (217.05, 660.47) to (241.01, 687.56).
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
        // west_low_3 has an 11.83-unit right side on x = 297.26 (591.11 to 602.94) and a curved
        // outer edge from (198.04, 617.42) to (212.29, 652.69).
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
        // west_low_4 spans y 571.54 to about 607. Besides its outer curve it has a tiny cubic on x
        // = 297.19 (580.69 to 581.08) that only rounds a corner.
        west_low_4.moveTo(297.24f, 571.54f);
        west_low_4.lineTo(193.71f, 571.54f);
        west_low_4.lineTo(193.71f, 584.02f);
        west_low_4.lineTo(193.7f, 583.42f);
        west_low_4.cubicTo(193.7f, 591.42f, 194.4f, 599.41f, 195.79f, 607.29f);
        west_low_4.lineTo(297.19f, 581.08f);
        west_low_4.cubicTo(297.19f, 580.95f, 297.19f, 580.83f, 297.19f, 580.69f);
        west_low_4.lineTo(297.24f, 571.54f);
        west_low_4.close();
        sectors.add(new Sector(325227, 4, west_low_4));

        RectF west_low_406_rect = new RectF();
        // west_low_406 is 103.55 by 38.1 units. It and the next four rectangles share x 193.67 to
        // 297.22 and step 47.7 to 47.8 units upward (523.81, 476.11, 428.31, 380.56, 332.76).
        // Their x range mirrors west_153's 798.23 to 901.78 about x ≈ 547.73, though these blocks
        // are taller and fewer.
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
        // west_low_8 has a straight bottom on y = 323.14 from 193.77 to 297.31, a curved left edge
        // up to (196.03, 286.44), and a slanted edge back to the right side at y ≈ 313.6.
        west_low_8.moveTo(196.03f, 286.44f);
        west_low_8.lineTo(195.87f, 287.36f);
        west_low_8.cubicTo(194.47f, 295.26f, 193.77f, 303.27f, 193.77f, 311.29f);
        west_low_8.lineTo(193.77f, 323.14f);
        west_low_8.lineTo(297.31f, 323.14f);
        west_low_8.lineTo(297.31f, 313.95f);
        west_low_8.cubicTo(297.31f, 313.83f, 297.31f, 313.7f, 297.31f, 313.58f);
        west_low_8.lineTo(196.03f, 286.44f);
        west_low_8.close();
        sectors.add(new Sector(328402, 4, west_low_8));

        Path west_low_9 = new Path();
        west_low_9.reset();
        // west_low_9 has a curved outer edge from (212.29, 241.98) to (198.04, 277.26). It then
        // meets the right side on x = 297.24 between y 291.68 and 303.56.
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
        // west_west_low_10 is the top inner wedge on the left. Its right side runs from (298.48,
        // 281.31) to (297.38, 262.64), and its curved edge runs from (241.04, 207.08) to (217.02,
        // 234.22).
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
        // west_low_30 mirrors west_27 across x ≈ 547.7 and starts the outer left fan at the
        // bottom. A radial edge runs from (192.84, 727.04) out to (127.98, 792.04), then the outer
        // arc to (156.74, 816.78) and the inner arc back.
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
        // west_low_32 mirrors west_26, with an outer arc from (98.63, 758.55) to (121.91, 785.81)
        // and an inner arc from (186.16, 719.8) to (171.89, 702.17).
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
        // west_low_34 mirrors west_25, lying between (72.87, 717.68) on the outside and (166.92,
        // 695.06) on the inside.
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
        // west_low_36 mirrors west_24. It also uses two cubics on its inner edge, from (151.31,
        // 667.22) through (147.91, 659.55) back to the start at (142.73, 646.24).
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
        // west_low_38 mirrors west_221, with an outer arc from (43.85, 629.57) to (51.48, 663.96)
        // and an inner arc from (140.06, 638.1) to (134.65, 616.4).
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
        // west_low_40 mirrors west_22. It has a straight top on y = 583.37 from 40.25 to 130.8, an
        // outer curve down to (42.43, 619.0) and an inner curve from (132.74, 604.94) back up.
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
        // west_low_37 and the five rectangles after it are 90.35 by 34.6 on x 40.28 to 130.63,
        // with the same tops as west_211 to west_216. (130.63 + 964.93) / 2 ≈ 547.78 shows the two
        // columns mirror each other.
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
        // west_low_25 mirrors west_206. It has an outer curve from (42.43, 275.72) to (40.25,
        // 311.34), a straight bottom on y = 311.29 to x 130.8 and an inner curve up to (132.74,
        // 289.6).
        west_low_25.moveTo(42.68f, 273.74f);
        west_low_25.lineTo(42.43f, 275.72f);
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
        // west_low_23 mirrors west_205, with an outer arc from (51.43, 230.88) to (43.82, 265.23)
        // and an inner arc from (134.66, 278.29) to (140.09, 256.51).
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
        // west_low_21 mirrors west_204, again with two cubics on its inner edge between (142.73,
        // 248.45) and (151.22, 227.49).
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
        // west_low_19 mirrors west_203, with an outer arc from (92.88, 143.96) to (74.36, 174.17)
        // and an inner arc from (156.18, 217.71) to (167.85, 198.29).
        west_low_19.moveTo(92.07f, 145.12f);
        west_low_19.lineTo(92.88f, 143.96f);
        west_low_19.cubicTo(86.09f, 153.64f, 79.91f, 163.73f, 74.36f, 174.17f);
        west_low_19.lineTo(155.38f, 219.22f);
        west_low_19.lineTo(156.18f, 217.71f);
        west_low_19.cubicTo(159.73f, 211.03f, 163.62f, 204.55f, 167.85f, 198.29f);
        west_low_19.lineTo(92.07f, 145.12f);
        west_low_19.close();

        sectors.add(new Sector(365983, 4, west_low_19));

        Path west_low_17 = new Path();
        west_low_17.reset();
        // west_low_17 mirrors west_202, with its inner arc from (172.15, 192.04) to (186.43,
        // 174.41).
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
        // west_low_15 is the last sector added and mirrors west_201. Its outer arc runs from
        // (156.95, 77.73) to (129.81, 100.91) and its inner arc from (194.54, 165.91) to (209.68,
        // 152.11). Being last in the list, it is painted last among the sectors.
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
        // This frame equals CacheForCanvas1.originalFrame, so the AspectFill passed here never
        // takes effect. resizingBehaviorApply returns the frame unchanged before it looks at the
        // behavior, and the drawing comes out 1092 by 894 design units from the canvas origin.
        drawCanvas1(canvas, new RectF(0.0f, 0.0f, 1092.0f, 894.0f), ResizingBehavior.AspectFill);
    }
    /**
     * Maps the 1092 by 894 design space into the frame chosen by resizing. It then fills every
     * sector, then paints the fixed outlines and finally the labels, each layer over the previous
     * one. Geometry and paints come from CacheForCanvas1 statics and are reused on every call. The
     * last canvas.restore undoes the resize transform, leaving the canvas matrix and clip as the
     * caller passed them.
     */
    public void drawCanvas1 (Canvas canvas, RectF frame, StadiumDrawable.ResizingBehavior resizing)
    {
        // One Paint serves every sector and outline. Each use starts with paint.reset(), so no
        // colour or style carries from one shape to the next.
        Paint paint = CacheForCanvas1.paint;

        int color1 = Color.argb(255, 220, 226, 35);
        int color2 = Color.argb(255, 19, 214, 86);
        int color3 = Color.argb(255, 114, 186, 59);
        int color4 = Color.argb(255, 252, 18, 38);
        int color5 = Color.argb(255, 255, 255, 255);
        int color6 = Color.argb(255, 77, 132, 216);
        // color7 is opaque gray 209/209/209 and fills every fixed outline drawn after the sectors.
        // It equals the default fill the (int, int, Path) Sector constructor sets, so unselected
        // sectors and outlines share one colour.
        int color7 = Color.argb(255, 209, 209, 209);
        // color10 has the same value and is the text colour set on every label paint.
        int color10 = Color.argb(255, 209, 209, 209);

        //// ————— Resizing Effect —————

        canvas.save();
        // The canvas.save() just above pairs with the canvas.restore() at the end of this method,
        // so the translate and scale applied here stay local to this drawing.
        RectF resizedFrame = CacheForCanvas1.resizedFrame;
        // Writes the fitted frame into the cached resizedFrame. Example: frame (0, 0, 546, 894)
        // with AspectFit gives scale min(0.5, 1) = 0.5 and resizedFrame (0, 223.5, 546, 670.5).
        resizingBehaviorApply(resizing, CacheForCanvas1.originalFrame, frame, resizedFrame);
        // Multiplying by 1 leaves the offsets unchanged. Moving the origin to the fitted frame's
        // top-left makes design point (0, 0) land there.
        canvas.translate (resizedFrame.left * 1, resizedFrame.top * 1);
        // Per-axis scale from design units to the fitted frame; in the AspectFit example both are
        // 546 / 1092 = 447 / 894 = 0.5. With Stretch the two factors can differ, and shapes and
        // label text distort.
        canvas.scale(resizedFrame.width() / 1092f, resizedFrame.height() / 894f);

        //**************************************************
        // Пути

        Sector currentSector;
        // Sectors are painted in list order, so later entries cover earlier ones. An empty list
        // skips straight to the outlines.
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
                // A clicked sector takes priority over the other flags. selected_color is reused
                // with its alpha forced to 100 of 255, about 39 percent opacity, so whatever lies
                // under the sector shows through. If setSelected_color was never called, the field
                // is 0 and the fill is translucent black argb(100, 0, 0, 0).
                int myColor = currentSector.getSelected_color();
                paint.setColor(Color.argb(100, Color.red(myColor), Color.green(myColor), Color.blue(myColor)));
            }
            // Сектор доступен / не доступен ?
            else {
                // Otherwise the base colour applies; the enclosing class can read the private
                // color field directly. Sectors from initPaths default to opaque gray 209.
                paint.setColor(currentSector.color);
                // Only a sector that is both selected and available switches to selected_color,
                // keeping the alpha stored in that int. Selected but unavailable, or available but
                // unselected, keeps the base colour. A selected_color of 0 paints fully
                // transparent here.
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
        // Two circles make up this path. The outer one has a radius of about 38.75 around (547.74,
        // 447.33) and is traced bottom, left, top, right; the inner one has a radius of about
        // 36.73 and is traced top, left, bottom, right. The opposite winding directions make the
        // inner disc a hole under the default WINDING fill, leaving a ring about 2 units thick.
        path6587Path.moveTo(547.76f, 486.08f);
        path6587Path.lineTo(547.74f, 486.08f);
        path6587Path.cubicTo(526.34f, 486.08f, 508.99f, 468.73f, 508.99f, 447.33f);
        path6587Path.cubicTo(508.99f, 425.93f, 526.34f, 408.58f, 547.74f, 408.58f);
        path6587Path.cubicTo(569.14f, 408.58f, 586.49f, 425.93f, 586.49f, 447.33f);
        path6587Path.lineTo(586.49f, 447.3f);
        path6587Path.cubicTo(586.49f, 468.72f, 569.12f, 486.08f, 547.7f, 486.08f);
        path6587Path.lineTo(547.76f, 486.08f);
        path6587Path.close();
        // moveTo starts a separate second contour; joined to the first, it could not cut the hole.
        path6587Path.moveTo(547.76f, 410.62f);
        path6587Path.lineTo(547.76f, 410.62f);
        path6587Path.cubicTo(527.47f, 410.62f, 511.02f, 427.06f, 511.02f, 447.35f);
        path6587Path.cubicTo(511.02f, 467.63f, 527.47f, 484.08f, 547.76f, 484.08f);
        path6587Path.cubicTo(568.04f, 484.08f, 584.49f, 467.63f, 584.49f, 447.35f);
        path6587Path.lineTo(584.49f, 447.36f);
        path6587Path.cubicTo(584.49f, 427.06f, 568.03f, 410.6f, 547.72f, 410.6f);
        path6587Path.lineTo(547.76f, 410.62f);
        path6587Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Same gray as unselected sectors. Because these outlines are drawn after the sector loop,
        // they always sit above sector fills, including translucent clicked ones.
        paint.setColor(color7);

        canvas.drawPath(path6587Path, paint);

        //// Path 6589 Drawing
        RectF path6589 = CacheForCanvas1.path6589Rect;
        path6589.set(677.94f, 415.61f, 695.6f, 479.07f);
        Path path6589Path = CacheForCanvas1.path6589Path;
        path6589Path.reset();
        // path6589 is a 2-unit-thick arc bulging left from the vertical bar at x ≈ 694 to 696. Its
        // outer edge curves from (694.46, 479.07) through (684.94, 425.12) to (694.46, 415.61),
        // and its inner edge returns about 1.6 units further right.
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
        // rectangle6591 is a bar 2.02 wide and 61.72 tall, x 693.96 to 695.98. It closes the open
        // side of the arc above.
        rectangle6591.set(693.96f, 416.47f, 695.98f, 478.19f);
        Path rectangle6591Path = CacheForCanvas1.rect6591Path;
        rectangle6591Path.reset();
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
        // polygon6593 is an L of 2-unit strokes. It runs from the bar's top (x 693.96 to 695.97 at
        // y 416.47) up to y 364.58, then right to x 760.84, the middle of the outer frame's right
        // stroke.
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
        // polygon6595 mirrors polygon6593 below the bar, going down to y 530.09 and then right to
        // x 760.84. The two horizontal strokes at 364.58 and 530.09 are symmetric about y ≈
        // 447.34.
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
        // path6597 mirrors path6589 on the left, bulging right from the bar at x ≈ 400 to 401.5.
        // Its bar centre (≈400.54) and the right-hand bar centre (≈694.97) are each about 147.2
        // units from the centre line x ≈ 547.76.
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
        // rectangle6599 is the left-hand bar, 2.02 wide, on the same y 416.47 to 478.19 span as
        // rectangle6591.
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
        polygon6601.set(334.67f, 478.19f, 401.55f, 530.09f);
        Path polygon6601Path = CacheForCanvas1.polygon6601Path;
        polygon6601Path.reset();
        // polygon6601 mirrors polygon6595 on the lower left. It goes from the bar down to y 530.09
        // and left to x 334.67, the middle of the frame's left stroke.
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
        // polygon6603 mirrors polygon6593 on the upper left, reaching up to y 364.58 and left to x
        // 334.67.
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
        // polygon6605 is a three-sided box open to the left, x 334.67 to 356.45 by y 408.6 to
        // 486.08, with 2-unit walls. The path goes along the inner bottom, up the inner right
        // wall, back along the top and around the outside before closing.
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
        // polygon6607 mirrors it on the right: a box open to the right, with its wall at x 738.88
        // to 740.9. (356.45 + 738.88) / 2 ≈ 547.67 puts the pair close to symmetric about the
        // centre line.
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
        // rectangle6609 is the 2.02-unit vertical line x 546.75 to 548.77, centred on x 547.76. It
        // runs from y 309.45 to 585.22, exactly the middles of the frame's top stroke (308.44 to
        // 310.46) and bottom stroke (584.22 to 586.22).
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
        // path6611 is a small ring at (547.76, 447.35), the centre of the large circle, with an
        // outer radius of about 3.04 and an inner one of about 1.04. Like path6587, it gets its
        // hole by tracing the inner contour in the opposite direction.
        path6611Path.moveTo(547.76f, 450.39f);
        path6611Path.lineTo(547.77f, 450.39f);
        path6611Path.cubicTo(546.09f, 450.39f, 544.73f, 449.03f, 544.73f, 447.35f);
        path6611Path.cubicTo(544.73f, 445.67f, 546.09f, 444.31f, 547.77f, 444.31f);
        path6611Path.cubicTo(549.43f, 444.31f, 550.78f, 445.64f, 550.81f, 447.29f);
        path6611Path.lineTo(550.81f, 447.33f);
        path6611Path.cubicTo(550.81f, 449.02f, 549.44f, 450.39f, 547.76f, 450.39f);
        path6611Path.close();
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
        // path6613 repeats the small ring at (378.8, 447.35), 168.96 units left of the centre
        // line.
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
        // path6615 repeats it at (716.71, 447.35), 168.95 units right of the centre line, so the
        // two side rings are symmetric.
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
        // path6617 to path6623 are quarter-ring corners about 5.26 units across, one at each
        // corner of the frame, curved around the point where the middles of its strokes meet. This
        // one curves around (334.67, 309.42), the top-left corner.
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
        // path6619 is the top-right corner, around (760.84, 309.42).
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
        // path6621 is the bottom-right corner, around (760.84, 585.22).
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
        // path6623 is the bottom-left corner, around (334.65, 585.22).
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
        path6625.set(333.67f, 308.44f, 761.84f, 586.22f);
        Path path6625Path = CacheForCanvas1.path6625Path;
        path6625Path.reset();
        // path6625 is a rectangular frame. Its outer contour, 333.67 to 761.84 by 308.44 to
        // 586.22, is traced clockwise on screen, and its inner contour, 2 units in on every side,
        // counterclockwise, so the winding fill leaves a 2-unit border. Its horizontal midpoint,
        // (333.67 + 761.84) / 2 ≈ 547.76, is the centre line the other outlines are arranged
        // around.
        path6625Path.moveTo(761.84f, 586.22f);
        path6625Path.lineTo(333.67f, 586.22f);
        path6625Path.lineTo(333.67f, 308.44f);
        path6625Path.lineTo(761.84f, 308.44f);
        path6625Path.lineTo(761.84f, 586.22f);
        path6625Path.close();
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
        // Labels come last so text stays above fills and outlines. Each follows one pattern: set a
        // rectangle in design units, then reset a TextPaint to antialiased gray at size 14.67.
        // Next it asks the layout helper for a StaticLayout whose width is the rectangle width
        // truncated to int (34.25 becomes 34), and finally saves, clips, translates, draws and
        // restores. Label positions are fixed numbers here and do not follow the Sector objects.
        textRect.set(807.45f, 163.9f, 807.45f + 34.25f, 163.9f + 18.0f);
        TextPaint textPaint = CacheForCanvas1.labelTextPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color10);
        textPaint.setTextSize(14.67f);
        // The layout width comes from the int part of the rectangle width. The clip then hides
        // anything drawn outside the 34.25 by 18 rectangle, so longer text is cut off rather than
        // spilling onto neighbours.
        StaticLayout textTextContent = CacheForCanvas1.labelStaticLayout.get ( (int) textRect.width(), Layout.Alignment.ALIGN_NORMAL, "A113", textPaint);
        // save and restore bracket the clip and translate. clipRect can only shrink the clip, so
        // without the restore every later label would be clipped to its intersection with this
        // rectangle and shifted by this translation.
        canvas.save();
        canvas.clipRect(textRect);
        // StaticLayout.draw paints from the canvas origin, so the origin first moves to the label
        // rectangle's top-left corner.
        canvas.translate(textRect.left, textRect.top);
        textTextContent.draw(canvas);
        canvas.restore();

        RectF textRect2 = CacheForCanvas1.label2Rect;
        // B101 sits at (852.49, 187.37) to (886.74, 205.37), outside side_ring_12's inner arc near
        // (852.42, 129.25) and above west_1's curve.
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
        // A109 spans x 638.8 to 673.04 (34.24 wide, layout width 34) and ends at y 172.7. That is
        // inside halo_6's x range and 0.34 above its top line y = 173.04.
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
        // A108 spans x 593.06 to 627.3 and ends at 172.58, centred at ≈610.2 above ring_307, whose
        // centre is ≈609.3.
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
        // A110 spans x 682.22 to 716.47, centred at ≈699.3 above ring_308's ≈699.65.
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
        // A111 spans x 724.82 to 759.07, over the top of halo_7, which runs from 719.49 to 762.84
        // along y = 173.04.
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
        // A112 sits slightly lower than its row neighbours, y 156.43 to 174.43, next to halo_8's
        // top corner at (772.65, 173.46).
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
        // A107 spans x 531.35 to 565.6, centred at ≈548.5, close to halo_5's notch centre ≈549.06.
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
        // A106 spans x 472.55 to 506.8, centred at ≈489.7 above ring_302's ≈488.86.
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
        // A105 spans x 426.51 to 460.75 (34.24 wide), within ring_207's 418.38 to 468.93.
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
        // A104 spans x 381.17 to 415.41, centred at ≈398.3, close to halo_4's ≈398.46.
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
        // A103 spans x 338.58 to 372.83, inside halo_3's top edge range of 333.11 to 378.61.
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
        // A102 sits at (287.89, 156.28), 1.7 units lower than the A103 to A111 row, next to
        // halo_2's curved top.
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
        // A101 sits lower still, at y 167.41 to 185.41, beside halo_1's curved edge near (280.27,
        // 182.98).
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
        // A211 starts the top row of labels at y 0.5 to 18.5, one unit above the upper outer row's
        // top line y ≈ 19.51. Its x range, 595.46 to 628.7, nearly matches side_ring_228's 595.45
        // to 628.75.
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

        // textRect16b and textPaint16b are the same cached objects as textRect16 and textPaint16.
        // A211 has already been drawn and restored, so overwriting them here only affects A212.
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
        // textRect16 is the object just set for A212, so textRect16.top is 0.5 here like every
        // other label in this row.
        canvas.translate(textRect16b.left, textRect16.top);
        textTextContent16b.draw(canvas);
        canvas.restore();

        RectF textRect17 = CacheForCanvas1.label17Rect;
        // A213 spans x 681.91 to 716.15, over side_ring_8's 681.85 to 715.5.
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
        // A214 spans x 724.26 to 758.5, over side_ring_9's 724.7 to 758.38.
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
        // A215 starts at x 767.53, just left of side_ring_10's top corner at 767.56.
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
        // A216 drops to y 6.21, following the fan as it curves down toward side_ring_11 at (812.2,
        // 23.55).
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
        // A217 sits at (859.41, 17.79), beside side_ring_12's outer corner near (857.32, 34.89).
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
        // A218 is the lowest of the top-row labels, at y 37.79, outside side_ring_13's outer arc.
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
        // A207 spans x 425.29 to 459.54, over side_ring_213's 424.58 to 458.22.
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

        // A207 to A210 all share label23Rect, label23TextPaint and label23StaticLayout. Each label
        // is drawn in full before the shared rectangle is set again.
        RectF textRect23b = CacheForCanvas1.label23Rect;
        textRect23b.set(467.29f, 0.5f, 500.54f, 0.5f + 18.0f);
        TextPaint textPaint23b = CacheForCanvas1.label23TextPaint;
        textPaint23b.reset();
        textPaint23b.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint23b.setColor(color10);
        // textPaint23 and textPaint23b are the same object, so this size applies to the paint just
        // reset.
        textPaint23.setTextSize(14.67f);
        // textRect23 is the same object as textRect23b, so this width is A208's: 500.54 − 467.29 =
        // 33.25, truncated to 33.
        StaticLayout textTextContent23b = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23.width(), Layout.Alignment.ALIGN_NORMAL, "A208", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23b);
        canvas.translate(textRect23b.left, textRect23b.top);
        textTextContent23b.draw(canvas);
        canvas.restore();

        RectF textRect23c = CacheForCanvas1.label23Rect;
        textRect23c.set(509.29f, 0.5f, 545.0f, 0.5f + 18.0f);
        // The shared label23TextPaint is not reset here and still holds the antialias flag, gray
        // colour and 14.67 size set for A208. The width 545.0 − 509.29 = 35.71 truncates to 35.
        StaticLayout textTextContent23c = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23c.width(), Layout.Alignment.ALIGN_NORMAL, "A209", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23c);
        canvas.translate(textRect23c.left, textRect23c.top);
        textTextContent23c.draw(canvas);
        canvas.restore();

        RectF textRect23d = CacheForCanvas1.label23Rect;
        // Sets the shared label23Rect through the textRect23b name. textRect23d is the same
        // object, so the width, clip and translation below all use 552.29 to 588.0.
        textRect23b.set(552.29f, 0.5f, 588.0f, 0.5f + 18.0f);
        StaticLayout textTextContent23d = CacheForCanvas1.label23StaticLayout.get ( (int) textRect23d.width(), Layout.Alignment.ALIGN_NORMAL, "A210", textPaint23);
        canvas.save();
        canvas.clipRect(textRect23d);
        canvas.translate(textRect23d.left, textRect23d.top);
        textTextContent23d.draw(canvas);
        canvas.restore();

        RectF textRect24 = CacheForCanvas1.label24Rect;
        // A206 spans x 381.3 to 415.55, over side_ring_209's 381.72 to 415.38.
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
        // A205 spans x 338.3 to 372.55, over side_ring_5's 338.85 to 372.52.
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
        // A204 starts at x 293.3, left of side_ring_4's outer corner near (296.0, 21.69).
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
        // A203 drops to y 4.51 as the row follows the curve of the fan.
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
        // A202 sits at y 12.37, above side_ring_2's outer arc.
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
        // A201 spans x 157.04 to 191.28 at y 36.57, outside side_ring_1's outer arc near (164.98,
        // 71.97).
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
        // D215 uses the wider 35.05 rectangle, which truncates to a layout width of 35. It sits at
        // (22.62, 188.33), outside west_low_21's outer corner near (68.7, 185.23).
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
        // D218 sits at (116.36, 64.29), outside west_low_15's outer arc.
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
        // D217 sits at (75.68, 103.21), outside west_low_17's outer arc near (121.52, 109.18).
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
        // D216 spans x 44.58 to 79.64 at y 143.59, outside west_low_19.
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
        // B201 sits at (956.97, 73.86), outside west_201's outer arc near (938.6, 77.75).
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
        // B202 sits at (990.9, 108.5), outside west_202's outer corner near (974.03, 109.22).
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
        // B203 sits at (1018.04, 147.43), outside west_203's outer arc.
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
        // B204 spans x 1038.4 to 1072.64 at y 189.57, outside west_204.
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
        // B205 reaches x 1085.86 at y 236.0, outside west_205's outer arc.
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
        // B206 spans x 1057.66 to 1091.91, ending 0.09 inside the 1092 design width, and sits at y
        // 283.86.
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
        // From here B207 to B213 share x 1057.66 at the right of the column west_211 to west_22.
        // B207's centre y ≈338.6 is close to west_211's ≈337.79.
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
        // B208 is centred at y ≈381.8, beside west_212's centre ≈381.59.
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
        // B209 is centred at y ≈423.6, beside west_213's centre ≈425.49.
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
        // B210 is centred at y ≈468.9, beside west_214's centre ≈469.24.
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
        // B211 is centred at y ≈512.5, beside west_215's centre ≈513.12.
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
        // B212 is centred at y ≈556.1, beside west_216's centre ≈556.84.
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
        // B213 sits at y 593.5 to 611.5, beside west_22, which spans y 583.37 to about 621.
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
        // B214 steps back to x 1051.61, mirroring B205's x, as the lower fan curves inward.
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
        // B215 spans x 1035.9 to 1070.14 at y 686.36, outside west_24's outer arc.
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
        // B216 sits at (1013.75, 727.79), outside west_25.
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
        // B217 spans x 986.97 to 1021.21 at y 768.5, outside west_26's outer arc.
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
        // B218 sits at (953.4, 801.72), outside west_27's outer corner near (939.27, 816.38).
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
        // C201 starts the bottom row with 35.05-wide rectangles, at (906.61, 833.5), outside
        // low_14's outer arc.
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
        // C202 sits at (861.61, 856.36), beside low_15's outer corner (857.3, 859.79).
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
        // C203 spans x 813.75 to 848.81 at y 870.29, just below low_16's outer arc.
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
        // C205 starts at x 725.24, under low_18's 724.7 to 758.36.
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
        // C206 starts at x 681.89, under low_19's 681.85 to 715.5.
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
        // C207 spans x 640.06 to 675.12, under low_20's 638.95 to 672.63.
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
        // C208 starts at x 596.72, under low_21's 596.08 to 629.75.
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
        // C209 starts at x 554.89, under low_231's 553.2 to 586.8.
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
        // C210 starts at x 510.54, under low_24's 510.41 to 544.09.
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
        // C211 starts at x 468.2, under low_25's 467.47 to 501.15.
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
        // C212 starts at x 424.86, under low_302's 424.58 to 458.22.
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
        // C213 spans x 381.51 to 416.57, under low_301's 381.72 to 415.38.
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
        // C214 starts at x 338.17, under low_29's 338.85 to 372.52.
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
        // C215 sits at x 293.31, below low_30's outer arc, which ends near (290.95, 872.27).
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
        // C216 rises to y 870.29, mirroring C203's height on the other side.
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
        // C217 sits at (201.91, 858.46), outside low_32's outer corner (203.7, 845.6).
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
        // C218 spans x 158.75 to 193.81 at y 837.99, outside low_33's outer arc.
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
        // D201 spans x 107.73 to 142.79 at y 806.29, outside west_low_30's outer edge.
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
        // D202 sits at (72.62, 768.82), outside west_low_32.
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
        // D203 sits at (45.18, 730.65), outside west_low_34's outer arc.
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
        // D204 sits at (24.69, 686.23), outside west_low_36.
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
        // D206 spans x 4.15 to 39.21 at y 594.36, left of west_low_40. It is drawn before D205,
        // but the labels do not overlap, so the order has no visible effect.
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
        // D205 sits at (9.52, 644.22), outside west_low_38's outer arc.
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
        // D207 is centred at y ≈554.7, beside west_low_37's centre ≈556.84, at the left of the
        // left-hand rectangle column.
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
        // D208 starts at x −0.13, so its first 0.13 units lie left of the design frame; at scale 1
        // from a canvas origin of 0 that sliver falls outside the canvas. Centred at y ≈512, it
        // sits beside west_low_35's ≈513.12.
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
        // D209 spans x 0.58 to 35.64, centred at y ≈467.3, beside west_low_33's ≈469.24.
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
        // D210 is centred at y ≈426.6, beside west_low_31's ≈425.49.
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
        // D211 is centred at y ≈380.9, beside west_low_29's ≈381.59.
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
        // D212 is centred at y ≈337.2, beside west_low_27's ≈337.79.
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
        // D213 sits at y 282.49 to 300.49, beside west_low_25, which spans about y 274 to 312.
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
        // D214 spans x 7.98 to 43.04 at y 233.8, outside west_low_23's outer arc.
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

        RectF textRect84 = CacheForCanvas1.label84Rect;
        // D110 sits at (166.62, 245.9), left of west_low_9's curved outer edge.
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
        // D111 sits at (191.61, 202.53), left of west_west_low_10.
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
        // D109 sits at (156.82, 294.52), left of west_low_8, which spans about y 286 to 323.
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
        // D108 spans x 155.98 to 191.04, centred at y ≈351.9, left of west_low_413's centre
        // ≈351.81. These D1xx labels sit between the outer left column (ending at x 130.63) and
        // the inner one (starting at 193.67).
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
        // D107 is centred at y ≈399.7, left of west_low_415's ≈399.61.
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
        // D106 is centred at y ≈446.5, left of west_low_402's ≈447.36.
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
        // D105 spans x 154.97 to 190.03, centred at y ≈494.8, left of west_low_404's ≈495.16.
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
        // D104 is centred at y ≈541.9, left of west_low_406's ≈542.86.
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
        // D103 sits at y 580.73 to 598.73, left of west_low_4.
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
        // D102 moves right to x 166.49, following west_low_3's curve.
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
        // D101 sits at (189.89, 670.89), outside west_low_2's curved edge.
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
        // C114 spans x 235.98 to 271.04 at y 704.46, below low_13's curved edge.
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
        // C113 sits at (284.9, 719.23), below low_12's curved bottom.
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
        // C111 starts at x 375.06, under low_303's 378.55 to 408.85.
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
        // C110 starts at x 420.73, under low_304's 420.53 to 454.88.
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
        // C109 spans x 464.55 to 499.61, under low_305.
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
        // C108 starts at x 508.58, under low_306's 508.53 to 542.88.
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
        // C107 starts at x 552.57, under low_307's 552.55 to 586.95.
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
        // C106 starts at x 597.02, under low_308's 596.6 to 630.9.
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
        // C105 starts at x 640.81, under low_309's 640.63 to 674.98.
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
        // C104 starts at x 685.01, under low_310's 684.63 to 718.98.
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
        // C103 starts at x 728.62, exactly low_7's left edge.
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
        // C102 rises to y 719.23, under low_6's curved bottom.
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
        // C101 sits at (811.05, 708.55), beside low_2's curved edge.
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

        RectF textRect109 = CacheForCanvas1.label109Rect;
        // B114 returns to the 34.25 width, at (847.86, 687.0), beside west_19's tip at (841.11,
        // 698.03).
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
        // B113 sits at (879.17, 654.44), outside west_18's curve.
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
        // B112 sits at (897.1, 619.27), outside west_17.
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
        // B111 to B104 share x 904.32, 2.54 right of the West blocks' edge 901.78. B111 sits at y
        // 575.79, beside west_16.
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
        // B110 is centred at y ≈545.5, beside west_158's ≈544.8.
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
        // B109 is centred at y ≈504.8, beside west_157's ≈505.8.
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
        // B108 is centred at y ≈467.7, beside west_156's ≈466.87.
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
        // B107 is centred at y ≈427.7, beside west_155's ≈427.87.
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
        // B106 is centred at y ≈387.7, beside west_154's ≈388.9.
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
        // B105 is centred at y ≈350.3, beside west_153's ≈349.9.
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
        // B104 sits at y 299.4 to 317.4, beside west_4.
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
        // B103 steps back to x 897.4, following west_3's curve.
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
        // B102 sits at (879.04, 219.36), outside west_2's curve and mirroring B113's x.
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


        // Undoes the translate and scale from the resizing step. Every label's save has its own
        // restore, so this call matches the save made before resizing.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT tells the framework this drawable leaves transparent and partly transparent
        // pixels, so content behind it must still be drawn.
        return PixelFormat.TRANSLUCENT;
    }

    // Places rect inside target according to behavior and writes the resulting frame to result.
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // There is nothing to fit when the frames are equal or there is no target, so result
        // becomes a copy of rect. RectF.equals(null) is false, so a null target falls through to
        // the second test instead of being dereferenced.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch fills the target exactly, so width and height may scale by different factors.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // These are the axis ratios of target to design frame; Math.abs keeps them non-negative
        // for inverted rectangles. A target of zero width gives xRatio 0, so AspectFit then
        // collapses the result to a zero-size rectangle at the target's centre.
        float xRatio = Math.abs(target.width() / rect.width());
        float yRatio = Math.abs(target.height() / rect.height());
        // A null behavior passes the Stretch comparison but throws NullPointerException at the
        // switch below.
        float scale = 0;

        switch (behavior) {
            case AspectFit:
                // AspectFit uses the smaller ratio, so the whole design fits and the other axis
                // leaves bands. Example: a 546 by 894 target gives ratios 0.5 and 1, scale 0.5 and
                // a 546 by 447 result.
                scale = Math.min(xRatio, yRatio);
                break;
            case AspectFill:
                // AspectFill uses the larger ratio, so the target is covered and the design
                // overflows on one axis. For the same target, scale 1 gives 1092 by 894 centred on
                // (273, 447), which is (−273, 0, 819, 894).
                scale = Math.max(xRatio, yRatio);
                break;
            case Center:
                // Falling through into default changes nothing, so scale stays 1 and only the
                // centring below applies.
                scale = 1;
            default:
                break;
        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);
        // Centres the scaled size on the target's centre. For the AspectFit example, centre (273,
        // 447) and half sizes 273 and 223.5 give (0, 223.5, 546, 670.5).
        result.set(target.centerX() - newWidth / 2, target.centerY() - newHeight / 2, target.centerX() + newWidth / 2, target.centerY() + newHeight / 2);
    }

    @Override
    public int getIntrinsicWidth() {
        // This is the design width; drawn through draw, the map covers exactly this many canvas
        // units.
        return 1092;
    }

    @Override
    public int getIntrinsicHeight() {
        // This is the design height, matching originalFrame's 894.
        return 894;
    }

    /**
     * Drawing objects held in static fields, so every StadiumDrawable shares one set. drawCanvas1
     * resets or re-sets each object before reading it, so values left by one call are overwritten
     * by the next.
     */
    private static class CacheForCanvas1 {
        
        /**
         * The single Paint for all sector fills and outline shapes; drawCanvas1 resets it before
         * each shape.
         */
        private static Paint paint = new Paint();

        /**
         * The design-space frame, 1092 by 894, passed to resizingBehaviorApply as the source
         * rectangle. A target frame equal to it leaves the drawing unscaled.
         */
        private static RectF originalFrame = new RectF(0f, 0f, 1092f, 894f);
        /**
         * Output slot for resizingBehaviorApply, written on every drawCanvas1 call before it is
         * read.
         */
        private static RectF resizedFrame = new RectF();

        private static RectF rect7202Rect = new RectF();
        private static Path	rect7202Path = new Path();
        /**
         * Bounds and path pairs for the outline shapes. drawCanvas1 resets and rebuilds the paths
         * on every call.
         */
        private static RectF path6587Rect = new RectF();
        private static Path	path6587Path = new Path();
        private static RectF path6589Rect = new RectF();
        private static Path	path6589Path = new Path();
        private static RectF rect6591Rect = new RectF();
        private static Path	rect6591Path = new Path();
        private static RectF polygon6593Rect = new RectF();
        private static Path	polygon6593Path = new Path();
        private static RectF polygon6595Rect = new RectF();
        private static Path	polygon6595Path = new Path();
        private static RectF path6597Rect = new RectF();
        private static Path	path6597Path = new Path();
        private static RectF rect6599Rect = new RectF();
        private static Path	rect6599Path = new Path();
        private static RectF polygon6601Rect = new RectF();
        private static Path	polygon6601Path = new Path();
        private static RectF polygon6603Rect = new RectF();
        private static Path	polygon6603Path = new Path();
        private static RectF polygon6605Rect = new RectF();
        private static Path	polygon6605Path = new Path();
        private static RectF polygon6607Rect = new RectF();
        private static Path	polygon6607Path = new Path();
        private static RectF rect6609Rect = new RectF();
        private static Path	rect6609Path = new Path();
        private static RectF path6611Rect = new RectF();
        private static Path	path6611Path = new Path();
        private static RectF path6613Rect = new RectF();
        private static Path	path6613Path = new Path();
        private static RectF path6615Rect = new RectF();
        private static Path	path6615Path = new Path();
        private static RectF path6617Rect = new RectF();
        private static Path	path6617Path = new Path();
        private static RectF path6619Rect = new RectF();
        private static Path	path6619Path = new Path();
        private static RectF path6621Rect = new RectF();
        private static Path	path6621Path = new Path();
        private static RectF path6623Rect = new RectF();
        private static Path	path6623Path = new Path();
        private static RectF path6625Rect = new RectF();
        private static Path	path6625Path = new Path();
        
        /**
         * Per-label rectangle, TextPaint and layout helper. label16 serves both A211 and A212 and
         * label23 serves A207 to A210; each of the other labels drawn uses its own triple.
         */
        private static RectF labelRect = new RectF();
        private static TextPaint labelTextPaint = new TextPaint();
        private static PaintCodeStaticLayout labelStaticLayout = new PaintCodeStaticLayout();
        private static RectF label2Rect = new RectF();
        private static TextPaint label2TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label2StaticLayout = new PaintCodeStaticLayout();
        private static RectF label3Rect = new RectF();
        private static TextPaint label3TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label3StaticLayout = new PaintCodeStaticLayout();
        private static RectF label4Rect = new RectF();
        private static TextPaint label4TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label4StaticLayout = new PaintCodeStaticLayout();
        private static RectF label5Rect = new RectF();
        private static TextPaint label5TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label5StaticLayout = new PaintCodeStaticLayout();
        private static RectF label6Rect = new RectF();
        private static TextPaint label6TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label6StaticLayout = new PaintCodeStaticLayout();
        private static RectF label7Rect = new RectF();
        private static TextPaint label7TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label7StaticLayout = new PaintCodeStaticLayout();
        private static RectF label8Rect = new RectF();
        private static TextPaint label8TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label8StaticLayout = new PaintCodeStaticLayout();
        private static RectF label9Rect = new RectF();
        private static TextPaint label9TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label9StaticLayout = new PaintCodeStaticLayout();
        private static RectF label10Rect = new RectF();
        private static TextPaint label10TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label10StaticLayout = new PaintCodeStaticLayout();
        private static RectF label11Rect = new RectF();
        private static TextPaint label11TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label11StaticLayout = new PaintCodeStaticLayout();
        private static RectF label12Rect = new RectF();
        private static TextPaint label12TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label12StaticLayout = new PaintCodeStaticLayout();
        private static RectF label13Rect = new RectF();
        private static TextPaint label13TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label13StaticLayout = new PaintCodeStaticLayout();
        private static RectF label14Rect = new RectF();
        private static TextPaint label14TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label14StaticLayout = new PaintCodeStaticLayout();
        private static RectF label15Rect = new RectF();
        private static TextPaint label15TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label15StaticLayout = new PaintCodeStaticLayout();
        private static RectF label16Rect = new RectF();
        private static TextPaint label16TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label16StaticLayout = new PaintCodeStaticLayout();
        private static RectF label17Rect = new RectF();
        private static TextPaint label17TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label17StaticLayout = new PaintCodeStaticLayout();
        private static RectF label18Rect = new RectF();
        private static TextPaint label18TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label18StaticLayout = new PaintCodeStaticLayout();
        private static RectF label19Rect = new RectF();
        private static TextPaint label19TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label19StaticLayout = new PaintCodeStaticLayout();
        private static RectF label20Rect = new RectF();
        private static TextPaint label20TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label20StaticLayout = new PaintCodeStaticLayout();
        private static RectF label21Rect = new RectF();
        private static TextPaint label21TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label21StaticLayout = new PaintCodeStaticLayout();
        private static RectF label22Rect = new RectF();
        private static TextPaint label22TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label22StaticLayout = new PaintCodeStaticLayout();
        private static RectF label23Rect = new RectF();
        private static TextPaint label23TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label23StaticLayout = new PaintCodeStaticLayout();
        private static RectF label24Rect = new RectF();
        private static TextPaint label24TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label24StaticLayout = new PaintCodeStaticLayout();
        private static RectF label25Rect = new RectF();
        private static TextPaint label25TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label25StaticLayout = new PaintCodeStaticLayout();
        private static RectF label26Rect = new RectF();
        private static TextPaint label26TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label26StaticLayout = new PaintCodeStaticLayout();
        private static RectF label27Rect = new RectF();
        private static TextPaint label27TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label27StaticLayout = new PaintCodeStaticLayout();
        private static RectF label28Rect = new RectF();
        private static TextPaint label28TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label28StaticLayout = new PaintCodeStaticLayout();
        private static RectF label29Rect = new RectF();
        private static TextPaint label29TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label29StaticLayout = new PaintCodeStaticLayout();
        private static RectF label30Rect = new RectF();
        private static TextPaint label30TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label30StaticLayout = new PaintCodeStaticLayout();
        private static RectF label31Rect = new RectF();
        private static TextPaint label31TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label31StaticLayout = new PaintCodeStaticLayout();
        private static RectF label32Rect = new RectF();
        private static TextPaint label32TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label32StaticLayout = new PaintCodeStaticLayout();
        private static RectF label33Rect = new RectF();
        private static TextPaint label33TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label33StaticLayout = new PaintCodeStaticLayout();
        private static RectF label34Rect = new RectF();
        private static TextPaint label34TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label34StaticLayout = new PaintCodeStaticLayout();
        private static RectF label35Rect = new RectF();
        private static TextPaint label35TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label35StaticLayout = new PaintCodeStaticLayout();
        private static RectF label36Rect = new RectF();
        private static TextPaint label36TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label36StaticLayout = new PaintCodeStaticLayout();
        private static RectF label37Rect = new RectF();
        private static TextPaint label37TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label37StaticLayout = new PaintCodeStaticLayout();
        private static RectF label38Rect = new RectF();
        private static TextPaint label38TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label38StaticLayout = new PaintCodeStaticLayout();
        private static RectF label39Rect = new RectF();
        private static TextPaint label39TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label39StaticLayout = new PaintCodeStaticLayout();
        private static RectF label40Rect = new RectF();
        private static TextPaint label40TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label40StaticLayout = new PaintCodeStaticLayout();
        private static RectF label41Rect = new RectF();
        private static TextPaint label41TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label41StaticLayout = new PaintCodeStaticLayout();
        private static RectF label42Rect = new RectF();
        private static TextPaint label42TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label42StaticLayout = new PaintCodeStaticLayout();
        private static RectF label43Rect = new RectF();
        private static TextPaint label43TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label43StaticLayout = new PaintCodeStaticLayout();
        private static RectF label44Rect = new RectF();
        private static TextPaint label44TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label44StaticLayout = new PaintCodeStaticLayout();
        private static RectF label45Rect = new RectF();
        private static TextPaint label45TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label45StaticLayout = new PaintCodeStaticLayout();
        private static RectF label46Rect = new RectF();
        private static TextPaint label46TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label46StaticLayout = new PaintCodeStaticLayout();
        private static RectF label47Rect = new RectF();
        private static TextPaint label47TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label47StaticLayout = new PaintCodeStaticLayout();
        private static RectF label48Rect = new RectF();
        private static TextPaint label48TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label48StaticLayout = new PaintCodeStaticLayout();
        private static RectF label49Rect = new RectF();
        private static TextPaint label49TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label49StaticLayout = new PaintCodeStaticLayout();
        private static RectF label50Rect = new RectF();
        private static TextPaint label50TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label50StaticLayout = new PaintCodeStaticLayout();
        private static RectF label51Rect = new RectF();
        private static TextPaint label51TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label51StaticLayout = new PaintCodeStaticLayout();
        private static RectF label52Rect = new RectF();
        private static TextPaint label52TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label52StaticLayout = new PaintCodeStaticLayout();
        private static RectF label53Rect = new RectF();
        private static TextPaint label53TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label53StaticLayout = new PaintCodeStaticLayout();
        private static RectF label54Rect = new RectF();
        private static TextPaint label54TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label54StaticLayout = new PaintCodeStaticLayout();
        private static RectF label55Rect = new RectF();
        private static TextPaint label55TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label55StaticLayout = new PaintCodeStaticLayout();
        private static RectF label56Rect = new RectF();
        private static TextPaint label56TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label56StaticLayout = new PaintCodeStaticLayout();
        private static RectF label57Rect = new RectF();
        private static TextPaint label57TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label57StaticLayout = new PaintCodeStaticLayout();
        private static RectF label58Rect = new RectF();
        private static TextPaint label58TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label58StaticLayout = new PaintCodeStaticLayout();
        private static RectF label59Rect = new RectF();
        private static TextPaint label59TextPaint = new TextPaint();

        private static PaintCodeStaticLayout label59StaticLayout = new PaintCodeStaticLayout();
        private static RectF label60Rect = new RectF();
        private static TextPaint label60TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label60StaticLayout = new PaintCodeStaticLayout();
        private static RectF label61Rect = new RectF();
        private static TextPaint label61TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label61StaticLayout = new PaintCodeStaticLayout();
        private static RectF label62Rect = new RectF();
        private static TextPaint label62TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label62StaticLayout = new PaintCodeStaticLayout();
        private static RectF label63Rect = new RectF();
        private static TextPaint label63TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label63StaticLayout = new PaintCodeStaticLayout();
        private static RectF label64Rect = new RectF();
        private static TextPaint label64TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label64StaticLayout = new PaintCodeStaticLayout();
        private static RectF label65Rect = new RectF();
        private static TextPaint label65TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label65StaticLayout = new PaintCodeStaticLayout();
        private static RectF label66Rect = new RectF();
        private static TextPaint label66TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label66StaticLayout = new PaintCodeStaticLayout();
        private static RectF label67Rect = new RectF();
        private static TextPaint label67TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label67StaticLayout = new PaintCodeStaticLayout();
        private static RectF label68Rect = new RectF();
        private static TextPaint label68TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label68StaticLayout = new PaintCodeStaticLayout();
        private static RectF label69Rect = new RectF();
        private static TextPaint label69TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label69StaticLayout = new PaintCodeStaticLayout();
        private static RectF label70Rect = new RectF();
        private static TextPaint label70TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label70StaticLayout = new PaintCodeStaticLayout();
        private static RectF label71Rect = new RectF();
        private static TextPaint label71TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label71StaticLayout = new PaintCodeStaticLayout();
        private static RectF label72Rect = new RectF();
        private static TextPaint label72TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label72StaticLayout = new PaintCodeStaticLayout();
        private static RectF label73Rect = new RectF();
        private static TextPaint label73TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label73StaticLayout = new PaintCodeStaticLayout();
        private static RectF label74Rect = new RectF();
        private static TextPaint label74TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label74StaticLayout = new PaintCodeStaticLayout();
        private static RectF label75Rect = new RectF();
        private static TextPaint label75TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label75StaticLayout = new PaintCodeStaticLayout();
        private static RectF label76Rect = new RectF();
        private static TextPaint label76TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label76StaticLayout = new PaintCodeStaticLayout();
        private static RectF label77Rect = new RectF();
        private static TextPaint label77TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label77StaticLayout = new PaintCodeStaticLayout();
        private static RectF label78Rect = new RectF();
        private static TextPaint label78TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label78StaticLayout = new PaintCodeStaticLayout();
        private static RectF label79Rect = new RectF();
        private static TextPaint label79TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label79StaticLayout = new PaintCodeStaticLayout();
        private static RectF label80Rect = new RectF();
        private static TextPaint label80TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label80StaticLayout = new PaintCodeStaticLayout();
        private static RectF label81Rect = new RectF();
        private static TextPaint label81TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label81StaticLayout = new PaintCodeStaticLayout();
        private static RectF label82Rect = new RectF();
        private static TextPaint label82TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label82StaticLayout = new PaintCodeStaticLayout();
        private static RectF label83Rect = new RectF();
        private static TextPaint label83TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label83StaticLayout = new PaintCodeStaticLayout();
        private static RectF label84Rect = new RectF();
        private static TextPaint label84TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label84StaticLayout = new PaintCodeStaticLayout();
        private static RectF label85Rect = new RectF();
        private static TextPaint label85TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label85StaticLayout = new PaintCodeStaticLayout();
        private static RectF label86Rect = new RectF();
        private static TextPaint label86TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label86StaticLayout = new PaintCodeStaticLayout();
        private static RectF label87Rect = new RectF();
        private static TextPaint label87TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label87StaticLayout = new PaintCodeStaticLayout();
        private static RectF label88Rect = new RectF();
        private static TextPaint label88TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label88StaticLayout = new PaintCodeStaticLayout();
        private static RectF label89Rect = new RectF();
        private static TextPaint label89TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label89StaticLayout = new PaintCodeStaticLayout();
        private static RectF label90Rect = new RectF();
        private static TextPaint label90TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label90StaticLayout = new PaintCodeStaticLayout();
        private static RectF label91Rect = new RectF();
        private static TextPaint label91TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label91StaticLayout = new PaintCodeStaticLayout();
        private static RectF label92Rect = new RectF();
        private static TextPaint label92TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label92StaticLayout = new PaintCodeStaticLayout();
        private static RectF label93Rect = new RectF();
        private static TextPaint label93TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label93StaticLayout = new PaintCodeStaticLayout();
        private static RectF label94Rect = new RectF();
        private static TextPaint label94TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label94StaticLayout = new PaintCodeStaticLayout();
        private static RectF label95Rect = new RectF();
        private static TextPaint label95TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label95StaticLayout = new PaintCodeStaticLayout();
        private static RectF label96Rect = new RectF();
        private static TextPaint label96TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label96StaticLayout = new PaintCodeStaticLayout();
        private static RectF label97Rect = new RectF();
        private static TextPaint label97TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label97StaticLayout = new PaintCodeStaticLayout();
        private static RectF label98Rect = new RectF();
        private static TextPaint label98TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label98StaticLayout = new PaintCodeStaticLayout();
        private static RectF label99Rect = new RectF();
        private static TextPaint label99TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label99StaticLayout = new PaintCodeStaticLayout();
        private static RectF label100Rect = new RectF();
        private static TextPaint label100TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label100StaticLayout = new PaintCodeStaticLayout();
        private static RectF label101Rect = new RectF();
        private static TextPaint label101TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label101StaticLayout = new PaintCodeStaticLayout();
        private static RectF label102Rect = new RectF();
        private static TextPaint label102TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label102StaticLayout = new PaintCodeStaticLayout();
        private static RectF label103Rect = new RectF();
        private static TextPaint label103TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label103StaticLayout = new PaintCodeStaticLayout();
        private static RectF label104Rect = new RectF();
        private static TextPaint label104TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label104StaticLayout = new PaintCodeStaticLayout();
        private static RectF label105Rect = new RectF();
        private static TextPaint label105TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label105StaticLayout = new PaintCodeStaticLayout();
        private static RectF label106Rect = new RectF();
        private static TextPaint label106TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label106StaticLayout = new PaintCodeStaticLayout();
        private static RectF label107Rect = new RectF();
        private static TextPaint label107TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label107StaticLayout = new PaintCodeStaticLayout();
        private static RectF label108Rect = new RectF();
        private static TextPaint label108TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label108StaticLayout = new PaintCodeStaticLayout();
        private static RectF label109Rect = new RectF();
        private static TextPaint label109TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label109StaticLayout = new PaintCodeStaticLayout();
        private static RectF label110Rect = new RectF();
        private static TextPaint label110TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label110StaticLayout = new PaintCodeStaticLayout();
        private static RectF label111Rect = new RectF();
        private static TextPaint label111TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label111StaticLayout = new PaintCodeStaticLayout();
        private static RectF label112Rect = new RectF();
        private static TextPaint label112TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label112StaticLayout = new PaintCodeStaticLayout();
        private static RectF label113Rect = new RectF();
        private static TextPaint label113TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label113StaticLayout = new PaintCodeStaticLayout();
        private static RectF label114Rect = new RectF();
        private static TextPaint label114TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label114StaticLayout = new PaintCodeStaticLayout();
        private static RectF label115Rect = new RectF();
        private static TextPaint label115TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label115StaticLayout = new PaintCodeStaticLayout();
        private static RectF label116Rect = new RectF();
        private static TextPaint label116TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label116StaticLayout = new PaintCodeStaticLayout();
        private static RectF label117Rect = new RectF();
        private static TextPaint label117TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label117StaticLayout = new PaintCodeStaticLayout();
        private static RectF label118Rect = new RectF();
        private static TextPaint label118TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label118StaticLayout = new PaintCodeStaticLayout();
        private static RectF label119Rect = new RectF();
        private static TextPaint label119TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label119StaticLayout = new PaintCodeStaticLayout();
        private static RectF label120Rect = new RectF();
        private static TextPaint label120TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label120StaticLayout = new PaintCodeStaticLayout();
        private static RectF label121Rect = new RectF();
        private static TextPaint label121TextPaint = new TextPaint();
        private static PaintCodeStaticLayout label121StaticLayout = new PaintCodeStaticLayout();
    }

    /**
     * A non-static inner class, so each instance holds a reference to the StadiumDrawable that
     * created it, and outside code needs an outer instance to construct one. drawCanvas1 reads
     * click, selected, available, color, selected_color and path. hitTest reads region.
     */
    public class Sector {

        /**
         * Text id, set only by the String-based constructors. It is null for sectors from
         * initPaths, which carry original_id instead.
         */
        private String id;
        /**
         * The outline in design units, which drawCanvas1 fills. Replacing it through setPath
         * changes the drawing but not the hit-test region.
         */
        private Path path;
        /**
         * Group number; initPaths uses 1 to 4. The drawing code does not read it.
         */
        private int area;
        /**
         * Optional name set by two constructors. The drawing code never reads it; the label text
         * is hard-coded in drawCanvas1.
         */
        private String name;
        /**
         * Base fill used when the sector is neither clicked nor both selected and available. It
         * stays 0 (fully transparent) unless a constructor or setColor sets it; the (int, int,
         * Path) constructor uses opaque gray 209.
         */
        private int color;
        /**
         * Stored and returned only; the drawing code does not read it.
         */
        private int price;
        /**
         * Fill for the clicked state and the selected-and-available state. For clicked sectors
         * only its RGB is used, with the alpha replaced by 100.
         */
        private int selected_color;
        /**
         * Bounding box. The (String, Path, int, String) constructor computes it, two others take
         * it as given, and it stays null for sectors from the (String, Path) and (int, int, Path)
         * constructors.
         */
        private RectF rect;
        /**
         * Starts false; together with available, it decides whether selected_color is used when
         * click is false.
         */
        private boolean selected = false;
        private boolean available = false;
        /**
         * Hit-test area. Only the (int, int, Path) constructor creates it, so hitTest returns
         * false for sectors built any other way.
         */
        private Region region;
        /**
         * When true, it overrides selected and available, and the sector is drawn with translucent
         * selected_color.
         */
        private boolean click;
        /**
         * Numeric id given by initPaths; it stays 0 for sectors made by the other constructors
         * unless set later.
         */
        private int original_id;

        /**
         * Keeps the given rect as is. No Region is built, so hitTest always returns false for this
         * sector.
         */
        public Sector(String id, Path path, RectF rect) {
            super();
            this.id = id;
            this.path = path;
            this.rect = rect;
        }

        /**
         * Same as the three-argument form plus a name; this sector also gets no Region.
         */
        public Sector(String id, Path path, RectF rect, String name) {
            super();
            this.id = id;
            this.path = path;
            this.rect = rect;
            this.name = name;
        }

        /**
         * Minimal form: rect and region stay null, and color stays 0.
         */
        public Sector(String id, Path path) {
            super();
            this.id = id;
            this.path = path;
        }

        /**
         * Computes the path's bounds into a new RectF and stores colour and name. As with every
         * constructor except the next one, no Region is built.
         */
        public Sector(String id, Path path, int color, String name) {
            super();
            this.id = id;
            this.path = path;
            this.rect = new RectF();
            path.computeBounds(this.rect, true);
            this.name = name;
            this.color = color;
        }

        /**
         * The form initPaths uses. It sets opaque gray 209 as the base colour and computes the
         * path's bounds into a local RectF, leaving the rect field null. It then builds the
         * hit-test Region from the path as it is at this moment.
         */
        public Sector(int original_id, int area, Path sector_path) {
            super();
            this.original_id = original_id;
            this.area = area;
            this.path = sector_path;
            this.color = Color.argb(255, 209, 209, 209);
            RectF rect = new RectF();
            // computeBounds fills rect with the path's extent, curves included. Here it is used
            // only to form the clip below.
            sector_path.computeBounds(rect, true);
            // Region used for hit testing, clipped to the path bounds
            this.region = new Region();
            // Each bound is truncated toward zero, so halo_4's bounds 388.2 to 408.73 by 173.04 to
            // 272.03 become the clip 388 to 408 by 173 to 272. The parts of the path past x 408 or
            // y 272 lie outside the Region. setPath keeps the filled area of the path that falls
            // inside this clip.
            region.setPath(sector_path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        }

        /**
         * May return null; see the rect field.
         */
        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        /**
         * Returns the same object drawCanvas1 fills; mutating it changes the drawing but not the
         * Region.
         */
        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        /**
         * Expects a point in design units, the coordinate space of the paths, not screen pixels,
         * so a caller has to undo any canvas scaling first. Coordinates are truncated to int:
         * (390.9, 200.9) is tested as (390, 200), which lies inside halo_4. Sectors without a
         * Region return false.
         */
        public boolean hitTest(float x, float y) {
            if (region == null) {
                return false;
            }
            // The int cast truncates toward zero, so −0.5 becomes 0 and is tested against column
            // 0.
            return region.contains((int)x, (int)y);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Returns 0 until set. drawCanvas1 then paints that 0 as translucent black for a clicked
         * sector or as fully transparent for a selected, available one.
         */
        public int getSelected_color() {
            return selected_color;
        }

        public void setSelected_color(int selected_color) {
            this.selected_color = selected_color;
        }

        /**
         * drawCanvas1 checks this before isSelected and isAvailable, so a clicked sector ignores
         * the other two flags.
         */
        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        /**
         * The numeric id initPaths assigned, or 0 for sectors built another way.
         */
        public int getOriginal_id() {
            return original_id;
        }

        public void setOriginal_id(int original_id) {
            this.original_id = original_id;
        }
    }
}
