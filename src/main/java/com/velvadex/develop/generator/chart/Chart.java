/*
 * Holds the configuration of one chart as a flat set of string and boolean properties, writes them
 * out as an XML fragment, and produces the chart's code by running a template. toXml writes the
 * runtime class name, then the superclass's XML, then one element per property, and ends with the
 * chartSetProperty map rendered by SetPropertyHelper. getChartCode runs the template named by
 * chartTemplate through ProcessFacade. It hands this chart over in a ProcessParameter and reads
 * the result back out of the same parameter. If neither a template nor code is set, it first
 * switches chartTemplate to "CEWOLF_CHART". The process context comes from the project reached
 * through the parent BlockChart's own parent, so assignParent must have been called before
 * getChartCode needs to run a template.
 */
package com.velvadex.develop.generator.chart;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Element;
import com.velvadex.develop.generator.SetPropertyHelper;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.HashMap;

/**
 * <p>Title: Chart</p>
 * <p>Description: Classe de Chart</p>
 *
 */
public class Chart extends Element
{

  /**
   * Every field below except parent is written by toXml, each as its own element. For String
   * fields, null and an empty string give the same empty element, so after a round trip through
   * that XML the two cannot be told apart.
   */
  private String role;
  private String id;
  private String type;
  private String titlechart;
  private String xaxislabel;
  private String yaxislabel;
  private String background;
  /**
   * The boolean fields antialias, showlegend and breakline start as false, and toXml always writes
   * them as true or false, never as an empty element.
   */
  private boolean antialias;
  private boolean showlegend;
  private String legendanchor;
  private String renderer;
  private String expires;
  private String width;
  private String height;
  private String alt;
  private String hspace;
  private String vspace;
  private String align;
  private String border;
  private String ismap;
  private String longdesc;
  private String usemap;
  private String dir;
  /**
   * Set through setChartlong and written as the chartlong element.
   */
  private String chartlong;
  private String onclick;
  private String ondbclick;
  private String onkeypress;
  private String onkeyup;
  private String onmousedown;
  private String onmousemove;
  private String onmouseout;
  private String onmouseover;
  private String onmouseup;
  private String style;
  private String htmltitle;
  private String xfield;
  private String yfield;
  private String fieldvalue;
  private boolean breakline;
  private String chartclass;
  /**
   * The url-prefixed fields are written by toXml as one block right after htmltitle, which is
   * earlier than their place in this declaration list.
   */
  private String urlrenderer;
  private String urlexpires;
  private String urlchartid;
  private String urlwidth;
  private String urlheight;
  private String urlmime;
  private String urlvar;
  /**
   * The leg-prefixed fields are written as one block after chartCode, in the order they are
   * declared here.
   */
  private String legrenderer;
  private String legid;
  private String legwidth;
  private String legheight;
  private String legmime;
  private String legalt;
  private String leghspace;
  private String legvspace;
  private String legalign;
  private String legborder;
  private String legismap;
  private String leglongdesc;
  private String legusemap;
  private String legclass;
  private String legdir;
  private String leglang;
  private String legonclick;
  private String legondbclick;
  private String legonkeydown;
  private String legonkeypress;
  private String legonkeyup;
  private String legonmousedown;
  private String legonmousemove;
  private String legonmouseout;
  private String legonmouseover;
  private String legonmouseup;
  private String legstyle;
  private String leghtmltitle;
  /**
   * Name of the template passed to ProcessFacade.execute. When it is non-empty, it takes
   * precedence over chartCode in both toXml and getChartCode. getChartCode may also set it to
   * "CEWOLF_CHART" as a side effect.
   */
  private String chartTemplate;
  /**
   * Either set directly through setChartCode or overwritten by getChartCode whenever a template
   * run returns a non-null result.
   */
  private String chartCode;
  private String texturepaint_width;
  private String texturepaint_height;
  private String texturepaint_image;
  private String colorpaint_color;
  /**
   * Null until setChartSetProperty is called. toXml passes it, null or not, to
   * SetPropertyHelper.toXml under the name "chartSetProperty".
   */
  private HashMap chartSetProperty = null;

