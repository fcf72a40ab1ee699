/*
 * Stand-in of the app's server for local runs and tests: the AddressApi endpoints (regions,
 * delivery addresses: list, add, edit, delete, default).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.OPEN;
import static stubserver.StubServer.USER;
import static stubserver.StubServer.o;
import static stubserver.StubServer.on;

final class AddressHandlers {
    private static final String P = "gouta/api/v1/addr/";
    /** Provinces, each "code name" then its cities, each city followed by its counties after ':'. */
    private static final String[][] REGIONS = {
            {"110000 北京市", "110100 北京市:110105 朝阳区,110108 海淀区,110101 东城区"},
            {"310000 上海市", "310100 上海市:310115 浦东新区,310104 徐汇区,310105 长宁区"},
            {"440000 广东省", "440100 广州市:440106 天河区,440104 越秀区", "440300 深圳市:440305 南山区,440304 福田区"},
            {"330000 浙江省", "330100 杭州市:330106 西湖区,330108 滨江区"}};

    static void register() {
        on("GET", P + "address", OPEN, r -> regions());
        on("GET", P + "loan/getAddrList", USER, AddressHandlers::list);
        on("POST", P + "loan/add", USER, r -> save(r, new Store.Address()));
        on("POST", P + "loan/saveAddrDetail", USER, r -> save(r, find(r, r.i("addrId"))));
        on("POST", P + "loan/saveDefaultAddr/{}", USER, AddressHandlers::setDefault);
        on("POST", P + "loan/delete/{}", USER, AddressHandlers::delete);
    }

    private static JsonObject region(String codeName, JsonArray cities, JsonArray counties) {
        String[] cn = codeName.trim().split(" ");
        return o("code", cn[0], "name", cn[1], "cityList", cities, "countyList", counties, "isSelect", false);
    }

    private static Object regions() {
        JsonArray provinces = new JsonArray();
        for (String[] p : REGIONS) {
            JsonArray cities = new JsonArray();
            for (int i = 1; i < p.length; i++) {
                String[] city = p[i].split(":");
                JsonArray counties = new JsonArray();
                for (String c : city[1].split(",")) counties.add(region(c, new JsonArray(), new JsonArray()));
                cities.add(region(city[0], new JsonArray(), counties));
            }
            provinces.add(region(p[0], cities, new JsonArray()));
        }
        return provinces;
    }

    private static JsonObject json(Store.Address a) {
        return o("addrId", a.id, "receiverName", a.name, "receiverMobile", a.mobile, "receiverMobileMask", Store.mask(a.mobile),
                "receiverProvince", a.province, "receiverCity", a.city, "receiverDistrict", a.district,
                "receiverAddress", a.detail, "default", a.def);
    }

    private static Object list(Req r) {
        JsonArray list = new JsonArray();
        for (Store.Address a : r.user.addrs) list.add(json(a));
        return list;
    }

    private static Store.Address find(Req r, int id) {
        for (Store.Address a : r.user.addrs) if (a.id == id) return a;
        throw new Fail("地址不存在");
    }

    /** Adds (id 0) or edits; the first address, or one sent with default true, becomes the only default. */
    private static Object save(Req r, Store.Address a) {
        String mobile = r.s("receiverMobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        a.name = r.s("receiverName");
        a.mobile = mobile;
        a.province = r.s("receiverProvince");
        a.city = r.s("receiverCity");
        a.district = r.s("receiverDistrict");
        a.detail = r.s("receiverAddress");
        if (a.id == 0) {
            a.id = Store.next();
            r.user.addrs.add(a);
        }
        if ("true".equals(r.opt("default")) || r.user.addrs.size() == 1) {
            for (Store.Address k : r.user.addrs) k.def = k == a;
        }
        return json(a);
    }

    private static Object setDefault(Req r) {
        Store.Address a = find(r, Integer.parseInt(r.id));
        for (Store.Address k : r.user.addrs) k.def = k == a;
        return new JsonObject();
    }

    private static Object delete(Req r) {
        Store.Address a = find(r, Integer.parseInt(r.id));
        r.user.addrs.remove(a);
        if (a.def && !r.user.addrs.isEmpty()) r.user.addrs.get(0).def = true;
        return new JsonObject();
    }
}
