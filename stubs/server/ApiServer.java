/*
 * Stand-in for the app's API server (the paths of app.api.ApiService): a small in-memory server on
 * 127.0.0.1 built on the JDK's HTTP server and Jackson. It starts empty, may load a seed JSON file
 * for what the app can't create itself (songs, stickers, articles, sections, challenges, items,
 * credits, promotions, advertisements, users), stores what is posted, lists it back paged and
 * filtered, issues tokens at login and answers bad input with 422 {"errors": {field: [message]}}.
 * One-time codes are not sent anywhere: they are printed and kept for otp(key).
 * Usage: java server.ApiServer [port] [seed.json]
 */
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request runs through handle. parse builds a Request and the API key is checked. GETs under
 * files/ are streamed from the temp directory, and everything else goes through route while
 * holding this object's monitor, so handlers that bump nextId or edit rows run one at a time. A
 * handler returns a JSON body, or null for an empty 200, or throws Reply to choose another status.
 * Any other RuntimeException, such as a NumberFormatException from a non-numeric id, becomes a
 * 400.
 */
public class ApiServer {
    static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Default page length when a request carries no count parameter. page() uses it for every
     * list, and clipList() uses it to size item-keyed pages.
     */
    static final int PAGE_SIZE = 15;
    /**
     * Only these top-level arrays are read from a seed file, plus balances. Tables such as clips,
     * comments, threads, messages, gifts and notifications start empty and fill only through
     * requests.
     */
    static final String[] SEEDED = {"users", "songs", "song_sections", "stickers", "sticker_sections", "articles",
            "article_sections", "clip_sections", "challenges", "items", "credits", "promotions", "advertisements"};

    /** One table per resource: rows are the JSON objects the app reads, plus server-side keys. */
    final Map<String, List<ObjectNode>> tables = new ConcurrentHashMap<>();
    /**
     * Maps each bearer token to its user id. Entries are added by login(int) and removed only when
     * that user deletes the profile, so a token otherwise lasts as long as the server.
     */
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /**
     * Keyed the way login builds its key: the email exactly as sent, or cc, a space, and phone. A
     * new code request overwrites the earlier code, and a successful login removes it.
     */
    final Map<String, String> otps = new ConcurrentHashMap<>();
    /**
     * Relationships are kept as "a>b" strings, here follower id '>' followed id. blocks, likes and
     * saves use the same form with blocker>blocked and user>clip. count() matches on the ">id"
     * suffix, so pair "3>15" is not counted for id 5.
     */
    final Set<String> follows = Collections.synchronizedSet(new TreeSet<>());
    final Set<String> blocks = Collections.synchronizedSet(new TreeSet<>());
    final Set<String> likes = Collections.synchronizedSet(new TreeSet<>());
    final Set<String> saves = Collections.synchronizedSet(new TreeSet<>());
    /**
     * Every purchase token ever accepted by a sku recharge. Set.add returning false marks a
     * repeat, which recharge refuses.
     */
    final Set<String> usedPurchaseTokens = Collections.synchronizedSet(new TreeSet<>());
    /**
     * User id to coin balance. A user with no entry reads as 0 through getOrDefault, and merge
     * starts from that 0.
     */
    final Map<Integer, Integer> balances = new ConcurrentHashMap<>();
    /** The clip that a seeded feed was opened on, by seed: its later pages name the seed alone. */
    final Map<String, String> seededFirsts = new ConcurrentHashMap<>();
    /**
     * Temp directory that holds both uploads and served copies. Each file name gets a fresh id
     * prefix, so two files sent with the same name land in different files.
     */
    final File files;
    final Random random = new SecureRandom();
    /**
     * One counter for rows of every table, notification ids and file name prefixes, so an id is
     * not reused across resources. seed raises it above every seeded id.
     */
    int nextId = 1;
    /** When set, every request must carry it as X-API-Key. */
    public volatile String apiKey;
    HttpServer http;

    /**
     * Only creates the file directory. Nothing listens until start is called, and url() needs the
     * http server that start creates.
     */
    public ApiServer() throws IOException {
        files = Files.createTempDirectory("api-files").toFile();
    }

