/*
 * Caches template-set maps built by TemplateSetHelper in a static map, keyed by the project name
 * joined with its template set name. getTemplateSet looks up the key and, on a miss, builds the
 * map and stores it. The lookup and the store are synchronized separately, so two threads that
 * miss at once can each build a map, and the last store stays.
 */
package com.velvadex.develop.configuration;

import com.velvadex.develop.resource.Project;

import java.util.HashMap;

public class TemplateSetEnvironment {

    /**
     * Created on the first store; until then it is null and every lookup misses.
     */
    private static HashMap templateSets;

    private static synchronized HashMap getTemplateSet(String Name){
        HashMap templateSet = null;
        if (templateSets != null){
            templateSet = (HashMap) templateSets.get(Name);
        }

        return templateSet;
    }

    public static HashMap getTemplateSet(String EnvironmentRootPath, Project project) throws Exception {

        HashMap templateSet = null;
        // Key used when the project, its name or its template set is null. Example: project name
        // Shop with template set Basic gives the key ShopBasic.
        String name = "Struts12";

        if (project != null && project.getName() != null && project.getTemplateSet() != null){
            name = project.getName() + project.getTemplateSet();
        }
        templateSet = getTemplateSet(name);

        //If the templateSet is null then we need to create new instance,
        if (templateSet == null){
            templateSet = TemplateSetHelper.templateSetMap(EnvironmentRootPath, project);
            // A null result is not cached, so the next call tries to build it again.
            if(templateSet != null){
                addTemplateSet(name, templateSet);
            }
        }

        return templateSet;
    }

    private static synchronized void addTemplateSet(String Name, HashMap templateSetHashMap){
        if (templateSetHashMap != null){
            if (templateSets == null){
                templateSets = new HashMap();
            }

            templateSets.put(Name, templateSetHashMap);
        }
    }

    private static void addTemplateSet(String Name, TemplateSet TemplateSet) throws Exception{
        HashMap templateSetHashMap = TemplateSetHelper.templateSetMap(TemplateSet);
        addTemplateSet(Name, templateSetHashMap);
    }

    private static void addTemplateSet(Project project, TemplateSet TemplateSet) throws Exception{

        if (project != null && project.getName() != null && project.getTemplateSet() != null){
            String name = project.getName() + project.getTemplateSet();
            HashMap templateSetHashMap = TemplateSetHelper.templateSetMap(TemplateSet);
            addTemplateSet(name, templateSetHashMap);
        }
    }

}
