package bb.gui.swing.textfield;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Quick action box: text that starts with the prefix ("/") names an action code, and Enter opens
 * the window of that code. The codes and their window classes are listed in ActionCode.xml beside
 * this class, as code elements with id and className.
 */
public class QuickActionTextField extends JTextField {
	// false when the field serves another search (such as help) and Enter opens no action code
	private boolean action = true;

	public QuickActionTextField() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!action) {
					return;
				}
				try {
					doAction(getText().trim());
				} catch (Exception ex) {
					ClientUtil.showException(ex);
				}
			}
		});
	}

	public void setAction(boolean action) {
		this.action = action;
	}

	/**
	 * The text that starts an action code.
	 */
	protected String getPrefix() {
		return "/";
	}

	/**
	 * Opens the window of the action code that the text names after the prefix: a ClientUI is
	 * shown as a tab, any other panel in a QuickActionUI. Text without the prefix, or a code not
	 * listed, does nothing.
	 */
	public void doAction(String text) throws Exception {
		String prefix = getPrefix();
		if (text == null || !text.startsWith(prefix) || text.length() == prefix.length()) {
			return;
		}
		String className = findClassName(text.substring(prefix.length()).trim());
		if (className == null || className.equals("")) {
			return;
		}
		Object ui = Class.forName(className).newInstance();
		if (ui instanceof ClientUI) {
			((ClientUI) ui).setVisible();
		} else if (ui instanceof JPanel) {
			new QuickActionUI((JPanel) ui).setVisible();
		}
	}

	private static String findClassName(String code) throws Exception {
		InputStream is = QuickActionTextField.class.getResourceAsStream("ActionCode.xml");
		if (is == null) {
			return null;
		}
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
			NodeList codes = doc.getElementsByTagName("code");
			for (int i = 0; i < codes.getLength(); i++) {
				Element element = (Element) codes.item(i);
				if (code.equalsIgnoreCase(element.getAttribute("id"))) {
					return element.getAttribute("className");
				}
			}
			return null;
		} finally {
			is.close();
		}
	}
}
