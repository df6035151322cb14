package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberAccessor;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * Factory responsible for creation of all implementations of the standard metadata-related
 * interfaces.
 */
public class MetadataFactory implements IMetadataFactory {

   /** The one and only instance of this singleton type. */
   private static final MetadataFactory s_instance = new MetadataFactory();
   
   /**
    * Constructs a new <code>MetadataFactory</code>.  This constructor is private.
    * To get a reference to the one and only instance of this singleton type, use
    * {@link #getInstance()}.
    */
   private MetadataFactory() {
   }
   
   /**
    * Returns a reference to the one and only instance of this singleton type.
    *
    * @return  a reference to the one and only instance of this singleton type.
    */
   public static MetadataFactory getInstance() {
      // The instance is created eagerly during class initialization, so every caller shares one
      // factory with no synchronization needed here.
      return s_instance;
   }

   /**
    * Creates and returns an implementation of <code>IBusinessObjectMetadata</code>.
    *
    * @param p_name  the name of the business object.  The name must be unique within the
    *        scope of Baan business object interface metadata.  The name must be
    *        non-<code>null</code> with length > 0.
    * @param p_extends  the name of the class or interface from which functionality is inherited
    *        by the business object; <code>null</code> to indicate that this business object is
    *        not an extension of another business object.
    * @param p_methods  the method prototypes for collection of operations which are available
    *        on instances of the business object.  The argument must not be <code>null</code> but
    *        can be an empty array.  The array elements must be non-<code>null</code>.  Every
    *        object in the array must be an instance of <code>IBusinessObjectMethodMetadata</code>.
    * @param p_members  the fields of the business object.  The argument must not be
    *        <code>null</code> but can be an empty array.  The array elements must be
    *        non-<code>null</code>.
    * @param p_description  an array of strings that constitute the comment accompanying the
    *        business object, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the business object is not described.
    * @param p_isInterface  <code>true</code> to indicate that the business object metadata
    *        represents an interface; <code>false</code> to indicate that the business object
    *        metadata represents a non-abstract class.
    * @return  the business object metadata
    * @throws IllegalArgumentException  if any of <code>p_name</code>, <code>p_methods</code> or
    *         <code>p_members</code> do not meet specifications, or if any element of these objects
    *         is <code>null</code>.
    * @throws ArrayStoreException  if any element of <code>p_methods</code> is not an instance
    *         of <code>IBusinessObjectMethodMetadata</code>.
    */
   public IBusinessObjectMetadata createBusinessObjectMetadata(String p_name, String p_extends, IMethodMetadata[] p_methods, 
         IMemberMetadata[] p_members, String[] p_description, boolean p_isInterface) throws IllegalArgumentException {
      // A typed copy of the array is made so the metadata holds an IBusinessObjectMethodMetadata
      // array; System.arraycopy checks each element's type and throws ArrayStoreException for any
      // method that is not business-object method metadata. A null p_methods fails here with
      // NullPointerException before any argument check in the constructor runs.
      IBusinessObjectMethodMetadata[] boMethods = new IBusinessObjectMethodMetadata[p_methods.length];
      // An empty p_methods yields an empty copy, which is accepted. The copy also means later
      // changes to the caller's array do not reach the stored methods.
      System.arraycopy(p_methods, 0, boMethods, 0, p_methods.length);
      // Validation of the name, the members and null elements is left to the
      // BusinessObjectMetadata constructor.
      return new BusinessObjectMetadata(p_name, p_extends, boMethods, p_members, p_description, p_isInterface);
   }
   
