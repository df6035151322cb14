/*
 * Exposes typed query methods over street records. Each public method turns its int arguments into
 * strings and hands a prebuilt query spec to the inherited BusinessObjectManager machinery, which
 * either runs it at once, returning an Iterator or a single Streets, or takes it through
 * addBaanSqlQuery. The six query specs are built once in the static block, and four of them share
 * one resident sub-query on tmboa110 as their sub-layout. retrieveMetadata describes the same ten
 * public methods to the framework, binds each one to its spec through a method adapter, and caches
 * the result. The Class objects for Streets and for this manager are looked up by name and cached
 * in static fields the first time they are needed.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BoiApplicationException;
import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**  
 * Business Object Manager for Streets.
 *
 * Use this class to access Baan Objects
**/
public class StreetsManager extends BusinessObjectManager {
   
   // Cached class objects, resolved lazily by name
   static Class streetsClass;
   /**
    * Only retrieveMetadata fills this field, when it builds its first adapter; the other nine
    * adapters reuse the cached value.
    */
   static Class streetsManagerClass;

   /**
    * Field initializers run in textual order before the static block, so Streets is first loaded
    * here. Every later ternary in the static block finds streetsClass already set and reuses the
    * same Class. If Streets cannot be found, class initialization fails with NoClassDefFoundError.
    */
   private static final Class[] s_businessObjectClasses = new Class[] {
       streetsClass == null?
                   (streetsClass = classForName("com.valmeren.test.regression.typesafe.Streets")):
                   streetsClass }; 

   //BSQ Objects
   private static final BaanSqlQuerySpec s_bsq_listResidentsByStreet;
   /**
    * Has the same SQL and parameters as s_bsq_list. The two differ only in their name and in the
    * second argument of the sub-layout attached to each at the end of the static block.
    */
   private static final BaanSqlQuerySpec s_bsq_list_aggregated;
   private static final BaanSqlQuerySpec s_bsq_show;
   /**
    * Has the same SQL and single parameter as s_bsq_show. The two filter tmboa100.strc on one code
    * and differ only in their name and in their sub-layout flag.
    */
   private static final BaanSqlQuerySpec s_bsq_show_aggregated;
   private static final BaanSqlQuerySpec s_bsq_list;
   /**
    * The only Streets spec with no parameters, no layout and no sub-layout. It selects every
    * tmboa100 row, ordered by strc.
    */
   private static final BaanSqlQuerySpec s_bsq_listAll;
   
   /**
    * Stays null until the first retrieveMetadata call, which fills it and returns it from then on.
    */
   private static IManagerMetadata s_metadata = null;
   /**
    * This class assigns it nowhere else, and the field is private, so getDomainProductId always
    * returns this initial value.
    */
   private static int s_DomainProductId = 0;

   /**
    * Like s_DomainProductId, it is never reassigned, so getDomainName returns this initial value.
    */
   private static String s_DomainName = "";

