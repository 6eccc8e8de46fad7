// Stand-in for the app's backend server, written for this project: vision check results, exam results and medical reports per pupil (area "report").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Seed tables: "visionChecks" (stuNo, schoolYear, schoolTerm, rounds + the check's values), "examResults"
 * (id, kind "common" or "prevention", stcode = pupil number + the exam's values), "medicalReports" (healthId,
 * stuNo, date, org + the report's values). Pupils' names, sex and id card come from the "students" table.
 */
public class MedicalHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("report/getVisionCheckResult", MedicalHandlers::visionCheckResult);
        routes.put("report/getCommonDiseaseResults", call -> examResults(call, "common"));
        routes.put("report/getPreventionResults", call -> examResults(call, "prevention"));
        routes.put("report/getJudgmentDetail", call -> examResult(call, "common"));
        routes.put("report/getDiseaseDetail", call -> examResult(call, "prevention"));
        routes.put("report/getMedicalList", MedicalHandlers::medicalList);
        routes.put("report/getMedicalReport", MedicalHandlers::medicalReport);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String decoded(Call call, String field) {
        return call.field(field).isEmpty() ? "" : Call.decode(call.field(field));
    }

    /** data = {stuNo, schoolYear, schoolTerm, rounds}; answers that round's check, or null when there is none. */
    static JsonObject visionCheckResult(Call call) {
        JsonObject query = JsonParser.parseString(decoded(call, "data")).getAsJsonObject();
        synchronized (call.store) {
            for (JsonElement e : call.store.table("visionChecks")) {
                JsonObject check = e.getAsJsonObject();
                if (text(check, "stuNo").equals(text(query, "stuNo")) && text(check, "schoolYear").equals(text(query, "schoolYear"))
                        && text(check, "schoolTerm").equals(text(query, "schoolTerm")) && text(check, "rounds").equals(text(query, "rounds"))) {
                    JsonObject result = check.deepCopy();
                    JsonObject pupil = AccountHandlers.student(call.store, "D", text(query, "stuNo"));
                    result.addProperty("studentName", pupil == null ? "" : text(pupil, "B"));
                    return Handler.ok(result);
                }
            }
        }
        return Handler.ok(null);
    }

    /** The exam record with the pupil's name, sex and id card filled in. */
    private static JsonObject withPupil(Call call, JsonObject exam) {
        JsonObject result = exam.deepCopy();
        result.remove("kind");
        JsonObject pupil = AccountHandlers.student(call.store, "D", text(exam, "stcode"));
        if (pupil != null) {
            result.addProperty("stname", text(pupil, "B"));
            result.addProperty("stsex", text(pupil, "C"));
            result.addProperty("stidcard", text(pupil, "I"));
        }
        return result;
    }

    /** stuNo = pupil number; that pupil's results of this kind (possibly none). */
    static JsonObject examResults(Call call, String kind) {
        String stuNo = decoded(call, "stuNo");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonElement e : call.store.table("examResults")) {
                JsonObject exam = e.getAsJsonObject();
                if (kind.equals(text(exam, "kind")) && stuNo.equals(text(exam, "stcode"))) {
                    list.add(withPupil(call, exam));
                }
            }
        }
        return Handler.ok(list);
    }

    /** id = one result's id. */
    static JsonObject examResult(Call call, String kind) {
        String id = decoded(call, "id");
        synchronized (call.store) {
            for (JsonElement e : call.store.table("examResults")) {
                JsonObject exam = e.getAsJsonObject();
                if (kind.equals(text(exam, "kind")) && id.equals(text(exam, "id"))) {
                    return Handler.ok(withPupil(call, exam));
                }
            }
        }
        return Handler.fail(60004, "未找到该检查结果");
    }

    /** stuNo = pupil number; that pupil's medical reports as {healthId, date, org} (possibly none). */
    static JsonObject medicalList(Call call) {
        String stuNo = decoded(call, "stuNo");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonElement e : call.store.table("medicalReports")) {
                JsonObject report = e.getAsJsonObject();
                if (stuNo.equals(text(report, "stuNo"))) {
                    JsonObject item = new JsonObject();
                    item.add("healthId", report.get("healthId"));
                    item.add("date", report.get("date"));
                    item.add("org", report.get("org"));
                    list.add(item);
                }
            }
        }
        return Handler.ok(list);
    }

    /** healthId = one report's id; its values, with object values (focus list, marked values) sent as JSON text. */
    static JsonObject medicalReport(Call call) {
        String healthId = decoded(call, "healthId");
        synchronized (call.store) {
            for (JsonElement e : call.store.table("medicalReports")) {
                JsonObject report = e.getAsJsonObject();
                if (healthId.equals(text(report, "healthId"))) {
                    JsonObject result = new JsonObject();
                    for (Map.Entry<String, JsonElement> entry : report.entrySet()) {
                        if (entry.getValue().isJsonObject() || entry.getValue().isJsonArray()) {
                            result.addProperty(entry.getKey(), BackendServer.GSON.toJson(entry.getValue()));
                        } else {
                            result.add(entry.getKey(), entry.getValue());
                        }
                    }
                    return Handler.ok(result);
                }
            }
        }
        return Handler.fail(60004, "未找到该体检报告");
    }
}
