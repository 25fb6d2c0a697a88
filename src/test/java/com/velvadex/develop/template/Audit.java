package com.velvadex.develop.template;

import com.velvadex.util.jdbc.JdbcUtil;
import java.sql.PreparedStatement;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;

/** A trigger's business process for the tests: records the form's id and name, and fails on the name "fail". */
public class Audit {

    public void execute(ActionForm form, HttpServletRequest request, JdbcUtil j) throws Exception {
        PreparedStatement statement = j.getConnection().prepareStatement("INSERT INTO AUDIT VALUES (?, ?)");
        statement.setString(1, BeanUtils.getProperty(form, "id"));
        statement.setString(2, BeanUtils.getProperty(form, "name"));
        statement.executeUpdate();
        if ("fail".equals(BeanUtils.getProperty(form, "name"))) throw new Exception("audit refused");
    }
}
