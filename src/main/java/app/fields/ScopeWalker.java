/*
 * Walks a document tree to work out list numbers and numbering-field labels. runPasses makes one
 * walk in mode 0 and, only if that walk met a paragraph with revisions, a second walk in mode 1.
 * Each story kind pushes its own NumberingState from a fixed array of six when entered and pops it
 * when left, and the shared NumberingContext always points at the state on top, so counters run
 * separately per story kind. Field starts, separators and ends keep a node stack and a field
 * depth; each numbering field at depth 1 gets a ListInfo stored in the document's listInfos map.
 * Paragraphs advance list counters, store their formatted labels and reset the per-paragraph
 * context that the fields inside them then use.
 */
package app.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import util.ArrayStack;
import util.ArrayUtil;
import util.Cursor;
import util.IntMap;
import util.IntObjectMap;
import util.Strings;
import util.ValueIterator;

public final class ScopeWalker extends DocumentVisitor
{
    /**
     * Set by visitParagraph when any paragraph has revisions; runPasses runs the second walk only
     * when it is true.
     */
    public boolean hasLoop;
    /**
     * Makes the section restart in visitParagraph happen once per section; leaveSection clears it
     * again.
     */
    public boolean initialized;

    /**
     * Holds the start, and then the separator, of each field that is open at the current point of
     * the walk.
     */
    public final ArrayStack nodeStack = new ArrayStack();
    /**
     * Index 0 is the main story, 1 notes, 2 and 3 the two header/footer kinds, 4 shapes and 5
     * comments.
     */
    public final NumberingState [] states = new NumberingState[6];
    public final ArrayStack stateStack = new ArrayStack();
    /**
     * State 0; visitParagraph treats a paragraph as being at the root only when this state is
     * current.
     */
    public final NumberingState rootState;
    public final NumberingContext context;
    /**
     * Either 0 or 1; it picks which property set getProperty reads and which label slot is
     * written.
     */
    public final int mode;

    public ScopeWalker(Document doc, int mode)
    {
        this.mode = mode;
        NumberingContext context = new NumberingContext();
        context.outlineLevel = -1;
        context.listLevels = new IntObjectMap();
        context.fieldInfos = new HashMap <> ();
        context.lastNumberedLevel = -1;
        context.document = doc;
        // Each walker starts without a listInfos map, so the map reflects only the walk that runs
        // last.
        doc.listInfos = null;
        this.context = context;

        for (int i = 0; i < states.length; i++)
        {
            NumberingState state = new NumberingState();
            state.counters = new IntMap(0);
            states[i] = state;
        }

        rootState = states[0];
    }

    /**
     * The second walk repeats all the work with a fresh walker, so no counter state carries over
     * from the first.
     */
    public static void runPasses(Document doc)
    {
        final ScopeWalker w1 =
                new ScopeWalker(doc, 0);
        doc.accept(w1);
        if (!w1.hasLoop) return;

        final ScopeWalker w2 =
                new ScopeWalker(doc, 1);
        doc.accept(w2);
    }

    @Override
    public final void leaveMainStory(MainStory e)
    {
        popState();
    }

    @Override
    public final int visitMainStory(MainStory e)
    {
        pushState(0);
        return 0;
    }

    /**
     * Gives null instead of failing when no field is open, which the field and paragraph visitors
     * rely on.
     */
    public final FieldMarker peekNode()
    {
        return nodeStack.size() > 0
                ? (FieldMarker) nodeStack.peek()
                : null;
    }

    /**
     * When the last state is popped the context is not re-pointed and keeps referring to the main
     * state.
     */
    public final void popState()
    {
        stateStack.pop();
        if (stateStack.size() > 0)
            context.setState((NumberingState) stateStack.peek());
    }

    /**
     * The same state object is reused every time a story of that kind is entered, so numbering
     * continues across all notes, all shapes, and so on.
     */
    public final void pushState(int i)
    {
        final NumberingState state = states[i];
        stateStack.push(state);
        context.setState((NumberingState) stateStack.peek());
    }

    @Override
    public final int leaveCommentStory(CommentStory e)
    {
        popState();
        return 0;
    }

    @Override
    public final int visitCommentStory(CommentStory e)
    {
        pushState(5);
        return 0;
    }

