/*
 * Holds the settings of one generated page and the objects it owns: blocks, struts configuration,
 * page, time, body, header, footer, tabs, files and pluggable validators. It stores them as XML
 * under a generator root element by collecting each part's own toXml output. It also keeps block,
 * field, button and column names unique, and it hands itself to each block or page part through
 * assignParent whenever that part is stored or read. Tabs, files and validators are looked up by
 * their id, compared without regard to case. Blocks are looked up by name, also without regard to
 * case.
 */
package com.velvadex.develop.generator;

import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.report.BlockReport;
import com.velvadex.develop.generator.report.Column;
import com.velvadex.develop.generator.struts.StrutsConfig;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.develop.util.ParseToHtml;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.logger.Logging;
import com.velvadex.util.text.FormatDate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

  /**
   * <p>Generaci&oacute;n de la clase principal de pagina.</p>
   * @see   StrutsConfig
   * @see   Block
   * @see   BlockFiles
   * @see   EditPage
   */
  public class Generator {
    /** Versi&oacute;n del generador escrita en el XML. */
     public static final String VERSION = "v 2.8";
    /**
     * Supplies the source path that both XML writers build on, and the html path that showView
     * parses, so replacing it changes where files go.
     */
    private Project project               = new Project();
    private String   module, file_name, app_type, css;
    /**
     * Starts at 780px; toXml writes 780px again whenever this is set to null or empty, so the XML
     * never carries an empty table size.
     */
    private String   table_size           = "780px";
    /**
     * Starts at 30, and toXml falls back to 30 in the same way when this is null or empty.
     */
    private String   grid                 = "30";
    /**
     * Starts as "default", but toXml writes an empty element when it is null or empty, unlike
     * table_size and grid, which keep a default.
     */
    private String   message_footer       = "default";
    private String   message_header       = "default";
    private String   help;
    private String   i18nHelp;
    private String   develHelp;
    private boolean  disableDevelHelp;
    private String   author;
    private String   version;
    private String   since;
    private Vector   tabs_gen             = new Vector();
    /**
     * Holds Block objects in the order they are added. Initial capacity is 10 and it grows by one
     * slot at a time. The addBlock, setBlock and delBlock methods and the name lookups all scan
     * this list in order.
     */
    Vector           blocks               = new Vector(10,1);
    /**
     * Holds BlockFiles entries, which addFiles, setFiles and delFiles key by getId, compared
     * without regard to case.
     */
    Vector           files                = new Vector(10,1);
    /**
     * Holds PluggableValidators entries, keyed by getPlugValidator_id, compared without regard to
     * case.
     */
    Vector           pluggableValidators  = new Vector(10,1);
    private EditPage    page              = null;
    private Time        time              = null;
    private Body        body              = null;
    private Header      header            = null;
    private Footer      footer            = null;
    /**
     * When non-empty, this template name takes precedence over actionFormCode, because toXml then
     * writes an empty actionFormCode element.
     */
    private String      actionFormTemplate = "";
    /**
     * This inline code is serialized only while actionFormTemplate is null or empty.
     */
    private String      actionFormCode   = "";
    /**
     * The action template has the same precedence over actionCode as actionFormTemplate has over
     * actionFormCode.
     */
    private String      actionTemplate   = "";
    private String      actionCode       = "";
    /**
     * The JSP template has the same precedence over jspCode when toXml runs.
     */
    private String      jspTemplate      = "";
    private String      jspCode          = "";
    private boolean     multiclick       = false;
    private boolean     hidden_code      = false;
    private boolean     show_help        = false;
    private String      template_file;
    private String      add_actionForm;
    private String      addImportActionForm;
    private String      addImportAction;
    private String      creationDate;
    private String      lastModifyDate;
    private String      userGenerate;
    private String      scope_storage;
    /**
     * Created at construction, so toXml normally writes its XML. An empty strutsConfig element
     * appears only if a caller sets it to null.
     */
    private StrutsConfig strutsConfig    = new StrutsConfig();
    /**
     * Holds optional name/value properties, which toXml hands to SetPropertyHelper under the
     * element name generatorSetProperty.
     */
    private HashMap      generatorSetProperty  = null;
    /**
     * Stays null until set or until its getter is first called. The getter fills in a default,
     * while toXml reads the field directly and writes an empty element when it is still null.
     */
    private String       generatorMasterTemplate = null;
    // AJAX
    private boolean hasModelAjax;
    /**
     * This flag and hasModelAjax are always written as true or false text near the end of toXml.
     */
    private boolean hasActionAjax;

    /**Escribe el C&oacute;digo XML de esta clase y de las clases que de ella dependen
      * en un fichero bajo META-INFO/xml_template.
      */
    public void writeXmlTemplate() throws IOException, Exception {
      // Template copies go to a fixed xml_template folder under META-INFO, while writeXml uses the
      // module name as the folder instead.
      String file = project.getEgen_source_path() + "/META-INFO/" + "xml_template" + "/";
      file = IOHelper.correctFileSeparator(file);
      // The file name joins file_name and app_type with no separator; for example "orders" and
      // "Edit" give ordersEdit.xml.
      file += file_name + app_type + ".xml";
      StringBuffer txt = new StringBuffer();
      // The declared ISO-8859-1 encoding is only text in the header; the bytes written depend on
      // the writer that FileIo.getBuffer returns.
      txt.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
      txt.append("<generator>\n");
      // toXml also re-links each block to this generator, so writing the file has that side
      // effect.
      String xml = toXml();
      txt.append(xml);
      txt.append("</generator>\n");
      // The file is written only when toXml returns some text. Since toXml always emits VERSION
      // and generation_day, any call that does not throw writes the file.
      if(xml != null && xml.length() > 0) {
        // Parent folders are created first so the writer can open a file in a META-INFO subfolder
        // that does not exist yet.
        java.io.File dir =  new File(new java.io.File(file).getParent());
        dir.mkdirs();
        BufferedWriter buf = FileIo.getBuffer(file);
        buf.write(txt.toString());
        // Closing the buffer flushes the text to disk; an exception from write leaves the buffer
        // unclosed and propagates to the caller.
        buf.close();
      }
    }
    /**Escribe el C&oacute;digo XML de esta clase y de las clases que de ella dependen
      * en un fichero bajo META-INFO/&lt;module&gt;.
      */
    public void writeXml() throws IOException, Exception {
      // Same steps as writeXmlTemplate, except the folder is META-INFO plus the module name. A
      // null module becomes the text "null" in the path.
      String file = project.getEgen_source_path() + "/META-INFO/" + module + "/";
      file = IOHelper.correctFileSeparator(file);
      file += file_name + app_type + ".xml";
      StringBuffer txt = new StringBuffer();
      txt.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
      txt.append("<generator>\n");
      // Called once and reused both for the body and for the emptiness check, because each call
      // stamps a fresh generation_day.
      String xml = toXml();
      txt.append(xml);
      txt.append("</generator>\n");
      if(xml != null && xml.length() > 0) {
        java.io.File dir =  new File(new java.io.File(file).getParent());
        dir.mkdirs();
        BufferedWriter buf = FileIo.getBuffer(file);
        buf.write(txt.toString());
        buf.close();
      }
    }

    /**C&oacute;digo XML correspondiente a esta clase y todas las clases que de ella depende
      * (con teoria de programaci&oacute;n orientada a objetos)
      */
    public String toXml() throws Exception {
      // Builds the body of the generator element. Each element is emitted even when its value is
      // missing, as an empty pair, so a reader always finds the same set of tags. Values are
      // concatenated as they are, with no escaping.
      StringBuffer txt = new StringBuffer("");
      if(VERSION != null && VERSION.length() > 0) txt.append("<VERSION>" + VERSION + "</VERSION>\n");
      // Today's date from java.sql.Date, formatted by FormatDate, so two runs on different days
      // give different XML for the same settings.
      txt.append("<generation_day>" + FormatDate.format(new Date(System.currentTimeMillis())) + "</generation_day>\n");
      if(module != null && module.length() > 0) txt.append("<module>" + module + "</module>\n");
      else                                        txt.append("<module></module>\n");
      if(file_name != null && file_name.length() > 0) txt.append("<file_name>" + file_name + "</file_name>\n");
      else                                              txt.append("<file_name></file_name>\n");
      if(app_type != null && app_type.length() > 0) txt.append("<app_type>" + app_type + "</app_type>\n");
      else                                            txt.append("<app_type></app_type>\n");
      if(css != null && css.length() > 0) txt.append("<css>" + css + "</css>\n");
      else                                  txt.append("<css></css>\n");

      if(table_size != null && table_size.length() > 0) txt.append("<table_size>" + table_size + "</table_size>\n");
      else                                                txt.append("<table_size>780px</table_size>\n");

      if(grid != null && grid.length() > 0) txt.append("<grid>" + grid + "</grid>\n");
      else                                    txt.append("<grid>30</grid>\n");

      if(message_footer != null && message_footer.length() > 0) txt.append("<message_footer>" + message_footer + "</message_footer>\n");
      else                                                        txt.append("<message_footer></message_footer>\n");
      if(message_header != null && message_header.length() > 0) txt.append("<message_header>" + message_header + "</message_header>\n");
      else                                                        txt.append("<message_header></message_header>\n");

      if(actionFormTemplate != null && actionFormTemplate.length() > 0) txt.append("<actionFormTemplate>" + actionFormTemplate + "</actionFormTemplate>\n");
      else                                                            txt.append("<actionFormTemplate></actionFormTemplate>\n");

      // Inline action form code is written only when no template is chosen; with both present,
      // only the template name survives in the XML.
      if((actionFormCode != null && actionFormCode.length() > 0) && (actionFormTemplate == null || actionFormTemplate.length() == 0)) {
        txt.append("<actionFormCode>" + actionFormCode + "</actionFormCode>\n");
      }
      else txt.append("<actionFormCode></actionFormCode>\n");

      if(actionTemplate != null && actionTemplate.length() > 0) txt.append("<actionTemplate>" + actionTemplate + "</actionTemplate>\n");
      else                                                        txt.append("<actionTemplate></actionTemplate>\n");

      // Same rule for the action: a non-empty actionTemplate suppresses actionCode.
      if((actionCode != null && actionCode.length() > 0) && (actionTemplate == null || actionTemplate.length() == 0)) {
        txt.append("<actionCode>" + actionCode + "</actionCode>\n");
      }
      else txt.append("<actionCode></actionCode>\n");

      if(jspTemplate != null && jspTemplate.length() > 0) txt.append("<jspTemplate>" + jspTemplate + "</jspTemplate>\n");
      else                                                  txt.append("<jspTemplate></jspTemplate>\n");

      // Same rule for the JSP: a non-empty jspTemplate suppresses jspCode.
      if((jspCode != null && jspCode.length() > 0) &&  (jspTemplate == null || jspTemplate.length() == 0)) {
        txt.append("<jspCode>" + jspCode + "</jspCode>\n");
      }
      else txt.append("<jspCode></jspCode>\n");

      if(help != null && help.length() > 0) txt.append("<help>" + help + "</help>\n");
      else                                    txt.append("<help></help>\n");

      if(i18nHelp != null && i18nHelp.length() > 0) txt.append("<i18nHelp>" + i18nHelp + "</i18nHelp>\n");
      else                                            txt.append("<i18nHelp></i18nHelp>\n");
      // This is a boolean, so it is written as the text true or false without a null check, and
      // the same holds for the next booleans.
      txt.append("<show_help>" + show_help + "</show_help>\n");
      if(develHelp != null && develHelp.length() > 0) txt.append("<develHelp>" + develHelp + "</develHelp>\n");
      else                                              txt.append("<develHelp></develHelp>\n");
      txt.append("<multiclick>" + multiclick + "</multiclick>\n");
      txt.append("<hidden_code>" + hidden_code + "</hidden_code>\n");
      txt.append("<disableDevelHelp>" + disableDevelHelp + "</disableDevelHelp>\n");

      if(author != null && author.length() > 0) txt.append("<author>" + author + "</author>\n");
      else                                        txt.append("<author></author>\n");
      if(version != null && version.length() > 0) txt.append("<version>" + version + "</version>\n");
      else                                          txt.append("<version></version>\n");
      if(since != null && since.length() > 0) txt.append("<since>" + since + "</since>\n");
      else                                      txt.append("<since></since>\n");

      if(template_file != null && template_file.length() > 0) txt.append("<template_file>" + template_file + "</template_file>\n");
      else                                                      txt.append("<template_file></template_file>\n");

      if(addImportAction != null && addImportAction.length() > 0) txt.append("<addImportAction>" + addImportAction + "</addImportAction>\n");
      else                                                          txt.append("<addImportAction></addImportAction>\n");
      
      if(addImportActionForm != null && addImportActionForm.length() > 0) txt.append("<addImportActionForm>" + addImportActionForm + "</addImportActionForm>\n");
      else                                                               txt.append("<addImportActionForm></addImportActionForm>\n");

      if(add_actionForm != null && add_actionForm.length() > 0) txt.append("<add_actionForm>" + add_actionForm + "</add_actionForm>\n");
      else                                                        txt.append("<add_actionForm></add_actionForm>\n");

      if(creationDate != null && creationDate.length() > 0) txt.append("<creationDate>" + creationDate + "</creationDate>\n");
      else                                                    txt.append("<creationDate></creationDate>\n");
      if(lastModifyDate != null && lastModifyDate.length() > 0) txt.append("<lastModifyDate>" + lastModifyDate + "</lastModifyDate>\n");
      else                                                        txt.append("<lastModifyDate></lastModifyDate>\n");
      if(userGenerate != null && userGenerate.length() > 0) txt.append("<userGenerate>" + userGenerate + "</userGenerate>\n");
      else                                                    txt.append("<userGenerate></userGenerate>\n");
      if(scope_storage != null && scope_storage.length() > 0) txt.append("<scope_storage>" + scope_storage + "</scope_storage>\n");
      else                                                      txt.append("<scope_storage></scope_storage>\n");

      if(generatorMasterTemplate != null && generatorMasterTemplate.length() > 0) txt.append("<generatorMasterTemplate>" + generatorMasterTemplate + "</generatorMasterTemplate>\n");
      else                                                                          txt.append("<generatorMasterTemplate></generatorMasterTemplate>\n");
      // The block loop calls assignParent before serializing each block, so a block's XML can rely
      // on its parent being this generator.
      if(blocks != null && blocks.size() > 0) {
        txt.append("<blocks>\n");
        Block block = null;
        for(int i = 0; i < blocks.size(); i++) {
          block = (Block)blocks.elementAt(i);
          block.assignParent(this);
          txt.append("<blocks_item>\n");
          txt.append(block.toXml());
          txt.append("</blocks_item>\n");
        }
        txt.append("</blocks>\n");
      }
      else txt.append("<blocks></blocks>\n");

      // Each page part is wrapped in its own element when present, or written as an empty element
      // when null.
      if(strutsConfig != null) {
        txt.append("<strutsConfig>\n");
        txt.append(strutsConfig.toXml());
        txt.append("</strutsConfig>\n");
      }
      else txt.append("<strutsConfig></strutsConfig>\n");

      if(page != null) {
        txt.append("<page>\n");
        txt.append(page.toXml());
        txt.append("</page>\n");
      }
      else txt.append("<page></page>\n");
      if(time != null) {
        txt.append("<time>\n");
        txt.append(time.toXml());
        txt.append("</time>\n");
      }
      else txt.append("<time></time>\n");
      if(body != null) {
        txt.append("<body>\n");
        txt.append(body.toXml());
        txt.append("</body>\n");
      }
      else txt.append("<body></body>\n");
      if(header != null) {
        txt.append("<header>\n");
        txt.append(header.toXml());
        txt.append("</header>\n");
      }
      else txt.append("<header></header>\n");
      if(footer != null) {
        txt.append("<footer>\n");
        txt.append(footer.toXml());
        txt.append("</footer>\n");
      }
      else txt.append("<footer></footer>\n");

      // Tabs, files and validators each get an outer list element and one _item element per entry,
      // in list order.
      if(tabs_gen != null && tabs_gen.size() > 0) {
        txt.append("<tabs_gen>\n");
        BlockTabs item = null;
        for(int i = 0; i < tabs_gen.size(); i++) {
          item = (BlockTabs)tabs_gen.elementAt(i);
          txt.append("<tabs_gen_item>\n");
          txt.append(item.toXml());
          txt.append("</tabs_gen_item>\n");
        }
        txt.append("</tabs_gen>\n");
      }
      else txt.append("<tabs_gen></tabs_gen>\n");

      if(files != null && files.size() > 0) {
        txt.append("<files>\n");
        BlockFiles itemFiles = null;
        for(int i = 0; i < files.size(); i++) {
          itemFiles = (BlockFiles)files.elementAt(i);
          txt.append("<files_item>\n");
          txt.append(itemFiles.toXml());
          txt.append("</files_item>\n");
        }
        txt.append("</files>\n");
      }
      else txt.append("<files></files>\n");
      // Items are cast to PluggableValidators, so the list must hold only that type or the cast
      // throws.
      if(pluggableValidators != null && pluggableValidators.size() > 0) {
        txt.append("<pluggableValidators>\n");
        PluggableValidators itempluggableValidators = null;
        for(int i = 0; i < pluggableValidators.size(); i++) {
          itempluggableValidators = (PluggableValidators)pluggableValidators.elementAt(i);
          txt.append("<pluggableValidators_item>\n");
          txt.append(itempluggableValidators.toXml());
          txt.append("</pluggableValidators_item>\n");
        }
        txt.append("</pluggableValidators>\n");
      }
      else txt.append("<pluggableValidators></pluggableValidators>\n");
      //AJAX
      txt.append("<hasModelAjax>" + hasModelAjax + "</hasModelAjax>\n");
      txt.append("<hasActionAjax>" + hasActionAjax + "</hasActionAjax>\n");
      // optional generatorSetProperty entries
      txt.append(SetPropertyHelper.toXml(generatorSetProperty, "generatorSetProperty"));
      return txt.toString();
    }

    /**
     * Renders the stored jspCode as HTML with this page's css, using the last folder of the
     * project html path as a relative prefix.
     */
    public String showView() {
      String HTML_PATH =  project.getHtml_path();
      // Drops the final character, which is taken to be a trailing separator. For example,
      // /app/web/html/ becomes /app/web/html.
      HTML_PATH  = HTML_PATH.substring(0, HTML_PATH.length()-1);
      // Keeps only the text after the last slash, so /app/web/html gives html, which is passed on
      // as html/.
      HTML_PATH  = HTML_PATH.substring(HTML_PATH.lastIndexOf("/")+1);
      String txt             = "";
      try {
        // Any exception from getJspCode or ParseToHtml is logged and turned into its string form,
        // so this method never throws and the caller sees the error text as the view.
        txt = ParseToHtml.parseJsp(this.getJspCode(),HTML_PATH + "/",getCss());
      }
      catch(Exception e) {
        Logging.log("com.velvadex.develop.generator", Level.INFO, Generator.class.getName() + ".showView()[853].", e);
        txt = "" + e;
      }
      return txt;
    }

    public void    setProject(Project Project)                  { project = Project; }
    public Project getProject()                                 { return project; }
    public void    setModule(String MODULE)                          { module = MODULE; }
    public String  getModule()                                       { return module; }
    public void    setFile_name(String File_name)                    { file_name = File_name; }
    public String  getFile_name()                                    { return file_name; }
    public void    setApp_type(String App_type)                      { app_type = App_type; }
    public String  getApp_type()                                     { return app_type; }
    public void    setCss(String Css)                                { css = Css; }
    public String  getCss()                                          { return this.css; }
    public void    setTable_size(String Table_size)                  { this.table_size = Table_size; }
    public String  getTable_size()                                   { return this.table_size; }
    public void    setGrid(String Grid)                              { this.grid = Grid; }
    public String  getGrid()                                         { return this.grid; }
    public void    setMessage_footer(String MESSAGE_FOOTER)          { message_footer = MESSAGE_FOOTER; }
    public String  getMessage_footer()                               { return message_footer; }
    public void    setMessage_header(String MESSAGE_HEADER)          { message_header = MESSAGE_HEADER; }
    public String  getMessage_header()                               { return this.message_header; }
    /**
     * The alias getDefault, matched with case, is stored as DEFAULT_ACTION. Any other value,
     * including null or empty, is stored unchanged.
     */
    public void    setActionTemplate(String ACTIONTEMPLATE) {
      if(ACTIONTEMPLATE != null  && ACTIONTEMPLATE.length() > 0) {
        if(ACTIONTEMPLATE.equals("getDefault")) ACTIONTEMPLATE = "DEFAULT_ACTION";
      }
      actionTemplate = ACTIONTEMPLATE;
    }
    public String  getActionTemplate()                               { return actionTemplate; }
    public String  getJspTemplate()                                  { return jspTemplate; }
    /**
     * Both getDefaultValidate and getAllCode, matched with case, map to DEFAULT_MODEL. The result
     * is stored in actionFormTemplate, which is the same field setActionFormTemplate writes
     * without mapping.
     */
    public void    setValidateTemplate(String VALIDATETEMPLATE) {
      if(VALIDATETEMPLATE != null  && VALIDATETEMPLATE.length() > 0) {
        if(VALIDATETEMPLATE.equals("getDefaultValidate"))    VALIDATETEMPLATE = "DEFAULT_MODEL";
        else if(VALIDATETEMPLATE.equals("getAllCode"))       VALIDATETEMPLATE = "DEFAULT_MODEL";
     }
     actionFormTemplate = VALIDATETEMPLATE;
    }
    public String  getValidateTemplate()                             { return this.actionFormTemplate; }
    /**
     * Writes actionFormCode, so validate code and action form code are one value with two names.
     */
    public void    setValidateCode(String VALIDATECODE)              {  actionFormCode = VALIDATECODE; }
    public String  getValidateCode() throws Exception                {  return this.getActionFormCode(); }

    public void    setActionCode(String ACTIONCODE)                  {  this.actionCode = ACTIONCODE; }
    public String  getActionCode() throws Exception                  {  return actionCode; }

    public void    setJspCode(String JSPCODE)                        {  this.jspCode = JSPCODE; }
    public String  getJspCode() throws Exception                     {
       return jspCode;
    }

    public void    setHelp(String HELP)                              {  help = HELP; }
    public String  getHelp()                                         {  return help; }

    /**
     * Each block is re-linked to this generator before the list is adopted. The caller's Vector
     * itself becomes the stored list, so later changes to it show here. A null argument empties
     * the reference.
     */
    public void  setBlocks(Vector Blocks) {
      if(Blocks != null) {
        for(int i = 0; i < Blocks.size(); i++) {
          Block block = (Block)Blocks.elementAt(i);
          block.assignParent(this);
          Blocks.setElementAt(block,i);
        }
      }
      blocks = Blocks;
    }
    /**
     * Re-links every non-null block on each read, so blocks placed in the list directly still
     * report this generator as their parent.
     */
    public Vector getBlocks() {
      if(blocks != null) {
        for(int i = 0; i < blocks.size(); i++) {
          Block block = (Block)blocks.elementAt(i);
          if(block != null) block.assignParent(this);
        }
      }
      return blocks;
    }

    /**
     * Each page part gets assignParent both when it is set and when it is read, which keeps its
     * back-reference on this generator.
     */
    public void    setPage(EditPage PAGE)                            {
      if(PAGE != null) PAGE.assignParent(this);
      page = PAGE;
    }
    public EditPage getPage()                                        {
      if(page != null) page.assignParent(this);
      return page;
    }

    public void    setTime(Time TIME)                                {
      if(TIME != null) TIME.assignParent(this);
      time = TIME;
    }
    public Time getTime()                                            {
      if(time != null) time.assignParent(this);
      return time;
    }

    public void    setBody(Body BODY)                                {
      if(BODY != null) BODY.assignParent(this);
      body = BODY;
    }
    public Body getBody()                                            {
      if(body != null) body.assignParent(this);
      return body;
    }

    public void    setHeader(Header HEADER)                          {
      if(HEADER != null) HEADER.assignParent(this);
      header = HEADER;
    }
    public Header getHeader()                                        {
      if(header != null) header.assignParent(this);
      return header;
    }
    public void    setFooter(Footer FOOTER)                             {
      if(FOOTER != null) FOOTER.assignParent(this);
      footer = FOOTER;
    }
    public Footer getFooter()                                           {
      if(footer != null) footer.assignParent(this);
      return footer;
    }
    public void    setMulticlick(boolean MULTICLICK)                    { this.multiclick  = MULTICLICK; }
    public boolean getMulticlick()                                      { return multiclick; }
    public void    setHidden_code(boolean HIDDEN_CODE)                  { hidden_code = HIDDEN_CODE; }
    public boolean getHidden_code()                                     { return this.hidden_code; }
    public void    setShow_help(boolean SHOW_HELP)                      { show_help = SHOW_HELP; }
    public boolean getShow_help()                                       { return show_help; }
    /**
     * Stores the caller's Vector as the tab list without touching its items, unlike setBlocks.
     */
    public void setTabs_gen(Vector Tabs_gen)                            { tabs_gen = Tabs_gen; }
    public Vector getTabs_gen()                                         { return  tabs_gen; }
    /** struts configuration */
    public StrutsConfig getStrutsConfig()                               { return strutsConfig; }
    public void         setStrutsConfig(StrutsConfig config)            { strutsConfig = config; }

    public String  getTemplate_file()                                { return this.template_file; }
    public void    setTemplate_file(String value)                    { this.template_file = value; }
    
    public String  getI18nHelp()                               { return this.i18nHelp; }
    
    public String  getDevelHelp()                                    { return this.develHelp; }
    public void    setDevelHelp(String value)                        { this.develHelp = value; }

    public String  getAuthor()                                       { return this.author; }
    public String  getSince()                                        { return this.since; }
    public String  getVersion()                                      { return this.version; }
    public void    setAuthor(String value)                           { this.author = value; }
    public void    setSince(String value)                            { this.since = value; }
    public void    setVersion(String value)                          { this.version = value; }
    public boolean getDisableDevelHelp()                             { return this.disableDevelHelp; }
    public void    setDisableDevelHelp(boolean disable)              { this.disableDevelHelp = disable; }
    public String  getAdd_actionForm()                               { return this.add_actionForm; }
    public void    setAdd_actionForm(String value)                   { this.add_actionForm = value; }
    public String  getCreationDate()                                 { return this.creationDate; }
    public String  getLastModifyDate()                               { return this.lastModifyDate; }
    public void    setCreationDate(String value)                     { this.creationDate = value; }
    public void    setLastModifyDate(String value)                   { this.lastModifyDate = value; }
    public String  getUserGenerate()                                 { return this.userGenerate; }
    public void    setUserGenerate(String value)                     { this.userGenerate = value; }

    public String  getAddImportAction()                              { return this.addImportAction; }
    public String  getAddImportActionForm()                          { return this.addImportActionForm; }
    public void    setAddImportAction(String value)                  { this.addImportAction = value; }
    public void    setAddImportActionForm(String value)              { this.addImportActionForm = value; }
    
    /**
     * Matches without regard to case. getDefault and customizePageTemplate both become
     * DEFAULT_VIEW, externalPageTemplate becomes EXTERNAL_LAYOUT_VIEW, and null or any other text
     * is kept.
     */
    public void    setJspTemplate(String Template) {
      if(Template != null) {
        if(Template.equalsIgnoreCase("getDefault"))               Template = "DEFAULT_VIEW";
        else if(Template.equalsIgnoreCase("externalPageTemplate"))  Template = "EXTERNAL_LAYOUT_VIEW";
        else if(Template.equalsIgnoreCase("customizePageTemplate")) Template = "DEFAULT_VIEW";
      }
      jspTemplate = Template;
    }

    /**
     * Adds a block after renaming it to a free block name and renaming its buttons so they do not
     * clash with buttons already on form blocks. Then it links the block to this generator and
     * appends it.
     */
    public void addBlock(Block newBlock) {
      if(blocks == null) blocks = new Vector();
      // This may change the block's own name. For example, a second block called main becomes
      // main_1.
      newBlock = this.getUniqueBlock(newBlock);
      // make button names unique across blocks
      Vector old_buttons = new Vector();
      // Collects the buttons of every existing BlockForm; report and other block types take no
      // part in the button check.
      for(int i = 0; i < blocks.size(); i++) {
        if(blocks.elementAt(i) instanceof BlockForm) {
           BlockForm old_block = (BlockForm)blocks.elementAt(i);
           old_buttons.addAll(old_block.getButtons());
        }
      }
      if(newBlock instanceof BlockForm) {
        BlockForm new_block = (BlockForm)newBlock;
        Vector new_buttons = new_block.getButtons();
        for(int i = 0; i < new_buttons.size(); i++) {
          BaseButton new_button = (BaseButton)new_buttons.elementAt(i);
          for(int j = 0; j < old_buttons.size(); j++) {
            BaseButton old_button = (BaseButton)old_buttons.elementAt(j);
            // A clash, compared without regard to case, appends the current block count. For
            // example, with two blocks present, a new button save that matches an old one becomes
            // save2. The new name is then compared against the remaining old buttons.
            if(old_button.getName().equalsIgnoreCase(new_button.getName())) {
               new_button.setName(new_button.getName() + blocks.size());
               new_buttons.setElementAt(new_button,i);
            }
          }
        }
        new_block.setButtons(new_buttons);
        newBlock = new_block;
      }
      if(newBlock != null) newBlock.assignParent(this);
      blocks.addElement(newBlock);
    }
    /**
     * Replaces the first block whose name matches without regard to case, and links the new block.
     * A name that matches nothing changes nothing, so this method never appends.
     */
    public void setBlock(Block newBlock) {
      Block block = null;
      if(newBlock  != null) {
        for(int i = 0; i < blocks.size(); i++) {
          block = (Block)blocks.elementAt(i);
          if(block != null && block.getName().equalsIgnoreCase(newBlock.getName())) {
            newBlock.assignParent(this);
            blocks.setElementAt(newBlock,i);
            return;
          }
        }
      }
    }
    /**
     * Returns null for an index at or past the end. A negative index is passed to elementAt, which
     * throws.
     */
    public Block getBlock(int i) {
      if(blocks != null && i < blocks.size()) {
        Block block = (Block)blocks.elementAt(i);
        block.assignParent(this);
        return block;
      }
      return null;
    }
    public Block getBlock(String Block_name) {
      Block block = null;
      if(blocks != null) {
        for(int i = 0; i < blocks.size(); i++) {
          block = (Block)blocks.elementAt(i);
          // Returns the first block whose name matches without regard to case, linked to this
          // generator, or null when none matches.
          if(block.getName().equalsIgnoreCase(Block_name)) {
            block.assignParent(this);
            return block;
          }
        }
      }
      return null;
    }
    /**
     * Deletion goes by name, so it removes whichever stored block has that name, not necessarily
     * the same object.
     */
    public void delBlock(Block newBlock) {
      if(newBlock != null) this.delBlock(newBlock.getName());
    }
    public void delBlock(String Name) {
      Block block = null;
      if(blocks != null) {
        for(int i = 0; i < blocks.size();    i++) {
          block = (Block)blocks.elementAt(i);
          // Removes only the first match; a second block with the same name would stay.
          if(block.getName().equalsIgnoreCase(Name)) {
            blocks.removeElementAt(i);
            return;
          }
        }
      }
    }
    /**
     * Gives the index of the first block whose name matches without regard to case. It also
     * returns 0 when nothing matches, so 0 alone does not show that the first block was found.
     */
    public int getBlockPosition(String Name) {
      Block block = null;
      if(blocks != null) {
        for(int i = 0; i < blocks.size();    i++) {
          block = (Block)blocks.elementAt(i);
          if(block.getName().equalsIgnoreCase(Name)) {
             return i;
          }
        }
      }
      return 0;
    }
    /**
     * Checks the name against every block, without regard to case. On a clash it appends _1 once,
     * so main becomes main_1, and returns that without testing it again.
     */
    public String getUniqueBlock(String Name) {
      String new_name = Name;
      int seq = 0;
      Block block  = null;
      boolean unique = true;
      for(int i = 0; i < blocks.size();i++) {
        block = (Block)blocks.elementAt(i);
        if(new_name.equalsIgnoreCase(block.getName())) unique = false;
      }
      if(unique) return new_name;
      else {
        new_name = new_name + "_" + ++seq;
      }
      return new_name;
    }
    /**
     * Tries the plain name, then name_1, name_2 and so on until no block matches without regard to
     * case, then sets that name on the block. The loop ends because the suffix keeps rising.
     */
    public Block getUniqueBlock(Block newBlock) {
      String new_name = newBlock.getName();
      int seq = 0;
      Block block  = null;
      while(true) {
        boolean unique = true;
        for(int i = 0; i < blocks.size();i++) {
          block = (Block)blocks.elementAt(i);
          if(new_name.equalsIgnoreCase(block.getName())) unique = false;
        }
        if(unique) {
          newBlock.setName(new_name);
          return newBlock;
        }
        else {
          new_name = newBlock.getName() + "_" + ++seq;
        }
      }
    }

    /**
     * Gathers fields from form blocks only, in block order and then field order; other block types
     * add nothing.
     */
    public Vector getAllFields() {
      Vector results = new Vector(10,10);
      Block block = null;
      if(blocks != null) {
        for(int i = 0; i < blocks.size(); i++) {
          block = (Block)blocks.elementAt(i);
          if(block instanceof BlockForm) {
            BlockForm block_form = (BlockForm)block;
            Vector fields = block_form.getFields();
            for(int j = 0; j < fields.size(); j++) {
              Field field = (Field)fields.elementAt(j);
              results.addElement(field);
            }
          }
        }
      }
      return results;
    }

    public Vector getAllFieldsNames() {
      Vector  results = new Vector(10,10);
      Vector  fields  = this.getAllFields();
      Field   field   = null;
      for(int i = 0; i < fields.size(); i++) {
        field = (Field)fields.elementAt(i);
        results.addElement(field.getName());
      }
      return results;
    }

    /**
     * Builds a field name that is not already in use across the given generator's form blocks.
     * Names ending in _action always get a number appended: x_action becomes x_action1, or
     * x_action2 if that is taken. Other names keep their plain form when free, or else take the
     * next number, so name becomes name1, then name2.
     */
    public String getUniqueFieldName(Generator generator, String Name) {
      String name   = Name;
      int    repeat = 1;
      // names ending in _action always get a numeric suffix
      if(name != null && name.endsWith("_action")) {
        name = Name + repeat;
        repeat++;
      }
      Vector all_fields = generator.getAllFieldsNames();
      // Vector.contains compares with equals, so this check counts case, unlike the block name
      // checks.
      while(all_fields.contains(name)) {
        name = Name + repeat;
        repeat++;
      }
      return name;
    }

    public Vector getAllButtons() {
      Vector results = new Vector(10,10);
      if(blocks != null) {
        for(int i = 0; i < blocks.size(); i++) {
          Block block = (Block)blocks.elementAt(i);
          if(block instanceof BlockForm) {
            BlockForm block_form = (BlockForm)block;
            Vector buttons = block_form.getButtons();
            for(int j = 0; j < buttons.size(); j++) {
              results.addElement(buttons.elementAt(j));
            }
          }
        }
      }
      return results;
    }

    public Vector getAllButtonsNames() {
      Vector results = new Vector(10,10);
      Vector buttons = this.getAllButtons();
      BaseButton button = null;
      for(int i = 0; i < buttons.size(); i++) {
        button = (BaseButton)buttons.elementAt(i);
        results.addElement(button.getName());
      }
      return results;
    }

    /**
     * Counts up until the name is free among all form-block buttons, compared with case. When the
     * original has _action, the number goes before it, so save_action becomes save1_action, then
     * save2_action. Otherwise the number is added at the end, so ok becomes ok1, ok2.
     */
    public String getUniqueButtonName(Generator generator, String Name) {
      String originalName = Name;
      String name    = Name;
      // The original name is measured before the loop, so a null Name throws here.
      int    length   = name.length();
      Vector all_buttons = generator.getAllButtonsNames();
      int repeat = 1;
      while(all_buttons.contains(name)) {
         int _action = originalName.indexOf("_action");
         if(_action != -1) {
            name = originalName.substring(0,_action) + repeat + "_action";
         }
         else {
           name = originalName.substring(0,length) + repeat;
         }
         repeat++;
      }
      return name;
    }

    /**
     * Collects columns only from BlockReport blocks, in block order and then column order.
     */
    public Vector getAllColumns() {
      Vector results = new Vector(10,10);
      Block block = null;
      BlockReport block_report = null;
      Vector columns = null;
      if(blocks != null) {
        for(int i = 0; i < blocks.size(); i++) {
          block = (Block)blocks.elementAt(i);
          if(block instanceof BlockReport) {
            block_report = (BlockReport)block;
            columns = block_report.getColumns();
            for(int j = 0; j < columns.size(); j++) {
              results.addElement(columns.elementAt(j));
            }
          }
        }
      }
      return results;
    }

    public Vector getAllColumnsNames() {
      Vector results = new Vector(10,10);
      Vector columns = this.getAllColumns();
      Column column  = null;
      for(int i = 0; i < columns.size(); i++) {
        column = (Column)columns.elementAt(i);
        results.addElement(column.getName());
      }
      return results;
    }

    /**
     * Counts up from 1 after the original text, compared with case. For example, id becomes id1,
     * then id2. It works because substring(0,length) always cuts back to the original name before
     * the new number is added.
     */
    public String getUniqueColumnName(Generator generator, String Name) {
      String name   = Name;
      int    length = name.length();
      Vector all_columns = generator.getAllColumnsNames();
      int repeat = 1;
      while(all_columns.contains(name)) {
         name = name.substring(0,length) + repeat;
         repeat++;
      }
      return name;
    }

    /**
     * Replaces the tab whose id matches without regard to case, or appends it when none matches.
     * Stored tabs with a null id are never matched.
     */
    public void addTabs_gen(BlockTabs Tabs) {
      BlockTabs item = null;
      for(int i = 0; i < tabs_gen.size(); i++) {
        item = (BlockTabs)tabs_gen.elementAt(i);
        if(item.getId() != null  && item.getId().equalsIgnoreCase(Tabs.getId())) {
          tabs_gen.setElementAt(Tabs,i);
          return;
        }
      }
      tabs_gen.addElement(Tabs);
    }
    /**
     * Only replaces a tab with a matching id; an unknown id leaves the list as it was.
     */
    public void setTabs_gen(BlockTabs Tabs) {
      BlockTabs item = null;
      for(int i = 0; i < tabs_gen.size(); i++) {
        item = (BlockTabs)tabs_gen.elementAt(i);
        if(item.getId() != null && item.getId().equalsIgnoreCase(Tabs.getId())) {
          tabs_gen.setElementAt(Tabs,i);
          return;
        }
      }
    }
    public BlockTabs getTabs_gen(String ID) {
      BlockTabs item = null;
      for(int i = 0; i < tabs_gen.size(); i++) {
        item = (BlockTabs)tabs_gen.elementAt(i);
        if(item.getId() != null && item.getId().equalsIgnoreCase(ID)) return item;
      }
      return null;
    }
    /**
     * Removes only the first tab whose id matches without regard to case.
     */
    public void delTabs_gen(String ID) {
      BlockTabs item = null;
      for(int i = 0; i < tabs_gen.size(); i++) {
        item = (BlockTabs)tabs_gen.elementAt(i);
        if(item.getId() != null && item.getId().equalsIgnoreCase(ID)) {
          tabs_gen.removeElementAt(i);
          return ;
        }
      }
    }

    /**
     * Creates the list if it is null, then replaces the entry with a matching id or appends the
     * new one, the same upsert as addTabs_gen.
     */
    public void addFiles(BlockFiles file) {
      if(files == null) files = new Vector();
      BlockFiles item = null;
      for(int i = 0; i < files.size(); i++) {
        item = (BlockFiles)files.elementAt(i);
        if(item.getId() != null  && item.getId().equalsIgnoreCase(file.getId())) {
          files.setElementAt(file,i);
          return;
        }
      }
      files.addElement(file);
    }
    /**
     * Replace-only: does nothing when files is null or when no id matches.
     */
    public void setFiles(BlockFiles file) {
      BlockFiles item = null;
      if(files != null) {
        for(int i = 0; i < files.size(); i++) {
          item = (BlockFiles)files.elementAt(i);
          if(item.getId() != null  && item.getId().equalsIgnoreCase(file.getId())) {
            files.setElementAt(file,i);
            return;
          }
        }
      }
    }
    /**
     * Returns the first file whose id matches without regard to case, or null when none matches or
     * the list is null.
     */
    public BlockFiles getFiles(String idFile) {
      BlockFiles item = null;
      if(files != null) {
        for(int i = 0; i < files.size(); i++) {
          item = (BlockFiles)files.elementAt(i);
          if(item.getId() != null && item.getId().equalsIgnoreCase(idFile)) return item;
        }
      }
      return null;
    }
    /**
     * Removes only the first matching file and keeps the order of the others.
     */
    public void delFiles(String idFile) {
      BlockFiles item = null;
      if(files != null) {
        for(int i = 0; i < files.size(); i++) {
          item = (BlockFiles)files.elementAt(i);
          if(item.getId() != null && item.getId().equalsIgnoreCase(idFile)) {
            files.removeElementAt(i);
            return;
          }
        }
      }
    }

    /**
     * Does the same upsert as addFiles, keyed by getPlugValidator_id and compared without regard
     * to case, and creates the list if needed.
     */
    public void addPluggableValidators(PluggableValidators plug) {
      if(pluggableValidators == null) pluggableValidators = new Vector();
      PluggableValidators item = null;
      for(int i = 0; i < pluggableValidators.size(); i++) {
        item = (PluggableValidators)pluggableValidators.elementAt(i);
        if(item.getPlugValidator_id() != null  && item.getPlugValidator_id().equalsIgnoreCase(plug.getPlugValidator_id())) {
          pluggableValidators.setElementAt(plug,i);
          return;
        }
      }
      pluggableValidators.addElement(plug);
    }
    /**
     * Replace-only, keyed like addPluggableValidators; an unknown id is ignored.
     */
    public void setPluggableValidators(PluggableValidators plug) {
      PluggableValidators item = null;
      if(pluggableValidators != null) {
        for(int i = 0; i < pluggableValidators.size(); i++) {
          item = (PluggableValidators)pluggableValidators.elementAt(i);
          if(item.getPlugValidator_id() != null  && item.getPlugValidator_id().equalsIgnoreCase(plug.getPlugValidator_id())) {
            pluggableValidators.setElementAt(plug,i);
            return;
          }
        }
      }
    }
    /**
     * Returns the first validator whose id matches without regard to case, or null.
     */
    public PluggableValidators getPluggableValidators(String plug) {
      PluggableValidators item = null;
      if(pluggableValidators != null) {
        for(int i = 0; i < pluggableValidators.size(); i++) {
          item = (PluggableValidators)pluggableValidators.elementAt(i);
          if(item.getPlugValidator_id() != null && item.getPlugValidator_id().equalsIgnoreCase(plug)) return item;
        }
      }
      return null;
    }
    /**
     * Removes only the first matching validator.
     */
    public void delPluggableValidators(String plug) {
      PluggableValidators item = null;
      if(pluggableValidators != null) {
        for(int i = 0; i < pluggableValidators.size(); i++) {
          item = (PluggableValidators)pluggableValidators.elementAt(i);
          if(item.getPlugValidator_id() != null && item.getPlugValidator_id().equalsIgnoreCase(plug)) {
            pluggableValidators.removeElementAt(i);
            return;
          }
        }
      }
    }
    /**
     * Maps flag text to a bundle name. True, in any case, stores ApplicationResources and false
     * stores an empty string. Any other value, including null, is stored as given, so a bundle
     * name can also be passed directly.
     */
    public void setI18nHelp(String value) {
      if(value != null && value.length() > 0 && value.equalsIgnoreCase("true")) {
        this.i18nHelp = "ApplicationResources";
      }
      else if(value != null && value.length() > 0 && value.equalsIgnoreCase("false")) {
        this.i18nHelp = "";
      }
      else this.i18nHelp = value;
    }
    public String getScope_storage() { return scope_storage; }
    public void setScope_storage(String value) { this.scope_storage = value; }
    
    public Vector getFiles() {
       return files;
    }
    /**
     * Adopts the caller's Vector as the file list; a null here makes addFiles create a new list on
     * its next call.
     */
    public void setFiles(Vector vector) {
      files = vector;
    }
    public Vector getPluggableValidators()  { return pluggableValidators; }
    public void setPluggableValidators(Vector vector)  {       pluggableValidators = vector;  }

    /**@return Returns the actionFormCode.
     * @throws Exception*/
    public String getActionFormCode() throws Exception {        return actionFormCode;    }
    /**@param actionFormCode The actionFormCode to set.    */
    public void setActionFormCode(String actionFormCode) {        this.actionFormCode = actionFormCode;    }
    /**@return Returns the actionFormTemplate.    */
    public String getActionFormTemplate() {        return actionFormTemplate;    }
    /**@param actionFormTemplate The actionFormTemplate to set.    */
    public void setActionFormTemplate(String actionFormTemplate) {
        // Stores the value with no alias mapping, unlike setValidateTemplate, which writes the
        // same field.
        this.actionFormTemplate = actionFormTemplate;
    }
    public HashMap getGeneratorSetProperty() {return generatorSetProperty;}
    public void setGeneratorSetProperty(HashMap GeneratorSetProperty) { generatorSetProperty = GeneratorSetProperty; }
    public String getGeneratorMasterTemplate() {
      // The default is stored on first read, so later toXml calls write struts_1.2_master instead
      // of an empty element.
      if(generatorMasterTemplate == null) generatorMasterTemplate = "struts_1.2_master";
      return generatorMasterTemplate;
    }
    public void setGeneratorMasterTemplate(String GeneratorMasterTemplate) { generatorMasterTemplate = GeneratorMasterTemplate; }
    public boolean getHasModelAjax() {
      return hasModelAjax;
    }
    public void setHasModelAjax(boolean hasModelAjax) {
      this.hasModelAjax = hasModelAjax;
    }
    public boolean getHasActionAjax() {
      return hasActionAjax;
    }
    public void setHasActionAjax(boolean hasActionAjax) {
      this.hasActionAjax = hasActionAjax;
    }
  }
