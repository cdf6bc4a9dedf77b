// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A display component with an arrow button that drops a selector component down below it.
 */
public class TDropDownSelector extends JPanel {

	private final JComponent display;

	private final JComponent selector;

	private final JPopupMenu popup = new JPopupMenu();

	private final JButton arrow = new BasicArrowButton(BasicArrowButton.SOUTH);

	public TDropDownSelector(JComponent display, JComponent selector) {
		super(new BorderLayout());
		this.display = display;
		this.selector = selector;
		add(display, BorderLayout.CENTER);
		add(arrow, BorderLayout.EAST);
		popup.setLayout(new BorderLayout());
		popup.add(selector, BorderLayout.CENTER);
		arrow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (popup.isVisible()) {
					hideSelector();
				} else {
					showSelector();
				}
			}
		});
	}

	public JComponent getDisplayComponent() {
		return display;
	}

	public JComponent getSelectorComponent() {
		return selector;
	}

	public void showSelector() {
		Dimension size = selector.getPreferredSize();
		popup.setPopupSize(Math.max(getWidth(), size.width), size.height + 4);
		popup.show(this, 0, getHeight());
	}

	public void hideSelector() {
		popup.setVisible(false);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		display.setEnabled(enabled);
		arrow.setEnabled(enabled);
	}
}
