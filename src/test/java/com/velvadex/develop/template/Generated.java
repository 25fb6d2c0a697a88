/*
 * Sets up an in-memory H2 database named after a test folder, fills it with the given SQL, and
 * answers every JNDI lookup with it. The test then saves a page and its meta file and runs Develop
 * on them. It loads the Action and form compiled into the folder's classes and runs them, and
 * turns a generated JSP into a Java class, compiles it and runs it. Requests share this object's
 * session map, and pages shown write their page context into its attributes map. The constructor
 * must run before the other calls, since it points the database at the folder.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.Develop;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.resource.ProjectHelper;
import com.velvadex.develop.util.Compiler;
import com.velvadex.util.io.FileIo;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Runs what the start generates: the page goes through its meta file and Develop, then its Action
 * and the code of its JSP run on an H2 database that every JNDI name of java:comp/env points at.
 */
public class Generated implements InitialContextFactory {

    /**
     * Static, so every instance shares it; each constructor repoints its URL, so rows and JNDI
     * lookups reach the database of the most recently built Generated.
     */
    static final JdbcDataSource DATABASE = new JdbcDataSource();

    /**
     * Root for env, the meta file, compiled classes and generated JSP sources; null in the
     * instance that JNDI makes.
     */
    final Path dir;
    /**
     * Backs every session handed out by request, so a value one press stores is seen by the next
     * request from this object.
     */
    final Map<String, Object> session = new HashMap<String, Object>();
    /** What the last page shown set on its page context. */
    final Map<String, Object> attributes = new HashMap<String, Object>();
    /**
     * Replaced on each show; a two-argument call such as setHeader("Cache-Control", "no-cache") is
     * kept as "setHeader Cache-Control" → "no-cache", and a one-argument call under its method
     * name alone.
     */
    Map<String, String> headers;

    Generated(Path dir, String... sql) throws Exception {
        this.dir = dir;
        // The folder's own name keeps each test's database apart; DB_CLOSE_DELAY=-1 keeps H2's
        // in-memory data alive after the last connection closes, between pages and queries.
        DATABASE.setURL("jdbc:h2:mem:" + dir.getFileName() + ";DB_CLOSE_DELAY=-1");
        // Makes new InitialContext() anywhere in the JVM build this class by name, through the
        // public no-argument constructor.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Generated.class.getName());
        try (Connection connection = DATABASE.getConnection()) {
            // Statements run in the order given, so CREATE TABLE must come before its INSERT.
            for (String statement : sql) connection.createStatement().execute(statement);
        }
    }

    /**
     * Needed for JNDI to instantiate the factory; getInitialContext uses only the static database,
     * so no folder is set.
     */
    public Generated() {
        dir = null;
    }

