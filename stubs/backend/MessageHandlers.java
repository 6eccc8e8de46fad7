// Stand-in for the app's backend server, written for this project: messages and FAQs (area "general"), lessons and their read state (area "health").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MessageHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("general/getNoMessageCount", call -> Handler.ok(call.store.unreadCount(call.account)));
        routes.put("general/getMessageList", MessageHandlers::getMessageList);
        routes.put("general/getMessageDetail", MessageHandlers::getMessageDetail);
        routes.put("general/getFaqList", call -> Handler.ok(call.store.table("faqs")));
        routes.put("health/getStudyData", MessageHandlers::getStudyData);
        routes.put("health/markRead", MessageHandlers::markRead);
    }

    /** The account's messages, newest first, page startPage (1-based) of pageSize; each carries the unread total. */
    static JsonObject getMessageList(Call call) {
        int page = Integer.parseInt(call.field("startPage"));
        int size = Integer.parseInt(call.field("pageSize"));
        List<Store.Message> messages = call.store.messagesOf(call.account);
        messages.sort(Comparator.comparing((Store.Message m) -> m.time).reversed());
        int unread = call.store.unreadCount(call.account);
        JsonArray result = new JsonArray();
        synchronized (call.store) {
            for (int i = (page - 1) * size; i < Math.min(page * size, messages.size()); i++) {
                result.add(entity(messages.get(i), unread));
            }
        }
        return Handler.ok(result);
    }

    /** One of the account's messages by msgId, marked read. */
    static JsonObject getMessageDetail(Call call) {
        for (Store.Message m : call.store.messagesOf(call.account)) {
            if (m.id.equals(call.field("msgId"))) {
                synchronized (call.store) {
                    m.read = true;
                }
                return Handler.ok(entity(m, call.store.unreadCount(call.account)));
            }
        }
        return Handler.fail(40010, "消息不存在");
    }

    /** A message in the keys MessageEntity reads: msgType "0" unread, "1" read; count = the account's unread total. */
    private static JsonObject entity(Store.Message m, int unread) {
        JsonObject o = new JsonObject();
        o.addProperty("msgId", m.id);
        o.addProperty("msgTitle", m.title);
        o.addProperty("inputTime", m.time);
        o.addProperty("userId", m.userId);
        o.addProperty("msgContent", m.content);
        o.addProperty("msgType", m.read ? "1" : "0");
        o.addProperty("count", unread);
        return o;
    }

    /** The lessons of one category ("01".."06"), in the keys StudyData reads. */
    static JsonObject getStudyData(Call call) {
        JsonArray result = new JsonArray();
        synchronized (call.store) {
            for (JsonElement e : call.store.table("lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                if (lesson.get("type").getAsString().equals(call.field("type"))) {
                    JsonObject item = lesson.deepCopy();
                    item.remove("type");
                    result.add(item);
                }
            }
        }
        return Handler.ok(result);
    }

    /** Records that the account has read (or watched) the lesson; once per account and lesson. */
    static JsonObject markRead(Call call) {
        String healthyId = Call.decode(call.field("healthyId"));
        synchronized (call.store) {
            boolean known = false;
            for (JsonElement e : call.store.table("lessons")) {
                known |= e.getAsJsonObject().get("healthyId").getAsString().equals(healthyId);
            }
            if (!known) {
                return Handler.fail(40010, "资料不存在");
            }
            JsonArray reads = call.store.table("lessonReads");
            for (JsonElement e : reads) {
                JsonObject read = e.getAsJsonObject();
                if (read.get("customerId").getAsString().equals(call.account.customerId)
                        && read.get("healthyId").getAsString().equals(healthyId)) {
                    return Handler.ok(true);
                }
            }
            JsonObject read = new JsonObject();
            read.addProperty("customerId", call.account.customerId);
            read.addProperty("healthyId", healthyId);
            reads.add(read);
        }
        return Handler.ok(true);
    }
}
