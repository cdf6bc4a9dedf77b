/*
 * Tree node for a closing statement item, holding the ClosingStatementItemResult both as a field
 * and as the user object. Balance and the to-date totals come back as two-digit strings. Debit and
 * credit stay BigDecimal, rounded to two places half up. The usual name starts as the account
 * number, while pos starts unset and changes only through its setter.
 */
package bb.gui.conf.node;

import bb.common.ClosingStatementItemResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;

import java.math.BigDecimal;

import twaver.BaseElement;

public class ClosingStatementItemResultNode   extends BaseElement {
  private ClosingStatementItemResult vo = null;
  private String pos;
  private String usualName;
  public ClosingStatementItemResultNode(ClosingStatementItemResult vo) {
    this.vo = vo;
    setUsualName(vo.getAccountNumber());
    setName(vo.getAccountNumber());
    if (vo.getItems() != 0) {
        putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
        } else {
          putClientProperty("element.tree.icon", IconStore.FILE_ICON);
          }
    setUserObject(vo);
  }

  public String getUsualName () {
      return usualName;
  }
  public void setUsualName (String usualName) {
      this.usualName = usualName;
  }
  public String getPos () {
      return pos;
  }
  public void setPos (String pos) {
      this.pos = pos;
  }
  
  public String getItems() {
      return vo.getItems() == 0 ? "" : String.valueOf(vo.getItems());
  }
  public String getAccountDescription() {
      return vo.getAccountDescription();
  }
  public String getAddOrSubtract() {
      return vo.getAddOrSubtract();
  }
  public String getBalance() {
      // The instanceof test also fails for a null balance, which then shows as an empty string.
      if(!(vo.getBalance() instanceof BigDecimal))
          return "";
      else
          return ClientUtil.getNumberStringWithTwoDigits(vo.getBalance());
  }
  public String getYearToDate() {
      return ClientUtil.getNumberStringWithTwoDigitsWithNullStr(vo.getYearToDate());
  }

  public String getMonthToDate() {
      return ClientUtil.getNumberStringWithTwoDigitsWithNullStr(vo.getMonthToDate());
  }

  public String getAccountType() {
      return vo.getAccountType();
  }
  
  public BigDecimal getCredit() {
      if (vo.getCredit() == null)
          return null;
      // For example, a credit of 10.005 becomes 10.01 and 10.004 becomes 10.00, while a null
      // credit stays null rather than turning into zero.
      return vo.getCredit().setScale(2,BigDecimal.ROUND_HALF_UP);
  }
  public BigDecimal getDebit() {
      if (vo.getDebit() == null)
          return null;
      return vo.getDebit().setScale(2,BigDecimal.ROUND_HALF_UP);
  }
  
  public ClosingStatementItemResult getVo() {
    return vo;
  }
}
