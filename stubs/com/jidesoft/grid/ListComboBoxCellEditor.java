// Stand-in for com.jidesoft.grid.ListComboBoxCellEditor of the commercial JIDE Grids library: a
// cell editor choosing the value from a list (a ListComboBox); choosing an item ends the edit.
package com.jidesoft.grid;

import com.jidesoft.combobox.ListComboBox;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;

public class ListComboBoxCellEditor extends ContextSensitiveCellEditor implements ItemListener {
    protected ListComboBox _comboBox;
    private boolean _listening = false;

    public ListComboBoxCellEditor(Object[] objects) {
        this(new DefaultComboBoxModel(objects));
    }

    public ListComboBoxCellEditor(Object[] objects, Class type) {
        this(new DefaultComboBoxModel(objects), type);
    }

    public ListComboBoxCellEditor(ComboBoxModel model) {
        this(model, String.class);
    }

    public ListComboBoxCellEditor(ComboBoxModel model, Class type) {
        setType(type);
        _comboBox = new ListComboBox(model, type);
        _comboBox.setBorder(BorderFactory.createEmptyBorder());
        _comboBox.addItemListener(this);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _listening = false;
        _comboBox.setConverterContext(getConverterContext());
        _comboBox.setFont(table.getFont());
        _comboBox.setSelectedItem(value, false);
        _listening = true;
        return _comboBox;
    }

    public Object getCellEditorValue() {
        return _comboBox.getSelectedItem();
    }

    public boolean stopCellEditing() {
        _listening = false;
        _comboBox.setPopupVisible(false);
        return super.stopCellEditing();
    }

    public void cancelCellEditing() {
        _listening = false;
        _comboBox.setPopupVisible(false);
        super.cancelCellEditing();
    }

    public void itemStateChanged(ItemEvent e) {
        if (_listening && e.getStateChange() == ItemEvent.SELECTED) {
            stopCellEditing();
        }
    }
}
