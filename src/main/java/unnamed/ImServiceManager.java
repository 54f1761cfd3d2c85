/*
 * Gives out read-receipt senders from one shared manager. Each getReadReceiptService call builds a
 * new ReadReceiptService, whose sendReadState posts the chat id, message id, receipt type and
 * reading flag to readState, along with the signed-in user's id and an empty callback.
 */
package unnamed;

public final class ImServiceManager {
    private static final ImServiceManager INSTANCE = new ImServiceManager();

    public static ImServiceManager getInstance() {
        return INSTANCE;
    }

    public ReadReceiptService getReadReceiptService() {
        return new ReadReceiptService();
    }

    public static class ReadReceiptService {
        public void sendReadState(int receiptType, boolean reading, String chatId, String msgId) {
            HttpHelper.post(null, "readState", HttpHelper.body("userUid", UserSession.getUserId(), "chatId", chatId,
                "receiptType", receiptType, "reading", reading, "msgId", msgId), () -> { });
        }
    }
}
