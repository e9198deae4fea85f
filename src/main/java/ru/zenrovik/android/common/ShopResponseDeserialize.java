/*
 * Maps a JSON array of typed shop-page sections to models, picking Catalog, BannersShop or
 * Products from each element's "type" ("catalogs", "banners", "products") and parsing the whole
 * element with the Gson set by create. Elements of any other type are left out and the rest keep
 * their input order; each element must be an object with a string "type" field.
 */
package ru.zenrovik.android.common;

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

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.shop.BannersShop;
import ru.zenrovik.android.models.shop.Catalog;
import ru.zenrovik.android.models.shop.Products;

public class ShopResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "ShopResponseDeserialize";

    protected Gson gson;

    /**
     * Instances need this factory, since gson is assigned nowhere else.
     */
    public static ShopResponseDeserialize create() {
        ShopResponseDeserialize deserializer = new ShopResponseDeserialize();
        deserializer.gson = new Gson();
        return deserializer;
    }


    @Override
    public List<? extends BaseObject> deserialize(JsonElement jsonElement, Type typeOf, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> result = new ArrayList<>();
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        for (JsonElement jsonElement1 : jsonArray) {
            BaseObject baseObject = null;
            // Logs each element's type at debug level before dispatch, so skipped types still show
            // in the log.
            Log.d(TAG, "type = "+jsonElement1.getAsJsonObject().get("type").getAsString());
            String type = jsonElement1.getAsJsonObject().get("type").getAsString();
            switch (type){
                case "catalogs":
                    baseObject = gson.fromJson(jsonElement1, Catalog.class);
                    break;
                case "banners":
                    baseObject = gson.fromJson(jsonElement1, BannersShop.class);
                    break;
                case "products":
                    baseObject = gson.fromJson(jsonElement1, Products.class);
                    break;
            }
            // Unmatched types leave baseObject null and are not added; an element typed "video"
            // contributes nothing.
            if(baseObject!=null)
                result.add(baseObject);
        }
        return result;
    }
}
