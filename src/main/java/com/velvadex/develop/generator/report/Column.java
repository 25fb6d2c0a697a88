/*
 * Holds the settings of one report column and writes them out as an XML fragment through toXml.
 * The settings cover label, type, width, layout, break and visibility flags, cell and header
 * styling, event handler text, custom code, and attached link, subreport, barcode, column set and
 * relation objects. Totals are kept in one Vector and looked up by a key made of their type,
 * compared ignoring case, plus their break number; addTotal, setTotal, getTotal and delTotal all
 * scan it in order with that key. assignParent records the owning BlockReport and also passes it
 * to Element. The relation accessors point the ColumnRelation back at this column each time they
 * are called.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.Element;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.logger.Logging;
import com.velvadex.util.text.FormatNumber;

import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Extends Element: toXml puts Element's own XML right after the class name, and assignParent
 * passes the parent on to Element as well.
 */
public class Column extends Element{

	private String label;
	private String type;
	private String align;
	private String layout;
	private String columnWidth;
	/**
	 * Break number of this column, 0 by default; toXml writes it as a plain number.
	 */
	private int report_break = 0;
	/**
	 * is_break starts false and visible starts true; toXml writes both on every call, even at
	 * these defaults.
	 */
	private boolean is_break = false;
	private boolean visible = true;
	private String column_bg_color;
	private String column_fg_color;
	private String column_font;
	private String font_size;
	private String font_bold;
	private String font_italic;
	private ReportLink link;
	private SubReport subreport;
	/**
	 * Raw Vector of ReportTotal objects, cast on each read; it starts empty and setTotals replaces
	 * the whole Vector with the one given.
	 */
	private Vector totals = new Vector();
	private BarCode barcode;
	private ColumnSet columnset;
	//customized display position
	private String column_order;

	/**
	 * Kept pointing back at this column by setColumnRelation and getColumnRelation.
	 */
	private ColumnRelation columnRelation;
	private boolean hidden;
	private String round_value;
  //HTML CSS style
    private String style;
    private String styleClass;
    private String header_bg_color;
    private String header_fg_color;
    private String header_font;
    private String header_font_size;
    private String header_style;
    private String header_styleClass;
    private String header_title;
    private String header_titleKey;
    private String header_i18nTitleKey;
    private String header_font_bold;
    private String header_font_italic;
    private String header_size;

	/**
	 * Boolean flag written on every toXml call, next to the break and visibility flags.
	 */
	private boolean base_table;

	private String formula;

    /**
     * Each Customized flag decides whether toXml writes the matching code text: when the flag is
     * false, the code stays in the object but is written as an empty element.
     */
    private boolean columnHeaderCodeCustomized;
    private String columnHeaderCode;
    private boolean columnDisplayCodeCustomized;
    private String columnDisplayCode;
    private String onclick;
    private String ondblclick;
    private String onmousedown;
	private String onmousemove;
	private String onmouseup;
	private String onmouseover;
	private String onmouseout;

	/**
	 * Null until setColumnSetProperty is called; toXml hands it to SetPropertyHelper under the
	 * name "columnSetProperty" even when it is null.
	 */
	private HashMap columnSetProperty = null;
	/**
	 * Owning block, set only through assignParent and read back through retrieveParent.
	 */
	private BlockReport parent;


	public Column() {
	}


