// Stands in for the complaint and feedback part of the web service: the user's order numbers and the
// complaint types, complaints with photos, feedback, their lists and details (replies come from BackOffice).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.fail;
import static server.Store.ok;

final class ServiceApi {
    private ServiceApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // ---- complaints

        // the ordernum of each placed pickup and mail order
        s.signed("getdanhaolist", r -> {
            List<JSONObject> numbers = new ArrayList<>();
            for (JSONObject order : Store.mine(d.orders, r.user.getString("userid"))) {
                if (!order.getString("kind").equals("vip") && !order.getString("state").equals("0")) {
                    JSONObject item = new JSONObject();
                    item.put("ordernum", order.getString("ordernum"));
                    numbers.add(item);
                }
            }
            return ok(Store.list(numbers));
        });

        s.open("getleixing", r -> {
            List<JSONObject> types = new ArrayList<>();
            for (Object name : d.seed.getJSONArray("tousuleixing")) {
                JSONObject item = new JSONObject();
                item.put("name", name);
                types.add(item);
            }
            return ok(Store.list(types));
        });

        // danhao, leixing, neirong, pics (base64 JPEGs joined with '#')
        s.signed("addtousu", r -> {
            JSONObject order = Store.find(d.orders, "ordernum", r.get("danhao"), r.user.getString("userid"));
            if (order == null || order.getString("kind").equals("vip")) {
                return fail("请选择订单");
            }
            if (!d.seed.getJSONArray("tousuleixing").contains(r.get("leixing"))) {
                return fail("请选择投诉类型");
            }
            if (r.get("neirong").isEmpty()) {
                return fail("请输入投诉内容");
            }
            JSONObject complaint = new JSONObject();
            complaint.put("touid", d.next());
            complaint.put("id", complaint.getString("touid"));
            complaint.put("userid", r.user.getString("userid"));
            complaint.put("danhao", r.get("danhao"));
            complaint.put("leixing", r.get("leixing"));
            complaint.put("neirong", r.get("neirong"));
            complaint.put("pics", d.saveImages(r.get("pics")));
            complaint.put("date", Store.now());
            complaint.put("state", "1");
            complaint.put("statetext", "待处理");
            complaint.put("huifu", "");
            complaint.put("huifudate", "");
            d.complaints.add(complaint);
            return ok(null);
        });

        // pageindex
        s.signed("gettousulist", r -> ok(Store.page(Store.mine(d.complaints, r.user.getString("userid")), r.get("pageindex"))));

        // id (the touid)
        s.signed("gettousuinfo", r -> {
            JSONObject complaint = Store.find(d.complaints, "touid", r.get("id"), r.user.getString("userid"));
            return complaint == null ? fail("投诉不存在") : ok(complaint);
        });

        // ---- feedback

        // biaoti, neirong
        s.signed("addfankui", r -> {
            if (r.get("biaoti").isEmpty() || r.get("neirong").isEmpty()) {
                return fail("请输入标题和内容");
            }
            JSONObject item = new JSONObject();
            item.put("fanid", d.next());
            item.put("id", item.getString("fanid"));
            item.put("userid", r.user.getString("userid"));
            item.put("biaoti", r.get("biaoti"));
            item.put("neirong", r.get("neirong"));
            item.put("date", Store.now());
            item.put("state", "1");
            item.put("statetext", "待处理");
            item.put("huifu", "");
            item.put("huifudate", "");
            d.feedback.add(item);
            return ok(null);
        });

        // pageindex
        s.signed("getfankuilist", r -> ok(Store.page(Store.mine(d.feedback, r.user.getString("userid")), r.get("pageindex"))));

        // id (the fanid; a parameter named fanid is read too)
        s.signed("getfankuiinfo", r -> {
            String id = r.get("id").isEmpty() ? r.get("fanid") : r.get("id");
            JSONObject item = Store.find(d.feedback, "fanid", id, r.user.getString("userid"));
            return item == null ? fail("反馈不存在") : ok(item);
        });
    }
}
