/*
 * Loads, saves and renders the descriptor for a project. getInstance reads dwr_descriptor.xml from
 * the project's egen source path, or creates that file from an empty descriptor when it is
 * missing; save overwrites the same file. generate passes the descriptor to a template run and
 * writes the template's result to WEB-INF/dwr.xml under the html path.
 */
package com.velvadex.develop.ajax;

import com.velvadex.develop.configuration.TemplateSetHelper;
import com.velvadex.develop.resource.Project;
import com.velvadex.develop.util.IOHelper;
import com.velvadex.util.io.FileIo;
import com.velvadex.util.io.Xml;
import com.velvadex.util.process.ProcessContext;
import com.velvadex.util.process.ProcessFacade;
import com.velvadex.util.process.ProcessParameter;

import java.io.File;

public class DwrDescriptorHelper {

	public static DwrDescriptor getInstance(Project project) throws Exception {
		DwrDescriptor dwrDescriptor = null;
		if (project == null)
			return dwrDescriptor;
		dwrDescriptor = new DwrDescriptor();

		// Try to find the configuration file

		String fileName = findPath(project);
		File file = new File(fileName);
		// When the file is missing, the descriptor returned is the fresh one, whose inits, allows
		// and signatures are all null.
		if (file.exists()) {
			// reading the configuration file

			String xml = FileIo.read(fileName);
			dwrDescriptor = (DwrDescriptor) Xml.readXml(dwrDescriptor, xml);
		} else {
			// writing a new configuration file from the empty descriptor

			String xml = Xml.writeXml(dwrDescriptor, new StringBuffer());
			FileIo.write(fileName, xml);
		}

		return dwrDescriptor;
	}

	public static void save(DwrDescriptor dwrDescriptor, Project project)
			throws Exception {
		if (project == null || dwrDescriptor == null)
			return;

		String fileName = findPath(project);

		String xml = Xml.writeXml(dwrDescriptor, new StringBuffer());
		FileIo.write(fileName, xml);
	}

	public static void generate(DwrDescriptor dwrDescriptor, String template,
			Project project) throws Exception {
		if (project == null || dwrDescriptor == null)
			return;
		ProcessParameter processParameter = new ProcessParameter();
		// The template looks up the descriptor under the class's fully qualified name.
		processParameter.setAttribute(DwrDescriptor.class.getName(),
				dwrDescriptor);
		ProcessContext processContext = TemplateSetHelper
				.configureProcessContext(project);
		ProcessFacade.execute(template, processContext, processParameter);
		String templateReturn = (String) processParameter
				.getAttribute("com.velvadex.develop.template.TEMPLATE_RETURN");
		// Nothing is written unless the template stored its output under this key.
		if (templateReturn != null) {
			String dwrDescriptorFile = project.getHtml_path() + "/WEB-INF/";
			dwrDescriptorFile = IOHelper
					.correctFileSeparator(dwrDescriptorFile);
			dwrDescriptorFile += "dwr.xml";
			FileIo.write(dwrDescriptorFile, templateReturn);
		}
	}

	private static String findPath(Project project) {
		String file_path = project.getEgen_source_path();
		// The slash is appended before separator correction so that the file name joins as a child
		// of the source directory.
		file_path = IOHelper
				.correctFileSeparator(file_path + "/");
		return file_path + "dwr_descriptor.xml";
	}
}
