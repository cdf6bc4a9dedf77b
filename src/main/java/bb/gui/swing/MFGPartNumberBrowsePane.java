/*
 * A browse field whose button opens a picker of manufacturer part numbers for the part that a
 * subclass supplies through getPartPK. When clicked, it checks that the part exists, then shows
 * the picker and writes the chosen part numbers, joined by commas, into the text field. It also
 * keeps the chosen manufacturer records and a parallel list of their part numbers, which callers
 * read through the two getters after a pick.
 */
package bb.gui.swing;

import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.PartMFGTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class MFGPartNumberBrowsePane extends BrowserPane {

	/**
	 * Stays null until the first pick and is replaced by each later pick.
	 */
	Collection<PartManufacturerVO> partManufactures = null;
	ArrayList<String> mfgParts = new ArrayList<String>();

	public MFGPartNumberBrowsePane() {

		getButton().setIcon(IconStore.PICK_PN_ICON);

		getButton().setEnabled(true);
		getButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				PartPK pk = getPartPK();

				// With no part key the click does nothing and shows no message.
				if (pk == null) {

					return;
				}

				if (!PartActionManager.isPartExistent(pk)) {
					CommonUI.showMessage(MFGPartNumberBrowsePane.this,
							BB2Translator.getString("MFGPartNumberBrowsePane.PartNotExist"));

					return;
				}

				// getPartPK is called again here rather than reusing pk, so a subclass should
				// return the same key on both calls.
				partManufactures = getPartMFG(MFGPartNumberBrowsePane.this, getPartPK());

				txtTextField.setText(getStringFromCollection(partManufactures));
			}
		});
	}

	public Collection<PartManufacturerVO> getPartManufactures() {
		return partManufactures;
	}

	public Collection<String> getPartManufactureParts() {
		return mfgParts;
	}

	public abstract PartPK getPartPK();

	private String getStringFromCollection(Collection<PartManufacturerVO> manufactures) {
		// The list is cleared before the empty check, so an empty or null pick also empties it.
		mfgParts.clear();
		if (manufactures == null || manufactures.isEmpty()) {
			return "";
		} else {
			Iterator<PartManufacturerVO> it = manufactures.iterator();
			String str = "";
			while (it.hasNext()) {
				PartManufacturerVO mfg = it.next();
				str += "," + mfg.getManufacturerPartNumber();
				// mfgParts is cleared on each call, so it holds only the current pick's numbers.
				mfgParts.add(mfg.getManufacturerPartNumber());
			}
			// Each number was prefixed with a comma, so only the leading one is dropped: numbers
			// A1 and B2 build ",A1,B2" and return "A1,B2".
			return str.replaceFirst(",", "");
		}
	}


	/**
	 * Opens the part-manufacturer picker over the window that holds parent, then returns its
	 * selected object cast to a collection.
	 */
	public static Collection<PartManufacturerVO> getPartMFG(Component parent, PartPK pk) {

		PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new PartMFGTarget(pk), true);
		ui.setVisible(true);
		return (Collection<PartManufacturerVO>) ui.getSelectedObject();
	}
}
