package bb.gui.acc;

import bb.common.AccountsChartCategoryListResult;
import bb.common.AccountsChartCategoryVO;
import bb.common.BalanceSheetSideBySideResult;
import bb.common.ClosingStatementResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.common.MiscDocAgent;
import bb.common.ProfitLossStatementResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.FiscalYearComboBox;
import bb.gui.base.MiscDocTypeWithAllCombobox;
import bb.gui.company.unit.CompanyUnitActionManager;
import bb.gui.manage.BalanceSheetByCategoryVO;
import bb.gui.manage.BalanceSheetCategoryReportUI;
import bb.gui.manage.BalanceSheetSBSUI;
import bb.gui.manage.CloseStatementUI;
import bb.gui.manage.ClosingStatementPrintGenerator;
import bb.gui.manage.ClosingStatementUIResult;
import bb.gui.manage.ProLossPrintGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Use according to fiscal year, back up balance sheet, balance sheet side by side, profit and loss and closing statement.
 * UI creating a set of month and year codes, backup data according to the fiscal year selected by the user.
 * and then use the threads to upload the data so as to stop user waiting data upload.
 * Also display the progress of uploading data in the UI.
 */
public class AccountingInfoDocumentByFiscalYearUI extends AddActionPane {
    //the main pane where all components are in.
    private JPanel mainPane = new JPanel();
    //Combo box to select the document type to back up.
    private MiscDocTypeWithAllCombobox cbDocType = new MiscDocTypeWithAllCombobox(new String[] { "BALANCE_SHEET",
            "BALANCE_SHEET_SIDE_BY_SIDE", "PROFIT_LOSS", "CLOSING_STATEMENT" });
    //Combo box to display all the fiscal year information.
    private FiscalYearComboBox cbFiscalYear = new FiscalYearComboBox();
    //Retrieve all the company units in the system, because for profit and loss statement and closing statement need company units as parameter.
    private Collection<CompanyUnitVO> units = CompanyUnitActionManager.getAllCompanyUnits();
    //store the fiscal year information selected in the combo box.
    private FiscalYearSettingsVO fiscalYearVO = null;
    //used to display the progress of uploading data.
    private JProgressBar progressBar = new JProgressBar();
    //If check this check box, all reports will be back ups.
    private JCheckBox cbBackUpAll = new JCheckBox(AccountingUtil.getString("AccountingInfoDocumentByFiscalYearUI.BackupAll"));
    //the UI for operating add action, used to enable and disable the add button.
    private AddUI ui = null;
    //this list stores the month year codes of all general ledger months. Only year codes in this list are backed up.
    private ArrayList<String> existYearCodes = new ArrayList<String>();

    /**
     * Construct a new AccountingInfoDocumentByFiscalYearUI object.
     */
    public AccountingInfoDocumentByFiscalYearUI() {
        init();
    }

