/*
 * Callback that receives the chat message whose reply icon was tapped.
 */
package com.allatia.tviz2x45.screens.card;

import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;

public interface OnRepplyMessage {
    void onReppLy(ChatAnswer.ChatMessage chatMessage);

}
