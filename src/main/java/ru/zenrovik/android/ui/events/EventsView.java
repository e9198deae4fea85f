/*
 * Declares the callbacks EventsPresenter uses for the events screen: load start and stop, event
 * data, general and 403 errors, a read position, and event settings with their own error. The
 * class-level SkipStrategy applies to every method.
 */
package ru.zenrovik.android.ui.events;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Event;
import ru.zenrovik.android.models.V2.EventSettings;
import ru.zenrovik.android.mvp.BaseView;

@StateStrategyType(value = SkipStrategy.class)
public interface EventsView extends BaseView {

    void onStartLoad();

    void onLoadData(ArrayList<Event> events);

    void onStopLoadLoad();

    void onError(ErrorItem errorItem);

    void onError403(ErrorItem errorItem);

    void onEventRead(int position);

    void onLoadSettings(ArrayList<EventSettings> result);

    void onLoadSettingsError(ErrorItem errorItem);
}
