package com.velvadex.develop.generator;

/**
 * Common interface for each field (item) in a project element.
 */
public interface Field
{
/** Set name */
public void setName(String NAME);
/** Get name */
public String getName();
}
