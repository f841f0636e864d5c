/*
 * Library-like parts: the recorder's filter rows and camera filters, and
 * the parsers, codecs and helpers that nothing in the app calls, each run through its public entry
 * as a library caller would, on input made for it.
 */
package com.smile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDrm;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.smile.android.activities.RecorderActivity;

import java.lang.reflect.Proxy;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.mediation.ReedSolomonCodec;
import app.camera.TexturePreview;
import app.drm.MediaDrmErrorMapper;
import app.extractor.annotations.PassThroughExtractor;
import app.media.EventMessageDecoder;
import app.media.ViewTracker;
import app.ui.FilterAdapter;
import app.ui.FilterType;
import ebml.EbmlReader;
import geometry.AspectRatio;
import geometry.Size;
import ebml.LongList;
import internal.ByteParser;
import internal.PidReader;
import internal.SectionReader;
import internal.StreamExtractor;
import preview.PreviewController;
import preview.PreviewListener;
import render.filters.DistanceSlopeFilter;
import render.filters.ExposureFilter;
import render.filters.ThresholdFilter;
import rx2.SerializedObserver;

/**
 * Runs library-style components directly under Robolectric and checks their output against values
 * worked out by hand: filter thumbnails and the filter each row puts on the camera, a texture
 * preview's crop, an emsg decode, EBML varint reads, registration of readers from a PAT section,
 * stereo resampling, Reed-Solomon check words, a DRM error mapping and serialized observer
 * delivery. Each test builds its own input and shares no state with the others. The two static
 * helpers at the end serve the resampler and the EBML reader. One sizes the output buffer exactly;
 * the other puts a real ExoPlayer input behind the app's interface.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * The 4x4 frame is one flat colour, so the pixel at (1,1) shows the whole filter's effect.
     * Inverting subtracts each channel from 255, so (200,100,50) becomes (55,155,205). Each row's
     * click result is saved by ordinal straight away, before the next click replaces the camera's
     * filter.
     */
    @Test
    public void filterRowsShowFilteredThumbnailsAndSetTheCameraFilter() {
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 100, 50));
        // The adapter is read only after showFilters has been given the frame that the thumbnails
        // are made from.
        activity.showFilters(frame);
        RecyclerView list = activity.findViewById(R.id.filters);
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        // There is one row per FilterType constant, so a type's ordinal also serves as its adapter
        // position in the loop below.
        assertEquals(FilterType.values().length, adapter.getItemCount());
        Object[] set = new Object[FilterType.values().length];
        for (FilterType type : FilterType.values()) {
            // A new holder is made for each type with view type 0, so one type's thumbnail cannot
            // be left over from an earlier bind.
            FilterAdapter.FilterViewHolder row = (FilterAdapter.FilterViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, type.ordinal());
            Bitmap thumbnail = ((BitmapDrawable) row.thumbnail.getDrawable()).getBitmap();
            assertEquals(4, thumbnail.getWidth());
            if (type == FilterType.NONE) {
                assertEquals(Color.rgb(200, 100, 50), thumbnail.getPixel(1, 1));
            } else if (type == FilterType.INVERT) {
                assertEquals(Color.rgb(55, 155, 205), thumbnail.getPixel(1, 1));
            } else if (type == FilterType.SOLARIZE) {
                assertEquals("Solarize", row.nameText.getText().toString());
                // Darker than the threshold, the pixel is inverted, as the camera's ThresholdFilter does.
                assertEquals(Color.rgb(55, 155, 205), thumbnail.getPixel(1, 1));
            }
            // The click puts this type's filter on cameraView. It is read at once, because the
            // next iteration's click replaces it.
            row.itemView.performClick();
            set[type.ordinal()] = activity.cameraView.getFilter();
        }
        // Exposure, solarize and haze are the app's own shader filters, haze with its slope.
        assertEquals(1f, ((ExposureFilter) set[FilterType.EXPOSURE.ordinal()]).exposure, 0);
        assertEquals(0.5f, ((ThresholdFilter) set[FilterType.SOLARIZE.ordinal()]).threshold, 0);
        assertEquals(-0.5f, ((DistanceSlopeFilter) set[FilterType.HAZE.ordinal()]).slope, 0);
    }

    /**
     * Once the GL texture id arrives through the listener, the configured 640x480 value is cropped
     * to the 1:1 ratio on its shorter side, giving 480x480. The snapshotter must then hold that
     * same object, not an equal copy.
     */
    @Test
    public void texturePreviewCropsTheFrameAndSizesTheSnapshotterToIt() {
        com.otaliastudios.cameraview.i_2.a_2 config = new com.otaliastudios.cameraview.i_2.a_2();
        config.d = new Size(640, 480);
        List<PreviewListener> listeners = new ArrayList<>();
        TexturePreview preview = new TexturePreview(config, null, new PreviewController() {
            public void addListener(PreviewListener listener) { listeners.add(listener); }
            public void removeListener(PreviewListener listener) { listeners.remove(listener); }
        }, new AspectRatio(1, 1), target -> true);
        // After start, the recorded list must hold a listener, or get(0) below fails.
        preview.start();
        // Texture id 7 is passed in by hand, and the preview's glTexture must report that same id.
        listeners.get(0).onTextureCreated(7);
        assertEquals(7, preview.glTexture.texture.id);
        assertEquals(480, config.d.width);
        assertEquals(480, config.d.height);
        // assertSame rather than assertEquals, so a later change to the cropped size also reaches
        // the snapshotter.
        assertSame(config.d, preview.snapshotter.size);
    }

    @Test
    public void emsgPayloadDecodesToAnEventMessage() {
        MetadataInputBuffer input = new MetadataInputBuffer();
        input.ensureSpaceForWrite(64);
        // The buffer holds two NUL-terminated strings, then two longs that come back as duration
        // 1500 ms and id 42, then the rest as message data. That is 9 + 3 + 8 + 8 + 3 = 31 bytes,
        // inside the 64 reserved.
        input.data.put("urn:test\0v1\0".getBytes()).putLong(1500).putLong(42).put(new byte[]{7, 8, 9});
        // flip sets the limit to the 31 written bytes and rewinds, so the decoder starts at the
        // scheme and stops before the unused space.
        input.flip();
        Metadata metadata = new EventMessageDecoder().decode(input);
        EventMessage message = (EventMessage) metadata.get(0);
        assertEquals("urn:test", message.schemeIdUri);
        assertEquals("v1", message.value);
        assertEquals(1500, message.durationMs);
        assertEquals(42, message.id);
        assertArrayEquals(new byte[]{7, 8, 9}, message.messageData);
    }

    @Test
    public void ebmlElementHeaderAndValueAreRead() throws Exception {
        // EBMLVersion (id 0x4286), size 2, value 0x0102; then an id too long for a 4-byte limit.
        extractor.ExtractorInput input = input(new byte[]{0x42, (byte) 0x86, (byte) 0x82, 1, 2, 0x08, 0, 0, 0, 0});
        // All four reads share one input and consume it in order: two id bytes, one size byte, two
        // value bytes, then the overlong id.
        EbmlReader reader = new EbmlReader();
        assertEquals(0x4286, reader.varintReader.readVarint(input, false, false, 4));
        // With the third argument true, the byte 0x82 yields the size 2, while the id read above
        // kept its leading bits.
        assertEquals(2, reader.varintReader.readVarint(input, false, true, 8));
        // The value is read big-endian: 0x01 * 256 + 0x02 = 258.
        assertEquals(258, reader.readBytesAsLong(input, 2));
        // A first byte of 0x08 calls for more bytes than the limit of 4, so the reader returns -2.
        assertEquals(-2, reader.varintReader.readVarint(input, false, false, 4));
        // The sniffer's form peeks: 0x40 0x05 is 5 over two bytes.
        LongList sniffer = new LongList(0);
        // The peeking form gets a new input of its own. Its size ends at 2, the number of bytes
        // this value spans.
        assertEquals(5, sniffer.readVarint(input(new byte[]{0x40, 0x05})));
        assertEquals(2, sniffer.size);
    }

    @Test
    public void patSectionRegistersOneReaderPerProgramPid() {
        // Only the PAT reader at key 0 is put in by hand. Parsing the section must then leave
        // readers only at the program PIDs, remove key 0 and set pendingCount to 2.
        StreamExtractor extractor = new StreamExtractor();
        extractor.readers.put(0, new SectionReader(new PidReader(extractor, 0)));
        byte[] section = {0x00, (byte) 0xB0, 0x11, 0, 1, (byte) 0xC1, 0, 0,
            0, 0, (byte) 0xE0, 0x10, // program 0: network PID, no reader
            0, 1, (byte) 0xE1, 0x00, 0, 2, (byte) 0xE1, 0x01, 0, 3, (byte) 0xE1, 0x00};
        new ViewTracker(extractor).parseSection(new ByteParser(new ParsableByteArray(section)));
        assertEquals(2, extractor.readers.size());
        // Each registered entry wraps a PidReader that carries the same PID as its key.
        assertEquals(0x100, ((PidReader) extractor.readers.get(0x100).consumer).pid);
        assertEquals(0x101, ((PidReader) extractor.readers.get(0x101).consumer).pid);
        assertNull(extractor.readers.get(0));
        assertEquals(2, extractor.pendingCount);
    }

    @Test
    public void resampleRaisesLowersOrCopiesStereoSamples() {
        short[] in = {1, 2, 3, 4};
        // There are two channels per frame. At twice the rate, each frame is repeated ({1,2},{3,4}
        // becomes 1,2,1,2,3,4,3,4). At half the rate, only the first of each two frames is kept.
        // At equal rates, the samples are copied.
        assertArrayEquals(new short[]{1, 2, 1, 2, 3, 4, 3, 4}, resample(in, 8000, 16000, 8));
        assertArrayEquals(new short[]{1, 2}, resample(in, 16000, 8000, 2));
        assertArrayEquals(in, resample(in, 44100, 44100, 4));
    }

    @Test
    public void reedSolomonAppendsTheQrCheckWords() {
        // "01234567" as a version 1-M QR code: 16 data words, then 10 check words.
        int[] words = {0x10, 0x20, 0x0C, 0x56, 0x61, 0x80, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11, 0xEC, 0x11,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // decode gets 26 words whose last 10 are zero, together with the count 10. The assertion
        // shows that it writes the check words into those ten slots in place.
        new ReedSolomonCodec(new rh.a_2(0x011D, 256, 0)).decode(words, 10);
        int[] check = new int[10];
        // Words 16 to 25 are copied out, so the comparison covers only the check words.
        System.arraycopy(words, 16, check, 0, 10);
        assertArrayEquals(new int[]{0xA5, 0x24, 0xD4, 0xC1, 0xED, 0x36, 0xC7, 0x87, 0x2C, 0x55}, check);
    }

    /**
     * Only the exception itself is passed in, so the mapper must get -2002 from it alone.
     */
    @Test
    public void mediaDrmStateErrorMapsItsNegatedNativeCode() {
        // The diagnostic text ends in "_neg_2002" (license expired).
        assertEquals(playback.ErrorCodes.DRM_LICENSE_EXPIRED,
            MediaDrmErrorMapper.getDrmErrorCode(new MediaDrm.MediaDrmStateException(-2002, "expired")));
    }

    /**
     * Four threads are released together by the latch, and each sends 2000 items. The delegate
     * counts the calls inside it at once and yields mid-call to widen any overlap. 8000 items plus
     * "done" gives 8001 entries: no item may be lost, and the item sent after completion must not
     * arrive.
     */
    @Test
    public void serializedObserverDeliversConcurrentItemsOneAtATime() throws Exception {
        AtomicInteger inside = new AtomicInteger();
        // seen is a plain ArrayList, so its count comes out right only if calls into the delegate
        // never run at the same time.
        List<Object> seen = new ArrayList<>();
        boolean[] overlapped = {false};
        SerializedObserver<Integer> observer = new SerializedObserver<>(new qn.e_2<Integer>() {
            public void c(rn.b_2 d) {}
            public void e(Integer value) {
                // Set if a call enters while another call is still inside.
                overlapped[0] |= inside.incrementAndGet() > 1;
                seen.add(value);
                Thread.yield();
                inside.decrementAndGet();
            }
            public void a(Throwable error) { seen.add(error); }
            public void b() { seen.add("done"); }
        });
        observer.c(() -> {});
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    // An interrupted thread sends nothing. The count check would then fail, rather
                    // than the test hanging.
                    return;
                }
                for (int i = 0; i < 2000; i++) {
                    observer.e(i);
                }
            });
            thread.start();
            threads.add(thread);
        }
        // Releasing all four threads at once makes concurrent calls as likely as possible.
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // Completion is sent after every thread has joined, so all 8000 items come before it.
        observer.b();
        // This item is sent after completion, and the size check below shows it never reaches the
        // delegate.
        observer.e(1);
        assertFalse(overlapped[0]);
        assertEquals(8001, seen.size());
        assertEquals("done", seen.get(8000));
    }

    /**
     * out is sized to the exact expected count and must come back full. A resampler that writes
     * too few samples fails here, instead of the comparison picking up zero padding.
     */
    static short[] resample(short[] in, int inRate, int outRate, int outSize) {
        ShortBuffer out = ShortBuffer.allocate(outSize);
        // The final 2 matches the two interleaved channels used in every case above.
        PassThroughExtractor.INSTANCE.resample(ShortBuffer.wrap(in), inRate, out, outRate, 2);
        assertEquals(0, out.remaining());
        return out.array();
    }

    /** A real ExoPlayer input over bytes, under the app's renamed interface. */
    static extractor.ExtractorInput input(byte[] bytes) throws Exception {
        // The source is opened before the input reads from it. Position 0 and length bytes.length
        // cover the whole array.
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        source.open(new DataSpec(Uri.EMPTY));
        DefaultExtractorInput real = new DefaultExtractorInput(source, 0, bytes.length);
        return (extractor.ExtractorInput) Proxy.newProxyInstance(extractor.ExtractorInput.class.getClassLoader(),
            new Class<?>[]{extractor.ExtractorInput.class}, (proxy, method, args) -> {
                // Calls named n and e go to peekFully and readFully. Any other name is looked up
                // unchanged, with the same parameter types, on DefaultExtractorInput.
                String name = method.getName().equals("n") ? "peekFully" : method.getName().equals("e") ? "readFully" : method.getName();
                // The call is run on the real input with the same arguments, and its result is
                // handed back through the proxy.
                return DefaultExtractorInput.class.getMethod(name, method.getParameterTypes()).invoke(real, args);
            });
    }
}