  /**
   * Stays null until assignParent runs. getChartCode goes through this field and then the parent's
   * own parent to reach the project, so any template run before assignment fails with a
   * NullPointerException.
   */
  private BlockChart parent; // Relacionamento hierárquico pai

//gerando o xml
  public String toXml() throws Exception
  {
    // All output is gathered in one buffer and returned as a single string. No root element is
    // added around the children, so the caller has to embed this fragment.
    StringBuffer txt = new StringBuffer();
    // The class element uses getClass(), so a subclass instance records its own runtime class, not
    // Chart. The superclass's elements follow straight after it.
    txt.append("<class>"+this.getClass().getName()+"</class>\n");
    txt.append(super.toXml());

    // Every String property follows the same pattern: a non-empty value is put between the tags
    // unchanged, and a null or zero-length value still yields the tag pair with nothing inside.
    // For example, role "main" gives <role>main</role>, while role null or "" gives <role></role>.
    // So the set of tags written is the same whatever properties are set.
    if(role != null && role.length() > 0)
      txt.append("<role>"+role+"</role>\n");
    else
      txt.append("<role></role>\n");
    if(id != null && id.length() > 0)
      txt.append("<id>"+id+"</id>\n");
    else
      txt.append("<id></id>\n");
    if(type != null && type.length() > 0)
      txt.append("<type>"+type+"</type>\n");
    else
      txt.append("<type></type>\n");
    if(titlechart != null && titlechart.length() > 0)
      txt.append("<titlechart>"+titlechart+"</titlechart>\n");
    else
      txt.append("<titlechart></titlechart>\n");
    if(xaxislabel != null && xaxislabel.length() > 0)
      txt.append("<xaxislabel>"+xaxislabel+"</xaxislabel>\n");
    else
      txt.append("<xaxislabel></xaxislabel>\n");
    if(yaxislabel != null && yaxislabel.length() > 0)
      txt.append("<yaxislabel>"+yaxislabel+"</yaxislabel>\n");
    else
      txt.append("<yaxislabel></yaxislabel>\n");
    if(background != null && background.length() > 0)
      txt.append("<background>"+background+"</background>\n");
    else
      txt.append("<background></background>\n");
    // String concatenation turns the primitive boolean into the text true or false. These two
    // lines therefore never produce an empty element.
    txt.append("<antialias>"+antialias+"</antialias>\n");
    txt.append("<showlegend>"+showlegend+"</showlegend>\n");
    if(legendanchor != null && legendanchor.length() > 0)
      txt.append("<legendanchor>"+legendanchor+"</legendanchor>\n");
    else
      txt.append("<legendanchor></legendanchor>\n");
    if(renderer != null && renderer.length() > 0)
      txt.append("<renderer>"+renderer+"</renderer>\n");
    else
      txt.append("<renderer></renderer>\n");
    if(expires != null && expires.length() > 0)
      txt.append("<expires>"+expires+"</expires>\n");
    else
      txt.append("<expires></expires>\n");
    if(width != null && width.length() > 0)
      txt.append("<width>"+width+"</width>\n");
    else
      txt.append("<width></width>\n");
    if(height != null && height.length() > 0)
      txt.append("<height>"+height+"</height>\n");
    else
      txt.append("<height></height>\n");
    if(alt != null && alt.length() > 0)
      txt.append("<alt>"+alt+"</alt>\n");
    else
      txt.append("<alt></alt>\n");
    if(hspace != null && hspace.length() > 0)
      txt.append("<hspace>"+hspace+"</hspace>\n");
    else
      txt.append("<hspace></hspace>\n");
    if(vspace != null && vspace.length() > 0)
      txt.append("<vspace>"+vspace+"</vspace>\n");
    else
      txt.append("<vspace></vspace>\n");
    if(align != null && align.length() > 0)
      txt.append("<align>"+align+"</align>\n");
    else
      txt.append("<align></align>\n");
    if(border != null && border.length() > 0)
      txt.append("<border>"+border+"</border>\n");
    else
      txt.append("<border></border>\n");
    if(ismap != null && ismap.length() > 0)
      txt.append("<ismap>"+ismap+"</ismap>\n");
    else
      txt.append("<ismap></ismap>\n");
    if(longdesc != null && longdesc.length() > 0)
      txt.append("<longdesc>"+longdesc+"</longdesc>\n");
    else
      txt.append("<longdesc></longdesc>\n");
    if(usemap != null && usemap.length() > 0)
      txt.append("<usemap>"+usemap+"</usemap>\n");
    else
      txt.append("<usemap></usemap>\n");
    if(dir != null && dir.length() > 0)
      txt.append("<dir>"+dir+"</dir>\n");
    else
      txt.append("<dir></dir>\n");
    if(chartlong != null && chartlong.length() > 0)
      txt.append("<chartlong>"+chartlong+"</chartlong>\n");
    else
      txt.append("<chartlong></chartlong>\n");
    if(onclick != null && onclick.length() > 0)
      txt.append("<onclick>"+onclick+"</onclick>\n");
    else
      txt.append("<onclick></onclick>\n");
    if(ondbclick != null && ondbclick.length() > 0)
      txt.append("<ondbclick>"+ondbclick+"</ondbclick>\n");
    else
      txt.append("<ondbclick></ondbclick>\n");
    if(onkeypress != null && onkeypress.length() > 0)
      txt.append("<onkeypress>"+onkeypress+"</onkeypress>\n");
    else
      txt.append("<onkeypress></onkeypress>\n");
    if(onkeyup != null && onkeyup.length() > 0)
      txt.append("<onkeyup>"+onkeyup+"</onkeyup>\n");
    else
      txt.append("<onkeyup></onkeyup>\n");
    if(onmousedown != null && onmousedown.length() > 0)
      txt.append("<onmousedown>"+onmousedown+"</onmousedown>\n");
    else
      txt.append("<onmousedown></onmousedown>\n");
    if(onmousemove != null && onmousemove.length() > 0)
      txt.append("<onmousemove>"+onmousemove+"</onmousemove>\n");
    else
      txt.append("<onmousemove></onmousemove>\n");
    if(onmouseout != null && onmouseout.length() > 0)
      txt.append("<onmouseout>"+onmouseout+"</onmouseout>\n");
    else
      txt.append("<onmouseout></onmouseout>\n");
    if(onmouseover != null && onmouseover.length() > 0)
      txt.append("<onmouseover>"+onmouseover+"</onmouseover>\n");
    else
      txt.append("<onmouseover></onmouseover>\n");
    if(onmouseup != null && onmouseup.length() > 0)
      txt.append("<onmouseup>"+onmouseup+"</onmouseup>\n");
    else
      txt.append("<onmouseup></onmouseup>\n");
    if(style != null && style.length() > 0)
      txt.append("<style>"+style+"</style>\n");
    else
      txt.append("<style></style>\n");
    if(htmltitle != null && htmltitle.length() > 0)
      txt.append("<htmltitle>"+htmltitle+"</htmltitle>\n");
    else
      txt.append("<htmltitle></htmltitle>\n");
    // This url group is written here, between htmltitle and xfield, so the element order in the
    // output does not follow the field declarations. Any consumer that depends on position sees
    // this sequence.
    if(urlrenderer != null && urlrenderer.length() > 0)
      txt.append("<urlrenderer>"+urlrenderer+"</urlrenderer>\n");
    else
      txt.append("<urlrenderer></urlrenderer>\n");
    if(urlchartid != null && urlchartid.length() > 0)
      txt.append("<urlchartid>"+urlchartid+"</urlchartid>\n");
    else
      txt.append("<urlchartid></urlchartid>\n");
    if(urlexpires != null && urlexpires.length() > 0)
      txt.append("<urlexpires>"+urlexpires+"</urlexpires>\n");
    else
      txt.append("<urlexpires></urlexpires>\n");
    if(urlwidth != null && urlwidth.length() > 0)
      txt.append("<urlwidth>"+urlwidth+"</urlwidth>\n");
    else
      txt.append("<urlwidth></urlwidth>\n");
    if(urlheight != null && urlheight.length() > 0)
      txt.append("<urlheight>"+urlheight+"</urlheight>\n");
    else
      txt.append("<urlheight></urlheight>\n");
    if(urlmime != null && urlmime.length() > 0)
      txt.append("<urlmime>"+urlmime+"</urlmime>\n");
    else
      txt.append("<urlmime></urlmime>\n");
    if(urlvar != null && urlvar.length() > 0)
      txt.append("<urlvar>"+urlvar+"</urlvar>\n");
    else
      txt.append("<urlvar></urlvar>\n");
    if(xfield != null && xfield.length() > 0)
      txt.append("<xfield>"+xfield+"</xfield>\n");
    else
      txt.append("<xfield></xfield>\n");
    if(yfield != null && yfield.length() > 0)
      txt.append("<yfield>"+yfield+"</yfield>\n");
    else
      txt.append("<yfield></yfield>\n");
    if(fieldvalue != null && fieldvalue.length() > 0)
      txt.append("<fieldvalue>"+fieldvalue+"</fieldvalue>\n");
    else
      txt.append("<fieldvalue></fieldvalue>\n");
    if(chartclass != null && chartclass.length() > 0)
      txt.append("<chartclass>"+chartclass+"</chartclass>\n");
    else
      txt.append("<chartclass></chartclass>\n");
    // breakline comes after chartclass and before the template and code elements. Like the other
    // booleans, it is always true or false.
    txt.append("<breakline>"+breakline+"</breakline>\n");
    // The field is read directly, so this shows the current name, including "CEWOLF_CHART" if an
    // earlier getChartCode call filled it in.
    if(chartTemplate != null && chartTemplate.length() > 0)
      txt.append("<chartTemplate>"+chartTemplate+"</chartTemplate>\n");
    else
      txt.append("<chartTemplate></chartTemplate>\n");
    // chartCode is written only when chartTemplate is empty. With chartTemplate "T" and chartCode
    // "X", the output is <chartCode></chartCode>. With chartTemplate null and chartCode "X", it is
    // <chartCode>X</chartCode>. The field is read directly and getChartCode is not called, so
    // serializing never runs a template.
    if(chartCode != null && chartCode.length() > 0 && (chartTemplate == null || chartTemplate.length() <= 0))
      txt.append("<chartCode>"+chartCode+"</chartCode>\n");
    else
      txt.append("<chartCode></chartCode>\n");
    // The legend block starts here and runs in the order of the leg-prefixed declarations, with
    // the same empty-element rule for null or empty values.
    if (legrenderer != null && legrenderer.length() > 0)
      txt.append("<legrenderer>" + legrenderer + "</legrenderer>\n"
                );
    else
      txt.append("<legrenderer></legrenderer>\n");
    if (legid != null && legid.length() > 0)
      txt.append("<legid>" + legid + "</legid>\n");
    else
      txt.append("<legid></legid>\n");
    if (legwidth != null && legwidth.length() > 0)
      txt.append("<legwidth>" + legwidth + "</legwidth>\n");
    else
      txt.append("<legwidth></legwidth>\n");
    if (legheight != null && legheight.length() > 0)
      txt.append("<legheight>" + legheight + "</legheight>\n");
    else
      txt.append("<legheight></legheight>\n");
    if (legmime != null && legmime.length() > 0)
      txt.append("<legmime>" + legmime + "</legmime>\n");
    else
      txt.append("<legmime></legmime>\n");
    if (legalt != null && legalt.length() > 0)
      txt.append("<legalt>" + legalt + "</legalt>\n");
    else
      txt.append("<legalt></legalt>\n");
    if (leghspace != null && leghspace.length() > 0)
      txt.append("<leghspace>" + leghspace + "</leghspace>\n"
                );
    else
      txt.append("<leghspace></leghspace>\n");
    if (legvspace != null && legvspace.length() > 0)
      txt.append("<legvspace>" + legvspace + "</legvspace>\n"
                );
    else
      txt.append("<legvspace></legvspace>\n");
    if (legalign != null && legalign.length() > 0)
      txt.append("<legalign>" + legalign + "</legalign>\n");
    else
      txt.append("<legalign></legalign>\n");
    if (legborder != null && legborder.length() > 0)
      txt.append("<legborder>" + legborder + "</legborder>\n"
                );
    else
      txt.append("<legborder></legborder>\n");
    if (legismap != null && legismap.length() > 0)
      txt.append("<legismap>" + legismap + "</legismap>\n");
    else
      txt.append("<legismap></legismap>\n");
    if (leglongdesc != null && leglongdesc.length() > 0)
      txt.append("<leglongdesc>" + leglongdesc + "</leglongdesc>\n"
                );
    else
      txt.append("<leglongdesc></leglongdesc>\n");
    if (legusemap != null && legusemap.length() > 0)
      txt.append("<legusemap>" + legusemap + "</legusemap>\n");
    else
      txt.append("<legusemap></legusemap>\n");
    if (legclass != null && legclass.length() > 0)
      txt.append("<legclass>" + legclass + "</legclass>\n");
    else
      txt.append("<legclass></legclass>\n");
    if (legdir != null && legdir.length() > 0)
      txt.append("<legdir>" + legdir + "</legdir>\n");
    else
      txt.append("<legdir></legdir>\n");
    if (leglang != null && leglang.length() > 0)
      txt.append("<leglang>" + leglang + "</leglang>\n");
    else
      txt.append("<leglang></leglang>\n");
    if (legonclick != null && legonclick.length() > 0)
      txt.append("<legonclick>" + legonclick + "</legonclick>\n"
                );
    else
      txt.append("<legonclick></legonclick>\n");
    if (legondbclick != null && legondbclick.length() > 0)
      txt.append("<legondbclick>" + legondbclick + "</legondbclick>\n"
                );
    else
      txt.append("<legondbclick></legondbclick>\n");
    if (legonkeydown != null && legonkeydown.length() > 0)
      txt.append("<legonkeydown>" + legonkeydown + "</legonkeydown>\n"
                );
    else
      txt.append("<legonkeydown></legonkeydown>\n");
    if (legonkeypress != null && legonkeypress.length() > 0)
      txt.append("<legonkeypress>" + legonkeypress + "</legonkeypress>\n"
                );
    else
      txt.append("<legonkeypress></legonkeypress>\n");
    if (legonkeyup != null && legonkeyup.length() > 0)
      txt.append("<legonkeyup>" + legonkeyup + "</legonkeyup>\n"
                );
    else
      txt.append("<legonkeyup></legonkeyup>\n");
    if (legonmousedown != null && legonmousedown.length() > 0)
      txt.append("<legonmousedown>" + legonmousedown + "</legonmousedown>\n"
                );
    else
      txt.append("<legonmousedown></legonmousedown>\n");
    if (legonmousemove != null && legonmousemove.length() > 0)
      txt.append("<legonmousemove>" + legonmousemove + "</legonmousemove>\n"
                );
    else
      txt.append("<legonmousemove></legonmousemove>\n");
    if (legonmouseout != null && legonmouseout.length() > 0)
      txt.append("<legonmouseout>" + legonmouseout + "</legonmouseout>\n"
                );
    else
      txt.append("<legonmouseout></legonmouseout>\n");
    if (legonmouseover != null && legonmouseover.length() > 0)
      txt.append("<legonmouseover>" + legonmouseover + "</legonmouseover>\n"
                );
    else
      txt.append("<legonmouseover></legonmouseover>\n");
    if (legonmouseup != null && legonmouseup.length() > 0)
      txt.append("<legonmouseup>" + legonmouseup + "</legonmouseup>\n"
                );
    else
      txt.append("<legonmouseup></legonmouseup>\n");
    if (legstyle != null && legstyle.length() > 0)
      txt.append("<legstyle>" + legstyle + "</legstyle>\n");
    else
      txt.append("<legstyle></legstyle>\n");
    if (leghtmltitle != null && leghtmltitle.length() > 0)
      txt.append("<leghtmltitle>" + leghtmltitle + "</leghtmltitle>\n"
                );
    else
      txt.append("<leghtmltitle></leghtmltitle>\n");
    // The texture and colour values come last among the plain properties, just before the
    // set-property map.
    if (texturepaint_width != null && texturepaint_width.length() > 0)
      txt.append("<texturepaint_width>" + texturepaint_width +
                 "</texturepaint_width>\n");
    else
      txt.append("<texturepaint_width></texturepaint_width>\n");
    if (texturepaint_height != null && texturepaint_height.length() > 0)
      txt.append("<texturepaint_height>" + texturepaint_height +
                 "</texturepaint_height>\n");
    else
      txt.append("<texturepaint_height></texturepaint_height>\n");
    if (texturepaint_image != null && texturepaint_image.length() > 0)
      txt.append("<texturepaint_image>" + texturepaint_image +
                 "</texturepaint_image>\n");
    else
      txt.append("<texturepaint_image></texturepaint_image>\n");
    if (colorpaint_color != null && colorpaint_color.length() > 0)
      txt.append("<colorpaint_color>" + colorpaint_color +
                 "</colorpaint_color>\n");
    else
      txt.append("<colorpaint_color></colorpaint_color>\n");

    //SetProperty - Calls
    txt.append(SetPropertyHelper.toXml(chartSetProperty, "chartSetProperty"));
    // The returned text is the concatenation of the class name, the superclass XML, every property
    // element and the SetPropertyHelper output, in that order.
    return txt.toString();
  }

