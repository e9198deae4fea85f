/*
 * Draws a seat map as a Drawable from a list of SeatItem objects. setSeats hands the list to
 * initSeats, which sizes the drawable from the largest seat coordinates. It turns each seat with
 * positive x and y into a SeatPoint holding its screen rectangle, and adds a row-number label at
 * both ends of each row. draw then paints those points and the field drawable on top. The points
 * list is shared with callers through getPoints, so selection flags set on a SeatPoint show up on
 * the next draw.
 */
package ru.zenrovik.android.tickets.ui.places.vector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.tickets.SeatItem;

public class PlacesDrawable extends Drawable{

    private static final String TAG = "PlacesDrawable";
    /**
     * One entry per drawn seat plus up to two row labels per row, in the order initSeats built
     * them; draw paints them in this order.
     */
    private ArrayList<SeatPoint> points = new ArrayList<SeatPoint>();
    private Paint paint = new Paint();
    private Paint paint_text = new Paint();
    private Paint paint_text_row = new Paint();
    private Paint paint_field = new Paint();
    private RectF resizedFrame = new RectF();
    private RectF originalFrame = new RectF();
    private TextPaint textPaint = new TextPaint();
    private TextPaint textPaintF = new TextPaint();
    private int calcWidth;
    private int calcHeight;
    private ArrayList<SeatItem> seats;

    /**
     * Side of one square cell in pixels; every seat, label and size computed in initSeats is a
     * multiple of it.
     */
    private int item_size;
    private int padding;
    private int color_available;
    private int color_unavailable;
    private int color_selected;
    private float font_size;
    private float font_size_f;
    private RectF field_rect = new RectF();
    private Drawable field;

    public PlacesDrawable(Context context,int color_av) {

        item_size = context.getResources().getDimensionPixelOffset(R.dimen.place_view_size);
        padding = context.getResources().getDimensionPixelOffset(R.dimen.padding_8dp);
        color_available = color_av;
        color_unavailable = context.getResources().getColor(R.color.place_unavailable);
        color_selected = context.getResources().getColor(R.color.colorWhite);
        // Text sizes scale with display density, so 24 becomes 48 pixels at density 2.
        font_size = 24*context.getResources().getDisplayMetrics().density;
        font_size_f = 56*context.getResources().getDisplayMetrics().density;
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(font_size);

        textPaint.setColor(Color.WHITE);

        paint_text.setTextSize(font_size);
        paint_text.setTextAlign(Paint.Align.CENTER);

        paint_text_row.setTextSize(font_size);
        paint_text_row.setTextAlign(Paint.Align.CENTER);
        paint_text_row.setColor(color_unavailable);

        paint_field.setColor(Color.argb(255,237,237,237));

        textPaintF.setTextSize(font_size_f);
        textPaintF.setColor(Color.argb(255,217,217,217));
        textPaintF.setTextAlign(Paint.Align.CENTER);

        field = context.getResources().getDrawable(R.drawable.field);
    }

