// Stand-in for com.jidesoft.combobox.StringArrayPopupPanel of the commercial JIDE Grids library:
// edits a list of strings (add, change, remove, move up/down); the selected object is the array.
package com.jidesoft.combobox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class StringArrayPopupPanel extends PopupPanel {
    private DefaultListModel _model = new DefaultListModel();
    private JList _list = new JList(_model);
    private JTextField _field = new JTextField();

    public StringArrayPopupPanel(String title) {
        super(title);
        setLayout(new BorderLayout(4, 4));
        setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _list.addListSelectionListener(e -> {
            Object value = _list.getSelectedValue();
            _field.setText(value == null ? "" : value.toString());
        });
        JScrollPane scroll = new JScrollPane(_list);
        scroll.setPreferredSize(new Dimension(260, 160));

        JPanel buttons = new JPanel(new GridLayout(0, 1, 2, 2));
        JButton add = new JButton("Add");
        add.addActionListener(e -> {
            String text = _field.getText().trim();
            if (text.length() > 0) {
                _model.addElement(text);
                _list.setSelectedIndex(_model.size() - 1);
            }
        });
        JButton change = new JButton("Change");
        change.addActionListener(e -> {
            int index = _list.getSelectedIndex();
            String text = _field.getText().trim();
            if (index >= 0 && text.length() > 0) {
                _model.setElementAt(text, index);
            }
        });
        JButton remove = new JButton("Remove");
        remove.addActionListener(e -> {
            int index = _list.getSelectedIndex();
            if (index >= 0) {
                _model.remove(index);
                _list.setSelectedIndex(Math.min(index, _model.size() - 1));
            }
        });
        JButton up = new JButton("Up");
        up.addActionListener(e -> move(-1));
        JButton down = new JButton("Down");
        down.addActionListener(e -> move(1));
        buttons.add(add);
        buttons.add(change);
        buttons.add(remove);
        buttons.add(up);
        buttons.add(down);
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);

        add(_field, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        add(east, BorderLayout.EAST);
    }

    private void move(int step) {
        int index = _list.getSelectedIndex();
        int target = index + step;
        if (index >= 0 && target >= 0 && target < _model.size()) {
            Object value = _model.remove(index);
            _model.add(target, value);
            _list.setSelectedIndex(target);
        }
    }

    public Object getSelectedObject() {
        String[] array = new String[_model.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = (String) _model.get(i);
        }
        return array;
    }

    public void setSelectedObject(Object object) {
        _model.clear();
        if (object instanceof String[]) {
            String[] array = (String[]) object;
            for (int i = 0; i < array.length; i++) {
                _model.addElement(array[i]);
            }
        }
        _field.setText("");
    }
}
