/*
 * Pairs a field value with the list of nodes around it, gives typed views of that value, and
 * builds a filtered child list on first request that is then reused.
 */
package app.fields;

import app.util.FieldOptions;
import app.util.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class ElementBox {
    public ElementBox() {
    }

    public ElementBox(ArrayList<Node> arrayList, FieldArgument argument) {
        // Only the target is copied; text and options are handed over as the same references, and
        // the node list is kept as given.
        this.content = new FieldArgument((FieldTarget) argument.target.copy(), (String) argument.text, (FieldOptions) argument.options);
        this.siblings = arrayList;
    }

    public static final int[] SIZES = {230, 270, 235, 240};

    /**
     * This and the two accessors after it return null when content is null or of another type.
     */
    public FieldArgument asArgument() {
        if (content instanceof FieldArgument) {
            return (FieldArgument) content;
        }
        return null;
    }

    public FormulaValue asFormulaValue() {
        if (content instanceof FormulaValue) {
            return (FormulaValue) content;
        }
        return null;
    }

    public ListValue asListValue() {
        if (content instanceof ListValue) {
            return (ListValue) content;
        }
        return null;
    }

    public FieldValue content;
    public ArrayList<Node> siblings;


    public String text;


    public ArrayList<Node> visibleChildren = null;

    // Collects the nodes up to the first terminal paragraph, skipping nodes of type 28.
    public ArrayList<Node> getVisibleChildren() {
        if (visibleChildren == null) {
            visibleChildren = new ArrayList<>();
            Iterator<Node> iterator = siblings.iterator();
            while (iterator.hasNext()) {
                Node child = (Node) iterator.next();
                if (child.getNodeType() == 8 && ((ParagraphNode) child).isTerminal()) {
                    if (siblings.get(0) == child) {
                        ListUtil.addItem(visibleChildren, child);
                    }
                    return visibleChildren;
                } else if (child.getNodeType() != 28) {
                    ListUtil.addItem(visibleChildren, child);
                }
            }
        }
        return visibleChildren;
    }
}
