// Stand-in for the app's backend (not to be had): an HTTP server on the loopback address (JDK
// HttpServer) answering <module>/?model=<action> from a JSON data file and from what the app sends.
//
// Data file: {"collections": {NAME: {"id": FIELD (default "id"), "records": [{..}, ..]}},
//             "routes": {"module/model": {"op": OP, ..options}}}
// "module" is the URL path without its end slashes (e.g. "mall/hongyun/v2"), matched without case.
// "${base}" anywhere in the file becomes the server's base URL. Every answer is one flat JSON object:
// errcode (200 = OK), errmsg, the route's "body" (where a string "@NAME" becomes the records of
// collection NAME and "#NAME" their count) and what the op adds:
//  object  nothing more (the default op).
//  list    a page of "collection" (params pageindex from 1, ps; when absent or 0: option "ps" or 10) under
//          "key" (default "list") with pageindex. Selection: "where" {field: value}, "filters"
//          {param: field} (a param absent, empty, "0" or "-1" is skipped), "like" {param: field}
//          (substring), "min"/"max" {param: field} (a numeric bound; 0 or absent is skipped); "sort"
//          "field" or "-field", or "sortBy" {param: {value: "field"|"-field"}};
//          "countKey" names a key for the selected total; "pluck" FIELD lists that field's values
//          (as answered, after "with") instead of the records. A record field holding an array
//          matches any of its elements, and a param "a,b" any of its parts (filters, where, match; also a
//          value holding a JSON array, an array field put in, any of its elements: "cid=$cid" in a query).
//          A dotted "key" ("user.list") puts the page inside an object (with its pageindex).
//          "near" {"lat": FIELD, "lng": FIELD, "within": PARAM}: when the request sends numeric lat and
//          lng, each record's "distance" (as selected and answered) is its distance from there in km
//          ("1.2"); a "within" param in metres (0 or absent: skipped) leaves out farther records.
//          With "from": NAME the distances are reckoned from the position (the same FIELDs) of the
//          "from" record NAME instead, and that record is left out (the places near a field; with no
//          lat/lng FIELDs only that: the goods other than the one sent).
//          "if" STRING: a record is selected only when the string, worked out as a "with" value of
//          that record (see below), is a number other than 0 ("#bids?issue_id=$issue_id&user_id=$me.userid");
//          a leading "!" selects it when that is not so ("!#reported?userid=$userid": no check-in record).
//          A FIELD of "filters", "like" or "near" may be a query ("@fields.0.cityid?fishing_id=$fishing_id"), worked
//          out as a "with" value of the record: a news filtered by, and distant from, its field's city and place.
//          So may a FIELD of "match" (any op): a notice matched by its users' tokens ("@users.auth_token?userid=$user_ids").
//  count   the number the list would select, under "key" (default "count").
//  get     the record "match" selects ({param: field} or [names]; default the collection's id)
//          under "as" (default "info"; "top" puts its fields at the top level); "notFound" is the
//          errcode when none matches (default 404); "remove": true takes the record out of the
//          collection (a one-time answer).
// Any op: "decode" [params] URL-decodes those params once more (the app encodes them twice).
//  add     stores the request's params (less os, ver, auth_mac_address, model) with the next id,
//          answered under "idKey" (default the id field); "as" answers the record too; "copy"
//          {param: collection} adds the fields of the record that param names there; with "upsert"
//          a record the request matches gets the params instead; "defaults" {field: value} fills
//          fields the new record lacks; "params" [names]: only those params are stored (an order
//          keeps its own fields, not the group's form sent with it).
//  edit    sets the request's params on the matched record ("skipEmpty": not the empty ones;
//          "params": only those), then the fields of "cases" {param: {value: {field: value}}} for
//          the values sent (e.g. an order's status after an action); "every": true on every record the
//          match selects, not only the first (a new default address unmarks the user's others);
//          "as" and "notFound" as get (answering the changed record). delete removes the matched records.
//          add and edit: "with" {field: value} also sets fixed fields (e.g. the poster's user info);
//          a value "$param" (also inside an object value) is that param's value; "split" [params]
//          stores those comma-separated params as arrays ({param: field}: in that field; "field[]":
//          added at the end of the array in that field, a picture joining an album).
//  toggle  removes the matched record if there is one, else adds it; "key" (default "status") 1/0.
//  pay     keeps a record in collection "payments" named by the param "idKey" (default "order_no";
//          a new id when absent) and answers idKey and "statusKey" (default "pay_status"): 0 until
//          a test calls markPaid, then "paid" (default 1); "as" "top" adds the payment's fields;
//          "echo" [keys] answers the id under these keys too.
//          Option "unpaid" {errcode, errmsg}: the answer while unpaid.
// Any route may refuse before its op, when the request has the params of "when" ({param: value}):
//  "limit": {"collection", "match" (as get), "max": {param: field}, "when", "errmsg"}: errcode 400
//          when a param exceeds the matched record's field;
//  "bill": {"idKey", "when", "errmsg"}: a purchase paid in app money; it keeps a payment as pay does
//          and answers errcode 402 until a test calls markPaid;
//  "once": {"collection", "match" (as get), "when", "errmsg"}: errcode 400 when a record matches (a
//          second application, a second check-in).
// And after it: "if" STRING (on any op but list, where it selects records) is worked out after the op and
//          "also" as a "with" value of the record added or changed; unless it is a number other than 0 the
//          request answers errcode 400 (or "elsecode") (errmsg "else") and all it changed is undone ("=$me.balance>=0": an
//          exchange that would overdraw the balance; "#payments?id=$order_no&paid=1": only once paid); on a
//          route named in "also" it undoes only that route, which then adds nothing to the answer (a bonus
//          given only when a check-in completes the day's).
// A route "module/model?param=value" overrides "module/model" for requests carrying that value.
// Computed values: "from" {NAME: {"collection", "match" (as get), "in": FIELD}} names records the
// request points to (with "in": an element of that array field of a record, one that "of" (as match) matches
// if given: the sent goods of the sent round; with "near" {"lat": FIELD,
// "lng": FIELD} instead of match: the one nearest the sent lat and lng, not the one the request names
// by id: the district of a sent place). In "with" and "body"
// a string holding "$" is worked out from the request: "$param" (a param's value; "$" alone: the param
// the app sends under an empty name), "$NAME.field" (a
// field of a "from" record, as stored), "$now" (the time, yyyy-MM-dd HH:mm:ss; "$today" its date, also inside a query: a list's "if" of today's records); terms joined by
// + - * (params, fields or numbers) give their number ("$service.coin*$buy_count"), or a date
// (yyyy-MM-dd) when the first is one, the others added as days ("$now+$day"); other text gets
// each term's text put in ("$buy_count$service.unit"). "need" (as once): errcode 400 unless a
// record matches (a code that was sent earlier). "also" [route names]: those routes answer the same
// request after this one (after an add, with the new id under idKey if the request lacks it), their
// keys (but errcode, errmsg) added to the answer. In "body" a "$name"
// that the request lacks is a key set earlier in the same body.
// Collection queries and sums: a string of "body" or "with" (its "$" terms put in) "@NAME?f=v&g=w"
// is the records of collection NAME whose fields match every f=v (no "?": all of them; f<v, f<=v, f>v,
// f>=v: a number bound the field must have, "@levels.0.name?min<=$points&max>=$points", or a date (yyyy-MM-dd..) bound,
// "end_time>$now": a group not yet over), "@NAME.PATH?.."
// a PATH in them (dotted; a number picks an array element: "@users.0.nickname?..", a name each one's:
// "@photos.file_path?.." lists their paths, array fields joined: "@posts.photolist?.." all their pictures), "#NAME?.." their
// count and "#NAME.PATH?.." the sum of each one's PATH; "=EXPR" is the number of an expression of numbers,
// + - * / % (remainder) ( ) and < > <= >= (1 or 0), e.g. "=$goods+($goods<99)*8" ("=A~B": the whole numbers from
// A to B, comma-joined, "" when there are none: a join's numbers); "?X" (X such a query, expression or
// number) is JSON true when X is a number other than 0, else false (a boolean flag: "?#friends?.."). In "with" a "$name" that the
// request lacks is the record's field (one set earlier in the same "with" too); get and list set
// their "with" on the answered copies only (counts, "is mine" flags). A "with" key "f.g" sets field
// g of the object in field f (none while f is null: a computed winner that matched nothing), and "f[]" adds the value at the end of the array in field f (a joiner
// to a member list), "f[-]" takes it out (a deleted picture); "f[].g" sets field g in every element of the array in field f (f may be dotted:
// "order_info.pintuan.userlist[].nickname"), "f[k=v].g" in those
// whose field k is v (an order's goods lines: "goods_list[id=$order_goods_id].is_send"), the value worked
// out for each element, where "$name" is the element's field if it has one ("goods[].name":
// "@goods.0.name?goods_id=$goods_id": each line's name from its goods); "$param" terms
// in a key are put in ("team_info.$edittype": the field the request names). "items" {"param", "route",
// "pass"} (add): each element of the JSON array in that param goes to that route as a request of its
// own, with the new record's id and the params named in "pass" (an order's goods lines), before "with";
// a param not a JSON array: each comma-separated part, under the param's name (one notice per invited user).
// A route not in the file answers errcode 404 (logged). A request without model is answered by the
// route named by its path alone, else serves an uploaded object or the file static/<path up to "@!">
// next to the data file, else 404. A PUT /<bucket>/<key> (an OSS object upload) keeps its bytes as <key>.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.text.SimpleDateFormat;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.places.Places;

