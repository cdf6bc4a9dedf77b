/*
 * Swing panel that shows a nonconformance report's problem details: read-only inspected quantity
 * and part serial fields, a wrapped problem description, and a nonconformance-quantity table that
 * fills the remaining height. It loads no data itself; whenever a row is added to the table, that
 * row gets its NC code description.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceQuantityVO;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

public class NcrProblemPane extends JPanel{
	JLabel lbProblemDesc = new JLabel();
	JLabel lbInspectedQty = new JLabel();
	JTextArea txtProblemDesc = new JTextArea(3,0);
	DisplayTextField txtInspectedQty = new DisplayTextField();
	// PartSerialNumber field
	JLabel lbPartSerialNumber = new JLabel();
	DisplayTextField txtPartSerialNumber = new DisplayTextField();
	/**
	 * Rows hold NonConformanceQuantityVO user objects, which the listener below casts to.
	 */
	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/NonConformanceQuantityVO.xml");
	public NcrProblemPane() {
		init();
	}
	
	void init(){
		setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		lbProblemDesc.setText(QualityUtil.getString("NcrUIGeneralPane.ProblemDescription"));
		lbInspectedQty.setText(QualityUtil.getString("NcrUIGeneralPane.InspectedQty"));
		lbPartSerialNumber.setText(QualityUtil.getString("NcrUIGeneralPane.PartSerial"));
		
		// -2.0 = preferred size, -1.0 = fill
		setLayout(new TableLayoutEx(new double[] {-2.0, -1.0, -2.0, -1.0},
				new double[] {-2.0, -2.0, -2.0, -2.0, -1.0}, 5, 0));

		add(lbInspectedQty,"0,0");
		add(txtInspectedQty,"1,0");
		
		add(lbPartSerialNumber, "2,0");
		
		add(txtPartSerialNumber, "3,0");
		add(lbProblemDesc,"0,1,l,t");
		// Spans columns 1 to 3 and rows 1 to 3, beside its label in column 0.
		add(new JScrollPane(txtProblemDesc),"1,1,3,3");
		txtProblemDesc.setEditable(false);
		txtProblemDesc.setLineWrap(true);
		txtProblemDesc.setWrapStyleWord(true);

		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(table.getTableHeader(),BorderLayout.NORTH);
		tablePane.add(table, BorderLayout.CENTER);
		
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(100, 100));
		// Spans all four columns of the last row, the only row sized -1.0, so the table takes all
		// remaining height.
		add(scrollPane, "0,4,3,4");		
		
		// Fill in the NC code description of each element added to the data box.
		table.getDataBox().addDataBoxListener(new DataBoxAdapter(){
			@Override
			public void elementAdded(DataBoxEvent event) {
				NonConformanceQuantityVO vo = (NonConformanceQuantityVO)event.getElement().getUserObject();
				String des = NcCodeActionManager.getNCCodeDescriptionByNCCode(vo.getNonConformanceCode());
				// Looked up once, when the element is added, and stored under the
				// "ncCodeDescription" client property.
				event.getElement().putClientProperty("ncCodeDescription", des);
			}
			
		});
	}
}
