/*
 * Lists document attachments for work orders and disassemble work orders in a hyperlink table. The
 * constructor registers the columns for BB2Node rows, binding each property name with the "bb2."
 * prefix to a localized header and, for most columns, a renderer. initExtendColumn then runs after
 * registration. The first two columns use WODocumentRenderer. When one of its cells is activated,
 * the row value is turned into a MiscDocAgent by the matching createAgent overload. The file bytes
 * are then downloaded from the server and passed to an open/save dialog. Each of the two value
 * types has its own download call and order-number getter.
 */
package bb.gui.wo.workorder;

import bb.common.DisassembleWorkOrderDocumentVO;
import bb.common.MiscDocAgent;
import bb.common.WorkOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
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

import javax.swing.SwingConstants;

import twaver.ElementAttribute;

public class WorkOrderDocumentsTable extends HyperElementTable {

	public WorkOrderDocumentsTable() {
		java.util.List<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Every property name gets this prefix, so "ii" is registered as "bb2.ii".
		String prefix = "bb2.";
		att.add(createClientProperty(prefix + "ii", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Control"), false,
				new WODocumentRenderer()));
		att.add(createClientProperty(prefix + "docFileName", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Doc"), false,
				new WODocumentRenderer()));
		att.add(createClientProperty(prefix + "extension",PurchasingUtil.getString("PurchaseOrderDocumentsTable.Extension"),
				false, new CenteredRenderer()));
		att.add(createClientProperty(prefix + "docLength", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Length"), false,
				new NumberRenderer()));
		att.add(createClientProperty(prefix + "documentDate",PurchasingUtil.getString("PurchaseOrderDocumentsTable.DocumentDate"), false,
				new DateRenderer()));
		att.add(createClientProperty(prefix + "lastChangeDate",PurchasingUtil.getString("PurchaseOrderDocumentsTable.LastChangeDate"),
				false, new TimeWithoutTimeZoneRenderer()));
		att.add(createClientProperty(prefix + "lastChangeUser",PurchasingUtil.getString("PurchaseOrderDocumentsTable.LastChangeUser"),
				false));
		att.add(createClientProperty(prefix + "comments",PurchasingUtil.getString("PurchaseOrderDocumentsTable.Comments"), false, true));
		att.add(createClientProperty(prefix + "docDescription", PurchasingUtil.getString("PurchaseOrderDocumentsTable.Description"),
				false, true));
		// Registration is keyed to BB2Node, so these columns apply to rows of that class.
		registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
	}

	public static class WODocumentRenderer extends CenteredHyperRenderer
			implements CustomRenderer {

		public WODocumentRenderer() {
			// Overrides the centered alignment inherited from the base renderer, so the
			// control-number and file-name links sit on the left.
			this.setHorizontalAlignment(SwingConstants.LEFT);
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			// Values of any other type fall through both branches and are ignored without
			// feedback.
			if(value instanceof WorkOrderDocumentVO){
				WorkOrderDocumentVO vo = (WorkOrderDocumentVO) value;
				if (vo != null) {
					try {
						MiscDocAgent agent = createAgent(vo);
						String docName = vo.getDocFileName();
						// With no stored file name, a name is built from the order number and ii.
						// For example, woNumber "W100" with ii 3 gives "W100_3".
						if (ClientUtil.isNullObject(docName)) {
							docName = vo.getWoNumber() + "_" + vo.getIi();
						}
						// Returns only after the server sends the full byte array, and the dialog
						// opens afterwards.
						byte[] documentContext = WorkOrderServerActionManager
								.getInstance().downloadFTPWODoc(agent);
						OpenAndSaveDialog.showOpenAndSaveDialog(parent,
								documentContext, vo.getExtension(), docName);
					} catch (ServerActionException ex) {
						ClientUtil.showDefaultCursor(parent);
						ClientUtil.showException(parent, ex);
					}
				}
			}else if(value instanceof DisassembleWorkOrderDocumentVO){
				DisassembleWorkOrderDocumentVO vo = (DisassembleWorkOrderDocumentVO) value;
				if (vo != null) {
					try {
						MiscDocAgent agent = createAgent(vo);
						String docName = vo.getDocFileName();
						if (ClientUtil.isNullObject(docName)) {
							// Same fallback as the work-order branch, but uses the disassemble
							// order number.
							docName = vo.getDwoNumber() + "_" + vo.getIi();
						}
						byte[] documentContext = WorkOrderServerActionManager
								.getInstance().downloadFTPDWODoc(agent);
						OpenAndSaveDialog.showOpenAndSaveDialog(parent,
								documentContext, vo.getExtension(), docName);
					} catch (ServerActionException ex) {
						ClientUtil.showDefaultCursor(parent);
						ClientUtil.showException(parent, ex);
					}
				}
			}
		}
	}

	/**
	 * Copies the document metadata into the agent, using ii as the control number and the
	 * work-order number as the order number. It also adds this client's LAN IP and hardware
	 * address.
	 */
	public static MiscDocAgent createAgent(WorkOrderDocumentVO vo) {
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
		agent.setOrderNumber(vo.getWoNumber());
		return agent;
	}

	/**
	 * Mirrors the work-order overload except that the order number comes from the disassemble
	 * number. Changes to one overload need the same change in the other.
	 */
	public static MiscDocAgent createAgent(DisassembleWorkOrderDocumentVO vo) {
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
		agent.setOrderNumber(vo.getDwoNumber());
		return agent;
	}

}
