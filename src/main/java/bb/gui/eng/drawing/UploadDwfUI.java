/*
 * Checks the upload form inherited from UploadDwgUI, reads the chosen file fully into memory and
 * sends it to the engineering server in one PartDwfAgent. The agent carries the part number in
 * upper case, the type, the source, the upper-cased revision, the user's locale, the client's IP
 * and hardware addresses and, when an icon is set, its image bytes. After the upload, the drawing
 * is read back by part number, type, source and language, the dialog closes, and the result is
 * opened. Each failed check shows a message and returns before anything is sent.
 */
package bb.gui.eng.drawing;

import bb.common.BB2Util;
import bb.common.PartDwfAgent;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

/**
 * Uploads one DWF drawing of a part: the same form as the DWG upload, sent as a DWF with the
 * user's language, and the uploaded drawing is opened.
 */
public class UploadDwfUI extends UploadDwgUI {

	public UploadDwfUI() {
		super();
		setTitle(EngineeringUtil.getString("DrawingHomePage.AddDWFDrawing"));
	}

	public void add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String pn = txtPartNumber.getText().toUpperCase();
		String rev = txtRevision.getText();
		String partType = cbType.getSelectedItem().toString();
		String partFrom = txtPartFrom.getSelectedItem().toString();
		if (selectedFile == null) {
			CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.Nodrawingselected"));
			btnExplore.requestFocus();
			return;
		}
		if (!PartActionManager.isBB2PartExistent(txtPartNumber.getTextField(), partType, partFrom, true)) {
			return;
		}
		if (ClientUtil.isNullObject(rev)) {
			CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.MissingRevisionMessage"));
			txtRevision.requestFocus();
			return;
		}
		// Any one to ten characters pass. "A" is accepted, while an eleven-character revision is
		// rejected with its text selected for retyping.
		if (!rev.matches(".{1,10}")) {
			CommonUI.showMessage(this, EngineeringUtil.getString("AddDrawingPane.RevisionTipMessage"));
			txtRevision.requestFocus();
			txtRevision.selectAll();
			return;
		}
		if (!selectedFile.exists()) {
			CommonUI.showMessage(this, EngineeringUtil.getString("UploadDwfUI.Cannotfindsystemfileinthepath"));
			return;
		}
		if (selectedFile.length() <= 0) {
			CommonUI.showMessage(this, EngineeringUtil.getString("UploadDwfUI.DrawingLengthmustbelargerthanzero"));
			return;
		}
		// The same locale string goes on the agent and on the key used to read the drawing back,
		// so both name the same language.
		String language = ClientContext.getLocale().toString();
		PartDwfAgent agent = new PartDwfAgent();
		agent.setPartNumber(pn);
		agent.setPartType(partType);
		agent.setPartFrom(partFrom);
		agent.setLanguage(language);
		agent.setDrawingRevision(rev.toUpperCase());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		agent.setExtension(ClientUtil.getFileExtension(selectedFile));
		FileInputStream fin = new FileInputStream(selectedFile);
		BufferedInputStream bin = new BufferedInputStream(fin);
		byte[] bytes = new byte[(int) selectedFile.length()];
		try {
			int read = 0;
			// One read call may fill only part of the array, so reading repeats from the current
			// offset until the array is full or the stream ends.
			while (read < bytes.length) {
				int n = bin.read(bytes, read, bytes.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
		} finally {
			// Closing the buffered stream also closes the file stream under it, even when a read
			// throws.
			bin.close();
		}
		agent.setDrawing(bytes);
		if (icon != null) {
			agent.setPicture(BB2Util.getByteArrayFromImageIcon(icon));
		}
		// The Add button is turned off before the server call and is not turned back on in this
		// method.
		buttonPane.getAddButton().setEnabled(false);
		EngServerActionManager.getInstance().uploadFtpDWF(agent);
		PartDwfPK dwfPk = new PartDwfPK();
		dwfPk.setPartNumber(pn);
		dwfPk.setPartType(partType);
		dwfPk.setPartFrom(partFrom);
		dwfPk.setLanguage(language);
		PartDwfWithPartInfoResult vo = EngServerActionManager.getInstance().getPartDwfWithPartInfoResult(dwfPk);
		// The dialog is closed whether or not the drawing is found; a null result opens nothing.
		dispose();
		if (vo != null) {
			DwfDrawingActionManager.showDwfUI(vo);
		}
	}
}
