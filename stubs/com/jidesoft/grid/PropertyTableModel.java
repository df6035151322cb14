// Stand-in for com.jidesoft.grid.PropertyTableModel of the commercial JIDE Grids library: shows a
// list of Property objects either grouped under collapsible category rows (order 0), sorted by
// name (order 1) or in the given order (order 2). Column 0 is the name, column 1 the value.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PropertyTableModel extends TreeTableModel {
    public static final int CATEGORIZED = 0;
    public static final int SORTED = 1;
    public static final int UNSORTED = 2;

    private List _properties;
    private List _categories = new ArrayList();
    private List _rows = new ArrayList();
    private int _order = CATEGORIZED;

    public PropertyTableModel(List properties) {
        _properties = properties != null ? properties : new ArrayList();
        // one category row per category, in the order the categories first appear
        for (int i = 0; i < _properties.size(); i++) {
            String name = ((Property) _properties.get(i)).getCategory();
            if (findCategory(name) == null) {
                _categories.add(new CategoryRow(name));
            }
        }
        buildRows();
    }

    private CategoryRow findCategory(String name) {
        for (int i = 0; i < _categories.size(); i++) {
            CategoryRow row = (CategoryRow) _categories.get(i);
            if (row.getName().equals(name)) {
                return row;
            }
        }
        return null;
    }

    private void buildRows() {
        _rows.clear();
        if (_order == CATEGORIZED) {
            for (int i = 0; i < _categories.size(); i++) {
                CategoryRow category = (CategoryRow) _categories.get(i);
                _rows.add(category);
                if (category.isExpanded()) {
                    for (int j = 0; j < _properties.size(); j++) {
                        Property property = (Property) _properties.get(j);
                        if (category.getName().equals(property.getCategory())) {
                            _rows.add(property);
                        }
                    }
                }
            }
        }
        else {
            _rows.addAll(_properties);
            if (_order == SORTED) {
                Collections.sort(_rows, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        return ((Property) o1).getName().compareToIgnoreCase(((Property) o2).getName());
                    }
                });
            }
        }
    }

    protected void rowsChanged() {
        buildRows();
        fireTableDataChanged();
    }

    public List getProperties() {
        return _properties;
    }

    public int getOrder() {
        return _order;
    }

    public void setOrder(int order) {
        if (order != _order) {
            _order = order;
            rowsChanged();
        }
    }

    public Object getRowAt(int rowIndex) {
        return _rows.get(rowIndex);
    }

    public Property getPropertyAt(int rowIndex) {
        return (Property) _rows.get(rowIndex);
    }

    public boolean isCategoryRow(int rowIndex) {
        return _rows.get(rowIndex) instanceof CategoryRow;
    }

    public int getRowCount() {
        return _rows.size();
    }

    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int column) {
        return column == 0 ? "Property" : "Value";
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Property property = getPropertyAt(rowIndex);
        if (columnIndex == 0) {
            return property.getName();
        }
        return property.hasValue() ? property.getValue() : null;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == 1 && !isCategoryRow(rowIndex) && getPropertyAt(rowIndex).isEditable();
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        if (isCellEditable(rowIndex, columnIndex)) {
            getPropertyAt(rowIndex).setValue(value);
            // a value may change what other rows show (e.g. the logging level locks the categories)
            fireTableRowsUpdated(0, getRowCount() - 1);
        }
    }

    /**
     * The row standing for a category; it has no value of its own.
     */
    static class CategoryRow extends Property implements ExpandableRow {
        private boolean _expanded = true;

        CategoryRow(String name) {
            super(name, "", String.class, name);
            setEditable(false);
        }

        public boolean isExpanded() {
            return _expanded;
        }

        public void setExpanded(boolean expanded) {
            _expanded = expanded;
        }

        public void setValue(Object value) {
        }

        public Object getValue() {
            return null;
        }

        public boolean hasValue() {
            return false;
        }
    }
}
