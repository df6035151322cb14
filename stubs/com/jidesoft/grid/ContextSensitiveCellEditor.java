// Stand-in for com.jidesoft.grid.ContextSensitiveCellEditor of the commercial JIDE Grids library:
// a table cell editor that knows the value type and the ConverterContext of the cell it edits.
package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

public abstract class ContextSensitiveCellEditor extends AbstractCellEditor implements TableCellEditor {
    private ConverterContext _converterContext;
    private Class _type;

    public ConverterContext getConverterContext() {
        return _converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        _converterContext = converterContext;
    }

    public Class getType() {
        return _type;
    }

    public void setType(Class type) {
        _type = type;
    }
}
