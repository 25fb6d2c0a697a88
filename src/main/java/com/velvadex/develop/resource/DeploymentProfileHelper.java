package com.velvadex.develop.resource;

import com.velvadex.develop.util.AntHelper;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;

import java.io.File;
import java.util.ArrayList;

/**
 *  This class is a helper to manage Deployment Profile 
 */
public class DeploymentProfileHelper {
  
  /**
   * constructor
   */
  private DeploymentProfileHelper() {}
  
  /**
   * runDeploy method used to start a deployment task
   *
   * @param deploymentProfile the deployment profile to run
   * @param project the object project that is on work
   */
  public static void runDeploy(DeploymentProfile deploymentProfile, Project project) throws Exception {
      // A null deploymentProfile throws NullPointerException. A missing build file or target, a
      // null project or a build file absent from disk all return silently.
      String antBuildFile=deploymentProfile.getAntBuildFile();
      String antTarget=deploymentProfile.getAntTarget();
      if (antBuildFile!=null && antBuildFile.length()>0 && antTarget!=null && antTarget.length()>0 && project!=null) {
          File file=new File(antBuildFile);
          if (file.exists()) {
              // These names are the Ant properties the build file receives; renaming a key breaks
              // targets that read it. html_path comes from the project, not the profile.
              String[][] params={
                                 {"workingDirectory",deploymentProfile.getWorkingDirectory()},
                                 {"archiveName",deploymentProfile.getArchiveName()},
                                 {"excludedResources",deploymentProfile.getExcludedResources()},
                                 {"tranferType",deploymentProfile.getTransferType()},
                                 {"remoteAddress",deploymentProfile.getRemoteAddress()},
                                 {"remotePort",deploymentProfile.getRemotePort()},
                                 {"remoteDirectory",deploymentProfile.getRemoteDirectory()},
                                 {"remoteUser",deploymentProfile.getRemoteUser()},
                                 {"remoteUserPassword",deploymentProfile.getRemoteUserPassword()},
                                 {"html_path",project.getHtml_path()}
              };
              AntHelper.run(antBuildFile, antTarget, params);
          }
      }     
  }

  /**
   * ListFiles is the method to list files of deployment
   *
   * @param project the object project that is on work
   */
  public static ArrayList listFiles(Project project) throws Exception {
    // Returns null when project is null or IOHelper returns null. Otherwise it keeps only entries
    // containing a dot.
    ArrayList fileList=null;
    if (project!=null) {
      String dir=retrieveFolder(project);
      ArrayList list=IOHelper.retrieveFileList(dir,null,".xml",null,true);
      if (list!=null) {
        fileList=new ArrayList();
        for (int i=0;i<list.size();i++) {
          String item=(String) list.get(i);
          if (item.indexOf(".")!=-1) {
            fileList.add(item);
          } 
        }
      }
    }
    return fileList;
  }
  
  /**
   * ListNames is the method to list deployment names
   *
   * @param project the object project that is on work
   */
  public static ArrayList listNames(Project project) throws Exception {
      ArrayList nameList=null;
      if (project!=null) {
          ArrayList list=listFiles(project);
          if (list!=null) {
              nameList=new ArrayList();
              for (int i=0;i<list.size();i++) {
                  String item=(String) list.get(i);
                  if (item.indexOf(".")!=-1) {
                      // Strips the extension, then everything up to the last separator. For
                      // example, "C:\src\deploymentProfile\prod.xml" gives "prod"; backslashes are
                      // checked before forward slashes.
                      item=item.substring(0,item.lastIndexOf("."));
                      if (item.indexOf("\\")!=-1) {
                          item=item.substring(item.lastIndexOf("\\")+1);
                      } else {
                          if (item.indexOf("/")!=-1) {
                              item=item.substring(item.lastIndexOf("/")+1);
                          }
                      }
                      nameList.add(item);
                  } 
              }
          }
      }
      return nameList;
  }
  
  /**
   * retrieveFolder is the method to retrieve the folder of deployment profiles
   *
   * @param project the object project that is on work
   */
private static String retrieveFolder(Project project) throws Exception {
    String folder=null;
    if (project!=null) {
        // A null source path throws NullPointerException here. "/src" becomes
        // "/src/deploymentProfile/" before separator correction.
        folder=project.getSource_path();
        if (!folder.endsWith("/") && !folder.endsWith("\\")) folder=folder+"/";
        folder=folder+"deploymentProfile/";
    }
    folder=IOHelper.correctFileSeparator(folder);
    return folder;
}

