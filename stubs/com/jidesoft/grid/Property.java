// Stand-in for com.jidesoft.grid.Property of the commercial JIDE Grids library: one row of a
// PropertyTable with its name, description, value type, category and editor/converter contexts.
package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

public abstract class Property {
    private String _name;
    private String _description;
    private Class _type;
    private String _category;
    private boolean _editable = true;
    private EditorContext _editorContext;
    private ConverterContext _converterContext;

    protected Property() {
        this("", "", String.class, "");
    }

    protected Property(String name, String description, Class type, String category) {
        _name = name;
        _description = description;
        _type = type;
        _category = category;
    }

    public abstract void setValue(Object value);

    public abstract Object getValue();

    public abstract boolean hasValue();

    public String getName() {
        return _name;
    }

    public String getDescription() {
        return _description;
    }

    public Class getType() {
        return _type;
    }

    public String getCategory() {
        return _category;
    }

    public boolean isEditable() {
        return _editable;
    }

    public void setEditable(boolean editable) {
        _editable = editable;
    }

    public EditorContext getEditorContext() {
        return _editorContext;
    }

    public void setEditorContext(EditorContext editorContext) {
        _editorContext = editorContext;
    }

    public ConverterContext getConverterContext() {
        return _converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        _converterContext = converterContext;
    }

    public String toString() {
        return _name;
    }
}