  /**
   * Plain assignment with no validation; null and empty are accepted and serialize the same way.
   */
  public void setRole(String ROLE)
  {
    this.role = ROLE;
  }

  public String getRole()
  {
    return this.role;
  }

  public void setId(String ID)
  {
    this.id = ID;
  }

  public String getId()
  {
    return this.id;
  }

  public void setType(String TYPE)
  {
    this.type = TYPE;
  }

  public String getType()
  {
    return this.type;
  }

  public void setTitlechart(String TITLECHART)
  {
    this.titlechart = TITLECHART;
  }

  public String getTitlechart()
  {
    return this.titlechart;
  }

  public void setXaxislabel(String XAXISLABEL)
  {
    this.xaxislabel = XAXISLABEL;
  }

  public String getXaxislabel()
  {
    return this.xaxislabel;
  }

  public void setYaxislabel(String YAXISLABEL)
  {
    this.yaxislabel = YAXISLABEL;
  }

  public String getYaxislabel()
  {
    return this.yaxislabel;
  }

  public void setBackground(String BACKGROUND)
  {
    this.background = BACKGROUND;
  }

  public String getBackground()
  {
    return this.background;
  }

  /**
   * The boolean setters store the primitive as is; there is no separate unset state, because the
   * default is false.
   */
  public void setAntialias(boolean ANTIALIAS)
  {
    this.antialias = ANTIALIAS;
  }

