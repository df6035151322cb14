// Stand-in for com.jidesoft.grid.EditorContext of the commercial JIDE Grids library (not in any
// registry): the key under which CellEditorManager keeps a cell editor next to the value type.
package com.jidesoft.grid;

import com.jidesoft.converter.AbstractContext;

public class EditorContext extends AbstractContext {
    public static final EditorContext DEFAULT_CONTEXT = new EditorContext("");

    public EditorContext(String name) {
        super(name);
    }
}
