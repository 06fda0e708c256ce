package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A stream decoder that reads bytes from a stream into a byte array, and then decodes the byte array
 * with the given gif decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private static final String TAG = "StreamGifDecoder";

    private final List<ImageHeaderParser> parsers;
    private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    private final ArrayPool arrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // The option is tested first, so when gif decoding is disabled the stream header is never
        // read.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(
            InputStream source, int width, int height, Options options) throws IOException {
        // The whole stream is held in memory before decoding. A read failure gives a null result
        // here, not an exception.
        byte[] data = readStream(source);
        if (data == null) {
            return null;
        }
        // wrap shares the array without copying; position starts at 0 and limit equals the array
        // length.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    /**
     * Reads the {@link InputStream} into a byte array and returns the array.
     *
     * @return The byte array containing the gif stream
     */
    private static byte[] readStream(InputStream is) {
        // The initial capacity matches the 16k copy buffer, and the output grows as needed.
        ByteArrayOutputStream os = new ByteArrayOutputStream(16384);
        // Make temp byte array to move data from InputStream to OutputStream
        byte[] buffer = new byte[1024 * 16]; // 16k buffer

        try {
            int nRead;
            // Read data from InputStream to buffer
            while ((nRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, nRead);
            }
            os.flush();
        } catch (IOException e) {
            // Somehow couldn't read the input stream.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            // Bytes read before the error are dropped, and the stream is left open.
            return null;
        }
        return os.toByteArray();
    }
}
