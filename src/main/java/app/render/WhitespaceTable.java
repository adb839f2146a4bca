package app.render;

// Stores Unicode whitespace characters.
public final class WhitespaceTable extends TableBase {

    // Defines Unicode whitespace characters table at class load time.
    public static final CharClassTable WHITESPACE;

    public WhitespaceTable(CharClassTable initialTable) {
        super(initialTable);
    }

    
    static {
        // Each character in the U+2000 to U+200A range is defined with 0x0020 as its mapped value.
        CharClassTable table = new CharClassTable(0);

        // Define Unicode whitespace characters
        table.define(0x2000, 0x0020, true);  // EN QUAD
        table.define(0x2001, 0x0020, true);  // EM QUAD        
        table.define(0x2002, 0x0020, true);  // EN SPACE       
        table.define(0x2003, 0x0020, true);  // EM SPACE       
        table.define(0x2004, 0x0020, true);  // THREE PER EM SPACE
        table.define(0x2005, 0x0020, true);  // FOUR PER EM SPACE 
        table.define(0x2006, 0x0020, true);  // SIX PER EM SPACE
        table.define(0x2007, 0x0020, true);  // FIGURE SPACE  
        table.define(0x2008, 0x0020, true);  // PUNCTUATION SPACE
        table.define(0x2009, 0x0020, true);  // THIN SPACE
        table.define(0x200A, 0x0020, true);  // HAIR SPACE 
        
        WHITESPACE = table;
    }
}
