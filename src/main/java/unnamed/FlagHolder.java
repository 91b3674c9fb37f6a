package unnamed;

/**
 * Holds a bitmask of flags, which can be changed by using the methods {@link #addFlags(int)}
 * and {@link #removeFlags(int)} and obtained by using the method {@link #getFlags()}.
 */
public class FlagHolder {

    /**
     * Returns the shared default instance of the class {@link FlagHolder}.
     *
     * @return The default instance
     */
    public static FlagHolder getDefault() {
        return defaultInstance;
    }

    /**
     * The instance, which is used by default.
     */
    public static final FlagHolder defaultInstance = new FlagHolder(true);

    /**
     * The bitmask, which stores the flags.
     */
    public int flags;

    /**
     * Creates a new flag holder with one of two initial bitmasks.
     */
    public FlagHolder(final boolean defaultValue) {
        flags = defaultValue ? 36864 : 40960;
    }

    /**
     * Returns the flags, which are currently set.
     *
     * @return The flags as a bitmask
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Combines the given flags with the current ones by using {@link Bits#andNot(int, int)}.
     *
     * @param flags The flags as a bitmask
     */
    public void addFlags(final int flags) {
        this.flags = Bits.andNot(flags, this.flags);
    }

    /**
     * Combines the given flags with the current ones by using {@link Bits#union(int, int)}.
     *
     * @param flags The flags as a bitmask
     */
    public void removeFlags(final int flags) {
        this.flags = Bits.union(flags, this.flags);
    }

}