  public boolean getAntialias()
  {
    return this.antialias;
  }

  public void setShowlegend(boolean SHOWLEGEND)
  {
    this.showlegend = SHOWLEGEND;
  }

  public boolean getShowlegend()
  {
    return this.showlegend;
  }

  public void setLegendanchor(String LEGENDANCHOR)
  {
    this.legendanchor = LEGENDANCHOR;
  }

  public String getLegendanchor()
  {
    return this.legendanchor;
  }

  public void setRenderer(String RENDERER)
  {
    this.renderer = RENDERER;
  }

  public String getRenderer()
  {
    return this.renderer;
  }

  public void setExpires(String EXPIRES)
  {
    this.expires = EXPIRES;
  }

  public String getExpires()
  {
    return this.expires;
  }

  public void setWidth(String WIDTH)
  {
    this.width = WIDTH;
  }

  public String getWidth()
  {
    return this.width;
  }

  public void setHeight(String HEIGHT)
  {
    this.height = HEIGHT;
  }

  public String getHeight()
  {
    return this.height;
  }

  public void setAlt(String ALT)
  {
    this.alt = ALT;
  }

  public String getAlt()
  {
    return this.alt;
  }

  public void setHspace(String HSPACE)
  {
    this.hspace = HSPACE;
  }

  public String getHspace()
  {
    return this.hspace;
  }

