package ru.zenrovik.android.shop.ui.products_v1;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.v1.Category;
import ru.zenrovik.android.models.shop.v1.Product;
import ru.zenrovik.android.mvp.BaseView;

/**
 * SkipStrategy applies to every method of this view, so calls are not kept in the view state. A
 * view that attaches later, for example after recreation, does not get earlier loading, data or
 * error calls replayed. These calls must be made while the view is attached, or the screen misses
 * them.
 */
@StateStrategyType(SkipStrategy.class)
public interface ProductsV1View extends BaseView {

    /**
     * Устанавливаем начальный режим загрузки для состояний
     */
    void onStartLoading();

    /**
     * Отображение начальной страницы
     *
     * @param data
     *              Полученный с сервера набор товаров для начального представления
     */
    void onLoad(ArrayList<Product> data);

    /**
     * Отображение возникших ошибок
     *
     * @param errorItem
     *              Объект ошибки с описанием
     */
    void onLoadingError(ErrorItem errorItem);

    /**
     * Отображение новых полученных товаров в начальном отображении
     *
     * @param data
     *              Полученный с сервера набор данных
     * @param page
     *              Номер страницы
     * @param end
     *              Признак последней страницы
     */
    void onLoadProducts(ArrayList<Product> data, int page, boolean end);

    /**
     * Отображение возникших ошибок при работе с новыми полученными товарами
     *
     * @param errorItem
     *              Объект ошибки с описанием
     */
    void onLoadProductsError(ErrorItem errorItem);

    /**
     * Устанавливаем паузу в загрузке для состояний, после загрузки новых товаров
     */
    void onStopLoadLoad();

    /**
     * Отображение получаемых категорий
     *
     * @param result
     *              Полученный от сервера каталог с категориями
     */
    void onLoadCatalog(Catalog result);

    /**
     * Отображение количества товаров в корзине пользователя
     *
     * @param i
     *              Полученное количество
     */
    void onLoadCartCount(int i);

    /**
     * Отображение возникшей ошибки при работе с корзиной
     *
     * @param message
     *              Сообщение с описанием ошибки
     */
    void onLoadingCartError(String message);

    /**
     * Отображение получаемых категорий
     *
     * @param result
     *              Массив полученных категорий
     */
    void onLoadCategories(ArrayList<Category> result);

}
