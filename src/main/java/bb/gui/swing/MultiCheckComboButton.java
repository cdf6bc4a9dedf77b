/*
 * Popup button whose menu lists one check box per BB2DoubleString, showing its description and
 * keeping its identifier as the component name. Boxes whose identifiers appear in the selected
 * collection start checked. The OK button runs the preOKButtonClick hook and hides the popup, and
 * getSelectedId and getValue return the identifiers of the checked boxes in list order.
 */
package bb.gui.swing;

import bb.common.BB2DoubleString;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class MultiCheckComboButton extends JPopupButton {
	/**
	 * Check boxes in insertion order; getSelectedId walks this list, so its result follows the
	 * popup's order.
	 */
	ArrayList<JCheckBox> items = new ArrayList<JCheckBox>();

	public MultiCheckComboButton(Collection<BB2DoubleString> c,
			Collection<String> selected) {
		super();
		init(c, selected);
	}

	private void init(Collection<BB2DoubleString> c, Collection<String> selected) {
		JPopupMenu menu = getPopupMenu();
		if (c != null) {
			int menuWidth = 400;
			// menuWidth ends up as the popup's preferred height, with a fixed width of 200: 20
			// pixels per item plus 30 below 20 items, otherwise 400. For example, 5 items give
			// 130.
			if(c.size()<20){
				menuWidth=c.size()*20+30;
			}
			menu.setPreferredSize(new Dimension(200, menuWidth));
			Iterator it = c.iterator();
			// One row per item; the scroll pane below adds a vertical bar when the rows outgrow
			// that height.
			JPanel pane = new JPanel(new GridLayout(c.size(), 1));			
			while (it.hasNext()) {
				BB2DoubleString vo = (BB2DoubleString) it.next();
				JCheckBox item = new JCheckBox(vo.getDescription());
				pane.add(item);
				// the identifier is kept in the component name
				item.setName(vo.getIdentifier());
				items.add(item);
			}
			menu.add(new JScrollPane(pane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.NORTH);
		}

		BB2UIButton okItem = new BB2UIButton();
		okItem.setText(BB2Translator.getString("OKButton.OK"));
		okItem.setIcon(ClientUtil.getIcon("ok.png"));
		okItem.setMnemonic('O');
		okItem.setHorizontalAlignment(SwingConstants.CENTER);

		JPanel OKPane = new JPanel(new BorderLayout());
		OKPane.add(okItem, BorderLayout.EAST);
		menu.add(OKPane, BorderLayout.SOUTH);

		okItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				preOKButtonClick();
				getPopupMenu().setVisible(false);
			}
		});

		this.setText(" ");
		for (int i = 0; i < items.size(); i++) {
			JCheckBox item = items.get(i);
			// Matching is by identifier, so a selected id with no matching item is ignored;
			// selected is only read when at least one item exists.
			if (selected.contains(item.getName())) {
				item.setSelected(true);
			}
		}

	}

	/**
	 * Empty hook run just before the popup hides on OK; subclasses override it to act on the
	 * choices.
	 */
	public void preOKButtonClick() {

	}

	/**
	 * @return identifiers of the checked items
	 */
	public String[] getSelectedId() {
		int count = items.size();
		ArrayList<String> ids = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			JCheckBox item = items.get(i);
			if (item.isSelected()) {				
				ids.add(item.getName());
			}
		}
		 int length = ids.size();		 
		 // Returns an empty array rather than null when nothing is checked.
		 if (length == 0) return new String[0];	      	
	      return ids.toArray(new String[0]);
	}

	public Object getValue() {
		return getSelectedId();
	}

}
