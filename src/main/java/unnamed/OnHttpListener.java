/*
 * Callback for HTTP requests in which only onSucceed must be written: onStart does nothing, and
 * onFail passes the exception to HttpExceptionHandler.resolveException with false.
 */
package unnamed;

import com.norraria.base.http.HttpExceptionHandler;

import okhttp3.Call;

public interface OnHttpListener<T> {
    default void onStart(Call call) {
    }

    void onSucceed(T result);

    default void onFail(Exception e) {
        HttpExceptionHandler.resolveException(e, false);
    }
}
