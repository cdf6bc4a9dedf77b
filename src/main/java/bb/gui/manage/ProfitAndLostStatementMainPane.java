/*
 * Main profit and loss view. A top strip shows the gross-margin and return-on-sales number fields,
 * and the centre holds a scroll pane around the stacked statement tables. The fields are
 * package-visible and final; nothing here puts values in them.
 */
package bb.gui.manage;

import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class ProfitAndLostStatementMainPane extends JPanel {
	final NumberDisplayTextField txtGross = new NumberDisplayTextField();
	final NumberDisplayTextField txtReturn = new NumberDisplayTextField();
	final ProfitAndLostStatement9TablePane tablePane = 
		new ProfitAndLostStatement9TablePane();
	public ProfitAndLostStatementMainPane(){
		setLayout(new BorderLayout());

//		主面板上方的毛利额和比率
		JPanel generalPane = new JPanel();
		// Gives 5 pixels of space above and below the summary strip.
		generalPane.setBorder(new EmptyBorder(5, 0, 5, 0));
		generalPane.setLayout(new TableLayout());
		add(generalPane, BorderLayout.NORTH);

		JLabel lblGrossMargin = new JLabel();
		lblGrossMargin.setText(ManagementUtil.getString("ProfitAndLostStatementMainPane.Grossmargin"));
		generalPane.add(lblGrossMargin);
		generalPane.add(txtGross);

		JLabel lblReturnOnSales = new JLabel();
		lblReturnOnSales.setText(ManagementUtil.getString("ProfitAndLostStatementMainPane.Returnonsales"));
		generalPane.add(lblReturnOnSales);
		generalPane.add(txtReturn);
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		// With no constraint, BorderLayout puts this panel in CENTER, so the tables take all space
		// below the summary strip.
		add(panel);
		JScrollPane scrollPane = new JScrollPane(tablePane);
		// Each arrow click or wheel unit scrolls 10 pixels.
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);
		panel.add(scrollPane);
	}
}
