package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.ListComboBoxCellEditor;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;

/**
 * This cell editor makes it possible to edit a string contains the name of a
 * BusComponent type.
 */
public class BusComponentCellEditor extends ListComboBoxCellEditor
{
  /**
   * The editor context.
   */
  public final static EditorContext CONTEXT = new EditorContext("BusComponentContext");

  public static final String NONE = "<none>";

  /**
   * The model is static and shared by every instance of this editor, so a refresh in one editor
   * changes the list shown by all of them.
   */
  protected static DefaultComboBoxModel s_model = new DefaultComboBoxModel();

  /**
   * Creates the editor.
   */
  public BusComponentCellEditor()
  {
    super(s_model);

    refresh();
  }
  
  /**
   * Rebuilds the list with NONE always first, then the names from BusComponentContext. If listing
   * fails, only NONE remains, because the model was cleared before the call.
   */
  public void refresh()
  {
    try
    {
      s_model.removeAllElements();
      s_model.addElement(NONE);
    
      String[] list = BusComponentContext.getInstance().list();
      for (int i = 0; i < list.length; i++)
      {
        s_model.addElement(list[i]);
      }
    }
    catch (OWConfigurationException e)
    {
    }
  }
  
  /*
   * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable,
   *      java.lang.Object, boolean, int, int)
   */
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
  {
  	// force refresh of the BusComponent list
  	refresh();
  	
    Component component = super.getTableCellEditorComponent(table, value, isSelected, row, column);

    // Do not allow the user to add BusComponent types
    ((AbstractComboBox) _comboBox).setEditable(false);

    return component;
  }
  
}
