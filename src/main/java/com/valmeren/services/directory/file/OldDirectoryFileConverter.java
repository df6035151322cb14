package com.valmeren.services.directory.file;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.util.ElementEnumeration;
import com.valmeren.xml.util.NiceDOMWriter;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * OldDirectoryFileConverter
 *
 * This class converts old directory xml files to the newest format
 * this is done by replacing every <b3component> tag in the document by a node of
 * type <BusComponent> with its correct attributes
 *
 */


//changes BusComponent names from the old format to the new format.
//the tags of the old file (b3component) are mapped to the new tag names,
//	in example <policy> <location> and <description>
class OldDirectoryFileConverter {

		Document document;

		// name of the tags of the old directory file
		final static String B3COMPONENT_TAG		= "b3component";

		// name of the tag used in the new directory-file
		final static String BUSCOMPONENT_TAG	= "BusComponent";

		// a hashtable for mapping values from the old file to the new format
		static Dictionary mappingTable = new Hashtable();
		
		static
		{
				// The map is keyed by the old tag name. Tags with no entry are dropped during
				// conversion, and some tags map to themselves only so that they are kept.
				mappingTable.put ("id","identifier");
				mappingTable.put ("owner", "ownerid");
				mappingTable.put ("description", "description");
				mappingTable.put ("admin", "administratorid");
				mappingTable.put ("companyNumber", "companynumber");
				mappingTable.put ("online", "online");
				mappingTable.put ("location", "physicallocationdesc");
				mappingTable.put ("locationid", "physicallocationid");
				mappingTable.put ("policy", "policy");
				mappingTable.put ("preferredConnection", "preferredconnection");
				mappingTable.put ("transactional", "transactional");
				mappingTable.put ("uri", "uri");

		}
		


		private static final ILogger s_logger = LoggerFactory.createLogger( "com.valmeren.services.directory.file" ,"OldDirectoryFileConverter" );


		/**
		* Constructor
		*
		* Converts b3component format to BusComponent format (if file must be converted)
		*/
		OldDirectoryFileConverter(Document aDocument) {

			// The document is changed in place; the caller reads the converted tree from the same
			// document.
			this.document = aDocument;

			//get the root node
			Node root	= document.getDocumentElement();

			//go through all elements with the old b3component tag
			ElementEnumeration componentsEnum = new ElementEnumeration(root, B3COMPONENT_TAG);
			

			//convert all components, append them to the root, and delete the old components from the document
			while ( componentsEnum.hasMoreElements() ) {

				//get the element that must be converted
				Element oldComponent	= ((Element)componentsEnum.nextElement());

				// The old component is serialized before conversion, because conversion moves its
				// children out.
				s_logger.message("Converting directory-component that is stored in old format\n" +
					"Format of old component:\n" + (new NiceDOMWriter(oldComponent)).toString());

				//get the converted tree
				Element newComponent	= convertB3Component(oldComponent);

				// The whole component tree is written to the log message twice, which is costly
				// for large files.
				s_logger.message("Format of new component: \n" 	+ (new NiceDOMWriter(newComponent)).toString());
				

				//add the new node to the document
				root.appendChild(newComponent);

				//remove old component
				root.removeChild(oldComponent);
			}
		}

		/**
		* Converts a B3Component tree to an BusComponent tree
		*/
		private Element convertB3Component(Element component) {

			String 	tag;
			String 	newTag;
			Node 	categories 		= null;
			Node 	connectionPoints= null;

			//get the first child of the old component
			Node child	= component.getFirstChild();

			//get a new busComponent as defined by the new DTD
			Element newComponent = this.document.createElement ("BusComponent");

			// loop through all child nodes of the old BusComponent element
			while (child != null) {

				//only read this node if it's an element
				if (child instanceof Element){

					//cast node to element
					Element child2		= ((Element)child);

					//get the tagname of the old node
					tag	= child2.getTagName();		  	

					//try to find a mapping for this tagname,
					//	with a little help from the mappingTable
					if (tag.equals ("connectionType")) {

						//connection-points is not used in old format, 
						//	so add this node only if not yet existing 
						//	we'll have to append all connection-point s
						//	to the connection-points
						if (connectionPoints == null) {

							// The container is created lazily, so a component without
							// connectionType gets no connection-points element at all.
							connectionPoints = this.document.createElement ("connection-points");
							newComponent.appendChild (connectionPoints);
						}

						//convert the old connectionType to a new ConnectionPoint 
						//and append to connection-points
						connectionPoints.appendChild (convertConnectionType (child2));

					//convert category node to the correct format
					}
					else if (tag.equals ("category")) {

					  //categories is not used in old B3Components, 
					  //	so add this node only if not yet existing 
					  //	we'll have to append all category's to the categories node
					  if (categories == null) {

						  // All children of each category are moved; an empty category names no
						  // category and is left out.
						  categories = this.document.createElement ("categories");
						  newComponent.appendChild (categories);
					  }

					  //add category node to the categories node.
					  Element category = this.document.createElement ("category");
					  moveChildren (child2, category);
					  if (category.hasChildNodes()) categories.appendChild (category);

					} else  {
						// Unmapped tags are skipped, so their data is lost from the new component.
						if ( (newTag = (String) this.mappingTable.get(tag)) != null) {

							Element newCE = this.document.createElement (newTag);
							moveChildren(child2, newCE);
							newComponent.appendChild (newCE);
						}
					}
				}

				//get the next child, and check if we have to read it
				child = child.getNextSibling();
			}		  

			//return the document tree.
			return newComponent;
		}
	
		/**
		* Converts a connection type to a connection point
		*
		* changes <connectionType> tree to an equivalent <ConnectionPoint> tree
		*/
		private Element convertConnectionType (Element node) {

			//contains new tag of this node
			String newTag 			= null;
			String attribute 		= null;
			Element connPoint 		= null;
			connPoint = this.document.createElement ("ConnectionPoint");
			Node child = node.getFirstChild();


			// loop through all subnodes of the connectiontype node
			//	and look for a mapping
			while (child != null) {
				//only read child if its an element
				if (child instanceof Element) {


					Element child2	= ((Element)child);
				  	attribute = child2.getTagName();

					//try to find a mapping for the name of this tag
					if ( (newTag = (String) this.mappingTable.get (attribute)) != null) {
						Element newE = this.document.createElement (newTag);
						moveChildren (child2,newE);
						connPoint.appendChild (newE);
					}
				}
				child = child.getNextSibling();
			}
			return connPoint;
		}
	
		/**
		* Move all child nodes from one XML element to another, 
		*	including subtrees
		*
		* @param source Element the element node to be moved from
		* @param dest  Element the element node to be moved to
		*/
	
		private void moveChildren(Element source, Element dest) {
			Node t_node = null;
			// Always take the first child again after each removal, because moving a node changes
			// the child list. Iterating by sibling would skip nodes.
			while( (t_node = source.getFirstChild() ) != null) {
				dest.appendChild(source.removeChild(t_node) );
			}
		}
}