   /**
    * <p>Creates and returns an implementation of <code>IBusinessObjectMetadata</code>.</p>
    * <p>This method is equivalent to:
    * <blockquote><code>createBusinessObjectMetadata(p_name,p_extends,p_methods,p_members,p_description,false)</code></blockquote></p>
    *
    * @param p_name  the name of the business object.  The name must be unique within the
    *        scope of Baan business object interface metadata.  The name must be
    *        non-<code>null</code> with length > 0.
    * @param p_extends  the name of the class or interface from which functionality is inherited
    *        by the business object; <code>null</code> to indicate that this business object is
    *        not an extension of another business object.
    * @param p_methods  the method prototypes for collection of operations which are available
    *        on instances of the business object.  The argument must not be <code>null</code> but
    *        can be an empty array.  The array elements must be non-<code>null</code>.  Every
    *        object in the array must be an instance of an implementation of
    *        <code>IBusinessObjectMethodMetadata</code>.
    * @param p_members  the fields of the business object.  The argument must not be
    *        <code>null</code> but can be an empty array.  The array elements must be
    *        non-<code>null</code>.
    * @param p_description  an array of strings that constitute the comment accompanying the
    *        business object, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the business object is not described.
    * @return  the business object metadata
    * @throws IllegalArgumentException  if any of <code>p_name</code>, <code>p_methods</code> or
    *         <code>p_members</code> do not meet specifications, or if any element of these objects
    *         is <code>null</code>.
    * @throws ArrayStoreException  if any element of <code>p_methods</code> is not an instance
    *         of an implementation of <code>IBusinessObjectMethodMetadata</code>.
    * @see #createBusinessObjectMetadata(String, String, IMethodMetadata[], IMemberMetadata[], String[], boolean)
    */
   public IBusinessObjectMetadata createBusinessObjectMetadata(String p_name, String p_extends, IMethodMetadata[] p_methods, 
         IMemberMetadata[] p_members, String[] p_description) throws IllegalArgumentException {
      // Same typed copy as the six-argument form; a non-business-object method element raises
      // ArrayStoreException and a null p_methods raises NullPointerException.
      IBusinessObjectMethodMetadata[] boMethods = new IBusinessObjectMethodMetadata[p_methods.length];
      System.arraycopy(p_methods, 0, boMethods, 0, p_methods.length);
      // Passing false makes the result describe a non-abstract class rather than an interface.
      return new BusinessObjectMetadata(p_name, p_extends, boMethods, p_members, p_description, false);
   }
   
   /**
    * Creates and returns an implementation of <code>IIteratorMetadata</code>.
    *
    * @param p_name  the name of the iterator.  The name must be unique within the
    *        scope of Baan business object interface metadata.  The name must be
    *        non-<code>null</code> with length > 0.
    * @param p_description  an array of strings that constitute the comment accompanying the
    *        iterator, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the iterator is not described.
    * @return  the iterator metadata
    * @throws IllegalArgumentException  if <code>p_name</code> does not meet specifications.
    */
   public IIteratorMetadata createIteratorMetadata(String p_name, String[] p_description) throws IllegalArgumentException {
      // All checks on the name and description happen in the IteratorMetadata constructor.
      return new IteratorMetadata(p_name, p_description);
   }
   
   /**
    * Creates and returns an implementation of <code>IManagerMetadata</code>.
    *
    * @param p_name  the name of the manager.  The name must be non-<code>null</code> and must have
    *        length > 0.
    * @param p_methods  the default methods of the manager.  The argument must not be
    *        <code>null</code> but can be an array with length 0.  The array elements must be
    *        non-<code>null</code>.  Every object in the array must be an instance of an
    *        implementation of <code>IManagerMethodMetadata</code>.
    * @param p_singletonMethods  the methods of the manager that operate on singleton instances.
    *        The argument is optional; <code>null</code> to indicate no such methods.
    * @param p_collectionMethods  the methods of the manager that operate on collections.  The
    *        argument is optional; <code>null</code> to indicate no such methods.
    * @return  the manager metadata
    * @throws IllegalArgumentException  if <code>p_name</code> is <code>null</code> or empty.
    * @throws ArrayStoreException  if any element of <code>p_methods</code> is not an instance
    *         of an implementation of <code>IManagerMethodMetadata</code>.
    */
   public IManagerMetadata createManagerMetadata(String p_name, 
         IMethodMetadata[] p_methods,
         String[] p_singletonMethods,
         String[] p_collectionMethods) throws IllegalArgumentException {
      // The copy into an IManagerMethodMetadata array makes System.arraycopy reject, with
      // ArrayStoreException, any element that is not manager method metadata. p_methods must be
      // non-null even though the two name arrays may be null.
      IManagerMethodMetadata[] mgrMethods = new IManagerMethodMetadata[p_methods.length];
      System.arraycopy(p_methods, 0, mgrMethods, 0, p_methods.length);
      // The singleton and collection method name arrays are passed through unchanged, null
      // included.
      return new ManagerMetadata(p_name, mgrMethods, p_singletonMethods, p_collectionMethods);
   }
   
