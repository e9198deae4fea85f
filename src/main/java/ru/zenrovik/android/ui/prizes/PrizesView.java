package ru.zenrovik.android.ui.prizes;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Prize;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy keeps no call for replay, so a view that attaches or is recreated after a call
 * never receives it.
 */
@StateStrategyType(SkipStrategy.class)
public interface PrizesView extends BaseView {
    /**
     * Отображение процесса без блокировки экрана
     */
    void onStartLoad();

    /**
     * Скрыть процесс загрузки
     */
    void onStopLoadLoad();

    /**
     * Отобразить ошибку с сервера
     * @param error
     */
    void onError(ErrorItem error);

    /**
     * Проблема с интернет соединением
     */
    void onNetworkError();

    /**
     * Данные с сервера
     * @param result
     */
    void onLoadData(ArrayList<Prize> result);
}
