/*
 * Edits a String array cell through a StringArrayComboBox whose popup carries the given title.
 * Each time editing starts, the combo box takes the table's colours and font, the cell value and
 * the converter context, and registers this editor as its item listener. The first SELECTED item
 * event removes that listener and ends editing, which also hides the popup. The value handed back
 * is the combo box's array, read after its editor text has been committed as the selection.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.combobox.StringArrayComboBox;
import com.jidesoft.combobox.StringArrayPopupPanel;
import com.jidesoft.grid.ContextSensitiveCellEditor;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A string array cell editor that stops editing as soon as an item is selected.
 *
 */
public class CCFStringArrayCellEditor extends ContextSensitiveCellEditor implements TableCellEditor, ItemListener
{
    /**
     * Created once in the constructor and reused for every cell this editor handles.
     */
    private StringArrayComboBox _comboBox;
    private String _title;

    /**
     * Creates an instance.
     *
     * @param title the title of the popup.
     */
    public CCFStringArrayCellEditor(String title) {
        super();
        _title = title;
        _comboBox = new CCFStringArrayComboBox(this);
        ((JComponent) _comboBox).setBorder(BorderFactory.createEmptyBorder());
    }

    /**
     * Typed text that is not yet committed would not be part of the array, so it is made the
     * selected item before the array is read.
     */
    public Object getCellEditorValue()
    {
      // take over the editor text as the selected item
      ((AbstractComboBox) _comboBox).setSelectedItem(((AbstractComboBox) _comboBox).getEditor().getItem());
      
      // get the selected items from the popup
      return _comboBox.getArray();
    }
    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        if (table != null)
        {
            JideSwingUtilities.installColorsAndFont(_comboBox, table.getBackground(), table.getForeground(), table.getFont());
        }
        ((AbstractComboBox) _comboBox).setSelectedItem(value, false);
        ((AbstractComboBox) _comboBox).setConverterContext(getConverterContext());
        ((AbstractComboBox) _comboBox).addItemListener(this);
        return _comboBox;
    }


    public boolean stopCellEditing()
    {
        ((AbstractComboBox) _comboBox).setPopupVisible(false);

        return super.stopCellEditing();
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Only SELECTED events end editing; the listener is removed before stopping and is added
        // again when the next edit starts.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            ((AbstractComboBox) _comboBox).removeItemListener(this);
            stopCellEditing();
        }
    }

    //
    // Private subclasses
    //
    
    private static class CCFStringArrayComboBox extends StringArrayComboBox
    {
    	private final CCFStringArrayCellEditor owner;
      
      private CCFStringArrayComboBox(CCFStringArrayCellEditor p_owner)
      {
      	super();
      	
      	this.owner = p_owner;
      }
      
      /**
       * Builds the popup with the title held by the owning editor, which is why the combo box
       * keeps a reference to it.
       */
      public PopupPanel createPopupComponent()
      {
          return new StringArrayPopupPanel(this.owner._title);
      }

    }

}
