/*
 * Robolectric tests for several separate pieces: the stream GIF decoder, the stored sign-in
 * account lookup, the shared recorder state holder, and two collection-to-array helpers. Each test
 * builds its inputs by hand, such as literal image bytes, raw SharedPreferences entries or a
 * collection that misreports its size. It then checks results only through public calls.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.gif.StreamGifDecoder;
import app.signin.SignInStorage;
import evtarex.videocall.recorder.services.RecorderStateHolder;
import evtarex.videocall.recorder.services.RecorderStateHolder.RecorderState;
import t8.c_2;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /** A 3 x 2 GIF. */
    private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 3, 0, 2, 0, -16, 0, 0, 0, 0, 0, -1, -1, -1, 44, 0, 0, 0,
            0, 3, 0, 2, 0, 64, 2, 3, 12, 14, 81, 0, 59};
    /**
     * Fed to handles as a stream the decoder must not accept. Only these leading bytes are
     * present.
     */
    private static final byte[] PNG = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82};
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gifStreamsAreHandledAndDecodedUnlessAnimationIsOff() throws IOException {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        // The stream decoder and the ByteBuffer decoder it wraps share one parser list and one
        // array pool.
        StreamGifDecoder decoder = new StreamGifDecoder(parsers,
                new ByteBufferGifDecoder(context, parsers, new BitmapPoolAdapter(), pool), pool);
        assertTrue(decoder.handles(new ByteArrayInputStream(GIF), new Options()));
        assertFalse(decoder.handles(new ByteArrayInputStream(PNG), new Options()));
        // Real GIF bytes are refused once DISABLE_ANIMATION is set, so the option is checked as
        // well as the format.
        assertFalse(decoder.handles(new ByteArrayInputStream(GIF), new Options().set(GifOptions.DISABLE_ANIMATION, true)));

        Resource<GifDrawable> gif = decoder.decode(new ByteArrayInputStream(GIF), 3, 2, new Options());
        assertEquals(3, gif.get().getIntrinsicWidth());
        assertEquals(2, gif.get().getIntrinsicHeight());
        // This stream fails on its very first read, and decode must return null rather than throw.
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        };
        assertNull(decoder.decode(failing, 3, 2, new Options()));
    }

    @Test
    public void defaultAccountIsTheStoredOneForTheDefaultId() {
        // These are the preference file and keys the storage reads. Each step below adds one
        // piece, and the lookup must keep returning null until a stored entry can be parsed.
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        SignInStorage storage = SignInStorage.getInstance(context);
        assertNull(storage.getDefaultAccount());
        // A default id with no stored account behind it still gives null.
        prefs.edit().putString("defaultGoogleSignInAccount", "id-1").commit();
        assertNull(storage.getDefaultAccount());
        // An entry that doesn't parse gives null instead of an exception.
        prefs.edit().putString("googleSignInAccount:id-1", "{not json").commit();
        assertNull(storage.getDefaultAccount());

        GoogleSignInAccount account = GoogleSignInAccount.zaa("id-1", null, "anna@example.com", "Anna", null, null,
                null, Long.MAX_VALUE / 1000, "id-1", new HashSet<>());
        // The account is stored in its own serialized form under the key built from the default
        // id.
        prefs.edit().putString("googleSignInAccount:id-1", account.zad()).commit();
        assertEquals("anna@example.com", storage.getDefaultAccount().getEmail());
    }

    @Test
    public void recorderStateIsOneLiveDataForEveryCaller() {
        List<RecorderState> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner and stays registered, so every value set later
        // is recorded.
        RecorderStateHolder.instance.getState().observeForever(seen::add);
        // setValue must run on the main thread, which is where Robolectric runs the test, and it
        // delivers to active observers at once.
        RecorderStateHolder.instance.getState().setValue(RecorderState.RECORDING);
        assertSame(RecorderStateHolder.instance.getState(), RecorderStateHolder.instance.getState());
        // If the holder had already held a value, observeForever would have delivered it first and
        // the list would be longer.
        assertEquals(Arrays.asList(RecorderState.RECORDING), seen);
    }

    @Test
    public void collectionsCopyIntoArraysWhateverSizeTheyClaim() {
        // The first collection reports size 2 but iterates three elements, and the second reports
        // 3 but iterates one.
        assertArrayEquals(new Object[]{"a", "b", "c"}, c_2.a(claiming(2, "a", "b", "c")));
        assertArrayEquals(new Object[]{"a"}, c_2.a(claiming(3, "a")));

        // Four slots of x, so the expected array shows which slots are written and which are left
        // alone.
        Object[] into = {"x", "x", "x", "x"};
        assertSame(into, c_2.b(claiming(2, "a", "b"), into));
        assertArrayEquals(new Object[]{"a", "b", null, "x"}, into);
        Object[] grown = c_2.b(claiming(1, "a", "b"), new String[0]);
        assertArrayEquals(new String[]{"a", "b"}, grown);
        // Checks the runtime array type as well, since assertArrayEquals would also pass for an
        // Object[] with the same elements.
        assertEquals(String[].class, grown.getClass());
    }

    /**
     * size() returns the given number whatever the iterator yields. AbstractCollection builds its
     * other methods on iterator and size alone, so the mismatch reaches every caller.
     */
    private static Collection<Object> claiming(int size, Object... elements) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
