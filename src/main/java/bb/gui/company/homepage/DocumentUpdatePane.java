/*
 * A link editor for the homepage editor. The pick button opens either the MFG DWF picker or the
 * part document picker. The chosen value is kept in documentPK or dwfInfo, never both at once,
 * together with a description, and it is shown as comma-separated text. pick then writes the
 * choice into the selected DocumentNode, or hands a selected GroupNode to the network. setUrl and
 * setMfrDwfUrl build link strings from the held pick for the label that the network stores under
 * FLAG.
 */
package bb.gui.company.homepage;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import twaver.Element;

/**
 * The document link of the homepage editor: shows the picked part document (or, for the MFG
 * variant, the picked manufacturing DWF) and writes the pick into the selected DocumentNode, or
 * into the focused group label as a "doc://" or "dwfdoc://" link.
 */
public class DocumentUpdatePane extends JPanel {

	/**
	 * Supplies the selection that pick updates and the group label that getLabel reads.
	 */
	private HomepageEditNetwork network = null;

	/**
	 * Fixed at construction; it chooses the picker, the tooltip and the link type written to a
	 * node.
	 */
	private boolean isMfgDwf = false;

	private DisplayTextField txtDocument = new DisplayTextField();

	private BB2UIButton btnPick = new BB2UIButton("...");

	private AllPartDocumentsPK documentPK = null;

	private PartDwfWithPartInfoResult dwfInfo = null;

	/**
	 * Never null: both setters replace a null description with "".
	 */
	private String description = "";

	public DocumentUpdatePane(HomepageEditNetwork network, boolean isMfgDwf) {
		this.network = network;
		this.isMfgDwf = isMfgDwf;
		setLayout(new BorderLayout());
		add(txtDocument, BorderLayout.CENTER);
		add(btnPick, BorderLayout.EAST);
		btnPick.setToolTipText(CompanySettingsUtil.getString(isMfgDwf ? "DocumentUpdatePane.PickMfgDwf"
				: "DocumentUpdatePane.PickDocument"));
		btnPick.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pick();
			}
		});
	}

	/**
	 * A cancelled picker returns null, and pick returns before changing anything, so the earlier
	 * pick and the node stay as they were.
	 */
	private void pick() {
		if (isMfgDwf) {
			PartDwfWithPartInfoResult info = DocumentUtil.pickMfgDwf(this);
			if (info == null) {
				return;
			}
			setPartDwfInfoPK(info, info.getPartDescription());
		} else {
			AllPartDocumentsVO vo = DocumentUtil.pickDocument(this);
			if (vo == null) {
				return;
			}
			setAllPartDocumentsPK(vo.getPk(), vo.getDescription());
		}
		// Only the last selected element is updated; selected elements of other types are left
		// alone.
		Element element = network.getDataBox().getSelectionModel().lastElement();
		if (element instanceof DocumentNode) {
			DocumentNode node = (DocumentNode) element;
			node.setDocumentDescription(description);
			if (isMfgDwf) {
				node.setLinkType(LinkType.TYPE_MFGDWF);
				node.setDwfInfo(dwfInfo);
			} else {
				node.setLinkType(LinkType.TYPE_DOCUMENT);
				node.setDocumentPK(documentPK);
			}
		} else if (element instanceof GroupNode) {
			// For a group node, the network writes the link rather than this pane.
			network.setUrl();
		}
	}

	public BB2UIButton getPickDocumentButton() {
		return btnPick;
	}

	/**
	 * Clears both picks, so setUrl and setMfrDwfUrl do nothing until a new pick is made.
	 */
	public void clearAllTextField() {
		documentPK = null;
		dwfInfo = null;
		description = "";
		txtDocument.setText("");
	}

	public void setAllPartDocumentsPK(AllPartDocumentsPK pk, String description) {
		this.documentPK = pk;
		this.dwfInfo = null;
		this.description = description == null ? "" : description;
		// A key with no part number shows empty text, but documentPK is still kept, so setUrl can
		// still build a link from it.
		if (pk == null || pk.getPartNumber() == null) {
			txtDocument.setText("");
		} else {
			// Example: part P100, type PDF, language EN, version 2 and description Pump show as
			// "P100,PDF,EN,2 Pump".
			txtDocument.setText(pk.getPartNumber() + "," + pk.getDocumentType() + "," + pk.getLanguage() + ","
					+ pk.getDocVersion() + " " + this.description);
		}
	}

	public void setPartDwfInfoPK(PartDwfWithPartInfoResult info, String description) {
		this.dwfInfo = info;
		// Drops the document key so that only the DWF pick is held.
		this.documentPK = null;
		this.description = description == null ? "" : description;
		if (info == null) {
			txtDocument.setText("");
		} else {
			txtDocument.setText(info.getPartNumber() + "," + info.getPartType() + "," + info.getLanguage() + ","
					+ info.getRevision() + " " + this.description);
		}
	}

	/**
	 * Writes the picked document into the focused group label as
	 * "doc://number/&/type/&/language/&/revision/&/description".
	 */
	public void setUrl() {
		GroupNodeAttachmentContentLabel label = getLabel();
		// With no label stored on the network, or no document picked, the label is left unchanged.
		if (label == null || documentPK == null) {
			return;
		}
		// The description comes last and may be empty, so the link then ends with DOC_SPLIT.
		label.setUrl("doc://" + documentPK.getPartNumber() + GroupNodeAttachmentContentLabel.DOC_SPLIT
				+ documentPK.getDocumentType() + GroupNodeAttachmentContentLabel.DOC_SPLIT + documentPK.getLanguage()
				+ GroupNodeAttachmentContentLabel.DOC_SPLIT + documentPK.getDocVersion()
				+ GroupNodeAttachmentContentLabel.DOC_SPLIT + description);
	}

	/**
	 * Writes the picked DWF into the focused group label as
	 * "dwfdoc://number/&/type/&/language/&/revision/&/description".
	 */
	public void setMfrDwfUrl() {
		GroupNodeAttachmentContentLabel label = getLabel();
		// Same rule as setUrl, keyed on the DWF pick instead of the document key.
		if (label == null || dwfInfo == null) {
			return;
		}
		label.setUrl("dwfdoc://" + dwfInfo.getPartNumber() + GroupNodeAttachmentContentLabel.DOC_SPLIT
				+ dwfInfo.getPartType() + GroupNodeAttachmentContentLabel.DOC_SPLIT + dwfInfo.getLanguage()
				+ GroupNodeAttachmentContentLabel.DOC_SPLIT + dwfInfo.getRevision()
				+ GroupNodeAttachmentContentLabel.DOC_SPLIT + description);
	}

	private GroupNodeAttachmentContentLabel getLabel() {
		// Null when the network holds nothing under FLAG, which makes both URL setters return
		// early.
		return (GroupNodeAttachmentContentLabel) network.getClientProperty(GroupNodeAttachmentContentLabel.FLAG);
	}

	/**
	 * Only the text field follows this setting; the pick button keeps its own enabled state and is
	 * reached through getPickDocumentButton.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		txtDocument.setEnabled(enabled);
	}
}
