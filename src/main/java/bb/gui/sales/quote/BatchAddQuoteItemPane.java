/*
 * Lets the user pick several parts at once and turns each chosen row into a priced quote line on
 * the parent quote pane. It plugs into the sales-order batch dialog through its hooks:
 * addMoreTableAttributes adds qty, price, discount and tax columns, initElement seeds each row,
 * checkNodeData rejects negative values, and addOrderItems builds the lines. For each kept row,
 * the server first initializes a QuoteItemVO, the entered values then overwrite it, and
 * caculateTotal fills in the receivable and margin figures. The item is then appended to the
 * parent's table. The parent's vo and table are the shared state that is read and written
 * throughout.
 */
package bb.gui.sales.quote;

import bb.common.PartBasicInfo;
import bb.common.QuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.BatchAddOrderItemPane;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

import twaver.Element;
import twaver.ElementAttribute;

public class BatchAddQuoteItemPane extends BatchAddOrderItemPane {

    /**
     * Owning quote pane: its vo supplies the quote and its exchange rate, and its table receives
     * the new items and hands out item numbers.
     */
    UWQuoteItemPane parent = null;
    public BatchAddQuoteItemPane(UWQuoteItemPane parent) {
        super();
        this.parent = parent;
        setTitle(SalesUtil.getString("BatchAddQuoteItemPane.BatchAddQuoteItem"));
    }

    @Override
    protected ArrayList<ElementAttribute> addMoreTableAttributes(ArrayList<ElementAttribute> attrs) {
        attrs.add(HyperElementTable.createClientProperty("qty", SalesUtil.getString("BatchAddSalesOrderItemPane.Qty"),
                true, BigDecimal.class, new NumberRenderer(), true));
        attrs.add(HyperElementTable.createClientProperty("price", SalesUtil.getString("BatchAddSalesOrderItemPane.Price"),
                true, BigDecimal.class, new NumberRenderer(), true));
        attrs.add(HyperElementTable.createClientProperty("discount", SalesUtil.getString("BatchAddSalesOrderItemPane.Discount"),
                true, BigDecimal.class, new NumberRenderer(), true));
        attrs.add(HyperElementTable.createClientProperty("tax", SalesUtil.getString("BatchAddSalesOrderItemPane.Tax"),
                true, BigDecimal.class, new NumberRenderer(), true));
        return attrs;
    }

    /**
     * Every new row starts with quantity one and zero price, discount and tax, so the later
     * arithmetic begins from non-null values.
     */
    @Override
    protected void initElement(Element ele) {
        ele.putClientProperty("qty", BigDecimal.ONE);
        ele.putClientProperty("price", BigDecimal.ZERO);
        ele.putClientProperty("discount", BigDecimal.ZERO);
        ele.putClientProperty("tax", BigDecimal.ZERO);
    }

