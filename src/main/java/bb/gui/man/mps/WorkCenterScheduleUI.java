/*
 * A client tab that hosts a ScheduleNetwork built from the given work centers, load results and
 * calendar. Its title shows the count of work centers and of load records. Closing the tab asks
 * about saving when the network reports unsaved changes. For printing it supplies an Excel
 * template generator over the schedule engine's current data, while lookup and print-data methods
 * return empty values.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.main.MainTabCloseAdapter;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

public class WorkCenterScheduleUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	BorderLayout layout = new BorderLayout();

	ScheduleNetwork network = null;

	public WorkCenterScheduleUI(Set workCenters, List<WorkOrderItemWCLoadResult> data, BB2Calendar workCalendar) {
		network = new ScheduleNetwork(workCenters,data,workCalendar);
		// For example, 3 work centers and 12 records give a title ending "(3/12)".
		setTitle(ManufacturingUtil.getString("WorkCenterScheduleUI.Schedule") + "("
				+ workCenters.size() + "/" + data.size() + ")");
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(layout);

		add(network, BorderLayout.CENTER);
		addTabCloseListener(new MainTabCloseAdapter() {
			public boolean tabClosing() {
				// With no unsaved changes the tab closes without asking.
				if (network.isNeedSave()) {
					// Yes saves and closes only if saving succeeds, No closes without saving,
					// and Cancel cancels; closing the dialog closes.
					int answer = CommonUI.showWarningConfirm(network,
							ManufacturingUtil.getString("WorkCenterScheduleUI.SaveMessage"),
							JOptionPane.YES_NO_CANCEL_OPTION);
					if (answer == JOptionPane.NO_OPTION) {
						return true;
					}else if(answer == JOptionPane.YES_OPTION){
						return network.saveData();
					}else if(answer == JOptionPane.CANCEL_OPTION){
						return false;
					}

				}
				return true;
			}
		});
	}

	public Object getLookUpPK(String text) {
		// No lookup is supported: any text maps to an empty key, and retrieveVO returns null for
		// every key.
		return "";
	}

	public Object retrieveVO(Object key) throws ServerActionException {

		return null;
	}

	public TemplateGenerator getConcretGenerator() {

		// The generator receives the engine's data at the moment of the call, so later schedule
		// edits are not included.
		return new ScheduleExportExcel(network.getScheduleEngine().getData());
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this,true,true) {

		};
	}

	public Object[] getTemplatePrintData() {
		return null;
	}

}
