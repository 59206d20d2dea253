// Stands in for the agent part of the web service: the agent application (decided by BackOffice) and the
// payment of the agent fee and deposit. dstate: 0 none, 1 under review, 2 approved and to pay, 3 agent,
// 4 refused (may apply again).
package server;

import static server.Store.fail;
import static server.Store.ok;

final class AgentApi {
    private AgentApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // name, tel, dailisheng, dailishi, dailiqu, dailizhen (region ids), dailidizhi (the area label),
        // zhizhao, zhengmian, beimian, quanshen (one base64 JPEG each: licence, identity card sides, full length)
        s.signed("shenqingdaili", r -> {
            String dstate = r.user.getString("dstate");
            if (dstate.equals("1")) {
                return fail("正在审核中，请耐心等待!");
            }
            if (dstate.equals("2") || dstate.equals("3")) {
                return fail("您的申请已通过");
            }
            if (r.get("name").isEmpty() || r.get("tel").isEmpty()) {
                return fail("请填写姓名和电话");
            }
            if (!d.towns.containsKey(r.get("dailizhen"))) {
                return fail("请选择代理区域");
            }
            for (String key : new String[]{"name", "dailisheng", "dailishi", "dailiqu", "dailizhen", "dailidizhi"}) {
                r.user.put(key, r.get(key));
            }
            r.user.put("dailitel", r.get("tel"));
            for (String key : new String[]{"zhizhao", "zhengmian", "beimian", "quanshen"}) {
                r.user.put(key, d.saveImages(r.get(key)));
            }
            r.user.put("dstate", "1");
            r.user.put("dailistate", "审核中");
            return ok(null);
        });

        // type: the agent fee and the deposit, once approved
        s.signed("paydaili", r -> {
            if (!r.user.getString("dstate").equals("2")) {
                return fail("当前无需缴费");
            }
            double amount = Store.num(d.prices.getString("dailijine")) + Store.num(d.prices.getString("baozhengjin"));
            return PayApi.pay(d, r, "DL" + r.user.getString("userid"), amount, "代理费和保证金", () -> {
                r.user.put("paybaozhengjin", "1");
                r.user.put("dstate", "3");
                r.user.put("dailistate", "已成为代理");
            });
        });
    }
}
