/*
 * Holds a bank account whose JSON keys are swift, bsb, account_number and account_name. Each of
 * the two factories fills one routing code and leaves the other null. Both return null unless the
 * account name and number are non-null; the routing code itself is not checked.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class BankAccountDTO extends JumboCascadeDTO
{
    /*
       A bank account with either BSB or SWIFT and account details
    */

    @Json(name = "swift")
    public abstract String getSwift();

    @Json(name = "bsb")
    public abstract String getBsb();

    @Json(name = "account_number")
    public abstract String getAccountNumber();

    @Json(name = "account_name")
    public abstract String getAccountName();

    public static BankAccountDTO createBsbAccount(String bsb, String accountName, String accountNumber)
    {
        if (accountName != null && accountNumber != null)
            return new AutoValue_BankAccountDTO(null, bsb, accountNumber, accountName);
        return null;
    }

    public static BankAccountDTO createSwiftAccount(String swift, String accountName, String accountNumber)
    {
        if (accountName != null && accountNumber != null)
            return new AutoValue_BankAccountDTO(swift, null, accountNumber, accountName);
        return null;
    }
}
