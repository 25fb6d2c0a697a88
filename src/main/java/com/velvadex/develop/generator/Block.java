/*
 * Models one generated data block: its database object, SQL clause parts, display settings, tabs,
 * relations to master blocks and an optional form. toXml writes all of it as a flat sequence of
 * XML elements. Relations and the form get a back reference to this block whenever they are set or
 * read, while the block points to its owning Generator, which getScript_block needs in order to
 * reach the project. Tabs and relations live in Vectors keyed case-insensitively by tab id and
 * master block name; the add methods replace a match or append, and the set methods only replace.
 * Subclasses supply the interface code.
 */
package com.velvadex.develop.generator;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.form.Form;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.HashMap;
import java.util.Vector;

public abstract class Block implements Cloneable {
	
	/**
	 * Block name; 
	 */
	private String name;
	
	private String title;
	
	/**
	 * Database name on which the block exists.
	 */
	private String database;
	
	/**
	 * Stored already mapped by setI18n: "ApplicationResources" for "true", an empty string for
	 * "false", otherwise the raw value including null.
	 */
	private String i18n;
	
	/**
	 * Name of the database object (table or view) from which the data block retrieves and inserts
	 * records.
	 */
	private String   db_object;
	
	/**
	 * Filled by setScript_block, or by getScript_block from the template's result when
	 * script_template is set.
	 */
	private String   script_block;
	
	private String   script_template;
	
	private String   obs;
	
	/**
	 * Defaults to 0 and is written by toXml even when never set.
	 */
	private int   	 maxRows;
	
	/**
	 * The result set name which will be store the results of the SELECT query
	 */
	private String   resultSetName;
	
	/**
	 * Columns on which data will be retrieve, modify and / or inserted into database
	 */
	private String   select_clause;
	
	private String   where_clause;
	
	/**
	 * ORDER BY clause:  Specifies how to order the records retrieved.
	 */
	private String   order_by;
	
	/**
	 * GROUP BY clause:  Groups together sets of records which have the same values in correlation names 
	 * and / or columns specified in the SELECT Clause property.
	 */                                  
	private String   group_by;
	
	/**
	 * HAVING clause: Specifies a filter for a group of records.
	 */
	private String   having;     
	
	/**
	 * Holds BlockRelation items, at most one per master block name (ignoring case) when filled
	 * only through addRelation; setRelations can make it null, and every relation method checks
	 * for that.
	 */
	private Vector   relations = new Vector();
	
	/**
	 * Holds BlockTabs items keyed case-insensitively by id; the tab methods read it without a null
	 * check, so it must stay non-null, including after setTabs(Vector).
	 */
	private Vector   tabs = new Vector();
	
	private String   tab_pos;
	
	private boolean  receive_parameter;
	
	private boolean  show_parameter;
	
	private String   message_type;
	
	private String   message_text;
	
	private String   i18n_obs;
	
	private String   banner_type; 
	
	private String   role;
	
	private boolean  roleinclude;
	
	private String   block_size;
	
	private String   block_position;
	
	private String   displayError;
	
 	/**
 	 * Extra properties, null until set; handed to SetPropertyHelper.toXml under the element name
 	 * blockSetProperty.
 	 */
 	private HashMap blockSetProperty = null;
 	
 	/**
 	 * Owning generator set through assignParent; getScript_block reads the project from it, so it
 	 * must be assigned before a template can run.
 	 */
 	private Generator parent;
 	
 	/**
 	 * setForm and getForm both point the form's parent back at this block.
 	 */
 	private Form  form;
 	
	private String   styleClass;
	
	private String   style;

