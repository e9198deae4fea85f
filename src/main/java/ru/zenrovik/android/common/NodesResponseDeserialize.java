/*
 * Gson deserializer that reads the "text_object" array of a response and maps each element by its
 * "type" string to Video, Banner or News. Every element's type is logged before dispatch, and
 * unknown types are skipped. A root that is not an object, or one with no "text_object", gives an
 * empty list. create() sets the Gson instance used for parsing.
 */
package ru.zenrovik.android.common;

import android.util.Log;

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
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.models.V2.Video;
import ru.zenrovik.android.models.news.News;

/*
Стандартный Json десереализатор

 Разбираем запрос на объекты

 */
public class NodesResponseDeserialize implements JsonDeserializer<List<? extends BaseObject>> {

    private static final String TAG = "ItemsResponseDeserialize";
    protected Gson gson;

    public static NodesResponseDeserialize create() {
        NodesResponseDeserialize deserialize = new NodesResponseDeserialize();
        deserialize.gson = new Gson();
        return deserialize;
    }

    @Override
    public List<? extends BaseObject> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<BaseObject> items = new ArrayList<>();
        if (json.isJsonObject()) {
            final JsonObject jsonObject = json.getAsJsonObject();
            // The array key here is "text_object", unlike the "result" key read by the other list
            // deserializers.
            final JsonArray jsonArray = jsonObject.getAsJsonArray("text_object");
            if (jsonArray != null) {

                for (JsonElement element : jsonArray) {
                    BaseObject item = null;
                    // Logs each element's type; an element without "type" throws here already.
                    Log.d(TAG, "type = "+element.getAsJsonObject().get("type").getAsString());
                    // Reads the same key again for the switch.
                    String type = element.getAsJsonObject().get("type").getAsString();
                    switch (type) {
                        case "video":
                            // Each element is parsed with the class's own Gson, so adapters
                            // registered in the context are not applied.
                            item = gson.fromJson(element, Video.class);
                            break;
                        case "banner":
                            item = gson.fromJson(element, Banner.class);
                            break;
                        case "news":
                            item = gson.fromJson(element, News.class);
                            break;
                        default:
                            break;
                    }
                    // Only video, banner and news elements reach the list; other types are
                    // skipped.
                    if (item != null) items.add(item);
                }
            }
        }
        return items;
    }
}
