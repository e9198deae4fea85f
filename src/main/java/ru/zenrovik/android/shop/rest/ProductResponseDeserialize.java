/*
 * Turns a JSON array of product rows into a list of BaseShopUI objects, choosing the class by each
 * row's "type" string. Rows of type price, cart_item and ui are kept, and other types are dropped.
 */
package ru.zenrovik.android.shop.rest;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.models.shop.BaseShopUI;
import ru.zenrovik.android.models.shop.CartItemUI;
import ru.zenrovik.android.models.shop.PriceItem;

public class ProductResponseDeserialize implements JsonDeserializer<List<? extends BaseShopUI>> {

    private static final String TAG = "ItemsResponseDeserialize";

    protected Gson gson;

    /**
     * deserialize relies on the gson set here, so instances should be built through create() or
     * createEx().
     */
    public static ProductResponseDeserialize create() {
        ProductResponseDeserialize desirializer = new ProductResponseDeserialize();
        desirializer.gson = new Gson();

        return desirializer;
    }

    /**
     * Returns exactly what create() does.
     */
    public static ProductResponseDeserialize createEx() {
        return create();
    }

    public List<? extends BaseShopUI> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        List<BaseShopUI> list = new ArrayList<>();
        // Input must be an array whose elements are objects with a string "type"; otherwise this
        // throws before any item is returned.
        JsonArray array = json.getAsJsonArray();
        for (JsonElement element : array) {
            BaseShopUI itemUi = null;
            Log.d(TAG, "type = " + element.getAsJsonObject().get("type").getAsString());
            // For example [{"type":"cart_item"},{"type":"ui"},{"type":"description"}] gives a
            // CartItemUI and a plain BaseShopUI, and the third row is skipped.
            switch (element.getAsJsonObject().get("type").getAsString()) {
                case "price":
                    itemUi = gson.fromJson(element, PriceItem.class);
                    break;
                case "cart_item":
                    itemUi = gson.fromJson(element, CartItemUI.class);
                    break;
                case "ui":
                    // ui rows are read as the base class itself, so only BaseShopUI fields are
                    // filled.
                    itemUi = gson.fromJson(element, BaseShopUI.class);
                    break;
                case "description":
                default:
                    break;
            }
            if (itemUi != null) {
                list.add(itemUi);
            }
        }

        return list;
    }

}