	/**
	 * Builds the elements without a root element, so the caller supplies the enclosing tag. Each
	 * string value is appended as is between its tags and becomes an empty element when null or
	 * empty; maxRows and the three booleans are written unconditionally.
	 */
	public String toXml() throws Exception  {
		
		 StringBuffer txt = new StringBuffer("");
		
		if (name != null && name.length() > 0 ) {
			txt.append("<name>"+name+"</name>\n");
		}
		else{
			txt.append("<name>"+"</name>\n");
		}
		
		if (title != null && title.length() > 0 ) {
			txt.append("<title>"+title+"</title>\n");
		}
		else{
			txt.append("<title>"+"</title>\n");
		}
		
		if (i18n != null && i18n.length() > 0 ) {
			txt.append("<i18n>"+i18n+"</i18n>\n");
		}
		else{
			txt.append("<i18n>"+"</i18n>\n");
		}
		
		if (database != null && database.length() > 0 ) {
			txt.append("<database>"+database+"</database>\n");
		}
		else{
			txt.append("<database>"+"</database>\n");
		}
		
		if (db_object != null && db_object.length() > 0 ) {
			txt.append("<db_object>"+db_object+"</db_object>\n");
		}
		else{
			txt.append("<db_object>"+"</db_object>\n");
		}
		
		// Reads the field rather than getScript_block, so serializing never runs the template.
		// With a template set, this element is written empty and only script_template carries
		// content, because getScript_block rebuilds the value from the template.
		if ((getScript_template() == null || getScript_template().length() == 0) && script_block != null && script_block.length() > 0 ) {
			txt.append("<script_block>"+script_block+"</script_block>\n");
		}
		else{
			txt.append("<script_block>"+"</script_block>\n");
		}
		
		if (script_template != null && script_template.length() > 0 ) {
			txt.append("<script_template>"+script_template+"</script_template>\n");
		}
		else{
			txt.append("<script_template>"+"</script_template>\n");
		}
		
		if (obs != null && obs.length() > 0 ) {
			txt.append("<obs>"+obs+"</obs>\n");
		}
		else{
			txt.append("<obs>"+"</obs>\n");
		}
		
		txt.append("<maxRows>"+maxRows+"</maxRows>\n");
		
		if (resultSetName != null && resultSetName.length() > 0 ) {
			txt.append("<resultSetName>"+resultSetName+"</resultSetName>\n");
		}
		else{
			txt.append("<resultSetName>"+"</resultSetName>\n");
		}
		
		if (select_clause != null && select_clause.length() > 0 ) {
			txt.append("<select_clause>"+select_clause+"</select_clause>\n");
		}
		else{
			txt.append("<select_clause>"+"</select_clause>\n");
		}
		
		if (where_clause != null && where_clause.length() > 0 ) {
			txt.append("<where_clause>"+where_clause+"</where_clause>\n");
		}
		else{
			txt.append("<where_clause>"+"</where_clause>\n");
		}
		
		if (order_by != null && order_by.length() > 0 ) {
			txt.append("<order_by>"+order_by+"</order_by>\n");
		}
		else{
			txt.append("<order_by>"+"</order_by>\n");
		}
		
		if (group_by != null && group_by.length() > 0 ) {
			txt.append("<group_by>"+group_by+"</group_by>\n");
		}
		else{
			txt.append("<group_by>"+"</group_by>\n");
		}
		
		if (having != null && having.length() > 0 ) {
			txt.append("<having>"+having+"</having>\n");
		}
		else{
			txt.append("<having>"+"</having>\n");
		}
		
		if (styleClass != null && styleClass.length() > 0 ) {
			txt.append("<styleClass>"+styleClass+"</styleClass>\n");
		}
		else{
			txt.append("<styleClass>"+"</styleClass>\n");
		}
		
		if (style != null && style.length() > 0 ) {
			txt.append("<style>"+style+"</style>\n");
		}
		else{
			txt.append("<style>"+"</style>\n");
		}
		
		// Each relation is wrapped in relations_item around its own toXml output; a null or empty
		// list gives an empty relations element.
		if (relations != null && relations.size() > 0 ) {
			txt.append("<relations>\n");
			BlockRelation item = null;
			for (int i=0; i < relations.size(); i++) {
				item = (BlockRelation)relations.elementAt(i);
				txt.append("<relations_item>\n");
				txt.append(item.toXml());
				txt.append("</relations_item>\n");
			}
			txt.append("</relations>\n");
		}
		else{
			txt.append("<relations>"+"</relations>\n");
		}
		
		// Same layout as relations, with each tab wrapped in tabs_item.
		if(tabs != null && tabs.size() > 0){
			txt.append("<tabs>\n");
			BlockTabs item = null;
			for (int i=0; i < tabs.size(); i++) {
				item = (BlockTabs)tabs.elementAt(i);
				txt.append("<tabs_item>\n");
				txt.append(item.toXml());
				txt.append("</tabs_item>\n");
			}
			txt.append("</tabs>\n");
		}
		else{
			txt.append("<tabs>"+"</tabs>\n");
		}
		// The tags match the field names.
		txt.append("<receive_parameter>"+getReceive_parameter()+"</receive_parameter>\n");
		
		txt.append("<show_parameter>"+getShow_parameter()+"</show_parameter>\n");
		
		if (message_type != null && message_type.length() > 0 ) {
			txt.append("<message_type>"+message_type+"</message_type>\n");
		}
		else{
			txt.append("<message_type>"+"</message_type>\n");
		}
		
		if (message_text != null && message_text.length() > 0 ) {
			txt.append("<message_text>"+message_text+"</message_text>\n");
		}
		else{
			txt.append("<message_text>"+"</message_text>\n");
		}
		
		if (banner_type != null && banner_type.length() > 0 ) {
			txt.append("<banner_type>"+banner_type+"</banner_type>\n");
		}
		else{
			txt.append("<banner_type>"+"</banner_type>\n");
		}
		
		if (role != null && role.length() > 0 ) {
			txt.append("<role>"+role+"</role>\n");
		}
		else{
			txt.append("<role>"+"</role>\n");
		}
		
		txt.append("<roleinclude>"+roleinclude+"</roleinclude>\n");
		
		if (i18n_obs != null && i18n_obs.length() > 0 ) {
			txt.append("<i18n_obs>"+i18n_obs+"</i18n_obs>\n");
		}
		else{
			txt.append("<i18n_obs>"+"</i18n_obs>\n");
		}
		
		if (tab_pos != null && tab_pos.length() > 0 ) {
			txt.append("<tab_pos>"+tab_pos+"</tab_pos>\n");
		}
		else{
			// An unset tab position is written as tab0 rather than empty, while the field itself
			// stays null or empty.
			txt.append("<tab_pos>"+"tab0"+"</tab_pos>\n");
		}
		
		if (block_size != null && block_size.length() > 0 ) {
			txt.append("<block_size>"+block_size+"</block_size>\n");
		}
		else{
			txt.append("<block_size>"+"</block_size>\n");
		}
		
		if (block_position != null && block_position.length() > 0 ) {
			txt.append("<block_position>"+block_position+"</block_position>\n");
		}
		else{
			txt.append("<block_position>"+"</block_position>\n");
		}
		
		if (displayError != null && displayError.length() > 0 ) {
			txt.append("<displayError>"+displayError+"</displayError>\n");
		}
		else{
			txt.append("<displayError>"+"</displayError>\n");
		}
		
		// Unlike the other fields, a missing form drops the form element entirely instead of
		// writing it empty.
		if (form != null ) {
			txt.append("<form>\n");
			txt.append(form.toXml());
			txt.append("</form>\n");
		}
		
		txt.append(SetPropertyHelper.toXml(blockSetProperty,"blockSetProperty"));
		
		return txt.toString();
	}
	