   /**
    * <p>Creates and returns a member metadata object.</p>
    * <p>This method is equivalent to:
    * <blockquote><code>createMemberMetadata(p_name,p_typeName,p_kind,p_readWriteAccess,p_accessor,p_description,false)</code></blockquote>
    * </p>
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length > 0.
    * @param p_typeName  the fully-qualified name of the member's type; must be non-<code>null</code>
    *        with length > 0.
    * @param p_kind  the kind of the member.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_readWriteAccess the access extents.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the member, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the member is not described.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    * @see #createMemberMetadata(String, String, int, int, IMemberAccessor, String[], boolean)
    */
   public IMemberMetadata createMemberMetadata(String p_name, String p_typeName, int p_kind,
         int p_readWriteAccess, IMemberAccessor p_accessor, String[] p_description)
            throws IllegalArgumentException {
      // Delegates to the array-capable constructor with p_isArray false, so the member models a
      // single instance of the named type.
      return new MemberMetadata(p_name, p_typeName, p_kind, p_readWriteAccess, p_accessor, p_description, false);
   }
   
   /**
    * Creates and returns a member metadata object.
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length > 0.
    * @param p_typeName  the fully-qualified name of the member's type; must be non-<code>null</code>
    *        with length > 0.
    * @param p_kind  the kind of the member.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_readWriteAccess the access extents.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the member, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the member is not described.
    * @param p_isArray  <code>true</code> if the member metadata object should model an array
    *        of objects of the type represented by <code>p_typeName</code>; <code>false</code>
    *        if the member metadata object should model an instance of the type
    *        represented by <code>p_typeName</code>.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    */
   public IMemberMetadata createMemberMetadata(String p_name, String p_typeName, int p_kind,
         int p_readWriteAccess, IMemberAccessor p_accessor, String[] p_description, boolean p_isArray)
            throws IllegalArgumentException {
      // The type is given by name here; the overloads taking IObjectMetadata pass the type
      // metadata itself.
      return new MemberMetadata(p_name, p_typeName, p_kind, p_readWriteAccess, p_accessor, p_description, p_isArray);
   }
   
   /**
    * <p>Creates and returns a member metadata object.</p>
    * <p>This method is equivalent to:
    * <blockquote><code>createMemberMetadata(p_name,p_typeMetadata,p_kind,p_readWriteAccess,p_accessor,p_description,false)</code></blockquote>
    * </p>
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length > 0.
    * @param p_typeMetadata  the metadata describing the type of the member; must be
    *        non-<code>null</code>.
    * @param p_kind  the kind of the member.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_readWriteAccess the access extents.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the member, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the member is not described.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    * @see #createMemberMetadata(String, IObjectMetadata, int, int, IMemberAccessor, String[], boolean)
    */
   public IMemberMetadata createMemberMetadata(String p_name, IObjectMetadata p_typeMetadata,
         int p_kind, int p_readWriteAccess, IMemberAccessor p_accessor, String[] p_description)
            throws IllegalArgumentException {
      // Same as the String-typed overload, except the type is supplied as metadata rather than by
      // name; p_isArray is false.
      return new MemberMetadata(p_name, p_typeMetadata, p_kind, p_readWriteAccess, p_accessor, p_description, false);
   }
   
   /**
    * Creates and returns a member metadata object.
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length > 0.
    * @param p_typeMetadata  the metadata describing the type of the member; must be
    *        non-<code>null</code>.
    * @param p_kind  the kind of the member.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_readWriteAccess the access extents.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the member, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the member is not described.
    * @param p_isArray  <code>true</code> if the member metadata object should model an array
    *        of objects of the type described by <code>p_typeMetadata</code>; <code>false</code>
    *        if the member metadata object should model an instance of the type
    *        described by <code>p_typeMetadata</code>.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    */
   public IMemberMetadata createMemberMetadata(String p_name, IObjectMetadata p_typeMetadata,
         int p_kind, int p_readWriteAccess, IMemberAccessor p_accessor, String[] p_description, boolean p_isArray)
            throws IllegalArgumentException {
      // All argument checks are done by the MemberMetadata constructor.
      return new MemberMetadata(p_name, p_typeMetadata, p_kind, p_readWriteAccess, p_accessor, p_description, p_isArray);
   }
   