	/**
	 * Builds the column's XML by appending elements in a fixed order. Block and Generator are used
	 * only to serialise columnRelation. For string fields, null and empty both produce an empty
	 * element such as <label></label>, so the output cannot tell them apart. Values are appended
	 * exactly as stored. The nested link, subreport, barcode, column set and totals are left out
	 * entirely when absent.
	 */
	public String toXml(BlockReport Block, Generator Generator) throws Exception {
		StringBuffer txt = new StringBuffer("");

		// Uses the runtime class name, so a subclass of Column writes its own name here.
		txt.append("<class>" + this.getClass().getName() + "</class>\n");
		// Element's fields come before any field of this class.
		txt.append(super.toXml());
		if (this.label != null && this.label.length() > 0) {
			txt.append("<label>" + this.label + "</label>\n");
		}else { txt.append("<label></label>\n"); }
		if (this.type != null && this.type.length() > 0) {
			txt.append("<type>" + this.type + "</type>\n");
		}else { txt.append("<type></type>\n"); }
		if (this.columnWidth != null && this.columnWidth.length() > 0) {
			txt.append("<columnWidth>" + this.columnWidth + "</columnWidth>\n");
		}else { txt.append("<columnWidth></columnWidth>\n"); }
		if (this.align != null && this.align.length() > 0) {
			txt.append("<align>" + this.align + "</align>\n");
		}else { txt.append("<align></align>\n"); }
		if (this.layout != null && this.layout.length() > 0) {
			txt.append("<layout>" + this.layout + "</layout>\n");
		}else { txt.append("<layout></layout>\n"); }
		// The four primitives are always written, because they cannot be null.
		txt.append("<report_break>" + this.report_break + "</report_break>\n");
		txt.append("<is_break>" + this.is_break + "</is_break>\n");
		txt.append("<visible>" + this.visible + "</visible>\n");
		txt.append("<base_table>" + this.base_table + "</base_table>\n");
		if (this.column_order != null && this.column_order.length() > 0) {
			txt.append("<column_order>" + this.column_order + "</column_order>\n");
		}else { txt.append("<column_order></column_order>\n"); }

		if (this.formula != null && this.formula.length() > 0) {
			txt.append("<formula>" + this.formula + "</formula>\n");
		}else { txt.append("<formula></formula>\n"); }
		if (this.column_fg_color != null && this.column_fg_color.length() > 0) {
			txt.append("<column_fg_color>" + this.column_fg_color + "</column_fg_color>\n");
		}else { txt.append("<column_fg_color></column_fg_color>\n"); }
		if (this.column_bg_color != null && this.column_bg_color.length() > 0) {
			txt.append("<column_bg_color>" + this.column_bg_color + "</column_bg_color>\n");
		}else { txt.append("<column_bg_color></column_bg_color>\n"); }
		if (this.column_font != null && this.column_font.length() > 0) {
			txt.append("<column_font>" + this.column_font + "</column_font>\n");
		}else { txt.append("<column_font></column_font>\n"); }
		if (this.font_size != null && this.font_size.length() > 0) {
			txt.append("<font_size>" + this.font_size + "</font_size>\n");
		}else { txt.append("<font_size></font_size>\n"); }
		if (this.font_bold != null && this.font_bold.length() > 0) {
			txt.append("<font_bold>" + this.font_bold + "</font_bold>\n");
		}else { txt.append("<font_bold></font_bold>\n"); }
		if (this.font_italic != null && this.font_italic.length() > 0) {
			txt.append("<font_italic>" + this.font_italic + "</font_italic>\n");
		}else { txt.append("<font_italic></font_italic>\n"); }
		if (this.style != null && this.style.length() > 0) {
			txt.append("<style>" + this.style + "</style>\n");
		}else { txt.append("<style></style>\n"); }
		if (this.styleClass != null && this.styleClass.length() > 0) {
			txt.append("<styleClass>" + this.styleClass + "</styleClass>\n");
		}else { txt.append("<styleClass></styleClass>\n"); }
		// The relation gets this column and both arguments; its XML is wrapped in a columnRelation
		// element, and an empty element is written when there is no relation.
		if (this.columnRelation != null) {
			txt.append("<columnRelation>" + this.columnRelation.toXml(this, Block, Generator)+ "</columnRelation>\n");
		}else { txt.append("<columnRelation></columnRelation>\n"); }
		// With no totals, no totals element is written at all. Otherwise each ReportTotal goes
		// inside its own totals_item, in Vector order.
		if (this.totals != null && this.totals.size() > 0) {
			txt.append("<totals>\n");
			for(int i=0; i<this.totals.size(); i++ ) {
				ReportTotal item = (ReportTotal) this.totals.elementAt(i);
				txt.append("<totals_item>\n");
				txt.append(item.toXml());
				txt.append("</totals_item>\n");
			}
			txt.append("</totals>\n");
		}
		// Unlike the string fields, link, subreport, barcode and columnset write nothing at all
		// when null, not even an empty element.
		if (this.link != null) {
			txt.append("<link>\n");
			txt.append(this.link.toXml());
			txt.append("</link>\n");
		}
		if (this.subreport != null) {
			txt.append("<subreport>\n");
			txt.append(this.subreport.toXml());
			txt.append("</subreport>\n");
		}
		if (this.barcode != null) {
			txt.append("<barcode>\n");
			txt.append(this.barcode.toXml());
			txt.append("</barcode>\n");
		}

		if (this.columnset != null) {
			txt.append("<columnset>\n");
			txt.append(this.columnset.toXml());
			txt.append("</columnset>\n");
		}
		// hidden is written on its own, after columnset and separately from visible.
		txt.append("<hidden>" + this.hidden + "</hidden>\n");
		//header
		if (this.header_bg_color != null && this.header_bg_color.length() > 0) {
			txt.append("<header_bg_color>" + this.header_bg_color + "</header_bg_color>\n");
		}else { txt.append("<header_bg_color></header_bg_color>\n"); }
		if (this.header_fg_color != null && this.header_fg_color.length() > 0) {
			txt.append("<header_fg_color>" + this.header_fg_color + "</header_fg_color>\n");
		}else { txt.append("<header_fg_color></header_fg_color>\n"); }
		if (this.header_font != null && this.header_font.length() > 0) {
			txt.append("<header_font>" + this.header_font + "</header_font>\n");
		}else { txt.append("<header_font></header_font>\n"); }
		if (this.header_font_size != null && this.header_font_size.length() > 0) {
			txt.append("<header_font_size>" + this.header_font_size + "</header_font_size>\n");
		}else { txt.append("<header_font_size></header_font_size>\n"); }
		if (this.header_style != null && this.header_style.length() > 0) {
			txt.append("<header_style>" + this.header_style + "</header_style>\n");
		}else { txt.append("<header_style></header_style>\n"); }
		if (this.header_styleClass != null && this.header_styleClass.length() > 0) {
			txt.append("<header_styleClass>" + this.header_styleClass + "</header_styleClass>\n");
		}else { txt.append("<header_styleClass></header_styleClass>\n"); }
		if (this.header_title != null && this.header_title.length() > 0) {
			txt.append("<header_title>" + this.header_title + "</header_title>\n");
		}else { txt.append("<header_title></header_title>\n"); }
		if (this.header_titleKey != null && this.header_titleKey.length() > 0) {
			txt.append("<header_titleKey>" + this.header_titleKey + "</header_titleKey>\n");
		}else { txt.append("<header_titleKey></header_titleKey>\n"); }
		if (this.header_i18nTitleKey != null && this.header_i18nTitleKey.length() > 0) {
			txt.append("<header_i18nTitleKey>" + this.header_i18nTitleKey + "</header_i18nTitleKey>\n");
		}else { txt.append("<header_i18nTitleKey></header_i18nTitleKey>\n"); }
		if (this.header_font_bold != null && this.header_font_bold.length() > 0) {
			txt.append("<header_font_bold>" + this.header_font_bold + "</header_font_bold>\n");
		}else { txt.append("<header_font_bold></header_font_bold>\n"); }
		if (this.header_font_italic != null && this.header_font_italic.length() > 0) {
			txt.append("<header_font_italic>" + this.header_font_italic + "</header_font_italic>\n");
		}else { txt.append("<header_font_italic></header_font_italic>\n"); }
		if (this.header_size != null && this.header_size.length() > 0) {
			txt.append("<header_size>" + this.header_size + "</header_size>\n");
		}else { txt.append("<header_size></header_size>\n"); }
		if (this.round_value != null && this.round_value.length() > 0) {
			txt.append("<round_value>" + this.round_value + "</round_value>\n");
		}else { txt.append("<round_value></round_value>\n"); }

		// The flag is always written. The code itself is written only when it is non-empty and the
		// flag is true; for example, code "x" with the flag false gives
		// <columnHeaderCode></columnHeaderCode>.
		txt.append("<columnHeaderCodeCustomized>" + this.columnHeaderCodeCustomized + "</columnHeaderCodeCustomized>\n");
		if (this.columnHeaderCode != null && this.columnHeaderCode.length() > 0 && columnHeaderCodeCustomized) {
			txt.append("<columnHeaderCode>" + this.columnHeaderCode + "</columnHeaderCode>\n");
		}else { txt.append("<columnHeaderCode></columnHeaderCode>\n"); }
		// Same gating as the header code, using columnDisplayCodeCustomized.
		txt.append("<columnDisplayCodeCustomized>" + this.columnDisplayCodeCustomized + "</columnDisplayCodeCustomized>\n");
		if (this.columnDisplayCode != null && this.columnDisplayCode.length() > 0 && this.columnDisplayCodeCustomized) {
			txt.append("<columnDisplayCode>" + this.columnDisplayCode + "</columnDisplayCode>\n");
		}else { txt.append("<columnDisplayCode></columnDisplayCode>\n"); }
		// Event handlers are written in this order: onclick, ondblclick, onmousedown, onmousemove,
		// onmouseover, onmouseup, onmouseout. This is not the order in which the fields are
		// declared.
		if (this.onclick != null && this.onclick.length() > 0) {
			txt.append("<onclick>" + this.onclick + "</onclick>\n");
		}else { txt.append("<onclick></onclick>\n"); }
		if (this.ondblclick != null && this.ondblclick.length() > 0) {
			txt.append("<ondblclick>" + this.ondblclick + "</ondblclick>\n");
		}else { txt.append("<ondblclick></ondblclick>\n"); }
		if (this.onmousedown != null && this.onmousedown.length() > 0) {
			txt.append("<onmousedown>" + this.onmousedown + "</onmousedown>\n");
		}else { txt.append("<onmousedown></onmousedown>\n"); }
		if (this.onmousemove != null && this.onmousemove.length() > 0) {
			txt.append("<onmousemove>" + this.onmousemove + "</onmousemove>\n");
		}else { txt.append("<onmousemove></onmousemove>\n"); }
		if (this.onmouseover != null && this.onmouseover.length() > 0) {
			txt.append("<onmouseover>" + this.onmouseover + "</onmouseover>\n");
		}else { txt.append("<onmouseover></onmouseover>\n"); }
		if (this.onmouseup != null && this.onmouseup.length() > 0) {
			txt.append("<onmouseup>" + this.onmouseup + "</onmouseup>\n");
		}else { txt.append("<onmouseup></onmouseup>\n"); }
		if (this.onmouseout != null && this.onmouseout.length() > 0) {
			txt.append("<onmouseout>" + this.onmouseout + "</onmouseout>\n");
		}else { txt.append("<onmouseout></onmouseout>\n"); }

		// The property map goes last and is passed as it is, whether null or filled.
		txt.append(SetPropertyHelper.toXml(this.columnSetProperty, "columnSetProperty"));

		return txt.toString();
	}