	/**
	 * Block name
	 */
	public void setName(String NAME) {
		this.name = NAME;
	}
	public String getName() {
		return name;
	}
	public void setTitle(String TITLE) {
		this.title = TITLE;
	}
	public String getTitle() {
		return title;
	}
	public void setDatabase(String Database) {
		database = Database;
	}
	public String getDatabase() {
		return database;
	}
	public void setDb_object(String DB_OBJECT) {
		db_object = DB_OBJECT;
	}
	public String getDb_object() {
		return db_object;
	}
	public void setScript_block(String Script_block) {
		script_block = Script_block;
	}
	/**
	 * When a script template is set, runs it and keeps its result as the script block.
	 */
	public String getScript_block() throws Exception {
		// Runs the template on each call, passing this block under the attribute named after the
		// Block class, in a context built from the parent generator's project. With no parent this
		// throws NullPointerException before the template runs.
		if (getScript_template() != null && getScript_template().length() > 0) {
			ProcessParameter p = new ProcessParameter();
			p.setAttribute("com.velvadex.develop.generator.Block", this); 
			ProcessContext context = TemplateSetHelper.configureProcessContext(retrieveParent().getProject());
			ProcessFacade.execute(getScript_template(), context, p);
			// The template's result overwrites script_block, so reading changes stored state; a
			// null result keeps the previous value.
			String templateReturn = (String)p.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
			if (templateReturn != null) {
				script_block  = templateReturn;
			}
		}		 
		
		return script_block;
	}
	public void setScript_template(String Template) {
		script_template = Template;
	}
	public String getScript_template() {
		return script_template;
	}
	public void setObs(String Obs) {
		obs = Obs;
	}
	public String getObs() {
		return obs;
	}
	public void setSelect_clause(String SELECT_CLAUSE) {
		select_clause = SELECT_CLAUSE;
	}
	public String getSelect_clause() {
		return select_clause;
	}
	
