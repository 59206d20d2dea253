// Stands in for the order part of the web service: pickup orders (qujian) and mail orders (jijian), from
// placing them to their lists with counts, details, cancellation with refund, confirmation and rating.
// The rider's side of an order (acceptance, pickup, delivery, rejection, price difference) is BackOffice's.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.fail;
import static server.Store.ok;

final class OrderApi {
    /** State texts by state; state 0 is an order not paid yet, which no list shows. */
    static final String[] QUJIAN = {"待支付", "待接单", "待取件", "配送中", "待收货", "已完成", "已驳回", "已取消"};
    static final String[] JIJIAN = {"待支付", "待接单", "待取件", "配送中", "已驳回", "已完成", "已取消", "补差价"};
    private static final String[] FIELDS = {"shifu", "paytype", "tuikuan", "quxiaodate", "yuanyin", "bohuidate",
            "qsname", "qstel", "qstelsub", "qspingfen", "jiedandate", "qujiandate", "songdadate", "shouhuodate",
            "xingji", "pingjiadate", "pingjiadesc", "pingjiapics", "chajia", "chajiapic", "kuaidifei", "yufujin",
            "shouname", "shoutel", "shoudizhi", "kuaididanpic", "pingzhengpic", "qucode"};

    private OrderApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // ---- pickup orders (qujian)

        // addid, kid, qucode, leixing, ganxie, beizhu: jine is the base fee (none for a member) plus the tip;
        // a free order is placed at once
        s.signed("addqujian", r -> {
            JSONObject order = newOrder(d, r, "qujian");
            if (order.containsKey("error")) {
                return fail(order.getString("error"));
            }
            double fee = Store.isVip(r.user) ? 0 : Store.num(d.prices.getString("qujianfee"));
            double jine = fee + Store.num(order.getString("ganxie"));
            order.put("qucode", r.get("qucode"));
            order.put("orderjin", Store.money(fee));
            order.put("jine", Store.money(jine));
            if (jine <= 0) {
                order.put("paytype", "免费");
                setState(order, "1");
            }
            d.orders.add(order);
            return ok(payable(order));
        });

        // ordernum: withdraws an order nobody has paid for or accepted yet
        s.signed("delqujian", r -> {
            JSONObject order = mine(d, r, "qujian");
            if (order == null) {
                return fail("订单不存在");
            }
            if (!order.getString("state").equals("0") && !(order.getString("state").equals("1") && Store.num(order.getString("shifu")) == 0)) {
                return fail("订单已支付或已接单，不能删除");
            }
            d.orders.remove(order);
            return ok(null);
        });

        // pageindex, type (0 all, else the state); daishouhuo counts state 4, bohuicount state 6
        s.signed("myqujianlist", r -> {
            JSONObject result = list(d, r, "qujian");
            result.put("daishouhuo", count(d, r, "qujian", "4"));
            result.put("bohuicount", count(d, r, "qujian", "6"));
            return ok(result);
        });

        s.signed("qujianinfo", r -> detail(d, r, "qujian"));

        // ordernum, yuanyin: from 1 or 2 to 7, refunding what was paid to the balance
        s.signed("qujianquxiao", r -> cancel(d, r, "qujian", "7", "1", "2"));

        // ordernum, leixing: "5" confirms receipt (4 -> 5), "6" acknowledges a rejection (6 -> 7)
        s.signed("doqujian", r -> {
            JSONObject order = mine(d, r, "qujian");
            if (order == null) {
                return fail("订单不存在");
            }
            String state = order.getString("state");
            if (r.get("leixing").equals("5") && state.equals("4")) {
                order.put("shouhuodate", Store.now());
                setState(order, "5");
            } else if (r.get("leixing").equals("6") && state.equals("6")) {
                order.put("quxiaodate", Store.now());
                setState(order, "7");
            } else {
                return fail("订单状态已改变，请刷新");
            }
            return ok(null);
        });

        // ordernum, pingtext, xingji, pics (base64 JPEGs joined with '#')
        s.signed("pingjiaqujian", r -> rate(d, r, "qujian"));

