/*
 * Checks that the deserializer from createEx turns a JSON array of typed entries into shop UI
 * items. Here that is one price entry and one cart item entry.
 */
package ru.zenrovik.android.shop.rest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.List;

import ru.zenrovik.android.models.shop.BaseShopUI;
import ru.zenrovik.android.models.shop.PriceItem;

/** The product answer read through the deserializer that createEx makes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductResponseDeserializeTest {

    @Test
    public void createExReadsThePriceAndTheCartItem() {
        // The TypeToken keeps the generic list type. The adapter is registered under this exact
        // type, and fromJson is called with the same value so that Gson uses it.
        Type listType = new TypeToken<List<? extends BaseShopUI>>() { }.getType();
        List<? extends BaseShopUI> items = new GsonBuilder().registerTypeAdapter(listType, ProductResponseDeserialize.createEx()).create()
                .fromJson("[{\"type\": \"price\", \"price\": {\"amount\": 1500}}, {\"type\": \"cart_item\", \"cart_item\": {}}]", listType);
        assertEquals(2, items.size());
        // The first entry has type "price", so it must come out as a PriceItem holding the amount
        // 1500.
        assertEquals(1500, ((PriceItem) items.get(0)).getPrice().getAmount());
    }
}
