/*
 * Opens the level-3 goods list with category or brand extras, waits for its loading to settle, and
 * checks the adapter's rows and their order. open builds the intent, runs the activity through
 * setup and then idles, so each test reads a filled adapter. firstId reads the goods id of the
 * adapter's first row, which is how the sort checks see the order.
 */
package com.zalrivel.tago.shopping;

import android.content.Intent;

import com.zalrivel.tago.activity.Level3CategoriesActivity;
import com.zalrivel.tago.model.GoodsResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A category's or a brand's goods, sorted by the header. */
public class GoodsListTest extends ShopTest {

    private static Level3CategoriesActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Level3CategoriesActivity.class).putExtras(extras);
        Level3CategoriesActivity a = Robolectric.buildActivity(Level3CategoriesActivity.class, intent).setup().get();
        // Runs after setup so that main-thread work queued while the screen was created has
        // finished before callers read the adapter.
        idle();
        return a;
    }

    private static int firstId(Level3CategoriesActivity a) {
        // Casts row 0 to GoodsResponse, so it throws on an empty list; the category test checks
        // the size before calling it.
        return ((GoodsResponse) Level3CategoriesActivity.getAdapter(a).getData().get(0)).getGoodsId();
    }

    @Test
    public void categoryGoodsSorted() {
        Level3CategoriesActivity a = open(new Intent().putExtra("categoryId", 1).putExtra("title", "手机数码"));
        List<?> goods = Level3CategoriesActivity.getAdapter(a).getData();
        // five goods under 手机数码, best sellers first
        assertEquals(5, goods.size());
        assertEquals(105, firstId(a));
        // price: highest first, then lowest first
        click(a, "价格");
        assertEquals(103, firstId(a));
        click(a, "价格");
        assertEquals(105, firstId(a));
    }

    @Test
    public void brandGoods() {
        // Brand mode is chosen by the isBrand flag next to brandId, so the test checks the list
        // size, the brand header binding and the brand name in the view model.
        Level3CategoriesActivity a = open(new Intent().putExtra("brandId", 2).putExtra("isBrand", true).putExtra("title", "小米"));
        assertEquals(3, Level3CategoriesActivity.getAdapter(a).getData().size());
        assertNotNull(Level3CategoriesActivity.getBrandHeaderBinding(a));
        assertEquals("小米", a.getViewModel().getBrandLiveData().getValue().getName());
    }
}
