package bb.gui.conf;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import twaver.ElementAttribute;

public class ConfigurationBuilderTest {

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
}