	public void setLabel(String LABEL) { label = LABEL; }
	public String getLabel() { return this.label; }
	public void setType(String TYPE) { type = TYPE; }
	public String getType() { return this.type; }
	/**
	 * setColumnWidth and setSize both write the same columnWidth field, and getColumnWidth and
	 * getSize both read it.
	 */
	public void setColumnWidth(String SIZE) { columnWidth = SIZE; }
	public void setSize(String SIZE) { columnWidth = SIZE; }
	public String getColumnWidth() { return this.columnWidth; }
	public void setAlign(String ALIGN) { align = ALIGN; }
	public String getAlign() { return this.align; }
	public void setLayout(String Layout) { this.layout = Layout; }
	public String getLayout() { return this.layout; }

	public void setReport_break(int Report_break) { this.report_break = Report_break; }
	public int getReport_break() { return this.report_break; }

	public void setIs_break(boolean Is_break) { this.is_break = Is_break; }
	public boolean getIs_break() { return this.is_break; }

	public void setColumn_order(String COLUMN_ORDER) { column_order = COLUMN_ORDER; }
	public String getColumn_order() { return this.column_order; }

	public void setVisible(boolean Visible) { this.visible = Visible; }
	public boolean getVisible() { return this.visible; }

	public void setBase_table(boolean Base_table) { this.base_table = Base_table; }
	public boolean getBase_table() { return this.base_table; }

