/*
 * Defines two alert type codes and a constructor that accepts a context and an alert type.
 */
package com.brilalin.main.utils;

import android.content.Context;

public class AlertDialougClass {
    Context context;

    public static final int DEFAULT_ALERT=1;
    public static final int DEFAULT_ALERT_WITH_FINISH=2;


    public AlertDialougClass(Context context,int alertType) {
    }


}
