// Stands in for the home, message and region part of the web service: the home data of a town (tip,
// share picture, service points, first-visit gift), the gift claim, message counts and lists, the region
// tree and the couriers of a town.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static server.Store.fail;
import static server.Store.ok;

final class HomeApi {
    private HomeApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // zhenid: the home of that town, which also becomes the user's town
        s.open("indexuser", r -> {
            JSONObject town = d.towns.get(r.get("zhenid"));
            if (town == null) {
                return fail("该地区暂未开通服务");
            }
            JSONObject result = new JSONObject();
            result.put("tishi", town.getString("tishi"));
            result.put("bgpic", d.base + "/img/share.png");
            result.put("zengsong", "0");
            result.put("daoqidate", "");
            if (r.user != null) {
                r.user.put("zhenid", town.getString("id"));
                r.user.put("zhenname", town.getString("name"));
                String until = giftUntil(d, r.user);
                if ("1".equals(r.user.getString("zengsong")) && Store.parse(until).after(new Date())) {
                    result.put("zengsong", "1");
                    result.put("daoqidate", until);
                }
            }
            List<JSONObject> points = new ArrayList<>();
            int i = 0;
            for (Object o : town.getJSONArray("dian")) {
                JSONObject dian = (JSONObject) o;
                JSONObject point = new JSONObject();
                point.put("id", town.getString("id") + "-" + (++i));
                point.put("name", dian.getString("name"));
                point.put("dizhi", town.getString("name") + dian.getString("name"));
                point.put("jingdu", dian.getString("jingdu"));
                point.put("weidu", dian.getString("weidu"));
                point.put("zhenid", town.getString("id"));
                points.add(point);
            }
            result.put("list", new JSONArray(new ArrayList<>(points)));
            return ok(result);
        });

        // the first-visit gift: giftdays of membership, once, until the offer ends
        s.signed("lingquvip", r -> {
            JSONObject u = r.user;
            if (!"1".equals(u.getString("zengsong")) || !Store.parse(giftUntil(d, u)).after(new Date())) {
                return fail("您已领取过或活动已结束");
            }
            VipApi.extend(u, Calendar.DAY_OF_MONTH, Integer.parseInt(d.prices.getString("giftdays")), "月会员");
            u.put("zengsong", "0");
            d.notice(u.getString("userid"), "您已领取" + d.prices.getString("giftdays") + "天会员，有效期至" + u.getString("vipdate"));
            return ok(null);
        });

        s.signed("getmesscount", r -> {
            String id = r.user.getString("userid");
            int notices = d.unread(d.notices, id);
            int announcements = d.unread(d.announcements, id);
            JSONObject result = new JSONObject();
            result.put("messcount", String.valueOf(notices));
            result.put("messcountgg", String.valueOf(announcements));
            result.put("messzong", String.valueOf(notices + announcements));
            return ok(result);
        });

        // pageindex; the messages of the page answered become read
        s.signed("messxitong", r -> messages(d, d.notices, r));
        s.signed("messgonggao", r -> messages(d, d.announcements, r));

        // the region tree: province > shilist > qulist > zhenlist > cunlist, each node id, name, kaiguan
        s.open("diqulist", r -> {
            return ok(Store.list(strip(d.seed.getJSONArray("regions"))));
        });

        // zhenid: the couriers of the town, kid and name
        s.open("getkuaidi", r -> {
            JSONObject town = d.towns.get(r.get("zhenid"));
            return ok(Store.list(town == null ? new JSONArray() : town.getJSONArray("kuaidi")));
        });
    }

    /** Until when the first-visit gift can be claimed. */
    static String giftUntil(Store d, JSONObject u) {
        return Store.plus(Store.parse(u.getString("regdate")), Calendar.DAY_OF_MONTH,
                Integer.parseInt(d.prices.getString("giftofferdays")));
    }

    private static JSONObject messages(Store d, List<JSONObject> all, SoapServer.Req r) {
        String id = r.user.getString("userid");
        JSONObject result = Store.page(Store.messagesFor(all, id), r.get("pageindex"));
        JSONArray list = new JSONArray();
        for (Object o : result.getJSONArray("list")) {
            JSONObject m = (JSONObject) ((JSONObject) o).clone();
            m.put("isread", d.read.add(id + "|" + m.getString("id")) ? "0" : "1");
            m.remove("userid");
            list.add(m);
        }
        result.put("list", list);
        return ok(result);
    }

    /** A copy of the region nodes without the town data that is not part of the tree. */
    private static List<Object> strip(JSONArray nodes) {
        List<Object> copy = new ArrayList<>();
        for (Object o : nodes) {
            JSONObject node = new JSONObject();
            for (String key : ((JSONObject) o).keySet()) {
                Object value = ((JSONObject) o).get(key);
                if (value instanceof JSONArray && !key.equals("kuaidi") && !key.equals("dian")) {
                    node.put(key, new JSONArray(strip((JSONArray) value)));
                } else if (!(value instanceof JSONArray) && !key.equals("tishi")) {
                    node.put(key, value);
                }
            }
            copy.add(node);
        }
        return copy;
    }
}
