/*
 * Holds the namespace URIs for WordprocessingML packages in two parallel 39-slot arrays, one for
 * each conformance form, and builds three grouped lists from them when the class loads. Slot i
 * names the same namespace in both arrays, so a caller picks the namespace by index and the form
 * by a boolean through namespaceUri. The first static block fills the arrays and the second builds
 * the lists by calling namespaceUri. The blocks must keep this textual order: Java runs static
 * initializers top to bottom, and swapping them would index a null array during class loading.
 */
package app.fields;

import java.util.ArrayList;
import app.render.ListUtils;

public final class OoxmlNamespaces {
  /**
   * Holds the seven extension namespaces from slots 14 to 20, added in the order 15, 16, 20, 17,
   * 18, 19, 14. Code that reads the list by position sees that order, not slot order.
   */
  public static final ArrayList ignorableNamespaces;
  /**
   * Holds the six chartex namespaces from slots 28 to 33, in slot order.
   */
  public static final ArrayList chartexNamespaces;
  /**
   * Holds three urn: VML and Office namespaces plus one math URI, all given as literals rather
   * than looked up through namespaceUri.
   */
  public static final ArrayList vmlNamespaces;

  /**
   * The conformance form chosen for this instance. It is set once by the constructor and mirrors
   * the strictMode argument of namespaceUri, where true selects strictNamespaces.
   */
  public final boolean strict;

  /**
   * Holds the Strict-form URIs at indexes 0 to 38; the static block below assigns every slot.
   */
  public static final String[] strictNamespaces;
  /**
   * Holds the Transitional-form URIs at the same indexes as strictNamespaces. Only slots 0, 1, 4
   * to 10, 26 and 27 differ between the two arrays; every other slot holds the identical string.
   */
  public static final String[] transitionalNamespaces;

