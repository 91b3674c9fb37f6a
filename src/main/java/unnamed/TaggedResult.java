/*
 * An immutable result pairing an int code with an optional message and payload. EMPTY carries code
 * -1, with both left null.
 */
package unnamed;

public class TaggedResult {


    public final int code;
    public final Object payload;
    public final String message;

    public TaggedResult(int code) {
        this(code, null, null);
    }

    public <T> T getPayload() {
        try {
            // The cast is unchecked under erasure, so the value is returned as is, and a type
            // mismatch appears only where the caller assigns it.
            return (T) payload;
        } catch (Throwable th) {
            return null;
        }
    }

    public TaggedResult(int code, Object payload) {
        // The two-argument form sets the payload and leaves the message null.
        this(code, null, payload);
    }

    public TaggedResult(int code, String message, Object payload) {
        this.code = code;
        this.message = message;
        this.payload = payload;
    }

    public final static TaggedResult EMPTY = new TaggedResult(-1);
}
