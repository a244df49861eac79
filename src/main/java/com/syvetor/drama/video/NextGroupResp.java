/*
 * A Parcelable response holder that carries a time value, an encrypted string, an exam count and a
 * list of VideoShowBean items. It can be filled from JSON through fastjson or rebuilt from a
 * Parcel. writeToParcel, readFromParcel and the Parcel constructor must all handle the four fields
 * in the same order. @Keep stops code shrinking from removing the class, which reflection-based
 * JSON binding relies on.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {
    private long currTime;
    private String encryptedData;
    private int examNum;
    /**
     * The JSON key "exams" binds to this field, so JSON input must use that key rather than the
     * field name.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    public long getCurrTime() {
        return currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        // Pieces from StringDecoder.decode are placed between the field values, the list is
        // printed by its own toString, and the result ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + currTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedData + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoExamVos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is long, String, int, then typed list; any reader that does not follow
        // this order shifts every later value.
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        dest.writeTypedList(this.videoExamVos);
    }

    /**
     * Overwrites all four fields of an existing instance, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.currTime = source.readLong();
        this.encryptedData = source.readString();
        this.examNum = source.readInt();
        // VideoShowBean.CREATOR rebuilds each element; a null list written by writeTypedList comes
        // back as null, not as an empty list.
        this.videoExamVos = source.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public NextGroupResp() {
    }

    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    /**
     * Delegates to the Parcel constructor, so CREATOR follows the same field order as
     * readFromParcel.
     */
    public static final Parcelable.Creator<NextGroupResp> CREATOR = new Parcelable.Creator<NextGroupResp>() {
        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }

        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };
}
