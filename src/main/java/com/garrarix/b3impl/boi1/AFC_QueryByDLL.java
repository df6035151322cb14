/*
 * Exposes the library's QueryByDLLImpl under this package, adding no behavior.
 */
package com.garrarix.b3impl.boi1;

import com.valmeren.co.dom.QueryByDLLImpl;

public class AFC_QueryByDLL extends QueryByDLLImpl {}
