/*
 * Notification kinds; none serves as the match-all type in checks.
 */
package com.allatia.tviz2x45.notifications;

public enum ShowType {
    none,
    shareDialog,
    rateDialog,
    badgeDialog,
    badgeShownDialog,
    messageChatErrorDialog,
    messageChatSnack,
    messageChatFirstDialog,
    updateDialog
}
