/*
 * Fetches downloadable fonts for a FontRequest and style. Each successful Typeface goes into a
 * 16-entry LRU cache under an identifier-plus-style key. The async path merges concurrent
 * requests: the first caller for a key stores a list of reply consumers in pendingRequests and
 * queues fetchFont. Later callers only append to that list, and when the work finishes every
 * consumer gets the same FontResult. The sync path fetches on the calling thread when the timeout
 * is -1, and otherwise waits on fontExecutor up to the timeout. Both paths return early on a cache
 * hit and report through the callback.
 */
package font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class FontRequestWorker {
    static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    /**
     * Used for async requests whose executor argument is null and for every timed sync request.
     */
    private static final ExecutorService fontExecutor = j0.g_2.a("fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND, 10000);

    static final Object pendingLock = new Object();

    /**
     * Guarded by pendingLock. A key is present only while a fetch for it is in flight, and its
     * list holds every caller waiting on that fetch.
     */
    static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests = new SimpleArrayMap<>();

    /**
     * For example, request.getIdentifier() of "abc" with style 1 gives "abc-1", so each style of a request is
     * cached separately.
     */
    private static String buildCacheKey(FontRequest request, int style) {
        return request.getIdentifier() + "-" + style;
    }

    /**
     * A getStatusCode() of 1 gives -2 and any other non-zero one gives -3. An empty or null result list gives
     * 1. Otherwise the first non-zero result code is returned, with negative codes folded into -3,
     * or 0 when all are 0.
     */
    @SuppressLint("WrongConstant")
    private static int resultCodeOf(FontsContractCompat.FontFamilyResult result) {
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES
                    ? FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES
                    : FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
        }
        FontsContractCompat.FontInfo[] results = result.getFonts();
        if (results == null || results.length == 0) {
            return FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
        }

        for (FontsContractCompat.FontInfo res : results) {
            int code = res.getResultCode();
            if (code != FontsContractCompat.Columns.RESULT_CODE_OK) {

                return code < 0 ? FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR : code;
            }
        }
        return FontRequestCallback.RESULT_OK;
    }

    /**
     * Checks the cache again because another request may have filled it after the caller's own
     * check. Only successes are cached, so a failed key is fetched anew on the next request. Every
     * failure returns a FontResult with a null typeface and a failure code.
     */
    static FontResult fetchFont(String cacheKey, Context context,
                                FontRequest request, int style) {
        Typeface cached = typefaceCache.get(cacheKey);
        if (cached != null) {
            return new FontResult(cached);
        }

        FontsContractCompat.FontFamilyResult metadata;
        try {
            // A NameNotFoundException from the provider lookup is reported as
            // FAIL_REASON_PROVIDER_NOT_FOUND, not as a load error.
            metadata = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }

        int error = resultCodeOf(metadata);
        if (error != FontRequestCallback.RESULT_OK) {
            return new FontResult(error);
        }

        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, metadata.getFonts(), style);
        if (typeface == null) {
            return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
        typefaceCache.put(cacheKey, typeface);
        return new FontResult(typeface);
    }

    /**
     * Returns the Typeface only on a cache hit, after the callback has already run on the caller's
     * thread. Otherwise it returns null and the result arrives through the callback later.
     */
    static Typeface requestFontAsync(final Context context, final FontRequest request, final int style,
                                     Executor executor, final j0.a_2 callback) {
        final String key = buildCacheKey(request, style);
        Typeface cached = typefaceCache.get(key);
        if (cached != null) {
            callback.b(new FontResult(cached));
            return cached;
        }

        final Consumer<FontResult> reply = new Consumer<FontResult>() {
            @Override
            public void accept(FontResult result) {
                callback.b(result);
            }
        };

        // The lookup and the insert happen in one synchronized block, so two callers racing on the
        // same key cannot both start a fetch.
        synchronized (pendingLock) {
            ArrayList<Consumer<FontResult>> pending = pendingRequests.get(key);
            if (pending != null) {
                pending.add(reply);
                return null;
            }
            ArrayList<Consumer<FontResult>> replies = new ArrayList<>();
            replies.add(reply);
            pendingRequests.put(key, replies);
        }

        Callable<FontResult> work = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFont(key, context, request, style);
            }
        };

        Executor pool = executor == null ? fontExecutor : executor;
        j0.g_2.b(pool, work, new Consumer<FontResult>() {
            @Override
            public void accept(FontResult result) {
                final ArrayList<Consumer<FontResult>> replies;
                synchronized (pendingLock) {
                    // The list is taken out under the lock before any delivery. A request arriving
                    // after this starts its own fetch or hits the cache, and callbacks run without
                    // holding pendingLock.
                    replies = pendingRequests.get(key);
                    if (replies == null) {

                        return;
                    }
                    pendingRequests.remove(key);
                }

                for (int i = 0; i < replies.size(); i++) {
                    replies.get(i).accept(result);
                }
            }
        });
        return null;
    }

    /**
     * Does not use pendingRequests, so concurrent sync calls for one key each run their own fetch.
     */
    static Typeface requestFontSync(final Context context, final FontRequest request,
                                    final j0.a_2 callback, int style, final int timeoutMillis) {
        final String key = buildCacheKey(request, style);
        Typeface cached = typefaceCache.get(key);
        if (cached != null) {
            callback.b(new FontResult(cached));
            return cached;
        }

        // A timeout of -1 means the fetch runs on the calling thread with no time limit.
        if (timeoutMillis == -1) {
            FontResult result = fetchFont(key, context, request, style);
            callback.b(result);
            return result.typeface;
        }

        Callable<FontResult> work = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFont(key, context, request, style);
            }
        };

        try {
            FontResult result = j0.g_2.c(fontExecutor, work, timeoutMillis);
            callback.b(result);
            return result.typeface;
        } catch (InterruptedException e) {
            // An interrupted wait is reported to the callback as FAIL_REASON_FONT_LOAD_ERROR, and
            // null is returned.
            callback.b(new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR));
            return null;
        }
    }

    /**
     * Holds either a failure code with a null typeface, or a typeface with RESULT_OK. isSuccess
     * looks only at the code.
     */
    static final class FontResult {
        final int statusCode;
        final Typeface typeface;

        FontResult(int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }

        @SuppressLint("WrongConstant")
        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = FontRequestCallback.RESULT_OK;
        }

        @SuppressLint("WrongConstant")
        boolean isSuccess() {
            return statusCode == FontRequestCallback.RESULT_OK;
        }
    }
}
