/*
 * Scans each entry of the java.class.path system property, both directories and .jar/.zip
 * archives, to list the classes or the direct sub-packages of a package, and uses reflection to
 * describe a class's public static methods or a business object's metadata. Each public entry
 * point fills a caller-supplied output object and returns a status int. Java types are turned into
 * short type codes by getDCDTypeFromJavaClass. Types without a code are accepted only when
 * assignable to the BusinessObject class, which getClassInfo loads once into the static bouClass
 * field. Sub-package names from all locations are merged, deduplicated and sorted with a local
 * quicksort over Vector.
 */
package com.valmeren.java.james.classinfo;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Collects class, package and business object information from the classpath.
 * <ul>
 * <li>getClasses - Searches classpath wide for all classes in a package
 * <li>getClassInfo - Searches classpath wide for info on a class
 * <li>getBusinessObjectInfo - Searches classpath wide for info on a BO
 * <li>getSubPackages - Searches classpath wide for the direct child packages of a package
 * </ul>
 */
public class ClassInfoImpl
{
	private static final ILogger logger = LoggerFactory.createLogger(
			"com.valmeren.java.james.classinfo", "ClassInfoImpl");

	/**
	 * Set on the first getClassInfo call and reused by later calls; classForName throws
	 * NoClassDefFoundError if BusinessObject cannot be loaded.
	 */
	static Class bouClass = null;

	/**
	 * The first location in classpath order that holds the package and yields at least one class
	 * supplies the location and all class names; any later location with classes only sets the
	 * found-on-more-locations flag. Example: with "a.jar" then "dir", both holding classes of
	 * com.x, the location is a.jar and the flag ends true. Always returns 0.
	 */
	public static int getClasses(String iPackagename, Classes oClasses)
	{
		String classPath = System.getProperty("java.class.path");
		// StringTokenizer merges consecutive separators, so an empty classpath segment never
		// becomes a location.
		StringTokenizer st = new StringTokenizer(classPath,
				File.pathSeparator);

		logger
				.flowMessage("James Exporter: getClasses called, package name: '"
						+ iPackagename
						+ "'. classpath in use :'"
						+ classPath
						+ "'.");
		// Counts locations already used for the result; it only ever moves from 0 to 1, which
		// gates the first-location branch.
		int counter = 0;
		while (st.hasMoreTokens())
		{
			String elementFromPath = st.nextToken();
			File fileLocation = new File(elementFromPath);
			if (fileLocation.isDirectory())
			{
				if (isPackageInDirectory(iPackagename, fileLocation))
				{
					logger.message("James Exporter: Found package '"
							+ iPackagename
							+ " in directory '"
							+ fileLocation.getAbsolutePath()
							+ "'");
					Vector cl = giveClassesInPackage(iPackagename,
							fileLocation);
					// A location whose package folder holds no .class files, for example only
					// sub-packages, is ignored and does not set the flag.
					if (cl.size() > 0)
					{
						if (counter == 0) // do for first location only
						{
							oClasses.setLocation(fileLocation
									.getAbsolutePath());
							oClasses.setFoundPackageOnMoreLocations(false);
							for (int i = 0; i < cl.size(); i++)
							{
								oClasses.addClassName((String) cl
										.elementAt(i));
							}
							counter++;
						} else
						oClasses.setFoundPackageOnMoreLocations(true);
					}
				}
			} else
			{
				// A path that is not an existing directory is considered only when its name ends
				// in .jar or .zip; anything else is skipped.
				if (elementFromPath.endsWith(".jar")
						|| elementFromPath.endsWith(".zip"))
				{
					if (isPackageInJarOrZip(iPackagename, fileLocation))
					{
						logger.message("James Exporter: Found package '"
								+ iPackagename
								+ " in file '"
								+ fileLocation.getAbsolutePath()
								+ "'");

						Vector cl = giveClassesInjarOrZip(iPackagename,
								fileLocation);
						if (cl.size() > 0)
						{
							if (counter == 0) // do for first location only
							{
								oClasses.setLocation(fileLocation
										.getAbsolutePath());
								oClasses.setFoundPackageOnMoreLocations(false);
								for (int i = 0; i < cl.size(); i++)
								{
									oClasses.addClassName((String) cl
											.elementAt(i));
								}
								counter++;
							} else
							oClasses.setFoundPackageOnMoreLocations(true);
						}
					}
				}

			}
		}

		return 0;
	}

