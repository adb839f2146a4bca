/*
 * Declares three text accessors an implementer supplies: a label, a hint and a value.
 */
package app.fields;

public interface LabelSource {

    String getLabel();

    String getHint();

    String getValue();
}
