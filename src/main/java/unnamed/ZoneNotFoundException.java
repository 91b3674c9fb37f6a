package unnamed;

public class ZoneNotFoundException extends RuntimeException {
    /**
     * The message is built eagerly, so selector must be non-null at construction.
     */
    public ZoneNotFoundException(float position, int eventCode, TouchZoneSelector selector) {
        super(buildMessage(position, eventCode, selector));
    }

    /**
     * Appends axis, zone position, touch position and code, then each range with a separator. A null range
     * array appends a fixed marker instead of failing.
     */
    public static String buildMessage(float position, int eventCode, TouchZoneSelector selector) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(-54525154320559L));
        builder.append(selector.getAxis());
        builder.append(StringDecoder.decode(-54546629157039L));
        builder.append(selector.getPosition());
        builder.append(StringDecoder.decode(-54572398960815L));
        builder.append(position);
        builder.append(StringDecoder.decode(-54593873797295L));
        builder.append(eventCode);
        builder.append(StringDecoder.decode(-54619643601071L));
        ZoneRange[] ranges = selector.getRanges();
        if (ranges != null) {
            for (ZoneRange range : ranges) {
                builder.append(range.toString());
                builder.append(StringDecoder.decode(-54645413404847L));
            }
        } else {
            builder.append(StringDecoder.decode(-54658298306735L));
        }
        return builder.toString();
    }
}