  /**
   * retrieveFileName is the method to retrieve file name of a deployment profile
   *
   * @param deploymentProfile the deployment profile
   * @param project the object project that is on work
   */
private static String retrieveFileName(DeploymentProfile deploymentProfile,Project project) throws Exception {
    String name=null;
    if (deploymentProfile!=null && project!=null) {
        if (deploymentProfile.getDeploymentProfileName()!=null) {
            String folder=retrieveFolder(project);
            if (!folder.endsWith("/") && !folder.endsWith("\\")) folder=folder+"/";
            folder=IOHelper.correctFileSeparator(folder);
            // A profile with a null name returns null, and the callers' new File then throws
            // NullPointerException.
            name=folder+deploymentProfile.getDeploymentProfileName()+".xml";
            // Rejects names that resolve outside the profile folder, such as ones containing "..",
            // before any file is read, written or deleted.
            if (!isInside(new File(folder),new File(name))) {
                throw new Exception("InvalidDeploymentProfileName");
            }
        }
    }
    return name;
}

/**
 * Compares canonical paths, so ".." segments are resolved first. The trailing separator stops
 * "/src/deploymentProfile" from accepting "/src/deploymentProfileX/a.xml".
 */
private static boolean isInside(File base,File file) throws Exception {
    String basePath=base.getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
        basePath=basePath+File.separator;
    }
    return file.getCanonicalPath().startsWith(basePath);
}

/**
 * Save is the method to save a deployment profile
 *
 * @param deploymentProfile the deployment profile
 * @param project the object project that is on work
 */
  public static void save(DeploymentProfile deploymentProfile,Project project) throws Exception {
    if (deploymentProfile!=null && project!=null) {
        String xml=Xml.writeXml(deploymentProfile,null);
        String file=retrieveFileName(deploymentProfile,project);
        File f=new File(file);
        // On the first save the deploymentProfile folder may not exist yet, so the parent folders
        // are created.
        if (!f.exists()) {
            File dir=new File(f.getParent());
            dir.mkdirs();
        }
        // If Xml.writeXml returns null, nothing is written, but the folders may already have been
        // created.
        if (xml!=null) {
            FileIo.write(file, xml);
        }
    }
  }
  
  /**
   * Delete is the method to delete the file of a deployment profile
   *
   * @param deploymentProfile the deployment profile
   * @param project the object project that is on work
   */
  public static void delete(DeploymentProfile deploymentProfile,Project project) throws Exception {
    if (deploymentProfile!=null && project!=null) {
        String file=retrieveFileName(deploymentProfile,project);
        File f=new File(file);
        // A missing file is not an error; the delete result is not checked.
        if (f.exists()) {
            f.delete();
        }
    }
  }
  
  /** 
   * load is the method to load a profile
   *
   * @param deploymentProfile is the deployment profile which add the context information
   * @param project is the object project working on
   */
  public static void load(DeploymentProfile deploymentProfile, Project project) throws Exception {
      if (deploymentProfile!=null && project!=null) {
        String fileName=retrieveFileName(deploymentProfile,project);
        File f=new File(fileName);
        if (f.exists()) {
            String xml=FileIo.read(fileName);
            if (xml!=null) {
                deploymentProfile=(DeploymentProfile) Xml.readXml(deploymentProfile,xml);
            }
        }
      }
  }
  
  /** 
   * load is the method to load a profile
   *
   * @param fileName is the file path of the deployment profile
   */
  public static DeploymentProfile load(String fileName) throws Exception {
      DeploymentProfile deploymentProfile=null;
      // Returns null for an empty name, a name without a dot, a missing file or a null read.
      if (fileName!=null && fileName.length()>0 && fileName.indexOf(".")!=-1) {
          File f=new File(fileName);
          if (f.exists()) {
              String xml=FileIo.read(fileName);
              if (xml!=null) {
                  deploymentProfile=new DeploymentProfile();
                  deploymentProfile=(DeploymentProfile) Xml.readXml(deploymentProfile,xml);
              }
          }
      }
      return deploymentProfile;
  }
  
  /** 
   * list is the method to list a profiles
   *
   * @param project is the object project working on
   */
  public static ArrayList list(Project project) throws Exception {
    ArrayList elements=null;
    if (project!=null) {
        ArrayList files=listFiles(project);
        if (files!=null) {
            elements=new ArrayList();
            for (int i=0;i<files.size();i++) {
                String fileName=(String) files.get(i);
                // Files that yield no profile are skipped, so the result can be shorter than the
                // file list.
                DeploymentProfile deploymentProfile=load(fileName);
                if (deploymentProfile!=null) {
                    elements.add(deploymentProfile);
                }                
            }
        }
}
    return elements;
}
  

}
