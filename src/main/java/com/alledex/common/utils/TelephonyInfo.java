/*
 * Reads a device identifier and SIM readiness for up to two SIM slots, and caches the result in
 * one static instance on the first call. getInstance first takes the values from the plain
 * TelephonyManager calls. It then tries to overwrite them with slot-indexed methods called by
 * reflection, trying the "Gemini" variant first and the plain variant as the fallback. Each
 * reflective helper throws ReflectiveCallException when its method can't be resolved or invoked,
 * and that exception is what moves getInstance on to the next variant. hasSecondDevice reports
 * whether slot 1 produced a non-null id.
 */
package com.alledex.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 获取双卡信息类
 */
public class TelephonyInfo {

    /**
     * Filled on the first getInstance call and never refreshed, so later SIM changes are not
     * reflected.
     */
    public static TelephonyInfo instance;
    public String deviceId;
    public String secondDeviceId;
    public boolean simReady;
    public boolean secondSimReady;

    public String getDeviceId() {
        return deviceId;
    }

    public String getSecondDeviceId() {
        return secondDeviceId;
    }

    /**
     * True only when a reflective lookup for slot 1 returned a value; the plain read always leaves
     * this null.
     */
    public boolean hasSecondDevice() {
        return (secondDeviceId != null);
    }

    /**
     * The context is used only on the first call; later calls return the cached instance whatever
     * context is passed.
     */
    public static TelephonyInfo getInstance(Context context) {

        if (instance == null) {

            instance = new TelephonyInfo();
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

            // First, get the default IMEI
            try {
                // Any exception from the platform call is swallowed, leaving deviceId null unless
                // a reflective probe below sets it.
                instance.deviceId = telephonyManager.getDeviceId();
                instance.secondDeviceId = null;
            } catch (Exception e) {
            }

            // Dual SIM
            try {
                // If slot 0 succeeds but slot 1 throws, the fallback runs; if that also fails at
                // slot 0, deviceId keeps the Gemini slot-0 value.
                instance.deviceId = getDeviceIdByReflection(context,"getDeviceIdGemini", 0);
                instance.secondDeviceId = getDeviceIdByReflection(context,"getDeviceIdGemini", 1);
            } catch (ReflectiveCallException e) {
                e.printStackTrace();
                // Not Dual SIM ?
                try {
                    instance.deviceId = getDeviceIdByReflection(context,"getDeviceId", 0);
                    instance.secondDeviceId = getDeviceIdByReflection(context,"getDeviceId", 1);
                } catch (ReflectiveCallException ex) {
                    ex.printStackTrace();
                }
            }


            // Single SIM ready?
            instance.simReady = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
            // Reset so the second slot counts as not ready unless a reflective probe proves
            // otherwise.
            instance.secondSimReady = false;

            // Dual SIM ready?
            try {
                // Same two-step probe as for the ids: the Gemini variant first, then the plain
                // int-argument variant.
                instance.simReady = isSimReadyByReflection(context,"getSimStateGemini", 0);
                instance.secondSimReady = isSimReadyByReflection(context,"getSimStateGemini", 1);
            } catch (ReflectiveCallException e) {
                e.printStackTrace();
                // Not Dual SIM ?
                try {
                    instance.simReady = isSimReadyByReflection(context,"getSimState", 0);
                    instance.secondSimReady = isSimReadyByReflection(context,"getSimState", 1);
                } catch (ReflectiveCallException ex) {
                    ex.printStackTrace();
                }
            }


        }

        return instance;
    }


    /**
     * 判断card是否已插入且可用
     */
    public static boolean isSimReadyByReflection(Context context, String methodName, int slotId) throws ReflectiveCallException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Resolving the runtime class lets getMethod find public methods declared on a
            // subclass of TelephonyManager, not only those on the base type.
            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(methodName, parameter);
            Object[] obParameter = new Object[1];
            obParameter[0] = slotId;
            // A missing method, access error, invocation error or unparsable result all become
            // ReflectiveCallException named after the method.
            Object ob_phone = getSimID.invoke(telephony, obParameter);

            if (ob_phone != null) {
                // The result is parsed from its string form, so any numeric return type works; a
                // null result gives false instead of throwing.
                int status = Integer.parseInt(ob_phone.toString());
                return status == TelephonyManager.SIM_STATE_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReflectiveCallException(methodName);
        }
        return false;
    }

    /**
     * 根据反射获取SIM ID-for dual-sim
     */
    public static String getDeviceIdByReflection(Context context, String methodName, int slotId) throws ReflectiveCallException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Stays null and is returned when the invoked method returns null.
        String imsi = null;
        try {
            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(methodName, parameter);
            Object[] obParameter = new Object[1];
            obParameter[0] = slotId;
            Object ob_phone = getSimID.invoke(telephony, obParameter);

            if (ob_phone != null) {
                return ob_phone.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReflectiveCallException(methodName);
        }
        return imsi;
    }

    /**
     * Checked exception whose message is only the name of the method that failed.
     */
    public static class ReflectiveCallException extends Exception {
        public static final long serialVersionUID = -996812356902545308L;

        public ReflectiveCallException(String message) {
            super(message);
        }
    }
}