   static {
      // Resident lookup on tmboa110, filtered by one street code. It has no layout or return type
      // of its own, and no public method runs it directly. It is reached only as the sub-layout
      // query of the four specs wired up at the end of this block, and it is built first so it
      // exists when those sub-layouts are created.
      s_bsq_listResidentsByStreet = new BaanSqlQuerySpec( "select tmboa110.* from tmboa110 where tmboa110.strc = :streetCode", "listResidentsByStreet", null, null);
    
      // The same array variable is reused for every spec, but a fresh array is allocated before
      // each setParameters call, so no two specs share one.
      BaanSqlQueryParameterSpec[] bsqParams;
      bsqParams = new BaanSqlQueryParameterSpec[1];
            // The name matches the :streetCode placeholder in the SQL above. "i4" is the same code
            // that retrieveMetadata pairs with Java int.
            bsqParams[0] = new BaanSqlQueryParameterSpec( "streetCode", "i4", "tmboa100.strc");
      s_bsq_listResidentsByStreet.setParameters(bsqParams);
   
   
      // Each return-type spec binds query rows to Streets. Because the field initializer already
      // cached streetsClass, this ternary loads nothing new.
      BaanSqlQueryReturnTypeSpec returnType_list_aggregated = new BaanSqlQueryReturnTypeSpec((streetsClass == null ? (streetsClass = classForName("com.valmeren.test.regression.typesafe.Streets")) : streetsClass));
  
      // Layout for s_bsq_list_aggregated
      BaanSqlQueryLayoutSpec bsqLayout_list_aggregated = new BaanSqlQueryLayoutSpec("tmboa100", false);
      // The {:fromStreetCode} and {:toStreetCode} placeholders bound the _index1 range. The
      // parameter specs below are declared in that same from/to order.
      s_bsq_list_aggregated = new BaanSqlQuerySpec( "select tmboa100.* from tmboa100 where tmboa100._index1 inrange {:fromStreetCode} and {:toStreetCode}", "list_aggregated", bsqLayout_list_aggregated, returnType_list_aggregated);
    
      // Index 0 is fromStreetCode and index 1 is toStreetCode. list_aggregated and
      // addList_aggregated fill their argument arrays in the same order.
      bsqParams = new BaanSqlQueryParameterSpec[2];
            bsqParams[0] = new BaanSqlQueryParameterSpec( "fromStreetCode", "i4", "tmboa100.strc");
      bsqParams[1] = new BaanSqlQueryParameterSpec( "toStreetCode", "i4", "tmboa100.strc");
      s_bsq_list_aggregated.setParameters(bsqParams);
   
   
      // Because this return type is Streets, show can cast its query result to Streets.
      BaanSqlQueryReturnTypeSpec returnType_show = new BaanSqlQueryReturnTypeSpec((streetsClass == null ? (streetsClass = classForName("com.valmeren.test.regression.typesafe.Streets")) : streetsClass));
  
      // Layout for s_bsq_show
      BaanSqlQueryLayoutSpec bsqLayout_show = new BaanSqlQueryLayoutSpec("tmboa100", false);
      // Filters on a single strc value. show and addShow supply that value as the only argument.
      s_bsq_show = new BaanSqlQuerySpec( "select tmboa100.* from tmboa100 where tmboa100.strc = :streetCode", "show", bsqLayout_show, returnType_show);
    
      bsqParams = new BaanSqlQueryParameterSpec[1];
            bsqParams[0] = new BaanSqlQueryParameterSpec( "streetCode", "i4", "tmboa100.strc");
      s_bsq_show.setParameters(bsqParams);
   
   
      // Built exactly like the show return type, so show_aggregated's cast to Streets rests on
      // this spec.
      BaanSqlQueryReturnTypeSpec returnType_show_aggregated = new BaanSqlQueryReturnTypeSpec((streetsClass == null ? (streetsClass = classForName("com.valmeren.test.regression.typesafe.Streets")) : streetsClass));
  
      // Layout for s_bsq_show_aggregated
      BaanSqlQueryLayoutSpec bsqLayout_show_aggregated = new BaanSqlQueryLayoutSpec("tmboa100", false);
      s_bsq_show_aggregated = new BaanSqlQuerySpec( "select tmboa100.* from tmboa100 where tmboa100.strc = :streetCode", "show_aggregated", bsqLayout_show_aggregated, returnType_show_aggregated);
    
      bsqParams = new BaanSqlQueryParameterSpec[1];
            bsqParams[0] = new BaanSqlQueryParameterSpec( "streetCode", "i4", "tmboa100.strc");
      s_bsq_show_aggregated.setParameters(bsqParams);
   
   
      BaanSqlQueryReturnTypeSpec returnType_list = new BaanSqlQueryReturnTypeSpec((streetsClass == null ? (streetsClass = classForName("com.valmeren.test.regression.typesafe.Streets")) : streetsClass));
  
      // Layout for s_bsq_list
      BaanSqlQueryLayoutSpec bsqLayout_list = new BaanSqlQueryLayoutSpec("tmboa100", false);
      // Uses the same range query as s_bsq_list_aggregated, with its own layout and its own
      // parameter array.
      s_bsq_list = new BaanSqlQuerySpec( "select tmboa100.* from tmboa100 where tmboa100._index1 inrange {:fromStreetCode} and {:toStreetCode}", "list", bsqLayout_list, returnType_list);
    
      bsqParams = new BaanSqlQueryParameterSpec[2];
            bsqParams[0] = new BaanSqlQueryParameterSpec( "fromStreetCode", "i4", "tmboa100.strc");
      bsqParams[1] = new BaanSqlQueryParameterSpec( "toStreetCode", "i4", "tmboa100.strc");
      s_bsq_list.setParameters(bsqParams);
   
   
      // listAll still gets a Streets return type even though it has no layout and no parameters.
      BaanSqlQueryReturnTypeSpec returnType_listAll = new BaanSqlQueryReturnTypeSpec((streetsClass == null ? (streetsClass = classForName("com.valmeren.test.regression.typesafe.Streets")) : streetsClass));

      // Passing a null layout sets listAll apart from the other four Streets specs. It also gets
      // no setParameters call and receives no sub-layouts below.
      s_bsq_listAll = new BaanSqlQuerySpec( "select tmboa100.* from tmboa100 order by tmboa100.strc", "listAll", null, returnType_listAll);

      // Add the sub Layouts for s_bsq_list_aggregated
      BaanSqlQuerySubLayoutSpec[] subLayouts;
      // Sub-layouts are attached only after every spec exists. Each of the four specs gets its own
      // array and its own new tmboa110 layout, but all four point at the single
      // s_bsq_listResidentsByStreet spec.
      subLayouts = new BaanSqlQuerySubLayoutSpec[1];
      // Sub layout for fieldName s_bsq_listResidentsByStreet
      BaanSqlQueryLayoutSpec bsqsubLayout = new BaanSqlQueryLayoutSpec("tmboa110", false);
      // The second argument is false here and for show_aggregated, and true for show and list. The
      // remaining three arguments are identical for all four specs.
      subLayouts[0] = new BaanSqlQuerySubLayoutSpec(bsqsubLayout, false, s_bsq_listResidentsByStreet, true, true);
      s_bsq_list_aggregated.layoutDef.setSubLayouts(subLayouts);
   
      // Add the sub Layouts for s_bsq_show
      subLayouts = new BaanSqlQuerySubLayoutSpec[1];
      // Sub layout for fieldName s_bsq_listResidentsByStreet
      bsqsubLayout = new BaanSqlQueryLayoutSpec("tmboa110", false);
      // True, as for list at the end of the block. This flag is the only sub-layout difference
      // between show and show_aggregated.
      subLayouts[0] = new BaanSqlQuerySubLayoutSpec(bsqsubLayout, true, s_bsq_listResidentsByStreet, true, true);
      s_bsq_show.layoutDef.setSubLayouts(subLayouts);
   
      // Add the sub Layouts for s_bsq_show_aggregated
      subLayouts = new BaanSqlQuerySubLayoutSpec[1];
      // Sub layout for fieldName s_bsq_listResidentsByStreet
      bsqsubLayout = new BaanSqlQueryLayoutSpec("tmboa110", false);
      // False, as for list_aggregated.
      subLayouts[0] = new BaanSqlQuerySubLayoutSpec(bsqsubLayout, false, s_bsq_listResidentsByStreet, true, true);
      s_bsq_show_aggregated.layoutDef.setSubLayouts(subLayouts);
   
      // Add the sub Layouts for s_bsq_list
      subLayouts = new BaanSqlQuerySubLayoutSpec[1];
      // Sub layout for fieldName s_bsq_listResidentsByStreet
      bsqsubLayout = new BaanSqlQueryLayoutSpec("tmboa110", false);
      // True, matching show. This is the last sub-layout attached; listAll is left without one.
      subLayouts[0] = new BaanSqlQuerySubLayoutSpec(bsqsubLayout, true, s_bsq_listResidentsByStreet, true, true);
      s_bsq_list.layoutDef.setSubLayouts(subLayouts);
   }
   

