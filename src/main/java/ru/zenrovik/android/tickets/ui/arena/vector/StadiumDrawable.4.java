package ru.zenrovik.android.tickets.ui.arena.vector;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * A Drawable for the stadium plan. Sector objects carry each sector's shape, hit region, price and
 * selection flags.
 */
public class StadiumDrawable extends Drawable {

    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center,
    }

    // Label rectangles, paints and layouts reused between draws.
    private static class CacheForCanvas1 {

        /**
         * These fields are static, so every StadiumDrawable instance shares the same rects, paints
         * and layouts. Each draw rewrites them, so draws that use them must not run at the same
         * time.
         */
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
     * This is an inner, non-static class, so each Sector holds a reference to its enclosing
     * StadiumDrawable and can only be created through one. Fields a constructor leaves unset keep
     * Java defaults: null for id, name, rect and region, 0 for area, price, both colors and
     * original_id, and false for the flags.
     */
    public class Sector {

        private String id;
        private Path path;
        private int area;
        private String name;
        private int color;
        private int price;
        private int selected_color;
        private RectF rect;
        private boolean selected = false;
        private boolean available = false;
        private Region region;
        private boolean click;
        private int original_id;

        /**
         * The path and rect are stored by reference, so later changes the caller makes to either
         * object show through getPath and getRect.
         */
        public Sector(String id, Path path, RectF rect) {
            super();
            this.id = id;
            this.path = path;
            this.rect = rect;
        }

        public Sector(String id, Path path, RectF rect, String name) {
            super();
            this.id = id;
            this.path = path;
            this.rect = rect;
            this.name = name;
        }

        /**
         * With this constructor rect stays null, so getRect returns null until setRect is called.
         */
        public Sector(String id, Path path) {
            super();
            this.id = id;
            this.path = path;
        }

        public Sector(String id, Path path, int color, String name) {
            super();
            this.id = id;
            this.path = path;
            this.rect = new RectF();
            // Exact bounds are computed once here. The rect does not follow later edits to the
            // path.
            path.computeBounds(this.rect, true);
            this.name = name;
            this.color = color;
        }

        /**
         * This is the only constructor that builds a hit region. The id and name stay null, and
         * the computed bounds are not kept, so getRect returns null for these sectors.
         */
        public Sector(int original_id, int area, Path sector_path) {
            super();
            this.original_id = original_id;
            this.area = area;
            this.path = sector_path;
            // The fill starts as opaque light gray. Constructors that take no color leave it at 0,
            // which is fully transparent.
            this.color = Color.argb(255, 209, 209, 209);
            RectF rect = new RectF();
            sector_path.computeBounds(rect, true);
            // Region used for hit testing, clipped to the path bounds
            this.region = new Region();
            // The region keeps only the part of the path inside the clip. The casts truncate, so
            // bounds of 10.7, 20.2, 50.3, 80.9 give a clip of 10, 20, 50, 80, and coverage past
            // column 50 and row 80 is left out of hit testing.
            region.setPath(sector_path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        }

        public RectF getRect() {
            return rect;
        }

        /**
         * The RectF is kept by reference. It is not checked against the path or the region.
         */
        public void setRect(RectF rect) {
            this.rect = rect;
        }

        public Path getPath() {
            return path;
        }

        /**
         * Replacing the path leaves rect and region unchanged, so hitTest keeps using the shape
         * the sector was built with.
         */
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

        public boolean hitTest(float x, float y) {
            // Only the (original_id, area, path) constructor sets a region. Sectors made by any
            // other constructor always report a miss.
            if (region == null) {
                return false;
            }
            // The casts truncate toward zero, so a touch at 12.9, 40.2 tests pixel 12, 40. Any
            // value between -1 and 0 also maps to pixel 0.
            return region.contains((int)x, (int)y);
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only the flag changes here. color and selected_color are left as they are.
         */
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

        public int getSelected_color() {
            return selected_color;
        }

        public void setSelected_color(int selected_color) {
            this.selected_color = selected_color;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public int getOriginal_id() {
            return original_id;
        }

        public void setOriginal_id(int original_id) {
            this.original_id = original_id;
        }
    }
}
