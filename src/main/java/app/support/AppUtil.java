/*
 * Static helpers that share a little state. parseSeiNalUnits walks SEI messages, reading each type
 * and size with readExtendedLength, and passes qualifying caption payloads to sendCeaData, which
 * copies them to every track output. isInstantApp2 caches its answer in appContext and
 * instantAppCache and recomputes it only when the application context changes. The remaining
 * helpers find a toolbar TextView by its text, move a seconds count onto the Java epoch and prune
 * part of a list.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import callback.ViewCallback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.TrackOutput;
import common.ItemPredicate;
import com.google.android.exoplayer2.util.Log;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Date;
import java.util.List;

import platform.PlatformUtil;

public class AppUtil implements ViewCallback {

    public static Context appContext;

    public static Boolean instantAppCache;

    // Walks the SEI messages of a NAL unit and forwards the caption payloads
    public static void parseSeiNalUnits(long timeUs, ParsableByteArray byteReader, TrackOutput[] outputs) {
        while (true) {
            int bytesLeft = byteReader.bytesLeft();
            // One byte or less left ends the walk, so a lone trailing byte is never read as a
            // header.
            if (bytesLeft <= 1) {
                return;
            }
            int payloadType = AppUtil.readExtendedLength(byteReader);
            int payloadSize = AppUtil.readExtendedLength(byteReader);
            int nextPosition = byteReader.getPosition() + payloadSize;
            // A size of -1, or one larger than the bytes left, makes the rest untrustworthy, so
            // the position jumps to the limit and the next pass returns.
            if (payloadSize == -1 || payloadSize > byteReader.bytesLeft()) {
                Log.e("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = byteReader.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = byteReader.readUnsignedByte();
                int providerCode = byteReader.readUnsignedShort();
                int userIdentifier = providerCode == 49 ? byteReader.readInt() : 0;
                int userDataType = byteReader.readUnsignedByte();
                if (providerCode == 47) {
                    byteReader.skipBytes(1);
                }
                boolean isCaptionData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3;
                if (providerCode == 49) {
                    isCaptionData &= userIdentifier == 1195456820;
                }
                if (isCaptionData) {
                    sendCeaData(timeUs, byteReader, outputs);
                }
            }
            byteReader.setPosition(nextPosition);
        }
    }

    public static void sendCeaData(long timeUs, ParsableByteArray byteReader, TrackOutput[] outputs) {
        // Bit 64 of the flags gates the data, and the low five bits count three-byte entries; e.g.
        // flags 69 has bit 64 set and 69 & 31 = 5, so 15 bytes are sent after the skipped byte.
        int flags = byteReader.readUnsignedByte();
        if ((flags & 64) != 0) {
            byteReader.skipBytes(1);
            int sampleLength = (flags & 31) * 3;
            int startPosition = byteReader.getPosition();
            for (TrackOutput output : outputs) {
                // Rewinding for each output gives every output the same sampleLength bytes from
                // startPosition.
                byteReader.setPosition(startPosition);
                output.sampleData(byteReader, sampleLength);
                // The bytes are still passed on when timeUs is unset; only the sampleMetadata call
                // is skipped.
                if (timeUs != C.TIME_UNSET) {
                    output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, sampleLength, 0, null);
                }
            }
        }
    }

    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence charSequence) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }

    @Override
    public void b(View view) {

    }

    @Override
    public void c(View view) {

    }

    public static synchronized boolean isInstantApp2(Context context) {
        synchronized (AppUtil.class) {
            boolean isInstant;
            Context applicationContext = context.getApplicationContext();
            // The cache holds only for the very same application context object; a first call or a
            // different context recomputes it.
            if (appContext == null || instantAppCache == null || appContext != applicationContext) {
                instantAppCache = null;
                // When PlatformUtil.isAtLeastOreo() is true the PackageManager answers; otherwise
                // the answer is whether the caller's class loader can load the named runtime
                // class.
                if (PlatformUtil.isAtLeastOreo()) {
                    instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        isInstant = true;
                    } catch (ClassNotFoundException unused) {
                        isInstant = false;
                    }
                    instantAppCache = Boolean.valueOf(isInstant);
                }
                appContext = applicationContext;
            }
            return instantAppCache;
        }
    }

    // Converts seconds counted from 1904-01-01 into a Date
    public static Date toDate(long seconds) {
        // Adding the constant moves the count onto the Java epoch before converting to
        // milliseconds; toDate(2082844800) gives new Date(0).
        return new Date((seconds + -2082844800) * 1000);
    }

    /**
     * Works from high indices to low, so a removal never shifts an index still to be visited.
     * Indices above toIndex are removed only if itemPredicate matches, then toIndex - 1 down to
     * fromIndex are removed regardless; e.g. size 6, fromIndex 1, toIndex 3 tests 5 and 4, then
     * removes 2 and 1.
     */
    public static void removeMatching(List<?> list, ItemPredicate itemPredicate, int fromIndex, int toIndex) {
        int size = list.size();
        while (true) {
            size--;
            if (size <= toIndex) {
                break;
            } else if (itemPredicate.matches(list.get(size))) {
                list.remove(size);
            }
        }
        while (true) {
            toIndex--;
            if (toIndex >= fromIndex) {
                list.remove(toIndex);
            } else {
                return;
            }
        }
    }

    // Sums bytes while they are 0xFF; returns -1 if the data ends first
    public static int readExtendedLength(ParsableByteArray byteReader) {
        // E.g. bytes 255, 255, 5 give 515 and leave the reader just past the 5.
        int value = 0;
        while (byteReader.bytesLeft() != 0) {
            int current = byteReader.readUnsignedByte();
            value += current;
            if (current != 255) {
                return value;
            }
        }
        return -1;
    }

}
