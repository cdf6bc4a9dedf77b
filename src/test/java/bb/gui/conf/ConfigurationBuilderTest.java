/*
 * Checks the table settings read by ConfigurationBuilder against the Java classes they name. One
 * test reads the carrier settings file and expects columns for properties of its class, including
 * a dotted key path. The other reads every XML file in the settings resource folder and loads the
 * class named by the root's class attribute. It then resolves each item key through typeOf as a
 * chain of readable bean properties and collects every missing class or key, so one failure
 * reports them all.
 */
package bb.gui.conf;

import static org.junit.Assert.assertTrue;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import twaver.ElementAttribute;

public class ConfigurationBuilderTest {

	/**
	 * Gathers the attribute names into a set, so the checks depend on neither column order nor
	 * duplicates.
	 */
	private static Set<String> names(ArrayList<ElementAttribute> attributes) {
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < attributes.size(); i++) {
			names.add(attributes.get(i).getName());
		}
		return names;
	}

	@Test
	public void aTableSettingsFileThatListsNoItemsGivesAColumnForEachPropertyOfItsClass() {
		Set<String> columns = names(ConfigurationBuilder.getElementTableAttribute(null, "CarrierVO.xml"));
		assertTrue(columns.contains("bb2.carrier"));
		assertTrue(columns.contains("bb2.carrierAccount"));
		assertTrue(columns.contains("bb2.pk.addressId"));
	}

	/**
	 * The type that the property path reads from the class, or null when the class has no such
	 * path.
	 */
	private static Class typeOf(Class clazz, String path) throws Exception {
		String[] names = path.split("\\.");
		for (int i = 0; i < names.length && clazz != null; i++) {
			Class next = null;
			PropertyDescriptor[] properties = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
			for (int j = 0; j < properties.length; j++) {
				// A property counts only when it has a read method, and the segment is
				// decapitalized as bean names are, so "Carrier" matches "carrier".
				if (properties[j].getName().equals(Introspector.decapitalize(names[i])) && properties[j].getReadMethod() != null) {
					next = properties[j].getPropertyType();
				}
			}
			// A segment with no match sets clazz to null, which ends the loop and makes the method
			// return null; for "a.b" the type of a is found first and b is looked up in it.
			clazz = next;
		}
		return clazz;
	}

	@Test
	public void everyTableSettingsFileNamesAClassThatHoldsItsColumns() throws Exception {
		File folder = new File(ConfigurationBuilder.class.getResource("/bb/gui/conf/resource/").toURI());
		List<String> faults = new ArrayList<String>();
		File[] files = folder.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (!files[i].getName().endsWith(".xml")) {
				continue;
			}
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(files[i]).getDocumentElement();
			// Files whose root names no class are not checked at all.
			if (root.getAttribute("class").length() == 0) {
				continue;
			}
			Class clazz;
			try {
				clazz = Class.forName(root.getAttribute("class").trim());
			} catch (ClassNotFoundException e) {
				faults.add(files[i].getName() + ": no class " + root.getAttribute("class"));
				continue;
			}
			NodeList items = root.getElementsByTagName("item");
			for (int j = 0; j < items.getLength(); j++) {
				Element item = (Element) items.item(j);
				String key = item.getAttribute("key");
				// Client-property items and keys with a colon after the first character are not
				// looked up in the class; a colon at the very start does not skip the key.
				if ("true".equals(item.getAttribute("clientProperty")) || key.indexOf(':') > 0) {
					continue;
				}
				if (typeOf(clazz, key) == null) {
					faults.add(files[i].getName() + ": " + clazz.getSimpleName() + " has no " + key);
				}
			}
		}
		// The collected faults are the failure message, naming each file and key that did not
		// resolve.
		assertTrue(faults.toString(), faults.isEmpty());
	}
}