	/**
	 * The signature is attached to oClassInfo before loading, so when the class is not found the
	 * caller still gets a signature with the full name and no methods. A public static method is
	 * kept only if its return type and every parameter type either map to a type code or are
	 * BusinessObject subtypes. Always returns 0.
	 */
	public static int getClassInfo(String iPackagename, String iClassname,
			ClassInfo oClassInfo)
	{
		String fullClassName = iPackagename + "." + iClassname;
		Class oClass = null;

		/*
		 * create static Class object that holds the Class info of
		 * BusinessObject class.
		 */
		if (bouClass == null)
		{
			bouClass = classForName("com.garrarix.b3.boi1.BusinessObject");
		}

		ClassSignature cs = new ClassSignature();
		cs.setClassName(fullClassName);
		oClassInfo.setClassSignature(cs);

		StaticMethodSignature sms = null;
		Parameter param = null;

		Method[] arrayMethods = null;
		boolean simpleTypeParam = true;

		try
		{
			// Class.forName also initializes the class, so its static initializers run here.
			oClass = Class.forName(fullClassName);
			// getDeclaredMethods covers only methods declared by this class itself, not inherited
			// ones.
			arrayMethods = oClass.getDeclaredMethods();

			for (int j = 0; j < arrayMethods.length; j++)
			{
				Method method = arrayMethods[j];

				int modifiers = method.getModifiers();

				if (Modifier.isPublic(modifiers)
						&& Modifier.isStatic(modifiers))
				{
					String methodName = method.getName();

					Class retParamClass = method.getReturnType();
					Class paramClasses[] = method.getParameterTypes();

					sms = new StaticMethodSignature();
					sms.setStaticMethodName(methodName);

					// return params
					String dcdTypeRet = getDCDTypeFromJavaClass(retParamClass);
					// void maps to the empty string, not null, so void methods count as simple
					// with an empty datatype.
					sms.setComplex(dcdTypeRet == null);
					if (dcdTypeRet != null)
					{
						sms.setDatatype(dcdTypeRet);
					} else
					{
						// separate datatype
						if (bouClass.isAssignableFrom(retParamClass))
						{
							// An unmapped return type that is not a BusinessObject subtype drops
							// the whole method through the continue below, before any parameter is
							// examined.
							sms.setDatatype(retParamClass.getName());
						} else
						{
							// not assignable, no further info
							continue;
						}
					}

					// now parse arguments
					simpleTypeParam = true;
					for (int i = 0; i < paramClasses.length; i++)
					{
						param = new Parameter();
						String dcdType = getDCDTypeFromJavaClass(paramClasses[i]);
						String scope = getScopeFromJavaClass(paramClasses[i]);

						param.setComplex(dcdType == null);
						if (dcdType != null)
						{
							param.setDatatype(dcdType);
							param.setScope(scope);
							// Simple-type parameters get generated names, e.g. the second
							// parameter of "calc" becomes "calc_p2".
							param.setParameterName(methodName
									+ "_p"
									+ (i + 1));
						} else
						{
							// separate datatype
							if (bouClass.isAssignableFrom(paramClasses[i]))
							{
								String dt = paramClasses[i].getName();
								param.setDatatype(dt);
								param.setScope("InOut");
								// Business-object parameters are named after the simple class
								// name, e.g. "a.b.Order" becomes "Order"; a name without a dot is
								// used unchanged.
								int lmp = dt.lastIndexOf(".");
								if (lmp > 0)
									dt = dt.substring(lmp + 1, dt
											.length());
								param.setParameterName(dt);
							} else
							{
								// not assignable to BOU, no further
								// info
								simpleTypeParam = false;
								// Leaving the loop with simpleTypeParam false discards the whole
								// signature, including the parameters already added to it.
								break;
							}
						}

						sms.addParameter(param);
					} // for loop params

					if (simpleTypeParam)
					{
						cs.addStaticMethodSignature(sms);
					}
				}
			}
		} catch (ClassNotFoundException e)
		{
			// class not found: the signature stays without methods
		}
		arrayMethods = null;

		return 0;
	}

