/*
 * Describes a menu generation run (path, file name, title, a Menu and the observacao text) and
 * writes it as an XML file. toXml builds the body, stamps the current date and leaves out empty
 * optional fields. writeXml adds an ISO-8859-1 declaration and a generator root element, then
 * writes through FileIo. readXml fills an instance back from XML text through Xml.readXml.
 */
package com.velvadex.develop.menu;

import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.system.Menu;
import com.velvadex.util.text.FormatDate;

import java.io.IOException;
import java.sql.Date;

public class MenuGenerator {
    protected String path;
    private String file_name;
    /**
     * Starts as an empty string, so no title element is written until setTitle gives it text.
     */
    protected String title = "";
    /**
     * Starts as a new Menu, so the menu element is written unless setMenu(null) is called.
     */
    protected Menu menu = new Menu();
	protected String observacao;

    public MenuGenerator() {
    	super();
    }

 
    public String toXml() {

        StringBuffer txt = new StringBuffer();
        // The date comes from the current time on each call, so it records when the XML was built,
        // not a stored value.
        txt.append("<generation_day>" + FormatDate.format(new Date(System.currentTimeMillis() )) + "</generation_day>\n");

        if(this.path != null && this.path.length() > 0) {
            txt.append("<path>" + this.path + "</path>\n");
        }

        if(this.file_name != null && this.file_name.length() > 0) {
            txt.append("<file_name>" + this.file_name + "</file_name>\n");
        }

        if(this.title != null && this.title.length() > 0) {
            txt.append("<title>" + this.title + "</title>\n");
        }
		
		
        if(this.menu != null) {
			txt.append("<menu>\n");
			txt.append(menu.toXml());
			txt.append("</menu>\n");
		}

        if(this.observacao != null && this.observacao.length() > 0) {
            txt.append("<observacao>" + this.observacao + "</observacao>\n");
        }

    	return txt.toString();
	} 
	
	
	/**
	 * A TERMINATE of "0" joins path, file_name and ".xml", so "out/" and "menu" give
	 * "out/menu.xml". Any other value uses file_name alone as the full path. A null TERMINATE
	 * throws NullPointerException at the equals call.
	 */
	public void writeXml(String TERMINATE)throws IOException,Exception  {

    	String file = "";
 		if(TERMINATE.equals("0")){
			file = this.path + this.file_name + ".xml";
		}else{
			file = this.file_name;
		}

    	StringBuffer sb = new StringBuffer();
    	sb.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
    	sb.append("<generator>\n");
    	sb.append(toXml());
    	sb.append("</generator>\n");
    	FileIo.write( file, sb.toString() );
	}
	
	public MenuGenerator readXml(MenuGenerator menugerador,String xml) throws Exception {
		// Only the returned object carries the result; reassigning the parameter does not change
		// the caller's variable.
		menugerador = (MenuGenerator) Xml.readXml( menugerador ,xml);
 		return menugerador;	
	}

    public void setPath(String Path) {
        this.path = Path;
    }

    public String getPath() {
        return this.path;
    }

    public void setFile_name(String File_name) {
        this.file_name = File_name;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public void setTitle(String TITLE) {
        this.title = TITLE;
    }

    public String getTitle() {
        return this.title;
    }

    public void setMenu(Menu Menu) {
        this.menu = Menu;
    }

    public Menu getMenu() {
        return this.menu;
    }

    public void setObservacao(String OBSERVACAO) {
        this.observacao = OBSERVACAO;
    }

    public String getObservacao() {
        return this.observacao;
    }

	
}
