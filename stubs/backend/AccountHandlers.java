// Stand-in for the app's backend server: app id, token and login (area "client").
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

public class AccountHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("client/getApp", AccountHandlers::getApp);
        routes.put("client/getToken", AccountHandlers::getToken);
        routes.put("client/login", AccountHandlers::login);
    }

    static JsonObject getApp(Call call) {
        Store.App app = call.store.newApp();
        JsonObject result = new JsonObject();
        result.addProperty("appid", app.appid);
        result.addProperty("appkey", app.appkey);
        return Handler.ok(result);
    }

    static JsonObject getToken(Call call) {
        Store.App app = call.store.app(call.field("appid"));
        if (app == null || !app.appkey.equals(call.field("appkey"))) {
            return Handler.fail(40004, "appid无效");
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", call.store.newToken(app.appid));
        return Handler.ok(result);
    }

    static JsonObject login(Call call) {
        Store.Account account = call.store.accountByPhone(Call.decode(call.field("cellphone")));
        if (account == null || !account.passwordHash.equals(call.field("pp"))) {
            return Handler.fail(40008, "用户名或密码错误");
        }
        JsonObject result = new JsonObject();
        result.addProperty("jwt", call.store.newJwt(account));
        result.addProperty("customerId", account.customerId);
        result.addProperty("nickname", account.nickname);
        result.addProperty("iconUrl", account.iconUrl);
        result.addProperty("f", account.studentIds.size());
        return Handler.ok(result);
    }
}
