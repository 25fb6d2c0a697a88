/*
 * Holds the settings of a generated form button and turns them into an XML fragment for code
 * generation. Plain accessors store event-handler scripts, styling, SQL clause pieces, navigation
 * targets and a template name. toXml writes each setting as an element after the superclass's XML,
 * and writes an empty element when a string is unset. The button owns its list of triggers: the
 * methods that return or store triggers point each one back at this button, and addTrigger renames
 * a trigger whose name is already taken. Action code can come from a template: setTemplate maps
 * shorthand names to template ids, and getAction_code runs that template and keeps its output,
 * which needs the parent chain set through assignParent first.
 */
package com.velvadex.develop.generator.form;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Element;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.develop.logging.Logging;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.HashMap;
import java.util.Vector;

/**
 * Implements an interface that has the same simple name in a parent package, so the interface must
 * be written with its fully qualified name. getAction_code tells Submit instances apart from all
 * other buttons.
 */
public abstract class BaseButton extends Element implements com.velvadex.develop.generator.BaseButton {

    private String              value;
    private String              accesskey;
    private boolean             disabled;
    private String              onblur;
    private String              onchange;
    private String              onclick;
    private String              ondblclick;
    private String              onfocus;
    private String              onkeydown;
    private String              onkeypress;
    private String              onkeyup;
    private String              onmousedown;
    private String              onmousemove;
    private String              style;
    private String              styleClass;
    private String              styleId;
    private String              tabindex;
    /**
     * Starts true, so a new button serializes bean_validate as true until setBean_validate(false)
     * is called.
     */
    private boolean             bean_validate = true;
    private String              src;
    /**
     * Controls whether codeItem reaches the XML: toXml writes the stored codeItem only while this
     * is true.
     */
    private boolean             isCustomized;
    private String              codeItem;
    private String              buttonPosition;
    /**
     * Null until set, and passed as it is to SetPropertyHelper.toXml under the name
     * baseButtonSetProperty.
     */
    private HashMap             baseButtonSetProperty = null;
    /**
     * Typed copy of the parent, also handed to Element.assignParent. getAction_code reaches the
     * project through this field's own parent, so it must be set before a template can run.
     */
    private BlockForm           parent; 
    private String              button_db_object;
    /**
     * Template id after setTemplate's name mapping. When non-empty, it takes precedence over
     * action_code in toXml and drives getAction_code.
     */
    private String              template;
    /**
     * Either set directly or overwritten by the template output inside getAction_code.
     */
    private String              action_code;
    /**
     * Starts as an empty Vector, but setTriggers(null) can make it null. addTrigger recreates it,
     * and the other trigger methods check for null.
     */
    private Vector              triggers = new Vector();
    private String              property;
    private String              forward;
    private String              forward_error;
    /**
     * Optional; toXml leaves out the log element entirely when this is null rather than writing an
     * empty one.
     */
    private Logging             log = null;
    