        // ---- mail orders (jijian)

        // addid (pickup address), kid, shouaddid (recipient), leixing, ganxie, beizhu: jine is the prepaid
        // fee plus the tip, paid through payjijian
        s.signed("addjijian", r -> {
            JSONObject recipient = Store.find(d.recipients, "id", r.get("shouaddid"), r.user.getString("userid"));
            if (recipient == null) {
                return fail("请选择收件人");
            }
            JSONObject order = newOrder(d, r, "jijian");
            if (order.containsKey("error")) {
                return fail(order.getString("error"));
            }
            double prepaid = Store.num(d.prices.getString("jijianfeiyong"));
            double jine = prepaid + Store.num(order.getString("ganxie"));
            order.put("shouname", recipient.getString("name"));
            order.put("shoutel", recipient.getString("tel"));
            order.put("shoudizhi", recipient.getString("address"));
            order.put("yufujin", Store.money(prepaid));
            order.put("orderjin", Store.money(jine));
            order.put("jine", Store.money(jine));
            d.orders.add(order);
            return ok(payable(order));
        });

        // pageindex, type (0 all, else the state); bohuicount counts state 4, chajiacount state 7
        s.signed("myjijianlist", r -> {
            JSONObject result = list(d, r, "jijian");
            result.put("bohuicount", count(d, r, "jijian", "4"));
            result.put("chajiacount", count(d, r, "jijian", "7"));
            return ok(result);
        });

        s.signed("jijianinfo", r -> detail(d, r, "jijian"));

        // ordernum, yuanyin: from 1, 2, 3 or 7 to 6, refunding what was paid to the balance
        s.signed("jijianquxiao", r -> cancel(d, r, "jijian", "6", "1", "2", "3", "7"));

        // ordernum, leixing "3": acknowledges a rejection (4 -> 6)
        s.signed("dojijian", r -> {
            JSONObject order = mine(d, r, "jijian");
            if (order == null) {
                return fail("订单不存在");
            }
            if (!r.get("leixing").equals("3") || !order.getString("state").equals("4")) {
                return fail("订单状态已改变，请刷新");
            }
            order.put("quxiaodate", Store.now());
            setState(order, "6");
            return ok(null);
        });