    /**
     * Do some initialization for this UI.
     *   (1)set BorderLayout for this UI.
     *   (2)Add a pane to this UI.
     *   (3)Add all components in the pane the layout manager.
     *   (4)Add listener for the backup all check box. If the check box is checked, disable the doc type combo box.
     *   (5)retrieve all general ledger month information from the database and add the month year code into the list.
     */
    private void init() {
        this.setLayout(new BorderLayout());
        this.add(mainPane);
        mainPane.setLayout(new TableLayout(5, 5));
        mainPane.add(new JLabel(AccountingUtil.getString("AccountingInfoDocumentByFiscalYearUI.SelectFiscalYear")));
        mainPane.add(cbFiscalYear);
        mainPane.add(new JLabel(AccountingUtil.getString("AccountingInfoDocumentByFiscalYearUI.SelectDocType")));
        JPanel pane = new JPanel(new BorderLayout(5, 5));
        pane.add(cbDocType);
        pane.add(cbBackUpAll, BorderLayout.EAST);
        mainPane.add(pane);
        mainPane.add(new JLabel(""));
        mainPane.add(progressBar);
        progressBar.setStringPainted(true);
        progressBar.setMaximum(100);
        progressBar.setMinimum(0);
        cbBackUpAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // With Backup All ticked the type combo is disabled, and add() ignores its value.
                cbDocType.setEnabled(!cbBackUpAll.isSelected());
            }
        });
        //find all general ledger months from database and put them to the list.
        try {
            // Every general ledger month is loaded once when the panel is built. Months created
            // after that are treated as missing until a new panel is made.
            Collection month = AccountingServerActionManager.getInstance().findAllGlMonth(0, Integer.MAX_VALUE);
            if (month != null) {
                Iterator it = month.iterator();
                while (it.hasNext()) {
                    GlMonthVO item = (GlMonthVO) it.next();
                    // This list is checked with contains on each month, so the codes from
                    // getYearMonths must use the same format as getMonthYear.
                    existYearCodes.add(item.getMonthYear());
                }
            }
        } catch (ServerActionException se) {
            //if there is an server exception, display it.
            ClientUtil.showException(se);
        }
    }

    /**
     * Get the report name in the combo box and fiscal year information from combo box.
     * If check the check box to back up all reports, call a method to back up all reports.
     * else get document type name and call related method to back up specific document.
     * If can not match any other document type, back up closing statement.
     */
    public boolean add() throws Exception {
        // The document type is read even when Backup All is ticked. Any value other than the first
        // three, such as an "all" entry, falls through to the closing statement.
        String docType = cbDocType.getSelectedItem().toString();
        // fiscalYearVO is a field read later by the worker threads. Starting a second backup while
        // one runs would change the year the running one uses; disabling the add button guards
        // against this.
        fiscalYearVO = (FiscalYearSettingsVO) cbFiscalYear.getSelectedItem();
        if (cbBackUpAll.isSelected())
            return backAll();
        if (docType.equals("PROFIT_LOSS")) {
            return backUpProfitLoss();
        } else if (docType.equals("BALANCE_SHEET")) {
            return backUpBalanceSheet();
        } else if (docType.equals("BALANCE_SHEET_SIDE_BY_SIDE")) {
            return backUpBalanceSheetSBS();
        } else
            return backUpClosingStatement();
    }

    public ClientUI getFollowingUI() throws Exception {
        return null;
    }

    /**
     * Set AddUI.
     */
    public void setAddUI(AddUI ui) {
        this.ui = ui;
    }

    /**
     * for backing up all four reports and put them in a thread to avoid user waiting the data uploading.
     * In the thread, first inactive the add button, then call backUpBalanceSheetWithoutThread to back up balance sheet.
     * then do the same thing to back up the other reports. Then activate the add button and return.
     * Called in UI thread, processed by thread.
     */
    private boolean backAll() {
        // All four reports run one after another on a single worker thread, in a fixed order. An
        // exception in any one stops the rest and only re-enables the add button.
        Thread t = new Thread() {
            public void run() {
                try {
                    // The button and bar are touched only through invokeLater, because Swing
                    // components must be changed on the event dispatch thread, not on this worker.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(false);
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.BackUpBalanceSheet"));
                        }
                    });
                    // Each WithoutThread method resets the bar to 0 and runs its own percentage
                    // from 0 to 100. The text set just before only names the stage.
                    backUpBalanceSheetWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.BackUpBalanceSheetSBS"));
                        }
                    });
                    backUpBalanceSheetSBSWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.BackUpProfitLoss"));
                        }
                    });
                    backUpProfitLossWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.BackUpCloseStatement"));
                        }
                    });
                    backUpClosingStatementWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.FinishAll"));
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                } catch (Exception e) {
                    ClientUtil.showException(e);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                }
            }
        };
        t.start();
        // Returns false at once because the work is still running on the worker thread. The caller
        // gets no success result from here.
        return false;
    }

    /**
     * This method start a thread to upload backed up files, avoid the client waiting for long time.
     * In the thread, deactivate the add button, call backUpProfitLossWithoutThread to do the relevant
     * works of uploading backed up files. Then re-activate the add button.
     * Called in UI thread, processed by another thread.
     */
    private boolean backUpProfitLoss() {
        Thread t = new Thread() {
            public void run() {
                try {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(false);
                        }
                    });
                    backUpProfitLossWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                } catch (Exception e) {
                    ClientUtil.showException(e);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                }
            }
        };
        t.start();
        // The same pattern applies: the result is reported only through the progress bar and
        // exceptions, never through this return value.
        return false;
    }

    /**
     * First get date information from selected fiscal year. Find profit and loss report result in database by the date.
     * if the result is not null, create a document from it, then create a MiscDocAgent, set the necessary properties and
     * upload the document. for the prior period date, get one year before the date, for current period date, get the date itself.
     * and display the related information. if the result is null, call saveEmptyProfitLossDocument to do the back up.
     */
    private void backUpProfitLossWithoutThread() throws Exception {
        int i = 0;
        //reset the progress bar.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setValue(0);
            }
        });
        for (final CompanyUnitVO unit : units) {
            //display the unit being processed, then get the date information.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressBar.setString(AccountingUtil
                            .getString("AccountingInfoDocumentByFiscalYearUI.GettingDatafor", unit.getId()));
                }
            });
            Date currentPeriodFrom = fiscalYearVO.getStartDate();
            Date priorPeriodFrom = null;
            Date priorPeriodTo = null;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentPeriodFrom);
            // The prior period starts exactly one calendar year before the current fiscal year
            // start. It does not use the previous fiscal year's own settings.
            calendar.add(Calendar.YEAR, -1);
            priorPeriodFrom = calendar.getTime();
            // Adding 12 months and then subtracting one day from a start one year back gives the
            // day before the current start. For a fiscal year starting 2021-04-01, the prior
            // period runs 2020-04-01 to 2021-03-31.
            calendar.add(Calendar.MONTH, 12);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            priorPeriodTo = calendar.getTime();
            ProfitLossStatementResult result = AccountingServerActionManager.getInstance().findProfitLossStatement(unit.getId(),
                    fiscalYearVO.getStartDate(), fiscalYearVO.getEndDate(), priorPeriodFrom, priorPeriodTo);
            i++;
            // Anonymous Runnables can only capture effectively final locals, so the loop counter
            // is copied. The copy also freezes the value for the update queued to run later on the
            // event thread.
            final int j = i;
            if (result == null) {
                //if the result is null, display the information and sleep 1 second to let that message display in the UI.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Progress is a whole-number percentage of company units processed. With 3
                        // units it shows 33, 66, then 100. It needs at least one unit, or this
                        // divides by zero.
                        progressBar.setValue(100 * j / units.size());
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                    }
                });
                // This holds the "no data" message on screen for a second before the empty
                // document is saved and the next unit's text appears.
                Thread.sleep(1000);
                //and do the backup.
                saveEmptyProfitLossDocument(fiscalYearVO, unit.getId());
            } else {
                ProLossPrintGenerator generator = new ProLossPrintGenerator(result);
                generator.generate(null, true, false);
                byte[] document = generator.getBytePdf();
                MiscDocAgent agent = new MiscDocAgent();
                agent.setDocType("PROFIT_LOSS");
                // When PDF generation yields no bytes, this unit is skipped without uploading
                // anything. No empty placeholder is stored, unlike the null-result branch.
                if (document == null)
                    continue;
                agent.setDocument(document);
                agent.setCompanyUnitId(unit.getId());
                // Profit and loss documents cover the whole fiscal year, so no month code is set.
                // The document name uses only the unit id and type, so each unit's document is
                // identified without a fiscal year in its name.
                agent.setYearCode("");
                agent.setDocName(unit.getId() + "." + "PROFIT_LOSS");
                agent.setDocLength(document.length);
                agent.setExtension("pdf");
                agent.setPriorPeriodFrom(result.getPriorPeriodFrom());
                agent.setCurrentPeriodFrom(result.getCurrentPeriodFrom());
                agent.setCurrentPeriodTo(result.getCurrentPeriodTo());
                agent.setPriorPeriodTo(result.getPriorPeriodTo());
                agent.setComments(unit.getId() + "." + "PROFIT_LOSS");
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.UploadDocumentfor", unit.getId()));
                        progressBar.setValue(100 * j / units.size());
                    }
                });
                AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
            }
        }
        //completed all back up, display this information to user.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setString(AccountingUtil
                        .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
            }
        });
    }

    /**
     * Put the back up task in a thread to avoid the UI waiting.
     * in the thread, deactivate the add button, call method backUpBalanceSheetWithoutThread to do the real operation,
     * after finished the job, re-activate the add button.
     */
    private boolean backUpBalanceSheet() {
        Thread t = new Thread() {
            public void run() {
                try {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(false);
                        }
                    });
                    backUpBalanceSheetWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                } catch (Exception e) {
                    ClientUtil.showException(e);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                }
            }
        };
        t.start();
        return false;
    }

    /**
     * First get the balance sheet months inside the fiscal year, reset the progress bar.
     * loop all months inside the collection to back up balance sheet. Months without a general
     * ledger month are skipped. get the balance sheet data from backend, if data is null, call
     * the saveEmptyDocument method to back up an empty document.
     * If data is not null, call BalanceSheetCategoryReportUI to save the document related to this month.
     * display all related message for each stage of backing up.
     */
    private void backUpBalanceSheetWithoutThread() throws Exception {
        Set<String> yearMonths = getYearMonths(fiscalYearVO);

        // A new report UI is created for each month that has a general ledger month, so no view
        // state carries over between months.
        BalanceSheetCategoryReportUI ui = null;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setValue(0);
            }
        });
        //counter of the processed months.
        int i = 0;
        for (final String yearCode : yearMonths) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressBar.setString(AccountingUtil
                            .getString("AccountingInfoDocumentByFiscalYearUI.GettingDatafor", ClientUtil.getYearMonthString(
                                    yearCode)));
                }
            });
            // The counter is advanced before the skip check, so skipped months still count toward
            // the percentage over yearMonths.size().
            i++;
            final int j = i;
            // Months with no general ledger month get no document at all, not even an empty one.
            // Only months that exist but return no data get saveEmptyDocument.
            if (!yearCodeExist(yearCode)) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setValue(100 * j / yearMonths.size());
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                    }
                });
                // The pause keeps the "no data" message visible before the next month's text
                // overwrites it. This sleep runs on the worker thread, not the event thread.
                Thread.sleep(1000);
                continue;
            }
            ui = new BalanceSheetCategoryReportUI();
            Collection<AccountsChartCategoryListResult> amountData = AccountingServerActionManager.getInstance()
                    .findBalanceSheetOfCategory(yearCode);
            if (amountData == null) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setValue(100 * j / yearMonths.size());
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                    }
                });
                // Balance sheets are not split by unit, so the unit id "0" is written into the
                // empty document's company unit and name.
                saveEmptyDocument(yearCode, "0", "BALANCE_SHEET");
                continue;
            }
            // The categories are fetched again for every month even though the query does not
            // depend on the month.
            Collection<AccountsChartCategoryVO> categories = AccountingServerActionManager.getInstance()
                    .findAccountsChartCategoryForBalanceSheetByCategoryName("", 0, Integer.MAX_VALUE);
            BalanceSheetByCategoryVO vo = new BalanceSheetByCategoryVO();
            vo.setCategories(categories);
            vo.setAmountData(amountData);
            vo.setMonthYear(yearCode);
            ui.setVO(vo);
            //set the progress
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressBar.setString(AccountingUtil
                            .getString("AccountingInfoDocumentByFiscalYearUI.UploadDocumentfor", ClientUtil.getYearMonthString(
                                    yearCode)));
                    progressBar.setValue(100 * j / yearMonths.size());
                }
            });
            ui.saveAsDocument();
            // Backup stops after saving the month matching today's year-month. Later months in the
            // fiscal year are future months and are never processed.
            if (this.stopBackUp(yearCode)) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setValue(100);
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
                    }
                });
                return;
            }
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setString(AccountingUtil
                        .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
            }
        });
    }

    /**
     * Put back up of balance sheet side by side report in a thread to avoid UI waiting.
     * First deactivate the add button, call the backUpBalanceSheetSBSWithoutThread method
     * to do back up work, then re-activate the add button.
     * If any exception occurs, display it and re-activate the button.
     */
    private boolean backUpBalanceSheetSBS() {
        Thread t = new Thread() {
            public void run() {
                try {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(false);
                        }
                    });
                    backUpBalanceSheetSBSWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                } catch (Exception e) {
                    ClientUtil.showException(e);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                }
            }
        };
        t.start();
        return false;
    }

    /**
     * This is the real method to do back up of balance sheet side by side report.
     * Create a BalanceSheetSBSUI, reset the progress bar and the counter i.
     * loop the months to get result from database for this month. if the result is null,
     * means there is no data. run saveEmptyDocument method to back up an empty file.
     * if the result is not null, set the report and call the method to save file to the
     * server.
     * display all related message for each stage of backing up.
     */
    private void backUpBalanceSheetSBSWithoutThread() throws Exception {
        // One report UI is reused for all months. Each month's setVO replaces the previous result
        // before saving.
        BalanceSheetSBSUI ui = new BalanceSheetSBSUI();
        Set<String> yearMonths = getYearMonths(fiscalYearVO);
        int i = 0;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setValue(0);
            }
        });
        for (final String yearCode : yearMonths) {
            i++;
            final int j = i;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressBar.setString(AccountingUtil
                            .getString("AccountingInfoDocumentByFiscalYearUI.GettingDatafor", ClientUtil.getYearMonthString(
                                    yearCode)));
                }
            });
            // The server is queried even for months with no general ledger month. The result is
            // only used after the yearCodeExist check below passes.
            BalanceSheetSideBySideResult result = AccountingServerActionManager.getInstance().findBalanceSheetSBS(
                    yearCode);
            if (!yearCodeExist(yearCode)) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                        progressBar.setValue(100 * j / yearMonths.size());
                    }
                });
                Thread.sleep(1000);
                continue;
            }
            if (result == null) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                        progressBar.setValue(100 * j / yearMonths.size());
                    }
                });
                saveEmptyDocument(yearCode, "0", "BALANCE_SHEET_SIDE_BY_SIDE");
                continue;
            }
            ui.setVO(result);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressBar.setString(AccountingUtil
                            .getString("AccountingInfoDocumentByFiscalYearUI.UploadDocumentfor", ClientUtil.getYearMonthString(
                                    yearCode)));
                    progressBar.setValue(100 * j / yearMonths.size());
                }
            });
            ui.saveAsDocument();
            if (this.stopBackUp(yearCode)) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setValue(100);
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
                    }
                });
                return;
            }
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setString(AccountingUtil
                        .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
            }
        });
    }

    /**
     * Use a thread to back up closing statement report, avoid UI waiting.
     * Inside the thread, deactivate the add button, call the backUpClosingStatementWithoutThread method
     * to do the back up work, and re-activate the add button.
     * If there is any exception, display it and re-activate the add button.
     */
    private boolean backUpClosingStatement() {
        Thread t = new Thread() {
            public void run() {
                try {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(false);
                        }
                    });
                    backUpClosingStatementWithoutThread();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                } catch (Exception e) {
                    ClientUtil.showException(e);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ui.getButtonPane().getAddButton().setEnabled(true);
                        }
                    });
                }
            }
        };
        t.start();
        return false;
    }

    /**
     * This is the real method to do back up closing statement report.
     * create a CloseStatementUI, reset progress bar and set the counter count = 0.
     * loop all months, for each month, about all company units. get the amount from
     * database, if the result is not null, then call the method saveClosingStatement
     * to save the document to server by setting the result vo. if it is null, means
     * there is no data, call saveEmptyDocument method to back up empty document for
     * this month for this company unit.
     * display all related message for each stage of backing up.
     */
    private void backUpClosingStatementWithoutThread() throws Exception {
        final CloseStatementUI ui = new CloseStatementUI();
        Set<String> yearMonths = getYearMonths(fiscalYearVO);
        int count = 0;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progressBar.setValue(0);
            }
        });
        for (final String yearCode : yearMonths) {
            boolean reachedCurrent = false;
            for (final CompanyUnitVO unit : units) {
                // The counter is incremented before any early continue, so skipped pairs still
                // advance the progress bar.
                count++;
                final int total = count;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.GettingDatafor", ClientUtil.getYearMonthString(
                                        yearCode) + " " + AccountingUtil.getString("AccountingInfoDocumentByFiscalYearUI.CompanyUnit") + " " + unit.getId()));
                    }
                });
                // The closing statement is fetched before the general ledger month check. For
                // months not in existYearCodes, the server call still happens and its result is
                // discarded.
                final ClosingStatementResult result = AccountingServerActionManager.getInstance().findClosingStatement(yearCode,
                        unit.getId());
                if (!yearCodeExist(yearCode)) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            // Progress counts month-unit pairs together. With 12 months and 4
                            // units the value after pair 6 is 100*6/48 = 12. The product must be
                            // non-zero, or this divides by zero.
                            progressBar.setValue(100 * total / (units.size() * yearMonths.size()));
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                        }
                    });
                    Thread.sleep(2000);
                    continue;
                }

                if (result == null) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressBar.setValue(100 * total / (units.size() * yearMonths.size()));
                            progressBar.setString(AccountingUtil
                                    .getString("AccountingInfoDocumentByFiscalYearUI.NoDatatoBackUP"));
                        }
                    });
                    saveEmptyDocument(yearCode, unit.getId(), "CLOSING_STATEMENT");
                    continue;
                }

                ClosingStatementUIResult uiResult = new ClosingStatementUIResult(result, true, true, true);
                ui.setVO(uiResult);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.UploadDocumentfor",
                                        ClientUtil.getYearMonthString(yearCode) + " "
                                                + AccountingUtil.getString("AccountingInfoDocumentByFiscalYearUI.CompanyUnit") + " "
                                                + unit.getId()));
                        progressBar.setValue(100 * total / (units.size() * yearMonths.size()));
                    }
                });
                saveClosingStatement(ui, result);
                // Reaching the current month stops the backup once the remaining company units of
                // that month are done, so later months are skipped.
                if (this.stopBackUp(yearCode))
                    reachedCurrent = true;
            }
            if (reachedCurrent) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setValue(100);
                        progressBar.setString(AccountingUtil
                                .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
                    }
                });
                return;
            }
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // On normal completion the bar is forced to 100. The other report loops leave it
                // at their last computed percentage.
                progressBar.setValue(100);
                progressBar.setString(AccountingUtil
                        .getString("AccountingInfoDocumentByFiscalYearUI.Finish"));
            }
        });
    }

    /**
     * Get the year month codes inside the fiscal year from the server.
     * Those codes are used to get the specific reports.
     */
    private Set<String> getYearMonths(FiscalYearSettingsVO vo) throws ServerActionException {
        // The set of month codes comes from the server. Its iteration order sets the backup order,
        // and stopBackUp depends on that order to stop at the current month.
        return AccountingServerActionManager.getInstance().getYearMonths(vo.getStartDate(), vo.getEndDate());
    }

    /**
     * Save closing statement document generated from the result, using ClosingStatementPrintGenerator.
     */
    private void saveClosingStatement(CloseStatementUI ui, ClosingStatementResult result) throws Exception {
        String unitID = result.getCompanyUnitId();
        String yearCode = result.getMonthYear();
        MiscDocAgent agent = new MiscDocAgent();
        agent.setDocType("CLOSING_STATEMENT");
        ClosingStatementPrintGenerator generator = new ClosingStatementPrintGenerator(result);
        generator.generate(null, true, false);
        byte[] doc = generator.getBytePdf();
        // Without PDF bytes nothing is uploaded for this month and unit, and no empty placeholder
        // is written either.
        if (doc == null)
            return;
        agent.setCompanyUnitId(unitID);
        agent.setYearCode(yearCode);
        // This uses the same naming pattern as saveEmptyDocument, so a later real upload matches
        // an earlier empty placeholder through uploadOrUpdateAccInfoDocument.
        agent.setDocName(unitID + "." + yearCode + "CLOSING_STATEMENT");
        agent.setDocument(doc);
        agent.setDocLength(doc.length);
        agent.setExtension("pdf");
        agent.setComments(unitID + "." + yearCode + "CLOSING_STATEMENT");
        agent.setDocDescription(unitID + "." + yearCode + "CLOSING_STATEMENT");
        AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
    }

    /**
     * Save an empty document if no search result is returned for a report.
     * The document is empty except the properties are set according to the document type.
     */
    private void saveEmptyDocument(String yearCode, String unitID, String docType) throws ServerActionException {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setCompanyUnitId(unitID);
        agent.setYearCode(yearCode);
        agent.setDocType(docType);
        // The name joins unit, year code and type with no separator between year code and type,
        // matching saveClosingStatement's naming. Keep both the same so an empty document and a
        // real one share a name.
        agent.setDocName(unitID + "." + yearCode + docType);
        agent.setDocument(null);
        agent.setDocLength(0);
        agent.setExtension("pdf");
        agent.setComments(unitID + "." + yearCode + docType);
        agent.setDocDescription(unitID + "." + yearCode + docType);
        AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
    }

    /**
     * If there is no data in database for profit and loss report, call this method
     * to save an empty profit and loss document with the period dates of the fiscal year.
     */
    private void saveEmptyProfitLossDocument(FiscalYearSettingsVO fiscalYearVO, String unit) throws ServerActionException {
        Date currentPeriodFrom = fiscalYearVO.getStartDate();
        Date priorPeriodFrom = null;
        Date priorPeriodTo = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentPeriodFrom);
        calendar.add(Calendar.YEAR, -1);
        priorPeriodFrom = calendar.getTime();
        // This is the same prior-period arithmetic as in backUpProfitLossWithoutThread. If one is
        // changed, change the other too, or stored empty documents will carry different periods
        // from real ones.
        calendar.add(Calendar.MONTH, 12);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        priorPeriodTo = calendar.getTime();
        MiscDocAgent agent = new MiscDocAgent();
        agent.setDocType("PROFIT_LOSS");
        agent.setDocument(null);
        // unit is already a String, so toString returns the same text.
        agent.setCompanyUnitId(unit.toString());
        agent.setYearCode("");
        agent.setDocName(unit.toString() + "." + "PROFIT_LOSS");
        agent.setDocLength(0);
        agent.setExtension("pdf");
        agent.setPriorPeriodFrom(priorPeriodFrom);
        agent.setCurrentPeriodFrom(currentPeriodFrom);
        // The current period end is taken from the fiscal year. It is not computed, unlike the
        // prior period.
        agent.setCurrentPeriodTo(fiscalYearVO.getEndDate());
        agent.setPriorPeriodTo(priorPeriodTo);
        agent.setComments(unit.toString() + "." + "PROFIT_LOSS");
        AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
    }

    /**
     * If the backed up year month is current month, return true, and stop the backup.
     */
    private boolean stopBackUp(String yearCode) {
        String currentYearCode = "";
        try {
            currentYearCode = AccountingServerActionManager.getInstance().getYearMonth(new Date());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // If the server lookup failed, currentYearCode stays empty, so no month matches and the
        // backup runs through the whole fiscal year.
        if (yearCode.equalsIgnoreCase(currentYearCode)) {
            return true;
        }
        return false;
    }

    /**
     * Check if the list contains the yearcode.
     */
    private boolean yearCodeExist(String yearCode) {
        return existYearCodes.contains(yearCode);
    }
}
