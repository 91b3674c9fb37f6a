/*
 * Reads fields of a flatbuffer table stored in a ByteBuffer. reset finds the table's vtable from
 * the offset stored at the table position, getOffset reads a field slot from that vtable, and the
 * vector helpers follow a relative offset to a length-prefixed vector. reset must run before any
 * other read.
 */
package unnamed;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

public class Table {
   public int tablePos;
   public int vtableOffset;
   public int vtableLength;
   public ByteBuffer buffer;
   public Utf8 utf8;

   public Table() {
      this.utf8 = Utf8.getDefault();
   }

   public int getOffset(int offset) {
      // Slots past the vtable length read as 0, which the caller treats as an absent field.
      return offset < this.vtableLength ? this.buffer.getShort(this.vtableOffset + offset) : 0;
   }

   public int indirect(int offset) {
      return offset + this.buffer.getInt(offset);
   }

   public void reset(int pos, ByteBuffer buffer) {
      this.buffer = buffer;
      short vtableLength;
      // A null buffer sets the positions and the length to 0, so every getOffset then returns 0.
      if (buffer != null) {
         this.tablePos = pos;
         // The vtable sits at the table position minus the stored int. Example: pos 100 holding 12
         // puts the vtable at 88.
         this.vtableOffset = this.tablePos - this.buffer.getInt(pos);
         vtableLength = this.buffer.getShort(this.vtableOffset);
      } else {
         vtableLength = 0;
         this.tablePos = 0;
         this.vtableOffset = 0;
      }

      this.vtableLength = vtableLength;
   }

   public int vectorLength(int offset) {
      int o = offset + this.tablePos;
      o += this.buffer.getInt(o);
      return this.buffer.getInt(o);
   }

   public int vectorStart(int offset) {
      int o = offset + this.tablePos;
      o += this.buffer.getInt(o);
      // Skips the 4-byte length prefix to reach the first element.
      return o + 4;
   }
}
