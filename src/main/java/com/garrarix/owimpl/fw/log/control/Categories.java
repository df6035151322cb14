/*
 * Builds a table from package-name prefixes to an on/off flag, using one LogCategories object, and
 * answers whether a given package should be logged. The constructor goes through the rows of
 * PACKAGES in order and gives every name in row i the flag of the i-th category it checks, so the
 * order of the rows must match the order of those checks. logPackage then resolves a package to
 * its closest configured ancestor. If no ancestor is configured, it uses the flag of the
 * OTHERPACKAGES row.
 */
package com.garrarix.owimpl.fw.log.control;

import com.garrarix.owimpl.fw.ccf.dt.LogCategories;
import com.garrarix.owimpl.fw.ccf.dt.LogCategoriesEnum;

import java.util.Hashtable;

public class Categories {

  /**
   * Serves both as the only entry of the last PACKAGES row and as the key logPackage falls back to
   * when a name has no configured ancestor.
   */
  public  static  String OTHER_PACKAGE = "OTHERPACKAGES";
  public  static  int    NR_CATEGORIES = 9;

  /**
   * Row index equals category position: 0 activation, 1 transports, 2 configAdmin, 3 dev, 4
   * licensing, 5 adapters connectors, 6 profiling, 7 adaptercore, 8 other. A name listed twice in
   * one row is simply stored again with the same flag. A more specific name in another row, such
   * as "com.valmeren.tools.tiger" under "com.valmeren.tools", takes precedence for its own
   * subtree.
   */
  public static  String[][] PACKAGES = {
    // activation
    {
      "com.garrarix.b3.aps",
      "com.valmeren.services.activation",
      "com.garrarix.asm"
    },
    // transports
    {
      "com.garrarix.b3impl.connection",
      "com.valmeren.connection",
      "com.garrarix.owimpl.b3.jms",
      "com.garrarix.owtest.b3.jms",
      "com.valmeren.connection",
      "com.valmeren.services.security",
      "com.garrarix.tech.b3.mqs",
      "com.garrarix.tech"
    },
    // configAdmin
    {
      "com.garrarix.owimpl.fw.ccf",
      "com.garrarix.owtools",
      "com.valmeren.tools",
      "com.garrarix.b3.domain",
      "com.garrarix.owimpl.fw.icvt",
      "com.garrarix.owimpl.fw.icvtx",
      "com.garrarix.b3tools",
      "com.garrarix.b3.legacydirectory",
      "com.garrarix.b3impl.legacydirectory",
      "com.garrarix.owimpl.fw.log",
      "com.valmeren.services.directory"
    },
    // dev
    {
      "com.garrarix.b3.dev.vbtesttool",
      "com.valmeren.tools.tiger",
      "com.garrarix.b3impl.studio",
      "com.garrarix.ow.studio",
      "com.garrarix.owtools.studio.corbaconnector",
      "com.valmeren.tools.wrapjava",
      "com.valmeren.bd",
      "com.garrarix.owimpl.b3.com.importer",
      "com.garrarix.owimpl.b3.dotnet.importer",
      "com.valmeren.java.james.classinfo"
    },
    // licensing
    {
      "com.valmeren.services.licensing"
    },
	// adapters connectors
	{
		"com.calravio.soapimpl",
		"com.calravio.soap",
		"com.calravio.bdeimpl",
		"com.calravio.bde",
  	    "com.valmeren.bdf",
	    "com.garrarix.owimpl.b3.oledb",
	    "com.garrarix.baanvm",
    	"com.valmeren.baan4GL",
    	"com.valmeren.baanC",
    	"com.selnedor.ow.BaanERP",
    	"com.garrarix.owimpl.b3.odbc",
    	"com.garrarix.owimpl.b3.database",
    	"com.garrarix.b3impl.boi1",
		"com.garrarix.b3impl.directory",
		"com.garrarix.b3.boi1",
    	"com.garrarix.b3impl.boi1",
    	"com.garrarix.owimpl.b3.corbaconnector",
        "com.garrarix.jdbc",
        "com.garrarix.b3.server",
        "com.valmeren.java.james",
        "com.garrarix.b3.dil",
        "com.garrarix.ow.xmlconnector",
        "com.garrarix.owimpl.xmlconnector",
    	"com.garrarix.owimpl.webservices",
    	"com.garrarix.ow.webservices",
    	"com.garrarix.erp.audit",
    	"com.garrarix.erp.error",
    	"com.garrarix.boi.netlist",
    	"com.garrarix.erp.text"
	},
    // profiling
    {
      "com.valmeren.services.profiling"
    },
    // adaptercore
    {
      "com.valmeren.co.dom",
      "com.valmeren.co.parser",
      "com.valmeren.services.datatypes",
      "com.valmeren.parse",
      "com.valmeren.services.runtime"
    },
    // other
    {
      OTHER_PACKAGE
    }
  };

