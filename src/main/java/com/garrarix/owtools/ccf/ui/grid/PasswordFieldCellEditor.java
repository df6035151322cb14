/*
 * Edits a grid cell with a JPasswordField so its text shows as masked characters.
 * getTableCellEditorComponent loads the cell value and the table's colours and font into the one
 * shared field. getCellEditorValue returns the field's contents as a String, and gaining focus
 * selects all text and registers the tab key on the field.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor type for displaying password ****.
 *
 */
public class PasswordFieldCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, FocusListener {

    public final static EditorContext CONTEXT = new EditorContext("PasswordFieldContext");

    private JPasswordField m_field;

    /**
     * Creates an PasswordFieldCellEditor instance.
     */
    public PasswordFieldCellEditor() {
        super();
        
        m_field = new JPasswordField();
        // The editor listens to its own field, so focusGained runs each time focus enters it.
        m_field.addFocusListener(this);
        m_field.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getCellEditorValue() {
        // getPassword returns a char array; an empty field yields an empty String.
        return new String(m_field.getPassword());
    }
    
    /**
     * {@inheritDoc}
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        m_field.setForeground(table.getForeground());
        m_field.setBackground(table.getBackground());
        // The cell value must be a String or null; the cast fails on other types.
        m_field.setText((String)value);
        m_field.setFont(table.getFont());
        return m_field;
    }

    /**
     * {@inheritDoc}
     */
    public void focusGained(FocusEvent e) {
        // Selecting all lets typed input replace the whole stored password.
        m_field.selectAll();
        registerTabKey();
    }
    
    protected void registerTabKey() {
        JideSwingUtilities.registerTabKey(m_field);
    }

    /**
     * {@inheritDoc}
     */
    public void focusLost(FocusEvent e) {    
    }

}
