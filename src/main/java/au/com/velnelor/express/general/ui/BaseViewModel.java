/*
 * Base view model that runs Retrofit calls through Factory.enqueue and publishes loading, data,
 * error, refresh, result and outcome values as LiveData for a DataView to observe. Results reach
 * their callbacks at once when the model is ready; otherwise they wait in pendingCallbacks until
 * drainOrLoad replays them in arrival order. The fetch methods stack defaults: fetchWithDefaults
 * fills in postError and a no-op loading callback, fetchWithHandlers adds a no-op stale callback,
 * and fetchWith does the work. RequestBatch runs several requests together and waits on a latch
 * off the calling thread before its completion step.
 */
package au.com.velnelor.express.general.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.request.ApiResponse;
import app.request.RequestData;
import app.request.ResultCallback;
import app.request.SingleEventLiveData;
import app.session.AppSession;

import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.model.Result;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;

public abstract class BaseViewModel<Data> extends ViewModel {
    protected final String simpleName;
    protected final MutableLiveData<Loading> loadingState = new MutableLiveData<>();
    protected final MutableLiveData<Data> data = new MutableLiveData<>();
    protected final MutableLiveData<Throwable> errors;
    protected final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    protected final MutableLiveData<Result> resultMessage;
    protected final MutableLiveData<ApiResponse<? extends Serializable>> outcome = new MutableLiveData<>();

    /**
     * Results that arrived while isReady was false, added by deliverOrQueue and removed only by
     * drainOrLoad, in first-in, first-out order.
     */
    protected Queue<PendingCallback> pendingCallbacks = new ArrayDeque<>();

    public BaseViewModel() {
        simpleName = getClass().getSimpleName();
        // isSticky is read once here, so each holder type is fixed for the model's life: plain
        // MutableLiveData when it returns true, the default, and SingleEventLiveData otherwise.
        errors = isSticky() ? new MutableLiveData<Throwable>() : new SingleEventLiveData<>();
        resultMessage = isSticky() ? new MutableLiveData<Result>() : new SingleEventLiveData<>();
    }

    private static class PendingCallback<T> {
        private final ResultCallback<T> callback;
        private final T value;

        PendingCallback(ResultCallback<T> callback, T value) {
            this.callback = callback;
            this.value = value;
        }

        void deliver() {
            callback.onResult(value);
        }
    }

    /**
     * When ready, hides loading if asked and calls the callback now. When not ready, the result is
     * stored and loading is left showing. A null callback never receives anything, though a ready
     * model still hides loading for it.
     */
    private <T> void deliverOrQueue(ResultCallback<T> callback, T result, boolean hideLoading) {
        if (isReady()) {
            if (hideLoading) hideLoading();
            if (callback != null) callback.onResult(result);

        } else if (callback != null) {
            pendingCallbacks.add(new PendingCallback<>(callback, result));
        }
    }

    protected static <T> ResultCallback<T> noopCallback() {
        return ignored -> {};
    }

    private void deliverData(final ResultCallback callback, boolean hideLoading, Object data) {
        deliverOrQueue(callback, data, hideLoading);
    }

    private void deliverOutcome(ResultCallback callback, boolean hideLoading, ApiResponse outcome) {
        deliverOrQueue(callback, outcome, hideLoading);
    }

    private void deliverError(ResultCallback callback, boolean hideLoading, Throwable error) {
        deliverOrQueue(callback, error, hideLoading);
    }

    public void stop() {
        hideLoading();
    }

    public void setRefreshing(boolean state) {
        hideLoading();
        refreshing.postValue(state);
    }

    /**
     * Each post method hides loading before posting its value; postValue lets them be called from
     * any thread.
     */
    public void postData(Data data) {
        hideLoading();
        this.data.postValue(data);
    }

    public void postError(Throwable error) {
        hideLoading();
        errors.postValue(error);
    }

    public void postOutcome(ApiResponse<? extends Serializable> outcome) {
        hideLoading();
        this.outcome.postValue(outcome);
    }

    protected boolean isSticky() {
        return true;
    }

    /**
     * Ready once data holds a value or a started screen observes the model (action-only models
     * never set data), and always ready in debug sessions.
     */
    protected boolean isReady() {
        return data.isInitialized() || data.hasActiveObservers() || AppSession.isDebug();
    }

    /**
     * Inner class so it can reach fetchWith, isReady and hideLoading of its model. Set loading
     * text and onLoaded before calling execute2.
     */
    public class RequestBatch {
        private RequestData[] requests;
        private int loadingTextId;
        private Runnable onLoaded;

        public RequestBatch(RequestData... requests) {
            this.requests = requests;
        }

        private static void countDown(CountDownLatch countDownLatch, Object ignored) {
            countDownLatch.countDown();
        }

