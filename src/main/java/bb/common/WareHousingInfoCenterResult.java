/*
 * Read-only int counters for receivers, shippers and their items over the current month, fy and
 * ytd, plus dueSOCount and soWithPartOnHoldCount.
 */
package bb.common;

import java.io.Serializable;

public class WareHousingInfoCenterResult implements Serializable {

	/**
	 * The counters are primitive ints, so they default to 0 rather than null. An unset count
	 * therefore cannot be told apart from a real zero.
	 */
	private int currentMonthReceiverCount;
	private int currentMonthReceiverItemCount;
	private int currentMonthShipperCount;
	private int currentMonthShipperItemCount;
	private int dueSOCount;
	private int fyReceiverCount;
	private int fyShippperCount;
	private int soWithPartOnHoldCount;
	private int ytdReceiverCount;
	private int ytdShipperCount;

	public int getCurrentMonthReceiverCount() {
		return currentMonthReceiverCount;
	}

	public int getCurrentMonthReceiverItemCount() {
		return currentMonthReceiverItemCount;
	}

	public int getCurrentMonthShipperCount() {
		return currentMonthShipperCount;
	}

	public int getCurrentMonthShipperItemCount() {
		return currentMonthShipperItemCount;
	}

	public int getDueSOCount() {
		return dueSOCount;
	}

	public int getFyReceiverCount() {
		return fyReceiverCount;
	}

	public int getFyShippperCount() {
		return fyShippperCount;
	}

	public int getSoWithPartOnHoldCount() {
		return soWithPartOnHoldCount;
	}

	public int getYtdReceiverCount() {
		return ytdReceiverCount;
	}

	public int getYtdShipperCount() {
		return ytdShipperCount;
	}
}
