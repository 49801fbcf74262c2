/*
 * Checks the helpers in AppUtil and PackageHelper through Robolectric. parseSeiNalUnits and
 * sendCeaData hand caption bytes to every track passed in. readExtendedLength is checked on a
 * short and a cut-off input. The remaining tests cover finding a toolbar's title view, toDate,
 * removeMatching, the per-context cache behind isInstantApp2, and package lookups including
 * whether the calling uid belongs to an instant app.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.Toolbar;

import com.drataro.wordup.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    /** A track that records the caption bytes and sample times handed to it. */
    static class Track implements TrackOutput {
        /**
         * Each sampleData call adds one entry here, so the list's size counts the samples the
         * parser wrote.
         */
        final List<byte[]> samples = new ArrayList<>();
        final List<Long> times = new ArrayList<>();

        @Override
        public void format(Format format) {
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            // The parser is expected to write only from a ParsableByteArray, so any use of this
            // overload fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            // Copies exactly length bytes, which also moves data's position past them, as the
            // parser expects of a track.
            byte[] bytes = new byte[length];
            data.readBytes(bytes, 0, length);
            samples.add(bytes);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // Every sample the parser writes must carry flags of 1.
            assertEquals(1, flags);
            times.add(timeUs);
        }
    }

    /**
     * Each int is cast to a byte, so values above 127 such as 0xFF wrap to negative bytes.
     */
    private static ParsableByteArray bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ParsableByteArray(data);
    }

    @Test
    public void captionPayloadsReachEveryTrackAndMalformedUnitIsSkipped() {
        // Three units in a row. The first two yield the payloads 1 to 6 and 7 to 9, and the last
        // one is cut short and yields nothing.
        ParsableByteArray unit = bytes(
                4, 16, 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6,
                4, 10, 181, 0, 47, 3, 0, 0x41, 0xFF, 7, 8, 9,
                4, 32, 181, 0, 49);
        Track first = new Track();
        Track second = new Track();
        // Both tracks are passed, so each payload must be written to every track, and not split
        // between them.
        AppUtil.parseSeiNalUnits(1000, unit, new TrackOutput[]{first, second});
        for (Track track : new Track[]{first, second}) {
            assertEquals(2, track.samples.size());
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, track.samples.get(0));
            assertArrayEquals(new byte[]{7, 8, 9}, track.samples.get(1));
            // Each sample is stamped with the time passed in, here 1000.
            assertEquals(Arrays.asList(1000L, 1000L), track.times);
        }
        // Even the cut-short unit is consumed, so the reader ends exactly at the limit.
        assertEquals(unit.limit(), unit.getPosition());
    }

    @Test
    public void otherPayloadsAreNotCaptionsAndUnsetTimeSendsNoMetadata() {
        Track track = new Track();
        // Each of these four units differs from a caption unit by one byte, and none of them may
        // produce a sample.
        AppUtil.parseSeiNalUnits(5, bytes(
                4, 16, 181, 0, 49, 0x47, 0x41, 0x39, 0x35, 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6,
                4, 10, 181, 0, 47, 4, 0, 0x41, 0xFF, 7, 8, 9,
                4, 10, 181, 0, 47, 3, 0, 0x01, 0xFF, 7, 8, 9,
                5, 10, 181, 0, 47, 3, 0, 0x41, 0xFF, 7, 8, 9), new TrackOutput[]{track});
        assertTrue(track.samples.isEmpty());

        // sendCeaData still writes the bytes 7, 8 and 9 when the time is C.TIME_UNSET.
        AppUtil.sendCeaData(C.TIME_UNSET, bytes(0x41, 0xFF, 7, 8, 9), new TrackOutput[]{track});
        assertArrayEquals(new byte[]{7, 8, 9}, track.samples.get(0));
        // With no time set, no metadata is sent at all.
        assertTrue(track.times.isEmpty());

        // The 0xFF bytes add up until a smaller byte ends the run: 255 + 255 + 5 = 515.
        assertEquals(515, AppUtil.readExtendedLength(bytes(0xFF, 0xFF, 5)));
        // Input that ends while every byte read so far is 0xFF gives -1.
        assertEquals(-1, AppUtil.readExtendedLength(bytes(0xFF)));
    }

    @Test
    public void toolbarTitleDatesAndListRemoval() {
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        toolbar.setTitle("Game History");
        // The lookup matches on the title text that the toolbar shows.
        assertEquals("Game History", AppUtil.findToolbarTextView(toolbar, "Game History").getText().toString());
        assertNull(AppUtil.findToolbarTextView(toolbar, "About"));

        // The asserted pair shows that toDate shifts by 2082844800 seconds and scales to
        // milliseconds: 2082844800 becomes time 0, and 0 becomes -2082844800000 ms.
        assertEquals(0L, AppUtil.toDate(2082844800L).getTime());
        assertEquals(new Date(-2082844800000L), AppUtil.toDate(0));

        List<Integer> list = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5));
        AppUtil.removeMatching(list, item -> ((Integer) item) % 2 == 0, 1, 3);
        // Starting from 0 to 5, with an even-number predicate and the arguments 1 and 3, the list
        // must end as 0, 3, 5.
        assertEquals(Arrays.asList(0, 3, 5), list);
    }

    @Test
    public void instantAppAnswerIsCachedPerApplicationContext() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(AppUtil.isInstantApp2(app));
        // The first call records the application context it answered for.
        assertSame(app, AppUtil.appContext);
        // Setting the cache by hand shows that a later call for the same application context
        // returns the cached answer without computing it again.
        AppUtil.instantAppCache = Boolean.TRUE;
        assertTrue(AppUtil.isInstantApp2(app));
        // A wrapper that is its own application context, so it counts as a different app from app.
        Context otherApp = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        // A new application context ignores the cached TRUE and computes afresh, then replaces
        // appContext.
        assertFalse(AppUtil.isInstantApp2(otherApp));
        assertSame(otherApp, AppUtil.appContext);
    }

    @Test
    public void packageHelperLooksUpPackagesAndInstantCallers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageHelper helper = new PackageHelper(app);
        assertEquals("com.drataro.wordup", helper.getApplicationInfo2("com.drataro.wordup", 0).packageName);
        assertEquals("WordUp", helper.getApplicationLabel2("com.drataro.wordup").toString());
        assertEquals("com.drataro.wordup", helper.getPackageInfo2("com.drataro.wordup", 0).packageName);
        // An unknown package must raise NameNotFoundException; reaching the next line means
        // nothing was thrown, so the test fails on purpose.
        try {
            helper.getPackageInfo2("no.such.app", 0);
            throw new AssertionError("no.such.app was found");
        } catch (PackageManager.NameNotFoundException expected) {
        }

        // With the calling uid equal to the app's own uid, the caller is not an instant app.
        assertFalse(helper.isCallerInstantApp());
        ShadowBinder.setCallingUid(Process.myUid() + 1);
        // A foreign uid that no package is registered for still counts as not instant.
        assertFalse(helper.isCallerInstantApp());
        PackageInfo instant = new PackageInfo();
        instant.packageName = "instant.caller";
        instant.applicationInfo = new android.content.pm.ApplicationInfo();
        instant.applicationInfo.packageName = "instant.caller";
        // Only this private flag marks the package as instant; the answer changes once the uid is
        // mapped to its name.
        instant.applicationInfo.privateFlags |= android.content.pm.ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(app.getPackageManager()).installPackage(instant);
        shadowOf(app.getPackageManager()).setNameForUid(Process.myUid() + 1, "instant.caller");
        assertTrue(helper.isCallerInstantApp());
    }
}
