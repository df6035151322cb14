/*
 * Edits a LogCategories cell of the property grid through a JIDE combo box. The text field shows
 * and reads the value through the converter context the editor was given, and the popup maps entry
 * i of LogCategoriesConverter.ALL to check box i. getTableCellEditorComponent loads the cell value
 * with the listener detached. A selection made in the popup then ends the edit through
 * itemStateChanged, and getCellEditorValue returns the combo box's value.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.grid.ContextSensitiveCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits LogCategories in a PropertyGrid: the popup holds one check box per category.
 */
public class LogCategoriesCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, ItemListener {

    /**
     * A single combo box is reused for every cell this editor edits.
     */
    private LogCategoriesComboBox _comboBox = new LogCategoriesComboBox();

    public LogCategoriesCellEditor() {
        _comboBox.setBorder(BorderFactory.createEmptyBorder());
    }

    public Object getCellEditorValue() {
        // Text typed in the field is taken over first, as in the other combo box editors.
        _comboBox.setSelectedItem(_comboBox.getEditor().getItem(), false);
        return _comboBox.getSelectedItem();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Detaching the listener while the value is loaded keeps the load from firing
        // itemStateChanged and ending the edit at once.
        _comboBox.removeItemListener(this);
        _comboBox.setSelectedItem(value, false);
        _comboBox.setForeground(table.getForeground());
        _comboBox.setBackground(table.getBackground());
        _comboBox.setFont(table.getFont());
        // The field converts text with the same converter context as this editor, so typed text
        // goes through the LogCategories conversion for that context.
        _comboBox.setConverterContext(getConverterContext());
        _comboBox.addItemListener(this);
        return _comboBox;
    }

    public boolean stopCellEditing() {
        // The popup is closed first so it does not stay open after the edit ends.
        _comboBox.setPopupVisible(false);
        return super.stopCellEditing();
    }

    /**
     * A choice made in the popup ends the edit at once.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
            // Removed before stopping so that events fired while stopping cannot stop the edit a
            // second time.
            _comboBox.removeItemListener(this);
            stopCellEditing();
        }
    }

    private static class LogCategoriesComboBox extends AbstractComboBox {
        LogCategoriesComboBox() {
            super(1);
            initComponent();
        }

        public PopupPanel createPopupComponent() {
            return new LogCategoriesPopupPanel();
        }

        public EditorComponent createEditorComponent() {
            return new DefaultTextFieldEditorComponent(this, LogCategories.class);
        }
    }

    private static class LogCategoriesPopupPanel extends PopupPanel {
        /**
         * Sized from ALL so that box i always stands for ALL[i].
         */
        private JCheckBox[] m_boxes = new JCheckBox[LogCategoriesConverter.ALL.length];

        LogCategoriesPopupPanel() {
            super("Select Log Categories");
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            // Zero rows and one column give a single column with one row per box.
            javax.swing.JPanel boxes = new javax.swing.JPanel(new GridLayout(0, 1));
            for (int i = 0; i < m_boxes.length; i++) {
                m_boxes[i] = new JCheckBox(LogCategoriesConverter.ALL[i].toString());
                boxes.add(m_boxes[i]);
            }
            add(boxes, BorderLayout.CENTER);
        }

        public Object getSelectedObject() {
            // Starts from an empty set and adds each checked category, so with no box checked the
            // result is empty.
            LogCategories categories = new LogCategories(0);
            for (int i = 0; i < m_boxes.length; i++) {
                if (m_boxes[i].isSelected()) {
                    categories.set(LogCategoriesConverter.ALL[i]);
                }
            }
            return categories;
        }

        public void setSelectedObject(Object object) {
            // A null or foreign value clears every box instead of failing.
            LogCategories categories = object instanceof LogCategories ? (LogCategories) object : new LogCategories(0);
            for (int i = 0; i < m_boxes.length; i++) {
                m_boxes[i].setSelected(categories.isset(LogCategoriesConverter.ALL[i]));
            }
        }
    }
}
