// Stands in for the app's web service (xiaoyueservice.asmx and its xieyi.aspx pages) on 127.0.0.1: answers
// the SOAP 1.1 calls of networking/HttpUtil with the JSON the app reads, serves the platform texts and the
// uploaded images, and offers the back office of BackOffice over GET /admin/<op>. Start: SoapServer PORT.
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapServer extends BackOffice {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String TEMPURI = "http://tempuri.org/";

    /** One SOAP method: its parameters in, the JSON reply out. */
    interface Method {
        JSONObject run(Req r) throws Exception;
    }

    /** The parameters of one call (a missing or nil one reads as "") and the signed-in user. */
    static final class Req {
        final Map<String, String> params;
        JSONObject user;

        Req(Map<String, String> params) {
            this.params = params;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    private final HttpServer http;
    private final Map<String, Method> methods = new HashMap<>();

    private SoapServer(HttpServer http, Store store) {
        super(store);
        this.http = http;
        AccountApi.add(this);
        HomeApi.add(this);
        AddressApi.add(this);
        OrderApi.add(this);
        PayApi.add(this);
        WalletApi.add(this);
        VipApi.add(this);
        ServiceApi.add(this);
        AgentApi.add(this);
    }

    public static SoapServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        SoapServer server = new SoapServer(http, new Store());
        server.store.base = "http://127.0.0.1:" + server.getPort();
        http.createContext("/xiaoyueservice.asmx", ex -> server.serve(ex, server::soap));
        http.createContext("/xieyi.aspx", ex -> server.serve(ex, server::page));
        http.createContext("/img/", ex -> server.serve(ex, server::image));
        http.createContext("/admin/", ex -> server.serve(ex, server::admin));
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String url() {
        return store.base + "/xiaoyueservice.asmx";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SoapServer server = start(Integer.parseInt(args[0]));
        System.out.println("web service replacement at " + server.url());
        System.out.println("platform texts at " + server.store.base + "/xieyi.aspx?id=1..4, back office at "
                + server.store.base + "/admin/<op>; codes sent by sendcode are written here as [sms] lines");
    }

    // ---- registration of the methods

    /** A method that needs no signed-in user (a disabled account is still refused). */
    void open(String name, Method method) {
        methods.put(name, r -> {
            JSONObject u = store.users.get(r.get("userid"));
            if (u != null && "1".equals(u.getString("disabled"))) {
                return Store.fail("账号已被禁用");
            }
            r.user = u;
            return method.run(r);
        });
    }

    /** A method of a signed-in user: the userid HttpUtil adds must name an account that is not disabled. */
    void signed(String name, Method method) {
        methods.put(name, r -> {
            JSONObject u = store.users.get(r.get("userid"));
            if (u == null) {
                return Store.fail("请先登录");
            }
            if ("1".equals(u.getString("disabled"))) {
                return Store.fail("账号已被禁用");
            }
            r.user = u;
            return method.run(r);
        });
    }

    // ---- HTTP

    private interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    private void serve(HttpExchange ex, Handler handler) throws IOException {
        try {
            handler.handle(ex);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void soap(HttpExchange ex) throws Exception {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain; charset=utf-8", "POST a SOAP 1.1 request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Element call;
        try (InputStream in = ex.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = firstChild(factory.newDocumentBuilder().parse(in).getDocumentElement(), "Body");
            call = body == null ? null : firstChild(body, null);
        } catch (Exception e) {
            fault(ex, "soap:Client", "unreadable request: " + e.getMessage());
            return;
        }
        if (call == null) {
            fault(ex, "soap:Client", "no method in the SOAP body");
            return;
        }
        String name = call.getLocalName();
        Method method = methods.get(name);
        if (method == null) {
            fault(ex, "soap:Client", "Unknown method " + name);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                params.put(n.getLocalName(), n.getTextContent());
            }
        }
        JSONObject reply;
        try {
            synchronized (store) {
                reply = method.run(new Req(params));
            }
        } catch (Exception e) {
            e.printStackTrace();
            fault(ex, "soap:Server", String.valueOf(e));
            return;
        }
        System.out.println("[soap] " + name + " userid=" + params.get("userid") + " -> "
                + (reply.getBooleanValue("resultstutas") ? "ok" : reply.getString("resultmessage")));
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + "<" + name + "Response xmlns=\"" + TEMPURI + "\"><" + name + "Result>" + escape(reply.toJSONString())
                + "</" + name + "Result></" + name + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void fault(HttpExchange ex, String code, String text) throws IOException {
        System.out.println("[soap] fault " + text);
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        send(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null
                    || (localName.equals(n.getLocalName()) && ENV.equals(n.getNamespaceURI())))) {
                return (Element) n;
            }
        }
        return null;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** GET /xieyi.aspx?id=1..4: about, user agreement, privacy policy, help. */
    private void page(HttpExchange ex) throws IOException {
        JSONObject text = store.seed.getJSONObject("xieyi").getJSONObject(query(ex).getOrDefault("id", ""));
        if (text == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = escape(text.getString("title"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + escape(text.getString("text")) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /img/<name>: an uploaded image. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        byte[] data = store.images.get(name);
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    /** GET /admin/<op>?params: the back office, answering JSON. */
    private void admin(HttpExchange ex) throws IOException {
        String op = ex.getRequestURI().getPath().substring("/admin/".length());
        JSONObject reply;
        int status = 200;
        try {
            reply = http(op, query(ex));
            reply.put("ok", true);
        } catch (RuntimeException e) {
            reply = new JSONObject();
            reply.put("ok", false);
            reply.put("message", e.getMessage());
            status = 400;
        }
        send(ex, status, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
