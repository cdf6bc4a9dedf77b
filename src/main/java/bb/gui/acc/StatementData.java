/*
 * Holds the inputs for one statement: the id it is for, what kind of id that is, the currency, AR
 * results and amounts, prepayment results and amounts, and an as-of date. Every field has a getter
 * and a setter, and the collections are stored by reference as passed in.
 */
package bb.gui.acc;

import java.util.Collection;
import java.util.Date;

public class StatementData {

  private String id;
  private String currency;
  private Collection arResult;
  private Collection arMoney;
  private Collection prepayResult;
  private Collection prepayMoney;
  /**
   * String constants for idType, telling whether id is a customer or a bill-to id.
   */
  public static class IDType {

      public static final String CUSTOMER = "CUSTOMER";
      public static final String BILLTO = "BILLTO";
  }
  /**
   * The default applies when the six-argument constructor is used.
   */
  private String idType = IDType.CUSTOMER;
  /**
   * Defaults to the moment the object is created; setAsOf replaces it.
   */
  private Date asOf = new Date();

  /**
   * Leaves idType as CUSTOMER and asOf as the creation time.
   */
  public StatementData(String id, String currency, Collection arResult, Collection arMoney, Collection prepayResult, Collection prepayMoney) {
    this.id = id;
    this.currency = currency;
    this.arResult = arResult;
    this.arMoney = arMoney;
    this.prepayResult = prepayResult;
    this.prepayMoney = prepayMoney;
  }

  /**
   * Same as the other constructor, except that the caller sets idType, which may be any string.
   */
  public StatementData(String id, String idType, String currency, Collection arResult, Collection arMoney, Collection prepayResult, Collection prepayMoney) {
      this.id = id;
      this.idType = idType;
      this.currency = currency;
      this.arResult = arResult;
      this.arMoney = arMoney;
      this.prepayResult = prepayResult;
      this.prepayMoney = prepayMoney;
  }

  public String getId() {
    return id;
  }

    public void setId(String id) {
        this.id = id;
    }

  public Collection getArMoney() {
    return arMoney;
  }

    public void setArMoney(Collection arMoney) {
        this.arMoney = arMoney;
    }

  public Collection getArResult() {
    return arResult;
  }

    public void setArResult(Collection arResult) {
        this.arResult = arResult;
    }

  public Collection getPrepayMoney() {
    return prepayMoney;
  }

    public void setPrepayMoney(Collection prepayMoney) {
        this.prepayMoney = prepayMoney;
    }

  public Collection getPrepayResult() {
    return prepayResult;
  }

    public void setPrepayResult(Collection prepayResult) {
        this.prepayResult = prepayResult;
    }

  public String getCurrency() {
    return currency;
  }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public Date getAsOf() {
        return asOf;
    }

    public void setAsOf(Date asOf) {
        this.asOf = asOf;
    }
}
