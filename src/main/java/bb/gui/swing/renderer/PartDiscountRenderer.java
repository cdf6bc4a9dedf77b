package bb.gui.swing.renderer;

import bb.common.PartDiscountVO;
import bb.gui.sales.so.discount.SalesOrderDiscountActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class PartDiscountRenderer extends CenteredHyperRenderer implements CustomRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // Only PartDiscountVO values open the discount screen; any other value is ignored.
        if(value instanceof PartDiscountVO){
            SalesOrderDiscountActionManager.showSalesOrderPartDiscountUI(parent, ((PartDiscountVO) value).getPk());
        }
    }
}
