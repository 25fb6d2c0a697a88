package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.develop.util.DataSourceHelper;
import com.velvadex.util.process.ProcessParameter;

/**
 * old_default_trigger: runs the trigger's business process with the connection its connection
 * type asks for ("pool", "conn", or the one kept in the session), inside a transaction when the
 * trigger is transactional. The process class is called as
 * execute(ActionForm, HttpServletRequest, JdbcUtil).
 */
public class OldDefaultTrigger extends BaseTemplate {

    protected String generate(ProcessParameter parameter) throws Exception {
        Trigger trigger = (Trigger) parameter.getAttribute(Constants.TRIGGER);
        String type = TemplateHelper.empty(trigger.getConnectionType()) ? "session" : trigger.getConnectionType();
        StringBuffer java = new StringBuffer("// trigger " + trigger.getName() + "\n");
        java.append("com.velvadex.util.jdbc.JdbcUtil j = null;\n");
        if (type.equals("session")) {
            java.append("j = (com.velvadex.util.jdbc.JdbcUtil) request.getSession().getAttribute(com.velvadex.util.jdbc.JdbcUtil.SESSION_JDBC);\n");
        } else {
            java.append(DataSourceHelper.connectionCreation(type, trigger, "j"));
        }
        String call = "new " + trigger.getBusinessProcess() + "().execute(form, request, j);\n";
        if (trigger.getTransact()) {
            java.append("j.getConnection().setAutoCommit(false);\ntry {\n" + call + "j.getConnection().commit();\n");
            java.append("} catch (Exception e) {\nj.getConnection().rollback();\nthrow e;\n}\n");
        } else {
            java.append(call);
        }
        return java.toString();
    }
}