    /**
     * The five clause strings are only stored and serialized here; toXml writes them in the order
     * select, where, order by, group by, having.
     */
    private String              select_clause;
    private String              where_clause;
    private String              order_by_clause;
    private String              group_by_clause;
    private String              having_clause;
    
      
    /**
     * Appends the superclass's output, then one element per field in a fixed order, with values
     * appended as they are. Null or empty strings become an empty element such as <value></value>,
     * so every element except log appears even for a button with nothing set.
     */
    protected String toXml() throws Exception {
        
        StringBuffer txt = new StringBuffer("");
        txt.append(super.toXml());
        if (value != null && value.length() > 0) {
            txt.append("<value>" + value + "</value>" + "\n");
        } else {
            txt.append("<value></value>" + "\n");
        }
        if (accesskey != null && accesskey.length() > 0) {
            txt.append("<accesskey>" + accesskey + "</accesskey>" + "\n");
        } else {
            txt.append("<accesskey></accesskey>" + "\n");
        }
        // Booleans are always written as true or false, with no empty case.
        txt.append("<disabled>" + disabled + "</disabled>" + "\n");
        if (onblur != null && onblur.length() > 0) {
            txt.append("<onblur>" + onblur + "</onblur>" + "\n");
        } else {
            txt.append("<onblur></onblur>" + "\n");
        }
        if (onchange != null && onchange.length() > 0) {
            txt.append("<onchange>" + onchange + "</onchange>" + "\n");
        } else {
            txt.append("<onchange></onchange>" + "\n");
        }
        if (onclick != null && onclick.length() > 0) {
            txt.append("<onclick>" + onclick + "</onclick>" + "\n");
        } else {
            txt.append("<onclick></onclick>" + "\n");
        }
        if (ondblclick != null && ondblclick.length() > 0) {
            txt.append("<ondblclick>" + ondblclick + "</ondblclick>" + "\n");
        } else {
            txt.append("<ondblclick></ondblclick>" + "\n");
        }
        if (onfocus != null && onfocus.length() > 0) {
            txt.append("<onfocus>" + onfocus + "</onfocus>" + "\n");
        } else {
            txt.append("<onfocus></onfocus>" + "\n");
        }
        if (onkeydown != null && onkeydown.length() > 0) {
            txt.append("<onkeydown>" + onkeydown + "</onkeydown>" + "\n");
        } else {
            txt.append("<onkeydown></onkeydown>" + "\n");
        }
        if (onkeypress != null && onkeypress.length() > 0) {
            txt.append("<onkeypress>" + onkeypress + "</onkeypress>" + "\n");
        } else {
            txt.append("<onkeypress></onkeypress>" + "\n");
        }
        if (onkeyup != null && onkeyup.length() > 0) {
            txt.append("<onkeyup>" + onkeyup + "</onkeyup>" + "\n");
        } else {
            txt.append("<onkeyup></onkeyup>" + "\n");
        }
        if (onmousedown != null && onmousedown.length() > 0) {
            txt.append("<onmousedown>" + onmousedown + "</onmousedown>" + "\n");
        } else {
            txt.append("<onmousedown></onmousedown>" + "\n");
        }
        if (onmousemove != null && onmousemove.length() > 0) {
            txt.append("<onmousemove>" + onmousemove + "</onmousemove>" + "\n");
        } else {
            txt.append("<onmousemove></onmousemove>" + "\n");
        }
        if (style != null && style.length() > 0) {
            txt.append("<style>" + style + "</style>" + "\n");
        } else {
            txt.append("<style></style>" + "\n");
        }
        if (styleClass != null && styleClass.length() > 0) {
            txt.append("<styleClass>" + styleClass + "</styleClass>" + "\n");
        } else {
            txt.append("<styleClass></styleClass>" + "\n");
        }
        if (styleId != null && styleId.length() > 0) {
            txt.append("<styleId>" + styleId + "</styleId>" + "\n");
        } else {
            txt.append("<styleId></styleId>" + "\n");
        }
        if (tabindex != null && tabindex.length() > 0) {
            txt.append("<tabindex>" + tabindex + "</tabindex>" + "\n");
        } else {
            txt.append("<tabindex></tabindex>" + "\n");
        }
        txt.append("<bean_validate>" + bean_validate + "</bean_validate>" + "\n");
        if (src != null && src.length() > 0) {
            txt.append("<src>" + src + "</src>" + "\n");
        } else {
            txt.append("<src></src>" + "\n");
        }
        txt.append("<isCustomized>" + isCustomized + "</isCustomized>" + "\n");
        // codeItem is written only when isCustomized is true; a non-customized button writes an
        // empty codeItem element even if a value was set.
        if (getCodeItem() != null && codeItem.length() > 0 && isCustomized){
            txt.append("<codeItem>" + codeItem + "</codeItem>" + "\n");
        } else {
            txt.append("<codeItem></codeItem>" + "\n");
        }
        if (buttonPosition != null && buttonPosition.length() > 0) {
            txt.append("<buttonPosition>" + buttonPosition + "</buttonPosition>" + "\n");
        } else {
            txt.append("<buttonPosition></buttonPosition>" + "\n");
        }
        
        if (select_clause != null && select_clause.length() > 0) {
            txt.append("<select_clause>" + select_clause + "</select_clause>" + "\n");
        } else {
            txt.append("<select_clause></select_clause>" + "\n");
        }
        if (where_clause != null && where_clause.length() > 0) {
            txt.append("<where_clause>" + where_clause + "</where_clause>" + "\n");
        } else {
            txt.append("<where_clause></where_clause>" + "\n");
        }
        if (order_by_clause != null && order_by_clause.length() > 0) {
            txt.append("<order_by_clause>" + order_by_clause + "</order_by_clause>" + "\n");
        } else {
            txt.append("<order_by_clause></order_by_clause>" + "\n");
        }
        if (group_by_clause != null && group_by_clause.length() > 0) {
            txt.append("<group_by_clause>" + group_by_clause + "</group_by_clause>" + "\n");
        } else {
            txt.append("<group_by_clause></group_by_clause>" + "\n");
        }
        if (having_clause != null && having_clause.length() > 0) {
            txt.append("<having_clause>" + having_clause + "</having_clause>" + "\n");
        } else {
            txt.append("<having_clause></having_clause>" + "\n");
        }
        if (button_db_object != null && button_db_object.length() > 0) {
            txt.append("<button_db_object>" + button_db_object + "</button_db_object>" + "\n");
        } else {
            txt.append("<button_db_object></button_db_object>" + "\n");
        }
        // Each trigger has its parent pointed at this button before its own toXml runs, including
        // triggers added directly to the Vector returned by getTriggers.
        if (triggers != null && triggers.size() > 0) {
            txt.append("<triggers>" + "\n");
            for (int i = 0; i < triggers.size(); i++) {
                Trigger item = (Trigger) triggers.elementAt(i);
                item.assignParent(this);
                txt.append("<triggers_item>" + "\n");
                txt.append(item.toXml());
                txt.append("</triggers_item>" + "\n");
            }
            txt.append("</triggers>" + "\n");
        } else {
            txt.append("<triggers></triggers>" + "\n");
        }
        if (template != null && template.length() > 0) {
            txt.append("<template>" + template + "</template>" + "\n");
        } else {
            txt.append("<template></template>" + "\n");
        }
        // When a template is set, action_code is written empty whatever its stored value; stored
        // code appears only for buttons without a template. The field is read directly, not
        // through getAction_code, so serializing never runs a template.
        if (template == null || template.length() == 0)
        {
            if (action_code != null && action_code.length() > 0) {
                txt.append("<action_code>");
                txt.append( action_code + "");
                txt.append("</action_code>" + "\n");
            } else {
                txt.append("<action_code></action_code>" + "\n");
            }
        }else{
            txt.append("<action_code></action_code>" + "\n");
        }
        if (property != null && property.length() > 0) {
            txt.append("<property>" + property + "</property>" + "\n");
        } else {
            txt.append("<property></property>" + "\n");
        }
        if (forward != null && forward.length() > 0) {
            txt.append("<forward>" + forward + "</forward>" + "\n");
        } else {
            txt.append("<forward></forward>" + "\n");
        }
        if (forward_error != null && forward_error.length() > 0) {
            txt.append("<forward_error>" + forward_error + "</forward_error>" + "\n");
        } else {
            txt.append("<forward_error></forward_error>" + "\n");
        }
        // Unlike the other fields, a null log produces no element at all.
        if (log != null){ 
            txt.append("<log>" + "\n");
            txt.append(log.toXml());
            txt.append("</log>" + "\n");
        }
        // The property map is written last, after log.
        txt.append(SetPropertyHelper.toXml(baseButtonSetProperty, "baseButtonSetProperty"));
        return txt.toString();
    }

