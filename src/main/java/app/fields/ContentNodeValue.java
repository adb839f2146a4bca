/*
 * Wraps a ContentNode as a value object that copies by cloning and compares by its content.
 */
package app.fields;

import app.render.ObjectUtils;

public final class ContentNodeValue extends ValueBase {
  public ContentNode content;

  public ContentNodeValue() {
    super();
  }

  @Override
  public final int kind() {
    return (3);
  }

  @Override
  public final java.lang.Object duplicate() {
    try {
      return (clone());
    } catch (CloneNotSupportedException exception) {
      throw (new IllegalStateException(exception));
    }
  }

  @Override
  public final ValueBase deepCopy() {
    // The clone shares the content reference, so content is replaced with content.copy() so that
    // edits to the copy do not reach this node. A null content stays null.
    ContentNodeValue copy = ((ContentNodeValue) (duplicate()));

    if (content != null) {
      copy.content = (content.copy());
    }

    return copy;
  }

  @Override
  public final boolean equals(final java.lang.Object other) {
    if (!(super.equals((other)))) {
      return false;
    }

    // The cast relies on super.equals having already returned false for any object that is not a
    // ContentNodeValue.
    ContentNodeValue rhs = ((ContentNodeValue) (other));
    return ObjectUtils.areEqual((rhs.content), (this.content));
  }

  @Override
  public final int hashCode() {
    // A null content hashes as 0, matching equals, which accepts null content.
    return ((java.util.Objects.hashCode(content)) ^ (3));
  }
}
