/*
 * Builds a workflow network with the flag true and checks two things. Pressing the toolbar button
 * whose text is the delete-background label from the company settings must leave an image
 * background in place. A node given an id must be found in the network's data box by that id,
 * while nodes built without one get different ids.
 */
package bb.gui.company.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bb.gui.company.CompanySettingsUtil;

import java.awt.Component;

import javax.swing.AbstractButton;

import org.junit.Test;

import twaver.network.background.ImageBackground;

public class WorkFlowNetworkTest {

	@Test
	public void theBackgroundIsDeletedOnTheTopLevel() throws Exception {
		WorkFlowNetwork network = new WorkFlowNetwork(true);
		String text = CompanySettingsUtil.getString("WorkFlowUI.DeleteBackgroud");
		// The button is matched by the text it displays, taken from the settings, so every toolbar
		// button showing that label is clicked.
		for (Component c : network.getToolbar().getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				((AbstractButton) c).doClick();
			}
		}
		assertTrue(network.getNetworkBackground() instanceof ImageBackground);
	}

	@Test
	public void aNodeMadeWithAnIdIsFoundByThatId() throws Exception {
		WorkFlowNetwork network = new WorkFlowNetwork(true);
		WorkFlowNode node = new WorkFlowNode("Approve", "", "Approve the order");
		network.getDataBox().addElement(node);
		assertSame(node, network.getDataBox().getElementByID("Approve"));
		assertEquals("Approve", node.getName());
		// nodes made without one, as the tool bar makes them, still get ids of their own
		assertFalse(new WorkFlowNode().getID().equals(new WorkFlowNode().getID()));
	}
}
