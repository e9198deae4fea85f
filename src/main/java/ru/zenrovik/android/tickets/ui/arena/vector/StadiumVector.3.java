package ru.zenrovik.android.tickets.ui.arena.vector;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Class Drawing
 */
public class StadiumVector {

    /**
     * Shared drawing objects, one set per label, kept in static fields so every draw reuses them
     * instead of allocating. There is only one copy for the whole process, so a value set by one
     * draw stays until the next draw overwrites it. Nothing here is created until the first access
     * to any of these fields. At that point all of them are created at once: labels 30 to 121 give
     * 92 labels of three objects each, or 276 objects.
     */
    private static class CacheForCanvas1 {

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

    /**
     * These constants get ordinals in the order they are declared, AspectFit 0 through Center 3.
     * Reordering them or inserting one in between changes ordinal() and compareTo for every
     * constant after that point.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }
}
