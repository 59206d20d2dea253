// Stands in for the wallet part of the web service: top-ups (answered with WeChat or Alipay data and left
// unpaid), withdrawals to the bound WeChat (decided by BackOffice), and the withdrawal, top-up and fund lists.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.fail;
import static server.Store.ok;

final class WalletApi {
    private WalletApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // jine, leixing: "1" WeChat, "2" Alipay
        s.signed("chongzhi", r -> {
            double jine = Store.num(r.get("jine"));
            String leixing = r.get("leixing");
            if (!(jine > 0)) {
                return fail("请输入正确的充值金额");
            }
            if (!leixing.equals("1") && !leixing.equals("2")) {
                return fail("请选择支付方式");
            }
            JSONObject topup = new JSONObject();
            topup.put("id", d.next());
            topup.put("ordernum", "CZ" + Store.now().replaceAll("\\D", "") + topup.getString("id"));
            topup.put("userid", r.user.getString("userid"));
            topup.put("name", leixing.equals("1") ? "微信充值" : "支付宝充值");
            topup.put("jine", Store.money(jine));
            topup.put("date", Store.now());
            topup.put("paid", "0");
            d.topups.add(topup);
            return ok(leixing.equals("1") ? PayApi.wechat(d, topup.getString("ordernum"), jine)
                    : PayApi.alipay(topup.getString("ordernum"), jine, "余额充值"));
        });

        // jine: taken from the balance at once and given back if the back office refuses it
        s.signed("tixian", r -> {
            double jine = Store.num(r.get("jine"));
            if (!(jine > 0)) {
                return fail("请输入正确的提现金额");
            }
            if (jine > Store.num(r.user.getString("yue"))) {
                return fail("可提现金额不足");
            }
            if (r.user.getString("isbangding").isEmpty()) {
                return fail("请先绑定微信");
            }
            d.money(r.user, "提现", -jine);
            JSONObject row = new JSONObject();
            row.put("id", d.next());
            row.put("userid", r.user.getString("userid"));
            row.put("name", "提现到微信");
            row.put("date", Store.now());
            row.put("jine", Store.money(jine));
            row.put("txstate", "0");
            row.put("statetext", "审核中");
            row.put("shibaitext", "");
            d.withdrawals.add(row);
            return ok(null);
        });

        // pageindex, kaishi, jieshu (optional dates)
        s.signed("tixianlist", r -> ok(Store.page(between(Store.mine(d.withdrawals, r.user.getString("userid")), r), r.get("pageindex"))));
        s.signed("chongzhilist", r -> {
            List<JSONObject> paid = new ArrayList<>();
            for (JSONObject topup : Store.mine(d.topups, r.user.getString("userid"))) {
                if (topup.getString("paid").equals("1")) {
                    paid.add(topup);
                }
            }
            return ok(Store.page(between(paid, r), r.get("pageindex")));
        });
        s.signed("zijinlist", r -> ok(Store.page(between(Store.mine(d.ledger, r.user.getString("userid")), r), r.get("pageindex"))));
    }

    /** The rows dated from kaishi to jieshu, when they are sent (yyyy/MM/dd or yyyy-MM-dd). */
    private static List<JSONObject> between(List<JSONObject> rows, SoapServer.Req r) {
        String from = r.get("kaishi").replace('-', '/');
        String to = r.get("jieshu").replace('-', '/');
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            String date = row.getString("date");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to + " 23:59:59") <= 0)) {
                found.add(row);
            }
        }
        return found;
    }
}
