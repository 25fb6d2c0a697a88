/*
 * Holds JDBC connection settings as bean properties (driver class, URL, user name, password, plus
 * a name and a factory string) and opens connections from them through DriverManager. Each
 * getConnection call loads the configured driver class reflectively, then asks DriverManager for a
 * connection, and returns null instead of throwing when a required setting is null.
 */
package com.velvadex.develop.resource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class ToolsDataSource {

  private String name;
  private String driver;
  private String url;
  private String username;
  private String password;
  private String factory;

  public ToolsDataSource() {
    // Do nothing
  }
  
  /**
   * Uses the stored username and password; if driver, url, username or password is null it returns
   * null without loading the driver.
   */
  public Connection getConnection() throws SQLException {
  
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    Connection conn = null;
    
    if ((driver != null) & (url != null) & (username != null) & (password != null)) {
      
      // Initialize Connection
      try {
        // Instantiating the driver class lets it register itself with DriverManager; any failure
        // here becomes an SQLException carrying the bundle's "msg.nodriver" text.
        Class.forName(driver).newInstance();
      } catch (Exception e) {
        throw new SQLException(bundle.getString("msg.nodriver"));
      }
      conn = DriverManager.getConnection(url, username, password);
    }

    return conn;
  }

  /**
   * Same steps as the no-argument version, but the credentials come from the arguments and the
   * stored username and password are ignored.
   */
  public Connection getConnection(String user, String pass) throws SQLException {
  
    ResourceBundle bundle = ResourceBundle.getBundle("eGenResources");
    
    if ((driver != null) & (url != null) & (user != null) & (pass != null)) {
      
      // Initialize Connection
      try {
        Class.forName(driver).newInstance();
      } catch (Exception e) {
        throw new SQLException(bundle.getString("msg.nodriver"));
      }
      Connection conn = DriverManager.getConnection(url, user, pass);
    
      return conn;
    } else {
      return null;
    }
  }
  
  public String getDriver() {
    return driver;
  }

  public String getPassword() {
    return password;
  }

  public String getUrl() {
    return url;
  }

  public String getUsername() {
    return username;
  }

  public void setDriver(String value) {
    driver = value;
  }

  public void setPassword(String value) {
    password = value;
  }

  public void setUrl(String value) {
    url = value;
  }

  public void setUsername(String value) {
    username = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    name = value;
  }

  public String getFactory() {
    return factory;
  }

  public void setFactory(String factory) {
    this.factory = factory;
  }
}
