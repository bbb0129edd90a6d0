/*
 * Calls the category endpoint through ApiClient's service with parameters signed by ApiSigner and
 * checks that the names come back in the same order as the categories in the shop-api.json test
 * resource. It then alters a parameter after signing and expects the server to refuse the call
 * with HTTP 403.
 */
package com.dortetix.shoppingguide.network;

import android.content.Context;

import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ApiSignerTest {

    @Rule
    public ShopApi api = new ShopApi();

    @Test
    public void signedCategoryRequestIsAnsweredAndTamperedOneRefused() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("list/cates"));
        ApiService service = ApiClient.getService(ApiClient.BASE_URL);

        List<String> names = new ArrayList<>();
        // blockingFirst waits on the calling thread for the Retrofit observable, so this test
        // needs no looper pumping, unlike the screen tests.
        for (CategoryLevel1 category : service.requestCategoryList(ApiSigner.sign(maps, context)).blockingFirst().getData()) {
            names.add(category.getName());
        }
        List<String> expected = new ArrayList<>();
        for (JsonElement category : new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/shop-api.json")))
                .getAsJsonObject().getAsJsonArray("categories")) {
            expected.add(category.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(expected, names);

        // Only r is swapped after signing, so the signature still belongs to list/cates; fail
        // throws AssertionError, which the HttpException catch does not swallow.
        Map<String, String> tampered = ApiSigner.sign(maps, context);
        tampered.put("r", ApiSigner.encode("home/index"));
        try {
            service.requestCategoryList(tampered).blockingFirst();
            fail("a tampered request was answered");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }
}
