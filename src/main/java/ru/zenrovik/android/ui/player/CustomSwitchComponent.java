/*
 * Player overlay holding a chat switch. init inflates player_switch_view into the component and
 * forwards each checked change of the switch to the registered ICallbackChatState. onEvent handles
 * the four ids listed by getPlayerEvents: two of them set or clear the fullScreen flag, and the
 * other two show or hide the panel. showSwitch reads that flag, so the panel appears only when an
 * event 26 has arrived more recently than an event 27.
 */
package ru.zenrovik.android.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ru.zenrovik.android.R;

import tech.galvatix.player.pub.component.TitleComponent;
import tech.galvatix.player.pub.statistic.EventBundle;

/**
 * Описание: Ползунок,что бы скрыть чат
 */

public class CustomSwitchComponent extends TitleComponent {

    @Override
    public int[] getPlayerEvents() {
        return new int[]{24, 25, 26, 27};
    }

    private LinearLayout chatPanel;
    private SwitchCompat switchChat;
    private boolean fullScreen = false;

    public CustomSwitchComponent(Context context) {
        super(context);
        init(context);

    }

    public CustomSwitchComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSwitchComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the parent passed in, so chatPanel is
        // this component itself and hiding it hides everything inside.
        chatPanel = (LinearLayout) inflater.inflate(R.layout.player_switch_view, this, true);
        switchChat = chatPanel.findViewById(R.id.chatPanel);


        setViewsSizeForUsualScreen();
        switchChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This is null until setCallbackChatState is called, and changes made before then
                // are dropped. setChecked also reaches here whenever it changes the state.
                if (iCallbackChatState != null) {
                    iCallbackChatState.onChange(isChecked);
                }

            }
        });
    }


    @Override
    public void onEvent(int eventId, EventBundle eventBundle) {
        switch (eventId) {
            case 24:
                showSwitch();
                break;
            case 25:
                hideSwitch();
                break;
            case 26:
                fullScreen = true;
                break;
            case 27:
                fullScreen = false;
                break;
            default:
        }

    }

    private void setViewsSizeForUsualScreen() {
    }

    private void setViewsSizeForFullscreen() {
    }

    private void showSwitch() {
        // For example, events 26 then 24 make the panel visible. After a 27, a 24 leaves the
        // visibility as it was, and only a 25 hides the panel.
        if (fullScreen) {
            chatPanel.setVisibility(View.VISIBLE);
        }
    }

    private void hideSwitch() {
        chatPanel.setVisibility(View.GONE);
    }

    public void setChecked(boolean checked) {
        switchChat.setChecked(checked);
    }


    /**
     * Only one listener is held at a time: each setCallbackChatState call replaces it, and passing
     * null stops the notifications.
     */
    private ICallbackChatState iCallbackChatState;

    public void setCallbackChatState(ICallbackChatState callbackChatState) {
        iCallbackChatState = callbackChatState;
    }

    public interface ICallbackChatState {
        void onChange(boolean isChecked);
    }


}
