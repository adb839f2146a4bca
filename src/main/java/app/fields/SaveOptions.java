/*
 * Save options for formats 50, 51 and 52; the constructor fills shared defaults, adjusts some
 * fields per format and rejects any other format with IllegalArgumentException. The format is
 * fixed for the object's life, and resolveMode, isLimited and isSingleMode derive their answers
 * from it and from mutable fields.
 */
package app.fields;

public final class SaveOptions extends SaveOptionsBase implements Cloneable {
    public String mimeType;
    public boolean alternate;
    public boolean hidden;
    public boolean disabled;
    public int kind;
    public int level;
    public int limit;
    public final String prefix;
    public final int minVersion;
    public final int maxVersion;
    public final boolean strict;
    public final int saveFormat;
    public boolean enabled;
    public boolean active;

    public final RenderingSettings style;

    public app.render.FormattingOptions settings;

    public SaveOptions(int saveFormat) {
        mimeType = "text/html";

        kind = 1;
        level = 0;

        settings = new app.render.FormattingOptions(false);

        limit = 0;
        minVersion = 2;
        maxVersion = 3;
        strict = true;
        hidden = false;
        disabled = false;
        prefix = "";
        enabled = false;
        style = new RenderingSettings();

        style.enabled = true;
        style.resolution = 96;
        style.optional = false;
        style.scale = 1f;

        active = true;

        // The switch runs after all defaults are set, so its assignments override them, and
        // saveFormat is stored only once the format has passed validation.
        switch (saveFormat) {
            case 50:
                break;

            case 51:
                this.active = false;
                break;

            case 52:
                this.kind = 0;
                this.level = 2;
                this.limit = 8;
                this.active = false;
                break;

            default:
                throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
        }

        this.saveFormat = saveFormat;
    }

    @Override
    public final int getSaveFormat() {
        return saveFormat;
    }

    @Override
    public final boolean isLimited() {
        // Only format 50 can report limited; format 52 sets limit to 8 yet still returns false
        // here.
        return saveFormat == 50 && limit != 0;
    }

    public final int resolveMode() {
        return switch (saveFormat) {
            // Formats 50 and 51 give 1 when alternate is set and 0 otherwise; format 52 always
            // gives 3, whatever alternate holds.
            case 50, 51 -> alternate ? 1 : 0;

            case 52 -> 3;
            default -> 0;
        };
    }

    public final boolean isSingleMode() {
        // Format 52 resolves to mode 3, the single mode.
        return resolveMode() == 3;
    }

    public final SaveOptions copy() {
        try {
            return (SaveOptions) super.clone();

        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

}
