/*
 * Maps a JSON array of typed product-page blocks to a list of models, choosing the model class
 * from each element's "type" string and parsing the whole element, type field included, with the
 * Gson set by create. The types "images", "description", "ui", "price" and "order_option" map to
 * Images, Description, ItemUI, PriceItem and OrderOptionsCart; any other type is skipped, so the
 * result can be shorter than the input but keeps its order.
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
import ru.zenrovik.android.models.shop.Description;
import ru.zenrovik.android.models.shop.Images;
import ru.zenrovik.android.models.shop.ItemUI;
import ru.zenrovik.android.models.shop.OrderOptionsCart;
import ru.zenrovik.android.models.shop.PriceItem;

public class ShopProductResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "ShopProductResponseDeserialize";

    protected Gson gson;

    /**
     * gson is assigned only here, so instances should be obtained through this factory.
     */
    public static ShopProductResponseDeserialize create() {
        ShopProductResponseDeserialize deserializer = new ShopProductResponseDeserialize();
        deserializer.gson = new Gson();
        return deserializer;
    }


    @Override
    public List<? extends BaseObject> deserialize(JsonElement jsonElement, Type typeOf, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> result = new ArrayList<>();
        // The root must be a JSON array; Gson throws IllegalStateException for any other element.
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        for (JsonElement jsonElement1 : jsonArray) {
            BaseObject baseObject = null;
            Log.d(TAG, "type = "+jsonElement1.getAsJsonObject().get("type").getAsString());
            String type = jsonElement1.getAsJsonObject().get("type").getAsString();
            // For example [{"type":"price",...},{"type":"video"}] yields one PriceItem, since
            // "video" matches no case and leaves baseObject null.
            switch (type){
                case "images":
                    baseObject = gson.fromJson(jsonElement1, Images.class);
                    break;
                case "description":
                    baseObject = gson.fromJson(jsonElement1, Description.class);
                    break;
                case "ui":
                    baseObject = gson.fromJson(jsonElement1, ItemUI.class);
                    break;
                case "price":
                    baseObject = gson.fromJson(jsonElement1, PriceItem.class);
                    break;
                case "order_option":
                    baseObject = gson.fromJson(jsonElement1, OrderOptionsCart.class);
                    break;
            }
            if(baseObject!=null)
                result.add(baseObject);
        }
        return result;
    }
}
