package app.fields;

import app.core.Checks;
import app.core.IdGenerator;
import app.core.Strings;
import java.util.ArrayList;

/**
 * Walks the sections of a document and collects the entries selected by a
 * {@link ResolveContext}: matching entry fields, the entries of linked
 * documents and the node ranges of paragraphs whose level is accepted.
 */
public final class LinkResolver extends NodeVisitor {

    public final DocumentNode root;
    public final ResolveContext context;
    public final ArrayList results;

    public int depth;
    public final ContextMatcher matcher;
    public String targetName;
    public String anchorName;
    public Marker anchor;
    public ParagraphNode currentScope;
    public boolean rootMatched;

    /**
     * Constructs a new instance for the given {@link DocumentNode} and
     * {@link ResolveContext}.
     */
    public LinkResolver(DocumentNode root, ResolveContext ctx) {
        super(null);
        this.root = root;
        this.context = ctx;
        if (ctx.hasAnchor()) this.anchor = ctx.getAnchor();
        else this.rootMatched = true;
        this.matcher = new ContextMatcher(ctx);
        this.results = new ArrayList<>();
    }

    /**
     * Walks back from {@code n} to the paragraph {@code s}; fails when a
     * special run other than the marker character is passed on the way.
     */
    public static boolean isReachable(ParagraphNode s, MarkerStart n) {
        TreeNode x = n;
        if (!n.isInside(s)) {
            return false;
        }
        while (x != s) {
            while (true) {
                TreeNode p = x.previousSibling;
                if (p != null) {
                    if (!(p instanceof SpecialRun)) {
                        x = p;
                        continue;
                    }
                    TextRun f = TextRun.class.isInstance(p) ? (TextRun) p : null;
                    if (f == null || !Strings.areEqual(f.text, SpecialChars.MARKER)) {
                        return false;
                    }
                    x = p;
                }
                x = x.getParentNode();
                break;
            }
        }
        return true;
    }

    @Override
    public final int classifyNode(MarkerEnd n) {
        if (isAnchorNode(n)) return 2;
        return 0;
    }

    @Override
    public final int updateRootMatched(MarkerStart n) {
        rootMatched = rootMatched || (anchor != null && n == anchor.start);
        return 0;
    }

