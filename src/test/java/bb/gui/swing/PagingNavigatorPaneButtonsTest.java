package bb.gui.swing;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * Each button of the paging bar under a list, Goto among them, shows its own icon and tip.
 */
public class PagingNavigatorPaneButtonsTest {

	@Test
	public void eachButtonHasItsOwnIconAndTip() {
		List<String> tips = new ArrayList<String>();
		Set<Object> icons = new HashSet<Object>();
		for (Component c : new PagingNavigatorPane().getComponents()) {
			if (c instanceof NavigateButton) {
				tips.add(((NavigateButton) c).getToolTipText());
				icons.add(((NavigateButton) c).getIcon());
			}
		}
		assertEquals("[NavigateButton.First, NavigateButton.Prior, NavigateButton.Next, NavigateButton.Last, "
			+ "NavigateButton.Goto]", tips.toString());
		assertEquals(5, icons.size());
	}
}
