/*
 * Edits a cell whose value is a String[] of bus component category names. Each edit builds a fresh
 * combo box. The combo's popup is a two-list panel: available categories, read from
 * BusComponentCategoryContext, on the left, and chosen ones on the right. Buttons move names
 * between the two lists, and each list stays sorted case-insensitively. The popup reports the
 * right-hand list as a String[]. The combo shows the value in a read-only text field. Selecting an
 * item ends editing at once. _comboBox exists only after getTableCellEditorComponent has run, so
 * the value and stop calls depend on that call coming first.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.garrarix.owimpl.fw.ccf.BusComponentCategoryContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.jidesoft.combobox.AbstractComboBox;
import com.jidesoft.combobox.PopupPanel;
import com.jidesoft.grid.ContextSensitiveCellEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.table.TableCellEditor;

/**
 * Used to edit BusComponent Categories in a PropertyGrid.
 * 
 */
public class BusComponentCategoriesCellEditor extends ContextSensitiveCellEditor implements
		TableCellEditor, ItemListener {

	private BusComponentCategoriesComboBox _comboBox;

	/**
	 * @see CellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue() {
		// Copies the item held by the combo's editor component into the selection before returning
		// it, so the returned value matches what the editor component holds.
		_comboBox.setSelectedItem(_comboBox.getEditor().getItem());
		return _comboBox.getSelectedItem();
	}

	/**
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(
	 *		javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
			int row, int column) {

		// A new combo per edit means no list or listener state carries over from the previously
		// edited cell.
		_comboBox = new BusComponentCategoriesComboBox(this);
		_comboBox.setBorder(BorderFactory.createEmptyBorder());
		_comboBox.setSelectedItem(value);
		_comboBox.setForeground(table.getForeground());
		_comboBox.setBackground(table.getBackground());
		_comboBox.setFont(table.getFont());
		_comboBox.setConverterContext(getConverterContext());
		// The listener is attached only after setSelectedItem at the top of this method. Selection
		// events fired while loading the initial value therefore do not reach itemStateChanged and
		// end the edit at once.
		_comboBox.addItemListener(this);

		return _comboBox;
	}

	/**
	 * Stops the editor from being modified. Also hides the popup, if it is
	 * visible.
	 */
	public boolean stopCellEditing() {		
		// The popup is hidden before the base class ends editing, so it does not stay open once
		// the editor component is removed from the table.
		_comboBox.setPopupVisible(false);
		return super.stopCellEditing();
	}
	
	/**
	 * @see ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent itemEvent) {
		if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
			// The listener is detached first, so further SELECTED events from this combo cannot
			// call stopCellEditing a second time.
			_comboBox.removeItemListener(this);
			// When a selection is made from the comboBox popup, end
			// editing immediately without going to the next row.
			stopCellEditing();
		}
	}

	/**
	 * Lazily filled by createEditorComponent with the class named "[Ljava.lang.String;", which is
	 * String[]. It is loaded once and then reused.
	 */
	static Class stringArrayClass;

	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			// A missing class is rethrown as an Error, so callers need no checked-exception
			// handling.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	private static class BusComponentCategoriesPopupPanel extends PopupPanel implements
			ActionListener {

		JList availableList;
		JList selectedList;
		DefaultListModel availableListModel;
		DefaultListModel selectedListModel;
		JButton addButton;
		JButton removeButton;

		private final BusComponentCategoriesCellEditor owner;

		public BusComponentCategoriesPopupPanel(BusComponentCategoriesCellEditor owner) {
			super();
			this.owner = owner;
			// Set the prototype cell value for the JList.
			String prototype_string = "abcdefghijklmnopqrstuvwxyz";
			int visible_rows = 15;

			// Read once per panel. If the configuration cannot be read, a dialog is shown and the
			// left list starts empty.
			String[] categories = getConfiguredCategories();
			
			// Create Labels.
			Label left_label = new Label("Available categories:");
			Label right_label = new Label("Selected categories:");

			// Create left List.
			availableListModel = new DefaultListModel();
			for (int n = 0; n < categories.length; n++) {
				addToListModel(categories[n], availableListModel);
			}
			availableList = new JList(availableListModel);
			JScrollPane availableScrollPane = new JScrollPane(availableList);
			availableScrollPane
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			availableList.setPrototypeCellValue(prototype_string);
			availableList.setVisibleRowCount(visible_rows);

			// Create right List.
			selectedListModel = new DefaultListModel();
			selectedList = new JList(selectedListModel);
			JScrollPane selectedScrollPane = new JScrollPane(selectedList);
			selectedScrollPane
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			selectedList.setPrototypeCellValue(prototype_string);
			selectedList.setVisibleRowCount(visible_rows);

			// Create Layout panel.
			JPanel leftPanel = new JPanel();
			leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
			leftPanel.add(left_label);
			leftPanel.add(availableScrollPane);

			JPanel centerPanel = new JPanel();
			addButton = new JButton(">>");
			addButton.addActionListener(this);
			addButton.setToolTipText("Click to add categories");
			removeButton = new JButton("<<");
			removeButton.addActionListener(this);
			removeButton.setToolTipText("Click to remove categories");

			centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
			centerPanel.add(addButton);
			centerPanel.add(removeButton);

			JPanel rightPanel = new JPanel();
			rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
			rightPanel.add(right_label);
			rightPanel.add(selectedScrollPane);

			JPanel mainPanel = new JPanel();
			mainPanel.add(leftPanel);
			mainPanel.add(centerPanel);
			mainPanel.add(rightPanel);

			setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			setTitle("Select BusComponent Categories");
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			add(mainPanel);
		}

		public void actionPerformed(ActionEvent ae) {
			if (ae.getSource() == addButton) {
				// The selected names are copied out before anything is removed, because removing
				// shifts indices. With [a, b, c] and indices {1, 2}, removing b first would move c
				// to index 1.
				int[] selected_indeces = availableList.getSelectedIndices();
				String[] values = new String[selected_indeces.length];

				int n;
				for (n = 0; n < selected_indeces.length; n++) {
					values[n] = availableList.getModel()
							.getElementAt(selected_indeces[n]).toString();
				}
				for (int i = 0; i < values.length; i++) {
					String s = values[i];
					// Add categories to selectedList and remove them from
					// availableList.
					addToListModel(s, selectedListModel);
					availableListModel.removeElement(s);
				}
			} else if (ae.getSource() == removeButton) {
				int[] selected_indeces = selectedList.getSelectedIndices();
				String[] values = new String[selected_indeces.length];

				int n;
				for (n = 0; n < selected_indeces.length; n++) {
					values[n] = selectedList.getModel().getElementAt(
							selected_indeces[n]).toString();
				}
				for (int i = 0; i < values.length; i++) {
					String s = values[i];
					// Add categories to availableList and remove them from
					// selectedList.
					addToListModel(s, availableListModel);
					selectedListModel.removeElement(s);
				}
			}
		}

		/**
		 * Returns the right-hand list in its sorted order. An empty list gives a zero-length
		 * array.
		 */
		public Object getSelectedObject() {

			ListModel selected_values = selectedList.getModel();

			String s[] = new String[selected_values.getSize()];

			for (int n = 0; n < s.length; n++) {

				s[n] = selected_values.getElementAt(n).toString();
			}
			return s;
		}

		/**
		 * Moves every currently selected name back to the available list, then moves each name in
		 * obj to the selected list. A name not among the configured categories is still added on
		 * the right, because removeElement on the left just finds nothing. Repeated names are
		 * added once, because addToListModel checks contains.
		 */
		public void setSelectedObject(Object obj) {
			// Only set the Object if it is a String Array.
			if (obj instanceof String[]) {
				String[] x = new String[selectedListModel.getSize()];

				int i;
				for (i = 0; i < x.length; i++) {
					x[i] = (String) selectedListModel.getElementAt(i);
				}
				for (i = 0; i < x.length; i++) {
					String s = x[i];
					// Add categories to availableList and remove them from
					// selectedList.
					addToListModel(s, availableListModel);
					selectedListModel.removeElement(s);
				}

				String[] value = (String[]) obj;
				for (i = 0; i < value.length; i++) {
					String s = value[i];
					// Add categories to selectedList and remove them from
					// availableList.
					addToListModel(s, selectedListModel);
					availableListModel.removeElement(s);
				}
			}
		}

		private String[] getConfiguredCategories() {
		    BusComponentCategoryContext categories = null;
		    String[] categoryList = null;
			try {
				categories = BusComponentCategoryContext.getInstance();
				categoryList = categories.list();
			}
			catch (OWConfigurationException oce) {
				JOptionPane.showMessageDialog(null, oce.toString(),
					"Error", JOptionPane.ERROR_MESSAGE);	
				categoryList = new String[0];			
			}
			return categoryList;
		}

		/**
		 * Inserts value before the first element that is equal or greater, ignoring case, or
		 * appends it if there is none. Example: inserting "Beta" into [Alpha, gamma] stops at
		 * gamma, giving [Alpha, Beta, gamma]. contains is case-sensitive, so "alpha" would still
		 * be inserted, ahead of "Alpha".
		 */
		private void addToListModel(String value, DefaultListModel model) {
			// Insert value into List such that the alphabetical order of the
			// List is maintained.
			boolean found = false;

			if (model.contains(value)) {
				return;
			}

			int n;
			for (n = 0; n < model.size(); n++) {
				String t = (String) model.elementAt(n);
				if (value.toLowerCase().compareTo(t.toLowerCase()) <= 0) {
					found = true;
					break;
				}
			}

			if (found) {
				model.insertElementAt(value, n);
			} else {
				model.addElement(value);
			}
		}
	}

	private static class BusComponentCategoriesComboBox extends AbstractComboBox {

		private final BusComponentCategoriesCellEditor owner;

		public BusComponentCategoriesComboBox(BusComponentCategoriesCellEditor owner) {
			super(1);
			// owner is assigned before initComponent(), so it is already set if initialization
			// calls createPopupComponent.
			this.owner = owner;
			initComponent();
		}

		public PopupPanel createPopupComponent() {
			return new BusComponentCategoriesPopupPanel(owner);
		}

		public EditorComponent createEditorComponent() {
			// The editor component is told its values are String[], matching what the popup's
			// getSelectedObject returns.
			return new BusComponentCategoriesEditorComponent(this,
					(stringArrayClass == null ? (stringArrayClass = BusComponentCategoriesCellEditor
							.loadClass("[Ljava.lang.String;"))
							: stringArrayClass));
		}

		/* package */static class BusComponentCategoriesEditorComponent extends
				DefaultTextFieldEditorComponent {

			private final BusComponentCategoriesComboBox owner;

			public BusComponentCategoriesEditorComponent(BusComponentCategoriesComboBox owner,
					Class objectClass) {

				super(owner, objectClass);
				this.owner = owner;
				setLayout(new BorderLayout(2, 2));
				setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
				// The text field is neither editable nor enabled, and the component itself is set
				// non-editable too, so the value can change only through the popup lists.
				_textField = new JTextField();
				_textField.setEditable(false);
				_textField.setEnabled(false);
				registerKeys(_textField);
				_textField.setFont(owner.getFont());
				_textField.setBorder(BorderFactory.createEmptyBorder());
				add(_textField, BorderLayout.CENTER);
				setBackground(_textField.getBackground());
				setEditable(false);
			}
		}
	}

}