    /**
     * Accepts a row unless one of the four values is below zero; null and zero both pass. Checks
     * run in the order qty, price, discount, tax, and only the first failure is reported before
     * false is returned.
     */
    @Override
    protected boolean checkNodeData(BB2Node node) {
        BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
        BigDecimal price = (BigDecimal) node.getClientProperty("price");
        BigDecimal discount = (BigDecimal) node.getClientProperty("discount");
        BigDecimal tax = (BigDecimal) node.getClientProperty("tax");

        if (qty != null && qty.compareTo(BigDecimal.ZERO) < 0) {
            CommonUI.showMessage(this,
                    GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Qty"));
            return false;
        }
        if (price != null && price.compareTo(BigDecimal.ZERO) < 0) {
            CommonUI.showMessage(this,
                    GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Price"));
            return false;
        }
        if (discount != null && discount.compareTo(BigDecimal.ZERO) < 0) {
            CommonUI.showMessage(this,
                    GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Discount"));
            return false;
        }
        if (tax != null && tax.compareTo(BigDecimal.ZERO) < 0) {
            CommonUI.showMessage(this,
                    GeneralUtil.getString("General.Invalid") + SalesUtil.getString("BatchAddSalesOrderItemPane.Tax"));
            return false;
        }

        return true;
    }

    /**
     * The whole loop sits in one try, so a ServerActionException stops processing: rows already
     * added stay in the parent table, and the remaining rows are dropped after the error is shown.
     */
    @Override
    protected void addOrderItems(ArrayList<Element> eles) {
        try {
            Iterator<Element> it = eles.iterator();
            while (it.hasNext()) {
                Element ele = it.next();
                PartBasicInfo pbi = (PartBasicInfo) ele.getUserObject();
                BigDecimal qty = (BigDecimal) ele.getClientProperty("qty");
                // Rows left with a null or zero quantity are skipped rather than added as empty
                // lines.
                if(qty == null || qty.compareTo(BigDecimal.ZERO) == 0)
                    continue;
                BigDecimal price = (BigDecimal) ele.getClientProperty("price");
                BigDecimal discount = (BigDecimal) ele.getClientProperty("discount");
                BigDecimal tax = (BigDecimal) ele.getClientProperty("tax");

                // The server builds the item for this quote and part first; the user's quantity,
                // price, discount and tax then replace whatever it filled in.
                QuoteItemVO item = SalesServerActionManager.getInstance()
                        .initQuoteItem(parent.vo, pbi.getPartPk(), qty, false);

                item.setQuoteQuantity(qty);
                item.setPricePerUnit(price);
                item.setDiscount(discount);
                item.setTaxRate(tax);
                item = caculateTotal(item);
                // A number is generated only when the server returned none or an empty one; the
                // next value comes from the pk.quoteItemNumber entries already in the parent
                // table.
                if(item.getPk().getQuoteItemNumber() == null || item.getPk().getQuoteItemNumber().equals("" ))
                    item.getPk().setQuoteItemNumber(parent.table.getNextItemNumber("pk.quoteItemNumber", 3));
                parent.table.addElement(item);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Discount and tax are entered as percentages and scaled by movePointLeft(2), and each money
     * step is rounded to two places before the next uses it. Example: qty 10, price 2.50, discount
     * 10 and tax 5 give sub 25.00, discount 2.50 and net 22.50. Tax is 22.50 × 0.05 = 1.125,
     * rounded HALF_UP to 1.13, so the total is 23.63; net is also stored as the extended price.
     */
    private QuoteItemVO caculateTotal(QuoteItemVO item) {
        BigDecimal ship = item.getQuantityShipped();
        BigDecimal discount = item.getDiscount().movePointLeft(2);
        BigDecimal taxRate = item.getTaxRate().movePointLeft(2);

        BigDecimal arSub = item.getQuoteQuantity().multiply(item.getPricePerUnit()).setScale(2, RoundingMode.HALF_UP);
        BigDecimal arDiscount = arSub.multiply(discount).setScale(2, RoundingMode.HALF_UP);
        BigDecimal arNet = arSub.subtract(arDiscount);

        BigDecimal arShip = ship.multiply(item.getPricePerUnit()).multiply(
                BigDecimal.ONE.subtract(discount)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal arOpen = arNet.compareTo(arShip) > 0 ? arNet.subtract(arShip) : BigDecimal.ZERO;
        // Tax applies only when the rate is positive; a zero rate yields a plain zero.
        BigDecimal arTax = taxRate.compareTo(BigDecimal.ZERO) > 0 ? arNet.multiply(
                taxRate).setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        BigDecimal arTotal = arNet.add(arTax);

        item.setAccountReceivableSub(arSub);
        item.setAccountReceivableDiscount(arDiscount);
        item.setAccountReceivableTax(arTax);
        item.setAccountReceivableTotal(arTotal);
        item.setExtendPrice(arNet);

        // Marginal Analysis
        BigDecimal margin = BigDecimal.ZERO;
        BigDecimal marginPercent = BigDecimal.ZERO;
        BigDecimal marginByStdCost = BigDecimal.ZERO;
        BigDecimal marginPercentByStdCost = BigDecimal.ZERO;

        // Margins compare net converted by the quote's exchange rate (kept to ten decimals) with
        // cost times quantity at two decimals. With exchange 1 and cost 1.80 in the example above:
        // 22.50 − 18.00 = 4.50. The same is done once with cost and once with standard cost.
        margin = arNet.divide(parent.vo.getExchange(), 10, RoundingMode.HALF_UP).subtract(
                item.getCost().multiply(item.getQuoteQuantity()).setScale(2, RoundingMode.HALF_UP));
        marginByStdCost = arNet.divide(parent.vo.getExchange(), 10, RoundingMode.HALF_UP).subtract(
                item.getStdCost().multiply(item.getQuoteQuantity()).setScale(2, RoundingMode.HALF_UP));

        // Percentages need a positive extended price to divide by; otherwise they stay zero.
        // Continuing the example: 4.50 / 22.50 = 0.2000, moved two places to 20.00.
        if (item.getExtendPrice() != null && item.getExtendPrice().compareTo(BigDecimal.ZERO) > 0) {
            marginPercent = margin.divide(item.getExtendPrice().divide(parent.vo.getExchange(), 10, RoundingMode.HALF_UP),
                    4, RoundingMode.HALF_UP).movePointRight(2);
            marginPercentByStdCost = marginByStdCost.divide(item.getExtendPrice().divide(parent.vo.getExchange(), 10, RoundingMode.HALF_UP),
                    4, RoundingMode.HALF_UP).movePointRight(2);
        }
        item.setMargin(margin);
        item.setMarginPercent(marginPercent);
        item.setMarginByStdCost(marginByStdCost);
        item.setMarginPercentByStdCost(marginPercentByStdCost);
        return item;
    }
}