    public void setValue(String VALUE) {
        this.value = VALUE;
    }

    public String getValue() {
        return this.value;
    }

    public void setAccesskey(String ACCESSKEY) {
        this.accesskey = ACCESSKEY;
    }

    public String getAccesskey() {
        return this.accesskey;
    }

    public void setDisabled(boolean DISABLED) {
        this.disabled = DISABLED;
    }

    public boolean getDisabled() {
        return this.disabled;
    }

    public void setOnblur(String ONBLUR) {
        this.onblur = ONBLUR;
    }

    public String getOnblur() {
        return this.onblur;
    }

    public void setOnchange(String ONCHANGE) {
        this.onchange = ONCHANGE;
    }

    public String getOnchange() {
        return this.onchange;
    }

    public void setOnclick(String ONCLICK) {
        this.onclick = ONCLICK;
    }

    public String getOnclick() {
        return this.onclick;
    }

    public void setOndblclick(String ONDBLCLICK) {
        this.ondblclick = ONDBLCLICK;
    }

    public String getOndblclick() {
        return this.ondblclick;
    }

    public void setOnfocus(String ONFOCUS) {
        this.onfocus = ONFOCUS;
    }

    public String getOnfocus() {
        return this.onfocus;
    }

    public void setOnkeydown(String ONKEYDOWN) {
        this.onkeydown = ONKEYDOWN;
    }

    public String getOnkeydown() {
        return this.onkeydown;
    }

