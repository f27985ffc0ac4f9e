/*
 * Serializable bank account record holding name, number, BSB, bank details and a direct-debit
 * flag. Accessors cover only the account name, account number, BSB and that flag.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class BankAccount implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	@JsonProperty(value="id")
	private String payId;
	private String bankCode;
	private String bankName;
	private String name;
	private String accountName;
	private String accountNumber;
	private String bsb;
	private Boolean inDirectDebit;

	public String getAccountName() {
		return accountName;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getBsb() {
		return bsb;
	}

	public Boolean getInDirectDebit() {
		return inDirectDebit;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setBsb(String bsb) {
		this.bsb = bsb;
	}

	@Override
	public String toString() {
		// The output shows name, account name, account number, BSB and payId only; id, bankCode,
		// bankName and inDirectDebit are left out.
		return "DebitCard [name=" + name + ", accountName=" + accountName + ", accountNumber=" + accountNumber
				+ ", bsb=" + bsb + ", payId=" + payId + "]";
	}

}
