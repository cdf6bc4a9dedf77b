/*
 * Table of purchase-order documents with nine columns, each keyed by the bb2. prefix plus a field
 * name and registered for BB2Node elements. The control-number and file-name columns use
 * PODocumentRenderer. Its click handler turns the cell's PurchaseOrderDocumentVO into a
 * MiscDocAgent through createAgent, downloads the document through the purchasing server action
 * manager, and passes the content to an open-and-save dialog. If the server call fails, the
 * handler restores the default cursor and shows the exception, and no dialog opens.
 */
package bb.gui.pur.po;

import bb.common.BB2File;
import bb.common.MiscDocAgent;
import bb.common.PurchaseOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class PurchaseOrderDocumentsTable extends HyperElementTable {

	public PurchaseOrderDocumentsTable() {
		List<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Every column key is this prefix followed by a field name, for example bb2.docFileName
		// for the file-name column.
		String prefix = "bb2.";
		// Both this column and the next get their own PODocumentRenderer, so a click on either the
		// control number or the file name starts a download.
		att.add(HyperElementTable.createClientProperty(prefix + "ii", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Control"), false, new PODocumentRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "docFileName", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Doc"), false, new PODocumentRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "extension", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Extension"), false, new CenteredRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "docLength", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Length"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "documentDate", PurchasingUtil.getString("PurchaseOrderDocumentsTable.DocumentDate"), false, new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate", PurchasingUtil.getString("PurchaseOrderDocumentsTable.LastChangeDate"), false, new TimeWithoutTimeZoneRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "lastChangeUser", PurchasingUtil.getString("PurchaseOrderDocumentsTable.LastChangeUser"), false));
		att.add(HyperElementTable.createClientProperty(prefix + "comments", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Comments"), false, true));
		att.add(HyperElementTable.createClientProperty(prefix + "docDescription", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Description"), false, true));
		// The attribute list is registered for BB2Node elements before initExtendColumn is called.
		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
	}

	/**
	 * Copies the document's identifiers and metadata into a new agent: ii becomes the control
	 * number, poNumber the order number and docFileName the doc name. It also stamps the agent
	 * with this client's local IP and hardware address. It is static, so the renderer calls it
	 * without a table instance.
	 */
	public static MiscDocAgent createAgent(PurchaseOrderDocumentVO vo) {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setComments(vo.getComments());
		agent.setControlNumber(vo.getIi());
		agent.setDocDescription(vo.getDocDescription());
		agent.setDocLength(vo.getDocLength());
		agent.setDocName(vo.getDocFileName());
		agent.setDocumentDate(vo.getDocumentDate());
		agent.setExtension(vo.getExtension());
		agent.setLanIp(ClientUtil.getLocalIpAddress());
		agent.setMacAdd(ClientUtil.getHardwareAddress());
		agent.setOrderNumber(vo.getPoNumber());
		return agent;
	}

	public static class PODocumentRenderer extends CenteredHyperRenderer implements CustomRenderer {
		@Override
		public void actionPerformed(Component parent, Object value) {
			// A click on a cell whose value is not a PurchaseOrderDocumentVO does nothing.
			if (value instanceof PurchaseOrderDocumentVO) {
				PurchaseOrderDocumentVO vo = (PurchaseOrderDocumentVO) value;
				if (vo != null) {
					try {
						MiscDocAgent agent = createAgent(vo);
						String docName = vo.getDocFileName();
						// With no file name, the suggested name is the PO number, a dot and the
						// control number; PO 1001 with control 3 gives 1001.3. The extension goes
						// to the dialog separately.
						if (ClientUtil.isNullObject(docName)) {
							docName = vo.getPoNumber() + "." + vo.getIi();
						}
						// The server receives the agent, not the row object; a failure throws
						// ServerActionException and skips the dialog.
						BB2File document = PurchasingServerActionManager.getInstance().downloadPODoc(agent);
						OpenAndSaveDialog.showOpenAndSaveDialog(parent, document.getContext(), vo.getExtension(), docName);
					} catch (ServerActionException ee) {
						// The cursor is reset before the exception is shown, because the download
						// was abandoned.
						ClientUtil.showDefaultCursor(parent);
						ClientUtil.showException(parent, ee);
					}
				}
			}
		}
	}
}