    @Override
    public final void processNode() {
        ResolveContext ctx = this.context;
        if (ctx.hasAnchor() && !rootMatched) {
            return;
        }
        NamedField namedField; IncludeField includeField; EntryField entryField;
        DocumentNode root;
        switch (currentStart.fieldType) {
            case 9:
                entryField = (EntryField) getCurrentField();
                if (ctx.usesEntryFields() || ctx.usesAllEntryFields()) {
                    EntryField n = null;
                    if (ctx.getFieldFilter().accepts(entryField.identifier)) {
                        if (ctx.getFieldIndex() < 0) {
                            n = entryField;
                        } else {
                            int index = ctx.getFieldIndex();
                            entryField.ensureParsed();
                            if (index == FieldHelper.parseNumber(entryField.switches.get("\\f", false))) {
                                n = entryField;
                            }
                        }
                    }
                    if (n != null) results.add(n);
                }
                break;
            case 11:
                includeField = (IncludeField) getCurrentField();
                if (ctx.includesLinkedDocuments()) {
                    root = FieldHelper.loadDocument(includeField);
                    if (root != null) {
                        ContextMatcher nestedContext = new ContextMatcher();
                        nestedContext.base = ctx;
                        LinkResolver resolver = new LinkResolver(root, nestedContext);
                        resolver.applyRules();
                        ArrayList results = resolver.results;
                        if(results.size() == 0)
                            break;

                        ScopeWalker.runPasses(root);
                        DocumentLink link = new DocumentLink();
                        link.document = root;
                        for (Object result: results) {
                            LinkEntry offset = (LinkEntry) result;
                            linkDefinition def = new linkDefinition();
                            def.document = root;
                            def.entry = offset;
                            def.link = link;
                            def.name = "_".concat(IdGenerator.getInstance().next("N"));
                            def.handle = offset.createHandle(def.name);
                            this.results.add(def);
                        }
                    }
                }
                break;
            case 12:
                namedField = (NamedField) getCurrentField();
                if (ctx.usesNamedFields()) {
                    namedField.ensureParsed();
                    if (!namedField.switches.has("\\h")) {
                        namedField.ensureParsed();
                        if (!namedField.switches.has("\\c")) {
                            String anchorText = namedField.getName();
                            String anchorMatch = anchorName;
                            String emptyName = "";
                            if (anchorMatch == null) {
                                String name = ctx.getAnchorName();
                                anchorMatch = Strings.isNullOrEmpty(name) ? "" : name.replace(' ', '_');
                                anchorName = anchorMatch;
                            }
                            if (!Strings.matches(6, anchorText, anchorMatch)) {
                                anchorText = namedField.getName();
                                String target2 = targetName;
                                if (target2 == null) {
                                    String name = ctx.getTargetName();
                                    if (!Strings.isNullOrEmpty(name)) {
                                        emptyName = name.replace(' ', '_');
                                    }
                                    targetName = emptyName;
                                    target2 = emptyName;
                                }
                                if (!Strings.matches(6, anchorText, target2)) return;
                            }
                            ParagraphNode s = ((FieldStart) namedField.span.start).getParagraph();
                            TreeNode start;
                            if (!Strings.isNullOrEmpty(ctx.getTargetName())) {
                                // first content node after the field
                                TreeNode c = ((FieldEnd) namedField.span.end).nextSibling;
                                while (c != null && (NodeUtil.isMarkupType(c.getNodeType()) || (c.getNodeType() == 21 && ((TextRun) c).text.length() == 0))) {
                                    c = c.nextSibling;
                                }
                                start = c;
                                if (TextRun.class.isInstance(c)) {
                                    TextRun t = (TextRun) c;
                                    if (!Strings.isSeparator(t.text.charAt(0)) || t.findField(1) != null) {
                                        start = t;
                                    } else {
                                        start = t.nextSibling;
                                    }
                                }
                            } else {
                                start = s.firstChild;
                            }
                            TreeNode end = s.lastChild;
                            emitSegments(s, start != null ? new NodeRange(1, start, end) : NodeRange.EMPTY);
                        }
                    }
                }
                break;
        }
    }

    public final boolean tryEmit(int index, ParagraphNode s) {
        NodeRange range = LevelRange.isValid(index) ? (rootMatched ? new NodeRange(index, null, null) :
                anchor == null || !isReachable(s, (MarkerStart) anchor.start) ? null : new NodeRange(index, (MarkerStart) anchor.start, null)) : null;
        boolean found = range != null;
        if (found) {
            emitSegments(s, range);
        }
        return found;
    }

    public final boolean isAnchorNode(TreeNode n) {
        return anchor != null && n == anchor.getEnd();
    }

    public final void addRange(ParagraphNode s, NodeRange r) {
        RangeEntry result = new RangeEntry();

        result.paragraph = s;
        result.level = r.level;
        result.start = r.start;
        result.end = r.end;

        if (!r.fixed) {
            if (result.start == null) {
                result.start = s.getFirstContent();
            }

            if (result.end == null) {
                result.end = NodeUtil.lastContent(s.lastChild, false);
            }
        }

        results.add(result);
    }

    public final void applyRules() {
        for (SectionIterator sections = new SectionIterator(root.getSections()); sections.hasNext(); ) {
            SectionNode section = (SectionNode) sections.next();
            if (!section.getBody().accept(this)) {
                break;
            }
        }
    }

