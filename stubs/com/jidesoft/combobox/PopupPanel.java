// Stand-in for com.jidesoft.combobox.PopupPanel of the commercial JIDE Grids library: the panel an
// AbstractComboBox pops up to choose its value; the box shows it in a dialog with OK and Cancel.
package com.jidesoft.combobox;

import javax.swing.JPanel;

public class PopupPanel extends JPanel {
    private String _title;
    private Object _selectedObject;

    public PopupPanel() {
        super();
    }

    public PopupPanel(String title) {
        super();
        _title = title;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public Object getSelectedObject() {
        return _selectedObject;
    }

    public void setSelectedObject(Object selectedObject) {
        _selectedObject = selectedObject;
    }
}
