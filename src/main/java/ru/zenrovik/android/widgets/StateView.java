package ru.zenrovik.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view with a numeric state (for a seat: 1 free, 2 chosen, ...), shown through its level: a
 * level-list background picks its picture by the state.
 */
public class StateView extends FrameLayout {
    private int state;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (getBackground() != null) getBackground().setLevel(state);
        invalidate();
    }
}
