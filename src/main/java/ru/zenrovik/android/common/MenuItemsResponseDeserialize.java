/*
 * Gson deserializer that builds a menu list from a response's "result" array. Each element is
 * dispatched on its "menuItemType" string to a row, header or footer model. Rows are kept only
 * when visible; headers and footers are always kept, and other types are dropped. A root that is
 * not an object, or one with no "result", gives an empty list. create() supplies the Gson instance
 * used for parsing.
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
import ru.zenrovik.android.models.V2.MenuItemFooter;
import ru.zenrovik.android.models.V2.MenuItemHeader;
import ru.zenrovik.android.models.V2.MenuItemRow;

public class MenuItemsResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "ItemsResponseDeserialize";
    protected Gson gson;

    public static MenuItemsResponseDeserialize create() {
        MenuItemsResponseDeserialize deserialize = new MenuItemsResponseDeserialize();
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
                    // The type key here is "menuItemType", not "type"; an element without it
                    // throws.
                    String type = element.getAsJsonObject().get("menuItemType").getAsString();
                    switch (type) {
                        case "rowItem":
                            MenuItemRow menu_item = gson.fromJson(element, MenuItemRow.class);
                            // Hidden rows are parsed and then discarded, so they never reach the
                            // list; headers and footers are kept regardless of visibility.
                            if (menu_item.isVisible()) item=menu_item;
                            break;
                        case "rowHeader":
                            item = gson.fromJson(element, MenuItemHeader.class);
                            break;
                        case "rowFooter":
                            item = gson.fromJson(element, MenuItemFooter.class);
                            break;
                        default:
                            break;
                    }
                    // Unknown types and hidden rows leave item null and are skipped.
                    if (item != null) items.add(item);
                }
            }
        }
        return items;
    }
}
