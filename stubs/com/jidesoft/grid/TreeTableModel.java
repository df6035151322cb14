// Stand-in for com.jidesoft.grid.TreeTableModel of the commercial JIDE Grids library: a table
// model whose rows may be ExpandableRows; expanding or collapsing one changes the visible rows.
package com.jidesoft.grid;

import javax.swing.table.AbstractTableModel;

public abstract class TreeTableModel extends AbstractTableModel {

    /**
     * The row object shown at the given visible row.
     */
    public abstract Object getRowAt(int rowIndex);

    /**
     * Recomputes the visible rows after an expand or collapse and tells the listeners.
     */
    protected abstract void rowsChanged();

    public boolean isExpandable(int rowIndex) {
        return getRowAt(rowIndex) instanceof ExpandableRow;
    }

    public void expandRow(int rowIndex, boolean expand) {
        Object row = getRowAt(rowIndex);
        if (row instanceof ExpandableRow && ((ExpandableRow) row).isExpanded() != expand) {
            ((ExpandableRow) row).setExpanded(expand);
            rowsChanged();
        }
    }

    /**
     * The visible index of a row object, or -1.
     */
    public int getRowIndex(Object row) {
        for (int i = 0; i < getRowCount(); i++) {
            if (getRowAt(i) == row) {
                return i;
            }
        }
        return -1;
    }
}
