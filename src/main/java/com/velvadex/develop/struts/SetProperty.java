/*
 * Holds one set-property entry, a property name and a value, read from the attribute text of a
 * Struts config element. The entry is written back out in three forms: Struts XML, a generic XML
 * record, or a menu node with edit and delete links. init fills the two fields from raw text, the
 * output methods read them, and the setters let an editor change them in between.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ResourceBundle;

public class SetProperty{
   
  private String property;   //Required
  private String value;  //Required
  
    public SetProperty() {}
  
  public SetProperty(String Source) {
    this.init(Source);
  }
  
  /**
   * Each attribute is found by its quoted token and read up to the next double quote. Nothing is
   * reset first, so an attribute missing from Source leaves its field as it was.
   */
  public void init(String Source) {
   
   if( Source != null &&  Source.length()>0 ){
     // Callers cut the text after "<set-property ", so the first attribute has no space before it.
     Source = " " + Source;
     // Example: 'property="debug" value="2"' becomes ' property="debug"...'; the 11-character
     // token " property=\"" sits at index 0, so begin is 11, end is the quote after debug, and
     // property becomes debug.
     String newSource=  Source;
     String token;
     int begin=0, end=0;                          
     
    //Extract  property
     token = " property=\"";
     // A missing token makes indexOf return -1, so begin falls to token length minus one and the
     // check below fails.
     begin = newSource.indexOf(token) + token.length();
     end = newSource.indexOf( "\"", begin );
     if ( begin >= token.length() & end > begin ){
       property = Source.substring( begin, end );
     }
     //Extract  value
     token = " value=\"";
     begin = newSource.indexOf(token) + token.length();
     end = newSource.indexOf( "\"", begin );
     if ( begin >= token.length() & end > begin ){
       value = Source.substring( begin, end );
     }
   }
  }
  
  public Menu getMenu(String Ident){
   ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
   Menu menu = new Menu();
    menu.setLabel( bundle.getString("jsp.property") + " : " + property + bundle.getString("jsp.value") + " = " +  value );
    // Ident goes into both links unchanged, so it must be the key the edit form expects for this
    // entry. The delete link opens the form only after the confirmSubmit prompt.
    menu.setExtraLink(" <img src=\"../img/edit.png\" title=\"" + bundle.getString("icon.editrec") + "\" style=cursor:pointer onclick=\"javascript:window.open('../struts/EditStrutsSetPropertyForm.do?intro_action=&ident=" + Ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\"> " +
      " <img src=\"../img/editdelete.png\" title=\"" + bundle.getString("icon.deleterec") + "\" style=cursor:pointer onclick=\"javascript:if (confirmSubmit('" + bundle.getString("msg.confirmdelete") + "'))window.open('../struts/EditStrutsSetPropertyForm.do?delete_action=&ident=" + Ident + "','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");   
    return menu;
  }
  
 public String toStrutsXml() {
    StringBuffer sb = new StringBuffer("");
    // Nothing is written without a non-empty property, while an empty value still gives value="".
    if (property != null && property.length()>0 && value != null){
    sb.append( "      <set-property");  
    sb.append( " property=\"" + property + "\"" );
    sb.append( " value=\"" + value + "\"" );
    sb.append( "/>\n");
    }
  return sb.toString();
  }
  
   public String toXml() {
    StringBuffer sb = new StringBuffer("");
    sb.append("<class>com.velvadex.develop.struts.SetProperty</class>\n");
    // Unlike toStrutsXml, this always writes both elements, leaving them empty when the field is
    // null or empty.
    if (property != null && property.length()>0)
      sb.append( "<property>" + property + "</property>\n" );
    else
      sb.append( "<property></property>\n" );
    if (value != null && value.length()>0)
      sb.append( "<value>" + value + "</value>\n" );
    else
      sb.append( "<value></value>\n" );
   return sb.toString();
   }
  
   //Gets
   public String getProperty(){return property;}
   public String getValue(){return value;}   
   
   //Sets
   public void setProperty(String property){this.property=property;}
   public void setValue(String value){this.value=value;}   
}