	public void setWhere_clause(String WHERE_CLAUSE) {
		where_clause = WHERE_CLAUSE;
	}
	public String getWhere_clause() {
		return where_clause;
	}
	
	public void setOrder_by(String ORDER_BY) {
		order_by = ORDER_BY;
	}
	public String getOrder_by() {
		return order_by;
	}
	
	public void setGroup_by(String GROUP_BY) {
		group_by = GROUP_BY;
	}
	public String getGroup_by() {
		return group_by;
	}

	public void setHaving(String HAVING) {
		having = HAVING;
	}
	public String getHaving() {
		return having; 
	}
	
	public void setReceive_parameter(boolean RECEIVE_PARAMETER) {
		receive_parameter  = RECEIVE_PARAMETER;
	}
	public boolean getReceive_parameter() {
		return receive_parameter;
	}
	
	public void setShow_parameter(boolean SHOW_PARAMETER) {
		show_parameter = SHOW_PARAMETER;
	}
	public boolean getShow_parameter() {
		return show_parameter;
	}

	/**
	 * Points each incoming relation at this block, then stores the caller's Vector itself, so
	 * later changes to it by the caller show up here; null is stored as given.
	 */
	public void setRelations(Vector Relations) {
		BlockRelation item;
		
		if (Relations != null) {
			for (int i=0; i < Relations.size(); i++) {
				item = (BlockRelation)Relations.elementAt(i);
				item.assignParent(this);
			}
		}
		this.relations = Relations;
	}
	/**
	 * Re-assigns the parent on every read, so relations appended by addRelation or inserted
	 * directly into the returned Vector also point at this block once read here.
	 */
	public Vector getRelations() {
		BlockRelation item;
		if (relations != null) {
			for (int i=0; i < relations.size(); i++) {
				item = (BlockRelation)relations.elementAt(i);
				item.assignParent(this);
			}
		}
		return relations;
	}
	
