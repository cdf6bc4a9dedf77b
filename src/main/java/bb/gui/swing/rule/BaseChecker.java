/*
 * Base validation step for one named component. Its check requests focus for the component and
 * trims a text component's value in place. Subclasses call it first, so their own tests see
 * trimmed text.
 */
package bb.gui.swing.rule;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

public class BaseChecker implements Checker {
	private JComponent component = null;
	private String name = null;

	public BaseChecker(String name, JComponent comp) {
		this.component = comp;
		this.name = name;
	}

	public void check() throws CheckException {
		// Focus is requested before any test, so the field that fails ends up focused when a
		// subclass throws.
		component.requestFocus();
		if (component instanceof JTextComponent) {
			JTextComponent conerceComp = (JTextComponent) component;
			conerceComp.setText(conerceComp.getText().trim());
		}
	}

	public String getName() {
		return name;
	}

	public JComponent getComponent() {
		return component;
	}

}
