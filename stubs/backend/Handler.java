// Stand-in for the app's backend server, written for this project: one endpoint, answering a Call with {"code","message","result"}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

@FunctionalInterface
public interface Handler {

    JsonObject handle(Call call) throws Exception;

    /** {"code":0,"message":"成功","result":result}; result is a JsonElement, any object Gson can write, or null. */
    static JsonObject ok(Object result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", "成功");
        answer.add("result", result instanceof JsonElement ? (JsonElement) result : BackendServer.GSON.toJsonTree(result));
        return answer;
    }

    /** {"code":code,"message":message,"result":null}. */
    static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("result", JsonNull.INSTANCE);
        return answer;
    }
}
