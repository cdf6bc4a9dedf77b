/*
 * Shows the items and AP amounts of an RtvShipperVO as an UpdateStep page, with the item table in
 * a single Items tab above a TotalNumbersPane. The constructor creates the totals pane before
 * init, because init gives it a border and adds it to the south panel. It then fills the table and
 * the four amounts from the VO. beforeLeave only runs the text-field pass and returns true, so
 * this step never blocks leaving.
 */
package bb.gui.acc.dm;

import bb.common.MakeDebitMemoAgent;
import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.RTVShipperItemTable;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWMakeRTVDMItemPane extends JPanel implements UpdateStep
{
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    JTabbedPane tab = new JTabbedPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane scroll = new JScrollPane();
    RTVShipperItemTable table = new RTVShipperItemTable(true);
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    List data = new LinkedList();
    JPanel southPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    TotalNumbersPane numberPane;
    RtvShipperVO vo = null;
    MakeDebitMemoAgent agent = null;

    public UWMakeRTVDMItemPane(RtvShipperVO vo,MakeDebitMemoAgent agent)
    {
        // Net and tax parts are enabled only when vo's net and tax sets are non-null per
        // ClientUtil.isNullObject. vo is read here, before the null check below, so it must be
        // non-null on entry.
        numberPane = new TotalNumbersPane(true, !ClientUtil.isNullObject(vo.getApNetSet()), !ClientUtil.isNullObject(vo.getApTaxSet()), false, 0);
        init();
        this.vo = vo;
        this.agent = agent;
        if (vo != null)
        {
            // Subtotal and tax become editable, while freight and grand total are only set. All
            // four amounts go through ClientUtil's two-digit formatting before display.
            numberPane.setSubTotalEditable();
            numberPane.setTaxEditable();
            numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getApNet()));
            numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getApTax()));
            numberPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getApFreight()));
            numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getApTotal()));
            table.installTableData(vo.getRtvShipperItems());
        }

    }

    private void init()
    {
        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        tablePane.setLayout(borderLayout2);
        layout.setVgap(10);
        southPane.setLayout(borderLayout6);
        borderLayout6.setHgap(5);
        numberPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add( tab, BorderLayout.CENTER);
        tab.add(tablePane, WareHouseUtil.getString("UWShipperItemPane.Items"));
        tablePane.add(scroll, BorderLayout.CENTER);
        tablePane.add(southPane, BorderLayout.SOUTH);
        scroll.getViewport().add(table, null);
        southPane.add(numberPane, BorderLayout.CENTER);

    }

    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }


    public String getDescription() {
        return WareHouseUtil.getString("UWShipperItemPane.Description",vo.getRtvShipperNumber());
    }


    public String getTitle() {
        return WareHouseUtil.getString("UWShipperItemPane.Title");
    }


    public void doHelp() {
    }


    public boolean isCancelable() {
        return true;
    }


    public boolean isFinishable() {
        return true;
    }


    /**
     * Edits to the totals or the table are not copied to the agent here. The step returns true
     * after the pass over its text fields.
     */
    public boolean beforeLeave(){
        ClientUtil.trimWindowTextFields(this);

        return true;
    }

}
