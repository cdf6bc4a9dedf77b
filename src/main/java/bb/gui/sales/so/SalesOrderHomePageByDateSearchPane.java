package bb.gui.sales.so;

import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

public class SalesOrderHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
}
