/*
 * Reads typed fields of a binary table held in a ByteBuffer, using the lookup inherited from
 * Table. wrap or initFrom must bind the buffer and table position first. Each accessor then asks
 * getOffset for its slot and falls back to zero or false when that reports 0, meaning the field is
 * absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferTable extends Table {
    public final BufferTable wrap(int i4, ByteBuffer byteBuffer) {
        initFrom(i4, byteBuffer);
        return this;
    }

    public final boolean hasFlag() {
        int iOffset = getOffset(6);
        // A stored byte counts as true when it is nonzero; an absent field reads as false.
        return (iOffset != 0 ? this.buffer.get(iOffset + this.tablePos) : (byte) 0) != 0;
    }

    public final void initFrom(int i4, ByteBuffer byteBuffer) {
        reset(i4, byteBuffer);
    }

    public final int getItem(int i4) {
        int iOffset = getOffset(16);
        if (iOffset != 0) {
            // Elements are 4-byte ints, so index 3 reads 12 bytes past the vector start; valid
            // indexes run from 0 to getItemsLength() - 1.
            return this.buffer.getInt(vectorStart(iOffset) + (i4 * 4));
        }
        return 0;
    }

    public final short getCount() {
        int iOffset = getOffset(8);
        if (iOffset != 0) {
            return this.buffer.getShort(iOffset + this.tablePos);
        }
        return (short) 0;
    }

    public final int getItemsLength() {
        int iOffset = getOffset(16);
        if (iOffset != 0) {
            return vectorLength(iOffset);
        }
        return 0;
    }

    public final int getSize() {
        int iOffset = getOffset(4);
        if (iOffset != 0) {
            return this.buffer.getInt(iOffset + this.tablePos);
        }
        return 0;
    }

    public final short getFlags() {
        int iOffset = getOffset(14);
        if (iOffset != 0) {
            return this.buffer.getShort(iOffset + this.tablePos);
        }
        return (short) 0;
    }

    public final short getPriority() {
        int iOffset = getOffset(12);
        if (iOffset != 0) {
            return this.buffer.getShort(iOffset + this.tablePos);
        }
        return (short) 0;
    }
}
