// Stand-in for the app's backend server: messages (area "general").
package backend;

import java.util.Map;

public class MessageHandlers {

    public static void register(Map<String, Handler> routes) {
        routes.put("general/getNoMessageCount", call -> Handler.ok(call.store.unreadCount(call.account)));
    }
}