public final class Backend {
    public static final String PROPERTY = "syrinor.api.host";
    private static final List<String> COMMON = Arrays.asList("os", "ver", "auth_mac_address", "model");
    private static final Map<String, Coll> colls = new HashMap<>();
    private static HttpServer server;
    private static String base;
    private static File dir;
    private static JsonObject routes;
    private static String lastPay;
    private static final Map<String, byte[]> uploads = new HashMap<>();

    private static final class Coll {
        String id = "id";
        final List<JsonObject> recs = new ArrayList<>();
    }

    private Backend() {}

    /** Starts the server (or, when running, reloads its data), sets {@link #PROPERTY}, returns the base URL. */
    public static synchronized String start(File dataFile) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
            String host = server.getAddress().getAddress().getHostAddress();
            base = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
        }
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        dir = dataFile.getAbsoluteFile().getParentFile();
        routes = new JsonObject();
        colls.clear();
        lastPay = null;
        uploads.clear();
        if (data.has("routes")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("routes").entrySet()) {
                routes.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
            }
        }
        if (data.has("collections")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                Coll c = coll(e.getKey());
                c.id = str(o, "id", "id");
                if (o.has("records")) for (JsonElement r : o.getAsJsonArray("records")) c.recs.add(r.getAsJsonObject());
            }
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        System.clearProperty(PROPERTY);
    }

    /** Marks payment {@code id} paid (null: the latest payment asked about). */
    public static synchronized void markPaid(String id) {
        String key = id != null ? id : lastPay;
        if (key == null) throw new IllegalStateException("no payment yet");
        payment(key).addProperty("paid", 1);
    }

    /** Copies of the records of every collection (by collection name, in file order), for stand-ins that read the data. */
    public static synchronized List<JsonObject> records() {
        List<JsonObject> out = new ArrayList<>();
        List<String> names = new ArrayList<>(colls.keySet());
        names.sort(null);
        for (String n : names) for (JsonObject r : colls.get(n).recs) out.add(r.deepCopy());
        return out;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        byte[] out = null;
        String route = path.toLowerCase(Locale.ROOT) + (p.containsKey("model") ? "/" + p.get("model").toLowerCase(Locale.ROOT) : "");
        if ("PUT".equalsIgnoreCase(ex.getRequestMethod())) {
            synchronized (Backend.class) {
                uploads.put(path.substring(path.indexOf('/') + 1), ex.getRequestBody().readAllBytes());
            }
            out = new byte[0];
        } else if (p.containsKey("model") || routes.has(route)) {
            synchronized (Backend.class) {
                out = answer(route, p).toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            int cut = path.indexOf("@!");
            String key = cut < 0 ? path : path.substring(0, cut);
            File f = new File(dir, "static/" + key);
            synchronized (Backend.class) {
                out = uploads.get(key);
            }
            if (out == null && f.isFile()) {
                out = Files.readAllBytes(f.toPath());
                String type = URLConnection.guessContentTypeFromName(f.getName());
                if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            }
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null || out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    private static JsonObject answer(String name, Map<String, String> p) {
        JsonElement re = null;
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (re == null) re = routes.get(name + "?" + (e.getKey() + "=" + e.getValue()).toLowerCase(Locale.ROOT));
        }
        if (re == null) re = routes.get(name);
        if (re == null) {
            System.err.println("backend stand-in: no route " + name + " " + p);
            return err(404, "no route " + name);
        }
        JsonObject r = re.getAsJsonObject();
        JsonObject out = err(200, "ok");
        if (r.has("body")) {
            Map<String, String> q = new LinkedHashMap<>(p);
            for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("body").entrySet()) {
                out.add(e.getKey(), fill(param(e.getValue(), q, r)));
                q.putIfAbsent(e.getKey(), text(out.get(e.getKey())));
            }
        }
        for (String f : spec(r.get("decode")).keySet()) if (p.containsKey(f)) p.put(f, URLDecoder.decode(p.get(f), StandardCharsets.UTF_8));
        String op = str(r, "op", "object");
        Coll c = coll(str(r, "collection", ""));
        JsonObject rec = null;
        if (when(r, "limit", p)) {
            JsonObject k = r.getAsJsonObject("limit");
            rec = match(coll(str(k, "collection", "")), k, p);
            for (Map.Entry<String, String> e : spec(k.get("max")).entrySet()) {
                if (rec == null || dbl(p.get(e.getKey())) > dbl(val(rec, e.getValue()))) return err(400, str(k, "errmsg", "refused"));
            }
        }
        if (when(r, "once", p) && match(coll(str(r.getAsJsonObject("once"), "collection", "")), r.getAsJsonObject("once"), p) != null) {
            return err(400, str(r.getAsJsonObject("once"), "errmsg", "refused"));
        }
        if (when(r, "need", p) && match(coll(str(r.getAsJsonObject("need"), "collection", "")), r.getAsJsonObject("need"), p) == null) {
            return err(400, str(r.getAsJsonObject("need"), "errmsg", "refused"));
        }
        if (when(r, "bill", p)) {
            JsonObject k = r.getAsJsonObject("bill");
            String id = p.getOrDefault(str(k, "idKey", "order_no"), "");
            if (id.isEmpty()) id = val(store(coll("payments"), p), coll("payments").id);
            lastPay = id;
            if (!payment(id).has("paid")) return err(402, str(k, "errmsg", "unpaid"));
        }
        Map<String, List<JsonObject>> undo = r.has("if") && !op.equals("list") ? saved() : null;
        switch (op) {
            case "object":
                break;
            case "list": {
                List<JsonObject> l = select(c, r, p);
                int ps = num(p.get("ps"), 0);
                if (ps <= 0) ps = r.has("ps") ? r.get("ps").getAsInt() : 10;
                int pi = Math.max(1, num(p.get("pageindex"), 1));
                JsonArray a = new JsonArray();
                for (int i = (pi - 1) * ps; i < Math.min(l.size(), pi * ps); i++) a.add(r.has("pluck") ? answered(r, l.get(i), p).get(r.get("pluck").getAsString()) : answered(r, l.get(i), p));
                JsonObject at = out;
                String[] path = str(r, "key", "list").split("\\.");
                for (int i = 0; i < path.length - 1; i++) at = at.has(path[i]) ? at.getAsJsonObject(path[i]) : nested(at, path[i]);
                at.add(path[path.length - 1], a);
                out.addProperty("pageindex", pi);
                if (at != out) at.addProperty("pageindex", pi);
                if (r.has("countKey")) out.addProperty(r.get("countKey").getAsString(), l.size());
                break;
            }
            case "count":
                out.addProperty(str(r, "key", "count"), select(c, r, p).size());
                break;
            case "get":
            case "edit":
                rec = match(c, r, p);
                if (rec == null) return err(r.has("notFound") ? r.get("notFound").getAsInt() : 404, "not found: " + name + " " + p);
                if (op.equals("edit")) for (JsonObject x : r.has("every") ? c.recs.stream().filter(x -> matches(x, c, r, p)).toList() : List.of(rec)) {
                    Map<String, String> only = r.has("params") ? spec(r.get("params")) : null;
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        if (!COMMON.contains(e.getKey()) && !e.getKey().equals(c.id) && !(r.has("skipEmpty") && e.getValue().isEmpty()) && (only == null || only.containsKey(e.getKey()))) x.addProperty(e.getKey(), e.getValue());
                    }
                    JsonObject cases = r.has("cases") ? r.getAsJsonObject("cases") : new JsonObject();
                    for (Map.Entry<String, JsonElement> e : cases.entrySet()) {
                        JsonElement to = e.getValue().getAsJsonObject().get(p.getOrDefault(e.getKey(), ""));
                        if (to != null) for (Map.Entry<String, JsonElement> f : to.getAsJsonObject().entrySet()) x.add(f.getKey(), f.getValue());
                    }
                    with(r, x, p);
                }
                if (op.equals("get") || r.has("as")) put(out, str(r, "as", "info"), op.equals("get") ? answered(r, rec, p) : rec);
                if (r.has("remove")) c.recs.remove(rec);
                break;
            case "add":
                rec = r.has("upsert") ? match(c, r, p) : null;
                Map<String, String> kept = new LinkedHashMap<>(p); // "params": only those are stored
                if (r.has("params")) kept.keySet().retainAll(spec(r.get("params")).keySet());
                if (rec != null) {
                    for (Map.Entry<String, String> e : kept.entrySet()) if (!COMMON.contains(e.getKey())) rec.addProperty(e.getKey(), e.getValue());
                } else rec = store(c, kept);
                for (Map.Entry<String, String> e : spec(r.get("copy")).entrySet()) {
                    Coll from = coll(e.getValue());
                    for (JsonObject x : from.recs) {
                        if (!hit(x.get(from.id), p.get(e.getKey()))) continue;
                        for (Map.Entry<String, JsonElement> f : x.entrySet()) {
                            if (!p.containsKey(f.getKey()) && !f.getKey().equals(c.id)) rec.add(f.getKey(), f.getValue());
                        }
                    }
                }
                if (r.has("defaults")) {
                    for (Map.Entry<String, JsonElement> f : r.getAsJsonObject("defaults").entrySet()) if (!rec.has(f.getKey())) rec.add(f.getKey(), f.getValue());
                }
                items(r, c, rec, p);
                with(r, rec, p);
                out.add(str(r, "idKey", c.id), rec.get(c.id));
                if (r.has("as")) put(out, str(r, "as", "info"), rec);
                break;
            case "delete":
                if (!c.recs.removeIf(x -> matches(x, c, r, p))) return err(404, "not found: " + name + " " + p);
                break;
            case "toggle":
                rec = match(c, r, p);
                if (rec != null) c.recs.remove(rec);
                else store(c, p);
                out.addProperty(str(r, "key", "status"), rec == null ? 1 : 0);
                break;
            case "pay": {
                String key = str(r, "idKey", "order_no");
                String id = p.get(key);
                if (id == null || id.isEmpty()) id = val(store(coll("payments"), p), coll("payments").id);
                rec = payment(id);
                lastPay = id;
                JsonObject u = !rec.has("paid") && r.has("unpaid") ? r.getAsJsonObject("unpaid") : null;
                if (u != null) return err(u.get("errcode").getAsInt(), str(u, "errmsg", "unpaid"));
                out.addProperty(key, id);
                if (str(r, "as", "").equals("top")) put(out, "top", rec);
                out.addProperty(str(r, "statusKey", "pay_status"), rec.has("paid") ? (r.has("paid") ? r.get("paid").getAsInt() : 1) : 0);
                for (String k : spec(r.get("echo")).keySet()) out.addProperty(k, id);
                break;
            }
            default:
                return err(500, "unknown op " + op + " in route " + name);
        }
        Map<String, String> next = new LinkedHashMap<>(p);
        if (op.equals("add")) next.putIfAbsent(str(r, "idKey", c.id), val(rec, c.id));
        for (String also : spec(r.get("also")).keySet()) {
            for (Map.Entry<String, JsonElement> e : answer(also.toLowerCase(Locale.ROOT), next).entrySet()) if (!e.getKey().startsWith("err")) out.add(e.getKey(), e.getValue());
        }
        if (undo != null && !holds(r, rec != null ? rec : new JsonObject(), p)) {
            for (Map.Entry<String, Coll> e : colls.entrySet()) {
                e.getValue().recs.clear();
                e.getValue().recs.addAll(undo.getOrDefault(e.getKey(), List.of()));
            }
            return err(r.has("elsecode") ? r.get("elsecode").getAsInt() : 400, str(r, "else", "refused"));
        }
        return out;
    }

    /** Copies of every collection's records, to undo a refused request. */
    private static Map<String, List<JsonObject>> saved() {
        Map<String, List<JsonObject>> m = new HashMap<>();
        for (Map.Entry<String, Coll> e : colls.entrySet()) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : e.getValue().recs) l.add(x.deepCopy());
            m.put(e.getKey(), l);
        }
        return m;
    }

    private static JsonObject nested(JsonObject in, String name) {
        JsonObject o = new JsonObject();
        in.add(name, o);
        return o;
    }

    private static boolean when(JsonObject r, String option, Map<String, String> p) {
        return r.has(option) && spec(r.getAsJsonObject(option).get("when")).entrySet().stream().allMatch(e -> e.getValue().equals(p.get(e.getKey())));
    }

    private static JsonObject payment(String id) {
        Coll c = coll("payments");
        for (JsonObject x : c.recs) if (id.equals(val(x, c.id))) return x;
        JsonObject rec = new JsonObject();
        rec.addProperty(c.id, id);
        c.recs.add(rec);
        return rec;
    }

    private static JsonObject store(Coll c, Map<String, String> p) {
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) if (!COMMON.contains(e.getKey())) rec.addProperty(e.getKey(), e.getValue());
        long next = 0;
        for (JsonObject x : c.recs) next = Math.max(next, num(val(x, c.id), 0));
        rec.addProperty(c.id, next + 1);
        c.recs.add(rec);
        return rec;
    }

    private static final Pattern EACH = Pattern.compile("([\\w.]+)\\[(?:(\\w+)=([^\\]]*))?]\\.(\\w+)");

    private static void with(JsonObject r, JsonObject rec, Map<String, String> p) {
        for (Map.Entry<String, String> s : spec(r.get("split")).entrySet()) {
            String f = s.getKey(), to = s.getValue().replaceFirst("\\[]$", "");
            JsonArray a = s.getValue().endsWith("[]") && rec.has(to) && rec.get(to).isJsonArray() ? rec.getAsJsonArray(to) : new JsonArray();
            parts(a, p.getOrDefault(f, ""));
            if (p.containsKey(f)) rec.add(to, a);
        }
        if (!r.has("with")) return;
        Map<String, String> q = terms(rec, p);
        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject("with").entrySet()) {
            String key = e.getKey().contains("$") ? text(computed(e.getKey(), q, r)) : e.getKey();
            Matcher each = EACH.matcher(key);
            if (each.matches()) {
                JsonElement a = path(rec, each.group(1)); // dotted: an array inside an object field
                if (a != null && a.isJsonArray()) for (JsonElement x : a.getAsJsonArray()) {
                    if (!x.isJsonObject() || each.group(2) != null && !hit(x.getAsJsonObject().get(each.group(2)), each.group(3))) continue;
                    Map<String, String> own = new LinkedHashMap<>(q); // the element's fields over the record's and the request's
                    for (Map.Entry<String, JsonElement> f : x.getAsJsonObject().entrySet()) own.put(f.getKey(), text(f.getValue()));
                    x.getAsJsonObject().add(each.group(4), fill(param(e.getValue(), own, r)));
                }
                continue;
            }
            JsonElement v = fill(param(e.getValue(), q, r));
            String[] path = key.replaceFirst("\\[-?]$", "").split("\\.");
            JsonObject at = rec;
            for (int i = 0; i < path.length - 1 && at != null; i++) at = at.has(path[i]) && at.get(path[i]).isJsonObject() ? at.getAsJsonObject(path[i]) : at.has(path[i]) && at.get(path[i]).isJsonNull() ? null : nested(at, path[i]);
            if (at == null) continue; // a null object stays null (a computed one that matched nothing)
            String f = path[path.length - 1];
            if (key.endsWith("[-]")) {
                if (at.has(f) && at.get(f).isJsonArray()) at.getAsJsonArray(f).remove(v);
            } else if (key.endsWith("[]")) {
                if (!at.has(f) || !at.get(f).isJsonArray()) at.add(f, new JsonArray());
                at.getAsJsonArray(f).add(v);
            } else at.add(f, v);
            q.put(key, text(v));
        }
    }

    /** Whether the route's "if", worked out as a "with" value of rec, is a number other than 0 (with a leading "!": is not). */
    private static boolean holds(JsonObject r, JsonObject rec, Map<String, String> p) {
        String s = r.get("if").getAsString(), t = s.replaceFirst("^!", "");
        return (dbl(text(fill(param(new JsonPrimitive(t), terms(rec, p), r)))) != 0) != s.startsWith("!");
    }

    /** The "$" terms of a record's computed values: its fields, then the request's params over them. */
    private static Map<String, String> terms(JsonObject rec, Map<String, String> p) {
        Map<String, String> q = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) q.put(e.getKey(), text(e.getValue()));
        q.putAll(p);
        return q;
    }

    private static JsonElement param(JsonElement v, Map<String, String> p, JsonObject r) {
        if (v.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) o.add(e.getKey(), param(e.getValue(), p, r));
            return o;
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) a.add(param(e, p, r));
            return a;
        }
        String s = v.isJsonPrimitive() ? v.getAsString() : "";
        return s.contains("$") ? computed(s, p, r) : v;
    }

    // ---- Computed values: "$" terms of "with" and "body", and the "from" records they read ----
    private static final String TERM = "\\$(\\w*)(?:\\.(\\w+))?";
    private static final Pattern ONE = Pattern.compile(TERM), SUM = Pattern.compile("(?:" + TERM + "|[\\d.]+)(?:[-+*](?:" + TERM + "|[\\d.]+))+");

    private static JsonElement computed(String s, Map<String, String> p, JsonObject r) {
        Matcher m = ONE.matcher(s);
        if (m.matches()) return term(m, p, r);
        if (SUM.matcher(s).matches()) {
            BigDecimal sum = BigDecimal.ZERO;
            String date = null;
            for (String t : s.split("(?=[-+])")) {
                BigDecimal product = BigDecimal.ONE;
                for (String f : t.replaceFirst("^[-+]", "").split("\\*")) {
                    Matcher fm = ONE.matcher(f);
                    String v = fm.matches() ? text(term(fm, p, r)) : f;
                    if (t.equals(f) && v.matches("\\d{4}-\\d\\d-\\d\\d.*")) { date = v.substring(0, 10); v = "0"; }
                    product = product.multiply(BigDecimal.valueOf(dbl(v)));
                }
                sum = t.startsWith("-") ? sum.subtract(product) : sum.add(product);
            }
            if (date != null) return new JsonPrimitive(LocalDate.parse(date).plusDays(sum.longValue()).toString());
            return new JsonPrimitive(new BigDecimal(sum.stripTrailingZeros().toPlainString()));
        }
        StringBuilder b = new StringBuilder();
        m.reset();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(text(term(m, p, r))));
        return new JsonPrimitive(m.appendTail(b).toString());
    }

    private static JsonElement term(Matcher m, Map<String, String> p, JsonObject r) {
        if (m.group(2) != null) {
            JsonObject x = from(r, m.group(1), p);
            return x == null || !x.has(m.group(2)) ? new JsonPrimitive("") : x.get(m.group(2));
        }
        if (m.group(1).matches("now|today") && !p.containsKey(m.group(1))) return new JsonPrimitive(new SimpleDateFormat(m.group(1).equals("now") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(new Date()));
        return new JsonPrimitive(p.getOrDefault(m.group(1), ""));
    }

    /** The record that the route's "from" entry NAME names for this request, or null. */
    private static JsonObject from(JsonObject r, String name, Map<String, String> p) {
        JsonObject f = r.has("from") ? r.getAsJsonObject("from").getAsJsonObject(name) : null;
        if (f == null) return null;
        Coll c = coll(str(f, "collection", ""));
        if (f.has("near")) { // the record nearest the sent lat/lng but the one the request names
            JsonObject n = f.getAsJsonObject("near"), best = null;
            double d = Double.MAX_VALUE;
            for (JsonObject x : c.recs) {
                double e = Places.distance(dbl(p.get("lat")), dbl(p.get("lng")), dbl(val(x, str(n, "lat", ""))), dbl(val(x, str(n, "lng", ""))));
                if (e < d && !val(x, c.id).equals(p.get(c.id))) { best = x; d = e; }
            }
            return best;
        }
        JsonObject of = new JsonObject(); // "of": the record holding the "in" array must match it
        if (f.has("of")) of.add("match", f.get("of"));
        for (JsonObject x : c.recs) {
            JsonElement in = f.has("in") ? x.get(f.get("in").getAsString()) : null;
            if (!f.has("in") && matches(x, c, f, p)) return x;
            if (f.has("of") && !matches(x, c, of, p)) continue;
            if (in != null && in.isJsonArray()) for (JsonElement e : in.getAsJsonArray()) if (e.isJsonObject() && matches(e.getAsJsonObject(), c, f, p)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonElement v) {
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }
    // ---- end of computed values ----

    // ---- Collection queries, "=" expressions, computed answers and "items" ----
    private static final Pattern QUERY = Pattern.compile("([@#])(\\w+)(?:\\.([\\w.]+))?(?:\\?(.*))?");
    private static final Pattern COND = Pattern.compile("([^<>=]*)(<=|>=|=|<|>)(.*)"); // f=v, or a number bound: f>v, f<=v..

    /** The value of a query or "=" expression (see the top), or null for other text. */
    private static JsonElement query(String s) {
        int to = s.indexOf('~');
        if (s.startsWith("=") && to > 0) { // "=A~B": the numbers A to B, comma-joined ("" when none)
            JsonElement a = query(s.substring(0, to)), b = query("=" + s.substring(to + 1));
            StringBuilder l = new StringBuilder();
            boolean both = a != null && b != null;
            for (long i = both ? a.getAsLong() : 1, n = both ? b.getAsLong() : 0; i <= n; i++) l.append(l.length() > 0 ? "," : "").append(i);
            return new JsonPrimitive(l.toString());
        }
        if (s.startsWith("=")) {
            String x = s.substring(1).replace(" ", "");
            List<String> t = new ArrayList<>();
            Matcher m = Pattern.compile("[\\d.]+|<=|>=|[-+*/%()<>]").matcher(x);
            while (m.find()) t.add(m.group());
            int[] at = {0};
            try {
                BigDecimal v = compare(t, at);
                if (at[0] == t.size() && String.join("", t).equals(x)) return new JsonPrimitive(new BigDecimal(v.stripTrailingZeros().toPlainString()));
            } catch (RuntimeException e) {
                // not an expression: the text stays
            }
            return null;
        }
        Matcher m = QUERY.matcher(s);
        Coll c = m.matches() ? colls.get(m.group(2)) : null;
        if (c == null) return null;
        List<JsonObject> hits = new ArrayList<>();
        next:
        for (JsonObject x : c.recs) {
            for (String cond : m.group(4) == null ? new String[0] : m.group(4).split("&")) {
                Matcher k = COND.matcher(cond);
                if (!k.matches() || !meets(path(x, k.group(1)), k.group(2), k.group(3))) continue next;
            }
            hits.add(x);
        }
        String f = m.group(3);
        if (m.group(1).equals("@")) {
            JsonArray a = new JsonArray();
            for (JsonObject x : hits) a.add(x.deepCopy());
            JsonElement v = f == null ? a : path(a, f);
            return v == null ? JsonNull.INSTANCE : v;
        }
        if (f == null) return new JsonPrimitive(hits.size());
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : hits) sum = sum.add(BigDecimal.valueOf(dbl(text(path(x, f)))));
        return new JsonPrimitive(new BigDecimal(sum.stripTrailingZeros().toPlainString()));
    }

    /** Whether a record's field meets a query condition: equal to the value (see hit), or a number bound (a missing field meets none). */
    private static boolean meets(JsonElement f, String op, String value) {
        if (op.equals("=")) return hit(f, value);
        if (f == null || f.isJsonNull()) return false;
        int c = value.matches("\\d{4}-.*") ? text(f).compareTo(value) : Double.compare(dbl(text(f)), dbl(value)); // a date: as text
        return c < 0 && op.startsWith("<") || c > 0 && op.startsWith(">") || c == 0 && op.endsWith("=");
    }

    /** The value at a dotted path ("goods.0.price"), or null. */
    private static JsonElement path(JsonElement x, String path) {
        for (String k : path.split("\\.")) {
            if (x != null && x.isJsonObject()) x = x.getAsJsonObject().get(k);
            else if (x != null && x.isJsonArray() && k.matches("\\d+") && Integer.parseInt(k) < x.getAsJsonArray().size()) x = x.getAsJsonArray().get(Integer.parseInt(k));
            else if (x != null && x.isJsonArray() && !k.matches("\\d+")) {
                JsonArray each = new JsonArray();
                for (JsonElement e : x.getAsJsonArray()) {
                    JsonElement v = path(e, k);
                    if (v != null && v.isJsonArray()) each.addAll(v.getAsJsonArray());
                    else if (v != null) each.add(v);
                }
                x = each;
            } else return null;
        }
        return x;
    }

    private static BigDecimal compare(List<String> t, int[] at) {
        BigDecimal a = sum(t, at);
        if (at[0] == t.size() || !t.get(at[0]).matches("[<>]=?")) return a;
        String o = t.get(at[0]++);
        int c = a.compareTo(sum(t, at));
        return c < 0 && o.startsWith("<") || c > 0 && o.startsWith(">") || c == 0 && o.endsWith("=") ? BigDecimal.ONE : BigDecimal.ZERO;
    }

    private static BigDecimal sum(List<String> t, int[] at) {
        BigDecimal a = product(t, at);
        while (at[0] < t.size() && t.get(at[0]).matches("[-+]")) a = t.get(at[0]++).equals("+") ? a.add(product(t, at)) : a.subtract(product(t, at));
        return a;
    }

    private static BigDecimal product(List<String> t, int[] at) {
        BigDecimal a = factor(t, at);
        while (at[0] < t.size() && t.get(at[0]).matches("[*/%]")) {
            String o = t.get(at[0]++);
            a = o.equals("*") ? a.multiply(factor(t, at)) : o.equals("%") ? a.remainder(factor(t, at)) : a.divide(factor(t, at), java.math.MathContext.DECIMAL64);
        }
        return a;
    }

    private static BigDecimal factor(List<String> t, int[] at) {
        String k = t.get(at[0]++);
        if (k.equals("-")) return factor(t, at).negate();
        if (!k.equals("(")) return new BigDecimal(k);
        BigDecimal v = compare(t, at);
        if (!t.get(at[0]++).equals(")")) throw new IllegalArgumentException();
        return v;
    }

    /** The record as answered: itself, or with the route's "with" a copy carrying those fields. */
    private static JsonObject answered(JsonObject r, JsonObject rec, Map<String, String> p) {
        if (!r.has("with")) return rec;
        JsonObject x = rec.deepCopy();
        with(r, x, p);
        return x;
    }

    private static JsonArray parts(JsonArray a, String v) { // adds the non-empty parts of a comma-separated value ("split", "items")
        for (String s : v.split(",")) if (!s.isEmpty()) a.add(s);
        return a;
    }

    /** Option "items" of add: each element of the JSON array in its param (else each comma-separated part), with the new record's id, to its route. */
    private static void items(JsonObject r, Coll c, JsonObject rec, Map<String, String> p) {
        if (!r.has("items")) return;
        JsonObject k = r.getAsJsonObject("items");
        String in = str(k, "param", ""), v = p.getOrDefault(in, "[]");
        JsonArray a = v.startsWith("[") ? JsonParser.parseString(v).getAsJsonArray() : parts(new JsonArray(), v); // a JSON array, else the comma-separated parts
        for (JsonElement e : a) {
            Map<String, String> q = new LinkedHashMap<>();
            q.put(c.id, val(rec, c.id));
            for (String f : spec(k.get("pass")).keySet()) if (p.containsKey(f)) q.put(f, p.get(f));
            if (!e.isJsonObject()) q.put(in, text(e)); // a part goes under the param's name
            else for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) q.put(f.getKey(), text(f.getValue()));
            answer(str(k, "route", "").toLowerCase(Locale.ROOT), q);
        }
    }
    // ---- end of collection queries ----

    private static List<JsonObject> select(Coll c, JsonObject r, Map<String, String> p) {
        Map<String, String> where = spec(r.get("where")), filters = spec(r.get("filters")), like = spec(r.get("like"));
        List<JsonObject> l = new ArrayList<>();
        JsonObject near = r.has("near") ? r.getAsJsonObject("near") : new JsonObject();
        JsonObject origin = near.has("from") ? from(r, near.get("from").getAsString(), p) : null;
        double lat = dbl(origin != null ? val(origin, str(near, "lat", "")) : p.get("lat")), lng = dbl(origin != null ? val(origin, str(near, "lng", "")) : p.get("lng"));
        double within = near.has("within") ? dbl(p.get(near.get("within").getAsString())) : 0;
        next:
        for (JsonObject stored : c.recs) {
            if (stored == origin) continue;
            JsonObject x = stored;
            double lat2 = dbl(text(field(r, x, str(near, "lat", ""), p))), lng2 = dbl(text(field(r, x, str(near, "lng", ""), p)));
            if (lat != 0 && lng != 0 && lat2 != 0 && lng2 != 0) {
                x = stored.deepCopy();
                x.addProperty("distance", String.format(Locale.ROOT, "%.1f", Places.distance(lat, lng, lat2, lng2) / 1000));
            }
            if (within > 0 && dbl(val(x, "distance")) * 1000 > within) continue;
            if (r.has("if") && !holds(r, x, p)) continue;
            for (Map.Entry<String, String> e : where.entrySet()) if (!hit(x.get(e.getKey()), e.getValue())) continue next;
            for (Map.Entry<String, String> e : filters.entrySet()) {
                String v = p.get(e.getKey());
                if (v != null && !v.isEmpty() && !v.equals("0") && !v.equals("-1") && !hit(field(r, x, e.getValue(), p), v)) continue next;
            }
            for (Map.Entry<String, String> e : like.entrySet()) {
                String v = p.get(e.getKey());
                if (v != null && !text(field(r, x, e.getValue(), p)).contains(v)) continue next;
            }
            for (String bound : new String[] {"min", "max"}) {
                for (Map.Entry<String, String> e : spec(r.get(bound)).entrySet()) {
                    double v = dbl(p.get(e.getKey())), f = dbl(val(x, e.getValue()));
                    if (v > 0 && (bound.equals("min") ? f < v : f > v)) continue next;
                }
            }
            l.add(x);
        }
        String s = r.has("sort") ? r.get("sort").getAsString() : null;
        for (Map.Entry<String, JsonElement> e : r.has("sortBy") ? r.getAsJsonObject("sortBy").entrySet() : new JsonObject().entrySet()) {
            JsonElement by = e.getValue().getAsJsonObject().get(p.getOrDefault(e.getKey(), ""));
            if (by != null) s = by.getAsString();
        }
        if (s != null) {
            String f = s.startsWith("-") ? s.substring(1) : s;
            int sign = s.startsWith("-") ? -1 : 1;
            l.sort((a, b) -> {
                String va = val(a, f), vb = val(b, f);
                try {
                    return sign * Double.compare(Double.parseDouble(va), Double.parseDouble(vb));
                } catch (NumberFormatException e) {
                    return sign * va.compareTo(vb);
                }
            });
        }
        return l;
    }

    /** A record's FIELD for "filters", "like", "near" and "match": the field, or a query ("@..", "#..") worked out as a "with" value of the record. */
    private static JsonElement field(JsonObject r, JsonObject x, String f, Map<String, String> p) {
        return f.startsWith("@") || f.startsWith("#") ? fill(param(new JsonPrimitive(f), terms(x, p), r)) : x.get(f);
    }

    private static JsonObject match(Coll c, JsonObject r, Map<String, String> p) {
        for (JsonObject x : c.recs) if (matches(x, c, r, p)) return x;
        return null;
    }

    private static boolean matches(JsonObject x, Coll c, JsonObject r, Map<String, String> p) {
        Map<String, String> m = r.has("match") ? spec(r.get("match")) : Map.of(c.id, c.id);
        for (Map.Entry<String, String> e : m.entrySet()) {
            if (!hit(field(r, x, e.getValue(), p), p.getOrDefault(e.getKey(), ""))) return false;
        }
        return true;
    }

    /** True if the field (or one of its elements, if an array) equals the value or one of its comma-separated parts. */
    private static boolean hit(JsonElement field, String value) {
        if (value == null) return false;
        if (field != null && field.isJsonArray()) {
            for (JsonElement f : field.getAsJsonArray()) if (hit(f, value)) return true;
            return false;
        }
        List<String> parts = Arrays.asList(value.split(",", -1));
        if (value.startsWith("[")) try { // a JSON array (an array field put in): any of its elements
            List<String> each = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) each.add(text(e));
            parts = each;
        } catch (RuntimeException notJson) { } // then its comma-separated parts
        String f = field == null || field.isJsonNull() ? "" : field.isJsonPrimitive() ? field.getAsString() : field.toString();
        return parts.contains(f);
    }

    /** {param: field} from an object, or from an array of names used as both. */
    private static Map<String, String> spec(JsonElement e) {
        Map<String, String> m = new LinkedHashMap<>();
        if (e == null) return m;
        if (e.isJsonArray()) for (JsonElement n : e.getAsJsonArray()) m.put(n.getAsString(), n.getAsString());
        else for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), f.getValue().getAsString());
        return m;
    }

    private static JsonElement fill(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            if (e.getAsString().startsWith("?")) return new JsonPrimitive(dbl(text(fill(new JsonPrimitive(e.getAsString().substring(1))))) != 0);
            JsonElement q = query(e.getAsString());
            if (q != null) return q;
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(fill(x));
            return a;
        } else if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) o.add(f.getKey(), fill(f.getValue()));
            return o;
        }
        return e;
    }

    private static void put(JsonObject out, String as, JsonObject rec) {
        if (!as.equals("top")) out.add(as, rec);
        else for (Map.Entry<String, JsonElement> e : rec.entrySet()) out.add(e.getKey(), e.getValue());
    }

    private static Coll coll(String name) {
        return colls.computeIfAbsent(name, k -> new Coll());
    }

    private static String val(JsonObject x, String field) {
        JsonElement v = x.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) ? o.get(key).getAsString() : def;
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static void parse(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
