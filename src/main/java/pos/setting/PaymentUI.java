/*
 * Shows one payment method as read-only text: a single General tab holding a label and a
 * display-only field, with help and close buttons along the bottom. setVO fills the field and the
 * window title from the method's text form and ignores null, so earlier contents stay.
 */
package pos.setting;

import bb.common.PayableMethodVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Read-only window of a payment method of the point of sale.
 */
public class PaymentUI extends ClientUI {

	/**
	 * Stays null until setVO gets a non-null method; only returned by getVO.
	 */
	private PayableMethodVO vo = null;

	private JTextField txtPayment = new DisplayTextField();

	private JPanel centerPane = new JPanel(new TableLayout());

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");

	private JTabbedPane tab = new JTabbedPane();

	private JPanel mainPane = new JPanel(new BorderLayout());

	public PaymentUI() {
		// The content is built before ClientUtil.setupWindow is applied to the window.
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.setTitle(CompanySettingsUtil.getString("PaymentUI.Payment"));
		// Border of 3 points on top, 10 on the sides and none below.
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.mainPane.add(this.tab, BorderLayout.CENTER);
		this.tab.add(this.centerPane, CompanySettingsUtil.getString("CompanyUI.General"));
		this.centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.centerPane.add(new JLabel(CompanySettingsUtil.getString("PaymentUI.Payment")));
		this.centerPane.add(this.txtPayment);
		this.add(this.mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
	}

	public void setVO(PayableMethodVO vo) {
		// A null method leaves the stored method, the field and the title as they were.
		if (vo != null) {
			this.vo = vo;
			this.txtPayment.setText(vo.toString());
			// The title is the payment label, a space and the method's text.
			this.setTitle(CompanySettingsUtil.getString("PaymentUI.Payment") + " " + vo.toString());
		}
	}

	public PayableMethodVO getVO() {
		return vo;
	}
}