        s.signed("pingjiajijian", r -> rate(d, r, "jijian"));
    }

    // ---- shared by both kinds

    static void setState(JSONObject order, String state) {
        order.put("state", state);
        order.put("statetext", (order.getString("kind").equals("qujian") ? QUJIAN : JIJIAN)[Integer.parseInt(state)]);
    }

    static JSONObject byNumber(Store d, String ordernum) {
        return Store.find(d.orders, "ordernum", ordernum, null);
    }

    /** The user's order of a kind named by the ordernum parameter, or null. */
    static JSONObject mine(Store d, SoapServer.Req r, String kind) {
        JSONObject order = Store.find(d.orders, "ordernum", r.get("ordernum"), r.user.getString("userid"));
        return order != null && order.getString("kind").equals(kind) ? order : null;
    }

    /** A new unpaid order from the address, courier, kind of parcel and tip sent; "error" says what is wrong. */
    private static JSONObject newOrder(Store d, SoapServer.Req r, String kind) {
        JSONObject order = new JSONObject();
        JSONObject address = Store.find(d.addresses, "id", r.get("addid"), r.user.getString("userid"));
        JSONObject courier = null;
        if (address != null && d.towns.containsKey(address.getString("zhenid"))) {
            courier = Store.find(d.towns.get(address.getString("zhenid")).getJSONArray("kuaidi").toJavaList(JSONObject.class),
                    "kid", r.get("kid"), null);
        }
        double tip = r.get("ganxie").isEmpty() ? 0 : Store.num(r.get("ganxie"));
        if (address == null) {
            order.put("error", "请选择地址");
        } else if (courier == null) {
            order.put("error", "请选择快递公司");
        } else if (!r.get("leixing").equals("小件") && !r.get("leixing").equals("大件")) {
            order.put("error", "请选择物品类型");
        } else if (!(tip >= 0 && tip <= 100)) {
            order.put("error", "感谢费不正确");
        }
        if (order.containsKey("error")) {
            return order;
        }
        for (String field : FIELDS) {
            order.put(field, "");
        }
        order.put("ordernum", (kind.equals("qujian") ? "QJ" : "JJ") + Store.now().replaceAll("\\D", "") + d.next());
        order.put("kind", kind);
        order.put("userid", r.user.getString("userid"));
        order.put("date", Store.now());
        order.put("name", address.getString("name"));
        order.put("tel", address.getString("tel"));
        order.put("dizhi", address.getString("dizhi") + address.getString("dizhixx"));
        order.put("kdname", address.getString("kdname"));
        order.put("kdtel", address.getString("kdtel"));
        order.put("zhenid", address.getString("zhenid"));
        order.put("kid", courier.getString("kid"));
        order.put("kdgongsi", courier.getString("name"));
        order.put("leixing", r.get("leixing"));
        order.put("ganxie", Store.money(tip));
        order.put("beizhu", r.get("beizhu"));
        order.put("shifu", "0.00");
        order.put("chajia", "0.00");
        order.put("xingji", "0");
        order.put("ispingjia", "0");
        order.put("iszhiding", "0");
        setState(order, "0");
        return order;
    }

    private static JSONObject payable(JSONObject order) {
        JSONObject result = new JSONObject();
        result.put("jine", order.getString("jine"));
        result.put("ordernum", order.getString("ordernum"));
        return result;
    }

    private static JSONObject list(Store d, SoapServer.Req r, String kind) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : Store.mine(d.orders, r.user.getString("userid"))) {
            String state = order.getString("state");
            if (order.getString("kind").equals(kind) && !state.equals("0") && (r.get("type").equals("0") || state.equals(r.get("type")))) {
                found.add(order);
            }
        }
        return Store.page(found, r.get("pageindex"));
    }

    private static String count(Store d, SoapServer.Req r, String kind, String state) {
        int count = 0;
        for (JSONObject order : Store.mine(d.orders, r.user.getString("userid"))) {
            if (order.getString("kind").equals(kind) && order.getString("state").equals(state)) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    private static JSONObject detail(Store d, SoapServer.Req r, String kind) {
        JSONObject order = mine(d, r, kind);
        return order == null ? fail("订单不存在") : ok(order);
    }

    private static JSONObject cancel(Store d, SoapServer.Req r, String kind, String cancelled, String... from) {
        JSONObject order = mine(d, r, kind);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!List.of(from).contains(order.getString("state"))) {
            return fail("订单当前状态不能取消");
        }
        if (r.get("yuanyin").isEmpty()) {
            return fail("请输入取消原因");
        }
        refund(d, order, kind.equals("qujian") ? "取件订单退款" : "寄件订单退款");
        order.put("yuanyin", r.get("yuanyin"));
        order.put("quxiaodate", Store.now());
        setState(order, cancelled);
        return ok(null);
    }

    /** Gives what was paid for the order back to the balance and records it as tuikuan. */
    static void refund(Store d, JSONObject order, String name) {
        double paid = Store.num(order.getString("shifu"));
        JSONObject u = d.users.get(order.getString("userid"));
        if (paid > 0 && u != null) {
            d.money(u, name, paid);
        }
        order.put("tuikuan", Store.money(paid));
    }

    private static JSONObject rate(Store d, SoapServer.Req r, String kind) {
        JSONObject order = mine(d, r, kind);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!order.getString("state").equals("5") || !order.getString("ispingjia").equals("0")) {
            return fail("该订单不能评价");
        }
        double stars = Store.num(r.get("xingji"));
        if (r.get("pingtext").isEmpty()) {
            return fail("请输入评价内容");
        }
        if (!(stars >= 1 && stars <= 5)) {
            return fail("请选择评分");
        }
        order.put("ispingjia", "1");
        order.put("xingji", r.get("xingji"));
        order.put("pingjiadesc", r.get("pingtext"));
        order.put("pingjiapics", d.saveImages(r.get("pics")));
        order.put("pingjiadate", Store.now());
        return ok(null);
    }
}