  public void setVspace(String VSPACE)
  {
    this.vspace = VSPACE;
  }

  public String getVspace()
  {
    return this.vspace;
  }

  public void setAlign(String ALIGN)
  {
    this.align = ALIGN;
  }

  public String getAlign()
  {
    return this.align;
  }

  public void setBorder(String BORDER)
  {
    this.border = BORDER;
  }

  public String getBorder()
  {
    return this.border;
  }

  public void setIsmap(String ISMAP)
  {
    this.ismap = ISMAP;
  }

  public String getIsmap()
  {
    return this.ismap;
  }

  public void setLongdesc(String LONGDESC)
  {
    this.longdesc = LONGDESC;
  }

  public String getLongdesc()
  {
    return this.longdesc;
  }

  public void setUsemap(String USEMAP)
  {
    this.usemap = USEMAP;
  }

  public String getUsemap()
  {
    return this.usemap;
  }

  public void setDir(String DIR)
  {
    this.dir = DIR;
  }

  public String getDir()
  {
    return this.dir;
  }

  /**
   * The parameter is named LONG but the value goes into chartlong, which toXml writes as the
   * chartlong element.
   */
  public void setChartlong(String LONG)
  {
    this.chartlong = LONG;
  }

  public String getChartlong()
  {
    return this.chartlong;
  }

  public void setOnclick(String ONCLICK)
  {
    this.onclick = ONCLICK;
  }

  public String getOnclick()
  {
    return this.onclick;
  }

  public void setOndbclick(String ONDBCLICK)
  {
    this.ondbclick = ONDBCLICK;
  }

