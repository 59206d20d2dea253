// Stands in for the database behind the web service: the settings, platform texts and region tree seeded
// from server/seed.json, and the users, addresses, orders, messages and records made at run time, in memory.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Store {
    static final int PAGE_SIZE = 10;
    static final SecureRandom RANDOM = new SecureRandom();
    /** The keys of the app's UserInfoModel; getuserinfo and login answer each of them. */
    static final String[] USER_KEYS = {"dailistate", "paybaozhengjin", "stateqs", "stateqstext", "isbangding",
            "zhenname", "zhenid", "baozhengjin", "jifen", "jiaose", "vipleixing", "vip", "vipdate", "isdaoqi",
            "nicheng", "yue", "tel", "userpic", "qujiancount", "jijiancount", "kefutel", "guanyu", "xieyi", "yinsi",
            "name", "sheng", "shi", "qu", "zhen", "cun", "dizhi", "jibie", "dailisheng", "dailishi", "dailiqu",
            "dailizhen", "dailidizhi", "zhizhao", "zhengmian", "beimian", "quanshen", "jijianfeiyong", "dailijine",
            "tixianjine", "dstate", "messcount", "zhongliang", "quxiaotishi"};

    final JSONObject seed;
    final JSONObject prices;
    final Map<String, JSONObject> towns = new HashMap<>();
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Sent codes by tel + "|" + type. */
    final Map<String, String> codes = new HashMap<>();
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> recipients = new ArrayList<>();
    /** Pickup (kind qujian), mail (jijian) and membership (vip) orders. */
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> notices = new ArrayList<>();
    final List<JSONObject> announcements = new ArrayList<>();
    /** Read messages by userid + "|" + message id. */
    final Set<String> read = new HashSet<>();
    final List<JSONObject> complaints = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> withdrawals = new ArrayList<>();
    final List<JSONObject> topups = new ArrayList<>();
    final List<JSONObject> ledger = new ArrayList<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** http://127.0.0.1:PORT, set once the server is bound. */
    String base = "";
    private int seq = 1000;

    Store() throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server/seed.json")) {
            if (in == null) {
                throw new IOException("server/seed.json is not on the class path");
            }
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        prices = seed.getJSONObject("prices");
        for (Object p : seed.getJSONArray("regions")) {
            for (Object c : ((JSONObject) p).getJSONArray("shilist")) {
                for (Object a : ((JSONObject) c).getJSONArray("qulist")) {
                    for (Object t : ((JSONObject) a).getJSONArray("zhenlist")) {
                        towns.put(((JSONObject) t).getString("id"), (JSONObject) t);
                    }
                }
            }
        }
        images.put("share.png", sharePicture());
    }

    // ---- replies

    static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject();
        reply.put("resultstutas", true);
        reply.put("resultmessage", "成功");
        reply.put("result", result == null ? new JSONObject() : result);
        return reply;
    }

    static JSONObject fail(String message) {
        JSONObject reply = new JSONObject();
        reply.put("resultstutas", false);
        reply.put("resultmessage", message);
        reply.put("result", new JSONObject());
        return reply;
    }

    /** One page of items (newest first): list, pageindex (the next index) and pageall (the page count). */
    static JSONObject page(List<JSONObject> items, String pageindex) {
        int index = Math.max(0, (int) num(pageindex));
        int pages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONObject result = new JSONObject();
        result.put("list", new JSONArray(new ArrayList<>(items.subList(Math.min(items.size(), index * PAGE_SIZE),
                Math.min(items.size(), (index + 1) * PAGE_SIZE)))));
        result.put("pageindex", String.valueOf(index + 1));
        result.put("pageall", String.valueOf(pages));
        return result;
    }

    static JSONObject list(List<?> items) {
        JSONObject result = new JSONObject();
        result.put("list", new JSONArray(new ArrayList<>(items)));
        return result;
    }

    // ---- values

    String next() {
        return String.valueOf(++seq);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
    }

    static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    static String plus(Date from, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        calendar.add(field, amount);
        return format(calendar.getTime());
    }

    /** A number sent as text, or NaN. */
    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String mask(String tel) {
        return tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    // ---- lookups

    /** The items of one user, newest first. */
    static List<JSONObject> mine(List<JSONObject> items, String userid) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (userid.equals(items.get(i).getString("userid"))) {
                found.add(items.get(i));
            }
        }
        return found;
    }

    /** The item whose key has the value, or null; with a userid only that user's item. */
    static JSONObject find(List<JSONObject> items, String key, String value, String userid) {
        for (JSONObject item : items) {
            if (value.equals(item.getString(key)) && (userid == null || userid.equals(item.getString("userid")))) {
                return item;
            }
        }
        return null;
    }

    JSONObject userByTel(String tel) {
        for (JSONObject u : users.values()) {
            if (u.getString("tel").equals(tel)) {
                return u;
            }
        }
        return null;
    }

    boolean codeOk(String tel, String type, String code) {
        return !code.isEmpty() && code.equals(codes.get(tel + "|" + type));
    }

    /** Checks and uses up the code sent to tel for type. */
    boolean useCode(String tel, String type, String code) {
        return codeOk(tel, type, code) && codes.remove(tel + "|" + type) != null;
    }

    JSONObject userByUnionid(String unionid) {
        for (JSONObject u : users.values()) {
            if (!unionid.isEmpty() && unionid.equals(u.getString("unionid"))) {
                return u;
            }
        }
        return null;
    }

    // ---- users

    static boolean isVip(JSONObject u) {
        Date until = parse(u.getString("vipdate"));
        return !"0".equals(u.getString("vip")) && until != null && until.after(new Date());
    }

    /** What getuserinfo and login answer: every UserInfoModel key, with the counts and settings of now. */
    JSONObject userInfo(JSONObject u) {
        String id = u.getString("userid");
        JSONObject info = new JSONObject();
        for (String key : USER_KEYS) {
            info.put(key, u.containsKey(key) ? u.getString(key) : "");
        }
        info.put("userid", id);
        info.put("isdaoqi", "0".equals(u.getString("vip")) || isVip(u) ? "0" : "1");
        info.put("tixianjine", u.getString("yue"));
        info.put("qujiancount", String.valueOf(openOrders(id, "qujian")));
        info.put("jijiancount", String.valueOf(openOrders(id, "jijian")));
        info.put("messcount", String.valueOf(unread(notices, id) + unread(announcements, id)));
        info.put("kefutel", seed.getString("kefutel"));
        info.put("quxiaotishi", seed.getString("quxiaotishi"));
        info.put("zhongliang", prices.getString("zhongliang"));
        info.put("jijianfeiyong", prices.getString("jijianfeiyong"));
        info.put("dailijine", prices.getString("dailijine"));
        info.put("baozhengjin", prices.getString("baozhengjin"));
        info.put("guanyu", base + "/xieyi.aspx?id=1");
        info.put("xieyi", base + "/xieyi.aspx?id=2");
        info.put("yinsi", base + "/xieyi.aspx?id=3");
        return info;
    }

    /** Orders of a kind that still wait on someone: not finished, cancelled or unpaid. */
    int openOrders(String userid, String kind) {
        int count = 0;
        for (JSONObject o : orders) {
            String state = o.getString("state");
            boolean closed = state.equals("0") || state.equals("5") || (kind.equals("qujian") ? state.equals("7") : state.equals("6"));
            if (o.getString("userid").equals(userid) && o.getString("kind").equals(kind) && !closed) {
                count++;
            }
        }
        return count;
    }

    // ---- messages and money records

    /** Messages for the user: notices carry a userid ("" = everyone), announcements are for everyone. */
    static List<JSONObject> messagesFor(List<JSONObject> messages, String userid) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String to = messages.get(i).getString("userid");
            if (to == null || to.isEmpty() || to.equals(userid)) {
                found.add(messages.get(i));
            }
        }
        return found;
    }

    int unread(List<JSONObject> messages, String userid) {
        int count = 0;
        for (JSONObject m : messagesFor(messages, userid)) {
            if (!read.contains(userid + "|" + m.getString("id"))) {
                count++;
            }
        }
        return count;
    }

    void notice(String userid, String text) {
        JSONObject m = new JSONObject();
        m.put("id", next());
        m.put("userid", userid);
        m.put("title", "系统通知");
        m.put("neirong", text);
        m.put("addtime", now());
        notices.add(m);
    }

    /** Adds a signed amount to the balance and writes it to the fund ledger. */
    void money(JSONObject u, String name, double amount) {
        u.put("yue", money(num(u.getString("yue")) + amount));
        JSONObject row = new JSONObject();
        row.put("id", next());
        row.put("userid", u.getString("userid"));
        row.put("name", name);
        row.put("date", now());
        row.put("jine", (amount >= 0 ? "+" : "") + money(amount));
        ledger.add(row);
    }

    // ---- images

    /** Stores base64 JPEGs joined with '#' and answers their URLs joined with ','. */
    String saveImages(String joined) {
        StringBuilder urls = new StringBuilder();
        for (String part : joined.split("#")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            String name = next() + ".jpg";
            images.put(name, Base64.getMimeDecoder().decode(part.trim()));
            urls.append(urls.length() == 0 ? "" : ",").append(base).append("/img/").append(name);
        }
        return urls.toString();
    }

    /** The picture of the share card (indexuser bgpic): a plain coloured card. */
    private static byte[] sharePicture() throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFF7A2E));
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.WHITE);
        g.fillRect(60, 60, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
