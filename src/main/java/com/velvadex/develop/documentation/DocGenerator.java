/*
 * Holds the settings for one documentation run: a menu file name, an initial comment, a title and
 * the Project it belongs to. Each is exposed through a plain getter and setter with no validation.
 */
package com.velvadex.develop.documentation;

import com.velvadex.develop.resource.Project;

public class DocGenerator {
  
  private String menuFile = null;
  
  private String initialComment = null;
  
  /* Title */
  private String title = null;
  
  /**
   * Starts as null, and nothing in this class checks that it is set before it is read.
   */
  private Project project = null;
    
  public String getMenuFile() {
          return menuFile;
  }

  public void setMenuFile(String menuFile) {
          this.menuFile = menuFile;
  }

  public String getInitialComment() {
          return initialComment;
  }

  public void setInitialComment(String initialComment) {
          this.initialComment = initialComment;
  }

  public String getTitle() {
          return title;
  }

  public void setTitle(String title) {
          this.title = title;
  }

  public Project getProject() {
          return project;
  }

  public void setProject(Project project) {
          this.project = project;
  }
  
}
