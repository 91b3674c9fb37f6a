/*
 * Base for items ordered by a Rank: isBefore compares the numeric values of two ranks, and
 * toString joins two ClassLabels names with "@".
 */
package unnamed;

public abstract class SortableItem {
    public abstract Object apply(Object action);

    public abstract Rank<?> getRank();

    public final boolean isBefore(SortableItem other) {
        final Rank<?> thisRank = getRank();
        if (thisRank == null) return false;
        final Rank<?> otherRank = other.getRank();
        if (otherRank == null) return false;
        // Ranks with values 2 and 5 give true one way and false the other. Equal values give false
        // both ways, and a null rank on either side gives false.
        return thisRank.value() < otherRank.value();
    }

    @Override
    public String toString() {
        return ClassLabels.canonicalName(this) + "@" + ClassLabels.systemName(this);
    }
}
