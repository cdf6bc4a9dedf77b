/*
 * A search bar for a tracking topology view. It has a date range, tracking number, part number and
 * type, and two reference-document filters. A layout combo is bound to the view's network, with
 * the search button beneath it. Filters are laid out in a wrapping row and each is paired with its
 * label. setSearchParameter lets another screen fill every filter and start the search as if the
 * button were pressed. The chosen layout is read back through getSelectedLayout.
 */
package bb.gui.quality.tracking;

import bb.gui.IconStore;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.homepage.ColumnPane;
import bb.gui.swing.topo.AutoLayoutComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TrackingTopoSearchPane extends JPanel {
	private BB2UIButton btnSearch = new BB2UIButton(IconStore.SEARCH_ICON);
	private AutoLayoutComboBox cbAutoLayout = null;
	private TrackingTopoUI ui;
	private JDatePicker txtFromDate = new JDatePicker(null);
	private JDatePicker txtToDate = new JDatePicker(null);
	private JTextField txtTrackingNumber = new JTextField();
	private PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
	private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
	private JTextField txtRefDoc1 = new JTextField();
	private JTextField txtRefDoc2 = new JTextField();

	/**
	 * ui must be assigned before init, because init builds the layout combo from ui's network.
	 */
	public TrackingTopoSearchPane(TrackingTopoUI ui) {
		this.ui = ui;
		init();
	}

	private void init() {
		cbAutoLayout = new AutoLayoutComboBox(ui.getNetwork(), true, true, 1);
		// WrapLayout moves filters onto further lines when the pane is too narrow for one row.
		setLayout(new WrapLayout(0, 0, 0));
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.DateFrom"), txtFromDate);
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.To"), txtToDate);
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.TrackingNumber"), txtTrackingNumber);
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.PartNumber"), txtPartNumber);
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.PartType"), txtPartType);
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.RefDoc1"), txtRefDoc1);
		addItem(QualityUtil.getString("TrackingHomepageSearchPane.RefDoc2"), txtRefDoc2);
		JPanel pane = new JPanel(new BorderLayout());
		pane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
		pane.add(cbAutoLayout, BorderLayout.NORTH);
		pane.add(btnSearch);
		add(pane);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				initData();
			}
		});
	}

	private void initData() {

	}

	/**
	 * Wraps the label and component in a ColumnPane and appends it, so filters appear in the order
	 * init adds them.
	 */
	private void addItem(String label, JComponent component) {
		ColumnPane pane = new ColumnPane();
		pane.setLabel(new JLabel(label));
		pane.setComponent(component);
		add(pane);
	}

	/**
	 * Sets all seven filters, then doClick runs the search button's listeners right away on the
	 * calling thread, the same as a user click.
	 */
	public void setSearchParameter(String partNumber, String partType, String trackingNumber, String refDoc1,
			String refDoc2, Date fromDate, Date toDate) {
		txtFromDate.setSelectedDate(fromDate);
		txtToDate.setSelectedDate(toDate);
		txtPartNumber.setText(partNumber);
		txtPartType.setSelectedItem(partType);
		txtTrackingNumber.setText(trackingNumber);
		txtRefDoc1.setText(refDoc1);
		txtRefDoc2.setText(refDoc2);
		btnSearch.doClick();
	}

	public int getSelectedLayout() {
		return cbAutoLayout.getSelectedLayout();
	}
}
