package com.garrarix.b3impl.boi1;

import com.valmeren.co.dom.LayoutImpl;

/**
 * Layout whose sublayouts are also AFC_Layout instances.
 */
public class AFC_Layout extends LayoutImpl {

	/**
	  * Default Constructor
	  */
	public AFC_Layout() {
		super();
	}

	/**
	 * Creates a new instance of the layout impl with the specified name.
	 * @param pName the name of the requested layout.
	 */
	public AFC_Layout(String pName){
		super(pName);
	}

	/**
	 * Creates a new SubLayout of the current layout.
	 * @param pName the name of the layout.
	 */
	public AFC_Layout createSubLayout(String pName){
		// Appends the new layout to this one and returns it for further nesting.
		return (AFC_Layout) this.appendChild(new AFC_Layout(pName));		
	}
}