  public String getOndbclick()
  {
    return this.ondbclick;
  }

  public void setOnkeypress(String ONKEYPRESS)
  {
    this.onkeypress = ONKEYPRESS;
  }

  public String getOnkeypress()
  {
    return this.onkeypress;
  }

  public void setOnkeyup(String ONKEYUP)
  {
    this.onkeyup = ONKEYUP;
  }

  public String getOnkeyup()
  {
    return this.onkeyup;
  }

  public void setOnmousedown(String ONMOUSEDOWN)
  {
    this.onmousedown = ONMOUSEDOWN;
  }

  public String getOnmousedown()
  {
    return this.onmousedown;
  }

  public void setOnmousemove(String ONMOUSEMOVE)
  {
    this.onmousemove = ONMOUSEMOVE;
  }

  public String getOnmousemove()
  {
    return this.onmousemove;
  }

  public void setOnmouseout(String ONMOUSEOUT)
  {
    this.onmouseout = ONMOUSEOUT;
  }

  public String getOnmouseout()
  {
    return this.onmouseout;
  }

  public void setOnmouseover(String ONMOUSEOVER)
  {
    this.onmouseover = ONMOUSEOVER;
  }

  public String getOnmouseover()
  {
    return this.onmouseover;
  }

  public void setOnmouseup(String ONMOUSEUP)
  {
    this.onmouseup = ONMOUSEUP;
  }

  public String getOnmouseup()
  {
    return this.onmouseup;
  }

  public void setStyle(String STYLE)
  {
    this.style = STYLE;
  }

  public String getStyle()
  {
    return this.style;
  }

  public void setHtmltitle(String HTMLTITLE)
  {
    this.htmltitle = HTMLTITLE;
  }

  public String getHtmltitle()
  {
    return this.htmltitle;
  }

  public void setUrlrenderer(String URLRENDERER)
  {
    this.urlrenderer = URLRENDERER;
  }

  public String getUrlrenderer()
  {
    return this.urlrenderer;
  }

  public void setUrlexpires(String URLEXPIRES)
  {
    this.urlexpires = URLEXPIRES;
  }

  public String getUrlexpires()
  {
    return this.urlexpires;
  }

  public void setUrlchartid(String URLCHARTID)
  {
    this.urlchartid = URLCHARTID;
  }

  public String getUrlchartid()
  {
    return this.urlchartid;
  }

  public void setUrlwidth(String URLWIDTH)
  {
    this.urlwidth = URLWIDTH;
  }

  public String getUrlwidth()
  {
    return this.urlwidth;
  }

  public void setUrlheight(String URLHEIGHT)
  {
    this.urlheight = URLHEIGHT;
  }

  public String getUrlheight()
  {
    return this.urlheight;
  }

  public void setXfield(String XFIELD)
  {
    this.xfield = XFIELD;
  }

  public String getXfield()
  {
    return this.xfield;
  }

  public void setYfield(String YFIELD)
  {
    this.yfield = YFIELD;
  }

  public String getYfield()
  {
    return this.yfield;
  }

  public void setFieldvalue(String FIELDVALUE)
  {
    this.fieldvalue = FIELDVALUE;
  }

  public String getFieldvalue()
  {
    return this.fieldvalue;
  }

  /**
   * breakline has no unset state: a chart that never calls this setter serializes it as false.
   */
  public void setBreakline(boolean BREAKLINE)
  {
    this.breakline = BREAKLINE;
  }

  public boolean getBreakline()
  {
    return this.breakline;
  }

  /**
   * The parameter is named CLASSCHART and sets chartclass, which toXml writes as the chartclass
   * element.
   */
  public void setChartclass(String CLASSCHART)
  {
    this.chartclass = CLASSCHART;
  }

  public String getChartclass()
  {
    return this.chartclass;
  }

  /**
   * In the leg-prefixed accessors below, the getter comes before its setter, the reverse of the
   * accessors above. Each one still reads or writes only its own field.
   */
  public String getLegrenderer()
  {
    return this.legrenderer;
  }

  public void setLegrenderer(String LEGRENDERER)
  {
    this.legrenderer = LEGRENDERER;
  }

  public String getLegid()
  {
    return this.legid;
  }

  public void setLegid(String LEGID)
  {
    this.legid = LEGID;
  }

  public String getLegwidth()
  {
    return this.legwidth;
  }

  public void setLegwidth(String LEGWIDTH)
  {
    this.legwidth = LEGWIDTH;
  }

  public String getLegheight()
  {
    return this.legheight;
  }

  public void setLegheight(String LEGHEIGHT)
  {
    this.legheight = LEGHEIGHT;
  }

  public String getLegalt()
  {
    return this.legalt;
  }

  public void setLegalt(String LEGALT)
  {
    this.legalt = LEGALT;
  }

  public String getLeghspace()
  {
    return this.leghspace;
  }

  public void setLeghspace(String LEGHSPACE)
  {
    this.leghspace = LEGHSPACE;
  }

  public String getLegvspace()
  {
    return this.legvspace;
  }

  public void setLegvspace(String LEGVSPACE)
  {
    this.legvspace = LEGVSPACE;
  }

  public String getLegalign()
  {
    return this.legalign;
  }

