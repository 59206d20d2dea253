// Stands in for the payment part of the web service: paying pickup and mail orders, a mail order's price
// difference and a membership order. type "3" pays from the balance (refused when it is too low); "1"
// answers WeChat prepay data and "2" an Alipay order string, and neither marks anything paid.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static server.Store.fail;
import static server.Store.ok;

final class PayApi {
    private PayApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // type, ordernum
        s.signed("payqujian", r -> payOrder(d, r, "qujian", "取件订单支付"));
        s.signed("payjijian", r -> payOrder(d, r, "jijian", "寄件订单支付"));

        // type, ordernum: the price difference of a mail order in state 7, which then goes back to its state
        s.signed("paychajia", r -> {
            JSONObject order = OrderApi.mine(d, r, "jijian");
            if (order == null) {
                return fail("订单不存在");
            }
            if (!order.getString("state").equals("7")) {
                return fail("该订单无需补差价");
            }
            double chajia = Store.num(order.getString("chajia"));
            return pay(d, r, order.getString("ordernum"), chajia, "寄件补差价", () -> {
                order.put("shifu", Store.money(Store.num(order.getString("shifu")) + chajia));
                OrderApi.setState(order, order.getString("chajiastate"));
            });
        });

        // type, ordernum: a membership order of addvip
        s.signed("payhuiyuan", r -> {
            JSONObject order = Store.find(d.orders, "ordernum", r.get("ordernum"), r.user.getString("userid"));
            if (order == null || !order.getString("kind").equals("vip")) {
                return fail("订单不存在");
            }
            if (!order.getString("state").equals("0")) {
                return fail("订单已支付");
            }
            return pay(d, r, order.getString("ordernum"), Store.num(order.getString("jine")), "购买会员", () -> {
                order.put("state", "1");
                VipApi.activate(r.user, order.getString("leixing"));
            });
        });
    }

    private static JSONObject payOrder(Store d, SoapServer.Req r, String kind, String name) {
        JSONObject order = OrderApi.mine(d, r, kind);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!order.getString("state").equals("0")) {
            return fail("订单已支付");
        }
        return pay(d, r, order.getString("ordernum"), Store.num(order.getString("jine")), name, () -> {
            order.put("shifu", order.getString("jine"));
            order.put("paytype", "余额支付");
            OrderApi.setState(order, "1");
        });
    }

    /** Pays amount by the type parameter; paid runs only for a balance payment that went through. */
    static JSONObject pay(Store d, SoapServer.Req r, String ordernum, double amount, String name, Runnable paid) {
        switch (r.get("type")) {
            case "3":
                if (Store.num(r.user.getString("yue")) < amount) {
                    return fail("余额不足");
                }
                d.money(r.user, name, -amount);
                paid.run();
                return ok(null);
            case "1":
                return ok(wechat(d, ordernum, amount));
            case "2":
                return ok(alipay(ordernum, amount, name));
            default:
                return fail("请选择支付方式");
        }
    }

    /** WeChat prepay data (the WxPayModel keys) for an order that stays unpaid. */
    static JSONObject wechat(Store d, String ordernum, double amount) {
        JSONObject result = new JSONObject();
        result.put("noncestr", Store.digits(16));
        result.put("partnerid", d.seed.getString("wxpartnerid"));
        result.put("prepayid", "wx" + ordernum + Store.digits(6));
        result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        result.put("sign", md5("noncestr=" + result.getString("noncestr") + "&package=Sign=WXPay&partnerid="
                + result.getString("partnerid") + "&prepayid=" + result.getString("prepayid") + "&timestamp="
                + result.getString("timestamp") + "&total_fee=" + Store.money(amount)));
        return result;
    }

    /** An Alipay app order string (newstr) for an order that stays unpaid. */
    static JSONObject alipay(String ordernum, double amount, String subject) {
        JSONObject biz = new JSONObject();
        biz.put("out_trade_no", ordernum);
        biz.put("total_amount", Store.money(amount));
        biz.put("subject", subject);
        JSONObject result = new JSONObject();
        result.put("newstr", "biz_content=" + URLEncoder.encode(biz.toJSONString(), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0");
        return result;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