	public void setFormula(String Formula) { this.formula = Formula; }
	public String getFormula() { return this.formula; }



	public String getColumn_bg_color() { return column_bg_color; }
	public String getColumn_fg_color() { return column_fg_color; }
	public String getColumn_font() { return column_font; }
	public void setColumn_bg_color(String value) { column_bg_color = value; }
	public void setColumn_fg_color(String value) { column_fg_color = value; }
	public void setColumn_font(String value) { column_font = value; }
	public void setTotals(Vector TotalS) { totals = TotalS; }
	public Vector getTotals() { return totals; }
	public String getFont_bold() { return font_bold; }
	public String getFont_italic() { return font_italic; }
	public String getFont_size() { return font_size; }
	public void setFont_bold(String value) { font_bold = value; }
	public void setFont_italic(String value) { font_italic = value; }
	public void setFont_size(String value) { font_size = value; }

	/**
	 * Replaces every entry whose type matches TOTAL's type, ignoring case, and whose break matches
	 * TOTAL's break. It never adds anything. For example, with [SUM/0, AVG/0], setTotal(sum/0)
	 * replaces index 0, while setTotal(SUM/1) leaves the Vector unchanged.
	 */
	public void setTotal(ReportTotal TOTAL) {
		ReportTotal total = null;
		for(int i=0; i<totals.size(); i++) {
			total = (ReportTotal) totals.elementAt(i);
			if (total.getType().equalsIgnoreCase(TOTAL.getType()) &&
				total.getReport_break() == TOTAL.getReport_break()) {
				totals.setElementAt(TOTAL, i) ;
			}
		}
	}

