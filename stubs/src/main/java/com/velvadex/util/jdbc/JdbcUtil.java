// Stand-in for the maker's runtime class com.velvadex.util.jdbc.JdbcUtil, which the generated
// trigger code uses; written from that code in this project, not the maker's code.
package com.velvadex.util.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

/**
 * A connection of a JNDI data source, java:comp/env/&lt;jndi&gt; (jdbc/default when none is named),
 * opened on first use and then kept. Made with the request, it is also kept in the session under
 * SESSION_JDBC, where the "session" connection type finds it.
 */
public class JdbcUtil {

    public static final String SESSION_JDBC = "com.velvadex.util.jdbc.JdbcUtil.SESSION_JDBC";

    private final String jndi;
    private Connection connection;

    public JdbcUtil() {
        this((String) null);
    }

    public JdbcUtil(String jndi) {
        this.jndi = jndi == null || jndi.length() == 0 ? "jdbc/default" : jndi;
    }

    public JdbcUtil(HttpServletRequest request) {
        this(request, null);
    }

    public JdbcUtil(HttpServletRequest request, String jndi) {
        this(jndi);
        request.getSession().setAttribute(SESSION_JDBC, this);
    }

    public Connection getConnection() throws NamingException, SQLException {
        if (connection == null) {
            connection = ((DataSource) new InitialContext().lookup("java:comp/env/" + jndi)).getConnection();
        }
        return connection;
    }
}
