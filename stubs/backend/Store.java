// Stand-in for the app's backend server, written for this project: its in-memory state, loaded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class Account {
        public String phone;
        public String passwordHash;
        public String customerId;
        public String nickname;
        public String iconUrl;
        public final List<String> studentIds = new ArrayList<>();
    }

    public static class Message {
        public String id;
        public String userId;
        public String title;
        public String content;
        public String time;
        public boolean read;
    }

    public static class App {
        public final String appid;
        public final String appkey;

        App(String appid, String appkey) {
            this.appid = appid;
            this.appkey = appkey;
        }
    }

    /** How long an issued token or jwt stays valid: half an hour. */
    private static final long TICKET_LIFETIME_MS = 30 * 60 * 1000;

    /** An issued token (for an appid) or jwt (for an account), with its issue time. */
    private static class Ticket {
        final String appid;
        final Account account;
        final long issuedAt = System.currentTimeMillis();

        Ticket(String appid, Account account) {
            this.appid = appid;
            this.account = account;
        }

        boolean stale() {
            return System.currentTimeMillis() - issuedAt > TICKET_LIFETIME_MS;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, App> apps = new HashMap<>();
    private final Map<String, Ticket> tokens = new HashMap<>();
    private final Map<String, Ticket> jwts = new HashMap<>();

    /** Reads stubs/backend/seed.json (the build and the stand-in's main run from the project folder). */
    public static Store load() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().equals("accounts")) {
                for (JsonElement e : entry.getValue().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Account a = new Account();
                    a.phone = o.get("phone").getAsString();
                    a.passwordHash = md5(o.get("password").getAsString());
                    a.customerId = o.get("customerId").getAsString();
                    a.nickname = o.get("nickname").getAsString();
                    a.iconUrl = o.get("iconUrl").getAsString();
                    for (JsonElement sid : o.getAsJsonArray("students")) {
                        a.studentIds.add(sid.getAsString());
                    }
                    accounts.add(a);
                }
            } else if (entry.getKey().equals("messages")) {
                for (JsonElement e : entry.getValue().getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Message m = new Message();
                    m.id = o.get("id").getAsString();
                    m.userId = o.get("userId").getAsString();
                    m.title = o.get("title").getAsString();
                    m.content = o.get("content").getAsString();
                    m.time = o.get("time").getAsString();
                    m.read = o.get("read").getAsBoolean();
                    messages.add(m);
                }
            } else if (entry.getValue().isJsonArray()) {
                tables.put(entry.getKey(), entry.getValue().getAsJsonArray());
            }
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text, as the app sends passwords. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized App newApp() {
        App app = new App(randomId(), randomId());
        apps.put(app.appid, app);
        return app;
    }

    /** The app of this appid, or null when unknown. */
    public synchronized App app(String appid) {
        return apps.get(appid);
    }

    public synchronized String newToken(String appid) {
        String token = randomId();
        tokens.put(token, new Ticket(appid, null));
        return token;
    }

    /** True when the token was issued for this appid and is not stale. */
    public synchronized boolean tokenValid(String appid, String token) {
        Ticket t = tokens.get(token);
        return t != null && t.appid.equals(appid) && !t.stale();
    }

    public synchronized String newJwt(Account account) {
        String jwt = randomId();
        jwts.put(jwt, new Ticket(null, account));
        return jwt;
    }

    /** The account the jwt was issued to, or null when unknown or stale. */
    public synchronized Account accountOfJwt(String jwt) {
        Ticket t = jwts.get(jwt);
        return t == null || t.stale() ? null : t.account;
    }

    /** The account with this phone number, or null. */
    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** Adds a new account with the next free customerId, no students and the phone as nickname. */
    public synchronized Account addAccount(String phone, String passwordHash) {
        int last = 10000;
        for (Account a : accounts) {
            last = Math.max(last, Integer.parseInt(a.customerId));
        }
        Account account = new Account();
        account.phone = phone;
        account.passwordHash = passwordHash;
        account.customerId = String.valueOf(last + 1);
        account.nickname = phone;
        account.iconUrl = "";
        accounts.add(account);
        return account;
    }

    /** Removes the account; its jwts stop working. */
    public synchronized void removeAccount(Account account) {
        accounts.remove(account);
        jwts.values().removeIf(t -> t.account == account);
    }

    /** The account's messages, in seed order. */
    public synchronized List<Message> messagesOf(Account account) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.userId.equals(account.customerId)) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized int unreadCount(Account account) {
        int count = 0;
        for (Message m : messagesOf(account)) {
            if (!m.read) {
                count++;
            }
        }
        return count;
    }

    /** A seed top-level array other than accounts and messages (e.g. "students"); created empty when absent. */
    public synchronized JsonArray table(String name) {
        JsonArray table = tables.get(name);
        if (table == null) {
            table = new JsonArray();
            tables.put(name, table);
        }
        return table;
    }
}
