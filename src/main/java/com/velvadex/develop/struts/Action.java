/*
 * Values come in through init or the setters and go out through toStrutsXml, toXml and getMenu.
 * The three child lists hold SetProperty, StrutsException and Forward objects, and every writer
 * casts their items to those types. init only adds children and keeps a field whose attribute is
 * absent, so calling it twice on one Action merges both sources. addForward is the only method
 * that checks for a duplicate.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Holds one action element of a Struts configuration: its attributes and its set-property,
 * exception and forward children. It is parsed from the element's text and written back out as
 * Struts XML, as the tool's own XML, and as an editor menu node.
 */
public class Action
{
  private String path ;
  private String type ;
  private String name ;
  private String input ;
  private String scope ;
  /**
   * Defaults to true, which is why toStrutsXml writes validate only when it is false.
   */
  private boolean validate = true ;
  private String parameter ;
  private String attribute ;
  private String forward ;
  private String include ;
  private String prefix ;
  private String suffix ;
  private String roles ;
  /**
   * Defaults to false; toStrutsXml writes it only when true.
   */
  private boolean unknown ;
  private String className ;
  /**
   * The lists start empty; toStrutsXml and toXml call size() on all three, so each must be
   * non-null when they run.
   */
  private ArrayList setProperties = new ArrayList();
  private ArrayList exceptions = new ArrayList();
  private ArrayList forwards = new ArrayList();

  public Action()
  {
  }

  public Action(String source)
  {
    init(source);
  }

  /**
   * Fills the fields from the element text that follows "&lt;action". Attributes are read from the
   * opening tag only, because the forwards inside also carry name and path; the children are read
   * from the rest. A null or empty source changes nothing.
   */
  public void init(String source)
  {
    if (source==null || source.length()<=0)
      return;

    // Everything before the first '>' is the opening tag. For the source ' path="/save"><forward
    // name="ok" path="/ok.jsp"/></action>', path becomes "/save" and the forward's path is not
    // seen. With no '>', the whole source is the tag and no children are read.
    int tagEnd = source.indexOf(">");
    String tag = tagEnd < 0 ? source : source.substring(0, tagEnd);
    path = attribute(tag, "path", path);
    type = attribute(tag, "type", type);
    name = attribute(tag, "name", name);
    input = attribute(tag, "input", input);
    scope = attribute(tag, "scope", scope);
    parameter = attribute(tag, "parameter", parameter);
    attribute = attribute(tag, "attribute", attribute);
    forward = attribute(tag, "forward", forward);
    include = attribute(tag, "include", include);
    prefix = attribute(tag, "prefix", prefix);
    suffix = attribute(tag, "suffix", suffix);
    roles = attribute(tag, "roles", roles);
    className = attribute(tag, "className", className);
    // An absent attribute returns the current value as text, so the value is kept. A present value
    // other than exactly "false", such as "no", sets validate to true.
    validate = !"false".equals(attribute(tag, "validate", String.valueOf(validate)));
    // Only exactly "true" turns unknown on; any other present value, such as "yes", turns it off.
    unknown = "true".equals(attribute(tag, "unknown", String.valueOf(unknown)));

    // For '<action path="x"/>', the tag is ' path="x"/', which ends with '/', so the action has no
    // children.
    if (tagEnd < 0 || tag.endsWith("/"))
      return;
    // the children, each from its tag name to its own end
    int begin = source.indexOf("<", tagEnd);
    // Each pass handles the tag at begin and then moves to the next '<' after end. A '<' with no
    // '>' after it stops the scan.
    while (begin >= 0)
    {
      int open = source.indexOf(">", begin);
      if (open < 0) break;
      int end;
      String item;
      if (source.startsWith("<set-property ", begin))
      {
        // A set-property is read only up to the next "/>"; the text between "<set-property " and
        // it goes to SetProperty.
        end = source.indexOf("/>", begin);
        if (end < 0) break;
        setProperties.add(new SetProperty(source.substring(begin + "<set-property ".length(), end)));
      }
      else if (source.startsWith("<forward", begin) || source.startsWith("<exception", begin))
      {
        String element = source.startsWith("<forward", begin) ? "forward" : "exception";
        // When the character before '>' is '/', the element is self-closing and the item ends at
        // that '>'. For '<forward name="ok" path="/ok.jsp"/>' the item is ' name="ok"
        // path="/ok.jsp"/'. Otherwise the item runs up to the element's closing tag and includes
        // its body.
        end = source.charAt(open - 1) == '/' ? open : source.indexOf("</" + element + ">", begin);
        if (end < 0) break;
        item = source.substring(begin + element.length() + 1, end);
        if (element.equals("forward")) forwards.add(new Forward(item));
        else exceptions.add(new StrutsException(item));
      }
      else end = open;
      // end points at the '<' of a closing tag or at a '>', so searching from end + 1 never finds
      // the same tag again.
      begin = source.indexOf("<", end + 1);
    }
  } // end init

