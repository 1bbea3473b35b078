/*
 * Bundles an untyped payload with two ints, code and type, so one class can serve many small
 * interfaces: alert-dialog building, bitmap transcoding, merging readiness across several child
 * sources, shingle hashing of text, reading variable-length integers, sending a message over a
 * binder, writing JSON, setting a bottom-sheet state, dispatching events and parsing an HEVC
 * configuration record. Each method casts payload to the type it needs without checking, so an
 * instance works only with the methods that match what its constructor stored; a mismatched call
 * fails with ClassCastException. The varint readers also use code as a running byte counter, so
 * that field's meaning depends on the role.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzcbj;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;

import accessibility.ViewCommand;
import ads.AdCallback;
import ads.AdHostView;
import ads.AdLog;
import ads.AdStatusListener;
import ads.Base64Buffer;
import ads.BufferedStreamInput;
import ads.BuiltMessage;
import ads.ClearcutEvent;
import ads.ClearcutLogger;
import ads.CombinedSource;
import ads.DefaultTokenHasher;
import ads.EntryComparator;
import ads.EventPayload;
import ads.EventReceiver;
import ads.HashEntry;
import ads.InputSource;
import ads.JsonFields;
import ads.JsonSerializable;
import ads.MediaTimeline;
import ads.MessageSource;
import ads.ParseFailure;
import ads.RemoteProxy;
import ads.SourceListener;
import ads.StreamInput;
import ads.TokenHasher;
import ads.WindowHashes;
import bytes.ByteArrayResource;
import codec.NalUnits;
import command.ViewCommandArgs;
import engine.PooledResource;
import options.LoadOptions;
import parser.ByteReader;
import tags.ConstructorTag;
import tasks.TaskResult;
import tasks.TaskStep;
import transcode.Transcoder;

public class TaggedValue implements Transcoder, AdCallback, SourceListener, JsonSerializable, TaskStep, ViewCommand {
    /**
     * Holds whatever object the active role needs; methods cast it blindly.
     */
    public Object payload;
    /**
     * Role-dependent: dialog theme, compression quality, child-source index, hash limit,
     * consumed-byte count, logged value, bottom-sheet state, status code or NAL length-field size.
     */
    public int code;
    /**
     * Selects the role where it matters; accept reads it, treating 3 as an event dispatch and any
     * other value as a status report.
     */
    public int type;

    /**
     * Type 7 hashing role: computeHashes uses the token hasher as payload and code as the queue
     * capacity and offer limit.
     */
    public TaggedValue(int i) {
        this.type = 7;
        this.payload = new DefaultTokenHasher();
        this.code = i;
    }

    /**
     * Type 0 dialog role: the theme resolved from i wraps the context, while code keeps the raw i
     * that buildDialog passes on to AlertDialogBuilder.
     */
    public TaggedValue(Context context, int i) {
        this.type = 0;
        int theme = AlertDialogBuilder.resolveTheme(context, i);
        this.payload = new DialogParams(new ContextThemeWrapper(context, theme));
        this.code = i;
    }

    /**
     * Generic role constructors; this one and the next differ only in argument order.
     */
    public TaggedValue(int i, Object obj, int i2) {
        this.type = i2;
        this.code = i;
        this.payload = obj;
    }

    public TaggedValue(Object obj, int i, int i2) {
        this.type = i2;
        this.payload = obj;
        this.code = i;
    }

    public TaggedValue(int i, ConstructorTag tag) {
        this.type = i;
        // Types 4 and 12 hold a ByteReader for the varint readers; any other type becomes a JPEG
        // encoder at quality 100 with type forced to 2.
        if (i == 4) {
            // code stays at its default 0 here, so the varint readers start their consumed-byte
            // count from zero.
            this.payload = new ByteReader(8, 2);
        } else if (i == 12) {
            this.payload = new ByteReader(8, 1);
        } else {
            // Bitmap encoder: JPEG at full quality
            this.payload = Bitmap.CompressFormat.JPEG;
            this.code = 100;
            this.type = 2;
        }
    }

    public TaggedValue(Context context, int i, ConstructorTag tag) {
        this.type = i;
        // Type 14 stores the context itself with code 28; any other type falls back to a type 0
        // dialog role.
        if (i == 14) {
            this.code = 28;
            this.payload = context;
        } else {
            // code keeps the theme resolved from 0, while the wrapper uses that theme resolved
            // once more.
            int theme = AlertDialogBuilder.resolveTheme(context, 0);
            this.type = 0;
            this.payload = new DialogParams(new ContextThemeWrapper(context, AlertDialogBuilder.resolveTheme(context, theme)));
            this.code = theme;
        }
    }

    /**
     * Copies the collected DialogParams into a fresh builder's controller; payload must hold
     * DialogParams. A custom title view takes precedence, so title and icon are ignored whenever
     * it is set.
     */
    public AlertDialogBuilder buildDialog() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(((DialogParams) this.payload).context, this.code);
        DialogParams dialogParams = (DialogParams) this.payload;
        DialogController controller = alertDialogBuilder.controller;
        View view = dialogParams.customTitleView;
        if (view != null) {
            controller.customTitleView = view;
        } else {
            CharSequence charSequence = dialogParams.title;
            if (charSequence != null) {
                controller.title = charSequence;
                // The title view may not exist yet; the stored controller field carries the value
                // when it is null.
                TextView textView = controller.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = dialogParams.icon;
            if (drawable != null) {
                controller.icon = drawable;
                controller.iconId = 0;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = dialogParams.message;
        if (charSequence2 != null) {
            controller.message = charSequence2;
            TextView textView2 = controller.messageView;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence charSequence3 = dialogParams.positiveButtonText;
        if (charSequence3 != null) {
            // Only the positive button is carried over from the params.
            controller.setButton(DialogInterface.BUTTON_POSITIVE, charSequence3, dialogParams.positiveButtonListener, null, null);
        }
        // The list view is inflated only when an adapter was supplied; singleChoice selects both
        // the item layout and the single-choice mode.
        if (dialogParams.adapter != null) {
            ListView recycleListView = (ListView) dialogParams.inflater.inflate(controller.listLayout, null);
            int itemLayout = dialogParams.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter listAdapter = dialogParams.adapter;
            controller.adapter = listAdapter == null ? new ListAdapterImpl(dialogParams.context, itemLayout, android.R.id.text1, null) : listAdapter;
            controller.checkedItem = dialogParams.checkedItem;
            if (dialogParams.itemClickListener != null) {
                recycleListView.setOnItemClickListener(new ItemClickListener(dialogParams, controller, 0));
            }
            if (dialogParams.singleChoice) {
                recycleListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = recycleListView;
        }
        // Touching outside cancels the dialog only when it is cancelable; a non-cancelable dialog
        // never gets that call.
        alertDialogBuilder.setCancelable(dialogParams.cancelable);
        if (dialogParams.cancelable) {
            alertDialogBuilder.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are cleared regardless of the params.
        alertDialogBuilder.setOnCancelListener(null);
        alertDialogBuilder.setOnDismissListener(null);
        if (dialogParams.onKeyListener != null) {
            alertDialogBuilder.setOnKeyListener(dialogParams.onKeyListener);
        }
        return alertDialogBuilder;
    }

    public String getSource() {
        // Valid only when payload holds a zzcbj; returns its field unchanged.
        return ((zzcbj) this.payload).n;
    }

    @Override
    public void onDataReady(MediaTimeline timeline, Object manifest) {
        CombinedSource source = (CombinedSource) this.payload;
        int i = this.code;
        if (source.mergeError == null) {
            // Runs once, loading window 0 into the source's shared window object.
            for (int i2 = 0; i2 <= 0; i2++) {
                timeline.getWindow(i2, source.window);
            }
            int periodCount = source.periodCount;
            ParseFailure error = null;
            // -1 means no count recorded yet, so the first report fixes it at 1; any recorded
            // count other than 1 is a merge error.
            if (periodCount == -1) {
                source.periodCount = 1;
            } else if (periodCount != 1) {
                error = new ParseFailure();
            }
            source.mergeError = error;
        }
        if (source.mergeError == null) {
            source.pendingSources.remove(source.sources[i]);
            if (i == 0) {
                source.primaryTimeline = timeline;
            }
            if (source.pendingSources.isEmpty()) {
                source.listener.onDataReady(source.primaryTimeline, null);
            }
        }
    }

    @Override
    public PooledResource transform(PooledResource resource, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.code, byteArrayOutputStream);
        resource.release();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    public String computeHashes(ArrayList arrayList) {
        // Lowercasing uses Locale.US so results do not vary with the device locale. Joining and
        // re-splitting makes a string containing newlines count as several lines.
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append(((String) arrayList.get(i)).toLowerCase(Locale.US));
            sb.append('\n');
        }
        String[] split = sb.toString().split("\n");
        // split drops trailing empty pieces, so text made only of newlines (for example a list of
        // empty strings) returns an empty string here.
        if (split.length == 0) {
            return "";
        }
        Base64Buffer buffer = new Base64Buffer(9);
        // code serves as both the initial capacity and the limit passed to every offer call.
        PriorityQueue priorityQueue = new PriorityQueue(this.code, new EntryComparator(2));
        for (String str : split) {
            String[] tokens = WindowHashes.tokenize(str, false);
            if (tokens.length != 0) {
                int limit = this.code;
                // Lines of six or more tokens contribute one hash per six-token window; shorter
                // lines contribute one hash of the whole line. Example: eight tokens give windows
                // starting at 0, then 1 and 2 from the loop, three in all.
                if (tokens.length >= 6) {
                    int length = tokens.length;
                    long hash = WindowHashes.windowHash(tokens, 0, 6);
                    WindowHashes.offer(limit, hash, WindowHashes.joinWindow(tokens, 0, 6), 6, priorityQueue);
                    // Weight of the oldest token in a window, used to remove it when the window
                    // slides.
                    long multiplier = WindowHashes.power(16785407, 6 - 1);
                    int i3 = 1;
                    // Rolling hash over every window of six consecutive tokens
                    while (i3 < length - 5) {
                        int previous = i3 - 1;
                        // Subtracts the departing token's weighted hash, adding the modulus first
                        // so the difference stays non-negative, then multiplies by the base to
                        // shift the remaining tokens.
                        long rolled = (hash + 1073807359 - (WindowHashes.tokenHash(tokens[previous]) + 2147483647L) % 1073807359 * multiplier % 1073807359) % 1073807359 * 16785407 % 1073807359;
                        // Adds the token entering at the window's end, offset and reduced the same
                        // way as the removed one.
                        hash = ((WindowHashes.tokenHash(tokens[(i3 + 6) - 1]) + 2147483647L) % 1073807359 + rolled) % 1073807359;
                        WindowHashes.offer(limit, hash, WindowHashes.joinWindow(tokens, i3, 6), length, priorityQueue);
                        i3++;
                    }
                } else {
                    int length2 = tokens.length;
                    WindowHashes.offer(limit, WindowHashes.windowHash(tokens, 0, length2), WindowHashes.joinWindow(tokens, 0, length2), length2, priorityQueue);
                }
            }
        }
        // A PriorityQueue iterator walks the heap's internal order, not sorted order, so hashes
        // are encoded in no guaranteed sequence.
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            long hash = ((HashEntry) it.next()).hash;
            try {
                ((Base64OutputStream) buffer.stream).write(((TokenHasher) this.payload).encode(hash));
            } catch (IOException e) {
                AdLog.error("Error while writing hash to byteStream", e);
                return buffer.toString();
            }
        }
        return buffer.toString();
    }

    // Reads a variable-length integer whose first byte's leading zero bits give the number of extra bytes
    public long readVarInt(InputSource input) throws IOException, InterruptedException {
        input.read(((ByteReader) this.payload).data, 0, 1);
        int firstByte = ((ByteReader) this.payload).data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & (~mask & 255);
        input.read(((ByteReader) this.payload).data, 1, extraBytes);
        for (int i = 0; i < extraBytes; i++) {
            value = (((ByteReader) this.payload).data[i + 1] & 255) + (value << 8);
        }
        // code accumulates the bytes consumed across calls, so callers can track the position
        // within the stream.
        this.code = extraBytes + 1 + this.code;
        return value;
    }

    /**
     * Same decoding as readVarInt, reading through a BufferedStreamInput and sharing the same byte
     * counter in code.
     */
    public long readVarIntFrom(StreamInput input) throws IOException {
        BufferedStreamInput reader = (BufferedStreamInput) input;
        reader.read(((ByteReader) this.payload).data, 0, 1, false);
        int firstByte = ((ByteReader) this.payload).data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & (~mask & 255);
        reader.read(((ByteReader) this.payload).data, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (((ByteReader) this.payload).data[i + 1] & 255) + (value << 8);
        }
        this.code = extraBytes + 1 + this.code;
        return value;
    }

    @Override
    public Object logToClearcut(TaskResult task) {
        MessageSource message = (ClearcutEvent) this.payload;
        int i = this.code;
        boolean logged = false;
        if (task.succeeded()) {
            ClearcutLogger logger = (ClearcutLogger) task.getOutcome();
            byte[] bytes = ((BuiltMessage) message.build()).toBytes();
            // Throws outside the try if the task succeeded with no logger.
            Objects.requireNonNull(logger);
            try {
                // Sends five transactions in a fixed order: message bytes, a zero, code, a null
                // int array, then an empty parcel.
                if (logger.enabled) {
                    Parcel parcel = logger.binder.obtainParcel();
                    parcel.writeByteArray(bytes);
                    logger.binder.transact(5, parcel);
                    Parcel parcel2 = logger.binder.obtainParcel();
                    parcel2.writeInt(0);
                    logger.binder.transact(6, parcel2);
                    Parcel parcel3 = logger.binder.obtainParcel();
                    parcel3.writeInt(i);
                    logger.binder.transact(7, parcel3);
                    Parcel parcel4 = logger.binder.obtainParcel();
                    parcel4.writeIntArray(null);
                    logger.binder.transact(4, parcel4);
                    RemoteProxy binder = logger.binder;
                    binder.transact(3, binder.obtainParcel());
                }
            } catch (RemoteException e) {
                // Binder failures are logged and swallowed, so they do not change the returned
                // result.
                Log.d("GASS", "Clearcut log failed", e);
            }
            logged = true;
        }
        return Boolean.valueOf(logged);
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        int i = this.code;
        Map map = (Map) this.payload;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(i);
        jsonWriter.endObject();
        JsonFields.writeMap(jsonWriter, map);
        jsonWriter.endObject();
    }

    @Override
    public boolean onClick(View view, ViewCommandArgs args) {
        ((BottomSheetBehavior) this.payload).setState(this.code);
        return true;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 3:
                ((EventReceiver) obj).receive((EventPayload) this.payload, this.code);
                return;
            default:
                AdStatusListener listener = ((AdHostView) obj).listener;
                if (listener != null) {
                    listener.onStatus(this.code);
                }
                return;
        }
    }

    // Collects the NAL units of an HEVC decoder configuration record, each prefixed with a start code
    public static TaggedValue parseHevcConfig(ByteReader reader) throws ParseFailure {
        try {
            reader.skip(21);
            // The low two bits plus one give the length-field size, from 1 to 4.
            int lengthSize = (reader.readUnsignedByte() & 3) + 1;
            int arrayCount = reader.readUnsignedByte();
            int start = reader.position();
            int total = 0;
            for (int i2 = 0; i2 < arrayCount; i2++) {
                reader.skip(1);
                int nalCount = reader.readUnsignedShort();
                for (int i3 = 0; i3 < nalCount; i3++) {
                    int nalLength = reader.readUnsignedShort();
                    total += nalLength + 4;
                    reader.skip(nalLength);
                }
            }
            reader.setPosition(start);
            byte[] buffer = new byte[total];
            int offset = 0;
            for (int i5 = 0; i5 < arrayCount; i5++) {
                reader.skip(1);
                int nalCount = reader.readUnsignedShort();
                for (int i6 = 0; i6 < nalCount; i6++) {
                    int nalLength = reader.readUnsignedShort();
                    System.arraycopy(NalUnits.START_CODE, 0, buffer, offset, 4);
                    int dataOffset = offset + 4;
                    System.arraycopy(reader.data, reader.position(), buffer, dataOffset, nalLength);
                    offset = dataOffset + nalLength;
                    reader.skip(nalLength);
                }
            }
            // payload is null when the record holds no NAL units, otherwise a single-element list
            // with the joined buffer.
            return new TaggedValue(total == 0 ? null : Collections.singletonList(buffer), lengthSize, 6);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reads past the end of a truncated record surface as ParseFailure.
            throw new ParseFailure("Error parsing HEVC config", e);
        }
    }
}