	public void setTabs(Vector Tabs) {
		tabs = Tabs;
	}
	public Vector getTabs() {
		return tabs;
	}
	/**
	 * Replaces the first tab whose id matches ignoring case, otherwise appends. For example, with
	 * existing ids tab1 and TAB2, a new tab2 replaces the second entry. A new tab with a null id
	 * never matches, because equalsIgnoreCase(null) is false, so it is appended.
	 */
	public void addTabs(BlockTabs Tabs) {
		BlockTabs item = null;
		for (int i=0; i<tabs.size(); i++) {
			item = (BlockTabs)tabs.elementAt(i);
			if (item.getId() != null && item.getId().equalsIgnoreCase(Tabs.getId())) {
				tabs.setElementAt(Tabs, i);
				return;
			}
		}
		tabs.addElement(Tabs);
	}
	/**
	 * Replace-only counterpart of addTabs: a tab with no matching id is not added.
	 */
	public void setTabs(BlockTabs Tabs) {
		BlockTabs item = null;
		for (int i=0; i<tabs.size(); i++) {
			item = (BlockTabs)tabs.elementAt(i);
			if (item.getId() != null && item.getId().equalsIgnoreCase(Tabs.getId())) {
				tabs.setElementAt(Tabs, i);
				return;
			}
		}
	}
	/**
	 * Returns the first case-insensitive id match or null; tabs whose id is null are skipped.
	 */
	public BlockTabs getTabs(String ID) {
		BlockTabs item = null;
		for (int i=0; i<tabs.size(); i++) {
			item = (BlockTabs)tabs.elementAt(i);
			if (item.getId() != null && item.getId().equalsIgnoreCase(ID)) {
				return item;
			}
		}
		return null;
	}
	/**
	 * Removes only the first match and returns immediately, so the loop never continues over
	 * shifted indexes.
	 */
	public void delTabs(String ID) {
		BlockTabs item = null;
		for (int i=0; i<tabs.size(); i++) {
			item = (BlockTabs)tabs.elementAt(i);
			if (item.getId() != null && item.getId().equalsIgnoreCase(ID)) {
				tabs.removeElementAt(i);
				return;
			}
		}
	}	
	
	public void setMessage_type(String MESSAGE_TYPE) {
		message_type = MESSAGE_TYPE;
	}
	public String getMessage_type() {
		return message_type;
	}
	public void setMessage_text(String MESSAGE_TEXT) {
		message_text = MESSAGE_TEXT;
	}
	public String getMessage_text() {
		return message_text;
	}
	
	public void setBanner_type(String BANNER_TYPE) {
		banner_type = BANNER_TYPE;
	}
	public String getBanner_type() {
		return banner_type;
	}
	public void setRole(String ROLE) {
		role = ROLE;
	}
	public String getRole() {
		return role;
	}

	public void setRoleinclude(boolean ROLEINCLUDE) {
		roleinclude = ROLEINCLUDE;
	}
	public boolean getRoleinclude() {
		return roleinclude;
	}
	
	/**
	 * To use the internationalization put "true" otherwise "false".
	 * @param I18N_OBS
	 */
	public void setI18n_obs(String I18N_OBS) {
		// Example: "TRUE" stores "ApplicationResources" and "False" stores an empty string. Null,
		// an empty string or any other text such as "Messages" is stored unchanged.
		if(I18N_OBS!=null && I18N_OBS.length() > 0 && I18N_OBS.equalsIgnoreCase("true")){
			i18n_obs = "ApplicationResources";
		} 
		else if(I18N_OBS!=null && I18N_OBS.length() > 0 && I18N_OBS.equalsIgnoreCase("false")){
			i18n_obs = "";
		} 
		else {
			i18n_obs = I18N_OBS;
		}
	}
	public String getI18n_obs() {
		return i18n_obs;
	}

