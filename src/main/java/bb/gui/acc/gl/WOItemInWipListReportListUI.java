/*
 * Provides an abstract list screen of work-order items in WIP, with their quantities, costs and
 * dates, and a bottom pane showing average and standard totals. createTable registers one column
 * per value-object property for BB2Node rows, each keyed as "bb2." plus the property name and
 * labelled from resources under the "WOItemInWipListReportListUI." prefix. The info pane takes a
 * BB2DoubleCost through setData and fills its two total fields. Its button asks the server to
 * build a GL entry for the month returned by the subclass's getMonthYear, then opens that entry.
 */
package bb.gui.acc.gl;

import bb.common.BB2DoubleCost;
import bb.common.WorkOrderItemInWipListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

@SuppressWarnings("unchecked")
public abstract class WOItemInWipListReportListUI extends AbstractListUI {

    public WOItemInWipListReportListUI() {
        // no quick search
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return WorkOrderItemInWipListResult.class;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add( createAttribute( "workOrderNumber", new WORenderer()));
        att.add( createAttribute( "workOrderItemNumber" ));
        // The part number column is built by hand because its property string is compound, naming
        // bb.common.PartPK and the joined partNumber+partType fields. Its label still comes from
        // the same resource prefix, under the key "PartNumber".
        att.add( HyperElementTable.createClientProperty( prefix + "Object:bb.common.PartPK:partNumber+partType",
                getI18NString( "PartNumber"), false, new PartRenderer() ));
        att.add( createAttribute( "partDesc" ));
        att.add( createAttribute( "relatedDoc" ));
        // Quantity columns use NumberRenderer, and the three cost columns below use
        // ControlledDecimalRenderer.
        att.add( createAttribute( "qty", new NumberRenderer() ));
        att.add( createAttribute( "issuedQty", new NumberRenderer() ));
        att.add( createAttribute( "originator" ));
        att.add( createAttribute( "avgCost", new ControlledDecimalRenderer() ));
        att.add( createAttribute( "stdCost", new ControlledDecimalRenderer() ));
        att.add( createAttribute( "issueAvgCost", new ControlledDecimalRenderer() ));
        att.add( createAttribute( "dateIssue", new DateRenderer() ));
        att.add( createAttribute( "mfgStatus" ));
        att.add( createAttribute( "currency" ));
        // The two total amount columns pass no renderer, so they go through the two-argument
        // createClientProperty overload.
        att.add( createAttribute( "avgTotalAmount" ));
        att.add( createAttribute( "stdTotalAmount" ));
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

    /**
     * Package-private, so only subclasses in this package can implement it. The value is sent
     * unchanged to makeWorkOrderInWipGlByMonth when the create-GL button is pressed.
     */
    abstract String getMonthYear();

    /**
     * A null renderer makes createAttribute(key, renderer) take its plain-column branch.
     */
    private static ElementAttribute createAttribute( String key) {
        return createAttribute( key, null);
    }

    @Override
    protected boolean hasInfoPane() {
        return true;
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        // Each call builds a new pane bound to this list, so the button always asks this list for
        // its month.
        return new WOItemInWipListReportListUIInfoPane(this);
    }

    /**
     * For example, key "qty" with a NumberRenderer yields the property "bb2.qty" and the label
     * from resource "WOItemInWipListReportListUI.qty", and passes false along with the renderer.
     */
    private static ElementAttribute createAttribute( String key, TableCellRenderer renderer) {
        String prefix = "bb2.";
        if( renderer == null)
        return HyperElementTable.createClientProperty( prefix + key, getI18NString( key) );
        else
        return HyperElementTable.createClientProperty( prefix + key, getI18NString( key),false, renderer );
    }

    private static String getI18NString( String key) {
   		return AccountingUtil.getString("WOItemInWipListReportListUI." + key);
   	}

    public static class WOItemInWipListReportListUIInfoPane extends JPanel implements ListUIInfoPane {
        private JTextField txtAvgTotalAmount = new DisplayTextField();
        private JTextField txtStdTotalAmount = new DisplayTextField();
        /**
         * The totals and the button sit right-aligned in one row.
         */
        private JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        private AddButton btnCreateGL = new AddButton();
        public WOItemInWipListReportListUIInfoPane( final WOItemInWipListReportListUI listUi) {
            this.setLayout(new BorderLayout( ));
            // Added with no constraint, so BorderLayout places totalPane in the center of this
            // pane.
            this.add(totalPane);
            totalPane.add(new JLabel(AccountingUtil.getString("WOItemInWipListReportUI.AvgTotal")));
            totalPane.add(txtAvgTotalAmount);
            totalPane.add(new JLabel(AccountingUtil.getString("WOItemInWipListReportUI.StdTotal")));
            totalPane.add(txtStdTotalAmount);
            totalPane.add(btnCreateGL);
            btnCreateGL.setText(AccountingUtil.getString("WOItemInWipListReportListUIInfoPane.CreateGL"));
            btnCreateGL.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The GL detail screen opens only if the server call returns without a
                        // ServerActionException. That exception is shown to the user instead, and
                        // other exception types are not caught here.
                        String glNumber = AccountingServerActionManager.getInstance().makeWorkOrderInWipGlByMonth(listUi.getMonthYear());
                        // show the new GL
                        GLActionManager.showGLDetailUI(listUi, glNumber);
                    } catch (ServerActionException e1) {
                        ClientUtil.showException(e1);
                    }
                }
            });
        }
        public String getLayoutLocation() {
            // Reports BorderLayout.SOUTH as the position this pane asks for within the list.
            return BorderLayout.SOUTH;
        }

        public void setData(Object data) throws Exception {
            // Data of any other type, including null, leaves both fields showing their previous
            // text.
            if (data instanceof BB2DoubleCost) {
                BB2DoubleCost total = (BB2DoubleCost) data;
                txtAvgTotalAmount.setText(ClientUtil.getNumberStringWithTwoDigits( total.getAvgAmount()));
                txtStdTotalAmount.setText(ClientUtil.getNumberStringWithTwoDigits(total.getStdAmount()));
            }
        }
    }
}
