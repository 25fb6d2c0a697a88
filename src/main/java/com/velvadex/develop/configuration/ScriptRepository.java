/*
 * Serializable bean that pairs a name with a code string; ScriptRepositoryEnvironment matches
 * these entries by name, ignoring case.
 */
package com.velvadex.develop.configuration;

public class ScriptRepository implements java.io.Serializable{

    private String name;
    private String code;

    public void setName(String NAME) {
        this.name = NAME;
    }

    public String getName() {
        return this.name;
    }

    public void setCode(String Code) {
        this.code = Code;
    }

    public String getCode() {
        return this.code;
    }
}