  public void setLegalign(String LEGALIGN)
  {
    this.legalign = LEGALIGN;
  }

  public String getLegborder()
  {
    return this.legborder;
  }

  public void setLegborder(String LEGBORDER)
  {
    this.legborder = LEGBORDER;
  }

  public String getLegismap()
  {
    return this.legismap;
  }

  public void setLegismap(String LEGISMAP)
  {
    this.legismap = LEGISMAP;
  }

  public String getLeglongdesc()
  {
    return this.leglongdesc;
  }

  public void setLeglongdesc(String LEGLONGDESC)
  {
    this.leglongdesc = LEGLONGDESC;
  }

  public String getLegusemap()
  {
    return this.legusemap;
  }

  public void setLegusemap(String LEGUSEMAP)
  {
    this.legusemap = LEGUSEMAP;
  }

  public String getLegclass()
  {
    return this.legclass;
  }

  public void setLegclass(String LEGCLASS)
  {
    this.legclass = LEGCLASS;
  }

  public String getLegdir()
  {
    return this.legdir;
  }

  public void setLegdir(String LEGDIR)
  {
    this.legdir = LEGDIR;
  }

  public String getLeglang()
  {
    return this.leglang;
  }

  public void setLeglang(String LEGLANG)
  {
    this.leglang = LEGLANG;
  }

  public String getLegonclick()
  {
    return this.legonclick;
  }

  public void setLegonclick(String LEGONCLICK)
  {
    this.legonclick = LEGONCLICK;
  }

  public String getLegondbclick()
  {
    return this.legondbclick;
  }

  public void setLegondbclick(String LEGONDBCLICK)
  {
    this.legondbclick = LEGONDBCLICK;
  }

  public String getLegonkeydown()
  {
    return this.legonkeydown;
  }

  public void setLegonkeydown(String LEGONKEYDOWN)
  {
    this.legonkeydown = LEGONKEYDOWN;
  }

  public String getLegonkeypress()
  {
    return this.legonkeypress;
  }

  public void setLegonkeypress(String LEGONKEYPRESS)
  {
    this.legonkeypress = LEGONKEYPRESS;
  }

  public String getLegonkeyup()
  {
    return this.legonkeyup;
  }

  public void setLegonkeyup(String LEGONKEYUP)
  {
    this.legonkeyup = LEGONKEYUP;
  }

  public String getLegonmousedown()
  {
    return this.legonmousedown;
  }

  public void setLegonmousedown(String LEGONMOUSEDOWN)
  {
    this.legonmousedown = LEGONMOUSEDOWN;
  }

  public String getLegonmousemove()
  {
    return this.legonmousemove;
  }

  public void setLegonmousemove(String LEGONMOUSEMOVE)
  {
    this.legonmousemove = LEGONMOUSEMOVE;
  }

  public String getLegonmouseout()
  {
    return this.legonmouseout;
  }

  public void setLegonmouseout(String LEGONMOUSEOUT)
  {
    this.legonmouseout = LEGONMOUSEOUT;
  }

  public String getLegonmouseover()
  {
    return this.legonmouseover;
  }

  public void setLegonmouseover(String LEGONMOUSEOVER)
  {
    this.legonmouseover = LEGONMOUSEOVER;
  }

  public String getLegonmouseup()
  {
    return this.legonmouseup;
  }

  public void setLegonmouseup(String LEGONMOUSEUP)
  {
    this.legonmouseup = LEGONMOUSEUP;
  }

  public String getLegstyle()
  {
    return this.legstyle;
  }

  public void setLegstyle(String LEGSTYLE)
  {
    this.legstyle = LEGSTYLE;
  }

  public String getLeghtmltitle()
  {
    return this.leghtmltitle;
  }

  public void setLeghtmltitle(String LEGHTMLTITLE)
  {
    this.leghtmltitle = LEGHTMLTITLE;
  }

  /**
   * Returns the raw field, which may be null, empty, a name set by the caller, or "CEWOLF_CHART"
   * if getChartCode filled it in.
   */
  public String getChartTemplate()
  {
    return chartTemplate;
  }

  /**
   * Setting a non-empty name makes every later getChartCode call run that template again, and
   * makes toXml write an empty chartCode element. Setting null or "" brings back the stored
   * chartCode on both paths.
   */
  public void setChartTemplate(String TEMPLATE)
  {
    chartTemplate = TEMPLATE;
  }

