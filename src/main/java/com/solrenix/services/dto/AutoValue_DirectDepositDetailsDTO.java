/*
 * Immutable record of bank transfer details, with JSON keys such as account_name, bsb and
 * account_number set on its getters. Five values are mandatory and rejected at construction if
 * null, while name and description may be null. equals and hashCode follow that split: they call
 * methods directly on the required fields and guard only the two optional ones against null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_DirectDepositDetailsDTO extends DirectDepositDetailsDTO {

    private final String code;

    private final String name;

    private final String crn;

    private final String accountName;

    private final String description;

    private final String bsb;

    private final String accountNumber;

    AutoValue_DirectDepositDetailsDTO(
            String code,
            String name,
            String crn,
            String accountName,
            String description,
            String bsb,
            String accountNumber) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first of them: code, then crn, accountName, bsb and accountNumber.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        // name is stored without a check and may be null.
        this.name = name;
        if (crn == null) {
            throw new NullPointerException("Null crn");
        }
        this.crn = crn;
        if (accountName == null) {
            throw new NullPointerException("Null accountName");
        }
        this.accountName = accountName;
        // description is optional too, like name, and is stored without a check.
        this.description = description;
        if (bsb == null) {
            throw new NullPointerException("Null bsb");
        }
        this.bsb = bsb;
        if (accountNumber == null) {
            throw new NullPointerException("Null accountNumber");
        }
        this.accountNumber = accountNumber;
    }

    @Override
    @Json(name = "code")
    public String getCode() {
        return code;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    @Override
    @Json(name = "crn")
    public String getCrn() {
        return crn;
    }

    @Override
    @Json(name = "account_name")
    public String getAccountName() {
        return accountName;
    }

    @Override
    @Json(name = "description")
    public String getDescription() {
        return description;
    }

    @Override
    @Json(name = "bsb")
    public String getBsb() {
        return bsb;
    }

    @Override
    @Json(name = "account_number")
    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order, labelled by their Java field names rather
        // than their JSON keys.
        return "DirectDepositDetailsDTO{"
                + "code=" + code + ", "
                + "name=" + name + ", "
                + "crn=" + crn + ", "
                + "accountName=" + accountName + ", "
                + "description=" + description + ", "
                + "bsb=" + bsb + ", "
                + "accountNumber=" + accountNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DirectDepositDetailsDTO) {
            DirectDepositDetailsDTO that = (DirectDepositDetailsDTO) o;
            // Required fields are compared with plain equals against the other object's getters,
            // and only name and description use the null-safe form. The other object is matched
            // through the abstract type, so any DirectDepositDetailsDTO with the same seven values
            // is equal.
            return (this.code.equals(that.getCode()))
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.crn.equals(that.getCrn()))
                    && (this.accountName.equals(that.getAccountName()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.bsb.equals(that.getBsb()))
                    && (this.accountNumber.equals(that.getAccountNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs seven rounds of multiply by 1000003, then XOR. Only name and description can
        // contribute 0 for null; the other fields always call hashCode, because the constructor
        // forbids null for them.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= code.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= crn.hashCode();
        h$ *= 1000003;
        h$ ^= accountName.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        h$ *= 1000003;
        h$ ^= bsb.hashCode();
        h$ *= 1000003;
        h$ ^= accountNumber.hashCode();
        return h$;
    }

}