	/**
	 * Loads iType, creates an instance through its no-argument constructor, calls its public
	 * no-argument retrieveMetadata, and copies the type name, XML type, description lines and
	 * per-member data into oBusinessObjectInfo. Returns 0 with the error string "no Error" on
	 * success, or -1 with a short text naming the caught reflective exception. Other exceptions,
	 * such as a ClassCastException from the metadata cast, reach the caller.
	 */
	public static int getBusinessObjectInfo(String iType,
			BusinessObjectInfo oBusinessObjectInfo)
	{
		int returnStatus = 0;

		logger
				.message("James Exporter: getBusinessObjectInfo called, package+class name: '"
						+ iType
						+ "'.");

		Class oClass = null;
		Method oMethod = null;
		IBusinessObjectMetadata metaData = null;

		String errorMessage = "";

		try
		{
			oClass = Class.forName(iType);
			// getMethod finds only public methods, inherited ones included, so a non-public
			// retrieveMetadata ends in NoSuchMethodException.
			oMethod = oClass.getMethod("retrieveMetadata");
			Object oInstance = oClass.newInstance();
			metaData = (IBusinessObjectMetadata) oMethod
					.invoke(oInstance);
			errorMessage = "no Error";
			// ibusinessobjectmetadata
			oBusinessObjectInfo.setTypeName(metaData.getTypeName());
			oBusinessObjectInfo.setXmlDataType(metaData
					.getXmlDataType());

			String[] desc = metaData.getDescription();
			Description oDescription = null;
			// A null or empty description leaves the description of oBusinessObjectInfo untouched.
			if (desc != null)
			{
				if (desc.length > 0)
				{
					oDescription = new Description();
					StringArray oStringArray = new StringArray();
					for (int i = 0; i < desc.length; i++)
					{
						oStringArray.add_string(desc[i]);
					}
					oDescription.setStringArray(oStringArray);
					oBusinessObjectInfo.setDescription(oDescription);
				}
			}

			IMemberMetadata[] imembers = metaData.getMembers();
			Members oMembers = null;

			// With null or zero members, setMembers is never called.
			if (imembers != null)
			{
				if (imembers.length > 0)
				{
					oMembers = new Members();

					for (int i = 0; i < imembers.length; i++)
					{
						MemberInfo mi = new MemberInfo();
						// IMemberMetadata
						mi.setName(imembers[i].getName());
						mi.setCardinalityMax(imembers[i]
								.getCardinalityMax());
						mi.setCardinalityMin(imembers[i]
								.getCardinalityMin());
						mi.setAttribute(imembers[i].isAttribute());
						mi.setReadOnly(imembers[i].isReadOnly());

						IObjectMetadata r = imembers[i].getType();
						// Any member type that is not business-object metadata is handled as
						// primal metadata; complex is set only for business-object member types.
						boolean isBOU = r instanceof IBusinessObjectMetadata;
						mi.setComplex(isBOU);

						if (isBOU)
						{
							IBusinessObjectMetadata bosd = (IBusinessObjectMetadata) r;
							mi.setXmlDataType(bosd.getXmlDataType());
							mi.setJavaDataType(bosd.getTypeName());
						} else
						{
							IPrimalObjectMetadata pom = (IPrimalObjectMetadata) r;
							mi.setXmlDataType(pom.getXmlDataType());
							mi.setJavaDataType(pom.getTypeName());
						}

						oMembers.addMemberInfo(mi);

						String[] mdesc = imembers[i]
								.getDescription();

						if (mdesc != null)
						{
							if (mdesc.length > 0)
							{
								// Each member gets its own new Description, so the object-level
								// description set earlier is not changed.
								oDescription = new Description();
								StringArray oStringArray = new StringArray();
								for (int j = 0; j < mdesc.length; j++)
								{
									oStringArray.add_string(mdesc[j]);
								}
								oDescription.setStringArray(oStringArray);
								mi.setDescription(oDescription);
							}
						}
					}

					oBusinessObjectInfo.setMembers(oMembers);
				}
			}

		} catch (ClassNotFoundException e)
		{
			errorMessage = "BusinessObject Not Found in ClassPath : ClassNotFoundException";
			returnStatus = -1;
		} catch (InstantiationException e)
		{
			errorMessage = "Error : " + "InstantiationException";
			returnStatus = -1;
		} catch (NoSuchMethodException e)
		{
			errorMessage = "Error : " + "NoSuchMethodException";
			returnStatus = -1;
		} catch (IllegalAccessException e)
		{
			errorMessage = "Error : " + "IllegalAccessException";
			returnStatus = -1;
		} catch (InvocationTargetException e)
		{
			errorMessage = "Error : " + "InvocationTargetException";
			returnStatus = -1;
		}

		oBusinessObjectInfo.setErrorString(errorMessage);

		return returnStatus;
	}

