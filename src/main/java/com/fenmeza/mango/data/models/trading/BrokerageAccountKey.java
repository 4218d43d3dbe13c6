/*
 * Value key that pairs a brokerage number with an account id string. Equality and hashing both use
 * these two parts, so the key works in hash-based maps and sets. It is Serializable, so it can
 * also be written to an object stream.
 */
package com.fenmeza.mango.data.models.trading;

import java.io.Serializable;

public class BrokerageAccountKey implements Serializable {

    private int brokerageId;
    private String accountId;

    /**
     * Fixed at 1 so serialized keys stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public BrokerageAccountKey(int brokerageId, String accountId) {

        this.brokerageId = brokerageId;
        this.accountId = accountId;
    }

    public int getBrokerageId() {

        return brokerageId;
    }

    public String getAccountId() {

        return accountId;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (!(obj instanceof BrokerageAccountKey))
            return false;
        BrokerageAccountKey other = (BrokerageAccountKey) obj;
        if (this.brokerageId != other.brokerageId)
            return false;
        // Null-safe comparison: two null account ids are equal, and a null id never equals a
        // non-null one.
        if (this.accountId == null ? other.accountId != null : !this.accountId.equals(other.accountId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {

        // Folds in exactly the fields equals compares, so equal keys hash alike; e.g. brokerageId
        // 2 with a null account id gives (31*19+2)*31 = 18321.
        int hash = 19;
        hash = (31 * hash) + this.brokerageId;
        hash = (31 * hash) + (this.accountId == null ? 0 : this.accountId.hashCode());
        return hash;
    }

}