    public void setOnkeypress(String ONKEYPRESS) {
        this.onkeypress = ONKEYPRESS;
    }

    public String getOnkeypress() {
        return this.onkeypress;
    }

    public void setOnkeyup(String ONKEYUP) {
        this.onkeyup = ONKEYUP;
    }

    public String getOnkeyup() {
        return this.onkeyup;
    }

    public void setOnmousedown(String ONMOUSEDOWN) {
        this.onmousedown = ONMOUSEDOWN;
    }

    public String getOnmousedown() {
        return this.onmousedown;
    }

    public void setOnmousemove(String ONMOUSEMOVE) {
        this.onmousemove = ONMOUSEMOVE;
    }

    public String getOnmousemove() {
        return this.onmousemove;
    }

    public void setStyle(String STYLE) {
        this.style = STYLE;
    }

    public String getStyle() {
        return this.style;
    }

    public void setStyleClass(String STYLECLASS) {
        this.styleClass = STYLECLASS;
    }

    public String getStyleClass() {
        return this.styleClass;
    }

    public void setStyleId(String STYLEID) {
        this.styleId = STYLEID;
    }

    public String getStyleId() {
        return this.styleId;
    }

    public void setTabindex(String TABINDEX) {
        this.tabindex = TABINDEX;
    }

    public String getTabindex() {
        return this.tabindex;
    }
    
    public void setBean_validate(boolean BEAN_VALIDATE) {
        this.bean_validate = BEAN_VALIDATE;
    }

    public boolean getBean_validate() {
        return this.bean_validate;
    }

    
    public void setSrc(String SRC) {
        this.src = SRC;
    }

    public String getSrc() {
        return this.src;
    }
    
    public void setCodeItem(String CODEITEM) {
        this.codeItem = CODEITEM;
    }

    public String getCodeItem() {
        return this.codeItem;
    }
  
    public void setIsCustomized(boolean ISCUSTOMIZED){
		this.isCustomized = ISCUSTOMIZED;
	}

	public boolean getIsCustomized(){
		return this.isCustomized;
	}
	
	public String getButtonPosition() {
        return buttonPosition;
    }
    public void setButtonPosition(String position) {
        // Only the exact, case-sensitive value "Rigth" is replaced with "Right"; null and every
        // other value are stored unchanged.
        if (position != null && position.equals("Rigth")) {
            position = "Right";
        }
        this.buttonPosition = position;
    }
     
    public HashMap getBaseButtonSetProperty(){
        return baseButtonSetProperty;
    }
    
    public void setBaseButtonSetProperty(HashMap baseButtonSetProperty){
        this.baseButtonSetProperty = baseButtonSetProperty;
    }
    
    public BlockForm retrieveParent(){
    	return parent;
    }
  
    /**
     * Records the parent twice: here, typed as BlockForm for retrieveParent and getAction_code,
     * and in Element through the super call.
     */
    public void assignParent(BlockForm Parent){
    	this.parent = Parent;
        super.assignParent(Parent);    
    }

    public String getGroup_by_clause() {
        return group_by_clause;
    }

    public void setGroup_by_clause(String group_by_clause) {
        this.group_by_clause = group_by_clause;
    }

    public String getHaving_clause() {
        return having_clause;
    }

    public void setHaving_clause(String having_clause) {
        this.having_clause = having_clause;
    }

    public String getOrder_by_clause() {
        return order_by_clause;
    }

    public void setOrder_by_clause(String order_by_clause) {
        this.order_by_clause = order_by_clause;
    }

    public String getSelect_clause() {
        return select_clause;
    }

    public void setSelect_clause(String select_clause) {
        this.select_clause = select_clause;
    }

    public String getWhere_clause() {
        return where_clause;
    }

    public void setWhere_clause(String where_clause) {
        this.where_clause = where_clause;
    }

    public String getButton_db_object() {
        return button_db_object;
    }

    public void setButton_db_object(String Button_db_object) {
        this.button_db_object = Button_db_object;
    }

