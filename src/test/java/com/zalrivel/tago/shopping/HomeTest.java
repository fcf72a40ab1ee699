/*
 * Drives the main screen's home and category tabs, checks what their lists hold and which screen
 * each tap starts. tab() builds MainActivity, taps the tab label, advances the main looper 600 ms
 * and returns the visible fragment of the wanted type. Lists are measured and laid out by hand
 * with layout(), because a RecyclerView binds rows only once it has a size. scroll() draws after
 * scrolling so that work done while drawing runs too. Intents are read back with started() in the
 * order the taps make them.
 */
package com.zalrivel.tago.shopping;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.Level3CategoriesActivity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.SearchActivity;
import com.zalrivel.tago.dto.ItemBean;
import com.zalrivel.tago.dto.ItemListHolder;
import com.zalrivel.tago.dto.SearchKeyword;
import com.zalrivel.tago.fragment.CategoryFragment;
import com.zalrivel.tago.fragment.HomePageFragment;
import com.zalrivel.tago.model.CategoryEntity;
import com.zalrivel.tago.model.GoodsResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home and category tabs. */
public class HomeTest extends ShopTest {

    /** Opens the main screen on the given tab and lets the tab's delayed refresh run. */
    private static <F extends Fragment> F tab(String text, Class<F> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, text);
        // Advances the paused main looper's clock by 600 ms, running everything posted with a
        // delay up to then; a shorter wait could leave the tab's refresh unrun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The manager can hold fragments of several types, and hidden ones, so only a visible
        // instance counts; none visible fails with the type's simple name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out tall enough that every row is bound. */
    private static void layout(RecyclerView list) {
        layout(list, 40000);
    }

    private static void layout(RecyclerView list, int height) {
        // Both specs are EXACTLY, so the list takes exactly 1080 by height, and layout then places
        // it at the origin with that size; measure must come first or layout has no size to use.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Scrolls the list by dy and draws it, as a finger's scroll does (the sticky bar follows each draw). */
    private static void scroll(RecyclerView list, int dy) {
        list.scrollBy(0, dy);
        // Drawing goes to an off-screen ARGB_8888 bitmap of screen size; nothing reads the pixels,
        // only the drawing pass matters.
        list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void browseHomePage() {
        HomePageFragment home = tab("首页", HomePageFragment.class);
        // Row 0 is the search-bar row with the guide keyword; banner holders and goods rows only
        // need to exist somewhere in the list, not at fixed positions.
        List<?> items = HomePageFragment.getAdapter(home).getItems();
        // search bar with the guide word, banners, goods
        assertEquals("充电宝", ((SearchKeyword) items.get(0)).getKeyWord());
        assertTrue(items.stream().anyMatch(i -> i instanceof ItemListHolder));
        assertTrue(items.stream().anyMatch(i -> i instanceof ItemBean));
        RecyclerView list = HomePageFragment.getBinding(home).recyclerView;
        layout(list);
        // A category icon opens that category's goods list
        list.findViewById(R.id.iv_1).performClick();
        Intent goods = started();
        assertEquals(Level3CategoriesActivity.class.getName(), goods.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing categoryId fails the comparison instead of
        // passing.
        assertEquals(111, goods.getIntExtra("categoryId", 0));
        // A goods tile opens its detail page; an interest-free one shows its label before the title
        GoodsResponse tile = ((ItemBean) items.stream().filter(i -> i instanceof ItemBean).findFirst().get()).getItem();
        layout(list);
        click(list, tile.getTitle());
        String url = started().getStringExtra("url");
        // Only the path's ending is compared, so the host may be anything; the URL doubles as the
        // failure message.
        assertTrue(url, url.endsWith("statics/goods/detail/" + tile.getGoodsId()));
        GoodsResponse free = ((ItemBean) items.stream().filter(i -> i instanceof ItemBean && ((ItemBean) i).getItem().isIntereFree())
                .findFirst().get()).getItem();
        layout(list);
        // The label, a space and the title must sit in one text view as a single string for find
        // to match.
        assertNotNull(find(list, "免息 " + free.getTitle()));
        // the search bar opens the search screen, also once the list was scrolled down and back
        layout(list, 1920);
        scroll(list, 3000);
        scroll(list, -3000);
        // clickHint finds the empty field by its grey hint and taps it or its nearest clickable
        // ancestor.
        clickHint(home.getView(), "搜索商品");
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void browseCategories() {
        CategoryFragment category = tab("分类", CategoryFragment.class);
        RecyclerView list = CategoryFragment.getBinding(category).recyclerView;
        List<?> items = CategoryFragment.getAdapter(category).getItems();
        // the grid of top-level categories, then the first one's sub-categories and brands
        assertTrue(items.size() > 3);
        assertTrue(items.stream().anyMatch(i -> i instanceof CategoryEntity));
        layout(list);
        // The first CategoryEntity row is tapped by its title, and its own id must come back as
        // the categoryId extra.
        CategoryEntity sub = (CategoryEntity) items.stream().filter(i -> i instanceof CategoryEntity).findFirst().get();
        click(list, sub.getTitle());
        Intent goods = started();
        assertEquals(Level3CategoriesActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(sub.getId(), goods.getIntExtra("categoryId", 0));
    }

    /** Turning the phone rebuilds the main screen on the tab that it showed. */
    @Test
    public void turningKeepsTheTab() {
        // The controller is kept so recreate can rebuild the activity through its lifecycle with
        // saved state; main.get() then returns the new instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), "分类");
        main.recreate();
        idle();
        // Reads the rebuilt activity's fragment manager, where a visible CategoryFragment shows
        // the tab choice survived.
        assertTrue(main.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CategoryFragment && f.isVisible()));
    }
}
