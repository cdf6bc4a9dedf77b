/*
 * Gives a picker field for an engineering group id: its button fetches every group from the server
 * and lets the user pick one in a dialog, and getValue/setValue expose the field text as the
 * value.
 */
package bb.gui.swing;

import bb.common.EngGroupVO;
import bb.gui.ClientUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Engineering group field whose button lists the groups to pick one.
 */
public class EngGroupPickerPane extends PickerPane implements HomePageBrowsePane {

	public EngGroupPickerPane() {
		this(true);
	}

	/**
	 * editable false leaves the group to the button.
	 */
	public EngGroupPickerPane(boolean editable) {
		getTextField().setEditable(editable);
		getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pick();
			}
		});
	}

	private void pick() {
		try {
			Collection<EngGroupVO> groups = EngServerActionManager.getInstance().findAllEngGroup(0, Integer.MAX_VALUE);
			List<String> ids = new ArrayList<String>();
			if (groups != null) {
				for (Iterator<EngGroupVO> it = groups.iterator(); it.hasNext();) {
					ids.add(it.next().getId());
				}
			}
			// The current text is passed as the initial choice; the dialog returns null on cancel,
			// which leaves the field unchanged.
			Object choice = JOptionPane.showInputDialog(this, null, null, JOptionPane.PLAIN_MESSAGE, null, ids.toArray(), getText());
			if (choice != null) {
				setText(choice.toString());
			}
		} catch (Exception e) {
			// Server failures are shown to the user rather than thrown, so the field keeps its old
			// text.
			ClientUtil.showException(e);
		}
	}

	public Object getValue() {
		return getText();
	}

	public void setValue(Object value) {
		setText(value == null ? "" : value.toString());
	}
}