	/**
	 * this method finds all direct child packages
	 */
	public static int getSubPackages(String iPackagename,
			SubPackages oSubpackages)
	{
		// Unlike getClasses, results from every location that holds the package are merged into
		// res, and the helpers skip names already present, so a sub-package found both in a
		// directory and in a jar is listed once. Names are the last segment only, e.g. "y" for
		// com/x/y under "com.x". Always returns 0.
		Vector res = new Vector();
		new Classes();
		String classPath = System.getProperty("java.class.path");
		StringTokenizer st = new StringTokenizer(classPath,
				File.pathSeparator);

		while (st.hasMoreTokens())
		{
			String elementFromPath = st.nextToken();
			File fileLocation = new File(elementFromPath);
			if (fileLocation.isDirectory())
			{
				if (isPackageInDirectory(iPackagename, fileLocation))
				{
					res = givePackagesInPackage(iPackagename,
							fileLocation, res);
				}
			} else
			{
				if (elementFromPath.endsWith(".jar")
						|| elementFromPath.endsWith(".zip"))
				{
					if (isPackageInJarOrZip(iPackagename, fileLocation))
					{
						res = givePackagesInjarOrZip(iPackagename,
								fileLocation, res);
					}
				}

			}
		}

		// Sorting the merged list gives ascending String.compareTo order whatever order the
		// locations were scanned in.
		quicksortVector(res);

		for (int i = 0; i < res.size(); i++)
		{
			oSubpackages.addSubPackageName((String) res.elementAt(i));
		}

		return 0;
	}

	/********************************************************/

	private static Vector givePackagesInPackage(String iPackageName,
			File actualDir, Vector res)
	{

		// Turns the package into a relative path, e.g. "com.x" becomes "com/x" on a system whose
		// separator is '/'.
		String packageDir = (iPackageName
				.replace('.', File.separatorChar));

		try
		{
			String actDir = actualDir.getCanonicalPath();
			File newDir = new File(actDir + File.separator
					+ packageDir);
			String[] files = newDir.list();

			for (int i = 0; i < files.length; i++)
			{
				String element = files[i];
				// Entries not ending in .class that are directories become sub-package names;
				// plain files such as "notes.txt" fail the isDirectory test below.
				if (!element.endsWith(".class"))
				{
					File checkDir = new File(actDir + File.separator
							+ packageDir + File.separator + element);
					if (checkDir.isDirectory())
					{
						if (res.indexOf(element) < 0) // do not repeat same result
							res.addElement(element);
					}
				}
			}

		} catch (IOException e)
		{
			// On an IOException the collected names are returned unsorted.
			return res;
		}

		quicksortVector(res);

		return res;
	}

	/********************************************************/

	private static Vector giveClassesInPackage( String iPackageName,
			File actualDir)
	{
		// Returns the simple names of the .class files directly in the package folder, e.g.
		// "Foo.class" gives "Foo" and "Foo$Bar.class" gives "Foo$Bar"; sub-folders are not
		// searched.
		String packageDir = (iPackageName
				.replace('.', File.separatorChar));

		Vector res = new Vector();
		String actDir = "";
		File newDir = null;

		try
		{
			actDir = actualDir.getCanonicalPath();
			newDir = new File(actDir + File.separator + packageDir);
		} catch (IOException e)
		{
			return res;
		}

		String[] files = newDir.list();

		for (int i = 0; i < files.length; i++)
		{
			String element = files[i];
			if (element.endsWith(".class"))
			{

				// Six is the length of ".class".
				element = element.substring(0, element.length() - 6); // remove .class from name
				if (res.indexOf(element) < 0) // do not repeat same result
					res.addElement(element);
			}
		}

		return res;
	}

