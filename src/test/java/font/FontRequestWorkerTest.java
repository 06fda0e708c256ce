package font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.FontProvider;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class FontRequestWorkerTest {
    private static final String AUTHORITY = "host.fonts";
    /**
     * These bytes are both the installed package's signature and the certificate each request
     * expects; a request naming other bytes fails the signature match.
     */
    private static final byte[] CERTIFICATE = {1, 2, 3, 4};
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> codes = new ArrayList<>();
    private final j0.a_2<FontRequestWorker.FontResult> callback = result -> codes.add(result.statusCode);
    private FontProvider fonts;

    /** The host's part: the font provider's app is installed with its signature. */
    @Before
    public void installFontProvider() {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = "host.fonts";
        PackageInfo app = new PackageInfo();
        app.packageName = provider.packageName;
        app.providers = new ProviderInfo[]{provider};
        app.signatures = new Signature[]{new Signature(CERTIFICATE)};
        shadowOf(context.getPackageManager()).installPackage(app);
        fonts = Robolectric.buildContentProvider(FontProvider.class).create(provider).get();
        // The cache is static and outlives a test, so evicting it keeps the size assertions
        // independent of test order.
        FontRequestWorker.typefaceCache.evictAll();
    }

    @Test
    public void syncRequestsFetchFromTheProviderAndCacheByRequestAndStyle() {
        FontRequest request = request(AUTHORITY, "DejaVuSans", CERTIFICATE);
        Typeface fetched = FontRequestWorker.requestFontSync(context, request, callback, Typeface.NORMAL, 5000);
        assertNotNull(fetched);
        // A second identical request, with timeout -1, returns the very same Typeface instance, so
        // it came from the cache.
        assertSame(fetched, FontRequestWorker.requestFontSync(context, request, callback, Typeface.NORMAL, -1));
        // BOLD is cached as a separate entry, so the key includes the style: one request, two
        // entries.
        assertNotNull(FontRequestWorker.requestFontSync(context, request, callback, Typeface.BOLD, -1));
        // Every call, cache hits included, reports status 0 to the callback.
        assertEquals(Arrays.asList(0, 0, 0), codes);
        assertEquals(2, FontRequestWorker.typefaceCache.size());
    }

    @Test
    public void concurrentAsyncRequestsShareOneFetch() throws Exception {
        FontRequest request = request(AUTHORITY, "DejaVuSerif", CERTIFICATE);
        List<Runnable> fetches = new ArrayList<>();
        // The executor here is fetches::add, so the fetch is only queued, not run; with nothing
        // cached the call returns null.
        assertNull(FontRequestWorker.requestFontAsync(context, request, Typeface.NORMAL, fetches::add, callback));
        assertNull(FontRequestWorker.requestFontAsync(context, request, Typeface.NORMAL, fetches::add, callback));
        // The second identical request queues no fetch of its own, so it waits on the first one.
        assertEquals(1, fetches.size());
        // The queued fetch runs on a plain thread; its results reach the callbacks through the
        // main looper, hence idleUntil.
        new Thread(fetches.get(0)).start();
        Host.idleUntil(() -> codes.size() == 2);
        assertEquals(Arrays.asList(0, 0), codes);
    }

    @Test
    public void failedFetchesReportTheirCodeAndAreNotCached() {
        // Three failures in turn: an authority with no provider, a certificate that does not match
        // the signature, and a query the provider cannot answer. The assertion below pins their
        // codes in this order.
        FontRequestWorker.requestFontSync(context, request("host.none", "DejaVuSans", CERTIFICATE), callback, 0, -1);
        FontRequestWorker.requestFontSync(context, request(AUTHORITY, "DejaVuSans", new byte[]{9}), callback, 0, -1);
        FontRequestWorker.requestFontSync(context, request(AUTHORITY, "NoSuchFont", CERTIFICATE), callback, 0, -1);
        // Past its timeout a request gives -3: the provider is held busy, so the fetch cannot answer
        // in time (it would find nothing, so nothing is cached later).
        synchronized (fonts) {
            FontRequestWorker.requestFontSync(context, request(AUTHORITY, "NoSuchFont", CERTIFICATE), callback, 0, 0);
        }
        assertEquals(Arrays.asList(-1, -2, 1, -3), codes);
        // None of the four failed requests left an entry in the cache.
        assertEquals(0, FontRequestWorker.typefaceCache.size());
    }

    private static FontRequest request(String authority, String query, byte[] certificate) {
        // The provider package is always "host.fonts", and the certificates form one set holding
        // one certificate.
        return new FontRequest(authority, "host.fonts", query, Collections.singletonList(Collections.singletonList(certificate)));
    }
}