	/**
	 * Appends TOTAL only if no stored entry has the same type, ignoring case, and the same break.
	 * On a match it returns at once and keeps the existing entry, so use setTotal to overwrite it.
	 */
	public void addTotal(ReportTotal TOTAL) {
		ReportTotal total = null;
		for(int i=0; i<totals.size(); i++) {
			total = (ReportTotal) totals.elementAt(i);
			if (total.getType().equalsIgnoreCase(TOTAL.getType()) &&
				total.getReport_break() == TOTAL.getReport_break()) {
				return;
			}
		}
		totals.addElement(TOTAL) ;
	}

	/**
	 * Returns the first entry matching Type, ignoring case, and Break, or null when none matches.
	 */
	public ReportTotal getTotal(String Type, int Break) {
		ReportTotal total = null;
		for(int i=0; i<totals.size(); i++) {
			total = (ReportTotal) totals.elementAt(i);
			if (total.getType().equalsIgnoreCase(Type) &&
				total.getReport_break() == Break) {
				return total;
			}
		}
		return null;
	}

	/**
	 * Looks up by position in the Vector and returns null when Pos is at or past its size; for
	 * example, Pos 2 with two totals gives null.
	 */
	public ReportTotal getTotal(int Pos) {
		ReportTotal total = null;
		if (totals.size() > Pos) {
			total = (ReportTotal) totals.elementAt(Pos);
		}

		return total;
	}

	/**
	 * Parses Pos with FormatNumber.parseInt and looks it up by position, so "1" returns the second
	 * total. Any exception from parsing or lookup is logged at INFO level and null is returned.
	 */
	public ReportTotal getTotal(String Pos) {
		ReportTotal total = null;
		try {
			int pos = FormatNumber.parseInt(Pos);
			total = getTotal(pos);
		}catch(Exception e) {
			Logging.log("com.velvadex.develop.generator.report", Level.INFO, BlockReport.class.getName() + ".getTotal()[562]." , e);
		}
		return total;
	}

	/**
	 * Removes every entry matching Type, ignoring case, and Break, not just the first one.
	 */
	public void delTotal(String Type, int Break) {
		ReportTotal total = null;
		for(int i=0; i<totals.size(); i++) {
			total = (ReportTotal) totals.elementAt(i);
			if (total.getType().equalsIgnoreCase(Type) &&
				total.getReport_break() == Break) {
				// The post-decrement steps back after a removal so that the element shifted into
				// slot i is checked next. For example, with [SUM/0, sum/0, AVG/0], delTotal("SUM",
				// 0) removes both SUM entries and leaves [AVG/0].
				totals.removeElementAt(i--) ;
			}
		}
	}

	public void setLink(ReportLink Link) { link = Link; }
	public ReportLink getLink() { return this.link; }

	public SubReport getSubreport() {return subreport;}

	public void setSubreport(SubReport subreport) {this.subreport = subreport;}
	public void setBarcode(BarCode BARCODE) { barcode = BARCODE; }
	public BarCode getBarcode() { return this.barcode; }



	/**
	 * Reassigns this column as the relation's parent on every read before returning it; a null
	 * relation is returned as is.
	 */
	public ColumnRelation getColumnRelation() {
		if (this.columnRelation != null) {
			this.columnRelation.assignParent(this);
		}
		return this.columnRelation;
	}

	/**
	 * Links the relation to this column before storing it; passing null clears the field without
	 * any linking.
	 */
	public void setColumnRelation(ColumnRelation relation) {
		if (relation != null) {
			relation.assignParent(this);
		}
		this.columnRelation = relation;
	}


	/**
	 * Unlike the relation, the column set is stored and returned with no parent linking.
	 */
	public ColumnSet getColumnset() { return columnset; }

	public void setColumnset(ColumnSet set) { columnset = set; }

	public boolean getHidden() { return hidden; }
	public void setHidden( boolean h ) { hidden = h; }

	public String getRound_value() { return round_value; }
	public void setRound_value(String value) { round_value = value; }
  //HTML CSS style
    public String getStyle() { return style; }
    public String getStyleClass() { return styleClass; }