	/***************************************************************/

	private static boolean isPackageInDirectory(String iPackageName,
			File actualDir)
	{
		// Walks the package one segment at a time, descending into the matching child: for "com.x"
		// under /cp it looks for "com" in /cp, then for "x" in /cp/com. Matching is exact and
		// case-sensitive, and the empty package matches every directory.
		boolean res = false;

		if (iPackageName.equals(""))
			return true;

		StringTokenizer st = new StringTokenizer(iPackageName, ".");
		while (st.hasMoreTokens())
		{
			String putativeFile = st.nextToken();
			String[] files = actualDir.list();

			// check all files whether putativeFile is present in list
			res = false;
			for (int i = 0; i < files.length; i++)
			{
				if (files[i].equals(putativeFile))
				{
					res = true;
					try
					{
						actualDir = new File(actualDir.getCanonicalPath()
								+ File.separator
								+ putativeFile);
					} catch (IOException e)
					{
						break;
					}
					break;
				}
			}
			if (!res)
				break;
		}
		return res;
	}

	/***************************************************************/

	private static boolean isPackageInJarOrZip(String iPackageName,
			File jarFileName)
	{
		// True when some entry's parent path equals the package path exactly, e.g.
		// "com/x/Foo.class" or the directory entry "com/x/". An archive holding only deeper
		// entries such as "com/x/y/Z.class" does not match "com.x". Errors opening the archive are
		// logged and give false.
		boolean res = false;
		String packageName = iPackageName.replace('.', '/');

		if (packageName.equals(""))
			return true;

		try (ZipFile zipFile = new ZipFile(jarFileName))
		{
			Enumeration list;

			for (list = zipFile.entries(); list.hasMoreElements();)
			{
				ZipEntry entry = (ZipEntry) list.nextElement();
				String entryName = entry.getName();

				int lmp = entryName.lastIndexOf("/");
				if (lmp != -1)
				{
					entryName = entryName.substring(0, lmp);
					if (entryName.equals(packageName))
					{
						res = true;
						break;
					}
				}
			}
		} catch (Exception e)
		{
			logger.errorException(e);
		}

		return res;
	}

	/***************************************************************/

	private static Vector giveClassesInjarOrZip( String iPackageName,
			File jarFileName)
	{
		// For the empty package only root entries match, because their lastIndexOf is -1 and
		// detPath stays "". Example: "com/x/Foo.class" has lmp 5 and detPath "com/x", and the name
		// cut from 6 to length-6 is "Foo". Any exception ends the scan and returns the names
		// collected so far.
		String packageName = iPackageName.replace('.', '/');

		Vector res = new Vector();

		try (ZipFile zipFile = new ZipFile(jarFileName))
		{
			Enumeration list;

			for (list = zipFile.entries(); list.hasMoreElements();)
			{
				ZipEntry entry = (ZipEntry) list.nextElement();
				String entryName = entry.getName();

				int lmp = entryName.lastIndexOf("/");

				if (lmp != -1 || packageName.length() == 0)
				{
					String detPath = "";
					if (lmp >= 0)
						detPath = entryName.substring(0, lmp);

					if (detPath.equals(packageName))
					{
						if (!entry.isDirectory())
							if (entryName.endsWith(".class"))
							{
								entryName = entryName.substring(
										lmp + 1,
										entryName.length() - 6); // cut off .class
								if (res.indexOf(entryName) < 0) // do not repeat same result
									res.addElement(entryName);
							}
					}
				}
			}
		} catch (Exception e)
		{
		}

		return res;
	}

	/***************************************************************/

