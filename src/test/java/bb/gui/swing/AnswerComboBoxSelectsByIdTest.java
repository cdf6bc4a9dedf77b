package bb.gui.swing;

import static org.junit.Assert.assertSame;

import bb.common.ClientListItem;

import java.util.Arrays;

import org.junit.Test;

/**
 * A feedback answer's combo box selects the answer whose identifier the item holds, so the cell
 * editor gives it back rather than an empty answer.
 */
public class AnswerComboBoxSelectsByIdTest {

	private static ClientListItem answer(final String id) {
		return new ClientListItem() {
			public String getIdentifier() {
				return id;
			}
		};
	}

	@Test
	public void theAnswerOfTheIdIsSelected() {
		ClientListItem no = answer("N");
		AnswerComboBox box = new AnswerComboBox(Arrays.asList(answer("Y"), no));
		box.setSelectedItem("N");
		assertSame(no, box.getSelectedItem());
	}
}
