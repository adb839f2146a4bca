/*
 * Bundles two styles, numeric settings, a settings object and an extension. It makes copies whose
 * extension and settings are separate from the original's.
 */
package app.fields;

import app.render.StyleSettings;

public final class StyleProps implements Cloneable {
  public Style primaryStyle;
  public Style secondaryStyle;
  public double ratio;
  public int flags;
  public int level;
  public StyleSettings settings;
  public Extension extension;

  public StyleProps() {
    super();
  }

  /**
   * A null style falls back to Style.DEFAULT, so neither getter returns null.
   */
  public final Style getSecondaryStyle() {
    return (secondaryStyle != null ? secondaryStyle : Style.DEFAULT);
  }

  public final Style getPrimaryStyle() {
    return (primaryStyle != null ? primaryStyle : Style.DEFAULT);
  }

  public final StyleProps copy() {
    Object clonedObject;

    try {
      clonedObject = (clone());
    } catch (CloneNotSupportedException exception) {
      throw (new IllegalStateException(exception));
    }

    StyleProps cloned = ((StyleProps) (clonedObject));

    // extension must be non-null, because copy() is called on it directly. The shallow clone still
    // shares both Style references.
    cloned.extension = (this.extension.copy());
    cloned.settings = (Copies.copySettings((this.settings)));

    return cloned;
  }
}