    @Override
    public void draw(Canvas canvas) {
        drawCanvas1(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Both stay 0 until initSeats has run with a non-null list, since they come from the seat
     * coordinates.
     */
    public int getIntrinsicHeight() {
        return calcHeight;
    }

    public int getIntrinsicWidth() {
        return calcWidth;
    }

    public ArrayList<SeatItem> getSeats() {
        return seats;
    }

    /**
     * The previously set seat list (unless the same list is passed again) and the current points
     * list are emptied in place, so neither keeps its content for the caller after a new call.
     */
    public void setSeats(ArrayList<SeatItem> seats) {

        // Without the identity check, passing the same list again would clear it before initSeats
        // reads it, leaving nothing to draw.
        if (this.seats!=null && this.seats!=seats) this.seats.clear();
        // The null check covers a list replaced through setPoints.
        if (this.points!=null) this.points.clear();

        this.seats = seats;
        initSeats();
    }

    private void initSeats() {

        // A null list leaves the points empty and keeps the sizes and field bounds from the last
        // call.
        if (seats==null) return;

        // Both start at 0, so seats with zero or negative coordinates never enlarge the grid.
        int max_x = 0;
        int max_y = 0;
        for(int i = 0;i<seats.size();i++)
        {
            if (max_x<seats.get(i).getSeat().getX()) max_x = seats.get(i).getSeat().getX();
            if (max_y<seats.get(i).getSeat().getY()) max_y = seats.get(i).getSeat().getY();
        }
        Log.d(TAG,"max_x = "+max_x);
        Log.d(TAG,"max_y = "+max_y);
        // One cell of margin goes on each side for row labels, and seat row y starts (y+2) cells
        // down, so two cells stay free below the last row; e.g. item_size 40, max_x 10 and max_y 8
        // give 480 wide and 520 high.
        calcHeight = (max_y+5)*item_size;
        calcWidth = (max_x+2)*item_size;

        // row number of each seat, indexed by [x-1][y-1]
        int [][] arr = new int[max_x][max_y];

        // The field area covers the top two cells, inset one cell from each side; its left edge is
        // the shift draw uses when painting the field.
        field_rect.set(item_size,0,calcWidth - item_size,item_size*2);

        float aspectRatio = (float) field.getIntrinsicWidth() / (float) field.getIntrinsicHeight();
        Log.d(TAG,"field.getIntrinsicWidth() = "+field.getIntrinsicWidth());
        Log.d(TAG,"field.getIntrinsicHeight() = "+field.getIntrinsicHeight());
        Log.d(TAG,"aspect = "+aspectRatio);


        // The field is scaled to the inset width with its aspect ratio kept, e.g. a 300 by 100
        // image on a 400 pixel width gets 400 by 133; its bounds start at x 0.
        field.setBounds(0,0,calcWidth-item_size*2,(int)((calcWidth-item_size*2)/aspectRatio));

        for (int i=0;i<seats.size();i++)
        {
            // Seats with x or y of 0 or less are skipped, since x-1 or y-1 would fall outside arr.
            if (seats.get(i).getSeat().getY()>0 && seats.get(i).getSeat().getX()>0) {
                SeatPoint sp = new SeatPoint();
                // A later seat at the same coordinates overwrites the row number here, yet both
                // seats still get a point.
                arr[seats.get(i).getSeat().getX() - 1][seats.get(i).getSeat().getY() - 1] = seats.get(i).getSeat().getRow();
                sp.setId(seats.get(i).getSeat().getId());
                Log.d(TAG,"seats.get(i).getSeat().getId() = "+ seats.get(i).getSeat().getId());
                sp.setX(seats.get(i).getSeat().getX());
                sp.setY(seats.get(i).getSeat().getY());
                sp.setAvailable(seats.get(i).isAvailable());
                sp.setText(""+seats.get(i).getSeat().getSeat());
                sp.setPrice(seats.get(i).getPrice());
                // Columns are mirrored: x 1 sits at the right, next to the label margin, and
                // higher x moves left. With calcWidth 480 and item_size 40, a seat at x 1, y 1
                // gets left 400, top 120, right 440, bottom 160.
                sp.setRect(new RectF((calcWidth-(seats.get(i).getSeat().getX()*item_size)-item_size),(seats.get(i).getSeat().getY()+2)*item_size,calcWidth-seats.get(i).getSeat().getX()*item_size,(seats.get(i).getSeat().getY()+2)*item_size+item_size));
                points.add(sp);
            }
        }

        // row labels on the side of the lowest x
        for(int i = 0;i<max_y;i++)
        {
            // The first occupied cell scanning from x 1 upward is the rightmost seat of the row;
            // break keeps one label per row.
            for (int j=0;j<max_x;j++)
            {
                // Cells with no seat, or a seat whose row is 0 or less, hold 0 and are passed
                // over.
                if (arr[j][i]>0)
                {
                    SeatPoint sp = new SeatPoint();
                    // Labels store the zero-based indices, unlike seat points, which store the
                    // one-based seat coordinates.
                    sp.setX(j);
                    sp.setY(i);
                    sp.setAvailable(false);
                    sp.setText(""+arr[j][i]);
                    sp.setRow(true);
                    // (i+2+1) equals the row's y plus 2, the same top as its seats; the rect is
                    // the cell directly right of the seat at x j+1.
                    sp.setRect(new RectF((calcWidth-(j*item_size)-item_size),(i+2+1)*item_size,calcWidth-j*item_size,(i+2+1)*item_size+item_size));
                    Log.d(TAG,"arr ["+j+"]["+i+"]");
                    points.add(sp);
                    break;
                }
            }

        }
        // row labels on the side of the highest x
        for(int i = 0;i<max_y;i++)
        {
            // Scanning down from the highest x finds the leftmost seat of the row.
            for (int j = max_x-1;j>=0;j--)
            {
                if (arr[j][i]>0)
                {
                    SeatPoint sp = new SeatPoint();
                    sp.setX(j);
                    sp.setY(i);
                    sp.setAvailable(false);
                    sp.setText(""+arr[j][i]);
                    sp.setRow(true);
                    // The label ends where that seat's rect begins; with calcWidth 480, item_size
                    // 40 and last seat at x 10 (j 9), it spans 0 to 40, filling the left margin.
                    sp.setRect(new RectF((calcWidth-((j+2)*item_size)-item_size),(i+2+1)*item_size,calcWidth-(j+2)*item_size,(i+2+1)*item_size+item_size));
                    Log.d(TAG,"arr ["+j+"]["+i+"]");
                    points.add(sp);
                    break;
                }
            }

        }
    }

    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    /**
     * Writes into result where rect lands inside target under the given behavior.
     */
    public static void resizingBehaviorApply( ResizingBehavior behavior, RectF rect, RectF target, RectF result)
    {

        // A null target or one equal to rect leaves result equal to rect.
        if (rect.equals(target) || target==null)
        {
            result.set(rect);
            return;
        }

        if (behavior==ResizingBehavior.Stretch)
        {
            result.set(target);
            return;
        }


        // Math.abs keeps the scale positive for inverted rects. With rect 100 by 50 and target 200
        // by 200, xRatio is 2 and yRatio 4: AspectFit picks 2 for 200 by 100, AspectFill picks 4
        // for 400 by 200, both centred on the target.
        float xRatio = Math.abs(target.width()/rect.width());
        float yRatio = Math.abs(target.height()/rect.height());
        float scale = 0;

        switch (behavior)
        {
            case Center:
                scale = 1;
                break;
            case AspectFit:
                scale = Math.min(xRatio, yRatio);
                break;
            case AspectFill:
                scale = Math.max(xRatio, yRatio);
                break;
        }

        float newWidth = Math.abs(rect.width()*scale);
        float newHeight = Math.abs(rect.height()*scale);
        result.set(target.centerX() - newWidth/2, target.centerY() - newHeight/2, target.centerX() + newWidth/2, target.centerY() + newHeight/2);

    }

    public void drawCanvas1(Canvas canvas)
    {
        drawCanvas1(canvas,new RectF(0.0f, 0.0f, getIntrinsicWidth(), getIntrinsicHeight()),ResizingBehavior.AspectFill);
    }

    int fillColor = Color.argb(255, 114,186, 59);
    int fillColor1 = Color.argb(255, 249,249, 249);

    public void drawCanvas1(Canvas canvas,RectF frame,ResizingBehavior resizing)
    {
        // save and restore bound the translate used for the field, so the canvas returns to its
        // prior state after drawing.
        canvas.save();
        for (int i =0;i<points.size();i++)
        {
            SeatPoint point = points.get(i);
            // The shared paint is reset for each point so a colour from the previous point does
            // not carry over.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            if (point.isAvailable())
            {
                paint.setColor(color_available);
                // With item_size 40 and padding 8, radius is 20 - 5.33 = 14.67 and the selected
                // inner circle 10.67, leaving a ring in the available colour.
                float radius = point.getRect().height()/2 - padding/1.5f;
                canvas.drawCircle(point.getRect().centerX(), point.getRect().centerY(), radius, paint);
                if (point.isSelected())
                {
                    paint.setColor(color_selected);
                    canvas.drawCircle(point.getRect().centerX(), point.getRect().centerY(), radius-padding/2, paint);
                }
                // Text swaps colour with the fill so the number stays readable on the white inner
                // circle.
                if (point.isSelected()) paint_text.setColor(color_available);
                else paint_text.setColor(Color.WHITE);

                // Adding font_size / 2.5 moves the baseline down so the centred text sits roughly
                // mid-cell.
                canvas.drawText(point.getText(), point.getRect().centerX(),point.getRect().centerY() + font_size / 2.5f , paint_text);
            }
            else
            {
                if (point.isRow())
                {
                    canvas.drawText(point.getText(), point.getRect().centerX(),point.getRect().centerY()+font_size/2.5f ,paint_text_row);
                }
                else
                {
                    paint.setColor(color_unavailable);
                    // Unavailable seats get a fixed dot and no number, e.g. radius 12 for padding
                    // 8.
                    float radius = padding * 1.5f;
                    canvas.drawCircle(point.getRect().centerX(), point.getRect().centerY(), radius, paint);
                }
            }
        }

        paint_field.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint_field.setStyle(Paint.Style.FILL);
        // The field bounds start at x 0, so this shift places it one cell in from the left, over
        // the top two cells.
        canvas.translate(field_rect.left,0);
        field.draw(canvas);

        canvas.restore();

    }

    /**
     * One drawn item, either a seat or a row label (row true); rect is in the drawable's intrinsic
     * coordinates, which both draw and hitTest use.
     */
    public class SeatPoint {

        private String text;
        private int x;
        private int y;
        private RectF rect;
        private boolean available;
        private boolean selected;
        private boolean row;
        private Path path;
        private Region region;
        private int price;
        private int state;
        String id;
        int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Region getRegion() {
            return region;
        }

        public void setRegion(Region region) {
            this.region = region;
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public RectF getRect() {
            return rect;
        }

        public void setRect(RectF rect) {
            this.rect = rect;
        }

        /**
         * True only when a rect is set and contains the point; RectF.contains counts the left and
         * top edges but not the right and bottom.
         */
        public boolean hitTest(float x, float y)
        {
            if (rect!=null)
            {
                return rect.contains(x,y);
            }
            return false;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * draw reads this flag on each pass, so a change here shows on the next draw.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isRow() {
            return row;
        }

        public void setRow(boolean row) {
            this.row = row;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public ArrayList<SeatPoint> getPoints() {
        return points;
    }

    /**
     * Replaces the list draw reads; a later setSeats clears whatever list was set here.
     */
    public void setPoints(ArrayList<SeatPoint> points) {
        this.points = points;
    }


}
