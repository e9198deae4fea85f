/*
 * Callback that receives true when the emoji keyboard is shown and false when it is hidden.
 */
package com.allatia.tviz2x45.utils.emoji;

public interface OnEmojiKeyboardListener {
    void onEmojiKeyboardSown(boolean isShown);
}
