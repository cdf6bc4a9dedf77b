/*
 * A table of an address's quality documents, with columns bound to "bb2." client properties of
 * BB2Node elements and a final column drawn as a download icon. Clicking a download cell turns the
 * row's AddressQualityDocumentsVO into a MiscDocAgent through createAgent, fetches the document
 * bytes from the quality server manager and passes them to an open-or-save dialog.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;

import twaver.ElementAttribute;

public class AddressQualityDocumentTable extends HyperElementTable {

	public AddressQualityDocumentTable() {
		// Columns appear in the order their attributes are added, each pairing a property key with
		// a localized header.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes.add(createClientProperty("bb2.ii",
				AddressUtil.getString("AddressQualityDocumentTable.ControlNumber"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.docType",
				AddressUtil.getString("AddressQualityDocumentTable.Type"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.uploadDate",
				AddressUtil.getString("AddressQualityDocumentTable.UploadDate"), false, new DateRenderer()));
		attributes.add(createClientProperty("bb2.expireDate",
				AddressUtil.getString("AddressQualityDocumentTable.ExpireDate"), false, new DateRenderer()));
		attributes.add(createClientProperty("bb2.documentDescription",
				AddressUtil.getString("AddressQualityDocumentTable.Description"), false, true));
		attributes.add(createClientProperty("bb2.documentLength",
				AddressUtil.getString("AddressQualityDocumentTable.Length"), false, new NumberRenderer()));
		attributes.add(createClientProperty("bb2.docName",
				AddressUtil.getString("AddressQualityDocumentTable.DocName"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.documentExtension",
				AddressUtil.getString("AddressQualityDocumentTable.Extension"), false, new CenteredRenderer()));
		attributes.add(createClientProperty("bb2.lastChangeUser",
				AddressUtil.getString("AddressQualityDocumentTable.LastChangeUser"), false));
		attributes.add(createClientProperty("bb2.lastChangeDate",
				AddressUtil.getString("AddressQualityDocumentTable.LastChangeDate"), false, new TimeRenderer()));
		attributes.add(createClientProperty("bb2.text:download",
				AddressUtil.getString("AddressQualityDocumentTable.Download"), false,
				new AddressQualityDocumentDownloadRenderer(), false, true));
		// The attributes apply to BB2Node elements and are registered before initExtendColumn()
		// runs.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}

	/**
	 * Copies the row's identifying and descriptive fields into a fresh agent and adds the local IP
	 * and hardware address; the document type goes into both comments and docType, and the expire
	 * date is not copied.
	 */
	public static MiscDocAgent createAgent(AddressQualityDocumentsVO vo) {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setComments(vo.getDocType());
		agent.setControlNumber(vo.getIi());
		agent.setDocDescription(vo.getDocumentDescription());
		agent.setDocLength(vo.getDocumentLength());
		agent.setDocName(vo.getDocName());
		agent.setDocumentDate(vo.getUploadDate());
		agent.setExtension(vo.getDocumentExtension());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		agent.setDocType(vo.getDocType());
		agent.setOrderNumber(vo.getAddressId());
		agent.setCategory(vo.getCategory());
		return agent;
	}

	public static class AddressQualityDocumentDownloadRenderer extends CenteredHyperRenderer implements CustomRenderer {

		public void actionPerformed(Component parent, Object value) {
			// Values that are not AddressQualityDocumentsVO are ignored, so clicks on other kinds
			// of rows do nothing.
			if (value instanceof AddressQualityDocumentsVO) {
				AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO) value;
				try {
					MiscDocAgent agnet = createAgent(vo);
					String docName = vo.getDocName();
					// A missing name falls back to address ID, a dot and control number, so
					// address "A100" with control number 7 gives "A100.7".
					if (ClientUtil.isNullObject(docName)) {
						docName = vo.getAddressId() + "." + vo.getIi();
					}
					byte[] document = QualityServerActionManager.getInstance().downloadAddressQualityDocuments(agnet);
					OpenAndSaveDialog.showOpenAndSaveDialog(parent, document, vo.getDocumentExtension(), docName);
				} catch (ServerActionException e) {
					// Server failures are reported against the clicked component and are not
					// rethrown.
					ClientUtil.showException(parent, e);
				}
			}
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			// The superclass call still sets the cell up for its state, and then the text is
			// blanked so every download cell shows only the icon.
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setIcon(IconStore.DOWNLOAD_ICON);
			setText("");
			return this;
		}
	}
}
