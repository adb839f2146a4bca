/*
 * Reacts to fields met while walking a document. Subclasses supply text and command handling,
 * while handleToken acts on each field start and handleFieldEnd on each end, opening and closing
 * links on output, passing some types to the FieldHandler, or updating results. A type-13 start
 * sets the inside flag, its end clears it, and isBoundary reads it, so boundary answers depend on
 * the order of calls. The constructor gathers attributes from the given node once through an
 * AttributeCollector.
 */
package app.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TokenHandler {
    public final LinkOutput output;
    public final boolean blockOutput;
    public final HashMap attributes;
    public final boolean inlineMode;
    public final FieldHandler handler;
    public boolean inside;

    public TokenHandler(DocumentNode p0, boolean p1, boolean p2, FieldHandler p3, LinkOutput p4) {
        this.inlineMode = p1;
        this.blockOutput = p2;

        this.handler = p3;
        this.output = p4;
        AttributeCollector map = new AttributeCollector(22);
        map.collect(p0);
        this.attributes = map.attributes;
    }

    public abstract void handleText(TextNode textToken);

    public abstract void handleCommand(CommandNode token);

    public final boolean isEmptyAhead(Field p0) {
        p0.getType();
        // Inline mode always answers false; otherwise the field's nodes are scanned, the first
        // node of type 5, 6 or 7 gives false, and a field with none of them gives true.
        if (!this.inlineMode) {
            Iterator scores = p0.getNodes().iterator();
            boolean b = true;
            while (((NodeIterator) scores).moveNext(b, b)) {
                DocNode node = ((NodeIterator) scores).current();
                switch (node.getNodeType()) {
                    case 5:
                    case 6:
                    case 7:
                        return false;
                    default:
                }
                b = true;
            }
            return true;
        }
        return false;
    }

    public final boolean isBoundary(Field p0) {
        int type = p0.getType();
        // Types 6, 57 and 38 always count as boundaries, 70 only when no node of type 5 to 7 lies
        // inside it, and 37 only between a type-13 start and its end.
        switch (type) {
            case 6:
            case 57:
                return true;
            case 70:
                return isEmptyAhead(p0);
            case 37:
                return this.inside;
            case 38:
                return true;
            default:
                return false;
        }
    }

    public void handleFieldEnd(FieldEnd p0) {
        // Ends mirror handleToken: type 88 always closes a link, while 3 and 72 close one only
        // with blockOutput, which is exactly when their starts opened one.
        switch (p0.fieldType) {
            case 13:
                this.inside = false;
                return;
            case 88:
                this.output.endLink();
                return;
            case 3:
            case 72:
                if (this.blockOutput) {
                    this.output.endLink();
                }
                return;
            default:
        }
    }

    public void handleToken(Field p0) {
        FieldChar test = (FieldStart) p0.bounds.start;
        switch (test.fieldType) {
            case 50:
            case 51:
                boolean tag = p0.getType() == 51;
                if (!tag) {
                    p0.getType();
                }
                this.handler.handle(p0);
                return;
            case 3:
                if (this.blockOutput) {
                    RefField p13 = (RefField) p0;
                    p13.ensureParsed();
                    // With the \h switch the target fills the "#{0}" pattern with the bookmark
                    // name, otherwise with "nowhere"; handleFieldEnd closes this link.
                    this.output.startLocalLink(p13.code.hasSwitch("\\h") ? h.de.b("#{0}", p13.getBookmarkName()) : h.de.b("#{0}", "nowhere"), false, true);
                }
                return;
            case 13:
                this.inside = true;
                return;
            case 57:
                p0.getType();
                this.handler.handle(p0);
                return;
            case 72:
                if (this.blockOutput) {
                    LinkedRefField p11 = (LinkedRefField) p0;
                    p11.ensureParsed();
                    this.output.startLocalLink(p11.code.hasSwitch("\\h") ? h.de.b("#{0}", p11.getBookmarkName()) : h.de.b("#{0}", "nowhere"), false, true);
                }
                return;
            case 88:
                HyperlinkField hl3 = (HyperlinkField) p0;
                hl3.ensureParsed();
                String str6 = hl3.code.getArgument(0, true, false);
                boolean flag10 = h.de.v0(str6);
                // a leading "url:" prefix is cut off before the anchor is appended
                String caption = app.render.Zd.a1(!flag10 && h.de.l0(5, str6, "url:") ?
                        h.de.k0(0, 4, str6) : str6, hl3.getAnchor());

                hl3.ensureParsed();
                // The \t and \o switch values go to startLink along with the caption; each read
                // calls ensureParsed again first.
                String str31 = hl3.code.getSwitchValue("\\t", false);
                hl3.ensureParsed();
                String str32 = hl3.code.getSwitchValue("\\o", false);
                this.output.startLink(caption, str31, str32, false, false);
                return;
            case 31:
            case 32:
                // Types 31 and 32 are updated through the field object held by their start marker.
                test.getFieldObject().update();
                return;
            case 33:
                // The result is rewritten only when it is not already "1", so a repeated pass
                // changes nothing.
                if (!"1".equals(p0.getResult(false))) {
                    p0.setResult("1");
                }
                return;
            default:
                // Other segmented types register one ImageLauncher target per collected segment,
                // built from the segment's name and text and placed at its position.
                if (FieldUtils.isSegmentedType(test.fieldType)) {
                    p0.getType();
                    ArrayList segments = FieldUtils.collectSegments((FieldStart) p0.bounds.start, p0);
                    for (Object item : segments) {
                        FieldSegment seg = (FieldSegment) item;
                        this.handler.addTarget(new LinkTargets.ImageLauncher(seg.name, seg.getText()), seg.position);
                    }
                }
        }
    }
}
