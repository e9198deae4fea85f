package ru.zenrovik.android.tickets.ui.arena.vector;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

public class StadiumVector {

    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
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
    }
}
