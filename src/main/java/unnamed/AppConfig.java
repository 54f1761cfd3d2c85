/*
 * Settings stored in the default SPUtils preferences and reached through one shared instance.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final SPUtils sp = SPUtils.getInstance();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        // Paths are appended directly, so a stored base URL needs its trailing slash.
        return sp.getString("baseUrl", "http://localhost:8080/");
    }

    public void setBaseUrl(String baseUrl) {
        sp.put("baseUrl", baseUrl);
    }

    public String getUpFileEnable() {
        return sp.getString("upFileEnable", null);
    }

    public void setUpFileEnable(String enable) {
        sp.put("upFileEnable", enable);
        // Observers of updateChatUpFile receive the new value too.
        LiveDataBus.get().with("updateChatUpFile").postValue(enable);
    }

    public long getCanMsgTime(String chatId) {
        // One key per chat; 0 when unset, which ChatActivity treats as already past.
        return sp.getLong("canMsgTime/" + chatId, 0);
    }

    public void setCanMsgTime(String chatId, long canMsgTime) {
        sp.put("canMsgTime/" + chatId, canMsgTime);
    }
}
