package com.velvadex.develop.process;

import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.logger.Logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

/**
 *  This class manage a list of process 
 */
public class ApplicationProcesses {
    
  /**
   * Holds Process objects. A process's id is its position in this list, and getProcesses and
   * getProcess(String) reassign it.
   */
  private ArrayList processes=new ArrayList();
      
  /**
   * method to generate an xml definition for this element.
   * @return xml definition of the process list.
   */
  public String toXml() {
    StringBuffer txt=new StringBuffer("");
    // A null or empty list still writes an empty processes element, so the wrapper element is
    // always present.
    if (processes!=null && processes.size()>0) {
        txt.append("<processes>\n");
        for (int i=0;i<processes.size();i++) {
          Process process=(Process) processes.get(i);
          txt.append("<processes_item>\n");
          // Each process is written with its current list index as its id, not with its stored id
          // field.
          txt.append(process.toXml(i));
          txt.append("</processes_item>\n");
        }
        txt.append("</processes>\n");
    } else {
        txt.append("<processes></processes>\n");
    }
    return txt.toString();
  }

  /**
   * method to write this element in a xml file
   *
   * @param file_path not null String indicating the path of the file where the xml have to be saved.
   */
  public void writeXml(String file_path) throws IOException,Exception {
    BufferedWriter buf=FileIo.getBuffer(file_path);
    StringBuffer xml_file=new StringBuffer("");
    xml_file.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
    // getInstance reads this file back through Xml.readXml, so renaming these elements changes
    // what loading sees.
    xml_file.append("<ApplicationProcesss>\n");
    xml_file.append(toXml());
    xml_file.append("</ApplicationProcesss>\n");
    buf.write(xml_file.toString());
    buf.close();
  }
  
  /**
   * getProcesses is the method to get the processes
   *
   * @return list of process
   */
  public ArrayList getProcesses() {
      // Renumbers every process id to its index, so ids follow list order after adds and removals.
      // The field itself is returned, so callers that change it change this object.
      if (processes!=null) {
          for (int i=0;i<processes.size();i++) {
              Process process=(Process) processes.get(i);
              process.setId(i);
              processes.set(i,process);
          }
      }
      return processes;
  }
  
  /**
   * setProcesses is the method to set the process list
   *
   * @param list not null ArrayList containing process list.
   */
  public void setProcesses(ArrayList list) {
    // Stores the given list itself, not a copy. Null is accepted: lookups then return null and
    // updates do nothing, but addProcess throws NullPointerException.
    this.processes=list;
  }
  
  /**
   * addProcess is the method to add a new process in the list
   */
  public void addProcess(Process process) {
    processes.add(process);
  }
  
  /**
   * getProcess is the method to get a process in the list
   *
   * @param name String containing process name.
   * @return process.
   */
  public Process getProcess(String name) {
      // Compares with equals on the stored name, so a process with a null name throws
      // NullPointerException. The first match wins and gets its id set to its index.
      if (processes!=null) {
          for (int i=0;i<processes.size();i++) {
              Process process=(Process) processes.get(i);
              if (process.getName().equals(name)) {
                  process.setId(i);
                  return ((Process) this.processes.get(i));
              }
          }
      }
      return null;
  }

  /**
   * getProcess is the method to get a process in the list
   *
   * @param i integer index of the process to retrieve.
   * @return process.
   */
  public Process getProcess(int i) {
      // Only the upper bound is checked; a negative index throws IndexOutOfBoundsException.
      if (processes!=null && processes.size()>i) {
          return ((Process) this.processes.get(i));
      } else {
          return null;
      }
  }
  
  /**
   * setProcess is the method to set the detail information of a process.
   *
   * @param item not null Process containing the new information.
   */
  public void setProcess(Process item) {
      // Every entry whose name equals item's name is replaced. The new item keeps its own id until
      // getProcesses renumbers the list.
      if (processes!=null) {
          for (int i=0;i<processes.size();i++) {
              Process process=(Process) processes.get(i);
              if (process.getName().equals(item.getName())) {
                  processes.set(i,item);
              }
          }
      }
  }

  /**
   * setProcess is the method to set the detail information of a process in a list.
   *
   * @param i integer index of the item to set
   * @param item new Process.
   */
  public void setProcess(int i,Process item) {
      if (processes!=null && processes.size()>i) {
          this.processes.set(i,item);
      }
  }
  
  /**
   * removeProcess is the method to remove a process in the list
   *
   * @param item not null Process containing the information for the process to remove.
   */
  public void removeProcess(Process item) {
      if (processes!=null) {
          for (int i=0;i<processes.size();i++) {
              Process process=(Process) processes.get(i);
              if (process.getName().equals(item.getName())) {
                  processes.remove(i--);
              }
          }
      }
  }

  /**
   * removeProcess is the method to remove a process in a list
   *
   * @param i integer index of the process to remove.
   */
  public void removeProcess(int i) {
      if (processes!=null && processes.size()>i) {
        processes.remove(i);
    }
  }
  
  /**
   * getInstance is the method to instantiate an ApplicationProcesses class.
   *
   * @param project not null Project containing the information for the project that own the resources.
   */
  public static ApplicationProcesses getInstance(Project project) throws Exception {
    // Loads the list from application_processes.xml under the project's egen source path. If the
    // file is missing, an empty file is written first. Read or write errors are logged at INFO and
    // thrown, so a later save cannot overwrite a file that was not read.
    ApplicationProcesses applicationProcess=new ApplicationProcesses();
    if (project!=null) {
        String fileName=project.getEgen_source_path();
        fileName=IOHelper.correctFileSeparator(fileName+"/");
        fileName=fileName+"application_processes.xml";
        try {
            File file=new File(fileName);
            if (file.exists()) {
                String xml=FileIo.read(fileName);
                applicationProcess=(ApplicationProcesses) Xml.readXml(applicationProcess,xml);
            } else {
                applicationProcess=new ApplicationProcesses();
                applicationProcess.writeXml(fileName);
            }
        } catch (Exception e) {
            Logging.log("com.velvadex.develop.generator.process", Level.INFO, ApplicationProcesses.class.getName()+".getInstance()[171].",e);
            throw e;
        }        
    } else {
        // A null project reaches the caller as an exception too.
        throw new Exception("NoProjectInSession");
    }
    return applicationProcess;
  }
  
  
  /**
   * save is the method to save application Process.
   *
   * @param applicationProcess not null ApplicationProcess containing the information for the project that own the resources.
   * @param project not null Project containing the information for the project that own the resources.
   */
  public void save(ApplicationProcesses applicationProcess,Project project) throws Exception {
    // Writes the instance passed in, not this one. A null project makes this a silent no-op.
    if (project!=null) {
        String fileName=project.getEgen_source_path();
        fileName=IOHelper.correctFileSeparator(fileName+"/");
        fileName=fileName+"application_processes.xml";
        applicationProcess.writeXml(fileName);
    } 
  }

}
