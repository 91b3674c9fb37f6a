package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

public class EmojiSpanEntry {
    /**
     * One buffer per thread, shared by every entry; each getter reloads it, so a returned
     * BufferTable is valid only until the next getter call on that thread.
     */
    public static final ThreadLocal<BufferTable> threadCache = new ThreadLocal<BufferTable>();
    /**
     * Volatile so a mode set on one thread is seen by getMode on another.
     */
    public volatile int mode = 0;
    public final MetadataRepo metadata;
    public final int index;

    public EmojiSpanEntry(MetadataRepo metadata, int index) {
        super();
        this.metadata = metadata;
        this.index = index;
    }

    /**
     * Returns the per-thread buffer, loaded with the metadata entry at this instance's index.
     */
    public final BufferTable getLocalState() {
        BufferTable state = threadCache.get();
        if (state == null) {
            state = new BufferTable();
            threadCache.set(state);
        }

        // Overwrites whatever entry the cached buffer last held, so values from an earlier call
        // must be read out first.
        metadata.getMetadataList().list(state, index);
        return state;
    }

    /**
     * Renders the emoji represented by this instance on the given canvas at the given x/y position.
     * @param canvas canvas to be used for rendering
     * @param x x position
     * @param y y position
     * @param paint paint instance to be used
     */
    public void draw(Canvas canvas, float x, float y, Paint paint) {
        final Typeface typeface = metadata.getTypeface();
        final Typeface oldTypeface = paint.getTypeface();
        // The typeface is swapped only for this draw and put back afterwards, leaving the caller's
        // paint as it was.
        paint.setTypeface(typeface);
        // Each emoji takes two chars in the text, so index 3 draws chars 6 and 7.
        canvas.drawText(metadata.getEmojiCharArray(),
                index * 2,
                2,  // Always draw 2 char (Java Character) for each Emoji.
                x,
                y,
                paint);
        paint.setTypeface(oldTypeface);
    }

    /**
     * The unique id for this emoji
     */
    public int getId() {
        return getLocalState().getSize();
    }

    /**
     * Number of codepoints in this emoji
     */
    public int getCodepointCount() {
        return getLocalState().getItemsLength();
    }

    /**
     * Returns the actual codepoint for the given index
     */
    public int getCodepointAt(int index) {
        return getLocalState().getItem(index);
    }

    public boolean isLoaded() {
        return getLocalState().hasFlag();
    }

    /**
     * @return mode: 0 when never set, 1 when in sync, 2 when out of sync.
     */
    @SuppressLint("KotlinPropertyAccess")
    public int getMode() {
        return mode;
    }

    @SuppressLint("KotlinPropertyAccess")
    public void setMode(boolean outOfSync) {
        // Any call moves mode off 0; nothing here sets it back to 0.
        mode = outOfSync ? 2 : 1;
    }

    public short getOffset() {
        return getLocalState().getFlags();
    }

    public short getLength() {
        return getLocalState().getPriority();
    }

    public short getFlags() {
        return getLocalState().getCount();
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", id:");
        b.append(Integer.toHexString(getId()));
        b.append(", codepoints:");
        // The count is read once; each getCodepointAt call reloads the shared buffer.
        final int length = getCodepointCount();
        for (int i = 0; i < length; i++) {
            b.append(Integer.toHexString(getCodepointAt(i)));
            b.append(" ");
        }

        return b.toString();
    }
}
