// Stands in for the rider app and the operator of the web service, for tests and tries only: the same
// operations as public methods of the running SoapServer and over GET /admin/<op>?params (see http).
// A refused operation throws IllegalStateException with the reason.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public abstract class BackOffice {
    final Store store;

    BackOffice(Store store) {
        this.store = store;
    }

    /** The last code sendcode made for a phone and type, or null. */
    public String sentCode(String tel, String type) {
        synchronized (store) {
            return store.codes.get(tel + "|" + type);
        }
    }

    /** The account of a phone as getuserinfo answers it (with its userid), or null. */
    public JSONObject user(String tel) {
        synchronized (store) {
            JSONObject u = store.userByTel(tel);
            return u == null ? null : store.userInfo(u);
        }
    }

    /** An order as the detail calls answer it (kind qujian, jijian or vip), or null. */
    public JSONObject order(String ordernum) {
        synchronized (store) {
            JSONObject order = OrderApi.byNumber(store, ordernum);
            return order == null ? null : (JSONObject) order.clone();
        }
    }

    // ---- orders, as the rider moves them

    /** A rider takes a placed order: 1 -> 2. */
    public void accept(String ordernum, String qsname, String qstel) {
        synchronized (store) {
            JSONObject order = move(ordernum, "2", "1");
            order.put("qsname", qsname);
            order.put("qstel", qstel);
            order.put("qstelsub", Store.mask(qstel));
            order.put("qspingfen", "5.0");
            order.put("jiedandate", Store.now());
            store.notice(order.getString("userid"), "您的订单" + ordernum + "已由骑手" + qsname + "接单");
        }
    }

    /** The rider has the parcel: 2 -> 3. */
    public void pickUp(String ordernum) {
        synchronized (store) {
            JSONObject order = move(ordernum, "3", "2");
            order.put("qujiandate", Store.now());
            store.notice(order.getString("userid"), "您的订单" + ordernum + "骑手已取件");
        }
    }

    /**
     * Delivered: a pickup order goes 3 -> 4 (the user then confirms it), a mail order 3 -> 5 (handed to the
     * courier, with the URLs of the waybill and voucher photos, which may be empty).
     */
    public void deliver(String ordernum, String kuaididanpic, String pingzhengpic) {
        synchronized (store) {
            JSONObject order = OrderApi.byNumber(store, ordernum);
            boolean mail = order != null && order.getString("kind").equals("jijian");
            order = move(ordernum, mail ? "5" : "4", "3");
            order.put("songdadate", Store.now());
            if (mail) {
                order.put("shouhuodate", Store.now());
                order.put("kuaididanpic", kuaididanpic == null ? "" : kuaididanpic);
                order.put("pingzhengpic", pingzhengpic == null ? "" : pingzhengpic);
                if (order.getString("kuaidifei").isEmpty()) {
                    order.put("kuaidifei", order.getString("yufujin"));
                }
            }
            store.notice(order.getString("userid"), "您的订单" + ordernum + (mail ? "已寄出" : "已送达，请确认收货"));
        }
    }

    /** The rider rejects the order (pickup 1..3 -> 6, mail 1..3 -> 4); what was paid goes back to the balance. */
    public void reject(String ordernum, String yuanyin) {
        synchronized (store) {
            JSONObject order = OrderApi.byNumber(store, ordernum);
            boolean mail = order != null && order.getString("kind").equals("jijian");
            order = move(ordernum, mail ? "4" : "6", "1", "2", "3");
            order.put("yuanyin", yuanyin);
            order.put("bohuidate", Store.now());
            OrderApi.refund(store, order, mail ? "寄件订单驳回退款" : "取件订单驳回退款");
            store.notice(order.getString("userid"), "您的订单" + ordernum + "已被驳回：" + yuanyin);
        }
    }

    /** A mail order costs more than prepaid: 2 or 3 -> 7 until paychajia pays the difference. */
    public void priceDifference(String ordernum, String jine, String chajiapic) {
        synchronized (store) {
            double chajia = Store.num(jine);
            if (!(chajia > 0)) {
                throw new IllegalStateException("the difference must be above 0");
            }
            JSONObject order = OrderApi.byNumber(store, ordernum);
            if (order == null || !order.getString("kind").equals("jijian")) {
                throw new IllegalStateException("no mail order " + ordernum);
            }
            String from = order.getString("state");
            move(ordernum, "7", "2", "3");
            order.put("chajiastate", from);
            order.put("chajia", Store.money(chajia));
            order.put("chajiapic", chajiapic == null ? "" : chajiapic);
            order.put("kuaidifei", Store.money(Store.num(order.getString("yufujin")) + chajia));
            store.notice(order.getString("userid"), "您的寄件订单" + ordernum + "需补差价" + Store.money(chajia) + "元");
        }
    }

    private JSONObject move(String ordernum, String to, String... from) {
        JSONObject order = OrderApi.byNumber(store, ordernum);
        if (order == null || order.getString("kind").equals("vip")) {
            throw new IllegalStateException("no order " + ordernum);
        }
        if (!List.of(from).contains(order.getString("state"))) {
            throw new IllegalStateException("order " + ordernum + " is in state " + order.getString("state"));
        }
        OrderApi.setState(order, to);
        return order;
    }

    // ---- the operator

    public void replyComplaint(String touid, String huifu) {
        synchronized (store) {
            reply(Store.find(store.complaints, "touid", touid, null), huifu, "您的投诉已处理：");
        }
    }

    public void replyFeedback(String fanid, String huifu) {
        synchronized (store) {
            reply(Store.find(store.feedback, "fanid", fanid, null), huifu, "您的反馈已回复：");
        }
    }

    private void reply(JSONObject item, String huifu, String notice) {
        if (item == null) {
            throw new IllegalStateException("no such complaint or feedback");
        }
        item.put("state", "2");
        item.put("statetext", "已处理");
        item.put("huifu", huifu);
        item.put("huifudate", Store.now());
        store.notice(item.getString("userid"), notice + huifu);
    }

    /** Pays out a withdrawal (txstate 1) or refuses it (2, with the reason; the amount goes back). */
    public void decideWithdrawal(String id, boolean approved, String shibaitext) {
        synchronized (store) {
            JSONObject row = Store.find(store.withdrawals, "id", id, null);
            if (row == null || !row.getString("txstate").equals("0")) {
                throw new IllegalStateException("no pending withdrawal " + id);
            }
            row.put("txstate", approved ? "1" : "2");
            row.put("statetext", approved ? "提现成功" : "提现失败");
            row.put("shibaitext", approved ? "" : shibaitext);
            JSONObject u = store.users.get(row.getString("userid"));
            if (!approved && u != null) {
                store.money(u, "提现退回", Store.num(row.getString("jine")));
            }
            if (u != null) {
                store.notice(u.getString("userid"), approved ? "您的提现" + row.getString("jine") + "元已到账"
                        : "您的提现未通过：" + shibaitext);
            }
        }
    }

    /** Approves an agent application (dstate 2, to pay) or refuses it (dstate 4). */
    public void decideAgent(String userid, boolean approved, String reason) {
        synchronized (store) {
            JSONObject u = account(userid);
            if (!u.getString("dstate").equals("1")) {
                throw new IllegalStateException("no agent application of user " + userid);
            }
            u.put("dstate", approved ? "2" : "4");
            u.put("dailistate", approved ? "审核通过，待缴费" : "审核未通过");
            store.notice(userid, approved ? "您的代理申请已通过，请缴纳代理费和保证金" : "您的代理申请未通过：" + reason);
        }
    }

    /** Credits the balance, written to the top-up and fund lists. */
    public void credit(String userid, String jine) {
        synchronized (store) {
            JSONObject u = account(userid);
            double amount = Store.num(jine);
            if (!(amount > 0)) {
                throw new IllegalStateException("the amount must be above 0");
            }
            store.money(u, "后台充值", amount);
            JSONObject topup = new JSONObject();
            topup.put("id", store.next());
            topup.put("userid", userid);
            topup.put("name", "后台充值");
            topup.put("jine", Store.money(amount));
            topup.put("date", Store.now());
            topup.put("paid", "1");
            store.topups.add(topup);
        }
    }

    public void bindWechat(String userid, String openid, String unionid) {
        synchronized (store) {
            JSONObject u = account(userid);
            JSONObject other = store.userByUnionid(unionid == null ? "" : unionid);
            if (other != null && other != u) {
                throw new IllegalStateException("unionid bound to user " + other.getString("userid"));
            }
            u.put("openid", openid == null ? "" : openid);
            u.put("unionid", unionid == null ? "" : unionid);
            u.put("isbangding", "1");
        }
    }

    /** A disabled account is answered "账号已被禁用" on every call. */
    public void disable(String userid, boolean disabled) {
        synchronized (store) {
            account(userid).put("disabled", disabled ? "1" : "0");
        }
    }

    /** A system notice to one user, or to everyone when userid is empty. */
    public void notice(String userid, String neirong) {
        synchronized (store) {
            store.notice(userid == null ? "" : userid, neirong);
        }
    }

    public void announce(String title, String neirong) {
        synchronized (store) {
            JSONObject m = new JSONObject();
            m.put("id", store.next());
            m.put("userid", "");
            m.put("title", title);
            m.put("neirong", neirong);
            m.put("addtime", Store.now());
            store.announcements.add(m);
        }
    }

    private JSONObject account(String userid) {
        JSONObject u = store.users.get(userid);
        if (u == null) {
            throw new IllegalStateException("no user " + userid);
        }
        return u;
    }

    /** GET /admin/<op>?params; ok=1 approves, anything else refuses. */
    JSONObject http(String op, Map<String, String> q) {
        JSONObject reply = new JSONObject();
        switch (op) {
            case "code":
                reply.put("code", sentCode(q.get("tel"), q.get("type")));
                break;
            case "user":
                reply.put("user", user(q.get("tel")));
                break;
            case "order":
                reply.put("order", order(q.get("ordernum")));
                break;
            case "accept":
                accept(q.get("ordernum"), q.getOrDefault("qsname", ""), q.getOrDefault("qstel", ""));
                break;
            case "pickup":
                pickUp(q.get("ordernum"));
                break;
            case "deliver":
                deliver(q.get("ordernum"), q.get("kuaididanpic"), q.get("pingzhengpic"));
                break;
            case "reject":
                reject(q.get("ordernum"), q.getOrDefault("yuanyin", ""));
                break;
            case "chajia":
                priceDifference(q.get("ordernum"), q.getOrDefault("jine", ""), q.get("chajiapic"));
                break;
            case "replycomplaint":
                replyComplaint(q.get("id"), q.getOrDefault("huifu", ""));
                break;
            case "replyfeedback":
                replyFeedback(q.get("id"), q.getOrDefault("huifu", ""));
                break;
            case "withdrawal":
                decideWithdrawal(q.get("id"), "1".equals(q.get("ok")), q.getOrDefault("shibaitext", ""));
                break;
            case "agent":
                decideAgent(q.get("userid"), "1".equals(q.get("ok")), q.getOrDefault("reason", ""));
                break;
            case "credit":
                credit(q.get("userid"), q.getOrDefault("jine", ""));
                break;
            case "bindwx":
                bindWechat(q.get("userid"), q.get("openid"), q.get("unionid"));
                break;
            case "disable":
                disable(q.get("userid"), !"0".equals(q.get("on")));
                break;
            case "notice":
                notice(q.get("userid"), q.getOrDefault("neirong", ""));
                break;
            case "announce":
                announce(q.getOrDefault("title", ""), q.getOrDefault("neirong", ""));
                break;
            default:
                throw new IllegalStateException("unknown operation " + op);
        }
        return reply;
    }
}
