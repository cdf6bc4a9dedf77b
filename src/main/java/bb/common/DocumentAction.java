/*
 * Names document actions as string constants, grouped by the kind of document they apply to, and
 * keeps for each group an array of the actions that group offers. Each string value equals its
 * constant's name. Groups share values such as "UPLOAD" and "DELETE", so a string alone doesn't
 * tell which group it came from. Nothing here checks or performs an action; callers compare
 * incoming strings against these values.
 */
package bb.common;

public class DocumentAction {
	
	/**
	 * These two top-level values belong to no group and appear in none of the arrays below.
	 */
	public static final String DOWNLOAD_ZIP = "DOWNLOAD_ZIP";
	public static final String DOWNLOAD_PDF = "DOWNLOAD_PDF";
	
	/**
	 * The two drawing formats share upload and delete but differ in download: DWF_ACTION uses
	 * DOWNLOAD while DWG_ACTION uses DOWNLOAD_DWG.
	 */
	public static final class DwfAndDwgDocAction {

		public static final String UPLOAD = "UPLOAD";

		public static final String DOWNLOAD = "DOWNLOAD";

		public static final String DOWNLOAD_DWG = "DOWNLOAD_DWG";

		public static final String DELETE = "DELETE";

		/**
		 * UPDATE is declared here but is in neither array, so a membership test against DWF_ACTION
		 * or DWG_ACTION returns false for it.
		 */
		public static final String UPDATE = "UPDATE";

		public static final String[] DWF_ACTION = new String[] { UPLOAD, DOWNLOAD, DELETE };

		public static final String[] DWG_ACTION = new String[] { UPLOAD, DOWNLOAD_DWG, DELETE };

	}
	
	public static class PartDocAction {
		public static final String UPLOAD = "UPLOAD";

		public static final String DOWNLOAD = "DOWNLOAD";

		public static final String DELETE = "DELETE";

		public static final String DOWNLOAD_FILE = "DOWNLOAD_FILE";
		
		/**
		 * Holds all four actions declared in this group, so a membership test accepts each of
		 * them.
		 */
		public static final String[] PART_DOC_ACTION = new String[] { UPLOAD, DOWNLOAD, DELETE,DOWNLOAD_FILE };
	}

	
	/**
	 * Each DOWNLOAD_ value names the download of one kind of document. A new action is only found
	 * by callers that test membership if it is also added to MISC_DOC_ACTION.
	 */
	public static class MiscDocAction {
		public static final String UPLOAD = "UPLOAD";

		public static final String DELETE = "DELETE";
		
		public static final String UPDATE = "UPDATE";
		
		public static final String DOWNLOAD_SO_DOC = "DOWNLOAD_SO_DOC";
		
		public static final String DOWNLOAD_PO_DOC = "DOWNLOAD_PO_DOC";

		public static final String DOWNLOAD_QT_DOC = "DOWNLOAD_QT_DOC";

		public static final String DOWNLOAD_EDC_DOC = "DOWNLOAD_EDC_DOC";

		public static final String DOWNLOAD_WO_DOC = "DOWNLOAD_WO_DOC";

		public static final String DOWNLOAD_WI_DOC = "DOWNLOAD_WI_DOC";

		public static final String DOWNLOAD_PAR_ITEM_DOC = "DOWNLOAD_PAR_ITEM_DOC";

		public static final String DOWNLOAD_CERTIFICATE_DOC = "DOWNLOAD_CERTIFICATE_DOC";

		public static final String DOWNLOAD_CS_ITEM_DOC = "DOWNLOAD_CS_ITEM_DOC";

		public static final String DOWNLOAD_ADDRESS_QA_DOC = "DOWNLOAD_ADDRESS_QA_DOC";
		
		public static final String DOWNLOAD_EMPLOYEE_RECORDS = "DOWNLOAD_EMPLOYEE_RECORDS";
		
		public static final String DOWNLOAD_WI_PICTURE = "DOWNLOAD_WI_PICTURE";
		
		public static final String DOWNLOAD_PART_PICTURE = "DOWNLOAD_PART_PICTURE";
		
		public static final String DOWNLOAD_NCR_FILE = "DOWNLOAD_NCR_FILE";
		
		public static final String DOWNLOAD_BALANCE_SHEET_DOC = "DOWNLOAD_BALANCE_SHEET_DOC";
		
		public static final String DOWNLOAD_BALANCE_SHEET_SIDE_BY_SIDE_DOC = "DOWNLOAD_BALANCE_SHEET_SIDE_BY_SIDE_DOC";

		public static final String DOWNLOAD_PROFIT_LOSS_DOC = "DOWNLOAD_PROFIT_LOSS_DOC";
		
		public static final String DOWNLOAD_CLOSING_STATEMENT_DOC = "DOWNLOAD_CLOSING_STATEMENT_DOC";
		
		public static final String DOWNLOAD_ECN_DOC = "DOWNLOAD_ECN_DOC";
		
		public static final String DOWNLOAD_ECR_DOC = "DOWNLOAD_ECR_DOC";
		
		public static final String DOWNLOAD_ONLOAN_DOC = "DOWNLOAD_ONLOAN_DOC";
		
		public static final String DOWNLOAD_RMA_DOC = "DOWNLOAD_RMA_DOC";
		public static final String DOWNLOAD_DWO_DOC = "DOWNLOAD_DWO_DOC";
		
		public static final String DOWNLOAD_IR_DOC = "DOWNLOAD_IR_DOC";
		
		public static final String DOWNLOAD_AR_DOC = "DOWNLOAD_AR_DOC";
		
		public static final String DOWNLOAD_AP_DOC = "DOWNLOAD_AP_DOC";
		public static final String DOWNLOAD_CAR_DOC = "DOWNLOAD_CAR_DOC";

		/**
		 * Of the 30 values declared above, the array holds 28; it leaves out UPDATE and
		 * DOWNLOAD_WI_DOC, so a membership test rejects those two. Its order also differs from the
		 * order of declaration.
		 */
		public static final String[] MISC_DOC_ACTION = new String[] { UPLOAD, DELETE, DOWNLOAD_SO_DOC,
				DOWNLOAD_PO_DOC, DOWNLOAD_QT_DOC, DOWNLOAD_WO_DOC, DOWNLOAD_EDC_DOC, DOWNLOAD_PAR_ITEM_DOC,
				DOWNLOAD_CERTIFICATE_DOC, DOWNLOAD_CS_ITEM_DOC, DOWNLOAD_ADDRESS_QA_DOC,DOWNLOAD_EMPLOYEE_RECORDS,DOWNLOAD_WI_PICTURE,DOWNLOAD_PART_PICTURE,DOWNLOAD_NCR_FILE,
				DOWNLOAD_BALANCE_SHEET_DOC,DOWNLOAD_BALANCE_SHEET_SIDE_BY_SIDE_DOC,
				DOWNLOAD_PROFIT_LOSS_DOC,DOWNLOAD_CLOSING_STATEMENT_DOC,DOWNLOAD_ECN_DOC,DOWNLOAD_ECR_DOC,DOWNLOAD_ONLOAN_DOC,DOWNLOAD_RMA_DOC,DOWNLOAD_DWO_DOC,DOWNLOAD_IR_DOC,
				DOWNLOAD_AR_DOC,DOWNLOAD_AP_DOC,DOWNLOAD_CAR_DOC};

	}
}
