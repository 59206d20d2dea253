// Stands in for the membership part of the web service: the offer with its discount, membership orders,
// and the activation that payhuiyuan and the first-visit gift bring.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Date;

import static server.Store.fail;
import static server.Store.ok;

final class VipApi {
    private VipApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        s.signed("getuservip", r -> {
            JSONObject result = new JSONObject();
            result.put("userpic", r.user.getString("userpic"));
            result.put("nicheng", r.user.getString("nicheng"));
            result.put("vipdate", "0".equals(r.user.getString("vip")) ? "" : r.user.getString("vipdate"));
            result.put("neirong", d.prices.getString("viptext"));
            result.put("yuehuiyuan", d.prices.getString("yuehuiyuan"));
            result.put("nianhuiyuan", d.prices.getString("nianhuiyuan"));
            result.put("zhekou", d.prices.getString("zhekou"));
            result.put("xianjiayue", Store.money(price(d, "1")));
            result.put("xianjianian", Store.money(price(d, "2")));
            return ok(result);
        });

        // leixing: "1" a month, "2" a year; paid through payhuiyuan
        s.signed("addvip", r -> {
            String leixing = r.get("leixing");
            if (!leixing.equals("1") && !leixing.equals("2")) {
                return fail("请选择会员类型");
            }
            JSONObject order = new JSONObject();
            order.put("ordernum", "VIP" + Store.now().replaceAll("\\D", "") + d.next());
            order.put("kind", "vip");
            order.put("userid", r.user.getString("userid"));
            order.put("leixing", leixing);
            order.put("jine", Store.money(price(d, leixing)));
            order.put("state", "0");
            order.put("date", Store.now());
            d.orders.add(order);
            JSONObject result = new JSONObject();
            result.put("jine", order.getString("jine"));
            result.put("ordernum", order.getString("ordernum"));
            return ok(result);
        });
    }

    /** The price of a month ("1") or a year, with the discount (a percentage; 0 or 100 is none). */
    static double price(Store d, String leixing) {
        double full = Store.num(d.prices.getString(leixing.equals("1") ? "yuehuiyuan" : "nianhuiyuan"));
        double zhekou = Store.num(d.prices.getString("zhekou"));
        return zhekou > 0 && zhekou < 100 ? Math.round(full * zhekou) / 100.0 : full;
    }

    /** A paid membership: a month or a year more. */
    static void activate(JSONObject u, String leixing) {
        extend(u, leixing.equals("1") ? Calendar.MONTH : Calendar.YEAR, 1, leixing.equals("1") ? "月会员" : "年会员");
    }

    /** Extends the membership from its end, or from now when there is none, and sets vip, vipleixing, vipdate. */
    static void extend(JSONObject u, int field, int amount, String vipleixing) {
        boolean active = Store.isVip(u);
        u.put("vipdate", Store.plus(active ? Store.parse(u.getString("vipdate")) : new Date(), field, amount));
        if (!active || vipleixing.equals("年会员")) {
            u.put("vipleixing", vipleixing);
        }
        u.put("vip", "1");
    }
}
