// Stands in for the address part of the web service: the user's pickup and delivery addresses (list, one,
// add or edit, delete) and the recipient addresses of mail orders.
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Store.fail;
import static server.Store.ok;

final class AddressApi {
    private AddressApi() {
    }

    static void add(SoapServer s) {
        Store d = s.store;

        // pageindex; newest first, so list[0] (the app's default) is the last one added
        s.signed("getdizhilist", r -> ok(Store.page(Store.mine(d.addresses, r.user.getString("userid")), r.get("pageindex"))));

        // id
        s.signed("myAddressinfo", r -> {
            JSONObject address = Store.find(d.addresses, "id", r.get("id"), r.user.getString("userid"));
            return address == null ? fail("地址不存在") : ok(address);
        });

        // addid ("" adds), zhenid, cunid, name, tel, dizhi (the area label), kdname, kdtel, dizhixx
        s.signed("adddizhi", r -> {
            String userid = r.user.getString("userid");
            JSONObject address = new JSONObject();
            if (!r.get("addid").isEmpty()) {
                address = Store.find(d.addresses, "id", r.get("addid"), userid);
                if (address == null) {
                    return fail("地址不存在");
                }
            }
            if (!d.towns.containsKey(r.get("zhenid"))) {
                return fail("请选择所在地区");
            }
            if (r.get("name").isEmpty() || r.get("tel").isEmpty()) {
                return fail("请填写联系人和电话");
            }
            String cunid = r.get("cunid");
            if (cunid.isEmpty() && r.get("zhenid").equals(address.getString("zhenid"))) {
                cunid = address.getString("cunid");
            }
            for (String key : new String[]{"zhenid", "name", "tel", "dizhi", "kdname", "kdtel", "dizhixx"}) {
                address.put(key, r.get(key));
            }
            address.put("cunid", cunid);
            address.put("address", r.get("dizhi") + r.get("dizhixx"));
            if (!address.containsKey("id")) {
                address.put("id", d.next());
                address.put("userid", userid);
                address.put("jingdu", "");
                address.put("weidu", "");
                d.addresses.add(address);
            }
            return ok(null);
        });

        // addrid
        s.signed("delAddr", r -> {
            JSONObject address = Store.find(d.addresses, "id", r.get("addrid"), r.user.getString("userid"));
            if (address == null) {
                return fail("地址不存在");
            }
            d.addresses.remove(address);
            return ok(null);
        });

        // the recipient addresses, newest first, with no paging
        s.signed("myaddjijian", r -> ok(Store.list(Store.mine(d.recipients, r.user.getString("userid")))));

        // name, tel, dizhi (the whole address, answered back as address)
        s.signed("addshoudizhi", r -> {
            if (r.get("name").isEmpty() || r.get("tel").isEmpty() || r.get("dizhi").isEmpty()) {
                return fail("请填写收件人、电话和地址");
            }
            JSONObject recipient = new JSONObject();
            recipient.put("id", d.next());
            recipient.put("userid", r.user.getString("userid"));
            recipient.put("name", r.get("name"));
            recipient.put("tel", r.get("tel"));
            recipient.put("address", r.get("dizhi"));
            recipient.put("dizhi", r.get("dizhi"));
            d.recipients.add(recipient);
            return ok(null);
        });
    }
}
