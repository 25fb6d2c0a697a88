package com.velvadex.develop.webservices;

import java.util.ArrayList;

/**
 * A single web service: a name, a description and an ordered parameter list. The id is the
 * service's position in the owning list.
 */
public class WebServices {

    private int id;
    private String name;
    private String description;

    private ArrayList parameters = new ArrayList();


    /**
     *  Returns the web service as an xml fragment
     */
    public String toXml(int ID) {

        StringBuffer txt = new StringBuffer("");

        txt.append("<class>" + this.getClass().getName() + "</class>\n");
        txt.append("<id>" + ID + "</id>\n");
        // Null and empty values both produce an empty element, so every element is always present.
        if (name != null && name.length() > 0) {
            txt.append("<name>" + name + "</name>\n");
        }else{
            txt.append("<name></name>\n");
        }


        if (description != null && description.length() > 0) {
            txt.append("<description>" + description + "</description>\n");
        }else{
            txt.append("<description></description>\n");
        }

        if (parameters != null && parameters.size() > 0) {
            txt.append("<parameters>\n");
            for (int i = 0; i < parameters.size(); i++) {
                WebServicesParameter parameter = (WebServicesParameter) parameters.get(i);
                txt.append("<parameters_item>\n");
                // Each parameter is written with its list position, 0..n-1, as its id.
                txt.append(parameter.toXml(i));
                txt.append("</parameters_item>\n");
            }
            txt.append("</parameters>\n");
        }else{
             txt.append("<parameters></parameters>\n");
        }
        return txt.toString();
    }


    /**
     *  Gets the Name attribute of the WebServices object
     *
     *@return    The Name value
     */
    public String getName() {
        return name;
    }


    /**
     *  Gets the parameters attribute of the WebServices object
     *
     *@return    The parameters value
     */
    public ArrayList getParameters() {

        // Renumbers parameterIds to positions on every call and returns the live list, not a copy.
        if (parameters != null) {
            for (int i = 0; i < parameters.size(); i++) {
                WebServicesParameter parameter = (WebServicesParameter) parameters.get(i);
                parameter.setParameterId(i);
            }
        }

        return parameters;
    }


    /**
     *  Adds a parameter, creating the list if needed
     */
    public void addParameter(WebServicesParameter parameter) {
        // Recreates the list if setParameters(null) cleared it.
        if (parameters == null) {
            parameters = new ArrayList();
        }
        parameters.add(parameter);
    }


    /**
     Returns the Parameter object for the given name
     */
    public WebServicesParameter getParameter(String Name) {

        if (parameters != null) {
            for (int i = 0; i < parameters.size(); i++) {
                WebServicesParameter parameter = (WebServicesParameter) parameters.get(i);
                // Parameters before the match are renumbered too. The name match is case-sensitive
                // and the search stops at the first hit. A parameter with a null name throws
                // NullPointerException.
                parameter.setParameterId(i);

                if (parameter.getName().equals(Name)) {
                    return (WebServicesParameter) parameters.get(i);
                }
            }
        }

        return null;
    }


    /**
     *  Returns the parameter at the given position
     */
    public WebServicesParameter getParameter(int i) {

        // An index at or past the end returns null, while a negative index makes get throw
        // IndexOutOfBoundsException.
        if (parameters != null && parameters.size() > i) {
            return (WebServicesParameter) parameters.get(i);
        }

        return null;
    }


    /**
     *  Sets the Parameter attribute of the WebServices object
     */
    public void setParameter(WebServicesParameter item) {

        if (parameters != null) {
            for (int i = 0; i < parameters.size(); i++) {
                WebServicesParameter parameter = (WebServicesParameter) parameters.get(i);
                // Every parameter with a matching name is replaced, not only the first.
                if (parameter.getName().equals(item.getName())) {
                    parameters.set(i, item);
                }
            }
        }
    }


    /**
     *  Sets the Parameter attribute of the WebServices object
     *
     */
    public void setParameter(WebServicesParameter item, int i) {

        if (parameters != null && parameters.size() > i) {
            parameters.set(i, item);
        }
    }


    /**
     *  Removes the parameters with the same name as the given item
     */
    public void removeParameter(WebServicesParameter item) {

        if (parameters != null) {
            for (int i = 0; i < parameters.size(); i++) {
                WebServicesParameter parameter = (WebServicesParameter) parameters.get(i);
                if (parameter.getName().equals(item.getName())) {
                    parameters.remove(i--);
                }
            }
        }
    }


    /**
     *  Removes the parameter at the given position
     */
    public void removeParameter(int i) {

        // i must lie within 0..size-1, otherwise remove throws IndexOutOfBoundsException.
        if (parameters != null) {
            parameters.remove(i);
        }
    }


    /**
     *  Sets the Name attribute of the WebServices object
     *
     *@param  value  The new Name value
     */
    public void setName(String value) {
        name = value;
    }


    /**
     *  Sets the parameters attribute of the WebServices object
     *
     *@param  list  The new parameters value
     */
    public void setParameters(ArrayList list) {
        parameters = list;
    }

    public int getId() { return id; }
    public void setId( int value ) { this.id = value; }


    public String getDescription() {
        return description;
    }


    public void setDescription(String description) {
        this.description = description;
    }
}
