/*
 * Holds the settings of one pluggable validator as plain string properties plus an optional map of
 * extra properties, and writes them out as an XML fragment. toXml emits one element per string
 * field in a fixed order. It then hands the map to SetPropertyHelper.toXml, so the map's items
 * always come after the scalar elements. Getters and setters only read and assign fields and never
 * check or copy values. The map field's name ends in "SetProperty", which lets SetPropertyHelper
 * locate it by reflection.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;

public class PluggableValidators {
	
	/**
	 * Each string field maps to an element of the same name in toXml. A null value and an empty
	 * value serialize identically as an empty element, so the output cannot distinguish them.
	 */
	private String plugValidator_id;
	private String plugValidator_title;
	private String plugValidator_text;
	private String plugValidator_type;
	private String plugValidator_message1;
	private String plugValidator_message2;
    private String plugValidator_allways;
    private String plugValidator_key;
    private String plugValidator_i18n;
	private String plugValidator_i18n2;
	private String plugJavaDoc;

	/**
	 * SetPropertyHelper.retrieveFields picks this field up by its "SetProperty" suffix. It stays
	 * null until a setter assigns a map.
	 */
	private java.util.HashMap pluggableValidatorsSetProperty = null;
	
	/**
	 * The result has no single root element. It starts with a class element holding the runtime
	 * class name, so a subclass reports its own name there. Only SetPropertyHelper.toXml can throw
	 * from here.
	 */
	protected String toXml() throws Exception{
		StringBuffer txt = new StringBuffer("");
		txt.append("<class>"+this.getClass().getName()+"</class>\n");
		// Example: id "req" gives <plugValidator_id>req</plugValidator_id>, while id null or ""
		// gives <plugValidator_id></plugValidator_id>. Every string field below follows the same
		// pattern.
		if ((this.plugValidator_id!=null)&&(this.plugValidator_id.length()>0)) {
			txt.append("<plugValidator_id>"+this.plugValidator_id+"</plugValidator_id>\n");
		} else {
			txt.append("<plugValidator_id></plugValidator_id>\n");
		}
		if ((this.plugValidator_title!=null)&&(this.plugValidator_title.length()>0)) {
			txt.append("<plugValidator_title>"+this.plugValidator_title+"</plugValidator_title>\n");
		} else {
			txt.append("<plugValidator_title></plugValidator_title>\n");
		}

		if ((this.plugValidator_text!=null)&&(this.plugValidator_text.length()>0)) {
			txt.append("<plugValidator_text>"+this.plugValidator_text+"</plugValidator_text>\n");
		} else {
			txt.append("<plugValidator_text></plugValidator_text>\n");
		}
		
		if ((this.plugValidator_type!=null)&&(this.plugValidator_type.length()>0)) {
			txt.append("<plugValidator_type>"+this.plugValidator_type+"</plugValidator_type>\n");
		} else {
			txt.append("<plugValidator_type></plugValidator_type>\n");
		}
		
		if ((this.plugValidator_message1!=null)&&(this.plugValidator_message1.length()>0)) {
			txt.append("<plugValidator_message1>"+this.plugValidator_message1+"</plugValidator_message1>\n");
		} else {
			txt.append("<plugValidator_message1></plugValidator_message1>\n");
		}
		
		if ((this.plugValidator_message2!=null)&&(this.plugValidator_message2.length()>0)) {
			txt.append("<plugValidator_message2>"+this.plugValidator_message2+"</plugValidator_message2>\n");
		} else {
			txt.append("<plugValidator_message2></plugValidator_message2>\n");
		}

        if ((this.plugValidator_allways!=null)&&(this.plugValidator_allways.length()>0)) {
            txt.append("<plugValidator_allways>"+this.plugValidator_allways+"</plugValidator_allways>\n");
        } else {
            txt.append("<plugValidator_allways></plugValidator_allways>\n");
        }

        if ((this.plugValidator_key!=null)&&(this.plugValidator_key.length()>0)) {
            txt.append("<plugValidator_key>"+this.plugValidator_key+"</plugValidator_key>\n");
        } else {
            txt.append("<plugValidator_key></plugValidator_key>\n");
        }

        if ((this.plugValidator_i18n!=null)&&(this.plugValidator_i18n.length()>0)) {
            txt.append("<plugValidator_i18n>"+this.plugValidator_i18n+"</plugValidator_i18n>\n");
        } else {
            txt.append("<plugValidator_i18n></plugValidator_i18n>\n");
        }

        if ((this.plugValidator_i18n2!=null)&&(this.plugValidator_i18n2.length()>0)) {
            txt.append("<plugValidator_i18n2>"+this.plugValidator_i18n2+"</plugValidator_i18n2>\n");
        } else {
            txt.append("<plugValidator_i18n2></plugValidator_i18n2>\n");
        }

        if ((this.plugJavaDoc!=null)&&(this.plugJavaDoc.length()>0)) {
            txt.append("<plugJavaDoc>"+this.plugJavaDoc+"</plugJavaDoc>\n");
        } else {
            txt.append("<plugJavaDoc></plugJavaDoc>\n");
        }

		// With a null map, this appends only an opening and a closing
		// pluggableValidatorsSetProperty tag, each on its own line.
		txt.append(SetPropertyHelper.toXml(this.pluggableValidatorsSetProperty,"pluggableValidatorsSetProperty"));
		return txt.toString();
	}
	
    public java.lang.String getPlugValidator_id() {
		return plugValidator_id;
	}
    public java.lang.String getPlugValidator_message1() {
		return plugValidator_message1;
	}
    public java.lang.String getPlugValidator_message2() {
		return plugValidator_message2;
	}
    public java.lang.String getPlugValidator_text() {
		return plugValidator_text;
	}
    
    public java.lang.String getPlugValidator_title() {
		return plugValidator_title;
	}
	public java.lang.String getPlugValidator_type() {
		return plugValidator_type;
	}
	
    public void setPlugValidator_id(String value) {
		this.plugValidator_id = value;
	}

    public void setPlugValidator_message1(String value) {
		this.plugValidator_message1 = value;
	}
    public void setPlugValidator_message2(String value) {
		this.plugValidator_message2 = value;
	}

    public void setPlugValidator_text(String value) {
		this.plugValidator_text = value;
	}
	
    public void setPlugValidator_title(String value) {
		this.plugValidator_title = value;
	}
    public void setPlugValidator_type(String value) {
		this.plugValidator_type = value;
	}
	/**
	 * @return Returns the plugValidator_allways.
	 */
	public String getPlugValidator_allways() {
		return plugValidator_allways;
	}
	/**
	 * @param plugValidator_allways The plugValidator_allways to set.
	 */
	public void setPlugValidator_allways(String plugValidator_allways) {
		this.plugValidator_allways = plugValidator_allways;
	}

	/**
	 * @return Returns the plugValidator_i18n.
	 */
	public String getPlugValidator_i18n() {
		return plugValidator_i18n;
	}
	/**
	 * @return Returns the plugValidator_i18n2.
	 */
	public String getPlugValidator_i18n2() {
		return plugValidator_i18n2;
	}
	/**
	 * @return Returns the plugValidator_key.
	 */
	public String getPlugValidator_key() {
		return plugValidator_key;
	}
	/**
	 * @param plugValidator_i18n The plugValidator_i18n to set.
	 */
	public void setPlugValidator_i18n(String plugValidator_i18n) {
		this.plugValidator_i18n = plugValidator_i18n;
	}
	/**
	 * @param plugValidator_i18n2 The plugValidator_i18n2 to set.
	 */
	public void setPlugValidator_i18n2(String plugValidator_i18n2) {
		this.plugValidator_i18n2 = plugValidator_i18n2;
	}
	/**
	 * @param plugValidator_key The plugValidator_key to set.
	 */
	public void setPlugValidator_key(String plugValidator_key) {
		this.plugValidator_key = plugValidator_key;
	}
	/**
	 * @return Returns the plugJavaDoc.
	 */
	public String getPlugJavaDoc() {
		return plugJavaDoc;
	}
	/**
	 * @param plugJavaDoc The plugJavaDoc to set.
	 */
	public void setPlugJavaDoc(String plugJavaDoc) {
		this.plugJavaDoc = plugJavaDoc;
	}
	/**
	 * Returns the stored map itself. Changes the caller makes to it appear in later toXml output.
	 */
	public HashMap getPluggableValidatorsSetProperty() {
		return pluggableValidatorsSetProperty;
	}
	/**
	 * Keeps the given reference as is, and null is accepted. A later toXml call reads whatever the
	 * map holds at that moment.
	 */
	public void setPluggableValidatorsSetProperty(HashMap pluggableValidatorsSetProperty) {
		this.pluggableValidatorsSetProperty = pluggableValidatorsSetProperty;
	}
}