	/**
	 * Creates the list again if setRelations stored null. A relation whose master block name
	 * matches an existing one (ignoring case) replaces it and gets this block as parent. A new one
	 * is appended without its parent set here; getRelations and getRelation assign it later.
	 */
	public void addRelation(BlockRelation Relation) {
		BlockRelation item = null;
		
		if (relations == null) {
			relations = new Vector();
		}
		
		for (int i=0; i<relations.size(); i++) {
			item = (BlockRelation)relations.elementAt(i);
			if (item.getMaster_block() != null && 
					item.getMaster_block().equalsIgnoreCase(Relation.getMaster_block())) {
				Relation.assignParent(this);
				relations.setElementAt(Relation, i);
				return;
			}
		}
		relations.addElement(Relation);
	}
	/**
	 * Replace-only: does nothing when the list is null or no master block name matches.
	 */
	public void setRelation(BlockRelation Relation) {
		BlockRelation item = null;
		if (relations != null) {
			for (int i=0; i<relations.size(); i++) {
				item = (BlockRelation)relations.elementAt(i);
				if (item.getMaster_block() != null && 
						item.getMaster_block().equalsIgnoreCase(Relation.getMaster_block())) {
					Relation.assignParent(this);
					relations.setElementAt(Relation, i);
					return;
				}
			}
		}
	}	
	/**
	 * Returns the first match ignoring case and sets its parent before handing it out; relations
	 * with a null master block are skipped, and a null argument matches nothing.
	 */
	public BlockRelation getRelation(String Master_block) {
		BlockRelation item = null;
		if (relations != null) {
			for (int i=0; i<relations.size(); i++) {
				item = (BlockRelation)relations.elementAt(i);
				if (item.getMaster_block() != null && 
						item.getMaster_block().equalsIgnoreCase(Master_block)) {
					item.assignParent(this);
					return item;
				}
			}
		}
		return null;
	}
	/**
	 * Removes only the first match, so duplicates loaded through setRelations stay in the list.
	 */
	public void delRelation(String Master_block) {
		BlockRelation item = null;
		if (relations != null) {
			for (int i=0; i<relations.size(); i++) {
				item = (BlockRelation)relations.elementAt(i);
				if (item.getMaster_block() != null && 
						item.getMaster_block().equalsIgnoreCase(Master_block)) {
					relations.removeElementAt(i);
					return;
				}
			}
		}
	}	
	/**
	 * Collects the second entry of each metadata row in order. For example,
	 * {{"a","ID"},{"b","NAME"}} gives [ID, NAME]. Every row needs at least two entries, and an
	 * empty array gives an empty Vector.
	 */
	public Vector getDb_objectColumnsName(String[][] META_DATA) {
		Vector columns = new Vector();
		
		for(int i=0; i < META_DATA.length; i++ ){
			columns.addElement(META_DATA[i][1]);
		}
		return columns;
	}
	
	/**
	 * Assign parent fields to the objects who has parent relationship
	 * 
	 */
	public void assignParent (Generator Generator) {
		parent = Generator;
	}
	
	public Generator retrieveParent() {
		return parent;
	}
	
	public void setTab_pos(String TAB_POS) {
		tab_pos = TAB_POS;
	}
	public String getTab_pos() {
		return tab_pos;
	}
	public String getI18n() {
		return i18n;
	}
	/**
	 * To use the internationalization put "true" otherwise "false".
	 * @param value
	 */
	public void setI18n(String value) {
		// Same mapping as setI18n_obs; for example, "True" stores "ApplicationResources".
		if(value!=null && value.length() > 0 && value.equalsIgnoreCase("true")){
			i18n = "ApplicationResources";
		} 
		else if(value!=null && value.length() > 0 && value.equalsIgnoreCase("false")){
			i18n = "";
		} 
		else {
			i18n = value;
		}
	}
	public String getBlock_size() {
		return block_size;
	}
	public void setBlock_size(String blockSize) {
		block_size = blockSize;
	}
	public String getBlock_position() {
		return block_position;
	}
	public void setBlock_position(String blockPosition) {
		block_position = blockPosition;
	}
	
	/**
	 * Object.clone makes a shallow copy: the clone shares the relations and tabs Vectors, the
	 * property map, the form and the parent with this block, so editing those through either
	 * object affects both.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	public String getDisplayError() {
		return displayError;
	}
	public void setDisplayError(String error) {
		displayError = error;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int rows) {
		maxRows = rows;
	}

	public String getResultSetName() {
		return resultSetName;
	}

	public void setResultSetName(String resultSet) {
		resultSetName = resultSet;
	}
	
	public HashMap getBlockSetProperty() {
		return blockSetProperty;
	}
	public void setBlockSetProperty(HashMap blockSetProperty) {
		this.blockSetProperty = blockSetProperty;
	}
	public abstract String getInterfaceCode() throws Exception;
	public abstract void setInterfaceCode(String interfaceCode);
	
	/**
	 * A null form is ignored and keeps any form already set; otherwise the form is pointed back at
	 * this block before being stored.
	 */
	public void setForm(Form FORM){
		if (FORM != null) {
			FORM.assignParent(this);
			form = FORM;
		}
	}
	public Form getForm() {
		// Re-assigns the parent on each read, as getRelations does.
		if (form != null) {
			form.assignParent(this);
		}
		return form;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public String getStyleClass() {
		return styleClass;
	}
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

 }
