package j0;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The executor the font requests run on, and the two ways they are run on it.
 */
public final class g_2 {

    private g_2() {
    }

    /**
     * One worker thread at the given priority, started on demand and ended after keepAliveMillis
     * idle.
     */
    public static ThreadPoolExecutor a(String threadName, int priority, int keepAliveMillis) {
        return new ThreadPoolExecutor(0, 1, keepAliveMillis, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), runnable -> new Thread(() -> {
                    Process.setThreadPriority(priority);
                    runnable.run();
                }, threadName));
    }

    /**
     * Runs callable on executor and hands its result to consumer on the caller's looper (the
     * main looper when the caller has none). A callable that throws hands on null.
     */
    public static <T> void b(Executor executor, Callable<T> callable, Consumer<T> consumer) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                result = null;
            }
            T value = result;
            handler.post(() -> consumer.accept(value));
        });
    }

    /**
     * Submits callable and waits up to timeoutMillis for its result; past it, InterruptedException.
     */
    public static <T> T c(ExecutorService executor, Callable<T> callable, int timeoutMillis)
            throws InterruptedException {
        Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }
}
