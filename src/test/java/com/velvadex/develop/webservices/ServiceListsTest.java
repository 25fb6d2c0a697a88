/*
 * Round-trips a project's web-service list and process list through XML files in its
 * egen_source_path. Each test edits a list in memory, saves it, reads it back through getInstance,
 * and then overwrites the file with truncated XML, which getInstance must reject by throwing.
 * project sets only that path, so each test starts from a temporary folder that holds no list
 * file.
 */
package com.velvadex.develop.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvadex.develop.process.ApplicationProcesses;
import com.velvadex.develop.process.Process;
import com.velvadex.develop.process.ProcessParameter;
import com.velvadex.develop.resource.Project;
import com.velvadex.util.io.FileIo;
import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The web-service list and the process list of a project, edited, saved and read back. */
class ServiceListsTest {

    static Project project(Path dir) {
        Project project = new Project();
        project.setEgen_source_path(dir.toString());
        return project;
    }

    @Test
    void webServicesAreEditedSavedAndReloaded(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        ApplicationWebServices services = ApplicationWebServices.getInstance(project);
        WebServices quote = new WebServices();
        quote.setName("quote");
        quote.setDescription("price of an item");
        WebServicesParameter item = new WebServicesParameter();
        item.setName("item");
        item.setType("java.lang.String");
        quote.addParameter(item);
        WebServicesParameter amount = new WebServicesParameter();
        amount.setName("amount");
        amount.setType("int");
        quote.addParameter(amount);
        WebServicesParameter again = new WebServicesParameter();
        again.setName("item");
        // A second parameter reuses the name "item" with no type; after the removal below, no
        // parameter named item can be found.
        quote.addParameter(again);
        services.addWebservices(quote);
        WebServices stock = new WebServices();
        stock.setName("stock");
        services.addWebservices(stock);
        quote.removeParameter(item);
        // Both removals happen before save, so only quote, with amount as its remaining parameter,
        // is written.
        services.removeWebservices(stock);
        services.save(services, project);

        // Reading back through getInstance loads the file that save just wrote.
        ApplicationWebServices read = ApplicationWebServices.getInstance(project);
        assertTrue(new File(dir + "/application_webservices.xml").exists());
        assertEquals(1, read.getWebServices().size());
        WebServices readQuote = read.getWebservices("quote");
        assertEquals("price of an item", readQuote.getDescription());
        assertEquals("int", readQuote.getParameter("amount").getType());
        assertNull(readQuote.getParameter("item"));

        // The file is replaced with unclosed XML, and loading must throw instead of returning an
        // empty list.
        FileIo.write(dir + "/application_webservices.xml", "<webservices>\n<webservices_item>\n");
        assertThrows(Exception.class, () -> ApplicationWebServices.getInstance(project));
    }

    @Test
    void processesAreEditedSavedAndReloaded(@TempDir Path dir) throws Exception {
        Project project = project(dir);
        ApplicationProcesses processes = ApplicationProcesses.getInstance(project);
        Process close = new Process();
        close.setName("closeMonth");
        close.setDescription("closes the month");
        ProcessParameter month = new ProcessParameter();
        month.setName("month");
        month.setType("int");
        close.addParameter(month);
        processes.addProcess(close);
        Process old = new Process();
        old.setName("old");
        processes.addProcess(old);
        // The process added and then removed before save must not appear in the saved file.
        processes.removeProcess(old);
        processes.save(processes, project);

        ApplicationProcesses read = ApplicationProcesses.getInstance(project);
        assertTrue(new File(dir + "/application_processes.xml").exists());
        assertEquals(1, read.getProcesses().size());
        assertEquals("closes the month", read.getProcess("closeMonth").getDescription());
        assertEquals("int", read.getProcess("closeMonth").getParameter("month").getType());

        // As with the services, a truncated process file must make getInstance throw.
        FileIo.write(dir + "/application_processes.xml", "<processes>\n<processes_item>\n");
        assertThrows(Exception.class, () -> ApplicationProcesses.getInstance(project));
    }
}