  /**
   * The value of name="..." in tag, or current when the attribute is absent or empty.
   */
  private static String attribute(String tag, String name, String current)
  {
    // The leading space keeps "name" from matching inside ' className="'. It also means an
    // attribute that follows a tab or a line break is not found, and the current value is kept.
    String token = " " + name + "=\"";
    int begin = tag.indexOf(token);
    if (begin < 0) return current;
    begin += token.length();
    int end = tag.indexOf("\"", begin);
    // An empty value, as in name="", gives end == begin; a missing closing quote gives -1. Both
    // keep current.
    return end > begin ? tag.substring(begin, end) : current;
  }

  /**
   * Builds the editor tree node, labelled with the path. ident goes into the edit and delete
   * links and prefixes the ident of every child.
   */
  public Menu getMenu(String ident)
  {
    // ResourceBundle.getBundle and getString throw MissingResourceException when eGenResources or
    // one of the four keys used here is absent.
    ResourceBundle bundle=ResourceBundle.getBundle("eGenResources");
    Menu menu = new Menu();
    menu.setLabel(path);
    // Both links open EditStrutsActionForm in the iframePalette window; intro_action selects
    // editing and delete_action selects deletion, which first asks confirmSubmit.
    menu.setExtraLink(" <img src=\"../img/edit.png\" title=\"" + bundle.getString("icon.editrec") + "\" style=cursor:pointer " +
                      "onclick=\"javascript:window.open('../struts/EditStrutsActionForm.do?intro_action=&ident=" +
                      ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> &nbsp;&nbsp;" +
                      " <img src=\"../img/editdelete.png\" title=\"" + bundle.getString("icon.deleterec") +
                      "\" style=cursor:pointer " +
                      "onclick=\"javascript:if (confirmSubmit('" + bundle.getString("msg.confirmdelete") +
                      "'))window.open('../struts/EditStrutsActionForm.do?delete_action=&ident=" +
                      ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    // The sub-menus always appear in this order, even when a list is empty, because each one
    // carries its own add link.
    menu.addSub_menu(childMenu("Set-properties", "EditStrutsSetPropertyForm", ident, setProperties, bundle));
    menu.addSub_menu(childMenu("Exceptions", "EditStrutsExceptionForm", ident, exceptions, bundle));
    menu.addSub_menu(childMenu("Forwards", "EditStrutsForwardForm", ident, forwards, bundle));
    return menu;
  } // end getMenu

  /**
   * A sub-menu with an add link and one node a child; the child ident is
   * ident:simpleClassName:index, as in the other sections.
   */
  private static Menu childMenu(String label, String form, String ident, ArrayList items, ResourceBundle bundle)
  {
    Menu subMenu = new Menu();
    subMenu.setLabel(label);
    // The add link's ident ends in ":new" instead of an index.
    subMenu.setExtraLink(" <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.addnew") +
                         "\" style=cursor:pointer " +
                         "onclick=\"javascript:window.open('../struts/" + form + ".do?intro_action=&ident=" + ident +
                         ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    // A null list gives a sub-menu with only its add link.
    if (items != null)
    {
      for (int i = 0; i < items.size(); i++)
      {
        Object item = items.get(i);
        // The index counts within that list only. With ident "5", the third forward gets
        // "5:Forward:2" and the first exception gets "5:StrutsException:0".
        String childIdent = ident + ":" + item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".") + 1) + ":" + i;
        // An item that is neither a SetProperty nor a StrutsException is cast to Forward.
        if (item instanceof SetProperty) subMenu.addSub_menu(((SetProperty) item).getMenu(childIdent));
        else if (item instanceof StrutsException) subMenu.addSub_menu(((StrutsException) item).getMenu(childIdent));
        else subMenu.addSub_menu(((Forward) item).getMenu(childIdent));
      }
    }
    return subMenu;
  }

  /**
   * String attributes are written only when non-empty, validate only when false and unknown only
   * when true. The children follow in DTD order: set-property, exception, forward.
   */
  public String toStrutsXml()
  {
    StringBuffer sb = new StringBuffer();
    // Attributes are written in a fixed order. Path "/save" with validate false and no children
    // gives '    <action path="/save" validate="false"/>' followed by a line break.
    sb.append("    <action");
    appendAttribute(sb, "path", path);
    appendAttribute(sb, "type", type);
    appendAttribute(sb, "name", name);
    appendAttribute(sb, "input", input);
    appendAttribute(sb, "scope", scope);
    if (!validate)
      sb.append(" validate=\"false\"");
    appendAttribute(sb, "parameter", parameter);
    appendAttribute(sb, "attribute", attribute);
    appendAttribute(sb, "forward", forward);
    appendAttribute(sb, "include", include);
    appendAttribute(sb, "prefix", prefix);
    appendAttribute(sb, "suffix", suffix);
    appendAttribute(sb, "roles", roles);
    if (unknown)
      sb.append(" unknown=\"true\"");
    appendAttribute(sb, "className", className);
    // With no children the element self-closes; otherwise it gets a body and an explicit closing
    // tag.
    if (setProperties.size() + exceptions.size() + forwards.size() > 0)
    {
      sb.append(">\n");
      for (int i = 0; i < setProperties.size(); i++)
        sb.append(((SetProperty) setProperties.get(i)).toStrutsXml());
      for (int i = 0; i < exceptions.size(); i++)
        sb.append(((StrutsException) exceptions.get(i)).toStrutsXml());
      for (int i = 0; i < forwards.size(); i++)
        sb.append(((Forward) forwards.get(i)).toStrutsXml());
      sb.append("    </action>\n");
    }
    else
      sb.append("/>\n");
    return sb.toString();
  }

  private static void appendAttribute(StringBuffer sb, String name, String value)
  {
    // Null and empty values are both left out, so an empty attribute does not survive a round trip
    // through init and toStrutsXml.
    if (value != null && value.length() > 0)
      sb.append(" " + name + "=\"" + value + "\"");
  }

  /**
   * Every field is written, as an empty element when null or empty; the child lists are wrapped
   * in their _item elements.
   */
  public String toXml()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("<class>com.velvadex.develop.struts.Action</class>\n");
    appendElement(sb, "path", path);
    appendElement(sb, "type", type);
    appendElement(sb, "name", name);
    appendElement(sb, "input", input);
    appendElement(sb, "scope", scope);
    // validate and unknown are always written, as "true" or "false"; string fields are written
    // even when null.
    appendElement(sb, "validate", String.valueOf(validate));
    appendElement(sb, "parameter", parameter);
    appendElement(sb, "attribute", attribute);
    appendElement(sb, "forward", forward);
    appendElement(sb, "include", include);
    appendElement(sb, "prefix", prefix);
    appendElement(sb, "suffix", suffix);
    appendElement(sb, "roles", roles);
    appendElement(sb, "unknown", String.valueOf(unknown));
    appendElement(sb, "className", className);
    sb.append("<setProperties>\n");
    for (int i = 0; i < setProperties.size(); i++)
      sb.append("<setProperties_item>\n" + ((SetProperty) setProperties.get(i)).toXml() + "</setProperties_item>\n");
    sb.append("</setProperties>\n<exceptions>\n");
    for (int i = 0; i < exceptions.size(); i++)
      sb.append("<exceptions_item>\n" + ((StrutsException) exceptions.get(i)).toXml() + "</exceptions_item>\n");
    sb.append("</exceptions>\n<forwards>\n");
    for (int i = 0; i < forwards.size(); i++)
      sb.append("<forwards_item>\n" + ((Forward) forwards.get(i)).toXml() + "</forwards_item>\n");
    sb.append("</forwards>\n");
    return sb.toString();
  }

  private static void appendElement(StringBuffer sb, String name, String value)
  {
    // A null value gives an empty element, and values go in as they are.
    sb.append("<" + name + ">" + (value != null ? value : "") + "</" + name + ">\n");
  }

  /**
   * Ignores a forward whose name is already there, as GlobalForwards does.
   */
  public void addForward(Forward newForward)
  {
    // Names are compared with equals against forwards already held. A forward whose name is null
    // never matches, so such forwards are always added.
    for (int i = 0; i < forwards.size(); i++)
    {
      Forward item = (Forward) forwards.get(i);
      if (item.getName() != null && item.getName().equals(newForward.getName()))
        return;
    }
    forwards.add(newForward);
  }

  public String getPath() { return path; }
  public void setPath(String value) { path = value; }
  public String getType() { return type; }
  public void setType(String value) { type = value; }
  public String getName() { return name; }
  public void setName(String value) { name = value; }
  public String getInput() { return input; }
  public void setInput(String value) { input = value; }
  public String getScope() { return scope; }
  public void setScope(String value) { scope = value; }
  public boolean getValidate() { return validate; }
  public void setValidate(boolean value) { validate = value; }
  public String getParameter() { return parameter; }
  public void setParameter(String value) { parameter = value; }
  public String getAttribute() { return attribute; }
  public void setAttribute(String value) { attribute = value; }
  public String getForward() { return forward; }
  public void setForward(String value) { forward = value; }
  public String getInclude() { return include; }
  public void setInclude(String value) { include = value; }
  public String getPrefix() { return prefix; }
  public void setPrefix(String value) { prefix = value; }
  public String getSuffix() { return suffix; }
  public void setSuffix(String value) { suffix = value; }
  public String getRoles() { return roles; }
  public void setRoles(String value) { roles = value; }
  public boolean getUnknown() { return unknown; }
  public void setUnknown(boolean value) { unknown = value; }
  public String getClassName() { return className; }
  public void setClassName(String value) { className = value; }
  public ArrayList getSetProperties() { return setProperties; }
  /**
   * The list given is stored as it is, not copied.
   */
  public void setSetProperties(ArrayList list) { setProperties = list; }
  public ArrayList getExceptions() { return exceptions; }
  public void setExceptions(ArrayList list) { exceptions = list; }
  public ArrayList getForwards() { return forwards; }
  public void setForwards(ArrayList list) { forwards = list; }
}
