/*
 * Reports an operation's outcome: onSuccess, or onFail with a numeric code and a message.
 */
package unnamed;

public interface OperationCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
