/*
 * Player overlay that shows a title text. init inflates player_title_view into the component and
 * keeps its txtTitle view. onEvent shows or hides that text on ids 24 and 25 and routes 26 and 27
 * to the two sizing methods, while setTitle replaces the text from outside.
 */
package ru.zenrovik.android.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.zenrovik.android.R;

import tech.galvatix.player.pub.component.TitleComponent;
import tech.galvatix.player.pub.statistic.EventBundle;

/**
 * Описание: Отображение заголока на плеере
 */

public class CustomTitleComponent extends TitleComponent {
    @Override
    public int[] getPlayerEvents() {
        return new int[]{24, 25, 26, 27};
    }

    private TextView title;

    public CustomTitleComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomTitleComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTitleComponent(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.player_title_view, this, true);
        // The layout must contain txtTitle; otherwise title is null and every later show, hide or
        // setTitle call throws.
        title = view.findViewById(R.id.txtTitle);
        setViewsSizeForUsualScreen();

    }


    @Override
    public void onEvent(int eventId, EventBundle eventBundle) {
        switch (eventId) {
            case 24:
                showTitle();
                break;
            case 25:
                hideTitle();
                break;
            case 26:
                setViewsSizeForFullscreen();
                break;
            case 27:
                setViewsSizeForUsualScreen();
                break;
            default:
        }

    }

    private void setViewsSizeForUsualScreen() {
    }

    private void setViewsSizeForFullscreen() {
    }

    private void showTitle() {
        // Only the text view changes visibility, so the component's own frame stays in the layout.
        title.setVisibility(VISIBLE);
    }

    private void hideTitle() {
        title.setVisibility(GONE);
    }

    @Override
    public FrameLayout.LayoutParams getFrameLayoutParams() {
        // Full width, the height of its content, and centered horizontally within a FrameLayout
        // parent.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
    }


    public void setTitle(String title) {
        // setText with null shows empty text; invalidate then asks for a redraw.
        this.title.setText(title);
        invalidate();
    }

}
