/*
 * Lists an employee's stored record documents in a table whose item-ID cell is a link that
 * downloads the file. The constructor registers eight columns for BB2Node rows, each keyed by a
 * bb2 property and titled from HR or sales resource strings. A click on that link makes
 * TrainingRecordDownloadRenderer build a MiscDocAgent with createAgent, fetch the document bytes
 * through HRServerActionManager, and pass them to OpenAndSaveDialog.
 */
package bb.gui.hr;

import bb.common.EmployeeRecordsVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class TrainingRecordTable extends HyperElementTable {

    public TrainingRecordTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Only the item-ID column gets the download renderer. The other columns use centred,
        // number or date renderers, or plain boolean flags.
        attributes.add(createClientProperty("bb2.ii",
                HumanResourceUtil.getString(
                "TrainingRecordTable.ItemID"), false,
                new TrainingRecordDownloadRenderer()));
        attributes.add(createClientProperty("bb2.docName",
                SalesUtil.getString(
                "SODocumentTable.DocName"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.recordType",
                HumanResourceUtil.getString(
                "HRDocumentTable.recordType"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.extension",
                SalesUtil.getString(
                "SODocumentTable.Extension"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.docLength",
                HumanResourceUtil.getString(
                "TrainingRecordTable.Size"), false, new NumberRenderer()));
        attributes.add(createClientProperty("bb2.date",
                HumanResourceUtil.getString(
                "TrainingRecordTable.Date"), false, new DateRenderer()));
        attributes.add(createClientProperty("bb2.description",
                HumanResourceUtil.getString(
                "TrainingRecordTable.Description"), false, false));
        attributes.add(createClientProperty("bb2.comments",
                HumanResourceUtil.getString(
                "TrainingRecordTable.Comment"), false, true));
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }

    /**
     * Copies a record into a download request. The record's ii becomes the control number, the
     * employee id becomes the order number, and the client's local IP and hardware address are
     * added. A null vo throws NullPointerException at the first getter.
     */
    public static MiscDocAgent createAgent(EmployeeRecordsVO vo) {
        MiscDocAgent agent = new MiscDocAgent();

        agent.setComments(vo.getComments());
        agent.setControlNumber(vo.getIi());
        agent.setDocDescription(vo.getDescription());
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocName());
        agent.setDocumentDate(vo.getDate());
        agent.setExtension(vo.getExtension());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setOrderNumber(vo.getEmployeeId());
        return agent;
    }

    /**
     * Renders the item-ID cell as a link. Clicking it downloads that row's document.
     */
    public static class TrainingRecordDownloadRenderer extends
            RightHyperRenderer implements CustomRenderer {

        public TrainingRecordDownloadRenderer() {
            super(false);
        }

        @Override
		public void actionPerformed(Component parent, Object value) {
            // Values that are not EmployeeRecordsVO, null included, are ignored.
            if (!(value instanceof EmployeeRecordsVO)) {
                return;
            }
            EmployeeRecordsVO vo = (EmployeeRecordsVO) value;
            if (vo != null) {
                try {
                    MiscDocAgent agent = TrainingRecordTable.createAgent(vo);
                    String docName = vo.getDocName();
                    // Without a stored name the file is named employeeId.ii. For example, employee
                    // E7 with item 12 gives E7.12.
                    if (ClientUtil.isNullObject(docName)) {
                        docName = vo.getEmployeeId() + "." + vo.getIi();
                    }
                    byte[] document = HRServerActionManager.getInstance().
                            downloadEmployeeRecord(agent);
                    // The extension goes to the dialog as its own argument, separate from docName.
                    OpenAndSaveDialog.showOpenAndSaveDialog(parent, document,
                            vo.getExtension(), docName);
                } catch (ServerActionException ex) {
                    // On a server failure the cursor is reset before the error dialog appears, and
                    // no file dialog opens.
                    ClientUtil.showDefaultCursor(parent);
                    ClientUtil.showException(parent, ex);
                }
            }
        }
    }

}
