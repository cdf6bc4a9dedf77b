package bb.gui.company.workflow;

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
		for (Component c : network.getToolbar().getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				((AbstractButton) c).doClick();
			}
		}
		assertTrue(network.getNetworkBackground() instanceof ImageBackground);
	}
}
