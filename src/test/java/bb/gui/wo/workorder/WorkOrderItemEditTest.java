package bb.gui.wo.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.UpdatePane;
import bb.gui.swing.UpdateStep;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A WO item's Discount and Tax typed in the item editor of the WO's update wizard are kept on the
 * item, and the WO total is the editor's, to the cent where the discount or tax falls on a half cent;
 * the Tax and Discount typed in the add pane above the items are a new item's.
 */
public class WorkOrderItemEditTest {

	@Test
	public void theItemEditorsDiscountAndTaxAreKept() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// a WO with an item of 10 P1 at 25.00
			WorkOrderServerActionManager manager = WorkOrderServerActionManager.getInstance();
			String woNumber = manager.addWorkOrder("C1");
			WorkOrderVO vo = manager.getWorkOrderByWo(woNumber);
			WorkOrderItemVO item = manager.initWorkOrderItemForPart(woNumber, "001", new PartPK("P1", "PA"), BigDecimal.TEN);
			item.setCostPerUnit(new BigDecimal("25.00"));
			item.setDateRequired(new Date());
			item.setStartDate(new Date());
			vo.getWorkOrderItem().add(item);
			manager.updateWorkOrder(vo);

			// the update wizard's items step (WorkOrderItemActionManager.createUpdateUI) and its Edit (AbstractItemOperatePane.doEditItem)
			UpdatePane wizard = (UpdatePane) WorkOrderItemActionManager.createUpdateUI(null, woNumber);
			Field steps = UpdatePane.class.getDeclaredField("steps");
			steps.setAccessible(true);
			UWWorkOrderItemPane pane = (UWWorkOrderItemPane) ((UpdateStep[]) steps.get(wizard))[2];
			Field order = AbstractItemOperatePane.class.getDeclaredField("vo");
			order.setAccessible(true);
			vo = (WorkOrderVO) order.get(pane.mainPane);
			Field general = WOPartEditPane.class.getDeclaredField("generalPane");
			general.setAccessible(true);
			Field grandTotal = WOItemUpdateTotalPane.class.getDeclaredField("txtGrandTotal");
			grandTotal.setAccessible(true);
			// 1,486.80 less 6.5% (96.642) with 8.875% tax (123.3765...), 2 at 230.10 less 2.5% (11.505), each part in
			// cents as the WO's total works it out; then 250.00 less 10%, plus 8% tax
			String[][] cases = { { "7", "212.40", "6.5", "8.875", "96.64", "1,390.16", "1,513.54" },
					{ "2", "230.10", "2.5", "0", "11.51", "448.69", "448.69" }, { "10", "25.00", "10", "8", "25.00", "225.00", "243.00" } };
			WOPartEditPane editor = null;
			for (int i = 0; i < cases.length; i++) {
				pane.table.setRowSelectionInterval(0, 0);
				editor = (WOPartEditPane) pane.mainPane.getPartItemEditUI();
				editor.setFather(pane.mainPane);
				editor.setUIEditData(vo, pane.table.getSelectedObject());
				editor.setAddPane(false);
				WOItemGeneralPane shown = (WOItemGeneralPane) general.get(editor);
				shown.txtQuantity.setText(cases[i][0]);
				shown.txtCost.setText(cases[i][1]);
				shown.txtDiscount.setText(cases[i][2]);
				shown.txtTaxRate.setText(cases[i][3]);
				// its totals, which it works out on the event thread
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
					}
				});
				assertEquals(cases[i][4] + " " + cases[i][5] + " " + cases[i][6],
						shown.txtDiscountTotal.getText() + " " + shown.txtExtPrice.getText() + " " + shown.txtItemGrandTotal.getText());
				// OK (WOPartEditPane.doChick), past closing the editor's tab, which a headless test has not
				assertTrue(editor.isCanLeave());
				editor.element.setUserObject(editor.getItemFromUI());
				editor.element.updateUI();
				// the WO's total, as the editor showed it
				assertEquals(cases[i][6], ((JTextField) grandTotal.get(totalPane(pane))).getText());
			}
			// a Discount that is no number: the editor refuses it before it closes (its message, which a headless test cannot show)
			editor = (WOPartEditPane) pane.mainPane.getPartItemEditUI();
			editor.setFather(pane.mainPane);
			editor.setUIEditData(vo, pane.table.getSelectedObject());
			editor.setAddPane(false);
			((WOItemGeneralPane) general.get(editor)).txtDiscount.setText("ten");
			boolean refused = true;
			try {
				refused = !editor.isCanLeave();
			} catch (HeadlessException e) {
			}
			assertTrue(refused);

			// saved (the wizard's finish) and opened again
			assertTrue(pane.beforeLeave());
			manager.updateWorkOrder(vo);
			vo = manager.getWorkOrderByWo(woNumber);
			item = (WorkOrderItemVO) vo.getWorkOrderItem().iterator().next();
			assertEquals("10 8", item.getDiscount().stripTrailingZeros().toPlainString() + " " + item.getTaxRate().stripTrailingZeros().toPlainString());
			// the total that its update wizard opens with
			assertEquals(0, new BigDecimal("243.00").compareTo(vo.getGrantTotal()));

			// Update again: two items of P1 added with the Tax and Discount typed in the add pane above the items
			wizard = (UpdatePane) WorkOrderItemActionManager.createUpdateUI(null, woNumber);
			pane = (UWWorkOrderItemPane) ((UpdateStep[]) steps.get(wizard))[2];
			vo = (WorkOrderVO) order.get(pane.mainPane);
			String[][] typed = { { "6", "2.5" }, { "3.25", "11" } };
			for (int i = 0; i < typed.length; i++) {
				addPaneField(pane.mainPane, "txtRate").setText(typed[i][0]);
				addPaneField(pane.mainPane, "txtDis").setText(typed[i][1]);
				// the add pane's add button (AbstractItemOperatePane.doAddPartItem), past showing the editor in a tab
				editor = (WOPartEditPane) pane.mainPane.getPartItemEditUI();
				editor.setFather(pane.mainPane);
				assertTrue(editor.setUIAddData(vo, new PartPK("P1", "PA"), "2", "INVENTORY"));
				editor.setAddPane(true);
				WOItemGeneralPane shown = (WOItemGeneralPane) general.get(editor);
				assertEquals(typed[i][0] + " " + typed[i][1], number(shown.txtTaxRate.getText()) + " " + number(shown.txtDiscount.getText()));
				// OK
				assertTrue(editor.isCanLeave());
				pane.mainPane.getTable().addElement(editor.getItemFromUI());
			}
			// Finish, and opened again
			assertTrue(pane.beforeLeave());
			manager.updateWorkOrder(vo);
			vo = manager.getWorkOrderByWo(woNumber);
			String kept = "";
			for (Object each : vo.getWorkOrderItem()) {
				item = (WorkOrderItemVO) each;
				kept += " " + item.getPk().getWorkOrderItemNumber() + ":" + item.getTaxRate().stripTrailingZeros().toPlainString() + "/"
						+ item.getDiscount().stripTrailingZeros().toPlainString();
			}
			assertTrue(kept, kept.contains(" 002:6/2.5") && kept.contains(" 003:3.25/11"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static JTextField addPaneField(AbstractItemOperatePane pane, String name) throws Exception {
		Field field = AbstractItemOperatePane.class.getDeclaredField(name);
		field.setAccessible(true);
		return (JTextField) field.get(pane);
	}

	private static String number(String text) {
		return new BigDecimal(text.replace(",", "")).stripTrailingZeros().toPlainString();
	}

	private static WOItemUpdateTotalPane totalPane(Container c) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component child = c.getComponent(i);
			WOItemUpdateTotalPane found = child instanceof WOItemUpdateTotalPane ? (WOItemUpdateTotalPane) child
					: child instanceof Container ? totalPane((Container) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
