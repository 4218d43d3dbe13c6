package com.fenmeza.mango.launch;

import com.fenmeza.billingstub.BillingStandIn;

import java.lang.reflect.Field;
import java.util.List;

/** Switches the billing stand-in, which has no public way to turn paid, through its private state: paid completes purchases and lists them; unpaid (the default) clears them. */
public final class PaidStore {
    private PaidStore() {
    }

    public static void set(boolean paid) {
        synchronized (BillingStandIn.class) {
            try {
                Field flag = BillingStandIn.class.getDeclaredField("paid");
                flag.setAccessible(true);
                flag.setBoolean(null, paid);
                Field owned = BillingStandIn.class.getDeclaredField("owned");
                owned.setAccessible(true);
                if (!paid) ((List<?>) owned.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
