/*
 * A Parcelable configuration holder with flags, counters, ad ids, start and interval counts, icon
 * URLs and a nullable game type. ListVideoAdapter copies adDrawId1, adDrawId2, adDrawStart,
 * adDrawInterval and answerBottom from it when the adapter is built. All 22 fields cross a Parcel
 * in one fixed order, which writeToParcel, readFromParcel and the Parcel constructor each repeat
 * by hand. A field added or moved in one of the three must be changed the same way in the other
 * two, or every value read after it shifts.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {
    private boolean active;//是否激活
    /**
     * VALUE_TWO and VALUE_TWO_B are both 2, and VALUE_ONE and VALUE_ONE_B are both 1; VALUE_ZERO
     * is the value ListVideoAdapter compares answerBottom against.
     */
    public static final int VALUE_TWO = 2;

    private int activeType;
    public static final int VALUE_TWO_B = 2;
    public static final int VALUE_ONE_B = 1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    private boolean showAnswerTips;

    private int height;
    private boolean newly;
    private boolean saveList;//是否缓存题目列表，true为缓存
    private int correctTotal;//答对总题目
    private boolean canSkipReward;

    private int adVideoStart;
    private int adVideoInterval;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerInterval;//答题完成间隔题目数
    /**
     * adDrawId1 and adDrawId2 are read by ListVideoAdapter's constructor; later changes here do
     * not reach an adapter that already exists.
     */
    private int adDrawId1;
    private int adDrawId2;
    private String adIconUrl;
    private String adBoxIconUrl;
    /**
     * This is the one boxed numeric field, so unlike the int fields it can be null; unboxing
     * getGameType() into an int when it is null throws a NullPointerException.
     */
    private Integer gameType;
    /**
     * A value of 0 makes ListVideoAdapter leave the answer layout at its default position.
     */
    private int answerBottom;//距底部高度
    private int adVideoIntervalTime;//激励视频时间间隔
    private int adBoxStart;
    private int adBoxInterval;

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public boolean isSaveList() {
        return saveList;
    }
    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHeight() {
        return height;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    /**
     * Accepts null, which writeToParcel keeps through writeValue.
     */
    public void setGameType(Integer type) {
        this.gameType = type;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }
    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }
    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public boolean isShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean isNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public Integer getGameType() {
        return gameType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean isActive() {
        return active;
    }
    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public boolean isCanSkipReward() {
        return canSkipReward;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newly +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1 +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom + StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte, 1 or 0, and read back as != 0, so active=true with
        // activeType=2 writes byte 1 then int 2.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        // canSkipReward is the eighth value, between correctTotal and adVideoStart, and must stay
        // in that slot in both readers.
        dest.writeByte(this.canSkipReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        // writeString accepts null and readString returns null for it, so missing URLs survive the
        // round trip.
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue stores a type tag before the value, so a null gameType is kept as null; the
        // reader needs readValue with a class loader and a cast to Integer.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * Refills an existing instance from a Parcel, overwriting all 22 fields in the same order that
     * writeToParcel wrote them.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.height = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.canSkipReward = source.readByte() != 0;
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // Must mirror writeValue; reading this slot with readInt would misread the type tag and
        // shift every later field.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
    }

    public VideoInitBean() {
    }

    /**
     * Repeats readFromParcel step by step instead of calling it, so any change in the field order
     * has to be made here as well.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.canSkipReward = in.readByte() != 0;
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<VideoInitBean> CREATOR = new Parcelable.Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };
}
