// Stand-in for the app's backend server, written for this project: app id, token, login, sign-up, SMS codes, password and phone changes, account deletion, bound students (areas "client" and "user").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

public class AccountHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Map<String, Handler> routes) {
        routes.put("client/getApp", AccountHandlers::getApp);
        routes.put("client/getToken", AccountHandlers::getToken);
        routes.put("client/login", AccountHandlers::login);
        routes.put("client/authcode4signup", AccountHandlers::signupCode);
        routes.put("client/signup", AccountHandlers::signup);
        routes.put("client/authcodeUPsignup", AccountHandlers::passwordCode);
        routes.put("client/authcodeINsignup", AccountHandlers::checkPasswordCode);
        routes.put("client/authcodePWDsignup", AccountHandlers::resetPassword);
        routes.put("user/changePassword", AccountHandlers::changePassword);
        routes.put("user/changeCellphone", AccountHandlers::changeCellphone);
        routes.put("client/authcode4logout", AccountHandlers::logoutCode);
        routes.put("user/deleteAccount", AccountHandlers::deleteAccount);
        routes.put("user/ifBindStudents", AccountHandlers::findStudent);
        routes.put("user/bindStudents", AccountHandlers::bindStudent);
        routes.put("user/unbindStudents", AccountHandlers::unbindStudent);
        routes.put("user/queryRelatedStudents", AccountHandlers::relatedStudents);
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

    /** A parent's login, or a teacher's by the phone and password the teacher login saved. */
    static JsonObject login(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        Store.Account account = call.store.accountByPhone(phone);
        if (account == null) {
            return SchoolHandlers.loginTeacher(call, "phone", phone);
        }
        if (!account.passwordHash.equals(call.field("pp"))) {
            return Handler.fail(40008, "用户名或密码错误");
        }
        return Handler.ok(loginResult(call.store, account));
    }

    /** What a login or sign-up answers: a new jwt and the account's fields, f = number of bound students. */
    private static JsonObject loginResult(Store store, Store.Account account) {
        JsonObject result = new JsonObject();
        result.addProperty("jwt", store.newJwt(account));
        result.addProperty("customerId", account.customerId);
        result.addProperty("nickname", account.nickname);
        result.addProperty("iconUrl", account.iconUrl);
        result.addProperty("f", account.studentIds.size());
        return result;
    }

    // ---- SMS codes: one per key (a phone here; SchoolHandlers keys its login codes), in the table "smsCodes" as {key, code, checked} ----

