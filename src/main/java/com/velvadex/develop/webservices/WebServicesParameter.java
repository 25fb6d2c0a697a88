package com.velvadex.develop.webservices;

/**
 * One parameter of a web service, held as name, type, initialization and flag strings. parameterId
 * is its position in the parent's list.
 */
public class WebServicesParameter {

    private int parameterId;
    private String name;
    private String type;
    private String initialization;
    private String flag;


    /**
     Returns the Web Services parameter as String format
     */
    public String toXml(int ID) {

        StringBuffer txt = new StringBuffer("");

        txt.append("    <class>" + this.getClass().getName() + "</class>\n");
        txt.append("<parameterId>" + ID + "</parameterId>\n");
        // Null and empty values both produce an empty element, so all four elements are always
        // written.
        if(name!=null && name.length()>0){
          txt.append("<name>"+name+"</name>\n");
        }else{
          txt.append("<name></name>\n");
        }

        if(type!=null && type.length()>0){
           txt.append("<type>"+type+"</type>\n");
        }else{
           txt.append("<type></type>\n");
        }

        if(initialization!=null && initialization.length()>0){
           txt.append("<initialization>"+initialization+"</initialization>\n");
        }else{
           txt.append("<initialization></initialization>\n");
        }

        if(flag!=null && flag.length()>0){
          txt.append("<flag>"+flag+"</flag>\n");
        }else{
          txt.append("<flag></flag>\n");
        }

       return txt.toString();
    }


    /**
     *  Gets the flag attribute of the WebServicesParameter object
     *
     *@return    The flag value
     */
    public String getFlag() {
        return flag;
    }


    /**
     *  Gets the initialization attribute of the WebServicesParameter object
     *
     *@return    The initialization value
     */
    public String getInitialization() {
        return initialization;
    }


    /**
     *  Gets the name attribute of the WebServicesParameter object
     *
     *@return    The name value
     */
    public String getName() {
        return name;
    }


    /**
     *  Gets the type attribute of the WebServicesParameter object
     *
     *@return    The type value
     */
    public String getType() {
        return type;
    }


    /**
     *  Sets the flag attribute of the WebServicesParameter object
     *
     *@param  value  The new flag value
     */
    public void setFlag(String value) {
        flag = value;
    }


    /**
     *  Sets the initialization attribute of the WebServicesParameter object
     *
     *@param  value  The new initialization value
     */
    public void setInitialization(String value) {
        initialization = value;
    }


    /**
     *  Sets the name attribute of the WebServicesParameter object
     *
     *@param  value  The new name value
     */
    public void setName(String value) {
        name = value;
    }


    /**
     *  Sets the type attribute of the WebServicesParameter object
     *
     *@param  value  The new type value
     */
    public void setType(String value) {
        type = value;
    }

    public int getParameterId() { return parameterId; }
    /**
     * WebServices.getParameters and getParameter(String) overwrite this value with the list
     * position.
     */
    public void setParameterId(int value) { this.parameterId = value; }
}
