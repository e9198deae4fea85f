// Stand-in for input-mask-android (com.redmadrobot.inputmask, not served): small working replacement written
// from its callers. Masks such as "+7 ([000]) [000]-[00]-[00]": text outside brackets is fixed, each 0 or 9
// inside brackets takes one digit (0 required, 9 optional).
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean editing;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field, TextWatcher listener,
                                     ValueListener valueListener) {
        this.format = format;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    /** The mask with every digit place shown as 0, e.g. "+7 (000) 000-00-00". */
    public String placeholder() {
        StringBuilder out = new StringBuilder();
        boolean inSlot = false;
        for (char c : format.toCharArray()) {
            if (c == '[') inSlot = true;
            else if (c == ']') inSlot = false;
            else out.append(inSlot ? '0' : c);
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String text = s.toString();
        StringBuilder out = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        boolean filled = true;
        boolean inSlot = false;
        int i = 0;
        for (char c : format.toCharArray()) {
            if (c == '[') { inSlot = true; continue; }
            if (c == ']') { inSlot = false; continue; }
            if (!inSlot) {
                if (i < text.length() && text.charAt(i) == c) {
                    out.append(c);
                    i++;
                } else if (hasDigit(text, i)) {
                    out.append(c);
                } else {
                    break;
                }
            } else {
                while (i < text.length() && !Character.isDigit(text.charAt(i))) i++;
                if (i < text.length()) {
                    out.append(text.charAt(i));
                    extracted.append(text.charAt(i));
                    i++;
                } else {
                    if (c == '0') filled = false;
                    break;
                }
            }
        }
        if (!out.toString().equals(text)) {
            editing = true;
            s.replace(0, s.length(), out);
            editing = false;
        }
        if (listener != null) listener.afterTextChanged(s);
        if (valueListener != null) valueListener.onTextChanged(filled && out.length() == placeholder().length(), extracted.toString());
    }

    private static boolean hasDigit(String text, int from) {
        for (int i = from; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) return true;
        }
        return false;
    }
}
