/*
 * A yes-or-no test that callers evaluate on demand through check().
 */
package unnamed;

public interface Condition {
    boolean check();
}