   /**
    * Default constructor.
    * Use this constructor to connect to the default server.
    */
   public StreetsManager() throws BoiException {
      super();
   }

   /**
   * Use this constructor to specify the server.
   */
   public StreetsManager(String osName, String serverName) throws BoiException {
      // Both names are passed unchanged to the inherited constructor. BoiException is the declared
      // failure.
      super(osName, serverName);
   }

   /// list_aggregated
   public Iterator list_aggregated(int fromStreetCode, int toStreetCode) throws BoiException {   
      // Each int is converted with String.valueOf. For example, fromStreetCode 10 and toStreetCode
      // 250 give {"10", "250"}. The spec then runs at once and the framework Iterator over the
      // matching Streets is returned.
      String[] parms = new String[2];
      
      parms[0]= String.valueOf(fromStreetCode);
      parms[1]= String.valueOf(toStreetCode);

      return baanSqlQueryIterator(s_bsq_list_aggregated, parms);
   }

   /**
    * Builds the same two-element array as list_aggregated but only hands it to addBaanSqlQuery and
    * returns nothing. IllegalStateException is its only declared exception.
    */
   public void addList_aggregated(int fromStreetCode, int toStreetCode) throws IllegalStateException {
      String[] parms = new String[2];
      
      parms[0]= String.valueOf(fromStreetCode);
      parms[1]= String.valueOf(toStreetCode);

      addBaanSqlQuery(s_bsq_list_aggregated, parms);
   }

