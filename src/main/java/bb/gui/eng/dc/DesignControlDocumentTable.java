/*
 * Shows the documents attached to a design control for one sequence stage in a hyperlinked table,
 * and lets a user fetch a document's bytes from the server to open or save them. The constructor
 * fixes the stage and registers the column layout for BB2Node elements. installTableData then
 * keeps only the rows whose sequence matches that stage. A click in the control column reaches
 * DesignControlDocumentRenderer, which builds a MiscDocAgent through createAgent, downloads the
 * file and hands it to OpenAndSaveDialog.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlDocumentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;

/**
 * DesignControl文档表格
 * 
 * @extends HyperElementTable
 */
public class DesignControlDocumentTable extends HyperElementTable {

    /**
     * design input with sequence "DESIGN INPUT"
     * 
     */
    public static final String INPUT = "DESIGN INPUT";
    /**
     * design input with sequence "DESIGN OUTPUT"
     * 
     */
    public static final String OUTPUT = "DESIGN OUTPUT";
    /**
     * design input with sequence "DESIGN REVIEW"
     * 
     */
    public static final String REVIEW = "DESIGN REVIEW";
    /**
     * design input with sequence "DESIGN VALIDATION"
     * 
     */
    public static final String VALIDATION = "DESIGN VALIDATION";
    /**
     * design input with sequence "DESIGN VERIFICATION"
     * 
     */
    public static final String VERIFICATION = "DESIGN VERIFICATION";
    /**
     * Stage label the table filters on, compared case-insensitively; it is usually one of the
     * constants above. It is never null-checked, so a null here makes installTableData throw
     * NullPointerException once a non-empty collection is installed.
     */
    private String sequence;

    /**
     * 构造函数,不是打印文档
     * 
     * @param sequence String
     */
    public DesignControlDocumentTable(String sequence) {
        // Delegates with isPrint false, so the interactive layout with the last-change columns is
        // built.
        this(sequence, false);
    }

    /**
     * 构造函数
     * 
     * @param sequence String
     * @param isPrint boolean
     */
    public DesignControlDocumentTable(String sequence, boolean isPrint) {
        this.sequence = sequence;
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every column key below is this prefix plus a field name, for example "bb2.docName".
        String prefix = "bb2.";
        // Attributes are added in this order: control number, sequence, name, extension, length
        // and date, then the optional change columns, then description and comments. Only this
        // first one uses DesignControlDocumentRenderer, whose click opens the document.
        att.add(HyperElementTable.createClientProperty(prefix + "ii", EngineeringUtil.getString("DCDocumentTable.Column.Control"), false,
                new DesignControlDocumentRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "sequence", EngineeringUtil.getString("DCDocumentTable.Column.Sequence"),
                false, new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "docName", SalesUtil.getString("SODocumentTable.DocName"), false,
                new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "extension", SalesUtil.getString("SODocumentTable.Extension"), false,
                new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "docLength", SalesUtil.getString("SODocumentTable.Length"), false,
                new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "documentDate", EngineeringUtil.getString("DCDocumentTable.Column.Date"),
                false, new DateRenderer()));

        // Print layouts leave out the last-change date and user, giving 8 attributes instead of
        // 10.
        if (!isPrint) {
            att.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate",
                    SalesUtil.getString("SODocumentTable.LastChangeDate"), false, new TimeWithoutTimeZoneRenderer()));
            att.add(HyperElementTable.createClientProperty(prefix + "lastChangeUser", SalesUtil.getString("SODocumentTable.LastChangeUser"),
                    false));
        }

        att.add(HyperElementTable.createClientProperty(prefix + "description",
                EngineeringUtil.getString("DCDocumentTable.Column.Description"), false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "comments",
                EngineeringUtil.getString("DCDocumentTable.Column.comment"), false, true));
        // Binds the collected attributes to BB2Node elements; initExtendColumn is called only
        // after that registration.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }

    /**
     * 只显示当前sequence的文档
     * 
     * @param obj Object
     */
    public void installTableData(Object obj) {
        // A collection is filtered by sequence before it reaches the base class, and any other
        // object is passed through unchanged. Every element must be a DesignControlDocumentVO, or
        // the cast throws ClassCastException.
        if (obj instanceof Collection) {
            Collection c = (Collection) obj;
            ArrayList<DesignControlDocumentVO> v = new ArrayList<DesignControlDocumentVO>();
            for (Iterator iter = c.iterator(); iter.hasNext();) {
                DesignControlDocumentVO element = (DesignControlDocumentVO) iter.next();
                // Example: for a table built with INPUT, an element with sequence "design input"
                // is kept. Elements with "DESIGN OUTPUT" or a null sequence are dropped, since
                // equalsIgnoreCase returns false for null.
                if (sequence.equalsIgnoreCase(element.getSequence())) {
                    v.add(element);
                }
            }
            // An empty or fully filtered collection still installs an empty list.
            super.installTableData(v);
        } else {
            super.installTableData(obj);
        }
    }

    /**
     * 根据VO生成文档代理类
     * 
     * @param vo DesignControlDocumentVO
     * @return MiscDocAgent
     */
    public static MiscDocAgent createAgent(DesignControlDocumentVO vo) {
        // Copies the VO's fields into a new agent for the download request. The VO's ii becomes
        // the control number, and its design control number becomes the order number.
        MiscDocAgent agent = new MiscDocAgent();
        agent.setComments(vo.getComments());
        agent.setControlNumber(vo.getIi());
        agent.setDocDescription(vo.getDescription());
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocName());
        agent.setDocumentDate(vo.getDocumentDate());
        agent.setExtension(vo.getExtension());
        // Besides the document fields, the agent carries the client's local IP and hardware
        // address from ClientUtil.
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setOrderNumber(vo.getDesignControlNumber());
        return agent;
    }

    /**
     * DesignControlDocumentTable中"Control"列的单元格渲染器
     * 
     */
    public static class DesignControlDocumentRenderer extends RightHyperRenderer implements CustomRenderer {

        /**
         * 构造函数
         */
        public DesignControlDocumentRenderer() {
            super(false);
        }

        /**
         * 做Open和Save动作
         */
        public void actionPerformed(Component parent, Object value) {
            // Acts only when the clicked cell value is a DesignControlDocumentVO; other values are
            // ignored.
            if (value instanceof DesignControlDocumentVO) {
                DesignControlDocumentVO vo = (DesignControlDocumentVO) value;
                if (vo != null) {
                    try {
                        MiscDocAgent agent = createAgent(vo);

                        String docName = vo.getDocName();
                        // When the VO has no usable name, falls back to the design control number
                        // and ii joined by a dot. For example, number EDC1001 and ii 2 give
                        // EDC1001.2.
                        if (ClientUtil.isNullObject(docName)) {
                            docName = vo.getDesignControlNumber() + "." + vo.getIi();
                        }

                        // The download and the dialog run one after the other on this thread. The
                        // returned bytes go straight to the dialog together with the VO's
                        // extension and the chosen name.
                        byte[] doc = EngServerActionManager.getInstance().downloadDCDoc(agent);
                        OpenAndSaveDialog.showOpenAndSaveDialog(parent, doc, vo.getExtension(), docName);
                    } catch (ServerActionException ex) {
                        // On a server failure the cursor is reset to default before the error is
                        // shown, and no dialog opens.
                        ClientUtil.showDefaultCursor(parent);
                        ClientUtil.showException(parent, ex);
                    }
                }
            }
        }
    }

}
