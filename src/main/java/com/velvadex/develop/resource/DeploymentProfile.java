package com.velvadex.develop.resource;

import java.io.Serializable;

/**
 *  This class represents a deployment profile 
 */
public class DeploymentProfile implements Serializable {
    
  /**
   * deploymentProfileName is the primary key of deployment profile
   */
  private String deploymentProfileName;
  
  /**
   * ant build file to use with this deploy
   */
  private String antBuildFile;
  
  /**
   * ant target to use with this deploy
   */
  private String antTarget;
  
  /**
   * working directory where files are temporary put
   */
  private String workingDirectory;
  
  /**
   * archive name
   */
  private String archiveName;
  
  /**
   * excludedResources path to exclude
   */
  private String excludedResources;
  
  /**
   * Type of deployment
   */
  private String transferType;
  
  /**
   * address of the distribution application server
   */
  private String remoteAddress;
  
  /**
   * Port of the distribution application server
   */
  private String remotePort;
  
  /**
   * user for the distribution application server
   */
  private String remoteUser;
  
  /**
   * password of the distribution application server
   */
  private String remoteUserPassword;
  
  /**
   * directory in the distribution application server
   */
  private String remoteDirectory;
  
  /**
   * date of the creation 
   */
  private String creationDate;
  
  /**
   * date of last modify
   */
  private String lastModifyDate;
  

  /**
   * Path of the Ant build file. runDeploy does nothing if it is null, empty or does not exist on
   * disk.
   */
  public String getAntBuildFile() {
    return antBuildFile;
  }

  public void setAntBuildFile(String antBuildFile) {
    this.antBuildFile=antBuildFile;
  }

  public String getArchiveName() {
    return archiveName;
  }

  public void setArchiveName(String archiveName) {
    this.archiveName=archiveName;
  }

  public String getDeploymentProfileName() {
    return deploymentProfileName;
  }

  /**
   * Used as the file name by DeploymentProfileHelper, for example "prod" maps to
   * deploymentProfile/prod.xml. A name resolving outside that folder makes save, load and delete
   * throw InvalidDeploymentProfileName.
   */
  public void setDeploymentProfileName(String deploymentProfileName) {
    this.deploymentProfileName=deploymentProfileName;
  }

  public String getExcludedResources() {
    return excludedResources;
  }

  public void setExcludedResources(String excludedResources) {
    this.excludedResources=excludedResources;
  }

  public String getRemoteAddress() {
    return remoteAddress;
  }

  public void setRemoteAddress(String remoteAddress) {
    this.remoteAddress=remoteAddress;
  }

  public String getRemoteUser() {
    return remoteUser;
  }

  public void setRemoteUser(String remoteUser) {
    this.remoteUser=remoteUser;
  }

  public String getRemoteUserPassword() {
    return remoteUserPassword;
  }

  public void setRemoteUserPassword(String remoteUserPassword) {
    this.remoteUserPassword=remoteUserPassword;
  }

  public String getTransferType() {
    return transferType;
  }

  /**
   * runDeploy passes this to Ant under the key "tranferType", so the build file must use that
   * spelling.
   */
  public void setTransferType(String transferType) {
    this.transferType=transferType;
  }

  public String getWorkingDirectory() {
    return workingDirectory;
  }

  public void setWorkingDirectory(String workingDirectory) {
    this.workingDirectory=workingDirectory;
  }

  /**
   * runDeploy does nothing if this is null or empty.
   */
  public String getAntTarget() {
      return antTarget;
  }
  
  public void setAntTarget(String antTarget) {
      this.antTarget=antTarget;
  }

  public String getRemoteDirectory() {
      return remoteDirectory;
  }
  
  public void setRemoteDirectory(String remoteDirectory) {
      this.remoteDirectory=remoteDirectory;
  }

  public String getRemotePort() {
      return remotePort;
  }
  
  /**
   * Kept as a String and passed to Ant unchanged; no numeric check is made here.
   */
  public void setRemotePort(String remotePort) {
      this.remotePort=remotePort;
  }

  public String getCreationDate() {
    return creationDate;
  }

  /**
   * Both date fields are free text; no format is enforced in this class.
   */
  public void setCreationDate(String creationDate) {
    this.creationDate=creationDate;
  }

  public String getLastModifyDate() {
    return lastModifyDate;
  }

  public void setLastModifyDate(String lastModifyDate) {
    this.lastModifyDate=lastModifyDate;
  }


}
