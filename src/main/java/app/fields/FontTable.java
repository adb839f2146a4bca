/*
 * Registers fonts by name, with names kept parallel to fonts and two maps from names and
 * alternative family names to list positions. add merges duplicates or appends, indexOf registers
 * unknown names on lookup, and nameAt falls back to a default entry.
 */
package app.fields;

import app.util.ListUtil;
import app.util.StringIntMap;
import app.util.StringUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontTable implements Iterable<FontInfo> {
    public boolean changed;
    public ArrayList<FontInfo> fonts;
    public StringIntMap familyIndex;
    public ArrayList<String> names;
    public StringIntMap nameIndex;
    public boolean sorted;
    public boolean loaded;

    public FontTable() {
        clear();
    }

    // Registers the font (merging with an existing entry of the same name) and indexes its alternative names.
    public int add(FontInfo fontInfo) {
        // Stays 0 when the name is empty and not yet indexed; nothing is stored, yet the
        // alternative names still point to index 0.
        int indexOf = 0;
        if (this.nameIndex.containsKey(fontInfo.name)) {
            indexOf = this.nameIndex.get(fontInfo.name);
            this.fonts.get(indexOf).merge(fontInfo);
        } else if (StringUtil.isNotEmpty(fontInfo.name)) {
            ListUtil.addItem(this.fonts, fontInfo.copy());
            indexOf = this.fonts.size() - 1;
            this.nameIndex.put(indexOf, fontInfo.name, false);
            // names runs parallel to fonts, so nameAt takes the same index that add returns.
            ListUtil.addItem(this.names, fontInfo.name);
        }
        ArrayList families = new ArrayList();
        // For example "Arial, Helvetica , " yields Arial and Helvetica; blank pieces are dropped.
        for (String str : StringUtil.split(',', fontInfo.altNames)) {
            String family = StringUtil.trimChar(' ', str);
            if (StringUtil.isNotEmpty(family)) {
                ListUtil.addItem(families, family);
            }
        }
        Iterator iterator = families.iterator();
        while (iterator.hasNext()) {
            String familyName = (String) iterator.next();
            // The first font to claim a family keeps it; later fonts naming the same family do not
            // take it over.
            if (!this.familyIndex.containsKey(familyName)) {
                this.familyIndex.put(indexOf, familyName, false);
            }
        }
        return indexOf;
    }

    /**
     * Fonts are added in the source's order, so same-named ones merge into entries already here.
     */
    public void addAll(FontTable fontTable) {
        Iterator iterator = fontTable.fonts.iterator();
        while (iterator.hasNext()) {
            add((FontInfo) iterator.next());
        }
    }

    /**
     * Only the lists and maps are reset; the flags keep their values.
     */
    public void clear() {
        this.fonts = new ArrayList<>();
        this.names = new ArrayList<>();
        this.nameIndex = new StringIntMap(false);
        this.familyIndex = new StringIntMap(false);
    }

    public FontInfo find(String str) {
        int index = this.nameIndex.get(str);
        if (StringIntMap.isMissing(index)) {
            return null;
        }
        return this.fonts.get(index);
    }

    @Override
    public Iterator<FontInfo> iterator() {
        return this.fonts.iterator();
    }

    public int indexOf(String str) {
        int index = this.nameIndex.get(str);
        // An unknown name is appended and its new position returned, so the call can grow the
        // table.
        return StringIntMap.isMissing(index) ? add(new FontInfo(str)) : index;
    }

    public String nameAt(int i) {
        // An empty table gets a default entry so index 0 always exists; an out-of-range index such
        // as 5 with three fonts returns the first name.
        if (this.fonts.size() == 0) {
            add(new FontInfo("Times New Roman"));
        }
        if (i < 0 || i >= this.names.size()) {
            i = 0;
        }
        return this.names.get(i);
    }
}
