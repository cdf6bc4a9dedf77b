/*
 * Shows the items of one incident in a table. The constructor declares nine columns, each bound to
 * a "bb2." client property of a BB2Node row. setData turns a collection of item value objects into
 * rows inside one data-box batch. CSIDocumentRenderer makes the item and document-name cells into
 * links: a link builds a MiscDocAgent through createAgent, downloads the attachment through
 * CSServerActionManager, and passes the bytes to OpenAndSaveDialog. A cell is linkable only when
 * its row's document length is non-zero, and the same check controls whether a download is
 * attempted.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentItemVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.BB2NumberRenderer;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;

import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

public class IncidentItemTable extends HyperElementTable {
    public IncidentItemTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";

        // The item number column and the docName column both use CSIDocumentRenderer, so clicking
        // either one opens the same attachment.
        att.add(HyperElementTable.createClientProperty(prefix + "ii",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Item"),
                false,
                new CSIDocumentRenderer()));
        // The four free-text columns (question, analysis, results, description) all use
        // TextAreaRenderer with the same trailing flags: true, false, true.
        att.add(HyperElementTable.createClientProperty(prefix + "question",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Question"),
                false,
                new TextAreaRenderer(),
                true,
                false,
                true)
        );

        att.add(HyperElementTable.createClientProperty(prefix + "analysis",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Analysis"),
                false,
                new TextAreaRenderer(),
                true,
                false,
                true)
        );

        att.add(HyperElementTable.createClientProperty(prefix + "results",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Results"),
                false,
                new TextAreaRenderer(),
                true,
                false,
                true)
        );

        att.add(HyperElementTable.createClientProperty(prefix + "description",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Description"),
                false,
                new TextAreaRenderer(),
                true,
                false,
                true)
        );

        // The document name and extension headings reuse the SODocumentTable keys from the sales
        // resource bundle rather than the customer service bundle.
        att.add(HyperElementTable.createClientProperty(prefix + "docName",
                SalesUtil.getString("SODocumentTable.DocName"),
                false,
                new CSIDocumentRenderer())
        );

        att.add(HyperElementTable.createClientProperty(prefix + "extension",
                SalesUtil.getString("SODocumentTable.Extension"),
                false,
                new CenteredRenderer())
        );

        att.add(HyperElementTable.createClientProperty(prefix + "docLength",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Length"),
                false,
                new BB2NumberRenderer())
        );

        att.add(HyperElementTable.createClientProperty(prefix + "status",
                CustomerServiceUtil.getString("CustomerServiceIncidentItemInfoVO.Status"),
                false,
                new StatusRenderer())
        );

        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }

    /**
     * data must be a Collection; any other type throws ClassCastException at the cast. Null
     * entries are skipped. Each remaining entry becomes a BB2Node whose user object is the value
     * object. beforeRowAdded runs on that node before the docName placeholder is set and before
     * the node is added. All additions happen between startBatch and endBatch.
     */
    protected void setData(Object data) {
        String prefix = "bb2.";
        getDataBox().startBatch();

        Iterator items = ((Collection)data).iterator();
        while(items.hasNext())
        {
            Object vo = items.next();
            if (vo == null)
                continue;

            BB2Node element = new BB2Node();
            element.setUserObject(vo);
            beforeRowAdded(element);

            if (vo instanceof CustomerServiceIncidentItemVO)
            {
                CustomerServiceIncidentItemVO itemVO = (CustomerServiceIncidentItemVO)vo;
                // Attachment without a file name: show a placeholder so the link is visible
                if (ClientUtil.isNullObject(itemVO.getDocName()) && itemVO.getDocLength() != 0) {
                    element.putClientProperty(prefix + "docName", "DOC");
                }
            }

            getDataBox().addElement(element);
        }
        getDataBox().endBatch();
    }

    /**
     * Maps an item onto the download request. The item number becomes the control number and the
     * incident number becomes the order number. Comments and description are set to empty strings,
     * and the local IP and hardware address of this client are added. vo must be non-null, or
     * getIi throws NullPointerException.
     */
    public static MiscDocAgent createAgent(CustomerServiceIncidentItemVO vo) {
        MiscDocAgent agent = new MiscDocAgent();

        agent.setComments("");
        agent.setControlNumber(vo.getIi());
        agent.setDocDescription("");
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocName());
        agent.setExtension(vo.getExtension());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setOrderNumber(vo.getIncidentNumber());

        return agent;
    }

    public static class CSIDocumentRenderer extends RightHyperRenderer implements CustomRenderer{
        public CSIDocumentRenderer() {
            super(false);
        }

        /**
         * Values that are not CustomerServiceIncidentItemVO are ignored. For an item whose
         * document length is non-zero, the method builds the agent, picks a file name, downloads
         * the bytes and opens the open/save dialog. For a zero length it shows the no-data message
         * instead.
         */
        public void actionPerformed(Component parent, Object value) {
            if (value instanceof CustomerServiceIncidentItemVO) {
                CustomerServiceIncidentItemVO vo = (CustomerServiceIncidentItemVO) value;
                if (vo != null && vo.getDocLength() != 0) {
                    try {
                        MiscDocAgent agent = createAgent(vo);
                        String docName = vo.getDocName();
                        // When no name is stored, the file name is made from the incident number
                        // and item number. For example, incident "CSI7" item 3 gives "CSI7.3".
                        if (ClientUtil.isNullObject(docName))
                            docName = vo.getIncidentNumber() + "." + vo.getIi();
                        byte[] document = CSServerActionManager.getInstance().downloadIncidentItemDoc(agent);
                        OpenAndSaveDialog.showOpenAndSaveDialog(parent, document, vo.getExtension(), docName);
                    } catch (ServerActionException ex) {
                        ClientUtil.showDefaultCursor(parent);
                        ClientUtil.showException(parent, ex);
                    }
                } else {
                    CommonUI.showNoData(parent);
                }
            }
        }

        /**
         * Assumes table is an IncidentItemTable whose row at this index is a BB2Node holding a
         * CustomerServiceIncidentItemVO; any other types throw ClassCastException. The result is
         * true exactly when docLength is non-zero, the same condition actionPerformed uses.
         */
        public boolean isHyperLinkable(JTable table, int row, int column) {
            CustomerServiceIncidentItemVO vo = (CustomerServiceIncidentItemVO) ( (BB2Node) ( (IncidentItemTable) table). getElementByRowIndex(row)).getUserObject();
            boolean isHyperLinkAble = (vo.getDocLength() != 0);
            return isHyperLinkAble;
        }
    }
}
