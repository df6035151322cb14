// Stand-in for com.jidesoft.combobox.StringArrayComboBox of the commercial JIDE Grids library: a
// combo box whose value is a String array, edited in a StringArrayPopupPanel.
package com.jidesoft.combobox;

public class StringArrayComboBox extends AbstractComboBox {
    static final Class STRING_ARRAY = String[].class;

    public StringArrayComboBox() {
        super(DIALOG);
        initComponent();
    }

    public EditorComponent createEditorComponent() {
        return new DefaultTextFieldEditorComponent(this, STRING_ARRAY);
    }

    public PopupPanel createPopupComponent() {
        return new StringArrayPopupPanel("");
    }

    public String[] getArray() {
        Object item = getSelectedItem();
        return item instanceof String[] ? (String[]) item : null;
    }

    public void setArray(String[] array) {
        setSelectedItem(array);
    }
}