	private static Vector givePackagesInjarOrZip(String iPackageName,
			File jarFileName, Vector res)
	{
		// Only directory entries count. Example for "com/x": entry "com/x/y/" becomes "com/x/y",
		// then "/y"; its last slash is at 0, so "y" is added. "com/x/y/z/" leaves "/y/z" with a
		// slash at 2 and is skipped, and "com/xy/" leaves "y" without a leading slash and is
		// rejected. An archive without directory entries yields no sub-packages.
		String packageName = iPackageName.replace('.', '/');

		try (ZipFile zipFile = new ZipFile(jarFileName))
		{
			Enumeration list;

			for (list = zipFile.entries(); list.hasMoreElements();)
			{
				ZipEntry entry = (ZipEntry) list.nextElement();
				String entryName = entry.getName();

				int lmp = entryName.lastIndexOf("/");
				if (lmp != -1)
				{
					entryName = entryName.substring(0, lmp);
					if (entryName.startsWith(packageName))
					{
						if (entry.isDirectory())
						{
							entryName = entryName
									.substring(packageName.length());

							if (entryName.startsWith("/")
									|| packageName.length() == 0)
							{
								lmp = entryName.lastIndexOf("/");
								if (lmp < 1)
								{
									if (packageName.length() != 0)
										entryName = entryName
												.substring(1);
									if (res.indexOf(entryName) < 0) // do not repeat same result
										res.addElement(entryName);
								}
							}
						}
					}
				}
			}
		} catch (Exception e)
		{
		}

		quicksortVector(res);

		return res;
	}

	/***************************************************************/

	private static boolean isJavaClassBasicType(Class iClass)
	{
		// check whether this Java class is a basic type
		String retType;

		retType = getDCDTypeFromJavaClass(iClass);
		if (retType == null)
			return false;
		return true;

	}

	/**
	 * Maps a class by its exact getName result, so primitive, boxed and Holder forms share one
	 * code, e.g. int, Integer and IntHolder all give "i4", and "[B", the name of byte[], gives
	 * "bin.base64". void gives "", while null means there is no code and callers treat the type as
	 * complex.
	 */
	private static String getDCDTypeFromJavaClass(Class iClass)
	{
		String javaClassName;
		String retType;

		javaClassName = iClass.getName();

		if (javaClassName.equals("java.lang.String")
				|| javaClassName.equals("com.valmeren.util.StringHolder"))
		{
			retType = "string";
		} else if (javaClassName.equals("java.lang.Long")
				|| javaClassName.equals("long")
				|| javaClassName.equals("com.valmeren.util.LongHolder"))
		{
			retType = "i8";
		} else if (javaClassName.equals("java.lang.Integer")
				|| javaClassName.equals("int")
				|| javaClassName.equals("com.valmeren.util.IntHolder"))
		{
			retType = "i4";
		} else if (javaClassName.equals("java.lang.Short")
				|| javaClassName.equals("short")
				|| javaClassName.equals("com.valmeren.util.ShortHolder"))
		{
			retType = "i2";
		} else if (javaClassName.equals("java.lang.Byte")
				|| javaClassName.equals("byte")
				|| javaClassName.equals("com.valmeren.util.ByteHolder"))
		{
			retType = "i1";
		} else if (javaClassName.equals("java.lang.Double")
				|| javaClassName.equals("double")
				|| javaClassName.equals("com.valmeren.util.DoubleHolder"))
		{
			retType = "r8";
		} else if (javaClassName.equals("java.lang.Float")
				|| javaClassName.equals("float")
				|| javaClassName.equals("com.valmeren.util.FloatHolder"))
		{
			retType = "r4";
		} else if (javaClassName.equals("java.lang.Boolean")
				|| javaClassName.equals("boolean")
				|| javaClassName.equals("com.valmeren.util.BooleanHolder"))
		{
			retType = "boolean";
		} else if (javaClassName.equals("java.math.BigDecimal"))
		{
			retType = "number";
		} else if (javaClassName.equals("java.math.BigInteger"))
		{
			retType = "ui8";
		} else if (javaClassName.equals("java.util.Date"))
		{
			retType = "dateTime";
		} else if (javaClassName.equals("com.valmeren.util.XMLNodeHolder"))
		{
			retType = "xml.node";
		} else if (javaClassName.equals("org.w3c.dom.Node"))
		{
			retType = "xml.node";
		} else if (javaClassName.equals("com.valmeren.util.ByteArrayHolder"))
		{
			retType = "bin.base64";
		} else if (javaClassName.equals("[B"))
		{
			retType = "bin.base64";
		} else if (javaClassName.equals("java.lang.Character")
				|| javaClassName.equals("com.valmeren.util.CharHolder"))
		{
			retType = "char";
		} else if (javaClassName.equals("void"))
		{
			retType = "";
		} else
		{
			retType = null;
		}
		return retType;

	}

