/*
 * Holds the ordered list of data-source entries. init cuts raw text into one chunk per
 * "<data-source" occurrence and builds a DataSource from each chunk. getMenu and toStrutsXml walk
 * the list in order and delegate to each entry, while the index-based accessors edit it.
 */
package com.velvadex.develop.struts;

import com.velvadex.util.system.Menu;

import java.util.ArrayList;
import java.util.ResourceBundle;

public class DataSources {

  private ArrayList dataSources;

  public DataSources() {
    super();

    dataSources = new ArrayList();

  }

  public DataSources(String Source) {
    this();

    init(Source);

  }

  public void init(String Source) {
    if (Source != null && Source.length() > 0) {
      String newSource = Source;
      String token;
      int begin = 0;
      int end = 0;
      String item;

      do {
        token = "<data-source";
        // A chunk runs from just after "<data-source" to the next "<data-source". For the last
        // one, it runs to "</data-source>" if present, otherwise to "/>". So '<data-source
        // key="a">..</data-source><data-source key="b"/>' yields ' key="a">..</data-source>' and '
        // key="b"'.
        begin = newSource.indexOf(token, begin) + token.length();
        end = newSource.indexOf(token, begin);
        if (end < 0) {
          end = newSource.indexOf("</data-source>", begin);
        }
        if (end < 0) {
          end = newSource.indexOf("/>", begin);
        }
        if (begin >= token.length() & end > begin) {
          item = Source.substring(begin, end);
          this.dataSources.add(new DataSource(item));
        }
      } while (begin >= token.length());

    }
  }

  public Menu getMenu(String Ident) {
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Menu result = new Menu();

    result.setLabel("Data-source");
    result.setExtraLink(
      " <img src=\"../img/addnew.png\" title=\"" + bundle.getString("icon.editrec") +
      "\" style=cursor:pointer onclick=\"javascript:window.open('EditStrutsDataSourceForm.do?intro_action=&ident=" +
      Ident + ":new','iframePalette','scrollbars,height=550,width=330,TOP=0,LEFT=0')\">");
    if (dataSources != null && dataSources.size() > 0) {
      DataSource item;
      for (int i = 0; i < dataSources.size(); i++) {
        item = (DataSource) dataSources.get(i);
        // Entry idents take the form Ident + ":DataSource:" + index for the runtime class. The add
        // link instead passes Ident + ":new".
        result.addSub_menu(
          item.getMenu(
            Ident + ":" + 
            item.getClass().getName().substring(item.getClass().getName().lastIndexOf(".") + 1) +
            ":" + i));
      }
    }
    return result;
  }

  public String toStrutsXml() {
    StringBuffer result = new StringBuffer("");

    // With no entries, the result is an empty string, so no wrapper element is written.
    if (dataSources != null && dataSources.size() > 0) {
      result.append("  <data-sources>\n");

      DataSource item;
      for (int i = 0; i < dataSources.size(); i++) {
        item = (DataSource) dataSources.get(i);
        result.append(item.toStrutsXml());
      }

      result.append("  </data-sources>\n");
    }

    return result.toString();
  }

  public ArrayList getDataSources() {
    return dataSources;
  }

  public void setDataSources(ArrayList dataSources) {
    this.dataSources = dataSources;
  }

  /**
   * Indexes at or beyond the list size return null rather than throwing.
   */
  public DataSource getDataSource(int i) {
    if (dataSources.size() > i) {
      return (DataSource) dataSources.get(i); 
    }
    return null;
  }

  public void setDataSource(DataSource dataSource, int i) {
    if (dataSources.size() > i) {
      dataSources.set(i, dataSource);
    }
  }

  public void addDataSource(DataSource dataSource) {
    dataSources.add(dataSource);
  }

  /**
   * Removal shifts later entries down, changing the indexes that previously built menu idents
   * refer to.
   */
  public void delDataSource(int i) {
    if (dataSources.size() > i) {
      dataSources.remove(i);
    }
  }
}
