package bb.common;

/**
 * An RTV item of the by-date search: the RTV item list's row, its status as rtvistatus.
 */
public class ReturnToVendorByDateListResult extends ReturnToVendorItemListResult {

	private String rtvistatus;

	public String getRtvistatus() {
		return rtvistatus;
	}
}