	/**
	 * Holder classes in the util package, e.g. IntHolder, give "InOut"; every other class, boxed
	 * types included, gives "In".
	 */
	private static String getScopeFromJavaClass(Class iClass)
	{
		String javaClassName;
		String scope;
		javaClassName = iClass.getName();

		scope = "In";

		if (javaClassName.startsWith("com.valmeren.util.")
				&& javaClassName.endsWith("Holder"))
		{
			scope = "InOut";
		}

		return scope;
	}

	/**
	 * Returns the text between the first "<" and the first ">", e.g. "Foo<bar>" gives "bar"; a "<"
	 * at index 0, or a missing bracket, gives "".
	 */
	private static String GiveXMLDataType(String iLine)
	{
		String xmlType;
		int startpos, endpos;

		startpos = iLine.indexOf("<");
		endpos = iLine.indexOf(">");

		if (startpos > 0 && endpos > 0)
		{
			xmlType = iLine.substring(startpos + 1, endpos);
		} else
		{
			xmlType = "";
		}

		return xmlType;
	}

	/**
	 * Returns the text before the first "<", e.g. "int<i4>" gives "int" for a non-complex line; no
	 * "<", or one at index 0, gives "".
	 */
	private static String GiveJavaDataType(String iLine)
	{
		int pos;
		String javaType = "";

		pos = iLine.indexOf("<");

		if (pos > 0)
		{
			if (isComplex(iLine))
			{
				javaType = iLine.substring(15, pos); // strip the complex-type prefix
			} else
			{
				javaType = iLine.substring(0, pos);
			}
		}
		return javaType;
	}

	private static boolean isComplex(String iLine)
	{
		boolean isComplex = false;

		// Requires indexOf greater than 0, so a line that starts with "BusinessObject" is not
		// complex.
		if (iLine.indexOf("BusinessObject") > 0)
		{
			isComplex = true;
		}
		return isComplex;
	}

	// good old quicksort routines

	private static void swap(Vector iList, int pos1, int pos2)
	{
		Object s1, s2;
		s1 = iList.elementAt(pos1);
		s2 = iList.elementAt(pos2);
		iList.indexOf(s2, pos2);
		// Writes each element into the other's slot, exchanging the two in place.
		iList.setElementAt(s2, pos1);
		iList.setElementAt(s1, pos2);
	}

	/**
	 * Sorts the inclusive range left..right ascending by String.compareTo, so every element must
	 * be a String. The middle element is used as the pivot, and elements less than or equal to it
	 * are gathered after it. An empty or one-element range returns at once.
	 */
	public static void quicksort(Vector iList, int left, int right)
	{
		if (left >= right)
		{
			return;
		}
		ClassInfoImpl.swap(iList, left, (left + right) / 2);
		int last = left;
		for (int i = left + 1; i <= right; i++)
		{
			if (((String) iList.elementAt(i)).compareTo(
					(String) iList.elementAt(left)) <= 0)
			{
				ClassInfoImpl.swap(iList, ++last, i);
			}
		}
		// Puts the pivot at last, with all smaller-or-equal elements before it and larger ones
		// after, so both recursive ranges exclude it.
		ClassInfoImpl.swap(iList, left, last);
		ClassInfoImpl.quicksort(iList, left, last - 1);
		ClassInfoImpl.quicksort(iList, last + 1, right);
	}

	public static void quicksortVector(Vector iVector)
	{
		// For an empty Vector right is -1, so quicksort returns immediately.
		ClassInfoImpl.quicksort(iVector, 0, iVector.size() - 1);
	}

	/*
	 * local version of Class.forName that turns a missing class into a
	 * NoClassDefFoundError.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		} catch (ClassNotFoundException e)
		{
			// Turns the checked exception into an Error that keeps the original message, so
			// getClassInfo need not declare or catch ClassNotFoundException for the BusinessObject
			// lookup.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
