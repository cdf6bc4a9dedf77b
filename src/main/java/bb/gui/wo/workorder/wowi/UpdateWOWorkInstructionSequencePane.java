/*
 * Lays out an editor for one work-order work-instruction sequence: estimated and average setup and
 * run times, each split into hour, minute and second fields, tool and work-center pickers, a
 * description area, status, special-process and outsourcing combos, and four date boxes. setUIData
 * copies a sequence VO into the fields and keeps it as seq. setVOProperties later writes the
 * edited fields back into that same object, so a non-null VO must have been given first. The
 * Remove button takes seq out of the parent UI's current work instruction and has the parent
 * rebuild its panes.
 */
package bb.gui.wo.workorder.wowi;

import bb.common.Constant;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.mps.JFormattedDateBox;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.NoMouseWheelScrollPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UpdateWOWorkInstructionSequencePane extends JTabbedPane {
	JPanel p = new JPanel(new BorderLayout());
	JPanel operationButtonPane = new JPanel(new BorderLayout(0, 0));
	JPanel mainPane = new JPanel(new BorderLayout());
	JTextField txtEstSetUp = new JTextField();
	JTextField txtEstSetUpM = new JTextField();
	JTextField txtEstSetupS = new JTextField();
	JTextField txtEstHours = new JTextField();
	JTextField txtEstHoursM = new JTextField();
	JTextField txtEstHoursS = new JTextField();
	JTextField txtAvgHour = new JTextField();
	JTextField txtAvgHourM = new JTextField();
	JTextField txtAvgHourS = new JTextField();
	/**
	 * Holds one field-and-unit-label pair per column: hours at 0, minutes at 2, seconds at 4, with
	 * their labels in 1, 3 and 5; the setup and estimate panes below use the same six columns.
	 */
	JPanel txtAvgHoursPane = new JPanel(new TableLayoutEx(new double[] { -1.0, -2.0, -1.0, -2.0, -1.0,
			-2.0 }, new double[] { -2.0 }, 0, 0));
	JTextField txtAvgSetUpHour = new JTextField();
	JTextField txtAvgSetUpHourM = new JTextField();
	JTextField txtAvgSetUpHourS = new JTextField();
	JPanel avgSetupPane = new JPanel(new TableLayoutEx(new double[] { -1.0, -2.0, -1.0, -2.0, -1.0,
			-2.0 }, new double[] { -2.0 }, 0, 0));
	/**
	 * Twelve columns in four groups of three, over two rows: row 0 puts each time group's caption
	 * in column 0, 3, 6 or 9 with its sub-pane spanning the next two, and row 1 holds tool master,
	 * tool list and a work center picker spanning columns 7 to 11.
	 */
	JPanel topPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0, -1.0, -2.0, -1.0, -1.0,
			-2.0, -1.0, -1.0, -2.0, -1.0, -1.0 }, new double[] { -2.0,
			-2.0 }, 5, 0));
	JPanel estHoursPane = new JPanel(new TableLayoutEx(new double[] { -1.0, -2.0, -1.0, -2.0, -1.0,
			-2.0 }, new double[] { -2.0 }, 0, 0));
	WorkCenterPickPane txtWorkCenter = new WorkCenterPickPane(Constant.WorkCenterSearchType.All);
	JPanel estSetupPane = new JPanel(new TableLayoutEx(new double[] { -1.0, -2.0, -1.0, -2.0, -1.0,
			-2.0 }, new double[] { -2.0 }, 0, 0));
	ToolPickPane txtToolMaster = new ToolPickPane(true, true);
	/**
	 * Filled from the same tool number as txtToolMaster, but setVOProperties reads back only
	 * txtToolMaster.
	 */
	JTextField txtToolList = new DisplayTextField();
	JPanel buttonPane = new JPanel(new VerticalLayout(10));
	BB2UIButton jButton2 = new BB2UIButton();
	JButton btnRemove = new BB2UIButton(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.Remove"), IconStore.DELETE_ICON);
	JSeparator sep = new JSeparator();
	/**
	 * Status choices are limited to OK and HOLD; setUIData selects the VO's status string among
	 * them.
	 */
	GeneralStatusComboBox statusCombo = new GeneralStatusComboBox(new String[] { "OK", "HOLD" });
	YesNoComboBox specialProcessCombo = new YesNoComboBox(false);
	YesNoComboBox outSourcingCombo = new YesNoComboBox(false);
	/**
	 * wi is fetched again from the parent on every removal; seq is the VO last given to setUIData
	 * and the object setVOProperties changes in place.
	 */
	WorkOrderWorkInstructionVO wi = null;
	WorkOrderWorkInstructionSequenceVO seq = null;
	UpdateWOWorkInstructionUI parentUI = null;
	JTextArea txtContent = new JTextArea();
	JPanel datePane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0, -2.0,
			-1.0, -2.0, -1.0 }, new double[] { -2.0, -1.0 }, 0, 0));
	JLabel lbStart = new JLabel(ManufacturingUtil.getString("WOWorkInstructionSeqItemPane.StartDate"));
	JLabel lbend = new JLabel(ManufacturingUtil.getString("WOWorkInstructionSeqItemPane.EndDate"));
	/**
	 * Shared pattern for all four date boxes, down to the second.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	JFormattedDateBox txtStart = new JFormattedDateBox(DATE_FORMAT);
	JFormattedDateBox txtEnd = new JFormattedDateBox(DATE_FORMAT);

	JLabel lbBeginDate = new JLabel(ManufacturingUtil.getString("WOWorkInstructionSeqItemPane.BeginDate"));
	JLabel lbFinishDate = new JLabel(ManufacturingUtil.getString("WOWorkInstructionSeqItemPane.FinishDate"));

	JFormattedDateBox txtBeginDate = new JFormattedDateBox(DATE_FORMAT);
	JFormattedDateBox txtFinishDate = new JFormattedDateBox(DATE_FORMAT);

	/**
	 * seqNumber starts empty and changes only through setSeq.
	 */
	String seqNumber = "";
	/**
	 * Replaced on each setUIData call, even when the VO passed is null.
	 */
	private BigDecimal ItemQty = BigDecimal.ZERO;
	public UpdateWOWorkInstructionSequencePane(UpdateWOWorkInstructionUI parent) {
		this.parentUI = parent;
		init();
	}

	private void init() {
		txtStart.setPreferredSize(new Dimension(150, 25));
		txtEnd.setPreferredSize(new Dimension(150, 25));
		// The end date is shown but not editable by the user; setVOProperties still copies
		// whatever time it holds back to the VO.
		txtEnd.setEnabled(false);

		txtBeginDate.setPreferredSize(new Dimension(150, 25));
		txtFinishDate.setPreferredSize(new Dimension(150, 25));
		p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		sep.setOrientation(SwingConstants.VERTICAL);
		txtEstHours.setEditable(true);
		txtEstHours.setHorizontalAlignment(JTextField.RIGHT);
		txtEstSetUp.setHorizontalAlignment(JTextField.RIGHT);
		txtAvgHour.setHorizontalAlignment(JTextField.RIGHT);
		txtAvgHourM.setHorizontalAlignment(JTextField.RIGHT);
		txtAvgHourS.setHorizontalAlignment(JTextField.RIGHT);
		txtAvgSetUpHour.setHorizontalAlignment(JTextField.RIGHT);
		txtAvgSetUpHourM.setHorizontalAlignment(JTextField.RIGHT);
		txtAvgSetUpHourS.setHorizontalAlignment(JTextField.RIGHT);
		txtContent.setWrapStyleWord(true);
		txtContent.setRows(4);
		txtContent.setLineWrap(true);
		txtContent.setText("");
		txtContent.setBorder(null);
		txtContent.setEditable(true);

		p.add(operationButtonPane, BorderLayout.EAST);
		operationButtonPane.add(buttonPane, BorderLayout.CENTER);
		// The whole editor is the single tab of this tabbed pane, with the string "p" as its
		// title.
		this.add(p, "p");
		buttonPane.add(btnRemove);
		operationButtonPane.add(sep, BorderLayout.WEST);
		p.add(mainPane, BorderLayout.CENTER);

		// Row 0 of the date pane pairs each label with its box: begin, finish, start and end
		// across columns 0 to 7.
		datePane.add(this.lbBeginDate, "0,0");
		datePane.add(this.txtBeginDate, "1,0");
		datePane.add(this.lbFinishDate, "2,0");
		datePane.add(this.txtFinishDate, "3,0");
		datePane.add(this.lbStart, "4,0");
		datePane.add(this.txtStart, "5,0");
		datePane.add(this.lbend, "6,0");
		datePane.add(this.txtEnd, "7,0");
		p.add(datePane, BorderLayout.SOUTH);

		mainPane.add(topPane, BorderLayout.NORTH);

		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstSetup")), "0,0");
		topPane.add(estSetupPane, "1,0,2,0");
		estSetupPane.add(txtEstSetUp, "0,0");
		estSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Hour")), "1,0");
		estSetupPane.add(txtEstSetUpM, "2,0");
		estSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Minutes")), "3,0");
		estSetupPane.add(txtEstSetupS, "4,0");
		estSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Second")), "5,0");

		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.EstHrs")), "3,0");
		topPane.add(estHoursPane, "4,0,5,0");
		estHoursPane.add(txtEstHours, "0,0");
		estHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Hour")), "1,0");
		estHoursPane.add(txtEstHoursM, "2,0");
		estHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Minutes")), "3,0");
		estHoursPane.add(txtEstHoursS, "4,0");
		estHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Second")), "5,0");

		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.AvgHrs")), "6,0");
		topPane.add(this.txtAvgHoursPane, "7,0,8,0");
		this.txtAvgHoursPane.add(txtAvgHour, "0,0");
		this.txtAvgHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Hour")), "1,0");
		this.txtAvgHoursPane.add(this.txtAvgHourM, "2,0");
		this.txtAvgHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Minutes")), "3,0");
		this.txtAvgHoursPane.add(this.txtAvgHourS, "4,0");
		this.txtAvgHoursPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Second")), "5,0");

		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.AvgSetup")), "9,0");
		topPane.add(this.avgSetupPane, "10,0,11,0");
		this.avgSetupPane.add(txtAvgSetUpHour, "0,0");
		this.avgSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Hour")), "1,0");
		this.avgSetupPane.add(this.txtAvgSetUpHourM, "2,0");
		this.avgSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Minutes")), "3,0");
		this.avgSetupPane.add(this.txtAvgSetUpHourS, "4,0");
		this.avgSetupPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.Second")), "5,0");

		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.ToolMaster")), "0,1");
		topPane.add(txtToolMaster, "1,1,2,1");
		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.ToolList")), "3,1");
		topPane.add(txtToolList, "4,1,5,1");
		topPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionSeqItemEditPane.WorkCenter")), "6,1");
		topPane.add(txtWorkCenter, "7,1,11,1");

		// The description fills the centre, between the time and tool rows above and the combos to
		// the east.
		mainPane.add(new NoMouseWheelScrollPane(txtContent), BorderLayout.CENTER);
		JPanel eastPane = new JPanel(new TableLayout());
		eastPane.add(new JLabel(ManufacturingUtil.getString("UpdateWOWorkInstructionSequencePane.Status")));
		eastPane.add(this.statusCombo);
		eastPane.add(new JLabel(ManufacturingUtil.getString("UpdateWOWorkInstructionSequencePane.SpecialProcess")));
		eastPane.add(this.specialProcessCombo);
		eastPane.add(new JLabel(ManufacturingUtil.getString("UpdateWorkInstructionSequencePane.lbOursourcing")));
		eastPane.add(this.outSourcingCombo);
		mainPane.add(eastPane, BorderLayout.EAST);

		// Remove acts at once on this pane's seq through removeCurrent, with no confirmation step.
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeCurrent();
			}
		});
	}

	public void setUIData(WorkOrderWorkInstructionSequenceVO vo, BigDecimal qty) {
		// The quantity is stored before the null check, so a null VO still replaces ItemQty while
		// leaving seq and every field untouched.
		ItemQty = qty;
		if (vo == null)
			return;
		seq = vo;
		// Each hour, minute and second part comes from its own VO getter and is shown as its
		// string form.
		this.txtAvgHour.setText(vo.getAvgHrsH() + "");
		this.txtAvgHourM.setText(vo.getAvgHrsM() + "");
		this.txtAvgHourS.setText(vo.getAvgHrsS() + "");
		this.txtAvgSetUpHour.setText(vo.getAvgSetupH() + "");
		this.txtAvgSetUpHourM.setText(vo.getAvgSetupM() + "");
		this.txtAvgSetUpHourS.setText(vo.getAvgSetupS() + "");

		// With the company setting off, the six average fields become read-only; nothing here
		// makes them editable again, so a later call with the setting on leaves them read-only.
		if (!CompanySettingsUtil.isEnableResetAvgHrs()) {
			this.txtAvgHour.setEditable(false);
			this.txtAvgHourM.setEditable(false);
			this.txtAvgHourS.setEditable(false);
			this.txtAvgSetUpHour.setEditable(false);
			this.txtAvgSetUpHourM.setEditable(false);
			this.txtAvgSetUpHourS.setEditable(false);
		}

		this.txtContent.setText(vo.getDescription());
		this.txtEstHours.setText(vo.getEstHrsH() + "");
		this.txtEstHoursM.setText(vo.getEstHrsM() + "");
		this.txtEstHoursS.setText(vo.getEstHrsS() + "");
		this.txtEstSetUp.setText(vo.getEstSetupH() + "");
		this.txtEstSetUpM.setText(vo.getEstSetupM() + "");
		this.txtEstSetupS.setText(vo.getEstSetupS() + "");
		this.txtToolList.setText(vo.getToolNumber());
		this.txtToolMaster.setText(vo.getToolNumber());
		// The three combos are matched against the VO's stored strings, the same strings
		// setVOProperties writes back via toString.
		this.statusCombo.setSelectedItem(vo.getStatus());
		this.specialProcessCombo.setSelectedItem(vo.getSpecialProcess());
		this.outSourcingCombo.setSelectedItem(vo.getOutSourcing());
		this.txtWorkCenter.setText(vo.getWorkCenterId());
		this.txtStart.setTime(vo.getStartDate());
		this.txtEnd.setTime(vo.getEndDate());
		this.txtBeginDate.setTime(vo.getBeginDate());
		this.txtFinishDate.setTime(vo.getFinishedDate());
	}

	public void setVOProperties() {
		// Trims every text field in this pane first, so the number parsing below sees no stray
		// spaces.
		ClientUtil.trimWindowTextFields(this);
		this.seq.setDescription(this.txtContent.getText());
		// minutes and seconds fields are converted to fractional hours
		String estHours = this.txtEstHours.getText();

		// Each part is passed through ClientUtil.getStringNumber and then parsed with new
		// BigDecimal, which throws NumberFormatException if the returned string is not a decimal
		// number.
		BigDecimal estHoursM = new BigDecimal(ClientUtil.getStringNumber(this.txtEstHoursM.getText()));
		// Minutes become hours by dividing by 60 to four decimals, rounding half up: 30 minutes
		// gives 0.5000, 20 minutes gives 0.3333.
		estHoursM = estHoursM == BigDecimal.ZERO ? BigDecimal.ZERO : estHoursM.divide(new BigDecimal(60), 4, BigDecimal.ROUND_HALF_UP);

		BigDecimal estHoursS = new BigDecimal(ClientUtil.getStringNumber(this.txtEstHoursS.getText()));
		// Seconds are divided by 3600 the same way: 45 seconds gives 0.0125, 1 second gives
		// 0.0003.
		estHoursS = estHoursS == BigDecimal.ZERO ? BigDecimal.ZERO : estHoursS.divide(new BigDecimal(60 * 60), 4, BigDecimal.ROUND_HALF_UP);

		String estSetUp = this.txtEstSetUp.getText();

		BigDecimal estSetUpM = new BigDecimal(ClientUtil.getStringNumber(this.txtEstSetUpM.getText()));
		estSetUpM = estSetUpM == BigDecimal.ZERO ? BigDecimal.ZERO : estSetUpM.divide(new BigDecimal(60), 4, BigDecimal.ROUND_HALF_UP);

		BigDecimal estSetupS = new BigDecimal(ClientUtil.getStringNumber(this.txtEstSetupS.getText()));
		estSetupS = estSetupS == BigDecimal.ZERO ? BigDecimal.ZERO : estSetupS.divide(new BigDecimal(60 * 60), 4, BigDecimal.ROUND_HALF_UP);

		String avgH = this.txtAvgHour.getText();
		BigDecimal avgM = new BigDecimal(ClientUtil.getStringNumber(this.txtAvgHourM.getText()));
		avgM = avgM == BigDecimal.ZERO ? BigDecimal.ZERO : avgM.divide(new BigDecimal(60), 4, BigDecimal.ROUND_HALF_UP);
		BigDecimal avgS = new BigDecimal(ClientUtil.getStringNumber(this.txtAvgHourS.getText()));
		avgS = avgS == BigDecimal.ZERO ? BigDecimal.ZERO : avgS.divide(new BigDecimal(60 * 60), 4, BigDecimal.ROUND_HALF_UP);

		String avgSetUpHour = this.txtAvgSetUpHour.getText();

		BigDecimal avgSetUpM = new BigDecimal(ClientUtil.getStringNumber(this.txtAvgSetUpHourM.getText()));
		avgSetUpM = avgSetUpM == BigDecimal.ZERO ? BigDecimal.ZERO : avgSetUpM.divide(new BigDecimal(60), 4, BigDecimal.ROUND_HALF_UP);

		BigDecimal avgSetUpS = new BigDecimal(ClientUtil.getStringNumber(this.txtAvgSetUpHourS.getText()));
		avgSetUpS = avgSetUpS == BigDecimal.ZERO ? BigDecimal.ZERO : avgSetUpS.divide(new BigDecimal(60 * 60), 4, BigDecimal.ROUND_HALF_UP);

		// Each total is the hour text plus the two fractions: 1 h 30 m 45 s gives 1 + 0.5000 +
		// 0.0125 = 1.5125 hours; the hour part keeps whatever scale the user typed.
		BigDecimal esth = new BigDecimal(ClientUtil.getStringNumber(estHours)).add(estHoursM).add(estHoursS);
		BigDecimal setup = new BigDecimal(ClientUtil.getStringNumber(estSetUp)).add(estSetUpM).add(estSetupS);
		// Average run and setup times are read back even when setUIData made their fields
		// read-only, so they return the values it loaded, subject to the same rounding.
		BigDecimal avg = new BigDecimal(ClientUtil.getStringNumber(avgH)).add(avgM).add(avgS);
		BigDecimal avgSetUp = new BigDecimal(ClientUtil.getStringNumber(avgSetUpHour)).add(avgSetUpM).add(avgSetUpS);
		this.seq.setEstHrs(esth);
		this.seq.setEstSetup(setup);
		this.seq.setAvgHrs(avg);
		this.seq.setAvgSetup(avgSetUp);

		// Combo selections are stored as their toString text, so each combo needs a selected item
		// at this point.
		this.seq.setSpecialProcess(this.specialProcessCombo.getSelectedItem().toString());
		this.seq.setStatus(this.statusCombo.getSelectedItem().toString());
		this.seq.setWorkCenterId(this.txtWorkCenter.getText());
		// The tool number is taken from txtToolMaster; edits in txtToolList are not read.
		this.seq.setToolNumber(this.txtToolMaster.getText());

		this.seq.setStartDate(this.txtStart.getTime());
		this.seq.setEndDate(this.txtEnd.getTime());
		this.seq.setOutSourcing(this.outSourcingCombo.getSelectedItem().toString());

		this.seq.setBeginDate(txtBeginDate.getTime());
		this.seq.setFinishedDate(txtFinishDate.getTime());

	}

	public void removeCurrent() {
		// Reads the parent's current work instruction on each call, and does nothing unless both
		// it and seq exist.
		wi = parentUI.getVO();
		if (wi == null || seq == null)
			return;
		// Removal uses the sequences collection's own remove, so seq is matched by that
		// collection's equality rule.
		wi.getSequences().remove(seq);
		// Removes all components from the parent's pane, then calls setUIData(wi) to rebuild it
		// from the shortened sequence list.
		parentUI.pane.removeAll();
		parentUI.setUIData(wi);
	}

	/**
	 * @param seqNumber
	 *            the seqNumber to set
	 */
	public void setSeq(String seqNumber) {
		this.seqNumber = seqNumber;
	}

	/**
	 * @return the seqNumber
	 */
	public String getSeq() {
		return this.seqNumber;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Fixes the preferred width at 100 while keeping the computed height, so the width this
		// pane asks for does not grow with its wide rows of fields.
		size.width = 100;
		return size;
	}

}
