/*
 * Two selection modes, single and multiple, with no extra state.
 */
package R;

public enum SelectMode {
    SINGLE,
    MULTIPLE;

    SelectMode() {
    }
}