    @Override
    public final int visitFieldEnd(FieldEnd e)
    {
        // Type 23 on top means a separator was pushed, so both the separator and the field start
        // are popped.
        final boolean separated = peekNode() != null && peekNode().getType() == 23;
        if (separated)
            nodeStack.pop();

        if (peekNode() != null)
            nodeStack.pop();

        // Depth is lowered here only when no separator was seen, because visitFieldSeparator has
        // already lowered it; for example a field with a separator goes 0 to 1 at the start, 1 to
        // 0 at the separator and stays 0 at the end.
        if (!separated && !e.isBroken() && !e.unmatched && e.fieldType != 49)
            context.depth--;
        return 0;
    }

    @Override
    public final int visitFieldSeparator(FieldSeparator e)
    {
        // A separator with no open field start is ignored and neither pushed nor counted.
        if (peekNode() != null)
        {
            nodeStack.push(e);
            // Depth drops at the separator rather than the end, so fields in the result part count
            // as top level; the end lowers it only for fields that had no separator.
            if (!e.isBroken() && e.fieldType != 49)
                context.depth--;
        }
        return 0;
    }

    @Override
    public final int visitFieldStart(FieldStart e)
    {
        // The start is pushed even for broken fields so that the end's pops stay paired with it.
        nodeStack.push(e);
        final NumberingContext context = this.context;
        if (!e.isBroken())
        {
            int type = e.fieldType;
            if (type != 49)
                context.depth++;

            // Only numbering fields at the outermost field level are tracked
            if (context.depth == 1 && FieldTypes.isNumbering(type))
            {
                switch (e.fieldType)
                {
                case 52:
                case 53:
                case 54:
                    // Only the first of these fields in a paragraph counts, and only in the main
                    // story; with outlineLevel 2, levelCounts[3] goes up and levelCounts[0] plus
                    // indexes 4 to 9 are zeroed, while with outlineLevel -1 only levelCounts[0]
                    // goes up.
                    if (!context.numbered)
                    {
                        context.numbered = true;
                        if (context.atRoot)
                        {
                            if (context.levelCounts == null)
                                context.levelCounts = new int[10];
                            int level = context.outlineLevel + 1;
                            context.levelCounts[level]++;
                            if (context.outlineLevel != -1)
                            {
                                context.levelCounts[0] = 0;
                                while (level < 9)
                                    context.levelCounts[++level] = 0;
                            }
                        }
                    }
                    break;
                default:
                    break;
                }

                ListInfo info;
                switch (e.fieldType)
                {
                case 52:
                    info = context.createInfo(2, '.', true, 0);
                    break;
                case 53:
                {
                    Field list = (LegalNumberField) e.getField();
                    // The start value comes from anchor property 0; the separator is the first
                    // character of the \s switch, else '.', and the last flag is true unless \e is
                    // present.
                    int start = list.getAnchor().getProperties().getInt(0);
                    list.parse();
                    String s = list.code.getSwitchValue("\\s", false);
                    char separator = Strings.isNotEmpty(s) ? s.charAt(0) : '.';
                    list.parse();
                    info = context.createInfo(3, separator, !list.code.hasSwitch("\\e"), start);
                    break;
                }
                case 54:
                {
                    Field list = (OutlineNumberField) e.getField();
                    int start = list.getAnchor().getProperties().getInt(0);
                    list.parse();
                    String s = list.code.getSwitchValue("\\s", false);
                    info = context.createInfo(1, Strings.isNotEmpty(s) ? s.charAt(0) : '.', true, start);
                    break;
                }
                case 90:
                {
                    Field p = (ListNumberField) e.getField();
                    Node start = (FieldStart) p.range.start;

                    // Look for content between the previous field and this one
                    if (!context.afterText)
                    {
                        for (Node c = start.previous; c != context.lastFieldEnd; c = c.previous)
                        {
                            int t = c.getType();
                            if (t != 9 && t != 10 && (t != 21 || !Strings.isBlank(c.getText())))
                            {
                                context.afterText = true;
                                break;
                            }
                        }
                    }

                    p.parse();
                    String name = p.code.getArgument(0, true, false);

                    // A named list is looked up by name; otherwise the list used earlier in this
                    // paragraph, then the previous paragraph's list, then "NumberDefault".
                    ListDef lvl;
                    if (Strings.isNotEmpty(name))
                        lvl = context.findListDef(name);
                    else
                    {
                        lvl = context.lastListDef;
                        if (lvl == null)
                        {
                            lvl = context.previous.listDef;
                            if (lvl == null)
                                lvl = context.findListDef("NumberDefault");
                        }
                    }

                    // Counters are kept per list id in the current story's state and created on
                    // first use.
                    final IntMap counters = context.state.counters;
                    ListCounter l = (ListCounter) counters.get(lvl.id);
                    if (l == null)
                    {
                        l = new ListCounter(lvl);
                        counters.put(false, l, lvl.id);
                    }

                    // listLevels maps a list id to one of the level keys; the key's index is the
                    // level to use next for that list in this paragraph, and -1 means the list has
                    // not been used yet here.
                    final Object key = context.listLevels.get(lvl.id, null);
                    int n = key == null
                            ? -1
                            : ArrayUtil.indexOf(NumberingContext.levelKeys, 9, key);
                    final boolean first = n == -1;

                    p.parse();
                    // The \l switch is 1-based and is turned into a level index; \l 1 gives 0, and
                    // a value still below zero means no level was given.
                    int lvlNum = ListNumberField.parseNumber(p.code.getSwitchValue("\\l", false));
                    if (lvlNum > 0)
                        lvlNum--;

                    // With no \l level and a list not yet used here, a default list (id -1) that
                    // is named or has no previous list takes the outline level, else the previous
                    // paragraph's level plus one, else 0; for example outline -1 and previous
                    // level 2 give 3, and other cases reuse the counter's last level.
                    if (lvlNum < 0)
                    {
                        if (first)
                        {
                            if (lvl.id == -1)
                            {
                                p.parse();
                                if (p.code.hasArgument(0) || context.previous.listDef == null)
                                {
                                    if (context.outlineLevel != -1)
                                        n = context.outlineLevel;
                                    else if (context.previous.level != -1)
                                        n = context.previous.level + 1;
                                    else
                                        n = 0;
                                }
                                else n = l.lastLevel;
                            }
                            else n = l.lastLevel;
                        }
                    }
                    else n = lvlNum;

                    // Before any text the next field of this list goes one level deeper, after
                    // text it stays at the same level; the key index is capped at 8, so a first
                    // field at level 0 before text stores key 1.
                    if (!context.afterText || first)
                        context.listLevels.put(
                                lvl.id,
                                NumberingContext.levelKeys[Math.min(context.afterText ? n : n + 1, 8)]);

                    l.update(
                            lvl,
                            n,
                            !context.afterText);

                    p.parse();
                    // A \s start value above 9999 is divided by 10 until it fits, so 123456
                    // becomes 12345 and then 1234, and it is written at the current level, clamped
                    // to the last level of the resolved definition.
                    int lvlStartOverride = ListNumberField.parseNumber(p.code.getSwitchValue("\\s", false));

                    while (lvlStartOverride > 9999)
                        lvlStartOverride = lvlStartOverride / 10;

                    if (lvlStartOverride >= 0)
                        l.values[Math.min(l.level, l.definition.resolve().levels.size() - 1)] =
                                lvlStartOverride;

                    // Remembered so the next field's backward scan in this paragraph stops here.
                    context.lastFieldEnd = (FieldEnd) p.range.end;

                    if (!context.afterText || context.lastListDef == null)
                        context.lastListDef = lvl;
                    if (!context.afterText)
                        context.previous.listDef = lvl;

                    info = NumberingContext.infoFor(l);
                    break;
                }
                default:
                    // Any numbering field type other than the four handled above is rejected.
                    throw new IllegalStateException();
                }

                // Created lazily and keyed by the field start node.
                if (context.document.listInfos == null)
                    context.document.listInfos = new HashMap <> ();

                context.document.listInfos.put(
                        e,
                        info);
            }
        }

        return 0;
    }

