package com.garrarix.owimpl.xmlconnector.tools;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 *
 * <P>
 * Forwards the focus-lost events of the execute tab panel
 * to the XMLConnectorUtility.
 *</P>
 */
class ExecuteTabFocusListener extends FocusAdapter
{
    /**
     * The utility receives every focus-lost event; all other focus events keep FocusAdapter's
     * empty handling.
     */
    private final XMLConnectorUtility utility;
    
    ExecuteTabFocusListener(final XMLConnectorUtility utility)
    {
        this.utility = utility;
    }
    
    public void focusLost(final FocusEvent focusevent)
    {
       // Every focus-lost event is handed to the utility unchanged.
       utility.tabPanelExecute_focusLost(focusevent);
    }
}