    /**
     * Arguments are positional, so a seed file can only be given after a port. Seeding runs before
     * start, so the first request already sees the seeded rows.
     */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer();
        if (args.length > 1) {
            server.seed(new File(args[1]));
        }
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server on " + server.url());
    }

    public ApiServer start(int port) throws IOException {
        // Binds to the loopback address only. Port 0 lets the system choose a free port, which
        // url() then reports. A backlog of 0 asks for the system default. With no executor set,
        // the JDK server handles exchanges on its own dispatcher thread.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context catches every path; route dispatches on the first path segment.
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        // Reads the bound port back from the server, so the address is also right after start(0).
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Loads rows for the seeded tables from a JSON object of arrays, e.g. {"songs": [{...}]}. */
    public synchronized void seed(File file) throws IOException {
        // Each seeded row must be a JSON object, or the cast below throws ClassCastException.
        // Tables that are missing from the file give an empty path() and add nothing.
        JsonNode root = JSON.readTree(file);
        for (String table : SEEDED) {
            for (JsonNode row : root.path(table)) {
                // The row is a deep copy, so later edits to stored rows never touch the parsed
                // tree.
                ObjectNode copy = ((ObjectNode) row).deepCopy();
                // A row without an id gets the next counter value. Then nextId moves past whatever
                // id the row holds. Example: with nextId at 1 and rows with id 7 and with no id,
                // the first keeps 7 and nextId becomes 8; the second gets 8 and nextId becomes 9.
                if (!copy.has("id")) {
                    copy.put("id", nextId++);
                }
                nextId = Math.max(nextId, copy.get("id").asInt() + 1);
                table(table).add(copy);
            }
        }
        // balances is an array of {user, balance}. A later entry for the same user replaces the
        // earlier one instead of adding to it.
        for (JsonNode balance : root.path("balances")) {
            balances.put(balance.path("user").asInt(), balance.path("balance").asInt());
        }
    }

    /** The last one-time code made for an email address or a "cc phone" pair. */
    public String otp(String key) {
        return otps.get(key);
    }

    /** Issues a token for a user, as a login would. */
    public synchronized String login(int user) {
        // Two random 64-bit values in hex without zero padding, so a token is between 2 and 32
        // characters long.
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user);
        return token;
    }

    /**
     * Creates an empty table on first use, so an unknown name gives an empty list, never null. The
     * lists are synchronized wrappers; iterating one needs its lock, which first and filter take.
     */
    public synchronized List<ObjectNode> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ---------------------------------------------------------------------------------------------
    // Requests

    static final class Request {
        String method;
        String path;
        /**
         * Query-string values, collected in order per key.
         */
        Map<String, List<String>> query = new LinkedHashMap<>();
        /**
         * Values from a url-encoded body, or from the text parts of a multipart body.
         */
        Map<String, List<String>> form = new LinkedHashMap<>();
        /**
         * Multipart field name to the saved upload. A repeated field keeps only the last file.
         */
        Map<String, File> parts = new HashMap<>();
        /**
         * Null when there is no bearer token or the token is unknown. me() also checks that the
         * user row still exists.
         */
        Integer user;

        /**
         * A key present in the query hides the same key in the form entirely. Only the first value
         * is returned, and a key sent without '=' gives "".
         */
        String q(String key) {
            List<String> v = query.containsKey(key) ? query.get(key) : form.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /**
         * Same precedence as q, but returns every value of the key, for keys such as items[] and
         * languages[].
         */
        List<String> all(String key) {
            List<String> v = query.containsKey(key) ? query.get(key) : form.get(key);
            return v == null ? Collections.emptyList() : v;
        }

        /**
         * A missing page means 1. A non-number throws NumberFormatException, which handle turns
         * into a 400.
         */
        int page() {
            String page = q("page");
            return page == null ? 1 : Integer.parseInt(page);
        }

        /**
         * Only "true" or "1" count as set. Any other value, including "yes" or a missing key, is
         * false.
         */
        boolean flag(String key) {
            String v = q(key);
            return "true".equals(v) || "1".equals(v);
        }
    }

    /**
     * Thrown to end a route early with a given status and body. handle catches it before its
     * generic RuntimeException catch, so it is never reported as a 400.
     */
    static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            // No message or cause, suppression off and no stack trace filled in, so throwing it as
            // control flow costs little.
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Builds a 422 shaped {"message": m, "errors": {field: [m]}}. Callers throw the returned
     * Reply.
     */
    static Reply invalid(String field, String message) {
        ObjectNode body = JSON.createObjectNode();
        body.put("message", message);
        body.putObject("errors").putArray(field).add(message);
        return new Reply(422, body);
    }

    void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Request request = parse(exchange);
            // The key is checked after parse, so the body has already been read. A wrong or
            // missing header gives 401 on every path, files/ included.
            if (apiKey != null && !apiKey.equals(exchange.getRequestHeaders().getFirst("X-API-Key"))) {
                throw new Reply(401, JSON.createObjectNode().put("message", "Invalid API key."));
            }
            // Downloads bypass route and the JSON wrapping. The path after "files/" is taken as a
            // file name in the temp directory.
            if (request.method.equals("GET") && request.path.startsWith("files/")) {
                File file = new File(files, request.path.substring(6));
                byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                // -1 tells the JDK server there is no response body. A missing file gives 404 with
                // no body; an empty file that exists gives 200 with no body.
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            // Every route shares the one lock on this server, so tables, pair sets and nextId
            // change one request at a time.
            synchronized (this) {
                body = route(request);
            }
        } catch (Reply reply) {
            status = reply.status;
            body = reply.body;
        } catch (RuntimeException e) {
            status = 400;
            ObjectNode error = JSON.createObjectNode();
            error.put("message", String.valueOf(e));
            body = error;
        }
        // A null body from a route means 200 with no content. Content-Type is still set to JSON.
        byte[] bytes = body == null ? new byte[0] : JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        // Leading and trailing slashes are stripped, so "/clips/" and "clips" route the same. The
        // bare root becomes "", which route answers with 404.
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        decode(exchange.getRequestURI().getRawQuery(), request.query);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            // An unknown token leaves user null instead of failing here. Handlers that need a user
            // fail later in me() with 401.
            request.user = tokens.get(auth.substring(7));
        }
        // The whole body is read into memory whatever its type, even when it is not parsed.
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // The content type is matched by prefix, so a charset parameter is allowed. Other types,
        // such as JSON, leave form empty.
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(bytes, StandardCharsets.UTF_8), request.form);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // The boundary is the text after "boundary=" with quotes removed. Example: a
            // Content-Type of multipart/form-data; boundary="xyz" gives xyz.
            multipart(bytes, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        }
        return request;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read on the request stream blocks until data comes and gives -1 at the end, so the loop
        // stops when the body ends.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Splits on '&' and then at the first '='. Both halves are URL-decoded, so '+' becomes a
     * space. Repeated keys collect in order. A pair without '=' gets "" as its value.
     */
    static void decode(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Splits a multipart body: text parts become form values, file parts are saved under files/. */
    void multipart(byte[] body, String boundary, Request request) throws IOException {
        // ISO-8859-1 maps each character to one byte, so the delimiter compares byte for byte with
        // the raw body.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        // Records the offset of every delimiter, including the closing "--boundary--". After a
        // match, i jumps past it, so a match is never counted twice.
        for (int i = 0; i + delimiter.length <= body.length; i++) {
            boolean match = true;
            for (int j = 0; j < delimiter.length && match; j++) {
                match = body[i + j] == delimiter[j];
            }
            if (match) {
                marks.add(i);
                i += delimiter.length - 1;
            }
        }
        // Each part lies between two marks. start skips the delimiter and its CRLF, and end drops
        // the CRLF before the next delimiter. Example: boundary "b" with marks at 0 and 40 gives
        // start 0+3+2 = 5 and end 38.
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delimiter.length + 2;
            int end = marks.get(m + 1) - 2;
            // Decoded as ISO-8859-1 so that character offsets in head equal byte offsets, which
            // lets split index back into body.
            String head = new String(body, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
            // A blank line ends the part's headers. A part without one is skipped.
            int split = head.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head.substring(0, split));
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head.substring(0, split));
            if (!name.find()) {
                continue;
            }
            // +4 skips the CRLF CRLF between headers and data.
            int dataStart = start + split + 4;
            if (filename.find()) {
                // getName keeps only the last path element of the client's file name, and a fresh
                // id prefix keeps two uploads named alike apart. The data is copied byte for byte,
                // with no charset decoding.
                File file = new File(files, (nextId++) + "-" + new File(filename.group(1)).getName());
                Files.write(file.toPath(), java.util.Arrays.copyOfRange(body, dataStart, end));
                request.parts.put(name.group(1), file);
            } else {
                // Text parts are decoded as UTF-8 and added like url-encoded values, so q() reads
                // multipart and url-encoded requests the same way.
                request.form.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                        .add(new String(body, dataStart, end - dataStart, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    Object route(Request r) throws IOException {
        String[] p = r.path.split("/");
        String m = r.method;
        String first = p[0];
        switch (first) {
            case "login":
                return login(r, p);
            case "advertisements":
            case "challenges":
            case "credits":
            case "promotions":
                // These four lists are paged without search. Only promotions are filtered: a row
                // is kept when its created_at is greater than the after parameter, or 0 when after
                // is absent. Example: after=1000 keeps a promotion created at 1500 and drops one
                // created at 900.
                return page(r, filter(table(first), row -> !first.equals("promotions")
                        || row.path("created_at").asLong() > Long.parseLong(r.q("after") == null ? "0" : r.q("after"))));
            case "items":
                // Without a type parameter every item is listed. With one, only items whose type
                // text equals it exactly.
                return page(r, filter(table("items"), row -> r.q("type") == null || r.q("type").equals(row.path("type").asText())));
            case "articles":
            case "songs":
            case "stickers":
                // Section lists come from a table named by dropping the trailing 's' and adding
                // _sections, e.g. songs/sections reads song_sections.
                if (p.length == 2 && p[1].equals("sections")) {
                    return page(r, search(table(first.substring(0, first.length() - 1) + "_sections"), r.q("q"), "name"));
                }
                if (p.length == 2) {
                    // A second segment other than "sections" must be a numeric id. An unknown id
                    // gives 404.
                    return single(find(table(first), Integer.parseInt(p[1])));
                }
                // The list is searched on title, then limited to rows sharing a section with
                // sections[]. An empty sections[] keeps everything.
                return page(r, filter(search(table(first), r.q("q"), first.equals("songs") ? "title" : "title"),
                        inSections(r)));
            case "hashtags":
                return page(r, hashtags(r.q("q")));
            case "suggestions":
                // Lists every user other than the caller whom the caller does not follow. me(r)
                // runs for each row, so while any users exist a request without a valid token gets
                // 401.
                return page(r, present(r, filter(table("users"), u -> me(r) != id(u) && !follows.contains(me(r) + ">" + id(u)))));
            case "profile":
                return profile(r, p);
            case "users":
                return users(r, p);
            case "clips":
                return clips(r, p);
            case "threads":
                return threads(r, p);
            case "notifications":
                return notifications(r, p);
            case "wallet":
                return wallet(r, p);
            case "reports":
                // store requires each named field to be non-empty, records the caller as user_id,
                // and returns the bare row without a data wrapper.
                return store("reports", r, "subject_type", "subject_id", "reason", "message");
            case "verifications":
                // The upload is checked before store, so a missing document is reported ahead of a
                // missing business field.
                if (!r.parts.containsKey("document")) {
                    throw invalid("document", "The document field is required.");
                }
                ObjectNode verification = store("verifications", r, "business");
                verification.put("document", fileUrl(r.parts.get("document")));
                // The stored row now holds the document's address, but the reply is an empty 200.
                return null;
            case "devices":
                // PUT devices/{id} replaces that row's push token, and an unknown id gives 404.
                // Any other method creates a device row for the caller.
                if (m.equals("PUT")) {
                    find(table("devices"), Integer.parseInt(p[1])).put("push_token", r.q("push_token"));
                    return null;
                }
                return store("devices", r, "platform", "push_service", "push_token");
            case "live-streams":
                return liveStreams(r, p);
            default:
                // Unknown first segments get 404 with an empty body.
                throw new Reply(404, null);
        }
    }

    Object login(Request r, String[] p) {
        String kind = p[1];
        // login/email/otp and login/phone/otp ask for a code. login/email and login/phone without
        // it sign in with the code.
        boolean otpRequest = p.length == 3 && p[2].equals("otp");
        // A phone key joins cc and phone with a space, e.g. cc=91 and phone=5550100 give "91
        // 5550100". A missing part shows as the word null at one end of the key.
        String key = kind.equals("email") ? r.q("email") : r.q("cc") + " " + r.q("phone");
        String field = kind.equals("email") ? "email" : "phone";
        // Emails match stored users ignoring case. Phones must match the stored cc and phone
        // exactly.
        Predicate<ObjectNode> same = kind.equals("email")
                ? u -> key.equalsIgnoreCase(u.path("email").asText())
                : u -> key.equals(u.path("cc").asText() + " " + u.path("phone").asText());
        if (kind.equals("email") || kind.equals("phone")) {
            if (r.q(field) == null || r.q(field).trim().isEmpty() || key.startsWith("null") || key.endsWith("null")
                    || (kind.equals("email") && !key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
                throw invalid(field, "The " + field + " field is invalid.");
            }
            // Null here means the request is a sign-up rather than a sign-in.
            ObjectNode user = first(table("users"), same);
            if (otpRequest) {
                // Six digits with leading zeros, e.g. 42 becomes "000042". The code replaces any
                // earlier one for the same key.
                String code = String.format("%06d", random.nextInt(1000000));
                otps.put(key, code);
                System.out.println("one-time code for " + key + ": " + code);
                ObjectNode exists = JSON.createObjectNode();
                // The reply holds no token. It only tells the app whether this key already belongs
                // to an account.
                exists.put("exists", user != null);
                return exists;
            }
            // The code must equal the latest one for this exact key. An email key is not
            // lowercased, so the address must be sent with the same case both times.
            if (r.q("otp") == null || !r.q("otp").equals(otps.get(key))) {
                throw invalid("otp", "The one-time password is invalid.");
            }
            boolean existing = user != null;
            if (user == null && (r.q("name") == null || r.q("name").trim().isEmpty())) {
                // The code stays valid, so the sign-up can be sent again with a name.
                throw invalid("name", "The name field is required.");
            }
            // The code is removed only once the login is sure to succeed, so it can't be used
            // again.
            otps.remove(key);
            if (user == null) {
                // A new account keeps the key it signed up with: the email as typed, or cc and
                // phone as separate fields.
                user = newUser(r.q("name"));
                if (kind.equals("email")) {
                    user.put("email", key);
                } else {
                    user.put("cc", r.q("cc"));
                    user.put("phone", r.q("phone"));
                }
            }
            return token(user, existing);
        }
        // login/google, login/facebook, login/firebase: the sign-in stand-ins hand over an identity token.
        String identity = r.q("token");
        if (identity == null || identity.isEmpty()) {
            throw invalid("token", "The token field is required.");
        }
        // The identity is stored as kind:token, so the same token string under two kinds makes two
        // accounts.
        ObjectNode user = first(table("users"), u -> (kind + ":" + identity).equals(u.path("identity").asText()));
        boolean existing = user != null;
        if (user == null) {
            // New accounts from identity tokens get a name made from the kind, e.g. "firebase
            // user".
            user = newUser(kind + " user");
            user.put("identity", kind + ":" + identity);
        }
        return token(user, existing);
    }

    /**
     * The username defaults to "user" plus the id, e.g. id 12 gives user12. The row is added to
     * users at once.
     */
    ObjectNode newUser(String name) {
        ObjectNode user = JSON.createObjectNode();
        int id = nextId++;
        user.put("id", id);
        user.put("name", name);
        user.put("username", "user" + id);
        table("users").add(user);
        return user;
    }

    /**
     * existing tells the app whether the account was there before this login. The token comes from
     * login(int), so the new token is registered at once.
     */
    ObjectNode token(ObjectNode user, boolean existing) {
        ObjectNode token = JSON.createObjectNode();
        token.put("token", login(id(user)));
        token.put("existing", existing);
        return token;
    }

    /**
     * Acts on the caller's own row. find(table("users"), me(r)) makes every branch need a valid
     * token.
     */
    Object profile(Request r, String[] p) {
        ObjectNode me = find(table("users"), me(r));
        // profile/<anything> drops the stored photo, whatever the method, and replies with an
        // empty 200.
        if (p.length == 2) {
            me.remove("photo");
            return null;
        }
        switch (r.method) {
            case "DELETE":
                // Removes the user row and every token of that user, so those tokens get 401
                // afterwards.
                table("users").remove(me);
                tokens.values().removeIf(v -> v == id(me));
                return null;
            case "POST":
                String username = r.q("username");
                // A username may not belong to another user. u != me compares by reference, so a
                // user may keep their own name.
                if (username != null && first(table("users"), u -> username.equals(u.path("username").asText()) && u != me) != null) {
                    throw invalid("username", "The username has already been taken.");
                }
                // Only keys that were sent are written. An empty string is stored as sent, unlike
                // latitude and longitude, where an empty value leaves the stored one unchanged.
                for (String key : new String[]{"username", "bio", "name", "email", "phone", "location", "redemption_mode", "redemption_address"}) {
                    if (r.q(key) != null) {
                        me.put(key, r.q(key));
                    }
                }
                for (String key : new String[]{"latitude", "longitude"}) {
                    if (r.q(key) != null && !r.q(key).isEmpty()) {
                        me.put(key, Double.parseDouble(r.q(key)));
                    }
                }
                // Social links come as links[type] parts; each sent link replaces the stored one of its type,
                // an empty one removes it.
                for (Map.Entry<String, List<String>> link : r.form.entrySet()) {
                    Matcher type = Pattern.compile("links\\[(\\w+)\\]").matcher(link.getKey());
                    if (type.matches()) {
                        // The links array is created on the first link sent.
                        ArrayNode links = me.has("links") ? (ArrayNode) me.get("links") : me.putArray("links");
                        for (Iterator<JsonNode> it = links.iterator(); it.hasNext(); ) {
                            if (it.next().path("type").asText().equals(type.group(1))) it.remove();
                        }
                        if (!link.getValue().get(0).isEmpty()) {
                            links.addObject().put("type", type.group(1)).put("url", link.getValue().get(0));
                        }
                    }
                }
                if (r.parts.containsKey("photo")) {
                    me.put("photo", fileUrl(r.parts.get("photo")));
                }
                // Any method other than DELETE and POST also returns the caller's presented row,
                // so a GET reads the own profile.
                return single(present(r, me));
            default:
                return single(present(r, me));
        }
    }

    Object users(Request r, String[] p) {
        if (p.length == 1) {
            // Searches username and name, and presents each match with counts and flags for the
            // caller.
            return page(r, present(r, search(table("users"), r.q("q"), "username", "name")));
        }
        if (p.length == 3 && p[2].equals("find")) {
            // users/{username}/find: here p[1] is a username, not an id. No match gives 404 from
            // present.
            return single(present(r, first(table("users"), u -> p[1].equals(u.path("username").asText()))));
        }
        int id = Integer.parseInt(p[1]);
        // An unknown id gives 404 before any follow or block change.
        ObjectNode user = find(table("users"), id);
        if (p.length == 2) {
            return single(present(r, user));
        }
        // The followers segment works on follows. Any other third segment, such as blocks, works
        // on blocks.
        Set<String> set = p[2].equals("followers") ? follows : blocks;
        if (r.method.equals("GET")) {
            // GET lists users from follows whatever the segment. With following=true it lists the
            // users that id follows; otherwise it lists the users following id.
            boolean following = r.flag("following");
            return page(r, present(r, filter(table("users"), u -> following
                    ? follows.contains(id + ">" + id(u)) : follows.contains(id(u) + ">" + id))));
        }
        int me = me(r);
        if (r.method.equals("POST")) {
            // Notifies only when the pair is new and the set is follows, so repeating a follow
            // sends nothing.
            if (set.add(me + ">" + id) && set == follows) {
                notify(id, me, "followed", null);
            }
        } else {
            // Any method other than POST removes the pair. Removing a pair that is not there does
            // nothing.
            set.remove(me + ">" + id);
        }
        return null;
    }

    Object clips(Request r, String[] p) {
        if (p.length == 1 && r.method.equals("GET")) {
            return clipList(r);
        }
        if (p.length == 2 && p[1].equals("sections")) {
            List<ObjectNode> sections = new ArrayList<>();
            for (ObjectNode row : search(table("clip_sections"), r.q("q"), "name")) {
                ObjectNode section = row.deepCopy();
                // clips_count counts clips whose sections array holds this section's id. The count
                // goes on a copy, not on the stored section.
                section.put("clips_count", filter(table("clips"), c -> {
                    for (JsonNode s : c.path("sections")) if (s.asInt() == id(row)) return true;
                    return false;
                }).size());
                sections.add(section);
            }
            return page(r, sections);
        }
        // A one-segment request that is not GET uploads a clip. A video part is required.
        if (p.length == 1) {
            int me = me(r);
            if (!r.parts.containsKey("video")) {
                throw invalid("video", "The video field is required.");
            }
            ObjectNode clip = JSON.createObjectNode();
            clip.put("id", nextId++);
            clip.put("user_id", me);
            clip.put("video", fileUrl(r.parts.get("video")));
            if (r.parts.containsKey("image")) {
                clip.put("preview", fileUrl(r.parts.get("image")));
            }
            // The screenshot part wins over thumbnail when both are sent.
            if (r.parts.containsKey("screenshot")) {
                clip.put("screenshot", fileUrl(r.parts.get("screenshot")));
            } else if (r.parts.containsKey("thumbnail")) {
                clip.put("screenshot", fileUrl(r.parts.get("thumbnail")));
            }
            if (r.q("song") != null && !r.q("song").isEmpty()) {
                clip.put("song_id", Integer.parseInt(r.q("song")));
            }
            // A missing duration is stored as 0, and a non-numeric one gives a 400.
            clip.put("duration", r.q("duration") == null ? 0 : Integer.parseInt(r.q("duration")));
            // New clips are approved at once and stamped with the current time in milliseconds.
            clip.put("approved", true);
            clip.put("created_at", System.currentTimeMillis());
            // edit runs before the row is added, so an invalid cta_link throws and nothing is
            // stored.
            edit(clip, r);
            table("clips").add(clip);
            return single(clip(r, clip));
        }
        int id = Integer.parseInt(p[1]);
        ObjectNode clip = find(table("clips"), id);
        if (p.length == 2) {
            switch (r.method) {
                case "GET":
                    return single(clip(r, clip));
                case "DELETE":
                    owner(r, clip);
                    table("clips").remove(clip);
                    return null;
                case "PUT":
                    owner(r, clip);
                    edit(clip, r);
                    return single(clip(r, clip));
                // Methods other than GET, DELETE and PUT only check ownership and change nothing.
                default:
                    owner(r, clip);
                    return null;
            }
        }
        if (p[2].equals("comments")) {
            // clips/{id}/comments/{commentId} deletes whatever the method, and only the comment's
            // author may do it.
            if (p.length == 4) {
                ObjectNode comment = find(table("comments"), Integer.parseInt(p[3]));
                if (comment.path("user_id").asInt() != me(r)) {
                    throw new Reply(403, null);
                }
                table("comments").remove(comment);
                return null;
            }
            if (r.method.equals("POST")) {
                String text = r.q("text");
                if (text == null || text.trim().isEmpty()) {
                    throw invalid("text", "The text field is required.");
                }
                // A clip without a comments key counts as open through asBoolean(true). Only a
                // stored false refuses.
                if (!clip.path("comments").asBoolean(true)) {
                    throw invalid("text", "Comments are disabled.");
                }
                ObjectNode comment = JSON.createObjectNode();
                comment.put("id", nextId++);
                comment.put("clip_id", id);
                comment.put("user_id", me(r));
                comment.put("text", text);
                comment.put("created_at", System.currentTimeMillis());
                table("comments").add(comment);
                // The clip's owner is notified; notify skips it when the owner comments on their
                // own clip.
                notify(clip.path("user_id").asInt(), me(r), "commented", id);
                return single(comment(r, comment));
            }
            List<ObjectNode> comments = new ArrayList<>();
            for (ObjectNode comment : filter(table("comments"), c -> c.path("clip_id").asInt() == id)) {
                // add(0, ...) reverses storage order, so the newest comment comes first.
                comments.add(0, comment(r, comment));
            }
            return page(r, comments);
        }
        // The likes segment uses likes. Any other segment, such as saves, uses saves.
        Set<String> set = p[2].equals("likes") ? likes : saves;
        if (r.method.equals("POST")) {
            // Only a new like notifies the owner, so liking twice sends one notification.
            if (set.add(me(r) + ">" + id) && set == likes) {
                notify(clip.path("user_id").asInt(), me(r), "liked", id);
            }
        } else {
            set.remove(me(r) + ">" + id);
        }
        return null;
    }

    void edit(ObjectNode clip, Request r) {
        String link = r.q("cta_link");
        if (link != null && !link.isEmpty() && !link.matches("https?://\\S+")) {
            throw invalid("cta_link", "The cta link format is invalid.");
        }
        for (String key : new String[]{"description", "language", "cta_label", "cta_link", "location"}) {
            if (r.q(key) != null) {
                clip.put(key, r.q(key));
            }
        }
        // These keys go through flag, so any value other than true or 1, such as "false", stores
        // false.
        for (String key : new String[]{"private", "comments", "duet"}) {
            if (r.q(key) != null) {
                clip.put(key, r.flag(key));
            }
        }
        for (String key : new String[]{"latitude", "longitude"}) {
            if (r.q(key) != null && !r.q(key).isEmpty()) {
                clip.put(key, Double.parseDouble(r.q(key)));
            }
        }
    }

    Object clipList(Request r) {
        // The app's clip sources send 0 for the filters and sizes that they leave unset.
        for (String key : new String[]{"user", "song", "first", "count"}) {
            // Removing them makes the checks below treat them as absent. count then falls back to
            // PAGE_SIZE.
            if ("0".equals(r.q(key))) r.query.remove(key);
        }
        Integer me = r.user;
        // A reversed copy puts the newest upload first. The table itself keeps insertion order.
        List<ObjectNode> rows = new ArrayList<>(table("clips"));
        Collections.reverse(rows);
        // Private clips are kept only for their owner, and clips of users who block the caller are
        // dropped. With no caller the pair reads like "5>null", which never matches.
        Predicate<ObjectNode> keep = c -> (!c.path("private").asBoolean() || me != null && c.path("user_id").asInt() == me)
                && !blocks.contains(c.path("user_id").asInt() + ">" + me);
        if (r.flag("mine")) keep = keep.and(c -> me != null && c.path("user_id").asInt() == me);
        // With no caller these build "null>id", which matches nothing, so liked or saved lists
        // come back empty.
        if (r.flag("liked")) keep = keep.and(c -> likes.contains(me + ">" + id(c)));
        if (r.flag("saved")) keep = keep.and(c -> saves.contains(me + ">" + id(c)));
        if (r.flag("following")) keep = keep.and(c -> follows.contains(me + ">" + c.path("user_id").asInt()));
        // user and song compare as text, so the value must be the plain id, e.g. user=7.
        if (r.q("user") != null) keep = keep.and(c -> c.path("user_id").asText().equals(r.q("user")));
        if (r.q("song") != null) keep = keep.and(c -> c.path("song_id").asText().equals(r.q("song")));
        if (!r.all("languages[]").isEmpty()) keep = keep.and(c -> r.all("languages[]").contains(c.path("language").asText()));
        if (!r.all("sections[]").isEmpty()) keep = keep.and(c -> {
            for (JsonNode s : c.path("sections")) if (r.all("sections[]").contains(s.asText())) return true;
            return false;
        });
        List<String> tags = new ArrayList<>(r.all("hashtags"));
        tags.addAll(r.all("hashtags[]"));
        // Every tag must appear, so several tags narrow the list. The '#' is dropped and one is
        // added back, so "fun" and "#fun" both look for "#fun", ignoring case. As a substring
        // match, #fun also matches #funny.
        for (String tag : tags) {
            keep = keep.and(c -> c.path("description").asText().toLowerCase().contains("#" + tag.replace("#", "").toLowerCase()));
        }
        if (r.q("q") != null) keep = keep.and(c -> c.path("description").asText().toLowerCase().contains(r.q("q").toLowerCase()));
        rows = filter(rows, keep);
        // The same seed over the same filtered rows gives the same order, so later pages of a
        // shuffled feed line up with its first page.
        if (r.q("seed") != null) {
            Collections.shuffle(rows, new Random(Long.parseLong(r.q("seed"))));
            // The first page names the clip it opened on. Later pages send only the seed, so the
            // remembered clip is put back into the query to rebuild the same order.
            if (r.q("first") != null) seededFirsts.put(r.q("seed"), r.q("first"));
            else if (seededFirsts.containsKey(r.q("seed"))) r.query.put("first", Collections.singletonList(seededFirsts.get(r.q("seed"))));
        }
        if (r.q("first") != null) {
            // A shuffled feed holds every clip, this one first; a grid's list starts at this clip,
            // the ones before it being a "before" page's.
            ObjectNode first = first(rows, c -> c.path("id").asText().equals(r.q("first")));
            if (first != null && r.q("seed") != null) {
                // The named clip is swapped to the front of the shuffled list, and the clip that
                // was at the front takes its old place.
                Collections.swap(rows, 0, rows.indexOf(first));
            } else if (first != null) {
                // Without a seed, the list starts at the named clip. An unknown id leaves the list
                // whole.
                rows = rows.subList(rows.indexOf(first), rows.size());
            }
        }
        int count = r.q("count") == null ? PAGE_SIZE : Integer.parseInt(r.q("count"));
        List<ObjectNode> out = new ArrayList<>();
        if (r.q("before") != null || r.q("after") != null) {
            // Item-keyed: the clips listed after (older than) or before (newer than) the given clip.
            boolean after = r.q("after") != null;
            int key = Integer.parseInt(after ? r.q("after") : r.q("before"));
            int at = -1;
            // The scan keeps the last match. Ids are unique, so there is at most one.
            for (int i = 0; i < rows.size(); i++) if (id(rows.get(i)) == key) at = i;
            // Example with count 3 and rows with ids [9,8,7,6,5]: after=8 gives 7,6,5. before=6
            // finds index 3 and takes indices 0 to 2 (9,8,7), which the next step reverses to
            // 7,8,9. An unknown key gives an empty list.
            List<ObjectNode> part = at < 0 ? Collections.emptyList()
                    : after ? rows.subList(at + 1, rows.size()) : new ArrayList<>(rows.subList(Math.max(0, at - count), at));
            if (!after) {
                // Nearest first: the app reverses a "before" page into list order.
                Collections.reverse(part);
            }
            // The after branch took everything past the key, so this cut limits it to count.
            for (ObjectNode c : part.subList(0, Math.min(count, part.size()))) out.add(clip(r, c));
            // Item-keyed pages carry data only, with no meta block.
            return wrap(out);
        }
        for (ObjectNode c : rows) out.add(clip(r, c));
        // Puts the size computed here back into the query, so page() slices by the same number.
        r.query.put("count", Collections.singletonList(String.valueOf(count)));
        return page(r, out);
    }

    ObjectNode clip(Request r, ObjectNode row) {
        // Works on a copy, so the user, liked flags and counts added here never reach the stored
        // row.
        ObjectNode clip = row.deepCopy();
        int id = id(row);
        clip.set("user", present(r, find(table("users"), row.path("user_id").asInt())));
        if (row.has("song_id")) {
            // A missing song row leaves the clip without a song key instead of failing.
            ObjectNode song = first(table("songs"), s -> id(s) == row.path("song_id").asInt());
            if (song != null) clip.set("song", song);
        }
        clip.put("liked", r.user != null && likes.contains(r.user + ">" + id));
        clip.put("saved", r.user != null && saves.contains(r.user + ">" + id));
        // likes_count counts every pair ending in ">id", i.e. users who liked this clip.
        clip.put("likes_count", count(likes, ">" + id));
        clip.put("comments_count", filter(table("comments"), c -> c.path("clip_id").asInt() == id).size());
        return clip;
    }

    ObjectNode comment(Request r, ObjectNode row) {
        ObjectNode comment = row.deepCopy();
        comment.set("user", present(r, find(table("users"), row.path("user_id").asInt())));
        // A comment whose text is JSON like {"sticker": 4} gets sticker 4's row attached. Plain
        // text does not parse and gets none.
        JsonNode sticker = parseSticker(row.path("text").asText());
        if (sticker != null) comment.set("sticker", sticker);
        return comment;
    }

    /**
     * Text that parses as JSON but has no sticker key, or names an unknown sticker id, also gives
     * null.
     */
    JsonNode parseSticker(String text) {
        try {
            JsonNode json = JSON.readTree(text);
            if (json != null && json.has("sticker")) {
                return first(table("stickers"), s -> id(s) == json.get("sticker").asInt());
            }
        } catch (IOException | RuntimeException ignored) {
            // plain text
        }
        return null;
    }

    Object threads(Request r, String[] p) {
        int me = me(r);
        if (p.length == 1 && r.method.equals("POST")) {
            // POST threads opens a thread with the user in the user parameter, or returns the
            // existing one holding both.
            int other = Integer.parseInt(r.q("user"));
            // Only checks that the other user exists; an unknown id gives 404.
            find(table("users"), other);
            ObjectNode thread = first(table("threads"), t -> members(t).contains(me) && members(t).contains(other));
            if (thread == null) {
                thread = JSON.createObjectNode();
                thread.put("id", nextId++);
                thread.putArray("members").add(me).add(other);
                table("threads").add(thread);
            }
            return single(thread(r, thread));
        }
        if (p.length == 1) {
            List<ObjectNode> out = new ArrayList<>();
            // add(0, ...) puts the newest thread first.
            for (ObjectNode t : filter(table("threads"), t -> members(t).contains(me))) out.add(0, thread(r, t));
            return page(r, out);
        }
        ObjectNode thread = find(table("threads"), Integer.parseInt(p[1]));
        // Only members may read or post in a thread. Anyone else gets 403 even for an existing id.
        if (!members(thread).contains(me)) {
            throw new Reply(403, null);
        }
        if (p.length == 2) {
            return single(thread(r, thread));
        }
        if (p.length == 4) {
            // threads/{id}/<segment>/{messageId} deletes a message, and only its author may do it.
            ObjectNode message = find(table("messages"), Integer.parseInt(p[3]));
            if (message.path("user_id").asInt() != me) throw new Reply(403, null);
            table("messages").remove(message);
            return null;
        }
        if (r.method.equals("POST")) {
            int other = other(thread, me);
            // A block in either direction refuses a new message.
            if (blocks.contains(other + ">" + me) || blocks.contains(me + ">" + other)) {
                throw new Reply(403, null);
            }
            String text = r.q("body");
            if (text == null || text.trim().isEmpty()) throw invalid("body", "The body field is required.");
            ObjectNode message = JSON.createObjectNode();
            message.put("id", nextId++);
            message.put("thread_id", id(thread));
            message.put("user_id", me);
            message.put("body", text);
            message.put("created_at", System.currentTimeMillis());
            table("messages").add(message);
            return single(message(r, message));
        }
        List<ObjectNode> out = new ArrayList<>();
        // Messages of this thread, newest first.
        for (ObjectNode m : filter(table("messages"), m -> m.path("thread_id").asInt() == id(thread))) out.add(0, message(r, m));
        return page(r, out);
    }

    List<Integer> members(ObjectNode thread) {
        List<Integer> out = new ArrayList<>();
        for (JsonNode n : thread.path("members")) out.add(n.asInt());
        return out;
    }

    /**
     * Returns the first member that is not me. A thread whose members are all me gives me.
     */
    int other(ObjectNode thread, int me) {
        for (int member : members(thread)) if (member != me) return member;
        return me;
    }

    ObjectNode thread(Request r, ObjectNode row) {
        ObjectNode thread = JSON.createObjectNode();
        thread.put("id", id(row));
        // The other member is picked against the caller, so each side sees the counterpart as
        // user.
        thread.set("user", present(r, find(table("users"), other(row, r.user))));
        ObjectNode latest = null;
        // Messages are stored in creation order, so the last match is the latest.
        for (ObjectNode m : table("messages")) if (m.path("thread_id").asInt() == id(row)) latest = m;
        if (latest != null) thread.set("latest", message(r, latest));
        return thread;
    }

    ObjectNode message(Request r, ObjectNode row) {
        ObjectNode message = row.deepCopy();
        message.set("user", present(r, find(table("users"), row.path("user_id").asInt())));
        JsonNode sticker = parseSticker(row.path("body").asText());
        if (sticker != null) message.set("sticker", sticker);
        return message;
    }

    void notify(int to, int from, String type, Integer clip) {
        // No notification when a user acts on their own clip or profile.
        if (to == from) return;
        ObjectNode n = JSON.createObjectNode();
        // The id is stored as a string, so notifications/{id} compares it as text.
        n.put("id", String.valueOf(nextId++));
        n.put("to", to);
        n.put("from", from);
        n.put("type", type);
        if (clip != null) n.put("clip_id", clip);
        n.put("created_at", System.currentTimeMillis());
        table("notifications").add(n);
    }

    Object notifications(Request r, String[] p) {
        int me = me(r);
        List<ObjectNode> mine = filter(table("notifications"), n -> n.path("to").asInt() == me);
        if (p.length == 2 && p[1].equals("unread")) {
            ObjectNode unread = JSON.createObjectNode();
            // A notification without a read key counts as unread.
            unread.put("count", filter(mine, n -> !n.path("read").asBoolean()).size());
            return unread;
        }
        if (p.length == 2) {
            // The lookup runs only over the caller's notifications, so another user's id gives
            // 404.
            ObjectNode n = first(mine, x -> x.path("id").asText().equals(p[1]));
            if (n == null) throw new Reply(404, null);
            // DELETE removes the notification. Any other method marks it read.
            if (r.method.equals("DELETE")) table("notifications").remove(n);
            else n.put("read", true);
            return null;
        }
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode row : mine) {
            ObjectNode n = row.deepCopy();
            n.set("user", present(r, find(table("users"), row.path("from").asInt())));
            if (row.has("clip_id")) {
                // A deleted clip leaves the notification without a clip key.
                ObjectNode clip = first(table("clips"), c -> id(c) == row.path("clip_id").asInt());
                if (clip != null) n.set("clip", clip(r, clip));
            }
            out.add(0, n);
        }
        return page(r, out);
    }

    Object wallet(Request r, String[] p) {
        int me = me(r);
        String what = p[1];
        if (what.equals("balance")) {
            return balance(me);
        }
        if (what.equals("recharge") && p.length == 2) {
            ObjectNode credit = find(table("credits"), Integer.parseInt(r.q("credit")));
            ObjectNode redirect = JSON.createObjectNode();
            // The redirect points at payments/{credit}?user={me} on this server's own address. An
            // unknown credit id gives 404.
            redirect.put("redirect", url() + "payments/" + id(credit) + "?user=" + me);
            return single(redirect);
        }
        if (what.equals("recharge")) {
            // recharge/iab: a Play purchase token is taken once for a known product.
            ObjectNode credit = first(table("credits"), c -> c.path("play_store_product_id").asText().equals(r.q("sku")));
            // recharge/<anything> looks the credit up by play_store_product_id equal to sku.
            if (credit == null) throw invalid("sku", "The selected sku is invalid.");
            // add returns false for a token already used, so each purchase token adds credit once.
            // The sku is checked first, so an unknown sku never uses up a token.
            if (r.q("token") == null || !usedPurchaseTokens.add(r.q("token"))) {
                throw invalid("token", "The purchase token is invalid.");
            }
            // The credit's value is added to the caller's balance, which starts from 0 if the
            // caller has none yet.
            balances.merge(me, credit.path("value").asInt(), Integer::sum);
            return balance(me);
        }
        if (what.equals("gifts") && r.method.equals("POST")) {
            int to = Integer.parseInt(r.q("to"));
            find(table("users"), to);
            int total = 0;
            List<int[]> lines = new ArrayList<>();
            // Items arrive as items[0][id], items[0][quantity], items[1][id], and so on. The loop
            // stops at the first missing index. Example: an item at price 10 with quantity 3 and
            // one at price 5 with quantity 2 give a total of 40.
            for (int i = 0; r.q("items[" + i + "][id]") != null; i++) {
                ObjectNode item = find(table("items"), Integer.parseInt(r.q("items[" + i + "][id]")));
                int quantity = Integer.parseInt(r.q("items[" + i + "][quantity]"));
                total += item.path("price").asInt() * quantity;
                lines.add(new int[]{id(item), quantity});
            }
            if (lines.isEmpty()) throw invalid("items", "The items field is required.");
            // The balance is checked before anything changes, so a refused gift leaves balances
            // and gifts as they were.
            if (balances.getOrDefault(me, 0) < total) throw invalid("items", "You do not have enough balance.");
            balances.merge(me, -total, Integer::sum);
            for (int[] line : lines) {
                ObjectNode gift = JSON.createObjectNode();
                gift.put("id", nextId++);
                gift.put("to", to);
                gift.put("from", me);
                gift.put("item_id", line[0]);
                gift.put("quantity", line[1]);
                table("gifts").add(gift);
            }
            return balance(me);
        }
        // Sums the received quantities per item in first-seen order. Example: two gifts of item 4
        // with quantities 2 and 3 hold 5.
        if (what.equals("gifts") || what.equals("redeem")) {
            Map<Integer, Integer> held = new LinkedHashMap<>();
            for (ObjectNode g : filter(table("gifts"), g -> g.path("to").asInt() == me)) {
                held.merge(g.path("item_id").asInt(), g.path("quantity").asInt(), Integer::sum);
            }
            if (what.equals("redeem")) {
                List<String> ids = r.all("items[]");
                if (ids.isEmpty()) throw invalid("items", "The items field is required.");
                for (String id : ids) {
                    ObjectNode item = find(table("items"), Integer.parseInt(id));
                    int balance = held.getOrDefault(id(item), 0);
                    // The held amount must be positive and at least the item's minimum; a missing
                    // minimum reads as 0.
                    if (balance <= 0 || balance < item.path("minimum").asInt()) {
                        throw invalid("items", "You need at least " + item.path("minimum").asInt() + " of " + item.path("name").asText() + ".");
                    }
                    ObjectNode redemption = JSON.createObjectNode();
                    redemption.put("id", nextId++);
                    redemption.put("user", me);
                    // amount is text such as "5 x Star": the whole holding and the item name.
                    redemption.put("amount", balance + " x " + item.path("name").asText());
                    redemption.put("status", "pending");
                    redemption.put("created_at", System.currentTimeMillis());
                    table("redemptions").add(redemption);
                    // Every received gift of that item is removed, so the whole holding is
                    // redeemed at once, and it is dropped from held so the reply lists what
                    // remains.
                    table("gifts").removeIf(g -> g.path("to").asInt() == me && g.path("item_id").asInt() == id(item));
                    held.remove(id(item));
                }
            }
            List<ObjectNode> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : held.entrySet()) {
                ObjectNode gift = JSON.createObjectNode();
                gift.set("item", find(table("items"), e.getKey()));
                gift.put("balance", e.getValue());
                // value is the holding times the item price, as text, e.g. 5 at price 10 gives
                // "50".
                gift.put("value", String.valueOf(e.getValue() * find(table("items"), e.getKey()).path("price").asInt()));
                out.add(gift);
            }
            return page(r, out);
        }
        if (what.equals("redemptions")) {
            List<ObjectNode> out = new ArrayList<>();
            // The caller's redemptions, newest first.
            for (ObjectNode row : filter(table("redemptions"), x -> x.path("user").asInt() == me)) out.add(0, row);
            return page(r, out);
        }
        throw new Reply(404, null);
    }

    ObjectNode balance(int user) {
        ObjectNode balance = JSON.createObjectNode();
        balance.put("balance", balances.getOrDefault(user, 0));
        return single(balance);
    }

    Object liveStreams(Request r, String[] p) {
        if (p.length == 1 && r.method.equals("GET")) {
            List<ObjectNode> out = new ArrayList<>();
            // Only non-private streams are listed, newest first, and no login is needed.
            for (ObjectNode s : filter(table("live_streams"), s -> !s.path("private").asBoolean())) out.add(0, liveStream(r, s));
            return page(r, out);
        }
        int me = me(r);
        if (p.length == 1) {
            ObjectNode stream = JSON.createObjectNode();
            stream.put("id", nextId++);
            stream.put("user_id", me);
            stream.put("service", "agora");
            stream.put("private", r.flag("private"));
            // The channel name is made from the new id, e.g. id 30 gives live-30.
            stream.put("channel", "live-" + stream.get("id").asInt());
            table("live_streams").add(stream);
            return single(liveStream(r, stream));
        }
        ObjectNode stream = find(table("live_streams"), Integer.parseInt(p[1]));
        // streams/{id}/<anything> returns the channel and a join token for any signed-in user. The
        // token is a fresh bearer token from login(me) followed by ':' and the uid parameter, so
        // each call also registers a new token.
        if (p.length == 3) {
            ObjectNode agora = JSON.createObjectNode();
            agora.put("channel", stream.path("channel").asText());
            agora.put("token", login(me) + ":" + r.q("uid"));
            return agora;
        }
        // Only the stream's owner may end or update it.
        if (stream.path("user_id").asInt() != me) throw new Reply(403, null);
        if (r.method.equals("DELETE")) {
            table("live_streams").remove(stream);
            return null;
        }
        // Any method other than DELETE stamps updated_at and returns the stream.
        stream.put("updated_at", System.currentTimeMillis());
        return single(liveStream(r, stream));
    }

    ObjectNode liveStream(Request r, ObjectNode row) {
        ObjectNode stream = row.deepCopy();
        stream.set("user", present(r, find(table("users"), row.path("user_id").asInt())));
        // r.user is unboxed for the comparison, and the null check before it keeps that from
        // failing.
        stream.put("hosting", r.user != null && r.user == row.path("user_id").asInt());
        return stream;
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    int me(Request r) {
        // A token whose user row no longer exists is refused the same way as a missing token.
        if (r.user == null || first(table("users"), u -> id(u) == r.user) == null) {
            throw new Reply(401, JSON.createObjectNode().put("message", "Unauthenticated."));
        }
        return r.user;
    }

    static int id(JsonNode row) {
        // A row without an id reads as 0.
        return row.path("id").asInt();
    }

    void owner(Request r, ObjectNode row) {
        if (row.path("user_id").asInt() != me(r)) throw new Reply(403, null);
    }

    ObjectNode find(List<ObjectNode> rows, int id) {
        // Uses first, so the list is locked during the scan. A missing row gives 404 with message
        // "Not found.".
        ObjectNode row = first(rows, x -> id(x) == id);
        if (row == null) throw new Reply(404, JSON.createObjectNode().put("message", "Not found."));
        return row;
    }

    static ObjectNode first(List<ObjectNode> rows, Predicate<ObjectNode> test) {
        // A synchronized list must be locked by hand for iteration. This returns the first match
        // in list order, or null.
        synchronized (rows) {
            for (ObjectNode row : rows) if (test.test(row)) return row;
        }
        return null;
    }

    static List<ObjectNode> filter(List<ObjectNode> rows, Predicate<ObjectNode> test) {
        // Returns a new list, so callers may reorder or change it without touching the table.
        List<ObjectNode> out = new ArrayList<>();
        synchronized (rows) {
            for (ObjectNode row : rows) if (test.test(row)) out.add(row);
        }
        return out;
    }

    static List<ObjectNode> search(List<ObjectNode> rows, String q, String... fields) {
        // A blank q keeps every row, in a copy. Otherwise each field is checked for a
        // case-insensitive substring, with one leading @ or # dropped first, so "@Ann" finds
        // username "ann_1".
        if (q == null || q.trim().isEmpty()) return new ArrayList<>(rows);
        String needle = q.trim().toLowerCase().replaceFirst("^[@#]", "");
        return filter(rows, row -> {
            for (String field : fields) if (row.path(field).asText().toLowerCase().contains(needle)) return true;
            return false;
        });
    }

    static Predicate<ObjectNode> inSections(Request r) {
        // Section ids compare as text, so sections[]=3 matches a stored 3 or "3".
        List<String> sections = r.all("sections[]");
        return row -> {
            if (sections.isEmpty()) return true;
            for (JsonNode s : row.path("sections")) if (sections.contains(s.asText())) return true;
            return false;
        };
    }

    List<ObjectNode> hashtags(String q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        // Counts tags across every clip's description, private ones too. Tags are lowercased and
        // kept in first-seen order. Example: "#Fun #fun #cats" gives fun:2 and cats:1.
        Matcher tag = Pattern.compile("#(\\w+)").matcher("");
        for (ObjectNode clip : table("clips")) {
            tag.reset(clip.path("description").asText());
            while (tag.find()) counts.merge(tag.group(1).toLowerCase(), 1, Integer::sum);
        }
        List<ObjectNode> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            ObjectNode h = JSON.createObjectNode();
            h.put("name", e.getKey());
            h.put("clips", e.getValue());
            out.add(h);
        }
        // The computed tags are then filtered by q on name, like other lists.
        return search(out, q, "name");
    }

    /** A user as seen by the signed-in user: counts and relationship flags filled in. */
    ObjectNode present(Request r, ObjectNode row) {
        // A null row, e.g. from users/{name}/find with no match, becomes 404.
        if (row == null) throw new Reply(404, null);
        ObjectNode user = row.deepCopy();
        // identity and cc are removed from the copy, so the stored row keeps them for login.
        user.remove("identity");
        user.remove("cc");
        int id = id(row);
        Integer me = r.user;
        // Relationship flags are false for anonymous requests. blocking means the caller blocks
        // this user; blocked means this user blocks the caller.
        user.put("me", me != null && me == id);
        user.put("followed", me != null && follows.contains(me + ">" + id));
        user.put("blocking", me != null && blocks.contains(me + ">" + id));
        user.put("blocked", me != null && blocks.contains(id + ">" + me));
        // followers_count counts every pair ending in ">id". followed_count counts only followed
        // users whose rows still exist.
        user.put("followers_count", count(follows, ">" + id));
        user.put("followed_count", filter(table("users"), u -> follows.contains(id + ">" + id(u))).size());
        List<ObjectNode> clips = filter(table("clips"), c -> c.path("user_id").asInt() == id);
        user.put("clips_count", clips.size());
        // Total likes across all of this user's clips. Private clips count too.
        user.put("likes_count", clips.stream().mapToInt(c -> count(likes, ">" + id(c))).sum());
        return user;
    }

    List<ObjectNode> present(Request r, List<ObjectNode> rows) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode row : rows) out.add(present(r, row));
        return out;
    }

    static int count(Set<String> pairs, String suffix) {
        int n = 0;
        // Locks the synchronized set while iterating and counts the pairs whose right side is the
        // given id.
        synchronized (pairs) {
            for (String pair : pairs) if (pair.endsWith(suffix)) n++;
        }
        return n;
    }

    ObjectNode store(String table, Request r, String... fields) {
        ObjectNode row = JSON.createObjectNode();
        // The id is taken before validation, so a refused request still uses one up. The caller is
        // checked before the fields, so no token gives 401 ahead of 422.
        row.put("id", nextId++);
        row.put("user_id", me(r));
        for (String field : fields) {
            // The message turns underscores into spaces, e.g. subject_type gives "The subject type
            // field is required.".
            if (r.q(field) == null || r.q(field).isEmpty()) throw invalid(field, "The " + field.replace('_', ' ') + " field is required.");
            row.put(field, r.q(field));
        }
        table(table).add(row);
        return row;
    }

    String fileUrl(File file) {
        // Builds the address from the server's own url(), so it is valid only while the server
        // runs.
        return url() + "files/" + file.getName();
    }

    /** Puts a copy of a file where files/ serves it (e.g. a seeded song's audio) and gives its address. */
    public synchronized String serve(File file) throws IOException {
        // Locks the server because it shares nextId with routing and may be called from another
        // thread. The copy gets the same id prefix as uploads.
        File copy = new File(files, (nextId++) + "-" + file.getName());
        Files.copy(file.toPath(), copy.toPath());
        return fileUrl(copy);
    }

    static ObjectNode single(JsonNode data) {
        ObjectNode out = JSON.createObjectNode();
        // Wraps a single object as {"data": ...}, the shape the app reads for one resource.
        out.set("data", data);
        return out;
    }

    static ObjectNode wrap(List<ObjectNode> rows) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode data = out.putArray("data");
        // The rows are put in as they are; callers pass already presented copies.
        data.addAll(rows);
        return out;
    }

    static ObjectNode page(Request r, List<ObjectNode> rows) {
        // size comes from count, or PAGE_SIZE when count is absent; page() turns a bad number into
        // a 400 through handle.
        int size = r.q("count") == null ? PAGE_SIZE : Integer.parseInt(r.q("count"));
        int page = Math.max(1, r.page());
        // Example: 31 rows, size 15, page 3 gives from 30 and one row; last_page is (31+14)/15 =
        // 3. A page past the end gives empty data but the real last_page and total. A page below 1
        // is read as 1.
        int from = Math.min(rows.size(), (page - 1) * size);
        ObjectNode out = wrap(rows.subList(from, Math.min(rows.size(), from + size)));
        ObjectNode meta = out.putObject("meta");
        meta.put("current_page", page);
        // An empty list still reports last_page 1 and total 0.
        meta.put("last_page", Math.max(1, (rows.size() + size - 1) / size));
        meta.put("total", rows.size());
        return out;
    }

    @SuppressWarnings("unused")
    private static void drain(Iterator<?> it) {
        while (it.hasNext()) it.next();
    }
}
