// Stand-in for com.jidesoft.grid.TextFieldCellEditor of the commercial JIDE Grids library: the
// default editor, a text field whose text is converted to the cell's type with jide-oss's
// ObjectConverterManager (text that does not convert gives null).
package com.jidesoft.grid;

import com.jidesoft.converter.ObjectConverterManager;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.JTextField;

public class TextFieldCellEditor extends ContextSensitiveCellEditor {
    private JTextField _textField = new JTextField();

    public TextFieldCellEditor(Class type) {
        setType(type);
        _textField.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
        _textField.addActionListener(e -> stopCellEditing());
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        _textField.setFont(table.getFont());
        _textField.setText(value == null ? "" : ObjectConverterManager.toString(value, getType(), getConverterContext()));
        return _textField;
    }

    public Object getCellEditorValue() {
        String text = _textField.getText();
        if (getType() == null || getType() == String.class) {
            return text;
        }
        return ObjectConverterManager.fromString(text, getType(), getConverterContext());
    }
}
