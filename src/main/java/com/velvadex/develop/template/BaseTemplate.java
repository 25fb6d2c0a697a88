package com.velvadex.develop.template;

import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessParameter;

/**
 * The step every template shares: build the text from the model object in the parameter and
 * hand it back under TEMPLATE_RETURN. ProcessFacade finds execute by its signature.
 */
public abstract class BaseTemplate {

    public void execute(ProcessContext context, ProcessParameter parameter) throws Exception {
        parameter.setAttribute(Constants.TEMPLATE_RETURN, generate(parameter));
    }

    protected abstract String generate(ProcessParameter parameter) throws Exception;
}
