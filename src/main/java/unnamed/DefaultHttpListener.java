/*
 * Listener whose onSucceed ignores the result it is given.
 */
package unnamed;

public class DefaultHttpListener<T> implements OnHttpListener<T> {
    @Override
    public void onSucceed(T result) {
    }
}
