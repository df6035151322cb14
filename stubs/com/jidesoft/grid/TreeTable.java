// Stand-in for com.jidesoft.grid.TreeTable of the commercial JIDE Grids library: a JTable over a
// TreeTableModel whose expandable rows open and close with a click in the first column.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class TreeTable extends JTable {

    public TreeTable() {
        super();
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int row = rowAtPoint(e.getPoint());
                int column = columnAtPoint(e.getPoint());
                if (row >= 0 && (column == 0 || e.getClickCount() == 2) && getModel() instanceof TreeTableModel) {
                    TreeTableModel model = (TreeTableModel) getModel();
                    Object rowObject = model.getRowAt(row);
                    if (rowObject instanceof ExpandableRow) {
                        expandRow(row, !((ExpandableRow) rowObject).isExpanded());
                    }
                }
            }
        });
    }

    /**
     * Expands (true) or collapses (false) the row; the selected row object stays selected.
     */
    public void expandRow(int row, boolean expand) {
        if (!(getModel() instanceof TreeTableModel)) {
            return;
        }
        TreeTableModel model = (TreeTableModel) getModel();
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
        int selected = getSelectedRow();
        Object selectedObject = selected >= 0 ? model.getRowAt(selected) : null;
        model.expandRow(row, expand);
        if (selectedObject != null) {
            int index = model.getRowIndex(selectedObject);
            if (index < 0) {
                index = Math.min(row, model.getRowCount() - 1);
            }
            if (index >= 0) {
                setRowSelectionInterval(index, index);
            }
        }
    }

    /**
     * Expands every row of the first level.
     */
    public void expandFirstLevel() {
        if (!(getModel() instanceof TreeTableModel)) {
            return;
        }
        TreeTableModel model = (TreeTableModel) getModel();
        // the row count grows while rows are expanded, so it is read on every pass
        for (int i = 0; i < model.getRowCount(); i++) {
            if (model.isExpandable(i)) {
                model.expandRow(i, true);
            }
        }
    }
}
