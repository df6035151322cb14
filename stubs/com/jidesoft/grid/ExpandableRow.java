// Stand-in for com.jidesoft.grid.ExpandableRow of the commercial JIDE Grids library: a row of a
// TreeTable that can be expanded or collapsed (here the category rows of a PropertyTable).
package com.jidesoft.grid;

public interface ExpandableRow {
    boolean isExpanded();

    void setExpanded(boolean expanded);
}