        /**
         * Runs on the executor, blocking there until the latch reaches zero. onLoaded runs on that
         * thread and only if the model is ready; loading is hidden only if execute2 showed it. An
         * interrupt posts the exception as an error and restores the interrupt flag.
         */
        private void awaitAndFinish(CountDownLatch countDownLatch) {
            try {
                countDownLatch.await();
                if (onLoaded != null && isReady()) onLoaded.run();
                if (loadingTextId != 0) hideLoading();
            } catch (InterruptedException e) {
                postError(e);
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Does nothing when requests is null. The latch starts at the request count, so three
         * requests give three; an empty array gives zero and awaitAndFinish proceeds at once.
         */
        public void execute2() {
            if (requests == null) return;
            final CountDownLatch countDownLatch = new CountDownLatch(requests.length);

            if (loadingTextId != 0) showLoading(loadingTextId);

            for (RequestData requestData : requests) {
                // Replaces each request's loading-state callback so every call to it counts the
                // latch down once, whatever Boolean it carries. pauseLoading is false, so single
                // results do not hide the batch's loading state.
                requestData.setLoadingState(value -> countDown(countDownLatch, value));
                fetchWith(requestData.getCall(), requestData.getSuccess(), requestData.getStale(), requestData.getError(),
                        requestData.getLoadingState(), false);
            }

            AppSession.getExecutor().execute(() -> awaitAndFinish(countDownLatch));
        }

        public RequestBatch setLoadingTextId(int loadingTextId) {
            this.loadingTextId = loadingTextId;
            return this;
        }

        public RequestBatch setOnLoaded(Runnable onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }
    }

    /**
     * Posts a loading state carrying a text id, which DataView.handleState shows; showLoadingFor
     * carries the call instead, whose method and header pick the message.
     */
    protected void showLoading(int id) {
        loadingState.postValue(new Loading(true, null, id));
    }

    protected void showLoadingFor(Call<?> call) {
        loadingState.postValue(new Loading(true, call, null));
    }

    protected void postResult(Result.ResultType type, int heading, int content, Object... args) {
        Result result = new Result(type, heading);
        if (content != 0) result.setContent(content, args);
        resultMessage.postValue(result);
    }

    protected Call<Data> fetchData(Call<Data> call) {
        return fetchWithDefaults(call, this::postData, false);
    }

    protected <T> Call<T> fetch(Call<T> call, ResultCallback<T> success) {
        return fetchWithDefaults(call, success, true);
    }

    /**
     * With pauseLoading true, loading for the call is posted before enqueueing and each delivered
     * result hides it again; with false neither happens. Returns the same call so the caller can
     * cancel it.
     */
    protected <T> Call<T> fetchWith(Call<T> call, ResultCallback<T> success,
            ResultCallback<ApiResponse<T>> stale, ResultCallback<Throwable> error,
            ResultCallback<Boolean> loadingState, boolean pauseLoading) {

        if (pauseLoading) {
            showLoadingFor(call);
        }

        Factory.enqueue(call, data -> deliverData(success, pauseLoading, data), outcome -> deliverOutcome(stale, pauseLoading, outcome),
                throwable -> deliverError(error, pauseLoading, throwable), loadingState);

        return call;
    }

    protected <T> Call<T> fetchWithHandlers(Call<T> call, ResultCallback<T> success,
            ResultCallback<Throwable> error, ResultCallback<Boolean> loadingState, boolean pauseLoading) {

        return fetchWith(call, success, noopCallback(), error, loadingState, pauseLoading);
    }

    protected <T> Call<T> fetchWithDefaults(Call<T> call, ResultCallback<T> success, boolean pauseLoading) {
        return fetchWithHandlers(call, success, this::postError, noopCallback(), pauseLoading);
    }

    protected void hideLoading() {
        loadingState.postValue(new Loading(false, null, null));
    }

    /**
     * BaseVoidPresenter instances return at once. With nothing queued and refresh true, it asks
     * createCall for a call and only posts its loading state; the base createCall returns null, so
     * nothing happens. Otherwise every queued callback is replayed in arrival order and removed
     * after it runs, without hiding loading.
     */
    public void drainOrLoad(boolean refresh) {
        if (this instanceof BaseVoidPresenter) return;

        if (pendingCallbacks.isEmpty()) {
            Call<Data> call = refresh ? createCall() : null;
            if (call != null) showLoadingFor(call);

        } else {
            for (Iterator<PendingCallback> i = pendingCallbacks.iterator(); i.hasNext(); ) {
                PendingCallback callback = i.next();

                callback.deliver();
                i.remove();
            }
        }
    }

    protected Call<Data> createCall(boolean... refresh) {
        return null;
    }

    public void refresh3() {
        drainOrLoad(true);
    }
}
