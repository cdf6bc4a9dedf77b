/*
 * Collects translation keys for one module by walking src/bb/gui/, relative to the working
 * directory, and scanning every .java and .xml file line by line. Java lines yield the string
 * after each .getString(" call whose receiver name starts with the module name. XML lines yield
 * module:key pairs from name attributes and displayName values. The result is a key-sorted map
 * from each key to the absolute path of the last file seen using it.
 */
package bb.gui.i18n;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;
import java.util.TreeMap;

public class I18nKeyChecker {

	public static void main(String[] args) {
		fineFileKeys("general");
	}
	
	public static Map fineFileKeys(String module) {
		String path = "src/bb/gui/";
		TreeMap<String, String> map = new TreeMap<String, String>();
		
		// The server module is never searched; its map is always empty.
		if (module.equalsIgnoreCase("server")) {
			return map;
		}
		
		File file = new File(path);

		try {
			processFile(file, map, module);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return map;
	}

	private static void processFile(File file, Map<String, String> map, String module)
			throws Exception {
		if (file.exists()) {
			if (!file.isDirectory()) {
				if (file.getName().toLowerCase().endsWith(".java")) {
					BufferedReader reader = new BufferedReader(new FileReader(
							file));

					String line = reader.readLine();
					while (line != null) {
						line = line.trim();
						
						if (line.indexOf(".getString(\"") != -1) {
							String flag = ".getString(\"";
							int offset = line.indexOf(flag);
							String header = line.substring(0, offset);
							
							String moduleName = header;
							// Takes the trailing run of letters and digits before the call, e.g.
							// 'String s = AlarmTranslator' gives 'AlarmTranslator'.
							for (int i = header.length() - 1; i >= 0; i--) {
								char c = header.charAt(i);
								if (!Character.isLetterOrDigit(c)) {
									moduleName = header.substring(i + 1);
									break;
								}
							}
							
							if (moduleName.equalsIgnoreCase("BB2Translator")) {
								moduleName = "general";
							}

							// The line is cut past the marker and re-examined without reading the
							// next line, so several getString calls on one line are all found.
							line = line.substring(offset + flag.length());

							// Java receivers match by case-insensitive prefix, e.g. module 'alarm'
							// accepts 'AlarmTranslator', while the XML entries below need the
							// whole module name to match.
							if (module == null || moduleName.toLowerCase().startsWith(module.toLowerCase())) {
								int endIndex = line.indexOf("\"");
								if (endIndex != -1) {
									String key = line.substring(0, endIndex);
									map.put(key, file.getAbsolutePath());
								}
							}
						} else {
							line = reader.readLine();
						}
					}
					reader.close();
				} else if (file.getName().toLowerCase().endsWith(".xml")) {
					BufferedReader reader = new BufferedReader(new FileReader(
							file));

					String line = reader.readLine();
					while (line != null) {
						line = line.trim();

						{
							String flag = "<attribute name=\"name\">";
							if (line.indexOf(flag) != -1) {
								line = line.substring(line.indexOf(flag) + flag.length());

								if (line.indexOf(":") != -1) {
									String moduleName = line.substring(0, line
											.indexOf(":"));

									if (module == null || moduleName.equalsIgnoreCase(module)) {
										line = line.substring(line
												.indexOf(":") + 1);
										int endIndex = line
												.indexOf("</attribute>");
										if (endIndex != -1) {
											String key = line.substring(0,
													endIndex);

											map.put(key, file.getAbsolutePath());
										}
									}
								}
							}
						}

						{
							String flag = "displayName=\"";
							if (line.indexOf(flag) != -1) {
								// Both XML checks work on the same line, so a displayName is found
								// only in the text left after any name-attribute match.
								line = line.substring(line.indexOf(flag) + flag.length());

								if (line.indexOf(":") != -1) {
									String moduleName = line.substring(0, line
											.indexOf(":"));

									if (module == null || moduleName.equalsIgnoreCase(module)) {
										line = line.substring(line
												.indexOf(":") + 1);
										int endIndex = line.indexOf("\"");
										String key = line.substring(0,
												endIndex);

										map.put(key, file.getAbsolutePath());
									}
								}
							}
						}

						line = reader.readLine();
					}
					reader.close();
				}
			} else {
				// listFiles returns null on an I/O error, in which case the directory is skipped.
				File[] files = file.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						processFile(files[i], map, module);
					}
				}
			}
		}
	}

}