    public Context getInitialContext(Hashtable environment) {
        // Every lookup, whatever the name, returns the one data source; all other Context methods
        // return null.
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] {Context.class},
                (proxy, method, args) -> method.getName().equals("lookup") ? DATABASE : null);
    }

    /** A project of the folder whose classes compile against Struts, the servlet API and this build. */
    static Project project(Path dir) {
        Project project = Pages.project(dir);
        // Joined with the platform path separator; the chart libraries are found by where their
        // classes were loaded from.
        project.setLibraries(new File("target/example-lib/struts.jar").getAbsolutePath() + File.pathSeparator
                + new File("target/example-lib/servlet-api.jar").getAbsolutePath() + File.pathSeparator
                + new File("target/classes").getAbsolutePath() + File.pathSeparator + new File("target/test-classes").getAbsolutePath()
                + File.pathSeparator + jar(de.laures.cewolf.DatasetProducer.class) + File.pathSeparator + jar(org.jfree.data.category.DefaultCategoryDataset.class));
        return project;
    }

    private static String jar(Class type) {
        return type.getProtectionDomain().getCodeSource().getLocation().getPath();
    }

    /** Saves the project and the page's meta file and runs the start on them; returns what it printed. */
    String start(Generator page) throws Exception {
        ProjectHelper.saveProject(page.getProject(), dir + "/env");
        String meta = dir + "/" + page.getFile_name() + ".xml";
        // The page's XML is wrapped in a generator root element and named after the page's file
        // name.
        FileIo.write(meta, "<generator>\n" + page.toXml() + "</generator>\n");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.io.PrintStream console = System.out;
        // Captures what Develop prints; the finally restores the console even when main throws.
        System.setOut(new java.io.PrintStream(out, true));
        try {
            Develop.main(new String[] {dir + "/env", page.getProject().getName(), meta});
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    ClassLoader classes() throws Exception {
        // A fresh loader on each call, parented by the test's loader so generated classes resolve
        // Struts, servlet and test classes; classes compiled since the last call are picked up
        // this way.
        return new URLClassLoader(new URL[] {new File(dir + "/classes").toURI().toURL()}, getClass().getClassLoader());
    }

    /** A request with these parameters, keeping its attributes, in this object's session. */
    HttpServletRequest request(Map<String, String> parameters) {
        // Request attributes live only as long as this request, unlike the session map.
        Map<String, Object> attributes = new HashMap<String, Object>();
        HttpSession httpSession = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpSession.class},
                (proxy, method, args) -> method.getName().equals("getAttribute") ? session.get(args[0])
                        : method.getName().equals("setAttribute") ? session.put((String) args[0], args[1]) : null);
        // Only the listed methods answer; any other returns null.
        return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpServletRequest.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getParameter": return parameters.get(args[0]);
                        case "getParameterMap": return parameters;
                        case "getAttribute": return attributes.get(args[0]);
                        case "setAttribute": return attributes.put((String) args[0], args[1]);
                        case "getSession": return httpSession;
                        // Fixed context path, so links a page builds begin with /app.
                        case "getContextPath": return "/app";
                        default: return null;
                    }
                });
    }

    /** Runs the page's Action as Struts would: the form filled from the parameters, then execute; returns the form. */
    ActionForm press(Generator page, HttpServletRequest request) throws Exception {
        // Generated class names share this prefix, with ActionForm or Action appended.
        String name = page.getProject().getBase_package() + "." + page.getModule() + "." + page.getFile_name();
        ClassLoader loader = classes();
        ActionForm form = (ActionForm) loader.loadClass(name + "ActionForm").getDeclaredConstructor().newInstance();
        ActionMapping mapping = new ActionMapping();
        mapping.setModuleConfig(new org.apache.struts.config.impl.ModuleConfigImpl(""));
        // reset runs before populate, in the order Struts uses, so defaults set in reset are
        // overwritten by the parameters.
        form.reset(mapping, request);
        BeanUtils.populate(form, request.getParameterMap());
        org.apache.struts.action.Action action = (org.apache.struts.action.Action) loader.loadClass(name + "Action").getDeclaredConstructor().newInstance();
        // Null is passed as the response; the forward path returned is then kept as the request's
        // forward attribute.
        ActionForward forward = action.execute(mapping, form, request, null);
        request.setAttribute("forward", forward.getPath());
        return form;
    }

    /** The JSP's text with its scriptlets and expressions run, as a JSP engine would. */
    String show(String jsp, HttpServletRequest request) throws Exception {
        // Equal JSP text always gives the same class name and source file.
        String name = "Page" + Math.abs(jsp.hashCode());
        // Nested class names are turned from Generated$Out into Generated.Out so they compile as
        // source.
        StringBuffer java = new StringBuffer("public class " + name + " {\npublic static void run("
                + Out.class.getName().replace('$', '.') + " out, java.util.Map<String, Object> attributes, javax.servlet.http.HttpServletRequest request, "
                + "javax.servlet.http.HttpServletResponse response) throws Exception {\n"
                + Page.class.getName().replace('$', '.') + " pageContext = new " + Page.class.getName().replace('$', '.') + "(attributes);\n");
        int at = 0;
        while (at < jsp.length()) {
            int open = jsp.indexOf("<%", at);
            // Text before each tag is printed as a literal; for "a<%=x%>b" the loop emits print of
            // "a", print(x), then print of "b" and stops.
            java.append("out.print(" + TemplateHelper.literal(jsp.substring(at, open < 0 ? jsp.length() : open)) + ");\n");
            if (open < 0) break;
            int close = jsp.indexOf("%>", open);
            String code = jsp.substring(open + 2, close);
            // Expressions are printed, directives starting with @ are dropped, and any other
            // scriptlet is copied as code.
            if (code.startsWith("=")) java.append("out.print(" + code.substring(1) + ");\n");
            else if (!code.startsWith("@")) java.append(code).append("\n");
            at = close + 2;
        }
        java.append("}\n}\n");
        String file = dir + "/jsp/" + name + ".java";
        FileIo.write(file, java.toString());
        String errors = Compiler.compile(project(dir), file);
        // A compile failure fails the test and includes the generated source.
        if (errors.length() > 0) throw new AssertionError(errors + "\n" + java);
        headers = new HashMap<String, String>();
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpServletResponse.class},
                (proxy, method, args) -> args != null && args.length > 0 ? headers.put(method.getName() + (args.length > 1 ? " " + args[0] : ""), String.valueOf(args[args.length - 1])) : null);
        Out out = new Out();
        // The shared attributes map is passed in, so pageContext.setAttribute calls land in this
        // object's attributes.
        classes().loadClass(name).getMethod("run", Out.class, Map.class, HttpServletRequest.class, HttpServletResponse.class)
                .invoke(null, out, attributes, request, response);
        return out.text.toString();
    }

    /** The rows of a query, each row its values joined by commas. */
    static String rows(String sql) throws Exception {
        StringBuffer rows = new StringBuffer();
        try (Connection connection = DATABASE.getConnection(); ResultSet result = connection.createStatement().executeQuery(sql)) {
            while (result.next()) {
                // Columns are numbered from 1; a SQL NULL appends "null", each row ends with ";",
                // and no rows give "".
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) rows.append(i > 1 ? "," : "").append(result.getString(i));
                rows.append(";");
            }
        }
        return rows.toString();
    }

    /** The page context of a page shown: its attributes. */
    public static class Page {
        /**
         * The map given is stored as is, so writes reach the caller's map.
         */
        final Map<String, Object> attributes;

        public Page(Map<String, Object> attributes) {
            this.attributes = attributes;
        }

        public void setAttribute(String name, Object value) {
            attributes.put(name, value);
        }
    }

    /** The page's out: a writer that can be cleared. */
    public static class Out extends PrintWriter {
        final StringWriter text;

        Out() {
            this(new StringWriter());
        }

        /**
         * Takes the writer as a parameter so the same StringWriter is both the print target and
         * the field clear empties.
         */
        private Out(StringWriter text) {
            super(text);
            this.text = text;
        }

        /**
         * Empties what the page printed so far, leaving the writer usable.
         */
        public void clear() {
            text.getBuffer().setLength(0);
        }

        /** An unbuffered page's figures, as with buffer="none". */
        public int getBufferSize() {
            return 0;
        }

        public int getRemaining() {
            return 0;
        }

        public boolean isAutoFlush() {
            return true;
        }
    }
}
