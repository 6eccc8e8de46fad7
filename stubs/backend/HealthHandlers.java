// Stand-in for the app's backend server, written for this project: health surveys (area "report", table "healthReports" as ReportHandlers describes it) and injury reports (area "school").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class HealthHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("report/addHealthInfo", call -> ReportHandlers.addReport(call, "healthReports", "2", 70001));
        routes.put("report/updateHealthInfo", call -> ReportHandlers.updateReport(call, "healthReports"));
        routes.put("school/addDamage", HealthHandlers::addDamage);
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
            r.addProperty("inputTime", ReportHandlers.now());
            damages.add(r);
            return Handler.ok(r.get("id"));
        }
    }
}
