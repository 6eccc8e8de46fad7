// Stand-in for the app's backend server, written for this project: pupils' sick and personal leave with its photos (area "holiday").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Leaves live in table "holidays", one object per leave in the keys HolidayInfo reads, plus
 * "cancelled" (true once withdrawn) and "files" (server image path to the saved upload). States:
 * auditState "0" applied, "1" passed, "2" refused; holidayType "0" extension applied, "1" passed,
 * "2" refused; backState "2" away, "3" back-to-school applied, "4" refused, "1" back at school.
 */
public class LeaveHandlers {

    /** The keys of HolidayInfo; answers carry these only. */
    private static final List<String> KEYS = Arrays.asList("abId", "absenceReasonType", "absenceCureType", "absenceDayNum",
            "absenceStart", "absenceEnd", "illness", "studentId", "absenceExtendNum", "sid", "stidcard", "stname", "stcode",
            "stsex", "birthDate", "nation", "holidayType", "bodyTemperature", "hospital", "symptom", "symptomCode",
            "otherSymptom", "illnessCode", "otherIllness", "auditState", "absencePersonalLeaveReason", "backState",
            "backNotPassReason", "backTime", "auditExtend", "auditNotPassReason", "extendNotPassReason", "proves", "images");
    /** What the parent fills in; the rest is the school's or the stand-in's. */
    private static final List<String> FILLED = Arrays.asList("studentId", "sid", "stidcard", "stname", "stcode", "stsex",
            "birthDate", "nation", "absenceReasonType", "absenceCureType", "absenceDayNum", "absenceStart", "bodyTemperature",
            "hospital", "otherSymptom", "otherIllness", "absencePersonalLeaveReason");
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100);

    public static void register(Map<String, Handler> routes) {
        routes.put("holiday/getSymptoms", LeaveHandlers::getSymptoms);
        routes.put("holiday/getHolidayList", LeaveHandlers::getHolidayList);
        routes.put("holiday/getHolidayInfo", LeaveHandlers::getHolidayInfo);
        routes.put("holiday/addHoliday", LeaveHandlers::addHoliday);
        routes.put("holiday/updateHoliday", LeaveHandlers::updateHoliday);
        routes.put("holiday/deleteHoliday", LeaveHandlers::deleteHoliday);
        routes.put("holiday/checkExtend", LeaveHandlers::checkExtend);
        routes.put("holiday/extendHoliday", LeaveHandlers::extendHoliday);
        routes.put("holiday/cancelHoliday", LeaveHandlers::cancelHoliday);
        routes.put("holiday/applyResume", LeaveHandlers::applyResume);
    }

    static JsonObject getSymptoms(Call call) {
        JsonObject result = new JsonObject();
        synchronized (call.store) {
            result.add("sysSymptoms", call.store.table("symptoms").deepCopy());
            result.add("sysIllness", call.store.table("illnesses").deepCopy());
        }
        return Handler.ok(result);
    }

    /** The leaves of the account's pupils, latest start first, page (1-based) of limit. */
    static JsonObject getHolidayList(Call call) {
        int page = Integer.parseInt(call.field("page"));
        int limit = Integer.parseInt(call.field("limit"));
        JsonArray result = new JsonArray();
        synchronized (call.store) {
            List<JsonObject> leaves = new ArrayList<>();
            for (JsonElement e : call.store.table("holidays")) {
                JsonObject leave = e.getAsJsonObject();
                if (!leave.get("cancelled").getAsBoolean() && call.account.studentIds.contains(text(leave, "studentId"))) {
                    leaves.add(leave);
                }
            }
            leaves.sort(Comparator.comparing((JsonObject o) -> text(o, "absenceStart")).thenComparing(o -> text(o, "abId")).reversed());
            for (int i = (page - 1) * limit; i < Math.min(page * limit, leaves.size()); i++) {
                result.add(answer(leaves.get(i)));
            }
        }
        return Handler.ok(result);
    }

    static JsonObject getHolidayInfo(Call call) {
        synchronized (call.store) {
            JsonObject leave = find(call);
            return leave == null ? notFound() : Handler.ok(answer(leave));
        }
    }

    /** data = the filled HolidayInfo (symptom and illness as codes); each file is a proof photo. */
    static JsonObject addHoliday(Call call) {
        JsonObject data = JsonParser.parseString(Call.decode(call.field("data"))).getAsJsonObject();
        if (!call.account.studentIds.contains(text(data, "studentId"))) {
            return notFound();
        }
        synchronized (call.store) {
            JsonObject leave = new JsonObject();
            leave.addProperty("abId", "L" + NEXT_ID.incrementAndGet());
            leave.addProperty("cancelled", false);
            leave.add("files", new JsonObject());
            fill(call, leave, data);
            leave.add("proves", keep(call, leave, new JsonArray(), ""));
            leave.addProperty("auditState", "0");
            leave.addProperty("backState", "2");
            call.store.table("holidays").add(leave);
        }
        return Handler.ok(null);
    }

    /** A leave not yet passed, filled in again and applied for anew; proves = the photos kept, comma-joined. */
    static JsonObject updateHoliday(Call call) {
        JsonObject data = JsonParser.parseString(Call.decode(call.field("data"))).getAsJsonObject();
        synchronized (call.store) {
            JsonObject leave = find(call, text(data, "abId"), text(data, "studentId"));
            if (leave == null) {
                return notFound();
            }
            if ("1".equals(text(leave, "auditState"))) {
                return Handler.fail(60002, "请假已审核通过，不能修改");
            }
            fill(call, leave, data);
            leave.add("proves", keep(call, leave, leave.getAsJsonArray("proves"), call.field("proves")));
            leave.addProperty("auditState", "0");
            leave.add("auditNotPassReason", null);
        }
        return Handler.ok(null);
    }

    static JsonObject deleteHoliday(Call call) {
        synchronized (call.store) {
            JsonObject leave = find(call);
            if (leave == null) {
                return notFound();
            }
            if ("1".equals(text(leave, "auditState"))) {
                return Handler.fail(60002, "请假已审核通过，不能删除");
            }
            call.store.table("holidays").remove(leave);
        }
        return Handler.ok(null);
    }

    /** The pupil's leave that is still running on absenceStart (yyyy-MM-dd), else abId "-1". */
    static JsonObject checkExtend(Call call) {
        String date = call.field("absenceStart");
        String studentId = Call.decode(call.field("stuId"));
        JsonObject result = new JsonObject();
        result.addProperty("abId", "-1");
        synchronized (call.store) {
            for (JsonElement e : call.store.table("holidays")) {
                JsonObject leave = e.getAsJsonObject();
                if (studentId.equals(text(leave, "studentId")) && call.account.studentIds.contains(studentId)
                        && !leave.get("cancelled").getAsBoolean() && !"2".equals(text(leave, "auditState"))
                        && "2".equals(text(leave, "backState"))
                        && dateOnly(text(leave, "absenceStart")).compareTo(date) <= 0 && lastDay(leave).compareTo(date) >= 0) {
                    result.addProperty("abId", text(leave, "abId"));
                }
            }
        }
        return Handler.ok(result);
    }

    /** Applies for a passed leave to last dayNum days in all (from its start). */
    static JsonObject extendHoliday(Call call) {
        int dayNum = Integer.parseInt(call.field("dayNum"));
        synchronized (call.store) {
            JsonObject leave = find(call);
            if (leave == null) {
                return notFound();
            }
            if (!"1".equals(text(leave, "auditState")) || !"2".equals(text(leave, "backState"))) {
                return Handler.fail(60002, "该请假不能续假");
            }
            if ("0".equals(text(leave, "holidayType"))) {
                return Handler.fail(60002, "续假申请待审核，请勿重复提交");
            }
            if (dayNum <= days(text(leave, "absenceDayNum"))) {
                return Handler.fail(60002, "续假结束日期须晚于请假结束日期");
            }
            leave.addProperty("holidayType", "0");
            leave.addProperty("absenceExtendNum", String.valueOf(dayNum));
            leave.addProperty("auditExtend", start(leave).plusDays(dayNum - 1).toString());
            leave.add("extendNotPassReason", null);
        }
        return Handler.ok(null);
    }

    /** Withdraws an extension applied for, else a leave not yet audited. */
    static JsonObject cancelHoliday(Call call) {
        synchronized (call.store) {
            JsonObject leave = find(call);
            if (leave == null) {
                return notFound();
            }
            if ("0".equals(text(leave, "holidayType"))) {
                leave.add("holidayType", null);
                leave.add("absenceExtendNum", null);
                leave.add("auditExtend", null);
            } else if ("0".equals(text(leave, "auditState"))) {
                leave.addProperty("cancelled", true);
            } else {
                return Handler.fail(60002, "请假已审核，不能撤销");
            }
        }
        return Handler.ok(null);
    }

    /** Back to school on backTime; images = the photos kept, comma-joined, and each file a new one. */
    static JsonObject applyResume(Call call) {
        synchronized (call.store) {
            JsonObject leave = find(call);
            if (leave == null) {
                return notFound();
            }
            String backState = text(leave, "backState");
            if (!"1".equals(text(leave, "auditState")) || "0".equals(text(leave, "holidayType"))
                    || !("2".equals(backState) || "4".equals(backState))) {
                return Handler.fail(60002, "该请假不能申请复课");
            }
            JsonArray images = leave.has("images") && leave.get("images").isJsonArray() ? leave.getAsJsonArray("images") : new JsonArray();
            leave.add("images", keep(call, leave, images, call.field("images")));
            leave.addProperty("backState", "3");
            leave.addProperty("backTime", call.field("backTime"));
            leave.add("backNotPassReason", null);
        }
        return Handler.ok(null);
    }

    /** Copies what the parent filled in; symptom and illness come as codes and are kept as codes and names. */
    private static void fill(Call call, JsonObject leave, JsonObject data) {
        for (String key : FILLED) {
            leave.add(key, data.has(key) ? data.get(key) : null);
        }
        leave.addProperty("absenceStart", dateOnly(text(data, "absenceStart")));
        leave.addProperty("absenceEnd", start(leave).plusDays(Math.max(days(text(data, "absenceDayNum")), 1) - 1).toString());
        leave.add("symptomCode", data.get("symptom"));
        leave.addProperty("symptom", names(call.store.table("symptoms"), text(data, "symptom"), text(data, "otherSymptom")));
        leave.add("illnessCode", data.get("illness"));
        leave.addProperty("illness", names(call.store.table("illnesses"), text(data, "illness"), text(data, "otherIllness")));
    }

    /** The listed paths that the leave already had, then the call's uploads under new paths. */
    private static JsonArray keep(Call call, JsonObject leave, JsonArray had, String listed) {
        JsonArray kept = new JsonArray();
        for (String path : listed.split(",")) {
            for (JsonElement h : had) {
                if (h.getAsString().equals(path)) {
                    kept.add(path);
                }
            }
        }
        for (Path file : call.files) {
            String path = "/upload/holiday/" + file.getFileName();
            leave.getAsJsonObject("files").addProperty(path, file.toAbsolutePath().toString());
            kept.add(path);
        }
        return kept;
    }

    /** "发热,咳嗽" for codes "a,b"; the item named 其他 shows the typed text. null for no codes. */
    private static String names(JsonArray items, String codes, String other) {
        if (codes == null || codes.isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                if (text(item, "code").equals(code)) {
                    String name = text(item, "name");
                    names.add("其他".equals(name) && other != null && !other.isEmpty() ? other : name);
                }
            }
        }
        return String.join(",", names);
    }

    private static JsonObject find(Call call) {
        return find(call, Call.decode(call.field("abId")), Call.decode(call.field("stuId")));
    }

    /** The pupil's leave when the pupil is the account's, else null. */
    private static JsonObject find(Call call, String abId, String studentId) {
        if (!call.account.studentIds.contains(studentId)) {
            return null;
        }
        for (JsonElement e : call.store.table("holidays")) {
            JsonObject leave = e.getAsJsonObject();
            if (text(leave, "abId").equals(abId) && studentId.equals(text(leave, "studentId")) && !leave.get("cancelled").getAsBoolean()) {
                return leave;
            }
        }
        return null;
    }

    private static JsonObject notFound() {
        return Handler.fail(60001, "请假信息不存在");
    }

    private static JsonObject answer(JsonObject leave) {
        JsonObject o = new JsonObject();
        for (String key : KEYS) {
            o.add(key, leave.has(key) ? leave.get(key).deepCopy() : null);
        }
        return o;
    }

    /** Whole days a day count covers: "2.0" 2, "2.5" 3, "0.5" 1. */
    private static int days(String dayNum) {
        return (int) Math.ceil(Double.parseDouble(dayNum));
    }

    private static LocalDate start(JsonObject leave) {
        return LocalDate.parse(dateOnly(text(leave, "absenceStart")));
    }

    /** The leave's last day: the extension's once it is passed. */
    private static String lastDay(JsonObject leave) {
        return dateOnly(text(leave, "1".equals(text(leave, "holidayType")) ? "auditExtend" : "absenceEnd"));
    }

    private static String dateOnly(String date) {
        return date == null || date.length() <= 10 ? date : date.substring(0, 10);
    }

    /** The key's text, null when absent or null. */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
