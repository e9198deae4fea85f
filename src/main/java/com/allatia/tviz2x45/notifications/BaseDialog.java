package com.allatia.tviz2x45.notifications;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/** Позволяет повесить на диалог несколько слушателей скрытия:
 * первый слушатель регистрируется в Dialog, остальные собираются в список и вызываются из него
 * */

public class BaseDialog extends Dialog {
    private boolean isDismissListenerSet = false; //flag that shows that this dialog already has onDismiss listener
    private ArrayList<DialogInterface.OnDismissListener> mListeners = new ArrayList<>(); //dismiss listeners for children

    public BaseDialog(Context context) {
        this(context, 0);
    }

    /**
     * At this point the flag is still false, so the dispatcher below becomes the one real Dialog
     * listener. Every later setOnDismissListener call only appends to mListeners.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);

        //then this listener will be used first
        DialogInterface.OnDismissListener mListener = dialog -> {
            // Listeners run in the order they were registered.
            for(int i = 0; i<mListeners.size(); i++)
                mListeners.get(i).onDismiss(dialog);
        };

        setOnDismissListener(mListener);

        //here, we created new standard listener for children and called setOnDismissListener with this listener, below
        //we override this setOnDismissListener method and put consider our listener to 'close' this dialog. The next listeners, that
        //child call, will be consider as listener which must use callBack-pattern, and add this listeners in ArrayList

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Only the first call ever reaches Dialog; later callers cannot replace earlier listeners,
        // only add to them.
        if(!isDismissListenerSet){
            super.setOnDismissListener(listener);
            isDismissListenerSet = true;
        } else {
            mListeners.add(listener);
        }
    }
}
