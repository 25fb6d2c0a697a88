/*
 * Holds the attributes of one Struts exception element, read from raw tag text, and writes them
 * back out in three forms: Struts config XML, a generic field-by-field XML record, and a Menu tree
 * with edit, delete and add links. init scans the source once per attribute and collects each
 * nested set-property element as a SetProperty. toStrutsXml, toXml and getMenu each hand the
 * nested items to the matching SetProperty method. The setProperties list is shared state keyed by
 * property name, and the get, set, add and delete helpers all match on getProperty.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class StrutsException {

    private String bundle;
    private String className;
    private String handler;
    private String key;
    private String path;
    private String scope;
    private String type;
    private String description;
    private String display_name;
    private String icon;
    /**
     * Ordered list of SetProperty items. The position of each item matters, because getMenu builds
     * child idents from the list index.
     */
    private ArrayList setProperties=new ArrayList();

    public StrutsException(){
	}

	/**
	 * Delegates to init, so a null or empty source leaves every field null and the list empty.
	 */
	public StrutsException(String source){
		init(source);
	}

	/**
	 * Each attribute is found by its first occurrence of space, name, equals and quote, and its
	 * value runs to the next quote. init never clears fields, so a second call keeps earlier
	 * values for attributes the new source lacks and appends to setProperties again.
	 */
	public void init(String source){
		if ((source!=null)&&(source.length()>0)){
			int begin;
			int end;
			String item;
			String newSource=source;
			// The leading space stops a token from matching the tail of a longer attribute name
			// that merely ends with the same text.
			String token=" className=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			// When the token is missing, indexOf returns -1 and begin becomes length-1, which
			// fails the first test. For the 11-character " className=\"" token that gives begin
			// 10, so it fails. The second test rejects an empty value, so className stays as it
			// was.
			if ((begin>=token.length())&(end>begin)){
				className=source.substring(begin,end);
			}
			token=" bundle=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				bundle=source.substring(begin,end);
			}
			token=" handler=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				handler=source.substring(begin,end);
			}
			token=" key=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				key=source.substring(begin,end);
			}
			token=" path=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				path=source.substring(begin,end);
			}
			token=" scope=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				scope=source.substring(begin,end);
			}
			token=" type=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				type=source.substring(begin,end);
			}
			token=" description=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				description=source.substring(begin,end);
			}
			token=" display-name=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				display_name=source.substring(begin,end);
			}
			token=" icon=\"";
			begin=newSource.indexOf(token)+token.length();
			end=newSource.indexOf("\"",begin);
			if ((begin>=token.length())&(end>begin)){
				icon=source.substring(begin,end);
			}
			// walk every <set-property .../> element; stops once indexOf returns -1
			begin=0;
			do {
				token="<set-property ";
				begin=newSource.indexOf(token,begin)+token.length();
				end=newSource.indexOf("/>",begin);
				if ((begin>=token.length())&(end>begin)){
					// The item is the raw attribute text between the tag name and "/>". Duplicates
					// are not checked here, unlike addSetProperty.
					item=source.substring(begin,end);
					setProperties.add(new SetProperty(item));
				}
			} while (begin>=token.length());
		}
	}

	/**
	 * Builds a root menu labelled with the type. Its extra HTML has an edit icon and a delete
	 * icon, and both open EditStrutsExceptionForm for this ident. The delete icon first asks
	 * confirmSubmit. Labels come from the eGenResources bundle, so a missing bundle or key throws
	 * MissingResourceException.
	 */
	public Menu getMenu(String ident) {
		ResourceBundle eGenBundle=ResourceBundle.getBundle("eGenResources");
		Menu menu=new Menu();
		Menu subMenu=null;
		Menu subsubMenu=null;
		menu.setLabel(type);
		menu.setExtraLink(" <img src=\"../img/edit.png\" title=\""+eGenBundle.getString("icon.editrec")+"\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsExceptionForm.do?intro_action=&ident="+ident+"','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> "+
						" <img src=\"../img/editdelete.png\" title=\""+eGenBundle.getString("icon.deleterec")+"\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('"+eGenBundle.getString("msg.confirmdelete")+"'))window.open('EditStrutsExceptionForm.do?delete_action=&ident="+ident+"','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
		subMenu=new Menu();
		subMenu.setLabel("Set-properties");
		// The add link passes the ident with ":new" appended, which sets it apart from the indexed
		// idents given to existing items.
		subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\""+eGenBundle.getString("icon.addnew")+"\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsSetPropertyForm.do?intro_action=&ident="+ident+":new','','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
		if ((setProperties!=null)&&(setProperties.size()>0)){
			for (int i=0;i<setProperties.size();i++){
				SetProperty item=(SetProperty) setProperties.get(i);
				// The child ident is the parent ident, the simple runtime class name and the list
				// index. For example, ident "a:b" and index 2 give "a:b:SetProperty:2". Removing
				// an item shifts the index, and so the ident, of every item after it.
				subsubMenu=item.getMenu(ident+":"+item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".")+1)+":"+i);
				subMenu.addSub_menu(subsubMenu);
			}
		}
		menu.addSub_menu(subMenu);
		return menu;
	}

    /**
     * Only non-empty attributes are written, always in the same order. An element with no
     * set-properties is self-closed. Otherwise each item's own Struts XML is placed between the
     * opening and closing tags.
     */
    public String toStrutsXml(){
		StringBuffer sb = new StringBuffer();
		sb.append("      <exception");
		if ((bundle!=null)&&(bundle.length()>0)){
			sb.append(" bundle=\""+bundle+"\"");
		}
		if ((className!=null)&&(className.length()>0)){
			sb.append(" className=\""+className+"\"");
		}
		if ((handler!=null)&&(handler.length()>0)){
			sb.append(" handler=\""+handler+"\"");
		}
		if ((key!=null)&&(key.length()>0)){
			sb.append(" key=\""+key+"\"");
		}
		if ((path!=null)&&(path.length()>0)){
			sb.append(" path=\""+path+"\"");
		}
		if ((scope!=null)&&(scope.length()>0)){
			sb.append(" scope=\""+scope+"\"");
		}
		if ((type!=null)&&(type.length()>0)){
			sb.append(" type=\""+type+"\"");
		}
		if ((description!=null)&&(description.length()>0)){
			sb.append(" description=\""+description+"\"");
		}
		if ((display_name!=null)&&(display_name.length()>0)){
			sb.append(" display-name=\""+display_name+"\"");
		}
		if ((icon!=null)&&(icon.length()>0)){
			sb.append(" icon=\""+icon+"\"");
		}
		if ((setProperties!=null)&&(setProperties.size()>0)){
		sb.append(">\n");
			for (int i=0;i<setProperties.size();i++){
				SetProperty item=(SetProperty)setProperties.get(i);
				sb.append(item.toStrutsXml());
			}
		sb.append("    </exception>\n");
		} else {
			sb.append("/>\n");
		}
		return sb.toString();
	}

	/**
	 * Every field is written on every call, as an empty element when null or empty, so the record
	 * always has the same tags. The leading class element names the type to rebuild. Scope comes
	 * before path here, the reverse of toStrutsXml.
	 */
	public String toXml(){
		StringBuffer sb = new StringBuffer();
		sb.append("<class>com.velvadex.develop.struts.StrutsException</class>\n");
		if ((bundle!=null)&&(bundle.length()>0)){
			sb.append("<bundle>"+bundle+"</bundle>\n");
		} else {
			sb.append("<bundle></bundle>\n");
		}
		if ((className!=null)&&(className.length()>0)){
			sb.append("<className>"+className+"</className>\n");
		} else {
			sb.append("<className></className>\n");
		}
		if ((handler!=null)&&(handler.length()>0)){
			sb.append("<handler>"+handler+"</handler>\n");
		} else {
			sb.append("<handler></handler>\n");
		}
		if ((key!=null)&&(key.length()>0)){
			sb.append("<key>"+key+"</key>\n");
		} else {
			sb.append("<key></key>\n");
		}
		if ((scope!=null)&&(scope.length()>0)){
			sb.append("<scope>"+scope+"</scope>\n");
		} else {
			sb.append("<scope></scope>\n");
		}
		if ((path!=null)&&(path.length()>0)){
			sb.append("<path>"+path+"</path>\n");
		} else {
			sb.append("<path></path>\n");
		}
		if ((type!=null)&&(type.length()>0)){
			sb.append("<type>"+type+"</type>\n");
		} else {
			sb.append("<type></type>\n");
		}
		if ((description!=null)&&(description.length()>0)){
			sb.append("<description>"+description+"</description>\n");
		} else {
			sb.append("<description></description>\n");
		}
		if ((display_name!=null)&&(display_name.length()>0)){
			sb.append("<display_name>"+display_name+"</display_name>\n");
		} else {
			sb.append("<display_name></display_name>\n");
		}
		if ((icon!=null)&&(icon.length()>0)){
			sb.append("<icon>"+icon+"</icon>\n");
		} else {
			sb.append("<icon></icon>\n");
		}
		if ((setProperties!=null)&&(setProperties.size()>0)){
			sb.append("<setProperties>\n");
			for (int i=0;i<setProperties.size();i++){
				SetProperty item=(SetProperty)setProperties.get(i);
				// Each item's own XML is wrapped in a setProperties_item element, so separate
				// items stay apart in the record.
				sb.append("<setProperties_item>\n");
				sb.append(item.toXml());
				sb.append("</setProperties_item>\n");
			}
			sb.append("</setProperties>\n");
		} else {
			sb.append("<setProperties></setProperties>\n");
		}
		return sb.toString();
	}

	/**
	* @return the setProperties
	*/
	public ArrayList getSetProperties() {
		return setProperties;
	}

	/**
	* @param setProperties the setProperties to set
	*/
	public void setSetProperties(ArrayList setProperties) {
		// Stores the caller's list reference itself, so later changes to that list show up here
		// too.
		this.setProperties=setProperties;
	}

	/**
	 * Linear search that returns the first item whose property name equals the argument, or null
	 * if none does.
	 */
	public SetProperty getSetProperty(String property){
		for (int i=0;i<setProperties.size();i++){
			SetProperty item=(SetProperty)setProperties.get(i);
			if (property.equals(item.getProperty()))
				return item;
		}
		return null;
	}

	/**
	 * Replaces the first item with the same property name, keeping its position and so its menu
	 * ident. If no name matches, nothing is added.
	 */
	public void setSetProperty(SetProperty setProperty){
		for (int i=0;i<setProperties.size();i++){
			SetProperty item=(SetProperty)setProperties.get(i);
			if (setProperty.getProperty().equals(item.getProperty())){
				setProperties.set(i,setProperty);
				return;
			}
		}
	}

	/**
	 * Appends only when no item has the same property name, so a duplicate is silently dropped and
	 * the existing item stays.
	 */
	public void addSetProperty(SetProperty setProperty){
		for (int i=0;i<setProperties.size();i++){
			SetProperty item=(SetProperty)setProperties.get(i);
			if (setProperty.getProperty().equals(item.getProperty()))
				return;
		}
		setProperties.add(setProperty);
	}

	public void delSetProperty(String property){
		for (int i=0;i<setProperties.size();i++){
			SetProperty item=(SetProperty)setProperties.get(i);
			if (property.equals(item.getProperty())){
				// The break is needed: removal shifts later items down one place, so continuing
				// the loop would skip the next item.
				setProperties.remove(i);
				break;
			}
		}
	}

	/**
	* @return the className
	*/
	public String getClassName() {
		return className;
	}

	/**
	* @return the key
	*/
	public String getKey() {
		return key;
	}

	/**
	* @return the type
	*/
	public String getType() {
		return type;
	}

	/**
	* @param className the className to set
	*/
	public void setClassName(String className) {
		this.className=className;
	}

	/**
	* @param key the key to set
	*/
	public void setKey(String key) {
		this.key=key;
	}

	/**
	* @param type the type to set
	*/
	public void setType(String type) {
		this.type=type;
	}

	/**
	* @return the bundle
	*/
	public String getBundle() {
		return bundle;
	}

	/**
	* @return the description
	*/
	public String getDescription() {
		return description;
	}

	/**
	* @return the display_name
	*/
	public String getDisplay_name() {
		return display_name;
	}

	/**
	* @return the handler
	*/
	public String getHandler() {
		return handler;
	}

	/**
	* @return the icon
	*/
	public String getIcon() {
		return icon;
	}

	/**
	* @return the path
	*/
	public String getPath() {
		return path;
	}

	/**
	* @return the scope
	*/
	public String getScope() {
		return scope;
	}

	/**
	 * Choices offered for scope. The leading empty string lets scope stay unset, and toStrutsXml
	 * then leaves the attribute out.
	 */
	public Vector getScopeList(){
		Vector list=new Vector();
		list.addElement("");
		list.addElement("request");
		list.addElement("session");
		return list;
	}

	/**
	* @param bundle the bundle to set
	*/
	public void setBundle(String bundle) {
		this.bundle=bundle;
	}

	/**
	* @param description the description to set
	*/
	public void setDescription(String description) {
		this.description=description;
	}

	/**
	* @param display_name the display_name to set
	*/
	public void setDisplay_name(String display_name) {
		this.display_name=display_name;
	}

	/**
	* @param handler the handler to set
	*/
	public void setHandler(String handler) {
		this.handler=handler;
	}

	/**
	* @param icon the icon to set
	*/
	public void setIcon(String icon) {
		this.icon=icon;
	}

	/**
	* @param path the path to set
	*/
	public void setPath(String path) {
		this.path=path;
	}

	/**
	* @param scope the scope to set
	*/
	public void setScope(String scope) {
		this.scope=scope;
	}

}
