/*
 * Turns a JSON array of cart rows into a list of BaseShopUI objects. Each row's class is picked
 * from its "type" string, and rows whose type is not mapped are dropped.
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
import ru.zenrovik.android.models.shop.ButtonItem;
import ru.zenrovik.android.models.shop.CartItemUI;
import ru.zenrovik.android.models.shop.PriceItem;
import ru.zenrovik.android.models.shop.TotalItemUI;

public class CartItemsResponseDeserialize implements JsonDeserializer<List<? extends BaseShopUI>> {

    private static final String TAG = "ItemsResponseDeserialize";

    protected Gson gson;

    /**
     * Instances must come from here, since deserialize parses every element with the gson field
     * and a constructor-made instance leaves it null.
     */
    public static CartItemsResponseDeserialize create() {
        CartItemsResponseDeserialize desirializer = new CartItemsResponseDeserialize();
        desirializer.gson = new Gson();

        return desirializer;
    }

    public List<? extends BaseShopUI> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        List<BaseShopUI> list = new ArrayList<>();
        // Each element must be a JSON object with a string "type" member; a non-array input or an
        // element without that member throws.
        JsonArray array = json.getAsJsonArray();
        for (JsonElement element : array) {
            BaseShopUI itemUi = null;
            Log.d(TAG, "type = " + element.getAsJsonObject().get("type").getAsString());
            // For example [{"type":"price"},{"type":"description"},{"type":"total"}] yields a
            // PriceItem and a TotalItemUI; "description" and unknown types leave itemUi null and
            // are skipped.
            switch (element.getAsJsonObject().get("type").getAsString()) {
                case "product_item":
                    // The plain Gson field parses nested values without this deserializer.
                    itemUi = gson.fromJson(element, CartItemUI.class);
                    break;
                case "price":
                    itemUi = gson.fromJson(element, PriceItem.class);
                    break;
                case "total":
                    itemUi = gson.fromJson(element, TotalItemUI.class);
                    break;
                case "ui":
                    itemUi = gson.fromJson(element, ButtonItem.class);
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