  /**
   * There are three cases, checked in order. A non-empty chartTemplate runs that template on every
   * call. Otherwise, a non-empty chartCode is returned as stored, with no template run. Otherwise,
   * chartTemplate is set to "CEWOLF_CHART" and that template is run. In the two template cases,
   * the result replaces chartCode only when it is non-null, and the method returns the field
   * either way. For example, with template null and code "X", it returns "X" without touching the
   * parent or the project.
   */
  public String getChartCode() throws Exception
  {
    // The template is run again on each call in this branch. Nothing here skips it because
    // chartCode already holds a result from an earlier run.
    if (this.getChartTemplate() != null &&
        this.getChartTemplate().length() > 0)
    {
      // The same ProcessParameter carries data both ways: this chart goes in under the key
      // "com.velvadex.develop.generator.chart.Chart", and after execute returns, the result is
      // read from it under the TEMPLATE_RETURN key.
      ProcessParameter p = new ProcessParameter();
      //cria o ProcessParameter
      p.setAttribute("com.velvadex.develop.generator.chart.Chart", this);

      // The context is built from the project reached as parent, then parent's parent, then
      // getProject(). A chart without an assigned parent throws a NullPointerException here,
      // before any template runs.
      ProcessContext context = //cria o ProcessContext
          TemplateSetHelper.
          configureProcessContext(this.retrieveParent().retrieveParent().
                                  getProject());

      //Executa o template passando os parametros
      ProcessFacade.execute(this.getChartTemplate(), context, p);
      //pega o retorno do template
      String templateReturn =
          (String) p.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");

      // A null result leaves chartCode unchanged, so an earlier value set with setChartCode or
      // produced by a previous run is returned. An empty string is not null, so it would replace
      // that value.
      if (templateReturn != null)
      {
        chartCode = templateReturn;
      }

    }
    else if (chartCode == null || chartCode.length() == 0)
    {

      // Reached only when the template name is null or empty and chartCode is null or empty, so
      // there is neither a template to run nor stored code to return.
      ProcessParameter p = new ProcessParameter();

      // The fallback name is stored permanently, before the context is built. If building the
      // context then throws because no parent is assigned, chartTemplate has still changed. Every
      // later call takes the first branch, and toXml now writes "CEWOLF_CHART" along with an empty
      // chartCode.
      this.setChartTemplate("CEWOLF_CHART");
      //cria o ProcessParameter
      p.setAttribute("com.velvadex.develop.generator.chart.Chart", this);

      // This builds the context through the same parent-of-parent path as the first branch, with
      // the same requirement that assignParent was called.
      ProcessContext context = //cria o ProcessContext
          TemplateSetHelper.
          configureProcessContext(this.retrieveParent().retrieveParent().
                                  getProject());

      //Executa o template passando os parametros
      ProcessFacade.execute(this.getChartTemplate(), context, p);
      //pega o retorno do template
      String templateReturn =
          (String) p.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");

      // As in the first branch, only a non-null result is stored. If the fallback template returns
      // nothing, the method returns the original null or empty chartCode.
      if (templateReturn != null)
      {
        chartCode = templateReturn;
      }

    }
    // The field is returned whatever branch ran, so a caller can get back null or an empty string
    // when no template produced a result.
    return chartCode;
  }

  /**
   * A value set here is returned by getChartCode only while chartTemplate is null or empty, and it
   * also appears in toXml only in that case.
   */
  public void setChartCode(String CODE)
  {
    chartCode = CODE;
  }

  /**
   * Written by toXml as the legmime element, between legheight and legalt, using the usual
   * empty-element rule.
   */
  public String getLegmime()
  {
    return legmime;
  }

  public void setLegmime(String value)
  {
    legmime = value;
  }

  /**
   * Written by toXml inside the url block, after urlheight and before urlvar.
   */
  public String getUrlmime()
  {
    return urlmime;
  }

  public void setUrlmime(String value)
  {
    this.urlmime = value;
  }

  /**
   * urlvar is the last element of the url block in toXml, written just before xfield.
   */
  public String getUrlvar()
  {
    return this.urlvar;
  }

  public void setUrlvar(String value)
  {
    this.urlvar = value;
  }

  /**
   * The texture properties are stored as strings with no parsing, so toXml writes the height
   * exactly as it was set.
   */
  public String getTexturepaint_height()
  {
    return texturepaint_height;
  }

  public String getTexturepaint_image()
  {
    return texturepaint_image;
  }

  public String getTexturepaint_width()
  {
    return texturepaint_width;
  }

  public void setTexturepaint_height(String value)
  {
    this.texturepaint_height = value;
  }

  public void setTexturepaint_image(String value)
  {
    this.texturepaint_image = value;
  }

  public void setTexturepaint_width(String value)
  {
    this.texturepaint_width = value;
  }

  /**
   * colorpaint_color is the last plain property written by toXml, just before the set-property
   * map.
   */
  public String getColorpaint_color()
  {
    return colorpaint_color;
  }

  public void setColorpaint_color(String value)
  {
    this.colorpaint_color = value;
  }

  /**
   * Returns the field reference itself, so changes a caller makes to this map show up in the next
   * toXml output.
   */
  public HashMap getChartSetProperty()
  {
    return this.chartSetProperty;
  }

  /**
   * Keeps the reference it is given. A null here gives SetPropertyHelper.toXml a null map, which
   * is also the state before this setter is first called.
   */
  public void setChartSetProperty(HashMap chartSetProperty)
  {
    this.chartSetProperty = chartSetProperty;
  }

  // parent
  public BlockChart retrieveParent()
  {
    // Returns null until assignParent has been called. getChartCode calls retrieveParent() on this
    // result, so it needs a non-null value whenever it has to run a template.
    return parent;
  }

  /**
   * This is the only place the parent field is set, so it is the precondition for any getChartCode
   * call that runs a template.
   */
  public void assignParent(BlockChart Parent)
  {
    // The reference is also passed on to Element, as Column does. This chart does not add itself
    // to the parent here.
    parent = Parent;
    super.assignParent(Parent);
  }
}
