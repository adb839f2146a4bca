/*
 * Builds all of a renderer's font lookup state in one constructor: loaded family sources, a
 * substitution table parsed from a per-platform resource, a default family name, an optional
 * system font enumerator and a map from lowercase names to original names. Failures of the
 * resource parse and of the enumerator probe are caught, so construction still succeeds and the
 * matching field is left null. The name map and firstFontName are filled last, from every family's
 * names in source order.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;

// Manages font substitution rules and system font resolution from multiple sources.
public final class FontSubstitutionTable {

    public SubstitutionSet substitutionSet;

    // Cache mapping lowercase names for case-insensitive lookups.
    public final HashMap lowerCaseNames;

    // Font family sources.
    public final SourceList tableSources;

    // System font source.
    public final SystemFontSource systemFontSource;


    // Parsed font substitution rules from resource, or null when loading failed.
    public final SubstitutionTable substitutionTable;

    // Default font family to use when substitution fails.
    public final FontFamilyName defaultFontFamily;

    // System font enumerator, or null when unavailable.
    public FontEnumerator fontEnumerator;

    // First font's name
    public String firstFontName;

    public FontSubstitutionTable()
    {
        this.lowerCaseNames = new HashMap();
        this.tableSources = new SourceList(new Source[]{ new DefaultSource() });
        // The sources must be loaded here because the end of the constructor reads
        // tableSources.entries to build the name map.
        this.tableSources.load();
        this.systemFontSource = SystemFontSource.create();
        SubstitutionTable table = null;
        try
        {
            // Platform.kind 1 selects the Linux resource and default family; Android is checked
            // next, and every other platform gets the Windows resource.
            boolean isLinux = Platform.kind == 1;
            if (isLinux)
            {
                ResourceStream ms1 = Strings.openResource("Aspose.Resources.TableSubstitutionLinux.xml", Numbers.class);

                try
                {
                    table = SubstitutionTable.parse(ms1);
                }
                finally
                {
                    // Closing in finally releases the resource stream even when parsing throws.
                    ms1.close();
                }
            }
            else if (Platform.isAndroid())
            {
                ResourceStream ms1 = Strings.openResource("Aspose.Resources.TableSubstitutionAndroid.xml", Numbers.class);

                try
                {
                    table = SubstitutionTable.parse(ms1);
                }
                finally
                {
                    ms1.close();
                }
            }
            else
            {
                ResourceStream ms1 = Strings.openResource("Aspose.Resources.TableSubstitutionWin.xml", Numbers.class);

                try
                {
                    table = SubstitutionTable.parse(ms1);
                }
                finally
                {
                    ms1.close();
                }
            }
        }
        catch (Throwable e)
        {
        }
        // Assigned after the try so the final field is set exactly once, to null if opening or
        // parsing threw.
        this.substitutionTable = table;

        if (Platform.kind == 1)
            this.defaultFontFamily = new FontFamilyName("FreeSans");
        else if (Platform.isAndroid())
            this.defaultFontFamily = new FontFamilyName("Droid Sans Fallback");
        else
            this.defaultFontFamily = new FontFamilyName("Times New Roman");

        try
        {
            boolean isDesktop = Platform.isDesktop();

            if (isDesktop && !Platform.isAndroid())
            {
                FontEnumerator tempFontEnumer = new FontEnumerator();
                this.fontEnumerator = tempFontEnumer;
                // Listing the faces for Arial tests whether the enumerator works; a null or empty
                // result resets it to null.
                String[] lst = this.fontEnumerator.listFaces("Arial", 0, null);
                if (lst == null || lst.length <= 0)
                    this.fontEnumerator = null;
            }
        }
        catch (Throwable e)
        {
        }

        HashMap map = this.lowerCaseNames;
        if (map.isEmpty())
        {
            String item;
            ArrayList cacheItr;
            int j;
            ArrayList families = this.tableSources.entries.toList();
            int size = families.size();
            FontFamily family;
            for (int i = 0; i < size; i++)
            {
                family = (FontFamily) families.get(i);
                cacheItr = family.names;
                int size2 = cacheItr.size();

                for (j = 0; j < size2; j++)
                {

                    item = (String) cacheItr.get(j);

                    // firstFontName ends up as the first name of the first family that has any
                    // names.
                    if (firstFontName ==null)
                        firstFontName = item;
                    // Keys are lowercased for case-insensitive lookup; a later name with the same
                    // lowercase form replaces the earlier spelling.
                    map.put(item.toLowerCase(), item);
                }
            }
        }
    }
}
