package com.bytedance.sdk.dp;

/** Stand-in for the personal-recommendation switch of the content SDK (com.bytedance.sdk.dp); on by default. */
public final class DPUpdate {

    private static boolean personalRec = true;

    private DPUpdate() {
    }

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean recommend) {
        personalRec = recommend;
    }
}
