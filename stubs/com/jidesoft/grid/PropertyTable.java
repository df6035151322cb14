// Stand-in for com.jidesoft.grid.PropertyTable of the commercial JIDE Grids library: a TreeTable
// over a PropertyTableModel. Values are shown through jide-oss's ObjectConverterManager, editors
// are chosen through CellEditorManager by the property's type and EditorContext, and a property
// that is not editable cannot be edited (it is shown greyed).
package com.jidesoft.grid;

import com.jidesoft.converter.ObjectConverterManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class PropertyTable extends TreeTable {
    static {
        ObjectConverterManager.initDefaultConverter();
    }

    private static final Color CATEGORY_BACKGROUND = new Color(0xE0, 0xE0, 0xE0);

    private final PropertyCellRenderer _renderer = new PropertyCellRenderer();

    public PropertyTable() {
        this(new PropertyTableModel(new ArrayList()));
    }

    public PropertyTable(PropertyTableModel model) {
        super();
        setModel(model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setSurrendersFocusOnKeystroke(true);
        getTableHeader().setReorderingAllowed(false);
        setShowGrid(true);
        setGridColor(new Color(0xD0, 0xD0, 0xD0));
        setRowHeight(Math.max(getRowHeight(), 20));
    }

    public void setModel(TableModel model) {
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
        super.setModel(model);
    }

    private PropertyTableModel propertyModel() {
        return getModel() instanceof PropertyTableModel ? (PropertyTableModel) getModel() : null;
    }

    public Property getSelectedProperty() {
        int row = getSelectedRow();
        PropertyTableModel model = propertyModel();
        if (row < 0 || model == null || model.isCategoryRow(row)) {
            return null;
        }
        return model.getPropertyAt(row);
    }

    public void setSelectedProperty(Property property) {
        PropertyTableModel model = propertyModel();
        if (model == null) {
            return;
        }
        int row = model.getRowIndex(property);
        if (row >= 0) {
            setRowSelectionInterval(row, row);
            scrollRectToVisible(getCellRect(row, 0, true));
        }
    }

    public TableCellRenderer getCellRenderer(int row, int column) {
        return propertyModel() != null ? _renderer : super.getCellRenderer(row, column);
    }

    public TableCellEditor getCellEditor(int row, int column) {
        PropertyTableModel model = propertyModel();
        if (model == null || column != 1 || model.isCategoryRow(row)) {
            return super.getCellEditor(row, column);
        }
        Property property = model.getPropertyAt(row);
        CellEditor editor = CellEditorManager.getEditor(property.getType(), property.getEditorContext());
        if (editor instanceof ContextSensitiveCellEditor) {
            ((ContextSensitiveCellEditor) editor).setConverterContext(property.getConverterContext());
            if (((ContextSensitiveCellEditor) editor).getType() == null) {
                ((ContextSensitiveCellEditor) editor).setType(property.getType());
            }
        }
        return (TableCellEditor) editor;
    }

    /**
     * Name and value cells; category rows span a grey band with a +/- sign.
     */
    private class PropertyCellRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            PropertyTableModel model = propertyModel();
            Property property = model.getPropertyAt(row);
            String text;
            if (model.isCategoryRow(row)) {
                text = column == 0 ? (((ExpandableRow) property).isExpanded() ? "\u2212 " : "+ ") + property.getName() : "";
            }
            else if (column == 0) {
                text = property.getName();
            }
            else {
                Object shown = property.hasValue() ? property.getValue() : null;
                Class type = shown != null && !property.getType().isInstance(shown) ? shown.getClass() : property.getType();
                text = shown == null ? "" : ObjectConverterManager.toString(shown, type, property.getConverterContext());
            }
            super.getTableCellRendererComponent(table, text, isSelected && column == 0, false, row, column);
            setFont(table.getFont().deriveFont(model.isCategoryRow(row) ? Font.BOLD : Font.PLAIN));
            if (model.isCategoryRow(row)) {
                setBackground(CATEGORY_BACKGROUND);
                setForeground(table.getForeground());
            }
            else if (!(isSelected && column == 0)) {
                setBackground(table.getBackground());
                setForeground(property.isEditable() || column == 0 ? table.getForeground() : Color.GRAY);
            }
            int indent = column == 0 && !model.isCategoryRow(row) && model.getOrder() == PropertyTableModel.CATEGORIZED ? 14 : 2;
            setBorder(BorderFactory.createEmptyBorder(0, indent, 0, 2));
            setToolTipText(column == 0 && !model.isCategoryRow(row) ? property.getDescription() : null);
            return this;
        }
    }
}
