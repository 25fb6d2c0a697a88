package com.velvadex.develop.generator.chart;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.generator.Block;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.util.Vector;

/**
 * Block that defines a vector of charts. It provides a method to obtain
 * the generated code 
 */
public class BlockChart extends Block {
  /**
   * Interface code of the block. It is the result of the generation process using
   * the template defined in the attribute chartBlockTemplate
   */
  private String chartBlockCode;
  
  /**
   * Template used to generate the code of the application block
   */
  private String chartBlockTemplate;
  
  /**
   * The vector of charts of the block
   */
  private Vector charts = new Vector();

  
  /**
   * Generates and returns a Xml Document element tag
   * that contains the information of the block and its charts
   * 
   * @return Xml Document element tag
   * @throws Exception In case of errors      
   */  
  public String toXml() throws Exception {
    // The tags are written in a fixed order: class name, Block fields, template, code, then
    // charts.
    StringBuffer txt = new StringBuffer("");

    txt.append("<class>"+this.getClass().getName()+"</class>\n");
    txt.append(super.toXml());

    // An empty tag is written when no template is set, so the element is always present.
    if (chartBlockTemplate != null && chartBlockTemplate.length() > 0)
      txt.append("<chartBlockTemplate>" + chartBlockTemplate + "</chartBlockTemplate>\n");
    else
      txt.append("<chartBlockTemplate></chartBlockTemplate>\n");

    // Stored code is written only when no template is set. With a template the code is rebuilt on
    // demand, so only hand-set code is kept.
    if (chartBlockCode != null && chartBlockCode.length() > 0 && (chartBlockTemplate == null || chartBlockTemplate.length() == 0))
      txt.append("<chartBlockCode>" + chartBlockCode + "</chartBlockCode>\n");
    else
      txt.append("<chartBlockCode></chartBlockCode>\n");

    // The whole charts element is left out when the vector is null or empty.
    if (charts != null && charts.size() > 0) {
      txt.append("<charts>\n");

      for (int i=0; i<charts.size(); i++) {
        Chart item = (Chart)charts.elementAt(i);
        txt.append("<charts_item>\n");
        txt.append(item.toXml());
        txt.append("</charts_item>\n");
      }

      txt.append("</charts>\n");
    }

    return txt.toString();
  }
  
  /**
   * Sets the Vector of charts
   * @param newCharts Vector of charts
   */
  public void setCharts(Vector newCharts) {
    charts = newCharts;
  }
 
  /**
   * Returns the vector of charts
   * @return The vector of charts
   */
  public Vector getCharts() {
    // Each chart is given this block as parent on every read, because charts passed in through
    // setCharts never receive it otherwise.
    if (charts != null) {
      for (int i=0; i<charts.size(); i++) {
        Chart chart = (Chart)charts.elementAt(i);
        chart.assignParent(this);        
      }
    }
    
    return charts;
  }
  
  /**
   * Adds a new chart to the block
   * @param newChart New chart 
   */
  public void addChart(Chart newChart) {
    // The parent is assigned before the id check, so a renamed chart still points back to this
    // block.
    if (newChart != null)
      newChart.assignParent(this);
    
    if (charts == null)
      charts = new Vector();
    
    // Ids match ignoring case, and a clash appends the current size. For example, adding "SALES"
    // to three charts that include "sales" stores it as "SALES3". Only the first clash triggers
    // the rename.
    for (int i=0; i<charts.size(); i++) {
      Chart chart = (Chart)charts.elementAt(i);
      if (chart.getId().equalsIgnoreCase(newChart.getId())) {
         newChart.setId(newChart.getId()+charts.size());
         break;
      }
    }
    
    charts.addElement(newChart);
  }
  
  /**
   * Replaces the chart that has the id of the new chart by the new chart
   * @param newChart New chart to set
   */
  public void setChart(Chart newChart) {
    // When no chart matches the id, nothing is replaced or added.
    if (newChart != null) {
      newChart.assignParent(this);
       if (charts != null) {
          for (int i=0; i<charts.size(); i++) {
            Chart chart = (Chart)charts.elementAt(i);
            if (chart.getId().equalsIgnoreCase(newChart.getId())) {
              charts.setElementAt(newChart, i);
              break;
            }
          }
       }
    }    
  }
  
  /**
   * Returns the Chart whose id is passed as parameter.
   * In other case it returns null.
   * 
   * @param name Id of the chart to obtain
   * @return Chart whose id is passed as parameter
   */
  public Chart getChart(String name) {
    if (charts != null) {
      for (int i=0; i<charts.size(); i++) {
        Chart chart = (Chart)charts.elementAt(i);
        // The first case-insensitive match wins, and its parent is refreshed before it is
        // returned.
        if (chart.getId().equalsIgnoreCase(name)) {
          chart.assignParent(this);
          return chart;
        }
      }
    }
    
    return null;
  }
  
  /**
   * Removes the Chart whose id identifier is passed as parameter
   * @param name Name of the chart
   */
  public void delChart(String name) {
    if (charts != null) {
      // Only the first chart with a matching id is removed.
      for (int i=0; i<charts.size(); i++) {
        Chart chart = (Chart)charts.elementAt(i);
        if (chart.getId().equalsIgnoreCase(name)) {
          charts.removeElementAt(i);
          break;
        }
      }
    }    
  }
  
  /**
   * Returns the element's code generated through the generation process
   */
  public String getInterfaceCode() throws Exception {
    // Reading the interface code may run template generation.
    return getChartBlockCode();
  }
  
  /**
   * Sets the code of the element
   */
  public void setInterfaceCode(String interfaceCode) {
    setChartBlockCode(interfaceCode);
  }  
  
  /**
   * Generates and returns the interface code of the block.
   * Uses the default template when neither a template nor a code is set.
   * 
   * @return The interface code of the block
   * @throws Exception Exception if errors occurs in the generation
   */
  public String getChartBlockCode() throws Exception {
    // The default template is stored only when neither a template nor code is set. Later calls
    // then regenerate from it.
    if ((getChartBlockTemplate() == null || getChartBlockTemplate().length() == 0) && (chartBlockCode == null || chartBlockCode.length() == 0))
      setChartBlockTemplate("DEFAULT_CHART_CHART_BLOCK");

    // With a template set, the code is regenerated on every call, replacing any stored code.
    if (getChartBlockTemplate() != null && getChartBlockTemplate().length() > 0) {
      ProcessParameter param = new ProcessParameter();
      // The template finds this block under the class-name key and leaves its output under
      // TEMPLATE_RETURN.
      param.setAttribute("com.velvadex.develop.generator.chart.BlockChart", this);
      // Generation needs a parent block that can supply the project.
      ProcessContext context = TemplateSetHelper.configureProcessContext(retrieveParent().getProject());
      ProcessFacade.execute(getChartBlockTemplate(), context, param);
      String templateReturn = (String)param.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");

      // A null template result keeps the previous code.
      if (templateReturn != null)
        chartBlockCode = templateReturn;
    }
    
    return chartBlockCode;
  }
  
  /**
   * Returns the template used to generate the interface code of the block
   * 
   * @return The template used to generate the interface code of the block
   */
  public String getChartBlockTemplate() {
    return chartBlockTemplate;
  }
  
  /**
   * Sets the interface code of the block 
   * @param code Code of the block
   */
  public void setChartBlockCode(String code) {
    chartBlockCode = code;
  }
  
  /**
   * Sets the template used to generate the code of the block
   * 
   * @param template Template used to generate the code of the block
   */
  public void setChartBlockTemplate(String template) {
    chartBlockTemplate = template;
  }
}
