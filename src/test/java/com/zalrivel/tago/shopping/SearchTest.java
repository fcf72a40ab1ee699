/*
 * Walks SearchActivity from an empty box to results: hot-word tags and hint, suggestions while
 * typing, a search, a re-sort, and the fallback when nothing matches. The one recycler view swaps
 * between suggestWordAdapter and resultAdapter, so each stage first checks which adapter is
 * attached and only then reads its data.
 */
package com.zalrivel.tago.shopping;

import com.zalrivel.tago.activity.SearchActivity;
import com.zalrivel.tago.model.GoodsResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The home page's search bar opens SearchActivity. */
public class SearchTest extends ShopTest {

    @Test
    public void searchGoods() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        // hot words as tags, the guide word as hint
        assertTrue(a.binding.flHotWords.getChildCount() > 0);
        assertEquals("充电宝", a.binding.etSearch.getHint().toString());
        // typing shows suggestions
        a.binding.etSearch.setText("小米");
        idle();
        assertSame(a.suggestWordAdapter, a.binding.recyclerView.getAdapter());
        assertTrue(a.suggestWordAdapter.getData().size() > 0);
        // tapping a suggestion puts it in the box; the search icon searches it: three Xiaomi goods
        a.binding.recyclerView.measure(0, 0);
        a.binding.recyclerView.layout(0, 0, 1080, 1920);
        click(a.binding.recyclerView, "小米");
        assertEquals("小米", a.binding.etSearch.getText().toString());
        a.binding.ivSearchIcon.performClick();
        idle();
        assertSame(a.resultAdapter, a.binding.recyclerView.getAdapter());
        assertEquals(3, a.resultAdapter.getData().size());
        assertEquals(105, ((GoodsResponse) a.resultAdapter.getData().get(0)).getGoodsId());
        // sales again: fewest sold first
        click(a, "销量");
        assertEquals(102, ((GoodsResponse) a.resultAdapter.getData().get(0)).getGoodsId());
        // nothing found: other goods are shown
        a.binding.etSearch.setText("不存在的商品");
        // This time the search runs through the 搜索 label instead of the icon; ten fallback goods
        // fill the list while the view model's empty flag is TRUE.
        click(a, "搜索");
        assertEquals(10, a.resultAdapter.getData().size());
        assertEquals(Boolean.TRUE, a.getViewModel().getEmptyLiveData().getValue());
    }
}