    /** Makes a new random 6-digit code under the key (replacing its last one), logs it as sent to the phone and answers it as randomCode. */
    static JsonObject sendCode(Store store, String key, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (store) {
            JsonArray codes = store.table("smsCodes");
            JsonObject entry = codeEntry(store, key);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("key", key);
                codes.add(entry);
            }
            entry.addProperty("code", code);
            entry.addProperty("checked", false);
        }
        BackendServer.logSms(phone, code);
        JsonObject result = new JsonObject();
        result.addProperty("randomCode", code);
        return Handler.ok(result);
    }

    private static JsonObject codeEntry(Store store, String key) {
        synchronized (store) {
            for (JsonElement e : store.table("smsCodes")) {
                if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** True when the code is the one last sent under the key. */
    static boolean codeMatches(Store store, String key, String code) {
        synchronized (store) {
            JsonObject entry = codeEntry(store, key);
            return entry != null && !code.isEmpty() && entry.get("code").getAsString().equals(code);
        }
    }

    /** Forgets the key's code once it has been used. */
    static void dropCode(Store store, String key) {
        synchronized (store) {
            JsonObject entry = codeEntry(store, key);
            if (entry != null) {
                store.table("smsCodes").remove(entry);
            }
        }
    }

    // ---- sign-up ----

    static JsonObject signupCode(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        if (call.store.accountByPhone(phone) != null) {
            return Handler.fail(50001, "手机号已注册");
        }
        return sendCode(call.store, phone, phone);
    }

    static JsonObject signup(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        synchronized (call.store) {
            if (call.store.accountByPhone(phone) != null) {
                return Handler.fail(50001, "手机号已注册");
            }
            if (!codeMatches(call.store, phone, call.field("randomCode"))) {
                return Handler.fail(40005, "验证码不正确");
            }
            dropCode(call.store, phone);
            return Handler.ok(loginResult(call.store, call.store.addAccount(phone, call.field("password"))));
        }
    }

    // ---- retrieve password: code, check, new password ----

    static JsonObject passwordCode(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        if (call.store.accountByPhone(phone) == null) {
            return Handler.fail(50001, "该手机号未注册");
        }
        return sendCode(call.store, phone, phone);
    }

    /** Answers true and marks the phone checked when the code is right, else false. */
    static JsonObject checkPasswordCode(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        String code = call.field("randomCode").isEmpty() ? "" : Call.decode(call.field("randomCode"));
        synchronized (call.store) {
            if (!codeMatches(call.store, phone, code)) {
                return Handler.ok(false);
            }
            codeEntry(call.store, phone).addProperty("checked", true);
            return Handler.ok(true);
        }
    }

    static JsonObject resetPassword(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        synchronized (call.store) {
            JsonObject entry = codeEntry(call.store, phone);
            Store.Account account = call.store.accountByPhone(phone);
            if (account == null || entry == null || !entry.get("checked").getAsBoolean()) {
                return Handler.fail(40005, "请先验证手机号");
            }
            account.passwordHash = call.field("ppnew1");
            dropCode(call.store, phone);
            return Handler.ok(null);
        }
    }

    // ---- logged-in account: password, phone, deletion ----

    static JsonObject changePassword(Call call) {
        synchronized (call.store) {
            if (!call.account.passwordHash.equals(call.field("ppold"))) {
                return Handler.fail(40008, "用户密码不正确");
            }
            call.account.passwordHash = call.field("ppnew1");
            return Handler.ok(null);
        }
    }

    static JsonObject changeCellphone(Call call) {
        String newPhone = Call.decode(call.field("cellphoneNew"));
        synchronized (call.store) {
            if (!call.account.passwordHash.equals(call.field("pp"))) {
                return Handler.fail(40008, "用户密码不正确");
            }
            if (call.store.accountByPhone(newPhone) != null) {
                return Handler.fail(50001, "该手机号已被占用");
            }
            call.account.phone = newPhone;
            return Handler.ok(null);
        }
    }

    static JsonObject logoutCode(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        if (!phone.equals(call.account.phone)) {
            return Handler.fail(-1, "手机号与账号不符");
        }
        return sendCode(call.store, phone, phone);
    }

    /** Deletes the jwt's account when the code sent to its phone matches; its logins end with it. */
    static JsonObject deleteAccount(Call call) {
        String phone = Call.decode(call.field("cellphone"));
        synchronized (call.store) {
            if (!phone.equals(call.account.phone) || !codeMatches(call.store, phone, call.field("randomCode"))) {
                return Handler.fail(40005, "验证码错误");
            }
            dropCode(call.store, phone);
            call.store.removeAccount(call.account);
            return Handler.ok(true);
        }
    }

    // ---- bound students (seed table "students", keys A..J) ----

    /** The pupil whose field key (A id, D pupil number ...) has this value, or null. */
    static JsonObject student(Store store, String key, String value) {
        synchronized (store) {
            for (JsonElement e : store.table("students")) {
                if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** Finds a pupil by pupil number (NO, Base64): 50006 when none, 50005 when already bound to this account. */
    static JsonObject findStudent(Call call) {
        JsonObject student = student(call.store, "D", Call.decode(call.field("NO")).trim());
        if (student == null) {
            return Handler.fail(50006, "没有查询结果记录");
        }
        synchronized (call.store) {
            if (call.account.studentIds.contains(student.get("A").getAsString())) {
                return Handler.fail(50005, "该学生已绑定");
            }
            return Handler.ok(student.deepCopy());
        }
    }

    static JsonObject bindStudent(Call call) {
        String studentId = call.field("SI");
        if (student(call.store, "A", studentId) == null) {
            return Handler.fail(50006, "没有查询结果记录");
        }
        synchronized (call.store) {
            if (call.account.studentIds.contains(studentId)) {
                return Handler.fail(50005, "该学生已绑定");
            }
            call.account.studentIds.add(studentId);
            return Handler.ok(null);
        }
    }

    static JsonObject unbindStudent(Call call) {
        synchronized (call.store) {
            if (!call.account.studentIds.remove(call.field("SI"))) {
                return Handler.fail(-1, "未绑定该学生");
            }
            return Handler.ok(null);
        }
    }

    static JsonObject relatedStudents(Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (String studentId : call.account.studentIds) {
                JsonObject student = student(call.store, "A", studentId);
                if (student != null) {
                    list.add(student.deepCopy());
                }
            }
        }
        return Handler.ok(list);
    }
}
