package unnamed;

import com.norraria.imsdk.contact.model.ContactEntity;

/** Sign-in stand-in (signing in is not rebuilt): holds the signed-in user and opens their event stream. */
public final class UserSession {
    private static ContactEntity user;

    public static void signIn(ContactEntity signedIn) {
        user = signedIn;
        ImClient.getInstance().connect();
    }

    public static ContactEntity getUser() {
        return user;
    }

    public static String getUserId() {
        return user == null ? "" : user.getUserUid();
    }
}
