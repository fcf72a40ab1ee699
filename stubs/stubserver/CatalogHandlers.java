/*
 * Stand-in of the app's server for local runs and tests: the ProductApi and SearchApi endpoints
 * (categories, brands, goods lists with sorting and paging, search words, suggestions, search).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.OPEN;
import static stubserver.StubServer.o;
import static stubserver.StubServer.on;

final class CatalogHandlers {
    private static final String P = "gouta/api/v1/";

    static void register() {
        on("POST", P + "category/level/one", OPEN, CatalogHandlers::levelOne);
        on("GET", P + "category/level/two", OPEN, CatalogHandlers::levelTwo);
        on("GET", P + "goods/loan/getGoods", OPEN, CatalogHandlers::goodsList);
        on("GET", P + "brand/brandInfo", OPEN, CatalogHandlers::brandInfo);
        on("GET", P + "goods/getSearchWords", OPEN, CatalogHandlers::searchWords);
        on("GET", P + "goods/suggest", OPEN, CatalogHandlers::suggest);
        on("GET", P + "goods/loan/search", OPEN, CatalogHandlers::search);
    }

    static String pic(Store.Goods g, String base) {
        return base + "stub/img/g" + g.id + ".png";
    }

    static double original(Store.Goods g) {
        return Math.ceil(g.price * 1.1);
    }

    static JsonObject goodsJson(Store.Goods g, String base) {
        String[] b = Store.brand(g.brand);
        JsonArray labels = new JsonArray(), attrs = new JsonArray(), images = new JsonArray();
        if (g.free) labels.add(o("labelName", "免息", "labelType", 1));
        if (g.sales >= 500) labels.add(o("labelName", "热卖", "labelType", 2));
        attrs.add(o("attrCategoryId", 1, "attrId", g.id * 10 + 1, "attrName", g.model, "attrUrl", ""));
        images.add(pic(g, base));
        int leaf = g.cat;
        double p12 = Store.monthly(g.price, 12, g.free);
        return o("activityType", 0, "adSlogan", "", "attrList", attrs, "brandCategoryId", g.brand, "brandName", b[1],
                "brandUrl", base + "stub/img/b" + b[0] + ".png", "categoryId", Integer.parseInt(Store.cat(leaf)[1]),
                "categoryLeafId", leaf, "code", "G" + g.id, "color", "", "cutActivityInfo", "", "fqPrice", p12,
                "goodsDesc", g.title, "goodsId", g.id, "goodsLabels", labels, "groupActivityResponse", "",
                "hasCutActivity", false, "hasGroupActivity", false, "image", images, "isIntereFree", g.free, "model", g.model,
                "newProduct", g.id >= 108, "num", 100, "picPath", pic(g, base), "price", original(g), "price12", p12,
                "price3", Store.monthly(g.price, 3, g.free), "price6", Store.monthly(g.price, 6, g.free), "saleCnt", g.sales,
                "salePrice", g.price, "sellPoint", g.free ? "分期免息" : "", "shareDesc", g.title, "size", "", "status", 1,
                "supplierId", 1, "supplierName", "自营", "title", g.title, "weight", "", "whiteList", false);
    }

    private static JsonObject category(String[] c, int idx, String base) {
        return o("id", Integer.parseInt(c[0]), "idx", idx, "img", base + "stub/img/c" + c[0] + ".png", "showGoods", true,
                "title", c[2], "isClick", false);
    }

    private static Object levelOne(Req r) {
        JsonArray list = new JsonArray();
        for (String[] c : Store.CATS) {
            if (!c[1].equals("0")) continue;
            JsonObject j = category(c, list.size(), r.base());
            j.addProperty("isClick", list.isEmpty());
            list.add(j);
        }
        return list;
    }

    /** Whether category id is the goods' leaf or one of its parents. */
    private static boolean under(Store.Goods g, int id) {
        for (String[] c = Store.cat(g.cat); c != null; c = Store.cat(Integer.parseInt(c[1]))) {
            if (c[0].equals(String.valueOf(id))) return true;
        }
        return false;
    }

    private static Object levelTwo(Req r) {
        String parent = String.valueOf(r.i("parentId"));
        if (Store.cat(Integer.parseInt(parent)) == null) throw new Fail("分类不存在");
        JsonArray two = new JsonArray(), brands = new JsonArray();
        for (String[] c : Store.CATS) {
            if (!c[1].equals(parent)) continue;
            JsonArray three = new JsonArray();
            for (String[] d : Store.CATS) if (d[1].equals(c[0])) three.add(category(d, three.size(), r.base()));
            two.add(o("idx", two.size(), "levelThreeList", three, "showGoods", true, "title", c[2]));
        }
        Set<Integer> seen = new LinkedHashSet<>();
        for (Store.Goods g : Store.GOODS) if (under(g, Integer.parseInt(parent))) seen.add(g.brand);
        for (int id : seen) {
            String[] b = Store.brand(id);
            brands.add(o("brandId", id, "brandName", b[1], "idx", brands.size(), "img", r.base() + "stub/img/b" + id + ".png"));
        }
        return o("hotBrandList", brands, "levelTwoList", two);
    }

    /** sortType 1 newest, 2 sales, 3 price, else catalogue order; desc says the direction. */
    private static void sort(List<Store.Goods> list, int sortType, boolean desc) {
        Comparator<Store.Goods> by = sortType == 1 ? Comparator.comparingInt(g -> g.id)
                : sortType == 2 ? Comparator.comparingInt(g -> g.sales)
                : sortType == 3 ? Comparator.comparingDouble(g -> g.price) : null;
        if (by != null) list.sort(desc ? by.reversed() : by);
    }

    /** One page of a list: {rows, total, pages}. */
    private static Object[] page(Req r, List<Store.Goods> list, int num) {
        int size = r.opt("pageSize") == null ? 20 : Math.max(1, r.i("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i >= 0 && i < Math.min(list.size(), num * size); i++) rows.add(goodsJson(list.get(i), r.base()));
        return new Object[]{rows, list.size(), (list.size() + size - 1) / size};
    }

    private static Object goodsList(Req r) {
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : Store.GOODS) {
            if (r.opt("categoryId") != null && !under(g, r.i("categoryId"))) continue;
            if (r.opt("brandCategoryId") != null && g.brand != r.i("brandCategoryId")) continue;
            list.add(g);
        }
        sort(list, r.opt("sortType") == null ? 0 : r.i("sortType"), "1".equals(r.opt("desc")));
        int num = r.opt("pageNum") == null ? 1 : r.i("pageNum");
        Object[] pg = page(r, list, num);
        return o("couponTitle", "", "goodsResponseList", pg[0], "pageNumber", num, "pages", pg[2], "total", pg[1]);
    }

    private static Object brandInfo(Req r) {
        String[] b = Store.brand(r.i("brandId"));
        if (b == null) throw new Fail("品牌不存在");
        return o("brandCategoryId", Integer.parseInt(b[0]), "enName", b[2], "imageUrl", r.base() + "stub/img/brand" + b[0] + ".png",
                "logoUrl", r.base() + "stub/img/b" + b[0] + ".png", "name", b[1], "sortOrder", Integer.parseInt(b[0]),
                "summary", b[3], "url", r.base() + "statics/brand/" + b[0]);
    }

    /** Hot words: the most searched words, then the best sellers' categories. */
    private static Object searchWords(Req r) {
        Set<String> words = new LinkedHashSet<>();
        Store.searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> words.add(e.getKey()));
        List<Store.Goods> bySales = new ArrayList<>(Store.GOODS);
        sort(bySales, 2, true);
        for (Store.Goods g : bySales) words.add(Store.cat(g.cat)[2]);
        List<String> hot = new ArrayList<>(words).subList(0, Math.min(8, words.size()));
        JsonArray arr = new JsonArray();
        hot.forEach(arr::add);
        return o("guideWord", hot.get(0), "hotWords", arr);
    }

    /** The words a goods item is found by: its title, brand and categories. */
    private static String text(Store.Goods g) {
        String[] b = Store.brand(g.brand);
        StringBuilder s = new StringBuilder(g.title + " " + b[1] + " " + b[2]);
        for (String[] c = Store.cat(g.cat); c != null; c = Store.cat(Integer.parseInt(c[1]))) s.append(' ').append(c[2]);
        return s.toString().toLowerCase(Locale.ROOT);
    }

    private static boolean matches(Store.Goods g, String query) {
        for (String w : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!w.isEmpty() && !text(g).contains(w)) return false;
        }
        return true;
    }

    private static Object suggest(Req r) {
        String q = r.p.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        int size = r.opt("size") == null ? 5 : r.i("size");
        Map<String, Integer> found = new LinkedHashMap<>();
        if (!q.isEmpty()) {
            for (String[] b : Store.BRANDS) if ((b[1] + b[2]).toLowerCase(Locale.ROOT).contains(q)) found.putIfAbsent(b[1], 2);
            for (String[] c : Store.CATS) if (c[2].contains(q)) found.putIfAbsent(c[2], 3);
            for (Store.Goods g : Store.GOODS) if (matches(g, q)) found.putIfAbsent(g.title, 1);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : found.entrySet()) {
            if (list.size() >= size) break;
            list.add(o("id", list.size() + 1, "text", e.getKey(), "type", e.getValue()));
        }
        return o("suggests", list);
    }

    /** sortType 0 relevance, 1 newest, 2 sales, 3 price; sortRule desc or asc; an empty query finds all. */
    private static Object search(Req r) {
        String q = r.p.getOrDefault("query", "").trim();
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : Store.GOODS) if (matches(g, q)) list.add(g);
        if (!q.isEmpty() && !list.isEmpty()) Store.searches.merge(q, 1, Integer::sum);
        sort(list, r.opt("sortType") == null ? 0 : r.i("sortType"), !"asc".equals(r.opt("sortRule")));
        int num = r.opt("pageNum") == null ? 1 : r.i("pageNum");
        Object[] pg = page(r, list, num);
        return o("currentPage", num, "list", pg[0], "pageSize", r.opt("pageSize") == null ? 20 : r.i("pageSize"), "total", pg[1]);
    }
}