    @Override
    public final int leaveHeaderFooter(HeaderFooterStory e)
    {
        popState();
        return 0;
    }

    @Override
    public final int visitHeaderFooter(HeaderFooterStory e)
    {
        // Kind 0 uses state 2 and kind 1 uses state 3; any other kind is rejected.
        switch (e.kind)
        {
        case 0:
            pushState(2);
            break;
        case 1:
            pushState(3);
            break;
        default:
            throw new IllegalArgumentException();
        }

        return 0;
    }

    @Override
    public final void leaveNote(NoteStory e)
    {
        popState();
    }

    @Override
    public final int visitNote(NoteStory e)
    {
        pushState(1);
        return 0;
    }

    @Override
    public final int visitParagraph(Paragraph e)
    {
        // At the first paragraph of a section, every state's counters for lists that restart per
        // section are reset from the restart index onward; with index 2, values at levels 0 and 1
        // are kept and levels from 2 up are set to their start value minus one.
        if (e.isSectionStart() && !initialized)
        {
            for (NumberingState state : states)
            {
                // The restart index comes from this paragraph, so it is the same for every state.
                int key = e.getNumbering().getRestartIndex();

                Iterator iterator = state.counters.values().iterator();
                while (true)
                {
                    // The counters are walked through the iterator's cursor
                    ValueIterator values = (ValueIterator) iterator;
                    if (!((Cursor) values.cursor).hasNext())
                        break;

                    ListCounter det = (ListCounter) ((Cursor) values.cursor).next();
                    if (!det.list.restartsPerSection)
                        continue;

                    det.startLevel = det.level = key - 1;
                    det.counts =
                            new int[det.definition.resolve().levels.size()];

                    if (det.values != null)
                    {
                        // These zeroed values are overwritten by the loop below; when values is
                        // null a new array sized to the resolved levels is made instead.
                        for (int i = key; i < det.values.length; i++)
                            det.values[i] = 0;
                    }
                    else
                        det.values = new int[det.definition.resolve().levels.size()];

                    for (int i = key; i < det.values.length; i++)
                        det.values[i] = det.definition.getStartAt(i) - 1;

                    // A new cursor is built so it walks the reset values.
                    det.cursor = new Cursor(det.values, det.definition);
                }
            }

            initialized = true;
        }

        if (e.hasRevisions())
            hasLoop = true;

        final NumberingState current =
                (NumberingState) stateStack.peek();
        // True inside a field, except when the stack holds exactly a start plus its separator, so
        // paragraphs in the result part of a single outer field can still get labels.
        final boolean emPrevState =
                nodeStack.size() > 0
                        && (nodeStack.size() != 2
                                || peekNode().getType() != 23);
        boolean handled = false;

        // Paragraphs inside a field get no list label of their own
        if (!emPrevState)
        {
            int fieldType;
            // A paragraph gets no label (type 3) when its mark is deleted in mode 1 or inserted in
            // mode 0, when property 1120 is 0, or when a list container that manages numbering
            // owns it.
            if (!(mode == 1
                    && e.mark.isDeleted())
                    && !(mode == 0
                            && e.mark.isInserted())
                    && ((Integer) e.getProperty(1120, mode)).intValue() != 0
                    && !(e.getParent() instanceof ListContainer
                            && e.getContainer().options.managesNumbering()))
            {
                // 0: nothing seen yet, 1: real content, 2: only form feeds
                fieldType = 0;
                ChildIterator children = new ChildIterator(e);
                while (children.hasNext())
                {
                    Node c = (Node) children.next();
                    int t = c.getType();
                    if (t == 9 || t == 10)
                        continue;
                    if (t == 21)
                    {
                        String s = ((TextRun) c).text;
                        if (!Strings.isNotEmpty(s))
                            continue;
                        if (!(e.getParent() instanceof ListContainer)
                                && !e.getPart().settings.compatibility.isSet(59))
                        {
                            // Unless inside a list container or compatibility option 59 is set, a
                            // run made only of form feeds is not content; "\f\f" leaves i at 2,
                            // equal to the length, so the value becomes 2.
                            int i = 0;
                            while (i < s.length() && s.charAt(i) == '\f')
                                i++;
                            if (i >= s.length())
                            {
                                fieldType = 2;
                                continue;
                            }
                        }
                    }
                    fieldType = 1;
                    break;
                }

                // A paragraph with no content gets no label when it is empty, does not force a
                // label and has no visible end mark; otherwise it is treated as having content.
                if (fieldType == 0)
                    fieldType = e.isEmpty()
                            && !e.forcesLabel()
                            && !ListLabels.hasVisibleMark(e.getEndMark())
                                    ? 3
                                    : 1;
            }
            else
                fieldType = 3;

            int lvlIdx = (Integer) e.getProperty(1120, mode);

            ListDef lvl = e.getPart().lists.get(
                    lvlIdx);
            // An unknown list index also means no label.
            if (lvl == null)
                fieldType = 3;

            // A form-feed-only paragraph (value 2) still advances its counter but gets no
            // formatted label and has any old label cleared.
            handled = fieldType != 3;

            if (handled)
            {
                int level = (Integer) e.getProperty(1110, mode);
                ListCounter l = (ListCounter) current.counters.get(lvl.id);
                if (l == null)
                {
                    l = new ListCounter(lvl);
                    current.counters.put(false, l, lvl.id);
                }
                l.update(lvl, level, true);
                l.style = e.getMarkProperties().copy();

                if (fieldType == 1)
                {
                    // Two label forms are built from the same counter and level, differing only in
                    // the last argument to format, and are stored with a counter snapshot.
                    LabelBuilder builder = new LabelBuilder('\0', 15);
                    ArrayList list = builder.parts = new ArrayList <> ();
                    ListLabels.format(
                            builder,
                            l,
                            l.definition.getLevel(l.level),
                            null,
                            false);
                    String[] defaultFmt = (String[]) list.toArray(new String[0]);

                    LabelBuilder curBuilder = new LabelBuilder('\0', 15);
                    ArrayList curList = curBuilder.parts = new ArrayList <> ();
                    ListLabels.format(
                            curBuilder,
                            l,
                            l.definition.getLevel(l.level),
                            null,
                            true);
                    String[] curFmt = (String[]) curList.toArray(new String[0]);

                    e.ensureLabel().set(
                            defaultFmt,
                            curFmt,
                            l.snapshot(),
                            mode);
                    // The first walk writes the same label into slot 1 as well, so slot 1 is
                    // filled even when no second walk runs; a second walk then overwrites it.
                    if (mode == 0)
                        e.ensureLabel().set(
                                defaultFmt,
                                curFmt,
                                l.snapshot(),
                                1);
                }
            }

            // Clears labels left on paragraphs that no longer get one.
            if (!handled || fieldType != 1)
            {
                if (e.label != null)
                    e.label.set(null, null, null, mode);
                if (mode == 0 && e.label != null)
                    e.label.set(null, null, null, 1);
            }
        }

        final boolean flat = current == rootState;

        // At this point outlineLevel still belongs to the paragraph visited before, so it is saved
        // as the previous level.
        if (context.outlineLevel != -1)
        {
            context.previous.level = context.outlineLevel;
            if (context.atRoot && context.numbered)
                context.lastNumberedLevel = context.outlineLevel;
        }

        // Use the outline level of the nearest style in the chain that defines one
        ParagraphStyle paraProp =
                e.getStyle(1);

        // Walks up the base styles until one defines an outline level; when none does, property
        // 1280 is used, where 9 means no level and becomes -1.
        while (!paraProp.hasOutlineLevel()
                && (paraProp = paraProp.getBaseStyle()) != null);
        if (paraProp != null)
            context.outlineLevel = paraProp.outlineLevel - 1;
        else
        {
            int ns = (Integer) e.getProperty(1280, 1);
            context.outlineLevel = ns != 9
                    ? ns
                    : -1;
        }

        // The per-paragraph context is reset here because the paragraph's fields are visited after
        // it and must see only this paragraph's data.
        context.atRoot = flat;
        context.numbered = false;
        context.afterText = false;
        context.lastFieldEnd = null;
        context.lastListDef = null;

        if (context.listLevels.size != 0)
            context.listLevels.clear();

        // A labelled paragraph makes its list the default for its fields and stores its level plus
        // one, capped at 8; a paragraph at level 2 stores key 3, so an unswitched list field in it
        // numbers at level 3.
        if (handled)
        {
            context.lastListDef = e.getNumbering().getListDef();
            context.previous.listDef = context.lastListDef;
            if (context.lastListDef != null)
            {
                int i = e.getNumbering().getLevel();
                context.listLevels.put(
                        context.lastListDef.id,
                        NumberingContext.levelKeys[i + 1 > 8
                                ? 8
                                : i + 1]);
            }
        }

        return 0;
    }

    @Override
    public final void leaveSection(Section e)
    {
        // Allows the next section's first paragraph to restart counters.
        initialized = false;
    }

    @Override
    public final void leaveShape(ShapeStory e)
    {
        popState();
    }

    @Override
    public final int visitShape(ShapeStory e)
    {
        pushState(4);
        return 0;
    }
}
