// Stand-in for the app's backend server: health surveys (area "report", table "healthReports" as ReportHandlers describes it) and injury reports (area "school").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class HealthHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("report/addHealthInfo", HealthHandlers::addHealthInfo);
        routes.put("report/updateHealthInfo", call -> ReportHandlers.updateReport(call, "healthReports"));
        routes.put("school/addDamage", HealthHandlers::addDamage);
    }

    /** Stores a new health survey (Base64 JSON Healths) of a bound pupil for this school year; 70001 when the pupil has one. */
    static JsonObject addHealthInfo(Call call) {
        JsonObject data = JsonParser.parseString(Call.decode(call.field("data"))).getAsJsonObject();
        String studentId = data.get("studentId").getAsString();
        if (!call.account.studentIds.contains(studentId)) {
            return Handler.fail(70004, "学生不存在");
        }
        String schoolYear = ReportHandlers.currentSchoolYear();
        synchronized (call.store) {
            JsonArray reports = call.store.table("healthReports");
            for (JsonElement e : reports) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("stuId").getAsString().equals(studentId) && r.get("schoolYear").getAsString().equals(schoolYear)) {
                    return Handler.fail(70001, "该学生已上报");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", "2-" + (reports.size() + 1));
            r.addProperty("stuId", studentId);
            r.addProperty("schoolYear", schoolYear);
            r.addProperty("flag", "2");
            r.add("data", data);
            r.addProperty("inputTime", now());
            reports.add(r);
            return Handler.ok(r.get("id"));
        }
    }

    /** Stores an injury report (Base64 JSON DamageInfo) of a bound pupil in the table "damageReports": id, stuId, data, inputTime. */
    static JsonObject addDamage(Call call) {
        JsonObject data = JsonParser.parseString(Call.decode(call.field("data"))).getAsJsonObject();
        String studentId = data.get("studentId").getAsString();
        if (!call.account.studentIds.contains(studentId)) {
            return Handler.fail(70004, "学生不存在");
        }
        synchronized (call.store) {
            JsonArray damages = call.store.table("damageReports");
            JsonObject r = new JsonObject();
            r.addProperty("id", "D-" + (damages.size() + 1));
            r.addProperty("stuId", studentId);
            r.add("data", data);
            r.addProperty("inputTime", now());
            damages.add(r);
            return Handler.ok(r.get("id"));
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
