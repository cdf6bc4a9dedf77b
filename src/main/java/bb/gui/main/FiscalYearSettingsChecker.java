/*
 * Checks whether fiscal year settings cover the current and coming period and, if not, prompts the
 * user to create them. check fetches the server time and current settings on the calling thread,
 * then hands the result, or any error, to the Swing event thread. When a year is missing,
 * addNextFiscalYear starts a thread that waits until the main window is showing, then opens the
 * prompt and the add-year dialog on the event thread. Saving a year offers a logout so the new
 * settings take effect.
 */
package bb.gui.main;

import bb.common.AccountingConfigurationVO;
import bb.common.BB2Util;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.acc.setup.AddFiscalYearUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import free.MainUI;

import java.awt.Window;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class FiscalYearSettingsChecker {

	public static void check() {
		try {
			// Both server calls run on the caller's thread; only the UI work below is queued with
			// invokeLater.
			final Date serverTime = new Date(FacadeWrapper.getInstance()
					.getServerTime());
			final FiscalYearSettingsVO vo = AccountingServerActionManager
					.getInstance().getCurrentFiscalYearSettings();
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					doCheck(serverTime, vo);
				}
			});
		} catch (final ServerActionException e) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					ClientUtil.showException(e);
				}
			});
		}
	}

	/**
	 * When the current year ends before a date derived from the server time, settings are looked
	 * up for a date derived from that end date, and the next year is prompted for only if none
	 * exist. With no current settings at all, the prompt is for the current year instead.
	 */
	public static boolean doCheck(Date serverTime, FiscalYearSettingsVO vo) {
		if (vo != null
				&& vo.getEndDate().before(
						BB2Util.getDateAfter(serverTime, 1, 2))) {
			final Date date = BB2Util.getDateAfter(vo.getEndDate(), 1, 6);
			try {
				FiscalYearSettingsVO nextYear = AccountingServerActionManager.getInstance()
						.findFiscalYearSettingsByDate(date);
				if (nextYear == null) {
					addNextFiscalYear(false);
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		// The first branch requires a non-null vo, so at most one of the two prompts is started
		// per call.
		if (vo == null) {
			addNextFiscalYear(true);
		}
		// The result is false on every path.
		return false;
	}

	private static void addNextFiscalYear(final boolean currentYear) {
		// Polls every 500 ms until MainUI exists and is showing; an interruption is printed and
		// the loop keeps waiting.
		Thread thread = new Thread() {
			public void run() {
				while (!MainUI.isInstanced() || !MainUI.getInstance().isShowing()) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						doAddNextFiscalYear(currentYear);
					}
				});
			}
		};

		thread.start();
	}

	private static void doAddNextFiscalYear(boolean currentYear) {
		String okOption = CompanySettingsUtil
				.getString("FiscalYearSettingsChecker.okOption");
		String cancelText = CompanySettingsUtil
				.getString("FiscalYearSettingsChecker.cancelText");
		String message = CompanySettingsUtil
				.getString("FiscalYearSettingsChecker.message");
		String title = CompanySettingsUtil
				.getString("FiscalYearSettingsChecker.title");
		// For a missing current year the buttons and message change, while the title stays the
		// same.
		if (currentYear) {
			okOption = CompanySettingsUtil
					.getString("FiscalYearSettingsChecker.yes");
			cancelText = CompanySettingsUtil
					.getString("FiscalYearSettingsChecker.no");
			message = CompanySettingsUtil
					.getString("FiscalYearSettingsChecker.currentMessage");
		}
		Object[] messages = { message };
		String[] options = { okOption, cancelText };
		Window parent = ClientUtil
				.getWindowForComponent(AbstractMainUI.getInstance());
		int answer = JOptionPane.showOptionDialog(parent, messages, title,
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
				IconStore.HEADER_ICON, options, options[0]);
		// showOptionDialog returns the chosen option's index, so OK_OPTION (0) means the first
		// button, okOption; closing the dialog gives -1 and skips everything.
		if (answer == JOptionPane.OK_OPTION) {
			Date date = new Date();

			// roll on YEAR moves only the year field up by one, keeping today's month and day, so
			// the dialog starts on next year.
			if (!currentYear) {
				Calendar c = Calendar.getInstance();
				c.setTime(date);
				c.roll(Calendar.YEAR, true);
				date = c.getTime();
			}
			// If the configuration cannot be loaded, the error is shown and the dialog opens
			// without setting the account-period choice.
			AccountingConfigurationVO vo = null;
			try {
				vo = CompanySettingServerActionManager.getInstance()
						.getAccountingConfiguration();
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			AddFiscalYearUI dialog = new AddFiscalYearUI(null, false);
			dialog.setYear(date);

			if (vo != null) {
				String country = vo.getLocalSettings();
				// A "china" local setting, in any letter case, turns on account periods; every
				// other value turns them off.
				if (country.equalsIgnoreCase("china")) {
					dialog.setUseAccountPeriod(true);
				} else {
					dialog.setUseAccountPeriod(false);
				}
			}
			// Results are read from the dialog as soon as setVisible returns.
			dialog.setVisible(true);
			List<GlMonthVO> glResult = dialog.getGlMonthList();
			if (dialog.isUseAccountPeriod() && glResult != null) {
				for (Iterator<GlMonthVO> it = glResult.iterator(); it.hasNext();) {
					GlMonthVO glVo = it.next();
					// Shows one warning for each period whose start month falls after its end
					// month.
					if (glVo.getStartMonth().after(glVo.getEndMonth())) {
						JOptionPane.showMessageDialog(
								dialog,
								CompanySettingsUtil
										.getString("PageFiscalYearPane.startdatebiggerthanenddate"));
					}
				}
			}
			FiscalYearSettingsVO result = dialog.getResult();
			try {
				if (result != null) {
					AccountingServerActionManager.getInstance()
							.addFiscalYearSettings(result);
					String confirm = CompanySettingsUtil
							.getString("FiscalYearSettingsChecker.Restart");
					// YES_OPTION and OK_OPTION are both 0, so choosing OK in the confirmation logs
					// the user out.
					answer = CommonUI.showWarningConfirm(dialog, confirm,
							JOptionPane.OK_CANCEL_OPTION);
					if (answer == JOptionPane.YES_OPTION) {
						MainUIActionManager.logout();
					}
				}

			} catch (ServerActionException ex) {
				ClientUtil.showException(dialog, ex);
			}
		}
	}
}
