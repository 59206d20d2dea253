// Stands in for the account part of the web service: SMS codes (written to the log in place of the SMS
// gateway), registration, login by phone or WeChat, WeChat binding, password, phone and profile changes,
// user info and deregistration.
package server;

import com.alibaba.fastjson.JSONObject;

import static server.Store.fail;
import static server.Store.ok;

/**
 * Registers the account handlers on a SoapServer, each under a method name, through open (no
 * sign-in needed) or signed (the handler reads the caller's record as r.user without a null
 * check). Every handler reads string parameters with r.get and runs its checks in a fixed order,
 * answering fail with a message at the first one that fails; otherwise it changes user JSONObjects
 * held in the shared Store and answers ok. Verification codes link the handlers: sendcode stores
 * one under the phone and a type, and userreg, updatepass, updatetel and zhuxiaotel later check it
 * for the type they expect. A code must therefore be sent with the matching type before the action
 * that uses it.
 */
final class AccountApi {
    private AccountApi() {
    }

    /**
     * The lambdas only run when their method is called; every one of them shares the Store taken
     * from s here.
     */
    static void add(SoapServer s) {
        Store d = s.store;

        // tel, type: 1 register, 2 reset password, 3 current phone, 4 new phone, 5 deregister
        s.open("sendcode", r -> {
            String tel = r.get("tel");
            String type = r.get("type");
            // Length is the only phone check, so a 10-digit number such as "1380013800" fails here
            // while any 11 characters pass.
            if (tel.length() != 11) {
                return fail("请输入正确的手机号");
            }
            // matches must cover the whole string, so only one digit from 1 to 5 passes; "12" or
            // "" fails.
            if (!type.matches("[1-5]")) {
                return fail("验证码类型错误");
            }
            // Types 2, 3 and 5 need a registered phone and type 4 needs an unregistered one. Type
            // 1 is sent either way, because userreg also accepts a registered phone when it binds
            // WeChat.
            boolean known = d.userByTel(tel) != null;
            if (!known && (type.equals("2") || type.equals("3") || type.equals("5"))) {
                return fail("该手机号未注册");
            }
            if (known && type.equals("4")) {
                return fail("该手机号已注册");
            }
            String code = Store.digits(6);
            // The key joins phone and type, for example "13800138000|2", so codes of different
            // types for one phone are kept apart.
            d.codes.put(tel + "|" + type, code);
            // The code is printed to standard output in place of being sent.
            System.out.println("[sms] tel " + tel + " type " + type + " code " + code);
            return ok(null);
        });

        // pass, tel, code (type 1), sheng, shi, qu, zhen, cun (region ids), dizhi, unionid (binds WeChat)
        s.open("userreg", r -> {
            String tel = r.get("tel");
            String pass = r.get("pass");
            String unionid = r.get("unionid");
            // The town is looked up by the zhen id; it is only needed when a new user is created.
            JSONObject town = d.towns.get(r.get("zhen"));
            JSONObject u = d.userByTel(tel);
            if (tel.length() != 11) {
                return fail("请输入正确的手机号");
            }
            if (pass.length() < 6 || pass.length() > 18) {
                return fail("请输入6-18位密码");
            }
            // A phone that is already registered passes only with a unionid and that account's
            // password, and is then bound to WeChat rather than registered again.
            if (u != null && (unionid.isEmpty() || !u.getString("pass").equals(pass))) {
                return fail("该手机号已注册");
            }
            if (u == null && town == null) {
                return fail("请选择所在地区");
            }
            // Records are compared by reference: a unionid already on this same account passes,
            // and one on any other account is refused.
            JSONObject other = d.userByUnionid(unionid);
            if (other != null && other != u) {
                return fail("该微信已绑定其他账号");
            }
            // The type 1 code is checked last, so any earlier failure returns before useCode is
            // reached.
            if (!d.useCode(tel, "1", r.get("code"))) {
                return fail("验证码错误");
            }
            if (u == null) {
                // The nickname uses the last four digits: tel.substring(7) of "13800138000" gives
                // "8000", making "用户8000". unionid starts empty and is replaced below when one was
                // given.
                u = new JSONObject();
                u.put("userid", d.next());
                u.put("tel", tel);
                u.put("pass", pass);
                for (String key : new String[]{"sheng", "shi", "qu", "zhen", "cun", "dizhi"}) {
                    u.put(key, r.get(key));
                }
                u.put("zhenid", town.getString("id"));
                u.put("zhenname", town.getString("name"));
                u.put("nicheng", "用户" + tel.substring(7));
                u.put("userpic", "");
                u.put("yue", "0.00");
                u.put("jifen", "0");
                u.put("vip", "0");
                u.put("vipleixing", "");
                u.put("vipdate", "");
                u.put("zengsong", "1");
                u.put("regdate", Store.now());
                u.put("isbangding", "");
                u.put("unionid", "");
                u.put("openid", "");
                u.put("dstate", "0");
                u.put("dailistate", "");
                u.put("disabled", "0");
                d.users.put(u.getString("userid"), u);
                d.notice(u.getString("userid"), "欢迎注册！首次使用可领取会员体验，会员取件免基础服务费。");
            }
            // Runs for both new and existing accounts, marking the account as bound.
            if (!unionid.isEmpty()) {
                u.put("unionid", unionid);
                u.put("isbangding", "1");
            }
            return ok(null);
        });

        // tel, pass: answers the user info with its userid
        s.open("login", r -> {
            JSONObject u = d.userByTel(r.get("tel"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!u.getString("pass").equals(r.get("pass"))) {
                return fail("密码错误");
            }
            // Checked after the password, so a wrong password is reported before a disabled
            // account.
            if ("1".equals(u.getString("disabled"))) {
                return fail("账号已被禁用");
            }
            return ok(d.userInfo(u));
        });

        // unionid, openid: the user info of the bound account, or userid "" and the unionid when none is bound
        s.open("loginwx", r -> {
            String unionid = r.get("unionid");
            if (unionid.isEmpty()) {
                return fail("微信授权失败");
            }
            JSONObject u = d.userByUnionid(unionid);
            // An unbound WeChat is answered as a success whose userid is empty, not as a failure.
            if (u == null) {
                JSONObject result = new JSONObject();
                result.put("userid", "");
                result.put("unionid", unionid);
                return ok(result);
            }
            if ("1".equals(u.getString("disabled"))) {
                return fail("账号已被禁用");
            }
            return ok(d.userInfo(u));
        });

        // leixing "1", unionid, openid
        s.signed("bangdingwx", r -> {
            String unionid = r.get("unionid");
            String openid = r.get("openid");
            // Fails only when both are empty; either one is enough to go on.
            if (unionid.isEmpty() && openid.isEmpty()) {
                return fail("微信授权失败");
            }
            JSONObject other = d.userByUnionid(unionid);
            if (other != null && other != r.user) {
                return fail("该微信已绑定其他账号");
            }
            r.user.put("unionid", unionid);
            r.user.put("openid", openid);
            r.user.put("isbangding", "1");
            return ok(null);
        });

        s.signed("zhuxiaowx", r -> {
            // An empty isbangding means not bound; binding sets it to "1".
            if (r.user.getString("isbangding").isEmpty()) {
                return fail("未绑定微信");
            }
            r.user.put("unionid", "");
            r.user.put("openid", "");
            r.user.put("isbangding", "");
            return ok(null);
        });

        // tel, code (type 2), pass; a signed-in user may only change its own
        s.open("updatepass", r -> {
            String tel = r.get("tel");
            String pass = r.get("pass");
            JSONObject u = d.userByTel(tel);
            if (u == null) {
                return fail("该手机号未注册");
            }
            // This handler is open, so r.user may be null. Then anyone holding the type 2 code may
            // reset the password, while a signed-in caller may only reset its own.
            if (r.user != null && r.user != u) {
                return fail("只能修改本人账号的密码");
            }
            if (pass.length() < 6 || pass.length() > 18) {
                return fail("请输入6-18位密码");
            }
            if (!d.useCode(tel, "2", r.get("code"))) {
                return fail("验证码错误");
            }
            u.put("pass", pass);
            return ok(null);
        });

        // registrationId (the push id)
        s.signed("getuserinfo", r -> {
            // The push id is stored on every call, before the info is built from the record.
            r.user.put("registrationId", r.get("registrationId"));
            return ok(d.userInfo(r.user));
        });

        // nicheng, userpic (one base64 JPEG); an empty one stays as it is
        s.signed("updateinfo", r -> {
            String nicheng = r.get("nicheng");
            String userpic = r.get("userpic");
            // At least one of the two is needed; saveImages turns the base64 text into the value
            // stored as userpic.
            if (nicheng.isEmpty() && userpic.isEmpty()) {
                return fail("请修改头像或昵称");
            }
            if (!nicheng.isEmpty()) {
                r.user.put("nicheng", nicheng);
            }
            if (!userpic.isEmpty()) {
                r.user.put("userpic", d.saveImages(userpic));
            }
            return ok(d.userInfo(r.user));
        });

        // tel (current), code (type 3), newtel, newcode (type 4)
        s.signed("updatetel", r -> {
            String tel = r.get("tel");
            String newtel = r.get("newtel");
            if (!tel.equals(r.user.getString("tel"))) {
                return fail("原手机号不正确");
            }
            if (newtel.length() != 11) {
                return fail("请输入正确的新手机号");
            }
            if (d.userByTel(newtel) != null) {
                return fail("新手机号已注册");
            }
            // The current phone's code goes through codeOk here and reaches useCode only after the
            // new phone's code has passed. A failed new code therefore returns before the old one
            // is given to useCode.
            if (!d.codeOk(tel, "3", r.get("code"))) {
                return fail("原手机号验证码错误");
            }
            if (!d.useCode(newtel, "4", r.get("newcode"))) {
                return fail("新手机号验证码错误");
            }
            d.useCode(tel, "3", r.get("code"));
            r.user.put("tel", newtel);
            return ok(null);
        });

        // code (type 5), when sent; refused while an order is open
        s.signed("zhuxiaotel", r -> {
            String id = r.user.getString("userid");
            // Open orders of both kinds are added up; any one of them refuses deregistration.
            if (d.openOrders(id, "qujian") + d.openOrders(id, "jijian") > 0) {
                return fail("您还有未完成的订单，不能注销");
            }
            // The code is checked only when the parameter is present; without it the account is
            // removed without a code.
            if (r.params.containsKey("code") && !d.useCode(r.user.getString("tel"), "5", r.get("code"))) {
                return fail("验证码错误");
            }
            d.users.remove(id);
            return ok(null);
        });
    }
}
