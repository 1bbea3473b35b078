/*
 * Robolectric tests of TaggedValue, each built from a target object and two ints. Each test drives
 * one role of TaggedValue: merging source reports, logging over a binder, writing JSON, setting a
 * bottom sheet state, handing values on and reading a source. Callbacks append to the shared got
 * list, which is then compared with the expected contents and order.
 */
package app.util;

import android.os.Binder;
import android.os.Parcel;
import android.util.JsonWriter;

import com.google.android.gms.internal.ads.zzcbj;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.AdHostView;
import ads.ClearcutEvent;
import ads.ClearcutLogger;
import ads.CombinedSource;
import ads.EventPayload;
import ads.MediaTimeline;
import ads.RemoteProxy;
import tasks.TaskResult;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedValueCallbackTest {
    /**
     * Each callback appends here, so a test can check both what was reported and in what order.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * Two distinct timelines, so the test can tell which source's timeline reached the listener.
     */
    private final MediaTimeline timeline0 = (index, window) -> window, timeline1 = (index, window) -> window;

    @Test
    public void combinedSourceReportsWhenAllSourcesAre() {
        CombinedSource source = new CombinedSource((timeline, manifest) -> got.add(Arrays.asList(timeline, manifest)), "a", "b");
        // The second source, index 1, reports first, and the listener must stay quiet while source
        // 0 is still waiting.
        new TaggedValue(source, 1, 0).onDataReady(timeline1, "m");
        assertTrue(got.isEmpty());
        new TaggedValue(source, 0, 0).onDataReady(timeline0, "m");
        // Once both have reported, the listener gets source 0's timeline and a null manifest, even
        // though each report passed "m".
        assertEquals(List.of(Arrays.asList(timeline0, null)), got);
        CombinedSource broken = new CombinedSource((timeline, manifest) -> got.add(timeline), "a");
        // A preset period count makes this report fail to merge: mergeError is set and the
        // listener is not called, so got still holds one entry.
        broken.periodCount = 2;
        new TaggedValue(broken, 0, 0).onDataReady(timeline0, null);
        assertNotNull(broken.mergeError);
        assertEquals(1, got.size());
    }

    /**
     * A minimal TaskResult with a fixed success flag and outcome.
     */
    private static TaskResult result(boolean succeeded, Object outcome) {
        return new TaskResult() {
            public boolean succeeded() {
                return succeeded;
            }

            public Object getOutcome() {
                return outcome;
            }
        };
    }

    @Test
    public void logsToClearcutOverTheBinder() {
        // Checks the interface token, then records each call as code=payload. The payload is read
        // by code: a byte array for 5, an int array for 4, nothing for 3, and one int for the
        // others.
        Binder binder = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("logger");
                got.add(code + "=" + (code == 5 ? Arrays.toString(data.createByteArray())
                        : code == 4 ? Arrays.toString(data.createIntArray()) : code == 3 ? "" : data.readInt()));
                return true;
            }
        };
        TaggedValue value = new TaggedValue(new ClearcutEvent(new byte[]{1, 2}), 9, 0);
        assertEquals(true, value.logToClearcut(result(true, new ClearcutLogger(new RemoteProxy(binder, "logger"), true))));
        // An enabled logger makes five one-way calls in this order: the event bytes, 0, the 9
        // given to TaggedValue, a null int array, then a call with no payload.
        assertEquals(List.of("5=[1, 2]", "6=0", "7=9", "4=null", "3="), got);
        // A disabled logger still reports success but sends nothing, so got stays at five entries.
        assertEquals(true, value.logToClearcut(result(true, new ClearcutLogger(new RemoteProxy(binder, "logger"), false))));
        assertEquals(5, got.size());
        // A failed task gives false.
        assertEquals(false, value.logToClearcut(result(false, null)));
    }

    @Test
    public void writesJsonParams() throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", "b");
        map.put("n", 1);
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // The test opens the outer object itself, so writeJson must write only fields into it.
        writer.beginObject();
        new TaggedValue(map, 7, 0).writeJson(writer);
        writer.endObject().close();
        // writeJson writes a params object whose firstline field holds the second int as code,
        // followed by the map's entries in insertion order.
        assertEquals("{\"params\":{\"firstline\":{\"code\":7},\"a\":\"b\",\"n\":1}}", out.toString());
    }

    @Test
    public void clickSetsTheSheetState() {
        BottomSheetBehavior<?> sheet = new BottomSheetBehavior<>();
        // onClick accepts a null view and null args, sets the sheet to the second int, here
        // STATE_EXPANDED, and returns true.
        assertTrue(new TaggedValue(sheet, BottomSheetBehavior.STATE_EXPANDED, 0).onClick(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
    }

    @Test
    public void acceptHandsOnByType() {
        EventPayload payload = new EventPayload();
        // With 3 as the third argument, accept passes the payload and the second argument, 4, to
        // the receiver.
        new TaggedValue(payload, 4, 3).accept((ads.EventReceiver) (event, code) -> got.add(Arrays.asList(event, code)));
        AdHostView host = new AdHostView();
        // The host has no listener yet, so this call does nothing and throws nothing.
        new TaggedValue(null, 5, 0).accept(host);
        host.listener = got::add;
        new TaggedValue(null, 5, 0).accept(host);
        // Only the second host call reached the listener, with 5 as its status.
        assertEquals(List.of(Arrays.asList(payload, 4), 5), got);
    }

    @Test
    public void getSourceReadsN() {
        zzcbj source = new zzcbj();
        source.n = "source";
        // getSource returns the value stored in the source's n field.
        assertEquals("source", new TaggedValue(source, 0, 0).getSource());
    }
}
