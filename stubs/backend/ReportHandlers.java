// Stand-in for the app's backend server, written for this project: survey reports (area "report": pupils' school details, eyesight-factor surveys, the records list, opening one report).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Surveys live in one table per kind: "eyesightReports" (flag "1") and "healthReports" (flag "2"). Each entry:
 * id, stuId (the pupil), schoolYear ("2026-2027", a year starts in September), flag, data (the submitted entity as a
 * JSON object) and inputTime ("yyyy-MM-dd HH:mm:ss"). A pupil has at most one report of a kind per school year.
 */
public class ReportHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("report/selectByStuId", ReportHandlers::selectByStuId);
        routes.put("report/selectByStuIdAndSchoolYear", ReportHandlers::selectByStuIdAndSchoolYear);
        routes.put("report/selectByConcats", ReportHandlers::selectByConcats);
        routes.put("report/updateView", ReportHandlers::updateView);
        routes.put("report/addEyesight", call -> addReport(call, "eyesightReports", "1", 70002));
        routes.put("report/updateEyesight", call -> updateReport(call, "eyesightReports"));
    }

    /** The table holding surveys of this flag, or null for an unknown flag. */
    static String tableOf(String flag) {
        return "1".equals(flag) ? "eyesightReports" : "2".equals(flag) ? "healthReports" : null;
    }

    /** The school year of today, as the app reckons it. */
    static String currentSchoolYear() {
        Calendar now = Calendar.getInstance();
        int start = now.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        return start + "-" + (start + 1);
    }

    private static JsonObject findById(JsonArray table, String key, String value) {
        for (JsonElement e : table) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The report of this pupil and school year in the table, or null. */
    private static JsonObject reportOf(JsonArray table, String studentId, String schoolYear) {
        for (JsonElement e : table) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("stuId").getAsString().equals(studentId) && r.get("schoolYear").getAsString().equals(schoolYear)) {
                return r;
            }
        }
        return null;
    }

    /** One of the account's pupils with the school, area and monitor point SelectStudent reads (stuId raw). */
    static JsonObject selectByStuId(Call call) {
        String studentId = call.field("stuId");
        if (!call.account.studentIds.contains(studentId)) {
            return Handler.fail(70001, "学生不存在");
        }
        synchronized (call.store) {
            JsonObject s = AccountHandlers.student(call.store, "A", studentId);
            JsonObject school = findById(call.store.table("schools"), "sid", s.get("G").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("studentId", studentId);
            o.addProperty("studentName", s.get("B").getAsString());
            o.addProperty("studentNo", s.get("D").getAsString());
            o.addProperty("sex", s.get("C").getAsString());
            o.addProperty("sid", s.get("G").getAsString());
            o.addProperty("sname", s.get("schoolName").getAsString());
            o.addProperty("gname", s.get("F").getAsString());
            o.addProperty("gcode", s.get("gradeCode").getAsString());
            for (String key : new String[] {"provinceCode", "provinceName", "cityCode", "cityName", "countyCode",
                    "countyName", "placeType", "monitorId"}) {
                o.add(key, school == null ? null : school.get(key));
            }
            return Handler.ok(o);
        }
    }

    /** The id of the pupil's report of the flag's kind in that school year (schoolYear Base64), or null when none. */
    static JsonObject selectByStuIdAndSchoolYear(Call call) {
        String studentId = call.field("stuId");
        String table = tableOf(call.field("flag"));
        if (table == null || !call.account.studentIds.contains(studentId)) {
            return Handler.fail(70001, "学生不存在");
        }
        synchronized (call.store) {
            JsonObject r = reportOf(call.store.table(table), studentId, Call.decode(call.field("schoolYear")));
            return Handler.ok(r == null ? null : r.get("id"));
        }
    }

    /** The account's pupils' reports of both kinds in the school year (raw), newest first, as CheckRecord reads them. */
    static JsonObject selectByConcats(Call call) {
        String schoolYear = call.field("schoolYear");
        int page = Integer.parseInt(call.field("page"));
        int limit = Integer.parseInt(call.field("limit"));
        List<JsonObject> rows = new ArrayList<>();
        synchronized (call.store) {
            for (String flag : new String[] {"1", "2"}) {
                for (JsonElement e : call.store.table(tableOf(flag))) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("schoolYear").getAsString().equals(schoolYear)
                            && call.account.studentIds.contains(r.get("stuId").getAsString())) {
                        JsonObject row = new JsonObject();
                        row.add("id", r.get("id"));
                        row.addProperty("flag", flag);
                        row.add("studentName", AccountHandlers.student(call.store, "A", r.get("stuId").getAsString()).get("B"));
                        row.add("inputTime", r.get("inputTime"));
                        rows.add(row);
                    }
                }
            }
        }
        rows.sort((a, b) -> b.get("inputTime").getAsString().compareTo(a.get("inputTime").getAsString()));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(page * limit, rows.size()); i++) {
            result.add(rows.get(i));
        }
        return Handler.ok(result);
    }

    /** One report (id Base64) of the flag's kind: its submitted data with id, schoolYear and inputTime. */
    static JsonObject updateView(Call call) {
        String table = tableOf(call.field("flag"));
        synchronized (call.store) {
            JsonObject r = table == null ? null : findById(call.store.table(table), "id", Call.decode(call.field("id")));
            if (r == null || !call.account.studentIds.contains(r.get("stuId").getAsString())) {
                return Handler.fail(70003, "报告不存在");
            }
            JsonObject data = r.getAsJsonObject("data").deepCopy();
            data.add("id", r.get("id"));
            data.add("schoolYear", r.get("schoolYear"));
            data.add("inputTime", r.get("inputTime"));
            return Handler.ok(data);
        }
    }

    /**
     * Stores a new report from the form's data (Base64 JSON with studentId) for this school year; takenCode (the code
     * the app's caller checks: 70002 eyesight, 70001 health) when the pupil has one.
     */
    static JsonObject addReport(Call call, String table, String flag, int takenCode) {
        JsonObject data = JsonParser.parseString(Call.decode(call.field("data"))).getAsJsonObject();
        String studentId = data.get("studentId").getAsString();
        if (!call.account.studentIds.contains(studentId)) {
            return Handler.fail(70004, "学生不存在");
        }
        String schoolYear = currentSchoolYear();
        synchronized (call.store) {
            JsonArray reports = call.store.table(table);
            if (reportOf(reports, studentId, schoolYear) != null) {
                return Handler.fail(takenCode, "该学生已上报");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", flag + "-" + (reports.size() + 1));
            r.addProperty("stuId", studentId);
            r.addProperty("schoolYear", schoolYear);
            r.addProperty("flag", flag);
            r.add("data", data);
            r.addProperty("inputTime", now());
            reports.add(r);
            return Handler.ok(r.get("id"));
        }
    }

    /** Replaces the data of the report named by the data's id (the pupil stays the same) and renews its input time. */
    static JsonObject updateReport(Call call, String table) {
        JsonObject data = JsonParser.parseString(Call.decode(call.field("data"))).getAsJsonObject();
        synchronized (call.store) {
            JsonObject r = data.has("id") && !data.get("id").isJsonNull()
                    ? findById(call.store.table(table), "id", data.get("id").getAsString()) : null;
            if (r == null || !call.account.studentIds.contains(r.get("stuId").getAsString())) {
                return Handler.fail(70003, "报告不存在");
            }
            data.add("studentId", r.get("stuId"));
            r.add("data", data);
            r.addProperty("inputTime", now());
            return Handler.ok(r.get("id"));
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
