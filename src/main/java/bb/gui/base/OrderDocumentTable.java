/*
 * Lists the documents attached to an order, with one column per document field registered for
 * BB2Node elements. The file-name column uses OrderDocumentRenderer. Its action builds a
 * MiscDocAgent from the row's OrderDocumentVO, downloads the document bytes from the server and
 * opens them in an open/save dialog. createAgent is public and static, so the same agent can be
 * built elsewhere from a VO.
 */
package bb.gui.base;

import bb.common.MiscDocAgent;
import bb.common.OrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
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

import twaver.ElementAttribute;

public class OrderDocumentTable extends HyperElementTable {

    public OrderDocumentTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Column keys are the prefix plus the field name, for example "bb2.docFileName".
        String prefix = "bb2.";
        att.add(createClientProperty(prefix + "docFileName", SalesUtil.getString("SODocumentTable.DocName"),false,new OrderDocumentRenderer()));
        att.add(createClientProperty(prefix + "extension", SalesUtil.getString("SODocumentTable.Extension"),false, new CenteredRenderer()));
        att.add(createClientProperty(prefix + "docLength", SalesUtil.getString("SODocumentTable.Length"),false, new NumberRenderer()));
        att.add(createClientProperty(prefix + "documentDate", SalesUtil.getString("SODocumentTable.Date"),false, new DateRenderer()));
        att.add(createClientProperty(prefix + "lastChangeDate", SalesUtil.getString("SODocumentTable.LastChangeDate"),false, new TimeWithoutTimeZoneRenderer()));
        att.add(createClientProperty(prefix + "lastChangeUser", SalesUtil.getString("SODocumentTable.LastChangeUser"),false));
        att.add(createClientProperty(prefix + "comments", SalesUtil.getString("SODocumentTable.Comments"),false, true));
        att.add(createClientProperty(prefix + "docDescription", SalesUtil.getString("SODocumentTable.Description"),false, true));
        // The columns are registered for BB2Node first; initExtendColumn runs after that.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }

    /**
     * Copies the VO's identifying and descriptive fields into a new agent, along with this
     * client's LAN IP and hardware address; no document bytes are set. A null vo throws
     * NullPointerException.
     */
    public static MiscDocAgent createAgent(OrderDocumentVO vo) {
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
        agent.setOrderNumber(vo.getOrderNumber());
        agent.setDocType(vo.getDocType());
        return agent;
    }

    public static class OrderDocumentRenderer extends CenteredHyperRenderer implements CustomRenderer {

        public void actionPerformed(Component parent, Object value) {
            
          // A click on a cell whose value is not an OrderDocumentVO, null included, does nothing.
          if(!(value instanceof OrderDocumentVO))
              return;
            OrderDocumentVO vo = (OrderDocumentVO) value;
            if (vo == null)
                return;
            try {
                
                MiscDocAgent agent = createAgent(vo);
                String docName = vo.getDocFileName();
                // With no stored file name, a name is built from the order number and control
                // number; for example order "PO123" and control number 7 give "PO123.7".
                if (ClientUtil.isNullObject(docName)) {
                    docName = vo.getOrderNumber() + "." + vo.getIi();
                }
                byte[] document = CompanySettingServerActionManager.getInstance().downloadFTPOrderDoc(agent);
                // The download is keyed by the agent, while the VO's extension and the chosen name
                // go to the dialog.
                OpenAndSaveDialog.showOpenAndSaveDialog(parent, document, vo.getExtension(), docName);
            } catch (ServerActionException ex) {
                // On a server error the cursor is reset before the exception is shown.
                ClientUtil.showDefaultCursor(parent);
                ClientUtil.showException(parent,ex);
            }
        }
    }
}
