package unnamed;

public class GlyphException extends RuntimeException {
    /**
     * The message is built eagerly, so seekPoint must be non-null at construction.
     */
    public GlyphException(float y, int index, TouchZoneSelector seekPoint) {
        super(buildMessage(y, index, seekPoint));
    }

    /**
     * Appends axis, position, y and index, then each range with a separator after it. A null range
     * array appends a fixed marker instead of failing.
     */
    public static String buildMessage(float y, int index, TouchZoneSelector seekPoint) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(-54525154320559L));
        builder.append(seekPoint.getAxis());
        builder.append(StringDecoder.decode(-54546629157039L));
        builder.append(seekPoint.getPosition());
        builder.append(StringDecoder.decode(-54572398960815L));
        builder.append(y);
        builder.append(StringDecoder.decode(-54593873797295L));
        builder.append(index);
        builder.append(StringDecoder.decode(-54619643601071L));
        TextRun[] ranges = seekPoint.getRanges();
        if (ranges != null) {
            for (TextRun range : ranges) {
                builder.append(range.toString());
                builder.append(StringDecoder.decode(-54645413404847L));
            }
        } else {
            builder.append(StringDecoder.decode(-54658298306735L));
        }
        return builder.toString();
    }
}
