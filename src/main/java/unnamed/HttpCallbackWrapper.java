package unnamed;

/** Subclass it with the result type as type argument: HttpHelper reads it. */
public class HttpCallbackWrapper<T> implements OnHttpListener<T> {
    private final OnHttpListener<T> listener;

    public HttpCallbackWrapper(OnHttpListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed(T result) {
        listener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        listener.onFail(e);
    }
}
