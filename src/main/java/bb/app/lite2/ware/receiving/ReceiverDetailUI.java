package bb.app.lite2.ware.receiving;

import bb.gui.ware.receiving.ReceiverUI;

import java.awt.Component;

/**
 * Receiver window of the Lite2 application, with its dialog that asks whether a payable or a
 * prepayable is made for a receiver.
 */
public class ReceiverDetailUI extends ReceiverUI {

	public ReceiverDetailUI() {
		super();
	}

	public static class CreateAPOrPA extends ReceiverUI.CreateAPOrPA {

		public CreateAPOrPA(Component parent, String receiverNumber) {
			super(parent, receiverNumber);
		}
	}
}