  /**
   * Keys are package names from PACKAGES and values are Boolean flags. It is filled only by the
   * constructor and read only by logPackage.
   */
  Hashtable m_enabledPackages = null;

  public  Categories(LogCategories categories) {
    int category = 0;

    m_enabledPackages = new Hashtable();
    // Each call takes the current value of category and then increments it, so the nine checks
    // land on rows 0 through 8 in order.
    initCategory(category++, categories.isset(LogCategoriesEnum.ACTIVATION));
    initCategory(category++, categories.isset(LogCategoriesEnum.TRANSPORTS));
    initCategory(category++, categories.isset(LogCategoriesEnum.CONFIG_ADMIN));
    initCategory(category++, categories.isset(LogCategoriesEnum.DEVELOPMENT));
    initCategory(category++, categories.isset(LogCategoriesEnum.LICENSING));
    initCategory(category++, categories.isset(LogCategoriesEnum.ADAPTERS_CONNECTORS));
    initCategory(category++, categories.isset(LogCategoriesEnum.PROFILING));
    initCategory(category++, categories.isset(LogCategoriesEnum.ADAPTERCORE));
    initCategory(category++, categories.isset(LogCategoriesEnum.OTHER));
  }

  /**
   * Stores one Boolean per package name in the given row. If the same name appeared in two rows,
   * the row processed later would overwrite the earlier flag.
   */
  private void initCategory(int category, boolean enabled){
    for(int packageNr=0; packageNr < PACKAGES[category].length; packageNr++) {
      String packageName = PACKAGES[category][packageNr];
      m_enabledPackages.put(packageName, new Boolean(enabled));
    }
    return;
  }

  /**
   * Walks up the package name until it finds a configured entry. For example,
   * "com.garrarix.owimpl.fw.log.control" strips down to "com.garrarix.owimpl.fw.log", which belongs to
   * configAdmin. A name that runs out of dots uses the OTHERPACKAGES setting.
   */
  public  boolean logPackage(String packageName) {
    // An exact match is tried first, so a configured name never inherits its parent's flag.
    Boolean enabled = (Boolean) m_enabledPackages.get(packageName);
    if ( enabled == null ) {
      // Example: "com.valmeren.tools.tiger.ui" is not a key, so the loop strips it to
      // "com.valmeren.tools.tiger" and stops there with the dev flag, before reaching
      // configAdmin's "com.valmeren.tools".
      while (true) {
        // Strip the last package element and look up the parent package
        int lastPoint = packageName.lastIndexOf(".");
        // The name has no dot left, so no ancestor matched. The OTHERPACKAGES row is always filled
        // by the constructor, so this lookup finds a value.
        if (lastPoint < 0) {
          enabled = (Boolean) m_enabledPackages.get(OTHER_PACKAGE);
          break;
        }
        packageName = packageName.substring(0, lastPoint);
        enabled = (Boolean) m_enabledPackages.get(packageName);
        if ( enabled != null ) {
          break;
        }
      }
    }
    // A null packageName throws NullPointerException at the first Hashtable lookup, before this
    // line is reached.
    return(enabled.booleanValue());
  }

}
