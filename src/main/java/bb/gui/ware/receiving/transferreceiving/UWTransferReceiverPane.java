/*
 * An empty wizard step. The layout is set, but no components are added and the constructor
 * argument is not stored, so transferReceiver stays null. beforeLeave therefore does nothing.
 * Every hook allows leaving, finishing and cancelling.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JPanel;

public class UWTransferReceiverPane extends JPanel implements UpdateStep {

	TransferReceiverVO transferReceiver = null;

	public UWTransferReceiverPane(TransferReceiverVO transferReceiver) {
		this.setLayout(new TableLayout(5, 5));
	}

	@Override
	public boolean beforeLeave() {
		if (transferReceiver != null) {
		}
		return true;
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	@Override
	public void afterActive() {
	}

	@Override
	public void doHelp() {
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

}
