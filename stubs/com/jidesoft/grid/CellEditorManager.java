// Stand-in for com.jidesoft.grid.CellEditorManager of the commercial JIDE Grids library: keeps
// the cell editors by value type and EditorContext; a type without an editor of its own gets a
// text field that converts through jide-oss's ObjectConverterManager (Boolean gets a list).
package com.jidesoft.grid;

import java.util.HashMap;
import java.util.Map;

import javax.swing.CellEditor;

public class CellEditorManager {
    private static final Map s_editors = new HashMap();

    public static void registerEditor(Class clazz, CellEditor editor, EditorContext context) {
        synchronized (s_editors) {
            Map byContext = (Map) s_editors.get(clazz);
            if (byContext == null) {
                byContext = new HashMap();
                s_editors.put(clazz, byContext);
            }
            byContext.put(context != null ? context : EditorContext.DEFAULT_CONTEXT, editor);
        }
    }

    public static void registerEditor(Class clazz, CellEditor editor) {
        registerEditor(clazz, editor, EditorContext.DEFAULT_CONTEXT);
    }

    /**
     * The editor registered for the type (or its nearest superclass) and context; failing that
     * the one registered for the default context; failing that a default editor.
     */
    public static CellEditor getEditor(Class clazz, EditorContext context) {
        EditorContext key = context != null ? context : EditorContext.DEFAULT_CONTEXT;
        synchronized (s_editors) {
            for (Class c = clazz; c != null; c = c.getSuperclass()) {
                Map byContext = (Map) s_editors.get(c);
                if (byContext != null && byContext.get(key) != null) {
                    return (CellEditor) byContext.get(key);
                }
            }
        }
        if (!EditorContext.DEFAULT_CONTEXT.equals(key)) {
            return getEditor(clazz, EditorContext.DEFAULT_CONTEXT);
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            return new ListComboBoxCellEditor(new Object[] { Boolean.TRUE, Boolean.FALSE }, Boolean.class);
        }
        return new TextFieldCellEditor(clazz);
    }

    public static CellEditor getEditor(Class clazz) {
        return getEditor(clazz, EditorContext.DEFAULT_CONTEXT);
    }
}
