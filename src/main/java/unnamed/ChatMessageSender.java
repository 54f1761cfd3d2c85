/*
 * Sends chat messages as JSON to the sendMessage path.
 */
package unnamed;

import com.norraria.imsdk.netty.model.MsgBean;

public class ChatMessageSender {
    private static final ChatMessageSender INSTANCE = new ChatMessageSender();

    public static ChatMessageSender getInstance() {
        return INSTANCE;
    }

    public void send(MsgBean msg, Runnable sent) {
        // sent runs only on success; with no owner, it runs even if the screen has closed.
        HttpHelper.post(null, "sendMessage", msg, sent);
    }

    public void sendBurnAfterReadingSwitch(String chatId, String chatName, String chatAvatar, boolean isBurnAfterReading) {
        send(new MsgBean(chatId, 1, isBurnAfterReading ? "on" : "off"), () -> { });
    }
}
