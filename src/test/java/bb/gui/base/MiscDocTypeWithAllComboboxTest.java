package bb.gui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The misc document type field shows a type by its label, and clears like any text field.
 */
public class MiscDocTypeWithAllComboboxTest {

	@Test
	public void aTypeFieldSetToNullIsCleared() throws Exception {
		MiscDocTypeTextField field = new MiscDocTypeTextField();
		field.setText("GENERAL");
		field.setText(null);
		assertNull(field.getText());
		assertEquals(0, field.getDocument().getLength());
	}
}
