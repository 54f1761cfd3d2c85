/*
 * Gives a message's sender as a (fromName, fromRealUid) pair; fromSender does not change the
 * result.
 */
package unnamed;

import android.util.Pair;

import com.norraria.imsdk.netty.model.MsgBean;

public final class MessageUtils {
    public static Pair<String, String> getUserPair(MsgBean msg, boolean fromSender) {
        return new Pair<>(msg.fromName, msg.fromRealUid);
    }
}