    public void setStyle(String value) { style = value; }
    public void setStyleClass(String value) { styleClass = value; }
	public String getHeader_bg_color() { return header_bg_color; }
	public String getHeader_fg_color() { return header_fg_color; }
	public String getHeader_font() { return header_font; }
	public String getHeader_font_bold() { return header_font_bold; }
	public String getHeader_font_italic() { return header_font_italic; }
	public String getHeader_font_size() { return header_font_size; }
	public String getHeader_style() { return header_style; }
	public String getHeader_styleClass() { return header_styleClass; }
	public String getHeader_title() { return header_title; }
	public String getHeader_titleKey() { return header_titleKey; }
	public String getHeader_i18nTitleKey() { return header_i18nTitleKey; }

	public void setHeader_bg_color(String value) { header_bg_color = value; }
	public void setHeader_fg_color(String value) { header_fg_color = value; }
	public void setHeader_font(String value) { header_font = value; }
	public void setHeader_font_bold(String value) { header_font_bold = value; }
	public void setHeader_font_italic(String value) { header_font_italic = value; }
	public void setHeader_font_size(String value) { header_font_size = value; }
	public void setHeader_style(String value) { header_style = value; }
	public void setHeader_styleClass(String value) { header_styleClass = value; }
	public void setHeader_title(String value) { header_title = value; }
	public void setHeader_titleKey(String value) { header_titleKey = value; }
	public void setHeader_i18nTitleKey(String value) { header_i18nTitleKey = value; }

	public String getHeader_size() { return header_size; }

	public void setHeader_size(String value) { header_size = value; }

	/**
	 * Same value as getColumnWidth.
	 */
	public String getSize() {
		return columnWidth;
	}

	public HashMap getColumnSetProperty() {
		return columnSetProperty;
	}

	public void setColumnSetProperty(HashMap columnSetProperty) {
		this.columnSetProperty = columnSetProperty;
	}


	/**
	 * Returns the block last given to assignParent, or null if it was never called.
	 */
	public BlockReport retrieveParent() {
		return parent;
	}

	/**
	 * Keeps the parent typed as BlockReport here and also hands it to Element's own assignParent.
	 */
	public void assignParent( BlockReport Parent ) {
		parent = Parent;
    	super.assignParent(Parent);
	}


	/**
	 * The stored code is returned whatever the flag says; the flag only affects what toXml writes.
	 */
	public String getColumnDisplayCode() {
		return columnDisplayCode;
	}

	public void setColumnDisplayCode(String columnDisplayCode) {
		this.columnDisplayCode = columnDisplayCode;
	}

	/**
	 * Read together with columnDisplayCode: toXml writes that code only while this is true.
	 */
	public boolean getColumnDisplayCodeCustomized() {
		return columnDisplayCodeCustomized;
	}

	public void setColumnDisplayCodeCustomized(
			boolean columnDisplayCodeCustomized) {
		this.columnDisplayCodeCustomized = columnDisplayCodeCustomized;
	}

	public String getColumnHeaderCode() {
		return columnHeaderCode;
	}

	public void setColumnHeaderCode(String columnHeaderCode) {
		this.columnHeaderCode = columnHeaderCode;
	}

	/**
	 * Read together with columnHeaderCode: toXml writes that code only while this is true.
	 */
	public boolean getColumnHeaderCodeCustomized() {
		return columnHeaderCodeCustomized;
	}

	public void setColumnHeaderCodeCustomized(boolean columnHeaderCodeCustomized) {
		this.columnHeaderCodeCustomized = columnHeaderCodeCustomized;
	}


	/**
	 * Handler text is stored and returned unchanged, and toXml writes it as given.
	 */
	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getOndblclick() {
		return ondblclick;
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	public String getOnmousedown() {
		return onmousedown;
	}

	public void setOnmousedown(String onmousedown) {
		this.onmousedown = onmousedown;
	}

	public String getOnmousemove() {
		return onmousemove;
	}

	public void setOnmousemove(String onmousemove) {
		this.onmousemove = onmousemove;
	}

	public String getOnmouseover() {
		return onmouseover;
	}

	public void setOnmouseover(String onmouseover) {
		this.onmouseover = onmouseover;
	}

	public String getOnmouseup() {
		return onmouseup;
	}

	public void setOnmouseup(String onmouseup) {
		this.onmouseup = onmouseup;
	}

	public String getOnmouseout() {
		return onmouseout;
	}

	public void setOnmouseout(String onmouseout) {
		this.onmouseout = onmouseout;
	}
}
