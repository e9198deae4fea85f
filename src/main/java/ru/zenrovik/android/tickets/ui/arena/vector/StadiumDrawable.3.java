package ru.zenrovik.android.tickets.ui.arena.vector;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class StadiumDrawable extends Drawable {

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // OPAQUE tells the framework this drawable covers every pixel of its bounds, so content
        // behind it may be skipped when drawing.
        return PixelFormat.OPAQUE;
    }

    /**
     * Selects how resizingBehaviorApply maps a source rectangle onto a target rectangle.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    // Places rect inside target according to behavior and writes the resulting frame to result.
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // rect.equals runs first and returns false for a null target, so a null target still
        // reaches the second test and result becomes a copy of rect. The same copy is taken when
        // rect already equals target, which skips the ratio work.
        if (rect.equals(target) || target == null) {
            // result is written in place and must be non-null. Passing in a reusable frame lets
            // callers avoid allocating a RectF on every call.
            result.set(rect);
            return;
        }

        if (behavior == ResizingBehavior.Stretch) {
            // Stretch fills target exactly and ignores the aspect ratio, so the design may be
            // distorted.
            result.set(target);
            return;
        }

        // The ratios divide by the source size, so rect needs a nonzero width and height. A zero
        // width gives an infinite or NaN ratio, and the frame written below inherits it. Math.abs
        // keeps each ratio positive when either rect has its edges swapped.
        float xRatio = Math.abs(target.width() / rect.width());
        float yRatio = Math.abs(target.height() / rect.height());
        // Every enum value is handled above or in the switch, so this zero survives only for a
        // constant added without a case. The result would then collapse to a point at the target
        // centre.
        float scale = 0;

        switch (behavior) {
            case AspectFit:
                // Example: fitting the 1092 x 894 design into a 546 x 600 target gives xRatio 0.5
                // and yRatio about 0.671. AspectFit takes 0.5 and produces 546 x 447, leaving
                // bands of 76.5 above and below.
                scale = Math.min(xRatio, yRatio);
                break;
            case AspectFill:
                // With the same 546 x 600 target, AspectFill takes about 0.671 and produces
                // roughly 733 x 600. About 93 then spills past each side of the target.
                scale = Math.max(xRatio, yRatio);
                break;
            // Center keeps the source size at scale 1. Falling through into default only breaks,
            // so it changes nothing.
            case Center:
                scale = 1;
            default:
                break;
        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);
        // The frame is centred on the target, so for AspectFill and Center it may extend outside
        // target. It is not clipped here.
        result.set(target.centerX() - newWidth / 2, target.centerY() - newHeight / 2, target.centerX() + newWidth / 2, target.centerY() + newHeight / 2);
    }

    @Override
    public int getIntrinsicWidth() {
        // Keep equal to the width of originalFrame in CacheForCanvas1, 1092, so the intrinsic size
        // matches the design frame.
        return 1092;
    }

    @Override
    public int getIntrinsicHeight() {
        // Keep equal to the height of originalFrame, 894.
        return 894;
    }

    /**
     * All fields are static, so every StadiumDrawable instance shares these Paint, Path, RectF and
     * layout objects. They are created once, when the class first loads, rather than per draw, and
     * use from more than one thread at a time would touch the same objects.
     */
    private static class CacheForCanvas1 {
        
        private static Paint paint = new Paint();

        /**
         * Design-space frame, kept in step with getIntrinsicWidth and getIntrinsicHeight.
         */
        private static RectF originalFrame = new RectF(0f, 0f, 1092f, 894f);
        private static RectF resizedFrame = new RectF();

        private static RectF rect7202Rect = new RectF();
        private static Path	rect7202Path = new Path();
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
         * Each label has its own rect, text paint and layout, so text settings on one label never
         * carry over to another.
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

    }

}
