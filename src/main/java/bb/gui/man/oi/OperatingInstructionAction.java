package bb.gui.man.oi;

import bb.common.OperatingInstructionsVO;

/**
 * One step of the operating instruction's workflow, taken through its update wizard: the status
 * the instruction moves to when the wizard is finished. Plain editing keeps the status.
 */
public abstract class OperatingInstructionAction {

	/**
	 * The status after the step; null keeps the current one.
	 */
	public abstract String getNextStatus();

	/**
	 * The key of the wizard's title.
	 */
	public abstract String getTitleKey();

	/**
	 * Moves the instruction to the step's status.
	 */
	public void apply(OperatingInstructionsVO vo) {
		if (getNextStatus() != null) {
			vo.setStatus(getNextStatus());
		}
	}

	/** Editing without a change of status. */
	public static class Update extends OperatingInstructionAction {
		public String getNextStatus() {
			return null;
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.Update";
		}
	}

	/** NOT APPROVED to OPEN. */
	public static class Approve extends OperatingInstructionAction {
		public String getNextStatus() {
			return "OPEN";
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.Approve";
		}
	}

	/** The staff finish operating: OPEN to FINISHED. */
	public static class FinishOperatingInspection extends OperatingInstructionAction {
		public String getNextStatus() {
			return "FINISHED";
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.FinishOperatingInspection";
		}
	}

	/** Back from FINISHED to OPEN. */
	public static class CancelFinishInspection extends OperatingInstructionAction {
		public String getNextStatus() {
			return "OPEN";
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.CancelFinishInspection";
		}
	}

	/** FINISHED to REQUESTINSPECTION. */
	public static class RequestInspection extends OperatingInstructionAction {
		public String getNextStatus() {
			return "REQUESTINSPECTION";
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.RequestInspection";
		}
	}

	/** The quality inspection is done: REQUESTINSPECTION to FINISHINSPECTION. */
	public static class FinishInspection extends OperatingInstructionAction {
		public String getNextStatus() {
			return "FINISHINSPECTION";
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.FinishInspection";
		}
	}

	/** FINISHINSPECTION to CLOSED. */
	public static class Close extends OperatingInstructionAction {
		public String getNextStatus() {
			return "CLOSED";
		}

		public String getTitleKey() {
			return "OperatingInstructionsActionManager.Close";
		}
	}
}
