/*
 * Abstract list window that shows parts with their current and new list price and a commit button
 * at the bottom. Pressing commit parses the value at index 0 as a percentage and sends it with the
 * commodity code from index 1 to batchUpdatePartsListPrice. On success it shows a notice and
 * disposes the window; a bad number or a server error keeps it open.
 */
package bb.gui.eng.part;

import bb.common.PartBasicInfo;
import bb.common.PartBasicInfoWithNewListPrice;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class BatchUpdateListPriceListUI extends AbstractListUI {
    
    
    public BatchUpdateListPriceListUI() {
        super(false);
    }
    protected Class getVOClass() {
        return PartBasicInfoWithNewListPrice.class;
    }

    protected TTable createTable() {
        HyperElementTable table =new HyperElementTable();
        String prefix="bb2.";
        // Starts from the columns ConfigurationBuilder builds for PartBasicInfo and appends the
        // two price columns after them.
        ArrayList<ElementAttribute> att = ConfigurationBuilder.getElementTableAttribute(null,PartBasicInfo.class);
        att.add(HyperElementTable.createClientProperty(prefix+"listPrice",EngineeringUtil.getString("BatchUpdateListPriceListUI.ListPrice"),false,new PriceControlledDecimalRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix+"newListPrice",EngineeringUtil.getString("BatchUpdateListPriceListUI.NewListPrice"),false,new PriceControlledDecimalRenderer()));
        table.registerElementClassAttributes(att);
        table.initExtendColumn();
        return table;
    }
    protected boolean hasInfoPane(){
        return true;
    }
    public Object getInfoPaneData() throws ServerActionException {
        return new Object();
    }
    public ListUIInfoPane getInfoPane() {
        return new InfoPane();
    }

    /**
     * A null value becomes "0", giving BigDecimal zero. Text such as "5.5" gives 5.5, while "12%"
     * throws NumberFormatException, which the commit listener catches.
     */
    public BigDecimal getListPriceDiffPrecent(){
        String text = getValue(0)==null?"0":getValue(0).toString();
        return new BigDecimal(text);
    }
    public String getCommodityCode(){
        return (String)getValue(1);
    }

    private class InfoPane extends JPanel implements ListUIInfoPane {
        BB2UIButton btnCommit = new BB2UIButton(EngineeringUtil.getString("BatchUpdateListPriceListUI.Commit"));
        public InfoPane() {
            setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            add(btnCommit);
            btnCommit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try{
                        // The percentage is parsed before the server is called, so an unparsable
                        // value stops the commit before any request is sent.
                        EngServerActionManager.getInstance().batchUpdatePartsListPrice(getListPriceDiffPrecent(), getCommodityCode());
                        CommonUI.showSuccess(BatchUpdateListPriceListUI.this);
                        BatchUpdateListPriceListUI.this.dispose();
                    }catch(ServerActionException se){
                        ClientUtil.showException(se);
                    }catch(NumberFormatException nfe){
                        // The message repeats the raw input in quotes, for example '12%', after
                        // the invalid-number text.
                        CommonUI.showMessage(BatchUpdateListPriceListUI.this, GeneralUtil.getString("NumberTextField.Invalidnumberformat") + " '" + getValue(0) + "'");
                    }
                }
            });

        }
        public String getLayoutLocation() {
            return BorderLayout.SOUTH;
        }
        public void setData(Object data) throws Exception {

        }
    }

}
