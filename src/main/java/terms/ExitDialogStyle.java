/*
 * Holds a mutable exit label, defaulting to disagree-and-exit text, plus a color.
 */
package terms;

public final class ExitDialogStyle {
    public String text = "不同意并退出App";
    public int color = -30720;
}
