/*
 * Exposes the library's BaanDLLCallImpl under this package, adding no behavior.
 */
package com.garrarix.b3impl.boi1;

import com.valmeren.co.dom.BaanDLLCallImpl;

public class AFC_BaanDLLCall extends BaanDLLCallImpl {
}
