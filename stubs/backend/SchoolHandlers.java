// Stand-in for the app's backend server, written for this project: the teachers' login screen (parent by SMS code, school account, WeChat) and the schools' zero reports (area "school").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Map;

public class SchoolHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("client/authcode4parent", SchoolHandlers::authcode4parent);
        routes.put("client/authcode4account", SchoolHandlers::authcode4account);
        routes.put("client/authcode4wx", SchoolHandlers::authcode4wx);
        routes.put("client/loginParent", SchoolHandlers::loginParent);
        routes.put("client/loginAccount", SchoolHandlers::loginAccount);
        routes.put("client/loginWx", SchoolHandlers::loginWx);
        routes.put("client/bindWxPhone", SchoolHandlers::bindWxPhone);
        routes.put("school/getZeroReport", SchoolHandlers::getZeroReport);
        routes.put("school/zeroReport", SchoolHandlers::zeroReport);
    }

    /** A login code for a registered parent's phone. */
    static JsonObject authcode4parent(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        if (call.store.accountByPhone(phone) == null) {
            return Handler.fail(40006, "该手机号未注册");
        }
        return AccountHandlers.sendCode(call.store, "parent:" + phone, phone);
    }

    /** A login code for a school account, sent to the account's phone. */
    static JsonObject authcode4account(Call call) {
        String name = Call.decode(call.field("account"));
        JsonObject teacher = find(call, "teachers", "account", name);
        if (teacher == null) {
            return Handler.fail(40006, "账号不存在");
        }
        return AccountHandlers.sendCode(call.store, "account:" + name, teacher.get("phone").getAsString());
    }

    /** A code for binding a phone to a WeChat account; 70007 when the phone already has one. */
    static JsonObject authcode4wx(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        if (find(call, "wxBindings", "phone", phone) != null) {
            return Handler.fail(70007, "该手机号已绑定其他微信号");
        }
        return AccountHandlers.sendCode(call.store, "wx:" + phone, phone);
    }

    static JsonObject loginParent(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        if (!AccountHandlers.codeMatches(call.store, "parent:" + phone, call.field("randomCode"))) {
            return Handler.fail(40005, "验证码错误");
        }
        Store.Account account = call.store.accountByPhone(phone);
        if (account == null || !account.passwordHash.equals(call.field("pp"))) {
            return Handler.fail(40008, "用户名或密码错误");
        }
        AccountHandlers.dropCode(call.store, "parent:" + phone);
        JsonObject binding = find(call, "wxBindings", "phone", phone);
        return Handler.ok(loginResult(call, account, binding == null ? "" : binding.get("openid").getAsString(), "1"));
    }

    /** A school account's login; its jwt belongs to an account of the teacher's customerId. */
    static JsonObject loginAccount(Call call) {
        String name = Call.decode(call.field("account"));
        if (!AccountHandlers.codeMatches(call.store, "account:" + name, call.field("randomCode"))) {
            return Handler.fail(40005, "验证码错误");
        }
        JsonObject answer = loginTeacher(call, "account", name);
        if (answer.get("code").getAsInt() == 0) {
            AccountHandlers.dropCode(call.store, "account:" + name);
        }
        return answer;
    }

    /** A teacher's session if pp is the password of the teacher whose field has this value (client/login looks teachers up by phone). */
    static JsonObject loginTeacher(Call call, String field, String value) {
        JsonObject teacher = find(call, "teachers", field, value);
        if (teacher == null || !Store.md5(teacher.get("password").getAsString()).equals(call.field("pp"))) {
            return Handler.fail(40008, "用户名或密码错误");
        }
        Store.Account account = new Store.Account();
        account.phone = teacher.get("phone").getAsString();
        account.passwordHash = call.field("pp");
        account.customerId = teacher.get("customerId").getAsString();
        account.nickname = teacher.get("name").getAsString();
        account.iconUrl = "";
        return Handler.ok(loginResult(call, account, "", teacher.get("type").getAsString()));
    }

    /** WeChat sign-in: the code stands for an openid; a bound openid logs its phone's account in, else h is empty. */
    static JsonObject loginWx(Call call) {
        String code = call.field("code");
        if (code.isEmpty()) {
            return Handler.fail(40013, "微信授权失败");
        }
        // Unlike WeChat, where a sign-in code can be used only once and always leads back to the
        // same user's openid, openidOf accepts any non-empty code, including one used before. Each
        // different code is turned into its own openid. So a user who bound a phone with one code
        // and signs in again with a fresh code finds no binding here and gets the unbound answer
        // below.
        String openid = openidOf(code);
        JsonObject binding = find(call, "wxBindings", "openid", openid);
        Store.Account account = binding == null ? null : call.store.accountByPhone(binding.get("phone").getAsString());
        if (account == null) {
            // a binding whose phone has no account any more (changed or deleted) has lapsed
            if (binding != null) {
                synchronized (call.store) {
                    call.store.table("wxBindings").remove(binding);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("h", "");
            result.addProperty("k", openid);
            result.addProperty("l", "微信用户" + openid.substring(openid.length() - 4));
            return Handler.ok(result);
        }
        return Handler.ok(loginResult(call, account, openid, "1"));
    }

    /** Binds a registered phone to a WeChat openid (each on one binding only), then logs its account in. */
    static JsonObject bindWxPhone(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        String openid = Call.decode(call.field("openid"));
        if (!AccountHandlers.codeMatches(call.store, "wx:" + phone, call.field("randomCode"))) {
            return Handler.fail(40005, "验证码错误");
        }
        if (find(call, "wxBindings", "phone", phone) != null) {
            return Handler.fail(70007, "该手机号已绑定其他微信号");
        }
        if (find(call, "wxBindings", "openid", openid) != null) {
            return Handler.fail(70008, "该微信号已绑定其他手机号");
        }
        Store.Account account = call.store.accountByPhone(phone);
        if (account == null) {
            return Handler.fail(40006, "该手机号未注册");
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("openid", openid);
        binding.addProperty("phone", phone);
        binding.addProperty("nickname", Call.decode(call.field("nickname")));
        synchronized (call.store) {
            call.store.table("wxBindings").add(binding);
        }
        AccountHandlers.dropCode(call.store, "wx:" + phone);
        return Handler.ok(loginResult(call, account, openid, "1"));
    }

    /** Today's zero reports of the school the account manages: "1" filed, "0" not. */
    static JsonObject getZeroReport(Call call) {
        JsonObject teacher = find(call, "teachers", "customerId", call.account.customerId);
        if (teacher == null) {
            return Handler.fail(40011, "非学校管理员账号");
        }
        JsonObject today = todaysReport(call, teacher.get("schoolId").getAsString());
        JsonObject result = new JsonObject();
        synchronized (call.store) {
            result.addProperty("mon", today.get("mon").getAsString());
            result.addProperty("illness", today.get("illness").getAsString());
        }
        return Handler.ok(result);
    }

    /** Files (flag "1") or cancels (flag "2") today's "mon" or "illness" zero report of the account's school. */
    static JsonObject zeroReport(Call call) {
        JsonObject teacher = find(call, "teachers", "customerId", call.account.customerId);
        if (teacher == null) {
            return Handler.fail(40011, "非学校管理员账号");
        }
        String type = call.field("type");
        String flag = call.field("flag");
        if (!type.equals("mon") && !type.equals("illness") || !flag.equals("1") && !flag.equals("2")) {
            return Handler.fail(40012, "参数有误");
        }
        String what = type.equals("mon") ? "晨午检零报告" : "因病缺课零报告";
        JsonObject today = todaysReport(call, teacher.get("schoolId").getAsString());
        synchronized (call.store) {
            boolean filed = today.get(type).getAsString().equals("1");
            if (flag.equals("1") && filed) {
                return Handler.fail(40012, "今日" + what + "已上报");
            }
            if (flag.equals("2") && !filed) {
                return Handler.fail(40012, "今日" + what + "未上报");
            }
            today.addProperty(type, flag.equals("1") ? "1" : "0");
        }
        return Handler.ok(null);
    }

    /** The school's row of today (China time) in table zeroReports, added unfiled when missing. */
    private static JsonObject todaysReport(Call call, String schoolId) {
        String date = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
        synchronized (call.store) {
            for (JsonElement e : call.store.table("zeroReports")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("schoolId").getAsString().equals(schoolId) && o.get("date").getAsString().equals(date)) {
                    return o;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("schoolId", schoolId);
            row.addProperty("date", date);
            row.addProperty("mon", "0");
            row.addProperty("illness", "0");
            call.store.table("zeroReports").add(row);
            return row;
        }
    }

    /** The login fields the app saves: h is the phone in Base64, k the bound openid, t the user type. */
    private static JsonObject loginResult(Call call, Store.Account account, String openid, String type) {
        JsonObject result = new JsonObject();
        result.addProperty("jwt", call.store.newJwt(account));
        result.addProperty("customerId", account.customerId);
        result.addProperty("nickname", account.nickname);
        result.addProperty("iconUrl", account.iconUrl);
        result.addProperty("f", account.studentIds.size());
        result.addProperty("h", Base64.getEncoder().encodeToString(account.phone.getBytes(StandardCharsets.UTF_8)));
        result.addProperty("k", openid);
        result.addProperty("n", "1");
        result.addProperty("t", type);
        return result;
    }

    /** The stand-in can't ask WeChat: a code always stands for the same openid. */
    static String openidOf(String code) {
        return "o" + Store.md5("wx:" + code).substring(0, 27);
    }

    /** The first row of the table whose field has this value, or null. */
    private static JsonObject find(Call call, String table, String field, String value) {
        synchronized (call.store) {
            for (JsonElement e : call.store.table(table)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && o.get(field).getAsString().equals(value)) {
                    return o;
                }
            }
            return null;
        }
    }
}
