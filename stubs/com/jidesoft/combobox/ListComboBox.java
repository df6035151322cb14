// Stand-in for com.jidesoft.combobox.ListComboBox of the commercial JIDE Grids library: a combo box
// choosing from a list model; items are shown through jide-oss's ObjectConverterManager. Built on
// a Swing JComboBox; it is editable only for String values.
package com.jidesoft.combobox;

import com.jidesoft.converter.ObjectConverterManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ListComboBox extends AbstractComboBox {
    private JComboBox _comboBox;
    private boolean _setting = false;

    public ListComboBox(ComboBoxModel model) {
        this(model, String.class);
    }

    public ListComboBox(ComboBoxModel model, Class type) {
        super(DROPDOWN);
        setType(type);
        _comboBox = new JComboBox(model);
        _comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        _comboBox.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                String text = value == null ? "" : ObjectConverterManager.toString(value, value.getClass(), getConverterContext());
                return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            }
        });
        _comboBox.addItemListener(e -> {
            if (!_setting) {
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, e.getItem(), e.getStateChange()));
            }
        });
        add(_comboBox, BorderLayout.CENTER);
        setEditable(type == String.class);
    }

    public ListComboBox(Object[] objects) {
        this(new javax.swing.DefaultComboBoxModel(objects));
    }

    /**
     * This stub returns no editor component and edits through the wrapped JComboBox instead,
     * unlike JIDE, whose AbstractComboBox subclasses supply here the editor component the box
     * shows.
     */
    public EditorComponent createEditorComponent() {
        return null;
    }

    /**
     * This stub returns no popup panel and leaves the drop-down list to the wrapped JComboBox,
     * unlike JIDE, whose combo boxes supply here the panel they pop up.
     */
    public PopupPanel createPopupComponent() {
        return null;
    }

    public ComboBoxModel getModel() {
        return _comboBox.getModel();
    }

    public Object getSelectedItem() {
        if (_comboBox.isEditable()) {
            Object typed = _comboBox.getEditor().getItem();
            if (typed != null) {
                return typed;
            }
        }
        return _comboBox.getSelectedItem();
    }

    public void setSelectedItem(Object item, boolean fireEvent) {
        _setting = !fireEvent;
        try {
            _comboBox.setSelectedItem(item);
            if (_comboBox.isEditable()) {
                _comboBox.getEditor().setItem(item);
            }
        }
        finally {
            _setting = false;
        }
    }

    public boolean isEditable() {
        return _comboBox != null && _comboBox.isEditable();
    }

    public void setEditable(boolean editable) {
        if (_comboBox != null) {
            _comboBox.setEditable(editable);
        }
    }

    public boolean isPopupVisible() {
        return _comboBox.isPopupVisible();
    }

    public void setPopupVisible(boolean visible) {
        _comboBox.setPopupVisible(visible);
    }

    public void setFont(Font font) {
        super.setFont(font);
        if (_comboBox != null) {
            _comboBox.setFont(font);
        }
    }
}
