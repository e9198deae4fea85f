package ru.zenrovik.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button for a quiz answer that can be marked right (its selected state) or wrong (its
 * activated state: not right, while warnings are on); its drawables show the marks.
 */
public class RadioButtonAdditional extends AppCompatRadioButton {
    private boolean right;
    private boolean warn = true;

    public RadioButtonAdditional(Context context) {
        super(context);
    }

    public RadioButtonAdditional(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonAdditional(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRight(boolean right) {
        this.right = right;
        updateMarks();
    }

    public void setWarn(boolean warn) {
        this.warn = warn;
        updateMarks();
    }

    private void updateMarks() {
        setSelected(right);
        setActivated(!right && warn);
    }
}