    public void setAction_code(String action_code) {
        this.action_code = action_code;
    }
    /**
     * Has a side effect: when a non-empty template is set and a parent is assigned, each call runs
     * the template and overwrites the stored action_code with whatever the template returns,
     * replacing the setter's value. If the template returns null, the previous action_code is
     * kept; without a template or a parent, the stored value is returned untouched.
     */
    public String getAction_code() throws Exception {
    	if (template != null && template.length() > 0 && (retrieveParent() != null)){
            if (retrieveParent() != null) {
                ProcessParameter parameter = new ProcessParameter();
                // The button is handed to the template under a key that names its kind: Submit
                // instances use the Submit key, all other buttons the Button key.
                if (this instanceof Submit) {
                    parameter.setAttribute("com.velvadex.develop.generator.form.Submit", this);
                } else {
                    parameter.setAttribute("com.velvadex.develop.generator.form.Button", this);
                }
                // The context is built from the project of the parent block form's own parent, so
                // both levels of the parent chain must be present.
                ProcessContext context = TemplateSetHelper.configureProcessContext(retrieveParent().retrieveParent().getProject());
                // The template reports its output by setting the return attribute on this same
                // parameter object, which is read back right after execute.
                ProcessFacade.execute(template, context, parameter);
                String templateReturn = (String) parameter.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
                if (templateReturn != null) {
                    action_code = templateReturn;
                }
            }
    	}
    	      
        return action_code; 
    }

    /**
     * Translates shorthand names, compared without regard to case, into template ids. For example
     * "GETINSERT_ACTION" and "getInsert_action" both become "insert_button_action". Any name not
     * listed, and null, is stored exactly as given.
     */
    public void setTemplate(String Template) {
    	if (Template != null) {
    		if (Template.equalsIgnoreCase("getBlank_action")) {
                Template = "blank_button_action";
            } else  if (Template.equalsIgnoreCase("getSelect_action")) {
                Template = "select_button_action";
            } else  if (Template.equalsIgnoreCase("getSelectPK_action")) {
                Template = "select_pk_button_action";
            } else  if (Template.equalsIgnoreCase("getInsert_action")) {
                Template = "insert_button_action";
            } else if (Template.equalsIgnoreCase("getInsertCustumized_action")) {
				Template = "insert_customized_button_action";
    		} else  if (Template.equalsIgnoreCase("getInsert_no_clear")) {
                Template = "insert_no_clear_button_action";
            } else  if (Template.equalsIgnoreCase("getUpdate_action")) {
                Template = "update_button_action";
            } else  if (Template.equalsIgnoreCase("getUpdateChecksum_action")) {
				Template = "update_check_sum_button_action";
    		} else  if (Template.equalsIgnoreCase("getDelete_action")) {
                Template = "delete_button_action";
            } else  if (Template.equalsIgnoreCase("getPos_action")) {
                Template = "pos_button_action";
            } else  if (Template.equalsIgnoreCase("getSelect_lov_action")) {
                Template = "select_lov_button_action";
            } else  if (Template.equalsIgnoreCase("getSelectSimple_action")) {
                Template = "select_simple_button_action";
            } else  if (Template.equalsIgnoreCase("getPop_action")) {
                Template = "pop_button_action";
            } else  if (Template.equalsIgnoreCase("getResetfull_action")) {
                Template = "reset_full_button_action";
            } else  if (Template.equalsIgnoreCase("getExecuteProcedure_action")) {
                Template = "execute_procedure_button_action";
            } else  if (Template.equalsIgnoreCase("getRefresh_action")) {
            Template = "refresh_button_action";
        } else  if (Template.equalsIgnoreCase("getUploadFile_action")) {
            Template = "upload_file_button_action";
            }
    	}
    	this.template = Template;
    }
    public String getTemplate()  {
        return template;
    }
    
