package com.velvadex.develop.webservices;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.logger.Logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

/**
 * Holds a project's list of web services and reads and writes it through
 * application_webservices.xml in the project's egen source path.
 */
public class ApplicationWebServices {

    private ArrayList webservices = new ArrayList();

    /**
     *  Returns the web services as an xml fragment
     */
    public String toXml() {
        StringBuffer txt = new StringBuffer("");

        // A null or empty list still writes an empty webservices element, so the element is always
        // present.
        if (webservices != null && webservices.size() > 0) {
            txt.append("<webservices>\n");
            for (int i = 0; i < webservices.size(); i++) {
                WebServices webservice = (WebServices) webservices.get(i);
                txt.append("<webservices_item>\n");
                // The list position is written as the id, not the stored id, so ids in the output
                // always run 0..n-1 in list order.
                txt.append(webservice.toXml(i));
                txt.append("</webservices_item>\n");
            }
            txt.append("</webservices>\n");
        } else {
            txt.append("<webservices></webservices>\n");
        }
        return txt.toString();
    }


    /**
     *  Writes the ApplicationWebServices object as xml to the given file
     */
    public void writeXml(String file_path)  throws IOException, Exception {
        BufferedWriter buf = FileIo.getBuffer(file_path);
        StringBuffer xml_file = new StringBuffer("");
        xml_file.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
        xml_file.append("<ApplicationWebServices>\n");
        xml_file.append(toXml());
        xml_file.append("</ApplicationWebServices>\n");
        buf.write(xml_file.toString());
        // Closing flushes the buffered text; without it the file may stay empty.
        buf.close();
    }

    /**
     * Returns the WebServices, renumbering their ids by position
    */
    public ArrayList getWebServices(){
        // Renumbers ids to match positions on every call and returns the live list, so edits to
        // the result change this object.
        if(webservices !=null){
            for(int i=0;i<webservices.size();i++){
                WebServices webs = (WebServices)webservices.get(i);
                webs.setId(i);
                webservices.set(i,webs);
            }
        }
        return webservices;
    }


    /**
     *  Sets the list of web services
     */
    public void setWebservices(ArrayList list) {
        // The reference is stored as given; it must not be null before addWebservices is called.
        webservices = list;
    }


    /**
     *  Adds a web service to the list
     */
    public void addWebservices(WebServices webservice) {

        webservices.add(webservice);
    }


    /**
     *  Returns the web service with the given name
     */
    public WebServices getWebservices(String name) {

        if (webservices != null) {
            for (int i = 0; i < webservices.size(); i++) {
                WebServices webs = (WebServices) webservices.get(i);
                // Matches case-sensitively and returns the first hit, after setting its id to its
                // position. An item with a null name throws NullPointerException.
                if (webs.getName().equals(name)) {
                    webs.setId(i);
                    return (WebServices) webservices.get(i);
                }
            }
        }
        return null;

    }


    /**
     Returns the WebServices for give a Id
    */
    public WebServices getWebservices(int i) {

        // An index at or past the end returns null, while a negative index makes get throw
        // IndexOutOfBoundsException.
        if (webservices != null && webservices.size() > i) {
            return (WebServices) webservices.get(i);
        }
        return null;

    }


    /**
     *  Replaces the web services having the same name as the given item
     */
    public void setWebservices(WebServices item) {
        if (webservices != null) {
            for (int i = 0; i < webservices.size(); i++) {
                WebServices webs = (WebServices) webservices.get(i);
                // Every item with a matching name is replaced, not only the first.
                if (webs.getName().equals(item.getName())) {
                    webservices.set(i, item);
                }
            }
        }
    }


    /**
     *  Replaces the web service at the given position
     */
    public void setWebservices(int i, WebServices item) {
        // An index at or past the end is ignored without error.
        if (webservices != null && webservices.size() > i) {
            webservices.set(i, item);
        }
    }

    /**
     Remove the webservices item with the same name.
    */
       public void removeWebservices(WebServices item){
           if(webservices!=null){
               for(int i=0;i<webservices.size();i++){
                   WebServices webs = (WebServices)webservices.get(i);
                   if(webs.getName().equals(item.getName())){
                       webservices.remove(i--);
                   }
               }
           }
       }

    /**
     remove the webServices based on its position.
    */
    public void removeWebservices(int i){
        if(webservices!=null){
            // An index at or past the end is ignored without error.
            if(webservices.size()>i){
                webservices.remove(i);
            }
        }
    }

    /**
     *  Reads the ApplicationWebServices of the project, creating the file if missing
     *
     *@exception  Exception     if there is no project, or its file cannot be read
     */
    public static ApplicationWebServices getInstance(Project project) throws Exception {

        String fileName;
        ApplicationWebServices applicationWebServices = new ApplicationWebServices();

        // With no project, nothing is read and "NoProjectInSession" is thrown.
        if (project != null) {
            fileName = project.getEgen_source_path();
            fileName = IOHelper.correctFileSeparator(fileName + "/");
            fileName = fileName + "application_webservices.xml";

            try {
                File file = new File(fileName);
                // A missing file is created holding an empty list, so later reads find it.
                if (file.exists()) {
                    String xml = FileIo.read(fileName);
                    applicationWebServices = (ApplicationWebServices) Xml.readXml(applicationWebServices, xml);
                }else{
                 // Note Creates an object to save in the file
                    applicationWebServices  = new ApplicationWebServices();
                    applicationWebServices.writeXml(fileName);
                }
            } catch (Exception e) {
                // Read and write failures are logged and thrown, so a later save cannot overwrite a
                // file that was not read.
                Logging.log("com.velvadex.develop.generator.process", Level.INFO, ApplicationWebServices.class.getName() + ".getInstance()[171].", e);
                throw e;
            }

        } else {
            throw new Exception("NoProjectInSession");
        }

        return applicationWebServices;
    }


    /**
     *  Writes the given ApplicationWebServices to the project's file
     */
    public void save(ApplicationWebServices applicationWebServices, Project project) throws Exception {

        String fileName = "";

        if (project != null) {
            fileName = project.getEgen_source_path();
            fileName = IOHelper.correctFileSeparator(fileName + "/");
            fileName = fileName + "application_webservices.xml";

            applicationWebServices.writeXml(fileName);
        }
    }

}