   /// show
   public Streets show(int streetCode) throws BoiException, BoiApplicationException {   
      // A single string is built, so streetCode 7 becomes {"7"}. The cast to Streets relies on the
      // Streets return type given to s_bsq_show.
      String[] parms = new String[1];
      
      parms[0]= String.valueOf(streetCode);

      return (Streets)baanSqlQueryBusinessObject(s_bsq_show, parms);
   }

   /**
    * Queues the same one-element array that show would run, with no result returned here.
    */
   public void addShow(int streetCode) throws IllegalStateException {
      String[] parms = new String[1];
      
      parms[0]= String.valueOf(streetCode);

      addBaanSqlQuery(s_bsq_show, parms);
   }

   /// show_aggregated
   public Streets show_aggregated(int streetCode) throws BoiException, BoiApplicationException {   
      // The argument and SQL match show exactly; the only difference is that this method passes
      // s_bsq_show_aggregated as the spec.
      String[] parms = new String[1];
      
      parms[0]= String.valueOf(streetCode);

      return (Streets)baanSqlQueryBusinessObject(s_bsq_show_aggregated, parms);
   }

   /**
    * The add counterpart of show_aggregated, built from the same one-element array.
    */
   public void addShow_aggregated(int streetCode) throws IllegalStateException {
      String[] parms = new String[1];
      
      parms[0]= String.valueOf(streetCode);

      addBaanSqlQuery(s_bsq_show_aggregated, parms);
   }

   /// listAll
   public Iterator listAll() throws BoiException {   
      // An empty array matches s_bsq_listAll, which has no parameter specs.
      String[] parms = new String[0];
      
      return baanSqlQueryIterator(s_bsq_listAll, parms);
   }

   public void addListAll() throws IllegalStateException {
      // Queues listAll's spec with the same empty argument array.
      String[] parms = new String[0];
      
      addBaanSqlQuery(s_bsq_listAll, parms);
   }

   /// list
   public Iterator list(int fromStreetCode, int toStreetCode) throws BoiException {   
      // Builds the array in from/to order, for example 1 and 99 give {"1", "99"}, and runs
      // s_bsq_list instead of the aggregated spec.
      String[] parms = new String[2];
      
      parms[0]= String.valueOf(fromStreetCode);
      parms[1]= String.valueOf(toStreetCode);

      return baanSqlQueryIterator(s_bsq_list, parms);
   }

   /**
    * Same arguments as list, handed to addBaanSqlQuery instead of being run.
    */
   public void addList(int fromStreetCode, int toStreetCode) throws IllegalStateException {
      String[] parms = new String[2];
      
      parms[0]= String.valueOf(fromStreetCode);
      parms[1]= String.valueOf(toStreetCode);

      addBaanSqlQuery(s_bsq_list, parms);
   }


   /**
    * Calls Streets.initializeClass before returning. It returns the same static array on every
    * call, not a copy.
    */
   protected final Class[] getBusinessObjectClasses() {
      // Ensure the types are initialized 
      Streets.initializeClass();
      return s_businessObjectClasses;
   }
   