    /**
     * On each call, points every trigger's parent at this button and returns the field itself, so
     * changes to the returned Vector change this button's triggers directly.
     */
    public Vector getTriggers() {
        if (triggers != null) {
        	for (int i = 0; i < triggers.size(); i++) {
        		Trigger trigger = (Trigger) triggers.elementAt(i);
        		trigger.assignParent(this);
        	} 
        }
        return triggers;
    }
    /**
     * Makes this button the parent of each incoming trigger before storing the Vector. A null
     * argument is accepted and leaves the list null until addTrigger recreates it.
     */
    public void setTriggers(Vector newTriggers) {
        if (newTriggers != null) {
        	for (int i = 0; i < newTriggers.size(); i++) {
        		Trigger trigger = (Trigger) newTriggers.elementAt(i);
        		trigger.assignParent(this);
        	} 
        }

        this.triggers = newTriggers;
    }
    /**
     * Linear search, ignoring case, that returns the first trigger whose name matches, or null.
     * Every trigger visited up to the match also has its parent reassigned.
     */
    public Trigger getTrigger(String triggerName) {
        Trigger trigger = null;
        if (triggers != null && triggers.size() > 0){
            for (int i = 0; i < triggers.size(); i++) {
                trigger = (Trigger) triggers.elementAt(i);
                trigger.assignParent(this);
                if (trigger != null && trigger.getName().equalsIgnoreCase(triggerName)){
                    return trigger;
                }
            }
        }
        return null;
    }
    /**
     * Returns the trigger at that index with its parent set to this button. An index at or past
     * the end yields null instead of throwing.
     */
    public Trigger getTrigger(int id) {
        Trigger trigger = null;
        if (triggers != null && triggers.size() > id){
            trigger = (Trigger) triggers.elementAt(id);
            trigger.assignParent(this);
            return trigger;
        }
        return trigger;
    }
    /**
     * Replaces every trigger whose name matches newTrigger's name, ignoring case. If no name matches,
     * nothing is added, and nothing happens when the list is empty or newTrigger is null.
     */
    public void setTrigger(Trigger newTrigger) {
        // Duplicate names can reach the list through setTriggers or the Vector from getTriggers,
        // since addTrigger renames them. In that case every matching slot ends up holding the same
        // newTrigger object.
        if (triggers != null && triggers.size() > 0 && newTrigger != null){
            Trigger trigger = null;
            for (int i = 0; i < triggers.size(); i++) {
                trigger = (Trigger) triggers.elementAt(i);
                if (trigger != null && trigger.getName().equalsIgnoreCase(newTrigger.getName())){
                    newTrigger.assignParent(this);
                    triggers.setElementAt(newTrigger, i);
                }
            }
        }
    }
    /**
     * Ignores an index at or past the end. Removing shifts later triggers down by one, so indices
     * held for getTrigger(int) point at different triggers afterwards.
     */
    public void delTrigger(int id) {
        if (triggers != null && triggers.size() > id){
            triggers.removeElementAt(id);
        }
    }
    /**
     * Recreates the list if setTriggers(null) cleared it, then appends the trigger under a unique
     * name. A null trigger is ignored.
     */
    public void addTrigger(Trigger newTrigger) {
        if (triggers == null){
            triggers = new Vector();
        }
        if (newTrigger != null){
        	newTrigger.assignParent(this);
            // getUniqueTrigger only compares against triggers already in the list, so it has to
            // run before newTrigger is appended, or newTrigger would match its own name.
            triggers.addElement(getUniqueTrigger(newTrigger));
        }
    }
    /**
     * Renames newTrigger in place until no existing trigger shares its name, comparing
     * case-insensitively, then returns the same object. For example, if "save" and "save_1"
     * already exist, adding "save" yields "save_2".
     */
    public Trigger getUniqueTrigger(Trigger newTrigger) {
        // Suffixes are always built from the starting name, so adding "save_1" when "save_1"
        // exists gives "save_1_1", not "save_2". Matching ignores case, so "Save" collides with
        // "save" and becomes "Save_1".
        String original_name = newTrigger.getName();
        String new_name = original_name;
        int seq = 0;
        // Each pass rescans the whole list with the current candidate and stops at the first
        // suffix not in use, so gaps are filled: with "save" and "save_2" present, adding "save"
        // gives "save_1". The list is finite, so some suffix is always free and the loop ends.
        while (true) {
            boolean unique = true;
            if (triggers != null && triggers.size() > 0){
                Trigger item = null;
                for (int i = 0; i < triggers.size(); i++) {
                    item = (Trigger) triggers.elementAt(i);
                    if (new_name.equalsIgnoreCase(item.getName())){
                        unique = false;
                    }
                }
            }
            if (unique){
                newTrigger.setName(new_name);
                return newTrigger;
            } else {
                seq++;
                new_name = original_name + "_" + seq;
            }
        }
    }

    public void setProperty(String PROPERTY){
    	this.property = PROPERTY;
    }
    public String getProperty(){
    	return property;
    }
    public void setForward(String Forward){
    	this.forward = Forward;
    }
    public String getForward(){
    	return forward;
    }

    public Logging getLog(){
        return log;
    }

    public void setLog(Logging newLog){
        this.log = newLog;
    }

	public String getForward_error() {
		return forward_error;
	}

	public void setForward_error(String forwardError) {
		forward_error = forwardError;
	}
}
