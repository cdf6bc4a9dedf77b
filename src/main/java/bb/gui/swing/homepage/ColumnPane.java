/*
 * Stacks an optional label above an optional component in a transparent panel. Each setter
 * replaces what it held before and lays the panel out again.
 */
package bb.gui.swing.homepage;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label over its input component, one column of a home page search pane.
 */
public class ColumnPane extends JPanel {

	private JLabel label = null;

	private JComponent component = null;

	public ColumnPane() {
		// Keeps a 2-pixel vertical gap between label and component. Not opaque, so the search
		// pane's background shows through.
		super(new BorderLayout(0, 2));
		setOpaque(false);
	}

	public ColumnPane(JLabel label, JComponent component) {
		this();
		setLabel(label);
		setComponent(component);
	}

	public void setLabel(JLabel label) {
		// The old label is removed first, so replacing it never leaves two. A null argument only
		// clears it.
		if (this.label != null) {
			remove(this.label);
		}
		this.label = label;
		if (label != null) {
			add(label, BorderLayout.NORTH);
		}
		// Re-layout is needed because the set of children changed after the panel may already be
		// shown.
		revalidate();
	}

	public void setComponent(JComponent component) {
		if (this.component != null) {
			remove(this.component);
		}
		this.component = component;
		if (component != null) {
			add(component, BorderLayout.CENTER);
		}
		revalidate();
	}
}