  static {
    // Assignments are keyed by explicit index, and some run out of order (26 and 27 before 14, 24
    // before 21, 25 before 22). This does no harm because each of the 39 slots is written once
    // before any reader runs. A new entry needs a larger size for both arrays and a matching slot
    // in each.
    strictNamespaces = new String[(39)];
    strictNamespaces[(0)] = ("http://purl.oclc.org/ooxml/officeDocument/relationships");
    strictNamespaces[(1)] = ("http://purl.oclc.org/ooxml/wordprocessingml/main");
    strictNamespaces[(2)] = ("http://schemas.microsoft.com/office/word/2006/wordml");
    strictNamespaces[(3)] = ("http://schemas.openxmlformats.org/schemaLibrary/2006/main");
    strictNamespaces[(4)] = ("http://purl.oclc.org/ooxml/officeDocument/customXml");
    strictNamespaces[(5)] = ("http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing");
    strictNamespaces[(6)] = ("http://purl.oclc.org/ooxml/drawingml/main");
    strictNamespaces[(7)] = ("http://purl.oclc.org/ooxml/drawingml/picture");
    strictNamespaces[(8)] = ("http://purl.oclc.org/ooxml/drawingml/diagram");
    strictNamespaces[(9)] = ("http://purl.oclc.org/ooxml/drawingml/chart");
    strictNamespaces[(10)] = ("http://purl.oclc.org/ooxml/drawingml/lockedCanvas");
    strictNamespaces[(11)] = ("http://schemas.microsoft.com/office/2006/activeX");
    strictNamespaces[(12)] = ("http://schemas.openxmlformats.org/package/2006/digital-signature");
    strictNamespaces[(13)] = ("http://schemas.microsoft.com/office/2006/digsig");
    strictNamespaces[(26)] = ("http://purl.oclc.org/ooxml/drawingml/chartDrawing");
    strictNamespaces[(27)] = ("http://purl.oclc.org/ooxml/officeDocument/math");
    strictNamespaces[(14)] = ("http://schemas.openxmlformats.org/markup-compatibility/2006");
    strictNamespaces[(15)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
    strictNamespaces[(16)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing");
    strictNamespaces[(17)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
    strictNamespaces[(18)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingInk");
    strictNamespaces[(19)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
    strictNamespaces[(20)] = ("http://schemas.microsoft.com/office/word/2010/wordml");
    strictNamespaces[(24)] = ("http://schemas.microsoft.com/office/drawing/2008/diagram");
    strictNamespaces[(21)] = ("http://schemas.microsoft.com/office/word/2012/wordml");
    strictNamespaces[(25)] = ("http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
    strictNamespaces[(22)] = ("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
    strictNamespaces[(23)] = ("http://schemas.microsoft.com/office/2011/relationships/chartStyle");
    strictNamespaces[(28)] = ("http://schemas.microsoft.com/office/drawing/2014/chartex");
    strictNamespaces[(29)] = ("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
    strictNamespaces[(30)] = ("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex");
    strictNamespaces[(31)] = ("http://schemas.microsoft.com/office/drawing/2016/5/9/chartex");
    strictNamespaces[(32)] = ("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex");
    strictNamespaces[(33)] = ("http://schemas.microsoft.com/office/drawing/2016/5/11/chartex");
    strictNamespaces[(34)] = ("http://schemas.microsoft.com/office/word/2015/wordml/symex");
    strictNamespaces[(35)] = ("http://schemas.microsoft.com/office/word/2016/wordml/cid");
    strictNamespaces[(36)] = ("http://schemas.microsoft.com/office/word/2018/wordml");
    strictNamespaces[(37)] = ("http://schemas.microsoft.com/office/word/2018/wordml/cex");
    strictNamespaces[(38)] = ("http://schemas.microsoft.com/office/word/2020/wordml/sdtdatahash");
    (transitionalNamespaces = new String[(39)])[(0)] = ("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    transitionalNamespaces[(1)] = ("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
    transitionalNamespaces[(2)] = ("http://schemas.microsoft.com/office/word/2006/wordml");
    transitionalNamespaces[(3)] = ("http://schemas.openxmlformats.org/schemaLibrary/2006/main");
    transitionalNamespaces[(4)] = ("http://schemas.openxmlformats.org/officeDocument/2006/customXml");
    transitionalNamespaces[(5)] = ("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
    transitionalNamespaces[(6)] = ("http://schemas.openxmlformats.org/drawingml/2006/main");
    transitionalNamespaces[(7)] = ("http://schemas.openxmlformats.org/drawingml/2006/picture");
    transitionalNamespaces[(8)] = ("http://schemas.openxmlformats.org/drawingml/2006/diagram");
    transitionalNamespaces[(9)] = ("http://schemas.openxmlformats.org/drawingml/2006/chart");
    transitionalNamespaces[(10)] = ("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas");
    transitionalNamespaces[(11)] = ("http://schemas.microsoft.com/office/2006/activeX");
    transitionalNamespaces[(12)] = ("http://schemas.openxmlformats.org/package/2006/digital-signature");
    transitionalNamespaces[(13)] = ("http://schemas.microsoft.com/office/2006/digsig");
    transitionalNamespaces[(26)] = ("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing");
    transitionalNamespaces[(27)] = ("http://schemas.openxmlformats.org/officeDocument/2006/math");
    transitionalNamespaces[(14)] = ("http://schemas.openxmlformats.org/markup-compatibility/2006");
    transitionalNamespaces[(15)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
    transitionalNamespaces[(16)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing");
    transitionalNamespaces[(17)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
    transitionalNamespaces[(18)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingInk");
    transitionalNamespaces[(19)] = ("http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
    transitionalNamespaces[(20)] = ("http://schemas.microsoft.com/office/word/2010/wordml");
    transitionalNamespaces[(24)] = ("http://schemas.microsoft.com/office/drawing/2008/diagram");
    transitionalNamespaces[(21)] = ("http://schemas.microsoft.com/office/word/2012/wordml");
    transitionalNamespaces[(25)] = ("http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
    transitionalNamespaces[(22)] = ("http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
    transitionalNamespaces[(23)] = ("http://schemas.microsoft.com/office/2011/relationships/chartStyle");
    transitionalNamespaces[(28)] = ("http://schemas.microsoft.com/office/drawing/2014/chartex");
    transitionalNamespaces[(29)] = ("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex");
    transitionalNamespaces[(30)] = ("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex");
    transitionalNamespaces[(31)] = ("http://schemas.microsoft.com/office/drawing/2016/5/9/chartex");
    transitionalNamespaces[(32)] = ("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex");
    transitionalNamespaces[(33)] = ("http://schemas.microsoft.com/office/drawing/2016/5/11/chartex");
    transitionalNamespaces[(34)] = ("http://schemas.microsoft.com/office/word/2015/wordml/symex");
    transitionalNamespaces[(35)] = ("http://schemas.microsoft.com/office/word/2016/wordml/cid");
    transitionalNamespaces[(36)] = ("http://schemas.microsoft.com/office/word/2018/wordml");
    transitionalNamespaces[(37)] = ("http://schemas.microsoft.com/office/word/2018/wordml/cex");
    transitionalNamespaces[(38)] = ("http://schemas.microsoft.com/office/word/2020/wordml/sdtdatahash");
  }

  static {
    // Runs after the array block, so namespaceUri can already read both arrays. Every lookup here
    // passes false, but slots 14 to 20 and 28 to 33 hold the same string in both arrays, so
    // passing true would build identical lists.
    ignorableNamespaces = new ArrayList();
    chartexNamespaces = new ArrayList();
    vmlNamespaces = new ArrayList();
    ListUtils.add((ignorableNamespaces), (namespaceUri((15), (false))));
    ListUtils.add((ignorableNamespaces), (namespaceUri((16), (false))));
    ListUtils.add((ignorableNamespaces), (namespaceUri((20), (false))));
    ListUtils.add((ignorableNamespaces), (namespaceUri((17), (false))));
    ListUtils.add((ignorableNamespaces), (namespaceUri((18), (false))));
    ListUtils.add((ignorableNamespaces), (namespaceUri((19), (false))));
    ListUtils.add((ignorableNamespaces), (namespaceUri((14), (false))));
    ListUtils.add((OoxmlNamespaces.chartexNamespaces), (namespaceUri((28), (false))));
    ListUtils.add((OoxmlNamespaces.chartexNamespaces), (namespaceUri((29), (false))));
    ListUtils.add((OoxmlNamespaces.chartexNamespaces), (namespaceUri((30), (false))));
    ListUtils.add((OoxmlNamespaces.chartexNamespaces), (namespaceUri((31), (false))));
    ListUtils.add((OoxmlNamespaces.chartexNamespaces), (namespaceUri((32), (false))));
    ListUtils.add((OoxmlNamespaces.chartexNamespaces), (namespaceUri((33), (false))));
    // The VML entries are literals because they have no slot in the index tables.
    ListUtils.add((vmlNamespaces), ("urn:schemas-microsoft-com:vml"));
    ListUtils.add((vmlNamespaces), ("urn:schemas-microsoft-com:office:office"));
    ListUtils.add((vmlNamespaces), ("urn:schemas-microsoft-com:office:word"));
    // This literal equals slot 27 of transitionalNamespaces, so vmlNamespaces carries the
    // Transitional math URI whatever the strict flag of an instance.
    ListUtils.add((vmlNamespaces), ("http://schemas.openxmlformats.org/officeDocument/2006/math"));
  }

  /**
   * Stores only the mode; the tables are static and shared by every instance.
   */
  public OoxmlNamespaces(final boolean strict) {
    super();
    this.strict = strict;
  }

  // Returns the namespace at the given index, in its Strict (true) or Transitional (false) form.
  public static String namespaceUri(final int index, final boolean strictMode) {
    // Any index outside 0 to 38 throws ArrayIndexOutOfBoundsException. For example, index 9
    // returns the Strict or the Transitional chart namespace depending on the flag, while index 2
    // returns the same string for both.
    return (strictMode ? strictNamespaces : transitionalNamespaces)[index];
  }
}
