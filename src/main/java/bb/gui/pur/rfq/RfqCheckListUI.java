/*
 * List of RFQ check results whose rows hold RequestForQuoteCheckListResult objects and whose
 * columns are configured in RfqCheckListConf.xml. RfqActionManager handles the detail and edit
 * views and reads isMrfq to choose which add dialog to open. Column 10 acts as a hyperlink:
 * clicking it approves the selected RFQ on the server and then refreshes the list.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteCheckListResult;
import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Vector;

import twaver.table.TTable;

public abstract class RfqCheckListUI extends AbstractListUI{
    
    private boolean mrfq = false;
    public RfqCheckListUI(boolean mfrq) {
        super(false);
        // The constructor parameter mfrq is stored in the mrfq field.
        this.mrfq = mfrq;
    }
    
    @Override
    protected AbstractActionManager createActionManager() {
        return new RfqActionManager(this);
    }
    
    @Override
    public String getHeaderTitle(){
        return PurchasingUtil.getString("RfqListUI.ReturnText");
    }
    
    @Override
    protected Class getVOClass() {
        return RequestForQuoteCheckListResult.class;
    }
    
    @Override
    protected String getConfFileName() {
        return "RfqCheckListConf.xml";
    }
    
    @Override
    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(10, new HyperLinkAction(){
            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                try {
                    // Only employees may approve. Anyone else gets a warning, and nothing is sent
                    // to the server.
                    if (!ClientUtil.isEmployee()) {
                        CommonUI.showWarning(ClientUtil
                                .getWindowForComponent(RfqCheckListUI.this),
                                BB2Translator.getString("StatusPane.NotEmployeeCannotApprove")); //$NON-NLS-1$
                        return;
                    }
                    // The result object is taken from the last element of the first selected row's
                    // vector, and the cast below expects it to be the row's result VO.
                    Vector currentRow = (Vector) RfqCheckListUI.this.getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    RequestForQuoteCheckListResult result = (RequestForQuoteCheckListResult)o;
                    String rfqNumber = result.getRfqNumber();
                    // The RFQ is loaded through PurchasingServerActionManager and approved by the
                    // manager that matches its prefix: "RFQ" goes to purchasing and "MRFQ" to
                    // manufacturing. The prefix match is case-sensitive.
                    RequestForQuoteVO vo = PurchasingServerActionManager.getInstance().getRequestForQuoteByRfqNumber(rfqNumber);
                    if(rfqNumber.startsWith("RFQ"))
                        PurchasingServerActionManager.getInstance().approveRequestForQuote(vo);
                    if (rfqNumber.startsWith("MRFQ"))
                        ManServerActionManager.getInstance().approveRequestForQuote(vo);
                    // Triggers the list's refresh action so the table shows the data after the
                    // approval.
                    RfqActionManager actionManager = (RfqActionManager) RfqCheckListUI.this.getActionManager();
                    actionManager.getRefreshAction().actionPerformed(null);

                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                }
            }
        });
        return table;
    }

    public boolean isMrfq() {
        return mrfq;
    }
}
