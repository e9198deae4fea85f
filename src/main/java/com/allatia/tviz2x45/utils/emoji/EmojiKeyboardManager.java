/*
 * Process-wide single instance that passes show and hide requests on to one registered listener
 * and remembers the last positive keyboard height it was given.
 */
package com.allatia.tviz2x45.utils.emoji;

public enum EmojiKeyboardManager {
    get;

    private OnEmojiKeyboardListener mOnEmojiKeyboardListener;
    /**
     * Stays 0 until a positive height arrives, because zero and negative values are ignored and
     * the last valid height is kept.
     */
    private int keyboardHeight = 0;

    /**
     * Only one listener is held, and each call replaces the previous one. Passing null makes show
     * and hide do nothing.
     */
    public void setOnEmojiKeyboardListener(OnEmojiKeyboardListener listener) {
        mOnEmojiKeyboardListener = listener;
    }

    public void show() {
        if (null != mOnEmojiKeyboardListener) {
            mOnEmojiKeyboardListener.onEmojiKeyboardSown(true);
        }
    }

    public void hide() {
        if (null != mOnEmojiKeyboardListener) {
            mOnEmojiKeyboardListener.onEmojiKeyboardSown(false);
        }
    }

    public void setKeyboardHeight(int height) {
        if (height > 0) {
            keyboardHeight = height;
        }
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }
}
