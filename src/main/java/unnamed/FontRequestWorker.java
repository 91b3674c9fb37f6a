/*
 * Loads typefaces for font requests and keeps each loaded typeface in a small LRU cache keyed by
 * request identifier plus style. loadFontSync is the one loading path: it checks the cache,
 * fetches the family from the provider, turns the provider status into a result code through
 * resultCodeOf, builds a Typeface and caches it. loadFont runs that path on the calling thread or
 * on the shared fetch executor with a timeout. loadFontAsync hands it to an executor and merges
 * concurrent requests for the same key, so one load serves every waiting callback. The
 * pending-callback map is shared state and is read or changed only while holding pendingLock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class FontRequestWorker {

    /**
     * Pairs a typeface with a status code, where 0 means success; the error constructor leaves
     * typeface null, so callers can return result.typeface directly on any outcome.
     */
    public static final class LoadResult {
        public final int statusCode;
        public final Typeface typeface;

        public LoadResult(int statusCode) {
            typeface = null;
            this.statusCode = statusCode;
        }

        @SuppressLint("WrongConstant")
        public LoadResult(Typeface typeface) {
            this.typeface = typeface;
            statusCode = 0;
        }

        /**
         * Success depends only on the status code, so a result built from a null Typeface still
         * reports success.
         */
        @SuppressLint("WrongConstant")
        public boolean isSuccess() {
            return statusCode == 0;
        }
    }

    // Cache of loaded typefaces, keyed by request identifier and style.
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    // Executor for requesting typefaces.
    public static final ExecutorService fetchExecutor = ExecutorUtil.createExecutor("fonts-androidx", 10, 10000);
    // Used to synchronize the access for the pending requests and callbacks.
    public static final Object pendingLock = new Object();
    // Pending callbacks for each cache key, guarded by pendingLock.
    public static final SimpleArrayMap<String, ArrayList<ResultConsumer<LoadResult>>> pendingRequests =
            new SimpleArrayMap<>();

    /**
     * Reduces a family result to one code: family status 1 becomes -2, any other non-zero family
     * status becomes -3, and a successful family with a null or empty font array becomes 1.
     * Otherwise the first font with a non-zero code decides the result; for example, codes [0, 2,
     * -5] give 2 because the loop returns before it reaches -5, and [0, 0] give 0.
     */
    @SuppressLint("WrongConstant")
    public static int resultCodeOf(final FontProviderApi.FontFamilyResult result) {
        if (result.getStatusCode() != 0) {
            if (result.getStatusCode() != 1) {
                return -3;
            } else {
                return -2;
            }
        } else {
            FontProviderApi.FontFileResult[] fonts = result.getFonts();
            int resultCode;
            if (fonts != null && fonts.length != 0) {
                for (FontProviderApi.FontFileResult font : fonts) {
                    int fetchFontResultCode = font.getResultCode();
                    if (fetchFontResultCode != 0) {
                        // Negative codes from a single font are reported as a general failure.
                        if (fetchFontResultCode < 0) {
                            resultCode = -3;
                        } else {
                            resultCode = fetchFontResultCode;
                        }

                        return resultCode;
                    }
                }

                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Identifier "abc" with style 1 gives "abc-1"; the cache and the pending-request map both use
     * this key, so both must build it here.
     */
    public static String buildCacheKey(FontRequest request, int style) {
        return request.getIdentifier() + "-" + Integer.toString(style);
    }

    /**
     * Blocking load that every path uses; a cache hit returns before any provider call. A missing
     * provider package maps to -1, a non-zero code from resultCodeOf is returned unchanged, and a
     * null built typeface maps to -3. Only successes are cached, so a failed request is fetched
     * again next time.
     */
    public static LoadResult loadFontSync(final String cacheKey, final Context context, final FontRequest request, final int style) {
        // Check if we have a Typeface in our cache already.
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            return new LoadResult(typeface);
        }

        FontProviderApi.FontFamilyResult result;

        try {
            result = FontProvider.fetchFamily(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new LoadResult(-1);
        }

        // If the result code is not OK then return the error code.
        final int resultCode = resultCodeOf(result);
        if (resultCode != 0) {
            return new LoadResult(resultCode);
        }

        FontProviderApi.FontFileResult[] fonts = result.getFonts();
        Typeface resultTypeface = TypefaceBuilder.build(context, null, fonts, style);

        if (resultTypeface != null) {
            typefaceCache.put(cacheKey, resultTypeface);
            return new LoadResult(resultTypeface);
        } else {
            return new LoadResult(-3);
        }
    }

    /**
     * Each return path first reports its outcome to callback on the calling thread and then
     * returns the same typeface, which may be null.
     */
    public static Typeface loadFont(final Context context, final FontRequest request, final FontResultCallback callback, final int style, final int timeoutMillis) {
        final String cacheKey = buildCacheKey(request, style);

        final Typeface cachedTypeface = typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            callback.onResult(new LoadResult(cachedTypeface));
            return cachedTypeface;
        }

        // A timeout of -1 loads on the calling thread.
        if (timeoutMillis == -1) {
            final LoadResult result = loadFontSync(cacheKey, context, request, style);
            callback.onResult(result);
            return result.typeface;
        }

        // ExecutorUtil.await applies the timeout; this method maps only interruption to -3.
        final Callable<LoadResult> loadCallable = () -> loadFontSync(cacheKey, context, request, style);

        try {
            final LoadResult result = ExecutorUtil.await(fetchExecutor, loadCallable, timeoutMillis);
            callback.onResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            callback.onResult(new LoadResult(-3));
            return null;
        }
    }

    /**
     * Returns the typeface only on a cache hit; otherwise it returns null and the result arrives
     * later through callback.
     */
    public static Typeface loadFontAsync(final Context context, final FontRequest request, final int style, final Executor executor, final FontResultCallback callback) {
        final String cacheKey = buildCacheKey(request, style);

        // Check if we have a Typeface in our cache already.
        final Typeface cachedTypeface = typefaceCache.get(cacheKey);
        if (cachedTypeface != null) {
            callback.onResult(new LoadResult(cachedTypeface));
            return cachedTypeface;
        }

        final ResultConsumer<LoadResult> consumer = new ResultConsumer<LoadResult>() {
            @Override
            public void accept(LoadResult result) {
                // A null result is replaced with -3 so that callbacks never receive null.
                if (result == null) {
                    result = new LoadResult(-3);
                }
                callback.onResult(result);
            }
        };

        // Only the first caller for a key starts a load. Later callers that arrive before it
        // finishes add their consumer and return, so several concurrent requests for one key
        // trigger one fetch.
        synchronized (pendingLock) {
            // Add a request to pendingRequests map if doesn't exist, otherwise register the
            // callback to the existing request and return;
            final ArrayList<ResultConsumer<LoadResult>> pendingReplies = pendingRequests.get(cacheKey);
            if (pendingReplies != null) {
                pendingReplies.add(consumer);
                return null;
            }
            final ArrayList<ResultConsumer<LoadResult>> newPendingReplies = new ArrayList<>();
            newPendingReplies.add(consumer);
            pendingRequests.put(cacheKey, newPendingReplies);
        }

        final Callable<LoadResult> loadCallable = new Callable<LoadResult>() {
            @Override
            public LoadResult call() {
                // Turning any Throwable into -3 still produces a result for the completion
                // consumer below, which is the step that removes the key from pendingRequests.
                try {
                    return loadFontSync(cacheKey, context, request, style);
                } catch (Throwable e) {
                    // Any failure is still delivered to the pending callbacks.
                    return new LoadResult(-3);
                }
            }
        };
        // A null executor falls back to the shared fetchExecutor.
        final Executor executorToUse = executor != null ? executor : fetchExecutor;
        ExecutorUtil.execute(executorToUse, loadCallable, new ResultConsumer<LoadResult>() {
            @Override
            public void accept(LoadResult result) {
                final ArrayList<ResultConsumer<LoadResult>> pendingReplies;
                // The list is taken out of the map under the lock and delivered outside it.
                // Callbacks therefore run without holding pendingLock, and a request for the same
                // key made during delivery starts a new load instead of joining one that has
                // finished.
                synchronized (pendingLock) {
                    pendingReplies = pendingRequests.get(cacheKey);
                    if (pendingReplies == null) {
                        return;
                    }
                    pendingRequests.remove(cacheKey);
                }
                for (int i = 0; i < pendingReplies.size(); ++i) {
                    pendingReplies.get(i).accept(result);
                }
            }
        });
        return null;
    }
}
