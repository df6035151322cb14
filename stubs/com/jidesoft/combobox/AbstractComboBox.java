// Stand-in for com.jidesoft.combobox.AbstractComboBox of the commercial JIDE Grids library: an
// editor component (a text field showing the value through jide-oss's ObjectConverterManager)
// with a button that pops up the box's PopupPanel in a dialog; OK takes the panel's object as the
// selected item and tells the item listeners.
package com.jidesoft.combobox;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverterManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.ItemSelectable;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public abstract class AbstractComboBox extends JPanel implements ItemSelectable {
    public static final int DROPDOWN = 0;
    public static final int DIALOG = 1;

    private int _popupType;
    private EditorComponent _editor;
    private JButton _button;
    private Object _selectedItem;
    private ConverterContext _converterContext;
    private Class _type;
    private boolean _editable = true;
    private PopupPanel _popupPanel;
    private JDialog _dialog;

    public AbstractComboBox() {
        this(DROPDOWN);
    }

    protected AbstractComboBox(int popupType) {
        super(new BorderLayout());
        _popupType = popupType;
    }

    /**
     * Builds the editor (createEditorComponent) and the popup button. Subclasses call it at the
     * end of their constructor.
     */
    protected void initComponent() {
        removeAll();
        _editor = createEditorComponent();
        if (_editor != null) {
            add(_editor, BorderLayout.CENTER);
            _editor.setItem(_selectedItem);
        }
        _button = new JButton("...");
        _button.setMargin(new java.awt.Insets(0, 2, 0, 2));
        _button.setPreferredSize(new Dimension(22, 16));
        _button.setFocusable(false);
        _button.addActionListener(e -> setPopupVisible(true));
        add(_button, BorderLayout.EAST);
    }

    public abstract EditorComponent createEditorComponent();

    public abstract PopupPanel createPopupComponent();

    public EditorComponent getEditor() {
        return _editor;
    }

    public int getPopupType() {
        return _popupType;
    }

    public Object getSelectedItem() {
        return _selectedItem;
    }

    public Object[] getSelectedObjects() {
        return _selectedItem == null ? new Object[0] : new Object[] { _selectedItem };
    }

    public void setSelectedItem(Object item) {
        setSelectedItem(item, true);
    }

    /**
     * Sets the value; with fireEvent a changed value is told to the item listeners.
     */
    public void setSelectedItem(Object item, boolean fireEvent) {
        Object old = _selectedItem;
        _selectedItem = item;
        if (_editor != null) {
            _editor.setItem(item);
        }
        boolean changed = old == null ? item != null : !old.equals(item);
        if (fireEvent && changed) {
            if (old != null) {
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, old, ItemEvent.DESELECTED));
            }
            if (item != null) {
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
            }
        }
    }

    protected void fireItemStateChanged(ItemEvent event) {
        ItemListener[] listeners = getItemListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].itemStateChanged(event);
        }
    }

    public void addItemListener(ItemListener listener) {
        listenerList.add(ItemListener.class, listener);
    }

    public void removeItemListener(ItemListener listener) {
        listenerList.remove(ItemListener.class, listener);
    }

    public ItemListener[] getItemListeners() {
        return (ItemListener[]) listenerList.getListeners(ItemListener.class);
    }

    public void addPopupMenuListener(PopupMenuListener listener) {
        listenerList.add(PopupMenuListener.class, listener);
    }

    public void removePopupMenuListener(PopupMenuListener listener) {
        listenerList.remove(PopupMenuListener.class, listener);
    }

    public ConverterContext getConverterContext() {
        return _converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        _converterContext = converterContext;
        if (_editor != null) {
            _editor.setItem(_selectedItem);
        }
    }

    public Class getType() {
        return _type;
    }

    public void setType(Class type) {
        _type = type;
    }

    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        _editable = editable;
        if (_editor != null) {
            _editor.setEditable(editable);
        }
    }

    public boolean isPopupVisible() {
        return _dialog != null && _dialog.isVisible();
    }

    /**
     * Shows the popup panel in a modal dialog (true), or closes it (false).
     */
    public void setPopupVisible(boolean visible) {
        if (!visible) {
            if (_dialog != null) {
                _dialog.dispose();
                _dialog = null;
            }
            return;
        }
        if (isPopupVisible()) {
            return;
        }
        if (_popupPanel == null) {
            _popupPanel = createPopupComponent();
        }
        final PopupPanel panel = _popupPanel;
        panel.setSelectedObject(_selectedItem);
        PopupMenuListener[] listeners = (PopupMenuListener[]) listenerList.getListeners(PopupMenuListener.class);
        PopupMenuEvent event = new PopupMenuEvent(this);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].popupMenuWillBecomeVisible(event);
        }

        Window owner = SwingUtilities.getWindowAncestor(this);
        // Whatever the popup type, this stub opens the same application-modal dialog with OK and
        // Cancel, and returns only after it closes. JIDE shows a DROPDOWN box's panel as a popup
        // below the box instead.
        final JDialog dialog = new JDialog(owner, panel.getTitle() != null ? panel.getTitle() : "", java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        final boolean[] accepted = { false };
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> { accepted[0] = true; dialog.dispose(); });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dialog.dispose());
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(panel, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        dialog.getRootPane().getActionMap().put("cancel", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        _dialog = dialog;
        dialog.setVisible(true);
        // modal: runs once the dialog has closed
        _dialog = null;
        dialog.getContentPane().remove(panel);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].popupMenuWillBecomeInvisible(event);
        }
        if (accepted[0]) {
            setSelectedItem(panel.getSelectedObject(), true);
        }
        else {
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].popupMenuCanceled(event);
            }
        }
    }

    /**
     * The part of the box that shows (and may let one type) the value.
     */
    public abstract static class EditorComponent extends JPanel {
        public abstract Object getItem();

        public abstract void setItem(Object item);

        public abstract void setEditable(boolean editable);
    }

    /**
     * An editor component holding a text field; typed text is converted to the box's type.
     */
    public static class DefaultTextFieldEditorComponent extends EditorComponent {
        protected JTextField _textField;
        private final AbstractComboBox _comboBox;
        private final Class _class;
        private Object _item;
        private String _text = "";

        public DefaultTextFieldEditorComponent(AbstractComboBox comboBox, Class clazz) {
            super();
            _comboBox = comboBox;
            _class = clazz;
            _comboBox.setType(clazz);
            setLayout(new BorderLayout());
            _textField = new JTextField();
            _textField.setBorder(BorderFactory.createEmptyBorder());
            registerKeys(_textField);
        }

        /**
         * The text field is placed here unless a subclass has already placed its own.
         */
        public void addNotify() {
            if (_textField != null && _textField.getParent() != this) {
                add(_textField, BorderLayout.CENTER);
            }
            super.addNotify();
        }

        /**
         * Alt+Down and F4 open the popup.
         */
        protected void registerKeys(JComponent component) {
            AbstractAction popup = new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    _comboBox.setPopupVisible(true);
                }
            };
            component.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_DOWN_MASK), "showPopup");
            component.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), "showPopup");
            component.getActionMap().put("showPopup", popup);
        }

        public Object getItem() {
            String text = _textField.getText();
            if (text.equals(_text) || !_textField.isEditable()) {
                return _item;
            }
            if (_class == null || _class == String.class) {
                return text;
            }
            Object converted = ObjectConverterManager.fromString(text, _class, _comboBox.getConverterContext());
            return converted != null ? converted : _item;
        }

        public void setItem(Object item) {
            _item = item;
            _text = item == null ? "" : ObjectConverterManager.toString(item, _class, _comboBox.getConverterContext());
            if (_text == null) {
                _text = "";
            }
            _textField.setText(_text);
        }

        public void setEditable(boolean editable) {
            _textField.setEditable(editable);
        }
    }
}
