package com.allatia.tviz2x45.notifications;

/** Item to be shown: its type and the data for it */
public class NotifyIem {
    public ShowType type;
    public Object data;

    public NotifyIem(ShowType type, Object data){
        this.type = type;
        this.data = data;
    }

    //none matches any item; badge types match each other; other types never match
    public boolean isThisType(ShowType inType){
        if(inType == ShowType.none) return true;
        else{
            // Two equal non-badge types, for example rateDialog and rateDialog, still do not
            // match.
            boolean isBadge = type == ShowType.badgeDialog || type == ShowType.badgeShownDialog;
            boolean inIsBadge = inType == ShowType.badgeDialog || inType == ShowType.badgeShownDialog;
            return isBadge && inIsBadge;
        }
    }
}
