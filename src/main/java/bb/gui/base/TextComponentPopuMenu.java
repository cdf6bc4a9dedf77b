package bb.gui.base;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * The right-click menu of a text field: cut, copy, paste and select all. The menu is shared and
 * works on the field it was last asked for.
 */
public class TextComponentPopuMenu extends JPopupMenu {

	private static TextComponentPopuMenu instance = null;

	private JTextComponent text = null;

	private JMenuItem miCut = new JMenuItem(GeneralUtil.getString("TextComponentPopuMenu.Cut"));

	private JMenuItem miCopy = new JMenuItem(GeneralUtil.getString("TextComponentPopuMenu.Copy"));

	private JMenuItem miPaste = new JMenuItem(GeneralUtil.getString("TextComponentPopuMenu.Paste"));

	private JMenuItem miSelectAll = new JMenuItem(GeneralUtil.getString("TextComponentPopuMenu.SelectAll"));

	private TextComponentPopuMenu() {
		add(miCut);
		add(miCopy);
		add(miPaste);
		addSeparator();
		add(miSelectAll);
		miCut.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				text.cut();
			}
		});
		miCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				text.copy();
			}
		});
		miPaste.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				text.paste();
			}
		});
		miSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				text.requestFocus();
				text.selectAll();
			}
		});
	}

	/**
	 * The menu set up for the field: cut and paste only when it is editable, cut and copy only
	 * when text is selected.
	 */
	public static synchronized TextComponentPopuMenu getInstance(JTextComponent text) {
		if (instance == null) {
			instance = new TextComponentPopuMenu();
		}
		instance.text = text;
		boolean selected = text.getSelectionStart() != text.getSelectionEnd();
		instance.miCut.setEnabled(text.isEditable() && text.isEnabled() && selected);
		instance.miCopy.setEnabled(selected);
		instance.miPaste.setEnabled(text.isEditable() && text.isEnabled());
		instance.miSelectAll.setEnabled(text.getDocument().getLength() > 0);
		return instance;
	}
}