    /**
     * Adds the entry for paragraph {@code s}. Inside a nested field only the
     * level is recorded; otherwise the range is split at the start and end
     * nodes of the context.
     */
    public final void emitSegments(ParagraphNode s, NodeRange range) {
        ResolveContext ctx = this.context;
        if (!ctx.requiresTopLevel()
                || s.getAncestor(5) == null) {
            // Each paragraph is emitted only once in a row.
            if (currentScope != s) {
                currentScope = s;
                if (depth > 0) {
                    int index = range.level;
                    NestedEntry result = new NestedEntry();
                    s.isFieldResult();

                    result.paragraph = s;
                    result.level = index;
                    results.add(result);
                    return;
                }

                TreeNode a = range.start;
                boolean named = range.fixed;

                if (a == null && !named) {
                    a = s.getFirstContent();
                }

                TreeNode b = range.end;

                if (b == null && !named) {
                    b = NodeUtil.lastContent(s.lastChild, false);
                }

                boolean matched = false;

                if (a != null && b != null) {
                    boolean seenStart = false, seenEnd = false;
                    WalkIterator walker = (WalkIterator) new NodeWalker(a, b).iterator();
                    while (walker.moveNext(true, true)) {
                        TreeNode t = walker.current();

                        if (t == a) {
                            seenStart = true;
                        }

                        if (t == ctx.getEnd()) {
                            seenEnd = true;
                        }

                        FieldStart start = ctx.getStart();
                        int index = range.level;
                        if (t == start && t != a && seenStart) {
                            addRange(s, new NodeRange(index, a, ctx.getStart().previousSibling));
                        } else {
                            if (t != b || t == ctx.getEnd() || !seenEnd) {
                                continue;
                            }
                            addRange(s, new NodeRange(index, ctx.getEnd().nextSibling, b));
                        }
                        matched = true;
                    }

                }

                if (!matched) {
                    addRange(s, range);
                }
            }
        }
    }

    public final boolean scanAndEmit(ParagraphNode s, LevelRange levels) {
        boolean done = false;
        boolean active = rootMatched;
        boolean skipFragment = false;
        boolean levelComputed = false;
        int fragmentStartIndex = 0;

        WalkIterator walker = (WalkIterator) new NodeWalker(s, s).iterator();
        while (walker.moveNext(true, true)) {
            TreeNode t = walker.current();
            int nt = t.getNodeType();

            // nodes inside fields of type 13 are skipped
            if (nt == 22) {
                FieldStart b = (FieldStart) t;
                if (b.fieldType == 13) {
                    skipFragment = true;
                }
            } else if (nt == 24 && ((FieldEnd) t).fieldType == 13) {
                skipFragment = false;
            }

            if (!skipFragment) {
                switch (nt) {
                    case 21: {
                        if (!active) {
                            break;
                        }

                        TextRun run = (TextRun) t;
                        ContextMatcher matcher = this.matcher;
                        int matchStart;

                        if (!levelComputed) {
                            // The level is taken from the first visible character.
                            for (int l = 0; l < run.text.length(); ++l) {
                                char ch = run.text.charAt(l);
                                if (ch != '\u000C' && ch != '\u000E' && !Checks.isWhiteSpace(ch) && !run.isHidden()) {
                                    fragmentStartIndex = matcher.matchLevel(run, levels, s);
                                    levelComputed = true;
                                }
                                if (levelComputed) {
                                    break;
                                }
                            }
                            matchStart = fragmentStartIndex;
                        } else {
                            matchStart = -1;
                        }
                        if (!LevelRange.isValid(matchStart)) break;

                        // Extend the range over the following runs of the same level.
                        InlineNode first = run;
                        InlineNode last = first;
                        WalkIterator following = (WalkIterator) new NodeWalker(first, false, s, true, null).iterator();
                        while (following.moveNext(true, true)) {
                            TreeNode k = following.current();
                            int kt = k.getNodeType();

                            if (kt == 21) {
                                TextRun nextRun = (TextRun) k;
                                if (matchStart == matcher.matchLevel(nextRun, matcher.base.getLevelRange(), s)) {
                                    last = nextRun;
                                    continue;
                                }
                            } else if (kt != 34) {
                                continue;
                            }
                            break;
                        }

                        NodeRange range = new NodeRange(matchStart, first, last);
                        emitSegments(first.getParagraph(), range);
                        done = true;

                        break;
                    }
                    case 9: {
                        if (active || anchor != null && t == (MarkerStart) anchor.start && isReachable(s, (MarkerStart) t)) {
                            active = true;
                            break;
                        }

                        active = false;
                        break;
                    }
                    case 10:
                        if (isAnchorNode(t)) {
                            return done;
                        }
                        break;
                }
            }
        }

        return done;
    }

