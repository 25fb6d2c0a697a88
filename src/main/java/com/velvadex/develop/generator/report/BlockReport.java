/*
 * Holds the settings of a report block, its ordered list of Column objects and an optional
 * ReportSet, and writes them out as an XML fragment. toXml emits its own class name, then the
 * inherited Block XML, then one element per setting, then each column and the report set. Every
 * path that stores or hands out a column first assigns this block as the column's parent. When
 * reportTemplate is set, getReport runs that template through ProcessFacade and stores the
 * returned text in report. Reading the report can therefore change it, and it needs the parent
 * generator's project.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.Generator;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

public class BlockReport extends Block {
    /**
     * Column entries in display order. Column names are matched case-insensitively. setColumns can
     * make this null, so every method checks for null before use.
     */
    private Vector columns;
    private String fl_column_header;
    private String record_page;
    private String navigator_Style;
    private String navigator_Frame;
    private String navigator_local;
    private String border;
    private String frame;
    private String line_color;
    private String highlight_class;
    private String click_class;
    private String report;
    private String reportTemplate;
    private ReportSet reportset;
    /**
     * Controls whether datasetCode is written by toXml. The code itself is kept either way.
     */
    private boolean datasetCodeCustomized;
    private String datasetCode;


    /**
     * Fields not set here (highlight_class, click_class, report, reportTemplate, reportset,
     * datasetCode) start null, and toXml writes them as empty elements.
     */
    public BlockReport() {
        super();
        columns = new Vector();
        fl_column_header = "M";
        record_page = "0";
        navigator_Style = "";
        navigator_Frame = "5";
        navigator_local = "";
        border = "0";
        frame = "";
        line_color = "default";
    }

    public String toXml() throws Exception{
        // The parent generator is looked up once and handed to every column's toXml below.
        Generator parentGenerator = this.retrieveParent();
        StringBuffer txt = new StringBuffer("");
        txt.append("<class>" + this.getClass().getName() + "</class>\n");
        txt.append(super.toXml());
        if (fl_column_header != null && fl_column_header.length() > 0)
            txt.append("<fl_column_header>" + this.fl_column_header + "</fl_column_header>\n");
        else
            txt.append("<fl_column_header></fl_column_header>\n");
        if (record_page != null && record_page.length() > 0)
            txt.append("<record_page>" + this.record_page + "</record_page>\n");
        else
            txt.append("<record_page></record_page>\n");
        if (navigator_Style != null && navigator_Style.length() > 0)
            txt.append("<navigator_Style>" + this.navigator_Style + "</navigator_Style>\n");
        else
            txt.append("<navigator_Style></navigator_Style>\n");
        if (navigator_Frame != null && navigator_Frame.length() > 0)
            txt.append("<navigator_Frame>" + this.navigator_Frame + "</navigator_Frame>\n");
        else
            txt.append("<navigator_Frame></navigator_Frame>\n");
        if (navigator_local != null && navigator_local.length() > 0)
            txt.append("<navigator_local>" + this.navigator_local + "</navigator_local>\n");
        else
            txt.append("<navigator_local></navigator_local>\n");
        if (border != null && border.length() > 0)
            txt.append("<border>" + this.border + "</border>\n");
        else
            txt.append("<border></border>\n");
        if (frame != null && frame.length() > 0)
            txt.append("<frame>" + this.frame + "</frame>\n");
        else
            txt.append("<frame></frame>\n");
        if (line_color != null && line_color.length() > 0)
            txt.append("<line_color>" + this.line_color + "</line_color>\n");
        else
            txt.append("<line_color></line_color>\n");

        if (highlight_class != null && highlight_class.length() > 0)
            txt.append("<highlight_class>" + this.highlight_class + "</highlight_class>\n");
        else
            txt.append("<highlight_class></highlight_class>\n");

        if (click_class != null && click_class.length() > 0)
            txt.append("<click_class>" + this.click_class + "</click_class>\n");
        else
            txt.append("<click_class></click_class>\n");
        if (reportTemplate != null && reportTemplate.length() > 0)
            txt.append("<reportTemplate>" + this.reportTemplate + "</reportTemplate>\n");
        else
            txt.append("<reportTemplate></reportTemplate>\n");
        // report is written only when reportTemplate is null or empty. With a template set, this
        // element is empty even if report holds text, for example text stored by an earlier
        // getReport call.
        if (report != null && report.length() > 0 && (reportTemplate == null || reportTemplate.length() == 0))
            txt.append("<report>" + this.report + "</report>\n");
        else
            txt.append("<report></report>\n");
        // The flag is always written, as true or false.
        txt.append("<datasetCodeCustomized>" + this.datasetCodeCustomized + "</datasetCodeCustomized>\n");
        // A non-empty datasetCode still comes out empty unless datasetCodeCustomized is true.
        if (datasetCode != null && datasetCode.length() > 0 && datasetCodeCustomized)
            txt.append("<datasetCode>" + this.datasetCode + "</datasetCode>\n");
        else
            txt.append("<datasetCode></datasetCode>\n");
        // Unlike the string settings, the columns element is left out entirely when there are no
        // columns, rather than written empty.
        if (columns != null && columns.size() > 0) {
            txt.append("<columns>\n");
            Column item = null;
            for (int i = 0; i < columns.size(); i++) {
                item = (Column)columns.elementAt(i);
                // The parent is assigned again before each column is serialized. A column put into
                // the Vector directly, for example through the one getColumns returns, still
                // refers to this block.
                item.assignParent(this);
                txt.append("<columns_item>\n");
                txt.append(item.toXml(this, parentGenerator));
                txt.append("</columns_item>\n");
            }
            txt.append("</columns>\n");
        }
        // A null reportset gives an empty element. Otherwise the set's own XML is nested inside
        // the element.
        if (reportset != null) {
            txt.append("<reportset>");
            txt.append(reportset.toXml());
            txt.append("</reportset>\n");
        }
        else
            txt.append("<reportset></reportset>\n");
        return txt.toString();
    }

    /**
     * Stores the given Vector itself, not a copy, so later changes the caller makes to it show up
     * here. Null is accepted and leaves columns null until addColumn creates a new Vector.
     */
    public void setColumns(Vector COLUMNS) {
        if (COLUMNS != null)
            for (int i = 0; i < COLUMNS.size(); i++) {
                Column column = (Column)COLUMNS.elementAt(i);
                column.assignParent(this);
            }
        this.columns = COLUMNS;
    }

    /**
     * Returns the internal Vector, not a copy, after setting every column's parent to this block
     * on each call.
     */
    public Vector getColumns() {
        if (columns != null)
            for (int i = 0; i < columns.size(); i++) {
                Column column = (Column)columns.elementAt(i);
                column.assignParent(this);
            }
        return columns;
    }

    /**
     * A null column is ignored. If an existing name matches case-insensitively, the incoming
     * column is renamed by appending the current column count. For example, with ID and Name
     * present, adding name makes it name2 before it is appended at the end.
     */
    public void addColumn(Column COLUMN) {
        if (COLUMN != null) {
            if (columns != null) {
                for (int i = 0; i < columns.size(); i++) {
                    Column column = (Column)this.columns.elementAt(i);
                    if (column.getName().equalsIgnoreCase(COLUMN.getName())) {
                        COLUMN.setName(COLUMN.getName() + this.columns.size());
                        break;
                    }
                }
            }
            if (columns == null) columns = new Vector();
            COLUMN.assignParent(this);
            this.columns.addElement(COLUMN);
        }
    }


    /**
     * Replaces the first column whose name matches case-insensitively, keeping its position. If
     * nothing matches, or columns is null, nothing is added.
     */
    public void setColumn(Column COLUMN) {
        if (COLUMN != null && columns != null && COLUMN != null) {
            for (int i = 0; i < columns.size(); i++) {
                Column column = (Column)this.columns.elementAt(i);
                if (column.getName().equalsIgnoreCase(COLUMN.getName())) {
                    COLUMN.assignParent(this);
                    this.columns.setElementAt(COLUMN, i);
                    return;
                }
            }
        }
    }


    /**
     * Returns the first case-insensitive match, with its parent set to this block. Returns null
     * when nothing matches or columns is null.
     */
    public Column getColumn(String Name) {
        if (columns != null) {
            for (int i = 0; i < columns.size(); i++) {
                Column column = (Column)this.columns.elementAt(i);
                if (column.getName().equalsIgnoreCase(Name)) {
                    column.assignParent(this);
                    return column;
                }
            }
        }
        return null;
    }

    /**
     * Removes only the first matching column and returns at once, so the loop's indexes are never
     * used after the removal shifts them.
     */
    public void delColumn(String Name) {
        if (columns != null) {
            for (int i = 0; i < columns.size(); i++) {
                Column column = (Column)this.columns.elementAt(i);
                if (column.getName().equalsIgnoreCase(Name)) {
                    this.columns.removeElementAt(i);
                    return;
                }
            }
        }
    }

    /**
     * Always returns a new Vector of names in column order. It is empty, not null, when there are
     * no columns.
     */
    public Vector getAllColumnsNames() {
        Vector results = new Vector(10, 10);
        if (columns != null) {
            for (int i = 0; i < columns.size(); i++) {
                Column element = (Column)this.columns.elementAt(i);
                results.addElement(element.getName());
            }
        }
        return results;
    }

    public void setFl_column_header(String Fl_column_header) {
        this.fl_column_header = Fl_column_header;
    }

    public String getFl_column_header() {
        return fl_column_header;
    }

    public void setRecord_page(String Record_page) {
        this.record_page = Record_page;
    }

    public String getRecord_page() {
        return record_page;
    }

    public void setBorder(String BORDER) {
        this.border = BORDER;
    }

    public String getBorder() {
        return border;
    }

    public void setFrame(String FRAME) {
        this.frame = FRAME;
    }

    public String getFrame() {
        return frame;
    }

    public void setLine_color(String LINE_COLOR) {
        this.line_color = LINE_COLOR;
    }

    public String getLine_color() {
        return line_color;
    }

    /**
     * An alias for getReport, so reading the interface code may also run the report template.
     */
    public String getInterfaceCode() throws Exception{
        return getReport();
    }

    public void setInterfaceCode(String InterfaceCode) {
        setReport(InterfaceCode);
    }

    public void setReport(String REPORT) {
        this.report = REPORT;
    }

    /**
     * Without a template, this simply returns the stored report. With one, each call runs the
     * template again and overwrites report with its result. A null result leaves the previous
     * value in place.
     */
    public String getReport() throws Exception {
      if(this.reportTemplate!=null && this.reportTemplate.length()>0){
            ProcessParameter param = new ProcessParameter();
            // This block is passed to the template under this class's fully qualified name as the
            // attribute key.
            param.setAttribute("com.velvadex.develop.generator.report.BlockReport", this);
            // The process context is built from the parent generator's project, so the block must
            // already have a parent when a template is set.
            ProcessContext processContext = TemplateSetHelper.configureProcessContext(this.retrieveParent().getProject());
            ProcessFacade.execute(this.reportTemplate, processContext, param);
            // The template's output is read back from the same parameter object under the
            // TEMPLATE_RETURN key after execute returns.
            String result=(String)param.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
            if(result!=null)
              this.report=result;
      }

        return report;
    }

    public void setReportTemplate(String PARAM){
      this.reportTemplate=PARAM;
    }

    public String getReportTemplate(){
      return this.reportTemplate;
    }

    public void setNavigator_Style(String NAVIGATOR_STYLE) {
        this.navigator_Style = NAVIGATOR_STYLE;
    }

    public String getNavigator_Style() {
        return navigator_Style;
    }

    public void setNavigator_Frame(String NAVIGATOR_FRAME) {
        this.navigator_Frame = NAVIGATOR_FRAME;
    }

    public String getNavigator_Frame() {
        return navigator_Frame;
    }

    public ReportSet getReportset() {
        return reportset;
    }

    public void setReportset(ReportSet set) {
        reportset = set;
    }

    /**
     * Returned whether or not datasetCodeCustomized is set. Only toXml takes the flag into
     * account.
     */
    public String getDatasetCode() {
        return datasetCode;
    }

    public void setDatasetCode(String datasetCode) {
        this.datasetCode = datasetCode;
    }
    public boolean getDatasetCodeCustomized() {
        return datasetCodeCustomized;
    }

    public void setDatasetCodeCustomized(boolean datasetCodeCustomized) {
        this.datasetCodeCustomized = datasetCodeCustomized;
    }
    public String getNavigator_local() {
        return navigator_local;
    }

    public void setNavigator_local(String navigator_local) {
        this.navigator_local = navigator_local;
    }

    public String getClick_class() {
        return click_class;
    }

    public void setClick_class(String click_class) {
        this.click_class = click_class;
    }

    public String getHighlight_class() {
        return highlight_class;
    }

    public void setHighlight_class(String highlight_class) {
        this.highlight_class = highlight_class;
    }


}
