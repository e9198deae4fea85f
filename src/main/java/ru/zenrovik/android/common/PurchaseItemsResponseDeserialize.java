/*
 * Gson deserializer that turns a response's "result" array into a list of PurchaseItem models.
 * Each element is selected by its "itemType" string: "balls" and "other" both map to PurchaseItem,
 * and any other value is dropped. A root that is not an object, or one with no "result", yields an
 * empty list. create() sets the Gson instance used for parsing.
 */
package ru.zenrovik.android.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.PurchaseItem;

public class PurchaseItemsResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "PurchaseItemsResponseDeserialize";
    protected Gson gson;

    public static PurchaseItemsResponseDeserialize create() {
        PurchaseItemsResponseDeserialize deserialize = new PurchaseItemsResponseDeserialize();
        deserialize.gson = new Gson();
        return deserialize;
    }

    @Override
    public List<? extends BaseObject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> items = new ArrayList<>();
        if (json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            // A missing "result" key gives null here and an empty list overall.
            final JsonArray jsonArray = jsonObject.getAsJsonArray("result");
            if (jsonArray != null) {

                for (JsonElement element : jsonArray) {
                    BaseObject item = null;
                    // The type key here is "itemType"; an element without it throws.
                    String type = element.getAsJsonObject().get("itemType").getAsString();
                    switch (type) {
                        case "balls":
                            // Both accepted item types produce the same model class; the type
                            // string itself is not passed on separately.
                            item = gson.fromJson(element, PurchaseItem.class);
                            break;
                        case "other":
                            item = gson.fromJson(element, PurchaseItem.class);
                            break;
                        default:
                            break;
                    }
                    // Unrecognised item types leave item null and are left out of the list.
                    if (item != null) items.add(item);
                }
            }
        }
        return items;
    }
}