    @Override
    public final int onLeave(FieldEnd n) {
        // A field end closes a nesting level unless its separator already did.
        boolean del;

        switch (FieldCategories.categoryOf(n.fieldType)) {
            case 0:
                {
                    del = true;
                    break;
                }
            case 1:
                {
                    del = !n.getField().hasSeparator();
                    break;
                }
            case 2:
                {
                    del = false;
                    break;
                }
            default:
                throw new IllegalArgumentException();
        }

        if (del && depth > 0) {
            --depth;
        }

        super.onLeave(n);
        return 0;
    }

    @Override
    public final int onExit(FieldSeparator n) {
        if(depth > 0) {
            --depth;
        }

        super.onExit(n);
        return 0;
    }

    @Override
    public final int onEnter(FieldStart n) {
        ++depth;

        super.onEnter(n);
        return 0;
    }

    @Override
    public final int visitScope(ParagraphNode s) {
        if ((!s.hasItems() || s.getItems().getCount() != 0) && (depth <= 0 || s.isFieldResult())) {
            ResolveContext ctx = this.context;
            if (ctx.usesEntryFields() && !ctx.allowsFallback() && !ctx.usesStyleLevels()) {
                return 0;
            } else {
                boolean matched = false;
                if(ctx.usesStyleLevels()) {
                    matched = tryEmit(ctx.getStyleLevel(s, s.getStyle(1)), s);
                    if(!matched) {
                        matched = scanAndEmit(s, LevelRange.DEFAULT);
                    }
                }

                if(!matched && ctx.usesOutlineLevels()) {
                    if(!ctx.usesStyleLevels() || ctx.allowsFallback()) {
                        int nt = (Integer) s.getAttribute(1280, 1);

                        // outline levels 0..8 map to levels 1..9
                        int field = -1;
                        switch(nt ){
                            case 0:
                                field = 1;
                                break;
                            case 1:
                                field = 2;
                                break;
                            case 2:
                                field = 3;
                                break;
                            case 3:
                                field = 4;
                                break;
                            case 4:
                                field = 5;
                                break;
                            case 5:
                                field = 6;
                                break;
                            case 6:
                                field = 7;
                                break;
                            case 7:
                                field = 8;
                                break;
                            case 8:
                                field = 9;
                                break;
                            default:
                                break;
                        }

                        if(ctx.getLevelRange().contains(field)) {
                            matched = tryEmit(field, s);
                        }
                    }
                }

                if(!matched && (!ctx.usesNamedFields() || ctx.allowsFallback()) && (!ctx.usesStyleLevels() || ctx.allowsFallback())) {
                    boolean useMatcher = true;
                    if (ctx.usesOutlineLevels()) {
                        int level;
                        switch ((Integer) s.getAttribute(1280, 1)) {
                            case 0:
                                level = 1;
                                break;
                            case 1:
                                level = 2;
                                break;
                            case 2:
                                level = 3;
                                break;
                            case 3:
                                level = 4;
                                break;
                            case 4:
                                level = 5;
                                break;
                            case 5:
                                level = 6;
                                break;
                            case 6:
                                level = 7;
                                break;
                            case 7:
                                level = 8;
                                break;
                            case 8:
                                level = 9;
                                break;
                            default:
                                level = -1;
                                break;
                        }
                        if (level == -1) {
                            useMatcher = false;
                        }
                    }
                    if (useMatcher && tryEmit(matcher.levelOf(s), s)) {
                        return 0;
                    }
                    scanAndEmit(s, ctx.getLevelRange());
                }

            }
        }

        return 0;
    }
}
