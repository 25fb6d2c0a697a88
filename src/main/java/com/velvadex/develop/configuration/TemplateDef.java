/*
 * Describes one template in a TemplateSet by its type, alias and implementation, with a link back
 * to the set that owns it.
 */
package com.velvadex.develop.configuration;

public class TemplateDef {

    /**
     * Set by TemplateSet whenever its list is read, replaced or added to; retrieveParent returns
     * null until one of those has happened.
     */
    private TemplateSet parent;

    private String templateType;

    private String templateAlias;

    private String templateImplementation;

    public TemplateDef() {
    }

    public String getTemplateAlias() {
        return this.templateAlias;
    }

    public void setTemplateAlias(String templateAlias) {
        this.templateAlias = templateAlias;
    }

    public String getTemplateImplementation() {
        return this.templateImplementation;
    }

    public void setTemplateImplementation(String templateImplementationClass) {
        this.templateImplementation = templateImplementationClass;
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public TemplateSet retrieveParent() {
        return parent;
    }

    public void assignParent(TemplateSet Parent) {
        this.parent = Parent;
    }

}