   /**
    * Returns an instance of IManagerMetadata.  The contained metadata indicates 
    * the methods and method parameters that are exposed by the manager class, 
    * plus the names of classes that it refers to.
    */
   public static IManagerMetadata retrieveMetadata() {
      // The metadata is built lazily, once, and kept in s_metadata. Later calls skip straight to
      // the return.
      if (s_metadata == null){
      
         // Ten slots, two per query method. Each even index holds the query method and the
         // following odd index holds its add variant, in the order list_aggregated, show,
         // show_aggregated, listAll, list.
         IMethodMetadata[] methodMetadatas = new IMethodMetadata[10];
         String[] referencedClasses = new String[1];
         
         

         // A single factory instance builds every metadata object below.
         IMetadataFactory factory = BusinessObjectManager.getMetadataFactory();
         
         // Function metadata
         IParameterMetadata listAggregatedResult = null;
         
         IParameterMetadata[] listAggregatedParameterMetadatas = new IParameterMetadata[2];
         IIteratorMetadata itmd0 = null;
         IIteratorMetadata itmd1 = null;

         // Each int argument is described as a primal object that pairs the Java type int with
         // "i4", the code used by the parameter specs in the static block.
         IPrimalObjectMetadata pmd0 = factory.createPrimalObjectMetadata("int","i4",null);
         listAggregatedParameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "fromStreetCode", pmd0,  null);
         IPrimalObjectMetadata pmd1 = factory.createPrimalObjectMetadata("int","i4",null);
         listAggregatedParameterMetadatas[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "toStreetCode", pmd1,  null);
         // Iterator metadata over Streets marks list_aggregated's result as a sequence. show and
         // show_aggregated instead name Streets directly.
         listAggregatedResult = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Streets", itmd1=factory.createIteratorMetadata("com.valmeren.test.regression.typesafe.Streets", null),  null);

         // The first adapter argument is 1 for the three iterator-returning methods, 0 for show
         // and show_aggregated, and 2 for every add method. The last argument equals the parameter
         // count: 2 here, 1 for the show pair, 0 for listAll. Evaluating this ternary is what
         // first loads streetsManagerClass.
         methodMetadatas[0] = factory.createMethodMetadata("list_aggregated", 
                                  listAggregatedParameterMetadatas,
                                  listAggregatedResult,
                                  BusinessObjectManager.createBsqMethodAdapter(1, s_bsq_list_aggregated,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         listAggregatedParameterMetadatas,
                                         listAggregatedResult,
                                         2),
                                      null);

         // The add variant reuses list_aggregated's parameter array and declares null as its
         // result, yet it still passes listAggregatedResult to its adapter.
         methodMetadatas[1] = factory.createMethodMetadata("addList_aggregated", 
                                  listAggregatedParameterMetadatas,
                                  null,
                                  BusinessObjectManager.createBsqMethodAdapter(2, s_bsq_list_aggregated,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         listAggregatedParameterMetadatas,
                                         listAggregatedResult,
                                         2),
                                      null);

         // Function metadata
         IParameterMetadata showResult = null;
         
         IParameterMetadata[] showParameterMetadatas = new IParameterMetadata[1];

         IPrimalObjectMetadata pmd2 = factory.createPrimalObjectMetadata("int","i4",null);
         showParameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetCode", pmd2,  null);
         // Because show returns a single object, its result names the Streets class as a string
         // rather than wrapping it in iterator metadata.
         showResult = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Streets", "com.valmeren.test.regression.typesafe.Streets",  null);

         methodMetadatas[2] = factory.createMethodMetadata("show", 
                                  showParameterMetadatas,
                                  showResult,
                                  BusinessObjectManager.createBsqMethodAdapter(0, s_bsq_show,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         showParameterMetadatas,
                                         showResult,
                                         1),
                                      null);

         methodMetadatas[3] = factory.createMethodMetadata("addShow", 
                                  showParameterMetadatas,
                                  null,
                                  BusinessObjectManager.createBsqMethodAdapter(2, s_bsq_show,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         showParameterMetadatas,
                                         showResult,
                                         1),
                                      null);

         // Function metadata
         IParameterMetadata showAggregatedResult = null;
         
         IParameterMetadata[] showAggregatedParameterMetadatas = new IParameterMetadata[1];

         IPrimalObjectMetadata pmd3 = factory.createPrimalObjectMetadata("int","i4",null);
         showAggregatedParameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetCode", pmd3,  null);
         showAggregatedResult = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Streets", "com.valmeren.test.regression.typesafe.Streets",  null);

         methodMetadatas[4] = factory.createMethodMetadata("show_aggregated", 
                                  showAggregatedParameterMetadatas,
                                  showAggregatedResult,
                                  BusinessObjectManager.createBsqMethodAdapter(0, s_bsq_show_aggregated,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         showAggregatedParameterMetadatas,
                                         showAggregatedResult,
                                         1),
                                      null);

         methodMetadatas[5] = factory.createMethodMetadata("addShow_aggregated", 
                                  showAggregatedParameterMetadatas,
                                  null,
                                  BusinessObjectManager.createBsqMethodAdapter(2, s_bsq_show_aggregated,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         showAggregatedParameterMetadatas,
                                         showAggregatedResult,
                                         1),
                                      null);

         // Function metadata
         IParameterMetadata listAllResult = null;
         
         // A zero-length array matches listAll's lack of arguments. Both listAll adapters pass 0
         // as the count.
         IParameterMetadata[] listAllParameterMetadatas = new IParameterMetadata[0];

         // The only place itmd0 is assigned; it holds the iterator metadata for listAll's result.
         listAllResult = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Streets", itmd0=factory.createIteratorMetadata("com.valmeren.test.regression.typesafe.Streets", null),  null);

         methodMetadatas[6] = factory.createMethodMetadata("listAll", 
                                  listAllParameterMetadatas,
                                  listAllResult,
                                  BusinessObjectManager.createBsqMethodAdapter(1, s_bsq_listAll,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         listAllParameterMetadatas,
                                         listAllResult,
                                         0),
                                      null);

         methodMetadatas[7] = factory.createMethodMetadata("addListAll", 
                                  listAllParameterMetadatas,
                                  null,
                                  BusinessObjectManager.createBsqMethodAdapter(2, s_bsq_listAll,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         listAllParameterMetadatas,
                                         listAllResult,
                                         0),
                                      null);

         // Function metadata
         IParameterMetadata listResult = null;
         
         IParameterMetadata[] listParameterMetadatas = new IParameterMetadata[2];

         IPrimalObjectMetadata pmd4 = factory.createPrimalObjectMetadata("int","i4",null);
         listParameterMetadatas[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "fromStreetCode", pmd4,  null);
         IPrimalObjectMetadata pmd5 = factory.createPrimalObjectMetadata("int","i4",null);
         listParameterMetadatas[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "toStreetCode", pmd5,  null);
         // The iterator metadata for list is stored in itmd1, the same variable already assigned
         // for list_aggregated.
         listResult = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Streets", itmd1=factory.createIteratorMetadata("com.valmeren.test.regression.typesafe.Streets", null),  null);

         methodMetadatas[8] = factory.createMethodMetadata("list", 
                                  listParameterMetadatas,
                                  listResult,
                                  BusinessObjectManager.createBsqMethodAdapter(1, s_bsq_list,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         listParameterMetadatas,
                                         listResult,
                                         2),
                                      null);

         methodMetadatas[9] = factory.createMethodMetadata("addList", 
                                  listParameterMetadatas,
                                  null,
                                  BusinessObjectManager.createBsqMethodAdapter(2, s_bsq_list,
                                     streetsManagerClass == null?
                                             (streetsManagerClass = classForName("com.valmeren.test.regression.typesafe.StreetsManager")):
                                             streetsManagerClass,
                                         listParameterMetadatas,
                                         listResult,
                                         2),
                                      null);
        
         // Streets is the only class listed as referenced, and it is the return type of every
         // query method here.
         referencedClasses[0] = "com.valmeren.test.regression.typesafe.Streets";
         
         // Assigned only after all ten method entries and the referenced-class list are filled in,
         // then returned by this call and by every later one.
         s_metadata =
            factory.createManagerMetadata("com.valmeren.test.regression.typesafe.StreetsManager", 
                                          methodMetadatas,
                                          referencedClasses,
                                          null);
      }
   return s_metadata;
   }
   /**
    * Returns the product id of the domain; 0 when none is set.
    */
   public static int getDomainProductId() {
      return s_DomainProductId;
   } 
   
   /**
    * <p>Returns a String containing the name of the domain.
    * If no domain name has been specified, the returned string will be empty.</p>
    */
   public static String getDomainName() {
      return s_DomainName;
   }

   // Loads a class by name, turning a missing class into a NoClassDefFoundError
   static Class classForName(String className) {
       try {
           // Class.forName loads and initializes the named class through the loader of this class.
           return Class.forName(className);
       } catch (ClassNotFoundException cnfe) {
           // Static field initializers and static blocks cannot throw checked exceptions, so
           // ClassNotFoundException is rethrown as an Error. Only the message is carried over; the
           // original exception is not attached as the cause.
           throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
       }
   }


}
