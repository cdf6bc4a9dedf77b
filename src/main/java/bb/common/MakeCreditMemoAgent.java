/*
 * Carries the values for one credit memo as a serializable bean, with a getter and setter per
 * field and no validation, conversion or link between fields. Each setter stores what it is given,
 * null included, so the non-null defaults below hold only until a caller overrides them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MakeCreditMemoAgent implements Serializable
{

   /**
    * Starts null, as does customerInvoiceDate; every other field has a non-null default, so these
    * two dates are the ones to check before formatting or comparing.
    */
   private Date dateInvoice = null;
   private String batchNumber = "";
   private String currency = "";
   /**
    * Defaults to the text "0" rather than an empty string, so an untouched agent still reports a
    * company unit value.
    */
   private String companyUnitId = "0";
   private String creditAccount = "";
   private String terms = "";
   private String rmaReceiverNumber = "";
   /**
    * A plain counter starting at 0; nothing in this class increments it, and the setter simply
    * overwrites it.
    */
   private int lastChangeTimes = 0;
   private String creditMemoComments = "";
   private String creditMemoNotes = "";
   private String bp = "";
   /**
    * The three ar amounts start at BigDecimal.ZERO so they can be added or compared straight away;
    * this class keeps no total of net, tax and freight.
    */
   private java.math.BigDecimal arNet = java.math.BigDecimal.ZERO;
   private java.math.BigDecimal arTax = java.math.BigDecimal.ZERO;
   private java.math.BigDecimal arFreight = java.math.BigDecimal.ZERO;
   private String customerInvoiceNumber = "";
   private java.math.BigDecimal customerInvoiceTotal = java.math.BigDecimal.ZERO;
   private Date customerInvoiceDate = null;
   private String glSummary = "";

   public int getLastChangeTimes()
   {
      return lastChangeTimes;
   }
   public void setLastChangeTimes(int l)
   {
      lastChangeTimes = l;
   }

   public String getCurrency()
   {
      return currency;
   }
   public void setCurrency(String s)
   {
      currency = s;
   }

   public String getRmaReceiverNumber()
   {
      return rmaReceiverNumber;
   }
   public void setRmaReceiverNumber(String s)
   {
      rmaReceiverNumber = s;
   }
   public String getTerms()
   {
      return terms;
   }
   public void setTerms(String s)
   {
      terms = s;
   }
   public String getBatchNumber()
   {
      return batchNumber;
   }
   public void setBatchNumber(String s)
   {
      batchNumber = s;
   }
   public String getCreditAccount()
   {
      return creditAccount;
   }
   public void setCreditAccount(String s)
   {
      creditAccount = s;
   }
   public String getCreditMemoComments()
   {
      return creditMemoComments;
   }
   public void setCreditMemoComments(String s)
   {
      creditMemoComments = s;
   }

    public String getCreditMemoNotes()
    {
       return creditMemoNotes;
    }
    public void setCreditMemoNotes(String s)
    {
       creditMemoNotes = s;
    }

   public java.math.BigDecimal getArFreight()
   {
      return arFreight;
   }
   public void setArFreight(java.math.BigDecimal bd)
   {
      arFreight = bd;
   }
   public java.math.BigDecimal getArNet()
   {
      return arNet;
   }
   public void setArNet(java.math.BigDecimal bd)
   {
      arNet = bd;
   }
   public java.math.BigDecimal getArTax()
   {
      return arTax;
   }
   public void setArTax(java.math.BigDecimal bd)
   {
      arTax = bd;
   }

   public Date getDateInvoice()
   {
      return dateInvoice;
   }
   /**
    * Stores the given Date reference itself; because Date is mutable, changing that object
    * afterwards also changes what getDateInvoice returns.
    */
   public void setDateInvoice(Date d)
   {
      dateInvoice = d;
   }

   public Date getCustomerInvoiceDate()
   {
      return customerInvoiceDate;
   }
   public void setCustomerInvoiceDate(Date d)
   {
      customerInvoiceDate = d;
   }
   public String getCustomerInvoiceNumber()
   {
      return customerInvoiceNumber;
   }
   public void setCustomerInvoiceNumber(String s)
   {
      customerInvoiceNumber = s;
   }
   public java.math.BigDecimal getCustomerInvoiceTotal()
   {
      return customerInvoiceTotal;
   }
   public void setCustomerInvoiceTotal(java.math.BigDecimal bd)
   {
      customerInvoiceTotal = bd;
   }

   public String getCompanyUnitId()
   {
      return companyUnitId;
   }
   public void setCompanyUnitId(String s)
   {
      companyUnitId = s;
   }
   public String getBp()
   {
      return bp;
   }
   public void setBp(String s)
   {
      bp = s;
   }
   public String getGlSummary()
   {
      return glSummary;
   }
   public void setGlSummary(String string)
   {
      glSummary = string;
   }
}