   /**
    * Creates and returns an implementation of <code>IMethodMetadata</code>.
    *
    * @param p_name  the name of the method.  The name must be unique, within the scope of
    *        the defining type, for the list of parameter types.  (For example, the defining
    *        type may have several method prototypes with the same name, but with different
    *        parameter lists.)  The name must be non-<code>null</code> with length > 0.
    * @param p_parameters  an array of <code>IParameterMetadata</code> instances that describe
    *        the parameters accepted by the method, in the order they appear in the parameter list.
    *        The argument must not be <code>null</code> but can be an empty array.  The array
    *        elements must be non-<code>null</code>.
    * @param p_returnType  a parameter metadata descriptor of the method's return type; may
    *        be <code>null</code>, which indicates that the method has a void return type.
    * @param p_implementation  the implementation for the method, as an adapter to a Java
    *        method or constructor.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the method, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the method is not described.
    * @return  the method metadata
    * @throws IllegalArgumentException  if <code>p_name</code> or <code>p_parameters</code> do not
    *         meet specifications, or any of the parameter metadata instances is <code>null</code>,
    *         or if <code>p_implementation</code> is an instance of an unsuitable class, or if
    *         <code>p_description</code> does not meet specifications.
    */
   public IMethodMetadata createMethodMetadata(String p_name, IParameterMetadata[] p_parameters, 
         IParameterMetadata p_returnType, IMethodImplementationAdapter p_implementation,
         String[] p_description) throws IllegalArgumentException {
      // The adapter's runtime class name decides which kind of method metadata is built, because
      // the adapter classes are identified by name only. A null p_implementation fails here with
      // NullPointerException, before the constructor's null check can run.
      String className = new String(p_implementation.getClass().getName());
      // Only these exact nested class names are recognised; subclasses or renamed adapter classes
      // fall through to the exception below.
      if (className.equals("com.garrarix.b3.boi1.BusinessObject$BoMethodAdapter")) {
         // Adapter of a business object method.
         return new BusinessObjectMethodMetadata(p_name, p_parameters, p_returnType, p_implementation, p_description);
      } else if (className.equals("com.garrarix.b3.boi1.BusinessObjectManager$BsqMethodAdapter") ||
                 className.equals("com.garrarix.b3.boi1.BusinessObjectManager$BdcMethodAdapter") ||
                 className.equals("com.garrarix.b3.boi1.BusinessObjectManager$QbdMethodAdapter")) {
         // Adapter of a manager method.
         return new ManagerMethodMetadata(p_name, p_parameters, p_returnType, p_implementation, p_description);
      }
      // Reached for any adapter class not listed above, so new adapter kinds must be added to this
      // chain before they can be used.
      throw new IllegalArgumentException("p_implementation is an instance of invalid class");
   }

   /**
    * Creates and returns an implementation of <code>IParameterMetadata</code>.
    *
    * @param p_scope  one of <code>IParameterMetadata.SCOPE_IN</code>, <code>SCOPE_INOUT</code> or
    *        <code>SCOPE_OUT</code>.
    * @param p_name  the parameter name.
    * @param p_typeName  the qualified name of the parameter type.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the parameter, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the parameter is not described.
    * @return  the parameter metadata
    * @throws IllegalArgumentException  if <code>p_scope</code> is <code>null</code> or different from
    *         the three scopes defined in <code>IParameterMetadata</code>, or if <code>p_name</code> or
    *         <code>p_typeName</code> is <code>null</code> or of zero length.
    */
   public IParameterMetadata createParameterMetadata(String p_scope, String p_name, String p_typeName,
         String[] p_description) throws IllegalArgumentException {
      // Scope, name, type name and description are validated by the ParameterMetadata constructor;
      // the type itself is resolved lazily from the name.
      return new ParameterMetadata(p_scope, p_name, p_typeName, p_description);
   }
   
