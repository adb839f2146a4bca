package app.fields;

import app.imaging.HashIndexSlot;
import app.render.ArrayUtils;
import app.render.BoundsBox;
import app.render.ByteKey;
import app.render.ByteStream;
import app.render.CharClass;
import app.render.CharInfo;
import app.render.ColorValue;
import app.render.EffectGroup;
import app.render.EffectItem;
import app.render.EffectParams;
import app.render.EffectSettings;
import app.render.FieldNameUtils;
import app.render.Geometry;
import app.render.GradientStop;
import app.render.HashIndex;
import app.render.ImageFormatException;
import app.render.ImageInfo;
import app.render.ImageReader;
import app.render.ImageShape;
import app.render.Lists;
import app.render.MathUtils;
import app.render.Matrix;
import app.render.Metadata;
import app.render.Numbers;
import app.render.PathElement;
import app.render.Piece;
import app.render.Point3;
import app.render.RecordStream;
import app.render.RenderFilter;
import app.render.ShapeTransform;
import app.render.Strings;
import app.render.TextField;
import app.render.Transform;
import app.render.ValueStack;
import app.styles.ImageLauncher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public abstract class FieldUtils implements Builder {

  // Checks whether the text next to a field start (backwards) or field end (forwards) ends at a word boundary.
  public static boolean isEndOfSentence(Node node) {
    boolean isFieldEnd = node.getNodeType() == 24;
    Node current = node;
    while (true) {
      current = isFieldEnd ? current.nextSibling : current.previousSibling;
      if (current == null) {
        return true;
      }
      if (NodeUtil.isSkippable(current)) {
        continue;
      }
      switch (current.getNodeType()) {
        case 21: {
          String text = current.getText();
          if (Strings.isNotEmpty(text)) {
            char ch = text.charAt(isFieldEnd ? 0 : text.length() - 1);
            return Strings.isSpace(ch) || CharClass.isPunctuation(ch);
          }
          break;
        }
        case 22:
        case 23:
        case 24:
          return true;
        default:
          return false;
      }
    }
  }

  public static void resetSectionLinks(Section section) {
    TextFrame first = section.getFrames(true).first();
    if (first != null) {
      first.breakLink();
      section.getFrameLinks(true).isDirty = false;
    }
    TextFrame linked = section.getLinkedFrames(true).first();
    if (linked != null) {
      section.getLinkedFrames(true).unlink(linked);
    }
  }

  public static boolean isTrue(Object value) {
    return value != null && ((Integer) value).intValue() != 0;
  }

  public static int sumRunWidths(CellNode cell) {
    int width = 0;
    do {
      width += cell.cellFormat.getWidth();
      cell = (CellNode) cell.getNextNode();
    } while (cell != null && cell.cellFormat.getHorizontalMerge() == 2);
    return width;
  }

  public static FieldState createField(MainStory start, HeaderStory separator, SecondaryStory end) {
    int fieldType = start.fieldType;
    FieldState field;
    switch (fieldType) {
      case 0:
        field = new PlainField();
        break;
      case 1:
        throw new UnsupportedOperationException("Should not reach this line.");
      case 2:
        field = new PlainField();
        break;
      case 3:
        field = new FieldRef();
        break;
      case 4:
        field = new FieldIndexEntry();
        break;
      case 5:
        field = new BasicField(17);
        break;
      case 6:
        field = new ValueField(2);
        break;
      case 7:
        field = new FieldIf();
        break;
      case 8:
        field = new FieldIndex();
        break;
      case 9:
        field = new FieldTocEntry();
        break;
      case 10:
        field = new FieldStyleRef();
        break;
      case 11:
        field = new FieldRefDoc();
        break;
      case 12:
        field = new FieldSeq();
        break;
      case 13:
        field = new FieldToc();
        break;
      case 14:
        field = new PromptField(3);
        break;
      case 15:
        field = new BasicField(10);
        break;
      case 16:
        field = new BasicField(9);
        break;
      case 17:
        field = new BasicField(0);
        break;
      case 18:
        field = new BasicField(3);
        break;
      case 19:
        field = new BasicField(1);
        break;
      case 20:
        field = new BasicField(4);
        break;
      case 21:
        field = new FieldCreateDate();
        break;
      case 22:
        field = new FieldSaveDate();
        break;
      case 23:
        field = new FieldPrintDate();
        break;
      case 24:
        field = new BasicField(8);
        break;
      case 25:
        field = new BasicField(2);
        break;
      case 26:
        field = new BasicField(6);
        break;
      case 27:
        field = new BasicField(7);
        break;
      case 28:
        field = new BasicField(5);
        break;
      case 29:
        field = new FieldFileName();
        break;
      case 30:
        field = new FieldTemplate();
        break;
      case 31:
        field = new FieldDate();
        break;
      case 32:
        field = new ValueField(5);
        break;
      case 33:
        field = new BasicField(27);
        break;
      case 34:
        field = new FieldEquation();
        break;
      case 35:
        field = new BasicField(29);
        break;
      case 36:
        field = new FieldInclude();
        break;
      case 37:
        field = new FieldPageRef();
        break;
      case 38:
        field = new PromptField(0);
        break;
      case 39:
        field = new PromptField(2);
        break;
      case 40:
        field = new BasicField(15);
        break;
      case 41:
        field = new BasicField(24);
        break;
      case 42:
        field = new BasicField(25);
        break;
      case 43:
        field = new ValueField(4);
        break;
      case 44:
        field = new BasicField(22);
        break;
      case 45:
        field = new FieldDde();
        break;
      case 46:
        field = new FieldDdeAuto();
        break;
      case 47:
        field = new AutoTextField(1);
        break;
      case 48:
        field = new FieldPrint();
        break;
      case 49:
        field = new FieldFormula();
        break;
      case 50:
        field = new BasicField(21);
        break;
      case 51:
        field = new FieldMacroButton();
        break;
      case 52:
        field = new BasicField(12);
        break;
      case 53:
        field = new FieldAutoNumLegal();
        break;
      case 54:
        field = new FieldAutoNum();
        break;
      case 55:
        field = new FieldImport();
        break;
      case 56:
        field = new FieldLink();
        break;
      case 57:
        field = new FieldSymbol();
        break;
      case 58:
        field = new BasicField(16);
        break;
      case 59:
        field = new FieldMergeField();
        break;
      case 60:
        field = new ValueField(8);
        break;
      case 61:
        field = new ValueField(7);
        break;
      case 62:
        field = new ValueField(6);
        break;
      case 63:
        field = new FieldBarcode();
        break;
      case 64:
        field = new FieldDocVariable();
        break;
      case 65:
        field = new ValueField(0);
        break;
      case 66:
        field = new ValueField(1);
        break;
      case 67:
        field = new FieldIncludePicture();
        break;
      case 68:
        field = new FieldIncludeText();
        break;
      case 69:
        field = new FieldFileSize();
        break;
      case 70:
        field = new BasicField(20);
        break;
      case 71:
        field = new BasicField(18);
        break;
      case 72:
        field = new FieldNoteRef();
        break;
      case 73:
        field = new FieldToa();
        break;
      case 74:
        field = new FieldToaEntry();
        break;
      case 75:
        field = new BasicField(23);
        break;
      case 77:
        field = new BasicField(28);
        break;
      case 78:
        field = new FieldDatabase();
        break;
      case 79:
        field = new AutoTextField(0);
        break;
      case 80:
        field = new BasicField(14);
        break;
      case 81:
        field = new BasicField(11);
        break;
      case 83:
        field = new BasicField(19);
        break;
      case 84:
        field = new FieldAdvance();
        break;
      case 85:
        field = new FieldDocProperty();
        break;
      case 87:
        field = new BasicField(26);
        break;
      case 88:
        field = new FieldHyperlink();
        break;
      case 89:
        field = new FieldAutoTextList();
        break;
      case 90:
        field = new FieldListNum();
        break;
      case 91:
        field = new ValueField(9);
        break;
      case 92:
        field = new BasicField(13);
        break;
      case 93:
        field = new FieldAddressBlock();
        break;
      case 94:
        field = new FieldGreetingLine();
        break;
      case 95:
        field = new ValueField(3);
        break;
      case 1980:
        field = new FieldCitation();
        break;
      case 6301:
        field = new PromptField(1);
        break;
      case 6302:
        field = new PromptField(4);
        break;
      case 100500:
        field = new FieldBibliography();
        break;
      default:
        throw new IllegalArgumentException();
    }
    field.init(start, separator, end);
    return field;
  }

  public static void writeRuns(RenderContext ctx, TextSegments segments) {
    if (segments.groups == null) {
      segments.groups = new ArrayList<>();
      StringBuilder builder = new StringBuilder();
      Piece[] pieces = segments.pieces;
      int length = pieces.length;
      RunProps last = null;
      for (int i = 0; i < length; i++) {
        TextChunk chunk = (TextChunk) pieces[i];
        if (last != null && !Props.isEqual(last, chunk.props, null)) {
          Lists.add(segments.groups, new RunGroup(last, builder.toString()));
          builder.setLength(0);
        }
        last = chunk.props;
        builder.append(chunk.text);
      }
      Lists.add(segments.groups, new RunGroup(last, builder.toString()));
    }
    RunGroup[] groups = (RunGroup[]) segments.groups.toArray(new RunGroup[0]);
    for (RunGroup group : groups) {
      writeQuoted(ctx, group.text, group.props);
    }
  }

  public static void endField(FieldState field, boolean finish) {
    if (field.isActive()) {
      FieldUpdateContext paragraph = field.getParagraph();
      FieldFormat format = field.format;
      format.setLevel(0);
      if (finish) {
        paragraph.finish(format, true);
      }
      if (format.isLocked() && !format.detached) {
        format.getField().field.localeInfo = null;
      }
    }
  }

  public static void adjustTableCells(Element element) {
    FormatRevision revision = element.breakProps.getFormatRevision();
    int startIndex = 1;
    if (revision != null) {
      RunProps first = element.getRunProps(1);
      RunProps second = element.getRunProps(17);
      second.shift(first, -1);
      element.breakProps.getFormatRevision().oldProps = second;
    }
    if (element.props.getFormatRevision() != null) {
      int endIndex;
      if (!(element.getParentNode() instanceof CellNode)) {
        endIndex = 33;
      } else {
        endIndex = 32;
        startIndex = 0;
      }
      Props outerStartProp = element.getParaProps(startIndex);
      ParaProps outerEndProp = element.getParaProps(endIndex);
      ParaProps innerEndProp = (ParaProps) element.props.getFormatRevision().oldProps;
      if (element.props.has(1000) && !innerEndProp.has(1000)) {
        innerEndProp.put(1000, 0);
      }
      if (element.props.getTableKind() == innerEndProp.getTableKind()) {
        int outerStartValue = (Integer) outerStartProp.get(1120);
        int outerEndValue = (Integer) outerEndProp.get(1120);
        Props changes = new ParaProps();
        outerEndProp.copyTo(changes, 1120);
        outerEndProp.copyTo(changes, 1110);
        if (outerStartValue != outerEndValue) {
          innerEndProp.copyTo(changes, 1160);
          innerEndProp.copyTo(changes, 1170);
        }
        outerEndProp.shift(outerStartProp, -1);
        changes.merge(outerEndProp);
        element.props.getFormatRevision().oldProps = outerEndProp;
      }
    }
  }

  public static void clearFrames(FrameNode frameNode, boolean unlink) {
    if (frameNode.getLinkSettings().isDisabled()) {
      return;
    }
    FrameLinks links = ((Section) frameNode.getOwner()).getFrameLinks(true);
    if (links.getFrames().first() != null) {
      if (unlink) {
        ArrayList frames = links.getFrames().frames;
        int size = frames.size();
        int i = 0;
        while (i < size) {
          Object item = frames.get(i);
          i++;
          TextFrame frame = (TextFrame) item;
          if (frame.isEnd()) {
            break;
          }
          links.unlinkFrame(frame, false);
        }
        links.setRoot(null);
      }
      links.isDirty = false;
    }
  }

  public static void setDefaultColumns(Attributes attrs) {
    Object value = attrs.get(324);
    int kind;
    if (value != null) {
      kind = (Integer) value;
      attrs.remove(324);
    } else {
      kind = 1;
    }
    PathPoint[] columnVerts = (PathPoint[]) attrs.get(325);
    if (columnVerts != null && columnVerts.length != 0) {
      PathRule[] columnSegments = (PathRule[]) attrs.get(326);
      if (columnSegments == null || columnSegments.length <= 0) {
        PathRule[] rules;
        if (((Integer) attrs.get(4155)).intValue() == 19) {
          rules = (PathRule[]) ShapePresets.getDefaults(19).get(326);
        } else if (kind != 0) {
          if (kind != 1) {
            if (kind != 2) {
              if (kind != 3) {
                rules = new PathRule[] {new PathRule(2, 0), new PathRule(0, columnVerts.length - 1), new PathRule(4, 0)};
              } else {
                rules = new PathRule[4];
                rules[0] = new PathRule(2, 0);
                int count = (columnVerts.length - 1) / 3;
                rules[1] = new PathRule(1, count);
                rules[2] = new PathRule(3, 1);
                rules[3] = new PathRule(4, 0);
              }
            } else {
              rules = new PathRule[3];
              rules[0] = new PathRule(2, 0);
              int count = (columnVerts.length - 1) / 3;
              rules[1] = new PathRule(1, count);
              rules[2] = new PathRule(4, 0);
            }
          } else {
            rules = new PathRule[] {
              new PathRule(2, 0), new PathRule(0, columnVerts.length - 1), new PathRule(3, 1), new PathRule(4, 0)
            };
          }
        } else {
          rules = new PathRule[] {new PathRule(2, 0), new PathRule(0, columnVerts.length - 1), new PathRule(4, 0)};
        }
        attrs.set(326, rules);
      }
    }
  }

  public static ListDefinition createNumberingLevels(DocumentBase document, ListLevel root, int id) {
    if (root != null) {
      return new ListDefinition(root, id);
    }
    ListLevel level = new ListLevel(document, -1, 1, 0);
    ListDefinition result = new ListDefinition(level, id);
    addListLevel(result, 0, 1, "\0.", false);
    addListLevel(result, 1, 3, "\u0001.", false);
    addListLevel(result, 2, 0, "\u0002.", false);
    addListLevel(result, 3, 4, "\u0003)", false);
    addListLevel(result, 4, 0, "(\u0004)", false);
    addListLevel(result, 5, 4, "(\u0005)", false);
    addListLevel(result, 6, 2, "(\u0006)", false);
    addListLevel(result, 7, 4, "(\u0007)", false);
    addListLevel(result, 8, 2, "(\b)", false);
    return result;
  }

  public static TextRun createTextNode(String text, RunProps props, Node node, Element element, FieldChar fieldChar) {
    TextRun result = new TextRun(element.getDocument(), text, (RunProps) props.copy());
    buildNode(result, node, element, fieldChar);
    return result;
  }

  public static FieldRequest resolveNodeRequest(MainStory start, FieldState field) {
    field.getFieldType();
    Document document = ((MainStory) field.parts.start).getOwnerDocument();
    start.getOwnerDocument();
    HashMap codes = document.fieldCodes;
    FieldRequest result = null;
    FieldCode fieldCode;
    if (codes == null) {
      fieldCode = null;
    } else {
      fieldCode = (FieldCode) MathUtils.get(codes, start);
    }
    if (fieldCode != null && Strings.isNotEmpty(fieldCode.text)) {
      result = new FieldRequest(5);
      result.code = fieldCode;
      result.story = start;
      result.state = field;
      result.document = document;
    }
    return result;
  }

  public static void writeTextWithBreaks(RenderContext ctx, TextSegments segments) {
    String markStart = FieldMarkers.SKIPPED_MARK;
    String replacement = FieldMarkers.REPLACEMENT;
    SegmentBuilder builder = new SegmentBuilder(segments);
    builder.replace(markStart, replacement);
    TextSegments joined = builder.build();
    String marker = FieldMarkers.OTHER_SKIPPED_MARK;
    SegmentBuilder secondaryBuilder = new SegmentBuilder(joined);
    secondaryBuilder.replace(marker, replacement);
    TextSegments result = secondaryBuilder.build();
    int offset = 0;
    Piece[] pieces;
    while (true) {
      pieces = result.pieces;
      if (offset > pieces.length) {
        return;
      }
      String delimiter = Character.toString('\r');
      int location = Strings.indexOf(offset, 5, result.getText(), delimiter);
      if (location == -1) {
        break;
      }
      int length = location - offset;
      if (length > 0) {
        Piece[] items = result.pieces;
        ArrayList group = Lists.sublist(new ArrayList<>(Arrays.asList(items)), offset, length);
        writeRuns(ctx, new TextSegments(group));
      }
      int mode = ctx.mode;
      if (mode != 0) {
        if (mode != 1) {
          throw new IllegalArgumentException();
        }
        writeQuoted(ctx, FieldMarkers.BREAK_TEXT, result.getPiece(location).props);
      } else {
        Element element = ctx.getCurrentParagraph();
        ctx.newParagraph().breakProps = element.breakProps;
        element.breakProps = result.getPiece(location).props;
      }
      offset = location + 1;
    }
    int length = pieces.length - offset;
    if (length > 0) {
      Piece[] items = result.pieces;
      ArrayList group = Lists.sublist(new ArrayList<>(Arrays.asList(items)), offset, length);
      writeRuns(ctx, new TextSegments(group));
    }
  }

  public static void markRevision(FieldState field, boolean visible) {
    if (visible) {
      FieldUpdateContext paragraph = field.getParagraph();
      paragraph.insert(new DocumentRef(((MainStory) field.parts.start).getOwnerDocument()), paragraph.props);
    }
  }

  public static int getFrameOffset(CellNode cell, int attr) {
    if (cell == null) {
      return 0;
    }
    IntProp value = (IntProp) cell.getProp(attr);
    int type = value.getType();
    return MathUtils.round(IntProp.toPoints((float) value.getValue(), type));
  }

  public static int resolveBookmark(FieldState field, String name, boolean self) {
    if (!Strings.isBlank(name)) {
      FieldInfo bookmark = FieldTypes.findBookmark(field, name);
      if (bookmark != null) {
        Node previous = ((FieldBody) bookmark.start).previousSibling;
        if (previous == null || previous.getNodeType() != 23 || !FieldTypes.isSpecial(((HeaderStory) previous).fieldType)) {
          if (!self) {
            Iterator iterator = bookmark.getNodes().iterator();
            boolean found = false;
            while (true) {
              NodeIterator nodes = (NodeIterator) iterator;
              if (!nodes.hasNext(true, true)) {
                if (found) {
                  return 2;
                }
                return 0;
              }
              Node node = nodes.next();
              if (node == (MainStory) field.parts.start) {
                return 0;
              }
              if (node.getNodeType() == 22) {
                found = true;
              }
            }
          }
          return 2;
        }
      }
    }
    return 0;
  }

  public static int getFormCheckState(FormState form, int type) {
    if (type != 0) {
      if (type != 1) {
        if (type != 2) {
          throw new IllegalStateException("Unknown form field type.");
        }
        if (form.has(21070)) {
          return (Integer) form.get(21070);
        }
      } else if (form.has(21010)) {
        if ((Boolean) form.get(21010)) {
          return 1;
        }
        return 0;
      }
      return 25;
    }
    return 0;
  }

  public static int decodeImageCached(byte[] data, boolean noCache, int fill, HashIndexSlot cache) {
    ByteKey key = new ByteKey(data);
    HashIndex index = (HashIndex) cache.index;
    int[] buckets = index.buckets;
    int entry;
    found: {
      if (buckets != null) {
        int hash = key.hash & 0x7fffffff;
        for (entry = buckets[hash % buckets.length]; entry >= 0; entry = index.nextEntries[entry]) {
          if (index.hashCodes[entry] == hash && ByteKey.areEqual(((ByteKey[]) index.keys)[entry], key)) {
            break found;
          }
        }
      }
      entry = -1;
    }
    int value;
    if (entry >= 0) {
      value = ((int[]) index.values)[entry];
    } else {
      value = Integer.MIN_VALUE;
    }
    ImageStore storage = (ImageStore) cache.storage;
    if (!noCache && value != Integer.MIN_VALUE) {
      storage.get(value).count++;
      return value;
    }
    int uid = ImageReader.detectFormat(data);
    ImageDecoder decoder;
    switch (uid) {
      case 2:
      case 3:
      case 4: {
        PngDecoder png = new PngDecoder(key);
        decoder = png;
        decoder.setFormat(ImageFormat.fromCode(ImageReader.detectFormat(data)));
        int format = decoder.getFormat();
        if (format != 2 && format != 3 && format != 4) {
          throw new IllegalStateException("Not expecting this image format here.");
        }
        png.data = data;
        break;
      }
      case 5:
      case 6:
      case 7: {
        JpegDecoder jpeg = new JpegDecoder(key);
        decoder = jpeg;
        jpeg.fill = fill;
        decoder.setFormat(ImageFormat.fromCode(ImageReader.detectFormat(data)));
        int format = decoder.getFormat();
        if (format != 5 && format != 6 && format != 7) {
          throw new IllegalStateException("Not expected other image formats here.");
        }
        jpeg.data = data;
        break;
      }
      default:
        throw new IllegalStateException("Not expected other image formats here.");
    }
    ImageEntry image = new ImageEntry();
    image.header.instance = decoder.getFormat();
    // Format 4 is stored with windows type 3.
    image.windowsType = decoder.getFormat() != 4 ? decoder.getFormat() : 3;
    image.macType = decoder.getFormat();
    image.uid = decoder.source.digest.getValue();
    image.tag = 255;
    image.count = 1;
    image.shared = storage instanceof SharedImageStore;
    image.blip = decoder;
    if (value == Integer.MIN_VALUE) {
      int added = storage.add(image);
      HashIndex table = (HashIndex) cache.index;
      int[] existing = table.buckets;
      int moved = 0;
      if (existing == null) {
        int size = Numbers.getPrime(0);
        int[] initial = table.buckets = new int[size];
        for (int i = 0; i < size; i++) {
          initial[i] = -1;
        }
        table.hashCodes = new int[size];
        table.nextEntries = new int[size];
        table.keys = new ByteKey[size];
        table.values = new int[size];
        table.freeList = -1;
      }
      int hash = key.hash & 0x7fffffff;
      int[] current = table.buckets;
      for (int i = current[hash % current.length]; i >= 0; i = table.nextEntries[i]) {
        if (table.hashCodes[i] == hash && ByteKey.areEqual(((ByteKey[]) table.keys)[i], key)) {
          throw new IllegalStateException("A value with the specified key has already been added.");
        }
      }
      int freeCount = table.freeCount;
      int slot;
      if (freeCount > 0) {
        slot = table.freeList;
        table.freeList = table.nextEntries[slot];
        table.freeCount = freeCount - 1;
      } else {
        int count = table.count;
        if (count == table.hashCodes.length) {
          int newSize = Numbers.getPrime(count * 2);
          int[] newBuckets = new int[newSize];
          for (int i = 0; i < newSize; i++) {
            newBuckets[i] = -1;
          }
          int[] newHashCodes = new int[newSize];
          ArrayUtils.copy(table.hashCodes, 0, newHashCodes, 0, table.count);
          int[] newNextEntries = new int[newSize];
          ByteKey[] newKeys = new ByteKey[newSize];
          ArrayUtils.copy((ByteKey[]) table.keys, 0, newKeys, 0, table.count);
          table.keys = newKeys;
          int[] newValues = new int[newSize];
          ArrayUtils.copy((int[]) table.values, 0, newValues, 0, table.count);
          table.values = newValues;
          for (; moved < table.count; moved++) {
            int bucket = newHashCodes[moved] % newSize;
            newNextEntries[moved] = newBuckets[bucket];
            newBuckets[bucket] = moved;
          }
          table.buckets = newBuckets;
          table.hashCodes = newHashCodes;
          table.nextEntries = newNextEntries;
        }
        slot = table.count;
        table.count = slot + 1;
      }
      int[] target = table.buckets;
      int bucket = hash % target.length;
      table.hashCodes[slot] = hash;
      table.nextEntries[slot] = target[bucket];
      ((ByteKey[]) table.keys)[slot] = key;
      ((int[]) table.values)[slot] = added;
      target[bucket] = slot;
      return added;
    }
    storage.add(image);
    return value;
  }

  public static FieldState createFieldBranch(String text, String title, RunProps props, Node node, Element element) {
    int fieldCode = FieldTypes.getFieldType(text);
    DocumentBase context = element.getDocument();
    context.beginUpdate();
    MainStory main;
    HeaderStory header;
    SecondaryStory body;
    try {
      main = new MainStory(element.getDocument(), (RunProps) props.copy(), fieldCode);
      header = null;
      buildNode(main, node, element, null);
      TextRun content = createTextNode(text, props, node, element, main);
      if (FieldTypes.getPartCount(fieldCode) == 2) {
        header = new HeaderStory(element.getDocument(), (RunProps) props.copy(), fieldCode);
        buildNode(header, node, element, content);
        body = createFieldEnd(fieldCode, true, props, node, element,
            title != null ? createTextNode(title, props, node, element, header) : header);
      } else {
        body = createFieldEnd(fieldCode, false, props, node, element, content);
      }
    } finally {
      context.endUpdate();
    }
    return createField(main, header, body);
  }

  public static SecondaryStory createFieldEnd(
      int fieldType, boolean ender, RunProps props, Node node, Element element, Inline builder) {
    SecondaryStory result = new SecondaryStory(element.getDocument(), (RunProps) props.copy(), fieldType, ender);
    buildNode(result, node, element, builder);
    return result;
  }

  public static Formula parseFormula(Token token) {
    ParseContext context = new ParseContext();
    context.stack = new ValueStack();
    if (token.list.size() == 0) {
      return new ErrorFormula("!Unexpected End of Formula");
    }
    while (token.list.size() > 0) {
      Formula formula = ((Lexeme) token.list.removeFirst()).apply(context);
      if (formula.isComplete()) {
        return formula;
      }
      context.stack.push(formula);
    }
    Formula result = context.result();
    return context.stack.size() > 0 ? new ErrorFormula("!Missing Operator") : result;
  }

  public static FieldOutcome buildTocField(
      FieldState field,
      FieldInfo info,
      NodeRange range,
      Element element,
      boolean noPageNumbers,
      boolean removeTabsAndPagenums) {
    boolean tables = ((MainStory) field.parts.start).getSwitch(5) != null;
    Iterator iterator = range.iterator();
    String error;
    while (true) {
      NodeIterator nodes = (NodeIterator) iterator;
      if (!nodes.hasNext(true, true)) {
        error = null;
        break;
      }
      Node node = nodes.next();
      if (node == (MainStory) field.parts.start) {
        error = "Error! Not a valid bookmark self-reference.";
        break;
      }
      if (tables && node.getNodeType() == 2) {
        error = "Error! Not a valid result for table.";
        break;
      }
    }
    if (error != null) {
      return new ErrorOutcome(field, error);
    }
    Iterator markerIterator = range.iterator();
    boolean marker;
    while (true) {
      NodeIterator nodes = (NodeIterator) markerIterator;
      if (!nodes.hasNext(true, true)) {
        marker = false;
        break;
      }
      Node node = nodes.next();
      if (node.getNodeType() == 22 && isPunctuationCode(((MainStory) node).fieldType)) {
        marker = true;
        break;
      }
    }
    markRevision(field, marker);
    Node parent = ((FieldBody) info.start).getParent();
    // Inside a table the range starts at the first child of the paragraph found in it.
    Node first = null;
    if (parent.getNodeType() == 6 || parent.getNodeType() == 5) {
      Iterator parentIterator = range.iterator();
      while (true) {
        NodeIterator nodes = (NodeIterator) parentIterator;
        if (!nodes.hasNext(true, true)) {
          break;
        }
        Node node = nodes.next();
        if (node.getNodeType() == 8) {
          first = ((BlockNode) node).firstChild;
          break;
        }
      }
    }
    NodeRange subrange;
    if (first != null) {
      NodeCursor cursor = range.cursor;
      Node cursorNode = cursor.node;
      boolean notEnd = !cursor.isEnd();
      subrange = new NodeRange(first, true, cursorNode, notEnd, null);
    } else {
      subrange = range;
    }
    FieldStepList list = new FieldStepList();
    ArrayList steps = list.steps;
    Lists.add(steps, new FieldStep(field, null));
    HeaderStory state = field.getFormatState();
    SecondaryStory firstPart = (SecondaryStory) field.parts.end;
    int[] types = {23, 24};
    BookmarkFilter stepFilter = new BookmarkFilter(types);
    stepFilter.separator = state;
    stepFilter.end = firstPart;
    Lists.add(steps, stepFilter);
    if (!noPageNumbers) {
      SecondaryStory secondPart = (SecondaryStory) field.parts.end;
      UpdateOptions options = new UpdateOptions();
      options.deferred = new DeferredList();
      options.removeTabs = removeTabsAndPagenums;
      int[] defaultTypes = FieldUpdater.defaultTypes;
      FieldUpdater.update(subrange, secondPart, options, list, PartResult.DEFAULT, 13);
      if (element != getElementFromNodes(info.getEnd(), false)) {
        Element owner = ((MainStory) field.parts.start).getParentParagraph();
        Props source = element.props;
        Props current = FieldUpdater.getParagraphProps(owner);
        ParaProps copy = (ParaProps) source.copy();
        owner.props = copy;
        int[] keys = ParaProps.LIST_KEYS;
        if (current.hasAny(keys) || copy.hasAny(keys)) {
          current.copyFrom(copy, ParaProps.INDENT_KEYS);
        }
        current.copyFrom(copy, keys);
      }
    } else {
      info.getEnd().remove();
      ((FieldBody) info.start).remove();
    }
    return new StatusOutcome(field, 0);
  }

  // Walks the layout from start to locate, moving through the frame list whenever a frame's start is passed.
  public static TextFrame findFrameAt(LayoutNode start, LayoutNode locate, int index, FrameList frames) {
    TextFrame frame = frames.get(index);
    LayoutNode body = frame.getStart();
    Section section = start.getSection();
    while (start != locate) {
      if (start == body) {
        ArrayList list;
        while (true) {
          index++;
          list = frames.frames;
          if (index >= list.size()) {
            break;
          }
          frame = frames.get(index);
          if (frame.getStart() != body) {
            body = frame.getStart();
            break;
          }
        }
        if (index >= list.size()) {
          return null;
        }
      }
      LayoutNode next = start.nextInSection();
      if (next != null) {
        start = next;
      } else {
        Class<FrameNode> type = FrameNode.class;
        Owner owner = (Owner) start.getOwner();
        if (!type.isInstance(owner)) {
          owner = null;
        }
        FrameNode frameNode = (FrameNode) owner;
        if (frameNode == null) {
          start = null;
        } else {
          start = frameNode.getLinked(true).getFirstNode();
        }
      }
      if (start == null || start.getSection() != section) {
        return null;
      }
    }
    return frame;
  }

  public static TextFrame findTextFrame(LayoutNode node, boolean direction) {
    node.getOwner();
    Section section = node.getSection();
    if (node.getFrame() != null && node.getFrame().isForward() == direction) {
      return node.getFrame();
    }
    FrameList list;
    if (direction) {
      list = section.getFrames(true);
    } else {
      list = section.getLinkedFrames(true);
    }
    int i;
    for (i = 0; i < list.frames.size() && !list.get(i).isEnd(); i++) {}
    if (i < list.frames.size()) {
      return findFrameAt(((FrameNode) section.body).getFirstNode(), node, i, list);
    }
    return null;
  }

  public static boolean isBlankRow(RowNode row) {
    BlockNode node = row;
    int parentType = row.getParentNode().getNodeType();
    boolean result = false;
    if (parentType == 19) {
      return false;
    }
    if (!row.isInline() && !row.getTableFormat().isEmpty()) {
      return true;
    }
    RowNode current;
    for (; node != null && node.getNodeType() == 5;
        node = ((CellNode) ((TableNode) current.getFirstChild()).getFirstChild()).getFirstChild()) {
      current = (RowNode) node;
      if (!current.isNested()) {
        break;
      }
    }
    Element element;
    if (node != null && node.getNodeType() == 8) {
      element = (Element) node;
    } else {
      element = null;
    }
    return !(element != null && element.getParaProps(1).isFramed() ? true : result);
  }

  public static PerspectiveInfo extractImageProps(ImageProps props, boolean withBounds) {
    PerspectiveInfo result = new PerspectiveInfo();
    result.enabled = props.hasExtrusion();
    result.renderMode = props.getRenderMode();
    result.depthForward = (float) (((Integer) props.get(645)).intValue() / 12700.0);
    result.depthBackward = (float) (((Integer) props.get(644)).intValue() / 12700.0);
    result.rotationX = (float) (((Integer) props.get(705)).intValue() / 65536.0);
    result.rotationY = (float) (((Integer) props.get(704)).intValue() / 65536.0);
    result.parallel = (Boolean) props.get(765);
    result.skewAngle = (float) (((Integer) props.get(720)).intValue() / 65536.0);
    result.originX = (Integer) props.get(718);
    result.originY = (Integer) props.get(719);
    result.viewpointX = (float) (((Integer) props.get(715)).intValue() / 12700.0);
    result.viewpointY = (float) (((Integer) props.get(716)).intValue() / 12700.0);
    result.viewpointZ = (float) (((Integer) props.get(717)).intValue() / 12700.0);
    result.bounds = withBounds ? props.getBounds() : new BoundsBox();
    return result;
  }

  public static int getSeparatorChar(int operation) {
    if (operation != 0) {
      if (operation != 1) {
        throw new IllegalArgumentException();
      }
      return 42;
    }
    return 38;
  }

  public static ShapeRecord readPictureRecord(RecordStream stream) {
    ShapeHeader header = new ShapeHeader(1);
    boolean readable = Strings.hasFlag(stream, 8);
    ByteStream data = stream.stream;
    if (!readable) {
      data.seek(2, 0L);
    } else {
      int word = stream.readInt();
      header.version = word & 0xf;
      header.instance = (0xfff0 & word) >> 4;
      header.type = (int) ((word & 0xffff0000L) >> 16);
      header.length = stream.readInt();
    }
    if (header.length < 0 || data.getPosition() + header.length > data.getLength()) {
      header.length = (int) (data.getLength() - data.getPosition());
    }
    ShapeRecord record;
    switch (header.type) {
      case 61440:
        record = new DrawingGroupContainer();
        break;
      case 61441:
        record = new BlipStoreContainer();
        break;
      case 61442:
        record = new DrawingContainer();
        break;
      case 61443:
        record = new GroupContainer();
        break;
      case 61444:
        record = new ShapeContainer();
        break;
      case 61445:
        record = new SolverContainer();
        break;
      case 61446:
        record = new DrawingGroupRecord();
        break;
      case 61447:
        record = new ImageEntry();
        break;
      case 61448:
        record = new DrawingRecord();
        break;
      case 61449:
        record = new GroupShapeRecord();
        break;
      case 61450:
        record = new ShapeFlagsRecord();
        break;
      case 61451:
      case 61730:
        record = new OptionsRecord(false);
        break;
      case 61453:
        record = new ClientRecord(0);
        break;
      case 61455:
        record = new ChildAnchorRecord();
        break;
      case 61456:
        record = new ClientRecord(2);
        break;
      case 61457:
        record = new ClientRecord(1);
        break;
      case 61458:
        record = new ConnectorRuleRecord();
        break;
      case 61460:
        record = new ValueListRecord(61460, 0, 1);
        break;
      case 61463:
        record = new ValueListRecord(61463, 0, 0);
        break;
      case 61466:
      case 61467:
      case 61468:
        record = new PngDecoder();
        break;
      case 61469:
      case 61470:
      case 61471:
      case 61481:
      case 61482:
        record = new JpegDecoder();
        break;
      case 61720:
      case 61722:
        record = new GenericRecord();
        break;
      case 61726:
        record = new GenericRecord(61726, 0);
        break;
      default:
        record = new GenericRecord();
        break;
    }
    record.header = header;
    data.getPosition();
    record.read(stream);
    data.getPosition();
    int length = record.header.length;
    return record;
  }

  public static boolean hasNonZeroValue(IntProp prop) {
    return prop != null && prop.getType() != 0;
  }

  public static Transform applyScaleTransform(Transform transform, BoundsBox size, int dpi) {
    if (transform instanceof ImageShape) {
      ImageShape image = (ImageShape) transform;
      if (!image.tiled) {
        ImageInfo info = ImageReader.getImageSize(image.data);
        ShapeTransform shapes = image.getTransform();
        shapes.setScaleX(1.0F);
        shapes.setScaleY(1.0F);
        shapes.setSkewX(0.0F);
        shapes.setSkewY(0.0F);
        shapes.setOffsetX(0.0F);
        shapes.setOffsetY(0.0F);
        shapes.flipMode = 0;
        shapes.rotation = 0;
        float divisor = dpi;
        float x = size.width / divisor;
        float y = size.height / divisor;
        float left = size.x;
        float top = size.y;
        float percent = x / info.width;
        float percentY = y / info.height;
        image.getTransform().translate(-size.width / 2.0F, -size.height / 2.0F, 1);
        image.getTransform().scale(percent, percentY, 1);
        image.getTransform().translate(size.width / 2.0F * percent, size.height / 2.0F * percentY, 1);
        image.getTransform().translate(left, top, 1);
        return image;
      }
    }
    return transform;
  }

  // Field types 52, 53, 54 and 90.
  public static boolean isPunctuationCode(int code) {
    if (code != 90) {
      switch (code) {
        case 52:
        case 53:
        case 54:
          break;
        default:
          return false;
      }
    }
    return true;
  }

  public static BoundsBox getBoundingBox(PerspectiveInfo props) {
    if (props.enabled && props.renderMode != 2) {
      Matrix reverse;
      if (props.parallel) {
        reverse = Matrix.createOblique(props.skewAngle);
      } else {
        BoundsBox boundsBox = props.bounds;
        float width = boundsBox.width;
        float x = width * (float) (props.originX / 65536.0) + width / 2.0F;
        float height = boundsBox.height;
        long bits = Geometry.pack(x, height * (float) (props.originY / 65536.0) + height / 2.0F);
        double viewX = props.viewpointX;
        double viewY = props.viewpointY;
        double viewZ = props.viewpointZ;
        double a = Float.intBitsToFloat((int) bits) + viewX;
        double b = Geometry.unpackY(bits) + viewY;
        double scale = -1.0 / viewZ;
        reverse = new Matrix(a * scale, b * scale, scale);
      }
      Matrix matrix = new Matrix();
      BoundsBox box = props.bounds;
      matrix.translate(-box.width / 2.0F, -box.height / 2.0F, 0.0);
      matrix.rotate(props.rotationX, -props.rotationY, props.rotationZ);
      BoundsBox box1 = props.bounds;
      matrix.translate(box1.width / 2.0F, box1.height / 2.0F, 0.0);
      matrix.multiply(reverse);
      Point3[] points = new Point3[8];
      BoundsBox box2 = props.bounds;
      double width = box2.width;
      double height = box2.height;
      double back = props.depthBackward;
      double front = -props.depthForward;
      points[0] = new Point3(0.0, 0.0, back);
      points[1] = new Point3(width, 0.0, back);
      points[2] = new Point3(width, height, back);
      points[3] = new Point3(0.0, height, back);
      points[4] = new Point3(0.0, 0.0, front);
      points[5] = new Point3(width, 0.0, front);
      points[6] = new Point3(width, height, front);
      points[7] = new Point3(0.0, height, front);
      float maxX = -3.4028235E38F;
      float minX = Float.MAX_VALUE;
      float minY = Float.MAX_VALUE;
      float maxY = -3.4028235E38F;
      for (int i = 0; i < 8; i++) {
        Point3 transformed = matrix.transform(points[i]);
        points[i] = transformed;
        double a = transformed.x;
        if (a < minX) {
          minX = (float) a;
        }
        double b = transformed.y;
        if (b < minY) {
          minY = (float) b;
        }
        if (a > maxX) {
          maxX = (float) a;
        }
        if (b > maxY) {
          maxY = (float) b;
        }
      }
      return BoundsBox.fromEdges(minX, minY, maxX, maxY);
    }
    return BoundsBox.EMPTY;
  }

  public static void updateFieldFormat(FieldState field) {
    if (field.isLocked()) {
      return;
    }
    if (FieldTypes.isDeferred(field)) {
      if (field.isActive() && FieldTypes.isSpecial(field.getFieldType())) {
        FieldUpdateContext paragraph = field.getParagraph();
        FieldTypes.isDeferred(field);
        if (paragraph.pending == null) {
          paragraph.pending = new ArrayList<>();
        }
        Lists.add(paragraph.pending, field);
        return;
      }
      skipField(field);
      return;
    }
    NodeRange body = field.getRange();
    boolean formatting = body != null && !body.isRemoved() && !body.isEmpty();
    if (!field.isNested() && !formatting) {
      skipField(field);
      return;
    }
    if (formatting) {
      field.setLevel(1);
      field.setDirty(true);
      FieldUpdater.clear(body, (SecondaryStory) field.parts.end, null, null, 6);
    }
    prepareFieldParts(field, 1);
    FieldFormatter.updateFormat((MainStory) field.parts.start, true, field.getFormatState(), true, 1);
    ((SecondaryStory) field.parts.end).remove();
    endField(field, false);
  }

  public static String getPositionWord(FieldState field, FieldInfo item) {
    field.ensureLocale();
    int locale;
    if (field.localeInfo.useBidi) {
      field.ensureLocale();
      locale = field.localeInfo.bidiLocaleId;
    } else {
      field.ensureLocale();
      locale = field.localeInfo.localeId;
    }
    boolean before = Node.precedes((FieldBody) item.start, (MainStory) field.parts.start);
    int language = locale & 0xff;
    switch (language) {
      case 2:
        return before ? "\u043e\u0442\u0433\u043e\u0440\u0435" : "\u043e\u0442\u0434\u043e\u043b\u0443";
      case 3:
        return before ? "a dalt" : "m\u00e9s avail";
      case 4:
        if (locale != 2052) {
          return before ? "\u5982\u4e0a" : "\u5982\u4e0b";
        }
        return before ? "\u89c1\u4e0a\u65b9" : "\u89c1\u4e0b\u65b9";
      case 5:
        return before ? "naho\u0159e" : "dole";
      case 6:
        return before ? "ovenfor" : "nedenfor";
      case 7:
        return before ? "oben" : "unten";
      case 8:
        return before
            ? "\u03c0\u03b1\u03c1\u03b1\u03c0\u03ac\u03bd\u03c9"
            : "\u03c0\u03b1\u03c1\u03b1\u03ba\u03ac\u03c4\u03c9";
      case 10:
        return before ? "m\u00e1s atr\u00e1s" : "m\u00e1s adelante";
      case 11:
        return before ? "yll\u00e4" : "alla";
      case 12:
        return before ? "ci-dessus" : "ci-dessous";
      case 14:
        return before ? "el\u0151bb" : "al\u00e1bb";
      case 16:
        return before ? "pi\u00f9 sopra" : "pi\u00f9 sotto";
      case 17:
        return before ? "\u4e0a\u306e" : "\u4e0b\u306e";
      case 18:
        return before ? "\uc704\ucc38\uc870" : "\uc544\ub798\ucc38\uc870";
      case 19:
        return before ? "hierboven" : "hieronder";
      case 20:
        return before ? "ovenfor" : "nedenfor";
      case 21:
        return before ? "wy\u017cej" : "ni\u017cej";
      case 22:
        return before ? "acima" : "abaixo";
      case 24:
        return before ? "deasupra" : "dedesubt";
      case 25:
        return before ? "\u0432\u044b\u0448\u0435" : "\u043d\u0438\u0436\u0435";
      case 26:
        return before ? "gore" : "dolje";
      case 27:
        return before ? "vy\u0161\u0161ie" : "ni\u017e\u0161ie";
      case 29:
        return before ? "ovan" : "nedan";
      case 31:
        return before ? "\u00fcst" : "alt";
      case 34:
        return before ? "\u0432\u0438\u0449\u0435" : "\u043d\u0438\u0436\u0447\u0435";
      case 35:
        return before ? "\u0432\u044b\u0448\u044d\u0439" : "\u043d\u0456\u0436\u044d\u0439";
      case 36:
        return before ? "zgoraj" : "spodaj";
      case 37:
        return before ? "\u00fclalpool" : "allpool";
      case 38:
        return before ? "virs" : "zem";
      case 39:
        return before ? "auk\u0161\u010diau" : "\u017eemiau";
      case 43:
        return before
            ? "\u057e\u0565\u057c\u056a\u0578\u0582\u0574"
            : "\u0576\u0565\u057c\u0584\u056a\u0578\u0582\u0574";
      case 44:
        if (locale != 2092) {
          return before ? "yuxar\u0131" : "a\u015fa\u011f\u0131";
        }
        return before ? "\u0458\u0443\u0445\u0430\u0440\u044b" : "\u0430\u0448\u0430\u0493\u044b";
      case 45:
        return before ? "goian" : "behean";
      case 54:
        return before ? "hierbo" : "hieronder";
      case 55:
        return before
            ? "\u10d6\u10d4\u10db\u10dd\u10d7"
            : "\u10e5\u10d5\u10d4\u10db\u10dd\u10d7";
      case 62:
        return before ? "Atas" : "Bawah";
      case 63:
        return before
            ? "\u0436\u043e\u0493\u0430\u0440\u0493\u044b"
            : "\u0442\u04e9\u043c\u0435\u043d\u0433\u0456";
      case 65:
        return before ? "juu ya" : "chini ya";
      case 68:
        return before ? "\u04e9\u0441\u043a" : "\u0430\u0441\u043a\u0430";
      default:
        return before ? "above" : "below";
    }
  }

  public static PathRule decodeBorder(int type) {
    int kind = (0xe000 & type) >> 13;
    if (kind != 5 && kind != 6) {
      return new PathRule(kind, type & 0x1fff);
    }
    return new PathRule((0xff00 & type) >> 8, type & 0xff);
  }

  public static ArrayList getTextRuns(MainStory story, FieldState field) {
    FieldRequest request = resolveNodeRequest(story, field);
    if (request == null) {
      return new ArrayList<>();
    }
    String text = ((FieldCode) request.code).text;
    ((Document) request.document).getSettings();
    ArrayList result = new ArrayList<>();
    for (int i = 0; i < text.length(); i++) {
      if (CharInfo.type(text.charAt(i), 0) == 10) {
        throw new IllegalArgumentException("A single-line text was expected.\r\nParameter name: text");
      }
    }
    Document doc = (Document) request.document;
    doc.getSettings();
    Lists.add(result, new TextRun(doc, text, request.getProps()));
    return result;
  }

  public static int getShapeAttributeBits(int attr) {
    switch (attr) {
      case 119:
        return 256;
      case 120:
        return 128;
      case 121:
        return 64;
      case 122:
        return 32;
      case 123:
        return 16;
      case 124:
        return 8;
      case 125:
        return 4;
      case 126:
        return 2;
      case 127:
        return 1;
      case 187:
        return 16;
      case 188:
        return 8;
      case 189:
        return 4;
      case 190:
        return 2;
      case 191:
        return 1;
      case 240:
        return 32768;
      case 241:
        return 16384;
      case 242:
        return 8192;
      case 243:
        return 4096;
      case 244:
        return 2048;
      case 245:
        return 1024;
      case 246:
        return 512;
      case 247:
        return 256;
      case 248:
        return 128;
      case 249:
        return 64;
      case 250:
        return 32;
      case 251:
        return 16;
      case 252:
        return 8;
      case 253:
        return 4;
      case 254:
        return 2;
      case 255:
        return 1;
      case 313:
        return 64;
      case 316:
        return 8;
      case 317:
        return 4;
      case 318:
        return 2;
      case 319:
        return 1;
      case 378:
        return 32;
      case 379:
        return 16;
      case 380:
        return 8;
      case 381:
        return 4;
      case 382:
        return 2;
      case 383:
        return 1;
      case 441:
        return 64;
      case 442:
        return 32;
      case 443:
        return 16;
      case 444:
        return 8;
      case 445:
        return 4;
      case 446:
        return 2;
      case 447:
        return 1;
      case 503:
        return 256;
      case 504:
        return 128;
      case 505:
        return 64;
      case 506:
        return 32;
      case 507:
        return 16;
      case 508:
        return 8;
      case 509:
        return 4;
      case 510:
        return 2;
      case 511:
        return 1;
      case 574:
        return 2;
      case 575:
        return 1;
      case 639:
        return 1;
      case 700:
        return 8;
      case 701:
        return 4;
      case 702:
        return 2;
      case 703:
        return 1;
      case 763:
        return 16;
      case 764:
        return 8;
      case 765:
        return 4;
      case 766:
        return 2;
      case 767:
        return 1;
      case 826:
        return 32;
      case 827:
        return 16;
      case 828:
        return 8;
      case 830:
        return 2;
      case 831:
        return 1;
      case 889:
        return 64;
      case 890:
        return 32;
      case 891:
        return 16;
      case 892:
        return 8;
      case 893:
        return 4;
      case 894:
        return 2;
      case 895:
        return 1;
      case 944:
        return 32768;
      case 945:
        return 16384;
      case 946:
        return 8192;
      case 947:
        return 4096;
      case 948:
        return 2048;
      case 950:
        return 512;
      case 951:
        return 256;
      case 952:
        return 128;
      case 953:
        return 64;
      case 954:
        return 32;
      case 955:
        return 16;
      case 956:
        return 8;
      case 957:
        return 4;
      case 958:
        return 2;
      case 959:
        return 1;
      case 1340:
        return 8;
      case 1341:
        return 4;
      case 1342:
        return 2;
      case 1343:
        return 1;
      case 1980:
        return 8;
      case 1981:
        return 4;
      case 1982:
        return 2;
      case 1983:
        return 1;
      default:
        throw new IllegalStateException("Unknown shape attribute.");
    }
  }

  public static Node skipField(FieldState field) {
    if (field.isLocked()) {
      return null;
    }
    prepareFieldParts(field, 0);
    FieldParts parts = field.parts;
    Node next = ((SecondaryStory) parts.end).nextSibling;
    Node node = next == null ? ((MainStory) parts.start).getParentParagraph() : next;
    FieldParts current = field.parts;
    FieldFormatter.updateFormat((MainStory) current.start, true, (SecondaryStory) current.end, true, 1);
    endField(field, true);
    return node;
  }

  public static void applyCssRunStyle(ImageLauncher format, CssStyle style) {
    CssProperty color = style.properties.find("color");
    if (color != null) {
      CssValueHolder holder = color.value;
      holder.parse();
      CssValue value = holder.getValue();
      if (value.type == 2) {
        format.setColor(((CssColor) value).color);
      }
    }
    CssProperties properties = style.properties;
    CssProperty display = properties.find("display");
    if (display != null) {
      CssValueHolder holder = display.value;
      holder.parse();
      if (holder.getValue().is(CssValue.NONE)) {
        format.setHidden(true);
      }
    }
    CssProperty fontStyle = properties.find("font-style");
    if (fontStyle != null) {
      CssValueHolder holder = fontStyle.value;
      holder.parse();
      format.setItalic(holder.getValue().is(CssValue.ITALIC));
      format.setFlag(260, format.isItalic());
    }
    CssProperty fontVariant = properties.find("font-variant");
    if (fontVariant != null) {
      CssValueHolder holder = fontVariant.value;
      holder.parse();
      format.setFlag(110, holder.getValue().is(CssValue.SMALL_CAPS));
    }
    CssProperty fontWeight = properties.find("font-weight");
    if (fontWeight != null) {
      CssValueHolder holder = fontWeight.value;
      holder.parse();
      CssValue value = holder.getValue();
      int type = value.type;
      boolean bold = false;
      if (type != 0) {
        if (type == 3) {
          if (value.getNumber() >= 600.0) {
            bold = true;
          }
          format.setBold(bold);
          format.setFlag(250, bold);
        }
      } else {
        if (value.is(CssValue.BOLD) || value.is(CssValue.BOLDER)) {
          bold = true;
        }
        format.setBold(bold);
        format.setFlag(250, bold);
      }
    }
    CssProperty letterSpacing = properties.find("letter-spacing");
    if (letterSpacing != null) {
      CssValueHolder holder = letterSpacing.value;
      holder.parse();
      CssValue value = holder.getValue();
      double spacing;
      if (value.is(CssValue.NORMAL)) {
        spacing = 0.0;
      } else {
        spacing = CssUnits.toPoints(value);
      }
      if (!Numbers.isNaN(spacing)) {
        Integer rounded = MathUtils.round(spacing);
        ((RunAttributes) format.attributes).set(150, rounded);
      }
    }
    CssProperty textTransform = properties.find("text-transform");
    if (textTransform != null) {
      CssValueHolder holder = textTransform.value;
      holder.parse();
      format.setFlag(120, holder.getValue().is(CssValue.UPPERCASE));
    }
    CssProperty verticalAlign = properties.find("vertical-align");
    if (verticalAlign != null) {
      CssValueHolder holder = verticalAlign.value;
      holder.parse();
      CssValue value = holder.getValue();
      if (value.is(CssValue.SUPER) || value.is(CssValue.SUB)) {
        // Run attribute 210 is the vertical alignment: 1 superscript, 2 subscript.
        ((RunAttributes) format.attributes).set(210, value.is(CssValue.SUPER) ? 1 : 2);
      }
    }
  }

  // Writes the text, emitting each en space as a run of its own.
  public static void writeImage(RenderContext ctx, String text) {
    ctx.document.getSettings();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (ch != '\u2002') {
        sb.append(ch);
      } else {
        if (sb.length() > 0) {
          ctx.writeText(sb.toString(), false);
          sb = new StringBuilder();
        }
        ctx.writeText(Character.toString(ch), false);
      }
    }
    if (sb.length() > 0) {
      ctx.writeText(sb.toString(), false);
    }
  }

  public static boolean hasContentFields(RowNode row) {
    RowCollection props = row.getRows();
    NodeEnumerator iterator = com.kwad.sdk.core.videocache.a.h_2.B(props, props);
    while (iterator.hasNext()) {
      TableNode node = (TableNode) iterator.next();
      if (node.format.getLeftIndent() != 0 || node.format.getSpacing() != 0) {
        return true;
      }
    }
    return false;
  }

  public static void writeQuoted(RenderContext ctx, String text, RunProps props) {
    RunProps result = (RunProps) props.copy();
    ctx.getWriter().drawBox(result, 40, 30);
    ctx.write(new TextRun(ctx.document, text, result));
  }

  public static NodeRange getReferenceRange(FieldState field) {
    FieldRequest request = resolveNodeRequest((MainStory) field.parts.start, field);
    if (request == null) {
      return null;
    }
    String text = ((FieldCode) request.code).text;
    ((Document) request.document).getSettings();
    Document doc = (Document) request.document;
    for (int i = 0; i < text.length(); i++) {
      if (CharInfo.type(text.charAt(i), 0) == 10) {
        throw new IllegalArgumentException("A single-line text was expected.\r\nParameter name: text");
      }
    }
    doc.getSettings();
    TextRun tempText = new TextRun(doc, text, request.getProps());
    return new NodeRange(tempText, tempText);
  }

  public static void writeSpacedText(RenderContext ctx, boolean spacing, String str, boolean encoded) {
    if (spacing) {
      ctx.writeText(" ", false);
    }
    String text;
    if (str == null) {
      text = "\"\"";
    } else {
      StringBuilder b2 = new StringBuilder(str.length());
      boolean quoted = false;
      for (int i = 0; i < str.length(); i++) {
        char ch = str.charAt(i);
        if (ch == '"' || ch == '\\') {
          b2.append('\\');
        }
        b2.append(ch);
        if (!quoted && !CharClass.isPunctuation(ch) && !Strings.isSpace(ch)) {
          quoted = false;
        } else {
          quoted = true;
        }
      }
      if (!encoded && (b2.length() == 0 || quoted)) {
        b2.insert(0, '"').append('"');
      }
      text = b2.toString();
    }
    ctx.writeText(text, false);
  }

  public static double getSpacing(RowNode row) {
    if (row.getRows().getCount() == 0) {
      return 0.0;
    }
    TableNode tableRow = (TableNode) row.getFirstChild();
    IntProp propLabel1 = (IntProp) tableRow.getProp(4060);
    IntProp propLabel2 = (IntProp) tableRow.getProp(4080);
    float first = propLabel1.getPoints();
    double padding = propLabel2.getPoints() + first;
    return row.getCellSpacing() * (row.getCellCount() + 1) + padding;
  }

  // Separator flags: 1 quotes both parts, 2 marks the start side, 4 marks the end side.
  public static void prepareFieldParts(FieldState field, int partIndex) {
    int separators;
    FieldFormat format;
    if (field.isActive()
        && !(format = field.format).detached
        && format.getField().field.getFieldType() != 34) {
      String text;
      if (partIndex != 0 && Strings.isNotEmpty(text = field.getText(false)) && !Strings.isSpecial(text)) {
        if (!isEndOfSentence((MainStory) field.parts.start)) {
          separators = 2;
        } else {
          separators = 0;
        }
        if (!isEndOfSentence((SecondaryStory) field.parts.end)) {
          separators |= 4;
        }
      } else {
        separators = 1;
      }
    } else {
      separators = 0;
    }
    if (separators == 0) {
      return;
    }
    FieldChar after = null;
    FieldChar before;
    if (partIndex != 0) {
      if (partIndex != 1) {
        throw new IllegalArgumentException(
            "Specified argument was out of the range of valid values.\r\nParameter name: part");
      }
      if (separators == 1 || (separators & 2) != 0) {
        before = field.getFormatState();
      } else {
        before = null;
      }
    } else if (separators == 1 || (separators & 4) != 0) {
      before = (SecondaryStory) field.parts.end;
    } else {
      before = null;
    }
    writeSeparator(before, separators, true);
    if (partIndex != 0) {
      if (partIndex != 1) {
        throw new IllegalArgumentException(
            "Specified argument was out of the range of valid values.\r\nParameter name: part");
      }
      if (separators == 1 || (separators & 4) != 0) {
        after = (SecondaryStory) field.parts.end;
      }
    } else if (separators == 1 || (separators & 2) != 0) {
      after = (MainStory) field.parts.start;
    }
    writeSeparator(after, separators, false);
  }

  public static int getTableRowHeight(RowNode row) {
    CellNode firstCell = (CellNode) ((TableNode) row.getFirstChild()).getFirstChild();
    int firstBorder = getFrameOffset(firstCell, 3120);
    int halfFirstBorder = Numbers.divide(firstBorder, 2);
    int firstCellSpacingBef = getSpacingBefore(firstCell);
    CellNode lastCell;
    for (lastCell = (CellNode) ((TableNode) row.getFirstChild()).getLastChild();
        lastCell != null && lastCell.cellFormat.getHorizontalMerge() == 2;
        lastCell = (CellNode) lastCell.getPreviousNode()) {}
    int lastBorder = getFrameOffset(lastCell, 3140);
    int halfLastBorder = Numbers.divide(lastBorder, 2);
    int zero = 0;
    int lastCellSpacingAfter = lastCell == null ? 0 : ((Integer) lastCell.getProp(3100)).intValue();
    int lastCellSpacing = ((CellSpacing) ((TableNode) row.getFirstChild()).format.get(4290)).value;
    int spacingWidth;
    if (lastCellSpacing != 0) {
      spacingWidth = lastCellSpacing * 4 + (firstBorder + lastBorder);
    } else {
      spacingWidth = 0;
    }
    int offset;
    if (row.isFloatingFirst()) {
      int inner = spacingWidth - (halfFirstBorder + halfLastBorder);
      CellNode parentCell = (CellNode) row.getParentNode();
      int parentSpacing = getSpacingBefore(parentCell);
      int parentTotal = (parentCell != null ? ((Integer) parentCell.getProp(3100)).intValue() : zero) + parentSpacing;
      int parentBorder = getFrameOffset(parentCell, 3120);
      offset = inner - Math.max(parentTotal, Numbers.divide(getFrameOffset(parentCell, 3140) + parentBorder, 2));
    } else if (row.getDocument().options.compatibility.isLegacyLayout()) {
      offset = -(halfFirstBorder + halfLastBorder);
    } else {
      int max = Math.max(halfFirstBorder, firstCellSpacingBef);
      offset = spacingWidth + (Math.max(halfLastBorder, lastCellSpacingAfter) + max);
    }
    return offset - MathUtils.round(row.getIndent());
  }

  public static void writeSeparator(FieldChar left, int operation, boolean reverse) {
    if (left == null) {
      return;
    }
    String text;
    if (operation == 1) {
      text = "\"";
    } else {
      if ((operation & 2) == 0 && (operation & 4) == 0) {
        throw new IllegalArgumentException(
            "Specified argument was out of the range of valid values.\r\nParameter name: separators");
      }
      text = FieldMarkers.SEPARATOR_TEXT;
    }
    Node right;
    if (reverse) {
      right = left.nextSibling;
    } else {
      right = left.previousSibling;
    }
    Inline target = Inline.class.isInstance(right) ? (Inline) right : left;
    RunProps props = (RunProps) target.runProps.copy();
    TextRun separator = new TextRun(left.getDocument(), text, props);
    left.getParent().insertChild(separator, left, reverse);
  }

  public static Element getElementFromNodes(Node start, boolean descendant) {
    if (start.getContainerKind() == 6) {
      while (true) {
        if (!NodeUtil.isTransparent(start.getParent())) {
          Node parent = start.getParent();
          if (parent == null || parent.getNodeType() != 35) {
            return (Element) start.getParent();
          }
        }
        start = start.getParent();
      }
    }
    if (descendant) {
      return NodeUtil.findParagraph(start, true);
    }
    return NodeUtil.findParagraph(start, false);
  }

  public static void buildNode(Inline inline, Node tracker, Element element, Inline builder) {
    if (tracker != null && tracker.getNodeType() != 8) {
      tracker.getParent().insertChild(inline, tracker, false);
      return;
    }
    if (builder == null) {
      element.appendChild(inline);
      return;
    }
    element.insertChild(inline, builder, true);
  }

  public static boolean hasFieldFormatting(TableFormat props) {
    return hasNonZeroValue((IntProp) props.getAttribute(4060))
        || hasNonZeroValue((IntProp) props.getAttribute(4080))
        || hasNonZeroValue(props.getMargin());
  }

  public static void addListLevel(ListDefinition numberingLevels, int startAt, int kind, String template, boolean isLegal) {
    ListLevelFormat paraFormat;
    if (isLegal) {
      LevelOverride override = new LevelOverride(numberingLevels.base, startAt);
      override.restart = true;
      numberingLevels.overrides.add(override);
      paraFormat = override.level;
    } else {
      paraFormat = numberingLevels.getLevels().get(startAt);
    }
    NodeUtil.setLevelText(paraFormat, startAt, kind, template, 0, 0, 0, 0, 12287, 2);
  }

  public static int getSpacingBefore(CellNode link) {
    if (link == null) {
      return 0;
    }
    return (Integer) link.getProp(3090);
  }

  public static ExpressionFormula parseExpression(FormulaContext context, String text) {
    Token token = FormulaLexer.tokenize(
        context,
        text.replace('=', ' ').replace('\u0007', ' ').replace('\t', ' ').replace('\r', ' '),
        new LexerOptions(18));
    Formula none = null;
    if (token == null) {
      return null;
    }
    Class<ExpressionFormula> type = ExpressionFormula.class;
    Formula formula = parseFormula(token);
    return (ExpressionFormula) (type.isInstance(formula) ? formula : none);
  }

  public static void writeFormField(FormState field, int type, RecordStream stream) {
    stream.writeInt(-1);
    int flags = getFormCheckState(field, type) << 2
        | type
        | (((Boolean) field.get(21112)).booleanValue() ? 128 : 0)
        | (((Boolean) field.get(21132)).booleanValue() ? 256 : 0)
        | (!field.isEnabled() ? 512 : 0);
    if (type == 1) {
      flags |= !((Boolean) field.get(21040)).booleanValue() ? 1024 : 0;
    }
    stream.writeShort((short) ((type == 0 ? flags | field.getTextType() << 11 : flags)
        | (((Boolean) field.get(21000)).booleanValue() ? 16384 : 0)
        | (type == 2 ? 32768 : 0)));
    stream.writeShort((short) field.getCheckedIndex());
    stream.writeShort((short) ((Integer) field.get(21030)).intValue());
    WordStrings.write(field.getName(), 20, stream, true, true);
    if (type != 0) {
      if (type != 1) {
        if (type != 2) {
          throw new IllegalStateException("Unknown form field type.");
        }
        stream.writeShort((short) field.getDropIndex());
      } else {
        stream.writeShort((short) (field.isChecked() ? 1 : 0));
      }
    } else {
      int textType = field.getTextType();
      if (textType != 0 && textType != 1 && textType != 2) {
        if (textType == 3 || textType == 4) {
          WordStrings.write("", 255, stream, true, true);
        } else {
          if (textType != 5) {
            throw new IllegalStateException("Unknown text input type.");
          }
          WordStrings.write((String) field.get(21140), 255, stream, true, true);
        }
      } else {
        WordStrings.write((String) field.get(21140), 255, stream, true, true);
      }
    }
    WordStrings.write((String) field.get(21150), 64, stream, true, true);
    WordStrings.write((String) field.get(21110), 255, stream, true, true);
    WordStrings.write((String) field.get(21130), 138, stream, true, true);
    WordStrings.write((String) field.get(21090), 32, stream, true, true);
    WordStrings.write((String) field.get(21100), 32, stream, true, true);
    if (type == 2) {
      stream.writeShort((short) -1);
      stream.writeInt(field.getItems().items.size());
      for (int i = 0; i < field.getItems().items.size(); i++) {
        WordStrings.write(field.getItems().get(i), Integer.MAX_VALUE, stream, true, false);
      }
    }
  }

  public static void writeFieldTable(DocumentWriter record, RecordStream stream, LevelCollection bookmarks, OutlineEntry tocMark) {
    if (tocMark == null && bookmarks.items.size() == 0) {
      return;
    }
    ((TableLocation) record.fib.location).offset = (int) stream.stream.getPosition();
    if (tocMark != null && tocMark.hasChildren()) {
      writeBookmark(stream, tocMark, true);
    }
    int size = bookmarks.items.size();
    ByteStream table = stream.stream;
    if (size > 0) {
      long startRecord = table.getPosition();
      int i = 0;
      stream.writeInt(0);
      stream.writeInt(6);
      stream.writeInt(bookmarks.items.size());
      for (; i < bookmarks.items.size(); i++) {
        ListLevel node = bookmarks.get(i);
        stream.writeShort((short) i);
        int id = node.flags;
        if (node.isHidden()) {
          id |= 0x1000;
        }
        stream.writeShort((short) id);
      }
      writeRecordSize(stream, startRecord);
    }
    FileInfoBlock partRecord = record.fib;
    ((TableLocation) partRecord.location).length =
        (int) (table.getPosition() - ((TableLocation) partRecord.location).offset);
  }

  public static int countEntries(EffectGroup[] groups) {
    int count = 0;
    for (EffectGroup group : groups) {
      ArrayList items = group.items;
      int size = items.size();
      int i = 0;
      while (i < size) {
        Object item = items.get(i);
        i++;
        count += ((EffectItem) item).entries.size();
      }
    }
    return count;
  }

  public static void writeReferenceXml(XmlOutput writer, AddinReference reference) {
    writer.writeStartElement("we:reference");
    writer.writeAttribute("id", reference.id);
    writer.writeAttribute("version", reference.version);
    writer.writeAttribute("store", reference.store);
    int type = reference.storeType;
    writer.writeAttribute("storeType", StoreTypes.NAMES.getName(type, "spcatalog"));
    writer.writeEndElement(false);
  }

  public static void setFieldText(TextField field, String path) {
    String name = field.getName();
    String text = field.getText();
    if (field.getText() == null) {
      if (Strings.isNotEmpty(field.getName())) {
        text = field.getName();
      } else if (Strings.isNotEmpty(path)) {
        text = FieldNameUtils.getFileName(path);
      }
    }
    field.setName(!Strings.isNotEmpty(field.getName()) && Strings.isNotEmpty(path)
        ? FieldNameUtils.combine(FieldNameUtils.getDirectory(path), FieldNameUtils.getFileName(path))
        : name);
    field.setText(text);
  }

  public static void resetFieldIndent(RowFormatHolder element) {
    if (element.paraProps.getFormatRevision() != null) {
      Props parent = element.getParaProps(1);
      ParaProps child = element.getParaProps(33);
      parent.remove(1000);
      child.remove(1000);
      child.shift(parent, -1);
      element.paraProps.getFormatRevision().oldProps = child;
    }
    if (element.runProps.getFormatRevision() != null) {
      Props parent = element.getRunProps(1);
      RunProps child = element.getRunProps(17);
      parent.remove(50);
      child.remove(50);
      child.shift(parent, -1);
      element.runProps.getFormatRevision().oldProps = child;
    }
  }

  public static void readFormField(RecordStream stream, int version, FormState field) {
    boolean isUnicode;
    if ((stream.readInt() & 0xffffffffL) == 4294967295L) {
      isUnicode = true;
    } else {
      isUnicode = false;
    }
    if (!isUnicode) {
      stream.stream.seek(1, -4L);
    }
    int options;
    if (version >= 192) {
      options = stream.readShort() & 0xffff;
    } else {
      options = 0;
    }
    int kind = options & 3;
    if (kind <= 2) {
      int checkState = (options & 0x7c) >> 2;
      if (kind != 1) {
        if (kind == 2 && checkState != 25) {
          field.put(21070, checkState);
        }
      } else if (checkState != 25) {
        field.put(21010, checkState != 0);
      }
      field.put(21112, (options & 0x80) != 0);
      field.put(21132, (options & 0x100) != 0);
      field.put(21080, (options & 0x200) == 0);
      field.put(21040, (options & 0x400) == 0);
      field.put(21170, (options & 0x3800) >> 11);
      field.put(21000, (options & 0x4000) != 0);
      boolean hasItems = (options & 0x8000) != 0;
      field.put(21160, stream.readShort() & 0xffff);
      field.put(21030, stream.readShort() & 0xffff);
      if (!isUnicode) {
        stream.readShort();
      }
      field.setName(WordStrings.read(stream, isUnicode, true));
      if (kind != 0) {
        if (kind != 1) {
          if (kind != 2) {
            throw new IllegalStateException("Unsupported form field type.");
          }
          field.put(21050, 0xffff & stream.readShort());
        } else {
          field.put(21020, stream.readShort() != 0);
        }
      } else {
        String text = WordStrings.read(stream, isUnicode, true);
        if (checkState != 25) {
          field.put(21140, FormState.truncate(255, text));
        }
      }
      field.setFormat(WordStrings.read(stream, isUnicode, true));
      field.put(21110, FormState.truncate(255, WordStrings.read(stream, isUnicode, true)));
      field.put(21130, FormState.truncate(138, WordStrings.read(stream, isUnicode, true)));
      field.put(21090, FormState.truncate(32, WordStrings.read(stream, isUnicode, true)));
      field.put(21100, FormState.truncate(32, WordStrings.read(stream, isUnicode, true)));
      if (kind == 2 && hasItems) {
        stream.readShort();
        int count;
        if (!isUnicode) {
          count = stream.readShort();
          stream.readShort();
          stream.readShort();
          stream.readShort();
          stream.skip(count * 2);
        } else {
          count = stream.readInt();
        }
        if (count <= 25) {
          for (int itemIdx = 0; itemIdx < count; itemIdx++) {
            field.getItems().add(WordStrings.read(stream, isUnicode, false));
          }
        }
      }
    }
  }

  public static void unlinkFrames(LayoutNode end) {
    FrameGroup group;
    for (; ((Owner) end.getOwner()).getKind() == 16; end = (LayoutBlock) group.getOwner()) {
      FrameGroup current = (FrameGroup) end.getOwner();
      TextFrame target;
      if (current.getGroupFrames(true).frames.size() == 0) {
        target = null;
      } else {
        target = findFrameAt((LayoutNode) current.root, end, 0, current.getGroupFrames(true));
      }
      if (target != null) {
        target.breakLink();
      }
      group = (FrameGroup) end.getOwner();
      group.getGroupLinkedFrames(true).frames.clear();
    }
    int type = end.getOwner().getKind();
    if (type != 2) {
      if (type == 1024) {
        FieldOutcome shape = (LayoutShape) end.getOwner();
        shape.dispatch(shape, new ChangeEvent(shape, 6, -1));
        return;
      }
    } else if (((Owner) end.getOwner()).getKind() == 2) {
      TextFrame f1 = findTextFrame(end, true);
      TextFrame f2 = findTextFrame(end, false);
      if (f1 != null || f2 != null) {
        FrameNode sect = (FrameNode) end.getOwner();
        clearFrames(sect, true);
        if (f1 != null) {
          f1.breakLink();
        }
        if (f2 != null) {
          ((Section) sect.getOwner()).getLinkedFrames(true).unlink(f2);
        }
      }
    }
  }

  // Writes the byte count of the record that starts at the given position.
  public static void writeRecordSize(RecordStream stream, long start) {
    long end = stream.stream.getPosition();
    ByteStream data = stream.stream;
    data.setPosition(start);
    stream.writeInt((int) (end - start));
    data.setPosition(end);
  }

  public static GradientStop[] reverseGradientStops(GradientStop[] stops) {
    int length = stops.length;
    GradientStop[] result = new GradientStop[length];
    for (int i = 0; i < stops.length; i++) {
      GradientStop stop = stops[i];
      result[length - 1 - i] = new GradientStop(stop.color, 1.0F - stop.position);
    }
    return result;
  }

  public static void writeBookmark(RecordStream stream, OutlineEntry entry, boolean root) {
    if (root) {
      long start = stream.stream.getPosition();
      stream.writeInt(0);
      stream.writeInt(0);
      writeRecordSize(stream, start);
    }
    long start = stream.stream.getPosition();
    stream.writeInt(0);
    stream.writeInt(1);
    stream.writeInt(entry.id);
    stream.writeInt(entry.parentId);
    stream.writeInt(entry.style);
    stream.writeInt(entry.hasChildren() ? 1 : 2);
    stream.writeInt(entry.startPage);
    stream.writeInt(entry.endPage);
    stream.writeInt(entry.flags);
    stream.writeInt((!entry.hasChildren() && entry.expanded ? 1 : 0) | (entry.bold ? 2 : 0));
    stream.writeInt(6);
    writeRecordSize(stream, start);
    String title = entry.getTitle();
    if (Strings.isNotEmpty(title)) {
      long position = stream.stream.getPosition();
      stream.writeInt(0);
      stream.writeInt(3);
      WordStrings.write(title, Integer.MAX_VALUE, stream, true, true);
      writeRecordSize(stream, position);
    }
    String target = entry.getTarget();
    if (Strings.isNotEmpty(target)) {
      long position = stream.stream.getPosition();
      stream.writeInt(0);
      stream.writeInt(4);
      WordStrings.write(target, Integer.MAX_VALUE, stream, true, true);
      writeRecordSize(stream, position);
    }
    if (root && (!entry.color.isEmpty() || entry.size != 0 || entry.alignment != 1)) {
      int position = (int) stream.stream.getPosition();
      stream.writeInt(0);
      stream.writeInt(5);
      int size = entry.size;
      stream.writeInt(size < 0 || size > 31680 ? 0 : size);
      stream.writeInt(ColorCodes.toIndex(entry.color));
      int alignment = entry.alignment;
      if (alignment != 0) {
        if (alignment != 2) {
          stream.writeInt(0);
        } else {
          stream.writeInt(2);
        }
      } else {
        stream.writeInt(1);
      }
      writeRecordSize(stream, position);
    }
    if (entry.hasChildren()) {
      long position = stream.stream.getPosition();
      stream.writeInt(0);
      stream.writeInt(2);
      stream.writeInt(1);
      writeRecordSize(stream, position);
      ArrayList children = entry.children.items;
      int size = children.size();
      int i = 0;
      while (i < size) {
        Object child = children.get(i);
        i++;
        writeBookmark(stream, (OutlineEntry) child, false);
      }
      long closing = stream.stream.getPosition();
      stream.writeInt(0);
      stream.writeInt(2);
      stream.writeInt(0);
      writeRecordSize(stream, closing);
    }
  }

  public static FieldOutcome updateIncludePicture(FieldState field) {
    PictureField picture = (PictureField) field;
    if (!Strings.isNotEmpty(picture.getSourceFullName())) {
      return new ErrorOutcome(field, "Error! Filename not specified.");
    }
    ImageProps shape = new ImageProps(((MainStory) field.parts.start).getDocument(), 75);
    shape.setWidth(216.0, false);
    shape.setHeight(216.0, false);
    shape.setWrapType(0);
    shape.getImageData().setSourceFullName(picture.getSourceFullName());
    byte[] bytes = shape.getImageData().loader.loadBytes();
    if (bytes != null) {
      ImageInfo info = ImageReader.getImageSize(bytes);
      double imageHeight = info.getHeightPoints();
      Dimensions size = new Dimensions(info.getWidthPoints(), imageHeight);
      Element paragraph = ((MainStory) field.parts.start).getParentParagraph();
      ParaProps props = paragraph.props;
      // Fit the picture into the paragraph frame.
      frame: {
        if (props.isFramed()) {
          if (props.getBoolean(1310)) {
            ImageLauncher format = paragraph.getFrameFormat();
            int mode = ((EnumValue) ((AttributeStore) format.attributes).get(1430)).value;
            if (mode != 0) {
              if (mode == 1) {
                double maxWidth = format.getMaxWidth();
                double maxHeight = format.getMaxHeight();
                double width = size.width;
                double height = size.height;
                if (width < maxWidth && height < maxHeight) {
                  break frame;
                }
                double min = Math.min(maxWidth / width, maxHeight / height);
                size = new Dimensions(size.width * min, size.height * min);
                break frame;
              }
              if (mode != 2) {
                throw new IllegalArgumentException();
              }
            }
            double maxWidth = format.getMaxWidth();
            double width = size.width;
            if (!(width < maxWidth)) {
              double ratio = maxWidth / width;
              size = new Dimensions(width * ratio, size.height * ratio);
            }
          } else {
            ImageLauncher format = paragraph.getFrameFormat();
            int mode = ((EnumValue) ((AttributeStore) format.attributes).get(1430)).value;
            if (mode != 0) {
              if (mode != 1) {
                if (mode != 2) {
                  throw new IllegalArgumentException();
                }
              } else {
                double maxHeight = format.getMaxHeight();
                if (!(imageHeight < maxHeight)) {
                  double ratio = maxHeight / imageHeight;
                  size = new Dimensions(size.width * ratio, size.height * ratio);
                }
              }
            }
          }
        }
      }
      CellNode cell = ((MainStory) field.parts.start).getParentParagraph().getParentCell();
      if (cell != null && !((RowNode) ((TableNode) cell.getParentNode()).getParentNode()).isInline()) {
        FieldInfo page = cell.getPageInfo();
        double available = page.getPageWidth() - page.getLeftMargin() - page.getRightMargin();
        double width = size.width;
        if (!(width < available)) {
          double ratio = available / width;
          size = new Dimensions(width * ratio, size.height * ratio);
        }
      }
      StorySection section = (StorySection) ((MainStory) field.parts.start).getAncestor(2);
      double maxWidth = section.getPageSetup().getContentWidth();
      double maxHeight = section.getPageSetup().getContentHeight();
      double width = size.width;
      double height = size.height;
      if (!(width < maxWidth) || !(height < maxHeight)) {
        double min = Math.min(maxWidth / width, maxHeight / height);
        size = new Dimensions(size.width * min, size.height * min);
      }
      shape.setWidth(size.width, false);
      shape.setHeight(size.height, false);
      if (!picture.isLinked()) {
        try {
          shape.getImageData().setImage(bytes);
        } catch (ImageFormatException e) {
          if (field.failsOnError()) {
            return new StatusOutcome(field, 1);
          }
          shape.setWidth(216.0, false);
          shape.setHeight(216.0, false);
        }
      }
    } else if (!picture.isLinked()) {
      return new ErrorOutcome(field, "Error! Filename not specified.");
    }
    return new NodesOutcome(field, new NodeRangeList(new NodeRange(shape, shape)), true);
  }

  public static boolean writeIfEmpty(ItemList list, XmlOutput writer, String name) {
    boolean empty;
    if (((ArrayList) list.items).size() == 0) {
      empty = true;
    } else {
      empty = false;
    }
    if (empty) {
      writer.writeElementString(name, null);
    }
    return empty;
  }

  public void onBeforeLayout(Layouter layouter) {}

  public Element findStructure(Node node) {
    if (node != null && node.getNodeType() == 8) {
      return resolveNode((Element) node);
    }
    return null;
  }

  public void onFinish() {}

  public void onAdvance() {}

  public boolean acceptsNode(Element node) {
    return false;
  }

  public Element findNextMatch(Node origin, boolean forward, boolean includeStart) {
    NodeCursor cursor = forward ^ includeStart ? NodeCursor.fromStart(origin) : NodeCursor.fromEnd(origin);
    for (; includeStart || cursor.moveNext(null, forward, true, true, false, true, null); includeStart = false) {
      Element element = findStructure(cursor.node);
      if (element != null) {
        return element;
      }
    }
    return null;
  }

  public void applyCssStyle(ImageLauncher format, int level, CssStyle style) {
    applyCssRunStyle(format, style);
    CssFont font = CssFont.from(style);
    if (!font.applied) {
      font.apply(format.getFontSize());
    }
    CssProperties properties = style.properties;
    CssProperty verticalAlign = properties.find("vertical-align");
    ColorValue color = null;
    CssValueHolder holder;
    if (verticalAlign != null) {
      holder = verticalAlign.value;
    } else {
      holder = null;
    }
    boolean hasBackground = true;
    if (holder != null) {
      holder.parse();
      CssValue value = holder.getValue();
      if (value.type != 0) {
        double points = CssUnits.toPoints(value);
        if (!Numbers.isNaN(points)) {
          format.setBaselineShift(points);
        }
      } else if (value.is(CssValue.BOTTOM)) {
        format.setVerticalAlignment(2);
      } else if (value.is(CssValue.MIDDLE)) {
        format.setVerticalAlignment(1);
      } else if (value.is(CssValue.TOP)) {
        format.setVerticalAlignment(0);
      }
    }
    CssProperty background = properties.find("background-color");
    if (background != null) {
      CssValueHolder backgroundHolder = background.value;
      backgroundHolder.parse();
      CssValue value = backgroundHolder.getValue();
      if (value.type == 2) {
        color = ((CssColor) value).color;
      } else {
        hasBackground = false;
      }
    } else {
      hasBackground = false;
    }
    ShadingFormat shading = format.getShading();
    if (hasBackground) {
      shading.setTexture(0);
      shading.setBackgroundColor(color);
    }
    applyBlockStyle(format, level, style);
  }

  // Looks up the paragraph for the field, caching the result per field start.
  public Element findTarget(FieldState field) {
    FieldOutcome layout = field.getParagraph().layout;
    MainStory start = (MainStory) field.parts.start;
    LayoutAnchor anchor = layout.findAnchor(start);
    Element result = null;
    if (anchor != null) {
      HashMap entries = ((LayoutState) layout.state).searchCache.entries;
      SearchEntry entry = (SearchEntry) MathUtils.get(entries, start);
      if (entry == null) {
        entry = new SearchEntry();
        entries.put(start, entry);
      }
      Section section = anchor.getSection();
      if (section == null) {
        section = layout.getSection();
      }
      Section current = section;
      while (true) {
        if (current == entry.section) {
          if (acceptsNode(null)) {
            entry.section = section;
          }
          result = findStructure(entry.node);
          break;
        }
        Object found = FieldOutcome.search(current, current, this);
        if (found != null && found != FieldOutcome.NOT_FOUND) {
          result = (Element) found;
          if (acceptsNode(result)) {
            entry.section = section;
            entry.node = result;
          }
          break;
        }
        onAdvance();
        current = (Section) current.parent;
      }
    }
    if (result == null) {
      onFinish();
      return findNextMatch(((MainStory) field.parts.start).getAncestor(2), true, true);
    }
    return result;
  }

  public CA createWriter(PartContext context) {
    return new CA();
  }

  @Override
  public PartResult write(PartContext context) {
    Document document = context.document;
    CA writer = createWriter(context);
    BuiltInProperties properties = document.builtInProperties;
    document.updateProperties();
    Layouter layouter = context.layouter;
    onBeforeLayout(layouter);
    Metadata metadata = new Metadata();
    metadata.title = properties.getTitle();
    metadata.subject = properties.getSubject();
    metadata.author = properties.getAuthor();
    metadata.keywords = properties.getKeywords();
    metadata.comments = properties.getComments();
    metadata.lastSavedBy = properties.getLastSavedBy();
    metadata.revision = Integer.toString(properties.getRevisionNumber());
    metadata.category = properties.get("Category").toString();
    metadata.created = properties.getCreatedTime();
    metadata.modified = properties.getLastSavedTime();
    metadata.printed = properties.getLastPrinted();
    metadata.application = properties.get("NameOfApplication").toString();
    metadata.producer = "Aspose.Words for Android via Java 22.6.0";
    fillMetadata(context, metadata);
    Document doc = context.document;
    int mode = doc.options.mode;
    if (mode == 3 || mode == 4) {
      if (layouter instanceof PageLayouter) {
        PageLayouter pageLayouter = (PageLayouter) layouter;
      } else if (layouter instanceof FlowLayouter) {
        FlowLayouter flowLayouter = (FlowLayouter) layouter;
      }
    }
    Iterator iterator = ((PageSet) ((PagedLayouter) layouter).getLayout().pages)
        .iterate(((LayoutRoot) doc.getLayoutModel(true).root).getOptions().getPageRange(3));
    while (iterator.hasNext()) {
      int pageIndex = (Integer) iterator.next();
      PathElement element = writer.renderPage(doc.getLayoutModel(true).getPage(pageIndex), doc.renderOptions);
      PagedLayouter paged = (PagedLayouter) (PagedLayouter.class.isInstance(layouter) ? layouter : null);
      boolean clipped = paged != null && paged.usesClipping();
      boolean antialias = doc.options.compatibility.get(15);
      if (clipped) {
        RenderFilter filter = new RenderFilter(11);
        filter.stack = new ValueStack();
        filter.matrix = new float[6];
        filter.inverse = new float[6];
        filter.antialias = antialias;
        element.accept(filter);
        element = (PathElement) filter.result;
      }
      emitElement(element);
    }
    return createDocumentResult();
  }

  public abstract PartResult createDocumentResult();

  public abstract Element resolveNode(Element element);

  public abstract void applyBlockStyle(ImageLauncher format, int level, CssStyle style);

  public abstract void applyFieldStyle(ImageLauncher format, TextStyle style);

  public abstract boolean needsRebuild();

  public abstract void fillMetadata(PartContext context, Metadata metadata);

  public abstract void emitElement(PathElement element);

  public abstract EffectGroup[] applyEffects(
      EffectGroup[] groups, float scale, EffectParams params, EffectSettings settings, int mode);
}
