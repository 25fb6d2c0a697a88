package com.velvadex.develop.struts;

import com.velvadex.util.io.FileIo;

/**
 * A struts-config.xml file: the prolog (XML declaration and DOCTYPE) kept as text, and the parsed
 * StrutsConfig after it. A missing file leaves getStrutsConfig() null.
 */
public class ModuleConfig {

  private String prolog = "";
  private StrutsConfig strutsConfig;

  public ModuleConfig(String path) {
    String source = FileIo.read(path);
    if (source != null) {
      int root = source.indexOf("<struts-config");
      if (root > 0) prolog = source.substring(0, root);
      strutsConfig = new StrutsConfig(source);
    }
  }

  public StrutsConfig getStrutsConfig() {
    return strutsConfig;
  }

  /**
   * The whole file text, rendered afresh from the live config; empty when there is none.
   */
  public String toStrutsXml() {
    if (strutsConfig == null) return "";
    return prolog + strutsConfig.toStrutsXml();
  }

  public void writeXml(String path) throws Exception {
    FileIo.write(path, toStrutsXml());
  }
}