   /**
    * Creates and returns an implementation of <code>IParameterMetadata</code> of complex type.
    *
    * @param p_scope  one of <code>IParameterMetadata.SCOPE_IN</code>, <code>SCOPE_INOUT</code> or
    *        <code>SCOPE_OUT</code>.
    * @param p_name  the parameter name.
    * @param p_type  the type of the parameter.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the parameter, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the parameter is not described.
    * @return  the parameter metadata
    * @throws IllegalArgumentException  if <code>p_scope</code> is <code>null</code> or different from
    *         the three scopes defined in <code>IParameterMetadata</code>, or if <code>p_name</code> is
    *         <code>null</code> or of zero length, or if <code>p_type</code> is <code>null</code>.
    */
   public IParameterMetadata createParameterMetadata(String p_scope, String p_name, IObjectMetadata p_type,
         String[] p_description) throws IllegalArgumentException {
      // With the type supplied directly no lazy lookup by name is needed later.
      return new ParameterMetadata(p_scope, p_name, p_type, p_description);
   }
   
   /**
    * Creates and returns an implementation of <code>IPrimalMemberMetadata</code>.
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length > 0.
    * @param p_type  the metadata describing the type of the member; must be
    *        non-<code>null</code>.
    * @param p_kind  the kind of the member.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_readWriteAccess the access extents.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the member, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the member is not described.
    * @param p_isArray  <code>true</code> if the member metadata object should model an array
    *        of objects of the type described by <code>p_type</code>; <code>false</code>
    *        if the member metadata object should model an instance of the type
    *        described by <code>p_type</code>.
    * @param p_hasBaseClass  set to <code>true</code> if the member is from base class.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    */
   public IPrimalMemberMetadata createPrimalMemberMetadata(String p_name, IPrimalObjectMetadata p_type,
         int p_kind, int p_readWriteAccess, IPrimalMemberAccessor p_accessor, String[] p_description, boolean p_isArray,
         boolean p_hasBaseClass) throws IllegalArgumentException {
      // Both flags are forwarded unchanged to the constructor.
      return new PrimalMemberMetadata(p_name, p_type, p_kind, p_readWriteAccess, p_accessor, p_description, p_isArray,
            p_hasBaseClass);
   }
   
   /**
    * Creates and returns an implementation of <code>IPrimalMemberMetadata</code>.
    *
    * @param p_name  the member's name; must be non-<code>null</code> with length > 0.
    * @param p_type  the metadata describing the type of the member; must be
    *        non-<code>null</code>.
    * @param p_kind  the kind of the member.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_readWriteAccess the access extents.  Use the definitions in <code>IMemberMetadata</code>
    *        for this value.
    * @param p_accessor  the accessor that is actually used to get and set values of the member.
    *        The argument must be non-<code>null</code>.
    * @param p_description  an array of strings that constitute the description accompanying
    *        the member, one string per source-code line; <code>null</code> or an empty array
    *        to indicate that the member is not described.
    * @throws IllegalArgumentException  if any of the arguments do not meet their specifications.
    * @see #createPrimalMemberMetadata(String, IPrimalObjectMetadata, int, int, IPrimalMemberAccessor, String[], boolean, boolean)
    */
   public IPrimalMemberMetadata createPrimalMemberMetadata(String p_name, IPrimalObjectMetadata p_type,
         int p_kind, int p_readWriteAccess, IPrimalMemberAccessor p_accessor, String[] p_description)
            throws IllegalArgumentException {
      // Defaults to a non-array member that is not from a base class.
      return new PrimalMemberMetadata(p_name, p_type, p_kind, p_readWriteAccess, p_accessor, p_description, false, false);
   }
   
   /**
    * Creates and returns an implementation of <code>IPrimalObjectMetadata</code>.
    *
    * @param p_name  the qualified name of the type described by the type metadata.
    * Must be non-<code>null</code> and of non-zero length.
    * @param p_xmlDataType  the XML data type; must be non-<code>null</code> and of non-zero length.
    * @param p_description  an array of strings that constitute the description of the type, one string per source-code
    *        line; <code>null</code> or an empty array to indicate that the type is not described.
    * @return  the type metadata
    * @throws IllegalArgumentException  if <code>p_name</code> or <code>p_xmlDataType</code> is
    *         <code>null</code> or is of zero length.
    */
   public IPrimalObjectMetadata createPrimalObjectMetadata(String p_name, String p_xmlDataType,
         String[] p_description) throws IllegalArgumentException {
      // The factory always creates primal types with p_isBusiness false.
      return new PrimalObjectMetadata(p_name, p_xmlDataType, p_description, false);
   }

}
